package com.daldatec.game.uc;

import com.daldatec.game.param.State;

/**
 * UC SDK settings of this game. The sid check goes to the HTTP server beside the login server
 * (its port is the login port + 1).
 */
public class UcSdkConfig
{
	/**
	 * Built once, at class load, from State. Login port 8000 gives 8001. A port that is not a
	 * number fails class initialization.
	 */
	public static String httpUrl = "http://" + State.getLoginServerIP() + ":" + (Integer.parseInt(State.getLoginServerPort()) + 1);
	public static String uc_serverUrl = httpUrl + "/uc/sid";
	public static int cpId = 1000;
	public static int gameId = 100000;
	public static String channelId = "2";
	public static int serverId = 0;
	public static String apiKey = "YOUR_API_KEY";
	public static boolean debugMode = true;
}

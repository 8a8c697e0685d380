package com.downjoy.util;

import com.daldatec.game.uc.UcSdkConfig;

/**
 * Web pages of the Robe channel, on the same HTTP server as the UC sid check.
 */
public class RobeConfig
{
	/**
	 * Built once when the class loads; a later change of httpUrl does not reach these.
	 */
	public static String Robe_Url = UcSdkConfig.httpUrl + "/robe/index.html";
	public static String LunTan_url = UcSdkConfig.httpUrl + "/robe/luntan.html";
	public static String Login_Redirect = UcSdkConfig.httpUrl + "/robe/login.html";
}

/*
 * Exchanges a UC session ID for the user's numeric UC ID by posting a signed JSON request to the
 * UC server. ForBackUserID first copies the settings from UcSdkConfig into static fields. sidInfo
 * then builds the request, signs it with MD5, posts it and decodes the reply. Any thrown failure,
 * or a reply that decodes to null, comes back as the string "error" instead of an ID.
 */
package com.daldatec.game.uc;

import java.util.HashMap;
import java.util.Map;

public class ForUserId_UC {
	private static String serverUrl = "";
	private static int cpId = 0;
	private static int gameId = 0;
	private static String channelId = "";
	private static int serverId = 0;
	private static String apiKey = "";

	/**
	 * 通过用户sessionID换取用户ID
	 * 
	 * @param Sid
	 * @return
	 */
	public static String ForBackUserID(String Sid) {
		// These fields must be refreshed before sidInfo runs, because sidInfo reads only these
		// statics.
		serverUrl = UcSdkConfig.uc_serverUrl;
		cpId = UcSdkConfig.cpId;
		gameId = UcSdkConfig.gameId;
		channelId = UcSdkConfig.channelId;
		serverId = UcSdkConfig.serverId;
		apiKey = UcSdkConfig.apiKey;
		String sid = Sid;
		String s = null;
		try {
			s = sidInfo(sid);
		} catch (Exception e) {
			e.printStackTrace();
			s="error";
		}
		return s;
	}

	/**
	 * 获取用户信息
	 * 
	 * @throws Exception
	 */
	 private static String sidInfo(String sid) throws Exception {
	 System.out.println("开始调用sidInfo接口");
	 Map<String, Object> params = new HashMap<String, Object>();
	 params.put("id", System.currentTimeMillis());
	 params.put("service", "ucid.user.sidInfo");
	 Game game = new Game();
	 game.setCpId(cpId);
	 game.setGameId(gameId);
	 game.setChannelId(channelId);
	 game.setServerId(serverId);
	 params.put("game", game);
	 Map<String, Object> data = new HashMap<String, Object>();
	 data.put("sid", sid);
	 params.put("data", data);
	 params.put("encrypt", "md5");
	
	 // 生成签名
	 String signSource = String.valueOf(cpId) + "sid=" + sid + apiKey;
	 String sign = Util.getMD5Str(signSource);
	 System.out.println("[签名结果]"+sign);
	 params.put("sign", sign);
	
	 String body = Util.encodeJson(params);
	 System.out.println("[请求参数]"+body);
	
	 String result = Util.doPost(serverUrl, body);
	 System.out.println("[响应结果]"+result);
	
	 SidInfoResponse rsp = (SidInfoResponse) Util.decodeJson(result,
	 SidInfoResponse.class);
	 String s;
	 if (rsp != null) {
	 System.out.println("[id]"+rsp.getId());
	 System.out.println("[code]"+rsp.getState().getCode());
	 System.out.println("[msg]"+rsp.getState().getMsg());
	 System.out.println("[ucid]"+rsp.getData().getUcid());
	 System.out.println("[nickName]"+rsp.getData().getNickName());
	 s = String.valueOf(rsp.getData().getUcid());
	 } else {
        System.out.println("接口返回异常");
        s ="error";
	 }
	 return s;
	 }
}

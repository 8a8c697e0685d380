// Stand-in for the UC account service (replaces UC's servers): issues the sid at SDK login
// and answers the sid check "ucid.user.sidInfo" that HttpStandIn receives on POST /uc/sid.
package standin;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.daldatec.game.uc.UcSdkConfig;
import com.daldatec.game.uc.Util;

public class UcAccounts {
	/** The stand-in's one UC account; the client logs in to the login server with this ucid. */
	public static final int UCID = 100001;
	public static final String NICK_NAME = "ucplayer";
	/** The sid of the account's current session (a new login replaces it). */
	private static volatile String sid;

	/** Called by the UC SDK stand-in at login: a new sid for the account. */
	public static String login() {
		sid = UUID.randomUUID().toString().replace("-", "");
		return sid;
	}

	/** Answers the sid check: state code 1 with the sid's ucid and nickName, 10 for a bad request or sign, 11 for an unknown sid. */
	public static String sidInfo(String requestJson) {
		JSONObject rsp = new JSONObject();
		JSONObject state = new JSONObject();
		try {
			rsp.put("state", state.put("code", 10).put("msg", "bad request"));
			JSONObject req = new JSONObject(requestJson);
			rsp.put("id", req.get("id"));
			String reqSid = req.getJSONObject("data").getString("sid");
			if (!Util.getMD5Str(UcSdkConfig.cpId + "sid=" + reqSid + UcSdkConfig.apiKey).equals(req.getString("sign"))) {
				state.put("msg", "sign error");
			} else if (!reqSid.equals(sid)) {
				state.put("code", 11).put("msg", "sid invalid");
			} else {
				state.put("code", 1).put("msg", "ok");
				rsp.put("data", new JSONObject().put("ucid", UCID).put("nickName", NICK_NAME));
			}
		} catch (JSONException e) {
			// answered as a bad request
		}
		return rsp.toString();
	}
}

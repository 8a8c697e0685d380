/*
 * Holds global, mutable static configuration for the client: login and game server addresses and
 * ports, feature switches, and the current distribution channel id with predicates that test it.
 * initServerIP sets the channel, resolves a path to url.txt on external storage and picks the
 * login host: a non-empty, trimmed file content wins, otherwise a per-channel default is used.
 * getSDPath must run before readFile, because it is what fills fileName. Debug and test channels
 * are switched back to channel 0 once their host is chosen.
 */
package com.daldatec.game.param;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

import org.apache.http.util.EncodingUtils;

public class State {

	public static final boolean isloadNext = true;

	/**
	 * Game server host and port have no default and stay null until their setters are called.
	 */
	private static String GAME_PORT;
	private static String GAME_SERVER_URL;
	public static String SERVER_ID;
	public static String SERVER_NAME;
	public static String developServer;
	public static String developTicket;
	/**
	 * Path read by readFile; empty until getSDPath assigns it.
	 */
	public static String fileName = "" ;
	
	/**
	 * Login defaults used until initServerIP or the setters replace them.
	 */
	private static String LOGIN_SERVER_PORT = "5001";
	private static String LOGIN_SERVER_URL = "www.login-server.example";
	public static String developAccount = "devuser";
	public static String developpassword = "PASSWORD_PLACEHOLDER";
	public static byte serverIndex = 1;

	/**
	 * 各渠道定义常量
	 */
	public static byte enChanelType_GarroLin = 0;
	/**
	 * Channel id constants; they are not final, so the switch statements below use literal numbers
	 * while the predicates compare against whatever these fields hold.
	 */
	public static byte enChanelType_XinLang = 1;
	public static byte enChanelType_Dangle = 2;
	public static byte enChanelType_91 = 3;
	public static byte enChanelType_UC = 4;
	public static byte enChanelType_LeDou = 5;
	public static byte enChanelType_DouWan = 6;
	public static byte enChanelType_Robe = 7;
	public static byte enChanelType_JUKU = 13;
	public static byte enChanelType_SaiLe = 14;
	public static byte enChanelType_LeXun = 15;
	public static byte enChanelType_YouTian = 17;
	public static byte enChanelType_xinyt = 18;
	public static byte enChanelType_HaoWan = 9;
	public static byte enChanelType_HaoWan_21 = 21;
	public static byte enChanelType_HaoWan_22 = 22;
	public static byte enChanelType_HaoWan_23 = 23;
	public static byte enChanelType_HaoWan_24 = 24;
	public static byte enChanelType_HaoWan_25 = 25;
	public static byte enChanelType_HaoWan_26 = 26;
	public static byte enChanelType_HaoWan_27 = 27;
	public static byte enChanelType_HaoWan_28 = 28;
	public static byte enChanelType_HaoWan_29 = 29;
	public static byte enChanelType_91sjzs = 30;
	public static byte enChanelType_push = 31;
	public static byte enChanelType_wdj = 32;
	public static byte enChcnelType_5gWan = 20;
	public static byte enChcnelType_baoruan = 16;
	public static byte enChcnelType_pipawang = 10;
	public static byte enChcnelType_djgame = 11;
	public static byte enChcnelType_TomOnline = 12;
	public static byte enChanelType_test = 99;// 测试服
	public static byte enChanelType_debug = 98;// 调试版
	public static byte enChanelType_debug2 = 97;// 调试版本2

	/**
	 * 当前渠道id
	 */
	private static byte mChanelType = enChanelType_Dangle;
	public static boolean isCZ = false;
	public static boolean isTestPackag = false;
	
	//本地业务功能
	public static boolean isUseMemorySeve = true;
	public static boolean isUseAlpice = true;
	public static boolean isShowChat = true;
	public static boolean isShowPlayerName = true;
	public static boolean isShowSmallMap = true;
	public static boolean isUseRMSSeve = true;
	public static int playerCount = 10;
	
	public static boolean isRoleServer = true;
	public static boolean useAgent = false;
	
	public static int platformNumber = 2;
	public static String version = "";
	public static String version_code = "";//客户端版本号
	public static boolean isTestData = true;
	public static boolean isTranslucent = true;
	public static boolean sina_server = false;

	/**
	 * Each predicate compares the current channel, which is 2 until initServerIP or setChanelID
	 * changes it.
	 */
	public static boolean is91Game() {
		return mChanelType == enChanelType_91;
	}

	public static boolean isSina() {
		return mChanelType == enChanelType_XinLang;
	}

	public static boolean isDangle() {
		return mChanelType == enChanelType_Dangle;
	}

	public static boolean isTest() {
		return mChanelType == enChanelType_test;
	}

	public static boolean isUc() {
		return mChanelType == enChanelType_UC;
	}

	public static boolean isLeDou() {
		return mChanelType == enChanelType_LeDou;
	}

	public static boolean isDouWan() {
		return mChanelType == enChanelType_DouWan;
	}

	public static boolean isDebug() {
		return (mChanelType == enChanelType_debug ||
				mChanelType == enChanelType_debug2);
	}
	public static void initServerIP(){
		// The channel is forced to 4 here, so on this path the switch always takes the first group
		// of cases; channels 0, 3, 7, 97, 98 and 99 are reached only if this value changes.
		setChanelID(4);
		// Called for its side effect of filling fileName, which readFile below needs; the checks
		// that follow call it again for the path.
		getSDPath();
		switch (getChanelID()) {
		case 11:
		case 12:
		case 16:
		case 20:
		case 14:
		case 15:
		case 17:
		case 18:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 1:
		case 2:
		case 4:
		case 5:
		case 6:
		case 9:
		case 10:
		case 13:
		case 30:
		case 31:
		case 32:
			// Each branch follows one pattern: if url.txt exists and readFile returns non-empty
			// text, that text becomes the login host; a missing file, a read error or an
			// all-whitespace file falls back to the channel's default host.
			if (new File(getSDPath()).exists()) {
				String Linkurl = State.readFile();
				if (!Linkurl.equals("")) {
					State.setLoginServerIP(Linkurl);
				} else {
					State.setLoginServerIP("dangle.login-server.example");
				}
			} else {
				State.setLoginServerIP("dangle.login-server.example");
			}
			break;
		case 0:
			if (new File(getSDPath()).exists()) {
				String Linkurl = State.readFile();
				if (!Linkurl.equals("")) {
					State.setLoginServerIP(Linkurl);
				} else {
					State.setLoginServerIP("www.login-server.example");
				}
			} else {
				State.setLoginServerIP("www.login-server.example");
			}
			break;
		case 3:
			if (new File(getSDPath()).exists()) {
				String Linkurl = State.readFile();
				if (!Linkurl.equals("")) {
					State.setLoginServerIP(Linkurl);
				} else {
					State.setLoginServerIP("dangle.login-server.example");
				}
			} else {
				State.setLoginServerIP("dangle.login-server.example");
			}
			break;
		case 7:
			if (new File(getSDPath()).exists()) {
				String Linkurl = State.readFile();
				if (!Linkurl.equals("")) {
					State.setLoginServerIP(Linkurl);
				} else {
					State.setLoginServerIP("dangle.login-server.example");
				}
			} else {
				State.setLoginServerIP("dangle.login-server.example");
			}
			break;
		case 97:
			State.setLoginServerIP("192.168.1.145");

		case 98:
			if (new File(getSDPath()).exists()) {
				String Linkurl = State.readFile();
				if (!Linkurl.equals("")) {
					State.setLoginServerIP(Linkurl);
				} else {
					State.setLoginServerIP("192.168.1.170");
				}
			} else {
				State.setLoginServerIP("192.168.1.170");
			}
			// Once the host is chosen the channel becomes 0, so later checks such as isDebug
			// report false.
			State.setChanelID(0);
			break;
		case 99:
			if (new File(getSDPath()).exists()) {
				String Linkurl = State.readFile();
				if (!Linkurl.equals("")) {
					State.setLoginServerIP(Linkurl);
				} else {
					State.setLoginServerIP("www.login-server.example");
				}
			} else {
				State.setLoginServerIP("www.login-server.example");
			}
			// The test channel likewise becomes 0, so isTest is false afterwards.
			State.setChanelID(0);
			break;
		// Any other channel leaves the login host unchanged.
		default:
			break;
		}
	}
	
	public static boolean isCZ(){
	   return State.isCZ;
	}
	
	public static String getLoginServerPort() {
		return LOGIN_SERVER_PORT;
	}

	public static String getLoginServerIP() {
		return LOGIN_SERVER_URL;
	}
	
	public static void setLoginServerPort(String port){
		LOGIN_SERVER_PORT = port;
	}
	
	public static void setLoginServerIP(String ip){
		LOGIN_SERVER_URL = ip;
	}

	public static String getGameServerPort() {
		return GAME_PORT;
	}
	
	public static void setGameServerPort(String port){
		GAME_PORT = port;
	}

	public static String getGameServerIP() {
		return GAME_SERVER_URL;
	}
	
	public static void setGameServerIP(String ip){
		GAME_SERVER_URL = ip;
	}
	/**
	 * 设置渠道id
	 */
	public static void setChanelID(int id) {
		// The int is narrowed to a byte, so only -128 to 127 round-trip; 200, for example, is
		// stored as -56.
		mChanelType = (byte) id;
	}

	/**
	 * 获取当前渠道id
	 */
	public static byte getChanelID() {
		return mChanelType;
	}

	public static boolean isRoBe() {
		// Returns true for channels 7, 13, 14, 15, 17, 18, 30, 31 and 32 while the matching
		// constants keep their initial values, because each case compares against the field
		// instead of returning true outright.
		switch (mChanelType) {
		case 7:
			return mChanelType == enChanelType_Robe;
		case 13:
			return mChanelType == enChanelType_JUKU;
		case 14:
			return mChanelType == enChanelType_SaiLe;
		case 15:
			return mChanelType == enChanelType_LeXun;
		case 17:
			return mChanelType == enChanelType_YouTian;
		case 18:
			return mChanelType == enChanelType_xinyt;
		case 30:
			return mChanelType == enChanelType_91sjzs;
		case 31:
			return mChanelType == enChanelType_push;
		case 32:
			return mChanelType == enChanelType_wdj;
		default:
			return false;
		}
	}

	public static boolean isHaoWan() {
		// Same scheme for channels 9 and 21 to 29.
		switch (mChanelType) {
		case 9:
			return mChanelType == enChanelType_HaoWan;
		case 21:
			return mChanelType == enChanelType_HaoWan_21;
		case 22:
			return mChanelType == enChanelType_HaoWan_22;
		case 23:
			return mChanelType == enChanelType_HaoWan_23;
		case 24:
			return mChanelType == enChanelType_HaoWan_24;
		case 25:
			return mChanelType == enChanelType_HaoWan_25;
		case 26:
			return mChanelType == enChanelType_HaoWan_26;
		case 27:
			return mChanelType == enChanelType_HaoWan_27;
		case 28:
			return mChanelType == enChanelType_HaoWan_28;
		case 29:
			return mChanelType == enChanelType_HaoWan_29;
		default:
			return false;
		}
	}

	public static boolean isFGWan() {
		return mChanelType == enChcnelType_5gWan;
	}
	
	public static boolean isBaoRuan(){
		return mChanelType == enChcnelType_baoruan;
	}
	
	public static boolean isPiPaWang() {
		return mChanelType == enChcnelType_pipawang;
	}
	
	public static boolean isTomOnlie(){
		return mChanelType == enChcnelType_TomOnline;
	}
	public static boolean isDJGame(){
		return mChanelType == enChcnelType_djgame;
	}
	
    /**
     * Reads the bytes available from the file at fileName into one buffer, decodes them as UTF-8
     * and trims the result; if opening or reading throws, for example when the file is missing,
     * the empty string is returned.
     */
    public static String readFile() { 
    	String res=""; 
    	try { 
    		FileInputStream fin = new FileInputStream(fileName);  
    		int length = fin.available();  
    		byte [] buffer = new byte[length];  
    		fin.read(buffer);       
    		res = EncodingUtils.getString(buffer, "UTF-8").trim();   
    		fin.close();        
    	} 
    	catch (Exception e) { 
    		e.printStackTrace(); 
    	} 
    	return res; 
    } 
    //===SD文件路径===
	public static String getSDPath() {
		File sdDir = null;
		String  Url = "" ;
		try {
			sdDir = Environment.getExternalStorageDirectory();
			// The file is named url.txt directly under the external storage root.
			Url = sdDir.toString() + "/" + "url.txt";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The field and the return value get the same path; after a failed lookup both are empty,
		// so a later readFile fails and returns an empty string.
		fileName = Url;
		return Url;
	}
}

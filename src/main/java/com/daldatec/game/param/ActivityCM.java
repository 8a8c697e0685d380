package com.daldatec.game.param;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * Activity requests (type 22) and the records of the activity messages (read by
 * ActivityTaskMessage, in the order of the fields below).
 */
public class ActivityCM {

	/** One award: byte type (3 = goods), int value (goods id), short pile. */
	public static class SAwardInfo {
		public byte m_AwardType;
		public int m_Value;
		public short m_Pile;

		/**
		 * Package-private; here it is built by readAwards.
		 */
		SAwardInfo(InputMessage dis) throws IOException {
			m_AwardType = dis.readByte("奖励类型");
			m_Value = dis.readInt("奖励值");
			m_Pile = dis.readShort("奖励数量");
		}
	}

	/** One activity: short id, award text (readCharArray), byte n, n awards. */
	public static class SActivityInfo {
		public short m_ActivityID;
		public String m_szActiivityAward;
		public SAwardInfo[] m_AwardInfo;

		public SActivityInfo(InputMessage dis) throws IOException {
			m_ActivityID = dis.readShort("活动ID");
			// A short-length-prefixed string, not the fixed 18-byte field of readString.
			m_szActiivityAward = dis.readCharArray("活动奖励");
			m_AwardInfo = readAwards(dis);
		}
	}

	/** One sign-in award: byte day count, byte award id, byte take state, byte n, n awards. */
	public static class SSignInAwardInfo {
		public byte m_SignInDayNum;
		public byte m_AwardID;
		public byte m_TakeState;
		public byte m_AwardNum;
		public SAwardInfo[] m_AwardInfo;

		public SSignInAwardInfo(InputMessage dis) throws IOException {
			m_SignInDayNum = dis.readByte("签到天数");
			m_AwardID = dis.readByte("奖励ID");
			m_TakeState = dis.readByte("领取状态");
			m_AwardInfo = readAwards(dis);
			// readAwards consumes the count byte, so m_AwardNum is taken from the array length
			// instead of read.
			m_AwardNum = (byte) m_AwardInfo.length;
		}
	}

	static SAwardInfo[] readAwards(InputMessage dis) throws IOException {
		// The count is a signed byte: 0 gives an empty array, and at most 127 awards are read.
		SAwardInfo[] awards = new SAwardInfo[dis.readByte("奖励个数")];
		for (int i = 0; i < awards.length; i++) {
			awards[i] = new SAwardInfo(dis);
		}
		return awards;
	}

	public static void signIn() {
		// The reply is (22,2), which ActivityTaskMessage reads; on result 0 it raises the month
		// count.
		MainActivity.gServer.send(22, 2);
	}

	public static void activityTakeSignInAward(byte awardId) {
		MainActivity.gServer.send(22, 3, awardId);
	}

	/**
	 * Every code other than 1, 2 and 3, 0 included, maps to the same general text.
	 */
	public static String getRetCodeActivity(byte retCode) {
		switch (retCode) {
		case 1:
			return RetCodeContent.getString(R.string.activity_over);
		case 2:
			return RetCodeContent.getString(R.string.hase_get_remard);
		case 3:
			return RetCodeContent.getString(R.string.backpack_full);
		}
		return RetCodeContent.getString(R.string.enPacketRetCode_ErrAptitude_one);
	}
}

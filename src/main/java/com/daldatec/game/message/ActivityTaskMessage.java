package com.daldatec.game.message;

import com.daldatec.game.data.GameData;
import com.daldatec.game.param.ActivityCM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Activity messages (type 22), read in this order:
 * (22,1) open sign-in: int level, byte sign-ins this month, boolean signed today, byte n,
 * n ActivityCM.SSignInAwardInfo; (22,2) sign in: byte result, byte takeable award id;
 * (22,3) take award: byte result; (22,4) open activities: short n, n ActivityCM.SActivityInfo
 * (kept in GameData.ActivityList).
 */
public class ActivityTaskMessage extends GMessage {

	/** The timer of the experience tip; stopped on logout. */
	public static Tip Jingyan_Tip;

	/**
	 * Owns one Timer; once stopTime has cancelled it, the timer takes no new tasks and a new Tip
	 * is needed.
	 */
	public static class Tip {
		public Timer timer = new Timer();

		public void stopTime() {
			timer.cancel();
		}
	}

	public static class DataOpenSignIn {
		public int m_PolyNimbus;
		public byte m_SignInNymOfMonth;
		public boolean m_bSignInCurDay;
		public byte m_SignInAwardNum;
		public ActivityCM.SSignInAwardInfo[] m_SignInAward;
	}

	public static class DataSignIn {
		public byte m_Result;
		public byte m_CanTakeAwardID;
	}

	public static class DataSignInAward {
		public byte m_Result;
	}

	public DataOpenSignIn mDataOpenSignIn = new DataOpenSignIn();
	public DataSignIn mDataSignIn = new DataSignIn();
	public DataSignInAward mDataSignInAward = new DataSignInAward();

	protected void read() throws IOException {
		switch (getEvent()) {
		case 1:
			mDataOpenSignIn.m_PolyNimbus = message.readInt("灵气等级");
			mDataOpenSignIn.m_SignInNymOfMonth = message.readByte("本月签到次数");
			mDataOpenSignIn.m_bSignInCurDay = message.readBoolean("今天已签到");
			mDataOpenSignIn.m_SignInAwardNum = message.readByte("奖励个数");
			// The count is a signed byte: 0 gives an empty array, and at most 127 awards are read.
			mDataOpenSignIn.m_SignInAward = new ActivityCM.SSignInAwardInfo[mDataOpenSignIn.m_SignInAwardNum];
			for (int i = 0; i < mDataOpenSignIn.m_SignInAwardNum; i++) {
				mDataOpenSignIn.m_SignInAward[i] = new ActivityCM.SSignInAwardInfo(message);
			}
			break;
		case 2:
			mDataSignIn.m_Result = message.readByte("结果码");
			mDataSignIn.m_CanTakeAwardID = message.readByte("可领取的奖励ID");
			// Result 0 is success. (22,2) does not resend the (22,1) data, so the month count is
			// raised here on the object kept from (22,1).
			if (mDataSignIn.m_Result == 0) {
				mDataOpenSignIn.m_SignInNymOfMonth++;
			}
			break;
		case 3:
			mDataSignInAward.m_Result = message.readByte("结果码");
			break;
		case 4:
			List<ActivityCM.SActivityInfo> list = new ArrayList<ActivityCM.SActivityInfo>();
			// A count of 0 or below gives an empty list.
			for (int n = message.readShort("活动个数"); n > 0; n--) {
				list.add(new ActivityCM.SActivityInfo(message));
			}
			// The new list replaces the old one whole; nothing is merged.
			GameData.ActivityList = list;
			break;
		}
	}
}

package com.daldatec.game.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.cmd.CombatCmd;
import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * The demon cave (伏魔洞, map type 3), a BattleMap of building messages (type 5, set by its
 * creator): a monster is fought by hand (5,8); the auto button starts (5,5) or stops (5,6) the
 * automatic fighting (挂机), whose state the server syncs with (5,9): byte state (1 = fighting
 * automatically), int remaining seconds, int monsters killed. Results are a byte, 0 = done; a won
 * fight (5,8) 0 carries the exp and the drop as (14,1) does.
 */
public class BuddhaHole extends BattleMap {

	/** The last auto-fight state; GameData drops it when the game data is released. */
	public static HookData mDataHOOKDATA_SYNC;

	/**
	 * One (5,9) snapshot. A sync replaces it whole and never changes it in place.
	 */
	public static class HookData {
		public byte m_State;
		public int m_RemainTime;
		public int m_KillNum;
	}

	private Button auto;
	private TextView state;

	public BuddhaHole(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		super.initialize();
		auto = addButton(R.string.screens_auto, Gravity.LEFT | Gravity.BOTTOM);
		state = new TextView(mActivity);
		state.setTextColor(0xFFFFFFFF);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		// below the game world's announcement line (gameview.xml), which stands at the top centre
		lp.topMargin = mActivity.dip2px(44);
		addView(state, lp);
		showState();
	}

	@Override
	public void onClick(View v) {
		if (v == auto) {
			mActivity.gSceneMan.viewLock();
			// The last synced state picks the request: stop (6) while fighting automatically,
			// otherwise start (5). Before the first sync, the button starts.
			MainActivity.gServer.send(5, isAuto() ? 6 : 5);
		} else {
			super.onClick(v);
		}
	}

	@Override
	protected void fight(long monsterUid) {
		MainActivity.gServer.send(5, 8, monsterUid);
	}

	/**
	 * False before the first (5,9) and after GameData drops the state.
	 */
	private boolean isAuto() {
		return mDataHOOKDATA_SYNC != null && mDataHOOKDATA_SYNC.m_State == 1;
	}

	private void showState() {
		auto.setText(isAuto() ? R.string.screens_auto_stop : R.string.screens_auto);
		// Shows whole minutes, so 179 seconds left shows as 2.
		state.setText(isAuto() ? mActivity.getString(R.string.screens_hook_state, mDataHOOKDATA_SYNC.m_RemainTime / 60,
				mDataHOOKDATA_SYNC.m_KillNum) : "");
	}

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
		switch (dis.getEventType()) {
		case 5:
		case 6:
		case 8:
			// Replies 5, 6 and 8 all start with the result byte.
			final byte result = dis.readByte("结果码");
			if (result != 0) {
				// Shows the combat error text. The view unlocks below.
				mActivity.showPromptText(CombatCmd.getEnCombatCode(result));
			} else if (dis.getEventType() == 8) {
				won(dis);
				// won unlocks and removes the monster itself. The return skips a second unlock.
				return;
			}
			break;
		case 9:
			HookData data = new HookData();
			data.m_State = dis.readByte("挂机状态");
			data.m_RemainTime = dis.readInt("剩余时间");
			data.m_KillNum = dis.readInt("打怪数");
			mDataHOOKDATA_SYNC = data;
			break;
		default:
			// Other events leave the lock as it is.
			return;
		}
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mActivity.gSceneMan.viewUnLock();
				// auto is null before initialize. A sync that arrives then is only stored.
				if (auto != null) {
					showState();
				}
			}
		});
	}
}

package com.daldatec.game.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DMap;
import com.daldatec.game.data.GoodsCnfg;
import com.daldatec.game.data.SMonsterPublicData;
import com.daldatec.game.net.InputMessage;

import java.io.IOException;
import java.util.Hashtable;

/**
 * A dungeon map (map types 1, 2 and 4): the map of the current scene with its monsters as markers
 * and a leave button. A tap on a monster locks the view and asks for the fight; an error comes back
 * as (14,1), which unlocks; a won fight comes as (14,1) 0, int exp, short drop goods id: the monster
 * goes, a prompt tells the exp and the drop, and the view unlocks. Leave goes through the scene's
 * portal; the (4,6) reply sets the next screen.
 */
public class BattleMap extends GView implements View.OnClickListener {

	/** The monster markers by monster uid. */
	protected final Hashtable<Long, View> markers = new Hashtable<Long, View>();
	/**
	 * Compared by identity in onClick, so it must be the button that addButton returned.
	 */
	private Button leave;
	/** The monster of the running fight. */
	private long fighting;

	public BattleMap(MainActivity activity) {
		super(activity);
		// Type 14 brings the fight replies (14,1) to serverMsgNotify.
		setMessageType((byte) 14);
	}

	@Override
	public void initialize() {
		DMap map = mActivity.gData.hConfigMap.get(mActivity.gData.currentScreen.mapID);
		setSceneBackground(mActivity.gData.loadMap(mActivity.gData.hConfigRes.get(map.nResID).fPath));
		// Counts from 0. It places the marker and is shown as i + 1 on the marker.
		int i = 0;
		for (SMonsterPublicData monster : mActivity.gData.gMonsters.values()) {
			Button marker = new Button(mActivity);
			marker.setText(mActivity.getString(R.string.screens_monster, i + 1));
			// The uid is boxed to a Long. onClick tells a marker from other buttons by that Long
			// tag.
			marker.setTag(monster.m_uid);
			marker.setOnClickListener(this);
			addView(marker, getMarkerParams(i++));
			markers.put(monster.m_uid, marker);
		}
		leave = addButton(R.string.screens_leave, Gravity.RIGHT | Gravity.BOTTOM);
	}

	/** A button of this map, at the given corner. */
	protected Button addButton(int textId, int gravity) {
		Button button = new Button(mActivity);
		button.setText(textId);
		button.setOnClickListener(this);
		addView(button, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
		return button;
	}

	/** Where marker i stands: rows of five across the map. */
	protected FrameLayout.LayoutParams getMarkerParams(int i) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.LEFT | Gravity.TOP;
		// With a width of 1200 and a height of 1000, marker 7 gets leftMargin 100 + 2 * 200 = 500
		// and topMargin 200 + 1 * 200 = 400.
		lp.leftMargin = mActivity.gWidthPixels / 12 + (i % 5) * mActivity.gWidthPixels / 6;
		lp.topMargin = mActivity.gHeightPixels / 5 + (i / 5) * mActivity.gHeightPixels / 5;
		return lp;
	}

	@Override
	public void onClick(View v) {
		if (v == leave) {
			MainActivity.gServer.enGameWorldCmd_EnterPortal(mActivity.gData.getPortalUID());
		} else if (v.getTag() instanceof Long) {
			// The view stays locked until won unlocks it.
			mActivity.gSceneMan.viewLock();
			// The won reply does not name the monster, so won removes the uid kept here.
			fighting = (Long) v.getTag();
			fight(fighting);
		}
	}

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
		// A non-zero result is read and then ignored here.
		if (dis.getEventType() == 1 && dis.readByte("结果码") == 0) {
			won(dis);
		}
	}

	/** The fight is won (exp, drop goods id follow): the monster goes, the prompt tells what it gave. */
	protected void won(InputMessage dis) throws IOException {
		// The read order must follow the stream: the int exp, then the short goods id.
		int exp = dis.readInt("经验");
		GoodsCnfg drop = mActivity.gData.goodscnfg.get(dis.readShort("掉落物品"));
		// An unknown goods id shows as "-".
		mActivity.showPromptText(mActivity.getString(R.string.maps_won, exp, drop == null ? "-" : drop.m_szName));
		// The markers are views, so they are removed on the UI thread. serverMsgNotify may run on
		// another thread.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// The monster leaves both the game data and the markers. A marker that is already
				// gone is skipped.
				mActivity.gData.gMonsters.remove(fighting);
				View marker = markers.remove(fighting);
				if (marker != null) {
					removeView(marker);
				}
				mActivity.gSceneMan.viewUnLock();
			}
		});
	}

	/** Asks the server for the fight with this monster. */
	protected void fight(long monsterUid) {
		// Sends (14,1) with a long uid. BuddhaHole sends (5,8) instead.
		MainActivity.gServer.send(14, 1, monsterUid);
	}
}

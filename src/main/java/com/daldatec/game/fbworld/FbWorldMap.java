package com.daldatec.game.fbworld;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.ui.BattleMap;

import java.util.Hashtable;
import java.util.List;

/**
 * The talisman world map (map type 5): a BattleMap whose monsters are fought through the talisman
 * world, (17,2). A monster that a player has taken over (17,3) shows that player as a RolesAdd in
 * its place until the occupation ends (17,6). The main UI stays hidden; the chat button opens the
 * chat over the map, and onFBMessage shows the map again when the chat closes.
 */
public class FbWorldMap extends BattleMap {

	/** The players standing on taken monsters, by monster uid. */
	private final Hashtable<Long, RolesAdd> roles = new Hashtable<Long, RolesAdd>();
	private TextView info;
	private Button chat;

	public FbWorldMap(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		// super runs first so the map and its markers exist before these views are added over
		// them.
		super.initialize();
		info = new TextView(mActivity);
		info.setTextColor(0xFFFFFFFF);
		addView(info, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP));
		chat = addButton(R.string.screens_chat, Gravity.LEFT | Gravity.BOTTOM);
		// Needs info created above, or setText would throw NullPointerException.
		Refers_come();
	}

	@Override
	public void show() {
		super.show();
		mActivity.gData.setShowFB_world(true);
		// Hides the main UI every time the map is shown.
		mActivity.gSceneMan.dismissScreenMainUI();
	}

	@Override
	public void onClick(View v) {
		if (v == chat) {
			mActivity.gSceneMan.showGView((byte) 7);
			// Hidden, not removed, so markers and players keep their state; onFBMessage shows the
			// map again.
			setVisibility(View.INVISIBLE);
		} else {
			super.onClick(v);
		}
	}

	@Override
	protected void fight(long monsterUid) {
		// Sends the current level and floor along with the monster to fight.
		MainActivity.gServer.enTalismanWorldCmd_Combat(monsterUid, mActivity.gData.fb_level, mActivity.gData.fb_location);
	}

	/** Puts each taking player in place of the monster. Runs on the UI thread. */
	public void ReplaceMonst(List<ReplaceData> list) {
		for (ReplaceData data : list) {
			View marker = markers.get(data.monster_uid);
			if (marker == null) {
				// A monster with no marker on this map is skipped.
				continue;
			}
			// Clears any earlier player on this monster first, so two players never stack on one
			// spot.
			D_ReplaceMonst(data.monster_uid);
			RolesAdd role = new RolesAdd(mActivity, data.user_res_id, data.uesr_name, data.user_uid, (byte) 1);
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) marker.getLayoutParams();
			// Placed at the marker's margins, so the player stands exactly where the monster was.
			addView(role, role.getFLayoutParams(lp.leftMargin, lp.topMargin));
			marker.setVisibility(View.INVISIBLE);
			roles.put(data.monster_uid, role);
		}
	}

	/** Ends the occupation of this monster: the player goes, the monster shows again. */
	public void D_ReplaceMonst(long monster_uid) {
		RolesAdd role = roles.remove(monster_uid);
		if (role != null) {
			removeView(role);
			role.removeView();
			role.cleras();
		}
		View marker = markers.get(monster_uid);
		if (marker != null) {
			marker.setVisibility(View.VISIBLE);
		}
	}

	/** Removes every player from the map. */
	public void RemoveAllView() {
		// Copies the keys first: D_ReplaceMonst removes from roles, and removing during a live
		// key-set iteration throws ConcurrentModificationException.
		for (Long uid : roles.keySet().toArray(new Long[0])) {
			D_ReplaceMonst(uid);
		}
	}

	/** Shows the level, the floor and today's entries (17,7). */
	public void Refers_come() {
		info.setText(mActivity.getString(R.string.screens_fb_info, mActivity.gData.fb_level, mActivity.gData.fb_location,
				mActivity.gData.fb_maxLevel, mActivity.gData.can_come, mActivity.gData.Vip_cancome, mActivity.gData.Vip_maxcome));
	}

	public void onFBMessage() {
		setVisibility(View.VISIBLE);
	}

	@Override
	public void release() {
		super.release();
		// The players are cleared after the base release.
		RemoveAllView();
	}
}

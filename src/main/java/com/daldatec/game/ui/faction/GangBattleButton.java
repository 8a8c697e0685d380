package com.daldatec.game.ui.faction;

import android.content.Context;
import android.view.View;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.widget.AniButton;

/**
 * An enemy player on the faction war map. A tap attacks him, with the view locked; the reply 15/32
 * is handled by the map (the ClostGangBattle), which closes itself when the fight starts.
 */
public class GangBattleButton extends AniButton implements View.OnClickListener {
	public SynWarUserInfo data;

	public GangBattleButton(Context context, String aniPath, SynWarUserInfo data, ClostGangBattle map) {
		super(context, aniPath, "", (byte) 0);
		this.data = data;
		// The button is its own click listener.
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Locks the view, then sends the combat request with this player's uid; the map handles
		// the reply 15/32.
		MainActivity.getActivity().gSceneMan.viewLock();
		MainActivity.gServer.enSyndicateCmd_SynWarCombat(data.m_uidUser);
	}
}

package com.daldatec.game.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DMap;
import com.daldatec.game.data.SBuildingPublicData;
import com.daldatec.game.data.SPortalPublicData;
import com.garrolin.game.activity.uc.R;

/**
 * The walkable scene the player is in (gData.currentScreen): its map as background, its portals
 * where the server places them, and its buildings and the monsters as plain markers. Tapping a
 * portal asks the server to pass through it; the reply (4,6) sets the next screen.
 */
public class GameScreen extends GView {

	public GameScreen(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		DMap map = mActivity.gData.hConfigMap.get(mActivity.gData.currentScreen.mapID);
		setSceneBackground(mActivity.gData.loadMap(mActivity.gData.hConfigRes.get(map.nResID).fPath));
		int screenId = mActivity.gData.currentScreen.getScreenID();
		for (final SPortalPublicData portal : mActivity.gData.gPortals.values()) {
			// gPortals holds the portals of other scenes too. Only this scene's portals get a
			// button.
			if (portal.m_SceneID != screenId) {
				continue;
			}
			Button marker = new Button(mActivity);
			marker.setText(mActivity.getString(R.string.gv_portal) + " " + portal.m_PortalID);
			marker.setTextColor(0xFFFFFFFF);
			marker.setBackgroundColor(0xCC7A3FA5);
			marker.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each button enters the portal of its own pass through the loop, since portal
					// is final per iteration.
					MainActivity.gServer.enGameWorldCmd_EnterPortal(portal.m_uidPortal);
				}
			});
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.TOP | Gravity.LEFT);
			// Map coordinates are scaled to the screen: m_ptX 400 at scaleWidth 1.5 gives 600 px.
			lp.leftMargin = (int) (portal.m_ptX * mActivity.gData.scaleWidth);
			lp.topMargin = (int) (portal.m_ptY * mActivity.gData.scaleHeight);
			addView(marker, lp);
		}
		// Buildings and monsters have no place in the data: they stand in a row across the middle.
		LinearLayout row = new LinearLayout(mActivity);
		// The player's own role comes first in the row. gActors must hold masterUID.
		row.addView(mActivity.gData.createRoleView(mActivity.gData.gActors.get(mActivity.gData.masterUID)));
		for (SBuildingPublicData building : mActivity.gData.gBuildings.values()) {
			if (building.m_SceneID == screenId) {
				row.addView(marker(mActivity.getString(R.string.building) + " " + building.m_BuildingType, 0xCC8A6A2A));
			}
		}
		// Monsters are not filtered by scene. There is one marker per entry of gMonsters, and none
		// can be tapped.
		for (int i = 0; i < mActivity.gData.gMonsters.size(); i++) {
			row.addView(marker(mActivity.getString(R.string.gv_monster), 0xCCA53A3A));
		}
		addView(row, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	private TextView marker(String text, int color) {
		TextView marker = new TextView(mActivity);
		marker.setText(text);
		marker.setTextColor(0xFFFFFFFF);
		marker.setBackgroundColor(color);
		// Padding and margins are in pixels, not dp.
		marker.setPadding(8, 8, 8, 8);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(8, 0, 8, 0);
		marker.setLayoutParams(lp);
		return marker;
	}
}

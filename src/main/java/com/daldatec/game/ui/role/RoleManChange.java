package com.daldatec.game.ui.role;

import android.view.View;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.RolesImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The wardrobe (衣橱) of the role panel: the suits of Config_clientcommon_ActorFacedInfo.csv
 * (gData.RoleChange) for one role. A suit is unlocked (falg) while the bag holds its goods
 * (tzR_id). The chosen role and suit are static, read by SuitOnClickListener.
 */
public class RoleManChange {

	/** The role whose suit changes. */
	public static long userimage;
	/** The chosen suit. */
	public static int equit_id;
	/**
	 * Shared and static: setRole replaces its contents for whichever role was set last.
	 */
	public static final List<Suit> tz_id = new ArrayList<Suit>();

	public static class Suit {
		public int equit_id;
		public boolean falg;
		public String name;
	}

	/** Fills tz_id for this role; no suit is chosen. */
	public static void setRole(long roleUid) {
		GameData gData = MainActivity.getActivity().gData;
		userimage = roleUid;
		equit_id = -1;
		// Cleared before refilling, so a call for another role does not keep the previous role's
		// suits.
		tz_id.clear();
		for (RolesImage image : gData.RoleChange.values()) {
			Suit suit = new Suit();
			suit.equit_id = image.tzImage_id;
			suit.name = image.tz_info;
			for (DGoods goods : gData.gGoods.values()) {
				// Accumulated with OR: any one goods in the bag with the suit's tzR_id unlocks it.
				// An empty bag leaves every suit locked.
				suit.falg |= goods.m_GoodsID == image.tzR_id;
			}
			tz_id.add(suit);
		}
	}

	/** The "change outfit" action: changes the role to the chosen suit if it is unlocked. */
	public static View.OnClickListener getChangeListener() {
		return new SuitOnClickListener();
	}
}

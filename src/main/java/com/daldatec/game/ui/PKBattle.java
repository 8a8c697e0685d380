package com.daldatec.game.ui;

/** The sparring fight: keeps the name of the last player asked for a fight by name. */
public class PKBattle {
	/**
	 * Static, so one name is shared by every fight. It is null until first set.
	 */
	public static String mLastBattleName;
}

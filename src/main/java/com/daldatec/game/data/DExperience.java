package com.daldatec.game.data;

/**
 * One row of Config_client_ActorLevel.csv (经验).
 */
public class DExperience {
	/**
	 * lv is a byte, so levels above 127 cannot be stored.
	 */
	public byte lv;
	public int exp;
}

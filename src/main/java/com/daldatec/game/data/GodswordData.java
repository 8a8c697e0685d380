package com.daldatec.game.data;

/**
 * One row of Config_client_GodSwordLevel.csv (仙剑).
 */
public class GodswordData {
	/**
	 * One row per sword level; lv is a byte, so at most 127.
	 */
	public byte lv;
	public int exp;
	public String resource;
}

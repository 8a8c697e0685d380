package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_TalismanWorldParam.csv.
 */
public class TalismanWorld_Data {
	/**
	 * word_level is a byte: one row per level, at most 127.
	 */
	public byte word_level;
	public int get_lsoul;
	public String world_name;
}

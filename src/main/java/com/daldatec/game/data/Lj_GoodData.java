/*
 * Plain data holder with public fields that are set and read directly, with no checks and no
 * defaults beyond Java's zeros.
 */
package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_GhostLevel.csv (炼魂).
 */
public class Lj_GoodData {
	public short Lgood_id;
	public byte Lgood_level;
	public short need_lp_num;
	public byte style_add;
	public int Add_num;
	public short next_need_id;
	public byte next_need_num;
}

/*
 * Data holder for one row; its public fields carry no checks, so any value, negative included, can
 * be stored.
 */
package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_GodSwordMagicLv.csv (境界剑术).
 */
public class SwordData {
	public byte sword_lev;
	public byte sword_style;
	public int Need_SwordLq;
	public int Need_JoinLq;
	public short Need_good_id;
	public byte Need_good_num;
	public int Hurt_number;
	public short res_id;
	public String sword_name;
}

package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_EquipMake.csv (装备打造).
 */
public class EquipMakeDa {
	public short good_id;
	/**
	 * The ids are shorts, so they stay within 32767; the counts are ints.
	 */
	public int number_jlq;
	public short picture_id;
	public int pic_num;
	public short make_goodid;
}

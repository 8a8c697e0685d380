package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_GoodsCompose.csv (合成条件).
 */
public class HcGoodData {
	public short short_id;
	public int xs_number;
	/**
	 * need_material is kept as the raw column text.
	 */
	public String need_material;
}

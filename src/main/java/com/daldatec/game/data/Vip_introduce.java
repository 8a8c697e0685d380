package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_VipDescript.csv.
 */
public class Vip_introduce {
	/**
	 * introduce is the text of the row keyed by number.
	 */
	public int number;
	public String introduce;
}

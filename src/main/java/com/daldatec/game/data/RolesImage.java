package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_ActorFacedInfo.csv (衣橱).
 */
public class RolesImage {
	/**
	 * tzImage_id and tzR_id are shorts, so they stay within 32767.
	 */
	public short tzImage_id;
	public String tz_info;
	public short tzR_id;
	public String tzR_info;
}

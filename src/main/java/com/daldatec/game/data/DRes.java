package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_Resource.csv: a resource id and its path in the assets.
 */
public class DRes {
	/**
	 * id is a short, so resource ids above 32767 cannot be held.
	 */
	public short id;
	public byte type;
	public String fPath;
}

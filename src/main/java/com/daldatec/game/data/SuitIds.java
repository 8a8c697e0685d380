package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_SuitFacade.csv (衣橱id).
 */
public class SuitIds {
	/**
	 * zzId is a byte; the two resource ids are shorts.
	 */
	public byte zzId;
	public short ResSuitId;
	public short updataId;
}

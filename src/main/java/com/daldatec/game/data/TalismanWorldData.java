/*
 * Data holder for one row with public, unchecked fields; talis_Name and talis_info stay null until
 * assigned.
 */
package com.daldatec.game.data;

/**
 * One row of Config_client_TalismanWorld.csv (仙域寻宝).
 */
public class TalismanWorldData {
	public short talis_ID;
	public String talis_Name;
	public byte talis_style;
	public byte talis_minlevel;
	public short tails_map_id;
	public int tails_game_time;
	public String talis_info;
}

package com.daldatec.game.data;

/**
 * One row of Config_client_FuBen.csv (副本); lv and m_KillMonsterNum are the faction dungeon state set by Faction.
 */
public class DTranscript {
	public byte id;
	public int useLv;
	public String name;
	public byte type;
	public short resID;
	public String[] szLvName;
	public String info;
	/**
	 * Byte fields: a level or kill count above 127 would read as negative.
	 */
	public byte lv;
	public byte m_KillMonsterNum;
}

package com.daldatec.game.data;

/**
 * One faction of the faction list (15,2); FactionCreate reads the fields.
 */
public class FactionData {
	public short m_SynID;
	/**
	 * Short fields: rank and member count cannot exceed 32767.
	 */
	public short m_nRank;
	public String m_szSynName;
	public byte m_Level;
	public String m_szLeaderName;
	public short m_MemberNum;
}

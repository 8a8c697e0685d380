package com.daldatec.game.data;

/**
 * One member of the player's faction (15,3); Faction reads the fields.
 */
public class FactionMenber {
	public long m_uidSynMember;
	public String m_szSynMemberName;
	/**
	 * m_Level and viplevel are bytes; values above 127 read as negative.
	 */
	public byte m_Level;
	public int m_Contribution;
	/** 职位, 0: leader */
	public byte position;
	public byte viplevel;
	public int m_SynWarLv;
	public int m_SynScore;
	public int m_LastTimeNum;
	public boolean m_bIsValid;
	/** last online, as text */
	public String duoshaoshijianqian;
	public boolean falg;
}

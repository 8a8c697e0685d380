package com.daldatec.game.ui.friend;

/**
 * One friend of the friend list (10,2), in its wire order; the faction fields are sent only when
 * m_SynInfo (the faction id) is positive.
 */
public class FriendItme {
	public long m_uidSrcUser;
	public String m_szFriendName;
	public byte m_Level;
	public byte m_Sex;
	public int m_RelationNum;
	public byte m_enFriendType;
	public boolean m_bOneCity;
	public short m_Facade;
	public byte m_TitleID;
	public int m_DuoBaoLevel;
	public int m_CombatAbility;
	public int m_SynWarLevel;
	public boolean m_bOnLine;
	/**
	 * Faction id; the fields below are sent only when it is positive, otherwise they keep Java's
	 * defaults (null, 0).
	 */
	public short m_SynInfo;
	public String m_szSynName;
	public short m_SynMemberNum;
	public byte m_SynLevel;
	public String m_szSynLeaderName;
	public int m_SynWarAbility;
}

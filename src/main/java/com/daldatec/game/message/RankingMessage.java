package com.daldatec.game.message;

import java.io.IOException;

/**
 * Ranking messages (type 24). Event 1 (the faction of a clicked player): short m_SynID_, and if it
 * is not 0: String(18) name, short members, byte level, String(18) leader, int war ability.
 */
public class RankingMessage extends GMessage {

	public short m_SynID_;
	public String m_szSynName;
	public short m_SynMemberNum;
	public byte m_SynLevel;
	public String m_szSynLeaderName;
	public int m_SynWarAbility;

	protected void read() throws IOException {
		if (getEvent() == 1) {
			m_SynID_ = message.readShort("帮派ID");
			// A SynID of 0 means no faction. The other fields then keep the values of an earlier
			// message, so check m_SynID_ before using them.
			if (m_SynID_ != 0) {
				m_szSynName = message.readString(18, "帮派名字");
				m_SynMemberNum = message.readShort("帮派人数");
				m_SynLevel = message.readByte("帮派等级");
				m_szSynLeaderName = message.readString(18, "帮主名字");
				m_SynWarAbility = message.readInt("帮战能力");
			}
		}
	}
}

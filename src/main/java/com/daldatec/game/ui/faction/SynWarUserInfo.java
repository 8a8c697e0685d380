package com.daldatec.game.ui.faction;

import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * A player of the enemy faction on the war map (reply 15/34), read from the wire in this order:
 * long m_uidUser, String(18) m_Name, byte m_Level, short m_Facade, boolean m_bCombat (already
 * fought: no arrow over him).
 */
public class SynWarUserInfo {
	public long m_uidUser;
	public String m_Name;
	public byte m_Level;
	public short m_Facade;
	public boolean m_bCombat;

	public SynWarUserInfo(InputMessage dis) throws IOException {
		// Fields are read in wire order, the name as a fixed 18-length string; a change of order
		// misreads every field after it.
		m_uidUser = dis.readLong("玩家UID");
		m_Name = dis.readString(18, "玩家名字");
		m_Level = dis.readByte("玩家等级");
		m_Facade = dis.readShort("外观");
		m_bCombat = dis.readBoolean("是否已战斗");
	}
}

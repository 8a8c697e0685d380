package com.daldatec.game.ui.faction;

import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * A faction in the declare-war list (reply 15/26), read from the wire in this order:
 * short m_SynID, String(18) m_szSynName, byte m_SynLevel, int m_SynWarLevel.
 */
public class VsSynInfo {
	public short m_SynID;
	public String m_szSynName;
	public byte m_SynLevel;
	public int m_SynWarLevel;

	public VsSynInfo(InputMessage dis) throws IOException {
		// Wire order; ApplySynInfo reads through this constructor too, so a change here changes
		// both records.
		m_SynID = dis.readShort("帮派ID");
		m_szSynName = dis.readString(18, "帮派名字");
		m_SynLevel = dis.readByte("帮派等级");
		m_SynWarLevel = dis.readInt("帮战等级");
	}
}

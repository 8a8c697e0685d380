package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * Property block of a talisman (class 3). Wire order: byte m_MagicLevel, short m_GhostGoodsID,
 * byte m_f_level.
 */
public class STalismanProp {
	/** 法术等级 (1..6) */
	public byte m_MagicLevel;
	/** 炼魂物品 */
	public short m_GhostGoodsID;
	/** 炼魂等级 */
	public byte m_f_level;

	public STalismanProp(InputMessage dis) throws IOException {
		// Wire order is byte, short, byte; reading out of order shifts the next field.
		m_MagicLevel = dis.readByte("法术等级");
		m_GhostGoodsID = dis.readShort("炼魂物品");
		m_f_level = dis.readByte("炼魂等级");
	}
}

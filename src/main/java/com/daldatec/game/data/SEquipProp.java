package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * Property block of equipment (class 1). Wire order: byte m_Star, 3 x short m_GemGoodsID (0: empty).
 */
public class SEquipProp {
	/** 强化星级 */
	public byte m_Star;
	/** 镶嵌的宝石 */
	public short[] m_GemGoodsID = new short[3];

	public SEquipProp(InputMessage dis) throws IOException {
		m_Star = dis.readByte("星级");
		// Always three shorts after the star, even for empty slots, which are sent as 0.
		for (int i = 0; i < m_GemGoodsID.length; i++) {
			m_GemGoodsID[i] = dis.readShort("宝石ID");
		}
	}
}

package com.daldatec.game.data;

/**
 * Equipment (goods class 1); star and gems come from its SEquipProp.
 */
public class DEquip extends DGoods {
	public byte m_Star;
	public short[] m_GemGoodsID;

	public DEquip(SGoodsPublicData gd) {
		super(gd);
		m_Star = gd.m_EquipProp.m_Star;
		// The array itself is shared with gd.m_EquipProp, not copied, so a slot change shows in
		// both.
		m_GemGoodsID = gd.m_EquipProp.m_GemGoodsID;
	}

	/** Number of inlaid gems. */
	public int getGemNum() {
		int num = 0;
		for (short id : m_GemGoodsID) {
			// 0 marks an empty slot.
			if (id != 0) {
				num++;
			}
		}
		return num;
	}

	/** Property 21: star, 25 to 27: the gems of the three slots (see Thing). */
	@Override
	public void setAttribute(short propId, int value) {
		if (propId == 21) {
			m_Star = (byte) value;
		} else if (propId >= 25 && propId <= 27) {
			// Ids 25 to 27 map to slots 0 to 2, e.g. 26 sets m_GemGoodsID[1].
			m_GemGoodsID[propId - 25] = (short) value;
		} else {
			super.setAttribute(propId, value);
		}
	}
}

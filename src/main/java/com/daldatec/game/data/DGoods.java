package com.daldatec.game.data;

/**
 * Goods in the player's bank: the values of its config (gd.attribute) with those of the sent goods.
 */
public class DGoods extends GoodsCnfg implements Thing {
	public long m_uidGoods;
	public byte m_Number;
	public boolean m_Binded;

	public DGoods(SGoodsPublicData gd) {
		// Starts as a copy of the goods config; the sent goods id and class then overwrite the
		// copied ones.
		super(gd.attribute);
		m_uidGoods = gd.m_uidGoods;
		m_GoodsID = gd.m_GoodsID;
		m_Number = gd.m_Number;
		m_Binded = gd.m_Binded;
		m_GoodsClass = gd.m_GoodsClass;
	}

	/** Property 20: number (see Thing). */
	@Override
	public void setAttribute(short propId, int value) {
		if (propId == 20) {
			// Other ids are ignored here; subclasses check their own ids before calling this.
			m_Number = (byte) value;
		}
	}
}

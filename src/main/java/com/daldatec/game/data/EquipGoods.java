package com.daldatec.game.data;

/**
 * Equipment worn by an actor at a position. Two are equal when they hold the same goods.
 */
public class EquipGoods {
	public DGoods goods;
	public byte pos;

	@Override
	public boolean equals(Object o) {
		return o instanceof EquipGoods && goods != null && ((EquipGoods) o).goods != null
				&& ((EquipGoods) o).goods.m_uidGoods == goods.m_uidGoods;
	}

	@Override
	public int hashCode() {
		// Uses only m_uidGoods, matching equals; pos counts in neither.
		return goods == null ? 0 : (int) goods.m_uidGoods;
	}
}

package com.daldatec.game.data;

/**
 * A talisman (法宝, goods class 3); its own values come from its STalismanProp.
 */
public class DWeapon extends DGoods {
	public byte m_MagicLevel;
	public short m_GhostGoodsID;
	public byte m_f_level;

	public DWeapon(SGoodsPublicData gd) {
		super(gd);
		m_MagicLevel = gd.m_TalismanProp.m_MagicLevel;
		m_GhostGoodsID = gd.m_TalismanProp.m_GhostGoodsID;
		// Values are copied, so later changes go to this object only.
		m_f_level = gd.m_TalismanProp.m_f_level;
	}

	/** Property 24: magic level (see Thing). */
	@Override
	public void setAttribute(short propId, int value) {
		if (propId == 24) {
			// The byte cast keeps the low 8 bits; magic levels 1 to 6 fit.
			m_MagicLevel = (byte) value;
		} else {
			super.setAttribute(propId, value);
		}
	}
}

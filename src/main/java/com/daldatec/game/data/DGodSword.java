package com.daldatec.game.data;

/**
 * A god sword (仙剑, goods class 2); its own values come from its SGodSwordProp.
 */
public class DGodSword extends DGoods {
	public byte m_SwordLevel;
	public byte m_SecretLevel;
	public int m_SwordkeeValue;
	public int m_MagicValue;
	public int m_KillNpcNum;
	public byte m_FuBenFloor;

	public DGodSword(SGoodsPublicData gd) {
		super(gd);
		// Every value is copied out of the block, so later (4,5) updates change this object only,
		// not p.
		SGodSwordProp p = gd.m_GodSwordProp;
		m_SwordLevel = p.m_SwordLevel;
		m_SecretLevel = p.m_SecretLevel;
		m_SwordkeeValue = p.m_SwordkeeValue;
		m_MagicValue = p.m_MagicValue;
		m_KillNpcNum = p.m_KillNpcNum;
		m_FuBenFloor = p.m_FuBenFloor;
	}

	/** Properties 22 sword level, 23 swordkee value (see Thing). */
	@Override
	public void setAttribute(short propId, int value) {
		if (propId == 22) {
			// The byte cast keeps only the low 8 bits of value.
			m_SwordLevel = (byte) value;
		} else if (propId == 23) {
			m_SwordkeeValue = value;
		} else {
			super.setAttribute(propId, value);
		}
	}
}

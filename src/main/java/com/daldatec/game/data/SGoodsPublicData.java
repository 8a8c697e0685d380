package com.daldatec.game.data;

/**
 * Goods as sent in thing class 2 of (4,1); MainActivity reads the fields and the property block of
 * the goods class (1 SEquipProp, 2 SGodSwordProp, 3 STalismanProp; class 0 has none here).
 * attribute is the goods config, set by GameData.addPublicGoods2Bank.
 */
public class SGoodsPublicData {
	public long m_uidGoods;
	public short m_GoodsID;
	public int m_CreateTime;
	public byte m_Number;
	public boolean m_Binded;
	public byte m_GoodsClass;
	/**
	 * The block of the goods class must be set: DEquip, DGodSword and DWeapon read theirs without
	 * a null check.
	 */
	public SCommonGoodProp m_commonProp;
	public SEquipProp m_EquipProp;
	public SGodSwordProp m_GodSwordProp;
	public STalismanProp m_TalismanProp;
	public GoodsCnfg attribute;
}

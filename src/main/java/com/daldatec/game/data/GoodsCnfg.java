package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * Config of one goods id, sent by the game server: (4,7) goods = setGoodsAttribute + setInfo,
 * (4,8) equipment = setEquipAttribute + setInfo.
 * Wire order of setGoodsAttribute: short m_GoodsID, charArray m_szName, byte m_GoodsClass,
 * byte m_SubClass, byte m_ThirdClass, byte m_Quality, short m_ResID, byte m_UsedLevel,
 * byte m_GoodsLevel, int price, byte m_Mortal, byte m_bManyUse, byte m_selectUser,
 * byte m_GemPropID, int m_GemValue.
 * setEquipAttribute: the same fields, then int m_SpiritOrMagic, int m_ShieldOrWuXing,
 * int m_BloodOrSwordkee, int m_AvoidOrSwordLvMax, short m_SuitIDOrSwordSecretID,
 * byte m_SuitPropID1, int m_SuitPropValue1, byte m_SuitPropID2, int m_SuitPropValue2.
 * setInfo: charArray info.
 */
public class GoodsCnfg {
	public short m_GoodsID;
	public String m_szName;
	/** 0 普通 1 装备 2 仙剑 3 法宝 */
	public byte m_GoodsClass;
	public byte m_SubClass;
	public byte m_ThirdClass;
	public byte m_Quality;
	public short m_ResID;
	public byte m_UsedLevel;
	public byte m_GoodsLevel;
	public int price;
	/** 1: 仙品 */
	public byte m_Mortal;
	/** 0: used one at a time */
	public byte m_bManyUse;
	/** 0: used on the leading actor */
	public byte m_selectUser;
	/** gem property: 0..3 */
	public byte m_GemPropID;
	public int m_GemValue;
	/** 法术ID (仙剑/法宝) or 灵力 */
	public int m_SpiritOrMagic;
	/** 防御 or 五行 */
	public int m_ShieldOrWuXing;
	/** 气血 or 剑气 */
	public int m_BloodOrSwordkee;
	/** 闪避 or 仙剑最高等级 */
	public int m_AvoidOrSwordLvMax;
	/** 套装ID or 秘法ID */
	public short m_SuitIDOrSwordSecretID;
	public byte m_SuitPropID1;
	public int m_SuitPropValue1;
	public byte m_SuitPropID2;
	public int m_SuitPropValue2;
	public String info;

	/**
	 * Fields stay 0 or null until a reader below fills them.
	 */
	public GoodsCnfg() {
	}

	/** A copy of the config c. */
	public GoodsCnfg(GoodsCnfg c) {
		m_GoodsID = c.m_GoodsID;
		m_szName = c.m_szName;
		m_GoodsClass = c.m_GoodsClass;
		m_SubClass = c.m_SubClass;
		m_ThirdClass = c.m_ThirdClass;
		m_Quality = c.m_Quality;
		m_ResID = c.m_ResID;
		m_UsedLevel = c.m_UsedLevel;
		m_GoodsLevel = c.m_GoodsLevel;
		price = c.price;
		m_Mortal = c.m_Mortal;
		m_bManyUse = c.m_bManyUse;
		m_selectUser = c.m_selectUser;
		m_GemPropID = c.m_GemPropID;
		m_GemValue = c.m_GemValue;
		m_SpiritOrMagic = c.m_SpiritOrMagic;
		m_ShieldOrWuXing = c.m_ShieldOrWuXing;
		m_BloodOrSwordkee = c.m_BloodOrSwordkee;
		m_AvoidOrSwordLvMax = c.m_AvoidOrSwordLvMax;
		m_SuitIDOrSwordSecretID = c.m_SuitIDOrSwordSecretID;
		m_SuitPropID1 = c.m_SuitPropID1;
		m_SuitPropValue1 = c.m_SuitPropValue1;
		m_SuitPropID2 = c.m_SuitPropID2;
		m_SuitPropValue2 = c.m_SuitPropValue2;
		info = c.info;
	}

	/**
	 * Reads in the fixed wire order given above; moving or dropping one read shifts every later
	 * field.
	 */
	public void setGoodsAttribute(InputMessage dis) throws IOException {
		m_GoodsID = dis.readShort("物品ID");
		m_szName = dis.readCharArray("物品名");
		m_GoodsClass = dis.readByte("物品类型");
		m_SubClass = dis.readByte("子类型");
		m_ThirdClass = dis.readByte("第三类型");
		m_Quality = dis.readByte("品质");
		m_ResID = dis.readShort("资源ID");
		m_UsedLevel = dis.readByte("使用等级");
		m_GoodsLevel = dis.readByte("物品等级");
		// price is an int while the fields around it are bytes; each read must match the width on
		// the wire.
		price = dis.readInt("价格");
		m_Mortal = dis.readByte("仙品");
		m_bManyUse = dis.readByte("批量使用");
		m_selectUser = dis.readByte("选择角色");
		m_GemPropID = dis.readByte("宝石属性");
		m_GemValue = dis.readInt("宝石属性值");
	}

	public void setEquipAttribute(InputMessage dis) throws IOException {
		// The equipment config begins with the full goods part, so the goods reader runs first and
		// the extra fields follow.
		setGoodsAttribute(dis);
		m_SpiritOrMagic = dis.readInt("灵力或法术");
		m_ShieldOrWuXing = dis.readInt("防御或五行");
		m_BloodOrSwordkee = dis.readInt("气血或剑气");
		m_AvoidOrSwordLvMax = dis.readInt("闪避或最高等级");
		m_SuitIDOrSwordSecretID = dis.readShort("套装或秘法");
		m_SuitPropID1 = dis.readByte("套装属性1");
		m_SuitPropValue1 = dis.readInt("套装属性值1");
		m_SuitPropID2 = dis.readByte("套装属性2");
		m_SuitPropValue2 = dis.readInt("套装属性值2");
	}

	public void setInfo(InputMessage dis) throws IOException {
		// Read last, after either attribute reader, since (4,7) and (4,8) both end with this text.
		info = dis.readCharArray("物品说明");
	}
}

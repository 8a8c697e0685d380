package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * An actor (player role) as everyone sees it, thing class 0 of (4,1).
 * Wire order: long m_uid, long m_uidMaster, String(18) m_szName, short m_ActorFacade, byte m_Level,
 * byte m_VipLevel, byte m_NenLi, int m_ActorStone, int m_ActorSword, int m_ActorHonor,
 * int m_ActorNimbus, int m_Db_level.
 */
public class SActorPublicData implements Thing {
	public long m_uid;
	/** 主角UID (the player's leading actor; its own uid for the leader) */
	public long m_uidMaster;
	public String m_szName;
	/** 外形 (DRes id) */
	public short m_ActorFacade;
	public byte m_Level;
	public byte m_VipLevel;
	/** 能力 (quality of the actor, CAPACITY colour) */
	public byte m_NenLi;
	/** 灵石 */
	public int m_ActorStone;
	/** 剑气 */
	public int m_ActorSword;
	/** 荣誉 */
	public int m_ActorHonor;
	/** 灵气 */
	public int m_ActorNimbus;
	/** 夺宝等级 */
	public int m_Db_level;

	public SActorPublicData(InputMessage dis) throws IOException {
		// Reads in the wire order given above; a change here shifts every later field.
		m_uid = dis.readLong("角色UID");
		m_uidMaster = dis.readLong("主角UID");
		// The name takes a fixed width of 18 on the wire, unlike the charArray fields elsewhere.
		m_szName = dis.readString(18, "角色名");
		m_ActorFacade = dis.readShort("外形");
		m_Level = dis.readByte("等级");
		m_VipLevel = dis.readByte("VIP等级");
		m_NenLi = dis.readByte("能力");
		m_ActorStone = dis.readInt("灵石");
		m_ActorSword = dis.readInt("剑气");
		m_ActorHonor = dis.readInt("荣誉");
		m_ActorNimbus = dis.readInt("灵气");
		m_Db_level = dis.readInt("夺宝等级");
	}

	@Override
	public void setAttribute(short propId, int value) {
		// Ids 4, 5 and 12 to 14 are not handled here: only SActorPrivateData has those fields.
		// Unknown ids fall through with no effect.
		switch (propId) {
		case 1:
			// Byte casts keep the low 8 bits, e.g. a value of 300 becomes 44.
			m_Level = (byte) value;
			break;
		case 2:
			m_VipLevel = (byte) value;
			break;
		case 3:
			m_ActorStone = value;
			break;
		case 6:
			m_ActorSword = value;
			break;
		case 7:
			m_ActorHonor = value;
			break;
		case 8:
			m_ActorNimbus = value;
			break;
		case 9:
			m_Db_level = value;
			break;
		case 10:
			m_NenLi = (byte) value;
			break;
		case 11:
			m_ActorFacade = (short) value;
			break;
		}
	}
}

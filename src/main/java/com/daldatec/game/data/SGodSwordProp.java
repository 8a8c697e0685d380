package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * Property block of a god sword (class 2). Wire order: byte m_SwordLevel, byte m_SecretLevel,
 * int m_SwordkeeValue, int m_MagicValue, int m_KillNpcNum, byte m_FuBenFloor.
 */
public class SGodSwordProp {
	public byte m_SwordLevel;
	/** 秘法等级 (0: none, 1..3) */
	public byte m_SecretLevel;
	/** 剑气值 */
	public int m_SwordkeeValue;
	public int m_MagicValue;
	public int m_KillNpcNum;
	/** 剑冢层 (1..3) */
	public byte m_FuBenFloor;

	public SGodSwordProp(InputMessage dis) throws IOException {
		// Order matches the wire: two bytes, three ints, one byte; any change misreads everything
		// after it.
		m_SwordLevel = dis.readByte("仙剑等级");
		m_SecretLevel = dis.readByte("秘法等级");
		m_SwordkeeValue = dis.readInt("剑气值");
		m_MagicValue = dis.readInt("法力值");
		m_KillNpcNum = dis.readInt("杀怪数");
		m_FuBenFloor = dis.readByte("剑冢层");
	}
}

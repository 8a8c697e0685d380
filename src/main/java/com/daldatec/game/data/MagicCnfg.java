package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * Config of one magic (法术), message (4,10).
 * Wire order: short id, charArray name, short m_IconID, byte wuxing, byte n, then n levels, each a
 * charArray info (level 1 first).
 */
public class MagicCnfg {
	public short id;
	public String name;
	public short m_IconID;
	public byte wuxing;
	public MagicLevel[] magicLv;

	public MagicCnfg(InputMessage dis) throws IOException {
		id = dis.readShort("法术ID");
		name = dis.readCharArray("法术名");
		m_IconID = dis.readShort("图标ID");
		wuxing = dis.readByte("五行");
		// The count byte is signed; a value over 127 reads negative and the array creation throws.
		magicLv = new MagicLevel[dis.readByte("等级数")];
		for (int i = 0; i < magicLv.length; i++) {
			magicLv[i] = new MagicLevel();
			// Index i holds level i+1, e.g. magicLv[0] is level 1.
			magicLv[i].info = dis.readCharArray("等级说明");
		}
	}

	public static class MagicLevel {
		public String info;
	}
}

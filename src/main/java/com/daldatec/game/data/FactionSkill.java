package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * Config of one faction skill (仙技), message (4,16); m_SynMagicGrade is the faction's grade in it.
 * Wire order: short m_SynMagicID, charArray m_SynMagicName, short m_ResID, byte m_MaxLevel, then
 * m_MaxLevel levels (fsl[g] = what grade g+1 needs), each byte m_SynLevel, int m_Contribution,
 * int m_Stone, charArray m_SynMagicDescribe.
 */
public class FactionSkill {
	public short m_SynMagicID;
	public String m_SynMagicName;
	public short m_ResID;
	public byte m_MaxLevel;
	public byte m_SynMagicGrade;
	/**
	 * Empty, not null, so loops over fsl also work on a skill made with the no-argument
	 * constructor.
	 */
	public SynMagicLevel[] fsl = new SynMagicLevel[0];

	public FactionSkill() {
	}

	public FactionSkill(InputMessage dis) throws IOException {
		m_SynMagicID = dis.readShort("仙技ID");
		m_SynMagicName = dis.readCharArray("仙技名");
		m_ResID = dis.readShort("资源ID");
		m_MaxLevel = dis.readByte("最高等级");
		// m_MaxLevel is a signed byte; a negative count makes this array creation throw
		// NegativeArraySizeException.
		fsl = new SynMagicLevel[m_MaxLevel];
		for (int i = 0; i < fsl.length; i++) {
			fsl[i] = new SynMagicLevel();
			fsl[i].m_SynLevel = dis.readByte("帮派等级");
			fsl[i].m_Contribution = dis.readInt("贡献");
			fsl[i].m_Stone = dis.readInt("灵石");
			fsl[i].m_SynMagicDescribe = dis.readCharArray("说明");
		}
	}

	public static class SynMagicLevel {
		public byte m_SynLevel;
		public int m_Contribution;
		public int m_Stone;
		public String m_SynMagicDescribe;
	}
}

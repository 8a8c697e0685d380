package com.daldatec.game.param;

/**
 * Records shared by the screens.
 */
public class Param {

	/** A cultivation request from another player. */
	public static class XiuLianAskData {
		/**
		 * Public fields with no checks; any of them may still be unset (null, 0 or false).
		 */
		public String m_m_SourceName;
		public short m_MagicID;
		public byte m_Mode;
		public boolean m_Online;
	}
}

package com.daldatec.game.data;

/**
 * A portal, thing class 4 of (4,1); MainActivity reads its fields.
 */
public class SPortalPublicData {
	public long m_uidPortal;
	public short m_PortalID;
	public int m_SceneID;
	/**
	 * Shorts, so positions stay within -32768 to 32767.
	 */
	public short m_ptX;
	public short m_ptY;
}

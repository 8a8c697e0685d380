package com.daldatec.game.data;

/**
 * A building of the player, thing class 3 of (4,0); MainActivity reads its fields.
 */
public class SBuildingPrivateData extends SBuildingPublicData {
	/**
	 * These owner fields exist only on the player's own buildings.
	 */
	public long m_uidOwner;
	public String m_szOwnerName;
	/** 代收的资源数 */
	public int m_CollectResNum;
}

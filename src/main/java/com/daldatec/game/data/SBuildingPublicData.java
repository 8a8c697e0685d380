package com.daldatec.game.data;

/**
 * A building, thing class 3 of (4,1); MainActivity reads its fields.
 */
public class SBuildingPublicData implements Thing {
	public long m_Uid;
	public byte m_BuildingType;
	public int m_SceneID;
	/** 剩余时间 */
	public int lasttime;

	/** Property 30: lasttime (see Thing). */
	@Override
	public void setAttribute(short propId, int value) {
		if (propId == 30) {
			// lasttime is replaced whole; any other id, actor or goods ones included, does nothing
			// here.
			lasttime = value;
		}
	}
}

package com.daldatec.game.data;

/**
 * A thing of the game world that GameData.getThing finds: an actor, goods or a building.
 * Message (4,5) (long uid, short propId, int value) changes one property of a thing through
 * setAttribute. Property ids:
 * <pre>
 *  actor    1 m_Level        2 m_VipLevel     3 m_ActorStone   4 m_ActorMoney   5 m_ActorTicket
 *           6 m_ActorSword   7 m_ActorHonor   8 m_ActorNimbus  9 m_Db_level    10 m_NenLi
 *          11 m_ActorFacade 12 m_ActorCredit 13 m_Recharge    14 m_roiupo
 *           (4, 5, 12, 13, 14 only on the player's own actors, SActorPrivateData)
 *  building 30 lasttime
 *  goods   20 m_Number      21 m_Star (DEquip)  22 m_SwordLevel, 23 m_SwordkeeValue (DGodSword)
 *          24 m_MagicLevel (DWeapon)  25, 26, 27 m_GemGoodsID[0..2] (DEquip)
 * </pre>
 * An id that the thing does not have is ignored.
 */
public interface Thing {

	/**
	 * value is an int for every property; byte and short fields keep only its low bits.
	 * Implementations check their own ids first, pass the rest to super, and ignore unknown ids.
	 */
	void setAttribute(short propId, int value);
}

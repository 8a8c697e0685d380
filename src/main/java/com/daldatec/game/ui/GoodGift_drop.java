package com.daldatec.game.ui;

/** An item a faction boss drops (Faction, reply 15/22). */
public class GoodGift_drop {
	/**
	 * The id of the item the boss drops, held as a short.
	 */
	public short good_id;
}

package com.daldatec.game.ui;

/** A faction-dungeon boss and its map (Faction, reply 15/36). */
public class Boss_drop {
	/**
	 * Read as a short from the reply.
	 */
	public short map_id;
	public String boss_name;
}

package com.daldatec.game.fbworld;

/**
 * A talisman-world monster taken over by a player (17,3), in its wire order.
 */
public class ReplaceData {
	/**
	 * Declaration order is the wire order, so a new field goes where the message has it.
	 */
	public long monster_uid;
	public long user_uid;
	public short user_res_id;
	public String uesr_name;
	public int time;
}

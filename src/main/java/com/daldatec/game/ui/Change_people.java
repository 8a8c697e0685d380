package com.daldatec.game.ui;

/** An opponent in my challenge list (DouFaDuobao, reply 19/12). */
public class Change_people {
	/**
	 * Filled straight from reply 19/12. No checks are made here.
	 */
	public int opponent_rank;
	public long rank_uid;
	public String rank_name;
	public byte rank_level;
	public byte rank_vip_level;
}

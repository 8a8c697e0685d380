package com.daldatec.game.ui;

/** A row of the challenge ranking (DouFaDuobao, reply 19/13). */
public class Ph_listData {
	public int level_ph;
	/**
	 * The ranked player's id, a long like the other player ids here.
	 */
	public long user_uid;
	public String user_name;
	public byte user_level;
	public byte user_vip;
	public int db_level;
	public byte user_jj;
	public String pa_name;
}

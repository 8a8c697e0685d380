package com.daldatec.game.ui;

/** A challenge record with its replay (DouFaDuobao, reply 19/22). */
public class Df_Video_Again {
	/**
	 * Filled straight from reply 19/22. No checks are made here.
	 */
	public String rank_name;
	public byte rank_level;
	/** 1: won */
	public byte flag;
	/** 1: I started the fight */
	public byte flag1;
	public byte vip_level;
	public int number_folld;
	public short m_EnemyFacade;
}

package com.daldatec.game.ui;

/** A player that can be sparred with (DouFaDuobao, reply 19/7). */
public class QcData {
	public long qc_userid;
	public String qc_username;
	public byte qc_userlevel;
	public int qc_userlayer;
	public byte qc_userch;
	/**
	 * isfinish marks the sparring with this player as done. iswin holds its result.
	 */
	public boolean isfinish;
	public boolean iswin;
	public String factionname;
	public byte vip_level;
}

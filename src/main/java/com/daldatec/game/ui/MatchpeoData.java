package com.daldatec.game.ui;

/** A duel opponent (DouFaDuobao, reply 19/11). */
public class MatchpeoData {
	public long userId;
	public String user_name;
	public short face_uid;
	/**
	 * isfinish marks the fight with this opponent as done. iswin holds its result.
	 */
	public boolean isfinish;
	public boolean iswin;
	public byte vip_level;
}

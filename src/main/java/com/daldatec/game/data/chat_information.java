/*
 * Data holder for one chat line with public fields and no logic; the two long ids start at zero
 * and the strings start as null.
 */
package com.daldatec.game.data;

/**
 * One line of the chat list.
 */
public class chat_information {
	public int style;
	public String user_infomation;
	public String user_name;
	public String user_ch;
	public String user_talk;
	public long user_id;
	public byte send_vip;
	public short fac_id;
	public String faction_name;
	public byte linkStyle;
	public short magicId;
	public byte magic_level;
	public short sgoodID;
	public long goodID;
	public short achieve_id;
	public int achieve_time;
}

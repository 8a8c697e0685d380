package com.daldatec.game.data;

/**
 * An achievement title (称号).
 */
public class chengjiu_ch {
	/**
	 * ch_id is a byte, so at most 127 positive title ids.
	 */
	public byte ch_id;
	public String ch_name;
}

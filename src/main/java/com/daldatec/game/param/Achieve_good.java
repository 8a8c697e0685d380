package com.daldatec.game.param;

/**
 * A reward goods of an achievement.
 */
public class Achieve_good {
	public short good_id;
	/**
	 * A short, so at most 32767 of one good.
	 */
	public short good_num;
}

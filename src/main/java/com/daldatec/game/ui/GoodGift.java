package com.daldatec.game.ui;

/** A reward item and its count (DouFaDuobao, reply 19/16). */
public class GoodGift {
	public short ggift_uid;
	/**
	 * The count of the item whose id is ggift_uid.
	 */
	public int unmber;
}

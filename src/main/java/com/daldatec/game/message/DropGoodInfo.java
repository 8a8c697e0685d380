package com.daldatec.game.message;

/**
 * One dropped good: goods id and count.
 */
public class DropGoodInfo {
	public short goodId;
	public int num;
}

package com.daldatec.game.robe;

/**
 * Recharge of the Robe channel; the UC build never reaches it.
 */
public class RobeMoney
{
	/**
	 * Does nothing: a caller gets no dialog and no error.
	 */
	public static void ShowRobeDialog()
	{
	}
}

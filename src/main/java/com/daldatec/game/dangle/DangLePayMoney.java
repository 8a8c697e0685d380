package com.daldatec.game.dangle;

/**
 * Recharge of the Dangle channel; the UC build never reaches it.
 */
public class DangLePayMoney
{
	/**
	 * Empty body, so a call returns at once with no dialog.
	 */
	public void payDialog()
	{
	}
}

package com.daldatec.game.rechguid;

/**
 * Recharge of the Sina channel; the UC build never reaches it.
 */
public class Recharge_sina
{
	/**
	 * Does nothing: a caller gets no dialog and no error.
	 */
	public static void Show_sinaDialog()
	{
	}
}

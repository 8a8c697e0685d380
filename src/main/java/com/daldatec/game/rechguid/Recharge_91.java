package com.daldatec.game.rechguid;

/**
 * Recharge of the 91 channel; the UC build never reaches it.
 */
public class Recharge_91
{
	/**
	 * Does nothing: a caller gets no dialog and no error.
	 */
	public void Show_91Dialog()
	{
	}
}

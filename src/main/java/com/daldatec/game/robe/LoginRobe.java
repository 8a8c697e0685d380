package com.daldatec.game.robe;

/**
 * Account of the Robe channel (its login is not in the UC build).
 */
public class LoginRobe
{
	/**
	 * Empty strings, not null, until set.
	 */
	public static String username = "";
	public static String userpass = "";
}

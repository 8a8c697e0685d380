package com.garrolin.game.testunit;

import android.util.Log;

/**
 * Debug hook of the chat box: a line that starts with "//" is a test command. It is written to
 * the log and not sent.
 */
public class ChatCmd {

	public static boolean executeCharTestCmd(String text) {
		if (!text.startsWith("//")) {
			return false;
		}
		// Logged without the leading "//"; true tells the caller not to send the line.
		Log.v("ChatCmd", text.substring(2));
		return true;
	}
}

/*
 * Sends game log lines to Android's verbose log under the tag.
 */
package com.daldatec.game.utils;

import android.util.Log;

public class GameLog {

	public static void log(String tag, String msg) {
		Log.v(tag, msg);
	}
}

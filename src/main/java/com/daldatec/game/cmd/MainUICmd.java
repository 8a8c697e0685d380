/*
 * Turns a main-UI result code into its message text through RetCodeContent; codes 1 to 4 each have
 * their own string.
 */
package com.daldatec.game.cmd;

import com.baoruan.sdk.R;
import com.daldatec.game.message.RetCodeContent;

/**
 * Result codes of the main-UI messages (type 18: dungeons, god sword).
 */
public class MainUICmd {

	public static String getEnMainUICode(byte retCode) {
		switch (retCode) {
		case 1:
			return RetCodeContent.getString(R.string.low_level_no_in);
		case 2:
			return RetCodeContent.getString(R.string.no_combat_time);
		case 3:
			return RetCodeContent.getString(R.string.backpack_full);
		case 4:
			return RetCodeContent.getString(R.string.cool_time_no);
		}
		// Any other code, zero and negatives included, falls through to this common text.
		return RetCodeContent.getString(R.string.enPacketRetCode_ErrAptitude_one);
	}
}

/*
 * Turns a combat result code into its message text through RetCodeContent, one string for each
 * known code.
 */
package com.daldatec.game.cmd;

import com.baoruan.sdk.R;
import com.daldatec.game.message.RetCodeContent;

/**
 * Result codes of the combat messages (type 14).
 */
public class CombatCmd {

	public static String getEnCombatCode(byte retCode) {
		switch (retCode) {
		case 1:
			return RetCodeContent.getString(R.string.no_exist);
		case 2:
			return RetCodeContent.getString(R.string.no_combat_time);
		case 3:
			return RetCodeContent.getString(R.string.backpack_full);
		}
		// Any code other than 1, 2 or 3, zero and negatives included, gets this common text.
		return RetCodeContent.getString(R.string.enPacketRetCode_ErrAptitude_one);
	}
}

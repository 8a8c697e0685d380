package com.daldatec.game.message;

import com.daldatec.game.ui.DialogGView;

/**
 * Team messages (type 26). mZhuiDuiWaiting is the dialog shown while waiting to follow a team.
 */
public class TeamMessage extends GMessage {

	public static DialogGView mZhuiDuiWaiting;

	/**
	 * May be called with no dialog shown. Nulling the field keeps a second call from cancelling
	 * the dialog again.
	 */
	public static void CloseZhuiDuiWaiting() {
		if (mZhuiDuiWaiting != null) {
			mZhuiDuiWaiting.cancel();
			mZhuiDuiWaiting = null;
		}
	}
}

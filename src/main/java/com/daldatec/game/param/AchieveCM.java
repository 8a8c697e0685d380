package com.daldatec.game.param;

import com.daldatec.game.activity.MainActivity;

/**
 * Achievement requests (type 21): open the list (21,0), change the title (21,2), compare with a
 * player (21,3). The replies are read by Achieve.
 */
public class AchieveCM {

	/**
	 * These methods only send; nothing here waits for the reply.
	 */
	public void enChengJiuCmd_CS_OpenTask() {
		MainActivity.gServer.send(21, 0);
	}

	public void enChengJiuCmd_ChangeTitle(byte titleId) {
		MainActivity.gServer.send(21, 2, titleId);
	}

	public void enChengJiuCmd_Get_UserChengJiu(long userId) {
		MainActivity.gServer.send(21, 3, userId);
	}
}

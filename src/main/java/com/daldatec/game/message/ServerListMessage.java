package com.daldatec.game.message;

import java.io.IOException;

/**
 * Game-frame messages (type 3). Event 0 "进入游戏服": boolean bEnterGameOK.
 */
public class ServerListMessage extends GMessage {

	public boolean bEnterGameOK;

	protected void read() throws IOException {
		// Other events leave bEnterGameOK at its last event-0 value.
		if (getEvent() == 0) {
			bEnterGameOK = message.readBoolean("可以进入游戏");
		}
	}
}

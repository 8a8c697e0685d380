package com.daldatec.game.net;

import java.io.IOException;

/**
 * Gets every message of one message type (ServerConnect.registerSystemMsg) and switches on
 * getEventType().
 */
public interface MessageListener {

	/**
	 * dis is this listener's own reader, so reading from it does not move any other consumer's
	 * position.
	 */
	public void serverMsgNotify(InputMessage dis) throws IOException;
}

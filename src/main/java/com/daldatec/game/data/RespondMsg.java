package com.daldatec.game.data;

import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * Handler of one message (type,event), registered with ServerConnect.registerMsg.
 */
public interface RespondMsg {

	/**
	 * An IOException from reading dis propagates to the caller.
	 */
	public void respondMsg(InputMessage dis) throws IOException;
}

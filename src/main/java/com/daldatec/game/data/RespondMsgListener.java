package com.daldatec.game.data;

import com.daldatec.game.message.GMessage;

import java.io.IOException;

/**
 * Handler of one message (type,event) that gets the GMessage built by GMessageManager.
 */
public interface RespondMsgListener {

	/**
	 * Gets a built GMessage instead of the raw stream that RespondMsg reads.
	 */
	public void respondMsg(GMessage msg) throws IOException;
}

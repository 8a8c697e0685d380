package com.daldatec.game.message;

import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * A server message as an object, built by GMessageManager for the types that have a subclass.
 * message reads the payload from its start; subclasses that pre-parse read it in read().
 */
public class GMessage {

	private byte type;
	private byte event;
	public InputMessage message;

	public byte getType() {
		return type;
	}

	public byte getEvent() {
		return event;
	}

	/**
	 * Type and event are set before read(), since subclasses switch on getEvent(). After read(),
	 * message stands past the pre-parsed fields.
	 */
	void set(InputMessage dis) throws IOException {
		type = dis.getMsgType();
		event = dis.getEventType();
		message = dis;
		read();
	}

	/** Reads the fields that this kind of message pre-parses (none here). */
	protected void read() throws IOException {
	}
}

package com.daldatec.game.data;

/**
 * State of one game server, from the login server's (1,5) reply.
 */
public class SServerStateInfo {
	/**
	 * ServerID is a byte, so ids above 127 read as negative.
	 */
	public byte ServerID;
	public byte State;
}

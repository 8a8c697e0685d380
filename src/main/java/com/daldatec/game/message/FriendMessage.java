package com.daldatec.game.message;

/**
 * Friend messages (type 10); the receiver reads message itself.
 */
public class FriendMessage extends GMessage {
}

package com.daldatec.game.message;

/**
 * Syndicate messages (type 15); the receiver reads message itself.
 */
public class FactionMessage extends GMessage {
}

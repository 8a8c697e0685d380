package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * A monster (NPC), thing class 1 of (4,1).
 * Wire order: long m_uid.
 */
public class SMonsterPublicData {
	public long m_uid;

	public SMonsterPublicData(InputMessage dis) throws IOException {
		// Consumes only the uid, leaving the stream just after it.
		m_uid = dis.readLong("怪物UID");
	}
}

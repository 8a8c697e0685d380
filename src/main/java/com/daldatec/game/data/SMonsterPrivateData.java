package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * A monster, thing class 1 of (4,0). Wire order: as SMonsterPublicData.
 */
public class SMonsterPrivateData extends SMonsterPublicData {

	public SMonsterPrivateData(InputMessage dis) throws IOException {
		// Reads nothing beyond the public part, so both parse alike.
		super(dis);
	}
}

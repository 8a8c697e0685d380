package com.daldatec.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start job: from the title screen through the UC login and the server list into the game world. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartTest {
	@Test
	public void reachesTheGameWorldWithThePlayersName() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			d.waitFor("the player's name on the HUD", () -> d.screenText().contains("[" + d.server.world.actorName + "]"));
		} finally {
			d.stop();
		}
	}
}

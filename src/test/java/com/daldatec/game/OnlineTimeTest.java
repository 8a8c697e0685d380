package com.daldatec.game;

import static org.junit.Assert.assertTrue;

import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The online time told on entry (18,9): a checked player past three hours is offered to exit, and exits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class OnlineTimeTest {
	@Test
	public void threeHoursOnlineOffersExit() throws Exception {
		Driver d = new Driver();
		try {
			// 6 * 1800 = 10800 seconds, which is exactly the three hours in the test name.
			d.server.world.onlineSeconds = 6 * 1800;
			d.enterWorld();
			String tip = d.activity.getString(R.string.close);
			d.waitFor("exit offered", () -> d.screenText().contains("[" + tip + "]"));
			d.tap(R.id.button1);
			// The exit button finishes the activity.
			assertTrue(d.activity.isFinishing());
		} finally {
			d.stop();
		}
	}
}

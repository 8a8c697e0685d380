package com.daldatec.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -B -q test -Pplay): the program's own flow from Logo to the game world, tapping only
 * what a player taps; each screen is printed and saved under target/screens/. With -Dplay.open=NAME it then
 * taps the game world's button for that screen (its text or its tag).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	@Test
	public void play() throws Exception {
		Driver d = new Driver();
		// Prints and saves each screen as the flow reaches it.
		d.printing = true;
		try {
			d.enterWorld();
			String open = System.getProperty("play.open");
			// Without play.open, or with an empty value, no game-world button is tapped.
			if (open != null && !open.isEmpty()) {
				d.tapHud(open);
				// Gives the opened screen time to lay out before it is saved as 5-NAME.
				d.idle(1000);
				d.show("5-" + open);
			}
		} finally {
			d.stop();
		}
	}
}

/*
 * At level 20, opens the Sword panel from the HUD, enters floor 1 of the mound and expects a
 * battle map, the server's scene MOUND and one sword entry. It then fights Monster 1, waits for
 * the victory text and leaves, expecting the server's scene back on CITY.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;

import com.daldatec.game.ui.BattleMap;
import com.daldatec.game.ui.GameScreen;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Maps;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class GodSwordMoundTest {
	/** The player's god sword enters floor 1 of its mound: a battle map there, a fight won, and back to the city. */
	@Test
	public void entersTheMoundFightsAndLeaves() throws Exception {
		Driver d = new Driver();
		try {
			// Set before entering, so the client loads level 20.
			d.server.world.level = 20;
			d.enterWorld();
			d.tapHud("Sword");
			WorldTest.tap(d, d.activity.getString(R.string.juxian_floor));
			d.tap(R.id.button1);
			d.waitForScreen(BattleMap.class);
			assertEquals(Maps.MOUND, d.server.world.sceneId);
			assertEquals(1, d.server.world.maps.swordEntries);
			// WorldTest.tap taps the shown view with this text.
			WorldTest.tap(d, "Monster 1");
			d.waitFor("the fight's result", () -> d.screenText().contains("Victory! +50 exp"));
			WorldTest.tap(d, d.activity.getString(R.string.screens_leave));
			d.waitForScreen(GameScreen.class);
			assertEquals(Maps.CITY, d.server.world.sceneId);
		} finally {
			d.stop();
		}
	}
}

/*
 * Runs a faction's challenge at level 20: FactionWarTest.create makes the faction, openChallenge
 * opens the challenge from the panel, and enter starts a battle and returns to the faction through
 * the HUD. The calls alternate because each enter leaves the challenge screen. The server's
 * Factions fields confirm the sweep's contribution, the reset and the number of entries.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daldatec.game.ui.BattleMap;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.ui.faction.Faction;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Factions;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class FactionChallengeTest {
	/** At level 20 a new faction's challenge is entered (a battle), swept for contribution, entered again and reset. */
	@Test
	public void challengeEnterSweepReset() throws Exception {
		Driver d = new Driver();
		try {
			// Set before create, because create enters the world and the client loads the level
			// then.
			d.server.world.level = 20;
			FactionWarTest.create(d);
			Factions f = d.server.world.factions;
			openChallenge(d);
			enter(d);
			openChallenge(d);
			d.tap(R.id.manager_btn_exit);
			d.tap(R.id.reduce_2);
			d.waitFor("the sweep's contribution", () -> f.mine.members.get(0).contribution == 10);
			d.tap(R.id.add_2);
			enter(d);
			openChallenge(d);
			d.tap(R.id.jinru);
			d.waitFor("reset", () -> f.dungeonLevel == 0);
			// Counts the two enter calls above.
			assertEquals(2, f.entered);
		} finally {
			d.stop();
		}
	}

	private static void enter(Driver d) {
		// The apply button must already be enabled; tap itself would also click a disabled view.
		assertTrue(d.view(R.id.manager_btn_apply).isEnabled());
		d.tap(R.id.manager_btn_apply);
		d.waitForScreen(BattleMap.class);
		d.tapHud("Faction");
	}

	/** From the faction panel, its challenge shortcut. */
	private static void openChallenge(Driver d) {
		d.waitFor("faction panel", () -> d.view(R.id.tip_gonggao));
		d.tap(R.id.info);
		d.waitForUI(Faction.class);
		// The challenge data is taken as loaded once the scene lock is released.
		d.waitFor("challenge data", () -> !SceneManager.getInstance().isSceneLock());
	}
}

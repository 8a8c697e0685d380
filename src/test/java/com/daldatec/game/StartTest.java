package com.daldatec.game;

import com.daldatec.game.res.UpdateRes;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.ui.Start;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.HttpStandIn;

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

	/** The resource files can't be fetched: the title screen is unlocked, and enter tries again. */
	@Test
	public void aFailedResourceUpdateCanBeTriedAgain() throws Exception {
		Driver d = new Driver();
		File www = HttpStandIn.www;
		try {
			HttpStandIn.www = new File("missing");
			// Cleared so the wait below sees the URL set by this launch.
			UpdateRes.mResURL = null;
			d.launch().waitForUI(Start.class);
			d.waitFor("the resource URL", () -> UpdateRes.mResURL);
			d.waitFor("the title screen unlocked", () -> !SceneManager.getInstance().isSceneLock());
			// Restored before enter is tapped, so the retry finds the files.
			HttpStandIn.www = www;
			d.tap(R.id.button4);
			d.waitFor("resources updated", () -> d.activity.gData.getUpdateResOk());
		} finally {
			// Restored again here because www is static and shared with the other tests.
			HttpStandIn.www = www;
			d.stop();
		}
	}
}

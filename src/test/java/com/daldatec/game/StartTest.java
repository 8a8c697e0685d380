package com.daldatec.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import com.daldatec.game.res.UpdateRes;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.ui.Start;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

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
			UpdateRes.mResURL = null;
			d.launch().waitForUI(Start.class);
			d.waitFor("the resource URL", () -> UpdateRes.mResURL);
			d.waitFor("the title screen unlocked", () -> !SceneManager.getInstance().isSceneLock());
			HttpStandIn.www = www;
			d.tap(R.id.button4);
			d.waitFor("resources updated", () -> d.activity.gData.getUpdateResOk());
		} finally {
			HttpStandIn.www = www;
			d.stop();
		}
	}

	/** A forced update of an apk of size bytes: the title screen asks, and the player confirms. */
	private static File confirmForcedUpdate(Driver d, int size) throws Exception {
		File apk = File.createTempFile("update", ".apk");
		apk.deleteOnExit();
		Files.write(apk.toPath(), new byte[size]);
		d.server.world.version = d.server.world.minVersion = 2;
		d.server.world.updateApk = apk;
		d.launch().waitForUI(Start.class);
		d.waitFor("the update prompt", () -> d.screenText().contains(d.activity.getString(R.string.hase_progress_2)));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return apk;
	}

	/** Cancel on the download's progress stops the download. */
	@Test
	public void cancellingTheUpdateStopsItsDownload() throws Exception {
		Driver d = new Driver();
		try {
			File apk = confirmForcedUpdate(d, 8 << 20);
			// the cancel goes in right after the progress shows, ahead of the download's progress messages
			while (!(ShadowDialog.getLatestDialog() instanceof ProgressDialog)) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			d.idle(3000);
			assertTrue(new File(Environment.getExternalStorageDirectory(), "update.apk").length() < apk.length());
		} finally {
			d.stop();
		}
	}

	/** The apk can't be stored (a folder stands where it goes): the player is told so and not left waiting. */
	@Test
	public void aFailedUpdateDownloadIsReported() throws Exception {
		Driver d = new Driver();
		File stored = new File(Environment.getExternalStorageDirectory(), "update.apk");
		try {
			stored.mkdirs();
			confirmForcedUpdate(d, 1024);
			d.waitFor("the failure", () -> d.screenText().contains(d.activity.getString(R.string.network_error)));
		} finally {
			stored.delete();
			d.stop();
		}
	}
}

package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.daldatec.game.ui.Options;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings from the in-game menu: saved ones survive a restart; a refused Save reverts the radio. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SettingsTest {
	@Test
	public void mutedMusicSurvivesARestart() throws Exception {
		Driver d = new Driver();
		try {
			openOptions(d.enterWorld());
			((CheckBox) d.view(R.id.jiaobu)).setChecked(true);
			((SeekBar) d.view(R.id.xiongbu)).setProgress(20);
			d.tap(R.id.btn_name_2);
			d.waitFor("saved", () -> !d.activity.gSceneMan.isSceneLock());
			d.activity.finish();
			openOptions(d.enterWorld());
			assertTrue(((CheckBox) d.view(R.id.jiaobu)).isChecked());
			assertEquals(20, ((SeekBar) d.view(R.id.xiongbu)).getProgress());
		} finally {
			d.stop();
		}
	}

	@Test
	public void aRefusedSaveRevertsTheRadio() throws Exception {
		Driver d = new Driver();
		try {
			d.server.world.autoTakeLevel = 99;
			openOptions(d.enterWorld());
			((RadioButton) d.view(R.id.toubu)).setChecked(true);
			d.tap(R.id.btn_name_2);
			d.waitFor("radio reverted", () -> ((RadioButton) d.view(R.id.scrollView2)).isChecked());
			assertFalse(d.activity.gData.isAutoTakeLS);
			assertFalse(d.server.world.autoTake);
		} finally {
			d.stop();
		}
	}

	private static void openOptions(Driver d) {
		d.tapHud("Menu");
		d.tap(R.id.button1);
		d.waitForUI(Options.class);
	}
}

/*
 * Drives the options screen reached from the in-game Menu and checks which settings survive a
 * restart. saveAndRestart taps Save, waits for the scene lock to clear, finishes the activity and
 * enters the world again, then reopens the options. assertMusic reads the sound manager's private
 * player field by reflection and compares that player's left volume. The second test sets the
 * world's autoTakeLevel to 99 and relies on that to get the save refused.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.daldatec.game.ui.Options;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Settings from the in-game menu: saved ones survive a restart and the title music starts at the saved volume,
 * 0 when muted; a refused Save reverts the radio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SettingsTest {
	@Test
	public void musicSettingsSurviveARestart() throws Exception {
		Driver d = new Driver();
		try {
			openOptions(d.enterWorld());
			((CheckBox) d.view(R.id.jiaobu)).setChecked(true);
			((SeekBar) d.view(R.id.xiongbu)).setProgress(20);
			saveAndRestart(d);
			assertTrue(((CheckBox) d.view(R.id.jiaobu)).isChecked());
			assertEquals(20, ((SeekBar) d.view(R.id.xiongbu)).getProgress());
			// While muted (jiaobu checked) the music plays at volume 0, even though the slider
			// holds 20.
			assertMusic(d, 0f);
			((CheckBox) d.view(R.id.jiaobu)).setChecked(false);
			((SeekBar) d.view(R.id.xiongbu)).setProgress(30);
			saveAndRestart(d);
			assertEquals(30, ((SeekBar) d.view(R.id.xiongbu)).getProgress());
			// Unmuted, a slider value of 30 gives a volume of 0.3, so the volume is the slider
			// value divided by 100.
			assertMusic(d, 0.3f);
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
			// After the refusal the scrollView2 radio is checked again, and neither the client's
			// isAutoTakeLS nor the world's autoTake is set.
			d.waitFor("radio reverted", () -> ((RadioButton) d.view(R.id.scrollView2)).isChecked());
			assertFalse(d.activity.gData.isAutoTakeLS);
			assertFalse(d.server.world.autoTake);
		} finally {
			d.stop();
		}
	}

	private static void saveAndRestart(Driver d) throws Exception {
		d.tap(R.id.btn_name_2);
		// The wait makes sure the save's answer has been handled before finish() ends the
		// activity.
		d.waitFor("saved", () -> !d.activity.gSceneMan.isSceneLock());
		d.activity.finish();
		openOptions(d.enterWorld());
	}

	private static void assertMusic(Driver d, float volume) {
		MediaPlayer player = ReflectionHelpers.getField(d.activity.mSoundMan, "player");
		assertTrue(player.isPlaying());
		assertEquals(volume, shadowOf(player).getLeftVolume(), 0.001f);
	}

	private static void openOptions(Driver d) {
		d.tapHud("Menu");
		d.tap(R.id.button1);
		d.waitForUI(Options.class);
	}
}

/*
 * Tests solo cultivation through startSolo, which opens Train, puts the first role in the first
 * seat and presses Start. After the seat click, the xianshi text must contain the name of
 * GameData's first actor, which proves the seat took that role. text() returns an empty string
 * when the view is absent, so the waits can poll it before the screen exists.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.ui.Train;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class TrainTest {

	/** Opens cultivation, puts the first role of the list into the first seat and taps Start. */
	static void startSolo(Driver d) {
		d.tapHud("Train");
		d.waitForUI(Train.class);
		ListView roles = (ListView) d.view(R.id.weapon_left_list);
		d.waitFor("roles", () -> roles.getChildCount() > 0);
		roles.getChildAt(0).findViewById(R.id.button1).performClick();
		d.idle(200);
		assertTrue(text(d, R.id.xianshi).contains(d.activity.gData.getActorList().get(0).m_szName));
		d.tap(R.id.button_start);
	}

	static String text(Driver d, int id) {
		View v = d.view(id);
		return v == null ? "" : ((TextView) v).getText().toString();
	}

	@Test
	public void soloCultivationCountsDown() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			startSolo(d);
			// Polls until the mm countdown starts with 7:59 and keeps that text; 1.5 s later the
			// text must differ, which proves the countdown ticks.
			String left = d.waitFor("countdown", () -> text(d, R.id.mm).startsWith("7:59:") ? text(d, R.id.mm) : null);
			d.idle(1500);
			assertNotEquals(left, text(d, R.id.mm));
			// The world starts from 1000 stones and the start costs 886, which leaves 114, and the
			// HUD shows that as [114].
			assertEquals(1000 - 886, d.server.world.stone);
			d.waitFor("stones shown", () -> d.screenText().contains("[114]"));
		} finally {
			d.stop();
		}
	}

	@Test
	public void tooFewStones() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			d.server.world.stone = 100;
			startSolo(d);
			String prompt = RetCodeContent.getRetCodeXiuLian((byte) 2);
			d.waitFor("prompt", () -> d.screenText().contains(prompt));
			// With 100 stones, the refusal shows the text for code 2, no countdown appears and the
			// world records no solo end.
			assertEquals("", text(d, R.id.mm));
			assertEquals(0, d.server.world.training.soloEnd);
		} finally {
			d.stop();
		}
	}
}

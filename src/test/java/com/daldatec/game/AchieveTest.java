/*
 * Robolectric UI tests of the achievements screen on a landscape 960x540 layout: each test starts
 * a Driver, moves through the game by taps, waits on visible text, then checks the server world's
 * state, and stops the Driver in finally so a failure does not leave it running.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daldatec.game.ui.Achieve;
import com.daldatec.game.ui.Chat;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Social;

/** The achievements job: the title the player picks is the stand-in's and the header's; comparing with another player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class AchieveTest {
	@Test
	public void changedTitleShowsInHeader() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			d.tapHud("Menu");
			d.tap(R.id.button2);
			d.waitForUI(Achieve.class);
			// Waits for the count 2/3 so the achievement list is loaded before a title is picked.
			d.waitFor("achievements", () -> "2/3".contentEquals(text(d, R.id.rank_list)));
			d.tap(R.id.teext_6);
			// The title row is found by its exact text, leading space included; after confirming,
			// the world's title must be 1.
			d.waitFor("title Novice", () -> find(d.view(R.id.picture_squau_web), " Novice")).performClick();
			d.tap(R.id.manager_btn_tongyi);
			d.waitFor("header", () -> "Novice".contentEquals(text(d, R.id.chenghao_name)));
			assertEquals(1, d.server.world.social.title);
		} finally {
			d.stop();
		}
	}

	@Test
	public void compareWithPlayerWithoutAchievements() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			d.tapHud("Chat");
			d.waitForUI(Chat.class);
			Social social = d.server.world.social;
			Social.Player p = social.players.get(1);
			// This player has done no achievements, so the comparison below must read 0/3.
			assertEquals(0, p.done.size());
			social.worldTalk(p.uid, p.name, "", "Hello");
			d.waitFor("his row", () -> d.screenText().contains("[Hello]"));
			ListView rows = (ListView) d.view(R.id.listView1);
			int last = rows.getAdapter().getCount() - 1;
			// Clicks the newest chat row, the talk just sent, to open that player's options.
			rows.performItemClick(null, last, last);
			d.tap(R.id.but_fy);
			d.tap(R.id.flags);
			d.waitForUI(Achieve.class);
			d.waitFor("comparison", () -> "0/3".contentEquals(text(d, R.id.weapon_name)));
			assertEquals(p.name, text(d, R.id.weapon_world).toString());
			assertEquals(2, ((ListView) d.view(R.id.fb_dj)).getAdapter().getCount());
		} finally {
			d.stop();
		}
	}

	private static CharSequence text(Driver d, int id) {
		View v = d.view(id);
		// A missing view reads as empty, so wait conditions stay false until it appears.
		return v == null ? "" : ((TextView) v).getText();
	}

	/**
	 * Depth-first search for the first TextView whose text equals text exactly; null if none.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}

/*
 * Tests the duel screen opened from the HUD's DouFaDuobao button, reading and tapping views by id
 * or by their shown text and checking the server's Duels state. text reads a TextView by id and
 * gives "" when none is shown. find walks the shown view tree depth first, looking for an exact
 * text match. tapText waits for such a view and clicks it. Every test stops its Driver in finally.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldatec.game.message.RetCodeContent;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Duels;

/** The duel screen (DouFaDuobao) from the HUD's duel button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DuelTest {
	@Test
	public void aWonDuelShowsTheWinTheHonourAndOneFightLess() throws Exception {
		Driver d = new Driver();
		try {
			Duels duels = d.server.world.duels;
			d.enterWorld();
			d.tapHud("DouFaDuobao");
			tapText(d, "Duel");
			// The second slot must show the name of the server's first rival before that slot is
			// tapped.
			d.waitFor("the first opponent", () -> text(d, R.id.people_name_2).equals(duels.players.get(0).name));
			d.tap(R.id.people_2);
			d.waitFor("the win flag", () -> d.view(R.id.flag_2));
			// The honour label reads honourWin/honourMax, as in "5/20" for 5 and 20.
			assertEquals(duels.honourWin + "/" + duels.honourMax, text(d, R.id.list_boss));
			tapText(d, "Ranking");
			// After one duel, the Ranking tab shows one fight fewer out of ten: 9/10.
			d.waitFor("the fights left", () -> text(d, R.id.edit_text).equals("9/10"));
		} finally {
			d.stop();
		}
	}

	@Test
	public void buyingFightsWithoutMoneyBuysNone() throws Exception {
		Driver d = new Driver();
		try {
			Duels duels = d.server.world.duels;
			// Money is set one short of fightPrice before entering, so the client loads a balance
			// that cannot pay for a fight.
			d.server.world.money = duels.fightPrice - 1;
			d.enterWorld();
			d.tapHud("DouFaDuobao");
			tapText(d, "Ranking");
			d.waitFor("the fights left", () -> text(d, R.id.edit_text).equals("10/10"));
			d.tap(R.id.list_read);
			d.tap(R.id.button2);
			// screenText wraps each text in brackets, so the message for NO_MONEY must stand as a
			// whole text of its own.
			d.waitFor("the refusal", () -> d.screenText().contains("[" + RetCodeContent.getRetCodedoufa((byte) Duels.NO_MONEY) + "]"));
			assertEquals("10/10", text(d, R.id.edit_text));
			// The label, the server's fight count and the money all stay as they were.
			assertEquals(10, duels.fightsLeft);
			assertEquals(duels.fightPrice - 1, d.server.world.money);
		} finally {
			d.stop();
		}
	}

	@Test
	public void sparringByNameMarksTheRow() throws Exception {
		Driver d = new Driver();
		try {
			Duels.Rival rival = d.server.world.duels.players.get(0);
			d.enterWorld();
			d.tapHud("DouFaDuobao");
			d.waitFor("the sparring list", () -> find(d.view(R.id.userlevel), rival.name));
			((EditText) d.view(R.id.edit_text)).setText(rival.name);
			d.tap(R.id.start);
			// The sparred row is the parent of the view showing the rival's name; its btn_chest
			// image must have been created from roll_bg.
			d.waitFor("the row sparred", () -> shadowOf(((ImageView) ((View) find(d.view(R.id.userlevel), rival.name).getParent())
					.findViewById(R.id.btn_chest)).getDrawable()).getCreatedFromResId() == R.drawable.roll_bg);
			assertTrue(rival.sparred);
		} finally {
			d.stop();
		}
	}

	private static String text(Driver d, int id) {
		View v = d.view(id);
		// Returns "" rather than null when the view is not shown, so the equals checks inside
		// waitFor keep polling instead of throwing.
		return v == null ? "" : ((TextView) v).getText().toString();
	}

	/** Taps the shown view whose text is s (a tab). */
	private static void tapText(Driver d, String s) {
		d.waitFor("a view reading " + s, () -> find(d.activity.getWindow().getDecorView(), s)).performClick();
		d.idle(300);
	}

	private static View find(View v, String s) {
		if (!v.isShown()) {
			return null;
		}
		if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) {
			return v;
		}
		// The loop condition also tests for ViewGroup, so leaf views run no iterations.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), s);
			if (f != null) {
				return f;
			}
		}
		return null;
	}
}

package com.daldatec.game;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldatec.game.ui.faction.FactionCreate;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Faction creation tests at 960x540 landscape mdpi.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class FactionTest {
	/** Without a faction the HUD's Faction button opens the list; a faction made there shows its panel. */
	@Test
	public void createFaction() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			assertEquals("Jade", create(d, "Jade"));
			assertEquals("Jade", d.server.world.factions.mine.name);
		} finally {
			d.stop();
		}
	}

	/** The name field keeps 16 characters of a longer name; the faction gets those. */
	@Test
	public void nameTooLong() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			// 20 characters typed, the first 16 kept: ABCDEFGHIJKLMNOP.
			assertEquals("ABCDEFGHIJKLMNOP", create(d, "ABCDEFGHIJKLMNOPQRST"));
		} finally {
			d.stop();
		}
	}

	/** Opens the faction list from the HUD, creates a faction by that name, returns the name on the panel. */
	private static String create(Driver d, String name) throws Exception {
		d.tapHud("Faction");
		d.waitForUI(FactionCreate.class);
		// Searched from the current UI, with no check that the view is shown.
		d.waitFor("create button", () -> text(d.ui(), "Create faction")).performClick();
		d.idle(200);
		((TextView) d.waitFor("name field", () -> d.view(R.id.faction_header))).setText(name);
		d.tap(R.id.goods_leibiao);
		TextView shown = (TextView) d.waitFor("faction panel", () -> d.view(R.id.tip_gonggao));
		// tip_gonggao shows the new faction's name.
		return shown.getText().toString();
	}

	private static View text(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = text(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}
}

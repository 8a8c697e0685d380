/*
 * Covers moving through the world by tapping views found by their text. tap() waits for a shown
 * TextView with matching text, clicks it and idles 300 ms so the result can settle. The tests
 * reach the battlefield through a portal and fight there. They also check that a connection the
 * server dropped is opened again, and that the sword mound refuses once its entries are used up.
 * find() skips hidden subtrees and visits children last to first.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldatec.game.ui.BattleMap;
import com.daldatec.game.ui.GameScreen;
import com.daldatec.game.ui.SceneManager;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Maps;

/** The world: a portal to a battle map, a fight there and back; the god sword mound refusing an entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldTest {
	@Test
	public void portalToBattleMapFightAndBack() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			tap(d, "Portal " + Maps.FIELD);
			d.waitForScreen(BattleMap.class);
			// Waiting for Monster 3 ensures the battlefield's monsters are all shown before
			// Monster 1 is attacked.
			d.waitFor("the battlefield's monsters", () -> find(d.activity.getWindow().getDecorView(), "Monster 3"));
			d.show("maps-battlefield");
			tap(d, "Monster 1");
			d.waitFor("the fight's result", () -> d.screenText().contains("Victory! +50 exp"));
			// After the win, the beaten monster is gone from the world's list (two remain) and its
			// view is gone from the screen.
			assertEquals(2, d.server.world.maps.monsters.get(Maps.FIELD).size());
			assertFalse(SceneManager.getInstance().isSceneLock());
			assertTrue(find(d.activity.getWindow().getDecorView(), "Monster 1") == null);
			d.show("maps-fight-won");
			tap(d, d.activity.getString(R.string.screens_leave));
			d.waitForScreen(GameScreen.class);
			assertEquals(Maps.CITY, d.server.world.sceneId);
		} finally {
			d.stop();
		}
	}

	/** The game server drops the connection: the next request opens a new one. */
	@Test
	public void aDroppedConnectionIsOpenedAgain() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			// reset drops the game connection; the idle gives the client time to see the drop
			// before the portal tap has to open a new one.
			d.server.reset();
			d.idle(300);
			tap(d, "Portal " + Maps.FIELD);
			d.waitForScreen(BattleMap.class);
		} finally {
			d.stop();
		}
	}

	@Test
	public void godSwordMoundRefusesWhenTheEntriesAreUsedUpAndOffersTheFirstRecharge() throws Exception {
		Driver d = new Driver();
		try {
			d.server.world.level = 20;
			d.enterWorld();
			d.tapHud("Sword");
			tap(d, d.activity.getString(R.string.juxian_floor));
			d.show("maps-sword-mound");
			// The entries are used up only after the mound screen is open, so the refusal must
			// come from the entry tap, not from opening the screen.
			d.server.world.maps.swordEntries = 3;
			d.tap(R.id.button1);
			d.waitFor("the refusal", () -> d.screenText().contains(d.activity.getString(R.string.no_combat_time)));
			d.waitFor("the first-recharge offer", () -> d.view(R.id.game_g_soul));
			d.show("maps-sword-refused");
			assertFalse(SceneManager.getInstance().getCurScreen() instanceof BattleMap);
		} finally {
			d.stop();
		}
	}

	/** Taps the shown view whose text is text. */
	static void tap(Driver d, String text) {
		d.waitFor(text, () -> find(d.activity.getWindow().getDecorView(), text)).performClick();
		d.idle(300);
	}

	static View find(View v, String text) {
		if (!v.isShown()) {
			return null;
		}
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			// Children are visited from last to first; a later child is drawn over the earlier
			// ones, so the topmost matching view is found first.
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}

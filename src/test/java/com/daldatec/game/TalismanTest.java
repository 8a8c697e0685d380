/*
 * Opens the talisman world map through enter(), by the same taps as the occupation test, and
 * checks the map against the world's monster lists. The first test looks up every monster uid of
 * Maps.TW by its view tag and waits for a RolesAdd view under the map. It then expects monster 2
 * hidden and two entries left. The second test clicks a busy monster and then leaves the queue
 * that opens.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.daldatec.game.fbworld.FbWorldMap;
import com.daldatec.game.fbworld.RolesAdd;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Maps;

/** The talisman world: entered from the talisman panel its map shows its monsters; a busy monster queues, and the queue can be left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TalismanTest {
	@Test
	public void entersTheWorldAndSeesItsMonsters() throws Exception {
		Driver d = new Driver();
		try {
			FbWorldMap map = enter(d);
			d.show("maps-talisman-world");
			for (long uid : d.server.world.maps.monsters.get(Maps.TW)) {
				assertNotNull(map.findViewWithTag(uid));
			}
			d.waitFor("the rival on his monster", () -> find(map, RolesAdd.class));
			// Tag TW*10000+2 is monster 2; its view must be hidden, since the rival sits on it.
			assertEquals(View.INVISIBLE, map.findViewWithTag(Maps.TW * 10000L + 2).getVisibility());
			assertEquals(2, d.server.world.maps.twEntries);
		} finally {
			d.stop();
		}
	}

	@Test
	public void aBusyMonsterQueuesAndTheQueueCanBeLeft() throws Exception {
		Driver d = new Driver();
		try {
			FbWorldMap map = enter(d);
			map.findViewWithTag(d.server.world.maps.busy.get(0)).performClick();
			d.waitFor("the queue", () -> d.view(R.id.include2));
			d.show("maps-talisman-queue");
			// B_close holds the number the queue shows, which is expected to be "1" here.
			assertEquals("1", ((android.widget.TextView) d.view(R.id.B_close)).getText().toString());
			d.tap(R.id.include2);
			d.waitFor("the queue closed", () -> d.view(R.id.include2) == null);
			assertEquals(0, d.server.world.maps.waiting);
		} finally {
			d.stop();
		}
	}

	private static FbWorldMap enter(Driver d) throws Exception {
		d.enterWorld();
		d.tapHud("Weapon2");
		WorldTest.tap(d, d.activity.getString(R.string.foot));
		d.tap(R.id.vip_in_arrow);
		return d.waitForScreen(FbWorldMap.class);
	}

	/**
	 * Depth-first search that counts v itself and then its children in order; it returns the first
	 * view of type c, or null when there is none.
	 */
	private static <T> T find(View v, Class<T> c) {
		if (c.isInstance(v)) {
			return c.cast(v);
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				T f = find(((android.view.ViewGroup) v).getChildAt(i), c);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}

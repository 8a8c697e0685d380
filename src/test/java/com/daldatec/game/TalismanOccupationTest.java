/*
 * Enters the talisman world through the Weapon2 panel, then takes two monsters in turn by clicking
 * their map views, which are tagged with long uids. Each taken monster's view must turn invisible.
 * Taking the second must make the first visible again. At the end, the world's occupied map must
 * hold the player's actor uid for the second monster.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.daldatec.game.fbworld.FbWorldMap;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Maps;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class TalismanOccupationTest {
	/** The player takes a monster of the talisman world, then another: the first is let go (17,6) and shows again. */
	@Test
	public void takingASecondMonsterReleasesTheFirst() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			d.tapHud("Weapon2");
			WorldTest.tap(d, d.activity.getString(R.string.foot));
			d.tap(R.id.vip_in_arrow);
			FbWorldMap map = d.waitForScreen(FbWorldMap.class);
			d.waitFor("the entries left (17,7)", () -> d.screenText().contains("entries left 2"));
			// Uids are formed as Maps.TW * 10000 + index, so these tags are monsters 3 and 4 of
			// that world.
			View first = map.findViewWithTag(Maps.TW * 10000L + 3), second = map.findViewWithTag(Maps.TW * 10000L + 4);
			first.performClick();
			d.waitFor("first taken", () -> first.getVisibility() == View.INVISIBLE);
			second.performClick();
			d.waitFor("second taken", () -> second.getVisibility() == View.INVISIBLE);
			d.waitFor("first let go", () -> first.getVisibility() == View.VISIBLE);
			assertEquals(Long.valueOf(d.server.world.actorUid), d.server.world.maps.occupied.get(Maps.TW * 10000L + 4));
		} finally {
			d.stop();
		}
	}
}

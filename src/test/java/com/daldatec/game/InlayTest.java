/*
 * Tests the strengthen and gem tabs of the Inlay screen, checking the shown star text and the
 * server's goods. strengthen opens the screen, waits until the robe is picked at 0/10, taps
 * strengthen and returns the server's Goods. The failure case swaps in a rate table before
 * strengthening.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;

import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.ui.Inlay;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Goods;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class InlayTest {

	/** Opens the strengthen screen (the bag's first equipment, the robe, is picked) and strengthens once. */
	private static Goods strengthen(Driver d) {
		d.tapHud("Inlay");
		d.waitForUI(Inlay.class);
		// The robe must be picked with star 0 of 10 before the strengthen button is tapped.
		d.waitFor("robe picked", () -> d.screenText().contains("[Robe] [0/10]"));
		d.tap(R.id.button1);
		return d.server.world.goods;
	}

	@Test
	public void strengthenRaisesTheStar() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			Goods goods = strengthen(d);
			d.waitFor("star shown", () -> d.screenText().contains("[Robe] [1/10]"));
			assertEquals(1, goods.find(2008).star);
		} finally {
			d.stop();
		}
	}

	@Test
	public void failedStrengthenKeepsTheStar() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			// An int[10] holds ten zero entries, and with them the attempt is expected to fail.
			d.server.world.goods.strengthenRate = new int[10];
			Goods goods = strengthen(d);
			d.waitFor("failure", () -> d.screenText().contains(RetCodeContent.getRetCodeEquip((byte) 4)));
			assertEquals(0, goods.find(2008).star);
			// After the failed attempt, goods 2011's number must be 4 while the star stays 0.
			assertEquals(4, goods.find(2011).number);
		} finally {
			d.stop();
		}
	}

	/** The gem tab: a ruby goes into the robe's open slot, and the same slot can take it out again. */
	@Test
	public void inlaidGemCanBeRemovedAtOnce() throws Exception {
		Driver d = new Driver();
		try {
			Goods goods = d.server.world.goods;
			// Set before entering, so the client loads a robe with star 1.
			goods.find(2008).star = 1;
			d.enterWorld();
			d.tapHud("Inlay");
			d.waitForUI(Inlay.class);
			((android.widget.TabHost) d.view(R.id.role_lin)).getTabWidget().getChildTabViewAt(1).performClick();
			d.idle(200);
			// Picks the first equipment in the list.
			BagTest.tapItem(d, (android.widget.AdapterView<?>) d.view(R.id.left_zhuangbei_count), 0);
			d.tap(R.id.jilv_fenzi);
			BagTest.tapItem(d, (android.widget.AdapterView<?>) d.view(R.id.equit_dj_1), 0);
			d.tap(R.id.make_value);
			// Slot 0 of the robe must hold gem 5.
			d.waitFor("ruby inlaid", () -> goods.find(2008).gems[0] == 5);
			d.tap(R.id.jilv_fenzi);
			d.show("goods-gem-inlaid");
			d.tap(R.id.make_value);
			// Taking the gem out again must empty slot 0 and bring goods 2006 to 2.
			d.waitFor("ruby removed", () -> goods.find(2008).gems[0] == 0 && goods.find(2006).number == 2);
		} finally {
			d.stop();
		}
	}
}

/*
 * Drives the bag screen through Driver as a player would, by tapping the HUD, tabs, grid cells and
 * buttons, then checks both the client's goods data (gData) and the server world's goods. openBag
 * is the common entry point: it opens the bag, switches tab and taps the grid cell that holds a
 * given uid. cells reads the grid adapter's list so tests can find cells and check whether a goods
 * object is still shown. tapItem clicks a row or cell by position. Each test builds its own Driver
 * and stops it in finally, so the next test starts from a reset world.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.daldatec.game.data.DGoods;
import com.daldatec.game.ui.Bag;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.Goods;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class BagTest {

	/** Opens the bag on tab n and taps the cell of the goods uid. */
	static Bag openBag(Driver d, int tab, long uid) {
		d.tapHud("Bag");
		// Blocks until the current UI is a Bag, so the tab host and grid looked up next belong to
		// it.
		Bag bag = d.waitForUI(Bag.class);
		((android.widget.TabHost) d.view(R.id.role_lin)).getTabWidget().getChildTabViewAt(tab).performClick();
		// Lets the tab switch refill the grid before its adapter list is read.
		d.idle(200);
		// indexOf matches the very DGoods object stored in gGoods under uid; if the chosen tab
		// does not show it, pos is -1 and tapItem fails with "item shown".
		int pos = cells(bag).indexOf(d.activity.gData.gGoods.get(uid));
		tapItem(d, bag.bagGridView, pos);
		return bag;
	}

	static List<DGoods> cells(Bag bag) {
		return ((com.daldatec.game.utils.BagGoodsAdapter) bag.bagGridView.getAdapter()).list_data;
	}

	/**
	 * Clicks by position with a null view and an id equal to the position, then idles so the
	 * resulting UI settles.
	 */
	static void tapItem(Driver d, AdapterView<?> v, int pos) {
		assertTrue("item shown", pos >= 0);
		v.performItemClick(null, pos, pos);
		d.idle(200);
	}

	@Test
	public void equipOnARole() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			Goods goods = d.server.world.goods;
			Bag bag = openBag(d, 1, 2008);
			d.tap(R.id.button1);
			ListView roles = bag.list_view;
			// Stays -1 when no actor's m_uid matches the server's roleUid, and tapItem then fails;
			// if several match, the last one wins.
			int row = -1;
			for (int i = 0; i < d.activity.gData.getActorList().size(); i++) {
				if (d.activity.gData.getActorList().get(i).m_uid == goods.roleUid) {
					row = i;
				}
			}
			tapItem(d, roles, row);
			d.tap(R.id.button1);
			// Waits first on the server's ownership, then on the client's equip table for that
			// role, which must hold exactly one entry.
			d.waitFor("robe worn", () -> goods.find(2008).owner == goods.roleUid);
			d.waitFor("robe on the role", () -> d.activity.gData.hstabEquip.get(goods.roleUid).size() == 1);
			// Gives the grid time to refresh before the robe's absence from it is checked.
			d.idle(300);
			assertFalse(cells(bag).contains(d.activity.gData.gGoods.get(2008L)));
			assertEquals(2008L, d.activity.gData.hstabEquip.get(goods.roleUid).get(0).goods.m_uidGoods);
		} finally {
			d.stop();
		}
	}

	@Test
	public void levelZeroItemIsNotSold() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			openBag(d, 0, 2005);
			d.tap(R.id.button3);
			// The refusal shows as text; afterwards the server must still find goods 2005.
			d.waitFor("refusal", () -> d.screenText().contains("This item cannot be sold."));
			assertTrue(d.server.world.goods.find(2005) != null);
		} finally {
			d.stop();
		}
	}

	/** The herb's use count emptied: Use sends nothing, and the herbs stay. */
	@Test
	public void anEmptyUseCountUsesNothing() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			Bag bag = openBag(d, 0, 2003);
			d.tap(R.id.button1);
			// Picks the first row of the list the first tap opened before the count is emptied.
			tapItem(d, bag.list_view, 0);
			((android.widget.EditText) d.view(R.id.edit_text)).setText("");
			d.tap(R.id.button1);
			// Checked right after the tap's own idle, with no wait, because nothing is expected to
			// change: the herbs stay at 5.
			assertEquals(5, d.server.world.goods.find(2003).number);
		} finally {
			d.stop();
		}
	}

	/** The confirm dialog's OK (button2, as every caller of progress_wait takes it) discards the item. */
	@Test
	public void discardAfterConfirm() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			Bag bag = openBag(d, 0, 2005);
			// Captured before the discard so that the wait below looks for this same object in the
			// grid.
			DGoods pebble = d.activity.gData.gGoods.get(2005L);
			d.tap(R.id.button4);
			// Checks that button2 carries the login_ok text before it is tapped as OK.
			assertEquals(d.activity.getString(R.string.login_ok), ((android.widget.TextView) d.view(R.id.button2)).getText());
			d.tap(R.id.button2);
			d.waitFor("discarded", () -> !cells(bag).contains(pebble));
		} finally {
			d.stop();
		}
	}

	/** The role panel, from the player's figure in the world: a locked suit is refused, an unlocked one is worn. */
	@Test
	public void changeOutfit() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			android.view.ViewGroup world = com.daldatec.game.ui.SceneManager.getInstance().getCurScreen();
			// The world screen's last child is taken as the row of figures, and its first child
			// opens the RolePanel.
			android.widget.LinearLayout row = (android.widget.LinearLayout) world.getChildAt(world.getChildCount() - 1);
			row.getChildAt(0).performClick();
			d.waitForUI(com.daldatec.game.ui.RolePanel.class);
			ListView suits = (ListView) d.view(R.id.suit_list);
			// If the first suit's falg is set, the locked row is 1, otherwise 0; with falg true,
			// the locked tap hits row 1 and the later tap hits row 1 - 1 = 0.
			int locked = com.daldatec.game.ui.role.RoleManChange.tz_id.get(0).falg ? 1 : 0;
			tapItem(d, suits, locked);
			d.tap(R.id.button2);
			d.waitFor("locked", () -> d.screenText().contains(d.activity.getString(R.string.role_no_suit)));
			// Reset to 0 so that the later wait for 1 can only pass once the wear request has
			// reached the server.
			d.server.world.facade = 0;
			tapItem(d, suits, 1 - locked);
			d.tap(R.id.button2);
			d.waitFor("suit worn", () -> d.server.world.facade == 1);
		} finally {
			d.stop();
		}
	}

	/** Opens the compose panel of the great pill: the bag shows its rule and xianshi. */
	static Bag openCompose(Driver d) {
		// Goods 2013 on tab 0 opens the compose rule; openCompose returns once the rule text is on
		// screen.
		Bag bag = openBag(d, 0, 2013);
		d.tap(R.id.button1);
		d.waitFor("the rule", () -> d.screenText().contains("Three pills and 10 xianshi make a great pill."));
		return bag;
	}

	/** Confirming the rule makes a great pill of three pills. */
	@Test
	public void composeAGreatPill() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			Bag bag = openCompose(d);
			DGoods pill = d.activity.gData.gGoods.get(2001L);
			// Prints the screen and saves goods-compose.png; this class runs under NATIVE
			// graphics, so the picture is drawn.
			d.show("goods-compose");
			d.tap(R.id.but_sure);
			// The client's count of 2013 must reach 2, while the grid must no longer hold the pill
			// object captured before.
			d.waitFor("composed", () -> d.activity.gData.gGoods.get(2013L).m_Number == 2);
			assertFalse(cells(bag).contains(pill));
			// The server's money must read 90 after the compose.
			assertEquals(90, d.server.world.money);
		} finally {
			d.stop();
		}
	}

	@Test
	public void composeWithTooFewMaterialsIsRefused() throws Exception {
		// Created without entering, so the server's pill count can be lowered to 2 before the
		// client loads its goods.
		Driver d = new Driver();
		try {
			d.server.world.goods.find(2001).number = 2;
			d.enterWorld();
			openCompose(d);
			d.tap(R.id.but_sure);
			d.waitFor("refusal", () -> d.screenText().contains(d.activity.getString(R.string.low_count_no_synthesis)));
			// A refused compose leaves the server's count of 2013 at 1.
			assertEquals(1, d.server.world.goods.find(2013).number);
		} finally {
			d.stop();
		}
	}
}

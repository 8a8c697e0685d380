/*
 * Tests the chat screen end to end: a Driver enters the game world, taps views by resource id and
 * waits until the expected text shows on screen. The tests also read and change the server's world
 * state directly, to make another player speak or show an item and to check faction applicants.
 * Each test makes its own Driver and stops it in finally, so a failed wait still shuts it down.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.ui.Chat;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Factions;
import standin.Social;

/** The chat job: a world message goes to the stand-in and comes back to every client as a row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ChatTest {
	@Test
	public void worldMessageComesBackAsRow() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			d.tapHud("Chat");
			d.waitForUI(Chat.class);
			((TextView) d.view(R.id.team_singlechat_id_expression)).setText("Hello all");
			// Tapping tableLayout1 sends the typed text, and the test then waits for the server to
			// echo it back as a bracketed row.
			d.tap(R.id.tableLayout1);
			d.waitFor("the row", () -> d.screenText().contains("[Hello all]"));
			// closing saves the list: the game world's chat list shows the row
			d.tap(R.id.btn_colse);
			d.waitFor("the HUD row", () -> d.screenText().contains("[Player: Hello all]"));
		} finally {
			d.stop();
		}
	}

	@Test
	public void bagItemShownReachesWorldChat() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			// Uid 2008 is the Robe in the server's starting bag, which is why the link row reads
			// [Robe].
			BagTest.openBag(d, 1, 2008);
			// Show: the link comes back while the bag is open, and the game world's list keeps it
			d.tap(R.id.button2);
			d.tap(R.id.B_close);
			d.waitFor("the HUD link row", () -> d.screenText().contains("[Player: [Robe]]"));
		} finally {
			d.stop();
		}
	}

	@Test
	public void overLongTextIsRefused() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			d.tapHud("Chat");
			d.waitForUI(Chat.class);
			TextView input = (TextView) d.view(R.id.team_singlechat_id_expression);
			// Builds 60 'a' characters by replacing each zero char of a fresh array, which is
			// enough to draw the refusal.
			input.setText(new String(new char[60]).replace('\0', 'a'));
			d.tap(R.id.tableLayout1);
			d.waitFor("the refusal", () -> d.screenText().contains("The message is too long."));
			// not sent: the text stays in the box
			assertEquals(60, input.getText().length());
		} finally {
			d.stop();
		}
	}

	@Test
	public void viewPlayersFactionAndApply() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			d.tapHud("Chat");
			d.waitForUI(Chat.class);
			// The first social player speaks from the server side, so his row is the newest one in
			// the chat list.
			Social.Player p = d.server.world.social.players.get(0);
			Factions.Faction f = d.server.world.factions.of(p.uid);
			d.server.world.social.worldTalk(p.uid, p.name, "", "Hello");
			d.waitFor("his row", () -> d.screenText().contains("[Hello]"));
			ListView rows = (ListView) d.view(R.id.listView1);
			// The newest row sits at the end of the adapter, so clicking index count - 1 selects
			// his message.
			int last = rows.getAdapter().getCount() - 1;
			rows.performItemClick(null, last, last);
			d.tap(R.id.but_fy);
			d.tap(R.id.xiexin);
			d.waitFor("his faction", () -> d.screenText().contains("[" + f.name + "] [" + f.level + "]"));
			d.tap(R.id.boon_pic);
			d.waitFor("the prompt", () -> d.screenText().contains(RetCodeContent.getSyndicateEventError((byte) 0)));
			// Besides the on-screen prompt, the apply must land on the server, where the actor's
			// uid appears among the faction's applicants.
			assertTrue(f.applicants.stream().anyMatch(m -> m.uid == d.server.world.actorUid));
		} finally {
			d.stop();
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anotherPlayersItemLinkOpensItsDialog() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			d.tapHud("Chat");
			d.waitForUI(Chat.class);
			Social.Player p = d.server.world.social.players.get(0);
			// a ruby (prop 0, 20) and a jade (prop 2, 30): each property shows its own value and row
			p.goods.get(0).gems = new short[] { 5, 8, 0 };
			// The gems are set on the server's item before the link is sent, so the dialog is
			// built from those values.
			d.server.world.social.showGoods(p, p.goods.get(0));
			d.waitFor("his link", () -> d.screenText().contains("[ Robe]"));
			d.tap(R.id.TextView15);
			d.waitFor("the item dialog", () -> d.screenText().contains("[Robe]"));
			d.show("chat_item_link");
			assertEquals("30", ((TextView) d.view(R.id.equit_xq_ll)).getText().toString());
			assertNotNull(d.view(R.id.lay_hd));
			assertNull(d.view(R.id.lay_sf));
		} finally {
			d.stop();
		}
	}
}

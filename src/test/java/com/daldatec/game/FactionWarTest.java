/*
 * Creates a faction through the UI, then drives its war and disband flows, checking the server's
 * Factions state and scene. create is shared with FactionChallengeTest: it enters the world, opens
 * FactionCreate from the HUD, names the faction Jade and waits for its panel. WorldTest.find
 * locates views by their shown text.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;
import android.widget.TextView;

import com.daldatec.game.ui.GameScreen;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.ui.faction.Faction;
import com.daldatec.game.ui.faction.FactionBattleMap;
import com.daldatec.game.ui.faction.FactionCreate;
import com.daldatec.game.ui.faction.GangBattleButton;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Maps;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class FactionWarTest {
	/** A new faction declares war, attacks, fights a rival on the war map (back on it), and leaves it for the city. */
	@Test
	public void declareAttackFightLeave() throws Exception {
		Driver d = new Driver();
		try {
			create(d);
			d.tap(R.id.shengji);
			d.waitForUI(Faction.class);
			d.tap(R.id.manager_player_name);
			d.tap(R.id.answer1);
			// Waits until the server's rival value is neither null nor false.
			d.waitFor("rival", () -> d.server.world.factions.rival);
			// the war tab shows the war again when the player comes back to it
			TabHost tabs = (TabHost) d.view(R.id.role_lin);
			// Remembers the war tab, leaves it for tab 0 and comes back to it, so the enabled
			// attack button is checked on a war tab that has been shown again.
			int war = tabs.getCurrentTab();
			tabs.getTabWidget().getChildTabViewAt(0).performClick();
			tabs.getTabWidget().getChildTabViewAt(war).performClick();
			d.waitFor("attack open", () -> d.view(R.id.faction_icon).isEnabled());
			d.tap(R.id.faction_icon);
			FactionBattleMap map = d.waitForScreen(FactionBattleMap.class);
			d.waitFor("rival on the map", () -> WorldTest.find(map, "Wang Shan 10 Lv"));
			// Clicks every GangBattleButton on the map, not just the first one.
			for (int i = 0; i < map.getChildCount(); i++) {
				if (map.getChildAt(i) instanceof GangBattleButton) {
					map.getChildAt(i).performClick();
				}
			}
			// The server count drops to 2, which the new map must show as 2/3.
			d.waitFor("a fight used", () -> d.server.world.factions.fights == 2);
			// Only a FactionBattleMap object other than map passes, so the first map still being
			// current does not satisfy the wait.
			FactionBattleMap again = d.waitFor("war map again", () -> {
				Object s = SceneManager.getInstance().getCurScreen();
				return s instanceof FactionBattleMap && s != map ? (FactionBattleMap) s : null;
			});
			d.waitFor("fights left", () -> WorldTest.find(again, "2/3"));
			d.tap(R.id.gameViewMainChatView);
			d.waitForScreen(GameScreen.class);
			assertTrue(d.waitFor("HUD", () -> SceneManager.getInstance().getMainUI()).isShown());
			// Leaving the war map must put the server's scene back on CITY.
			assertEquals(Maps.CITY, d.server.world.sceneId);
		} finally {
			d.stop();
		}
	}

	/** The leader disbands his faction from the members tab: the prompt (15,23) tells so. */
	@Test
	public void disbandPrompt() throws Exception {
		Driver d = new Driver();
		try {
			create(d);
			d.tap(R.id.fenzi3);
			d.waitForUI(Faction.class);
			d.tap(R.id.temp_line_6);
			d.tap(R.id.button1);
			d.waitFor("prompt", () -> d.screenText().contains("Your faction has been disbanded."));
			// After disbanding, the server holds no faction for the player.
			assertEquals(null, d.server.world.factions.mine);
		} finally {
			d.stop();
		}
	}

	/** Enters the world and creates a faction; its panel is shown. */
	static void create(Driver d) throws Exception {
		d.enterWorld();
		d.tapHud("Faction");
		d.waitForUI(FactionCreate.class);
		d.waitFor("create button", () -> WorldTest.find(d.ui(), "Create faction")).performClick();
		d.idle(200);
		((TextView) d.waitFor("name field", () -> d.view(R.id.faction_header))).setText("Jade");
		d.tap(R.id.goods_leibiao);
		d.waitFor("faction panel", () -> d.view(R.id.tip_gonggao));
	}
}

/*
 * Drives the app through Driver from launch to the title screen's enter button, then checks two
 * outcomes against the server object Driver exposes. In the first, the second row of the server
 * list is picked and a role is created. In the second, the server refuses the login. Both tests go
 * through login(), which waits for the resource update before it taps enter, so every later step
 * starts from a title screen with its resources loaded.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.param.State;
import com.daldatec.game.ui.CreateRole;
import com.daldatec.game.ui.EnterGame;
import com.daldatec.game.ui.GameScreen;
import com.daldatec.game.ui.Start;
import com.daldatec.game.ui.WelcomeNotice;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Login and server selection: a second server is picked and entered; a login the server refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LoginTest {
	@Test
	public void thePickedServerIsEnteredWithANewRole() throws Exception {
		Driver d = new Driver();
		try {
			login(d);
			d.waitForUI(EnterGame.class);
			ListView list = (ListView) d.view(R.id.right_bu);
			// Clicks adapter position 1, the second row; the wait that follows expects that row to
			// name Server 3, not Server 2.
			list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
			d.waitFor("Server 3 chosen", () -> d.screenText().contains("Server 3]"));
			d.tap(R.id.button4);
			d.waitForUI(CreateRole.class);
			((EditText) d.view(R.id.role_name)).setText("Newcomer");
			d.tap(R.id.button2);
			d.waitForScreen(GameScreen.class);
			d.waitFor("the new role on the HUD", () -> d.screenText().contains("[Newcomer]"));
			// The world must record server 3, and State must hold the world's port for server 3;
			// State gives the port as a string, hence String.valueOf.
			assertEquals(3, d.server.world.playerServer);
			assertEquals(String.valueOf(d.server.world.port(3)), State.getGameServerPort());
			// the new player's welcome board; continue starts the guide: the bag, then its pill
			d.waitForUI(WelcomeNotice.class);
			d.tap(R.id.button1);
			d.tapHud("Bag");
			GridView bag = d.waitFor("bag", () -> (GridView) d.view(R.id.gridview_goods));
			View pill = d.waitFor("the pill", () -> bag.findViewWithTag("Pill"));
			// The guide must still be unfinished before the pill is clicked and finished after it,
			// so the two asserts bracket that single click.
			assertFalse(d.activity.gSceneMan.guiviewIsFinish());
			bag.performItemClick(pill, bag.getPositionForView(pill), 0);
			assertTrue(d.activity.gSceneMan.guiviewIsFinish());
		} finally {
			d.stop();
		}
	}

	@Test
	public void aRefusedLoginShowsItsReason() throws Exception {
		Driver d = new Driver();
		try {
			// The test relies on a ucid of "0" making the world refuse the login, and it expects
			// the text RetCodeContent gives for login code 8.
			d.server.world.ucid = "0";
			login(d);
			d.waitFor("the refusal", () -> d.screenText().contains(RetCodeContent.getRetCodeLogin((byte) 8)));
		} finally {
			d.stop();
		}
	}

	private static void login(Driver d) {
		d.launch();
		d.waitForUI(Start.class);
		// Enter is tapped only once getUpdateResOk holds, so the login never starts while the
		// resource update is still running.
		d.waitFor("resources updated", () -> d.activity.gData.getUpdateResOk());
		d.tap(R.id.button4);
	}
}

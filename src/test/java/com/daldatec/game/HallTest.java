/*
 * Tests the hall opened by the HUD's liangongtang button, reading labels through TrainTest.text.
 * The tests check that a countdown label changes over real idle time and that the server's
 * training state records the action. A hall level the player cannot reach must bring a refusal
 * prompt instead of the hall.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.daldatec.game.message.RetCodeContent;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class HallTest {

	@Test
	public void trainingCountsDown() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			d.tapHud("liangongtang");
			String start = d.activity.getString(R.string.liangongtang_btn_liangong);
			// The moren button reads the start text until training begins, and reads speedup after
			// that.
			d.waitFor("hall", () -> start.equals(TrainTest.text(d, R.id.moren)));
			d.tap(R.id.moren);
			String speedUp = d.activity.getString(R.string.speedup);
			d.waitFor("training", () -> speedUp.equals(TrainTest.text(d, R.id.moren)));
			String left = TrainTest.text(d, R.id.sell_lingshi);
			// Real time must pass for the countdown text to change, so the test idles 1.5 seconds
			// and compares.
			d.idle(1500);
			assertNotEquals(left, TrainTest.text(d, R.id.sell_lingshi));
			assertEquals(1, d.server.world.training.hallCount);
		} finally {
			d.stop();
		}
	}

	@Test
	public void aHiredRolePractises() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			d.tapHud("liangongtang");
			ListView roles = d.waitFor("hired roles", () -> (ListView) d.view(R.id.btn_kunzi));
			// Clicks row 0 with a view freshly built by the adapter.
			roles.performItemClick(roles.getAdapter().getView(0, null, roles), 0, 0);
			d.tap(R.id.uc_person);
			// uc_person turns disabled once practice has begun.
			d.waitFor("practising", () -> !d.view(R.id.uc_person).isEnabled());
			String left = TrainTest.text(d, R.id.wanjia);
			d.idle(1500);
			assertNotEquals(left, TrainTest.text(d, R.id.wanjia));
			// The server's xiwuRole must be the role the goods data names.
			assertEquals(d.server.world.goods.roleUid, d.server.world.training.xiwuRole);
		} finally {
			d.stop();
		}
	}

	@Test
	public void enterRefused() throws Exception {
		Driver d = new Driver().enterWorld();
		try {
			// Raised after entering but before the hall is opened, so the request to open the hall
			// meets it and training code 9's prompt appears; moren must then be absent.
			d.server.world.training.hallLevel = 99;
			d.tapHud("liangongtang");
			String prompt = RetCodeContent.getRetCodeTraining((byte) 9);
			d.waitFor("prompt", () -> d.screenText().contains(prompt));
			assertNull(d.view(R.id.moren));
		} finally {
			d.stop();
		}
	}
}

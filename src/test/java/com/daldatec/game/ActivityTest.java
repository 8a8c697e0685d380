/*
 * Robolectric UI tests of the sign-in panel and the first-recharge offer: one taps through sign-in
 * and checks the world's count and award state, the others open the offer through recharge and
 * check the actor's money and recharge total, with the payment answer set before and reset in
 * finally.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daldatec.game.data.GameData;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.rechguid.Recharge_gui;
import com.daldatec.game.ui.activity.SignInView;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import standin.Activities;

/** The sign-in panel and the first-recharge offer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ActivityTest {
	@Test
	public void signingInCountsAndMakesTheAwardTakeable() throws Exception {
		Driver d = new Driver();
		try {
			d.enterWorld();
			Activities a = d.server.world.activities;
			d.tapHud("SignInView");
			d.waitForUI(SignInView.class);
			View check = d.waitFor("sign-in button", () -> d.view(R.id.imageButton1));
			// Spaces around the digit keep, for example, 10 from matching 1.
			assertTrue(text(d, R.id.textView1).contains(" 0 "));
			check.performClick();
			d.waitFor("count 1", () -> text(d, R.id.textView1).contains(" 1 "));
			assertEquals(1, a.signIns);
			assertTrue(!check.isEnabled());
			View take = d.waitFor("award takeable", () -> "Claim".equals(text(d, R.id.button1)) ? d.view(R.id.button1) : null);
			take.performClick();
			d.waitFor("award taken", () -> "Claimed".equals(text(d, R.id.button1)));
			assertEquals(2, a.awardStates[0]);
			// a taken award taken again: the stand-in refuses, the panel says so and stays open
			d.view(R.id.button1).performClick();
			// Looks for [Claimed] only in the screen text after the first [Close].
			d.waitFor("refusal", () -> d.screenText().split("\\[Close\\]")[1].contains("[Claimed]"));
		} finally {
			d.stop();
		}
	}

	@Test
	public void anUnpaidFirstRechargeCreditsNothing() throws Exception {
		Driver d = new Driver();
		try {
			SActorPrivateData me = recharge(d);
			d.waitFor("unpaid text", () -> d.screenText().contains("支付界面退出"));
			assertTrue(d.screenText().contains("[Pill]"));
			assertTrue(d.view(R.id.relatsy2) != null);
			// Unpaid, the actor's money still equals the world's and the recharge total stays 0.
			assertEquals(d.server.world.money, me.m_ActorMoney);
			assertEquals(0, me.m_Recharge);
		} finally {
			d.stop();
		}
	}

	@Test
	public void aPaidRechargeShowsItsXianshi() throws Exception {
		Driver d = new Driver();
		try {
			// A success answer with an order of 10 leads to the 100 xianshi checked below.
			UCGameSDK.setPayAnswer(0, new OrderInfo("1", 10f, 1));
			int before = d.server.world.money;
			SActorPrivateData me = recharge(d);
			d.waitFor("recharge result", () -> d.view(R.id.EditText02));
			assertTrue(d.screenText().contains("获得100仙石"));
			d.waitFor("xianshi credited", () -> me.m_ActorMoney == before + 100 && me.m_Recharge == 100);
		} finally {
			// Resets the payment answer so later tests in the same process do not start with a
			// paid order.
			UCGameSDK.setPayAnswer(-500, null);
			d.stop();
		}
	}

	/** Enters the world and taps recharge in the first-recharge offer, which the god-sword dungeon's refusal (18,1) opens for a player who never recharged. */
	private static SActorPrivateData recharge(Driver d) throws Exception {
		// Clearing ActivityList first makes the wait below see the list this session loads, not
		// one left from an earlier test.
		GameData.ActivityList = null;
		d.enterWorld();
		d.waitFor("activities list", () -> GameData.ActivityList);
		Recharge_gui.Show_sinaDialog();
		d.tap(R.id.relatsy2);
		// The master actor, whose money fields the tests poll.
		return (SActorPrivateData) d.activity.gData.gActors.get(d.activity.gData.masterUID);
	}

	private static String text(Driver d, int id) {
		View v = d.view(id);
		return v instanceof TextView ? ((TextView) v).getText().toString() : "";
	}
}

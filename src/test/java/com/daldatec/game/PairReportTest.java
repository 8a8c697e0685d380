package com.daldatec.game;

import static org.junit.Assert.assertEquals;

import android.widget.TabHost;

import com.daldatec.game.ui.Train;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Training;

/** A pair cultivation that ended meanwhile is reported (8,8) when the pair tab opens: the friends show again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PairReportTest {
	@Test
	public void anEndedSessionIsReported() throws Exception {
		Driver d = new Driver();
		try {
			Training t = d.server.world.training;
			t.pairRole = d.server.world.actorUid;
			t.pairFriend = 2001;
			t.pairHours = 8;
			t.pairTotal = 8 * 3600;
			t.pairEnd = System.currentTimeMillis() / 1000 - 1;
			d.enterWorld().tapHud("Train");
			d.waitForUI(Train.class);
			((TabHost) d.view(R.id.role_lin)).getTabWidget().getChildTabViewAt(1).performClick();
			d.waitFor("friends shown", () -> d.screenText().contains("[Li Qing] [LV:8 Lv]"));
			assertEquals(0, t.pairEnd);
		} finally {
			d.stop();
		}
	}
}

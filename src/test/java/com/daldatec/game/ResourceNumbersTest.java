/*
 * Pins two generated resource ids to fixed values and checks that the sdk's R gives the same
 * layout id. It then inflates that layout to show the id resolves to a real view tree that holds a
 * button1 view.
 */
package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The generated R keeps the numbers of the first commit's R, and both R packages agree. */
@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest {
	@Test
	public void pinnedNumbersHoldAndResolve() {
		assertEquals(0x7f060718, R.string.noserver);
		assertEquals(0x7f030051, R.layout.dialog_exit);
		assertEquals(R.layout.dialog_exit, com.baoruan.sdk.R.layout.dialog_exit);
		View v = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_exit, null);
		assertNotNull(v.findViewById(R.id.button1));
	}
}

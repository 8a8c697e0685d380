/*
 * Sets GameData.isLogo while a centered logo is shown on black. A runnable posted on this view,
 * delayed 2000 ms, clears the flag, dismisses the splash and opens the next UI through the scene
 * manager.
 */
package com.daldatec.game.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;
import com.garrolin.game.activity.uc.R;

/** The splash: the logo for two seconds, then the title screen (Start, type 34). */
public class Logo extends GView {

	public Logo(MainActivity activity) {
		super(activity);
		GameData.isLogo = true;
		setBackgroundColor(Color.BLACK);
		ImageView logo = new ImageView(activity);
		logo.setImageResource(R.drawable.logo1);
		addView(logo, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// Cleared first, so the flag is already false while the splash is dismissed and
				// the next UI is built.
				GameData.isLogo = false;
				dismiss();
				mActivity.gSceneMan.showGView((byte) 34);
			}
		}, 2000);
	}
}

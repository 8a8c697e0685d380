package com.daldatec.game.ui.baifang;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.ui.GView;

/**
 * The visit screen (拜访). While it is open, leaving the chat screen calls onFlashMessage to show
 * it again (GameData.SetBaiFang).
 */
public class BaiFangScreen extends GView {

	/**
	 * The visit screen last constructed, or null after its release.
	 */
	public static BaiFangScreen baifang_instance;

	public BaiFangScreen(MainActivity activity) {
		super(activity);
		baifang_instance = this;
	}

	public void onFlashMessage() {
		// Only makes the screen visible again; its state stays as it was.
		setVisibility(VISIBLE);
	}

	@Override
	public void release() {
		super.release();
		baifang_instance = null;
	}
}

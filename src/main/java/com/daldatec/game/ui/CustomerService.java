package com.daldatec.game.ui;

import android.view.MotionEvent;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;

/**
 * Customer service contacts (GView 29) from the version reply (1,11); its opener closes it with
 * button1.
 */
public class CustomerService extends GView {

	public CustomerService(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		// The contact texts are read once here, from the statics set by the version reply.
		inflate(R.layout.kefu);
		((TextView) findViewById(R.id.textView1)).setText(mActivity.getString(R.string.screens_kefu, GameData.kf_tele,
				GameData.kf_email, GameData.kf_qq));
	}

	/**
	 * Takes every touch, so the views beneath get none.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return true;
	}
}

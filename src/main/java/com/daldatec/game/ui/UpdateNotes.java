package com.daldatec.game.ui;

import android.view.MotionEvent;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;

/**
 * The update notes of the version reply (1,11) (GView 35); its opener closes it with button1.
 */
public class UpdateNotes extends GView {

	public UpdateNotes(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		// GameData.updata_info is read when the view initializes; a later change does not show
		// here.
		inflate(R.layout.cliet_update);
		((TextView) findViewById(R.id.textView1)).setText(GameData.updata_info);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Consumes every touch so none falls through to the views below.
		return true;
	}
}

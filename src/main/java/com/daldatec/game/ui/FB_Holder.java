package com.daldatec.game.ui;

import android.widget.TextView;

/** Row views of Weapon2's world list (layout fb_world_ui). */
public class FB_Holder {
	public TextView fa_name;
	public TextView fb_time;
}

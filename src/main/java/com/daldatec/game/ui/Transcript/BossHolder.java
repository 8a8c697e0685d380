package com.daldatec.game.ui.Transcript;

import android.widget.TextView;

/** Row views of Sort_Adapter (layout item_chat2). */
public class BossHolder {
	/**
	 * The name line of one row; the holder has no other view.
	 */
	public TextView boss_name;
}

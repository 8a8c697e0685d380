package com.daldatec.game.ui.DouFaDuoBao;

import android.widget.ImageView;
import android.widget.TextView;

/** Row views of my challenge list (layout change_item). */
public class ViewchangeHolder {
	public TextView num_count;
	public TextView username;
	public TextView userlevel;
	public ImageView image;
}

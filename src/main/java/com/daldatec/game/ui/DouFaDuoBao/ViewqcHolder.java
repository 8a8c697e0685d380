package com.daldatec.game.ui.DouFaDuoBao;

import android.widget.ImageView;
import android.widget.TextView;

/** Row views of the sparring list (layout compare_item). */
public class ViewqcHolder {
	public TextView username;
	public TextView userlevel;
	public TextView userlayer;
	public TextView userfaction;
	public ImageView image;
}

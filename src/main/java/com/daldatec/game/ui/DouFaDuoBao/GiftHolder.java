package com.daldatec.game.ui.DouFaDuoBao;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldatec.game.widget.IconView;

/** Cell views of the drop grids (layout item_role_aptitude). */
public class GiftHolder {
	public IconView image;
	public TextView number;
	public TextView good_name;
	public FrameLayout backgroud;
}

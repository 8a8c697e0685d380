package com.daldatec.game.ui.faction;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldatec.game.widget.IconView;

/** Cell views of Faction's boss drop grid (layout item_fb_caiji4). */
public class DropHolder {
	/**
	 * Cell views: the drop's icon, its name and the frame around it.
	 */
	public IconView image;
	public TextView good_name;
	public FrameLayout frame;
}

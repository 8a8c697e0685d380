package com.daldatec.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/** A scrolling column of info panels; each panel is added once and refilled by its owner. */
public class ScrollViewTab extends ScrollView {

	private LinearLayout column;

	public ScrollViewTab(Context context) {
		this(context, null);
	}

	public ScrollViewTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView takes a single direct child, so panels go into this column.
		addView(column);
	}

	public void addLinearLayout(LinearLayout panel) {
		column.addView(panel);
	}
}

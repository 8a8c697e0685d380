package com.daldatec.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Pages on top of each other, one shown at a time: show(id) shows the child that has or holds that id. */
public class ViewTab extends FrameLayout {

	public ViewTab(Context context) {
		super(context);
	}

	public ViewTab(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show(int childId) {
		setVisibility(View.VISIBLE);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Several pages show at once if they all hold the id; none shows if no page does.
			child.setVisibility(child.findViewById(childId) != null ? View.VISIBLE : View.GONE);
		}
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}

package com.daldatec.game.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that always counts as focused, so its marquee keeps running. */
public class ScrollForeverTextView extends TextView {

	public ScrollForeverTextView(Context context) {
		super(context);
	}

	public ScrollForeverTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		// Returns true whatever the real focus is, as a marquee only scrolls while focused.
		return true;
	}
}

package com.daldatec.game.widiget.announcement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The announcement line of the main UI: shows a notice for its m_RemainTime seconds, then hides.
 */
public class AnnouncementView extends TextView {

	private Runnable hide = new Runnable() {
		public void run() {
			setVisibility(GONE);
		}
	};

	public AnnouncementView(Context context) {
		super(context);
		setVisibility(GONE);
	}

	public AnnouncementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
	}

	public void setText(AnnouncementMessage am) {
		// A new notice cancels the previous hide, so it stays its full time.
		removeCallbacks(hide);
		setText(am.m_szMsgBody);
		setVisibility(VISIBLE);
		// 1000L keeps the product in long range.
		postDelayed(hide, am.m_RemainTime * 1000L);
	}
}

package com.daldatec.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a time left as mm:ss (h:mm:ss from an hour on) and counts it down once a second; at 0 it
 * stops and runs the finish action. A bar given with setProgressBar shows the time left as a
 * percentage of the maximum (setMaxProgress).
 */
public class CountDownClock extends TextView {

	private int seconds;
	/** -1 counts down, 1 counts up. */
	private int step;
	private Runnable onFinish;
	private ProgressBar progressBar;
	private int maxProgress;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Steps before showing, so after start(60, -1) the first tick shows 59, one second
			// after 60.
			seconds += step;
			showTime();
			// Only a countdown ends here; counting up reposts until stopCountDown.
			if (step < 0 && seconds <= 0) {
				stopCountDown();
				if (onFinish != null) {
					onFinish.run();
				}
			} else {
				postDelayed(this, 1000);
			}
		}
	};

	public CountDownClock(Context context) {
		super(context);
	}

	public CountDownClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgressBar(ProgressBar bar) {
		progressBar = bar;
	}

	public void setMaxProgress(int max) {
		maxProgress = max;
	}

	public void startCountDown(int seconds, Runnable onFinish) {
		this.onFinish = onFinish;
		start(seconds, -1);
	}

	public void stopCountDown() {
		removeCallbacks(tick);
	}

	protected void start(int seconds, int step) {
		// Removes a pending tick so a restart never runs two tick chains at once.
		removeCallbacks(tick);
		this.seconds = seconds;
		this.step = step;
		showTime();
		postDelayed(tick, 1000);
	}

	private void showTime() {
		int h = seconds / 3600;
		int m = seconds % 3600 / 60;
		int s = seconds % 60;
		setText(h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s));
		if (progressBar != null && maxProgress > 0) {
			// 90 seconds of a maximum of 120 gives 75; more seconds than the maximum gives over
			// 100.
			progressBar.setProgress(seconds * 100 / maxProgress);
		}
	}
}

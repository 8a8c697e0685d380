package com.daldatec.game.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Shows the time since a start (the waiting time in a queue), counting up once a second. */
public class CountUpClock extends CountDownClock {

	public CountUpClock(Context context) {
		super(context);
	}

	public CountUpClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Starts counting from seconds already passed. */
	public void startCountUp(int seconds) {
		// Step 1 never meets the countdown end, so only stopCountUp stops it and no finish action
		// runs.
		start(seconds, 1);
	}

	public void stopCountUp() {
		stopCountDown();
	}
}

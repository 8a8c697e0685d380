package com.daldatec.game.ui.DouFaDuoBao;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.widget.CountUpClock;

/**
 * The treasure-grab queue. MainActivity keeps the one instance, so the queue outlives the
 * DouFaDuobao screen. The join button's tag says what it offers: true join, false cancel. A reply
 * 19/20 with result 0 calls setStop(false): the request the button offered went through, and the
 * next setShow turns the queue on (join) or off (cancel). setShow shows the queue row and its clock
 * (the time spent in the queue) while queuing, and sets the button's tag and text. setDiss stops
 * the clock when the game is left.
 */
public class PaiDuiIng {
	private MainActivity mActivity;
	/**
	 * true: no confirmed request is waiting, and setShow only redraws the last state.
	 */
	private boolean stop = true;
	private boolean queuing;
	private long startTime;
	private CountUpClock clock;

	public PaiDuiIng(MainActivity activity) {
		mActivity = activity;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

	public void setShow(LinearLayout comein, CountUpClock clock, Button join) {
		if (!stop) {
			// The tag still holds what the button offered: true (join) means queuing from now on.
			queuing = Boolean.TRUE.equals(join.getTag());
			// The clock counts from this moment, which is restarted on every confirmed change.
			startTime = System.currentTimeMillis();
			stop = true;
		}
		// Kept so setDiss can stop whichever clock was shown last.
		this.clock = clock;
		// The button now offers the opposite request.
		join.setTag(!queuing);
		join.setText(mActivity.getString(queuing ? R.string.Cancel : R.string.parts_join));
		comein.setVisibility(queuing ? View.VISIBLE : View.INVISIBLE);
		// Stopped before any restart so two counts never run. After 75 s in the queue, a reopened
		// screen starts at 75.
		clock.stopCountUp();
		if (queuing) {
			clock.startCountUp((int) ((System.currentTimeMillis() - startTime) / 1000));
		}
	}

	/** Stops the queue clock when the game data is released (GameData.releaseGameData). */
	public void setDiss() {
		if (clock != null) {
			clock.stopCountUp();
		}
	}
}

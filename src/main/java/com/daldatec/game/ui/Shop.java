package com.daldatec.game.ui;

import com.daldatec.game.activity.MainActivity;

/**
 * The shop (type 9). While it is the current UI, MainActivity leaves the recharge result (9,4) to
 * it.
 */
public class Shop extends GView {

	/**
	 * Adds nothing to GView's behaviour.
	 */
	public Shop(MainActivity activity) {
		super(activity);
	}
}

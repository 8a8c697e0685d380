package com.daldatec.game.data;

import com.daldatec.game.net.InputMessage;

/**
 * Property block of common goods (class 0) in (4,0). Wire order: empty (common goods take all their
 * values from their GoodsCnfg).
 */
public class SCommonGoodProp {

	/**
	 * Reads nothing, so the stream stays where it was.
	 */
	public SCommonGoodProp(InputMessage dis) {
	}
}

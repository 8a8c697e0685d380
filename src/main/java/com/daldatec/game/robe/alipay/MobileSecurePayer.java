/*
 * Offers a pay method that ignores its order text, handler, code and activity and returns true.
 */
package com.daldatec.game.robe.alipay;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
	public boolean pay(final String strOrderInfo, final Handler callback,
			int myWhat, final Activity activity) {
		return true;
	}
}

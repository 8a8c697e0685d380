package com.daldatec.game.ui;

import android.app.ProgressDialog;
import android.content.Context;

/** The progress dialog of the game's downloads (the forced update in Start). */
public class ProgressDialogs extends ProgressDialog {

	/**
	 * Behaves as ProgressDialog(context). The type only names the download dialog.
	 */
	public ProgressDialogs(Context context) {
		super(context);
	}
}

package com.daldatec.game.data;

import com.daldatec.game.ui.DialogGView;

/** Fills a DialogGView once MainActivity.showDialogGview has added it: id is the dialog's layout id. */
public interface OnPrepareDialog {
	/**
	 * Called after the dialog is added, so its views already exist.
	 */
	void onPrepareDialog(int id, DialogGView dialog);
}

/*
 * Keeps an EditText's text to at most max characters by trimming after each edit.
 */
package com.daldatec.game.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Cuts the text of an EditText to at most max characters. */
public class TextWatcherMax implements TextWatcher {

	private int max;

	public TextWatcherMax(Context context, EditText edit, int max) {
		this.max = max;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > max) {
			// Keeps the first max characters; this edit calls the watcher again, which then finds
			// the length within bounds.
			s.delete(max, s.length());
		}
	}
}

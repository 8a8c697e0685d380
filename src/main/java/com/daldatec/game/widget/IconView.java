/*
 * Wraps ImageView so code can set a bitmap through setIcon, which passes it straight to
 * setImageBitmap.
 */
package com.daldatec.game.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An item or skill icon; null shows none. */
public class IconView extends ImageView {

	public IconView(Context context) {
		super(context);
	}

	public IconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIcon(Bitmap icon) {
		setImageBitmap(icon);
	}
}

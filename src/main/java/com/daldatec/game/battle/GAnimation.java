package com.daldatec.game.battle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.daldatec.game.activity.MainActivity;

/**
 * An animation (.anu file in the assets). The .anu read here holds one picture (PNG), shown as a
 * single frame; a missing file gives an empty animation of size 0.
 */
public class GAnimation {

	private Bitmap frame;

	public GAnimation(String path) {
		// With no file the bitmap is null, and every method below then treats this as an empty
		// animation of size 0.
		frame = MainActivity.getActivity().gData.createBitmap(path);
	}

	public int getWidth() {
		return frame == null ? 0 : frame.getWidth();
	}

	public int getHeight() {
		return frame == null ? 0 : frame.getHeight();
	}

	public void draw(Canvas canvas, int x, int y) {
		if (frame != null) {
			canvas.drawBitmap(frame, x, y, null);
		}
	}

	public void release() {
		if (frame != null) {
			// recycle frees the pixels; frame is cleared so a second release or a later draw does
			// nothing.
			frame.recycle();
			frame = null;
		}
	}
}

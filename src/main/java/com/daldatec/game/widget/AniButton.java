package com.daldatec.game.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.daldatec.game.battle.GAnimation;

/**
 * A tappable figure on a map: its animation with its text (a name) across the bottom. Its size is
 * the animation's.
 */
public class AniButton extends View {

	protected GAnimation ani;
	public int width, height;
	private String text;
	private Paint paint;

	public AniButton(Context context, String aniOrUrlzipFullPath, String text, byte is_zl) {
		this(context, new GAnimation(aniOrUrlzipFullPath));
		this.text = text;
	}

	public AniButton(Context context, GAnimation ani) {
		super(context);
		this.ani = ani;
		// Size is taken once from the animation; a later change of the animation's size does not
		// resize the button.
		width = ani.getWidth();
		height = ani.getHeight();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(14);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setShadowLayer(2, 1, 1, Color.BLACK);
	}

	/** Places the button with its top left corner at x, y of a FrameLayout. */
	public FrameLayout.LayoutParams getFLayoutParams(int x, int y) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.leftMargin = x;
		params.topMargin = y;
		return params;
	}

	@Override
	public void draw(Canvas canvas) {
		// Background first, then the animation over it, then the text on top.
		super.draw(canvas);
		ani.draw(canvas, 0, 0);
		if (text != null && text.length() > 0) {
			// Text centred at width / 2, baseline 4 pixels above the bottom; size 14 is in pixels.
			canvas.drawText(text, width / 2, height - 4, paint);
		}
	}

	public void release() {
		ani.release();
	}
}

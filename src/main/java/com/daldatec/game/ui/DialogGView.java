package com.daldatec.game.ui;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldatec.game.activity.MainActivity;

/**
 * A dialog inside the game window: the layout, centred over a full-screen frame that dims the
 * views beneath and keeps touches from them. MainActivity adds it to a canvas and keeps it on
 * mDialogStack; its id is the layout id. dismiss and cancel take it off the stack
 * (MainActivity.removeDialogGView), which then releases it from its canvas; both may be called
 * more than once.
 */
public class DialogGView extends GView {

	public DialogInterface.OnKeyListener mOnKeyListener;
	private boolean mCancelable = true;
	private View mContent;

	public DialogGView(int layoutResId) {
		// Uses the activity's single instance, so the caller needs no context.
		super(MainActivity.getActivity());
		// The frame dims the views beneath.
		setBackgroundColor(0x88000000);
		inflate(layoutResId);
		// The inflated layout's root is the last child. Centring and setLocation act on it, not on
		// the dimming frame.
		mContent = getChildAt(getChildCount() - 1);
		((FrameLayout.LayoutParams) mContent.getLayoutParams()).gravity = Gravity.CENTER;
	}

	/** Places the dialog's top left corner at x, y pixels of the window. */
	public void setLocation(int x, int y) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContent.getLayoutParams();
		lp.gravity = Gravity.TOP | Gravity.LEFT;
		lp.leftMargin = x;
		lp.topMargin = y;
		// Setting the params again makes the changed margins take effect.
		mContent.setLayoutParams(lp);
	}

	@Override
	public void dismiss() {
		// Does not call GView.dismiss. A dialog leaves through the dialog stack, not through
		// SceneManager.
		mActivity.removeDialogGView(this);
	}

	public void cancel() {
		dismiss();
	}

	@Override
	public void release() {
		// Without a parent this does nothing, so a second release is harmless.
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
	}

	public boolean isCancelable() {
		return mCancelable;
	}

	public void setCancelable(boolean flag) {
		mCancelable = flag;
	}

	/** Gets every key while the dialog is the top one (MainActivity.onKeyUp). */
	public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
		mOnKeyListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches outside the content are taken too, so nothing beneath reacts.
		return true;
	}
}

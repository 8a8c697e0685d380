package com.daldatec.game.ui.guide;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.utils.StringUtils;

/**
 * The new-player guide. A guide script (GuideData.cmd) has one step a line: the tag of the view
 * to press (GuideConstant), then optionally a comma and a hint. While a step is open the guide
 * frames the shown view with that tag and writes the hint under it; the step is done when a screen
 * reports that tag (buttonSelected, tabItemSelected), and the guide goes on with the next line.
 * It lies on SceneManager's top canvas and lets every touch through.
 */
public class GuideView extends View {

	private MainActivity mActivity;
	private String[] mSteps;
	/**
	 * Index of the open step; at or past mSteps.length the guide is finished.
	 */
	private int mStep;
	private final Paint mPaint = new Paint();
	private final Rect mWhere = new Rect();
	private final Rect mMine = new Rect();

	public GuideView(MainActivity activity) {
		super(activity);
		mActivity = activity;
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(4);
		mPaint.setTextSize(22);
	}

	/** Runs this script from this step. */
	public void startGuideCommand(String cmd, int step) {
		// One step per line; a null cmd finishes the guide.
		mSteps = (cmd == null) ? null : StringUtils.split(cmd, "\n");
		gotoStep(step);
	}

	/** Runs this script from its start; null stops the guide. */
	public void setCommand(String cmd) {
		startGuideCommand(cmd, 0);
	}

	public void buttonSelected(String tag, boolean b) {
		// Only the tag of the current step moves on; other tags, and any tag once finished, are
		// ignored. b is not read.
		if (!guiviewIsFinish() && getStep(0).equals(tag)) {
			gotoStep(mStep + 1);
		}
	}

	public void tabItemSelected(String tag) {
		buttonSelected(tag, true);
	}

	/** Reaching the tab of the current task (GuideConstant.getWichTab) goes on at its tab step. */
	public void tabChangeForGuid(int tab) {
		int task = mActivity.gSceneMan.curGuideTaskId;
		int step = GuideConstant.getTabWichStep(task);
		// Jumps only forward: a tab step at or before the current one is ignored.
		if (!guiviewIsFinish() && tab == GuideConstant.getWichTab(task) && step > mStep) {
			gotoStep(step);
		}
	}

	public boolean guiviewIsFinish() {
		return mSteps == null || mStep >= mSteps.length;
	}

	/** Goes to a step of the script; a negative step (no special step) changes nothing. */
	public void gotoSpecialStep(byte step) {
		// A step past the last line finishes the guide.
		if (step >= 0 && mSteps != null) {
			gotoStep(step);
		}
	}

	/** The guide opens no auto-fight (挂机) dialog of its own, so there is none to close. */
	public void cancelDialogGuaJi() {
	}

	public void cancel() {
		// With no script the guide counts as finished, so gotoStep removes the view.
		mSteps = null;
		gotoStep(0);
	}

	/** Part i of the current line: 0 the tag, 1 the hint ("" if none). */
	private String getStep(int i) {
		// Only the first two comma parts of a line are used.
		String[] parts = StringUtils.split(mSteps[mStep], ",");
		return (i < parts.length) ? parts[i].trim() : "";
	}

	private void gotoStep(int step) {
		mStep = step;
		// mStep changes at once on the calling thread; adding, removing and redrawing the view
		// happen on the UI thread.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				ViewGroup canvas = SceneManager.getInstance().getTopCanvas();
				if (guiviewIsFinish()) {
					canvas.removeView(GuideView.this);
				} else if (getParent() == null) {
					canvas.addView(GuideView.this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
				}
				invalidate();
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A finished guide draws nothing and does not schedule the next redraw.
		if (guiviewIsFinish()) {
			return;
		}
		// Looked up by tag on every draw, so the frame finds the view on whichever screen now
		// shows it.
		View target = getRootView().findViewWithTag(getStep(0));
		if (target != null && target.isShown()) {
			// by the parents' offsets: a list's recycled cell is not attached, so it has no location in the window
			ViewGroup root = (ViewGroup) getRootView();
			mWhere.set(0, 0, 0, 0);
			root.offsetDescendantRectToMyCoords(target, mWhere);
			mMine.set(0, 0, 0, 0);
			root.offsetDescendantRectToMyCoords(this, mMine);
			// Target position relative to this view: target at 100,200 and guide at 0,50 in the
			// root give x 100, y 150.
			int x = mWhere.left - mMine.left, y = mWhere.top - mMine.top;
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(0xFFFFD700);
			// The frame lies 4 px outside the target on each side.
			canvas.drawRect(x - 4, y - 4, x + target.getWidth() + 4, y + target.getHeight() + 4, mPaint);
			mPaint.setStyle(Paint.Style.FILL);
			String hint = getStep(1);
			// The hint goes 30 px below the target, moved left so it does not run past the right
			// edge.
			canvas.drawText(hint, Math.min(x, getWidth() - mPaint.measureText(hint)), y + target.getHeight() + 30, mPaint);
		}
		// The screens change under the guide, so the frame follows them.
		postInvalidateDelayed(500);
	}
}

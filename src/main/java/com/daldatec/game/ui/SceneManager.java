package com.daldatec.game.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.ui.guide.GuideView;

/**
 * The activity's content: layers, bottom to top, for the screen (the map or battle), the main UI
 * (GameView), the UI (the panel shown with showGView), dialogs, the top dialogs and the lock. It
 * keeps the current screen, UI and main UI, passes key releases to the current UI while no dialog
 * is open, and hands the new-player guide calls to the GuideView.
 */
public class SceneManager {

	private static SceneManager instance;

	private MainActivity mActivity;
	public ViewGroup mScreenCanvas;
	private ViewGroup mMainUICanvas;
	private ViewGroup mUICanvas;
	public ViewGroup mDialogCanvas;
	private ViewGroup mTopCanvas;
	/** Takes every touch while the scene is locked (waiting for a reply). */
	private View mLockView;

	public volatile GView curScreen;
	private volatile GView curUI;
	private volatile GameView mainUI;
	private GView curBattle;
	private long lastClickTime;

	public int curGuideTaskId = -1;
	private GuideView guideView;

	public SceneManager(MainActivity activity) {
		instance = this;
		mActivity = activity;
		FrameLayout root = new FrameLayout(activity) {
			@Override
			public boolean dispatchKeyEvent(KeyEvent event) {
				if (super.dispatchKeyEvent(event)) {
					return true;
				}
				// Open dialogs take the keys in MainActivity.onKeyUp.
				if (event.getAction() == KeyEvent.ACTION_UP && mActivity.mDialogStack.isEmpty() && curUI != null) {
					curUI.keyUp(event.getKeyCode(), event);
					return true;
				}
				return false;
			}
		};
		mScreenCanvas = addCanvas(root);
		mMainUICanvas = addCanvas(root);
		mUICanvas = addCanvas(root);
		mDialogCanvas = addCanvas(root);
		mTopCanvas = addCanvas(root);
		mLockView = new View(activity) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return true;
			}
		};
		mLockView.setVisibility(View.GONE);
		root.addView(mLockView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		activity.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		root.setFocusableInTouchMode(true);
		root.requestFocus();
	}

	private ViewGroup addCanvas(ViewGroup root) {
		FrameLayout canvas = new FrameLayout(mActivity);
		root.addView(canvas, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		return canvas;
	}

	public static SceneManager getInstance() {
		return instance;
	}

	/** The canvas above the dialog canvas. */
	public ViewGroup getTopCanvas() {
		return mTopCanvas;
	}

	/**
	 * Replaces the screen: the current UI is dismissed and the old screen released; the new one is
	 * initialized and shown.
	 */
	public void setScreen(GView screen) {
		if (curUI != null) {
			curUI.dismiss();
		}
		if (curScreen != null) {
			remove(curScreen);
		}
		screen.initialize();
		mScreenCanvas.addView(screen, screen.getFLayoutParams());
		curScreen = screen;
		screen.show();
	}

	public GView getCurScreen() {
		return curScreen;
	}

	/** Shows the UI of this type (GViewFactory) in place of the current one and returns it. */
	public GView showGView(byte type) {
		GView view = GViewFactory.createGView(type);
		if (curUI != null) {
			curUI.dismiss();
		}
		// current before initialize: the replies to the requests it sends reach it
		curUI = view;
		view.initialize();
		mUICanvas.addView(view, view.getFLayoutParams());
		view.show();
		return view;
	}

	public GView getCurUI() {
		return curUI;
	}

	public GameView getMainUI() {
		return mainUI;
	}

	/** Shows the main UI over the current screen; it is made the first time. */
	public void setScreenMainUI() {
		if (curScreen == null) {
			return;
		}
		if (mainUI == null) {
			GameView view = new GameView(mActivity);
			view.initialize();
			mMainUICanvas.addView(view, view.getFLayoutParams());
			mainUI = view;
		}
		mainUI.show();
	}

	public void dismissScreenMainUI() {
		if (mainUI != null) {
			mainUI.setVisibility(View.GONE);
		}
	}

	/**
	 * Takes a view off its canvas, forgets it as current screen or UI, and releases it. Does
	 * nothing for a view that is off its canvas already.
	 */
	void remove(GView view) {
		if (view.getParent() == null) {
			return;
		}
		((ViewGroup) view.getParent()).removeView(view);
		if (curUI == view) {
			curUI = null;
		}
		if (curScreen == view) {
			curScreen = null;
		}
		view.release();
	}

	public GView getCurBattle() {
		return curBattle;
	}

	public void setCurBattle(GView battle) {
		curBattle = battle;
	}

	public void viewLock() {
		mLockView.setVisibility(View.VISIBLE);
	}

	public void viewUnLock() {
		mLockView.setVisibility(View.GONE);
	}

	public boolean isSceneLock() {
		return mLockView.getVisibility() == View.VISIBLE;
	}

	/** True, and the time is noted, if ms have passed since the last click that got true. */
	public boolean isCDClick(int ms) {
		long now = System.currentTimeMillis();
		if (now - lastClickTime < ms) {
			return false;
		}
		lastClickTime = now;
		return true;
	}

	/** Null until the guide has been needed. */
	public GuideView getGuideView() {
		return guideView;
	}

	private GuideView guide() {
		if (guideView == null) {
			guideView = new GuideView(mActivity);
		}
		return guideView;
	}

	public void startGuideCommand(String cmd, int step) {
		guide().startGuideCommand(cmd, step);
	}

	public void buttonSelected(String tag, boolean b) {
		guide().buttonSelected(tag, b);
	}

	public void tabItemSelected(String tag) {
		guide().tabItemSelected(tag);
	}

	public void tabChangeForGuid(int tab) {
		guide().tabChangeForGuid(tab);
	}

	public boolean guiviewIsFinish() {
		return guide().guiviewIsFinish();
	}

	public void gotoSpecialStep(byte step) {
		guide().gotoSpecialStep(step);
	}

	public void setCommand(String cmd) {
		guide().setCommand(cmd);
	}

	public void cancelDialogGuaJi() {
		guide().cancelDialogGuaJi();
	}
}

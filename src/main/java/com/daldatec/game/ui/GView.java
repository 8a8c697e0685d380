package com.daldatec.game.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.message.GMessage;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.net.MessageListener;

import java.io.IOException;

/**
 * A full-screen view of the game: a screen (set with SceneManager.setScreen), a panel (shown with
 * SceneManager.showGView) or the main UI. Its life: constructor, initialize, added to a canvas, show;
 * dismiss takes it off its canvas and releases it. Server messages of its message type reach it
 * through serverMsgNotify while it is the current screen, UI or main UI.
 */
public class GView extends FrameLayout implements MessageListener {

	protected MainActivity mActivity;
	/**
	 * -1 means no type. Views the factory makes without a type keep it unless they set one
	 * themselves.
	 */
	private byte mMessageType = -1;

	public GView(MainActivity activity) {
		super(activity);
		// Set here, so it is already there when the subclass's field initializers run.
		mActivity = activity;
	}

	public void initialize() {
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	/**
	 * Takes the view off its canvas and releases it; SceneManager forgets it. Does nothing once the
	 * view is off its canvas.
	 */
	public void dismiss() {
		mActivity.gSceneMan.remove(this);
	}

	public void release() {
	}

	/** A key the scene passes to the current UI; a screen that only overrides onKeyUp gets it there. */
	public void keyUp(int keyCode, KeyEvent e) {
		// Passes the key on to View.onKeyUp.
		onKeyUp(keyCode, e);
	}

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
	}

	/**
	 * A GMessage goes to receiveMessage. The InputMessage overload does nothing unless it is
	 * overridden.
	 */
	public void serverMsgNotify(GMessage msg) throws IOException {
		receiveMessage(msg);
	}

	public void receiveMessage(GMessage msg) throws IOException {
	}

	/** The main message type whose messages this view gets while it is shown. */
	public void setMessageType(byte mainType) {
		mMessageType = mainType;
	}

	public byte getMessageType() {
		return mMessageType;
	}

	public FrameLayout.LayoutParams getFLayoutParams() {
		// Fills the whole parent, as a full-screen view needs.
		return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setSceneBackground(Bitmap bmp) {
		// Passing the resources lets the drawable scale the bitmap for the screen density.
		setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
	}

	public View inflate(int layoutId) {
		// Inflates into this view, so the layout becomes its child.
		return mActivity.inflate(layoutId, this);
	}
}

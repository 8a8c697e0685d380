package com.daldatec.game.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.message.GMessage;
import com.daldatec.game.ui.GView;

import java.io.IOException;

/**
 * The daily sign-in panel (GView 46): hosts SignIn, asks for the sign-in data (22,1) when it
 * shows and hands SignIn the activity messages (type 22). button2 closes it.
 */
public class SignInView extends GView {

	private SignIn mSignIn;

	public SignInView(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		inflate(R.layout.activity_qd);
		// SignIn is built from the inflated layout, so it exists only after initialize;
		// receiveMessage and release rely on it.
		mSignIn = new SignIn((RelativeLayout) findViewById(R.id.sign_in));
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public void receiveMessage(GMessage msg) throws IOException {
		super.receiveMessage(msg);
		// SignIn gets every message passed here, after GView's own handling.
		mSignIn.receiveMessage(msg);
	}

	@Override
	public void show() {
		super.show();
		// The main UI is hidden while the panel shows; dismiss brings it back.
		mActivity.gSceneMan.dismissScreenMainUI();
		// asked once the panel is the current UI, which the reply goes to
		mActivity.gSceneMan.viewLock();
		MainActivity.gServer.send(22, 1);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();
	}

	@Override
	public void release() {
		super.release();
		// SignIn is released after GView.
		mSignIn.release();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return true;
	}
}

package com.daldatec.game.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.param.State;

/**
 * The account login of the channels without a sign-in SDK (GView 11). Login sends the login
 * request (1,0) with the account and password in place of the SDK's user id and ticket, and keeps
 * both for the next start.
 */
public class AccountLogin extends GView {

	private EditText mName, mPassword;

	public AccountLogin(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		inflate(R.layout.account_management);
		mName = (EditText) findViewById(R.id.account_name);
		mPassword = (EditText) findViewById(R.id.account_password);
		// Prefills only when a name is stored, and the stored password goes with it.
		if (mActivity.gData.getUserName() != null) {
			mName.setText(mActivity.gData.getUserName());
			mPassword.setText(mActivity.gData.getPassWord());
		}
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String name = mName.getText().toString().trim();
				// The password is not trimmed: spaces belong to it, unlike in the name.
				String password = mPassword.getText().toString();
				if (name.length() == 0) {
					mActivity.showPromptText(mActivity.getString(R.string.user_name_null));
					return;
				}
				// Stored before sending, so both are kept even if the login fails.
				mActivity.gData.setUserName(name);
				mActivity.gData.setPassWord(password);
				// Locks input while the request is out.
				mActivity.gSceneMan.viewLock();
				MainActivity.gServer.sendLogin_sina(State.version_code, name, password, "0");
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Consumes every touch, so nothing behind this view gets it.
		return true;
	}
}

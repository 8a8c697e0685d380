/*
 * Lets the player write a mail. initialize inflates the form and wires up cancel and send; send
 * checks the fields, locks the scene and posts the request. The reply reaches serverMsgNotify,
 * which unlocks the scene and then either closes the view or shows the error. show hides the main
 * UI and dismiss brings it back, so both cancelling and a successful send restore it.
 */
package com.daldatec.game.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * Writing a private mail (type 11). Send asks (11,2) String receiver, String title, String text;
 * the reply (11,2) is a byte, 0 = sent.
 */
public class Email2 extends GView {

	private EditText mTo, mTitle, mText;

	public Email2(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		inflate(R.layout.email_write);
		mTo = (EditText) findViewById(R.id.mail_to);
		mTitle = (EditText) findViewById(R.id.mail_title);
		mText = (EditText) findViewById(R.id.mail_text);
		((Button) findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		((Button) findViewById(R.id.button2)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the receiver and the text have to be non-blank. The title may be empty, and
				// the text is sent exactly as typed, without trimming.
				String to = mTo.getText().toString().trim();
				String text = mText.getText().toString();
				if (to.length() == 0) {
					mActivity.showPromptText(mActivity.getString(R.string.user_name_null));
				} else if (text.trim().length() == 0) {
					mActivity.showPromptText(mActivity.getString(R.string.screens_mail_no_text));
				} else {
					// The scene stays locked until the (11,2) reply arrives, whatever its result.
					mActivity.gSceneMan.viewLock();
					MainActivity.gServer.send(11, 2, to, mTitle.getText().toString(), text);
				}
			}
		});
	}

	/** Fills in the receiver (私人邮件). */
	public void setSirenYouJian(String name) {
		// Needs initialize to have run first, since mTo is null until then.
		mTo.setText(name);
	}

	@Override
	public void show() {
		super.show();
		mActivity.gSceneMan.dismissScreenMainUI();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();
	}

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
		if (dis.getEventType() != 2) {
			return;
		}
		final byte result = dis.readByte("结果码");
		// The reply may arrive off the UI thread, so the view changes are posted to it.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mActivity.gSceneMan.viewUnLock();
				if (result == 0) {
					mActivity.showPromptText(mActivity.getString(R.string.screens_mail_sent));
					dismiss();
				} else {
					mActivity.showPromptText(RetCodeContent.getRetCodeEMail(result));
				}
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return true;
	}
}

package com.daldatec.game.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * Creating the player's role on a game server that has none (GView 10, shown by the enter-game
 * answer 2). Create sends (3,2) String name, byte sex (0 male, 1 female); the server answers as it
 * answers entering the game, (3,1) byte: 0 and the world data follow, else an error.
 */
public class CreateRole extends GView {

	private EditText mName;
	private RadioButton mFemale;

	public CreateRole(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		// Set here because GViewFactory leaves type 10 without a message type. The (3,1) answer
		// arrives under type 3.
		setMessageType((byte) 3);
		inflate(R.layout.create_role);
		mName = (EditText) findViewById(R.id.role_name);
		mFemale = (RadioButton) findViewById(R.id.role_female);
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String name = mName.getText().toString().trim();
				// An empty name, or one of spaces only, is prompted and nothing is sent.
				if (name.length() == 0) {
					mActivity.showPromptText(mActivity.getString(R.string.user_name_null));
					return;
				}
				mActivity.gSceneMan.viewLock();
				// The sex byte is 1 when the female button is checked, else 0.
				MainActivity.gServer.send(3, 2, name, (byte) (mFemale.isChecked() ? 1 : 0));
			}
		});
	}

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
		if (dis.getEventType() != 1) {
			return;
		}
		// A non-zero answer clears isInsertGuide as well.
		final byte answer = dis.readByte("应答");
		// a new player's first entry: the welcome board shows over the world (SceneManager.setScreenMainUI)
		mActivity.gData.isInsertGuide = answer == 0;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mActivity.gSceneMan.viewUnLock();
				if (answer != 0) {
					mActivity.showPromptText(RetCodeContent.getRetCodeGameFrame(answer));
				}
			}
		});
	}

	/**
	 * Takes every touch, so the views beneath get none.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return true;
	}
}

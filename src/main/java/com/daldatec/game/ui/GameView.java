package com.daldatec.game.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.SActorPublicData;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.widiget.announcement.AnnouncementView;
import com.garrolin.game.activity.uc.R;

import java.io.IOException;
import java.util.Arrays;

/**
 * The main UI over the game world (layout gameview): the player's head, name, level, money and
 * stones, the announcement line, the chat lines, the menu and the function buttons that open the
 * panels (their tags name the panels). While Chat is not open, the chat broadcasts (type 12) that
 * Chat reads go into the chat lines.
 */
public class GameView extends GView implements View.OnClickListener {

	public ListView listView_gameMain;
	public AnnouncementView annoucementview;
	private ViewGroup buttons;

	public GameView(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		inflate(R.layout.gameview);
		// Type 12 brings the chat broadcasts handled below.
		setMessageType((byte) 12);
		listView_gameMain = (ListView) findViewById(R.id.gv_chat_list);
		mActivity.chatinfo.setList(listView_gameMain);
		annoucementview = (AnnouncementView) findViewById(R.id.AnnouncementView);
		buttons = (ViewGroup) findViewById(R.id.gv_buttons);
		// Every child of gv_buttons gets this listener. A button with no case in onClick only
		// advances the guide.
		for (int i = 0; i < buttons.getChildCount(); i++) {
			buttons.getChildAt(i).setOnClickListener(this);
		}
		findViewById(R.id.gv_menu).setOnClickListener(this);
		findViewById(R.id.gv_expand).setOnClickListener(this);
		mActivity.gData.addUpdateXianShi((TextView) findViewById(R.id.gv_money));
		mActivity.gData.addUpdateLingShi((TextView) findViewById(R.id.gv_stone));
		// The money and stone texts follow the property updates from here on.
		mActivity.gData.registerUpdateProperty();
		// Name and level follow the updates of the player's role.
		mActivity.gData.registerThingUpdateEvent(new Runnable() {
			@Override
			public void run() {
				// The update may arrive off the UI thread. post runs showPlayer on it.
				post(new Runnable() {
					@Override
					public void run() {
						showPlayer();
					}
				});
			}
		}, mActivity.gData.masterUID);
	}

	@Override
	public void show() {
		super.show();
		// Refreshed on every show, since name and level may have changed while hidden.
		showPlayer();
	}

	private void showPlayer() {
		SActorPublicData master = mActivity.gData.gActors.get(mActivity.gData.masterUID);
		((ImageView) findViewById(R.id.gv_head)).setImageBitmap(mActivity.gData.getHead(master.m_uid));
		((TextView) findViewById(R.id.gv_name)).setText(master.m_szName);
		((TextView) findViewById(R.id.gv_level)).setText(mActivity.getString(R.string.gv_level) + master.m_Level);
	}

	@Override
	public void onClick(View v) {
		// A guide step waiting for this button goes on.
		mActivity.gSceneMan.buttonSelected((String) v.getTag(), true);
		switch (v.getId()) {
		case R.id.gv_menu:
			mActivity.showDialogGview(R.layout.dialog_nexit);
			break;
		case R.id.gv_expand:
			buttons.setVisibility(buttons.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		case R.id.gv_bag:
			mActivity.gSceneMan.showGView((byte) 40);
			break;
		case R.id.gv_inlay:
			mActivity.gSceneMan.showGView((byte) 41);
			break;
		case R.id.gv_sword:
			mActivity.gSceneMan.showGView((byte) 42);
			break;
		case R.id.gv_train:
			mActivity.gSceneMan.showGView((byte) 43);
			break;
		case R.id.gv_weapon:
			mActivity.gSceneMan.showGView((byte) 44);
			break;
		case R.id.gv_doufa:
			mActivity.gSceneMan.showGView((byte) 45);
			break;
		case R.id.gv_signin:
			mActivity.gSceneMan.showGView((byte) 46);
			break;
		case R.id.gv_chat:
			mActivity.gSceneMan.showGView((byte) 7);
			break;
		case R.id.gv_faction:
			// The reply (15,14) shows the faction dialog, or the faction list when the player has none.
			MainActivity.gServer.EnterSyn();
			break;
		case R.id.gv_liangongtang:
			// The reply (5,10) opens the training hall (LianGongTangManager).
			MainActivity.gServer.enBuildingCmd_EnterTrainingHall();
			break;
		}
	}

	/**
	 * A broadcast of world, faction, private or team chat, a link or a system notice (12,4/5/8/9/10/18/21)
	 * while Chat is closed: a Chat that is not shown reads it into its copy of the chat list and writes
	 * that back and is released, as an open Chat is on close.
	 */
	@Override
	public void serverMsgNotify(final InputMessage dis) throws IOException {
		// An open Chat is the current UI and reads the broadcast itself. Reading it here as well
		// would consume it twice.
		if (mActivity.gSceneMan.getCurUI() instanceof Chat) {
			return;
		}
		switch (dis.getEventType()) {
		case 4:
		case 5:
		case 8:
		case 9:
		case 10:
		case 18:
		case 21:
			// Chat is a view, so it is built on the UI thread. dis is read there after this method
			// has returned.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Chat chat = new Chat(mActivity);
					try {
						chat.serverMsgNotify(dis);
					} catch (IOException e) {
						e.printStackTrace();
					}
					chat.getout();
					chat.release();
				}
			});
		}
	}

	/** Folds the function buttons away. */
	public void closeButton() {
		buttons.setVisibility(View.GONE);
	}

	public void hideTeammateHead() {
		findViewById(R.id.gv_teammate_head).setVisibility(View.GONE);
	}

	public void hideGuideTaskFinish() {
		findViewById(R.id.gv_guide_finish).setVisibility(View.GONE);
	}

	/** Shows only the function buttons whose tags are named (a guide step's buttons). */
	public void setButton_off(String[] shown) {
		// null leaves every button as it is.
		if (shown == null) {
			return;
		}
		for (int i = 0; i < buttons.getChildCount(); i++) {
			View button = buttons.getChildAt(i);
			// Matches tags with equals, so a button with no tag is hidden.
			button.setVisibility(Arrays.asList(shown).contains(button.getTag()) ? View.VISIBLE : View.GONE);
		}
	}
}

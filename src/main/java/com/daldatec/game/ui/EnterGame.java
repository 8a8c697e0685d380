/*
 * Shows the pre-game screen where the player picks a game server and asks to enter it. initialize
 * inflates the layout and shows or hides optional buttons by platform flags in State. It then
 * picks a default server through getDataServer and fills the list with servers whose bNew flag is
 * set, using serverAdapter. Tapping a list row or the default pick stores the chosen DataServer in
 * the shared serverData field and renders its name. The enter button copies that server's details
 * into State, sends the enter request and locks the scene, and serverMsgNotify later reads the
 * reply code to flag success, switch views or show an error dialog.
 */
package com.daldatec.game.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.downjoy.util.RobeConfig;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.message.GMessage;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.message.ServerListMessage;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.param.State;
import com.daldatec.game.robe.LoginRobe;
import com.daldatec.game.robe.showweb.RobeDialog;
import com.daldatec.game.setpoint.ServerPoint;
import com.daldatec.game.ui.login.DataServer;
import com.daldatec.game.utils.ScrollForeverTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EnterGame extends GView {




	private Button mBtnEnterGame;

	private Button mBtnOtherServer;
	private TextView mTvServerName;
	/**
	 * Marker drawn to the right of the server name when the selected server has h_people set;
	 * setCompoundDrawables draws a drawable only if its bounds are already set, which is why
	 * initialize sizes it.
	 */
	private Drawable img_on;

	private Button mBtn91_ch;

	private Button robe_luntan;
	private Button robe_gweb;

	private Button haowan_gweb;
	private Button haowan_luntan;
	private Button dj_personcenter;

	public EnterGame(MainActivity activity) {
		super(activity);
	}

	/**
	 * The flag checks run in order and the first match wins. Several platforms go to scene 34 and
	 * any unmatched platform goes to scene 11, while the two empty branches do nothing, so Back
	 * keeps this screen on those platforms.
	 */
	public void back() {
		if (State.isSina() || State.is91Game()) {

		} else if (State.isUc()) {
			MainActivity.getActivity().gSceneMan.showGView((byte) 34);
		} else if (State.isLeDou() || State.isDangle() || State.isDouWan()) {

		} else if (State.isHaoWan()) {
			mActivity.gSceneMan.showGView((byte) 34);
		} else if (State.isFGWan()) {
			mActivity.gSceneMan.showGView((byte) 34);
		} else if (State.isBaoRuan()) {
			mActivity.gSceneMan.showGView((byte) 34);
		} else if (State.isPiPaWang()) {
			mActivity.gSceneMan.showGView((byte) 34);
		} else if (State.isTomOnlie()) {
			mActivity.gSceneMan.showGView((byte) 34);
		} else if (State.isDJGame()) {
			mActivity.gSceneMan.showGView((byte) 34);
		} else {
			MainActivity.getActivity().gSceneMan.showGView((byte) 11);
		}
	}

	ListView server_list;
	private serverAdapter serAdapter;

	@Override
	public void initialize() {
		super.initialize();
		Bitmap backgroud = mActivity.gData.loadMap("map/login_bg.jpg");
		setSceneBackground(backgroud);
		img_on = getResources().getDrawable(R.drawable.master_782);
		// Bounds come from the drawable's minimum size so it keeps its natural size beside the
		// text.
		img_on.setBounds(0, 0, img_on.getMinimumWidth(),
				img_on.getMinimumHeight());

		inflate(R.layout.enter_game);

		mBtnEnterGame = (Button) findViewById(R.id.button4);
		mBtnOtherServer = (Button) findViewById(R.id.button3);// 换服务器
		mBtn91_ch = (Button) findViewById(R.id.list_server);

		robe_luntan = (Button) findViewById(R.id.center);
		robe_gweb = (Button) findViewById(R.id.row);

		haowan_gweb = (Button) findViewById(R.id.left_bu);
		haowan_luntan = (Button) findViewById(R.id.item_1);
		dj_personcenter = (Button) findViewById(R.id.item_2);

		mTvServerName = (TextView) findViewById(R.id.textView2);

		// Switching servers leaves this screen for scene 23 instead of changing the list in place.
		mBtnOtherServer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MainActivity.getActivity().gSceneMan
						.showGView((byte) 23);
			}
		});

		if (State.is91Game()) {
			mBtn91_ch.setVisibility(View.VISIBLE);
		} else {
			mBtn91_ch.setVisibility(View.GONE);
		}

		// Each optional button is VISIBLE only when its platform flag holds and GONE otherwise, so
		// hidden buttons take no layout space.
		if (State.isRoBe() || State.isTomOnlie()) {
			robe_luntan.setVisibility(View.VISIBLE);
			robe_gweb.setVisibility(View.VISIBLE);
		} else {
			robe_luntan.setVisibility(View.GONE);
			robe_gweb.setVisibility(View.GONE);
		}
		if (State.isHaoWan()) {
			haowan_luntan.setVisibility(View.VISIBLE);
			haowan_gweb.setVisibility(View.VISIBLE);
		} else {
			haowan_luntan.setVisibility(View.GONE);
			haowan_gweb.setVisibility(View.GONE);
		}
		if (State.isDJGame()) {
			dj_personcenter.setVisibility(View.VISIBLE);
		} else {
			dj_personcenter.setVisibility(View.GONE);
		}

		mBtn91_ch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		robe_luntan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The target address goes to the RobeDialog activity as the "URL" extra.
				String sendUrl = RobeConfig.LunTan_url;
				Intent it = new Intent(MainActivity.getActivity(),
						RobeDialog.class);
				Bundle bl = new Bundle();
				bl.putString("URL", sendUrl);
				it.putExtras(bl);
				MainActivity.getActivity().startActivity(it);

			}
		});

		robe_gweb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String sendUrl = RobeConfig.Login_Redirect;
				// the account goes in the body of a POST, not in the URL
				String sendPost = "username=" + Uri.encode(LoginRobe.username) + "&"
						+ "password=" + Uri.encode(LoginRobe.userpass);
				// RobeDialog gets the target under "URL" and the form body under "POST".
				// Uri.encode escapes characters such as & and =, so a password that contains them
				// cannot split the form fields.
				Intent it = new Intent(MainActivity.getActivity(),
						RobeDialog.class);
				Bundle bl = new Bundle();
				bl.putString("URL", sendUrl);
				bl.putString("POST", sendPost);
				it.putExtras(bl);
				MainActivity.getActivity().startActivity(it);

			}
		});

		server_list = (ListView) findViewById(R.id.right_bu);

		server_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int pos,
					long arg3) {
				// The tapped index becomes the adapter cursor, and notifyDataSetChanged redraws
				// the rows so that getView highlights only this one.
				serAdapter.cursor = pos;
				serAdapter.notifyDataSetChanged();
				String temp1 = mActivity.getResources().getString(R.string.id);
				// The row's DataServer becomes the shared selection that the enter button reads,
				// and its id is saved in gData at once.
				serverData = serAdapter.data.get(pos);

				mActivity.gData.setMyServerId(serverData.serverID);
				if (serverData != null)
					temp1 = serverData.szServerName;
				mTvServerName.setTextColor(Color.WHITE);
				String temp = mActivity.getResources().getString(
						R.string.please_input_effective_user_name_);
				// The prompt and the server name are joined, and only the name part is coloured
				// green. For example, a 6-character prompt and a 4-character name colour indices 6
				// to 10.
				SpannableString spnn = new SpannableString(temp + temp1);
				spnn.setSpan(new ForegroundColorSpan(Color.GREEN), temp
						.length(), spnn.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mTvServerName.setText(spnn);
				// A match with the placeholder string means no real server name is shown. The hot
				// marker appears only for a real server with h_people set.
				if (temp1.equals(mActivity.getResources().getString(R.string.id))) {
					mTvServerName.setCompoundDrawables(null, null, null, null);
				} else {
					if (serverData.h_people) {
						mTvServerName.setCompoundDrawables(null, null, img_on,
								null);
					} else {
						mTvServerName.setCompoundDrawables(null, null, null,
								null);
					}
				}

			}

		});

		mBtnEnterGame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Open connections are closed before the new server's details are stored.
				ServerConnect.getInstance().setColoseAll();
				DataServer c_serverData = serverData;
				if (serverData == null) {
					MainActivity.getActivity().showPromptDialog(
							mActivity.getResources().getString(
									R.string.please_input_user_name_no_bank));
				} else {

					// The chosen server's address, port, id and name are stored in State ahead of
					// sendEnterGame. The reply arrives later through serverMsgNotify.
					State.setGameServerIP(c_serverData.ServerIp);
					State.setGameServerPort(c_serverData.ServerPort);
					State.SERVER_ID = String.valueOf(c_serverData.serverID);
					State.SERVER_NAME = String.valueOf(c_serverData.szServerName);
					MainActivity.gServer.sendEnterGame("0",
							mActivity.gData.mUserID, mActivity.gData.mSzTicket);
					// The lock stays until a reply handler calls viewUnLock, and while it holds,
					// onKeyUp ignores Back.
					mActivity.gSceneMan.viewLock();
					mActivity.gData.setMyServerId(c_serverData.serverID);
					mActivity.gData.setMyCurServerId(c_serverData.serverID);
					if (State.isHaoWan()) {

					} else if (State.isTomOnlie()) {

					}
				}
			}
		});

		TextView versions = (TextView) findViewById(R.id.textView3);
		try {
			// getVersionName throws if the package lookup fails; the exception is only printed and
			// the label keeps its layout text.
			versions.setText("" + getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Starting from the placeholder string means an empty server list still produces a label.
		String temp1 = mActivity.getResources().getString(R.string.id);

		serverData = getDataServer();
		if (serverData != null)
			temp1 = serverData.szServerName;
		mTvServerName.setTextColor(Color.WHITE);
		String temp = mActivity.getResources().getString(
				R.string.please_input_effective_user_name_);
		SpannableString spnn = new SpannableString(temp + temp1);
		spnn.setSpan(new ForegroundColorSpan(Color.GREEN), temp.length(), spnn
				.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvServerName.setText(spnn);
		// With no server the saved server id becomes -1. Otherwise it is set to the default's id,
		// so gData matches what the label shows.
		if (temp1.equals(mActivity.getResources().getString(R.string.id))) {
			mTvServerName.setCompoundDrawables(null, null, null, null);
			mActivity.gData.setMyServerId((byte) -1);
		} else {
			mActivity.gData.setMyServerId(serverData.serverID);
			if (serverData.h_people) {
				mTvServerName.setCompoundDrawables(null, null, img_on, null);
			} else {
				mTvServerName.setCompoundDrawables(null, null, null, null);
			}
		}
		// stopHardBreak is called only when GameData still holds a task.
		MainActivity.gServer.setColoseAll();
		if (GameData.mHardBreakTask != null) {
			GameData.stopHardBreak();
		}
		// The list holds only servers flagged bNew; the default pick above may be any server.
		List<DataServer> serverlist = getNewServer();
		serAdapter = new serverAdapter(serverlist, mActivity);
		server_list.setAdapter(serAdapter);
		ServerPoint.setsel_SerPoint();
	}

	// 刷选出新区列表

	public List<DataServer> getNewServer() {
		List<DataServer> serlist = new ArrayList<DataServer>();
		if (mActivity.gData.serverDataList.length > 0) {
			for (int i = 0; i < mActivity.gData.serverDataList.length; i++) {
				if (mActivity.gData.serverDataList[i].bNew) {
					serlist.add(mActivity.gData.serverDataList[i]);
				}
			}
			return serlist;
		}
		return serlist;
	}

	/**
	 * Adapter for the new-server list. cursor holds the highlighted row index, starting at -1 for
	 * none, and the row click handler sets it.
	 */
	public class serverAdapter extends BaseAdapter {

		public List<DataServer> data;
		private MainActivity mActivity;
		public int cursor = -1;

		public serverAdapter(List<DataServer> data, MainActivity mActivity) {
			this.data = data;
			this.mActivity = mActivity;
		}

		public void setData(List<DataServer> data) {
			this.data = data;
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycled rows reuse the holder stored in the view's tag, so findViewById runs only when
		 * a row is first inflated. Rows that are not selected must have their background reset to
		 * null, because a recycled view may still carry the highlight from another position.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			FbGallholder galleryholder = null;
			if (convertView == null) {
				convertView = mActivity.inflate(R.layout.skill_item);
				galleryholder = new FbGallholder();
				galleryholder.test = (ScrollForeverTextView) convertView
						.findViewById(R.id.view_stallstub_down);
				galleryholder.frame = (FrameLayout) convertView
						.findViewById(R.id.xq_fh_2);

				convertView.setTag(galleryholder);
			} else {
				galleryholder = (FbGallholder) convertView.getTag();

			}
			galleryholder.test.setText(data.get(position).szServerName + "");
			if (cursor == position) {
				galleryholder.frame
						.setBackgroundDrawable(mActivity
								.getResources()
								.getDrawable(
										R.drawable.hujian));
				// Setting a background drawable can apply that drawable's padding, so the padding
				// is cleared to keep the row content in place.
				galleryholder.frame.setPadding(0, 0, 0, 0);
			} else {
				galleryholder.frame.setBackgroundDrawable(null);
			}

			return convertView;
		}

		class FbGallholder {
			private ScrollForeverTextView test;
			private FrameLayout frame;
		}

	}

	/**
	 * Shared selection, written by initialize and the row click handler and read by the enter
	 * button; null means no server is available.
	 */
	private DataServer serverData = null;

	/**
	 * Picks a default in priority order: the server whose serverID equals gData.myServerID, else
	 * the first with h_people, else the first with bNew, else index 0. For example, [A hot, B new]
	 * with no saved match yields A. It returns null only when the list is empty.
	 */
	public DataServer getDataServer() {
		// 直接切换到选定的服务器
		DataServer serverData = null;
		if (mActivity.gData.serverDataList.length > 0) {
			for (int i = 0; i < mActivity.gData.serverDataList.length; i++) {
				if (mActivity.gData.serverDataList[i].serverID == mActivity.gData.myServerID) {
					serverData = mActivity.gData.serverDataList[i];
					break;
				}
			}
			// 如果没有自己的服务器，就进入火爆服务器
			if (serverData == null) {
				for (int i = 0; i < mActivity.gData.serverDataList.length; i++) {
					if (mActivity.gData.serverDataList[i].h_people) {
						serverData = mActivity.gData.serverDataList[i];
						break;
					}
				}
			}

			// 如果没有火爆服务器,找一个新服务器
			if (serverData == null) {
				for (int i = 0; i < mActivity.gData.serverDataList.length; i++) {
					if (mActivity.gData.serverDataList[i].bNew) {
						serverData = mActivity.gData.serverDataList[i];
						break;
					}
				}
			}
			// 如果没有新服务器，就取列表中第一个服务器
			if (serverData == null) {
				serverData = mActivity.gData.serverDataList[0];
			}
			return serverData;
		}
		return null;
	}

	/**
	 * Only event type 1 is handled. It carries one reply byte, and all other event types are
	 * ignored. Codes 1, 3, 4, 6 and 7 open the same error layout with a matching string and unlock
	 * the scene while the dialog is prepared.
	 */
	@Override
	public void serverMsgNotify(InputMessage inputMessage)
			throws IOException {
		switch (inputMessage.getEventType()) {
		case 1: {
			int messageType = inputMessage.readByte("进入游戏应答类型");
			switch (messageType) {
			case 0:// 可以进入游戏
				// Success only sets the flag here; the scene stays locked.
				mActivity.gData.bEnterGameOK = true;
				break;
			case 1:// 无效的玩家ID号
				mActivity.showDialog(R.layout.dialog_wrong,
						new OnPrepareDialog() {

							@Override
							public void onPrepareDialog(int id,
									DialogGView dialog) {
								TextView txt = (TextView) dialog
										.findViewById(R.id.textView1);
								txt.setText(mActivity.getResources()
										.getString(R.string.dangle_error304));
								mActivity.gSceneMan.viewUnLock();
							}
						});
				break;
			case 2:// 需要创建角色
				// Posted with runOnUiThread so the view switch runs on the UI thread whichever
				// thread delivers the message, and the unlock follows the switch.
				mActivity.runOnUiThread(new Runnable() {
					public void run() {

						mActivity.gSceneMan.showGView((byte) 10);
						mActivity.gSceneMan.viewUnLock();
					}
				});
				break;
			case 3:// 平台无效(创建)
				mActivity.showDialog(R.layout.dialog_wrong,
						new OnPrepareDialog() {

							@Override
							public void onPrepareDialog(int id,
									DialogGView dialog) {
								TextView txt = (TextView) dialog
										.findViewById(R.id.textView1);

								txt.setText(mActivity.getResources()
										.getString(
												R.string.create_monster_failure));
								mActivity.gSceneMan.viewUnLock();
							}

						});
				break;
			case 4:// 职业无效(创建)
				mActivity.showDialog(R.layout.dialog_wrong,
						new OnPrepareDialog() {

							@Override
							public void onPrepareDialog(int id,
									DialogGView dialog) {
								TextView txt = (TextView) dialog
										.findViewById(R.id.textView1);
								txt.setText(mActivity.getResources()
										.getString(
												R.string.no_monster_fire));
								mActivity.gSceneMan.viewUnLock();
							}
						});
				break;
			case 5:// 服务器人员已满
				mActivity
						.showPromptText(RetCodeContent
								.getRetCodeGameFrame((byte) 5));
				// Shows the reply-code text and signals the activity handler with message 111
				// instead of opening a dialog.
				mActivity.handler.sendEmptyMessage(111);
				break;
			case 6:// 进入的等级太低
				mActivity.showDialog(R.layout.dialog_wrong,
						new OnPrepareDialog() {

							@Override
							public void onPrepareDialog(int id,
									DialogGView dialog) {
								TextView txt = (TextView) dialog
										.findViewById(R.id.textView1);
								txt.setText(mActivity.getResources()
										.getString(
												R.string.low_level_no_in));
								mActivity.gSceneMan.viewUnLock();
							}
						});
				break;
			case 7:// 自动还没刷新账号
				mActivity.showDialog(R.layout.dialog_wrong,
						new OnPrepareDialog() {

							@Override
							public void onPrepareDialog(int id,
									DialogGView dialog) {
								TextView txt = (TextView) dialog
										.findViewById(R.id.textView1);
								txt.setText(mActivity.getResources()
										.getString(R.string.auto_flush_no));
								mActivity.gSceneMan.viewUnLock();
							}
						});
				break;
			}
			break;
		}
		}
	}

	@Override
	public void serverMsgNotify(GMessage message) throws IOException {
		super.serverMsgNotify(message);
		// For event 0 the message is read as a ServerListMessage and its bEnterGameOK flag is
		// copied into gData.
		ServerListMessage serverListMessage = (ServerListMessage) message;
		switch (message.getEvent()) {
		case 0:
			mActivity.gData.bEnterGameOK = serverListMessage.bEnterGameOK;
			break;
		}
	}




	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:


			// Checking the lock keeps Back from leaving while an enter request waits for its
			// reply. Returning true consumes every key-up, handled or not.
			if (!mActivity.gSceneMan.isSceneLock()) {

				back();

			}
			break;
		}
		return true;
	}

	private String getVersionName() throws Exception {
		PackageManager packageManager = mActivity.getPackageManager();
		// Flags 0 asks for basic package info, and any lookup failure propagates to the caller.
		PackageInfo packInfo = packageManager.getPackageInfo(mActivity.getPackageName(), 0);
		String version = packInfo.versionName;
		return version;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true marks every touch on this view as consumed.
		return true;
	}

}

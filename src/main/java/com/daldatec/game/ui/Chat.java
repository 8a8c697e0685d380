/*
 * Runs the in-game chat screen. It keeps a capped list of chat entries shared with the game data
 * and draws each entry through an adapter whose row layout is picked by the entry's style number.
 * Typed text goes to the world, faction, team or private channel chosen from a popup. Server
 * events arrive through serverMsgNotify and receiveMessage, which decode fields in wire order,
 * append entries on the calling thread, and post the list refresh to the UI thread. Player actions
 * from the tip dialog lock the scene view until the matching reply unlocks it, and getout hands
 * the list back to the game data before the screen closes.
 */
package com.daldatec.game.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.Lj_GoodData;
import com.daldatec.game.data.MagicCnfg;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.RespondMsg;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.data.chat_information;
import com.daldatec.game.message.FactionMessage;
import com.daldatec.game.message.FriendMessage;
import com.daldatec.game.message.GMessage;
import com.daldatec.game.message.RankingMessage;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.param.AchieveDetail;
import com.daldatec.game.ui.faction.ShowRenwuDialog;
import com.daldatec.game.ui.friend.FriendItme;
import com.daldatec.game.utils.ExpressionUtil;
import com.daldatec.game.widget.IconView;
import com.garrolin.game.testunit.ChatCmd;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Chat extends GView {

	private Button but_close;
	private ListView listView_information;
	private Button but_send;
	private Button btn_action;
	private TextView send_text;
	private GridView gridView_image;
	private Chat_Adapter adaWorld;
	private Button but_channel;
	/**
	 * Click counter for the emoticon toggle. Odd values mean the grid is showing and even values
	 * mean the message list is showing, so only the toggle's click handler changes it.
	 */
	private int count_image = 0;
	/**
	 * Channel popup. Null means none is built, and every button that closes it also sets it back
	 * to null, so the next press on the channel button builds a fresh one through check.
	 */
	private PopupWindow mPopupWindow;
	/**
	 * Per-star strengthening percentages that getQh_gl fills from a comma-separated config value.
	 * getAdd_number reads index star minus one, so the list needs at least as many entries as the
	 * highest star a linked item can show.
	 */
	private String[] strengthRates;
	/**
	 * Name of the player last tapped in the list or passed to private_chat. Private broadcasts
	 * sent by the local player quote it in their header, so it should match cur_chat.
	 */
	private String cur_name;
	/**
	 * Name passed to showTip, kept for the friend, mail and achievement buttons of that dialog,
	 * which read it after the dialog has opened.
	 */
	private String name;
	/**
	 * UID of the current private-chat target. The send button uses it whenever the channel label
	 * matches none of the three fixed channel strings.
	 */
	private long cur_chat;
	/**
	 * Drawable IDs of the 35 emoticons, filled by reflection in createGridView. A grid click reads
	 * the ID at its position modulo the array length.
	 */
	private int[] imageIds = new int[35];
	/**
	 * Entry list shared with the list adapter and written back to the game data in getout. Every
	 * append first removes the oldest entry once the size passes 20, so the list stays at 21
	 * entries.
	 */
	private List<chat_information> chatlist_message;

	/**
	 * Handler bound to the thread that creates this view. Message 0x64 carries a UID and a lineup
	 * array in its bundle and opens the role dialog with them, and message 0x6f only unlocks the
	 * scene view.
	 */
	Handler handl = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0x0064:
				// 查詢本地Role
				Bundle bd = msg.getData();
				long current_m_uidSrcUser = bd.getLong("UID");// 查詢用戶的UID
				long[] m_uidLineup = bd.getLongArray("Lineup");
				new ShowRenwuDialog(mActivity, current_m_uidSrcUser,
						m_uidLineup).showDialogRole();
				break;
			case 0x006f: {
				mActivity.gSceneMan.viewUnLock();
			}
				break;

			}

		}

	};

	/**
	 * Builds the layout and wires every control. getQh_gl runs first, so strength rates exist
	 * before any item dialog asks for them. The adapter is handed the same list object that the
	 * server handlers append to, so new entries appear once notifyDataSetChanged is called.
	 */
	public Chat(MainActivity activity) {
		super(activity);
		// 获取强化因子
		getQh_gl();

		chatlist_message = new ArrayList<chat_information>();
		// The empty list made on the line above is replaced at once by the game data's chat list,
		// so the history saved by getout on an earlier close is what the adapter shows.
		chatlist_message = mActivity.gData.getChatList();
		FrameLayout Frame = new FrameLayout(mActivity);
		View view = mActivity.inflate(R.layout.chat, Frame);
		addView(view);

		btn_action = (Button) view.findViewById(R.id.but_fy);
		btn_action.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 显示玩家操作菜单
				showTip(btn_action, cur_chat, cur_name);
			}
		});

		listView_information = (ListView) view.findViewById(R.id.listView1);
		gridView_image = (GridView) view.findViewById(R.id.btn_talk);

		adaWorld = new Chat_Adapter(activity, chatlist_message);
		listView_information.setAdapter(adaWorld);
		// Scrolls to the newest entry on opening. With an empty history the index passed here is
		// -1.
		listView_information.setSelection(listView_information.getAdapter()
				.getCount() - 1);

		listView_information.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {

				// Taps on the local player's own lines and on lines whose user_id is 0 are
				// ignored. System entries either set user_id to 0 or leave it at the long default
				// 0. Any other line becomes the private-chat target and reveals the action button.
				if (chatlist_message.get(position).user_id == mActivity.gData.masterUID) {

				} else if (chatlist_message.get(position).user_id == 0) {

				} else {
					cur_chat = chatlist_message.get(position).user_id;
					cur_name = chatlist_message.get(position).user_name;

					String str = chatlist_message.get(position).user_name;
					// Names longer than four characters are shortened for the channel label. A
					// six-character name shows its first four characters followed by two dots.
					if (str.length() > 4) {
						str = str.substring(0, 4) + "..";
					}
					// The label wraps the name in the speak and mall strings, so it equals none of
					// the three channel strings and the send handler falls through to the private
					// branch that targets cur_chat.
					but_channel.setText(mActivity.getResources().getString(
							R.string.speak)
							+ "["
							+ str
							+ mActivity.getResources().getString(
									R.string.mall));
					btn_action.setVisibility(View.VISIBLE);
				}
			}
		});

		// 频道选择
		but_channel = (Button) view.findViewById(R.id.btn_action);

		// Toggles the channel popup. A showing popup is closed and released. A missing or hidden
		// one is rebuilt by check, so its buttons always match the label the channel button
		// carries at that moment.
		but_channel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (mPopupWindow == null) {
					check();
				} else if (mPopupWindow != null) {
					if (mPopupWindow.isShowing()) {
						mPopupWindow.dismiss();
						mPopupWindow = null;
					} else {
						mPopupWindow = null;
						check();
					}
				}
			}
		});

		// 发送内容
		send_text = (TextView) view
				.findViewById(R.id.team_singlechat_id_expression);
		// 关闭按钮
		but_close = (Button) view.findViewById(R.id.btn_colse);

		but_close.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// getout runs before dismiss, so the chat list is saved to the game data while
				// this view still holds it.
				getout();
				dismiss();
			}

		});
		// 发送按钮
		but_send = (Button) view.findViewById(R.id.tableLayout1);
		but_send.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Blank input opens a warning dialog and nothing is sent. The null test sits ahead
				// of equals, so the empty check cannot throw.
				if (send_text.getText().toString() == null
						|| send_text.getText().toString().equals("")) {
					mActivity.showDialog(R.layout.dialog_wrong,
							new OnPrepareDialog() {
								public void onPrepareDialog(int id,
										DialogGView dialog) {
									TextView txt = (TextView) dialog
											.findViewById(R.id.textView1);
									txt.setText(mActivity.getResources()
											.getString(R.string.talk_to_me));
								}
							});
				} else {

					// Text that ChatCmd accepts as a test command is handled there. It is never
					// sent to a channel and stays in the input box.
					if (ChatCmd.executeCharTestCmd((send_text.getText()
							.toString()))) {

					} else {
						// Text of 60 or more characters is refused with a prompt and kept in the
						// box. Each emoticon is stored as its four-character code, so every
						// emoticon uses four of the 59 characters allowed.
						if (send_text.getText().toString().length() >= 60) {
							mActivity
									.showPromptDialog(mActivity
											.getResources()
											.getString(R.string.description));
						} else {

							// The channel is read back from the button label. The world, faction
							// and team labels each equal a fixed string resource, and any other
							// label means a private message to cur_chat.
							if (but_channel
									.getText()
									.equals(mActivity.getResources().getString(
											R.string.no_create_thing))) {
								MainActivity.gServer
										.enTalkCmd_WorldTalk(send_text.getText()
												.toString());
							} else if (but_channel.getText().equals(
									mActivity.getResources().getString(
											R.string.disciple))) {
								MainActivity.gServer
										.enTalkCmd_FactionTalk(send_text
												.getText().toString());
							} else if (but_channel
									.getText()
									.equals(mActivity.getResources().getString(
											R.string.waiting_for_coming))) {
								MainActivity.gServer.enTalkCmd_Team(send_text
										.getText().toString());
							} else {
								MainActivity.gServer.enTalkCmd_Private(
										cur_chat, send_text.getText().toString());
							}

							// Only a sent message clears the input box. Refused text and test
							// commands are left in place.
							send_text.setText("");
						}
					}

				}
			}
		});

		ImageView image = (ImageView) view.findViewById(R.id.jiaru);

		// Each tap flips between the message list and the emoticon grid by the parity of
		// count_image, and the grid's adapter is rebuilt every time the grid opens.
		image.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				count_image++;
				if (count_image % 2 != 0) {
					listView_information.setVisibility(View.INVISIBLE);
					gridView_image.setVisibility(View.VISIBLE);
					createGridView();
				} else {
					listView_information.setVisibility(View.VISIBLE);
					gridView_image.setVisibility(View.INVISIBLE);
				}

			}
		});

		// Appends an emoticon code with its picture spanned over the code's four characters, then
		// returns to the list. count_image is not changed here, so the next toggle tap takes the
		// even branch and leaves the list showing, and a second tap opens the grid.
		gridView_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {

				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						imageIds[position % imageIds.length]);
				ImageSpan imageSpan = new ImageSpan(mActivity, bitmap);
				String str = null;

				// Pads the index to three digits so the code has four characters, matching the
				// span end of 4 and the pattern the adapter uses to turn codes back into pictures.
				// Position 7 gives f007 and position 23 gives f023.
				if (position < 10) {
					str = "f00" + position;
				} else if (position < 100) {
					str = "f0" + position;
				} else {
					str = "f" + position;
				}
				SpannableString spannableString = new SpannableString(str);
				spannableString.setSpan(imageSpan, 0, 4,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// 将选择的表情追加到输入框末尾
				send_text.append(spannableString);
				listView_information.setVisibility(View.VISIBLE);
				gridView_image.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * The back key saves the chat list through getout before the base class handles it. Every
	 * other key goes straight to the base class.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			getout();
			ret = super.onKeyDown(keyCode, event);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	/**
	 * Looks up drawables f000 to f034 by reflection on the drawable resource class and reads each
	 * static field's value as a resource ID. Each ID is stored in imageIds and in the grid's list,
	 * and the grid shows them in seven columns, which gives five rows for the 35 items.
	 */
	private void createGridView() {

		List<Integer> listItems = new ArrayList<Integer>();

		for (int i = 0; i < 35; i++) {

			try {
				if (i < 10) {
					int resourceId = Integer
							.parseInt(com.garrolin.game.activity.uc.R.drawable.class
									.getDeclaredField("f00" + i).get(null)
									.toString());
					imageIds[i] = resourceId;

				} else if (i < 100) {
					int resourceId = Integer
							.parseInt(com.garrolin.game.activity.uc.R.drawable.class
									.getDeclaredField("f0" + i).get(null)
									.toString());
					imageIds[i] = resourceId;
				} else {
					int resourceId = Integer
							.parseInt(com.garrolin.game.activity.uc.R.drawable.class
									.getDeclaredField("f" + i).get(null)
									.toString());
					imageIds[i] = resourceId;
				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			listItems.add(imageIds[i]);

		}

		Image_Adapter image = new Image_Adapter(mActivity, listItems);
		gridView_image.setAdapter(image);
		gridView_image.setNumColumns(7);
	}

	/**
	 * Decodes one chat event chosen by its event type. Each read advances the stream, so every
	 * branch must read its fields in the exact wire order and count. Branches that add an entry
	 * append it on the calling thread, keep the list at 21 once it passes 20, re-bind the adapter,
	 * and post notifyDataSetChanged and a scroll to the end to the UI thread.
	 */
	public void serverMsgNotify(InputMessage dis) throws IOException {
		int type = dis.getEventType();
		System.out.println("type ====" + type);
		switch (type) {
		case 0: {
			// 发送聊天返回
			byte m_TalkRetCode = dis.readByte("结果码");
			// Send reply: results 1 and 3 become system entries of style 6 in the list, 0 means
			// success and shows nothing, and any other code is shown as a prompt taken from
			// RetCodeContent.
			if (m_TalkRetCode == 0x01) {

				chat_information messageChat = new chat_information();
				messageChat.style = 6;
				messageChat.user_infomation = mActivity.getResources()
						.getString(R.string.get_this_achievement);

				// Trim before append: at 20 entries the append makes 21, and at 21 the oldest
				// entry goes first and the new one takes its place, so the size stays 21.
				if (chatlist_message.size() > 20) {

					chatlist_message.remove(0);
					chatlist_message.add(messageChat);
				} else {
					chatlist_message.add(messageChat);
				}

				((Chat_Adapter) listView_information.getAdapter())
						.setData(chatlist_message);
				// The adapter refresh and the scroll to the newest entry are posted to the UI
				// thread, because list views are changed only there.
				mActivity.runOnUiThread(new Runnable() {

					public void run() {
						adaWorld.notifyDataSetChanged();
						listView_information.setSelection(listView_information
								.getAdapter().getCount() - 1);
					}
				});

			} else if (m_TalkRetCode == 0x03) {
				chat_information messageChat = new chat_information();
				messageChat.style = 6;
				messageChat.user_infomation = mActivity.getResources()
						.getString(R.string.no_this_player);

				if (chatlist_message.size() > 20) {

					chatlist_message.remove(0);
					chatlist_message.add(messageChat);
				} else {
					chatlist_message.add(messageChat);
				}

				((Chat_Adapter) listView_information.getAdapter())
						.setData(chatlist_message);
				mActivity.runOnUiThread(new Runnable() {

					public void run() {
						adaWorld.notifyDataSetChanged();
						listView_information.setSelection(listView_information
								.getAdapter().getCount() - 1);
					}
				});

			} else {
				if (m_TalkRetCode == 0) {

				} else {

					mActivity.showPromptText(RetCodeContent
							.getRetCodeTalk(m_TalkRetCode));
				}
			}

			break;
		}
		case 1: {
			// For this event only result 3 is echoed into the list. 0 stays silent and other codes
			// become a prompt.
			byte m_TalkRetCode = dis.readByte("结果码");

			if (m_TalkRetCode == 0x03) {
				chat_information messageChat = new chat_information();
				messageChat.style = 6;
				messageChat.user_infomation = mActivity.getResources()
						.getString(R.string.no_this_player);

				if (chatlist_message.size() > 20) {

					chatlist_message.remove(0);
					chatlist_message.add(messageChat);
				} else {
					chatlist_message.add(messageChat);
				}
				((Chat_Adapter) listView_information.getAdapter())
						.setData(chatlist_message);
				mActivity.runOnUiThread(new Runnable() {

					public void run() {
						adaWorld.notifyDataSetChanged();
						listView_information.setSelection(listView_information
								.getAdapter().getCount() - 1);
					}
				});

			} else {
				if (m_TalkRetCode == 0) {

				} else {

					mActivity.showPromptText(RetCodeContent
							.getRetCodeTalk(m_TalkRetCode));
				}
			}
			break;
		}
		case 2: {
			// The result byte is read and dropped, which keeps the stream position in step with
			// the message layout.
			dis.readByte("结果码");

			break;
		}
		case 3: {
			// Result 3 and result 2 each add a system entry with their own text. 0 is silent and
			// any other code becomes a prompt.
			byte m_TalkRetCode = dis.readByte("结果码");

			if (m_TalkRetCode == 0x03) {
				chat_information messageChat = new chat_information();
				messageChat.style = 6;
				messageChat.user_infomation = mActivity.getResources()
						.getString(R.string.no_this_player);

				if (chatlist_message.size() > 20) {

					chatlist_message.remove(0);
					chatlist_message.add(messageChat);
				} else {
					chatlist_message.add(messageChat);
				}
				((Chat_Adapter) listView_information.getAdapter())
						.setData(chatlist_message);
				mActivity.runOnUiThread(new Runnable() {

					public void run() {
						adaWorld.notifyDataSetChanged();
						listView_information.setSelection(listView_information
								.getAdapter().getCount() - 1);
					}
				});

			} else if (m_TalkRetCode == 0x02) {
				chat_information messageChat = new chat_information();
				messageChat.style = 6;
				messageChat.user_infomation = mActivity.getResources()
						.getString(R.string.no_this_email);

				if (chatlist_message.size() > 20) {

					chatlist_message.remove(0);
					chatlist_message.add(messageChat);
				} else {
					chatlist_message.add(messageChat);
				}
				((Chat_Adapter) listView_information.getAdapter())
						.setData(chatlist_message);
				mActivity.runOnUiThread(new Runnable() {

					public void run() {
						adaWorld.notifyDataSetChanged();
						listView_information.setSelection(listView_information
								.getAdapter().getCount() - 1);
					}
				});

			} else {
				if (m_TalkRetCode == 0) {

				} else {

					mActivity.showPromptText(RetCodeContent
							.getRetCodeTalk(m_TalkRetCode));
				}
			}
			break;
		}
		case 4: {
			// 聊天广播
			long sendUserUID = dis.readLong("发送者的UID");
			byte vip_leve = dis.readByte("发送者的Vip等级");
			String m_szSendUserName = dis.readString(18, "发送者名字");
			String m_szSendUserCh = dis.readString(18, "发送者称号");
			String m_szTalkContent = dis.readString(100, "聊天内容");

			chat_information messageChat = new chat_information();
			messageChat.style = 3;

			messageChat.user_name = m_szSendUserName;
			messageChat.user_infomation = m_szTalkContent;
			messageChat.user_id = sendUserUID;
			messageChat.send_vip = vip_leve;
			// An empty title is replaced by a fixed string, because rows print name, an underscore
			// and the title.
			if (m_szSendUserCh.equals("")) {
				messageChat.user_ch = mActivity.getResources().getString(
						R.string.stop_maintenance);
			} else {
				messageChat.user_ch = m_szSendUserCh;
			}
			if (chatlist_message.size() > 20) {

				chatlist_message.remove(0);
				chatlist_message.add(messageChat);
			} else {
				chatlist_message.add(messageChat);
			}

			((Chat_Adapter) listView_information.getAdapter())
					.setData(chatlist_message);
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					adaWorld.notifyDataSetChanged();
					listView_information.setSelection(listView_information
							.getAdapter().getCount() - 1);
				}
			});

			break;
		}
		case 5: {
			// 帮派频道
			long UserUID = dis.readLong("发送者的UID");
			String Send_UserName = dis.readString(18, "发送者名字");
			String Send_Content = dis.readString(100, "聊天内容");
			short faction_id = dis.readShort("帮派ID");

			String faction_name = dis.readString(18, "帮派的名字");
			String send_faction_ch = dis.readString(18, "发送者称号");
			chat_information message_fac = new chat_information();
			message_fac.user_name = Send_UserName;
			message_fac.user_infomation = Send_Content;
			message_fac.user_id = UserUID;
			message_fac.fac_id = faction_id;
			message_fac.faction_name = faction_name;
			if (send_faction_ch.equals("")) {
				message_fac.user_ch = mActivity.getResources().getString(
						R.string.stop_maintenance);
			} else {
				message_fac.user_ch = send_faction_ch;
			}
			message_fac.style = 12;

			if (chatlist_message.size() > 20) {

				chatlist_message.remove(0);
				chatlist_message.add(message_fac);
			} else {
				chatlist_message.add(message_fac);
			}

			((Chat_Adapter) listView_information.getAdapter())
					.setData(chatlist_message);
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					adaWorld.notifyDataSetChanged();
					listView_information.setSelection(listView_information
							.getAdapter().getCount() - 1);
				}
			});

			break;
		}
		case 8: {
			// 私聊广播
			long sendUserUID = dis.readLong("发送者的UID");
			byte send_vip = dis.readByte("发送者的vip等级");
			String m_szSendUserName = dis.readString(18, "发送者名字");
			String m_szSendUserCh = dis.readString(18, "发送者称号");
			String m_szTalkContent = dis.readString(100, "聊天内容");
			chat_information messageChat = new chat_information();
			messageChat.user_name = m_szSendUserName;
			messageChat.send_vip = send_vip;
			if (sendUserUID == mActivity.gData.masterUID) {
				messageChat.style = 7;
				messageChat.user_talk = mActivity.getResources().getString(
						R.string.getting_achievement)
						+ "["
						+ cur_name
						+ "]"
						+ mActivity.getResources().getString(
								R.string.doufa_rules);
			} else {
				messageChat.style = 2;
				m_szTalkContent = mActivity.getResources().getString(
						R.string.doufa_rules_1)
						+ m_szTalkContent;
			}
			messageChat.user_infomation = m_szTalkContent;
			messageChat.user_id = sendUserUID;
			if (m_szSendUserCh.equals("")) {
				messageChat.user_ch = mActivity.getResources().getString(
						R.string.stop_maintenance);
			} else {
				messageChat.user_ch = m_szSendUserCh;
			}
			if (chatlist_message.size() > 20) {

				chatlist_message.remove(0);
				chatlist_message.add(messageChat);
			} else {
				chatlist_message.add(messageChat);
			}

			((Chat_Adapter) listView_information.getAdapter())
					.setData(chatlist_message);
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					adaWorld.notifyDataSetChanged();
					listView_information.setSelection(listView_information
							.getAdapter().getCount() - 1);
				}
			});
			break;
		}
		case 9: {
			// 聊天广播
			long sendUserUID = dis.readLong("发送者的UID");
			String m_szSendUserName = dis.readString(18, "发送者名字");
			String m_szSendUserCh = dis.readString(18, "发送者名字");
			String m_szTalkContent = dis.readString(100, "聊天内容");
			byte m_sendVip = dis.readByte("Vip等级");

			chat_information messageChat = new chat_information();
			messageChat.style = 1;
			messageChat.user_name = m_szSendUserName;
			messageChat.user_infomation = m_szTalkContent;
			messageChat.user_id = sendUserUID;
			messageChat.send_vip = m_sendVip;
			if (m_szSendUserCh.equals("")) {
				messageChat.user_ch = mActivity.getResources().getString(
						R.string.stop_maintenance);
			} else {
				messageChat.user_ch = m_szSendUserCh;
			}
			if (chatlist_message.size() > 20) {

				chatlist_message.remove(0);
				chatlist_message.add(messageChat);
			} else {
				chatlist_message.add(messageChat);
			}

			((Chat_Adapter) listView_information.getAdapter())
					.setData(chatlist_message);
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					adaWorld.notifyDataSetChanged();
					listView_information.setSelection(listView_information
							.getAdapter().getCount() - 1);
				}
			});
			break;
		}
		case 10: {

			// 广播物品超级链接
			long sendUserUID = dis.readLong("发送者的UID");
			byte vip = dis.readByte("vip等级");
			String m_szSendUserName = dis.readString(18, "发送者名字");
			String m_szSendUserCh = dis.readString(18, "发送者称号");
			byte good_style = dis.readByte("物品的类型");

			// Every link field starts at 0, so the fields the chosen link type does not carry stay
			// 0 in the entry.
			short shortID = 0;
			long longID = 0;
			short short_id = 0;
			byte magic_level = 0;

			short chengjiu_id = 0;
			int chengjiu_time = 0;
			// 0: 法术, 1: 物品, 2: 成就
			if (good_style == 0) {
				short_id = dis.readShort("展示物品的ID");
				magic_level = dis.readByte("法术等级");
			} else if (good_style == 1) {
				shortID = dis.readShort("物品ID");
				longID = dis.readLong("展示物品的UID");
			} else if (good_style == 2) {
				chengjiu_id = dis.readShort("成就ID");
				chengjiu_time = dis.readInt("成就时间");
			}

			chat_information messageChat = new chat_information();

			// Style 5 rows show the linked item's name as an underlined link. linkStyle picks both
			// the lookup the adapter uses for the name and the action taken on a click.
			messageChat.style = 5;
			messageChat.user_id = sendUserUID;

			messageChat.user_name = m_szSendUserName;
			messageChat.user_ch = m_szSendUserCh;

			messageChat.linkStyle = good_style;
			messageChat.send_vip = vip;
			if (good_style == 0) {
				messageChat.magicId = short_id;
				messageChat.magic_level = magic_level;

			} else if (good_style == 1) {
				messageChat.sgoodID = shortID;
				messageChat.goodID = longID;
			} else if (good_style == 2) {
				messageChat.achieve_id = chengjiu_id;
				messageChat.achieve_time = chengjiu_time;
			}

			if (m_szSendUserCh.equals("")) {
				messageChat.user_ch = mActivity.getResources().getString(
						R.string.stop_maintenance);
			} else {
				messageChat.user_ch = m_szSendUserCh;
			}
			if (chatlist_message.size() > 20) {

				chatlist_message.remove(0);
				chatlist_message.add(messageChat);
			} else {
				chatlist_message.add(messageChat);
			}

			((Chat_Adapter) listView_information.getAdapter())
					.setData(chatlist_message);
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					adaWorld.notifyDataSetChanged();
					listView_information.setSelection(listView_information
							.getAdapter().getCount() - 1);
				}
			});

			break;
		}
		case 13: {
			// 查看物品超级链接
			byte result = dis.readByte("结果码");
			if (result == 0) {
				final long UID = dis.readLong("物品的UID");
				mActivity.showDialog(R.layout.swordgrave_left_button,
						new OnPrepareDialog() {

							public void onPrepareDialog(int id,
									final DialogGView dialog) {
								DGoods goods = mActivity.gData.gGoods.get(UID);
								IconView icon_image = (IconView) dialog
										.findViewById(R.id.sell_nam);
								icon_image.setIcon(mActivity.gData
										.loadIcon(goods.m_ResID));
								Button diss_dialog = (Button) dialog
										.findViewById(R.id.appoint_elder);
								diss_dialog.setOnClickListener(new OnClickListener() {

									public void onClick(View v) {
										dialog.dismiss();
									}
								});
								LinearLayout normal = (LinearLayout) dialog
										.findViewById(R.id.common_bd);
								LinearLayout equip = (LinearLayout) dialog
										.findViewById(R.id.equit_bd);
								LinearLayout magic = (LinearLayout) dialog
										.findViewById(R.id.baoshi);
								LinearLayout sward = (LinearLayout) dialog
										.findViewById(R.id.sword_bd);
								LinearLayout mag_bs = (LinearLayout) dialog
										.findViewById(R.id.stall_number);
								// Panel choice by goods class: class 0 with subclass 0 to 3 uses
								// the gem-style panel, class 3 the weapon panel, class 2 the sword
								// panel and class 1 the equipment panel. Any other combination
								// changes no panel's visibility.
								byte classType = goods.m_GoodsClass;
								if (classType == 0 && goods.m_SubClass <= 3) {
									normal.setVisibility(View.GONE);
									equip.setVisibility(View.GONE);
									magic.setVisibility(View.GONE);
									sward.setVisibility(View.GONE);
									mag_bs.setVisibility(View.VISIBLE);
									TextView mag_name = (TextView) mag_bs
											.findViewById(R.id.baoshi_dj);
									mag_name.setTextColor(mActivity.gData
											.getQualityColor(goods.m_Quality));
									mag_name.setText("" + goods.m_szName);
									TextView mag_bd = (TextView) mag_bs
											.findViewById(R.id.baoshi_info);
									mag_bd.setText(mActivity.getResources()
											.getString(R.string.equipment_reinforcement_d));
									TextView mag_dj = (TextView) mag_bs
											.findViewById(R.id.buy_goods_btn);
									mag_dj.setText(mActivity.getResources()
											.getString(R.string.suit_attribute_d)
											+ ":" + goods.m_UsedLevel);
									TextView mag_info = (TextView) mag_bs
											.findViewById(R.id.sell_price_view);
									// An empty description shows the default string after the
									// prefix instead.
									if (goods.info.equals("")) {
										mag_info.setText(mActivity.getResources()
												.getString(R.string.doufa_rules_2)
												+ mActivity.getResources()
														.getString(R.string.id));
									} else {
										mag_info.setText(mActivity.getResources()
												.getString(R.string.doufa_rules_2)
												+ goods.info);
									}
								}
								if (classType == 3) {
									normal.setVisibility(View.GONE);
									equip.setVisibility(View.GONE);
									magic.setVisibility(View.VISIBLE);
									sward.setVisibility(View.GONE);
									mag_bs.setVisibility(View.GONE);
									TextView fabao_name = (TextView) magic
											.findViewById(R.id.fabao_dj);
									fabao_name.setTextColor(mActivity.gData
											.getQualityColor(goods.m_Quality));
									fabao_name.setText("" + goods.m_szName);
									TextView fabao_bd = (TextView) magic
											.findViewById(R.id.fabao_jn_level);
									fabao_bd.setText(mActivity.getResources()
											.getString(R.string.equipment_reinforcement_d));
									TextView fabao_dj = (TextView) magic
											.findViewById(R.id.fabao_fs_name);
									fabao_dj.setText(mActivity.getResources()
											.getString(R.string.suit_attribute_d)
											+ ":" + goods.m_UsedLevel);
									TextView mag_fs = (TextView) magic
											.findViewById(R.id.temp_4);
									// For weapons m_SpiritOrMagic holds a magic ID. It is looked
									// up in hConfigMagic for the skill name and, with the weapon's
									// magic level, for the level description.
									short ID = (short) goods.m_SpiritOrMagic;
									mag_fs.setText(String.valueOf(mActivity.gData.hConfigMagic
											.get(ID).name));
									TextView msg_jndj = (TextView) magic
											.findViewById(R.id.fabao_info);
									String lv = mActivity.getResources()
											.getString(R.string.please_input_chat)
											+ ":" + ((DWeapon) goods).m_MagicLevel;
									msg_jndj.setText(lv);
									TextView fabao_info = (TextView) magic
											.findViewById(R.id.temp_line2);
									int level = ((DWeapon) goods).m_MagicLevel;
									short magicId = (short) goods.m_SpiritOrMagic;
									// magicLv is 0-based while the level count starts at 1, so a
									// weapon at magic level 3 reads magicLv[2].
									if (mActivity.gData.hConfigMagic.get(magicId).magicLv[level - 1].info
											.equals("")) {
										fabao_info.setText(mActivity.getResources()
												.getString(R.string.doufa_rules_2)
												+ mActivity.getResources()
														.getString(R.string.id));
									} else {
										fabao_info.setText(mActivity.getResources()
												.getString(R.string.doufa_rules_2)
												+ mActivity.gData.hConfigMagic
														.get(magicId).magicLv[level - 1].info);
									}
									LinearLayout line_lj = (LinearLayout) magic
											.findViewById(R.id.lj_name);
									TextView fu_li_name_cc = (TextView) magic
											.findViewById(R.id.li_info);
									TextView fu_li_level_cc = (TextView) magic
											.findViewById(R.id.fb_fbsj);
									TextView fu_li_info_cc = (TextView) magic
											.findViewById(R.id.fb_wordname);
									// A ghost goods ID of 0 hides the attachment row. Otherwise
									// its name and quality come from goodscnfg, and its bonus
									// comes from Lj_Good under the key that getli_key builds from
									// the goods ID and level.
									if (((DWeapon) goods).m_GhostGoodsID == 0) {
										line_lj.setVisibility(View.GONE);
									} else {
										line_lj.setVisibility(View.VISIBLE);
										fu_li_name_cc.setTextColor(mActivity.gData
												.getQualityColor(mActivity.gData.goodscnfg
														.get(Short.valueOf(((DWeapon) goods).m_GhostGoodsID)).m_Quality));
										fu_li_name_cc.setText(""
												+ mActivity.gData.goodscnfg
														.get(Short.valueOf(((DWeapon) goods).m_GhostGoodsID)).m_szName);
										fu_li_level_cc.setText(""
												+ ((DWeapon) goods).m_f_level);
										int key_value = getli_key(
												((DWeapon) goods).m_GhostGoodsID,
												((DWeapon) goods).m_f_level);
										Lj_GoodData data = mActivity.gData.Lj_Good
												.get(key_value);
										String str = "";
										// style_add picks one of four label strings. Any other
										// value leaves the label empty, so the row shows only '+'
										// and the number.
										if (data.style_add == 0) {
											str = mActivity.getString(R.string.descriptions);
										} else if (data.style_add == 1) {
											str = mActivity.getString(R.string.add_fri);
										} else if (data.style_add == 2) {
											str = mActivity.getString(R.string.write_mail);
										} else if (data.style_add == 3) {
											str = mActivity.getString(R.string.use_times_d);
										}
										fu_li_info_cc.setText(str + "+" + data.Add_num);
									}
									LinearLayout lay_fb = (LinearLayout) magic
											.findViewById(R.id.lay_jj);
									// Both branches hide this row, so the suit or secret row is
									// never shown for weapons.
									if (goods.m_SuitIDOrSwordSecretID == 0) {
										lay_fb.setVisibility(View.GONE);
									} else {
										lay_fb.setVisibility(View.GONE);
									}
								}
								if (classType == 2) {
									normal.setVisibility(View.GONE);
									equip.setVisibility(View.GONE);
									magic.setVisibility(View.GONE);
									sward.setVisibility(View.VISIBLE);
									mag_bs.setVisibility(View.GONE);
									TextView sword_name = (TextView) sward
											.findViewById(R.id.sword_dj);
									sword_name.setTextColor(mActivity.gData
											.getQualityColor(goods.m_Quality));
									sword_name.setText("" + goods.m_szName);
									TextView sword_bd = (TextView) sward
											.findViewById(R.id.sword_jq);
									sword_bd.setText(mActivity.getResources()
											.getString(R.string.equipment_reinforcement_d));
									TextView sword_dj = (TextView) sward
											.findViewById(R.id.sword_fs);
									sword_dj.setText(mActivity.getResources()
											.getString(R.string.suit_attribute_d)
											+ ":" + goods.m_UsedLevel);
									TextView sword_jq = (TextView) sward
											.findViewById(R.id.sword_hx);
									sword_jq.setText(mActivity.getResources()
											.getString(R.string.sword_buy)
											+ ":" + ((DGodSword) goods).m_SwordkeeValue);
									TextView sword_fs = (TextView) sward
											.findViewById(R.id.sword_jq_jb);
									sword_fs.setText(mActivity.getResources()
											.getString(R.string.level)
											+ ":" + ((DGodSword) goods).m_MagicValue);
									TextView sword_wx = (TextView) sward
											.findViewById(R.id.sword_jjjb);
									String wx = mActivity.gData
											.getWuXinName(goods.m_ShieldOrWuXing);
									sword_wx.setText(mActivity.getResources()
											.getString(R.string.buy) + ":" + wx);
									TextView sword_jq_jb = (TextView) sward
											.findViewById(R.id.jj_names);
									sword_jq_jb.setText(mActivity.getResources()
											.getString(R.string.sword_quality_d)
											+ ":" + ((DGodSword) goods).m_SwordLevel);
									LinearLayout lays = (LinearLayout) sward
											.findViewById(R.id.sword_jj);
									// A non-zero secret ID shows the secret row. Level 0 shows the
									// default text, levels 1 to 3 read magicLv[level - 1], and
									// higher levels stay on magicLv[2]. For example, level 5 shows
									// the level-3 text.
									if (goods.m_SuitIDOrSwordSecretID != 0) {
										lays.setVisibility(View.VISIBLE);
										TextView sword_jj = (TextView) sward
												.findViewById(R.id.baoshi_name);
										sword_jj.setText(""
												+ ((DGodSword) goods).m_SecretLevel);
										TextView info = (TextView) sward
												.findViewById(R.id.baoshi_bd);
										byte secretLevel = ((DGodSword) goods).m_SecretLevel;
										if (secretLevel == 0) {
											info.setText(mActivity.getResources()
													.getString(R.string.doufa_rules_2)
													+ mActivity.getResources()
															.getString(R.string.id));
										} else if (secretLevel <= 3) {
											info.setText(" "
													+ mActivity.gData.hConfigMagic
															.get(Short.valueOf(goods.m_SuitIDOrSwordSecretID)).magicLv[((DGodSword) goods).m_SecretLevel - 1].info);
										} else {
											info.setText(" "
													+ mActivity.gData.hConfigMagic
															.get(Short.valueOf(goods.m_SuitIDOrSwordSecretID)).magicLv[2].info);
										}
									} else {
										lays.setVisibility(View.GONE);
									}
								}
								if (classType == 1) {
									normal.setVisibility(View.GONE);
									equip.setVisibility(View.VISIBLE);
									magic.setVisibility(View.GONE);
									sward.setVisibility(View.GONE);
									mag_bs.setVisibility(View.GONE);
									TextView equit_na = (TextView) equip
											.findViewById(R.id.xj_show);
									equit_na.setTextColor(mActivity.gData
											.getQualityColor(goods.m_Quality));
									equit_na.setText("" + goods.m_szName);
									TextView equit_bd = (TextView) equip
											.findViewById(R.id.equit_bw);
									equit_bd.setText(mActivity.getResources()
											.getString(R.string.equipment_reinforcement_d));
									TextView xj = (TextView) equip
											.findViewById(R.id.equit_dj);
									// m_Mortal equal to 1 shows the extra marker text, and any
									// other value hides it.
									if (goods.m_Mortal == 1) {
										xj.setVisibility(View.VISIBLE);
									} else {
										xj.setVisibility(View.GONE);
									}
									TextView equip_bdbw = (TextView) equip
											.findViewById(R.id.equit_qx);
									String part_name = "";
									byte nus = goods.m_SubClass;
									// Subclass 0 to 4 picks the slot name. Any other value leaves
									// the slot text empty.
									if (nus == 0) {
										part_name = mActivity.getResources()
												.getString(R.string.top_grade);
									} else if (nus == 1) {
										part_name = mActivity.getResources()
												.getString(R.string.inferior);
									} else if (nus == 2) {
										part_name = mActivity.getResources()
												.getString(R.string.gourmet);
									} else if (nus == 3) {
										part_name = mActivity.getResources()
												.getString(R.string.in_product);
									} else if (nus == 4) {
										part_name = mActivity.getResources()
												.getString(R.string.jin);
									}
									equip_bdbw.setText(part_name);
									TextView equit_dj = (TextView) equip
											.findViewById(R.id.equit_ll);
									equit_dj.setText(mActivity.getResources()
											.getString(R.string.suit_attribute_d)
											+ ":" + goods.m_UsedLevel);
									TextView equit_qx = (TextView) equip
											.findViewById(R.id.equit_hd);
									equit_qx.setText(mActivity.getResources()
											.getString(R.string.qixue)
											+ ":" + goods.m_BloodOrSwordkee);
									TextView equit_ll = (TextView) equip
											.findViewById(R.id.equit_sf);
									equit_ll.setText(mActivity.getResources()
											.getString(R.string.qualification)
											+ ":" + goods.m_SpiritOrMagic);
									TextView equit_hd = (TextView) equip
											.findViewById(R.id.equit_qh);
									equit_hd.setText(mActivity.getResources()
											.getString(R.string.ability)
											+ ":" + goods.m_ShieldOrWuXing);
									TextView equit_sf = (TextView) equip
											.findViewById(R.id.eq_qhdj);
									equit_sf.setText(mActivity.getResources()
											.getString(R.string.reiki_rate)
											+ ":" + goods.m_AvoidOrSwordLvMax);
									LinearLayout lays = (LinearLayout) equip
											.findViewById(R.id.equit_qh_qx);
									// Equipment with at least one star shows each of its four base
									// stats raised by that star's rate through getAdd_number. With
									// no stars the whole row is hidden.
									if (((DEquip) goods).m_Star > 0) {
										lays.setVisibility(View.VISIBLE);
										TextView eqit_qhdj = (TextView) equip
												.findViewById(R.id.equit_qh_ll);
										eqit_qhdj.setText("" + ((DEquip) goods).m_Star);
										TextView xueq_e = (TextView) equip
												.findViewById(R.id.equit_qh_hd);
										xueq_e.setText(mActivity.getResources()
												.getString(R.string.qixue)
												+ ":"
												+ getAdd_number(
														((DEquip) goods).m_BloodOrSwordkee,
														((DEquip) goods).m_Star));
										TextView lingli_e = (TextView) equip
												.findViewById(R.id.equit_hd_sf);
										lingli_e.setText(mActivity.getResources()
												.getString(R.string.qualification)
												+ ":"
												+ getAdd_number(goods.m_SpiritOrMagic,
														((DEquip) goods).m_Star));
										TextView hudun_e = (TextView) equip
												.findViewById(R.id.equit_xq);
										hudun_e.setText(mActivity.getResources()
												.getString(R.string.ability)
												+ ":"
												+ getAdd_number(goods.m_ShieldOrWuXing,
														((DEquip) goods).m_Star));
										TextView shenfa_e = (TextView) equip
												.findViewById(R.id.baoshi_exq);
										shenfa_e.setText(mActivity.getResources()
												.getString(R.string.reiki_rate)
												+ ":"
												+ getAdd_number(goods.m_AvoidOrSwordLvMax,
														((DEquip) goods).m_Star));
									} else {
										lays.setVisibility(View.GONE);
									}
									LinearLayout lay_xq = (LinearLayout) equip
											.findViewById(R.id.lay_qx);
									TextView xueqi_bs = (TextView) equip
											.findViewById(R.id.equit_xq_ll);
									TextView ll_bs = (TextView) equip
											.findViewById(R.id.equit_bs_ll);
									TextView hd_bs = (TextView) equip
											.findViewById(R.id.equit_bs_hd);
									TextView sf_bs = (TextView) equip
											.findViewById(R.id.equit_bs_sf);
									LinearLayout layqx = (LinearLayout) equip
											.findViewById(R.id.lay_ll);
									LinearLayout layll = (LinearLayout) equip
											.findViewById(R.id.lay_hd);
									LinearLayout layhd = (LinearLayout) equip
											.findViewById(R.id.lay_sf);
									LinearLayout laysf = (LinearLayout) equip
											.findViewById(R.id.equit_tzsx);
									// Gem section. Up to three gem slots are read, and an ID of 0
									// means the slot is empty. Each gem's m_GemPropID selects
									// which of four totals it feeds: 2, 0, 1 or 3. Two gems of the
									// same property worth 5 and 8 show 13 in that field.
									if (((DEquip) goods).getGemNum() > 0) {
										lay_xq.setVisibility(View.VISIBLE);
										TextView baosxq = (TextView) equip
												.findViewById(R.id.equit_xq_qx);
										baosxq.setText("" + ((DEquip) goods).getGemNum());
										if (((DEquip) goods).getGemNum() > 0) {
											// 第一颗宝石
											if (((DEquip) goods).m_GemGoodsID[0] != 0) {
												// The first gem writes its value over the field
												// instead of adding to it. A property ID outside 0
												// to 3 adds nothing to any field.
												if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[0])).m_GemPropID == 2) {
													xueqi_bs.setText(""
															+ mActivity.gData.goodscnfg
																	.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[0])).m_GemValue);
												} else if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[0])).m_GemPropID == 0) {
													ll_bs.setText(""
															+ mActivity.gData.goodscnfg
																	.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[0])).m_GemValue);
												} else if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[0])).m_GemPropID == 1) {
													hd_bs.setText(""
															+ mActivity.gData.goodscnfg
																	.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[0])).m_GemValue);
												} else if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[0])).m_GemPropID == 3) {
													sf_bs.setText(""
															+ mActivity.gData.goodscnfg
																	.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[0])).m_GemValue);
												}
											}
											// 第二颗宝石，累加到已有数值
											if (((DEquip) goods).m_GemGoodsID[1] != 0) {
												if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[1])).m_GemPropID == 2) {
													// The second and third gems add onto the text
													// already in the field: the layout starts each
													// field at 0.
													int xq = mActivity.gData.goodscnfg
															.get(((DEquip) goods).m_GemGoodsID[1]).m_GemValue
															+ Integer.parseInt(xueqi_bs.getText().toString());
													xueqi_bs.setText("" + xq);
												} else if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[1])).m_GemPropID == 0) {
													int ll = mActivity.gData.goodscnfg
															.get(((DEquip) goods).m_GemGoodsID[1]).m_GemValue
															+ Integer.parseInt(ll_bs.getText().toString());
													ll_bs.setText("" + ll);
												} else if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[1])).m_GemPropID == 1) {
													int hd = mActivity.gData.goodscnfg
															.get(((DEquip) goods).m_GemGoodsID[1]).m_GemValue
															+ Integer.parseInt(hd_bs.getText().toString());
													hd_bs.setText("" + hd);
												} else if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[1])).m_GemPropID == 3) {
													int sf = mActivity.gData.goodscnfg
															.get(((DEquip) goods).m_GemGoodsID[1]).m_GemValue
															+ Integer.parseInt(sf_bs.getText().toString());
													sf_bs.setText("" + sf);
												}
											}
											// 第三颗宝石，累加到已有数值
											if (((DEquip) goods).m_GemGoodsID[2] != 0) {
												if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[2])).m_GemPropID == 2) {
													int xq = mActivity.gData.goodscnfg
															.get(((DEquip) goods).m_GemGoodsID[2]).m_GemValue
															+ Integer.parseInt(xueqi_bs.getText().toString());
													xueqi_bs.setText("" + xq);
												} else if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[2])).m_GemPropID == 0) {
													int ll = mActivity.gData.goodscnfg
															.get(((DEquip) goods).m_GemGoodsID[2]).m_GemValue
															+ Integer.parseInt(ll_bs.getText().toString());
													ll_bs.setText("" + ll);
												} else if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[2])).m_GemPropID == 1) {
													int hd = mActivity.gData.goodscnfg
															.get(((DEquip) goods).m_GemGoodsID[2]).m_GemValue
															+ Integer.parseInt(hd_bs.getText().toString());
													hd_bs.setText("" + hd);
												} else if (mActivity.gData.goodscnfg
														.get(Short.valueOf(((DEquip) goods).m_GemGoodsID[2])).m_GemPropID == 3) {
													int sf = mActivity.gData.goodscnfg
															.get(((DEquip) goods).m_GemGoodsID[2]).m_GemValue
															+ Integer.parseInt(sf_bs.getText().toString());
													sf_bs.setText("" + sf);
												}
											}
											// Each property's row is hidden when its total is 0.
											if (Integer.parseInt(xueqi_bs.getText().toString()) == 0) {
												layqx.setVisibility(View.GONE);
											} else {
												layqx.setVisibility(View.VISIBLE);
											}
											if (Integer.parseInt(ll_bs.getText().toString()) == 0) {
												layll.setVisibility(View.GONE);
											} else {
												layll.setVisibility(View.VISIBLE);
											}
											if (Integer.parseInt(hd_bs.getText().toString()) == 0) {
												layhd.setVisibility(View.GONE);
											} else {
												layhd.setVisibility(View.VISIBLE);
											}
											if (Integer.parseInt(sf_bs.getText().toString()) == 0) {
												laysf.setVisibility(View.GONE);
											} else {
												laysf.setVisibility(View.VISIBLE);
											}
										}
									} else {
										lay_xq.setVisibility(View.GONE);
									}
									// 套装属性
									LinearLayout las = (LinearLayout) equip
											.findViewById(R.id.tz1);
									TextView tz1 = (TextView) equip
											.findViewById(R.id.tz2);
									TextView tz2 = (TextView) equip
											.findViewById(R.id.fabao_bd);
									// Suit stats show when the suit ID is positive. Each of the
									// two suit properties prints only for property ID 1 or 0, and
									// any other ID leaves that line with the text the layout gave
									// it.
									if (goods.m_SuitIDOrSwordSecretID > 0) {
										las.setVisibility(View.VISIBLE);
										if (goods.m_SuitPropID1 == 1) {
											tz1.setText(mActivity.getResources()
													.getString(R.string.ability)
													+ ":" + goods.m_SuitPropValue1);
										} else if (goods.m_SuitPropID1 == 0) {
											tz1.setText(mActivity.getResources()
													.getString(R.string.qualification)
													+ ":" + goods.m_SuitPropValue1);
										}
										if (goods.m_SuitPropID2 == 1) {
											tz2.setText(mActivity.getResources()
													.getString(R.string.ability)
													+ ":" + goods.m_SuitPropValue2);
										} else if (goods.m_SuitPropID2 == 0) {
											tz2.setText(mActivity.getResources()
													.getString(R.string.qualification)
													+ ":" + goods.m_SuitPropValue2);
										}
									} else {
										las.setVisibility(View.GONE);
									}
								}
							}

							// 按强化星级的比例计算加成，有小数时进一
							public int getAdd_number(float current_num,
									byte cur_start) {
								// Rounds the strengthened value up. x1 is the exact percentage and
								// back_number the integer result, and any fraction adds one. Base
								// 25 at rate 30 gives x1 = 7.5 and back_number = 7, so the result
								// is 8. Base 20 at rate 30 gives exactly 6. Star 1 reads
								// strengthRates[0].
								int cur = cur_start - 1;
								// Entries are trimmed, so spaces around the commas in the config
								// value do not break parseInt.
								float x1 = Integer.parseInt(strengthRates[cur]
										.trim()) * current_num / 100.0F;
								// The cast applies to current_num before the multiply, so a
								// fractional base is truncated first and the division is integer
								// division.
								int back_number = (int) current_num
										* Integer.parseInt(strengthRates[cur].trim())
										/ 100;
								if (x1 > back_number) {
									back_number++;
								}
								return back_number;
							}
						});
			} else {
				mActivity.showPromptText(mActivity.getResources().getString(
						R.string.honor_reward));
			}
			break;
		}
		case 18: {
			// 系统公告
			String m_szTalkContent = dis.readString(100, "聊天内容");
			dis.readByte("频道");
			byte ggstyle = dis.readByte("公告类型");

			chat_information messageChat_k = new chat_information();
			if (ggstyle == 1) {
				messageChat_k.style = 4;
			} else {
				messageChat_k.style = 13;
			}

			messageChat_k.user_infomation = m_szTalkContent;
			messageChat_k.user_id = 0;
			if (chatlist_message.size() > 20) {

				chatlist_message.remove(0);
				chatlist_message.add(messageChat_k);
			} else {
				chatlist_message.add(messageChat_k);
			}

			((Chat_Adapter) listView_information.getAdapter())
					.setData(chatlist_message);
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					adaWorld.notifyDataSetChanged();
					listView_information.setSelection(listView_information
							.getAdapter().getCount() - 1);
				}
			});

			break;
		}
		case 20: {
			// 发送聊天返回

			byte temp_back = dis.readByte("发送聊天返回码");

			if (temp_back == 0x03) {
				chat_information messageChat = new chat_information();
				messageChat.style = 6;
				messageChat.user_infomation = mActivity.getResources()
						.getString(R.string.no_this_player);

				if (chatlist_message.size() > 20) {

					chatlist_message.remove(0);
					chatlist_message.add(messageChat);
				} else {
					chatlist_message.add(messageChat);
				}

				((Chat_Adapter) listView_information.getAdapter())
						.setData(chatlist_message);
				mActivity.runOnUiThread(new Runnable() {

					public void run() {
						adaWorld.notifyDataSetChanged();
						listView_information.setSelection(listView_information
								.getAdapter().getCount() - 1);
					}
				});

			} else if (temp_back == 0x07) {
				chat_information messageChat = new chat_information();
				messageChat.style = 6;
				messageChat.user_infomation = mActivity.getResources()
						.getString(R.string.email_no_hanld_check_delete);

				if (chatlist_message.size() > 20) {

					chatlist_message.remove(0);
					chatlist_message.add(messageChat);
				} else {
					chatlist_message.add(messageChat);
				}

				((Chat_Adapter) listView_information.getAdapter())
						.setData(chatlist_message);
				mActivity.runOnUiThread(new Runnable() {

					public void run() {
						adaWorld.notifyDataSetChanged();
						listView_information.setSelection(listView_information
								.getAdapter().getCount() - 1);
					}
				});
			} else {
				if (temp_back == 0) {

				} else {

					mActivity.showPromptText(RetCodeContent
							.getRetCodeTalk(temp_back));
				}
			}
			break;
		}
		case 21: {
			// 私聊广播
			long sendUserUID = dis.readLong("发送者的UID");
			byte send_vip = dis.readByte("发送者的vip等级");
			String m_szSendUserName = dis.readString(18, "发送者名字");
			String m_szSendUserCh = dis.readString(18, "发送者称号");

			String m_szTalkContent = dis.readString(100, "聊天内容");
			chat_information messageChat = new chat_information();

			messageChat.user_name = m_szSendUserName;
			messageChat.send_vip = send_vip;
			if (sendUserUID == mActivity.gData.masterUID) {
				messageChat.style = 11;
				messageChat.user_talk = mActivity.getResources().getString(
						R.string.reply_fu)
						+ mActivity.getResources().getString(
								R.string.doufa_rules);
			} else {
				messageChat.style = 10;
				m_szTalkContent = mActivity.getResources().getString(
						R.string.doufa_rules)
						+ m_szTalkContent;
			}
			messageChat.user_infomation = m_szTalkContent;
			messageChat.user_id = sendUserUID;
			if (m_szSendUserCh.equals("")) {
				messageChat.user_ch = mActivity.getResources().getString(
						R.string.stop_maintenance);
			} else {
				messageChat.user_ch = m_szSendUserCh;
			}
			if (chatlist_message.size() > 20) {

				chatlist_message.remove(0);
				chatlist_message.add(messageChat);
			} else {
				chatlist_message.add(messageChat);
			}

			((Chat_Adapter) listView_information.getAdapter())
					.setData(chatlist_message);
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					adaWorld.notifyDataSetChanged();
					listView_information.setSelection(listView_information
							.getAdapter().getCount() - 1);
				}
			});
			break;
		}
		case 22: {
			// 查看帮派信息
			final short fac_id = dis.readShort("帮派的ID");
			final byte fac_level = dis.readByte("帮派等级");
			final short fac_num = dis.readShort("帮派人数");
			final String fac_Mname = dis.readString(18, "帮主名字");
			final String fac_name = dis.readString(18, "帮派名字");
			// The fields are final locals, so the posted dialog code reads values that are already
			// decoded and does not touch the stream later.
			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					mActivity.showDialog(
							R.layout.chat_fac_information,
							new OnPrepareDialog() {
								public void onPrepareDialog(int id,
										final DialogGView dialog) {
									Button close = (Button) dialog
											.findViewById(R.id.gameViewMainChatView);
									close.setOnClickListener(new OnClickListener() {

										public void onClick(View v) {
											dialog.cancel();
										}
									});
									TextView faction_name = (TextView) dialog
											.findViewById(R.id.dengji_count);
									TextView faction_level = (TextView) dialog
											.findViewById(R.id.renshu_count);
									TextView faction_number = (TextView) dialog
											.findViewById(R.id.zhanli);
									TextView faction_master = (TextView) dialog
											.findViewById(R.id.back);

									faction_name.setText("" + fac_name);
									faction_level.setText("" + fac_level);
									faction_number.setText("" + fac_num);
									faction_master.setText("" + fac_Mname);

									TextView join_faction = (TextView) dialog
											.findViewById(R.id.Button01);

									join_faction.getPaint().setFlags(
											Paint.UNDERLINE_TEXT_FLAG);
									join_faction.getPaint().setAntiAlias(true);// 抗锯齿
									join_faction
											.setOnClickListener(new OnClickListener() {

												public void onClick(View v) {
													MainActivity.gServer
															.ApplyFaction(fac_id);
												}
											});

								}
							});
				}
			});
			break;
		}
		}
	}

	/**
	 * Handles replies to actions started from this screen, matched by message type and event. Each
	 * known pair reads its result code, shows the matching text, and posts an unlock of the scene
	 * view that the action had locked. Pairs not listed here only reach the base class.
	 */
	public void receiveMessage(GMessage message) throws IOException {
		super.receiveMessage(message);

		// Faction application reply. The join button of the faction dialog below locks the view
		// before sending, and this branch unlocks it.
		if (message.getType() == 15
				&& message.getEvent() == 1) {
			FactionMessage tmpMessage = (FactionMessage) message;

			byte enRank_Type = tmpMessage.message.readByte("结果码");

			mActivity
					.showPromptText(RetCodeContent
							.getSyndicateEventError(enRank_Type));
			mActivity.runOnUiThread(new Runnable() {

				public void run() {

					mActivity.gSceneMan.viewUnLock();
				}
			});

		} else if (message.getType() == 10
				&& message.getEvent() == 0) {

			FriendMessage tmpMessage = (FriendMessage) message;

			byte enRank_Type = tmpMessage.message.readByte("结果码");

			mActivity.showPromptText(RetCodeContent
					.getRetCodeFriend(enRank_Type));
			mActivity.runOnUiThread(new Runnable() {

				public void run() {

					mActivity.gSceneMan.viewUnLock();
				}
			});

		}

		// 组队邀请: the view was locked while the invite was pending
		else if (message.getType() == 26
				&& message.getEvent() == 0) {
			// Team invite reply, matching the invite button in showTip.
			mActivity.showPromptText(RetCodeContent.getRetCodeTalk(message.message.readByte("结果码")));
			mActivity.runOnUiThread(new Runnable() {

				public void run() {

					mActivity.gSceneMan.viewUnLock();
				}
			});
		}

		// 查询
		else if (message.getType() == 10
				&& message.getEvent() == 8) {

			FriendMessage tmpMessage = (FriendMessage) message;

			byte enRank_Type = tmpMessage.message.readByte("结果码");

			mActivity.showPromptText(RetCodeContent
					.getRetCodeFriend(enRank_Type));

			// On success the reply also carries the viewed UID and five lineup UIDs, which must be
			// read in that order. The role dialog opens on the UI thread after the unlock, and the
			// return ends the method there.
			if (enRank_Type == 0) {
				final long m_uidUser = tmpMessage.message
						.readLong("要查看的玩家UID");
				final long[] m_uidLineup = new long[5];
				for (int i = 0; i < 5; i++) {
					m_uidLineup[i] = tmpMessage.message.readLong("阵型ID");
				}

				mActivity.runOnUiThread(new Runnable() {
					public void run() {

						mActivity.gSceneMan.viewUnLock();
						new ShowRenwuDialog(mActivity, m_uidUser, m_uidLineup)
								.showDialogRole();
					}
				});
				return;

			} else {

				mActivity.runOnUiThread(new Runnable() {

					public void run() {

						mActivity.gSceneMan.viewUnLock();
					}
				});
			}
		}

		// 查询帮派
		else if (message.getType() == 24
				&& message.getEvent() == 1) {
			RankingMessage rinkMessage = (RankingMessage) message;

			final short m_SynID_ = rinkMessage.m_SynID_;

			// The unlock is posted before the ID check, so both the not-found prompt for ID 0 and
			// the dialog path leave the view unlocked.
			mActivity.runOnUiThread(new Runnable() {

				public void run() {

					mActivity.gSceneMan.viewUnLock();
				}
			});

			if (m_SynID_ == 0) {

				mActivity.showPromptText(mActivity.getResources().getString(
						R.string.change_ok)
						+ mActivity.getResources().getString(
								R.string.one_date_one_regist));

				return;
			}

			final String m_szSynName = rinkMessage.m_szSynName;
			final short m_SynMemberNum = rinkMessage.m_SynMemberNum;
			final byte m_SynLevel = rinkMessage.m_SynLevel;
			final String m_szSynLeaderName = rinkMessage.m_szSynLeaderName;
			final int m_SynWarAbility = rinkMessage.m_SynWarAbility;

			mActivity.runOnUiThread(new Runnable() {

				public void run() {
					mActivity.showDialog(R.layout.bnagpai_info,
							new OnPrepareDialog() {

								public void onPrepareDialog(int id,
										final DialogGView dialog) {

									TextView rk = (TextView) dialog
											.findViewById(R.id.dengji_count);
									rk.setText(m_szSynName);
									TextView rk3 = (TextView) dialog
											.findViewById(R.id.shengqing);
									rk3.setText("" + m_SynWarAbility);

									TextView rk2 = (TextView) dialog
											.findViewById(R.id.renshu_count);
									rk2.setText("" + m_SynLevel);

									TextView rk4 = (TextView) dialog
											.findViewById(R.id.zhanli);
									rk4.setText("" + m_SynMemberNum);
									TextView rk5 = (TextView) dialog
											.findViewById(R.id.back);
									rk5.setText(m_szSynLeaderName);

									Button jiaru = (Button) dialog
											.findViewById(R.id.boon_pic);

									Button back = (Button) dialog
											.findViewById(R.id.boon);

									Button close = (Button) dialog
											.findViewById(R.id.gameViewMainChatView);

									// Back and close only close the dialog, and back is hidden
									// below anyway.
									OnClickListener ock = new OnClickListener() {

										public void onClick(View v) {
											dialog.dismiss();
											dialog.cancel();

										}
									};
									back.setOnClickListener(ock);
									close.setOnClickListener(ock);
									// Joining locks the view again, and the type 15, event 1
									// branch above unlocks it when the reply arrives.
									jiaru.setOnClickListener(new OnClickListener() {

										public void onClick(View v) {
											dialog.dismiss();
											dialog.cancel();
											MainActivity.gServer
													.ApplyFaction(m_SynID_);
											mActivity.gSceneMan.viewLock();
										}
									});
									back.setVisibility(View.INVISIBLE);
									close.setVisibility(View.VISIBLE);
									jiaru.setVisibility(View.VISIBLE);
								}

							});

				}
			});
		}

	}

	public boolean onTouchEvent(MotionEvent event) {

		return super.onTouchEvent(event);

	}

	/**
	 * Registers a handler for server message 12/6 that reads a level byte and an 18-character name
	 * and shows them in a menu dialog. release removes the same registration, so the two must stay
	 * paired.
	 */
	public void initialize() {
		super.initialize();

		MainActivity.gServer.registerMsg((byte) 12,
				(byte) 6, new RespondMsg() {

					public void respondMsg(InputMessage dis) throws IOException {
						final byte m_ActorLevel = dis.readByte("玩家等级");
						final String m_szActorName = dis.readString(18, "发送者名字");
						mActivity.showDialog(R.layout.chat_menu,
								new OnPrepareDialog() {

									public void onPrepareDialog(int id,
											final DialogGView dialog) {
										Button btn_colse = (Button) dialog
												.findViewById(R.id.button1);
										btn_colse
												.setOnClickListener(new OnClickListener() {

													public void onClick(
															View v) {
														dialog.dismiss();

													}
												});
										TextView name = (TextView) dialog
												.findViewById(R.id.textView1);
										name.setText(m_szActorName
												+ m_ActorLevel
												+ mActivity.getResources()
														.getString(
																R.string.gang_current_rank_d));

									}
								});

					}
				});
	}

	/**
	 * Unregisters the 12/6 handler and drops the view references. It clears the list object this
	 * view shared with its adapter and gave to setChatList in getout. Nothing here saves the list,
	 * so getout must run before it if the history is to survive.
	 */
	public void release() {
		super.release();

		MainActivity.gServer.unregisterMsg((byte) 12, (byte) 6);
		strengthRates = null;
		adaWorld = null;
		mPopupWindow = null;
		imageIds = null;
		listView_information = null;
		gridView_image = null;
		chatlist_message.clear();
		chatlist_message = null;
		System.gc();
	}

	/**
	 * Hides the main screen UI while chat is open.
	 */
	public void show() {
		super.show();
		mActivity.gSceneMan.dismissScreenMainUI();

	}

	/**
	 * Restores the main screen UI only when none of the three show flags is set. If any flag is
	 * set, the main UI stays hidden.
	 */
	public void dismiss() {
		super.dismiss();
		if (mActivity.gData.getShowOther() == true) {
			mActivity.gSceneMan.dismissScreenMainUI();
		} else if (mActivity.gData.getShowFB_world() == true) {
			mActivity.gSceneMan.dismissScreenMainUI();
		} else if (mActivity.gData.getShowGangBattle() == true) {
			mActivity.gSceneMan.dismissScreenMainUI();
		} else {
			mActivity.gSceneMan.setScreenMainUI();
		}
	}

	/**
	 * List adapter over chat entries. Each row inflates one layout that holds thirteen row
	 * variants and shows only the one that matches the entry's style.
	 */
	private class Chat_Adapter extends BaseAdapter {

		private List<chat_information> chat_data = new ArrayList<chat_information>();
		private MainActivity mActivity;

		private Chat_Adapter(MainActivity activity, List<chat_information> data) {
			this.mActivity = activity;
			this.chat_data = data;

		}

		public int getCount() {
			return chat_data.size();
		}

		/**
		 * Returns the position itself, not the entry. Callers read entries from the list directly.
		 */
		public Object getItem(int position) {
			return position;
		}

		/**
		 * Replaces the backing list reference. A redraw still needs notifyDataSetChanged.
		 */
		public void setData(List<chat_information> data) {
			this.chat_data = data;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Uses the view-holder pattern: a new row looks up all thirteen row layouts once and
		 * stores them in its tag, and recycled rows reuse them. Because rows are recycled, each
		 * style branch sets the visibility of every row. An entry whose style is outside 1 to 13
		 * keeps whatever the recycled row last showed.
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			chat_style chat_sty;
			if (convertView == null) {

				convertView = mActivity.inflate(R.layout.item_fabaoword_grid,
						null);

				chat_sty = new chat_style();

				chat_sty.line1 = (LinearLayout) convertView
						.findViewById(R.id.lay5_name_ch);

				chat_sty.line1_name = (TextView) convertView
						.findViewById(R.id.doufa_mas_win);
				chat_sty.line1_content = (TextView) convertView
						.findViewById(R.id.backgroud);
				chat_sty.line2 = (LinearLayout) convertView
						.findViewById(R.id.come);

				chat_sty.line2_name = (TextView) convertView
						.findViewById(R.id.goods_name);
				chat_sty.line2_content = (TextView) convertView
						.findViewById(R.id.reads);

				chat_sty.line3 = (LinearLayout) convertView
						.findViewById(R.id.email_detailse);

				chat_sty.line3_name = (TextView) convertView
						.findViewById(R.id.hasewupin);

				chat_sty.line3_content = (TextView) convertView
						.findViewById(R.id.email_state);

				// 系统公告
				chat_sty.line4 = (LinearLayout) convertView
						.findViewById(R.id.email_data);
				chat_sty.line4_content = (TextView) convertView
						.findViewById(R.id.dyhshow);
				// 物品连接
				chat_sty.line5 = (LinearLayout) convertView
						.findViewById(R.id.xj);
				chat_sty.line5_name = (TextView) convertView
						.findViewById(R.id.xj_show_1);
				chat_sty.line5_content = (TextView) convertView
						.findViewById(R.id.TextView15);

				// 系统提示
				chat_sty.line6 = (LinearLayout) convertView
						.findViewById(R.id.TextView16);

				chat_sty.line6_contenet = (TextView) convertView
						.findViewById(R.id.TextView04);

				chat_sty.line7 = (LinearLayout) convertView
						.findViewById(R.id.TextView14);
				chat_sty.line7_name = (TextView) convertView
						.findViewById(R.id.TextView13);

				chat_sty.line7_contenet = (TextView) convertView
						.findViewById(R.id.equit_qh_dj);

				chat_sty.line8 = (LinearLayout) convertView
						.findViewById(R.id.equit_qh_dj_1);

				chat_sty.line8_name = (TextView) convertView
						.findViewById(R.id.qh_fh_0);

				chat_sty.line8_content = (TextView) convertView
						.findViewById(R.id.equit_qh_dj_2);

				chat_sty.line9 = (LinearLayout) convertView
						.findViewById(R.id.qh_fh_1);

				chat_sty.line9_name = (TextView) convertView
						.findViewById(R.id.equit_qh_qx_2);

				chat_sty.line9_content = (TextView) convertView
						.findViewById(R.id.qh_fh_2);
				chat_sty.line10 = (LinearLayout) convertView
						.findViewById(R.id.equit_qh_ll_2);

				chat_sty.line10_name = (TextView) convertView
						.findViewById(R.id.qh_fh_3);
				chat_sty.line10_content = (TextView) convertView
						.findViewById(R.id.equit_qh_hd_2);

				chat_sty.line11 = (LinearLayout) convertView
						.findViewById(R.id.equit_qh_sf);
				chat_sty.line11_name = (TextView) convertView
						.findViewById(R.id.equit_qh_sf_1);
				chat_sty.line11_content = (TextView) convertView
						.findViewById(R.id.qh_fh_4);
				// 帮派消息连接
				chat_sty.line12 = (LinearLayout) convertView
						.findViewById(R.id.equit_qh_sf_2);
				chat_sty.line12_name = (TextView) convertView
						.findViewById(R.id.equit_bs);
				chat_sty.line12_content = (TextView) convertView
						.findViewById(R.id.equit_bs_dj);
				// 系统公告
				chat_sty.line13 = (LinearLayout) convertView
						.findViewById(R.id.equit_bs_dj_1);
				chat_sty.line13_content = (TextView) convertView
						.findViewById(R.id.xq_fh_k);

				convertView.setTag(chat_sty);
			} else {

				chat_sty = (chat_style) convertView.getTag();
			}

			if (chat_data.get(position).style == 1) {

				chat_sty.line1.setVisibility(View.VISIBLE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);
				chat_sty.line1_name.setText(chat_data.get(position).user_name
						+ "_" + chat_data.get(position).user_ch);
				// VIP senders, those with send_vip above 0, get a red name. Everyone else gets the
				// world color.
				if (chat_data.get(position).send_vip > 0) {

					chat_sty.line1_name.setTextColor(0xffff0000);
				} else {
					chat_sty.line1_name.setTextColor(mActivity.getResources()
							.getColor(R.color.shijie));
				}

				String str = chat_data.get(position).user_infomation;
				// The pattern matches the codes f000 to f099 and f100 to f107, which
				// ExpressionUtil turns into pictures inside the text.
				String zhengze = "f0[0-9]{2}|f10[0-7]";

				try {
					SpannableString spannableString = ExpressionUtil
							.getExpressionString(mActivity, str, zhengze);
					chat_sty.line1_content.setText(spannableString);

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			} else if (chat_data.get(position).style == 2) {

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.VISIBLE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);
				chat_sty.line2_name.setText(chat_data.get(position).user_name
						+ "_" + chat_data.get(position).user_ch);

				// Both branches set the same color, so VIP status does not change how these rows
				// look.
				if (chat_data.get(position).send_vip > 0) {

					chat_sty.line2_name.setTextColor(mActivity.getResources()
							.getColor(R.color.siren));
				} else {
					chat_sty.line2_name.setTextColor(mActivity.getResources()
							.getColor(R.color.siren));
				}

				String str = chat_data.get(position).user_infomation;
				String zhengze = "f0[0-9]{2}|f10[0-7]";

				try {
					SpannableString spannableString = ExpressionUtil
							.getExpressionString(mActivity, str, zhengze);

					chat_sty.line2_content.setText(spannableString);

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			} else if (chat_data.get(position).style == 3) {

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.VISIBLE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);
				chat_sty.line3_name.setText(chat_data.get(position).user_name
						+ "_" + chat_data.get(position).user_ch);
				if (chat_data.get(position).send_vip > 0) {
					chat_sty.line3_name.setTextColor(0xffff0000);
				} else {
					chat_sty.line3_name.setTextColor(mActivity.getResources()
							.getColor(R.color.bangpai));
				}

				String str = chat_data.get(position).user_infomation;
				String zhengze = "f0[0-9]{2}|f10[0-7]";

				try {
					SpannableString spannableString = ExpressionUtil
							.getExpressionString(mActivity, str, zhengze);

					chat_sty.line3_content.setText(spannableString);

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			} else if (chat_data.get(position).style == 4) {
				// 系统公告广播

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.VISIBLE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);
				// Notices are shown as plain text without emoticon conversion.
				chat_sty.line4_content.setText(""
						+ chat_data.get(position).user_infomation);

			} else if (chat_data.get(position).style == 5) {
				// 连接广播

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.VISIBLE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);
				chat_sty.line5_name.setText(chat_data.get(position).user_name
						+ "_" + chat_data.get(position).user_ch);

				if (chat_data.get(position).send_vip > 0) {

					chat_sty.line5_name.setTextColor(0xffff0000);
				} else {
					chat_sty.line5_name.setTextColor(mActivity.getResources()
							.getColor(R.color.shijie));
				}

				// The link label comes from config data for the link type: the magic name from
				// hConfigMagic, the goods name from goodscnfg by goods type ID, and the
				// achievement name from gData.achieve. Link types other than 0 to 2 leave the
				// label's earlier text.
				if (chat_data.get(position).linkStyle == 0) {
					// 法术
					String goodname = mActivity.gData.hConfigMagic
							.get(chat_data.get(position).magicId).name;

					chat_sty.line5_content.setText(goodname + "");
				} else if (chat_data.get(position).linkStyle == 1) {
					// 物品
					String goodname = mActivity.gData.goodscnfg
							.get(chat_data.get(position).sgoodID).m_szName;

					chat_sty.line5_content.setText(" " + goodname);

				} else if (chat_data.get(position).linkStyle == 2) {
					// 成就
					GameData gData = mActivity.gData;
					String goodname = gData.achieve
							.get(chat_data.get(position).achieve_id).achieve_name;

					chat_sty.line5_content.setText("" + goodname);
				}

				chat_sty.line5_content.getPaint().setFlags(
						Paint.UNDERLINE_TEXT_FLAG);
				chat_sty.line5_content.getPaint().setAntiAlias(true);// 抗锯齿
				// The click listener is set again on every bind, so a recycled row acts on the
				// entry at this position. Magic links open a local dialog, goods links ask the
				// server and are answered by event 13 of serverMsgNotify, and achievement links
				// open a local dialog.
				chat_sty.line5_content.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						if (chat_data.get(position).linkStyle == 0) {
							// 法术
							mActivity.showDialog(R.layout.swordgrave,
									new OnPrepareDialog() {

										public void onPrepareDialog(int id,
												final DialogGView dialog) {
											MagicCnfg magic;
											magic = mActivity.gData.hConfigMagic
													.get(chat_data
															.get(position).magicId);
											IconView Icon = (IconView) dialog
													.findViewById(R.id.sell_nam);
											TextView name = (TextView) dialog
													.findViewById(R.id.baoshi_dj);

											TextView level = (TextView) dialog
													.findViewById(R.id.buy_goods_btn);
											TextView wx = (TextView) dialog
													.findViewById(R.id.appoint_second_header);
											TextView info = (TextView) dialog
													.findViewById(R.id.sell_price_view);

											Button but = (Button) dialog
													.findViewById(R.id.appoint_siliao);

											but.setOnClickListener(new OnClickListener() {

												public void onClick(View v) {
													dialog.dismiss();
												}
											});

											Icon.setIcon(mActivity.gData
													.loadIcon(magic.m_IconID));
											name.setText("" + magic.name);

											level.setText(mActivity
													.getResources()
													.getString(
															R.string.suit_attribute_d)
													+ chat_data
															.get(position).magic_level);

											wx.setText(mActivity
													.getResources()
													.getString(
															R.string.buy)
													+ ":"
													+ mActivity.gData
															.getWuXinName(magic.wuxing));

											// The description reads magicLv[level - 1], so a link
											// at level 1 shows the first level's text.
											int leve = chat_data
													.get(position).magic_level;

											info.setText(""
													+ magic.magicLv[leve - 1].info);

										}
									});

						} else if (chat_data.get(position).linkStyle == 1) {
							// 物品
							MainActivity.gServer
									.enTalkCmd_ViewGoodsSuperLink(chat_data
											.get(position).goodID);

						} else if (chat_data.get(position).linkStyle == 2) {
							// 成就
							GameData gData = mActivity.gData;
							final AchieveDetail achieve_data = gData.achieve
									.get(chat_data.get(position).achieve_id);

							mActivity.showDialog(R.layout.stone_record,
									new OnPrepareDialog() {

										public void onPrepareDialog(int id,
												final DialogGView dialog) {
											// 成就显示
											TextView cj_name = (TextView) dialog
													.findViewById(R.id.cj_name);

											IconView image_show = (IconView) dialog
													.findViewById(R.id.image_show);

											TextView hq_tiaojian = (TextView) dialog
													.findViewById(R.id.hqcj_tj);

											TextView hd_chenghao = (TextView) dialog
													.findViewById(R.id.chenghao_name);

											TextView Text_jlwp = (TextView) dialog
													.findViewById(R.id.jlddwp);

											// 成就积分
											TextView Text_point = (TextView) dialog
													.findViewById(R.id.cj_point);
											// 返回
											Button back = (Button) dialog
													.findViewById(R.id.appoint_siliao);
											back.setOnClickListener(new OnClickListener() {

												public void onClick(View v) {
													dialog.dismiss();

												}
											});

											image_show
													.setIcon(mActivity.gData
															.loadIcon(achieve_data.achieve_sourceid));
											cj_name.setText("" + achieve_data.achieve_name);

											hq_tiaojian
													.setText(""
															+ achieve_data.achieve_getstyle);

											hd_chenghao
													.setText(""
															+ achieve_data.achieve_getchenghao);

											// Rewards are joined as name, a space, the count and a
											// unit string, with commas between items and none
											// after the last. With no rewards the default string
											// is shown.
											if (achieve_data.goodlist.size() > 0) {
												StringBuffer buffer = new StringBuffer();
												for (int i = 0; i < achieve_data.goodlist
														.size(); i++) {
													buffer.append(mActivity.gData.goodscnfg.get(
															achieve_data.goodlist
																	.get(i).good_id).m_szName);
													buffer.append(" "
															+ achieve_data.goodlist
																	.get(i).good_num
															+ mActivity
																	.getResources()
																	.getString(
																			R.string.please_choose_thing_sold_frist));
													if (i < achieve_data.goodlist
															.size() - 1) {
														buffer.append(",");
													}

												}
												Text_jlwp.setText("" + buffer);

											} else {
												Text_jlwp
														.setText(mActivity
																.getResources()
																.getString(
																		R.string.id));
											}

											Text_point
													.setText(""
															+ achieve_data.achieve_point);

											TextView wenzi = (TextView) dialog
													.findViewById(R.id.appoint_renwu);
											// A positive achieve_time counts seconds and is
											// multiplied by 1000L for Date. The long literal keeps
											// the product in long arithmetic, so large second
											// counts do not overflow an int.
											if (chat_data.get(position).achieve_time > 0) {

												wenzi.setTextColor(0xff00ff00);
												SimpleDateFormat format = new SimpleDateFormat(
														"yyyy/MM/dd");
												String time = format.format(new Date(
														chat_data
																.get(position).achieve_time * 1000L));
												wenzi.setText(chat_data.get(
														position).user_name
														+ time
														+ "\n"
														+ mActivity
																.getResources()
																.getString(
																		R.string.doufa_ranking_1));

											} else {
												// With no time the text turns red and shows the name
												// with a fixed line and no date.
												wenzi.setTextColor(0xffff0000);
												wenzi.setText(chat_data.get(
														position).user_name
														+ mActivity
																.getResources()
																.getString(
																		R.string.doufa_ranking_2));

											}

										}
									});

						}
					}
				});
			} else if (chat_data.get(position).style == 6) {

				// 系统广播

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.VISIBLE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);
				chat_sty.line6_contenet.setText(""
						+ chat_data.get(position).user_infomation);

			} else if (chat_data.get(position).style == 7) {

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.VISIBLE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);
				String talk = chat_data.get(position).user_talk;
				String str = chat_data.get(position).user_infomation;

				SpannableStringBuilder style = new SpannableStringBuilder(talk);
				// The color span runs from the fixed index 3 up to the first ']' in the header
				// built by event 8, so it depends on the length of the header's leading string.
				// Both VIP branches use the same color.
				int weizhi = talk.indexOf("]");

				if (chat_data.get(position).send_vip > 0) {

					style.setSpan(new ForegroundColorSpan(mActivity
							.getResources().getColor(R.color.siren)), 3,
							weizhi, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					style.setSpan(new ForegroundColorSpan(mActivity
							.getResources().getColor(R.color.siren)), 3,
							weizhi, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				chat_sty.line7_name.setText(style);

				String zhengze = "f0[0-9]{2}|f10[0-7]";

				try {
					SpannableString spannableString = ExpressionUtil
							.getExpressionString(mActivity, str, zhengze);
					chat_sty.line7_contenet.setText(spannableString);

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			} else if (chat_data.get(position).style == 8) {

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.VISIBLE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);
				// Styles 8 and 9 set no name color, so their color comes from the layout.
				chat_sty.line8_name.setText(chat_data.get(position).user_name
						+ "_" + chat_data.get(position).user_ch);

				String str = chat_data.get(position).user_infomation;
				String zhengze = "f0[0-9]{2}|f10[0-7]";

				try {
					SpannableString spannableString = ExpressionUtil
							.getExpressionString(mActivity, str, zhengze);

					chat_sty.line8_content.setText(spannableString);

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			} else if (chat_data.get(position).style == 9) {

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.VISIBLE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);
				chat_sty.line9_name.setText(chat_data.get(position).user_name
						+ "_" + chat_data.get(position).user_ch);

				String str = chat_data.get(position).user_infomation;
				String zhengze = "f0[0-9]{2}|f10[0-7]";

				try {
					SpannableString spannableString = ExpressionUtil
							.getExpressionString(mActivity, str, zhengze);

					chat_sty.line9_content.setText(spannableString);

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			} else if (chat_data.get(position).style == 10) {

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.VISIBLE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);

				chat_sty.line10_name.setText(chat_data.get(position).user_name
						+ "_" + chat_data.get(position).user_ch);

				if (chat_data.get(position).send_vip > 0) {

					chat_sty.line10_name.setTextColor(mActivity.getResources()
							.getColor(R.color.zutemp));
				} else {
					chat_sty.line10_name.setTextColor(mActivity.getResources()
							.getColor(R.color.zutemp));
				}

				String str = chat_data.get(position).user_infomation;
				String zhengze = "f0[0-9]{2}|f10[0-7]";

				try {
					SpannableString spannableString = ExpressionUtil
							.getExpressionString(mActivity, str, zhengze);

					chat_sty.line10_content.setText(spannableString);

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			} else if (chat_data.get(position).style == 11) {
				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.VISIBLE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.GONE);

				String talk = chat_data.get(position).user_talk;
				String str = chat_data.get(position).user_infomation;

				SpannableStringBuilder style = new SpannableStringBuilder(talk);
				// weizhi is computed but not used. The span below colors the whole header.
				int weizhi = talk.indexOf("]");

				if (chat_data.get(position).send_vip > 0) {

					style.setSpan(new ForegroundColorSpan(mActivity
							.getResources().getColor(R.color.zutemp)), 0,
							talk.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					style.setSpan(new ForegroundColorSpan(mActivity
							.getResources().getColor(R.color.zutemp)), 0,
							talk.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				chat_sty.line11_name.setText(style);

				String zhengze = "f0[0-9]{2}|f10[0-7]";

				try {
					SpannableString spannableString = ExpressionUtil
							.getExpressionString(mActivity, str, zhengze);

					chat_sty.line11_content.setText(spannableString);

				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}

			} else if (chat_data.get(position).style == 12) {
				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.VISIBLE);
				chat_sty.line13.setVisibility(View.GONE);
				chat_sty.line12_name.setText(chat_data.get(position).user_name
						+ "_" + chat_data.get(position).user_ch);

				chat_sty.line12_content.setText(""
						+ chat_data.get(position).user_infomation);

				chat_sty.line12_content.getPaint().setFlags(
						Paint.UNDERLINE_TEXT_FLAG);
				chat_sty.line12_content.getPaint().setAntiAlias(true);// 抗锯齿
				// Tapping the faction text asks the server for that faction's details by the
				// entry's fac_id.
				chat_sty.line12_content.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						MainActivity.gServer
								.enTalkCmd_ViewSynInfo(chat_data
										.get(position).fac_id);
					}
				});

			} else if (chat_data.get(position).style == 13) {

				// 系统广播

				chat_sty.line1.setVisibility(View.GONE);
				chat_sty.line2.setVisibility(View.GONE);
				chat_sty.line3.setVisibility(View.GONE);
				chat_sty.line4.setVisibility(View.GONE);
				chat_sty.line5.setVisibility(View.GONE);
				chat_sty.line6.setVisibility(View.GONE);
				chat_sty.line7.setVisibility(View.GONE);
				chat_sty.line8.setVisibility(View.GONE);
				chat_sty.line9.setVisibility(View.GONE);
				chat_sty.line10.setVisibility(View.GONE);
				chat_sty.line11.setVisibility(View.GONE);
				chat_sty.line12.setVisibility(View.GONE);
				chat_sty.line13.setVisibility(View.VISIBLE);
				// Style 13 notices are plain text, like style 4 notices but in their own row.
				chat_sty.line13_content.setText(""
						+ chat_data.get(position).user_infomation);

			}
			return convertView;

		}
	}

	public void onTabChanged(String tabId) {

	}

	/**
	 * Grid adapter over emoticon drawable IDs. Each cell holds one ImageView set from the ID at
	 * its position and reuses the holder stored in its tag.
	 */
	public class Image_Adapter extends BaseAdapter {
		private List<Integer> data;
		private MainActivity mActivity;

		public Image_Adapter(MainActivity mActivity, List<Integer> datas) {
			this.data = datas;
			this.mActivity = mActivity;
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

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageHolder imagetholder;
			if (convertView == null) {

				convertView = mActivity.inflate(R.layout.item_serverlist);
				imagetholder = new ImageHolder();

				imagetholder.image = (ImageView) convertView
						.findViewById(R.id.fb_wordname_s);

				convertView.setTag(imagetholder);
			} else {
				imagetholder = (ImageHolder) convertView.getTag();
			}
			imagetholder.image.setImageResource(data.get(position));

			return convertView;
		}
	}

	/**
	 * Lets other screens start a private chat. It builds the same kind of label as a list tap, but
	 * without shortening the name and with a closing ']', and it sets the target. Unlike a list
	 * tap, it does not reveal the action button.
	 */
	public void private_chat(String user_name, long user_id) {
		but_channel.setText(mActivity.getResources().getString(R.string.speak)
				+ "[" + user_name + "]"
				+ mActivity.getResources().getString(R.string.mall));
		cur_chat = user_id;
		cur_name = user_name;
	}

	/**
	 * Builds the channel popup and shows only the channel buttons that differ from the current
	 * label. From a private-chat label all three buttons show. Each button sets the label, hides
	 * the action button, and closes and releases the popup.
	 */
	private void check() {
		View view = mActivity.inflate(R.layout.item_email_list);
		mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_launcher));
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);

		if (but_channel
				.getText()
				.equals(mActivity.getResources().getString(
						R.string.no_create_thing))) {

			Button but_bp = (Button) view.findViewById(R.id.doufa_mas_name);

			Button btn_world = (Button) view.findViewById(R.id.my_tip);

			Button btn_party = (Button) view.findViewById(R.id.doufa_mas_head);
			but_bp.setVisibility(View.VISIBLE);
			btn_world.setVisibility(View.GONE);
			btn_party.setVisibility(View.VISIBLE);
			// 帮派
			but_bp.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					but_channel.setText(mActivity.getResources().getString(
							R.string.disciple));
					btn_action.setVisibility(View.GONE);
					mPopupWindow.dismiss();
					mPopupWindow = null;

				}
			});

			// 队伍组局

			btn_party.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					but_channel.setText(mActivity.getResources().getString(
							R.string.waiting_for_coming));
					btn_action.setVisibility(View.GONE);
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			});

		} else if (but_channel.getText().equals(
				mActivity.getResources().getString(R.string.disciple))) {
			Button but_bp = (Button) view.findViewById(R.id.doufa_mas_name);

			Button btn_world = (Button) view.findViewById(R.id.my_tip);

			Button btn_party = (Button) view.findViewById(R.id.doufa_mas_head);
			btn_world.setVisibility(View.VISIBLE);// 世界
			but_bp.setVisibility(View.GONE);
			btn_party.setVisibility(View.VISIBLE);
			// 世界
			btn_world.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					but_channel.setText(mActivity.getResources().getString(
							R.string.no_create_thing));
					btn_action.setVisibility(View.GONE);
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			});
			// 队伍组局

			btn_party.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					but_channel.setText(mActivity.getResources().getString(
							R.string.waiting_for_coming));
					btn_action.setVisibility(View.GONE);
					mPopupWindow.dismiss();
					mPopupWindow = null;

				}
			});

		} else if (but_channel.getText().equals(
				mActivity.getResources().getString(R.string.waiting_for_coming))) {
			Button but_bp = (Button) view.findViewById(R.id.doufa_mas_name);
			Button btn_world = (Button) view.findViewById(R.id.my_tip);
			Button btn_party = (Button) view.findViewById(R.id.doufa_mas_head);
			btn_world.setVisibility(View.VISIBLE);// 世界
			but_bp.setVisibility(View.VISIBLE);// 帮派
			btn_party.setVisibility(View.GONE);

			// 世界
			btn_world.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					but_channel.setText(mActivity.getResources().getString(
							R.string.no_create_thing));
					btn_action.setVisibility(View.GONE);
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			});
			// 帮派
			but_bp.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					but_channel.setText(mActivity.getResources().getString(
							R.string.disciple));
					btn_action.setVisibility(View.GONE);
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			});

		} else {
			Button but_bp = (Button) view.findViewById(R.id.doufa_mas_name);
			Button btn_world = (Button) view.findViewById(R.id.my_tip);
			Button btn_party = (Button) view.findViewById(R.id.doufa_mas_head);
			btn_world.setVisibility(View.VISIBLE);
			but_bp.setVisibility(View.VISIBLE);
			btn_party.setVisibility(View.VISIBLE);

			// 帮派
			but_bp.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					but_channel.setText(mActivity.getResources().getString(
							R.string.disciple));
					btn_action.setVisibility(View.GONE);
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			});
			// 世界
			btn_world.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					but_channel.setText(mActivity.getResources().getString(
							R.string.no_create_thing));
					btn_action.setVisibility(View.GONE);
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			});
			// 队伍组局

			btn_party.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					but_channel.setText(mActivity.getResources().getString(
							R.string.waiting_for_coming));
					btn_action.setVisibility(View.GONE);
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			});
		}
		// The content is measured with no constraints first because the popup has not been laid
		// out yet, and its height is needed to place it above the channel button.
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int popupHeight = view.getMeasuredHeight();

		int[] pos = new int[2];

		findViewById(R.id.btn_action).getLocationOnScreen(pos);

		// Places the popup at the button's screen x, with its bottom 30 pixels above the button's
		// top.
		mPopupWindow.showAtLocation((View) findViewById(R.id.btn_action),
				Gravity.LEFT | Gravity.TOP, pos[0], pos[1] - popupHeight - 30);

	}

	/**
	 * Splits the configured strength rates on commas. The entries are parsed later, when
	 * getAdd_number needs them.
	 */
	public void getQh_gl() {
		strengthRates = mActivity.gData.hConfigIniGame.get(
				"m_vectEquipStrongPropRate").split(",");

	}

	/**
	 * Shows the player action menu for the chosen UID and name. The dialog is placed at half the
	 * screen width minus 200, and 108 pixels above the button's window y. Actions that wait for a
	 * server reply lock the scene view, and receiveMessage unlocks it when the reply comes.
	 */
	private void showTip(View view, final long uid, final String name) {
		this.name = name;
		final int[] location = new int[2];
		view.getLocationInWindow(location); // 获取控件在窗口中的坐标
		int height = view.getHeight();

		mActivity.showDialog(R.layout.chat_menu_tip, new OnPrepareDialog() {

			public void onPrepareDialog(int id, final DialogGView dialog) {
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				lp.gravity = Gravity.LEFT | Gravity.TOP;
				lp.x = (mActivity.gWidthPixels / 2) - 200;
				lp.y = location[1] - 108;

				// 组队
				Button zudui = (Button) dialog.findViewById(R.id.bangpai);
				// Sends a team invite and locks the view. The reply arrives as type 26, event 0 in
				// receiveMessage, which unlocks it.
				zudui.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						dialog.cancel();

						MainActivity.gServer.inviteTeam(uid);
						mActivity.gSceneMan.viewLock();
						FriendItme friendData = new FriendItme();
						friendData.m_szFriendName = cur_name;
						SActorPrivateData actorData = (SActorPrivateData) mActivity.gData.gActors
								.get(mActivity.gData.masterUID);
						friendData.m_Facade = actorData.m_ActorFacade;

					}
				});
				// 加好友
				Button jiahaoyou = (Button) dialog.findViewById(R.id.renwu);
				// Sends a friend request by name and locks the view. The type 10, event 0 branch
				// of receiveMessage shows the result and unlocks it.
				jiahaoyou.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						dialog.cancel();
						MainActivity.gServer.addFriend(name);
						mActivity.gSceneMan.viewLock();
					}
				});

				Button bangpai = (Button) dialog.findViewById(R.id.xiexin);
				Button renwu = (Button) dialog.findViewById(R.id.chengjiuduibi);
				// Sends enRankCmd_ClickUser with the UID and locks the view until a reply unlocks
				// it.
				bangpai.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						dialog.cancel();
						MainActivity.gServer.enRankCmd_ClickUser(uid);
						mActivity.gSceneMan.viewLock();

					}
				});

				// 查看玩家信息
				renwu.setOnClickListener(new OnClickListener() {

					// Asks for the player's details and locks the view. The type 10, event 8
					// branch of receiveMessage is the branch that opens the role dialog and
					// unlocks the view.
					public void onClick(View v) {

						dialog.cancel();
						MainActivity.gServer.enFriendCmd_ViewUserInfo(uid);
						mActivity.gSceneMan.viewLock();

					}
				});
				// 发送邮件
				Button email = (Button) dialog.findViewById(R.id.jiantouxia1);

				// Opens scene view 4 as a mail screen and fills in the recipient from the saved
				// name. Nothing is sent to the server here.
				email.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						dialog.cancel();
						Email2 view = (Email2) mActivity.gSceneMan.showGView((byte) 4);
						// 私信邮寄
						view.setSirenYouJian(name);

					}
				});

				// 成就对比
				Button chengjiuduibi = (Button) dialog
						.findViewById(R.id.flags);
				// Opens scene view 33 as an achievement screen and starts the comparison with this
				// UID and name.
				chengjiuduibi.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						dialog.cancel();
						Achieve view = (Achieve) mActivity.gSceneMan.showGView((byte) 33);
						view.vs_Achieve(uid, name);

					}
				});
				// The position computed above is applied only at this point, after all buttons are
				// wired.
				dialog.setLocation(lp.x, lp.y);
			}
		});

	}

	/**
	 * Saves the chat list to the game data and refreshes it, then calls the setter for each show
	 * flag that is set. It ends by resetting the activity's chat info list and ignores any
	 * exception that reset throws.
	 */
	void getout() {
		mActivity.gData.setChatList(chatlist_message);
		mActivity.gData.RefreshChat();
		if (mActivity.gData.getShowGangBattle() == true) {
			mActivity.gData.SetBangPai();
		}
		if (mActivity.gData.getShowOther() == true) {
			mActivity.gData.SetBaiFang();
		}
		if (mActivity.gData.getShowFB_world() == true) {
			mActivity.gData.SetFaworld();
		}
		try {
			mActivity.chatinfo.ResetList();
		} catch (Exception e) {

		}

	}

	// 物品ID左移8位再加等级，作为灵具配置的键
	public int getli_key(final short good_id, final byte level) {
		// The shift by 8 leaves the low byte for the level. Goods ID 5 at level 3 gives 5 * 256 +
		// 3 = 1283. A negative level byte would lower the key instead of filling the low byte.
		final byte li_level = level;
		// The round trip through String gives the same value as a plain widening of the byte and
		// the short.
		int li_level_1 = Integer.parseInt(String.valueOf(li_level));
		int good_id_1 = Integer.parseInt(String.valueOf(good_id));
		int s = (good_id_1 << 8) + li_level_1;
		return s;
	}
}

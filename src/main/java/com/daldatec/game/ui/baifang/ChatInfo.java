package com.daldatec.game.ui.baifang;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.chat_information;
import com.daldatec.game.utils.ExpressionUtil;

/**
 * The chat lines shown outside the chat screen (the main UI's chat list, or the one of a map that
 * hides the main UI). setList makes a list show GameData.chatlist_messages; ResetList redraws it.
 * A link row shows its name in brackets.
 */
public class ChatInfo {

	private MainActivity mActivity;
	private ListView mList;
	private final ChatAdapter mAdapter = new ChatAdapter();

	public ChatInfo(MainActivity activity) {
		mActivity = activity;
	}

	/**
	 * With a null list, ResetList only notifies the adapter and scrolls nothing.
	 */
	public void setList(ListView list) {
		mList = list;
		if (list != null) {
			list.setAdapter(mAdapter);
		}
	}

	/** Can be called from any thread. */
	public void ResetList() {
		// Adapter changes and scrolling have to run on the UI thread.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				mAdapter.notifyDataSetChanged();
				if (mList != null && mAdapter.getCount() > 0) {
					// Scrolls to the last line.
					mList.setSelection(mAdapter.getCount() - 1);
				}
			}
		});
	}

	private class ChatAdapter extends BaseAdapter {

		public int getCount() {
			// The adapter keeps no copy; the view reads GameData.chatlist_messages as it is at
			// each draw.
			return GameData.chatlist_messages.size();
		}

		public Object getItem(int position) {
			return GameData.chatlist_messages.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused; text and colour are set again below.
			TextView view = (convertView == null) ? new TextView(mActivity) : (TextView) convertView;
			chat_information info = GameData.chatlist_messages.get(position);
			// user_talk is shown over user_infomation; a link row replaces both.
			String text = (info.user_talk != null) ? info.user_talk : info.user_infomation;
			if (info.style == 5) {
				// a link: the name of its magic, goods or achievement, as Chat shows it
				text = "[" + (info.linkStyle == 0 ? mActivity.gData.hConfigMagic.get(info.magicId).name
						: info.linkStyle == 1 ? mActivity.gData.goodscnfg.get(info.sgoodID).m_szName
						: GameData.achieve.get(info.achieve_id).achieve_name) + "]";
			}
			// The row reads "name: text", or just the text with no name; the pattern takes f000 to
			// f099 and f100 to f107 as expression codes.
			view.setText(ExpressionUtil.getExpressionString(mActivity,
					(info.user_name != null ? info.user_name + ": " : "") + (text != null ? text : ""), "f0[0-9]{2}|f10[0-7]"));
			// White on every row, recycled or new.
			view.setTextColor(0xFFFFFFFF);
			return view;
		}
	}
}

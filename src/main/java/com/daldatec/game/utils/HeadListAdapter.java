/*
 * Lists the player's roles as rows of head image and name: setHeadData swaps in a new list and
 * refreshes, and getView builds or reuses a TextView per role, looks the head up by the role's uid
 * on every call and highlights the row whose position equals cursor.
 */
package com.daldatec.game.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.SActorPrivateData;

import java.util.ArrayList;
import java.util.List;

/** The player's roles, head and name, in a list; the row at cursor (-1 none) is highlighted. */
public class HeadListAdapter extends BaseAdapter {

	public int cursor = -1;
	private MainActivity mActivity;
	private List<SActorPrivateData> data = new ArrayList<SActorPrivateData>();

	public HeadListAdapter(MainActivity activity, ListView list) {
		mActivity = activity;
	}

	public void setHeadData(List<SActorPrivateData> data) {
		// The list is kept by reference, not copied, so the caller's later edits show on the next
		// redraw.
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView == null ? new TextView(mActivity) : (TextView) convertView;
		SActorPrivateData actor = data.get(position);
		Bitmap head = mActivity.gData.getHead(actor.m_uid);
		// With no head bitmap the row shows only the name.
		row.setCompoundDrawablesWithIntrinsicBounds(head == null ? null : new BitmapDrawable(mActivity.getResources(), head), null, null, null);
		row.setText(actor.m_szName);
		row.setTextColor(Color.WHITE);
		row.setPadding(4, 4, 4, 4);
		// Changing cursor alone does not repaint; the highlight moves on the next redraw.
		row.setBackgroundColor(position == cursor ? 0xFF3A6EA5 : Color.TRANSPARENT);
		return row;
	}
}

/*
 * Feeds the strings in v to a list view, one TextView per line, reusing a recycled row when given
 * one; nothing here calls notifyDataSetChanged, so whoever fills v must refresh the list.
 */
package com.daldatec.game.ui.vipcombat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** The lines of a sweep report (Faction's quick combat), one text row each. */
public class VipCombatAdapter extends BaseAdapter {
	private MainActivity mActivity;
	public List<String> v = new ArrayList<String>();

	public VipCombatAdapter(MainActivity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public int getCount() {
		return v.size();
	}

	@Override
	public Object getItem(int position) {
		return v.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter only ever hands out plain TextViews as rows.
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(mActivity);
		}
		tv.setText(v.get(position));
		return tv;
	}
}

package com.daldatec.game.ui.LianGongTang;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.SActorPrivateData;

import java.util.ArrayList;
import java.util.List;

/**
 * The recruited roles (the player's roles but the main one) in the training hall dialog, to pick
 * one for martial practice. cursor is the picked row and roleId its role; each refresh reloads the
 * roles. The role in practice (setXiwuID) is drawn yellow.
 */
public class LianGongTangAdapter_zhaoMuRole extends BaseAdapter {
	public int cursor = 0;
	public long roleId;
	private long xiwuId;
	private List<SActorPrivateData> roles;

	public LianGongTangAdapter_zhaoMuRole() {
		refresh();
	}

	public void setXiwuID(long uid) {
		xiwuId = uid;
	}

	/**
	 * Builds a new list on every call, so a role added or removed since the last call shows up.
	 * The main role (masterUID) is always left out.
	 */
	private void refresh() {
		GameData gData = MainActivity.getActivity().gData;
		roles = new ArrayList<SActorPrivateData>();
		for (SActorPrivateData role : gData.getActorList()) {
			if (role.m_uid != gData.masterUID) {
				roles.add(role);
			}
		}
		// cursor is kept even when the list has shrunk below it. roleId is then 0, as it is for an
		// empty list, and no row is drawn as picked.
		roleId = cursor < roles.size() ? roles.get(cursor).m_uid : 0;
	}

	@Override
	public void notifyDataSetChanged() {
		// The roles are reloaded before the list views are told, so getCount and getView already
		// read the new list.
		refresh();
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return roles.size();
	}

	@Override
	public Object getItem(int position) {
		return roles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(parent.getContext());
		}
		SActorPrivateData role = roles.get(position);
		tv.setText(role.m_szName + " LV." + role.m_Level);
		// Only the role last given to setXiwuID is drawn yellow. With no match, every row is
		// white.
		tv.setTextColor(role.m_uid == xiwuId ? Color.YELLOW : Color.WHITE);
		// The background is set both ways because a recycled view may still carry the marker from
		// another row.
		if (position == cursor) {
			tv.setBackgroundResource(R.drawable.hujian);
		} else {
			tv.setBackgroundDrawable(null);
		}
		return tv;
	}
}

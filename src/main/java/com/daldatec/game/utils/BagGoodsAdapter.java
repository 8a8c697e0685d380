package com.daldatec.game.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * The bag grid: one cell for each place of the bag (setBagSize); the first cells show the goods of
 * list_data, icon and number, the rest are empty. The cell at cursor (-1 none) is highlighted.
 */
public class BagGoodsAdapter extends BaseAdapter {

	public List<DGoods> list_data = new ArrayList<DGoods>();
	public int cursor = -1;
	private MainActivity mActivity;
	private short bagSize;

	public BagGoodsAdapter(MainActivity activity) {
		mActivity = activity;
	}

	public void setBagSize(short size) {
		bagSize = size;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// At least bagSize cells, and never fewer than the goods held: with bagSize 20 and 23
		// goods, 23 cells show.
		return Math.max(bagSize, list_data.size());
	}

	@Override
	public Object getItem(int position) {
		return position < list_data.size() ? list_data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView == null ? new TextView(mActivity) : (TextView) convertView;
		// Each cell is 64 by 64 pixels, not scaled by screen density.
		cell.setLayoutParams(new AbsListView.LayoutParams(64, 64));
		cell.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
		cell.setTextColor(Color.WHITE);
		cell.setBackgroundColor(position == cursor ? 0xFF3A6EA5 : 0xFF3A3F4A);
		// Icon and number start empty, so a recycled cell that showed goods before shows none when
		// its place is empty.
		Bitmap icon = null;
		String number = "";
		// a goods cell carries its name: the guide's tag for it (Bag reports it to tabItemSelected)
		cell.setTag(null);
		if (position < list_data.size()) {
			DGoods goods = list_data.get(position);
			cell.setTag(goods.m_szName);
			icon = mActivity.gData.loadIcon(goods.m_ResID);
			// A count of 1 is not shown; only stacks above 1 get a number.
			number = goods.m_Number > 1 ? String.valueOf(goods.m_Number) : "";
		}
		cell.setCompoundDrawablesWithIntrinsicBounds(null, icon == null ? null : new BitmapDrawable(mActivity.getResources(), icon), null, null);
		cell.setText(number);
		return cell;
	}
}

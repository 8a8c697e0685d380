/*
 * Shows a scrolling list of text lines. One ListView fills the panel, and its LogAdapter draws
 * each string in the public data list as one white row.
 */
package com.daldatec.game.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** A debug console: the lines given to MainActivity.addLog while it is MainActivity.logview. */
public class LogView extends GView {

	public ListView list_view;

	public LogView(MainActivity activity) {
		super(activity);
		list_view = new ListView(activity);
		list_view.setAdapter(new LogAdapter());
		addView(list_view);
	}

	public class LogAdapter extends BaseAdapter {

		/**
		 * Other code fills this list from outside. Rows follow the list's order, with index 0 at
		 * the top, and the view picks up changes only after the adapter is told its data changed.
		 */
		public List<String> data = new ArrayList<String>();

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
			// Reuses a recycled row when the ListView offers one, so scrolling does not create a
			// new TextView for every line.
			TextView line = convertView == null ? new TextView(mActivity) : (TextView) convertView;
			line.setTextColor(Color.WHITE);
			line.setText(data.get(position));
			return line;
		}
	}
}

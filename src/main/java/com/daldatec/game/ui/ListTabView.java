package com.daldatec.game.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;
import com.garrolin.game.activity.uc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel with tabs (layout tabhost): a title strip (ly on the left, ry on the right, and the close
 * button), an optional left panel (setLeftView) and a TabHost whose pages the subclass builds in
 * createTabContent, each the first time its tab is selected. onTabChanged runs on every change.
 */
public abstract class ListTabView extends GView implements TabHost.TabContentFactory,
		TabHost.OnTabChangeListener {

	protected TabHost tabHost;
	/** The tab indicators, in the order of addTab. */
	protected List<View> tabWidgets = new ArrayList<View>();
	protected ViewGroup ly;
	protected ViewGroup ry;
	protected Handler handler;

	public ListTabView(MainActivity activity) {
		super(activity);
		inflate(R.layout.tabhost);
		tabHost = (TabHost) findViewById(R.id.role_lin);
		ly = (ViewGroup) findViewById(R.id.tab_title_left);
		ry = (ViewGroup) findViewById(R.id.tab_title_right);
		findViewById(R.id.B_close).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public void initialize() {
		super.initialize();
		// setup() must run before any tab is added. TabHost needs it when it is not hosted by a
		// TabActivity.
		tabHost.setup();
		tabHost.setOnTabChangedListener(this);
	}

	public void setLeftView(View view) {
		ViewGroup left = (ViewGroup) findViewById(R.id.tab_left_panel);
		left.removeAllViews();
		left.addView(view);
	}

	public void addTab(String tag) {
		TextView indicator = (TextView) mActivity.inflate(R.layout.tabhost_widget);
		indicator.setText(tag);
		tabWidgets.add(indicator);
		// setContent(this) makes TabHost call createTabContent(tag) the first time this tab is
		// shown, not at addTab.
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator).setContent(this));
	}

	/** A tab whose indicator is width pixels wide. */
	public void addTab(String tag, int width) {
		addTab(tag);
		// The indicator just added is the last in tabWidgets. Its parent is the TabWidget, a
		// LinearLayout, so the cast holds.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabWidgets.get(tabWidgets.size() - 1).getLayoutParams();
		lp.width = width;
		// With weight 0 the indicator keeps the given width and does not share the strip's space
		// with the other tabs.
		lp.weight = 0;
	}

	/** Selects tab sel; subclasses with a tab order map it to their tags. */
	public void invalidate(int sel) {
		// TabHost ignores an index outside 0 to tab count minus 1.
		tabHost.setCurrentTab(sel);
	}

	@Override
	public abstract View createTabContent(String tag);

	@Override
	public void onTabChanged(String tabId) {
	}
}

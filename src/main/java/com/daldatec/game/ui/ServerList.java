package com.daldatec.game.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.ui.login.DataServer;

/**
 * Every game server of the login server's list (GView 23). A tap chooses the server and goes
 * back to the server selection (12), which starts on the chosen server; button1 goes back without
 * a choice.
 */
public class ServerList extends GView {

	/**
	 * Only the servers of gData.serverDataList at the time initialize runs are listed.
	 */
	public ServerList(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		inflate(R.layout.server_list);
		// final so the click listener can read it; a list position is an index into this array,
		// since names keeps its order.
		final DataServer[] servers = mActivity.gData.serverDataList;
		String[] names = new String[servers.length];
		for (int i = 0; i < servers.length; i++) {
			// A new server gets the suffix string after its name.
			names[i] = servers[i].szServerName + (servers[i].bNew ? mActivity.getString(R.string.screens_server_new) : "");
		}
		ListView list = (ListView) findViewById(R.id.listView1);
		list.setAdapter(new RolePanel.TextAdapter(mActivity, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The chosen id is stored before screen 12 opens, because that screen starts on
				// it.
				mActivity.gData.setMyServerId(servers[position].serverID);
				mActivity.gSceneMan.showGView((byte) 12);
			}
		});
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mActivity.gSceneMan.showGView((byte) 12);
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Consumes every touch so none reaches the views under this one.
		return true;
	}
}

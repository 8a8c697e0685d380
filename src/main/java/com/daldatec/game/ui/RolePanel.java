/*
 * Lists the player's roles by name, and choosing one shows its stats and its suits. The first role
 * is shown when the panel opens. Its suits are loaded through RoleManChange into a single-choice
 * list, and tapping a suit sets RoleManChange.equit_id. While the panel is shown the main UI is
 * hidden, and dismissing the panel brings it back.
 */
package com.daldatec.game.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.ui.building.godhouse.CAPACITY;
import com.daldatec.game.ui.role.RoleManChange;

import java.util.List;

/**
 * The role panel (GView 1): the player's roles, the details of the chosen one and its wardrobe.
 * A suit is chosen in the suit list; "change outfit" (button2) asks for it (RoleManChange).
 */
public class RolePanel extends GView {

	/**
	 * Kept from initialize so that a row position in the role list maps straight back to its role.
	 */
	private List<SActorPrivateData> roles;
	private TextView info;
	private ListView suitList;

	public RolePanel(MainActivity activity) {
		super(activity);
	}

	@Override
	public void initialize() {
		inflate(R.layout.role_character);
		info = (TextView) findViewById(R.id.textView1);
		suitList = (ListView) findViewById(R.id.suit_list);
		roles = mActivity.gData.getActorList();
		// names[i] is the name of roles.get(i), so the click position indexes roles directly.
		String[] names = new String[roles.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = roles.get(i).m_szName;
		}
		ListView roleList = (ListView) findViewById(R.id.listView1);
		roleList.setAdapter(new TextAdapter(mActivity, names));
		roleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showRole(roles.get(position));
			}
		});
		suitList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		suitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Suit rows are in the same order as RoleManChange.tz_id, because showRole builds
				// them from that list.
				RoleManChange.equit_id = RoleManChange.tz_id.get(position).equit_id;
			}
		});
		findViewById(R.id.button2).setOnClickListener(RoleManChange.getChangeListener());
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		// With no roles, the info text and the suit list stay empty.
		if (roles.size() > 0) {
			showRole(roles.get(0));
		}
	}

	private void showRole(SActorPrivateData role) {
		// The text color follows the role's m_NenLi through CAPACITY.getColor.
		info.setTextColor(CAPACITY.getColor(role.m_NenLi));
		info.setText(mActivity.getString(R.string.screens_role_info, role.m_szName, role.m_Level, role.m_VipLevel,
				role.m_NenLi, role.m_ActorStone, role.m_ActorSword, role.m_ActorHonor, role.m_ActorNimbus));
		// Called before the suit rows are built from RoleManChange.tz_id just below.
		RoleManChange.setRole(role.m_uid);
		String[] suits = new String[RoleManChange.tz_id.size()];
		for (int i = 0; i < suits.length; i++) {
			suits[i] = RoleManChange.tz_id.get(i).name;
		}
		// Clears the old check so no suit stays marked when another role's list replaces it.
		suitList.clearChoices();
		suitList.setAdapter(new TextAdapter(mActivity, suits));
	}

	/** Rows of white text; the checked row is marked (also the rows of ServerList). */
	static class TextAdapter extends ArrayAdapter<String> {

		TextAdapter(Context context, String[] rows) {
			// The single-choice row layout draws the check mark, so getView only has to make the
			// text white.
			super(context, android.R.layout.simple_list_item_single_choice, rows);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = (TextView) super.getView(position, convertView, parent);
			view.setTextColor(0xFFFFFFFF);
			return view;
		}
	}

	@Override
	public void show() {
		super.show();
		mActivity.gSceneMan.dismissScreenMainUI();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Consumes every touch, so taps on empty parts of the panel do not reach the screen
		// beneath.
		return true;
	}
}

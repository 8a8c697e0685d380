/*
 * Shows the declare-war dialog from two lists and sends the answer the player picks. openShanhai
 * inflates the dialog, and its prepare callback stores the dialog in a field and gives each list a
 * SynAdapter. Both lists share that one adapter class, told apart by its apply flag. Each row
 * button carries its faction record as its tag, and the adapter's single click handler reads that
 * tag and the button id to pick the request, then cancels the stored dialog.
 */
package com.daldatec.game.ui.faction;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.ui.DialogGView;

import java.util.List;

/**
 * The declare-war dialog of the faction war tab (reply 15/26): the factions mine can declare war
 * on, each with "declare" (15/27), and the factions that declared war on mine, each with "accept"
 * (15/28) and "refuse" (15/29). Each request locks the view and closes the dialog; Faction handles
 * the replies.
 */
public class XuanZhanManage {
	private MainActivity mActivity;
	private DialogGView dialog;

	public XuanZhanManage(MainActivity activity) {
		mActivity = activity;
	}

	public void openShanhai(final List<VsSynInfo> vsi, final List<ApplySynInfo> asi) {
		mActivity.showDialogGview(R.layout.faction_battle, new OnPrepareDialog() {
			@Override
			public void onPrepareDialog(int id, final DialogGView dialog) {
				// Set before the lists get their adapters, so every row click finds the dialog to
				// cancel; a later openShanhai replaces it.
				XuanZhanManage.this.dialog = dialog;
				((ListView) dialog.findViewById(R.id.bangzhan_list1)).setAdapter(new SynAdapter(vsi, false));
				((ListView) dialog.findViewById(R.id.bangzhan_list2)).setAdapter(new SynAdapter(asi, true));
				dialog.findViewById(R.id.back_but).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
			}
		});
	}

	/** Rows of one list: declare (apply false), or accept and refuse (apply true). */
	private class SynAdapter extends BaseAdapter implements OnClickListener {
		private List<? extends VsSynInfo> data;
		private boolean apply;

		/**
		 * ApplySynInfo extends VsSynInfo, so one adapter type takes both lists.
		 */
		SynAdapter(List<? extends VsSynInfo> data, boolean apply) {
			this.data = data;
			this.apply = apply;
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
			if (convertView == null) {
				convertView = mActivity.inflate(R.layout.faction_battle_xuan_item_menu);
			}
			VsSynInfo info = data.get(position);
			((TextView) convertView.findViewById(R.id.bangapi)).setText(info.m_szSynName
					+ " LV." + info.m_SynLevel + " " + info.m_SynWarLevel);
			Button ok = (Button) convertView.findViewById(R.id.answer1);
			ok.setText(apply ? R.string.parts_accept : R.string.parts_declare);
			// Text, tag, listener and visibility are set on every call, because a recycled row
			// still holds those of the record it showed before.
			ok.setTag(info);
			ok.setOnClickListener(this);
			Button refuse = (Button) convertView.findViewById(R.id.answer2);
			refuse.setVisibility(apply ? View.VISIBLE : View.GONE);
			refuse.setTag(info);
			refuse.setOnClickListener(this);
			return convertView;
		}

		@Override
		public void onClick(View v) {
			short synId = ((VsSynInfo) v.getTag()).m_SynID;
			mActivity.gSceneMan.viewLock();
			// In the declare list answer2 is gone, so any click there is answer1. For example,
			// answer2 in the apply list refuses the faction held in its tag.
			if (!apply) {
				MainActivity.gServer.enSyndicateCmd_DeclareWar(synId);
			} else if (v.getId() == R.id.answer1) {
				MainActivity.gServer.enSyndicateCmd_AcceptDeclareWar(synId);
			} else {
				MainActivity.gServer.enSyndicateCmd_RefuseDeclareWar(synId);
			}
			dialog.cancel();
		}
	}
}

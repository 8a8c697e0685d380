package com.daldatec.game.ui.faction;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.SActorPublicData;
import com.daldatec.game.ui.DialogGView;

/**
 * Another player's information (reply 10/8): his name and level, and the roles of his lineup, each
 * with its head, name and level. The roles are those gData holds (the server sends them as public
 * things before the reply); empty lineup places (uid 0) are skipped.
 */
public class ShowRenwuDialog {
	private MainActivity mActivity;
	private long uidUser;
	private long[] uidLineup;

	/**
	 * uidLineup is kept by reference, not copied; a 0 or unknown uid in it shows no role.
	 */
	public ShowRenwuDialog(MainActivity activity, long uidUser, long[] uidLineup) {
		mActivity = activity;
		this.uidUser = uidUser;
		this.uidLineup = uidLineup;
	}

	public void showDialogRole() {
		mActivity.showDialogGview(R.layout.friend_xinxi, new OnPrepareDialog() {
			@Override
			public void onPrepareDialog(int id, final DialogGView dialog) {
				((TextView) dialog.findViewById(R.id.Textdengj)).setText(nameLevel(mActivity.gData
						.getActorData(uidUser)));
				LinearLayout roles = (LinearLayout) dialog.findViewById(R.id.award_zhanshi);
				// Cleared first so roles from an earlier preparation of the dialog do not stay.
				roles.removeAllViews();
				for (int i = 0; i < uidLineup.length; i++) {
					SActorPublicData role = mActivity.gData.getActorData(uidLineup[i]);
					// A uid gData does not hold, like 0, gives null and is skipped.
					if (role != null) {
						TextView tv = new TextView(mActivity);
						// The head is drawn above the name, as the top drawable.
						tv.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(mActivity
								.getResources(), mActivity.gData.getHead(role.m_ActorFacade)), null, null);
						tv.setText(nameLevel(role));
						roles.addView(tv);
					}
				}
				dialog.findViewById(R.id.back_but).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
			}
		});
	}

	private String nameLevel(SActorPublicData data) {
		// An unknown player gives an empty string; otherwise e.g. "name LV.12".
		return data == null ? "" : data.m_szName + " LV." + data.m_Level;
	}
}

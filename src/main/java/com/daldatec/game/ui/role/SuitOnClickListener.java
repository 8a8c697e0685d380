/*
 * Handles a click by scanning RoleManChange.tz_id for entries whose equit_id equals
 * RoleManChange.equit_id. For each match, if its falg is set, it sends the server a facade-change
 * request with userimage and equit_id; otherwise it shows the no-suit prompt.
 */
package com.daldatec.game.ui.role;

import android.view.View;

import com.daldatec.game.activity.MainActivity;
import com.garrolin.game.activity.uc.R;

class SuitOnClickListener implements View.OnClickListener {
	/**
	 * 更换套装所发出的请求
	 */
	@Override
	public void onClick(View v) {

		for (int i = 0; i < RoleManChange.tz_id.size(); i++) {
			// The loop does not stop at the first match, so duplicate entries each trigger their
			// own request or prompt.
			if (RoleManChange.tz_id.get(i).equit_id == RoleManChange.equit_id) {
				if (RoleManChange.tz_id.get(i).falg) {
					MainActivity.getActivity().gServer
							.enEquipCmd_SetFacade(RoleManChange.userimage, RoleManChange.equit_id);
				} else {
					MainActivity.getActivity().showPromptText(
							MainActivity.getActivity().getString(
									R.string.role_no_suit));
				}
			}
		}
	}
}

package com.daldatec.game.ui.DouFaDuoBao;

import android.widget.TextView;

/** Row views of the challenge ranking (layout role_character_other). */
public class ViewPhHolder {
	public TextView num_count;
	public TextView username;
	public TextView userlevel;
	public TextView uesrpang;
	public TextView userstate;
	public TextView usergetbest;
}

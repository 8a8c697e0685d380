package com.daldatec.game.ui.DouFaDuoBao;

import android.widget.TextView;

/** Row views of DouFaDuobao's level-group list (layout item_chat2). */
public class BossHolder {
	public TextView boss_name;
}

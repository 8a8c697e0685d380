package com.daldatec.game.ui.DouFaDuoBao;

import android.widget.ImageView;
import android.widget.TextView;

/** Row views of the replay records (layout xiulian_button). */
public class VideoHolder {
	public ImageView user_img;
	public TextView user_name_level;
	public TextView user_look;
	public ImageView torf;
	public TextView w_bat;
}

/*
 * Holds the views of one chat row for reuse: one LinearLayout per message style, each with that
 * style's name and content text views, except styles 4, 6 and 13, which have content only.
 */
package com.daldatec.game.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Row views of a chat line (layout item_fabaoword_grid): one line per message style, 1..13. */
public class chat_style {
	public LinearLayout line1, line2, line3, line4, line5, line6, line7, line8, line9, line10,
			line11, line12, line13;
	/**
	 * Each name and content pair belongs to the LinearLayout with the same number.
	 */
	public TextView line1_name, line1_content;
	public TextView line2_name, line2_content;
	public TextView line3_name, line3_content;
	public TextView line4_content;
	public TextView line5_name, line5_content;
	public TextView line6_contenet;
	public TextView line7_name, line7_contenet;
	public TextView line8_name, line8_content;
	public TextView line9_name, line9_content;
	public TextView line10_name, line10_content;
	public TextView line11_name, line11_content;
	public TextView line12_name, line12_content;
	public TextView line13_content;
}

package com.daldatec.game.ui;

import android.widget.ImageView;

/** Cell view of Chat's emoticon grid (layout item_serverlist). */
public class ImageHolder {
	/**
	 * The image view of one emoticon cell in the grid.
	 */
	public ImageView image;
}

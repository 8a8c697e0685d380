/*
 * An animated button that, when built with a flag of 1, decodes an extra bitmap from a raw
 * resource and draws it centred below its animation after the normal drawing; cleras releases that
 * bitmap and paint.
 */
package com.daldatec.game.fbworld;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.battle.GAnimation;
import com.daldatec.game.widget.AniButton;
import com.garrolin.game.activity.uc.R;

import java.io.IOException;
import java.io.InputStream;

public class FbAniButton extends AniButton {

	private Bitmap bmp;
	private Paint paints;
	private byte Ais_zk;
	public FbAniButton(Context context, String aniOrUrlzipFullPath, String text,byte is_zl) {
		super(context, aniOrUrlzipFullPath, text, is_zl);
		Ais_zk = is_zl;
		InputStream is = MainActivity.getActivity().getResources().openRawResource(R.drawable.zhanl);
		bmp = BitmapFactory.decodeStream(is);
		paints = new Paint();
		if(is != null){
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sets no flag and loads no bitmap, so draw adds nothing to buttons made this way.
	 */
	public FbAniButton(Context context, GAnimation ani,String text){
		super(context,ani);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if(Ais_zk == 1){
			// Centred under the animation: an animation width of 100 and a bitmap width of 40 give
			// x = 50 - 20 = 30, and y sits 10 pixels past the animation's height.
			canvas.drawBitmap(bmp, ani.getWidth()/2-bmp.getWidth()/2, ani.getHeight()+10, paints);
		}
	}

	public void cleras() {
		if(bmp != null){
			bmp.recycle();
			bmp = null;
		}
		paints = null;
	}
}

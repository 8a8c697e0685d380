/*
 * A role button that shows the animation for a role id with a name label. Tapping it locks the
 * scene view and sends a combat command carrying the stored uid and the current level and location
 * from the game data. It keeps its own copy of the same bitmap its parent loads, released by
 * removeView.
 */
package com.daldatec.game.fbworld;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.daldatec.game.activity.MainActivity;
import com.garrolin.game.activity.uc.R;

import java.io.InputStream;

public class RolesAdd extends FbAniButton implements View.OnClickListener{

	MainActivity mActivity;
	public int x,y;
	private long user_uid;
	
	public RolesAdd(Context context,short user_id,String user_name,long user_uid,byte is_zk) {
		super(context, MainActivity.getActivity().gData.getRoleAniPath(user_id), user_name,is_zk);
		setOnClickListener(this);
		this.user_uid = user_uid;
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		// The context must be a MainActivity, or this cast throws.
		mActivity = (MainActivity)context;
		initBitmap();
	}
	private Paint paint;
	private Bitmap bap;
	private void initBitmap() {
		InputStream is = MainActivity.getActivity().getResources().openRawResource(R.drawable.zhanl);
		bap = BitmapFactory.decodeStream(is);
	}
	public void removeView() {
		if(this != null){
			if(bap != null){
				bap.recycle();
				bap = null;
			}
			paint = null;
			System.gc();
		}
	}
	
	@Override
	public FrameLayout.LayoutParams getFLayoutParams(int x,int y) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		// Remembers the requested position so callers can read it back from the public x and y
		// fields.
		this.x = x;
		this.y = y;
		params.leftMargin = x;
		params.topMargin = y;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		return params;
	}
	@Override
	public void onClick(View v) {
		mActivity.gSceneMan.viewLock();
		// Level and location are read at click time, so the command carries whatever values the
		// game data holds at that moment.
		byte level = mActivity.gData.fb_level;
		byte foold = mActivity.gData.fb_location;
		MainActivity.gServer.enTalismanWorldCmd_Combat(user_uid,level,foold);
	}
}

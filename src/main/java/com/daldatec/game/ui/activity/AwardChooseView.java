/*
 * A button whose look follows its selected state: red text on the yellow background when selected,
 * and amber text on the plain button background otherwise or when first built.
 */
package com.daldatec.game.ui.activity;

import android.content.Context;
import android.widget.Button;

import com.garrolin.game.activity.uc.R;

public class AwardChooseView extends Button{
	public AwardChooseView(Context context){
		super(context);
		this.setTextColor(0xFFFDCD00);
	}
	@Override
	public void setSelected(boolean selected){
		super.setSelected(selected);
		if(selected){
			this.setTextColor(0xFFFC0400);
			this.setBackgroundResource(R.drawable.yellowbg);
		}else{
			this.setTextColor(0xFFFDCD00);
			this.setBackgroundResource(com.baoruan.sdk.R.drawable.btn);
		}
	}
}

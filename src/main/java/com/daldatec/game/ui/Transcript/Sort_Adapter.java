/*
 * Shows a list of strings as rows inflated from item_chat2, one TextView per row. The row whose
 * position equals flag gets the yellow highlight, and every other row gets the plain button
 * background.
 */
package com.daldatec.game.ui.Transcript;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;

import java.util.List;

public class Sort_Adapter extends BaseAdapter{
	
	
	
	private List<String> data;
	private MainActivity mActivity;
	/* position drawn with the highlighted background */
	public int flag=-1;
	public Sort_Adapter(MainActivity mActivity,List<String> datas){
		data =datas;
		this.mActivity=mActivity;
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the string at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final BossHolder bossholder ;
		// New row views store their holder as the tag and reused views read it back, so
		// findViewById runs once per row view.
		if(convertView==null){
			convertView=mActivity.inflate(R.layout.item_chat2);
			bossholder = new BossHolder();
			bossholder.boss_name =(TextView)convertView.findViewById(R.id.lay12_content_1);
			convertView.setTag(bossholder);
		}else{
			bossholder=(BossHolder)convertView.getTag();
		}
		bossholder.boss_name.setText(data.get(position));
		// Both branches set a background because a recycled view may still carry the highlight it
		// had at another position.
		if(flag==position){
			bossholder.boss_name.setBackgroundResource(com.garrolin.game.activity.uc.R.drawable.yellowbg);

		}else{
			bossholder.boss_name.setBackgroundResource(R.drawable.btn);
		}
		return convertView;
	
	}

	

}

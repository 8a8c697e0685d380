/*
 * Drives a sign-in panel inside a given RelativeLayout, with a list of sign-in day thresholds, a
 * grid of awards for the chosen threshold, a sign-in button and a claim button. receiveMessage
 * reacts to type 22 messages by event: event 1 fills the panel, event 2 applies a sign-in result
 * and event 3 applies a claim result. It posts view changes to the UI thread. The last
 * ActivityTaskMessage received is shared state read by both inner adapters. ListAdapter hands the
 * award at its cursor to GridAdapter while drawing, and GridAdapter then configures the claim
 * button from that award's take state.
 */
package com.daldatec.game.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GoodsCnfg;
import com.daldatec.game.message.ActivityTaskMessage;
import com.daldatec.game.message.GMessage;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.param.ActivityCM;

import java.io.IOException;

public class SignIn {
	
	
	/*管理界面*/
	private RelativeLayout 		mRelativeLayout;
	
	/*管理数据接口*/
	private ActivityTaskMessage mActivityTaskMessage = null;
	
	/*管理数据list*/
	private ListView 			mListView;
	private ListAdapter 		mListAdapter;
	
	/*物品Gird*/
	private GridView 			mGradeView;
	private GridAdapter 		mGridAdapter;
	
	/*文字*/
	private TextView 			mCurSignInNum;
	
	/*签到按钮*/
	private ImageButton 		mBtnSignIn;
	
	/*领取*/
	private Button 				mBtnGet;
	
	/*构造*/
	public SignIn(RelativeLayout view) {
		// Children are looked up by id in the given layout, so it must already contain listView1,
		// gridView1, textView1, imageButton1 and button1.
		mRelativeLayout = view;
		mListView = (ListView)mRelativeLayout.findViewById(R.id.listView1);
		mListAdapter = new ListAdapter();
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the grid is redrawn here. The grid's award data changes only when
				// ListAdapter.getView draws the row at the new cursor.
				mListAdapter.cursor = position;
				mGridAdapter.notifyDataSetChanged();
			}
		});
		
		mGradeView = (GridView)mRelativeLayout.findViewById(R.id.gridView1);
		mGridAdapter = new GridAdapter();
		mGradeView.setAdapter(mGridAdapter);
		
		mCurSignInNum = (TextView)mRelativeLayout.findViewById(R.id.textView1);
		
		mBtnSignIn = (ImageButton)mRelativeLayout.findViewById(R.id.imageButton1);
		// Stays hidden until event 1 reports whether today is already signed, which picks its
		// image and enabled state.
		mBtnSignIn.setVisibility(View.INVISIBLE);
		mBtnSignIn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Only sends the request. The result comes back as event 2 in receiveMessage.
				ActivityCM.signIn();
			}
		});
		
		// Its text, background, visibility and click action are set later by GridAdapter.getView.
		mBtnGet = (Button)mRelativeLayout.findViewById(R.id.button1);
		
		
	}
	
	/**
	 * Any message is kept as shared state if it is an ActivityTaskMessage. Every message is then
	 * matched on type and event against the last stored task message, and view changes are posted
	 * rather than made directly.
	 */
	public void receiveMessage(GMessage msg)throws IOException{
		
		if(msg instanceof ActivityTaskMessage){
			mActivityTaskMessage = (ActivityTaskMessage)msg;
		}
		
	
		//活动开启签到
		if(msg.getType()==22 && msg.getEvent()==1 && mActivityTaskMessage!=null){
			mRelativeLayout.post(new Runnable(){
				@Override
				public void run() {
					TextView jlq = (TextView)mRelativeLayout.findViewById(R.id.jlq);
					// The level_d resource is a format string filled with m_PolyNimbus.
					String info = String.format(MainActivity.getInstance().getResources().getString(R.string.level_d),mActivityTaskMessage.mDataOpenSignIn.m_PolyNimbus);
					jlq.setText(info);
					
				}
				
			});
			
			mCurSignInNum.post(new Runnable(){

				@Override
				public void run() {
					String str1 = RetCodeContent.getString(R.string.fb_kunan_info);
					String str2 = String.valueOf(mActivityTaskMessage.mDataOpenSignIn.m_SignInNymOfMonth);
					String str3 = RetCodeContent.getString(R.string.pre_lingshi_collection_ok); 
					SpannableString ss = new SpannableString(str1+str2+str3);  
					// Colours only the count green: with str1 of length 5 and count "12", the span
					// covers characters 5 to 7.
					ss.setSpan(new ForegroundColorSpan(0xFF00FF00), str1.length(), str1.length()+str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					mCurSignInNum.setText(ss);
					// Redrawing the list hands the award at the cursor to the grid before the grid
					// itself is redrawn.
					mListAdapter.notifyDataSetChanged();
					ListAdapter listAdapter = (ListAdapter) mListView.getAdapter();
					listAdapter.notifyDataSetChanged();
					mGridAdapter.notifyDataSetChanged();
					MainActivity.getActivity().gSceneMan.viewUnLock();
				}
				
			});
			
			mBtnSignIn.post(new Runnable(){
				@Override
				public void run() {
					// A true m_bSignInCurDay shows the checked image with the button disabled.
					// Otherwise the unchecked image is shown and the button is enabled.
					if(mActivityTaskMessage.mDataOpenSignIn.m_bSignInCurDay){
						Bitmap bitmap = MainActivity.getActivity().gData.loadBitmap("ui/checkok.png");
						mBtnSignIn.setImageBitmap(bitmap);
						mBtnSignIn.setVisibility(View.VISIBLE);
						mBtnSignIn.setEnabled(false);
					}else{
						Bitmap bitmap = MainActivity.getActivity().gData.loadBitmap("ui/check.png");
						mBtnSignIn.setImageBitmap(bitmap);
						mBtnSignIn.setVisibility(View.VISIBLE);
						mBtnSignIn.setEnabled(true);
					}
				}
				
			});
		}
		
		//签到
		if(msg.getType()==22 && msg.getEvent()==2){
			// Events 2 and 3 read the stored task message without a null check, so one must have
			// arrived first. A result of 0 means success, and other values are turned into prompt
			// text by ActivityCM.getRetCodeActivity.
			if(mActivityTaskMessage.mDataSignIn.m_Result==0){
				mCurSignInNum.post(new Runnable(){

					@Override
					public void run() {
						String str1 = RetCodeContent.getString(R.string.fb_kunan_info);
						String str2 = String.valueOf(mActivityTaskMessage.mDataOpenSignIn.m_SignInNymOfMonth);
						String str3 = RetCodeContent.getString(R.string.pre_lingshi_collection_ok); 
						SpannableString ss = new SpannableString(str1+str2+str3);  
						ss.setSpan(new ForegroundColorSpan(0xFF00FF00), str1.length(), str1.length()+str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						mCurSignInNum.setText(ss);
						mGridAdapter.notifyDataSetChanged();
					}
					
				});
				
				// Sets take state 0, which the grid shows as claimable, on the award for day count
				// 1 and on the award whose id equals m_CanTakeAwardID. All other awards keep their
				// state.
				for(int i=0;i<mActivityTaskMessage.mDataOpenSignIn.m_SignInAward.length;i++){
					if(mActivityTaskMessage.mDataOpenSignIn.m_SignInAward[i].m_SignInDayNum==1){
						mActivityTaskMessage.mDataOpenSignIn.m_SignInAward[i].m_TakeState = 0;
					}
					if(mActivityTaskMessage.mDataOpenSignIn.m_SignInAward[i].m_AwardID==mActivityTaskMessage.mDataSignIn.m_CanTakeAwardID){
						mActivityTaskMessage.mDataOpenSignIn.m_SignInAward[i].m_TakeState = 0;
					}
				}
				
				MainActivity.getActivity().runOnUiThread(new Runnable(){
					@Override
					public void run() {
						// Redrawing the list also refreshes the grid's award, so the new take
						// states reach the claim button.
						mListAdapter.notifyDataSetChanged();
					}
				});
				
				mBtnSignIn.post(new Runnable(){
					@Override
					public void run() {
						Bitmap bitmap = MainActivity.getActivity().gData.loadMap("ui/checkok.png");
						mBtnSignIn.setImageBitmap(bitmap);
						mBtnSignIn.setVisibility(View.VISIBLE);
						mBtnSignIn.setEnabled(false);
					}
				});
				MainActivity.getActivity().showPromptText(RetCodeContent.getString(R.string.good_quality));
			}else{
				MainActivity.getActivity().showPromptText(ActivityCM.getRetCodeActivity(mActivityTaskMessage.mDataSignIn.m_Result));
			}
			
		}
		
		
		//请求领取签到
		if(msg.getType()==22 && msg.getEvent()==3){
			if(mActivityTaskMessage.mDataSignInAward.m_Result==0){
				// Marks the award at the list cursor as taken (state 2). This assumes the cursor
				// still points at the row whose award id the claim sent.
				mActivityTaskMessage.mDataOpenSignIn.m_SignInAward[mListAdapter.cursor].m_TakeState = 2;
				MainActivity.getActivity().showPromptText(RetCodeContent.getString(R.string.very_good_quality));
				MainActivity.getActivity().runOnUiThread(new Runnable(){

					@Override
					public void run() {

						mGridAdapter.notifyDataSetChanged();
						// Both branches unlock the scene view that the claim button locked before
						// sending.
						MainActivity.getActivity().gSceneMan.viewUnLock();
					}
					
				});
			}else{
				MainActivity.getActivity().showPromptText(ActivityCM.getRetCodeActivity(mActivityTaskMessage.mDataSignInAward.m_Result));
				MainActivity.getActivity().runOnUiThread(new Runnable(){

					@Override
					public void run() {
						MainActivity.getActivity().gSceneMan.viewUnLock();
					}
					
				});
			}
		}
	}
	/**
	 * After this call the object must not receive messages or redraw its adapters, because their
	 * data and adapters are now null.
	 */
	public void release(){
		mRelativeLayout = null;
		mActivityTaskMessage = null;
		mListView =null;
		mListAdapter=null;
		mGridAdapter=null;
	}
	
	/**
	 * One button per sign-in award threshold. cursor is the selected row and starts at 0.
	 */
	class ListAdapter extends BaseAdapter{
		
		public int cursor = 0;
		
		@Override
		public int getCount() {
			// The count comes from m_SignInAwardNum, not the array length, and is 0 until a task
			// message arrives.
			return mActivityTaskMessage!=null?(int)mActivityTaskMessage.mDataOpenSignIn.m_SignInAwardNum:0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Button view;
			if(convertView==null){
				view = new Button(MainActivity.getActivity());
			}else{
				view = (Button)convertView;
			}
			
			byte num = mActivityTaskMessage.mDataOpenSignIn.m_SignInAward[position].m_SignInDayNum;
			// The label is the day count followed by a suffix string. A count of 1 uses a separate
			// string instead.
			view.setText(num+RetCodeContent.getString(R.string.best_quality));
			
			if(num==1)
				view.setText(RetCodeContent.getString(R.string.recruiting));
			
			view.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					// Moves the cursor and redraws the list, and that redraw switches the grid to
					// this row's award.
					cursor = position;
					ListAdapter.this.notifyDataSetChanged();
				}	
			});
			
			// Text size is given in raw pixels, so it stays 18 px whatever the screen density.
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			// Same colours and backgrounds as AwardChooseView's selected and unselected states.
			if(position==cursor){
				view.setTextColor(0xFFFC0400);
				view.setBackgroundResource(com.garrolin.game.activity.uc.R.drawable.yellowbg);
				// setData notifies the grid each time the selected row is drawn.
				mGridAdapter.setData(mActivityTaskMessage.mDataOpenSignIn.m_SignInAward[position]);
			}else{
				view.setTextColor(0xFFFDCD00);
				view.setBackgroundResource(com.baoruan.sdk.R.drawable.btn);
			}
			
			return view;
		}
		
	}
	
	/*签到物品*/
	class GridAdapter extends BaseAdapter{
		
		/**
		 * Stays null until the list draws its selected row, which keeps getCount at 0 and getView
		 * from being called.
		 */
		public ActivityCM.SSignInAwardInfo mSSignInAwardInfo;
		public GridAdapter(){
			
		}
		
		public int mCursor = -1;
		
		@Override
		public int getCount() {
			return mSSignInAwardInfo!=null?(int)mSSignInAwardInfo.m_AwardNum:0;
		}
		
		public void setData(ActivityCM.SSignInAwardInfo data){
			mSSignInAwardInfo = data;
			notifyDataSetChanged();
		}
		

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			FrameLayout view;
			if(convertView==null){
				FrameLayout layout = new FrameLayout(MainActivity.getActivity());
				// The item layout is inflated into a new FrameLayout, and the view returned is
				// used as a FrameLayout.
				view = (FrameLayout)MainActivity.getActivity().inflate(R.layout.item_bag_plain_info_cyf,layout);
			}else{
				view = (FrameLayout)convertView;
			}
			
			// Only award type 3 fills the name, pile and icon, from goods configuration keyed by
			// m_Value cast to short. Other types leave the item views as inflated or as recycled.
			if(mSSignInAwardInfo.m_AwardInfo[position].m_AwardType == 3){
				GoodsCnfg gc = MainActivity.getActivity().gData.goodscnfg.get((short)mSSignInAwardInfo.m_AwardInfo[position].m_Value);
				TextView tv = (TextView)view.findViewById(R.id.xianshi);
				tv.setText(gc.m_szName);
				
				TextView num = (TextView)view.findViewById(R.id.list_bs);
				num.setText(""+(int)mSSignInAwardInfo.m_AwardInfo[position].m_Pile);
				
				ImageButton imgBtn = (ImageButton)view.findViewById(R.id.editnum);
				imgBtn.setImageBitmap(MainActivity.getActivity().gData.loadIcon(gc.m_ResID));
			}
			
			// The claim button lies outside the grid but is set up on every item draw. State 0
			// shows it with a claim action, 1 hides it, and 2 shows it as already taken. Other
			// states leave it as it was.
			switch(mSSignInAwardInfo.m_TakeState){
			case 0:{
				mBtnGet.setVisibility(View.VISIBLE);
				mBtnGet.setBackgroundResource(R.drawable.buttonbule1);
				mBtnGet.setText(RetCodeContent.getString(R.string.get_remard));
				mBtnGet.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
				mBtnGet.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// Sends the claim for this award's id and locks the scene view until event
						// 3 unlocks it.
						ActivityCM.activityTakeSignInAward(mSSignInAwardInfo.m_AwardID);
						MainActivity.getActivity().gSceneMan.viewLock();
					}
				});
			}
				break;
			case 1:{
				mBtnGet.setVisibility(View.INVISIBLE);
			}
				break;
			case 2:{
				mBtnGet.setVisibility(View.VISIBLE);
				mBtnGet.setText(RetCodeContent.getString(R.string.hase_get_remard));
				Drawable drawable = MainActivity.getActivity().getResources().getDrawable(R.drawable.master_76);
				mBtnGet.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null, null);
				// With the background removed, only the text and the left icon remain.
				mBtnGet.setBackgroundDrawable(null);
				break;
				}
			}
			return view;
		}
		
	}

}

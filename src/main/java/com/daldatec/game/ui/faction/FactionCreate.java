/*
 * Shows the faction list screen: a paged list of factions that the player can pick from and apply
 * to join, and a button that opens a dialog for creating a new faction. Server replies reach
 * serverMsgNotify, which reads the list page or the result code and hands list updates and view
 * locking to the handler, so adapter changes and locks happen on the thread that built this view.
 * Choosing the tab resets paging and asks for the first 20 entries, and scrolling to the bottom
 * asks for the next 20. The adapter's rows and the handler share the data list, current_selected
 * and location.
 */
package com.daldatec.game.ui.faction;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.FactionData;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.ui.DialogGView;
import com.daldatec.game.ui.ListTabView;
import com.daldatec.game.utils.StringManage;
import com.daldatec.game.utils.TextWatcherMax;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FactionCreate extends ListTabView implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	private TabHost host;
	private Button chuangjian;
	private ListView list;
	/**
	 * Row index drawn with the highlight; it starts at 0, so the first row is highlighted before
	 * any tap.
	 */
	private int current_selected;
	/**
	 * Window x/y of the row tapped a second time, filled by getLocationInWindow and read later
	 * when the popup dialog is placed.
	 */
	private int []location = new int[2];
	/**
	 * Message codes: 1 redraws rows, 11 merges a list page (arg1 == 1 clears old rows first), 21
	 * locks the view and calls EnterSyn, 22 closes this screen, 110 locks the view and 111 unlocks
	 * it.
	 */
	private Handler handle = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				factionAdapter.notifyDataSetChanged();
				break;
			case 11:
				if(msg.arg1 == 1){
					data.clear();
				}
				data.addAll((List<FactionInfo>) msg.obj);
				factionAdapter.setDatas(data);
				factionAdapter.notifyDataSetChanged();
				break;
			case 21:
				mActivity.gSceneMan.viewLock();
				MainActivity.gServer.EnterSyn();
				break;
			case 22:
				dismiss();
				break;
			case 110:
				mActivity.gSceneMan.viewLock();
				break;
			case 111:
				mActivity.gSceneMan.viewUnLock();
				break;
			default:
				break;
			}
		}
	};
	
	public FactionCreate(MainActivity activity){
		super(activity);
		ImageView iv = new ImageView(mActivity);
		Bitmap bmpIcon = MainActivity.getActivity().gData.loadBitmap("ui/lefttitle/icon_bangpai.png");
		iv.setImageBitmap(bmpIcon);
		ly.addView(iv);
		
		
		chuangjian = new Button(mActivity);
		chuangjian.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.btn_options_1));
		DisplayMetrics dm = getResources().getDisplayMetrics();
    	float value = dm.scaledDensity;
    	// setTextSize(float) takes sp, so dividing by scaledDensity gives a fixed pixel size: with
    	// scaledDensity 2 this is 10 sp, which is 20 px.
    	chuangjian.setTextSize(((float)20)/value);
		chuangjian.setText(mActivity.getResources().getString(R.string.please_input_gang_name));
		chuangjian.setTextColor(Color.WHITE);
		chuangjian.setOnClickListener(this);
		ly.addView(chuangjian);
	}
	
	public FactionCreate(MainActivity mActivity, int w, int h){
		super(mActivity);
	}
	
	/**
	 * Java runs these field initializers after super() and before either constructor body, so data
	 * and factionAdapter exist whichever constructor is used.
	 */
	private List<FactionInfo> data = new ArrayList<FactionInfo>();
	private FactionListAdapter factionAdapter = new FactionListAdapter(mActivity,null);
	/**
	 * Paging window asked of the server; endIndex stays startIndex + 20, and a reply for
	 * startIndex 0 replaces the rows instead of appending.
	 */
	private short startIndex = 0;
	private short endIndex = (short) (startIndex + 20);
	/** 帮派信息 */
	public class FactionInfo{
		/** 帮派信息 */
		private FactionData factionInfo;
		/** 选中状态 */
		private boolean flag;
		/** 得到选中状态 */
		public boolean GetFlag() {
			return flag;
		}
		/** 设置帮派选中状态 */
		public void setFlag(boolean flag) {
			this.flag = flag;
		}
	}
	
	/**
	 * Binds one row per FactionInfo; a null list counts as empty. The handler gives it the shared
	 * data list on each page.
	 */
	public class FactionListAdapter extends BaseAdapter {
		private MainActivity mActivity;
		private List<FactionInfo> datas;

		public FactionListAdapter(MainActivity mActivity, List<FactionInfo> datas) {
			this.mActivity = mActivity;
			this.datas = datas;
		}

		private void setDatas(List<FactionInfo> datas) {
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return datas != null ? datas.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return datas != null ? datas.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = convertView;
			if (view == null) {
				view = mActivity.inflate(R.layout.faction_fall_goods);
			}

			// An index that cannot be read leaves item null, and the view is then returned without
			// binding.
			FactionInfo item = null;
			try {
				item = datas.get(position);
			} catch (Exception e) {

			}

			if (item != null) {
				final FactionInfo factionItem = item;
				// 帮派排行
				TextView factionId = (TextView) view.findViewById(R.id.goods_attr_name);
				factionId.setText(new StringBuilder(mActivity.getResources().getString(R.string.gang_name)).append(factionItem.factionInfo.m_nRank)
						.append(mActivity.getResources().getString(R.string.no_input_more)).toString());

				// 帮派名称
				String name = factionItem.factionInfo.m_szSynName;
				TextView factionName = (TextView) view.findViewById(R.id.goods_attr_grade);
				try {
					name = new String(name.getBytes(),"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				factionName.setText(factionItem.factionInfo.m_szSynName);

				// 帮派等级
				TextView factionGrade = (TextView) view.findViewById(R.id.goods_attr_blood);
				factionGrade.setText(new StringBuilder(String.valueOf(factionItem.factionInfo.m_Level)).
						append(mActivity.getResources().getString(R.string.gang_current_rank_d)).toString());
				// 帮主
				TextView factionHeader = (TextView) view.findViewById(R.id.goods_attr_wakan);
				factionHeader.setText(new StringBuilder(mActivity.getResources().getString(R.string.kicking)).append(": ").append(factionItem.factionInfo.m_szLeaderName).toString());
				// 人数
				TextView factionNum = (TextView) view.findViewById(R.id.goods_attr_hudun);
				factionNum.setText(new StringBuilder(mActivity.getResources().getString(R.string.gang_pase)).append(factionItem.factionInfo.m_MemberNum)
						.append(mActivity.getResources().getString(R.string.shop)).toString());

				LinearLayout ly = (LinearLayout) view.findViewById(R.id.fall_goods_attr);
				// Only the selected row gets the highlight background with zero padding; a
				// recycled view must have its background cleared, or old highlights would stay.
				if(current_selected == position){
					ly.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.hujian));
					ly.setPadding(0, 0, 0, 0);
				}else{
					ly.setBackgroundDrawable(null);
				}

				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// A first tap on a row only selects it and redraws the list; a tap on the
						// row already selected opens the join popup next to it.
						if(current_selected != position){
							current_selected = position;
							Message mesg = new Message();
							mesg.what = 1;
							handle.sendMessage(mesg);
						}else{
							v.getLocationInWindow(location);
							final int height = v.getHeight();
							mActivity.showDialog(R.layout.login_role_create, new OnPrepareDialog() {
								@Override
								public void onPrepareDialog(int id, final DialogGView dialog) {
									WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
									lp.gravity = Gravity.LEFT|Gravity.TOP;
									ImageView jiantouxia = (ImageView) dialog.findViewById(R.id.mastergoods_price);
									ImageView jiantoushang = (ImageView) dialog.findViewById(R.id.mastergoods_seller);
									// Popup x is the row's window x plus 520. In the lower half of
									// the screen it sits above the row with the down arrow,
									// otherwise below it with the up arrow.
									lp.x = location[0]+520;
									lp.y = location[1];
									if(location[1] > mActivity.gHeightPixels/2){
										jiantouxia.setVisibility(View.VISIBLE);
										jiantoushang.setVisibility(View.INVISIBLE);
										int dialogheight = dialog.findViewById(R.id.mastergoods_name).getHeight();
										// A height under 10 means the dialog has not been measured
										// yet, so 72 dp is used. With gHeightPixels 720 and a row
										// at y 500, 500 > 360 and the popup's top is 500 minus
										// that height.
										if(dialogheight < 10){
											dialogheight = mActivity.dip2px(72);
										}
										lp.y -= dialogheight;
									}else{
										jiantouxia.setVisibility(View.INVISIBLE);
										jiantoushang.setVisibility(View.VISIBLE);
										lp.y += height;
									}
									Button join = (Button) dialog.findViewById(R.id.mastergoods_grade);
									join.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Sends the join request by faction ID and locks the
											// view. Event 1 in serverMsgNotify unlocks it when the
											// reply comes.
											MainActivity.gServer.ApplyFaction(factionItem.factionInfo.m_SynID);
											dialog.cancel();
											
											mActivity.gSceneMan.viewLock();
										}
									});
									dialog.setLocation(lp.x,lp.y);
								}
							});
						}
					}
				});
			}
			return view;
		}
	}
	
	@Override
	public View createTabContent(String tag) {
		// Only the disciple tag builds content: without_faction is inflated into the tab container
		// and its last child holds the list. Any other tag gets the bare container.
		ViewGroup v = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
		host = (TabHost) tabHost.findViewById(R.id.role_lin);
		if (tag.equals(mActivity.getResources().getString(R.string.disciple))) {
			ViewGroup inflated = (ViewGroup) mActivity.inflate(com.garrolin.game.activity.uc.R.layout.without_faction,v);
			v = (ViewGroup) inflated.getChildAt(inflated.getChildCount() - 1);
			list = (ListView) v.findViewById(com.garrolin.game.activity.uc.R.id.faction_leibiao);
			list.setOnScrollListener(listener);
			list.setOnItemClickListener(this);
			list.setAdapter(factionAdapter);
		}
		return v;
	}
	
	@Override
	public void serverMsgNotify(InputMessage input) throws IOException {
		// Event 2 is a list page, 0 a create result and 1 a join result. Any other type is
		// ignored.
		final short type = input.getEventType();
		switch (type){
		case 2:{
			//帮派列表返回  短	帮派数量m_SynNum          [帮派ID,排行,名字,等级,帮主,人数] * m_SynNum
			handle.sendEmptyMessage(111);
			short m_SynNum = input.readShort("帮派数量");
			List<FactionInfo> page = new ArrayList<FactionInfo>();
			// Each record is read in the server's order: ID, rank, 18-byte name, level byte,
			// 18-byte leader name and member count. Reading in any other order would misalign
			// every later field.
			for(int i = 0;i < m_SynNum;i ++){
				FactionInfo info = new FactionInfo();
				FactionData date = new FactionData();
				date.m_SynID = input.readShort("帮派ID");
				date.m_nRank = input.readShort("帮派排行");
				date.m_szSynName = input.readString(18, "帮派名字");
				date.m_Level = input.readByte("帮派等级");
				date.m_szLeaderName = input.readString(18, "会长名字");
				date.m_MemberNum = input.readShort("成员数量");
				info.factionInfo = date;
				info.flag = false;
				page.add(info);
			}
			// The page goes to the handler as code 11, with arg1 = 1 only when this is the first
			// window (startIndex 0).
			handle.obtainMessage(11, startIndex == 0 ? 1 : 0, 0, page).sendToTarget();
			break;
		}
		case 0:{
			// 帮派创建返回 字节	bResult	   结果码
			byte retcode = input.readByte("结果码");
			// Result codes not listed here are ignored, with no prompt shown.
			switch(retcode){
			case 0:
				String msg = mActivity.getResources().getString(R.string.landign_ok);
				// On success the view is locked and EnterSyn is sent (21), then this screen is
				// closed (22). The handler runs them in that order.
				handle.sendEmptyMessage(21);
				handle.sendEmptyMessage(22);
				break;
			case 1:
				msg = mActivity.getResources().getString(R.string.gang_full);
				mActivity.showPromptText(msg);
				break;
			case 2:
				mActivity.showPromptText(mActivity.getResources().getString(R.string.no_authority));
				break;
			case 3:
				msg = mActivity.getResources().getString(R.string.player_not_exist);
				mActivity.showPromptText(msg);
				break;
			case 19:
				mActivity.showPromptText(mActivity.getResources().getString(R.string.mainuicode_err_fb_lv));
				break;
			case 20:
				mActivity.showPromptText(mActivity.getResources().getString(R.string.create_more_tan_10));
				break;
			}
			break;
		}case 1:{
			// 申请帮派返回 字节	bResult	结果码
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mActivity.gSceneMan.viewUnLock();
				}
			});
			byte retcode = input.readByte("结果码");
			// Codes not listed show nothing; only the unlock above takes effect.
			switch(retcode){
			case 0:
				String msgr = mActivity.getResources().getString(R.string.low_money);
				mActivity.showPromptText(msgr);
				break;
			case 2:
				String msg = mActivity.getResources().getString(R.string.no_authority);
				mActivity.showPromptText(msg);
				break;
			case 3:
				String msg1 = mActivity.getResources().getString(R.string.player_not_exist);
				mActivity.showPromptText(msg1);
				break;
			case 4:
				String msg2 = mActivity.getResources().getString(R.string.gang_low_stone);
				mActivity.showPromptText(msg2);
				break;
			case 5:
				String msg3 = mActivity.getResources().getString(R.string.gang_low_contribution);
				mActivity.showPromptText(msg3);
				break;
			case 21:
				String msg4 = mActivity.getResources().getString(R.string.gang_no_progress);
				mActivity.showPromptText(msg4);
				break;
			}
			break;
		}
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch on this view is consumed, so none passes through to what lies behind the
		// screen.
		return true;
	}
	@Override
	public void initialize() {
		super.initialize();
		addTab(mActivity.getResources().getString(R.string.disciple));
		
	}

	@Override
	public void release() {}

	@Override
	public void show() {
		super.show();
		// The main scene UI is hidden while this screen is shown and restored by dismiss().
		mActivity.gSceneMan.dismissScreenMainUI();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();
	}

	@Override
	public void onTabChanged(String tabId) {
		if (tabId.equals(mActivity.getResources().getString(R.string.disciple))) {
			// Switching to the list tab restarts paging at 0..20. Sending 111 and then 110 leaves
			// the view locked until the page reply sends 111.
			startIndex = 0;
			endIndex = (short) (startIndex + 20);
			MainActivity.gServer.FactionViewList(startIndex, endIndex);
			handle.sendEmptyMessage(111);
			handle.sendEmptyMessage(110);
		} else if (tabId.equals(mActivity.getResources().getString(R.string.please_input_gang_name_not_null))) {
			tabHost.setCurrentTabByTag(mActivity.getResources().getString(R.string.disciple));
		}
	}

	@Override
	public void onClick(View v) {
		if(v == chuangjian){
			mActivity.showDialog(R.layout.faction_declaration, new OnPrepareDialog() {
				@Override
				public void onPrepareDialog(int id, final DialogGView dialog) {
					Button create = (Button) dialog.findViewById(R.id.goods_leibiao);
					final EditText factionNmae = (EditText) dialog.findViewById(R.id.faction_header);
					// The name field gets a TextWatcherMax with 16 as its limit.
					factionNmae.addTextChangedListener(new TextWatcherMax(mActivity, factionNmae, 16));
					create.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String t = factionNmae.getText().toString();
							// An empty name shows a prompt and keeps the dialog open. A name that
							// passes checkStr is sent with CreateFaction, and one that fails shows
							// a prompt. In both of those cases the dialog closes and the field is
							// cleared.
							if(t != null && !t.equals("")){
							    if (StringManage.checkStr(factionNmae.getText().toString())) {
									MainActivity.gServer.CreateFaction(factionNmae.getText().toString());
									dialog.cancel();
									factionNmae.setText("");
									factionNmae.setHint(mActivity.getResources().getString(R.string.gang_d));
								} else {
									mActivity.showPromptText(mActivity.getResources().getString(R.string.drop_reward));
									dialog.cancel();
									factionNmae.setText("");
									factionNmae.setHint(mActivity.getResources().getString(R.string.gang_d));
								}
							}else{
								mActivity.showPromptText(mActivity.getResources().getString(R.string.pai_hang));
								factionNmae.setHint(mActivity.getResources().getString(R.string.gang_d));
							}
						}
					});
					Button retButton = (Button) dialog.findViewById(R.id.faction_playernum);
					retButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.cancel();
						}
					});
				}
			});
		}
	}
	
	private AbsListView.OnScrollListener listener = new AbsListView.OnScrollListener() {
		public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
			// 滚动到底部时加载下一页
			if(view.getLastVisiblePosition()==view.getCount()-1 && view.getCount()!=0){
				startIndex += 20;
				endIndex = (short) (startIndex + 20);
				MainActivity.gServer.FactionViewList(startIndex, endIndex);
			}
		};
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
	};
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Same selection step as a first row tap: store the position and redraw through message 1.
		current_selected = position;
		Message mesg = new Message();
		mesg.what = 1;
		handle.sendMessage(mesg);
	}
}

/*
 * Builds a two-tab panel for the player's magic weapons. The first tab lists bag goods of class 3
 * and shows the chosen weapon's level, effect text and suit, with a button that sends the chosen
 * uid to the server. The second tab shows rule text, a list of worlds and the player's soul count.
 * Opening it sends an open request, and the reply arrives in serverMsgNotify, which fills in entry
 * counts and the remaining occupation time. A one-second timer then counts that time down on
 * screen, sharing the countdown field with the reply handler.
 */
package com.daldatec.game.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.data.TalismanWorld_Data;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.widget.IconView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Weapon2 extends ListTabView {
	private String TAG = "Weapon2";
	/**
	 * Caches one weapon row's child views in the row's tag, so recycled rows skip the findViewById
	 * lookups.
	 */
	public class ViewfbHolder
	{
		public IconView image;
		public RelativeLayout relat;
		public TextView name;
		public TextView grade;
		public TextView fb_name;
	}
	private List<DGoods> data = new ArrayList<DGoods>();
	private WaponAdapter adapter;
	private FB_World_Adapter fb_adadpter;
	/**
	 * Holds the two localized tab titles, which also act as tab ids; createTabContent and
	 * onTabChanged both branch by comparing against these strings.
	 */
	private final String[] tab = new String[2];
	private ListView fb_list,fbsj_list;
	private Button fb_show_1,fb_invate_1,fa_come_1, btn_comein;
	private TextView fbjn_level,fbjn_info,fbsj_name,fbsj_info;
	/**
	 * Uid of the chosen weapon, sent by the show button; it is set on a row click and to the first
	 * item whenever the first tab is shown.
	 */
	private long weapon_cur;
	private TextView nfb_rule,my_soul,Come_Num,Get_Soul, time_show;
	private ProgressBar time_bar;
	private List<FB_World> FB_World_list = new ArrayList<FB_World>();
	private RelativeLayout time_part,rela_watch;
	/**
	 * Remaining occupation seconds, set from the server reply and lowered by one each tick of
	 * Task; 0 stops all countdown updates.
	 */
	private int countdown = 0;
	Timer timer = new Timer();
	private ImageView head;
	
	public Weapon2(MainActivity activity) {
		super(activity);
		tab[0] = mActivity.getResources().getString(R.string.chest);
		tab[1] = mActivity.getResources().getString(R.string.foot);
		View view = mActivity.inflate(R.layout.xiulian_two);
		setLeftView(view);
		head = (ImageView) findViewById(R.id.left_head);
		head.setImageBitmap(mActivity.gData.loadBitmap("ui/lefttitle/icon_fabao.png"));
		// Fires immediately and then every 1000 ms for the life of this view; each tick does work
		// only while countdown is above 0.
		timer.scheduleAtFixedRate(new Task(), 0, 1000);
	}

	@Override
	public void initialize() {
		super.initialize();
		for (int i = 0; i < tab.length; ++i) {
			addTab(tab[i]);
		}
		// Registers for system message 20 so that replies to the open request reach
		// serverMsgNotify.
		MainActivity.gServer.registerSystemMsg((byte) 20, this);		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch so it does not reach the views beneath the panel.
		return true;
	}

	@Override
	public View createTabContent(String tabId) {
		// Both layouts are inflated into this shared container, and each new one becomes its last
		// child, which is why the lookups below are scoped to getChildAt(count - 1).
		ViewGroup content = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
		if (tabId.equals(tab[0])) {
			mActivity.inflate(R.layout.xiulian_request, content);	//显示法宝

			content = (ViewGroup)content.getChildAt(content.getChildCount() -1);
			
			fbjn_level = (TextView)content.findViewById(R.id.xiulian_flist);
			fbjn_info = (TextView)content.findViewById(R.id.invite_friends2);
			fbsj_name = (TextView)content.findViewById(R.id.lewan_common_short_button_selector);
			fbsj_info = (TextView)content.findViewById(com.garrolin.game.activity.uc.R.id.fbsjsm);
			
			fb_show_1 = (Button)content.findViewById(R.id.xiulian2);
			fb_invate_1 = (Button)content.findViewById(com.garrolin.game.activity.uc.R.id.fb_invite);
			fa_come_1 = (Button)content.findViewById(com.garrolin.game.activity.uc.R.id.fb_comein);
			fb_list = (ListView)content.findViewById(com.garrolin.game.activity.uc.R.id.list_fb);
			//点击不同法宝，显示不同信息
			fb_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					// Repeats the first-item setup in onTabChanged for the clicked row: store its
					// uid, mark it selected, redraw, then fill in the level, effect and suit
					// texts.
					weapon_cur = data.get(position).m_uidGoods;
						//法宝选中
					((WaponAdapter)fb_list.getAdapter()).current_select = position;
					((WaponAdapter)fb_list.getAdapter()).notifyDataSetChanged();
					//等级
					fbjn_level.setText(""+((DWeapon) data.get(position)).m_MagicLevel);
				    //功效
					int level = ((DWeapon) data.get(position)).m_MagicLevel;
					DWeapon file = (DWeapon) data.get(position);  
					short id = (short) file.m_SpiritOrMagic;
					// The effect text comes from magicLv[level - 1], so a level-1 weapon reads
					// entry 0; an empty info string shows the placeholder text instead.
					if(mActivity.gData.hConfigMagic.get(id).magicLv[level-1].info.equals(""))
						fbjn_info.setText(mActivity.getResources().getString(R.string.id));
					else
						fbjn_info.setText(""+mActivity.gData.hConfigMagic.get(id).magicLv[level-1].info);
					//套装
					if(data.get(position).m_SuitIDOrSwordSecretID <= 0)
					{
						fbsj_name.setText(mActivity.getResources().getString(R.string.id));
						fbsj_info.setText(mActivity.getResources().getString(R.string.id));
					}
					else
					{
						fbsj_name.setText(""+mActivity.gData.hConfigTailsWorld.get(data.get(position).m_SuitIDOrSwordSecretID).talis_Name);
						fbsj_info.setText(""+mActivity.gData.hConfigTailsWorld.get(data.get(position).m_SuitIDOrSwordSecretID).talis_info);
					}
					

				}
				
			});
		
			
			fb_show_1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Sends type 1 with whichever weapon was last clicked, or the first item if
					// none was clicked.
					MainActivity.gServer.enTalkCmd_WorldViewItem((byte) 1, weapon_cur);
				}
			});
			// On this tab, invite and enter are disabled and nothing here enables them.
			fb_invate_1.setEnabled(false);
			fa_come_1.setEnabled(false);
		
		}
		else if (tabId.equals(tab[1])) {
			mActivity.inflate(R.layout.xiulian_three, content);	
			content = (ViewGroup)content.getChildAt(content.getChildCount()-1);
			
			nfb_rule = (TextView)content.findViewById(R.id.temp_bu);
			// The rule text for key 1 uses '&' as a separator, and the loop joins the pieces with
			// newlines and adds none at the end, so "a&b&c" becomes three lines. If the key is
			// missing, the view keeps its layout text.
			String rule_1  = mActivity.gData.Tip_Rule.get((byte)1);
			if(rule_1 != null)
			{
				String[] str = rule_1.split("&");
				String bs = "";
				for(int i=0;i<str.length;i++)
				{
					bs += str[i];
					if(i != str.length -1 )
						bs += "\n";
				}
				nfb_rule.setText(bs);
			}
			fbsj_list = (ListView)content.findViewById(com.garrolin.game.activity.uc.R.id.fbsj_list);
			
			// Rebuilt from TalismanWorld each time this content is created; clearing first keeps
			// worlds from being listed twice.
			if(FB_World_list.size()>0)
				FB_World_list.clear();
			List<TalismanWorld_Data> word_data =mActivity.gData.TalismanWorld;
			for (int j = 0; j < word_data.size(); j++) {
				FB_World F_world = new FB_World();
				F_world.fb_name = word_data.get(j).world_name;
				// The second text of each row shows the world's get_lsoul value.
				F_world.fb_time = word_data.get(j).get_lsoul;
				FB_World_list.add(F_world);
			}
			
			fb_adadpter = new FB_World_Adapter(FB_World_list,mActivity);
			fbsj_list.setAdapter(fb_adadpter);
			
			my_soul = (TextView)content.findViewById(com.garrolin.game.activity.uc.R.id.my_soul);
			// Shows m_roiupo of the actor stored under masterUID, which must be an
			// SActorPrivateData.
			my_soul.setText(""+((SActorPrivateData) mActivity.gData.gActors.get(mActivity.gData.masterUID)).m_roiupo);
			
			Come_Num = (TextView)content.findViewById(R.id.timer);

			time_part = (RelativeLayout)content.findViewById(com.garrolin.game.activity.uc.R.id.relatsy2);
			time_bar = (ProgressBar)content.findViewById(R.id.singadd);
			time_show = (TextView)content.findViewById(R.id.list_boss);
			
			Get_Soul = (TextView)content.findViewById(com.garrolin.game.activity.uc.R.id.game_g_soul);
			
			
			btn_comein=(Button)content.findViewById(R.id.vip_in_arrow);
		
			btn_comein.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Locks the view while the enter request (argument 0) is sent.
					mActivity.gSceneMan.viewLock();
					MainActivity.gServer.enTalismanWorldCmd_EnterTW((byte) 0);
				}
			});
			
			
		}
		// Returns the new inner layout for either known tab; for any other id, the bare tabcontent
		// container is returned.
		return content;
	}


	@Override
	public void show() {
		super.show();
	}


	@Override
	public void dismiss() {
		super.dismiss();
		// Closing the panel switches the scene back to the main UI.
		mActivity.gSceneMan.setScreenMainUI();
	}

	/**
	 * Uses views found in createTabContent, so that tab's content must already exist when this
	 * runs.
	 */
	@Override
	public void onTabChanged(String tabId) {
		if (tabId.equals(tab[0])) {
			//用于显示放入的法宝
			data = mActivity.gData.getBagGoodsClass((byte)3);
			adapter = new WaponAdapter(data);
			fb_list.setAdapter(adapter);
			// With items, the first one is preselected and the show button enabled; an empty bag
			// disables the button and leaves weapon_cur as it was.
			if(data.size()> 0)
			{
				fb_show_1.setEnabled(true);
				weapon_cur = data.get(0).m_uidGoods;
				//法宝选中
				((WaponAdapter)fb_list.getAdapter()).current_select = 0;
				((WaponAdapter)fb_list.getAdapter()).notifyDataSetChanged();
				//等级
				fbjn_level.setText(""+((DWeapon) data.get(0)).m_MagicLevel);
			    //功效
				int level = ((DWeapon) data.get(0)).m_MagicLevel;
				DWeapon file = (DWeapon) data.get(0);  
				short id = (short) file.m_SpiritOrMagic;
				if(mActivity.gData.hConfigMagic.get(id).magicLv[level-1].info.equals(""))
					fbjn_info.setText(mActivity.getResources().getString(R.string.id));
				else
					fbjn_info.setText(""+mActivity.gData.hConfigMagic.get(id).magicLv[level-1].info);
				//套装
				if(data.get(0).m_SuitIDOrSwordSecretID <= 0)
				{
					
					fbsj_name.setText(mActivity.getResources().getString(R.string.id));
					fbsj_info.setText(mActivity.getResources().getString(R.string.id));
				}
				else
				{
					fbsj_name.setText(""+mActivity.gData.hConfigTailsWorld.get(data.get(0).m_SuitIDOrSwordSecretID).talis_Name);
					fbsj_info.setText(""+mActivity.gData.hConfigTailsWorld.get(data.get(0).m_SuitIDOrSwordSecretID).talis_info);
					
				}	
				
			}	
			else
			{
				fb_show_1.setEnabled(false);
			}
			

		}
		else if (tabId.equals(tab[1])) {
			// Locks the view until the reply is handled in serverMsgNotify case 0, which unlocks
			// it.
			mActivity.gSceneMan.viewLock();
			MainActivity.gServer.enTalismanWorldCmd_Open();
		}
	}

	@Override
	public void serverMsgNotify(InputMessage message) throws IOException {
		// Only event 0 is handled. It reads a byte of remaining entries, an int of remaining time
		// and an int of souls, in the order the message carries them.
		final short type = message.getEventType();
		switch (type) {
		case 0://打开
		{
			final byte last_times = message.readByte("剩余进入次数");
			final int last_time = message.readInt("占领剩余时间");
			final int getSoul_num = message.readInt("得到的灵魄数量");
			// Set on the network thread before the UI update is posted, so the next timer tick
			// already counts from the new value.
			countdown = last_time;
			mActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run() {
					mActivity.gSceneMan.viewUnLock();
					
					// A remaining time of 0 hides the countdown block; otherwise the block and the
					// soul count are shown. Both branches show remaining entries over the
					// m_MaxEnterTWNum setting, for example 2/5.
					if(last_time == 0)
					{
						time_part.setVisibility(View.GONE);
						String numstring = mActivity.gData.hConfigIniGame.get("m_MaxEnterTWNum");
						Come_Num.setText(mActivity.getString(R.string.duobao_peidui_ing)+last_times+"/"+numstring);
					}
					else
					{
						time_part.setVisibility(View.VISIBLE);
						Get_Soul.setText(""+getSoul_num);
						String numstring = mActivity.gData.hConfigIniGame.get("m_MaxEnterTWNum");
						Come_Num.setText(mActivity.getString(R.string.duobao_peidui_ing)+last_times+"/"+numstring);	
					}
				}
			});
			break;
		}
	
		}
	}
	
	/**
	 * Shows each FB_World's name and value. getItem returns the position, not the entry.
	 */
	public static class FB_World_Adapter extends BaseAdapter{
		private MainActivity mActivity;
		private List<FB_World> data;
		public FB_World_Adapter(List<FB_World> data,MainActivity mActivity){
			this.data = data;
			this.mActivity = mActivity;
		}
		public void setData(List<FB_World> data){
			this.data = data;
		}
		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View converView, ViewGroup parent) {
			FB_Holder fbHolder;
			// Inflates a row and its holder only when no recycled view is offered; otherwise it
			// reuses the holder stored in the tag.
			if (converView == null) {
				converView = mActivity.inflate(R.layout.fb_world_ui);
				fbHolder = new FB_Holder();
				fbHolder.fa_name = (TextView)converView.findViewById(R.id.gongji);
				fbHolder.fb_time = (TextView) converView.findViewById(R.id.jashu_info);

				converView.setTag(fbHolder);
			} else {
				fbHolder = (FB_Holder)converView.getTag();
			}
			fbHolder.fa_name.setText(""+data.get(position).fb_name);
			fbHolder.fb_time.setText(""+data.get(position).fb_time);

			return converView;
		}

	}
	/**
	 * current_select starts at -1, so no row is highlighted until the click handler or
	 * onTabChanged sets it and calls notifyDataSetChanged.
	 */
	class WaponAdapter extends BaseAdapter{
		private List<DGoods> date;
		private int current_select = -1;
		public WaponAdapter(List<DGoods> date){
			this.date = date;
		}
		@Override
		public int getCount() {
			return date.size();
		}

		@Override
		public Object getItem(int arg0) {
			return date.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup arg2) {
			ViewfbHolder fbHolder;
			if (convertView == null) {
				convertView = mActivity.inflate(R.layout.xiulian_one);
				fbHolder = new ViewfbHolder();
				fbHolder.image =(IconView) convertView.findViewById(R.id.role_attr_list1);
				fbHolder.relat = (RelativeLayout)convertView.findViewById(R.id.btn_normal);
				fbHolder.name = (TextView) convertView.findViewById(R.id.frame_tishi);
				fbHolder.grade = (TextView) convertView.findViewById(R.id.magic_list);	
				fbHolder.fb_name = (TextView) convertView.findViewById(R.id.magic_send_invite);
				convertView.setTag(fbHolder);
			} else {
				fbHolder = (ViewfbHolder)convertView.getTag();
			}
			fbHolder.image.setIcon(mActivity.gData.loadIcon(date.get(position).m_ResID));		
			fbHolder.name.setTextColor(mActivity.gData.getQualityColor(date.get(position).m_Quality));
			fbHolder.name.setText(""+date.get(position).m_szName);
			fbHolder.grade.setText(mActivity.getResources().getString(R.string.suit_attribute_d)+":"+date.get(position).m_UsedLevel);
			// Shows the suit name when the suit id is positive; otherwise it shows the drop
			// string.
			if(date.get(position).m_SuitIDOrSwordSecretID > 0)
				fbHolder.fb_name.setText(mActivity.gData.hConfigTailsWorld.get(date.get(position).m_SuitIDOrSwordSecretID).talis_Name);
			else
				fbHolder.fb_name.setText(mActivity.getResources().getString(R.string.drop));
			//选中时改变
			if(current_select == position)
			{
				fbHolder.relat.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.hujian));
				fbHolder.relat.setPadding(0, 5, 0, 5);
			}
			else
			{
				fbHolder.relat.setBackgroundDrawable(null);
				
			}
			
			return convertView;
		}

	}
	/**
	 * Runs on the Timer thread: it lowers countdown there, then posts the screen update to the UI
	 * thread.
	 */
	class Task extends TimerTask
	{
		@Override
		public void run() {
			if(countdown > 0)
			{
				countdown--;
				mActivity.runOnUiThread(new Runnable()
				{

					@Override
					public void run() {
						//更新倒计时
						int max_time = Integer.parseInt(mActivity.gData.hConfigIniGame.get("m_OccupationTimeNum"));
						// Percentage of the occupation time left; with m_OccupationTimeNum at 3600
						// and countdown at 1800, the bar shows 50.
						int cur = countdown*100/max_time;
						time_bar.setProgress(cur);
						
						// Splits seconds into h:m:s without zero padding, so 3725 is shown as
						// 1:2:5.
						int hours = countdown / 3600; // 计算目前倒数时间的小时数
				        int minutes = (countdown - (hours * 3600)) / 60;
				        int seconds = countdown - (hours * 3600) - (minutes * 60);
				        
						time_show.setText(mActivity.getResources().getString(R.string.fabao_counttime)+hours+":"+minutes+":"+seconds);
						
					}
					
				});
			  }
			

			
		}
		
	}
	
}

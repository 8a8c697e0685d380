/*
 * Runs a two-tab training screen. On the solo tab, up to eight slots are filled with characters
 * picked from a left-hand list and sent to the server in one request. On the paired tab, one own
 * character and one friend are chosen and invited together. createTabContent inflates each tab and
 * wires the hour and confirm buttons, and onTabChanged asks the server to open the matching mode.
 * serverMsgNotify then reads each reply by event type, updates the shared gData lists s_Exercise
 * and d_Exercise, and rebuilds the left list so a character busy in one mode is hidden from the
 * other. A one-second Timer counts down whichever session flag, Timeflag or TimeFlag2, is set.
 */
package com.daldatec.game.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.RespondMsg;
import com.daldatec.game.data.SMagicInfo;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.param.Param;
import com.daldatec.game.ui.building.godhouse.CAPACITY;
import com.daldatec.game.ui.friend.FriendItme;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Train extends ListTabView {

	/**
	 * Filled in the constructor with the two tab labels; the same strings serve as tab ids, so
	 * createTabContent and onTabChanged pick a mode by comparing against TAB[0] (solo) and TAB[1]
	 * (paired).
	 */
	private String[] TAB = new String[2];
	private TextView itpurple;// 灵石数量显示
	private TextView xiulTime;
	private RelativeLayout roleAttr;
	private TextView roleName;
	private TextView sxiulTime, ssjxlTime;
	private LinearLayout xiulian_flist;
	private ListView leftlistview;// 左边角色列表头像
	private ListView FriendUesr;// 好友列表
	private TextView showLq;
	private TextView lingqi_sword;
	private TextView showdate;
	private TextView showdata2;
	private TextView getAllQLq;
	private ProgressBar pro;
	private ProgressBar bar2;
	private LinearLayout d_xiulian_xjlq;// 仙剑灵气
	private LinearLayout s_xiulian_xjlq;
	private View tv1;
	
	/**
	 * Kept in step with dataId: entry i here names the actor whose uid is dataId.get(i). Both
	 * adapters read the two lists at the same position, so every add or remove must touch both
	 * lists in the same order.
	 */
	private List<String> data = new ArrayList<String>();// 左边角色列表名字
	private List<Long> dataId = new ArrayList<Long>();// 左边角色列表角色Id
	/**
	 * Never read or written in this file except by release, which nulls it.
	 */
	private List<Short> data_s = new ArrayList<Short>();
	// 单人修行场景八个位置的画面
	private ImageView base1;
	private TextView priceName1;
	private TextView state1;
	private ImageView base2;
	private TextView priceName2;
	private TextView state2;
	private ImageView base3;
	private TextView priceName3;
	private TextView state3;
	private ImageView base4;
	private TextView priceName4;
	private TextView state4;
	private ImageView base5;
	private TextView priceName5;
	private TextView state5;
	private ImageView base6;
	private TextView priceName6;
	private TextView state6;
	private ImageView base7;
	private TextView priceName7;
	private TextView state7;
	private ImageView base8;
	private TextView priceName8;
	private TextView state8;
	private Button invite;// 修行界面邀请按钮
	private List<FriendItme> data2 = new ArrayList<FriendItme>();// 好友列表数据
	/**
	 * Hours chosen on the solo tab. The add and reduce buttons move it only between 8, 24 and the
	 * server-supplied Num_time, and ArecodeTimes mirrors it as a byte. sChushi below plays the
	 * same role for the paired tab, mirrored by BrecodeTimes.
	 */
	private int Chushi = 8;// 初始时间
	private int sChushi = 8;
	private InviteAdapter adapter1;
	private View tv;// 双人修行时间加减界面
	private View sgview;// 双人修行进行中的界面
	private Button sno;
	private Button syes;
	private TextView sjxlTime;
	private View dgetoff;// 取消修行确认界面
	private Button yes;
	private Button no;
	/**
	 * Set once the paired tab's views exist. ShowFirst2 checks it because the relat*_9 and
	 * relat*_10 fields stay null until that tab is built.
	 */
	private boolean TwoPeo = false;
	private boolean flag = false;
	/**
	 * allTime and m_RemianTime are in seconds: Task subtracts one per tick and the display splits
	 * them by 3600 and 60. The progress bar uses allTime as its maximum.
	 */
	private int allTime;// 总时间
	private int m_RemianTime;// 剩余时间
	/**
	 * Uids of the characters in the current solo session, read by event 1. Index i also selects
	 * getCurrentnimbus[i] and AllCurrentnimbus[i], and it decides the slot the character is drawn
	 * in.
	 */
	private long[] m_uidActor;
	private roleAdapter adapter;// 左边角色列表适配器
	private roleAdapter2 adapter2;
	private int sword_lingqi;
	private ImageView base1_1;
	private TextView state1_1;
	private TextView sname1_1;
	private TextView sname3_1;
	private RelativeLayout relat1_9, relat2_9, relat3_9;
	private ImageView base3_1;
	private TextView state3_1;
	private RelativeLayout relat1_10, relat2_10, relat3_10;
	private int[] getCurrentnimbus;// 灵气
	private int[] AllCurrentnimbus;// 总灵气
	/**
	 * Sum of getCurrentnimbus over all actors in the last event 1. It is reset to 0 before each
	 * read so totals do not carry over between messages.
	 */
	private int m_TotalNimbus = 0;
	/**
	 * Paired-session values read by event 5, states 2 and 3. lasttime2 is then decremented once a
	 * second by Task while TimeFlag2 is set.
	 */
	private int getAllLq2;
	private int CgetAllLq2;
	private int alltimes2;
	private int lasttime2;

	private Boolean singleTrain = true;

	/**
	 * One entry per solo slot, indexed 0 to 7. An entry holds the uid placed there, or 0 when the
	 * slot is empty. The start button sends only the non-zero entries, in slot order.
	 */
	private List<Long> ReList = new ArrayList<Long>();// 存放参与单人修行的角色id

	// 以下是两人修行界面的定义
	private long friend_LOG;
	private String friend_UUS;
	/**
	 * Staging lists for the solo click handler. A click adds one name and uid, places them in a
	 * slot, and then clears both, so between clicks they are empty.
	 */
	private List<String> Tdata = new ArrayList<String>();
	private List<Long> TdataId = new ArrayList<Long>();
	/**
	 * Number of occupied solo slots. A list click increments it and tapping an occupied slot
	 * decrements it, and a new character is accepted only while it is below both AllCount and
	 * count_all.
	 */
	private int currentCount = 0;
	
	private RelativeLayout relat1_1, relat2_1, relat3_1, relat1_2, relat2_2, relat3_2;// 装载头像和背景图的具体Layout
	private RelativeLayout relat1_3, relat2_3, relat3_3, relat1_4, relat2_4, relat3_4;
	private RelativeLayout relat1_5, relat2_5, relat3_5, relat1_6, relat2_6, relat3_6;
	private RelativeLayout relat1_7, relat2_7, relat3_7, relat1_8, relat2_8, relat3_8;
	
	private RelativeLayout roleAttr1;
	private RelativeLayout friendsAtr;
	private RelativeLayout wait;
	private View getoff;
	private View Stv;
	private View Ssgview;
	/**
	 * Longer hour option sent by event 17. Pressing add when the hours are already 24 jumps to it
	 * only when it exceeds 24.
	 */
	private byte Num_time;
	private TextView d_vip_tip,s_vip_tip;
	private byte vip_fl;
	/**
	 * Percentage taken off the cost shown next to the hours. For example, a value of 20 multiplies
	 * the raw figure by 80/100.
	 */
	private byte faction_gift;
	/**
	 * Threshold read by event 17. The VIP tip compares it with each tier's xllq_percentage and
	 * shows the larger value.
	 */
	private byte vip_sub;

	/**
	 * AllCount becomes 8 after event 17, or 4 when no extra slots are granted. count_all starts at
	 * 0, so no character can be placed until event 17 has set it to 4 plus the extra slot counts.
	 */
	private int AllCount = 4;
	private int count_all = 0;
	/**
	 * Open flags for solo slots 5 to 8. specia1 and specia2 come from the Num_site byte and
	 * specia3 and specia4 from vip_fl, both in event 17. A slot whose flag is false shows its
	 * relat3 layer and is skipped when placing characters.
	 */
	private boolean specia1;
	private boolean specia2;
	private boolean specia3;
	private boolean specia4;

	private short OutLook;
	private String FriendName;
	private long Actoruesr2;
	private long ActorFriend2;

	/**
	 * One-shot guards used while event 1 redraws slots 5 to 8. Each extra slot takes at most one
	 * actor per message, and all four are reset to true at the start of every event 1.
	 */
	private boolean bangpai_1 = true;
	private boolean bangpai_2 =true;
	private boolean vip_1 = true;
	private boolean vip_2 = true;

	/**
	 * Hour counts sent to the server for solo (A) and paired (B) requests. They start at 8 to
	 * match Chushi and sChushi, and they change only when the add or reduce buttons are pressed.
	 */
	private byte ArecodeTimes = 8;
	private byte BrecodeTimes = 8;
	/**
	 * Countdown gates read by Task every second. The first drives the solo display (showdate and
	 * pro) and the second the paired display (showdata2 and bar2).
	 */
	private boolean Timeflag = false;// 单人修行时间标记
	private boolean TimeFlag2 = false;
	/**
	 * Scheduled in the constructor and cancelled in release. After cancel a java.util.Timer cannot
	 * be rescheduled, so a released view cannot be reused.
	 */
	Timer timer = new Timer();

	/**
	 * True while an own character sits in the paired slot. UUS and LOG hold that character's name
	 * and uid, and the invite button refuses to send while it is false.
	 */
	private boolean flags = false;

	private String UUS;
	private long LOG;

	/**
	 * Occupancy of solo slots 1 to 8. Placement takes the lowest false flag whose slot is open.
	 * When every flag is false after a removal, the hour panel Stv is hidden again.
	 */
	private boolean bolea1;
	private boolean bolea2;
	private boolean bolea3;
	private boolean bolea4;
	private boolean bolea5;
	private boolean bolea6;
	private boolean bolea7;
	private boolean bolea8;

	/**
	 * While false, taps on the solo list rows do nothing. Event 1 clears it when a session is
	 * running, and event 1 state 0 or event 3 success sets it back. ClickBoolean2 does the same
	 * for the paired list.
	 */
	private boolean ClickBoolean = true;// 点击事件
	private boolean ClickBoolean2 = true;// 点击事件

	public Train(MainActivity context) {
		super(context);
		
		// Seeds the left list with every actor. Later server replies rebuild data and dataId with
		// busy actors filtered out.
		for (int i = 0; i < mActivity.gData.getActorList().size(); i++) {
			dataId.add(mActivity.gData.getActorList().get(i).m_uid);
			data.add(mActivity.gData.getActorList().get(i).m_szName);
		}

		TAB[0] = context.getResources().getString(R.string.minute);
		TAB[1] = context.getResources().getString(R.string.second);
		
		View vs = mActivity.inflate(R.layout.xiulian_two);
		setLeftView(vs);
		ImageView imag = (ImageView) findViewById(R.id.left_head);
		imag.setImageBitmap(mActivity.gData.loadBitmap("ui/lefttitle/icon_xiulian.png"));
		leftlistview = (ListView) vs.findViewById(com.garrolin.game.activity.uc.R.id.weapon_left_list);

		// The first tick is immediate and then one every 1000 ms on the timer's own thread. Task
		// touches views only through runOnUiThread and does nothing while both countdown flags are
		// false.
		timer.scheduleAtFixedRate(new Task(), 0, 1000);// 每秒刷新倒计时

		// The stone count label is added to the shared header container ry, and event 2 and event
		// 6 refresh it later.
		itpurple = (TextView) mActivity.inflate(R.layout.item_goods1);
		ry.addView(itpurple);
		// 顶端显示灵石
		if (mActivity.gData.gActors.get(mActivity.gData.masterUID).m_ActorStone > 1000000) {
			// Counts above 1,000,000 are shown divided by 10,000 (integer division) with the honor
			// string appended, so 2,345,678 shows as 234 plus that string. Counts up to 1,000,000
			// are shown in full.
			itpurple.setText(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_ActorStone / 10000
					+ mActivity.getResources().getString(R.string.honor));
		} else if(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_ActorStone > 100000000){
			itpurple.setText(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_ActorStone /100000000+mActivity.getResources().getString(R.string.xianjian_lingqi_d));
		} else {
			itpurple.setText("" + mActivity.gData.gActors.get(mActivity.gData.masterUID).m_ActorStone);
		}
	}
	
	/**
	 * Builds the content view for one tab when the host first asks for it and wires every button
	 * of that tab to server requests or local panel switches. Views for the other tab stay null
	 * until that tab is built, which is why later handlers must only run for a tab that exists.
	 */
	@Override
	public View createTabContent(String tag) {
		
		ViewGroup vs = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
		ViewGroup rl = null;
		// Sent every time either tab's content is built, before the tag is examined.
		MainActivity.gServer.CS_enXiuLianCmd_DesPriceSynWelfare();
		if (tag.equals(TAB[1])) {// 双人修行界面
			TwoPeo = true;
			mActivity.inflate(com.garrolin.game.activity.uc.R.layout.xiulian_two, vs);
			// inflate with a parent appends the layout to tabcontent, so the last child is the
			// view just added. All later lookups are scoped to it.
			rl = (ViewGroup) vs.getChildAt(vs.getChildCount() - 1);
			// The friend rows shown here are filled by the (10, 2) handler registered in
			// initialize. That handler replaces data2 and sets the adapter on this ListView.
			MainActivity.gServer.viewFriend();
			// 初始化FriendUesr
			FriendUesr = (ListView) rl.findViewById(com.garrolin.game.activity.uc.R.id.invite_friends2);
			xiulian_flist = (LinearLayout) rl.findViewById(com.garrolin.game.activity.uc.R.id.xiulian_flist);
			FriendUesr.setVisibility(View.VISIBLE);
			xiulian_flist.setVisibility(View.VISIBLE);
			// A tap highlights the row through the adapter's cursor and reveals the friend slot's
			// relat3 layer with the friend's name. It remembers friend_LOG and friend_UUS for the
			// invite button. arg2 indexes data2, which holds the same list the adapter was built
			// from, so positions agree.
			FriendUesr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					((InviteAdapter) FriendUesr.getAdapter()).cursor = arg2;
					((InviteAdapter) FriendUesr.getAdapter()).notifyDataSetChanged();
					relat1_10.setVisibility(View.GONE);
					relat2_10.setVisibility(View.GONE);
					relat3_10.setVisibility(View.VISIBLE);
					friend_LOG = data2.get(arg2).m_uidSrcUser;
					friend_UUS = data2.get(arg2).m_szFriendName;
					state3_1.setText("");
					sname3_1.setText(data2.get(arg2).m_szFriendName + "");
				}
			});
			// 房间1标记
			View apout = rl.findViewById(R.id.appoint_kick_out);
			sname1_1 = (TextView) apout.findViewById(R.id.xianshi);
			state1_1 = (TextView) apout.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			base1_1 = (ImageView) apout.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			relat1_9 = (RelativeLayout) apout.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_9 = (RelativeLayout) apout.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_9 = (RelativeLayout) apout.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			View sew = rl.findViewById(com.garrolin.game.activity.uc.R.id.second);
			sname3_1 = (TextView) sew.findViewById(R.id.xianshi);
			state3_1 = (TextView) sew.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			base3_1 = (ImageView) sew.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			relat1_10 = (RelativeLayout) sew.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_10 = (RelativeLayout) sew.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_10 = (RelativeLayout) sew.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			invite = (Button) sew.findViewById(com.garrolin.game.activity.uc.R.id.btn_invite);
			// Refuses with a prompt until an own character has been picked, since flags is set
			// only by roleAdapter2. Otherwise it locks the view and sends the hour byte, the own
			// uid LOG and friend_LOG. friend_LOG stays 0 until a friend row is tapped. Reply
			// handlers release the lock with viewUnLock.
			invite.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!flags) {
						mActivity.showPromptText(mActivity.getResources().getString(R.string.gang_low_than_48_hours));
					} else {
						mActivity.gSceneMan.viewLock();
						MainActivity.gServer.TwoXiuLian_Req(BrecodeTimes, LOG, friend_LOG);
					}

				}
			});

			// Three panels share one container. tv holds the hour buttons, sgview shows a running
			// session, and dgetoff asks to confirm cancelling. At most one of them is meant to be
			// visible at a time.
			tv = rl.findViewById(com.garrolin.game.activity.uc.R.id.xiulian2)
					.findViewById(com.garrolin.game.activity.uc.R.id.relative_addreduce);
			sgview = rl.findViewById(com.garrolin.game.activity.uc.R.id.xiulian2)
					.findViewById(com.garrolin.game.activity.uc.R.id.relative_shougong);
			d_xiulian_xjlq = (LinearLayout) sgview.findViewById(com.garrolin.game.activity.uc.R.id.ll_xianjianlingqi);
			
			dgetoff = rl.findViewById(com.garrolin.game.activity.uc.R.id.xiulian2)
					.findViewById(com.garrolin.game.activity.uc.R.id.relative_quxiao);
			tv1 = tv.findViewById(R.id.training_waiting);

			// Kept hidden until a character is picked or event 5 reports state 4. tv1 inside it is
			// the waiting indicator that event 5 state 1 shows.
			tv.setVisibility(View.INVISIBLE);

			sgview.setVisibility(View.INVISIBLE);
			dgetoff.setVisibility(View.INVISIBLE);
			// The paired tab starts through the invite button, so the shared layout's start button
			// is removed here.
			Button sends2 = (Button) tv.findViewById(com.garrolin.game.activity.uc.R.id.button_start);
			sends2.setVisibility(View.GONE);
			// 加减
			Button add = (Button) tv.findViewById(com.garrolin.game.activity.uc.R.id.button_add);
			Button reduce = (Button) tv.findViewById(com.garrolin.game.activity.uc.R.id.button_reduce);
			xiulTime = (TextView) tv.findViewById(R.id.mm);
			xiulTime = (TextView) tv.findViewById(R.id.tip);
			d_vip_tip = (TextView)tv.findViewById(com.garrolin.game.activity.uc.R.id.time_vip);
			
			// Cost shown beside the hours is ceil(30 * sqrt(level) * hours * (100 - faction_gift)
			// / 100), with the ceiling done by comparing the double with its truncation. For
			// example, level 10 with 8 hours and no discount gives 30 * 3.1623 * 8 = 758.95, which
			// truncates to 758 and becomes 759.
			double ls_number1 = 30 * Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * sChushi
							* (100 - faction_gift) / 100;
			int ls_number = (int)(30 * Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * sChushi
					* (100 - faction_gift) / 100);
			
			// Any fractional part rounds the shown cost up by one. Exact results such as level 16
			// with 8 hours (30 * 4 * 8 = 960) stay unchanged.
			if(ls_number1>ls_number)ls_number++;
			xiulTime.setText(sChushi
					+ mActivity.getResources().getString(R.string.cultivation_ascension_linqi) 
					+"("+mActivity.getResources().getString(R.string.friendship) +ls_number
					+mActivity.getResources().getString(R.string.wuxing)+")");
			add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Steps up through the only allowed hour values. 8 becomes 24, and 24 becomes
					// Num_time when Num_time is above 24, otherwise a prompt is shown and 24
					// stays. Values above 24 are reset to Num_time, and other values are left
					// unchanged.
					if (sChushi > 24) {
						sChushi = Num_time;
					} else if (sChushi == 24) {
						if (Num_time > 24) {
							sChushi = Num_time; 
						} else {
							mActivity.showPromptText(mActivity.getResources().getString(R.string.cultivation_magic));
						}

					} else if (sChushi == 8) {
						sChushi = 24;
					}
					// byteValue keeps the low eight bits, so the hour count sent to the server
					// equals sChushi only while sChushi stays within 127.
					Integer iO = new Integer(sChushi);
					BrecodeTimes= iO.byteValue();
					// Same cost formula as the initial label, recomputed after the hour change so
					// the text and BrecodeTimes agree.
					double ls_number1 = 30 * Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * sChushi
									* (100 - faction_gift) / 100;
					int ls_number = (int)(30 * Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * sChushi
							* (100 - faction_gift) / 100);
					
					if(ls_number1>ls_number)ls_number++; 
					xiulTime.setText(sChushi
							+ mActivity.getResources().getString(R.string.cultivation_ascension_linqi)
							+"("
							+mActivity.getResources().getString(R.string.friendship)
							+ls_number
							+mActivity.getResources().getString(R.string.wuxing)
							+")");
				}
			});

			reduce.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Steps down: anything above 24 goes to 24, 24 goes to 8, and 8 stays at 8 as
					// the floor. BrecodeTimes is refreshed as well so a later invite sends the
					// shown value.
					if (sChushi > 24) {

						sChushi = 24;
					} else if (sChushi == 24) {

						sChushi = 8;
					} else if (sChushi == 8) {

						sChushi = 8;
					}
					Integer iO = new Integer(sChushi);
					BrecodeTimes= iO.byteValue();
					double ls_number1 = 30 * Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * sChushi
							* (100 - faction_gift) / 100;
					int ls_number = (int)(30 * Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * sChushi
							* (100 - faction_gift) / 100);
					
					if(ls_number1>ls_number)ls_number++;
					xiulTime.setText(sChushi
							+ mActivity.getResources().getString(R.string.cultivation_ascension_linqi)
							+"("
							+mActivity.getResources().getString(R.string.friendship)
							+ls_number
							+mActivity.getResources().getString(R.string.wuxing)
							+")");
				}
			});
			// These views belong to the running-session panel. Event 5 states 2 and 3 fill them,
			// and Task keeps showdata2 and bar2 updated.
			getAllQLq = (TextView) sgview.findViewById(com.garrolin.game.activity.uc.R.id.lingqi);
			showdata2 = (TextView) sgview.findViewById(R.id.mm);
			bar2 = (ProgressBar) sgview.findViewById(R.id.viewline);

			sgview.setVisibility(View.GONE);
			syes = (Button) dgetoff.findViewById(com.garrolin.game.activity.uc.R.id.button_yes);
			// Confirms cancelling the paired session. The view is locked until a reply handler
			// calls viewUnLock.
			syes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.gSceneMan.viewLock();
					MainActivity.gServer.CancelTwoXiuLian_Req();
				}
			});
			sno = (Button) dgetoff.findViewById(com.garrolin.game.activity.uc.R.id.button_no);
			// Declines the cancel and returns to the running-session panel without contacting the
			// server.
			sno.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					sgview.setVisibility(View.VISIBLE);
					dgetoff.setVisibility(View.INVISIBLE);
				}
			});
			// Opens the cancel confirmation in place of the running-session panel.
			Button sg = (Button)sgview.findViewById(com.garrolin.game.activity.uc.R.id.button_shougong);
			sg.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					sgview.setVisibility(View.INVISIBLE);
					dgetoff.setVisibility(View.VISIBLE);
				}
			});
		}
		else if (tag.equals(TAB[0])) {
			
			// Solo layout with eight slots. Each slot has relat1 (shows the occupant), relat2
			// (open but empty) and relat3 (not open). Slots 1 to 4 always start open, and slots 5
			// to 8 start closed until ShowFirst or event 1 apply the specia flags.
			mActivity.inflate(com.garrolin.game.activity.uc.R.layout.xiulian_one, vs);
			rl = (ViewGroup) vs.getChildAt(vs.getChildCount() - 1);
			
			View cpb = rl.findViewById(R.id.appoint_kick_out);
			base1 = (ImageView) cpb.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			state1 = (TextView) cpb.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			priceName1 = (TextView) cpb.findViewById(R.id.xianshi);
			relat1_1 = (RelativeLayout) cpb.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_1 = (RelativeLayout) cpb.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_1 = (RelativeLayout) cpb.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			relat1_1.setVisibility(View.GONE);
			relat2_1.setVisibility(View.VISIBLE);
			relat3_1.setVisibility(View.GONE);

			View cpb2 = rl.findViewById(com.garrolin.game.activity.uc.R.id.second);
			base2 = (ImageView) cpb2.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			state2 = (TextView) cpb2.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			priceName2 = (TextView) cpb2.findViewById(R.id.xianshi);
			relat1_2 = (RelativeLayout) cpb2.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_2 = (RelativeLayout) cpb2.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_2 = (RelativeLayout) cpb2.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			relat1_2.setVisibility(View.GONE);
			relat2_2.setVisibility(View.VISIBLE);
			relat3_2.setVisibility(View.GONE);
			
			View cpb3 = rl.findViewById(com.garrolin.game.activity.uc.R.id.third);
			base3 = (ImageView) cpb3.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			state3 = (TextView) cpb3.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			priceName3 = (TextView) cpb3.findViewById(R.id.xianshi);
			relat1_3 = (RelativeLayout) cpb3.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_3 = (RelativeLayout) cpb3.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_3 = (RelativeLayout) cpb3.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			relat1_3.setVisibility(View.GONE);
			relat2_3.setVisibility(View.VISIBLE);
			relat3_3.setVisibility(View.GONE);

			View cpb4 = rl.findViewById(com.garrolin.game.activity.uc.R.id.fourth);
			base4 = (ImageView) cpb4.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			state4 = (TextView) cpb4.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			priceName4 = (TextView) cpb4.findViewById(R.id.xianshi);
			relat1_4 = (RelativeLayout) cpb4.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_4 = (RelativeLayout) cpb4.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_4 = (RelativeLayout) cpb4.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			relat1_4.setVisibility(View.GONE);
			relat2_4.setVisibility(View.VISIBLE);
			relat3_4.setVisibility(View.GONE);

			View cpb5 = rl.findViewById(com.garrolin.game.activity.uc.R.id.fifth);
			base5 = (ImageView) cpb5.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			state5 = (TextView) cpb5.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			priceName5 = (TextView) cpb5.findViewById(R.id.xianshi);
			relat1_5 = (RelativeLayout) cpb5.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_5 = (RelativeLayout) cpb5.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_5 = (RelativeLayout) cpb5.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			relat1_5.setVisibility(View.GONE);
			relat2_5.setVisibility(View.GONE);
			relat3_5.setVisibility(View.VISIBLE);

			View cpb6 = rl.findViewById(com.garrolin.game.activity.uc.R.id.sixth);
			base6 = (ImageView) cpb6.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			state6 = (TextView) cpb6.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			priceName6 = (TextView) cpb6.findViewById(R.id.xianshi);
			relat1_6 = (RelativeLayout) cpb6.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_6 = (RelativeLayout) cpb6.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_6 = (RelativeLayout) cpb6.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			relat1_6.setVisibility(View.GONE);
			relat2_6.setVisibility(View.GONE);
			relat3_6.setVisibility(View.VISIBLE);

			View cpb7 = rl.findViewById(com.garrolin.game.activity.uc.R.id.seven);
			base7 = (ImageView) cpb7.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			state7 = (TextView) cpb7.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			priceName7 = (TextView) cpb7.findViewById(R.id.xianshi);
			relat1_7 = (RelativeLayout) cpb7.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_7 = (RelativeLayout) cpb7.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_7 = (RelativeLayout) cpb7.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			relat1_7.setVisibility(View.GONE);
			relat2_7.setVisibility(View.GONE);
			relat3_7.setVisibility(View.VISIBLE);

			View cpb8 = rl.findViewById(com.garrolin.game.activity.uc.R.id.eight);
			base8 = (ImageView) cpb8.findViewById(com.garrolin.game.activity.uc.R.id.image_role);
			state8 = (TextView) cpb8.findViewById(com.garrolin.game.activity.uc.R.id.jignjie);
			priceName8 = (TextView) cpb8.findViewById(R.id.xianshi);
			relat1_8 = (RelativeLayout) cpb8.findViewById(com.garrolin.game.activity.uc.R.id.relat1);
			relat2_8 = (RelativeLayout) cpb8.findViewById(com.garrolin.game.activity.uc.R.id.relat2);
			relat3_8 = (RelativeLayout) cpb8.findViewById(com.garrolin.game.activity.uc.R.id.relat3);
			relat1_8.setVisibility(View.GONE);
			relat2_8.setVisibility(View.GONE);
			relat3_8.setVisibility(View.VISIBLE);
			// Creates the eight zero entries that slot placement later overwrites with ReList.set.
			// set on an index that was never added would throw, so this must run before any slot
			// is filled.
			AddReList();
			// Solo counterparts of tv, sgview and dgetoff: Stv holds the hour buttons and start
			// button, Ssgview shows a running session, and getoff asks to confirm cancelling.
			Stv = rl.findViewById(com.garrolin.game.activity.uc.R.id.vies)
					.findViewById(com.garrolin.game.activity.uc.R.id.relative_addreduce);
			Ssgview = rl.findViewById(com.garrolin.game.activity.uc.R.id.vies)
					.findViewById(com.garrolin.game.activity.uc.R.id.relative_shougong);
			s_xiulian_xjlq = (LinearLayout) Ssgview.findViewById(com.garrolin.game.activity.uc.R.id.ll_xianjianlingqi);
			getoff = rl.findViewById(com.garrolin.game.activity.uc.R.id.vies)
					.findViewById(com.garrolin.game.activity.uc.R.id.relative_quxiao);

			Stv.setVisibility(View.INVISIBLE);
			Button simlieadd = (Button)Stv.findViewById(com.garrolin.game.activity.uc.R.id.button_add);
			Button simplereduce = (Button)Stv.findViewById(com.garrolin.game.activity.uc.R.id.button_reduce);
			sxiulTime = (TextView)Stv.findViewById(R.id.tip);
			s_vip_tip = (TextView)Stv.findViewById(com.garrolin.game.activity.uc.R.id.time_vip);
			
			// Solo cost uses a factor of 35 instead of 30, with the same discount and round-up.
			// Level 9 with 8 hours gives 35 * 3 * 8 = 840.
			double ls_number2 = 35 * Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * Chushi
							* (100 - faction_gift) / 100;
			int ls_number = (int)(35 * Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * Chushi
					* (100 - faction_gift) / 100);
			if(ls_number2>ls_number)ls_number++;
			sxiulTime.setText(Chushi
					+ mActivity.getResources().getString(R.string.cultivation_ascension_linqi)
					+"("
					+mActivity.getResources().getString(R.string.friendship)
					+ls_number
					+mActivity.getResources().getString(R.string.wuxing)
					+")");
			
			simlieadd.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// Same stepping rule as the paired add button (8 to 24, 24 to Num_time when
					// larger, otherwise a prompt), applied to Chushi and ArecodeTimes.
					if(Chushi > 24){
						Chushi = Num_time;
					}else if(Chushi == 24){
						if(Num_time > 24){
							Chushi = Num_time; 
						}else{
							mActivity.showPromptText(mActivity.getResources().getString(R.string.cultivation_magic));
						}
						
					}else if(Chushi ==8){
						Chushi = 24;
					}
					Integer iO = new Integer(Chushi);
					ArecodeTimes= iO.byteValue();
					double ls_number2 = Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * 35 * Chushi
							* (100 - faction_gift) / 100;
					int ls_number = (int)(Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * 35 * Chushi
							* (100 - faction_gift) / 100);
					if(ls_number2>ls_number)ls_number++;
					sxiulTime.setText(Chushi
							+ mActivity.getResources().getString(R.string.cultivation_ascension_linqi)
							+"("
							+mActivity.getResources().getString(R.string.friendship)
							+ls_number
							+mActivity.getResources().getString(R.string.wuxing)
							+")");
				}
			});
			
			simplereduce.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// Same stepping rule as the paired reduce button, with 8 as the floor.
					if(Chushi > 24){
						
						Chushi = 24;
					}else if(Chushi == 24){
						
						Chushi = 8;
					}else if(Chushi ==8){
						
						Chushi = 8;
					}
					Integer iO = new Integer(Chushi);
					ArecodeTimes= iO.byteValue();
					double ls_number2 = Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * 35 * Chushi
							* (100 - faction_gift) / 100;
					int ls_number = (int)(Math.sqrt(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level) * 35 * Chushi
							* (100 - faction_gift) / 100);
					if(ls_number2>ls_number)ls_number++;
					sxiulTime.setText(Chushi
							+ mActivity.getResources().getString(R.string.cultivation_ascension_linqi)
							+"("
							+mActivity.getResources().getString(R.string.friendship)
							+ls_number
							+mActivity.getResources().getString(R.string.wuxing)
							+")");
				}
			});
			
			
			Button press1 = (Button) Stv.findViewById(com.garrolin.game.activity.uc.R.id.button_start);
			// Collects the occupied slots from ReList in slot order into a compact array and sends
			// it with its length and the hour byte. For example, ReList [11, 0, 42, 0, 0, 0, 0, 0]
			// sends count 2 and {11, 42}. With nothing placed it only prompts.
			press1.setOnClickListener(new View.OnClickListener() {// 准备好了

						@Override
						public void onClick(View v) {

							// 判断修炼的时间
							byte m_Hours = ArecodeTimes;
							int count = 0;
							// First pass counts the non-zero entries so the array can be sized
							// exactly. The second pass then fills it without gaps.
							for (int i = 0; i < ReList.size(); i++) {
								if (ReList.get(i) != 0) {
									count++;
								}
							}

							if (count > 0) {
								long[] it = new long[count];
								int vc = 0;
								for (int i = 0; i < ReList.size(); i++) {
									if (ReList.get(i) != 0) {
										it[vc] = ReList.get(i);
										vc++;
									}
								}
								mActivity.gSceneMan.viewLock();
								MainActivity.gServer.AlongXiuLian_Req(m_Hours,
										(byte) count, it);
							} else {
								mActivity.showPromptText(mActivity.getResources().getString(R.string.hang_up));
							}
						}
					});
			Button sg = (Button) Ssgview.findViewById(com.garrolin.game.activity.uc.R.id.button_shougong);
			// Running-session labels: showLq receives m_TotalNimbus, lingqi_sword the sword value,
			// and showdate and pro the countdown that Task keeps updated.
			showLq = (TextView) Ssgview.findViewById(com.garrolin.game.activity.uc.R.id.lingqi);
			lingqi_sword = (TextView) Ssgview.findViewById(com.garrolin.game.activity.uc.R.id.lingqi_sword);
			showdate = (TextView) Ssgview.findViewById(R.id.mm);
			pro = (ProgressBar) Ssgview.findViewById(R.id.viewline);
			// 单独修行出场景
			yes = (Button) getoff.findViewById(com.garrolin.game.activity.uc.R.id.button_yes);
			// Confirms leaving the solo session. The reply handled in serverMsgNotify unlocks the
			// view and resets the slots.
			yes.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.gSceneMan.viewLock();
					MainActivity.gServer.cancelAloneXiuLian();
				}
			});
			no = (Button) getoff.findViewById(com.garrolin.game.activity.uc.R.id.button_no);
			no.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Ssgview.setVisibility(View.VISIBLE);
					getoff.setVisibility(View.INVISIBLE);
				}
			});

			// Swaps the running-session panel for the cancel confirmation. The no button above
			// swaps them back.
			sg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Ssgview.setVisibility(View.GONE);
					getoff.setVisibility(View.VISIBLE);
				}
			});
		}
		
		// Returns the newly inflated tab root, or the tabcontent container itself when the tag
		// matches neither label.
		return rl == null ? vs : rl;
	}
	
	/******** 服务器信息返回 ****************************************/
	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
		int type = dis.getEventType();
		switch (type) {
		// Solo status message. It carries the state, total and remaining seconds, the sword value
		// and a count, followed by one uid, current value and total value per actor. The slot
		// guards are re-armed first so this message can assign slots 5 to 8 again.
		case 1:
			bangpai_1 = true;
			bangpai_2 = true;
			vip_1 = true;
			vip_2 = true;
			byte m_ActorNum;
			byte m_XiuLianState;

			m_TotalNimbus = 0;

			m_XiuLianState = dis.readByte("状态");
			allTime = dis.readInt("总时间");
			m_RemianTime = dis.readInt("剩余时间");
			sword_lingqi = dis.readInt("获得的仙剑灵气");
			m_ActorNum = dis.readByte("修炼角色数量");
			
			// The three arrays are sized by the count byte and filled in the same index order, so
			// index i refers to one actor in all of them.
			m_uidActor = new long[m_ActorNum];
			getCurrentnimbus = new int[m_ActorNum];
			AllCurrentnimbus = new int[m_ActorNum];
			for (int i = 0; i < m_ActorNum; i++) {
				m_uidActor[i] = dis.readLong("角色UID");
				getCurrentnimbus[i] = dis.readInt("当前灵气值");
				AllCurrentnimbus[i] = dis.readInt("总共灵气值");
				m_TotalNimbus = getCurrentnimbus[i] + m_TotalNimbus;
			}
			// 有信息
			if (m_XiuLianState == 2||m_XiuLianState==3) {
				// 用来判断是否可以被添加到左边那列
				mActivity.gData.s_Exercise.clear();// 正在修行的id
				// The shared list is rebuilt on this thread before the UI runnable runs, so the
				// paired handlers see the new members even if the redraw is still queued.
				for (int i = 0; i < m_uidActor.length; i++) {
					mActivity.gData.s_Exercise.add(m_uidActor[i]);

				}
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mActivity.gSceneMan.viewUnLock();
						data.clear();
						dataId.clear();
						// 只列出既不在单人修行也不在双人修行中的角色
						for (int i = 0; i < mActivity.gData.getActorList()
								.size(); i++) {
							// ks counts session uids that differ from this actor, and vs counts
							// paired uids that differ. The actor is kept only when both counts
							// equal their list sizes, meaning no match. With m_uidActor {5, 9},
							// actor 7 gives ks = 2 and stays, while actor 9 gives ks = 1 and is
							// dropped.
							int ks = 0;
							int vs = 0;
							for (int j = 0; j < m_uidActor.length; j++) {
								if (m_uidActor[j] != mActivity.gData
										.getActorList().get(i).m_uid) {
									ks++;
								}
							}
							for (int k = 0; k < mActivity.gData.d_Exercise
									.size(); k++) {

								if (mActivity.gData.getActorList().get(i).m_uid != mActivity.gData.d_Exercise
										.get(k)) {
									vs++;
								}
							}

							if (ks == m_uidActor.length
									&& vs == mActivity.gData.d_Exercise.size()) {
								dataId.add(mActivity.gData.getActorList().get(i).m_uid);
								data.add(mActivity.gData.getActorList().get(i).m_szName);
							}

						}
						// 显示
						adapter = new roleAdapter(data);
						// A new adapter is set because data and dataId were cleared and refilled
						// above.
						leftlistview.setAdapter(adapter);
						// 下面按钮改变
						Stv.setVisibility(View.GONE);
						// Hides the hour panel and shows the session panel. Clearing ClickBoolean
						// stops new picks until the session ends.
						Ssgview.setVisibility(View.VISIBLE);
						ClickBoolean = false;// 不能点击
						showLq.setText("" + m_TotalNimbus);
						lingqi_sword.setText(sword_lingqi + "");
						// 时间
						int time = m_RemianTime / 3600;
						// Splits seconds into hours, minutes and seconds without zero padding.
						// 3725 becomes 1 hour, 2 minutes and 5 seconds, shown as 1:2:5.
						int sec = (m_RemianTime - (time * 3600)) / 60;
						int min = (m_RemianTime - (time * 3600)) - (sec * 60);
						showdate.setText(time + ":" + sec + ":" + min);
						// Max is the full duration and progress is the remaining time, so the bar
						// shrinks as Task counts down.
						pro.setMax(allTime);
						pro.setProgress(m_RemianTime);
						Timeflag = true;

						// Resets every slot to empty or closed before drawing occupants. Slots 1
						// to 4 become open; with AllCount of at least 4, slots 5 to 8 follow their
						// specia flags, otherwise they are all closed.
						if (AllCount >= 4) {
							relat1_1.setVisibility(View.GONE);
							relat2_1.setVisibility(View.VISIBLE);
							relat3_1.setVisibility(View.GONE);
							relat1_2.setVisibility(View.GONE);
							relat2_2.setVisibility(View.VISIBLE);
							relat3_2.setVisibility(View.GONE);
							relat1_3.setVisibility(View.GONE);
							relat2_3.setVisibility(View.VISIBLE);
							relat3_3.setVisibility(View.GONE);
							relat1_4.setVisibility(View.GONE);
							relat2_4.setVisibility(View.VISIBLE);
							relat3_4.setVisibility(View.GONE);

							if (specia1 == true) {
								relat1_5.setVisibility(View.GONE);
								relat2_5.setVisibility(View.VISIBLE);
								relat3_5.setVisibility(View.GONE);
							} else {
								relat1_5.setVisibility(View.GONE);
								relat2_5.setVisibility(View.GONE);
								relat3_5.setVisibility(View.VISIBLE);
							}

							if (specia2 == true) {
								relat1_6.setVisibility(View.GONE);
								relat2_6.setVisibility(View.VISIBLE);
								relat3_6.setVisibility(View.GONE);
							} else {
								relat1_6.setVisibility(View.GONE);
								relat2_6.setVisibility(View.GONE);
								relat3_6.setVisibility(View.VISIBLE);
							}

							if (specia3 == true) {
								relat1_7.setVisibility(View.GONE);
								relat2_7.setVisibility(View.VISIBLE);
								relat3_7.setVisibility(View.GONE);
							} else {
								relat1_7.setVisibility(View.GONE);
								relat2_7.setVisibility(View.GONE);
								relat3_7.setVisibility(View.VISIBLE);
							}

							if (specia4 == true) {
								relat1_8.setVisibility(View.GONE);
								relat2_8.setVisibility(View.VISIBLE);
								relat3_8.setVisibility(View.GONE);
							} else {
								relat1_8.setVisibility(View.GONE);
								relat2_8.setVisibility(View.GONE);
								relat3_8.setVisibility(View.VISIBLE);
							}

						} else {
							relat1_1.setVisibility(View.GONE);
							relat2_1.setVisibility(View.VISIBLE);
							relat3_1.setVisibility(View.GONE);
							relat1_2.setVisibility(View.GONE);
							relat2_2.setVisibility(View.VISIBLE);
							relat3_2.setVisibility(View.GONE);
							relat1_3.setVisibility(View.GONE);
							relat2_3.setVisibility(View.VISIBLE);
							relat3_3.setVisibility(View.GONE);
							relat1_4.setVisibility(View.GONE);
							relat2_4.setVisibility(View.VISIBLE);
							relat3_4.setVisibility(View.GONE);
							relat1_5.setVisibility(View.GONE);
							relat2_5.setVisibility(View.GONE);
							relat3_5.setVisibility(View.VISIBLE);
							relat1_6.setVisibility(View.GONE);
							relat2_6.setVisibility(View.GONE);
							relat3_6.setVisibility(View.VISIBLE);
							relat1_7.setVisibility(View.GONE);
							relat2_7.setVisibility(View.GONE);
							relat3_7.setVisibility(View.VISIBLE);
							relat1_8.setVisibility(View.GONE);
							relat2_8.setVisibility(View.GONE);
							relat3_8.setVisibility(View.VISIBLE);
						}
						// Actor index picks the slot. Indices 0 to 3 fill slots 1 to 4 directly.
						// Indices 4 to 7 take the first open extra slot whose guard is still true,
						// checked in the order 5, 6, 7, 8. For example, with only specia3 and
						// specia4 set, index 4 lands in slot 7 and index 5 in slot 8.
						for (int i = 0; i < m_uidActor.length; i++) {
							switch (i) {
							// Head, name and colour come from gActors by uid. The value text pairs
							// the actor's stored m_ActorNimbus with the total read for that index.
							// The click listener is cleared so an actor in a running session
							// cannot be removed from its slot.
							case 0:
								relat1_1.setVisibility(View.VISIBLE);
								relat2_1.setVisibility(View.GONE);
								relat3_1.setVisibility(View.GONE);
								base1.setImageBitmap(mActivity.gData
										.getHead(m_uidActor[i]));
								base1.setOnClickListener(null);
								state1.setText(mActivity.gData.gActors
										.get(m_uidActor[i]).m_ActorNimbus
										+ "/"
										+ AllCurrentnimbus[i]);
								priceName1.setText(" "
										+ mActivity.gData.gActors
												.get(m_uidActor[i])
												.m_szName);
								priceName1
										.setTextColor(CAPACITY
												.getColor(mActivity.gData.gActors
														.get(m_uidActor[i]).m_NenLi));
								break;
							case 1:
								relat1_2.setVisibility(View.VISIBLE);
								relat2_2.setVisibility(View.GONE);
								relat3_2.setVisibility(View.GONE);
								base2.setImageBitmap(mActivity.gData
										.getHead(m_uidActor[i]));
								base2.setOnClickListener(null);
								state2.setText(mActivity.gData.gActors
										.get(m_uidActor[i]).m_ActorNimbus
										+ "/"
										+ AllCurrentnimbus[i]);
								priceName2.setText(" "
										+ mActivity.gData.gActors
												.get(m_uidActor[i])
												.m_szName);
								priceName2
										.setTextColor(CAPACITY
												.getColor(mActivity.gData.gActors
														.get(m_uidActor[i]).m_NenLi));
								break;
							case 2:
								relat1_3.setVisibility(View.VISIBLE);
								relat2_3.setVisibility(View.GONE);
								relat3_3.setVisibility(View.GONE);
								base3.setImageBitmap(mActivity.gData
										.getHead(m_uidActor[i]));
								base3.setOnClickListener(null);
								state3.setText(mActivity.gData.gActors
										.get(m_uidActor[i]).m_ActorNimbus
										+ "/"
										+ AllCurrentnimbus[i]);
								priceName3.setText(" "
										+ mActivity.gData.gActors
												.get(m_uidActor[i])
												.m_szName);
								priceName3
										.setTextColor(CAPACITY
												.getColor(mActivity.gData.gActors
														.get(m_uidActor[i]).m_NenLi));
								break;
							case 3:
								relat1_4.setVisibility(View.VISIBLE);
								relat2_4.setVisibility(View.GONE);
								relat3_4.setVisibility(View.GONE);
								base4.setImageBitmap(mActivity.gData
										.getHead(m_uidActor[i]));
								base4.setOnClickListener(null);
								state4.setText(mActivity.gData.gActors
										.get(m_uidActor[i]).m_ActorNimbus
										+ "/"
										+ AllCurrentnimbus[i]);
								priceName4.setText(" "
										+ mActivity.gData.gActors
												.get(m_uidActor[i])
												.m_szName);
								priceName4
										.setTextColor(CAPACITY
												.getColor(mActivity.gData.gActors
														.get(m_uidActor[i]).m_NenLi));
								break;
							// A later index can only fall back to slots after those already tried:
							// index 5 starts at slot 6 and index 6 at slot 7. The guards stop two
							// actors from sharing a slot.
							case 4:
								if (specia1 == true&&bangpai_1) {
									bangpai_1 = false;
									relat1_5.setVisibility(View.VISIBLE);
									relat2_5.setVisibility(View.GONE);
									relat3_5.setVisibility(View.GONE);
									base5.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base5.setOnClickListener(null);
									state5.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName5.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName5
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								} else if (specia2 == true && bangpai_2) {
									bangpai_2 = false;
									relat1_6.setVisibility(View.VISIBLE);
									relat2_6.setVisibility(View.GONE);
									relat3_6.setVisibility(View.GONE);
									base6.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base6.setOnClickListener(null);
									state6.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName6.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName6
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								}
								else if (specia3 == true && vip_1 ) {
									vip_1 = false;
									relat1_7.setVisibility(View.VISIBLE);
									relat2_7.setVisibility(View.GONE);
									relat3_7.setVisibility(View.GONE);
									base7.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base7.setOnClickListener(null);
									state7.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName7.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName7
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								}
								else if(specia4 == true && vip_2 ){
									vip_2 = false;
									relat1_8.setVisibility(View.VISIBLE);
									relat2_8.setVisibility(View.GONE);
									relat3_8.setVisibility(View.GONE);
									base8.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base8.setOnClickListener(null);
									state8.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName8.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName8
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								}
								break;
							case 5:
								if (specia2 == true && bangpai_2) {
									bangpai_2 = false;
									relat1_6.setVisibility(View.VISIBLE);
									relat2_6.setVisibility(View.GONE);
									relat3_6.setVisibility(View.GONE);
									base6.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base6.setOnClickListener(null);
									state6.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName6.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName6
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								}
								else if (specia3 == true && vip_1) {
									vip_1 = false;
									relat1_7.setVisibility(View.VISIBLE);
									relat2_7.setVisibility(View.GONE);
									relat3_7.setVisibility(View.GONE);
									base7.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base7.setOnClickListener(null);
									state7.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName7.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName7
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								}
								else if(specia4 == true && vip_2 ){
									vip_2 = false;
									relat1_8.setVisibility(View.VISIBLE);
									relat2_8.setVisibility(View.GONE);
									relat3_8.setVisibility(View.GONE);
									base8.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base8.setOnClickListener(null);
									state8.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName8.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName8
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								}
								break;
							case 6:
								if (specia3 == true && vip_1) {
									vip_1 = false;
									relat1_7.setVisibility(View.VISIBLE);
									relat2_7.setVisibility(View.GONE);
									relat3_7.setVisibility(View.GONE);
									base7.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base7.setOnClickListener(null);
									state7.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName7.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName7
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								}
								else if(specia4 == true && vip_2 ){
									vip_2 = false;
									relat1_8.setVisibility(View.VISIBLE);
									relat2_8.setVisibility(View.GONE);
									relat3_8.setVisibility(View.GONE);
									base8.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base8.setOnClickListener(null);
									state8.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName8.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName8
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								}
								break;
							case 7:
								if(specia4 == true && vip_2 ){
									vip_2 = false;
									relat1_8.setVisibility(View.VISIBLE);
									relat2_8.setVisibility(View.GONE);
									relat3_8.setVisibility(View.GONE);
									base8.setImageBitmap(mActivity.gData
											.getHead(m_uidActor[i]));
									base8.setOnClickListener(null);
									state8.setText(mActivity.gData.gActors
											.get(m_uidActor[i]).m_ActorNimbus
											+ "/"
											+ AllCurrentnimbus[i]);
									priceName8.setText(" "
											+ mActivity.gData.gActors
													.get(m_uidActor[i])
													.m_szName);
									priceName8
											.setTextColor(CAPACITY
													.getColor(mActivity.gData.gActors
															.get(m_uidActor[i]).m_NenLi));
								}
							default:
								break;
							}
						}

					}
				});
			}
			// State 0 means no session is running. The solo view returns to its empty state:
			// countdown off, s_Exercise cleared, left list rebuilt without the paired actors, all
			// slot flags and ReList entries zeroed, and picks allowed again.
			if(m_XiuLianState==0){
				mActivity.runOnUiThread(new Runnable(){
					public void run(){
						mActivity.gSceneMan.viewUnLock();
						Stv.setVisibility(View.INVISIBLE);
						Ssgview.setVisibility(View.GONE);
						Timeflag = false;// 去掉时间
						data.clear();
						dataId.clear();
						// 恢复成原来界面
						mActivity.gData.s_Exercise.clear();
						// vs counts the paired uids that differ from this actor. When d_Exercise
						// is empty, vs and the size are both 0, so every actor is listed.
						for (int i = 0; i < mActivity.gData.getActorList()
								.size(); i++) {
								int vs = 0;
								for (int j = 0; j < mActivity.gData.d_Exercise
										.size(); j++) {
									if (mActivity.gData.getActorList().get(i).m_uid != mActivity.gData.d_Exercise
											.get(j))
										vs++;
								}
								if (vs == mActivity.gData.d_Exercise.size()) {
									dataId.add(mActivity.gData.getActorList().get(i).m_uid);
									data.add(mActivity.gData.getActorList().get(i).m_szName);
								}
							}
						currentCount = 0;
						ClickBoolean = true;
						adapter = new roleAdapter(data);
						leftlistview.setAdapter(adapter);
						bolea1 = false;
						bolea2 = false;
						bolea3 = false;
						bolea4 = false;
						bolea5 = false;
						bolea6 = false;
						bolea7 = false;
						bolea8 = false;
						// ShowFirst redraws the solo slots from the specia flags and hides the
						// solo panels. SetReList zeros the slot uids. ShowFirst2 resets the paired
						// slots only if that tab has been built.
						ShowFirst();
						SetReList();
						ShowFirst2();
					}
				});
			}
			break;
		// A result byte followed, on success, by a refresh of the header stone count. Here the
		// count uses only the above-1,000,000 division.
		case 2:
			byte result = dis.readByte("结果码");
			if (result == 0) {
				mActivity.runOnUiThread(new Runnable() {
					public void run(){
						if (mActivity.gData.gActors
								.get(mActivity.gData.masterUID).m_ActorStone > 1000000) {
							itpurple.setText(mActivity.gData.gActors
									.get(mActivity.gData.masterUID).m_ActorStone
									/ 10000
									+ mActivity.getResources().getString(R.string.honor));
						} else {
							itpurple.setText(""
									+ mActivity.gData.gActors
											.get(mActivity.gData.masterUID).m_ActorStone);
						}
					}
				});
			} else {
				// Any non-zero code is turned into prompt text by RetCodeContent, and the view
				// lock is released on the UI thread.
				mActivity.showPromptText(RetCodeContent.getRetCodeXiuLian(result));
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						mActivity.gSceneMan.viewUnLock();
					}
				});
			}
			break;
		// Result reply. On success the solo view resets the same way as state 0 of event 1: panels
		// hidden, slots cleared and the left list rebuilt from every actor not in d_Exercise.
		case 3:
			byte result2 = dis.readByte("结果码");
			if (result2 == 0) {
 
				mActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mActivity.gSceneMan.viewUnLock();
						Stv.setVisibility(View.INVISIBLE);
						Ssgview.setVisibility(View.INVISIBLE);
						getoff.setVisibility(View.INVISIBLE);
						Timeflag = false;// 去掉时间
						data.clear();
						dataId.clear();
						// 恢复成原来界面
						mActivity.gData.s_Exercise.clear();
						for (int i = 0; i < mActivity.gData.getActorList()
								.size(); i++) {
							// The explicit empty check gives the same result as the counting loop,
							// which would also keep every actor when d_Exercise is empty.
							if (mActivity.gData.d_Exercise.size() > 0) {
								int vs = 0;
								for (int j = 0; j < mActivity.gData.d_Exercise
										.size(); j++) {
									if (mActivity.gData.getActorList().get(i).m_uid != mActivity.gData.d_Exercise
											.get(j))
										vs++;
								}
								if (vs == mActivity.gData.d_Exercise.size()) {
									dataId.add(mActivity.gData.getActorList().get(i).m_uid);
									data.add(mActivity.gData.getActorList().get(i).m_szName);
								}
							} else {
								dataId.add(mActivity.gData.getActorList().get(i).m_uid);
								data.add(mActivity.gData.getActorList().get(i).m_szName);
							}
						}
						currentCount = 0;
						ClickBoolean = true;
						adapter = new roleAdapter(data);
						leftlistview.setAdapter(adapter);
						bolea1 = false;
						bolea2 = false;
						bolea3 = false;
						bolea4 = false;
						bolea5 = false;
						bolea6 = false;
						bolea7 = false;
						bolea8 = false;
						ShowFirst();
						SetReList();
						ShowFirst2();
						
					}
						
				});
			} else {
				mActivity.showPromptText(RetCodeContent.getRetCodeXiuLian(result2));
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						mActivity.gSceneMan.viewUnLock();
					}
				});
			}
			break;

		// Result reply that, on success, unlocks the view and refreshes the header stone count
		// with the same rule as event 2.
		case 6:
			byte record2 = dis.readByte("结果码");
			if (record2 == 0) {

				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mActivity.gSceneMan.viewUnLock();
						if (mActivity.gData.gActors
								.get(mActivity.gData.masterUID).m_ActorStone > 1000000) {
							itpurple.setText(mActivity.gData.gActors
									.get(mActivity.gData.masterUID).m_ActorStone
									/ 10000
									+ mActivity.getResources().getString(R.string.honor));
						} else {
							itpurple.setText(""
									+ mActivity.gData.gActors
											.get(mActivity.gData.masterUID).m_ActorStone);
						}
						
					}
				});
			} else {
				mActivity.showPromptText(RetCodeContent.getRetCodeXiuLian(record2));
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						mActivity.gSceneMan.viewUnLock();
					}
				});
			}
			break;
		// Paired result with a completion summary. The success path reads five fields but keeps
		// only the actual duration in seconds. It then ends the paired session: guards and
		// countdown off, d_Exercise cleared, friend list shown again, and a dialog with the
		// duration.
		case 7:
			byte result3 = dis.readByte("结果码");
			if (result3 == 0) {

				// The unused fields are still read so that the stream position stays aligned with
				// the message layout.
				dis.readByte("请求修炼时间");
				int Rtime = dis.readInt("实际修炼时间");
				dis.readInt("花费灵石数量");
				dis.readInt("获得的灵气");

				dis.readLong("用户的ID");
				// Builds the duration text from its non-zero parts, each followed by its own
				// resource string. 3660 seconds gives 1 hour and 1 minute, with the zero seconds
				// part left out.
				StringBuffer buffer_1 = new StringBuffer();
				int time_1 = Rtime / 3600;
				int second_1 = (Rtime - (time_1 * 3600)) / 60;
				int min_1 = (Rtime - (time_1 * 3600)) - (second_1 * 60);
				if (time_1 == 0) {
					buffer_1.append("");
				} else {
					buffer_1.append(time_1
							+ mActivity.getResources().getString(R.string.cultivation_ascension_linqi));
				}
				if (second_1 == 0) {
					buffer_1.append("");
				} else {
					buffer_1.append(second_1
							+ mActivity.getResources().getString(R.string.friendship_d));
				}
				if (min_1 == 0) {
					buffer_1.append("");
				} else {
					buffer_1.append(min_1
							+ mActivity.getResources().getString(R.string.cultivation_double_man));
				}
				// These flags are changed on the reading thread before the UI runnable runs: picks
				// on the paired list are allowed again, the countdown stops and no own character
				// counts as chosen.
				ClickBoolean2 = true;
				TimeFlag2 = false;
				flags = false;
				mActivity.gData.d_Exercise.clear();
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mActivity.gSceneMan.viewUnLock();
						// Brings back the friend list, hides all three paired panels, removes the
						// row highlight by setting cursor to -1, and shows both paired slots as
						// empty.
						FriendUesr.setVisibility(View.VISIBLE);
						xiulian_flist.setVisibility(View.VISIBLE);
						tv.setVisibility(View.INVISIBLE);
						sgview.setVisibility(View.INVISIBLE);
						dgetoff.setVisibility(View.INVISIBLE);
						((InviteAdapter) FriendUesr.getAdapter()).cursor = -1;
						((InviteAdapter) FriendUesr.getAdapter()).notifyDataSetChanged();
						// 第一个和好友
						relat1_9.setVisibility(View.GONE);
						relat2_9.setVisibility(View.VISIBLE);
						relat3_9.setVisibility(View.GONE);
						relat1_10.setVisibility(View.GONE);
						relat2_10.setVisibility(View.VISIBLE);
						relat3_10.setVisibility(View.GONE);

						data.clear();
						dataId.clear();

						// Rebuilds the left list without actors in a running solo session, using
						// the same mismatch count as above against s_Exercise.
						for (int i = 0; i < mActivity.gData.getActorList()
								.size(); i++) {

							if (mActivity.gData.s_Exercise.size() > 0) {
								int vs = 0;
								for (int j = 0; j < mActivity.gData.s_Exercise
										.size(); j++) {
									if (mActivity.gData.getActorList()
											.get(i).m_uid != mActivity.gData.s_Exercise
											.get(j))
										vs++;
								}
								if (vs == mActivity.gData.s_Exercise.size()) {
									dataId.add(mActivity.gData.getActorList()
											.get(i).m_uid);
									data.add(mActivity.gData.getActorList()
											.get(i).m_szName);
								}
							} else {
								dataId.add(mActivity.gData.getActorList().get(i).m_uid);
								data.add(mActivity.gData.getActorList().get(i).m_szName);
							}

						}
						// 重新设置
						adapter2 = new roleAdapter2(data);
						// roleAdapter2 is the paired-tab adapter, so list taps now fill the
						// own-character slot instead of the solo slots.
						leftlistview.setAdapter(adapter2);
						ShowFirst();
						show(buffer_1.toString());
						
					}
				});
			} else {
				mActivity.showPromptText(RetCodeContent.getRetCodeXiuLian(result3));
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						mActivity.gSceneMan.viewUnLock();
					}
				});
			}

			break;

		// Same completion summary as event 7 but with no leading result byte. It resets the paired
		// view and shows the duration dialog in the same way.
		case 8:
			dis.readByte("请求修炼时间");
			int ORtime = dis.readInt("实际修炼时间");
			dis.readInt("花费灵石数量");
			dis.readInt("获得的灵气");

			dis.readLong("用户的ID");

			// Same hour, minute and second split as event 7. For example, 125 seconds gives 2
			// minutes and 5 seconds, and the empty hours part is left out.
			StringBuffer buffer = new StringBuffer();
			int time = ORtime / 3600;
			int second = (ORtime - (time * 3600)) / 60;
			int min = (ORtime - (time * 3600)) - (second * 60);
			if (time == 0) {
				buffer.append("");
			} else {
				buffer.append(time + mActivity.getResources().getString(R.string.cultivation_ascension_linqi));
			}
			if (second == 0) {
				buffer.append("");
			} else {
				buffer.append(second
						+ mActivity.getResources().getString(R.string.friendship_d));
			}
			if (min == 0) {
				buffer.append("");
			} else {
				buffer.append(min
						+ mActivity.getResources().getString(R.string.cultivation_double_man));
			}
			ClickBoolean2 = true;
			TimeFlag2 = false;
			flags = false;
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mActivity.gSceneMan.viewUnLock();
					FriendUesr.setVisibility(View.VISIBLE);
					((InviteAdapter) FriendUesr.getAdapter()).cursor = -1;
					((InviteAdapter) FriendUesr.getAdapter()).notifyDataSetChanged();
					xiulian_flist.setVisibility(View.VISIBLE);
					tv.setVisibility(View.INVISIBLE);
					sgview.setVisibility(View.INVISIBLE);
					dgetoff.setVisibility(View.INVISIBLE);
					relat1_9.setVisibility(View.GONE);
					relat2_9.setVisibility(View.VISIBLE);
					relat3_9.setVisibility(View.GONE);
					relat1_10.setVisibility(View.GONE);
					relat2_10.setVisibility(View.VISIBLE);
					relat3_10.setVisibility(View.GONE);

					data.clear();
					dataId.clear();

					// Here d_Exercise is cleared inside the UI runnable, not on the reading thread
					// as in event 7.
					mActivity.gData.d_Exercise.clear();
					for (int i = 0; i < mActivity.gData.getActorList().size(); i++) {
						if (mActivity.gData.s_Exercise.size() > 0) {
							int vs = 0;
							for (int j = 0; j < mActivity.gData.s_Exercise
									.size(); j++) {
								if (mActivity.gData.getActorList().get(i).m_uid != mActivity.gData.s_Exercise
										.get(j))
									vs++;
							}
							if (vs == mActivity.gData.s_Exercise.size()) {
								dataId.add(mActivity.gData.getActorList().get(i).m_uid);
								data.add(mActivity.gData.getActorList().get(i).m_szName);
							}
						} else {
							dataId.add(mActivity.gData.getActorList().get(i).m_uid);
							data.add(mActivity.gData.getActorList().get(i).m_szName);
						}

					}
					// 重新设置
					adapter2 = new roleAdapter2(data);
					leftlistview.setAdapter(adapter2);
					ShowFirst();
					show(buffer.toString());
				}
			});
			break;
		// Paired state message with a second state byte. 0 means no session, 1 waiting, 4 ready to
		// pick hours, and 2 or 3 running with session details following. Other values are read and
		// ignored.
		case 5:
			byte resu7 = dis.readByte("状态");
			switch (resu7) {
			// No paired session exists: the paired view and the left list are reset as in event 8,
			// without a dialog.
			case 0:
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mActivity.gSceneMan.viewUnLock();
						FriendUesr.setVisibility(View.VISIBLE);
						xiulian_flist.setVisibility(View.VISIBLE);
						tv.setVisibility(View.INVISIBLE);
						sgview.setVisibility(View.INVISIBLE);
						dgetoff.setVisibility(View.INVISIBLE);
						relat1_9.setVisibility(View.GONE);
						relat2_9.setVisibility(View.VISIBLE);
						relat3_9.setVisibility(View.GONE);
						relat1_10.setVisibility(View.GONE);
						relat2_10.setVisibility(View.VISIBLE);
						relat3_10.setVisibility(View.GONE);

						data.clear();
						dataId.clear();

						mActivity.gData.d_Exercise.clear();
						for (int i = 0; i < mActivity.gData.getActorList().size(); i++) {
							if (mActivity.gData.s_Exercise.size() > 0) {
								int vs = 0;
								for (int j = 0; j < mActivity.gData.s_Exercise
										.size(); j++) {
									if (mActivity.gData.getActorList().get(i).m_uid != mActivity.gData.s_Exercise
											.get(j))
										vs++;
								}
								if (vs == mActivity.gData.s_Exercise.size()) {
									dataId.add(mActivity.gData.getActorList().get(i).m_uid);
									data.add(mActivity.gData.getActorList().get(i).m_szName);
								}
							} else {
								dataId.add(mActivity.gData.getActorList().get(i).m_uid);
								data.add(mActivity.gData.getActorList().get(i).m_szName);
							}
						}
						// 重新设置
						adapter2 = new roleAdapter2(data);
						leftlistview.setAdapter(adapter2);
						ClickBoolean2 = true;
						TimeFlag2 = false;
						flags = false;
						ShowFirst();
					}
				});
				break;
			// Shows the waiting indicator inside the hour panel.
			case 1:// 等待中
				mActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mActivity.gSceneMan.viewUnLock();
						tv1.setVisibility(View.VISIBLE);
					}
				});
				break;
			// Hides the waiting indicator and shows the hour panel so hours can be chosen.
			case 4:
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mActivity.gSceneMan.viewUnLock();
						tv1.setVisibility(View.GONE);
						tv.setVisibility(View.VISIBLE);
					}
				});
				break;
			// Running paired session. Remaining and total seconds, the two values for the label,
			// own and friend uids, the friend's appearance id and an 18-length name are read in
			// this order.
			case 2:
			case 3:

				lasttime2 = dis.readInt("剩余时间");
				alltimes2 = dis.readInt("总的时间");
				int CgetAllLq = dis.readInt("能获得的灵气");
				CgetAllLq2 = CgetAllLq;
				getAllLq2 = dis.readInt("总共获得的灵气");
				Actoruesr2 = dis.readLong("本队ID");
				ActorFriend2 = dis.readLong("好友Id");
				OutLook = dis.readShort("好友的外观");
				FriendName = dis.readString(18, "好友名字");

				// 角色UID拿进来
				mActivity.gData.d_Exercise.clear();
				// d_Exercise is set to just the own participant, which makes the solo tab's list
				// rebuilds leave that actor out.
				mActivity.gData.d_Exercise.add(Actoruesr2);
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// 数据
						mActivity.gSceneMan.viewUnLock();
						data.clear();
						dataId.clear();
						// Keeps actors that are neither the paired participant nor in s_Exercise.
						// Filtering by uid on each actor keeps data and dataId in step.
						for (int i = 0; i < mActivity.gData.getActorList()
								.size(); i++) {
							if (mActivity.gData.getActorList().get(i).m_uid != Actoruesr2) {
								if (mActivity.gData.s_Exercise.size() > 0) {
									int vs = 0;
									for (int j = 0; j < mActivity.gData.s_Exercise
											.size(); j++) {
										if (mActivity.gData.s_Exercise
												.get(j) != mActivity.gData
												.getActorList().get(i).m_uid)
											vs++;
									}
									if (vs == mActivity.gData.s_Exercise.size()) {
										dataId.add(mActivity.gData.getActorList().get(i).m_uid);
										data.add(mActivity.gData.getActorList().get(i).m_szName);
									}
								} else {
									dataId.add(mActivity.gData.getActorList().get(i).m_uid);
									data.add(mActivity.gData.getActorList().get(i).m_szName);
								}
							}
						}
						// 重新设置
						adapter2 = new roleAdapter2(data);
						leftlistview.setAdapter(adapter2);
						// Blocks further picks and swaps the friend list and hour panel for the
						// running-session panel, with both slots shown occupied.
						ClickBoolean2 = false;
						FriendUesr.setVisibility(View.INVISIBLE);
						xiulian_flist.setVisibility(View.INVISIBLE);
						tv.setVisibility(View.GONE);
						tv1.setVisibility(View.GONE);
						sgview.setVisibility(View.VISIBLE);
						// 第一个和好友
						relat1_9.setVisibility(View.VISIBLE);
						relat2_9.setVisibility(View.GONE);
						relat3_9.setVisibility(View.GONE);
						relat1_10.setVisibility(View.VISIBLE);
						relat2_10.setVisibility(View.GONE);
						relat3_10.setVisibility(View.GONE);
						// 第一个
						base1_1.setImageBitmap(mActivity.gData
								.getHead(Actoruesr2));
						// The friend's head is looked up by the appearance id from the message,
						// since the friend's uid is not in local actor data.
						base3_1.setImageBitmap(mActivity.gData
								.getHead(OutLook));
						base1_1.setOnClickListener(null);
						state1_1.setText(mActivity.gData.gActors
								.get(Actoruesr2).m_ActorNimbus
								+ "/"
								+ CgetAllLq2);
						sname1_1.setText(mActivity.gData.gActors.get(Actoruesr2)
								.m_szName
								+ "");
						sname1_1.setTextColor(CAPACITY
								.getColor(mActivity.gData.gActors
										.get(Actoruesr2).m_NenLi));
						sname3_1.setText(FriendName + "");
						state3_1.setText("");
						getAllQLq.setText(getAllLq2 + "");
						// Same hour, minute and second split as elsewhere. TimeFlag2 then hands
						// the countdown to Task.
						int time = lasttime2 / 3600;
						int sec = (lasttime2 - (time * 3600)) / 60;
						int min = (lasttime2 - (time * 3600)) - (sec * 60);
						showdata2.setText(time + ":" + sec + ":" + min);
						bar2.setMax(alltimes2);
						bar2.setProgress(lasttime2);
						TimeFlag2 = true;
					}
				});
				break;
			}
			break;
			
		// Slot and bonus settings. Num_site opens extra slots 5 and 6 (0, 1, or 2 and more), and
		// vip_fl opens slots 7 and 8 in the same way. The message also carries the long hour
		// option, the discount percentage and the VIP threshold.
		case 17:
			
			byte Num_site = dis.readByte("增加的修炼");
			// AllCount ends at 6 + 2 = 8, unless both extra counts are 0, in which case it is
			// reset to 4 below.
			AllCount = 6;
			if (Num_site == 0) {
				specia1 = false;
				specia2 = false;
			} else if (Num_site ==1) {
				specia1 = true;	
				specia2 = false;
			}
			else{
				specia1 = true;	
				specia2 = true;
			}
			// count_all is 4 plus both extra counts, so Num_site 1 and vip_fl 2 give 7. Placement
			// stops at the smaller of AllCount and count_all, and here that is 7.
			count_all = Num_site+4;
			Num_time = dis.readByte("获取的时间");
			faction_gift = dis.readByte("获取帮派福利");
			vip_fl = dis.readByte("vip开启的空位");
			AllCount = AllCount + 2;
			if(vip_fl==0){
				specia3 = false;
				specia4 = false;
			}else if(vip_fl == 1){
				specia3 = true;
				specia4 = false;
			}else{
				specia3 = true;
				specia4 = true;
			}
			count_all = count_all + vip_fl;
			vip_sub = dis.readByte("vip提升多少");
			
			if (Num_site == 0 && vip_fl == 0) {
				AllCount = 4;
			}

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Builds the solo VIP tip. The search starts at the player's tier, or at 1
					// when the level is 0 or above the table size, and takes the first tier with a
					// non-zero xllq_percentage. If that tier is the player's own, the search moves
					// to the first higher tier whose percentage exceeds vip_sub.
					if (mActivity.gData.gActors.get(mActivity.gData.masterUID).m_VipLevel >=0) {
						s_vip_tip.setVisibility(View.VISIBLE);
						byte next_vip = 0;
						byte need_level = 0;
						byte cur_level = mActivity.gData.gActors.get(mActivity.gData.masterUID).m_VipLevel;
						if (cur_level > 0 && cur_level <= mActivity.gData.hConfigVipData.size()) {
							next_vip = cur_level;
						} else {
							cur_level = 1;
							next_vip = 1;
						}
						for (int i = next_vip; i <= mActivity.gData.hConfigVipData.size(); i++) { 
							if (mActivity.gData.hConfigVipData.get((byte) i).xllq_percentage !=0) {
								need_level = (byte) i;
								break;
							}

						}
						if(cur_level==need_level){
							for (int i = cur_level + 1; i <= mActivity.gData.hConfigVipData.size(); i++) {
								if (mActivity.gData.hConfigVipData.get((byte) i).xllq_percentage > vip_sub) {
									need_level = (byte) i;
									break;
								}

							}
						}
						String s_v = "VIP " + need_level;
						int now_add = mActivity.gData.hConfigVipData.get(need_level).xllq_percentage;
						String text;
						// Shows the larger of the chosen tier's percentage and vip_sub. For
						// example, a tier value of 15 against vip_sub 10 shows 15.
						if(now_add>vip_sub){
							text = String.format(getResources().getString(R.string.options_vip), s_v, now_add)+"% ]";
						}else{
							text = String.format(getResources().getString(R.string.options_vip), s_v, vip_sub)+"% ]";
						}
						
						SpannableStringBuilder style = new SpannableStringBuilder(text);
						// Colours a fixed character range red: characters 1 to 7, widened to 8
						// when the player's VIP level is 10 or more.
						if(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_VipLevel >=10){
							style.setSpan(new ForegroundColorSpan(Color.RED), 1, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}else{
							style.setSpan(new ForegroundColorSpan(Color.RED), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}

						s_vip_tip.setText(style);
					}else{
						// Reached only for a negative VIP level. It shows a fixed text whose first
						// three characters are coloured red.
						s_vip_tip.setVisibility(View.VISIBLE);
						String tips = "VIP增加修炼灵气";
						SpannableStringBuilder style = new SpannableStringBuilder(tips);
						style.setSpan(new ForegroundColorSpan(Color.RED), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						s_vip_tip.setText(style);
					}
				}
			});
			break;
		}
	}

	/**
	 * Adds both tabs in TAB order and registers the friend-list reply handler on the server
	 * connection. release unregisters it with the same (10, 2) pair.
	 */
	@Override
	public void initialize() {
		super.initialize();
		for (int i = 0; i < TAB.length; i++) {
			addTab(TAB[i]);
		}
		MainActivity.gServer.registerMsg((byte) 10, (byte) 2, new RespondMsg(){
			public void respondMsg(InputMessage dis) throws IOException {
				// A count of 0 or less leaves the current friend rows untouched. Otherwise a
				// complete new list is parsed and swapped in.
				short num = dis.readShort("数量");
				if(num > 0){
					data2.clear();
					List<FriendItme> data_come = new ArrayList<FriendItme>();
					// 好友列表展示
					for (int i = 0; i < num; i++) {
						FriendItme datarsp = new FriendItme();

						datarsp.m_uidSrcUser = dis.readLong("加你好友的玩家UID值");
						datarsp.m_szFriendName = dis.readString(18, "好友名字");
						datarsp.m_Level = dis.readByte("好友等级");
						datarsp.m_Sex = dis.readByte("好友性别");
						datarsp.m_RelationNum = dis.readInt("和好友的好友度");

						datarsp.m_enFriendType = dis.readByte("单方好友还是双方好友");
						datarsp.m_bOneCity = dis.readBoolean("是否同城");
						datarsp.m_Facade = dis.readShort("外观的ID");
						datarsp.m_TitleID = dis.readByte("称号ID 8位");
						datarsp.m_DuoBaoLevel = dis.readInt("夺宝等级");
						datarsp.m_CombatAbility = dis.readInt("战斗力");
						datarsp.m_SynWarLevel = dis.readInt("帮战等级");
						datarsp.m_bOnLine = dis.readBoolean("是否在线");

						datarsp.m_SynInfo = dis.readShort("帮派的ID");
						// Guild details are present only when the guild id is positive. Reading
						// them unconditionally would shift every later field.
						if (datarsp.m_SynInfo > 0) {
							datarsp.m_szSynName = dis.readString(18, "好友帮派名称");
							datarsp.m_SynMemberNum = dis.readShort("帮派人数");
							datarsp.m_SynLevel = dis.readByte("帮派等级");
							datarsp.m_szSynLeaderName = dis.readString(18, "帮主名字");
							datarsp.m_SynWarAbility = dis.readInt("帮派战斗");
						}

						data_come.add(datarsp);
					}
					// The list is fully built before data2 points to it, so the row-click handler
					// sees either the old list or the new one and the same list object is handed
					// to the adapter.
					data2 = data_come;
					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							if (data2.size() > 0) {
								try {
									adapter1 = new InviteAdapter(data_come);
									FriendUesr.setAdapter(adapter1);
								} catch (Exception e) {
								}
							}
						}
					});
				}
			}
		});
	}
	
	/**
	 * Stops the countdown thread, drops the friend-list handler and nulls the lists and adapters.
	 * Any handler that runs after this would find those fields null.
	 */
	@Override
	public void release() {
		super.release();
		timer.cancel();
		timer = null;
		Timeflag = false;
		MainActivity.gServer.unregisterMsg((byte) 10, (byte) 2);
		this.data=null;
		this.dataId=null;
		this.data_s= null;
		this.data2 = null;
		this.adapter = null;
		this.adapter2 = null;
		this.adapter1 = null;
		System.gc();
	}

	@Override
	public void show() {
		// Hides the main screen UI while this view is up; dismiss restores it.
		super.show();
		mActivity.gSceneMan.dismissScreenMainUI();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();
	}
	/**
	 * Returning true consumes every touch that reaches this view, so touches do not fall through
	 * to views behind it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        return true;
	}	
	/**
	 * Locks the view and asks the server to open the selected mode, 2 for paired and 1 for solo.
	 * The matching state reply (event 5 or event 1) unlocks it. The paired branch also rebuilds
	 * its VIP tip with the vip_sub from the last event 17.
	 */
	@Override
	public void onTabChanged(String tabId) {
		
		if (tabId.equals(TAB[1])) {
			mActivity.gSceneMan.viewLock();
			if (mActivity.gData.gActors.get(mActivity.gData.masterUID).m_VipLevel >= 0) {
				
				d_vip_tip.setVisibility(View.VISIBLE);
				byte next_vip = 0;
				byte need_level = 0;
				byte cur_level = mActivity.gData.gActors.get(mActivity.gData.masterUID).m_VipLevel;
				if (cur_level > 0 && cur_level <= mActivity.gData.hConfigVipData.size()) {
					next_vip = cur_level;
				} else {
					cur_level = 1;
					next_vip = 1;
				}
				// Same tier search and colouring rule as the solo tip in event 17, written into
				// the paired tab's tip label instead.
				for (int i = next_vip; i <= mActivity.gData.hConfigVipData.size(); i++) { 
					if (mActivity.gData.hConfigVipData.get((byte) i).xllq_percentage !=0) {
						need_level = (byte) i;
						break;
					}

				}
				if(cur_level==need_level){
					for (int i = cur_level + 1; i <= mActivity.gData.hConfigVipData.size(); i++) {
						if (mActivity.gData.hConfigVipData.get((byte) i).xllq_percentage > vip_sub) {
							need_level = (byte) i;
							break;
						}

					}
				}
				String s_v = "VIP " + need_level;
				int now_add = mActivity.gData.hConfigVipData.get(need_level).xllq_percentage;
				String text;
				if(now_add>vip_sub){
					text = String.format(getResources().getString(R.string.options_vip), s_v, now_add)+"% ]";
				}else{
					text = String.format(getResources().getString(R.string.options_vip), s_v, vip_sub)+"% ]";
				}
				
				SpannableStringBuilder style = new SpannableStringBuilder(text);
				if(mActivity.gData.gActors.get(mActivity.gData.masterUID).m_VipLevel >=10){
					style.setSpan(new ForegroundColorSpan(Color.RED), 1, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}else{
					style.setSpan(new ForegroundColorSpan(Color.RED), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				d_vip_tip.setText(style);
			}else{
				d_vip_tip.setVisibility(View.VISIBLE);
				String tips = "VIP增加修炼灵气";
				SpannableStringBuilder style = new SpannableStringBuilder(tips);
				style.setSpan(new ForegroundColorSpan(Color.RED), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				d_vip_tip.setText(style);
			}
			MainActivity.gServer.OpenXiuLian((byte) 2);
			// The sword-value panel is hidden on the paired tab and shown on the solo tab. Both
			// tabs inflate the same panel id.
			d_xiulian_xjlq.setVisibility(View.GONE);
			mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ShowFirst();
						}
					});
		} else if (tabId.equals(TAB[0])) {
			
			mActivity.gSceneMan.viewLock();
			MainActivity.gServer.OpenXiuLian((byte) 1);
			s_xiulian_xjlq.setVisibility(View.VISIBLE);
			mActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					ShowFirst2();
				}
			});
		}
	}
	/**
	 * Shows a dialog built from the faction_manager layout with the message in one text view. Its
	 * button only closes the dialog.
	 */
	public void show(final String msg) {
		mActivity.showDialog(R.layout.faction_manager, new OnPrepareDialog() {
			@Override
			public void onPrepareDialog(int id, final DialogGView dialog) {
					TextView vie = (TextView) dialog.findViewById(R.id.faction_master_normal);
					vie.setText(msg);
				Button sure = (Button)dialog.findViewById(R.id.temp_line_3);
				sure.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
			}
		});
	}
	
	/**
	 * Appends eight zero entries. SetReList below only resets them, so it relies on these entries
	 * existing.
	 */
	public void AddReList() {
		for (int i = 0; i < 8; i++) {
			ReList.add((long) 0);
		}
	}

	public void SetReList() {
		for (int i = 0; i < 8; i++) {
			ReList.set(i, (long) 0);
		}
	}
	
	/**
	 * Returns all eight solo slots to empty (slots 1 to 4 and any open extra slot) or closed
	 * (extra slots whose specia flag is false), and hides all three solo panels. It does not touch
	 * ReList or the bolea flags; callers reset those themselves.
	 */
	public void ShowFirst() {
		relat1_1.setVisibility(View.GONE);
		relat2_1.setVisibility(View.VISIBLE);
		relat3_1.setVisibility(View.GONE);
		relat1_2.setVisibility(View.GONE);
		relat2_2.setVisibility(View.VISIBLE);
		relat3_2.setVisibility(View.GONE);
		relat1_3.setVisibility(View.GONE);
		relat2_3.setVisibility(View.VISIBLE);
		relat3_3.setVisibility(View.GONE);
		relat1_4.setVisibility(View.GONE);
		relat2_4.setVisibility(View.VISIBLE);
		relat3_4.setVisibility(View.GONE);
		if (specia1 == true) {
			relat1_5.setVisibility(View.GONE);
			relat2_5.setVisibility(View.VISIBLE);
			relat3_5.setVisibility(View.GONE);
		} else {
			relat1_5.setVisibility(View.GONE);
			relat2_5.setVisibility(View.GONE);
			relat3_5.setVisibility(View.VISIBLE);
		}

		if (specia2 == true) {
			relat1_6.setVisibility(View.GONE);
			relat2_6.setVisibility(View.VISIBLE);
			relat3_6.setVisibility(View.GONE);
		} else {
			relat1_6.setVisibility(View.GONE);
			relat2_6.setVisibility(View.GONE);
			relat3_6.setVisibility(View.VISIBLE);
		}

		if (specia3 == true) {
			relat1_7.setVisibility(View.GONE);
			relat2_7.setVisibility(View.VISIBLE);
			relat3_7.setVisibility(View.GONE);
		} else {
			relat1_7.setVisibility(View.GONE);
			relat2_7.setVisibility(View.GONE);
			relat3_7.setVisibility(View.VISIBLE);
		}

		if (specia4 == true) {
			relat1_8.setVisibility(View.GONE);
			relat2_8.setVisibility(View.VISIBLE);
			relat3_8.setVisibility(View.GONE);
		} else {
			relat1_8.setVisibility(View.GONE);
			relat2_8.setVisibility(View.GONE);
			relat3_8.setVisibility(View.VISIBLE);
		}
		
		Stv.setVisibility(View.INVISIBLE);
		Ssgview.setVisibility(View.INVISIBLE);
		getoff.setVisibility(View.INVISIBLE);

	}
	/**
	 * Resets both paired slots to their empty layer and forgets the chosen own character. Before
	 * the paired tab exists, it does nothing.
	 */
	public void ShowFirst2(){
		if(TwoPeo==true){
			relat1_9.setVisibility(View.GONE);
			relat2_9.setVisibility(View.VISIBLE);
			relat3_9.setVisibility(View.GONE);
			relat1_10.setVisibility(View.GONE);
			relat2_10.setVisibility(View.VISIBLE);
			relat3_10.setVisibility(View.GONE);
			flags = false;
		}
	}

	/********************** Adapter **********************************/
	class InviteAdapter extends BaseAdapter {
		/**
		 * Position of the highlighted friend row, or -1 for none. The row-click handler sets it
		 * and the paired reset handlers clear it.
		 */
		private int cursor = -1;
		private List<FriendItme> date;
		public InviteAdapter(List<FriendItme> date) {
			this.date = date;
		}

		@Override
		public int getCount() {
			return date.size();
		}

		@Override
		public Object getItem(int position) {
			return date.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			// Reuses the recycled row when there is one, so the background must be set or cleared
			// on every call to avoid a stale highlight.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(mActivity);
				v = inflater.inflate(R.layout.item_xl_head,
						null);
			} else {
				v = convertView;
			}
			TextView inviteName = (TextView) v
					.findViewById(R.id.create_role_name);
			inviteName.setText(date.get(position).m_szFriendName + "");

			TextView inviteHyd = (TextView) v
					.findViewById(R.id.layout_view);
			inviteHyd.setText(date.get(position).m_RelationNum + mActivity.getResources().getString(R.string.learn));

			TextView inviteGrade = (TextView) v
					.findViewById(R.id.image_flipping);
			inviteGrade.setText("LV:" + date.get(position).m_Level + mActivity.getResources().getString(R.string.gang_current_rank_d));

			LinearLayout lay_line = (LinearLayout)v.findViewById(R.id.sex_girl);
			
			// Only the cursor row gets the highlight drawable and zero padding. Every other row
			// has its background removed.
			if (cursor == position) {
				lay_line.setBackgroundDrawable(mActivity.getResources()
						.getDrawable(R.drawable.hujian));
				lay_line.setPadding(0, 0, 0, 0);
			} else {
				lay_line.setBackgroundDrawable(null);
			}
			return v;
		}
	}

	/**
	 * Row count and items come from the given list, but every row is the inflated login layout
	 * with nothing bound to it.
	 */
	class MagicAdapter extends BaseAdapter {
		private List<SMagicInfo> data;
		public MagicAdapter(List<SMagicInfo> data) {
			this.data = data;
		}
		@Override
		public int getCount() {
			return data.size();
		}
		@Override
		public Object getItem(int position) {
			return data.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(mActivity);
				v = inflater.inflate(R.layout.login,
						null);
			} else {
				v = convertView;
			}
			return v;
		}
	}

	/**
	 * Binds one request per row. The text at xl_finish_name depends on whether m_MagicID is 0, the
	 * text at xl_finish_wapon on m_Mode, and the text at item_study on m_Online.
	 */
	class RequestAdapter extends BaseAdapter {
		private List<Param.XiuLianAskData> data;
		public RequestAdapter(List<Param.XiuLianAskData> data) {
			this.data = data;
		}
		@Override
		public int getCount() {
			return data.size();
		}
		@Override
		public Object getItem(int position) {
			return data.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(mActivity);
				v = inflater.inflate(R.layout.item_xiulian_w6, null);
			} else {
				v = convertView;
			}

			TextView name = (TextView) v.findViewById(R.id.xl_finishi_attr);
			name.setText(data.get(position).m_m_SourceName + "");
			TextView DAtitle = (TextView) v.findViewById(R.id.xl_finish_name);
			if (data.get(position).m_MagicID == 0) {
				DAtitle.setText(mActivity.getResources().getString(R.string.on_line));
			} else {
				DAtitle.setText(mActivity.getResources().getString(R.string.can_updata));
			}

			TextView enemy = (TextView) v.findViewById(R.id.xl_finish_wapon);
			// Mode 2 clears the text. Any other value outside 0 to 2 leaves whatever a recycled
			// row showed before.
			switch (data.get(position).m_Mode) {
			case 0:
				enemy.setText(mActivity.getResources().getString(R.string.updata_now));
				break;
			case 1:
				enemy.setText(mActivity.getResources().getString(R.string.latest_version_no_update));
				break;
			case 2:
				enemy.setText("");
				break;
			}
			TextView LvenyTit = (TextView) v.findViewById(R.id.xl_finish_lq);
			LvenyTit.setText(data.get(position).m_MagicID + "");

			TextView studyEd = (TextView) v.findViewById(R.id.item_study);
			if (data.get(position).m_Online) {
				studyEd.setText(mActivity.getResources().getString(R.string.qianghua_xing));
			} else {
				studyEd.setText(mActivity.getResources().getString(R.string.xing));
			}
			return v;
		}
	}

	/**
	 * Paired-tab left list. A tap moves the character into the own-character slot and shows the
	 * hour panel. Only one character can sit there; picking another puts the previous one back at
	 * the end of the list.
	 */
	class roleAdapter2 extends BaseAdapter {
		private List<String> data1;
		public roleAdapter2(List<String> data1) {
			this.data1 = data1;
		}
		@Override
		public int getCount() {
			return data1.size();
		}

		@Override
		public Object getItem(int position) {
			return data1.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = null;
			if(convertView==null){
				LayoutInflater inflater = LayoutInflater.from(mActivity);
				v = inflater.inflate(com.garrolin.game.activity.uc.R.layout.xiulian_head, null);
			}else{
				v = convertView;
			}
			TextView name = (TextView) v
					.findViewById(R.id.sel_fb_info);
			name.setText(data1.get(position));
			// Colour and head are looked up through dataId at the same position, which depends on
			// data and dataId being kept in step.
			name.setTextColor(CAPACITY.getColor(mActivity.gData.gActors.get(dataId.get(position)).m_NenLi));
			ImageView zhan = (ImageView)v.findViewById(R.id.grid2);
			ImageButton backGr = (ImageButton) v.findViewById(R.id.sel_fb);
			// Actors for which isRoleBattle is true get the btn_add background and a visible grid2
			// marker.
			if(MainActivity.getActivity().gData.isRoleBattle(dataId.get(position))){
				backGr.setBackgroundResource(R.drawable.btn_add);
				zhan.setVisibility(View.VISIBLE);

			}else{
				backGr.setBackgroundResource(R.drawable.newimg_61);
				zhan.setVisibility(View.INVISIBLE);

			}
			
			ImageView image = (ImageView) v
					.findViewById(com.garrolin.game.activity.uc.R.id.imgbtn_head_1);

			image.setImageBitmap(mActivity.gData
					.getHead(mActivity.gData.gActors.get(dataId.get(position)).m_ActorFacade));

			Button btn = (Button) v.findViewById(R.id.button1);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Ignored while a paired session is running, as event 5 states 2 and 3 clear
					// ClickBoolean2.
					if (!ClickBoolean2) {
						return;
					}
					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							tv.setVisibility(View.VISIBLE);
							relat1_9.setVisibility(View.VISIBLE);
							relat2_9.setVisibility(View.GONE);
							relat3_9.setVisibility(View.GONE);
							final String username = data.get(position);
							final long uesrid = dataId.get(position);
							state1_1.setText("");
							base1_1.setImageBitmap(mActivity.gData.getHead(dataId.get(position)));
							sname1_1.setText(data1.get(position));
							sname1_1.setTextColor(CAPACITY.getColor(mActivity.gData.gActors.get(dataId.get(position)).m_NenLi));

							// Removes the picked character by its position in the shared lists.
							// Both lists shrink together so later positions stay aligned.
							data.remove(position);
							dataId.remove(position);
							adapter2.notifyDataSetChanged();

							// 已选过角色时，把原来的角色放回列表
							if (flags) {
								// The character picked before goes back to the end of the list so
								// that only one character is held in the slot.
								data.add(UUS);
								dataId.add(LOG);
							}
							
							// Records the new pick. The invite button sends LOG and refuses while
							// flags is false.
							flags = true;
							UUS = username;
							LOG = uesrid;
							
							// Tapping the head undoes the pick: the character returns to the list,
							// the slot shows empty, the hour panel hides and the listener removes
							// itself.
							base1_1.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									relat1_9.setVisibility(View.GONE);
									relat2_9.setVisibility(View.VISIBLE);
									relat3_9.setVisibility(View.GONE);
									//点击之后还原
									data.add(username);
									dataId.add(uesrid);
									flags = false;
									adapter2.notifyDataSetChanged();
									base1_1.setOnClickListener(null);
									tv.setVisibility(View.INVISIBLE);
								}
							});
						}
					});
				}
			});
			return v;
		}

	}

	/**
	 * Solo-tab left list. A tap moves the character into the lowest free open slot, records its
	 * uid in ReList, and gives that slot a listener that moves it back.
	 */
	class roleAdapter extends BaseAdapter {
		private List<String> data1;
		public roleAdapter(List<String> data1) {
			this.data1 = data1;
		}

		@Override
		public int getCount() {
			return data1.size();
		}

		@Override
		public Object getItem(int position) {
			return data1.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = null;
			
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(mActivity);
				v = inflater.inflate(com.garrolin.game.activity.uc.R.layout.xiulian_head,null);
			} else {
				v = convertView;
			}

			TextView name = (TextView) v.findViewById(R.id.sel_fb_info);
			name.setText(data1.get(position));
			name.setTextColor(CAPACITY.getColor(mActivity.gData.gActors.get(dataId.get(position)).m_NenLi));

			Button btn = (Button) v.findViewById(R.id.button1);
			ImageView image = (ImageView) v
					.findViewById(com.garrolin.game.activity.uc.R.id.imgbtn_head_1);
			ImageView zhan = (ImageView)v.findViewById(R.id.grid2);
			
			ImageButton backGr = (ImageButton) v.findViewById(R.id.sel_fb);
			if(MainActivity.getActivity().gData.isRoleBattle(dataId.get(position))){
				backGr.setBackgroundResource(R.drawable.btn_add);
				zhan.setVisibility(View.VISIBLE);
			}else{
				backGr.setBackgroundResource(R.drawable.newimg_61);
				zhan.setVisibility(View.INVISIBLE);
			}

			image.setImageBitmap(mActivity.gData.getHead(mActivity.gData.gActors.get(dataId.get(position)).m_ActorFacade));

			btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Ignored while a solo session is running, because event 1 clears
					// ClickBoolean.
					if (!ClickBoolean) {
						return;
					}
					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							// Both caps must allow another character. Before event 17 count_all is
							// 0, so no character is accepted.
							if (currentCount < AllCount
									&& currentCount < count_all) {
								currentCount = currentCount + 1;
								Tdata.add(data.get(position));
								TdataId.add(dataId.get(position));

								data.remove(position);
								dataId.remove(position);
								adapter.notifyDataSetChanged();
								// A fresh adapter is set after the removal so the list reflects
								// the shortened data.
								adapter = new roleAdapter(data);
								leftlistview.setAdapter(adapter);

								// 放到第一个空着的位置
								for (int i = 0; i < Tdata.size(); i++) {
									// Slots are tried in the order 1 to 8. Slots 5 to 8 also need
									// their specia flag. Tdata holds a single entry here, so the
									// loop places one character and breaks.
									if (bolea1 == false) {
										bolea1 = true;
										relat1_1.setVisibility(View.VISIBLE);
										relat2_1.setVisibility(View.GONE);
										relat3_1.setVisibility(View.GONE);

										// The name and uid are captured as finals so this slot's
										// undo listener returns exactly this character, even after
										// the staging lists are cleared.
										final String na1 = Tdata.get(0);
										final long vs1 = TdataId.get(0);
										ReList.set(0, vs1);
										base1.setImageBitmap(mActivity.gData.getHead(TdataId.get(i)));

										base1.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														relat1_1.setVisibility(View.GONE);
														relat2_1.setVisibility(View.VISIBLE);
														relat3_1.setVisibility(View.GONE);
														data.add(na1);
														dataId.add(vs1);
														adapter.notifyDataSetChanged();
														// The undo reverses the placement: count down by
														// one, flag cleared, ReList entry zeroed, character
														// appended to the list, and the listener removed so
														// a second tap does nothing.
														currentCount = currentCount - 1;
														bolea1 = false;
														ReList.set(0, (long) 0);
														base1.setOnClickListener(null);

														// The hour and start panel stays visible while at
														// least one slot is occupied.
														if (bolea1 == false
																&& bolea2 == false
																&& bolea3 == false
																&& bolea4 == false
																&& bolea5 == false
																&& bolea6 == false
																&& bolea7 == false
																&& bolea8 == false) {
															Stv.setVisibility(View.INVISIBLE);
														} else {
															Stv.setVisibility(View.VISIBLE);
														}
													}
												});
										state1.setText("");
										priceName1.setText(" " + Tdata.get(i));
										priceName1.setTextColor(CAPACITY
												.getColor(mActivity.gData.gActors
														.get(TdataId.get(i)).m_NenLi));
										break;
									} else if (bolea2 == false) {
										bolea2 = true;
										relat1_2
												.setVisibility(View.VISIBLE);
										relat2_2.setVisibility(View.GONE);
										relat3_2.setVisibility(View.GONE);

										final String na2 = Tdata.get(0);
										final long vs2 = TdataId.get(0);
										ReList.set(1, vs2);
										base2.setImageBitmap(mActivity.gData
												.getHead(TdataId.get(i)));

										base2
												.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														relat1_2
																.setVisibility(View.GONE);
														relat2_2
																.setVisibility(View.VISIBLE);
														relat3_2
																.setVisibility(View.GONE);
														data.add(na2);
														dataId.add(vs2);
														ReList.set(1,
																(long) 0);
														adapter
																.notifyDataSetChanged();
														currentCount = currentCount - 1;
														bolea2 = false;
														base2.setOnClickListener(null);

														if (bolea1 == false
																&& bolea2 == false
																&& bolea3 == false
																&& bolea4 == false
																&& bolea5 == false
																&& bolea6 == false
																&& bolea7 == false
																&& bolea8 == false) {
															Stv
																	.setVisibility(View.INVISIBLE);
														} else {
															Stv
																	.setVisibility(View.VISIBLE);
														}
													}
												});
										state2.setText("");
										priceName2
												.setText(" " + Tdata.get(i));
										priceName2
												.setTextColor(CAPACITY
														.getColor(mActivity.gData.gActors
																.get(TdataId
																		.get(i)).m_NenLi));
										break;
									} else if (bolea3 == false) {
										bolea3 = true;
										relat1_3
												.setVisibility(View.VISIBLE);
										relat2_3.setVisibility(View.GONE);
										relat3_3.setVisibility(View.GONE);

										final String na3 = Tdata.get(0);
										final long vs3 = TdataId.get(0);
										ReList.set(2, vs3);
										base3.setImageBitmap(mActivity.gData
												.getHead(TdataId.get(i)));

										base3
												.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														relat1_3
																.setVisibility(View.GONE);
														relat2_3
																.setVisibility(View.VISIBLE);
														relat3_3
																.setVisibility(View.GONE);
														data.add(na3);
														dataId.add(vs3);
														ReList.set(2,
																(long) 0);
														adapter
																.notifyDataSetChanged();
														currentCount = currentCount - 1;
														bolea3 = false;
														base3.setOnClickListener(null);

														if (bolea1 == false
																&& bolea2 == false
																&& bolea3 == false
																&& bolea4 == false
																&& bolea5 == false
																&& bolea6 == false
																&& bolea7 == false
																&& bolea8 == false) {
															Stv
																	.setVisibility(View.INVISIBLE);
														} else {
															Stv
																	.setVisibility(View.VISIBLE);
														}
													}
												});
										state3.setText("");
										priceName3
												.setText(" " + Tdata.get(i));
										priceName3
												.setTextColor(CAPACITY
														.getColor(mActivity.gData.gActors
																.get(TdataId
																		.get(i)).m_NenLi));
										break;
									} else if (bolea4 == false) {
										bolea4 = true;
										relat1_4
												.setVisibility(View.VISIBLE);
										relat2_4.setVisibility(View.GONE);
										relat3_4.setVisibility(View.GONE);

										final String na4 = Tdata.get(0);
										final long vs4 = TdataId.get(0);
										ReList.set(3, vs4);
										base4.setImageBitmap(mActivity.gData.getHead(TdataId.get(i)));

										base4.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														relat1_4.setVisibility(View.GONE);
														relat2_4.setVisibility(View.VISIBLE);
														relat3_4.setVisibility(View.GONE);
														data.add(na4);
														dataId.add(vs4);
														ReList.set(3, (long) 0);
														adapter.notifyDataSetChanged();
														currentCount = currentCount - 1;
														bolea4 = false;
														base4.setOnClickListener(null);

														if (bolea1 == false
																&& bolea2 == false
																&& bolea3 == false
																&& bolea4 == false
																&& bolea5 == false
																&& bolea6 == false
																&& bolea7 == false
																&& bolea8 == false) {
															Stv.setVisibility(View.INVISIBLE);
														} else {
															Stv.setVisibility(View.VISIBLE);
														}
													}
												});
										state4.setText("");
										priceName4
												.setText(" " + Tdata.get(i));
										priceName4
												.setTextColor(CAPACITY
														.getColor(mActivity.gData.gActors
																.get(TdataId
																		.get(i)).m_NenLi));
										break;
									} else if (bolea5 == false && specia1 == true) {
										bolea5 = true;
										relat1_5.setVisibility(View.VISIBLE);
										relat2_5.setVisibility(View.GONE);
										relat3_5.setVisibility(View.GONE);

										final String na5 = Tdata.get(0);
										final long vs5 = TdataId.get(0);
										ReList.set(4, vs5);
										base5.setImageBitmap(mActivity.gData.getHead(TdataId.get(i)));

										base5.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														relat1_5.setVisibility(View.GONE);
														relat2_5.setVisibility(View.VISIBLE);
														relat3_5.setVisibility(View.GONE);
														data.add(na5);
														dataId.add(vs5);
														adapter.notifyDataSetChanged();
														currentCount = currentCount - 1;
														bolea5 = false;
														ReList.set(4, (long) 0);
														base5.setOnClickListener(null);

														if (bolea1 == false
																&& bolea2 == false
																&& bolea3 == false
																&& bolea4 == false
																&& bolea5 == false
																&& bolea6 == false
																&& bolea7 == false
																&& bolea8 == false) {
															Stv.setVisibility(View.INVISIBLE);
														} else {
															Stv.setVisibility(View.VISIBLE);
														}
													}
												});
										state5.setText("");
										priceName5
												.setText(" " + Tdata.get(i));
										priceName5
												.setTextColor(CAPACITY
														.getColor(mActivity.gData.gActors
																.get(TdataId
																		.get(i)).m_NenLi));
										break;
									} else if (bolea6 == false && specia2 == true) {
										bolea6 = true;
										relat1_6.setVisibility(View.VISIBLE);
										relat2_6.setVisibility(View.GONE);
										relat3_6.setVisibility(View.GONE);

										final String na6 = Tdata.get(0);
										final long vs6 = TdataId.get(0);
										ReList.set(5, vs6);
										base6.setImageBitmap(mActivity.gData.getHead(TdataId.get(i)));

										base6.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														relat1_6.setVisibility(View.GONE);
														relat2_6.setVisibility(View.VISIBLE);
														relat3_6.setVisibility(View.GONE);
														data.add(na6);
														dataId.add(vs6);
														adapter.notifyDataSetChanged();
														currentCount = currentCount - 1;
														bolea6 = false;
														ReList.set(5, (long) 0);
														base6.setOnClickListener(null);

														if (bolea1 == false
																&& bolea2 == false
																&& bolea3 == false
																&& bolea4 == false
																&& bolea5 == false
																&& bolea6 == false
																&& bolea7 == false
																&& bolea8 == false) {
															Stv.setVisibility(View.INVISIBLE);
														} else {
															Stv.setVisibility(View.VISIBLE);
														}
													}
												});
										state6.setText("");
										priceName6
												.setText(" " + Tdata.get(i));
										priceName6
												.setTextColor(CAPACITY
														.getColor(mActivity.gData.gActors
																.get(TdataId
																		.get(i)).m_NenLi));
										break;
									}
									else if (bolea7 == false && specia3 == true) {
										bolea7 = true;
										relat1_7.setVisibility(View.VISIBLE);
										relat2_7.setVisibility(View.GONE);
										relat3_7.setVisibility(View.GONE);

										final String na7 = Tdata.get(0);
										final long vs7 = TdataId.get(0);
										ReList.set(6, vs7);
										base7.setImageBitmap(mActivity.gData.getHead(TdataId.get(i)));

										base7.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														relat1_7.setVisibility(View.GONE);
														relat2_7.setVisibility(View.VISIBLE);
														relat3_7.setVisibility(View.GONE);
														data.add(na7);
														dataId.add(vs7);
														adapter.notifyDataSetChanged();
														currentCount = currentCount - 1;
														bolea7 = false;
														ReList.set(6, (long) 0);
														base7.setOnClickListener(null);

														if (bolea1 == false
																&& bolea2 == false
																&& bolea3 == false
																&& bolea4 == false
																&& bolea5 == false
																&& bolea6 == false
																&& bolea7 == false
																&& bolea8 == false) {
															Stv.setVisibility(View.INVISIBLE);
														} else {
															Stv.setVisibility(View.VISIBLE);
														}
													}
												});
										state7.setText("");
										priceName7
												.setText(" " + Tdata.get(i));
										priceName7
												.setTextColor(CAPACITY
														.getColor(mActivity.gData.gActors
																.get(TdataId
																		.get(i)).m_NenLi));
										break;
									}
									else if (bolea8 == false && specia4 == true) {
										bolea8 = true;
										relat1_8.setVisibility(View.VISIBLE);
										relat2_8.setVisibility(View.GONE);
										relat3_8.setVisibility(View.GONE);

										final String na8 = Tdata.get(0);
										final long vs8 = TdataId.get(0);
										ReList.set(7, vs8);
										base8.setImageBitmap(mActivity.gData.getHead(TdataId.get(i)));

										base8.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														relat1_8.setVisibility(View.GONE);
														relat2_8.setVisibility(View.VISIBLE);
														relat3_8.setVisibility(View.GONE);
														data.add(na8);
														dataId.add(vs8);
														adapter.notifyDataSetChanged();
														currentCount = currentCount - 1;
														bolea8 = false;
														ReList.set(7, (long) 0);
														base8.setOnClickListener(null);

														if (bolea1 == false
																&& bolea2 == false
																&& bolea3 == false
																&& bolea4 == false
																&& bolea5 == false
																&& bolea6 == false
																&& bolea7 == false
																&& bolea8 == false) {
															Stv.setVisibility(View.INVISIBLE);
														} else {
															Stv.setVisibility(View.VISIBLE);
														}
													}
												});
										state8.setText("");
										priceName8
												.setText(" " + Tdata.get(i));
										priceName8
												.setTextColor(CAPACITY
														.getColor(mActivity.gData.gActors
																.get(TdataId
																		.get(i)).m_NenLi));
										break;
									}
								}
								// Shows the hour and start panel as soon as any slot is occupied.
								if (bolea1 == false && bolea2 == false
										&& bolea3 == false && bolea4 == false
										&& bolea5 == false && bolea6 == false
										&& bolea7 == false && bolea8 == false) {
									Stv.setVisibility(View.INVISIBLE);
								} else {
									Stv.setVisibility(View.VISIBLE);
								}
								// The staging lists are emptied after each pick, so Tdata.get(0)
								// above always refers to the character just picked.
								Tdata.clear();
								TdataId.clear();
							}
						}
					});
				}
			});
			return v;
		}
	}
	
	/**
	 * Runs every second on the timer thread. Each active countdown is decremented by one on the UI
	 * thread, and at zero it stops itself and shows 0:0:0 with an empty bar.
	 */
	class Task extends TimerTask {
		@Override
		public void run() {
			if (Timeflag == true) {
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						// The decrement runs inside the UI runnable, so it is ordered with the
						// server handlers that also set these values there.
						m_RemianTime = m_RemianTime - 1;
						if (m_RemianTime <= 0) {
							Timeflag = false;
							showdate.setText("0:0:0");
							pro.setProgress(0);
						} else {
							int time = m_RemianTime / 3600;
							int sec = (m_RemianTime - (time * 3600)) / 60;
							int min = (m_RemianTime - (time * 3600))
									- (sec * 60);
							showdate.setText(time + ":" + sec + ":" + min);
							pro.setProgress(m_RemianTime);
						}
					}
				});
			}
			// The paired countdown is independent of the solo one, and both can tick in the same
			// second.
			if (TimeFlag2 == true) {
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						lasttime2 = lasttime2 - 1;
						if (lasttime2 <= 0) {
							TimeFlag2 = false;
							showdata2.setText("0:0:0");
							bar2.setProgress(0);
						} else {
							int time = lasttime2 / 3600;
							int sec = (lasttime2 - (time * 3600)) / 60;
							int min = (lasttime2 - (time * 3600)) - (sec * 60);
							showdata2.setText(time + ":" + sec + ":" + min);
							bar2.setProgress(lasttime2);
						}
					}
				});
			}
		}
	}
}

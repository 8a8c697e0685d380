/*
 * Builds a four-tab battle screen on top of ListTabView: sparring, dueling, a ranked challenge tab
 * with rank and reward dialogs, and a treasure-contest tab. createTabContent inflates each tab's
 * layout when asked, wires its listeners, locks the scene view and sends an opening request
 * through MainActivity.gServer. Replies come back through serverMsgNotify. It reads each event's
 * fields in a fixed order from the InputMessage and posts the list and label updates to the UI
 * thread with runOnUiThread. The Handler carries three messages: 110 locks the view before a
 * request, 111 unlocks it at the end of serverMsgNotify, and 444 refreshes the shared queue panel.
 * Fields tied to a dialog are assigned in onPrepareDialog and set to null when it closes, and the
 * replies for the rank list and the reward grid check them before use.
 */
package com.daldatec.game.ui.DouFaDuoBao;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DouFaData;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.GoodsCnfg;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.ui.Change_people;
import com.daldatec.game.ui.Df_Video_Again;
import com.daldatec.game.ui.DialogGView;
import com.daldatec.game.ui.GoodGift;
import com.daldatec.game.ui.ListTabView;
import com.daldatec.game.ui.MatchpeoData;
import com.daldatec.game.ui.PKBattle;
import com.daldatec.game.ui.Ph_listData;
import com.daldatec.game.ui.QcData;
import com.daldatec.game.ui.Transcript.Sort_Adapter;
import com.daldatec.game.widget.CountDownClock;
import com.daldatec.game.widget.CountUpClock;
import com.daldatec.game.widget.IconView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DouFaDuobao extends ListTabView implements OnClickListener,
OnScrollListener {

	/**
	 * Replaced in the constructor by a string resource. It is placed between a player's name and
	 * the VIP level number in the duel and sparring name spans.
	 */
	private String p_vip = "·VIP";
	/**
	 * Tab titles, loaded in the constructor, in the order the tabs are added by initialize.
	 * createTabContent compares tags with == against these exact String objects, so any tag passed
	 * in must be the same instance. onTabChanged compares them with equals.
	 */
	private final String[] tab = new String[4];
	private int current_location = 1;
	/**
	 * Backing list for the reward grid in the drop dialog. It is cleared each time that dialog is
	 * prepared, and release clears it and sets it to null.
	 */
	private List<GoodGift> gift_list_1 = new ArrayList<GoodGift>();
	private List<QcData> qc_list_data = new ArrayList<QcData>();
	private ListView qc_list;
	private Button start;
	private Button refresh;
	private EditText name;
	private qcAdapter qc_adapter;
	/**
	 * Holds the duel tab's rules text, assembled in createTabContent. The span code there colors
	 * its first six characters green and the rest white.
	 */
	private StringBuffer buffer = new StringBuffer();
	private LinearLayout lays_1, lays_2, lays_3;
	/**
	 * The duel opponents shown in the three portrait slots. The duel-list reply swaps in a new
	 * list on the UI thread, and showDfview reads at most its first three entries.
	 */
	private List<MatchpeoData> df_list_data = new ArrayList<MatchpeoData>();
	private Button but_refresh;
	/**
	 * Daily honor cap from the duel-list reply. showDfview uses it as the divisor for the progress
	 * percentage.
	 */
	private int max1;
	/**
	 * Daily honor cap from the challenge-list reply. It is the divisor for that tab's progress
	 * percentage.
	 */
	private int max2;
	private TextView rank_pm;
	private List<Change_people> change_list = new ArrayList<Change_people>();
	private change_Adapter c_adapter;
	private ListView list_change;
	private Button check_Rank;
	private Button check_Dorp;
	private ListView list_qj;
	/**
	 * Page size sent with every ranking request, both on first load and when paging by scroll.
	 */
	private int getCount = 20;
	/**
	 * Level-group ids 0 to 5 sent to enDouFaCmd_ViewLvGroup. Their order matches the six rows of
	 * the rank dialog's level list, and rank_page picks one of them when paging.
	 */
	private byte enRank_Type_WJ = 0;
	private byte enRank_Type_Syn = 1;
	private byte enRank_Type_Challenge = 2;
	private byte enRank_Type_thirth = 3;
	private byte enRank_Type_forth = 4;
	private byte enRank_Type_fiv = 5;

	private Button btn1_level;
	private Button btn2_level;
	private Button btn3_level;
	/**
	 * Difficulty chosen in the drop dialog, 1 to 3. It is sent as the second argument of
	 * ChallengeForward and reset to 1 each time the dialog opens.
	 */
	private int select = 1;
	private GridView gridView;
	private TextView info_df;
	/**
	 * Row chosen in the drop dialog's level list. Row 0 shows the rule text in place of the grid;
	 * a row n of 1 or more requests drops for level group n - 1.
	 */
	private int locarank = 0;
	private good_giftAdapter gift_adapter;
	private ListView list_sort;
	private Sort_Adapter sortAdapter;
	private LinearLayout normal;
	private LinearLayout equip;
	private LinearLayout magic;
	private LinearLayout sward;
	private LinearLayout mag_bs;
	private RelativeLayout relats_lay;
	/**
	 * Latest ranking page parsed off the reader thread. The reply then hands it to the adapter as
	 * the adapter's whole data set.
	 */
	private List<Ph_listData> ph_list_1;
	private List<Ph_listData> ph_list = new ArrayList<Ph_listData>();
	/**
	 * Adapter for the rank dialog's list. It is created once with ph_list and reused each time the
	 * dialog opens, so its rows are cleared before every new request.
	 */
	private ph_userAdapter user_ph = new ph_userAdapter(mActivity, ph_list);
	/**
	 * Row chosen in the rank dialog's level list, 0 to 5. onScrollStateChanged uses it to pick the
	 * group type when paging.
	 */
	private int rank_page = 0;
	private TextView honour_data;
	private TextView honour_eg;
	private Video_Adapter video_adapter;
	private ListView video_again;
	private List<Df_Video_Again> video_list = new ArrayList<Df_Video_Again>();
	private ProgressBar pro;
	/**
	 * Opponent ids behind the three duel portraits. showDfview sets them, and a click on a
	 * portrait sends the matching one. Before the first duel reply they hold 0.
	 */
	private long user1_uid;
	private long user2_uid;
	private long user3_uid;
	private ImageView flg_1, fla_2, fla_3;
	private ImageView peo_1, peo_2, peo_3;
	private TextView name_1, name_2, name_3;
	private TextView test_info;
	private TextView homadd, sinadd;
	private ViewGroup view;
	private TextView chang_count;
	private Button join_in;
	private TextView honner_jd;
	private TextView pro_honner;
	private ProgressBar peogre;
	private TimerTask to_join;
	private TimerTask cancel_join;
	private Timer duobao_timer;
	/**
	 * Daily maximum challenge count. Both the challenge-list reply and the buy-count reply set it,
	 * and it is shown as the denominator of the remaining count.
	 */
	private short max_num;
	private TextView goumaicishu;
	private Button jz_refresh;
	private ListView list_sort_db;
	private Sort_Adapter_db sortAdapter_db;
	private LinearLayout normal_db;
	private LinearLayout equip_db;
	private LinearLayout magic_db;
	private LinearLayout sward_db;
	private LinearLayout mag_bs_db;
	private RelativeLayout relats_lay_db;
	private List<GoodGift> gift_list_1_db = new ArrayList<GoodGift>();
	private good_giftAdapter_db gift_adapter_db;
	private TextView text_tip, vip_d;
	/**
	 * Index of the active tab, 0 to 3. Both createTabContent and onTabChanged set it.
	 */
	private byte current_tab;
	private CountUpClock time_count;
	private ProgressBar duobao_pro;
	private TextView db_levels;
	private TextView db_dljl;
	private TextView pro_test;
	/**
	 * Run-away penalty countdown on the treasure tab. It is assigned only when that tab's content
	 * is built, which is why dismiss checks it for null.
	 */
	private CountDownClock fled_punishment;
	private LinearLayout vip_tip_d;
	private LinearLayout db_comein;
	private DouFaData doufadata;
	private LinearLayout doufamans;
	private TextView huodeShengwang;
	private TextView myShengwang;
	private TextView pinjunShengwang;
	private ProgressBar pb;

	private LinearLayout bat_left;

	/**
	 * Sets up the left title icon and the bat_left button panel, loads the four tab titles, and
	 * creates the Handler that lock, unlock and queue refreshes go through.
	 */
	public DouFaDuobao(MainActivity activity) {
		super(activity);
		p_vip = mActivity.getResources().getString(R.string.options_bjyy);
		ImageView iv = new ImageView(mActivity);
		Bitmap bmpIcon = MainActivity.getActivity().gData
				.loadBitmap("ui/lefttitle/icon_doufazhan.png");
		iv.setImageBitmap(bmpIcon);
		ly.addView(iv);
		bat_left = (LinearLayout) mActivity.inflate(R.layout.bat_left);
		ly.addView(bat_left);
		this.tab[0] = mActivity.getResources().getString(R.string.doufa_qiecuo);
		this.tab[1] = mActivity.getResources().getString(R.string.doufa_doufa);
		this.tab[2] = mActivity.getResources().getString(R.string.you_no_chenghao);
		this.tab[3] = mActivity.getResources().getString(R.string.doufa_duobao);
		// Created with the no-argument constructor, so the Handler is bound to the Looper of the
		// thread running this constructor. serverMsgNotify can therefore send lock and unlock
		// messages without calling runOnUiThread for them.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				// Refreshes the shared queue panel with the treasure tab's db_comein, time_count
				// and join_in. These fields are assigned only once tab 3 has been built.
				case 444:
					MainActivity.getActivity();
					MainActivity.paiduiing.setShow(db_comein,
							time_count, join_in);
					break;
				case 110:
					DouFaDuobao.this.mActivity.gSceneMan.viewLock();
					break;
				case 111:
					DouFaDuobao.this.mActivity.gSceneMan.viewUnLock();
					break;
				default:
					break;
				}
			}
		};

	}
	/**
	 * Creates a tab's content the first time TabHost needs it. Each branch inflates a layout into
	 * the tabcontent container, then takes that container's last child as the new root, because
	 * inflate appends the new layout after any earlier tabs. Then it wires the listeners, sends
	 * handler message 110 to lock the view, and sends the opening request. The reply handled in
	 * serverMsgNotify fills in the data. Tabs 2 and 3 return their own root; tabs 0 and 1 return
	 * the view field.
	 */
	@Override
	public View createTabContent(String tag) {
		// 切磋界面
		ViewGroup duobao;
		if (tag == tab[0]) {
			current_tab = 0;
			view = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
			mActivity.inflate(R.layout.compare, view);
			// The layout just inflated is the last child; earlier tabs' layouts come before it in
			// the same container.
			view = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
			refresh = (Button) view.findViewById(R.id.listview_qc);
			qc_list = (ListView) view.findViewById(R.id.userlevel);
			start = (Button) view.findViewById(R.id.start);
			name = (EditText) view.findViewById(R.id.edit_text);
			start.setOnClickListener(this);
			qc_adapter = new qcAdapter(qc_list_data, mActivity);
			qc_list.setAdapter(qc_adapter);
			// A manual refresh locks the view right away. The refresh reply unlocks it and then
			// reads the new sparring list.
			refresh.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					DouFaDuobao.this.mActivity.gSceneMan.viewLock();
					MainActivity.gServer.enDouFaCmd_Flush_QieCuo();
				}
			});

			// Lock first so no input is taken until the reply arrives; the 111 message at the end
			// of serverMsgNotify releases it.
			handler.sendEmptyMessage(110);
			MainActivity.gServer.enDouFaCmd_OpenQieCuo();

		} else if (tag == tab[1]) {
			// 斗法界面
			current_tab = 1;
			// Config value for honor gained per win, spliced into the third rules line shown at
			// the top of the duel tab.
			String one_win = mActivity.gData.hConfigIniGame
					.get("m_DouFaWinGetHonor");
			buffer.append(mActivity.getResources().getString(R.string.doufa_ranking_3));
			buffer.append("\n");
			buffer.append(mActivity.getResources().getString(R.string.doufa_ranking_4));
			buffer.append("\n");
			buffer.append(mActivity.getResources().getString(R.string.doufa_ranking_5));
			buffer.append(one_win);
			buffer.append(mActivity.getResources().getString(R.string.doufa_ranking_6));

			view = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
			mActivity.inflate(R.layout.doufa, view);
			view = (ViewGroup) view.getChildAt(view.getChildCount() - 1);
			test_info = (TextView) view.findViewById(R.id.people_1);
			lays_1 = (LinearLayout) view.findViewById(R.id.lays_2);
			lays_2 = (LinearLayout) view.findViewById(R.id.lays_3);
			lays_3 = (LinearLayout) view.findViewById(R.id.doufa_myReputation);
			vip_tip_d = (LinearLayout) view.findViewById(R.id.line_tempz);
			vip_d = (TextView) view.findViewById(R.id.max_num);
			homadd = (TextView) view.findViewById(R.id.xt_info);
			sinadd = (TextView) view.findViewById(R.id.relats);
			// Green covers offsets 0 to 6 and white covers the rest, so the buffer must hold at
			// least six characters, or setSpan throws.
			SpannableStringBuilder style = new SpannableStringBuilder(buffer);
			style.setSpan(new ForegroundColorSpan(Color.GREEN), 0, 6,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new ForegroundColorSpan(Color.WHITE), 6, buffer.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			test_info.setText(style);
			honour_data = (TextView) view.findViewById(R.id.pro_test);
			honour_data
			.setText(""
					+ mActivity.gData.gActors.get(mActivity.gData.masterUID).m_ActorHonor);
			// Placeholder values only: with today at 0, the integer division gives a progress of 0
			// and the label reads "0/max". The duel-list reply later recomputes both in showDfview
			// as a percentage of max1.
			int today = 0;
			int today_max = Integer.parseInt(mActivity.gData.hConfigIniGame
					.get("m_MaxGetHonorDouFaToday"));
			pro = (ProgressBar) view.findViewById(R.id.singadd);
			int cur = today / today_max;
			pro.setProgress(cur);
			honour_eg = (TextView) view.findViewById(R.id.list_boss);
			honour_eg.setText(today + "/" + today_max);
			flg_1 = (ImageView) view.findViewById(R.id.flag_2);
			peo_1 = (ImageView) view.findViewById(R.id.people_2);
			name_1 = (TextView) view.findViewById(R.id.people_name_2);
			// Each portrait starts a duel against the uid that showDfview stored for that slot.
			// The view is locked first and unlocked by the reply.
			peo_1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					handler.sendEmptyMessage(110);
					MainActivity.gServer
					.enDouFaCmd_DouFaCombat(user1_uid);
				}
			});
			// 中等的边框和人物
			fla_2 = (ImageView) view.findViewById(R.id.flag_3);
			peo_2 = (ImageView) view.findViewById(R.id.people_3);
			name_2 = (TextView) view.findViewById(R.id.people_name_3);
			peo_2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					handler.sendEmptyMessage(110);
					MainActivity.gServer
					.enDouFaCmd_DouFaCombat(user2_uid);
				}
			});
			// 第三个边框和人物
			fla_3 = (ImageView) view.findViewById(R.id.textwen);
			peo_3 = (ImageView) view.findViewById(R.id.doufa_getreputation);
			name_3 = (TextView) view.findViewById(R.id.doufa_getre);
			peo_3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					handler.sendEmptyMessage(110);
					MainActivity.gServer
					.enDouFaCmd_DouFaCombat(user3_uid);
				}
			});
			but_refresh = (Button) view.findViewById(R.id.listview_qc);
			but_refresh.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					DouFaDuobao.this.mActivity.gSceneMan.viewLock();
					MainActivity.gServer.enDouFaCmd_Flush_DouFa();
				}
			});
			handler.sendEmptyMessage(110);
			MainActivity.gServer.enDouFaCmd_OpenDouFa();
		} else if (tag == tab[2]) {
			current_tab = 2;
			duobao = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
			mActivity.inflate(R.layout.duobao, duobao);
			duobao = (ViewGroup) duobao.getChildAt(duobao.getChildCount() - 1);

			list_change = (ListView) duobao.findViewById(R.id.out);
			c_adapter = new change_Adapter(change_list, mActivity);
			list_change.setAdapter(c_adapter);
			video_again = (ListView) duobao.findViewById(R.id.buy_time);
			video_adapter = new Video_Adapter(video_list, mActivity);
			video_again.setAdapter(video_adapter);
			honner_jd = (TextView) duobao.findViewById(R.id.pro_test);
			honner_jd
			.setText(""
					+ mActivity.gData.gActors.get(mActivity.gData.masterUID).m_ActorHonor);
			peogre = (ProgressBar) duobao.findViewById(R.id.singadd);

			// Worked example: 150 honor today against a cap of 300 gives 150 * 100 / 300 = 50
			// percent. The multiply comes before the divide so integer division does not round
			// small ratios down to zero.
			int today = mActivity.gData.today_honner;
			int today_max = Integer.parseInt(mActivity.gData.hConfigIniGame
					.get("m_MaxGetHonorDouFaToday"));
			int cur = today * 100 / today_max;
			peogre.setProgress(cur);
			pro_honner = (TextView) duobao.findViewById(R.id.list_boss);
			pro_honner.setText(today + "/" + today_max);
			chang_count = (TextView) duobao.findViewById(R.id.edit_text);
			int Tchange_count = Integer.parseInt(mActivity.gData.hConfigIniGame
					.get("m_MaxJoinChallenge"));
			// Initial text only. The challenge-list reply overwrites it with the remaining
			// challenge count over max_num.
			chang_count.setText(mActivity.gData.section_seniority + "/"
					+ Tchange_count);
			jz_refresh = (Button) duobao.findViewById(R.id.listview_qc);
			jz_refresh.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Asks for the challenge list again without locking the view; the reply
					// redraws the list, honor and counts.
					MainActivity.gServer.enDouFaCmd_FlushMyChallenge();
				}
			});
			goumaicishu = (TextView) duobao.findViewById(R.id.list_read);
			// The link-style label opens the buy-challenges dialog through this class's onClick.
			goumaicishu.getPaint().setFlags(8);
			goumaicishu.getPaint().setAntiAlias(true);
			goumaicishu.setOnClickListener(this);
			// This button lives in bat_left, outside the tab content, and onTabChanged makes
			// bat_left visible only on tab 2.
			check_Rank = (Button) bat_left.findViewById(R.id.imageView1);
			check_Rank.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Rank dialog. It binds the shared user_ph adapter and the scroll pager, lists
					// six level groups, clears any old rows, then requests the first page of group
					// 0 starting from rank 1.
					mActivity.showDialog(R.layout.role_magic,
							new OnPrepareDialog() {
						@Override
						public void onPrepareDialog(int id,
								final DialogGView dialog) {
							rank_pm = (TextView) dialog
									.findViewById(R.id.role_3);
							list_qj = (ListView) dialog
									.findViewById(R.id.out);
							list_qj
									.setOnScrollListener(DouFaDuobao.this);
							list_qj.setAdapter(user_ph);
							list_sort = (ListView) dialog.findViewById(R.id.frameLayout4);
							List<String> array = new ArrayList<String>();
							array.add("Lv.30~34");
							array.add("Lv.35~39");
							array.add("Lv.40~44");
							array.add("Lv.45~49");
							array.add("Lv.50~54");
							array.add("Lv.55~60");
							// Choosing a level row resets the rows and requests that group from
							// rank 1; see clickItem_Rank.
							list_sort.setOnItemClickListener(new clickItem_Rank());
							sortAdapter = new Sort_Adapter(mActivity, array);
							list_sort.setAdapter(sortAdapter);
							// Clears rows left over from an earlier opening, because the adapter
							// outlives the dialog.
							if (user_ph.data != null) {
								user_ph.data.clear();
							}
							rank_pm.setText(mActivity.getResources()
									.getString(R.string.refresh_success));
							MainActivity.gServer
									.enDouFaCmd_ViewLvGroup(
											enRank_Type_WJ, 1,
											getCount);
							TextView top_rank = (TextView)dialog.findViewById(R.id.role_1);
							top_rank.setText(""+mActivity.gData.Total_seniority);

							TextView region_rank = (TextView)dialog.findViewById(R.id.role_0);
							region_rank.setText(""+mActivity.gData.section_seniority);
							Button close = (Button) dialog.findViewById(R.id.manual_refresh);
							// Setting list_qj to null on close makes a late ranking reply return
							// early without touching the dismissed dialog's views.
							close.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									rank_pm = null;
									list_qj = null;
									list_sort = null;
									sortAdapter = null;
									user_ph.data.clear();
									rank_pm = null;
									System.gc();
								}
							});
						}
					});
				}
			});
			// Drop dialog. It shows reward items per level group and difficulty, with a detail
			// panel for the chosen item.
			check_Dorp = (Button)  bat_left.findViewById(R.id.imageView2);
			check_Dorp.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.showDialog(R.layout.godhouse_employ,
							new OnPrepareDialog() {
						@Override
						public void onPrepareDialog(int id,
								final DialogGView dialog) {
							// Each opening starts at difficulty 1 with the first button
							// highlighted.
							select = 1;
							btn1_level = (Button) dialog
									.findViewById(R.id.tip2);
							btn2_level = (Button) dialog
									.findViewById(R.id.start);
							btn3_level = (Button) dialog
									.findViewById(R.id.content_panel);
							// Padding is set again after each background change because setting a
							// background resource applies the drawable's own padding.
							btn1_level
									.setBackgroundResource(R.drawable.btn_check_box);
							btn1_level.setPadding(10, 10, 10, 10);
							btn2_level.setBackgroundResource(R.drawable.btn_c);
							btn2_level.setPadding(10, 10, 10, 10);
							btn3_level.setBackgroundResource(R.drawable.btn_c);
							btn3_level.setPadding(10, 10, 10, 10);
							// Each difficulty button stores its value in select and highlights
							// only itself. Then it repeats the row logic: row 0 shows the rule
							// text, and any other row locks the view and requests drops for group
							// locarank - 1 at the new difficulty.
							btn1_level.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									select = 1;
									btn1_level
											.setBackgroundResource(R.drawable.btn_check_box);
									btn1_level.setPadding(10, 10, 10, 10);
									btn2_level
											.setBackgroundResource(R.drawable.btn_c);
									btn2_level.setPadding(10, 10, 10, 10);
									btn3_level
											.setBackgroundResource(R.drawable.btn_c);
									btn3_level.setPadding(10, 10, 10, 10);
									if (locarank == 0) {
										// 查看一下奖励的信息吧
										relats_lay.setVisibility(View.INVISIBLE);
										gridView.setVisibility(View.INVISIBLE);
										info_df.setVisibility(View.VISIBLE);
										SetRewInfo();

									} else {
										relats_lay.setVisibility(View.VISIBLE);
										gridView.setVisibility(View.VISIBLE);
										info_df.setVisibility(View.INVISIBLE);
										DouFaDuobao.this.mActivity.gSceneMan.viewLock();
										MainActivity.gServer
												.enDouFaCmd_ChallengeForward(
														(byte) (locarank - 1),
														(byte) select);
									}
								}
							});
							btn2_level.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									select = 2;
									btn1_level
											.setBackgroundResource(R.drawable.btn_c);
									btn1_level.setPadding(10, 10, 10, 10);
									btn2_level
											.setBackgroundResource(R.drawable.btn_check_box);
									btn2_level.setPadding(10, 10, 10, 10);
									btn3_level
											.setBackgroundResource(R.drawable.btn_c);
									btn3_level.setPadding(10, 10, 10, 10);
									if (locarank == 0) {
										// 查看一下奖励的信息吧
										relats_lay.setVisibility(View.INVISIBLE);
										gridView.setVisibility(View.INVISIBLE);
										info_df.setVisibility(View.VISIBLE);
										SetRewInfo();

									} else {
										relats_lay.setVisibility(View.VISIBLE);
										gridView.setVisibility(View.VISIBLE);
										info_df.setVisibility(View.INVISIBLE);
										DouFaDuobao.this.mActivity.gSceneMan.viewLock();
										MainActivity.gServer
												.enDouFaCmd_ChallengeForward(
														(byte) (locarank - 1),
														(byte) select);
									}
								}
							});

							btn3_level.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									select = 3;
									btn1_level
											.setBackgroundResource(R.drawable.btn_c);
									btn1_level.setPadding(10, 10, 10, 10);
									btn2_level
											.setBackgroundResource(R.drawable.btn_c);
									btn2_level.setPadding(10, 10, 10, 10);
									btn3_level
											.setBackgroundResource(R.drawable.btn_check_box);
									btn3_level.setPadding(10, 10, 10, 10);
									if (locarank == 0) {
										// 查看一下奖励的信息吧
										relats_lay.setVisibility(View.INVISIBLE);
										gridView.setVisibility(View.INVISIBLE);
										info_df.setVisibility(View.VISIBLE);
										SetRewInfo();

									} else {
										relats_lay.setVisibility(View.VISIBLE);
										gridView.setVisibility(View.VISIBLE);
										info_df.setVisibility(View.INVISIBLE);
										DouFaDuobao.this.mActivity.gSceneMan.viewLock();
										MainActivity.gServer
												.enDouFaCmd_ChallengeForward(
														(byte) (locarank - 1),
														(byte) select);
									}
								}
							});
							// One detail panel per item kind; clickItem_drop makes exactly one of
							// them visible for the chosen item.
							normal = (LinearLayout) dialog
									.findViewById(R.id.common_bd);
							equip = (LinearLayout) dialog
									.findViewById(R.id.equit_bd);
							magic = (LinearLayout) dialog
									.findViewById(R.id.baoshi);
							sward = (LinearLayout) dialog
									.findViewById(R.id.sword_bd);
							mag_bs = (LinearLayout) dialog
									.findViewById(R.id.stall_number);
							relats_lay = (RelativeLayout) dialog
									.findViewById(R.id.emeng_style);
							gridView = (GridView) dialog
									.findViewById(R.id.free_refresh);
							info_df = (TextView) dialog
									.findViewById(R.id.free_text);
							gridView.setOnItemClickListener(new clickItem_drop());

							// Empties the grid before the first request so items from an earlier
							// opening are not shown.
							if (gift_list_1.size() > 0) {
								gift_list_1.clear();
							}
							gift_adapter = new good_giftAdapter(mActivity,
									gift_list_1);
							gridView.setAdapter(gift_adapter);

							list_sort = (ListView) dialog
									.findViewById(R.id.frameLayout4);
							List<String> array = new ArrayList<String>();
							array.add(mActivity.getString(R.string.me_to));
							array.add("lv.30~34");
							array.add("lv.35~39");
							array.add("lv.40~44");
							array.add("lv.45~49");
							array.add("lv.50~54");
							array.add("lv.55~60");
							list_sort.setOnItemClickListener(new clickItem_Sort());
							sortAdapter = new Sort_Adapter(mActivity, array);
							list_sort.setAdapter(sortAdapter);
							(new clickItem_Sort()).onItemClick(null, null,
									0, 0);
							Button close = (Button) dialog
									.findViewById(R.id.manual_refresh);
							// Closing sets every dialog view and gift_adapter to null. The gift
							// reply checks gift_adapter for null and drops data that arrives after
							// close.
							close.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									btn1_level = null;
									btn2_level = null;
									btn3_level = null;
									normal = null;
									equip = null;
									magic = null;
									sward = null;
									mag_bs = null;
									relats_lay = null;
									gridView = null;
									info_df = null;
									gift_adapter = null;
									list_sort = null;
									sortAdapter = null;
									System.gc();
								}
							});
						}
					});
				}
			});
			// Opening the tab requests both the challenge list and the battle records; each reply
			// fills its own list.
			handler.sendEmptyMessage(110);
			MainActivity.gServer.enDouFaCmd_FlushMyChallenge();
			MainActivity.gServer.enDouFaCmd_FlushChallengeRecord();
			return duobao;
		} else if (tag == tab[3]) {
			// The queue panel is kept on MainActivity and created only the first time this tab is
			// built; later builds reuse it.
			MainActivity.getActivity();
			if (MainActivity.paiduiing == null) {
				MainActivity.getActivity().paiduiing = new PaiDuiIng(mActivity);
			}
			current_tab = 3;
			duobao = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
			mActivity.inflate(R.layout.tab_window, duobao);
			duobao = (ViewGroup) duobao.getChildAt(duobao.getChildCount() - 1);
			System.gc();
			fled_punishment = (CountDownClock) duobao
					.findViewById(R.id.fuli_arrow);
			duobao_pro = (ProgressBar) duobao.findViewById(R.id.radioGroup);
			db_levels = (TextView) duobao.findViewById(R.id.vip_tip2);
			// The master actor is cast to SActorPrivateData to reach the player's credit total.
			SActorPrivateData data = (SActorPrivateData) mActivity.gData.gActors
					.get(mActivity.gData.masterUID);
			TextView db_jfs = (TextView) duobao.findViewById(R.id.fuli_in);
			db_jfs.setText("" + data.m_ActorCredit);
			TextView db_info = (TextView) duobao.findViewById(R.id.temp_bu);
			db_dljl = (TextView) duobao.findViewById(R.id.jindushuoming);
			join_in = (Button) duobao.findViewById(R.id.vip_in_arrow);
			join_in.setOnClickListener(this);
			pro_test = (TextView) duobao.findViewById(R.id.list_boss);
			TextView opentime = (TextView) duobao
					.findViewById(R.id.linshi_in);
			opentime.setText(DuoBaoTime()); // 开启时间自行计算
			// Rule text 0 is split on '&' and each part gets a trailing newline; for example "a&b"
			// becomes "a\nb\n".
			String guizhe = mActivity.gData.Tip_Rule.get((byte) 0);
			String guizhes[] = guizhe.split("&");
			String temp = "";
			if (guizhes != null) {
				for (int i = 0; i < guizhes.length; i++) {
					temp += (guizhes[i] + "\n");

				}
			}
			db_info.setText(temp);

			TextView vip = (TextView) duobao.findViewById(R.id.line_tempz);
			// Finds the VIP level to advertise for treasure-contest entries. The current level is
			// clamped to 1 when it falls outside 1..size. The search then takes the first level
			// from there up whose dbsw_value is non-zero. need_level stays 0 if none is found.
			byte need_level = 0;
			byte curent_level = mActivity.gData.gActors
					.get(mActivity.gData.masterUID).m_VipLevel;

			if (curent_level >= 1
					&& curent_level <= mActivity.gData.hConfigVipData.size()) {
				if (curent_level == mActivity.gData.hConfigVipData.size()) {

				}
				;
			} else
				curent_level = 1;
			byte next_vip = curent_level;

			for (int i = next_vip; i <= mActivity.gData.hConfigVipData.size(); i++) {
				if (mActivity.gData.hConfigVipData.get((byte) i).dbsw_value != 0) {
					need_level = (byte) i;
					break;
				}
			}

			// If the player's own level already grants entries, the search moves on to the first
			// higher level with a larger value. Example: current level 2 with values 0,3,3,5,5 for
			// levels 1 to 5 picks 2 first, then 4, because level 4 is the first above 2 with more
			// than 3.
			if (curent_level == need_level) {
				for (int i = curent_level + 1; i <= mActivity.gData.hConfigVipData
						.size(); i++) {
					if (mActivity.gData.hConfigVipData.get((byte) i).dbsw_value > mActivity.gData.hConfigVipData
							.get(need_level).dbsw_value) {
						need_level = (byte) i;
						break;
					}
				}
			}

			String q_mVipInfo = "【VIP" + need_level
					+ mActivity.getString(R.string.todaycomebat)
					+ mActivity.gData.hConfigVipData.get(need_level).dbsw_value
					+ "】";
			// Offset 1 skips the opening bracket. Offsets 1 to 5 color "VIP" and one more
			// character. When need_level is at or above the table size, the red reaches offset 6.
			SpannableStringBuilder style = new SpannableStringBuilder(q_mVipInfo);
			if (need_level >= mActivity.gData.hConfigVipData.size()) {
				style.setSpan(new ForegroundColorSpan(Color.RED), 1, 6,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			} else {
				style.setSpan(new ForegroundColorSpan(Color.RED), 1, 5,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			vip.setText(style);
			db_dljl.getPaint().setFlags(8);
			db_dljl.getPaint().setAntiAlias(true);
			// Opens the treasure reward dialog. It shows rule text 6 with its '&' parts joined by
			// newlines, with no trailing newline, above a one-row list.
			db_dljl.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.showDialog(R.layout.godhouse_left_button,
							new OnPrepareDialog() {
						@Override
						public void onPrepareDialog(int id,
								final DialogGView dialog) {
							normal_db = (LinearLayout) dialog
									.findViewById(R.id.common_bd);
							equip_db = (LinearLayout) dialog
									.findViewById(R.id.equit_bd);
							magic_db = (LinearLayout) dialog
									.findViewById(R.id.baoshi);
							sward_db = (LinearLayout) dialog
									.findViewById(R.id.sword_bd);
							mag_bs_db = (LinearLayout) dialog
									.findViewById(R.id.stall_number);
							relats_lay_db = (RelativeLayout) dialog
									.findViewById(R.id.emeng_style);
							text_tip = (TextView) dialog
									.findViewById(R.id.ma_text);

							if (gift_list_1_db.size() > 0) {
								gift_list_1_db.clear();
							}
							list_sort_db = (ListView) dialog
									.findViewById(R.id.frameLayout4);
							List<String> array = new ArrayList<String>();
							array.add(mActivity.getString(R.string.me_to));
							String rule = mActivity.gData.Tip_Rule
									.get((byte) 6);
							if (rule != null) {
								String rules[] = rule.split("&");
								String bs = "";
								for (int i = 0; i < rules.length; i++) {
									bs = bs + rules[i];
									if (i != rules.length - 1) {
										bs = bs + "\n";
									}
								}
								text_tip.setText(bs);
							}
							// Clicking a row here only moves the highlight; no request is sent.
							list_sort_db
							.setOnItemClickListener(new clickItem_Sort_db());

							sortAdapter_db = new Sort_Adapter_db(mActivity,
									array);
							list_sort_db.setAdapter(sortAdapter_db);
							Button close = (Button) dialog
									.findViewById(R.id.manual_refresh);
							close.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();

								}
							});
						}
					});
				}
			});
			db_comein = (LinearLayout) duobao.findViewById(R.id.drow_thing);
			time_count = (CountUpClock) duobao.findViewById(R.id.shunxu);

			// Locks the view, then requests the treasure state; the reply is applied by
			// resetDuobao after a short delay.
			handler.sendEmptyMessage(110);

			MainActivity.gServer.enDouFaCmd_OpenDuoBao();

			return duobao;
		}

		return view;

	}

/**
 * Turns the config entry m_DuoBaoTime, a comma-separated start hour, start minute and duration in
 * seconds, into the opening-time label. A duration of a full day or more shows a fixed string.
 * Otherwise the label reads "HH:MM~~HH:MM". When the end passes midnight, a resource string is
 * placed before the end time.
 */
private String DuoBaoTime() {
	String m_DuoBaoTime = mActivity.gData.hConfigIniGame
			.get("m_DuoBaoTime");
	String[] times = m_DuoBaoTime.split(",");
	int[] duobaotimes = new int[times.length];
	for (int i = 0; i < times.length; i++)
		duobaotimes[i] = Integer.parseInt(times[i]);

	// 配置为: 开始的时, 开始的分, 持续的秒数
	int start_miaoshu = duobaotimes[0] * 60 * 60 + duobaotimes[1] * 60;
	// Example: 20,30,7200 gives start 73800 and end 81000. That is under 86400, so the end is
	// 22:30 and the label reads "20:30~~22:30".
	int end_miaoshu = start_miaoshu + duobaotimes[2];
	final int ont_tian = 24 * 60 * 60;
	String string;
	if (duobaotimes[2] >= ont_tian) {
		string = mActivity.getResources().getString(R.string.enDailyID_GoldSwordWorld);
	} else {
		String start_time1 = duobaotimes[0] + "";
		// Pads one-digit hours and minutes with a leading zero, so 9 becomes "09".
		if (start_time1.length() < 2) {
			start_time1 = "0" + start_time1;
		}
		String start_time2 = duobaotimes[1] + "";
		if (start_time2.length() < 2) {
			start_time2 = "0" + start_time2;
		}
		String start_time = start_time1 + ":" + start_time2;
		// 如果超过了一天的时间？
		if (end_miaoshu > ont_tian) {
			// Example: 23,0,7200 gives end 90000, which is 3600 seconds past midnight, so the end
			// time shows as "01:00" after the prefix string.
			int next_day = end_miaoshu - ont_tian;
			int shi = next_day / 3600;
			int fen = (next_day % 3600) / 60;

			if (fen >= 60) {
				fen = fen - 60;
				shi = shi + 1;
			}

			String end_time1 = shi + "";
			if (end_time1.length() < 2) {
				end_time1 = "0" + shi;
			}
			String end_time2 = fen + "";
			if (end_time2.length() < 2) {
				end_time2 = "0" + fen;
			}

			String end_time_s = end_time1 + ":" + end_time2;

			String end_time = mActivity.getString(R.string.enDailyID_DuoBao) + end_time_s;
			string = start_time + "~~" + end_time;
		} else {
			// 计算一下结束的时间吧
			int shi = duobaotimes[2] / 3600 + duobaotimes[0];
			// The hour and minute of the duration are added to the start's separately. A minute
			// sum of 60 or more carries into the hour; for example 50 + 30 = 80 becomes 20 with
			// one hour added.
			int fen = (duobaotimes[2] % 3600) / 60 + duobaotimes[1];
			if (fen >= 60) {
				fen = fen - 60;
				shi = shi + 1;
			}
			String end_time1 = shi + "";
			if (end_time1.length() < 2) {
				end_time1 = "0" + shi;
			}
			String end_time2 = fen + "";
			if (end_time2.length() < 2) {
				end_time2 = "0" + fen;
			}
			String end_time = end_time1 + ":" + end_time2;
			string = start_time + "~~" + end_time;
		}
	}
	return string;
}

/**
 * Runs when the penalty countdown ends. It moves to the UI thread, stops the clock at "00:00" and
 * enables join_in only if the contest is open.
 */
private void punishmentFinish(final boolean m_bOpen) {
	mActivity.runOnUiThread(new Runnable() {
		@Override
		public void run() {
			fled_punishment.stopCountDown();
			fled_punishment.setText("00:00");
			if (m_bOpen) {
				join_in.setEnabled(true);
			} else
				join_in.setEnabled(false);
		}
	});
}

/**
 * Applies the treasure-tab reply on the UI thread. It updates credit text and progress, restarts
 * the penalty countdown when time remains, shows the contest level, and then sends 444 to refresh
 * the queue panel.
 */
private void resetDuobao(final int m_MaxCredit, final int m_GetCredit,
		final int m_RunRemainTime, final boolean m_bOpen) {
	// 当前的声望值
	pro_test.setText(m_GetCredit + "/" + m_MaxCredit);
	// 重新设置滚动条
	duobao_pro.setMax(m_MaxCredit);
	duobao_pro.setProgress(m_GetCredit);
	// 惩罚结束时间
	fled_punishment.stopCountDown();
	// No remaining penalty shows "00:00" at once; otherwise the countdown runs and
	// punishmentFinish decides the button state when it ends.
	if (m_RunRemainTime == 0) {
		fled_punishment.setText("00:00");
		join_in.setEnabled(true);
	} else {
		join_in.setEnabled(false);
		fled_punishment.startCountDown(m_RunRemainTime, new Runnable() {
			@Override
			public void run() {
				punishmentFinish(m_bOpen);
			}
		});
	}
	db_levels
			.setText(""
					+ mActivity.gData.gActors
					.get(mActivity.gData.masterUID).m_Db_level); // 当前的夺宝等级
	// 根据当前的时间限制显示进入哦
	join_in.setEnabled(m_bOpen && m_RunRemainTime == 0);
	handler.sendEmptyMessage(444);
}

/**
 * Returns true so every touch is consumed by this screen.
 */
@Override
public boolean onTouchEvent(MotionEvent event) {
	return true;
}

/**
 * Tracks the active tab and shows bat_left only on tab 2. On tab 1 it also works out which VIP
 * level to advertise for extra duel honor.
 */
@Override
public void onTabChanged(String tabId) {
	if (tabId.equals(tab[0])) {
		bat_left.setVisibility(View.INVISIBLE);
		current_tab = 0;
	} else if (tabId.equals(tab[1])) {
		bat_left.setVisibility(View.INVISIBLE);
		current_tab = 1;
		byte df_vip = 0;
		int add_romat = 0;
		int every_romat = 0;
		// Same search pattern as the treasure tab's VIP tip. A level qualifies when either ry_num
		// or ry_gain is non-zero, and the search starts from the current level, clamped to 1 when
		// out of range.
		byte level = mActivity.gData.gActors
		.get(mActivity.gData.masterUID).m_VipLevel;
		if (level >= 1
				&& level <= mActivity.gData.hConfigVipData.size()) {
			if (level == mActivity.gData.hConfigVipData.size()) {

			}
			;
		} else
			level = 1;
		byte next_level = level;
		for (int i = next_level; i <= mActivity.gData.hConfigVipData.size(); i++) {
			if (mActivity.gData.hConfigVipData.get((byte) i).ry_num != 0
					|| mActivity.gData.hConfigVipData.get((byte) i).ry_gain != 0) {
				df_vip = (byte) i;
				add_romat = mActivity.gData.hConfigVipData.get((byte) i).ry_num;
				every_romat = mActivity.gData.hConfigVipData.get((byte) i).ry_gain;
				break;
			}
		}
		// 计算下一个等级加几个荣誉？,如果描述的这个地方已经是说到最高级别了，
		if (next_level == df_vip) {
			// A higher level qualifies if either value beats the found level's. Example: found
			// level 2 with 1 and 0, and level 3 with 1 and 5, picks level 3 because ry_gain 5 is
			// greater than 0.
			for (int i = next_level + 1; i <= mActivity.gData.hConfigVipData
			.size(); i++) {
				if (mActivity.gData.hConfigVipData.get((byte) i).ry_num > mActivity.gData.hConfigVipData
						.get(df_vip).ry_num
						|| mActivity.gData.hConfigVipData
						.get((byte) i).ry_gain > mActivity.gData.hConfigVipData
						.get(df_vip).ry_gain) {
					df_vip = (byte) i;
					add_romat = mActivity.gData.hConfigVipData.get(
							(byte) i).ry_num;
					every_romat = mActivity.gData.hConfigVipData.get(
							(byte) i).ry_gain;
					break;
				}
			}
		}
		// Shows VIP0 with two zeros when no level in the table has either value set.
		vip_d.setText("VIP" + df_vip);
		homadd.setText(add_romat + "");
		sinadd.setText(every_romat + "");
	} else if (tabId.equals(tab[2])) {
		bat_left.setVisibility(View.VISIBLE);
		current_tab = 2;
	} else if (tabId.equals(tab[3])) {
		bat_left.setVisibility(View.INVISIBLE);
		current_tab = 3;
	}
}

/**
 * Dispatches a server event by type. Each case reads fields in the exact order and widths the
 * server writes them, so a read cannot be skipped even when the value is not used. Reading happens
 * on the calling thread, and view changes are posted through runOnUiThread. After the switch,
 * message 111 unlocks the view for every event handled here.
 */
@Override
public void serverMsgNotify(InputMessage dis) throws IOException {
	byte type = dis.getEventType();
	switch (type) {
	// 可以刷新
	case 10: {
		// Result of a sparring-list refresh. The view is unlocked on the UI thread before the
		// prompt, with a generic message on success and the code's text on failure.
		byte result = dis.readByte("刷新的结果码返回");
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DouFaDuobao.this.mActivity.gSceneMan.viewUnLock();
			}
		});
		if (result == 0) {
			mActivity.showPromptText(mActivity.getResources().getString(R.string.gang_mail));
		} else
			mActivity.showPromptText(RetCodeContent
					.getRetCodedoufa(result));

	}
	// 刷新的返回之后接着读取切磋的人物列表
	case 7: {
		// The list is replaced only when at least one entry arrives; a count of zero leaves the
		// rows already shown.
		int numdata = dis.readInt("可以切磋的人物个数");
		if (numdata > 0) {
			final List<QcData> qc_list_data_temp = new ArrayList<QcData>();
			for (int i = 0; i < numdata; i++) {
				QcData qcData = new QcData();
				qcData.qc_userid = dis.readLong("切磋玩家的ID");
				qcData.qc_username = dis.readString(18, "玩家名字");
				qcData.qc_userlevel = dis.readByte("玩家的等级");
				qcData.qc_userlayer = dis.readInt("玩家的境界");
				qcData.qc_userch = dis.readByte("玩家的称号ID");
				qcData.isfinish = dis.readBoolean("是否完成");
				qcData.iswin = dis.readBoolean("是否赢了");
				qcData.factionname = dis.readString(18, "帮派名字");
				qcData.vip_level = dis.readByte("vip的等级");// vip的等级
				qc_list_data_temp.add(qcData);
			}
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((qcAdapter) qc_list.getAdapter())
					.setData(qc_list_data_temp);
					qc_adapter.notifyDataSetChanged();
				}
			});
		}
	}
	break;
	// 切磋战斗进入返回
	case 8: {
		// On success the opponent id, name and map name are read to move past them in the stream;
		// a failure shows the code's text.
		byte res = dis.readByte("切磋战斗进入请求");
		if (res == 0) {
			long id = dis.readLong("对手的ID");
			String name = dis.readString(18, "切磋对象");
			String mapName = dis.readString(24, "当前战斗地点名字");// 当前战斗地点名字
		} else
			mActivity.showPromptText(RetCodeContent
					.getRetCodedoufa(res));
	}
	break;
	case 9: {
		// Result of a duel-list refresh, handled like the sparring refresh: unlock, then a prompt.
		byte df_res = dis.readByte("斗法刷新结果码");
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DouFaDuobao.this.mActivity.gSceneMan.viewUnLock();
			}
		});
		if (df_res == 0) {
			mActivity.showPromptText(mActivity.getResources().getString(R.string.gang_mail));
		} else {
			mActivity.showPromptText(RetCodeContent
					.getRetCodedoufa(df_res));
		}
	}
	break;
	// 斗法界面的处理
	case 11: {
		if (df_list_data.size() > 0) {
			df_list_data.clear();
		}
		final List<MatchpeoData> qc_list_data_temp1 = new ArrayList<MatchpeoData>();
		// Today's honor goes into gData, where showDfview reads it, and the cap goes into max1.
		int today_hor = dis.readInt("今日获得的荣誉");
		mActivity.gData.today_honor = today_hor;
		max1 = dis.readInt("今日可以获得的最高荣誉");
		byte number = dis.readByte("斗法的人数");
		for (int i = 0; i < number; i++) {
			final MatchpeoData matchData = new MatchpeoData();
			matchData.userId = dis.readLong("斗法角色的ID");
			matchData.user_name = dis.readString(18, "斗法角色的名字");
			matchData.face_uid = dis.readShort("外观UID");
			matchData.isfinish = dis.readBoolean("是否有斗过");
			matchData.iswin = dis.readBoolean("是否胜利");
			matchData.vip_level = dis.readByte("Vip的等级");// vip的等级
			qc_list_data_temp1.add(matchData);
		}
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows one row layout per opponent for counts 0, 1 and 2; three or more show all
				// three, and showDfview fills only the first three.
				if (qc_list_data_temp1.size() == 0) {
					lays_1.setVisibility(View.INVISIBLE);
					lays_2.setVisibility(View.INVISIBLE);
					lays_3.setVisibility(View.INVISIBLE);
				} else if (qc_list_data_temp1.size() == 1) {
					lays_1.setVisibility(View.VISIBLE);
					lays_2.setVisibility(View.INVISIBLE);
					lays_3.setVisibility(View.INVISIBLE);
				} else if (qc_list_data_temp1.size() == 2) {
					lays_1.setVisibility(View.VISIBLE);
					lays_2.setVisibility(View.VISIBLE);
					lays_3.setVisibility(View.INVISIBLE);
				} else {
					lays_1.setVisibility(View.VISIBLE);
					lays_2.setVisibility(View.VISIBLE);
					lays_3.setVisibility(View.VISIBLE);
				}
				df_list_data = qc_list_data_temp1;
				showDfview();
			}
		});
	}
	break;
	// 斗法的界面处理
	case 3: {
		// 斗法进入战斗返回
		byte df_bat = dis.readByte("斗法战斗的结果码");
		// On success the uid, honor gained and map name are read to consume them; other codes show
		// their text.
		if (df_bat == 0) {
			long res = dis.readLong("用户的uid");
			int huode = dis.readInt("获得声望");
			String map_name = dis.readString(24, "当前战斗地点名字");
		} else
			// 其他的错误的打印错误码
			mActivity.showPromptText(RetCodeContent
					.getRetCodedoufa(df_bat));
	}
	break;
	case 14: {
		// 请求决战的返回
		byte sumit_res = dis.readByte("请求决战的返回");
		// Reply to a challenge request. Honor and map name are read on success; otherwise the
		// code's text is shown.
		if (sumit_res == 0) {
			int get_hor = dis.readInt("今次获得的荣誉");
			int every_get = dis.readInt("今天获得的荣誉");
			String cur_name = dis.readString(24, "当前战斗地点名字");

		} else
			mActivity.showPromptText(RetCodeContent
					.getRetCodedoufa(sumit_res));
	}
	break;
	case 17:// 打开夺宝界面
	{
		// Treasure-tab state. resetDuobao runs on the UI thread after a 500 ms timer, and only
		// while this screen is the current UI. Any exception it throws is caught and ignored.
		final int m_MaxCredit = dis.readInt("今日获得声望上限");
		final int m_GetCredit = dis.readInt("今日获得声望");// 今日获得声望
		final int m_RunRemainTime = dis
		.readInt("逃跑惩罚时间");
		final boolean m_bOpen = dis.readBoolean("是否开启了夺宝");// 是否开启夺宝
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (MainActivity
								.getActivity().gSceneMan
								.getCurUI() instanceof DouFaDuobao) {
							if (MainActivity.getActivity().gSceneMan
									.getCurUI() != null)
								try {
									resetDuobao(m_MaxCredit,
											m_GetCredit,
											m_RunRemainTime,
											m_bOpen);
								} catch (Exception e) {

								}
						}
					}
				});
			}
		}, 500);
	}
	break;
	// 夺宝的结果码
	case 20: {
		// Reply to a join request. Success marks the queue as running and refreshes the queue
		// panel through message 444.
		byte result = dis.readByte("结果码");
		if (result == 0) {
			// 进入排队
			MainActivity.getActivity().paiduiing.setStop(false);
			handler.sendEmptyMessage(444);
		} else
			mActivity.showPromptText(RetCodeContent
					.getRetCodedoufa(result));
	}
	break;
	// 夺宝的物品
	case 16: {
		byte cur_num = dis.readByte("物品的个数");
		final List<GoodGift> gift_list = new ArrayList<GoodGift>();
		for (int i = 0; i < cur_num; i++) {
			GoodGift goofgift = new GoodGift();
			goofgift.ggift_uid = dis.readShort("物品的id");
			goofgift.unmber = dis.readInt("物品的个数");
			gift_list.add(goofgift);
		}
		// Set and announced on the UI thread. Skipped once the check dialog has been closed,
		// because gift_adapter and relats_lay are dereferenced here.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DouFaDuobao.this.mActivity.gSceneMan.viewUnLock();
				if (gift_adapter == null) {
					return;
				}
				gift_adapter.setData(gift_list);
				if (gift_list.size() > 0) {
					relats_lay.setVisibility(View.VISIBLE);
					// With at least one item, the first cell is selected by hand so its details
					// appear without a click.
					new clickItem_drop().onItemClick(null, null, 0, 0);
				} else {
					relats_lay.setVisibility(View.INVISIBLE);
				}
				gift_adapter.notifyDataSetChanged();
			}
		});
	}
	break;
	case 27: {// 购买挑战次数的返回
		// Both counts are read before the result code is checked, so the stream moves past them
		// whatever the outcome. On success the label is redrawn as remaining over max, for example
		// "3/10".
		byte enDouFaRetCode = dis.readByte("结果");
		max_num = dis.readShort("当前最大可战斗次数");
		GameData.change_count = dis.readShort("还可战斗次数");
		if (enDouFaRetCode == 0) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DouFaDuobao.this.mActivity
					.showPromptText(DouFaDuobao.this.mActivity
							.getString(R.string.transfer_failure));
					chang_count.setText(GameData.change_count + "/"
							+ max_num);
				}
			});

		} else
			mActivity.showPromptText(RetCodeContent
					.getRetCodedoufa(enDouFaRetCode));
	}
	break;
	case 22: {
		// Battle records. The list is swapped on the reader thread and only the redraw is posted
		// to the UI thread.
		byte back_num = dis.readByte("回放的数量");
		final List<Df_Video_Again> arList = new ArrayList<Df_Video_Again>();
		for (int i = 0; i < back_num; i++) {
			Df_Video_Again df_movie = new Df_Video_Again();
			df_movie.rank_name = dis.readString(18, "对手的名字");
			df_movie.rank_level = dis.readByte("对手的等级");
			df_movie.flag = dis.readByte("是否胜利");
			df_movie.flag1 = dis.readByte("是否主动");
			df_movie.vip_level = dis.readByte("vip等级");
			df_movie.number_folld = dis.readInt("挑战的场次");
			df_movie.m_EnemyFacade = dis.readShort("对手的外观");
			arList.add(df_movie);
		}
		video_adapter.setData(arList);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				video_adapter.notifyDataSetChanged();
			}
		});
	}
	break;
	case 13: {
		// One page of ranking rows. The page replaces the adapter's data outright rather than
		// appending to it. Nothing happens if the count is zero, and the update is skipped when
		// the rank dialog has been closed.
		byte ph_num = dis.readByte("获得排行的数据");
		if (ph_num > 0) {
			ph_list_1 = new ArrayList<Ph_listData>();
			for (int i = 0; i < ph_num; i++) {
				Ph_listData phlist = new Ph_listData();
				phlist.level_ph = dis.readInt("玩家的排行");
				phlist.user_uid = dis.readLong("玩家的UID");
				phlist.user_name = dis.readString(18, "玩家的姓名");
				phlist.user_level = dis.readByte("玩家的等级");
				phlist.user_vip = dis.readByte("对手vip的等级");
				phlist.db_level = dis.readInt("夺宝等级");
				phlist.user_jj = dis.readByte("玩家的境界");
				phlist.pa_name = dis.readString(18, "帮派的名称");
				ph_list_1.add(phlist);
			}
			final List<Ph_listData> page = ph_list_1;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (list_qj == null) {
						return;
					}
					ph_userAdapter adapter = (ph_userAdapter) list_qj.getAdapter();
					adapter.setData(page);
					adapter.notifyDataSetChanged();
				}
			});
		}
	}
	break;
	case 12: {// 我的挑战列表
		List<Change_people> qc_list_data_temp2 = new ArrayList<Change_people>();

		// These are static GameData fields; the other code reads them through the mActivity.gData
		// instance.
		GameData.Total_seniority = dis.readInt("我的总排名");
		GameData.section_seniority = dis.readInt("我的区间排名");
		GameData.change_count = dis.readShort("可以挑战次数");
		GameData.today_honner = dis
		.readInt("今天获得的荣誉值");// 今日获得荣誉
		max2 = dis.readInt("今日可以获得的最高荣誉");
		max_num = dis.readShort("今日可以挑战的最高次数");

		byte num = dis.readByte("总人数");
		for (int i = 0; i < num; i++) {
			Change_people c_peo = new Change_people();
			c_peo.opponent_rank = dis.readInt("对手的总排名");
			c_peo.rank_uid = dis.readLong("对手的UID");
			c_peo.rank_name = dis.readString(18, "对手的名字");
			c_peo.rank_level = dis.readByte("对手的等级");
			c_peo.rank_vip_level = dis.readByte("Vip等级");
			qc_list_data_temp2.add(c_peo);
		}
		((change_Adapter) list_change.getAdapter())
		.setData(qc_list_data_temp2);
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				c_adapter.notifyDataSetChanged();
				honner_jd
				.setText(""
						+ mActivity.gData.gActors
						.get(mActivity.gData.masterUID).m_ActorHonor);
				int today = GameData.today_honner;
				int today_max = max2;
				// Example: today_honner 80 with max2 200 gives 80 * 100 / 200 = 40 percent.
				int cur = today * 100 / today_max;
				peogre.setProgress(cur);
				pro_honner.setText(today + "/" + today_max);

				int Tchange_count = Integer
				.parseInt(mActivity.gData.hConfigIniGame
						.get("m_MaxJoinChallenge"));
				chang_count.setText(GameData.change_count + "/"
						+ max_num);
			}
		});
	}
	break;

	}
	// Sent after each event handled by the switch, so the lock taken with message 110 before a
	// request is always paired with this unlock.
	handler.sendEmptyMessage(111);

}

/**
 * Releases the superclass first, then empties the lists and drops the adapters so their rows can
 * be collected.
 */
@Override
public void release() {
	super.release();
	gift_list_1.clear();
	gift_list_1 = null;
	gift_adapter = null;
	qc_adapter = null;
	qc_list_data.clear();
	qc_list_data = null;
	df_list_data.clear();
	df_list_data = null;
	list_change = null;
	change_list.clear();
	change_list = null;
	c_adapter = null;
	ph_list.clear();
	ph_list = null;
	user_ph = null;
	video_list.clear();
	video_list = null;
	video_adapter = null;
	System.gc();
}

/**
 * While this screen is shown the main-screen UI is hidden; dismiss restores it.
 */
@Override
public void show() {
	super.show();
	mActivity.gSceneMan.dismissScreenMainUI();
}

@Override
public void dismiss() {
	super.dismiss();
	mActivity.gSceneMan.setScreenMainUI();
	// The null check covers the case where the treasure tab was never built, since fled_punishment
	// is assigned only there.
	if (fled_punishment != null)
		fled_punishment.stopCountDown();
}

/**
 * Adds the tabs in title order, so tab[i] is tab index i; invalidate relies on this order.
 */
@Override
public void initialize() {
	super.initialize();
	for (int i = 0; i < tab.length; i++) {
		addTab(tab[i]);
	}
}
/**
 * Fills the three duel slots from df_list_data and must run on the UI thread. A result flag is
 * shown only once a fight is finished, with one image for a win and another for a loss. Slots 0
 * and 2 show "name-VIPn" in red; slot 1 uses a colored span after the name. Then it redraws honor
 * progress as today_honor * 100 / max1.
 */
public void showDfview() {
	for (int i = 0; i < df_list_data.size(); i++) {
		switch (i) {
		case 0:
			// 左边的背景和人物
			if(df_list_data.get(i).isfinish)
			{
				flg_1.setVisibility(View.VISIBLE);
				if (df_list_data.get(i).iswin) {
					flg_1.setImageResource(com.garrolin.game.activity.uc.R.drawable.win);
				}else{
					flg_1.setImageResource(R.drawable.master_18);
				}
			}else{
				flg_1.setVisibility(View.INVISIBLE);
			}

			System.out.println("人物的外观ID"+df_list_data.get(i).face_uid);
			peo_1.setImageBitmap(mActivity.gData
					.getHead(df_list_data.get(i).face_uid));
			if (df_list_data.get(i).vip_level > 0) {

				name_1.setText(df_list_data.get(i).user_name + "-" + "VIP"
						+ df_list_data.get(i).vip_level);
				name_1.setTextColor(Color.RED);
			} else {
				name_1.setText(""+df_list_data.get(i).user_name);
				name_1.setTextColor(Color.WHITE);
			}

			// The stored uid is what the slot's portrait click sends, so it always matches the
			// opponent last drawn there.
			user1_uid = df_list_data.get(i).userId;
			break;
		case 1:
			// 中等的边框和人物
			if(df_list_data.get(i).isfinish)
			{
				fla_2.setVisibility(View.VISIBLE);
				if (df_list_data.get(i).iswin) {
					fla_2.setImageResource(com.garrolin.game.activity.uc.R.drawable.win);
				}else{
					fla_2.setImageResource(R.drawable.master_18);
				}
			}else{
				fla_2.setVisibility(View.INVISIBLE);
			}
			peo_2.setImageBitmap(mActivity.gData
					.getHead(df_list_data.get(i).face_uid));
			if (df_list_data.get(i).vip_level > 0) {
				name_2.setTextColor(Color.WHITE);
				String vip_lv = p_vip + df_list_data.get(i).vip_level;
				SpannableString span = new SpannableString(df_list_data.get(i).user_name+vip_lv);
				span.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.vip1)), df_list_data.get(i).user_name.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				name_2.setText(span);
			} else {
				name_2.setText(""+df_list_data.get(i).user_name);
				name_2.setTextColor(Color.WHITE);
			}

			user2_uid = df_list_data.get(i).userId;
			break;
			// 第三个边框和人物
		case 2:
			if(df_list_data.get(i).isfinish)
			{
				fla_3.setVisibility(View.VISIBLE);
				if (df_list_data.get(i).iswin) {
					fla_3.setImageResource(com.garrolin.game.activity.uc.R.drawable.win);
				}else{

					fla_3.setImageResource(R.drawable.master_18);
				}
			}else{
				fla_3.setVisibility(View.INVISIBLE);
			}

			peo_3.setImageBitmap(mActivity.gData
					.getHead(df_list_data.get(i).face_uid));
			if (df_list_data.get(i).vip_level > 0) {

				name_3.setText(df_list_data.get(i).user_name + "-" + "VIP"
						+ df_list_data.get(i).vip_level);
				name_3.setTextColor(Color.RED);
			} else {
				name_3.setText(""+df_list_data.get(i).user_name);
				name_3.setTextColor(Color.WHITE);
			}
			user3_uid = df_list_data.get(i).userId;
			break;

		}
	}
	honour_data
	.setText(""
			+ mActivity.gData.gActors.get(mActivity.gData.masterUID).m_ActorHonor);
	int today = mActivity.gData.today_honor;
	int today_max = max1;
	int cur = today * 100 / today_max;
	pro.setProgress(cur);
	honour_eg.setText(today + "/" + today_max);
}

@Override
public void onClick(View v) {// 绑定切磋文本框
	// Start sends a spar request by typed name and remembers the name for PKBattle. An empty field
	// sends nothing.
	if (v == start) {
		String na = name.getText().toString();
		if (na != null && !na.equals("")) {
			MainActivity.gServer.enDouFaCmd_QieCuo(na);
			PKBattle.mLastBattleName = na;
		}
	} else if (v == join_in) {
		// The Boolean tag on join_in chooses the request: true joins the contest and false
		// cancels. Both lock the view first.
		boolean bo = (Boolean) join_in.getTag();
		if (bo) {
			handler.sendEmptyMessage(110);
			MainActivity.gServer.enDouFaCmd_JoinDuoBaoZhan();
		} else {
			handler.sendEmptyMessage(110);
			MainActivity.gServer.enDouFaCmd_CancelDuoBao();
		}
	} else if (v == goumaicishu) {
		// Purchase prompt. The cost and the number of extra challenges come from the config and
		// are joined into one sentence. Yes locks and sends the buy; the reply updates the count
		// label.
		mActivity
		.showDialog(R.layout.progress_wait, new OnPrepareDialog() {
			@Override
			public void onPrepareDialog(int id, final DialogGView dialog) {
				Button yes = (Button) dialog
						.findViewById(R.id.button2);
				Button no = (Button) dialog
						.findViewById(R.id.button1);
				TextView text = (TextView) dialog
						.findViewById(R.id.textView2);
				int Tchange_count = Integer
						.parseInt(mActivity.gData.hConfigIniGame
								.get("m_BuyChallengeNumGodStone"));
				int Tchange_number = Integer
						.parseInt(mActivity.gData.hConfigIniGame
								.get("m_BuyCanAddChellengeNum"));
				text.setText(mActivity
						.getString(com.garrolin.game.activity.uc.R.string.lost_mon)
						+ Tchange_count
						+ mActivity
						.getString(com.garrolin.game.activity.uc.R.string.xinshi_get)
						+ Tchange_number
						+ mActivity
						.getString(com.garrolin.game.activity.uc.R.string.ci_change));
				yes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						handler.sendEmptyMessage(110);
						MainActivity.gServer
						.enDouFaCmd_BuyCombatNum();
						dialog.cancel();
					}
				});

				no.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
			}
		});

	}

}

/**
 * Switches to tab 0, 1 or 2 by tag; any other value leaves the current tab unchanged.
 */
@Override
public void invalidate(int sel) {
	if (sel == 0) {
		tabHost.setCurrentTabByTag(tab[0]);
	} else if (sel == 1) {
		tabHost.setCurrentTabByTag(tab[1]);
	} else if (sel == 2) {
		tabHost.setCurrentTabByTag(tab[2]);
	}
}

/**
 * Row list for the treasure reward dialog. flag holds the highlighted row, with -1 for none, and
 * getItem returns the position rather than the string.
 */
private static class Sort_Adapter_db extends BaseAdapter {
	private List<String> data;
	private int flag = -1;
	private MainActivity mActivity;

	public Sort_Adapter_db(MainActivity mActivity, List<String> datas) {
		this.data = datas;
		this.mActivity = mActivity;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		BossHolder bossholder;
		if (convertView == null) {
			convertView = mActivity.inflate(R.layout.item_chat2);
			bossholder = new BossHolder();
			bossholder.boss_name = (TextView) convertView
					.findViewById(R.id.lay12_content_1);
			convertView.setTag(bossholder);
		} else {
			bossholder = (BossHolder) convertView.getTag();
		}
		bossholder.boss_name.setText(data.get(position));
		if (flag == position) {
			bossholder.boss_name
					.setBackgroundResource(com.garrolin.game.activity.uc.R.drawable.yellowbg);
		} else {
			bossholder.boss_name.setBackgroundResource(R.drawable.btn);
		}
		return convertView;
	}

}

/**
 * Rows for past challenge battles, using the opponent's face, name, VIP and level, a win or loss
 * image, and a text chosen by flag1.
 */
public static class Video_Adapter extends BaseAdapter {
	private MainActivity mActivity;
	private List<Df_Video_Again> data;

	public Video_Adapter(List<Df_Video_Again> data, MainActivity mActivity) {
		this.data = data;
		this.mActivity = mActivity;
	}

	public void setData(List<Df_Video_Again> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		VideoHolder vHolder;
		if (convertView == null) {
			convertView = mActivity.inflate(R.layout.xiulian_button);
			vHolder = new VideoHolder();
			vHolder.user_img = (ImageView) convertView
					.findViewById(R.id.fifth);
			vHolder.user_name_level = (TextView) convertView
					.findViewById(R.id.tip_gonggao);
			vHolder.user_look = (TextView) convertView
					.findViewById(R.id.seven);
			vHolder.torf = (ImageView) convertView.findViewById(R.id.eight);
			vHolder.w_bat = (TextView) convertView.findViewById(R.id.vies);
			convertView.setTag(vHolder);
		} else {
			vHolder = (VideoHolder) convertView.getTag();
		}
		vHolder.user_look.getPaint().setFlags(8);
		vHolder.user_look.getPaint().setAntiAlias(true);
		vHolder.user_look.setVisibility(View.INVISIBLE);
		System.out.println("对手的--------------外观是:"+data.get(position).m_EnemyFacade);
		vHolder.user_img.setImageBitmap(mActivity.gData.getHead(data.get(position).m_EnemyFacade));

		String username_level;
		// Example: name "Abc" with VIP 3 and level 40 gives "Abc.VIP.3 LV.40". The red span then
		// runs from 4, the length of "Abc.", to 9, which is 4 plus the length of "VIP.3".
		if (data.get(position).vip_level > 0) {
			username_level = data.get(position).rank_name
					+ "." + "VIP" + "." + data.get(position).vip_level
					+ " LV." + data.get(position).rank_level;
		} else {
			username_level = data.get(position).rank_name + " LV."
					+ data.get(position).rank_level;
		}
		SpannableStringBuilder style = new SpannableStringBuilder(
				username_level);
		if (data.get(position).vip_level > 0) {
			int start = (data.get(position).rank_name + ".").length();
			int end = start + ("VIP." + data.get(position).vip_level).length();
			style.setSpan(new ForegroundColorSpan(Color.RED), start, end,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		} else
			style.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
					username_level.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		vHolder.user_name_level.setText(style);
		vHolder.user_look.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		// Only a flag of 1 shows the win image; any other value shows the other image.
		if (data.get(position).flag == 1) {
			vHolder.torf.setImageResource(com.garrolin.game.activity.uc.R.drawable.win);
		} else {
			vHolder.torf.setImageResource(R.drawable.master_18);
		}
		if (data.get(position).flag1 == 1) {
			vHolder.w_bat.setText("" + mActivity.getString(R.string.enDailyID_MagicBook));
		} else {
			vHolder.w_bat.setText("" + mActivity.getString(R.string.enDailyID_GoldSword));
		}
		return convertView;
	}
}

/**
 * Rows for the challenge list: overall rank, name with an optional colored ".VIPn" suffix, and
 * level.
 */
public static class change_Adapter extends BaseAdapter {
	MainActivity mActivity;
	List<Change_people> data;

	public change_Adapter(List<Change_people> data, MainActivity mActivity) {
		this.data = data;
		this.mActivity = mActivity;
	}

	public void setData(List<Change_people> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewchangeHolder changeHolder;
		if (convertView == null) {
			convertView = mActivity.inflate(R.layout.change_item);
			changeHolder = new ViewchangeHolder();
			changeHolder.num_count = (TextView) convertView
					.findViewById(R.id.user_level);
			changeHolder.username = (TextView) convertView
					.findViewById(R.id.iamgeshows);
			changeHolder.userlevel = (TextView) convertView
					.findViewById(R.id.cname_list);
			changeHolder.image = (ImageView) convertView
					.findViewById(R.id.lewan_squauweb_wait);
			convertView.setTag(changeHolder);
		} else {
			changeHolder = (ViewchangeHolder) convertView.getTag();
		}

		changeHolder.num_count.setText("" + data.get(position).opponent_rank);

		if (data.get(position).rank_vip_level > 0) {
			changeHolder.username.setTextColor(Color.WHITE);
			String vip_lv = ".VIP"+data.get(position).rank_vip_level;
			SpannableString span = new SpannableString(data.get(position).rank_name+vip_lv);
			span.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.vip1)), data.get(position).rank_name.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			changeHolder.username.setText(span);
		} else {
			changeHolder.username.setTextColor(Color.WHITE);
			changeHolder.username.setText(""+data.get(position).rank_name);
		}
		changeHolder.userlevel.setText(""+data.get(position).rank_level);
		changeHolder.image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		return convertView;
	}
}

/**
 * Rows for the sparring list. It is an inner class because it reads the outer p_vip for the VIP
 * suffix. The realm name comes from hConfigGrade, keyed by qc_userlayer, and an empty faction name
 * shows a placeholder string.
 */
public class qcAdapter extends BaseAdapter {
	private MainActivity mActivity;
	private List<QcData> data;

	public qcAdapter(List<QcData> data, MainActivity mActivity) {
		this.data = data;
		this.mActivity = mActivity;
	}

	public void setData(List<QcData> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewqcHolder viewqcHolder;
		if (convertView == null) {
			convertView = mActivity.inflate(R.layout.compare_item);
			viewqcHolder = new ViewqcHolder();
			viewqcHolder.username = (TextView) convertView
					.findViewById(R.id.userlayer);
			viewqcHolder.userlevel = (TextView) convertView
					.findViewById(R.id.userfaction);
			viewqcHolder.userlayer = (TextView) convertView
					.findViewById(R.id.iamgeshow);
			viewqcHolder.userfaction = (TextView) convertView
					.findViewById(R.id.btn_head);
			viewqcHolder.image = (ImageView) convertView
					.findViewById(R.id.btn_chest);
			convertView.setTag(viewqcHolder);
		} else {
			viewqcHolder = (ViewqcHolder) convertView.getTag();
		}

		if (data.get(position).vip_level > 0) {
			viewqcHolder.username.setTextColor(Color.WHITE);
			String vip_lv = p_vip + data.get(position).vip_level;
			SpannableString span = new SpannableString(data.get(position).qc_username+vip_lv);
			span.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.vip1)), data.get(position).qc_username.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewqcHolder.username.setText(span);
		} else {
			viewqcHolder.username.setTextColor(Color.WHITE);
			viewqcHolder.username.setText(""+data.get(position).qc_username);
		}
		viewqcHolder.userlevel.setText(""+data.get(position).qc_userlevel);
		viewqcHolder.userlayer
		.setText(""
				+ mActivity.gData.hConfigGrade.get(
						data.get(position).qc_userlayer).name);

		if (data.get(position).factionname.equals("")) {
			viewqcHolder.userfaction
					.setText(mActivity.getResources().getString(R.string.id));
		} else {
			viewqcHolder.userfaction
					.setText(""+data.get(position).factionname);
		}

		// Unfinished rows get a click listener that locks the view and sends a spar battle request
		// with that row's uid.
		if (data.get(position).isfinish) {
			viewqcHolder.image.setImageResource(R.drawable.roll_bg);
		} else {
			viewqcHolder.image.setImageResource(R.drawable.roll_b);
			viewqcHolder.image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.gSceneMan.viewLock();
					MainActivity.gServer
							.enDouFaCmd_QieCuoBattle(data.get(
									position).qc_userid);
				}
			});
		}
		return convertView;
	}
}

/**
 * Rank dialog row click. It moves the highlight, stores the group in rank_page, clears the rows,
 * sets the header text for that group, and requests the group's first page from rank 1. Positions
 * 0 to 5 map to the six group types in order.
 */
class clickItem_Rank implements OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Sort_Adapter bagAdapter = ((Sort_Adapter)list_sort.getAdapter());
		bagAdapter.flag = position;
		bagAdapter.notifyDataSetChanged();
		rank_page = position;
		handler.sendEmptyMessage(110);
		user_ph.data.clear();
		user_ph.notifyDataSetChanged();
		if (position == 0) {
			DouFaDuobao.this.rank_pm.setText(mActivity.getResources()
					.getString(R.string.refresh_success));
			MainActivity.gServer.enDouFaCmd_ViewLvGroup(
					enRank_Type_WJ, 1, getCount);
		} else if (position == 1) {
			DouFaDuobao.this.rank_pm.setText(mActivity.getResources()
					.getString(R.string.email_receiver));
			MainActivity.gServer.enDouFaCmd_ViewLvGroup(
					enRank_Type_Syn, 1, getCount);
		} else if (position == 2) {
			DouFaDuobao.this.rank_pm.setText(mActivity.getResources().getString(R.string.content));
			MainActivity.gServer.enDouFaCmd_ViewLvGroup(
					enRank_Type_Challenge, 1, getCount);
		} else if (position == 3) {
			DouFaDuobao.this.rank_pm.setText(mActivity.getResources()
					.getString(R.string.please_input_title));
			MainActivity.gServer.enDouFaCmd_ViewLvGroup(
					enRank_Type_thirth, 1, getCount);
		} else if (position == 4) {
			DouFaDuobao.this.rank_pm.setText(mActivity.getResources()
					.getString(R.string.please_input_content));
			MainActivity.gServer.enDouFaCmd_ViewLvGroup(
					enRank_Type_forth, 1, getCount);
		} else if (position == 5) {
			DouFaDuobao.this.rank_pm.setText(mActivity.getResources()
					.getString(R.string.private_mail));
			MainActivity.gServer.enDouFaCmd_ViewLvGroup(
					enRank_Type_fiv, 1, getCount);
		}
	}
}

/**
 * Drop dialog row click. Row 0 hides the grid and shows the rule text; any other row locks the
 * view and requests drops for group position - 1 at the current difficulty.
 */
class clickItem_Sort implements OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Sort_Adapter bagAdapter = ((Sort_Adapter)list_sort.getAdapter());
		bagAdapter.flag = position;
		bagAdapter.notifyDataSetChanged();

		locarank = position;
		if (locarank == 0) {
			// 查看一下奖励的信息吧
			relats_lay.setVisibility(View.INVISIBLE);
			gridView.setVisibility(View.INVISIBLE);
			info_df.setVisibility(View.VISIBLE);
			SetRewInfo();
		} else {
			byte cur = (byte) (locarank - 1);
			relats_lay.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.VISIBLE);
			info_df.setVisibility(View.INVISIBLE);
			DouFaDuobao.this.mActivity.gSceneMan.viewLock();
			MainActivity.gServer.enDouFaCmd_ChallengeForward(
					cur, (byte) select);
		}
	}
}

/**
 * Only moves the highlight in the treasure reward list.
 */
class clickItem_Sort_db implements OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Sort_Adapter_db bagAdapter = ((Sort_Adapter_db)list_sort_db.getAdapter());
		bagAdapter.flag = position;
		bagAdapter.notifyDataSetChanged();
	}
}

/**
 * Grid cell click. It highlights the cell, looks the item up in goodscnfg and shows one detail
 * panel by goods class: class 0 with subclass up to 3 uses the gem panel, 3 the magic panel, 2 the
 * sword panel, and 1 the equipment panel. Any other class leaves the panels as they were.
 */
class clickItem_drop implements OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		good_giftAdapter bag_gridadapter = (good_giftAdapter) gridView
				.getAdapter();
		bag_gridadapter.cursor = position;
		bag_gridadapter.notifyDataSetChanged();
		good_giftAdapter bagAdapter = (good_giftAdapter) gridView
				.getAdapter();
		System.out.println("bagAdapter.data.get(arg2).good_id === "
				+ bagAdapter.data.get(position).ggift_uid);
		GoodsCnfg goods = mActivity.gData.goodscnfg.get(bagAdapter.data
				.get(position).ggift_uid);
		byte classType = goods.m_GoodsClass;
		if (classType == 0 && goods.m_SubClass <= 3) {
			normal.setVisibility(View.GONE);
			equip.setVisibility(View.GONE);
			magic.setVisibility(View.GONE);
			sward.setVisibility(View.GONE);
			mag_bs.setVisibility(View.VISIBLE);
			TextView mag_name = (TextView) mag_bs
					.findViewById(R.id.baoshi_dj);
			mag_name.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
			mag_name.setText("" + goods.m_szName);
			TextView mag_bd = (TextView) mag_bs
					.findViewById(R.id.baoshi_info);
			mag_bd.setText(mActivity.getResources().getString(R.string.liquan));
			TextView mag_dj = (TextView) mag_bs.findViewById(R.id.buy_goods_btn);
			mag_dj.setText(mActivity.getResources().getString(R.string.suit_attribute_d)+":"
					+ goods.m_UsedLevel);
			TextView mag_info = (TextView) mag_bs
					.findViewById(R.id.sell_price_view);
			if (goods.info.equals("")) {
				mag_info.setText(mActivity.getResources().getString(R.string.id));
			} else {
				mag_info.setText("" + goods.info);
			}
		}
		if (classType == 3) {
			normal.setVisibility(View.GONE);
			equip.setVisibility(View.GONE);
			magic.setVisibility(View.VISIBLE);
			sward.setVisibility(View.GONE);
			mag_bs.setVisibility(View.GONE);
			TextView fabao_name = (TextView) magic
					.findViewById(R.id.fabao_dj);
			fabao_name.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
			fabao_name.setText("" + goods.m_szName);
			TextView fabao_bd = (TextView) magic
					.findViewById(R.id.fabao_jn_level);
			fabao_bd.setText(mActivity.getResources().getString(R.string.liquan));
			TextView fabao_dj = (TextView) magic
					.findViewById(R.id.fabao_fs_name);
			fabao_dj.setText(mActivity.getResources().getString(R.string.suit_attribute_d)+":"
					+ goods.m_UsedLevel);
			TextView mag_fs = (TextView) magic.findViewById(R.id.temp_4);
			// m_SpiritOrMagic serves as the key into hConfigMagic here; the level line always
			// shows level 1.
			short ID = (short) goods.m_SpiritOrMagic;
			mag_fs.setText("" + mActivity.gData.hConfigMagic.get(ID).name);
			// 获取宝物的级别吧
			TextView msg_jndj = (TextView) magic.findViewById(R.id.fabao_info);
			String lv = mActivity.getResources().getString(R.string.please_input_chat)
					+ ":" + 1;
			msg_jndj.setText(lv);
			TextView fabao_info = (TextView) magic
					.findViewById(R.id.temp_line2);
			short magicId = (short) goods.m_SpiritOrMagic;
			if (mActivity.gData.hConfigMagic.get(magicId).magicLv[0].info
					.equals("")) {
				fabao_info
						.setText(mActivity.getResources().getString(R.string.id));
			} else {
				fabao_info.setText("" + mActivity.gData.hConfigMagic
						.get(magicId).magicLv[0].info);
			}
			LinearLayout lay_fb = (LinearLayout) magic
					.findViewById(R.id.lay_jj);
			if (goods.m_SuitIDOrSwordSecretID == 0) {
				lay_fb.setVisibility(View.GONE);
			} else {
				lay_fb.setVisibility(View.GONE);
			}
		}
		if (classType == 2) {
			normal.setVisibility(View.GONE);
			equip.setVisibility(View.GONE);
			magic.setVisibility(View.GONE);
			sward.setVisibility(View.VISIBLE);
			mag_bs.setVisibility(View.GONE);
			TextView sword_name = (TextView) sward
					.findViewById(R.id.sword_dj);
			sword_name.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
			sword_name.setText("" + goods.m_szName);
			TextView sword_bd = (TextView) sward
					.findViewById(R.id.sword_jq);
			sword_bd.setText(mActivity.getResources().getString(R.string.liquan));

			TextView sword_dj = (TextView) sward
					.findViewById(R.id.sword_fs);
			sword_dj.setText(mActivity.getResources().getString(R.string.suit_attribute_d)+ ":"
					+ goods.m_UsedLevel);
			TextView sword_jq = (TextView) sward
					.findViewById(R.id.sword_hx);
			sword_jq.setText(mActivity.getResources().getString(R.string.sword_buy)
					+ ":" + goods.m_BloodOrSwordkee);
			TextView sword_fs = (TextView) sward
					.findViewById(R.id.sword_jq_jb);
			// For swords the same fields hold sword values: m_BloodOrSwordkee, m_SpiritOrMagic,
			// m_ShieldOrWuXing, turned into a name by getWuXinName, and m_AvoidOrSwordLvMax.
			sword_fs.setText(mActivity.getResources().getString(R.string.level)+ ":"
					+ goods.m_SpiritOrMagic);
			TextView sword_wx = (TextView) sward
					.findViewById(R.id.sword_jjjb);
			String wx = mActivity.gData.getWuXinName(goods.m_ShieldOrWuXing);
			sword_wx.setText(mActivity.getResources().getString(R.string.buy)+":" + wx);
			TextView sword_jq_jb = (TextView) sward
					.findViewById(R.id.jj_names);
			sword_jq_jb.setText(mActivity.getResources().getString(R.string.today_go_in_times)
					+ ":" + goods.m_AvoidOrSwordLvMax);
			LinearLayout lays = (LinearLayout) sward
					.findViewById(R.id.sword_jj);
			if (goods.m_SuitIDOrSwordSecretID != 0) {
				lays.setVisibility(View.VISIBLE);
				TextView sword_jj = (TextView) sward
						.findViewById(R.id.baoshi_name);
				// 剑道的等级
				sword_jj.setText("" + 0);
				TextView info = (TextView) sward.findViewById(R.id.baoshi_bd);
				byte kk = 0;
				TextView sword_jj_name = (TextView) sward
						.findViewById(R.id.sword_jj_info);
				sword_jj_name.setText(""
						+ mActivity.gData.hConfigMagic.get(
								goods.m_SuitIDOrSwordSecretID).name);
				if (kk == 0) {
					info.setText(mActivity.getResources()
							.getString(R.string.id));
				} else if (kk <= 3) {
					info.setText(" "
							+ mActivity.gData.hConfigMagic
									.get(goods.m_SuitIDOrSwordSecretID).magicLv[((DGodSword) goods).m_SecretLevel - 1].info);
				} else {
					info.setText(" "
							+ mActivity.gData.hConfigMagic
									.get(goods.m_SuitIDOrSwordSecretID).magicLv[2].info);
				}
			} else {
				lays.setVisibility(View.GONE);
			}
		}
		if (classType == 1) {
			normal.setVisibility(View.GONE);
			equip.setVisibility(View.VISIBLE);
			magic.setVisibility(View.GONE);
			sward.setVisibility(View.GONE);
			mag_bs.setVisibility(View.GONE);

			TextView equit_na = (TextView) equip
					.findViewById(R.id.xj_show);
			equit_na.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
			equit_na.setText("" + goods.m_szName);
			TextView equit_bd = (TextView) equip.findViewById(R.id.equit_bw);
			equit_bd.setText(mActivity.getResources().getString(R.string.liquan));
			TextView equip_bdbw = (TextView) equip
					.findViewById(R.id.equit_qx);
			String name = "";
			// Subclasses 0 to 4 each map to a slot name; any other value leaves the label empty.
			byte nus = goods.m_SubClass;
			if (nus == 0)
				name = mActivity.getResources().getString(R.string.top_grade);
			else if (nus == 1)
				name = mActivity.getResources().getString(R.string.inferior);
			else if (nus == 2)
				name = mActivity.getResources().getString(R.string.gourmet);
			else if (nus == 3)
				name = mActivity.getResources().getString(R.string.in_product);
			else if (nus == 4)
				name = mActivity.getResources().getString(R.string.jin);
			equip_bdbw.setText(name);
			TextView equit_dj = (TextView) equip
					.findViewById(R.id.equit_ll);
			equit_dj.setText(mActivity.getResources().getString(R.string.suit_attribute_d)+ ":"
					+ goods.m_UsedLevel);
			TextView equit_qx = (TextView) equip
					.findViewById(R.id.equit_hd);
			equit_qx.setText(mActivity.getResources().getString(R.string.qixue)
					+ ":" + goods.m_BloodOrSwordkee);
			TextView equit_ll = (TextView) equip
					.findViewById(R.id.equit_sf);
			equit_ll.setText(mActivity.getResources().getString(R.string.qualification)
					+ ":" + goods.m_SpiritOrMagic);
			TextView equit_hd = (TextView) equip
					.findViewById(R.id.equit_qh);
			equit_hd.setText(mActivity.getResources().getString(R.string.ability)+ ":"
					+ goods.m_ShieldOrWuXing);
			TextView equit_sf = (TextView) equip
					.findViewById(R.id.eq_qhdj);
			equit_sf.setText(mActivity.getResources().getString(R.string.reiki_rate)
					+ ":" + goods.m_AvoidOrSwordLvMax);
			// 套装
			LinearLayout las = (LinearLayout) equip.findViewById(R.id.tz1);
			TextView tz1 = (TextView) equip.findViewById(R.id.tz2);
			TextView tz2 = (TextView) equip.findViewById(R.id.fabao_bd);
			// Suit lines appear only for items with a suit id. A property id of 1 or 0 picks the
			// label, and other ids leave that line's text as it was.
			if (goods.m_SuitIDOrSwordSecretID > 0) {
				las.setVisibility(View.VISIBLE);
				if (goods.m_SuitPropID1 == 1) {
					tz1.setText(mActivity.getResources().getString(R.string.ability)+":"
							+ goods.m_SuitPropValue1);
				} else if (goods.m_SuitPropID1 == 0) {
					tz1.setText(mActivity.getResources().getString(R.string.qualification)+ ":"
							+ goods.m_SuitPropValue1);
				}

				if (goods.m_SuitPropID2 == 1) {
					tz2.setText(mActivity.getResources().getString(R.string.ability)+ ":"
							+ goods.m_SuitPropValue2);
				} else if (goods.m_SuitPropID2 == 0) {
					tz2.setText(mActivity.getResources().getString(R.string.qualification)+ ":"
							+ goods.m_SuitPropValue2);
				}
			} else {
				las.setVisibility(View.GONE);
			}

		}

	}
}

/**
 * Shows rule text 7 in the drop dialog, with its '&' parts joined by newlines and no trailing
 * newline. When the rule is missing, info_df keeps its old text.
 */
public void SetRewInfo() {
	String rule = mActivity.gData.Tip_Rule.get((byte) 7);
	if (rule != null) {
		String rules[] = rule.split("&");
		String bs = "";
		for (int i = 0; i < rules.length; i++) {
			bs = bs + rules[i];
			if (i != rules.length - 1) {
				bs = bs + "\n";
			}
		}
		info_df.setText(bs);
	}
}

@Override
public void onScroll(AbsListView view, int firstVisibleItem,
		int visibleItemCount, int totalItemCount) {
}

/**
 * Paging for the ranking list when scrolling stops. At the top it asks for the 20 before the
 * current count, clamped to rank 1. For example, 40 rows asks from 20, and 15 rows asks from 1. At
 * the bottom it asks from the rank after the last row shown.
 */
@Override
public void onScrollStateChanged(AbsListView view, int scrollState) {
	switch (scrollState) {
	case OnScrollListener.SCROLL_STATE_IDLE:
		// The top check comes first, so a list short enough to show both its first and last rows
		// always takes the top branch.
		if (view.getFirstVisiblePosition() == 0) {
			if (rank_page == 0) {
				int start = user_ph.getCount() - 20;
				if (start <= 0) {
					start = 1;
				}
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_WJ, start, getCount);
			} else if (rank_page == 1) {
				int start = user_ph.getCount() - 20;
				if (start <= 0) {
					start = 1;
				}
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_Syn, start, getCount);
			} else if (rank_page == 2) {
				int start = user_ph.getCount() - 20;
				if (start <= 0) {
					start = 1;
				}
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_Challenge, start, getCount);
			} else if (rank_page == 3) {
				int start = user_ph.getCount() - 20;
				if (start <= 0) {
					start = 1;
				}
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_thirth, start, getCount);
			} else if (rank_page == 4) {
				int start = user_ph.getCount() - 20;
				if (start <= 0) {
					start = 1;
				}
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_forth, start, getCount);
			} else if (rank_page == 5) {
				int start = user_ph.getCount() - 20;
				if (start <= 0) {
					start = 1;
				}
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_fiv, start, getCount);
			}
		} else if ((view.getLastVisiblePosition() == (view.getCount() - 1))
				&& (view.getCount() != 0)) {
			// 递增数目
			if (rank_page == 0) {
				// Example: a last row at rank 20 requests the next page from rank 21.
				int start = user_ph.data.get(user_ph.getCount() - 1).level_ph + 1;
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_WJ, start, getCount);
			} else if (rank_page == 1) {
				int start = user_ph.data.get(user_ph.getCount() - 1).level_ph + 1;
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_Syn, start, getCount);
			} else if (rank_page == 2) {
				int start = user_ph.data.get(user_ph.getCount() - 1).level_ph + 1;
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_Challenge, start, getCount);
			} else if (rank_page == 3) {
				int start = user_ph.data.get(user_ph.getCount() - 1).level_ph + 1;
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_thirth, start, getCount);
			} else if (rank_page == 4) {
				int start = user_ph.data.get(user_ph.getCount() - 1).level_ph + 1;
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_forth, start, getCount);
			} else if (rank_page == 5) {
				int start = user_ph.data.get(user_ph.getCount() - 1).level_ph + 1;
				MainActivity.gServer.enDouFaCmd_ViewLvGroup(
						enRank_Type_fiv, start, getCount);
			}
		}
		break;
	default:
		break;
	}
}
/**
 * Ranking rows: rank, name, level, faction, realm and treasure level. When VIP is set, the name
 * gets a ".VIPn" suffix, with red starting just after the dot.
 */
public static class ph_userAdapter extends BaseAdapter {
	private MainActivity mActivity;
	private List<Ph_listData> data;

	public ph_userAdapter(MainActivity mActivity, List<Ph_listData> datas) {
		this.data = datas;
		this.mActivity = mActivity;
	}

	public void setData(List<Ph_listData> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewPhHolder viewphHolder;
		if (convertView == null) {
			convertView = mActivity.inflate(R.layout.role_character_other);
			viewphHolder = new ViewPhHolder();
			viewphHolder.num_count = (TextView) convertView
					.findViewById(R.id.user_level);
			viewphHolder.username = (TextView) convertView
					.findViewById(R.id.iamgeshows);
			viewphHolder.userlevel = (TextView) convertView
					.findViewById(R.id.cname_list);
			viewphHolder.uesrpang = (TextView) convertView
					.findViewById(R.id.viewTab2);
			viewphHolder.userstate = (TextView) convertView
					.findViewById(R.id.scrollView01);
			viewphHolder.usergetbest = (TextView) convertView
					.findViewById(R.id.scrollView02);
			convertView.setTag(viewphHolder);
		} else {
			viewphHolder = (ViewPhHolder) convertView.getTag();
		}
		viewphHolder.num_count.setText(""+data.get(position).level_ph);
		if (data.get(position).user_vip > 0) {
			viewphHolder.username.setTextColor(Color.WHITE);
			String us1 = data.get(position).user_name + ".";
			String us2 = "VIP";
			String us3 = data.get(position).user_vip + "";
			SpannableString spann = new SpannableString(us1 + us2 + us3);
			int start = us1.length();
			int end = spann.length();
			spann.setSpan(new ForegroundColorSpan(Color.RED), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewphHolder.username
					.setText(spann);
		} else {
			viewphHolder.username.setTextColor(Color.WHITE);
			viewphHolder.username.setText(""+data.get(position).user_name);
		}
		viewphHolder.userlevel.setText(""+data.get(position).user_level);
		viewphHolder.uesrpang.setText(""+data.get(position).pa_name);
		viewphHolder.userstate.setText(""+data.get(position).user_jj);
		viewphHolder.usergetbest.setText(""+data.get(position).db_level);

		return convertView;
	}
}
/**
 * Reward grid cells for the drop dialog. Icon, name and quality color come from goodscnfg, keyed
 * by ggift_uid. cursor is the highlighted cell, with -1 for none, and is set by clickItem_drop.
 */
public static class good_giftAdapter extends BaseAdapter {
	private MainActivity mActivity;
	private List<GoodGift> data;
	private int cursor = -1;

	public good_giftAdapter(MainActivity mActivity, List<GoodGift> datas) {
		this.data = datas;
		this.mActivity = mActivity;
	}

	public void setData(List<GoodGift> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftHolder giftholder;
		if (convertView == null) {
			convertView = mActivity.inflate(R.layout.item_role_aptitude);
			giftholder = new GiftHolder();
			giftholder.image = (IconView) convertView
					.findViewById(R.id.baoshi_shuxing);
			giftholder.number = (TextView) convertView
					.findViewById(R.id.list_bs);
			giftholder.good_name = (TextView) convertView
					.findViewById(R.id.equit_bs_ll_2);
			giftholder.backgroud = (FrameLayout) convertView
					.findViewById(R.id.xq_fh_2);
			convertView.setTag(giftholder);
		} else {
			giftholder = (GiftHolder) convertView.getTag();
		}
		giftholder.image.setIcon(mActivity.gData.loadIcon(mActivity.gData.goodscnfg
				.get(data.get(position).ggift_uid).m_ResID));
		giftholder.number.setText(""+data.get(position).unmber);
		giftholder.good_name
				.setText(""
						+ mActivity.gData.goodscnfg.get(data.get(position).ggift_uid).m_szName);
		giftholder.good_name.setTextColor(mActivity.gData.getQualityColor(mActivity.gData.goodscnfg
				.get(data.get(position).ggift_uid).m_Quality));
		if (cursor == position) {
			giftholder.backgroud.setBackgroundDrawable(mActivity
					.getResources().getDrawable(R.drawable.hujian));
			giftholder.backgroud.setPadding(0, 0, 0, 0);
		} else {
			giftholder.backgroud
					.setBackgroundDrawable(null);
		}
		return convertView;
	}
}
/**
 * Same cell layout and lookups as good_giftAdapter, kept as a separate class for the treasure
 * dialog, with its own cursor starting at -1.
 */
public static class good_giftAdapter_db extends BaseAdapter {
	private MainActivity mActivity;
	private List<GoodGift> data;
	private int cursor = -1;

	public good_giftAdapter_db(MainActivity mActivity, List<GoodGift> datas) {
		this.data = datas;
		this.mActivity = mActivity;
	}

	public void setData(List<GoodGift> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftHolder giftholder;
		if (convertView == null) {
			convertView = mActivity.inflate(R.layout.item_role_aptitude);
			giftholder = new GiftHolder();
			giftholder.image = (IconView) convertView
					.findViewById(R.id.baoshi_shuxing);
			giftholder.number = (TextView) convertView
					.findViewById(R.id.list_bs);
			giftholder.good_name = (TextView) convertView
					.findViewById(R.id.equit_bs_ll_2);
			giftholder.backgroud = (FrameLayout) convertView
					.findViewById(R.id.xq_fh_2);
			convertView.setTag(giftholder);
		} else {
			giftholder = (GiftHolder) convertView.getTag();
		}
		giftholder.image.setIcon(mActivity.gData.loadIcon(mActivity.gData.goodscnfg
				.get(data.get(position).ggift_uid).m_ResID));
		giftholder.number.setText(""+data.get(position).unmber);
		giftholder.good_name
				.setText(""
						+ mActivity.gData.goodscnfg.get(data.get(position).ggift_uid).m_szName);
		giftholder.good_name.setTextColor(mActivity.gData.getQualityColor(mActivity.gData.goodscnfg
				.get(data.get(position).ggift_uid).m_Quality));
		if (cursor == position) {
			giftholder.backgroud.setBackgroundDrawable(mActivity
					.getResources().getDrawable(R.drawable.hujian));
			giftholder.backgroud.setPadding(0, 0, 0, 0);
		} else {
			giftholder.backgroud
					.setBackgroundDrawable(null);
		}
		return convertView;
	}
}
}

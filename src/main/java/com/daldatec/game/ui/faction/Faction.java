/*
 * Drives a six-tab faction screen: a member roster with invites and applications, faction skills,
 * a contribution shop, a welfare list, a faction challenge instance and faction war. Each
 * createTabContent branch inflates its tab, wires buttons that send requests through
 * MainActivity.gServer and usually queues handler code 110 to lock the scene. serverMsgNotify
 * reads each reply's fields in strict order by event type, then pushes results to views through
 * the handle Handler or runOnUiThread, usually queuing 111 to unlock. Requests and replies share
 * state in fields such as CurrentGood, baoweizhan, SkilAdte, the selection indices and the static
 * counters. A tab's views must exist before its replies arrive, because the reply paths
 * dereference them.
 */
package com.daldatec.game.ui.faction;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DGrade;
import com.daldatec.game.data.DTranscript;
import com.daldatec.game.data.FactionMenber;
import com.daldatec.game.data.FactionSkill;
import com.daldatec.game.data.GoodsCnfg;
import com.daldatec.game.data.MagicCnfg;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.message.FriendMessage;
import com.daldatec.game.message.GMessage;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.ui.Achieve;
import com.daldatec.game.ui.BattleMap;
import com.daldatec.game.ui.Boss_drop;
import com.daldatec.game.ui.Chat;
import com.daldatec.game.ui.DialogGView;
import com.daldatec.game.ui.Email2;
import com.daldatec.game.ui.GoodGift_drop;
import com.daldatec.game.ui.ListTabView;
import com.daldatec.game.ui.vipcombat.VipCombatAdapter;
import com.daldatec.game.utils.ScrollForeverTextView;
import com.daldatec.game.widget.IconView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Serves as the item-click listener for both the skill list and the shop grid, telling them apart
 * by current_tab. It is the click listener only for the exit button, through onClick at the end of
 * the class.
 */
public class Faction extends ListTabView implements OnItemClickListener, OnClickListener {
	public static String TAG = "Faction";
	/**
	 * Filled by getLocationInWindow when a member row is tapped. The member popup copies its x and
	 * y into the dialog position and passes them on to showManagerTip, so the management popup
	 * opens where the first popup stood.
	 */
	private int[] location = new int[2];
	public static short MaxMemberNum;// 帮派人数上限
	/**
	 * masket_select keeps its last value when tabs change, so onTabChanged asks for the same
	 * category again. current_cishu is written only by event 15 and is compared with both the
	 * configured limit and the VIP-raised limit in baoweiresetTip.
	 */
	private byte masket_select, current_cishu;// 商店中选择的分类，已挑战次数
	/**
	 * Within this class only events 5 and 7 write it, each after a success code. onClick reads it
	 * to refuse disbanding at 10 or more members, and handler case 11 shows it.
	 */
	public static short renshu;
	public static String m_szSynName;// 帮派名字
	/**
	 * Compared with each welfare entry's required level in BoonAdapter, and printed on the skill
	 * and welfare tabs when they are built.
	 */
	public static byte dengji;
	/**
	 * Reset to 0 at the start of every member-list reply and set to the UID of the member whose
	 * position byte is 0. Handler case 112 and onClick compare it with masterUID to pick the exit
	 * button text and behaviour. If a list has no position-0 member it stays 0.
	 */
	private long bangzhu_id;
	// 第一个tab
	private FactionMenberAdapter adapter;
	private ImageButton img_head_2;

	private Button exit;
	private TextView jishi_wdbp, bangpai_gongxian, dangqianrenshu, tvrenshu;
	private FactionMasterAdapter masterAdapter;

	private Button btn_convert;
	public Button btn_select;
	private TextView jineng_mingzi, need_gongxian;// 技能名称,兑换需要的帮贡
	private GridView boonGrid; // 帮派福利
	/**
	 * Replaced by events 13, 19 and 24. The buy button compares it with the selected item's price
	 * before sending a request, and the labels show it through getPropertyValue.
	 */
	public static int Contribution;
	private View inclue_temp;

	private GridView masterGrid = null;// 帮派兑换物品列表

	private Button putong, zhuangbei, fabao, xianjian;// 帮派兑换物品分类

	private TextView xuqiu_dengji, xuqiu_gongxian, xuqiu_lingshi,
			xuqiu_shuomign;
	private Button study;
	private ListView chulu_List;

	private ListView menberList;

	private ApplyObjectAdapter adapter1;
	/**
	 * One list object reused for every application reply: event 4 clears and refills it, and
	 * handler case 2 hands this same list to adapter1. Taps in the application dialog toggle flags
	 * on these objects, and the agree and refuse buttons read those flags.
	 */
	private List<ApplyObject> datas1 = new ArrayList<ApplyObject>();
	private List<Integer> datas3 = new ArrayList<Integer>();

	/**
	 * Built with the no-argument constructor, so it runs on the Looper of the thread that
	 * constructs Faction. Replies queue codes here so view changes happen on that thread. Messages
	 * are handled in the order they are queued, which the skill reply relies on (41 before 40).
	 */
	private Handler handle = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:// 刷新帮派成员列表
				// Redraws the member rows so the highlight follows manager_current_seleted after a
				// row tap.
				adapter.notifyDataSetChanged();
				break;
			case 2:
				// adapter1 exists only after the application dialog has been prepared, which
				// happens before the list request is sent in the invite-handling click.
				adapter1.setData(datas1);
				adapter1.notifyDataSetChanged();
				break;
			case 3:// 帮派兑换物品刷新
				// masterAdapter is replaced by every shop reply (event 10), so the grid must be
				// given the new adapter before it is notified.
				masterGrid.setAdapter(masterAdapter);
				masterAdapter.notifyDataSetChanged();
				break;
			case 11:// 帮派人数
				tvrenshu.setText("/" + MaxMemberNum);
				dangqianrenshu.setText("" + renshu);
				break;
			case 12:// 申请列表选择
				// Reads the adapter back from chulu_List so the redrawn checkbox matches the flag
				// just toggled in the application dialog.
				ApplyObjectAdapter temp_ad = (ApplyObjectAdapter) chulu_List
						.getAdapter();
				temp_ad.notifyDataSetChanged();
				break;
			case 31:
				// Refills the detail panel for CurrentGood; event 10 and shop item clicks queue
				// this.
				ShowMessage();
				break;
			case 32:
				masterAdapter.notifyDataSetChanged();
				break;
			case 40:// 刷新帮派技能
				SkillAdapter skillAdapter = (SkillAdapter) skillList
						.getAdapter();
				skillAdapter.notifyDataSetChanged();
				// After the redraw it takes the skill at the adapter's cursor and fills the detail
				// panel. With an empty list getCurrentFactionSkill returns null and
				// setCurrentFactionSkill leaves the panel as it was.
				FactionSkill fs = skillAdapter.getCurrentFactionSkill();
				setCurrentFactionSkill(fs);
				break;
			case 41:
				// SkilAdte is the single skill adapter. Event 12 replaces its data and queues 41
				// before 40, so it is attached here before case 40 casts skillList's adapter.
				// Before the first attach that cast would find no adapter.
				skillList.setAdapter(SkilAdte);
				break;
			case 60:// 刷新
				try {
					BaseAdapter ba = (BaseAdapter) boonGrid.getAdapter();
					ba.notifyDataSetChanged();
				} catch (Exception e) {
				}
				break;
			case 61:
				// Cases 61 and 62 read a boolean from the message bundle under the keys "xuan" and
				// "zhan". The null checks cover the war tab not having been built yet.
				Bundle bdl = msg.getData();
				if (xuanzhan != null) {
					xuanzhan.setEnabled(bdl.getBoolean("xuan"));
				}
				break;

			case 62:
				Bundle bdle = msg.getData();
				if (attack != null) {
					attack.setEnabled(bdle.getBoolean("zhan"));
				}
				break;
			case 71:// 刷新
				// Queued after event 15 (challenge info) and event 21 (reset result);
				// baoweiresetTip needs baoweizhan, which event 15 sets.
				baoweiresetTip();
				break;
			case 100:// 查看角色
				Bundle bd = msg.getData();
				// receiveMessage builds this bundle from a view-user reply: the user's UID and
				// five lineup UIDs, read in that order.
				long current_m_uidSrcUser = bd.getLong("UID");
				long[] m_uidLineup = bd.getLongArray("Lineup");
				ShowRenwuDialog showRenwuDialog = new ShowRenwuDialog(mActivity,
						current_m_uidSrcUser, m_uidLineup);
				showRenwuDialog.showDialogRole();
				break;
			case 110:
				mActivity.gSceneMan.viewLock();
				break;
			case 111:// 网络通信结束
				mActivity.gSceneMan.viewUnLock();
				break;

			case 112:// 根据是否帮主修改按钮
				// Uses bangzhu_id from the latest member-list reply, so it is queued only after
				// event 3 has parsed at least one member.
				if (bangzhu_id == mActivity.gData.masterUID) {
					exit.setText(mActivity.getResources().getString(R.string.invite_success));
				} else {
					exit.setText(mActivity.getResources().getString(R.string.need_gang_contribution_to_d));
				}
				break;
			case 119:// 帮派被解散
				// The unlock is only queued here. It runs after dismiss, on a later turn of the
				// message loop.
				handle.sendEmptyMessage(111);
				dismiss();
				break;
			// No break, so after dismissing it also runs case 99 and refreshes both contribution
			// labels.
			case 114:
				dismiss();
			case 99:// 刷新帮贡
				// jishi_wdbp exists only after the shop tab is built, and bangpai_gongxian only
				// after the skill tab, hence the null checks.
				if (jishi_wdbp != null) {
					jishi_wdbp.setText(mActivity.getResources()
							.getString(R.string.need_gang_contribution_to)
							+ mActivity.gData.getPropertyValue(Contribution));
				}
				if (bangpai_gongxian != null) {
					bangpai_gongxian.setText(mActivity.gData.getPropertyValue(Contribution));
				}
				break;
			default:
				break;
			}
		}
	};
	private GridView gridView;
	private List<GoodGift_drop> gift_list_1 = new ArrayList<GoodGift_drop>();
	private GoodGiftAdapter gift_adapter;
	private LinearLayout normal;
	private FbBoss_Adapter Fbadapter;
	private LinearLayout sward;
	private LinearLayout equip;
	private LinearLayout magic;
	private LinearLayout mag_bs;
	private ListView list_boss;
	private ScrollForeverTextView brole;// 和本帮挑战的帮派名字
	private TabHost host;
	private ProgressBar shengwan_progress;
	private TextView gang_combat_level;// 帮战等级
	private TextView shengwang_exp;// 声望
	private Button xuanzhan, attack;

	private TextView xuanzhan_time1, xuanzhan_time2;// 宣战和帮战时间

	private ListView skillList;// 帮派技能
	private int current_tab;

	private TimerTask task_onpen_xuan;
	private TimerTask task_close_xuan;
	private TimerTask task_onpen_gang;
	private TimerTask task_close_gang;
	private Timer timer_xuan;
	private Timer timer_zhan;
	/**
	 * Field initializers run after the ListTabView constructor returns, so mActivity here is
	 * whatever that constructor stored. The adapter's list v collects the lines of a sweep: it is
	 * cleared when the sweep dialog opens and appended to by event 24.
	 */
	private VipCombatAdapter tqa = new VipCombatAdapter(mActivity);

	private int m_MaxEnterSynCombatNum_config;// 配置的最多可挑战次数
	/**
	 * Starts equal to the configured value in the constructor; event 15 recomputes it as that
	 * value plus the VIP bonus read from the reply.
	 */
	private int m_MaxEnterSynCombatNum;// 加上vip后的最多可挑战次数
	private int ctt = 0;
	private Boolean falg = true;
	/**
	 * The constructor replaces this initial text with a resource string. SkillAdapter uses it as
	 * the prefix before each skill's grade.
	 */
	private String dengji_c = "Lv.";
	/**
	 * A row index into the member adapter. It is not reset when a new member list arrives, so
	 * after a refresh it highlights whichever member now sits at that index.
	 */
	private int manager_current_seleted = 0;// 当前选中的成员

	/**
	 * Difficulty currently shown in the boss-drop dialog, from 1 to 4. Each difficulty button
	 * re-requests only when its value differs from this one.
	 */
	private int flags = 1;

	private Button bp_common;
	private Button bp_hard;
	private Button bp_emeng;
	private Button bp_simple;
	/**
	 * Reset to 0 on every shop reply and set by shop-grid clicks. FactionMasterAdapter highlights
	 * the cell at this index.
	 */
	private int masket_current_seleted;
	/**
	 * The shop item the buy button acts on. Event 10 sets it to the first item or null, and grid
	 * clicks set it to the tapped item.
	 */
	private SynGoods CurrentGood;
	private Button chongzhi, quick_in;
	private Button going;

	private ViewGroup v;

	private TextView lingshi;
	private String b_syn_name;
	/**
	 * Created with null data, so it reports zero rows until the first skill reply supplies a list.
	 */
	private SkillAdapter SkilAdte = new SkillAdapter(mActivity, null);
	/**
	 * One label per challenge difficulty band; index 0 to 3 matches the four level bands used when
	 * entering the challenge.
	 */
	private TextView[] moder = new TextView[4];

	/**
	 * minutes, hour_second, tian_second and yue_second come to 60, 3600, 86400 and 2592000
	 * seconds; the last treats a month as 30 days. getBeforeData divides by them.
	 */
	private int minutes = 60;
	private int hour_second = minutes * 60;
	private int tian_second = hour_second * 24;
	private int yue_second = tian_second * 30;

	private TextView textview_tip;

	private LinearLayout vip_tip;

	/**
	 * Set only by event 15. baoweiresetTip, openquickBaoweizhang and event 21 dereference it, so
	 * the challenge info must arrive before those run.
	 */
	private DTranscript baoweizhan;

	/**
	 * Calls only the superclass constructor, without the title icon, the config lookup or the
	 * dengji_c text set by the other constructor; m_MaxEnterSynCombatNum_config stays 0.
	 */
	public Faction(MainActivity mActivity, int w, int h) {
		super(mActivity);
	}

	/**
	 * 帮派;
	 * 
	 * @param mActivity
	 */

	public Faction(MainActivity mActivity) {
		super(mActivity);
		// Loads the faction icon from assets and adds it to the ly container inherited from
		// ListTabView.
		ImageView iv = new ImageView(mActivity);
		Bitmap bmpIcon = MainActivity.getActivity().gData
				.loadBitmap("ui/lefttitle/icon_bangpai.png");

		iv.setImageBitmap(bmpIcon);
		ly.addView(iv);
		
		//帮派战次数 初始化
		m_MaxEnterSynCombatNum_config = Integer.parseInt(mActivity.gData.hConfigIniGame.get("m_MaxEnterSynCombatNum"));
		m_MaxEnterSynCombatNum = m_MaxEnterSynCombatNum_config;
		dengji_c = MainActivity.getActivity().getResources()
				.getString(R.string.sword_tactic);
	}

	/**
	 * Backs the skill list. cursor is the highlighted row: onItemClick sets it, and event 12
	 * clamps it to the new list's range.
	 */
	public class SkillAdapter extends BaseAdapter {
		int cursor = 0;
		private MainActivity mActivity;
		private List<FactionSkill> datas;

		public SkillAdapter(MainActivity mActivity, List<FactionSkill> datas) {
			this.mActivity = mActivity;
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return datas == null ? 0 : datas.size();
		}

		public void SetData(List<FactionSkill> datas)
		{
			this.datas=datas;
		}
		
		@Override
		public Object getItem(int position) {
			return datas == null ? null : datas.get(position);
		}

		public FactionSkill getCurrentFactionSkill() {
			// Returns null for a null or empty list; otherwise it reads datas at cursor without a
			// range check, which the clamp in event 12 keeps valid.
			return (datas == null || datas.size() <= 0) ? null : datas
					.get(cursor);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) {
				view = mActivity.inflate(R.layout.fb_item);
			} else {
				view = convertView;
			}
			TextView skill_item_name = (TextView) view.findViewById(R.id.tips);
			// getView runs only for rows that getCount reports, so datas is non-null whenever it
			// is reached.
			skill_item_name.setText(datas.get(position).m_SynMagicName);
			TextView skill_item_currgrade = (TextView) view
					.findViewById(R.id.fmd_attack);
			skill_item_currgrade.setText(dengji_c
					+ datas.get(position).m_SynMagicGrade);
			ImageView skill_item_pic = (ImageView) view
					.findViewById(R.id.down_level);
			skill_item_pic.setImageBitmap(mActivity.gData.loadIcon(datas
					.get(position).m_ResID));
			RelativeLayout ry = (RelativeLayout) view
					.findViewById(R.id.cur_folld);
			// Recycled rows must clear the highlight explicitly, or a reused view would keep the
			// background of its previous position.
			if (cursor == position) {
				ry.setBackgroundDrawable(mActivity.getResources().getDrawable(
						R.drawable.hujian));
				ry.setPadding(0, 0, 0, 0);
			} else {
				ry.setBackgroundDrawable(null);
			}
			return view;
		}

	}

	/**
	 * Wire layout of one welfare entry; read consumes the fields in this exact order with fixed
	 * string widths of 18 and 75, which must match the server's record or every later entry is
	 * misread.
	 */
	private class Fuli {
		private Short m_SynWelfareID;
		private String m_SynWelfareName;
		private byte m_NeedSynLevel;
		private short m_ResID;
		private String m_Descript;

		void read(InputMessage dis) throws IOException {
			m_SynWelfareID = dis.readShort("福利ID");
			m_SynWelfareName = dis.readString(18, "福利名字");
			m_NeedSynLevel = dis.readByte("帮派等级");
			m_ResID = dis.readShort("资源ID");
			m_Descript = dis.readString(75, "");
		}

	}

	/**
	 * flag is the checkbox state in the application dialog. Each tap flips it, and the agree and
	 * refuse buttons send the UIDs of flagged entries.
	 */
	public class ApplyObject {
		private long m_uidApplyUser;
		private boolean flag = false;
		private String name;
		private byte grade;
		private byte jingjie;

		public void setArgFlag() {
			flag = !flag;
		}

	}

	/**
	 * 福利
	 */

	public class BoonAdapter extends BaseAdapter {
		private MainActivity mActivity;
		private List<Fuli> datas;

		public BoonAdapter(MainActivity mActivity, List<Fuli> datas) {
			this.mActivity = mActivity;
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) {
				view = mActivity.inflate(R.layout.boon_item);
			} else {
				view = convertView;
			}
			ImageView skill_item_pic = (ImageView) view
					.findViewById(R.id.boon_name);
			skill_item_pic.setImageBitmap(mActivity.gData.loadIcon(datas.get(
					position).m_ResID));
			// The level marker shows only while the faction level is below the entry's
			// requirement: an entry needing level 3 shows it at dengji 2 and hides it at 3.
			if (datas.get(position).m_NeedSynLevel > dengji) {
				view.findViewById(R.id.boon_grade).setVisibility(View.VISIBLE);
			} else {

				view.findViewById(R.id.boon_grade).setVisibility(View.INVISIBLE);
			}
			TextView boonName = (TextView) view.findViewById(R.id.boon_shuoming);
			boonName.setText(datas.get(position).m_SynWelfareName);
			TextView boonGrade = (TextView) view.findViewById(R.id.FrameLayout1);
			boonGrade.setText(mActivity.getResources().getString(R.string.disciple)
					+ datas.get(position).m_NeedSynLevel
					+ mActivity.getResources().getString(R.string.gang_current_rank_d));
			TextView boonDescribe = (TextView) view.findViewById(R.id.bread_wepon);
			boonDescribe.setText(datas.get(position).m_Descript);
			view.setPadding(0, 0, 0, 0);
			return view;
		}
	}

	/**
	 * datas is public so the dialog's listeners can read and toggle the flags directly; setData
	 * replaces the list reference without copying.
	 */
	public class ApplyObjectAdapter extends BaseAdapter {
		private MainActivity maActivity;
		public List<ApplyObject> datas;

		public ApplyObjectAdapter(MainActivity maActivity,
				List<ApplyObject> datas) {
			this.maActivity = maActivity;
			this.datas = datas;
		}

		public void setData(List<ApplyObject> datas) {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) {
				view = mActivity.inflate(R.layout.apply_chuli);
			} else {
				view = convertView;
			}
			ApplyObject ao = datas.get(position);
			TextView name = (TextView) view.findViewById(R.id.applying_name);
			name.setText(ao.name);
			TextView grade = (TextView) view.findViewById(R.id.applying_grade);
			grade.setText(ao.grade + mActivity.getResources().getString(R.string.gang_current_rank_d));
			TextView jingjie = (TextView) view
					.findViewById(R.id.applying_jingjie);
			// Looks up the grade config by the applicant's jingjie byte and prints that entry's
			// name.
			DGrade actorGrade = mActivity.gData.hConfigGrade.get((int) ao.jingjie);
			jingjie.setText(mActivity.getResources().getString(R.string.role_no)
					+ ":" + actorGrade.name);
			CheckBox box = (CheckBox) view.findViewById(R.id.chuli_check);
			box.setChecked(ao.flag);
			return view;
		}

	}

	/**
	 * Backs the shop grid. masterAdapter is rebuilt for every shop reply, so each instance holds
	 * exactly one category's list.
	 */
	public class FactionMasterAdapter extends BaseAdapter {
		private MainActivity mActivity;
		private List<SynGoods> datas;

		public FactionMasterAdapter(MainActivity mActivity, List<SynGoods> datas) {
			this.mActivity = mActivity;
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FrameLayout view;
			if (convertView == null) {
				view = (FrameLayout) mActivity
						.inflate(R.layout.item_role_aptitude);
			} else {
				view = (FrameLayout) convertView;
			}
			IconView imgView = (IconView) view.findViewById(R.id.baoshi_shuxing);
			TextView txtView1 = (TextView) view.findViewById(R.id.list_bs);
			txtView1.setVisibility(View.INVISIBLE);
			TextView txtView2 = (TextView) view.findViewById(R.id.equit_bs_ll_2);
			// A position past the list would show an empty icon and the prompt text; for positions
			// the grid requests from getCount, the item branch applies.
			if (position < datas.size()) {
				SynGoods godds = datas.get(position);
				// A goods ID missing from goodscnfg throws inside the try, and the exception is
				// swallowed, leaving the cell with whatever the view last showed.
				try {
					imgView.setIcon(mActivity.gData.loadIcon(mActivity.gData.goodscnfg
							.get(godds.m_GoodsID).m_ResID));
					txtView2.setText(mActivity.gData.goodscnfg
							.get(Short.valueOf(godds.m_GoodsID)).m_szName);
					txtView2.setTextColor(mActivity.gData.getQualityColor(mActivity.gData.goodscnfg
							.get(Short.valueOf(godds.m_GoodsID)).m_Quality));
				} catch (Exception e) {
				}
			} else {

				imgView.setIcon(null);
				txtView2.setText(mActivity.getResources().getString(R.string.please_choose_thing_frist));
			}
			if (masket_current_seleted == position) {
				view.setBackgroundDrawable(mActivity.getResources().getDrawable(
						R.drawable.hujian));
				view.setPadding(0, 0, 0, 0);
			} else {
				view.setBackgroundDrawable(null);
			}
			return view;
		}

	}

	/**
	 * Only m_GoodsID and m_Contribution are filled, from event 10; m_Contribution is the price
	 * compared with Contribution by the buy button.
	 */
	public class SynGoods {
		private short m_GoodsID;
		private int m_Contribution;
		private short ImageId;
	}

	public class Skill {
		private int picID;
		private byte skillGrade;
		private byte skillId;
	}

	/**
	 * Backs the member list. datas is null until the first member-list reply; removeOne edits that
	 * list in place.
	 */
	public class FactionMenberAdapter extends BaseAdapter {
		private MainActivity mActivity;
		private List<FactionMenber> datas;

		public FactionMenberAdapter(MainActivity mActivity,
				List<FactionMenber> datas) {
			this.mActivity = mActivity;
			this.datas = datas;
		}

		public void setDatas(List<FactionMenber> datas) {
			this.datas = datas;
		}

		@Override
		public int getCount() {
			return datas == null ? 0 : datas.size();
		}

		@Override
		public Object getItem(int position) {
			return datas == null ? null : datas.get(position);
		}

		public void removeOne(int position) {
			datas.remove(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Gives all seven columns of a row the same text colour.
		 */
		private void setColor(TextView tv1, TextView tv2, TextView tv3,
				TextView tv4, TextView tv5, TextView tv6, TextView tv7, int color) {
			tv1.setTextColor(color);
			tv2.setTextColor(color);
			tv3.setTextColor(color);
			tv4.setTextColor(color);
			tv5.setTextColor(color);
			tv6.setTextColor(color);
			tv7.setTextColor(color);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view;
			if (convertView == null) {
				view = mActivity.inflate(R.layout.paihang_haoyoudu_list);
			} else {
				view = convertView;
			}
			// 职位名称 姓名 等级 贡献 帮战
			final FactionMenber fm = datas.get(position);
			ScrollForeverTextView post = (ScrollForeverTextView) view
					.findViewById(R.id.relativeLayout_equip);
			ScrollForeverTextView name = (ScrollForeverTextView) view
					.findViewById(R.id.faction_fall_up);
			ScrollForeverTextView grade = (ScrollForeverTextView) view
					.findViewById(R.id.stand);
			ScrollForeverTextView invote = (ScrollForeverTextView) view
					.findViewById(R.id.btn_rest);
			ScrollForeverTextView gang_b_lv = (ScrollForeverTextView) view
					.findViewById(R.id.zhangdou);
			ScrollForeverTextView gang_gognxian = (ScrollForeverTextView) view
					.findViewById(R.id.btn_group);
			ScrollForeverTextView last_land = (ScrollForeverTextView) view
					.findViewById(R.id.zhudui);
			gang_b_lv.setText(fm.m_SynWarLv + "");
			gang_gognxian.setText(fm.m_SynWarLv + "");
			// 设置最后登录时间；
			last_land.setText(fm.duoshaoshijianqian);
			String m_Position = "";
			// Every row is first reset to white, because recycled views keep their last colour;
			// position 0 then turns yellow and position 1 green, while 2 and 3 stay white.
			setColor(post, name, grade, invote, gang_b_lv, gang_gognxian,
					last_land, Faction.this.mActivity.getResources().getColor(R.color.white));
			switch (fm.position) {
			case 0:
				m_Position = 	mActivity.getResources().getString(R.string.kicking);
				setColor(post, name, grade, invote, gang_b_lv, gang_gognxian,
						last_land, Faction.this.mActivity.getResources().getColor(R.color.yellow));
				break;
			case 1:
				m_Position = mActivity.getResources().getString(R.string.ordinary_members);
				setColor(post, name, grade, invote, gang_b_lv, gang_gognxian,
						last_land, Faction.this.mActivity.getResources().getColor(R.color.green));
				break;
			case 2:
				m_Position =  mActivity.getResources().getString(R.string.contrast_no);
				break;
			case 3:
				m_Position = 	mActivity.getResources().getString(R.string.human);
				break;
			default:
				break;
			}
			post.setText(m_Position);
			// Appends ".VIP" and the level and colours only that suffix: for name "Abc" at VIP 2
			// the text is "Abc.VIP2" and the span runs from index 3 to 8.
			if (fm.viplevel > 0) {
				SpannableString spanString = new SpannableString(
						fm.m_szSynMemberName + ".VIP" + fm.viplevel);
				ForegroundColorSpan span = new ForegroundColorSpan(mActivity
						.getResources().getColor(R.color.vip1));
				spanString.setSpan(span, fm.m_szSynMemberName.length(),
						spanString.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				name.setText(spanString);
			} else {
				name.setText(fm.m_szSynMemberName);
			}
			grade.setText(datas.get(position).m_Level + "");
			invote.setText(fm.m_Contribution + "");
			
			LinearLayout ly_background = (LinearLayout) view
					.findViewById(R.id.web);
			// The selected row gets the highlight background with zero padding; other rows clear
			// it.
			if (manager_current_seleted == position) {
				ly_background.setBackgroundDrawable(mActivity.getResources()
						.getDrawable(R.drawable.hujian));
				ly_background.setPadding(0, 0, 0, 0);
			} else {
				ly_background.setBackgroundDrawable(null);
			}
			// A new listener is attached on every bind, capturing this row's position and member,
			// so a recycled view always acts on the member it currently shows.
			ly_background.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {

					// The first tap on a row only selects it and redraws; a second tap on the
					// already-selected row opens the action popup.
					if (manager_current_seleted != position) {
						manager_current_seleted = position;
						v.getLocationInWindow(location);
						handle.sendEmptyMessage(1);
					} else {

						final int height = v.getHeight();
						v.getLocationInWindow(location);
						mActivity.showDialog(R.layout.transcript_xuantian2,
								new OnPrepareDialog() {

									@Override
									public void onPrepareDialog(int id,
											final DialogGView dialog) {
										final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
										lp.gravity = Gravity.TOP | Gravity.LEFT;
										final ImageView jiantouxia = (ImageView) dialog
												.findViewById(R.id.mastergoods_price);
										final ImageView jiantoushang = (ImageView) dialog
												.findViewById(R.id.mastergoods_seller);
										lp.x = location[0];
										lp.y = location[1];
										boolean up_down;
										// Rows in the lower half of the screen get the popup above
										// them with the down arrow, others below with the up
										// arrow. Example: on a 1280-pixel-high screen a row at y
										// 900 is above 640, so the popup goes up by its height, or
										// by 72 dp when the height reads under 10 because it has
										// not been laid out yet.
										if (location[1] > mActivity.gHeightPixels / 2) {
											jiantouxia
													.setVisibility(View.VISIBLE);
											jiantoushang
													.setVisibility(View.INVISIBLE);
											up_down = true;
											int dialogheight = dialog
													.findViewById(
															R.id.jiahaoyou)
													.getHeight();
											if (dialogheight < 10) {
												dialogheight = mActivity
														.dip2px(72);
											}

											lp.y = lp.y - dialogheight;

										} else {
											jiantouxia
													.setVisibility(View.INVISIBLE);
											jiantoushang
													.setVisibility(View.VISIBLE);
											// Below the row: the popup's top is the row's top plus
											// the row's height.
											lp.y = lp.y + height;
											up_down = false;
										}
										Button addfreind = (Button) dialog
												.findViewById(R.id.llayout_label);
										addfreind
												.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(
															View v) {
														dialog.cancel();
														// The scene stays locked until a friend reply
														// reaches receiveMessage, which queues 111.
														MainActivity.gServer
																.addFriend(fm.m_szSynMemberName);
														mActivity.gSceneMan
																.viewLock();
													}
												});
										Button renwu = (Button) dialog
												.findViewById(R.id.fb_sj);
										renwu.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												dialog.cancel();
												// The reply comes back through receiveMessage as a
												// view-user event, which builds the bundle for
												// handler case 100.
												MainActivity.gServer
														.enFriendCmd_ViewUserInfo(fm.m_uidSynMember);
												handle.sendEmptyMessage(110);

											}
										});
										Button siliao = (Button) dialog
												.findViewById(R.id.left_ls);
										siliao.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												dialog.cancel();
												// Opens the chat view returned by showGView and
												// starts a private chat with this member's name and
												// UID.
												Chat view = (Chat) mActivity.gSceneMan
														.showGView((byte) 7);
												view.private_chat(
														fm.m_szSynMemberName,
														fm.m_uidSynMember);
											}
										});
										Button email = (Button) dialog
												.findViewById(R.id.jndj);
										email.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												dialog.cancel();
												Email2 view = (Email2) mActivity.gSceneMan
														.showGView((byte) 4);
												view.setSirenYouJian(fm.m_szSynMemberName);
											}
										});
										Button chengjiuduibi = (Button) dialog
												.findViewById(R.id.jnsm);
										chengjiuduibi.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {

												// Comparing against the player's own UID shows a
												// prompt and closes the popup instead of opening the
												// comparison view.
												if (fm.m_uidSynMember == mActivity.gData.masterUID) {
													mActivity.showPromptText(mActivity.getResources().getString(R.string.gang_current_rank));
													dialog.cancel();
													return;
												}

												Achieve view = (Achieve) mActivity.gSceneMan
														.showGView((byte) 33);
												view.vs_Achieve(
														fm.m_uidSynMember,
														fm.m_szSynMemberName);
												dialog.cancel();
											}
										});
										Button renmian = (Button) dialog
												.findViewById(R.id.fb_show);
										// Copied into a final local so the inner listener can pass
										// the arrow direction on to showManagerTip.
										final boolean b = up_down;
										renmian.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View v) {
												// Passes this popup's own position, so the
												// management popup opens in the same spot with the
												// same arrow direction.
												int[] lt = new int[] { lp.x,
														lp.y };
												dialog.cancel();
												showManagerTip(fm, lt, b);
											}
										});
										dialog.setLocation(lp.x, lp.y);
									}

								});

					}
				}

			});
			System.gc();
			return view;
		}
	}

	/**
	 * Builds one tab's content by comparing the tag with the same resource strings used by
	 * initialize and onTabChanged. Each branch inflates into the shared tabcontent container,
	 * stores the views that later replies need, and sends that tab's first request.
	 */
	@Override
	public View createTabContent(String tag) {
		// v is reset to the shared container before each branch inflates into it.
		v = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
		if (tag.equals(mActivity.getResources().getString(R.string.gang_combat_level))) {
			v = (ViewGroup) mActivity.inflate(R.layout.faction_gang_combat_xuan, v);
			// The inflate call's result is treated as the container, so its last child is taken as
			// the newly added tab root.
			v = (ViewGroup) v.getChildAt(v.getChildCount() - 1);
			((ScrollForeverTextView) v.findViewById(R.id.time)).setText(m_szSynName);
			brole = (ScrollForeverTextView) v.findViewById(R.id.flight_one);

			xuanzhan = (Button) v.findViewById(R.id.manager_player_name);
			xuanzhan.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					handle.sendEmptyMessage(110);
					MainActivity.gServer.enSyndicateCmd_OpenDeclareWar();
				}
			});
			attack = (Button) v.findViewById(R.id.faction_icon);
			attack.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					handle.sendEmptyMessage(110);
					MainActivity.gServer.enSyndicateCmd_EnterSynWar();
				}
			});
			xuanzhan_time1 = (TextView) v.findViewById(R.id.xuan_gang);
			xuanzhan_time2 = (TextView) v.findViewById(R.id.xuan_shengqin);
			setXuanGangTime();
			shengwan_progress = (ProgressBar) v.findViewById(R.id.moder2);
			shengwang_exp = (TextView) v.findViewById(R.id.list_boss);
			gang_combat_level = (TextView) v.findViewById(R.id.droop);
			// The rule text is split on '&' and rejoined one part per line: "a&b" becomes
			// "a\nb\n".
			String guizhe = 	mActivity.gData.Tip_Rule.get((byte) 4);
			String[] guizhes = guizhe.split("&");
			String temp = "";
			if (guizhes != null) {
				for (int i = 0; i < guizhes.length; i++) {
					temp = temp + guizhes[i] + "\n";
				}
			}
			TextView faction_gongneng = (TextView) v
					.findViewById(R.id.my_shengwan);
			faction_gongneng.setText(temp);
			SActorPrivateData data = (SActorPrivateData) mActivity.gData.gActors
					.get(mActivity.gData.masterUID);
			((TextView) v.findViewById(R.id.moder1))
					.setText("" + data.m_ActorCredit);

			// Lock, then ask for war info; event 25 fills the level, prestige and buttons, and
			// queues the unlock.
			handle.sendEmptyMessage(110);
			MainActivity.gServer.enSyndicateCmd_OpenSynWar();

			TextView vip_tip = (TextView) v.findViewById(R.id.line_tempz);
			// 查询VIP表，查询下一个可以提升声望的vip等级，并且显示出来；
			byte need_level = 0;
			byte curent_level = ((SActorPrivateData) mActivity.gData.gActors
					.get(mActivity.gData.masterUID)).m_VipLevel;
			if (curent_level < 1
					|| curent_level > mActivity.gData.hConfigVipData
							.size()) {
				curent_level = 1;
			}
			byte next_vip = curent_level;
			for (int i = next_vip; i <= mActivity.gData.hConfigVipData
					.size(); i++) {
				if (mActivity.gData.hConfigVipData
						.get(Byte.valueOf((byte) i)).bzsw_value != 0) {
					need_level = (byte) i;
					break;
				}
			}
			if (curent_level == need_level) {
				for (int i = curent_level + 1; i <= mActivity.gData.hConfigVipData.size(); i++) {
					if (mActivity.gData.hConfigVipData
							.get((byte) i).bzsw_value > mActivity.gData.hConfigVipData
							.get(need_level).bzsw_value) {
						need_level = (byte) i;
						break;
					}
				}
			}
			String q_mVipInfo = "【VIP"
					+ need_level
					+ mActivity.getString(R.string.grouping_no_coming)
					+ mActivity.gData.hConfigVipData
							.get(Byte.valueOf(need_level)).bzsw_value + "】";
			SpannableStringBuilder style = new SpannableStringBuilder(
					q_mVipInfo);
			// The red span covers "VIP" and one digit (index 1 to 5) or two digits (1 to 6).
			// Example: in "【VIP5…", index 0 is the bracket and 1..5 covers "VIP5". The wider span
			// is used when need_level reaches the table size.
			if (need_level >= mActivity.gData.hConfigVipData
					.size()) {
				style.setSpan(new ForegroundColorSpan(Color.RED), 1, 6,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			} else {
				style.setSpan(new ForegroundColorSpan(Color.RED), 1, 5,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			vip_tip.setText(style);
		} else if (tag.equals(mActivity.getResources().getString(R.string.gang_experience_get))) {

			// These time-ago words are loaded only here, when the member tab is built;
			// getBeforeData uses them for every member-list reply.
			within =  mActivity.getResources().getString(R.string.enDailyID_FuBen);
			nian =  mActivity.getResources().getString(R.string.avoidance);
			yue =  mActivity.getResources().getString(R.string.jin_jian_damage);
			ri =  mActivity.getResources().getString(R.string.pre_lingshi_collection_ok);
			hour =  mActivity.getResources().getString(R.string.cultivation_ascension_linqi);
			minute =  mActivity.getResources().getString(R.string.friendship_d);
			second =  mActivity.getResources().getString(R.string.cultivation_double_man);
			on_line =  mActivity.getResources().getString(R.string.qianghua_xing);
			v = (ViewGroup) mActivity.inflate(R.layout.faction_masket, v);
			v = (ViewGroup) v.getChildAt(v.getChildCount() - 1);
			tvrenshu = (TextView) v.findViewById(R.id.faction_master_equip);
			dangqianrenshu = (TextView) v.findViewById(R.id.temp_line_4);
			tvrenshu.setText("/" + MaxMemberNum);
			dangqianrenshu.setText("" + renshu);

			menberList = (ListView) v.findViewById(R.id.faction_master_award);
			// Starts with null data so the list is empty until the member-list reply swaps in a
			// list.
			adapter = new FactionMenberAdapter(mActivity, null);
			menberList.setAdapter(adapter);
			Button invite = (Button) v.findViewById(R.id.gognxian);

			invite.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					mActivity.showDialog(R.layout.faction_join_point,
							new OnPrepareDialog() {

								@Override
								public void onPrepareDialog(int id,
										final DialogGView dialog) {
									final EditText editName = (EditText) dialog
											.findViewById(R.id.goods_attr_grade);
									Button btninvite = (Button) dialog
											.findViewById(R.id.gognxian);

									RelativeLayout layout = (RelativeLayout) dialog
											.findViewById(R.id.invite_title);
									btninvite
											.setOnClickListener(new OnClickListener() {
												@Override
												public void onClick(View v) {
													String factionName = editName
															.getText()
															.toString();
													// The name is sent only when it has at most 12
													// characters. The dialog closes either way, and the
													// lock is queued only when a request goes out.
													if (factionName != null
															&& factionName
																	.length() <= 12) {
														MainActivity.gServer
																.InviteUser(factionName);
														handle.sendEmptyMessage(110);
													}
													dialog.cancel();
												}
											});

								}
							});

				}
			});
			Button invitechuli = (Button) v.findViewById(R.id.faction_master_magic);
			invitechuli.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mActivity.showDialog(R.layout.apply_faction,
							new OnPrepareDialog() {

								@Override
								public void onPrepareDialog(int arg0,
										final DialogGView dialog) {
									// chulu_List is reassigned each time the dialog is prepared;
									// handler case 12 and the agree and refuse buttons read the
									// adapter back from it.
									chulu_List = (ListView) dialog
											.findViewById(R.id.apply_list);

									chulu_List
											.setOnItemClickListener(new OnItemClickListener() {

												@Override
												public void onItemClick(
														AdapterView<?> arg0,
														View arg1, int arg2,
														long arg3) {
													ApplyObjectAdapter temp_ad = (ApplyObjectAdapter) chulu_List
															.getAdapter();
													List<ApplyObject> datas_temp = temp_ad.datas;
													datas_temp.get(arg2)
															.setArgFlag();
													handle.sendEmptyMessage(12);
												}
											});
									// A fresh adapter with no data, so the dialog starts empty;
									// the list request sent below fills it through event 4 and
									// handler case 2.
									adapter1 = new ApplyObjectAdapter(
											mActivity, null);
									chulu_List.setAdapter(adapter1);

									// 同意按钮
									Button btnAgree = (Button) dialog
											.findViewById(R.id.manager_btn_tongyi);
									btnAgree.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											Vector<Long> temp = new Vector<Long>();

											ApplyObjectAdapter temp_ad = (ApplyObjectAdapter) chulu_List
													.getAdapter();
											List<ApplyObject> datas_temp = temp_ad.datas;
											// Collects the UIDs of checked applicants; when none
											// are checked no request is sent and the dialog just
											// closes.
											for (int i = 0; i < datas_temp
													.size(); i++) {
												if (datas_temp.get(i).flag) {
													temp.add(Long
															.valueOf(datas_temp
																	.get(i).m_uidApplyUser));
												}
											}
											if (temp.size() > 0) {
												MainActivity.gServer
														.AllowAllorJoin(temp);
											}
											dialog.cancel();
										}
									});

									// 拒绝按钮
									Button refucuse = (Button) dialog
											.findViewById(R.id.manager_btn_jujue);
									refucuse.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											Vector<Long> temp = new Vector<Long>();

											ApplyObjectAdapter temp_ad = (ApplyObjectAdapter) chulu_List
													.getAdapter();
											List<ApplyObject> datas_temp = temp_ad.datas;
											for (int i = 0; i < datas_temp
													.size(); i++) {
												if (datas_temp.get(i).flag) {
													temp.add(Long
															.valueOf(datas_temp
																	.get(i).m_uidApplyUser));
												}
											}
											if (temp.size() > 0) {
												MainActivity.gServer
														.RefucusAllJoin(temp);
											}
											dialog.cancel();
										}
									});
								}
							});
					// Lock, then request the applications; event 4 queues 111 after refilling the
					// list.
					handle.sendEmptyMessage(110);
					MainActivity.gServer.ViewFactionApplyList();
				}
			});
			// Only this button is routed to the class's onClick, which compares the clicked view
			// with exit.
			exit = (Button) v.findViewById(R.id.temp_line_6);
			exit.setOnClickListener(this);
		} else if (tag.equals(mActivity.getResources().getString(R.string.role_formation))) {
			v = (ViewGroup) mActivity.inflate(R.layout.faction_skill_item, v);
			v = (ViewGroup) v.getChildAt(v.getChildCount() - 1);
			skillList = (ListView) v.findViewById(R.id.tip_3);
			skillList.setOnItemClickListener(this);
			TextView t1 = (TextView) v.findViewById(R.id.renshu);
			t1.setText("" + dengji);
			bangpai_gongxian = (TextView) v.findViewById(R.id.shuoming);
			bangpai_gongxian.setText(mActivity.gData.getPropertyValue(Contribution));
			lingshi = (TextView) v.findViewById(R.id.skill_item_pic1);
			mActivity.gData.addUpdateLingShi(lingshi);
			xuqiu_dengji = (TextView) v.findViewById(R.id.fb_time);
			xuqiu_gongxian = (TextView) v.findViewById(R.id.com_comin);
			xuqiu_lingshi = (TextView) v.findViewById(R.id.vip_comin);
			xuqiu_shuomign = (TextView) v.findViewById(R.id.up_level);
			jineng_mingzi = (TextView) v.findViewById(R.id.xianshi);
			study = (Button) v.findViewById(R.id.button1);
			img_head_2 = (ImageButton) v.findViewById(R.id.tableRow0);
			// The skill reply (event 12) attaches SkilAdte, selects the cursor's skill and queues
			// the unlock.
			MainActivity.gServer.ViewFctionMagic();
			handle.sendEmptyMessage(110);
		} else if (tag.equals(mActivity.getResources().getString(R.string.gang_contribution))) {
			v = (ViewGroup) mActivity.inflate(R.layout.faction_master_item, v);
			v = (ViewGroup) v.getChildAt(v.getChildCount() - 1);
			masterGrid = (GridView) v.findViewById(R.id.player_faction_number);
			masterGrid.setOnItemClickListener(this);
			btn_convert = (Button) v.findViewById(R.id.faction_dengji);
			need_gongxian = (TextView) v.findViewById(R.id.faction_zhanli);
			btn_convert.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The contribution check runs locally: with 500 contribution and a price of
					// 800 a toast is shown and nothing is sent. A null CurrentGood, as after an
					// empty shop reply, shows a different toast.
					if (CurrentGood != null) {
						if (Contribution >= CurrentGood.m_Contribution) {
							MainActivity.gServer
									._BuyFactionGoods(CurrentGood.m_GoodsID);
						} else {
							Toast.makeText(
									mActivity,
									mActivity.getResources().getString(R.string.whether_dissolution_gang),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(
								mActivity,
								mActivity.getResources().getString(R.string.consignment_max),
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			jishi_wdbp = (TextView) v.findViewById(R.id.faction_master_grid);
			jishi_wdbp.setText(mActivity.getResources()
					.getString(R.string.need_gang_contribution_to)
					+ mActivity.gData.getPropertyValue(Contribution));
			putong = (Button) v.findViewById(R.id.btn_convert);
			zhuangbei = (Button) v.findViewById(R.id.inclue_temp);
			fabao = (Button) v.findViewById(R.id.recruiting);
			xianjian = (Button) v.findViewById(R.id.sele_btn_bbb);
			// Each time the shop tab is built the category returns to 0.
			masket_select = 0;
			inclue_temp = v.findViewById(R.id.gang_jifen);

			// Each category button disables itself and enables the other three, so the disabled
			// button marks the current category, then requests that category. Event 10 rebuilds
			// the grid and unlocks. The codes are 0, 1, 3 and 2 for putong, zhuangbei, fabao and
			// xianjian; onTabChanged and ShowMessage use the same mapping.
			putong.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					masket_select = 0;
					putong.setEnabled(false);
					zhuangbei.setEnabled(true);
					xianjian.setEnabled(true);
					fabao.setEnabled(true);
					MainActivity.gServer.ViewFactionShop(masket_select);
					mActivity.gSceneMan.viewLock();

				}
			});

			zhuangbei.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					masket_select = 1;
					putong.setEnabled(true);
					zhuangbei.setEnabled(false);
					xianjian.setEnabled(true);
					fabao.setEnabled(true);
					MainActivity.gServer.ViewFactionShop(masket_select);
					mActivity.gSceneMan.viewLock();

				}
			});
			fabao.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					masket_select = 3;
					xianjian.setEnabled(true);
					putong.setEnabled(true);
					zhuangbei.setEnabled(true);
					fabao.setEnabled(false);
					MainActivity.gServer.ViewFactionShop(masket_select);
					mActivity.gSceneMan.viewLock();
				}
			});
			xianjian.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					masket_select = 2;
					xianjian.setEnabled(false);
					putong.setEnabled(true);
					zhuangbei.setEnabled(true);
					fabao.setEnabled(true);
					MainActivity.gServer.ViewFactionShop(masket_select);
					handle.sendEmptyMessage(110);
					}
			});
			
		} else if (tag.equals(mActivity.getResources().getString(R.string.jianjueyida))) {
			v = (ViewGroup) mActivity.inflate(R.layout.faction_create, v);
			v = (ViewGroup) v.getChildAt(v.getChildCount() - 1);
			// This tab's text is set once from dengji when the tab is built.
			TextView cheng = (TextView) v.findViewById(R.id.faction_name);
			cheng.setText(mActivity.getResources()
					.getString(R.string.create) + dengji);
			boonGrid = (GridView) v.findViewById(R.id.faction_grade);
			// Event 20 sets the adapter on boonGrid, so this tab must be built before that reply
			// arrives.
			MainActivity.gServer.ViewFctionFuli();
		} else if (tag.equals(mActivity.getResources().getString(R.string.deblocking))) {
			// 帮派挑战
			v = (ViewGroup) mActivity.inflate(R.layout.faction_invite, v);
			v = (ViewGroup) v.getChildAt(v.getChildCount() - 1);
			moder[0] = ((TextView) v.findViewById(R.id.vip_elvel));
			moder[1] = ((TextView) v.findViewById(R.id.vip_in));
			moder[2] = ((TextView) v.findViewById(R.id.vip_freein_lv));
			moder[3] = ((TextView) v.findViewById(R.id.vip_free_add_in));

			TextView drop = (TextView) v.findViewById(R.id.free_in);
			drop.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Builds the boss-drop dialog: four difficulty buttons, a boss list and a gift
					// grid. It starts at difficulty 1 and requests that difficulty's bosses. Event
					// 36 fills the boss list and asks for the first boss's drops; event 22 fills
					// the grid and selects its first item.
					mActivity.showDialog(R.layout.drop_goods1,
							new OnPrepareDialog() {
								@Override
								public void onPrepareDialog(int id,
										final DialogGView dialog) {

									flags = 1;
									Button colse_but = (Button) dialog
											.findViewById(R.id.user_name);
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
									colse_but
											.setOnClickListener(new OnClickListener() {

												@Override
												public void onClick(View v) {
													dialog.dismiss();
												}
											});
									bp_simple = (Button) dialog
											.findViewById(R.id.lay2);
									bp_common = (Button) dialog
											.findViewById(R.id.list2);
									bp_hard = (Button) dialog
											.findViewById(R.id.movie_again);
									bp_emeng = (Button) dialog
											.findViewById(R.id.tz_cs);
									bp_simple
											.setBackgroundResource(R.drawable.btn_check_box);
									bp_simple.setPadding(10, 10, 10, 10);
									bp_common
											.setBackgroundResource(R.drawable.btn_c);
									bp_common.setPadding(10, 10, 10, 10);
									bp_hard.setBackgroundResource(R.drawable.btn_c);
									bp_hard.setPadding(10, 10, 10, 10);
									bp_emeng.setBackgroundResource(R.drawable.btn_c);
									bp_emeng.setPadding(10, 10, 10, 10);
									bp_simple
											.setOnClickListener(new OnClickListener() {

												@Override
												public void onClick(View v) {
													if (flags != 1) {
														flags = 1;
														setDroop(1);
													}
												}
											});
									bp_common
											.setOnClickListener(new OnClickListener() {

												@Override
												public void onClick(View v) {
													if (flags != 2) {
														flags = 2;
														setDroop(2);
													}
												}
											});
									bp_hard
											.setOnClickListener(new OnClickListener() {

												@Override
												public void onClick(View v) {
													if (flags != 3) {
														flags = 3;
														setDroop(3);
													}
												}
											});
									bp_emeng
											.setOnClickListener(new OnClickListener() {

												@Override
												public void onClick(View v) {
													if (flags != 4) {
														flags = 4;
														setDroop(4);
													}
												}
											});

									gridView = (GridView) dialog
											.findViewById(R.id.gridview_goods);
									gridView.setOnItemClickListener(new clickItem_drop());

									// The adapter wraps gift_list_1 itself, so it is emptied first
									// to start with no items.
									if (gift_list_1.size() > 0) {
										gift_list_1.clear();
									}
									gift_adapter = new GoodGiftAdapter(
											mActivity, gift_list_1);
									gridView.setAdapter(gift_adapter);
									// BOSS掉落

									list_boss = (ListView) dialog
											.findViewById(R.id.hard_style);
									list_boss
											.setOnItemClickListener(new clickBzItem_boss());
									List<Boss_drop> fz_boss = new ArrayList<Boss_drop>();
									Fbadapter = new FbBoss_Adapter(mActivity,
											fz_boss);
									list_boss.setAdapter(Fbadapter);
									flags = 1;
									mActivity.gSceneMan.viewLock();
									MainActivity.gServer
											.CS_SynFuBenBossInfo((byte) 1);
								}
							});
				}
			});
			// Looked up on the whole Faction view rather than on the new tab root, unlike
			// textview_tip below it.
			this.vip_tip = (LinearLayout) findViewById(R.id.join_worning_pic);
			this.textview_tip = (TextView) v
					.findViewById(R.id.manager_btn_invite);

			TextView btn_dl = (TextView) findViewById(R.id.free_in);
			btn_dl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			btn_dl.getPaint().setAntiAlias(true);
			going = (Button) v.findViewById(R.id.manager_btn_apply);
			going.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The level chooses the difficulty sent: under 30 gives 1, 30–39 gives 2,
					// 40–49 gives 3, and 50 or more gives 4. Example: level 42 enters difficulty
					// 3. baoweiresetButton highlights the same bands.
					int gerendengji = ((SActorPrivateData) mActivity.gData.gActors
							.get(mActivity.gData.masterUID)).m_Level;

					if (gerendengji < 30) {
						MainActivity.gServer.EnterFactionCombat((byte) 1);
					} else if (gerendengji < 40) {
						MainActivity.gServer.EnterFactionCombat((byte) 2);
					} else if (gerendengji < 50) {
						MainActivity.gServer.EnterFactionCombat((byte) 3);
					} else if (gerendengji >= 50) {
						MainActivity.gServer.EnterFactionCombat((byte) 4);
					}
				}
			});
			chongzhi = (Button) v.findViewById(R.id.jinru);
			chongzhi.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					handle.sendEmptyMessage(110);
					// Event 21 answers: on success it zeroes the progress in baoweizhan and queues
					// 71 to redraw.
					MainActivity.gServer.ResetSynCombat();
				}
			});
			// 扫荡
			quick_in = (Button) v.findViewById(R.id.manager_btn_exit);
			quick_in.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					openquickBaoweizhang();// 扫荡界面
				}
			});
			// Relies on going, chongzhi and quick_in having been assigned just above.
			baoweiresetButton();

			// 请求帮派挑战数据；
			MainActivity.gServer.OpenFactionCombat();
			handle.sendEmptyMessage(110);

			// 查询VIP表，找出下一个能增加挑战次数的vip等级，并且显示出来；
			byte my_level = ((SActorPrivateData) mActivity.gData.gActors.get(
					mActivity.gData.masterUID)).m_VipLevel;
			byte size = (byte) mActivity.gData.hConfigVipData
					.size();

			int my_bp_zd_num;
			int next_bp_zd_num;
			byte showWichVip;
			byte start = 0;
			// start is the first VIP level whose bp_zd_num is above 0. If the player has reached
			// it, the scan moves up from the player's level to the first level with a larger
			// bp_zd_num. Example: values 0,0,1,1,2 for levels 1 to 5. Level 1 shows VIP3; level 3
			// skips 4 and shows VIP5; level 5 finds nothing larger and shows VIP5.
			for (byte i = 1; i < size + 1; i++) {
				if (mActivity.gData.hConfigVipData.get(i).bp_zd_num > 0) {
					start = i;
					break;
				}
			}

			showWichVip = start;
			if (my_level >= showWichVip) {
				showWichVip = my_level;
				my_bp_zd_num = mActivity.gData.hConfigVipData
						.get(my_level).bp_zd_num;
				for (byte i = showWichVip; i < size + 1; i++) {
					next_bp_zd_num = mActivity.gData.hConfigVipData
							.get(i).bp_zd_num;
					if (next_bp_zd_num > my_bp_zd_num) {
						showWichVip = i;
						break;
					}
				}
			}

			TextView tv_tip = (TextView) v.findViewById(R.id.ry_temp);
			TextView vip_freein_lv = (TextView) v
					.findViewById(R.id.manager_list);
			// Shows the chosen VIP level and that level's bp_zd_num in the tip.
			vip_freein_lv.setText("VIP" + showWichVip);
			tv_tip.setText(mActivity.getResources()
					.getString(R.string.vip_tip)
					+ mActivity.gData.hConfigVipData
							.get(Byte.valueOf(showWichVip)).bp_zd_num
					+ mActivity.getResources()
							.getString(R.string.success) + "】");
		}
		return v;
	}

	/**
	 * Resets all four labels to white with no icon and enables the three buttons. Below level 20
	 * it disables all three; otherwise it marks the player's band. Example: level 35 turns
	 * moder[1] green with the icon.
	 */
	private void baoweiresetButton() {// 根据角色等级标记可进入的难度
		Drawable left = mActivity.getResources().getDrawable(
				R.drawable.master_782);
		int gerendengji = ((SActorPrivateData) mActivity.gData.gActors
				.get(mActivity.gData.masterUID)).m_Level;
		for (int i = 0; i < moder.length; i++) {
			moder[i].setTextColor(mActivity.getResources().getColor(R.color.white));
			moder[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		}
		going.setEnabled(true);
		chongzhi.setEnabled(true);
		quick_in.setEnabled(true);

		if (gerendengji < 20) {
			going.setEnabled(false);
			quick_in.setEnabled(false);
			chongzhi.setEnabled(false);
		} else if (gerendengji < 30) {
			moder[0].setTextColor(mActivity.getResources().getColor(R.color.green));
			moder[0].setCompoundDrawablesWithIntrinsicBounds(null, null, left,
					null);
		} else if (gerendengji < 40) {
			moder[1].setTextColor(mActivity.getResources().getColor(R.color.green));
			moder[1].setCompoundDrawablesWithIntrinsicBounds(null, null, left,
					null);
		} else if (gerendengji < 50) {
			moder[2].setTextColor(mActivity.getResources().getColor(R.color.green));
			moder[2].setCompoundDrawablesWithIntrinsicBounds(null, null, left,
					null);
		} else if (gerendengji >= 50) {
			moder[3].setTextColor(mActivity.getResources().getColor(R.color.green));
			moder[3].setCompoundDrawablesWithIntrinsicBounds(null, null, left,
					null);
		}
	}

	/**
	 * Splits the challenge counts into a free pool and a VIP pool. Example: config 3 and a raised
	 * max of 5 give fenmu 3 and 2. With 4 used, the free pool shows 0/3 and the VIP pool 1/2; with
	 * 1 used, free shows 2/3 and VIP 2/2.
	 */
	private void baoweiresetTip() {// 更新帮派挑战信息

		if (((SActorPrivateData) mActivity.gData.gActors
				.get(mActivity.gData.masterUID)).m_Level < 20) {
			going.setEnabled(false);
			quick_in.setEnabled(false);
			chongzhi.setEnabled(false);
			this.textview_tip.setTextColor(mActivity.getResources().getColor(R.color.red));
			this.textview_tip.setText(mActivity.getResources()
					.getString(R.string.more_role));
			((TextView) vip_tip.findViewById(R.id.join_worning_view))
					.setTextColor(Color.GRAY);
			TextView free_in = (TextView) vip_tip
					.findViewById(R.id.btn_jointishi_close);
			TextView vip_elvel = (TextView) vip_tip
					.findViewById(R.id.fenmu);
			TextView vip_in = (TextView) vip_tip.findViewById(R.id.fenzi);

			free_in.setTextColor(Color.GRAY);
			vip_elvel.setTextColor(Color.GRAY);
			vip_in.setTextColor(Color.GRAY);
		} else {

			int free_in_fenmu = this.m_MaxEnterSynCombatNum_config;// 免费的挑战次数
			int vip_in_fenmu =m_MaxEnterSynCombatNum - m_MaxEnterSynCombatNum_config;// vip增加的挑战次数；
			// This local holds the same value as the field it shadows, so the comparisons below
			// read the configured limit.
			int m_MaxEnterSynCombatNum_config = this.m_MaxEnterSynCombatNum_config;
			int free_in_fenzi;
			int vip_in_fenzi = vip_in_fenmu;
			if (current_cishu >= m_MaxEnterSynCombatNum_config) {
				free_in_fenzi = 0;
				vip_in_fenzi = m_MaxEnterSynCombatNum - current_cishu;
			} else {
				free_in_fenzi = m_MaxEnterSynCombatNum_config - current_cishu;
			}
			String current_jindu = "";
			this.textview_tip.setTextColor(mActivity.getResources().getColor(R.color.green));

			// An index outside szLvName is caught and leaves the progress name empty.
			if (baoweizhan.lv != 0) {
				try {
					current_jindu = baoweizhan.szLvName[baoweizhan.lv - 1];
				} catch (Exception e) {

				}
			}
			// Progress beyond the start (a level above 1 or any kills) enables reset, sweep and
			// enter, and shows the current progress name.
			if (baoweizhan.lv > 1 || baoweizhan.m_KillMonsterNum > 0) {
				chongzhi.setEnabled(true);
				quick_in.setEnabled(true);
				going.setEnabled(true);
				this.textview_tip.setText("【"
						+ mActivity.getResources().getString(R.string.can_find_thing_id)
						+ " :" + current_jindu + "】");
			} else {
				// With no progress, reset is disabled. The tip says all tries are used, free tries
				// remain, or only VIP tries remain, and enter and sweep depend on whether any try
				// is left.
				chongzhi.setEnabled(false);
				if (current_cishu >= m_MaxEnterSynCombatNum) {
					this.textview_tip.setText(mActivity.getResources().getString(
									R.string.spell_books));
				} else if (free_in_fenzi > 0) {
					this.textview_tip.setText(mActivity.getResources()
							.getString(R.string.reset_fb_tip));
				} else {
					this.textview_tip.setText(mActivity.getResources()
							.getString(R.string.current_progress));
				}
				// 判断次数是否已经用完；
				if (current_cishu < m_MaxEnterSynCombatNum) {
					going.setEnabled(true);
					quick_in.setEnabled(true);
				} else {
					going.setEnabled(false);
					quick_in.setEnabled(false);
				}
			}

			TextView free_in = (TextView) vip_tip
					.findViewById(R.id.btn_jointishi_close);
			TextView vip_elvel = (TextView) vip_tip.findViewById(R.id.fenmu);
			TextView vip_in = (TextView) vip_tip.findViewById(R.id.fenzi);
			free_in.setText(free_in_fenzi + "/" + free_in_fenmu);
			SActorPrivateData data = (SActorPrivateData) mActivity.gData.gActors
					.get(mActivity.gData.masterUID);
			byte my_level = data.m_VipLevel;
			vip_elvel.setText("VIP" + my_level);
			vip_in.setText(mActivity.getResources()
					.getString(R.string.goin)
					+ vip_in_fenzi + "/" + vip_in_fenmu);
			((TextView) vip_tip.findViewById(R.id.join_worning_view))
					.setTextColor(Color.GRAY);
			free_in.setTextColor(Color.GRAY);
			vip_elvel.setTextColor(Color.GRAY);
			vip_in.setTextColor(Color.GRAY);
			// Green marks the pool the next try will use: the free pool while it lasts, otherwise
			// the VIP pool.
			if (free_in_fenzi > 0) {
				((TextView) vip_tip.findViewById(R.id.join_worning_view))
						.setTextColor(Color.GREEN);
				free_in.setTextColor(Color.GREEN);
			} else if (vip_in_fenzi > 0) {
				vip_elvel.setTextColor(mActivity.getResources().getColor(R.color.vip1));
				vip_in.setTextColor(Color.GREEN);
			}
		}
	}

	/**
	 * Gives the chosen difficulty the check background and the others the plain one, then locks
	 * and requests that difficulty's bosses. Padding is set after each background change because a
	 * new background can replace the view's padding.
	 */
	public void setDroop(int style) {
		switch (style) {
		case 1:
			bp_simple.setBackgroundResource(R.drawable.btn_check_box);
			bp_simple.setPadding(10, 10, 10, 10);
			bp_common.setBackgroundResource(R.drawable.btn_c);
			bp_common.setPadding(10, 10, 10, 10);
			bp_hard.setBackgroundResource(R.drawable.btn_c);
			bp_hard.setPadding(10, 10, 10, 10);
			bp_emeng.setBackgroundResource(R.drawable.btn_c);
			bp_emeng.setPadding(10, 10, 10, 10);
			mActivity.gSceneMan.viewLock();
			MainActivity.gServer.CS_SynFuBenBossInfo((byte) 1);
			break;
		case 2:
			bp_simple.setBackgroundResource(R.drawable.btn_c);
			bp_simple.setPadding(10, 10, 10, 10);
			bp_common.setBackgroundResource(R.drawable.btn_check_box);
			bp_common.setPadding(10, 10, 10, 10);
			bp_hard.setBackgroundResource(R.drawable.btn_c);
			bp_hard.setPadding(10, 10, 10, 10);
			bp_emeng.setBackgroundResource(R.drawable.btn_c);
			bp_emeng.setPadding(10, 10, 10, 10);
			mActivity.gSceneMan.viewLock();
			MainActivity.gServer.CS_SynFuBenBossInfo((byte) 2);
			break;
		case 3:
			bp_simple.setBackgroundResource(R.drawable.btn_c);
			bp_simple.setPadding(10, 10, 10, 10);
			bp_common.setBackgroundResource(R.drawable.btn_c);
			bp_common.setPadding(10, 10, 10, 10);
			bp_hard.setBackgroundResource(R.drawable.btn_check_box);
			bp_hard.setPadding(10, 10, 10, 10);
			bp_emeng.setBackgroundResource(R.drawable.btn_c);
			bp_emeng.setPadding(10, 10, 10, 10);
			mActivity.gSceneMan.viewLock();
			MainActivity.gServer.CS_SynFuBenBossInfo((byte) 3);
			break;
		case 4:
			bp_simple.setBackgroundResource(R.drawable.btn_c);
			bp_simple.setPadding(10, 10, 10, 10);
			bp_common.setBackgroundResource(R.drawable.btn_c);
			bp_common.setPadding(10, 10, 10, 10);
			bp_hard.setBackgroundResource(R.drawable.btn_c);
			bp_hard.setPadding(10, 10, 10, 10);
			bp_emeng.setBackgroundResource(R.drawable.btn_check_box);
			bp_emeng.setPadding(10, 10, 10, 10);
			mActivity.gSceneMan.viewLock();
			MainActivity.gServer.CS_SynFuBenBossInfo((byte) 4);
			break;

		default:
			break;
		}
	}

	/**
	 * Records current_tab, which onItemClick and show read. The member tab re-requests the list on
	 * every switch. The shop tab re-requests its current category and restores which category
	 * button is disabled. Any title other than the five named ones, which here is the war tab,
	 * gets 5 and a war-info request.
	 */
	@Override
	public void onTabChanged(String tabId) {

		if (tabId.equals(mActivity.getResources().getString(R.string.gang_experience_get)))
		{
			current_tab = 0;
			MainActivity.gServer.FactionMenberListAll();
		} else if (tabId.equals(mActivity.getResources().getString(R.string.role_formation)))// 帮派技能
		{
			current_tab = 1;
		} else if (tabId.equals(mActivity.getResources().getString(R.string.gang_contribution))) {// 帮派兑换
			current_tab = 2;
			// The category buttons must already exist, so this relies on the shop tab's content
			// having been built before the change is reported.
			MainActivity.gServer.ViewFactionShop(masket_select);
			switch (masket_select) {
			case 0:// 普通物品
				putong.setEnabled(false);
				zhuangbei.setEnabled(true);
				xianjian.setEnabled(true);
				fabao.setEnabled(true);
				break;
			case 1:// 装备
				putong.setEnabled(true);
				zhuangbei.setEnabled(false);
				xianjian.setEnabled(true);
				fabao.setEnabled(true);
				break;
			case 2:// 剑诀
				xianjian.setEnabled(false);
				putong.setEnabled(true);
				zhuangbei.setEnabled(true);
				fabao.setEnabled(true);
				break;
			case 3:// 法宝
				masket_select = 3;
				xianjian.setEnabled(true);
				putong.setEnabled(true);
				zhuangbei.setEnabled(true);
				fabao.setEnabled(false);
				break;
			default:
				break;

			}

		} else if (tabId.equals(mActivity.getResources().getString(R.string.jianjueyida)))// 帮派福利
		{
			current_tab = 3;
		} else if (tabId.equals(mActivity.getResources().getString(R.string.deblocking))) {// 帮派挑战
			current_tab = 4;
		} else {
			current_tab = 5;
			MainActivity.gServer.enSyndicateCmd_OpenSynWar();
		}

	}

	@Override
	public void release() {

	}

	@Override
	public void dismiss() {
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();

	}

	@Override
	public void show() {
		super.show();
		mActivity.gSceneMan.dismissScreenMainUI();
		// The war tab's info is re-requested when the screen is shown again with that tab current.
		if (current_tab == 5)
			MainActivity.gServer.enSyndicateCmd_OpenSynWar();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every touch that reaches this view, so it does not pass on to
		// views underneath.
		return true;
	}

	@Override
	public void initialize() {
		super.initialize();
		// The titles added here are the same strings createTabContent and onTabChanged compare
		// against, so changing one requires changing all three.
		addTab(mActivity.getResources().getString(R.string.gang_experience_get), 90);
		addTab(mActivity.getResources().getString(R.string.role_formation), 90);
		addTab(mActivity.getResources().getString(R.string.gang_contribution), 90);
		addTab(mActivity.getResources().getString(R.string.jianjueyida), 90);
		addTab(mActivity.getResources().getString(R.string.deblocking), 90);
		addTab(mActivity.getResources().getString(R.string.gang_combat_level), 90);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Dispatches on the active tab: the skill tab moves the cursor and queues 40; the shop tab
		// stores the tapped item as CurrentGood and queues 31 for the detail panel and 32 for the
		// highlight. Clicks on other tabs do nothing.
		switch (current_tab) {
		case 1:// 帮派技能
			SkillAdapter skillAdapter = (SkillAdapter) skillList.getAdapter();
			skillAdapter.cursor = arg2;
			handle.sendEmptyMessage(40);
			break;
		case 2:// 帮派物品兑换
			masket_current_seleted = arg2;
			FactionMasterAdapter fa = (FactionMasterAdapter) masterGrid
					.getAdapter();
			CurrentGood = (SynGoods) fa.getItem(masket_current_seleted);
			handle.sendEmptyMessage(31);
			handle.sendEmptyMessage(32);
			break;
		default:
			break;
		}
	}

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
		// Every case reads its fields in the exact order and widths the server writes them;
		// reading one too few or too many would shift every later field. View work goes through
		// handle or runOnUiThread.
		short type = dis.getEventType();
		switch (type) {
		case 3: {// 成员列表
			bangzhu_id = 0;
			short m_SynMenberNum = dis.readShort("人数");
			// A count of 0 leaves the old list in place and skips the leader-dependent button
			// update; only the unlock is queued.
			if (m_SynMenberNum > 0) {
				final List<FactionMenber> datas_new = new ArrayList<FactionMenber>();
				for (int i = 0; i < m_SynMenberNum; i++) {
					FactionMenber menber = new FactionMenber();

					menber.m_uidSynMember = dis.readLong("成员的UID值");
					menber.m_szSynMemberName = dis.readString(18, "名字");
					menber.m_Level = dis.readByte("等级");
					menber.m_Contribution = dis.readInt("成员的贡献值");
					byte Position = dis.readByte("成员的职位");
					menber.viplevel = dis.readByte("VIP等级");
					menber.m_SynWarLv = dis.readInt("帮战等级");
					menber.m_SynScore = dis.readInt("功勋");
					menber.m_LastTimeNum = dis.readInt("最后登录离现在多久");
					menber.m_bIsValid = dis.readBoolean("最后在线时间是否有效");
					// Turns the seconds since last login into text through getBeforeData, using
					// the strings the member tab loaded.
					menber.duoshaoshijianqian = getBeforeData(
							menber.m_LastTimeNum, menber.m_bIsValid);
					menber.position = Position;
					if (Position == 0) {
						bangzhu_id = menber.m_uidSynMember;
					}
					menber.falg = false;
					datas_new.add(menber);
				}
				// The new list is swapped into the adapter on the UI thread; 112 then updates the
				// exit button from bangzhu_id.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adapter.setDatas(datas_new);
						adapter.notifyDataSetChanged();
					}
				});
				handle.sendEmptyMessage(112);
			}
			handle.sendEmptyMessage(111);
			break;
		}
		case 4: {// 申请列表
			short m_SynApplyListNum = dis.readShort("帮派申请列表 数量");
			datas1.clear();
			for (int i = 0; i < m_SynApplyListNum; i++) {
				ApplyObject obj = new ApplyObject();
				obj.m_uidApplyUser = dis.readLong("");
				obj.name = dis.readString(18, "名字");
				obj.grade = dis.readByte("等级");
				obj.jingjie = dis.readByte("境界");
				datas1.add(obj);
			}
			handle.sendEmptyMessage(2);
			handle.sendEmptyMessage(111);
			break;
		}
		case 5: {// 任免结果
			byte retcode2 = dis.readByte("结果码");
			// The member count follows the result code only on success, so it is read only then.
			// The re-requested member list queues the unlock, so none is queued here on success.
			if (retcode2 == 0) {
				mActivity.showPromptText("任免成功");
				renshu = dis.readShort("帮派人数");
				MainActivity.gServer.FactionMenberListAll();
				handle.sendEmptyMessage(11);
				break;
			}
			mActivity.showPromptText(RetCodeContent.getSyndicateEventError(retcode2));
			handle.sendEmptyMessage(111);
			break;
		}
		case 6: {
			byte retcode3 = dis.readByte("结果码");
			if (retcode3 != 0) {
				mActivity.showPromptText(RetCodeContent.getSyndicateEventError(retcode3));
			} else {
				mActivity.showPromptText(mActivity.getResources().getString(R.string.the));
			}
			handle.sendEmptyMessage(111);
			break;
		}
		case 7: {
			// The result text is shown for every code, including 0; on success the member list is
			// re-requested and the new count is shown.
			byte retcode4 = dis.readByte("结果码");
			mActivity.showPromptText(RetCodeContent.getSyndicateEventError(retcode4));
			if (retcode4 == 0) {
				MainActivity.gServer.FactionMenberListAll();
				renshu = dis.readShort("帮派人数");
				handle.sendEmptyMessage(11);
			}
			break;
		}
		case 8: {
			byte retcode5 = dis.readByte("结果码");
			mActivity.showPromptText(RetCodeContent.getSyndicateEventError(retcode5));
			break;
		}
		case 9: {
			handle.sendEmptyMessage(111);
			byte record = dis.readByte("结果码");
			mActivity.showPromptText(RetCodeContent.getSyndicateEventError(record));
			// A success queues 114, which dismisses the screen and then refreshes the contribution
			// labels.
			if (record == 0) {
				handle.sendEmptyMessage(114);
			}
			break;
		}
		case 10: {// 帮派兑换物品列表
			// Builds a new list and adapter, resets the selection to the first item (or null when
			// empty), then queues 3 to attach the adapter, 31 to refill or hide the detail panel
			// and 111 to unlock.
			short m_GoodsNum = dis.readShort("物品数量");
			List<SynGoods> datas5 = new ArrayList<SynGoods>();
			datas5.clear();
			for (int i = 0; i < m_GoodsNum; i++) {
				SynGoods goods = new SynGoods();
				short m_GoodsID = dis.readShort("物品ID");
				int m_Contribution = dis.readInt("物品贡献值");
				goods.m_GoodsID = m_GoodsID;
				goods.m_Contribution = m_Contribution;
				datas5.add(goods);
			}
			masket_current_seleted = 0;
			if (datas5.size() <= 0) {
				CurrentGood = null;
			} else {
				CurrentGood = datas5.get(masket_current_seleted);
			}
			masterAdapter = new FactionMasterAdapter(mActivity, datas5);

			handle.sendEmptyMessage(3);
			handle.sendEmptyMessage(31);
			handle.sendEmptyMessage(111);
			break;
		}
		case 11: {
			byte retcode41 = dis.readByte("结果码");
			if (retcode41 == 0) {
				mActivity.showPromptText(mActivity.getResources().getString(
								R.string.transfer_failure));
				break;
			}
			mActivity.showPromptText(RetCodeContent.getSyndicateEventError(retcode41));
			break;
		}
		case 12: {// 帮派技能列表
			handle.sendEmptyMessage(111);
			byte m_SynMagicNum = dis.readByte("法术数量");
			List<FactionSkill> datas2 = new ArrayList<FactionSkill>();
			for (int i = 0; i < m_SynMagicNum; i++) {
				short m_SynMagicID = dis.readShort("帮派技能的ID");
				// Each skill comes from gData by ID, and its grade is then set from the reply.
				FactionSkill skill = mActivity.gData.getFactionSkill(m_SynMagicID);
				byte m_Level = dis.readByte("帮派技能 当前等级");
				skill.m_SynMagicGrade = m_Level;
				datas2.add(skill);
			}
			int cursor = SkilAdte.cursor;
			SkilAdte.SetData(datas2);
			// Clamps the remembered selection to the new list. An empty list leaves cursor at 0,
			// and getCurrentFactionSkill returns null for an empty list, so that index is never
			// read.
			if (cursor > datas2.size() - 1) {
				cursor = datas2.size() - 1;
			}
			if (cursor < 0) {
				cursor = 0;
			}
			SkilAdte.cursor = cursor;
			// 41 must come before 40: case 40 casts skillList's adapter, which case 41 attaches.
			handle.sendEmptyMessage(41);
			handle.sendEmptyMessage(40);
			break;
		}
		case 13: {// 学习帮派技能结果
			byte retcode51 = dis.readByte("结果码");
			// Contribution follows the result code only on success.
			if (retcode51 == 0) {
				mActivity.showPromptText("升级成功");
				Contribution = dis.readInt("帮派贡献");
			} else {
				mActivity.showPromptText(RetCodeContent.getSyndicateEventError(retcode51));
			}
			handle.sendEmptyMessage(111);
			break;
		}
		case 15: {// 帮派挑战信息
			current_cishu = dis.readByte("数量");
			short maxaxVipEnterNum = dis.readShort("vip最多可挑战次数");
			// Example: a configured 3 plus a VIP bonus of 2 gives a limit of 5.
			m_MaxEnterSynCombatNum = m_MaxEnterSynCombatNum_config + maxaxVipEnterNum;
			byte m_FuBenID = dis.readByte("副本ID");
			byte m_Level = dis.readByte("副本级别");
			byte m_KillNum = dis.readByte("杀敌数");
			DTranscript baoweizhan_temp;
			// An ID above 0 reuses the transcript from hConfigTranscript and overwrites its kill
			// count, ID and level; otherwise a fresh DTranscript holds them.
			if (m_FuBenID > 0) {
				baoweizhan_temp = mActivity.gData.hConfigTranscript.get(m_FuBenID);
			} else {
				baoweizhan_temp = new DTranscript();
			}
			baoweizhan_temp.m_KillMonsterNum = m_KillNum;
			baoweizhan_temp.id = m_FuBenID;
			baoweizhan_temp.lv = m_Level;
			baoweizhan = baoweizhan_temp;
			handle.sendEmptyMessage(71);
			handle.sendEmptyMessage(111);
			break;
		}
		case 16: {// 进入帮派挑战结果
			byte retcode6 = dis.readByte("结果码");
			// Both branches return instead of breaking, with the same effect; success switches the
			// scene to a new BattleMap on the UI thread, and no unlock is queued here.
			switch (retcode6) {
			case 0:
				mActivity.showPromptText("ok");
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mActivity.gSceneMan.setScreen(new BattleMap(mActivity));
					}
				});
				return;

			default:
				mActivity.showPromptText(RetCodeContent.getSyndicateEventError(retcode6));
				return;
			}
		}
		case 17: {
			byte retcode7 = dis.readByte("结果码");
			if (retcode7 != 0) {
				mActivity.showPromptText(RetCodeContent.getSyndicateEventError(retcode7));
			}
			break;
		}
		case 19: {// 帮贡更新
			// The UID is read and dropped so the contribution value that follows is read from the
			// right position.
			dis.readLong("玩家UID");
			Contribution = dis.readInt("贡献值");
			handle.sendEmptyMessage(99);
			break;
		}
		case 20: {// 福利
			byte m_Num = dis.readByte("福利总数");
			List<Fuli> data_fuli = new ArrayList<Fuli>();
			// Each Fuli reads its own fields; the adapter is created here and set on boonGrid on
			// the UI thread.
			if (m_Num > 0) {
				for (int i = 0; i < m_Num; i++) {
					Fuli fuli = new Fuli();
					fuli.read(dis);
					data_fuli.add(fuli);
				}
			}
			final BoonAdapter boonAdapter = new BoonAdapter(mActivity,
					data_fuli);
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					boonGrid.setAdapter(boonAdapter);
					boonAdapter.notifyDataSetChanged();
				}
			});
			break;
		}
		case 21: {// 重置结果
			byte retcode61 = dis.readByte("结果码");
			if (retcode61 == 0) {
				// Zeroing the level and kill count makes baoweiresetTip treat the challenge as
				// fresh, with reset disabled.
				baoweizhan.lv = 0;
				baoweizhan.m_KillMonsterNum = 0;
				handle.sendEmptyMessage(71);
			} else {
				mActivity.showPromptText(RetCodeContent.getSyndicateEventError(retcode61));
			}
			handle.sendEmptyMessage(111);
			break;
		}
		case 22: {// BOSS掉落物品
			short num = dis.readShort("物品的个数");
			final List<GoodGift_drop> gift_list = new ArrayList<GoodGift_drop>();
			for (int i = 0; i < num; i++) {
				short uid = dis.readShort("物品的UID");
				// Zero IDs are skipped, so the grid can show fewer items than the count read.
				if (uid != 0) {
					GoodGift_drop good_drop = new GoodGift_drop();
					good_drop.good_id = uid;
					gift_list.add(good_drop);
				}
			}
			gift_adapter.setData(gift_list);
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mActivity.gSceneMan.viewUnLock();
					gift_adapter.notifyDataSetChanged();
					if (gift_list.size() > 0) {
						// Selects the first drop by calling the click listener directly; it reads
						// gridView's adapter and ignores the null view arguments.
						new clickItem_drop().onItemClick(null, null, 0, 0L);
					}
				}
			});
			break;
		}
		case 23: {// 帮派被解散
			// The byte is read only to consume it; 119 then queues an unlock and dismisses the
			// screen.
			dis.readByte("789为何被解散");
			handle.sendEmptyMessage(119);
			break;
		}
		case 24: {// 扫荡结果
			byte ret = dis.readByte("结果码");
			if (ret == 0) {
				Contribution = dis.readInt("帮派贡献");
				dis.readInt("帮派经验");
				handle.sendEmptyMessage(99);
				short m_Num = dis.readShort("奖励数量");
				// Builds one text line per reward: a prefix, the kill name, a comma and the
				// experience text, then the drops.
				if (m_Num > 0) {
					for (int i = 0; i < m_Num; i++) {
						String tip = mActivity.getResources().getString(
								R.string.sword_light_level_top);
						tip = tip + dis.readString(18, "击杀的名字") + ",";
						int m_Exp = dis.readInt("经验值");
						tip = tip
								+mActivity.getResources().getString(R.string.not_public)
								+ m_Exp
								+ mActivity.getResources().getString(R.string.rloe_add_qualification);
						short m_DropNum = dis.readShort("掉落数量");
						if (m_DropNum > 0) {
							for (short j = 0; j < m_DropNum; j++) {
								short TGoodsID = dis.readShort("掉落物品的ID");
								short m_GoodsNum = dis.readShort("掉落物品的数量");
								String name_goods = mActivity.gData.goodscnfg
										.get(TGoodsID).m_szName;
								// The first drop starts with a comma and the last also ends with a
								// full stop. Example with three drops: ",X1", ",Y2", ",Z3." A
								// single drop takes only the first branch, with no full stop.
								if (j == 0) {
									tip = tip + ",";
									tip = tip + mActivity.getString(R.string.daily) + name_goods
											+ m_GoodsNum;
								} else if (j == m_DropNum - 1) {
									tip = tip + "," + mActivity.getString(R.string.daily)
											+ name_goods + m_GoodsNum + ".";
								} else {
									tip = tip + "," + mActivity.getString(R.string.daily)
											+ name_goods + m_GoodsNum;
								}
							}
						}
						final String temp_tip = tip;

						// Lines are added to tqa's list on the UI thread, so the sweep dialog's
						// list shows them as they are parsed.
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tqa.v.add(temp_tip);
								tqa.notifyDataSetChanged();
							}
						});
					}
				}
				// Re-requests challenge info, whose reply updates the counts and queues the
				// unlock.
				MainActivity.gServer.OpenFactionCombat();
				break;
			}
			mActivity.showPromptText(RetCodeContent.getSyndicateEventError(ret));
			handle.sendEmptyMessage(111);
			break;
		}
		case 25: {// 帮战信息
			final int m_SynWarLevel = dis.readInt("帮战等级");
			final int m_CreditUp = dis.readInt("声望上限");
			final int m_GetCreditToday = dis.readInt("今周获得声望");
			final boolean kaiqibangzhan = dis.readBoolean("是否开启帮战战斗");
			final boolean kaiqixuanz = dis.readBoolean("是否开启帮战宣战斗");
			boolean m_bHaveVsSyn = dis.readBoolean("是否有和你挑战的帮派");
			String m_SynName = null;
			// The opponent name is present in the stream only when the flag is set; otherwise
			// b_syn_name becomes null and resetGangCombat clears the label.
			if (m_bHaveVsSyn) {
				m_SynName = dis.readString(18, "和你挑战的帮派名称");
			}
			b_syn_name = m_SynName;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					resetGangCombat(m_SynWarLevel, m_CreditUp, m_GetCreditToday,
							b_syn_name, kaiqibangzhan, kaiqixuanz);
				}
			});
			handle.sendEmptyMessage(111);
			break;
		}
		case 26: {// 宣战列表
			int nums = dis.readInt("可以宣战的帮派数量");
			int canDeclare_len = dis.readInt("向你宣战的帮派数量");
			final ArrayList<VsSynInfo> vsi = new ArrayList<VsSynInfo>();
			final ArrayList<ApplySynInfo> asi = new ArrayList<ApplySynInfo>();
			// All the first group's records come first, then all of the second group's; each
			// record constructor reads its own fields.
			if (nums > 0) {
				for (int i = 0; i < nums; i++) {
					vsi.add(new VsSynInfo(dis));
				}
			}
			if (canDeclare_len > 0) {
				for (int i = 0; i < canDeclare_len; i++) {
					asi.add(new ApplySynInfo(dis));
				}
			}
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new XuanZhanManage(mActivity).openShanhai(vsi, asi);
				}
			});
			handle.sendEmptyMessage(111);
			break;
		}
		case 27: {
			byte r_openxuan = dis.readByte("申请宣战");
			// Cases 27 to 29 show one resource string for code 0 and the syndicate error text for
			// any other code, then unlock.
			if (r_openxuan == 0) {
				mActivity.showPromptText(mActivity.getResources().getString(R.string.dangle_error203));
			} else {
				mActivity.showPromptText(RetCodeContent
						.getSyndicateEventError(r_openxuan));
			}
			handle.sendEmptyMessage(111);
			break;
		}
		case 28: {
			byte r_xuan = dis.readByte("向谁宣战的结果");
			if (r_xuan == 0) {
				mActivity.showPromptText(mActivity.getResources().getString(
								R.string.unknown_error));
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// On the UI thread it locks and re-requests war info, so the buttons and
						// prestige reflect the new state.
						handle.sendEmptyMessage(110);
						MainActivity.gServer.enSyndicateCmd_OpenSynWar();
					}

				});

			} else {
				mActivity.showPromptText(RetCodeContent
						.getSyndicateEventError(r_xuan));
			}
			handle.sendEmptyMessage(111);
			break;
		}
		case 29: {
			byte r_juezhan = dis.readByte("决绝宣战");
			if (r_juezhan == 0) {
				mActivity.showPromptText(mActivity.getResources().getString(
								R.string.dangle_error201));
			} else {
				mActivity.showPromptText(RetCodeContent
						.getSyndicateEventError(r_juezhan));
			}
			handle.sendEmptyMessage(111);
			break;
		}
		case 30: {// 进入帮战
			byte jinrubangzhan = dis.readByte("进入帮战的结果码");
			handle.sendEmptyMessage(111);
			if (jinrubangzhan != 0) {
				mActivity.showPromptText(RetCodeContent
						.getSyndicateEventError(jinrubangzhan));
			} else {
				// Success closes this screen and switches the scene to a FactionBattleMap.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismiss();
						Log.v(TAG, " 1421  去打帮战 ");
						FactionBattleMap fm = new FactionBattleMap(mActivity);
						mActivity.gSceneMan.setScreen(fm);
					}

				});
			}
			handle.sendEmptyMessage(111);
			break;
		}
		case 36: {// BOSS列表
			byte num_boss = dis.readByte("boss的个数");
			final List<Boss_drop> boss_lists = new ArrayList<Boss_drop>();
			// Each boss record is a map ID and an 18-wide name.
			for (int i = 0; i < num_boss; i++) {
				Boss_drop bos_dro = new Boss_drop();
				bos_dro.map_id = dis.readShort("地图的ID");
				bos_dro.boss_name = dis.readString(18, "名字");
				boss_lists.add(bos_dro);
			}
			Fbadapter.setData(boss_lists);
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mActivity.gSceneMan.viewUnLock();
					// Highlights the first boss. When the list is not empty it locks and requests
					// that boss's drops; event 22 unlocks.
					Fbadapter.flag = 0;
					Fbadapter.notifyDataSetChanged();
					if (boss_lists.size() > 0) {
						mActivity.gSceneMan.viewLock();
						MainActivity.gServer.enSyndicateCmd_ViewSynFuBenDropGoods(boss_lists.get(0).map_id);
					}
				}
			});
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Example: 120 prestige this week with a cap of 300 shows "120/300", with the progress bar's
	 * max at 300 and its progress at 120. The two buttons follow the declare and fight flags.
	 */
	private void resetGangCombat(int m_SynWarLevel, int m_CreditUp,
			int m_GetCreditToday, String b_syn_name, boolean kaiqibangzhan,
			boolean kaiqixuanz) {
		// 帮战等级，声望上限，今周获得声望，和本帮派挑战的帮派名称，开启帮战战斗，开启宣战
		if (b_syn_name != null) {
			brole.setText(b_syn_name);
		} else {
			brole.setText("");
		}
		shengwang_exp.setText(m_GetCreditToday + "/" + m_CreditUp);
		shengwan_progress.setMax(m_CreditUp);
		shengwan_progress.setProgress(m_GetCreditToday);
		gang_combat_level.setText("" + m_SynWarLevel);
		xuanzhan.setEnabled(kaiqixuanz);
		attack.setEnabled(kaiqibangzhan);

	}

	/**
	 * fsl is indexed by the current grade, giving the requirements for the next one: at grade 2
	 * with max 5, fsl[2] fills the fields. At or above the max the fields are blanked and study is
	 * disabled. The study listener is replaced on every call, so it always sends the skill last
	 * shown.
	 */
	private void setCurrentFactionSkill(final FactionSkill fs) {
		if (fs != null) {
			bangpai_gongxian.setText(mActivity.gData.getPropertyValue(Contribution));
			jineng_mingzi.setText(fs.m_SynMagicName);
			img_head_2.setImageBitmap(mActivity.gData.loadIcon(fs.m_ResID));
			byte m_SynMagicGrade = fs.m_SynMagicGrade;
			if (m_SynMagicGrade >= fs.m_MaxLevel) {
				// 已经满级
				xuqiu_dengji.setText("");
				xuqiu_gongxian.setText("");
				xuqiu_lingshi.setText("");
				xuqiu_shuomign.setText(mActivity.getResources().getString(R.string.password_error));
				study.setEnabled(false);
			} else {
				xuqiu_dengji.setText("" + fs.fsl[m_SynMagicGrade].m_SynLevel);
				xuqiu_gongxian.setText("" + fs.fsl[m_SynMagicGrade].m_Contribution);
				xuqiu_lingshi.setText("" + fs.fsl[m_SynMagicGrade].m_Stone);
				xuqiu_shuomign.setText(fs.fsl[m_SynMagicGrade].m_SynMagicDescribe);
				study.setEnabled(true);
			}
			study.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MainActivity.gServer.LearnFctionMagic(fs.m_SynMagicID);
					handle.sendEmptyMessage(110);
				}
			});
		}
	}

	// 显示当前选中的兑换物品信息
	public void ShowMessage() {
		// Fills the shop detail panel for CurrentGood. It hides every optional row, then shows the
		// rows for the category in masket_select; a null CurrentGood hides the panel, buy button
		// and price. Any exception is printed and leaves the panel partly filled.
		try {
			if (CurrentGood != null) {
				GoodsCnfg gf = mActivity.gData.goodscnfg.get(CurrentGood.m_GoodsID);
				LinearLayout ly = (LinearLayout) inclue_temp.findViewById(R.id.common_bd);
				ly.setVisibility(View.VISIBLE);
				btn_convert.setVisibility(View.VISIBLE);
				need_gongxian.setVisibility(View.VISIBLE);
				TextView name = (TextView) ly.findViewById(R.id.common_bw);
				TextView common_bw = (TextView) ly.findViewById(R.id.common_qx);
				TextView common_dj = (TextView) ly.findViewById(R.id.common_ll);
				TextView common_qx = (TextView) ly.findViewById(R.id.common_hd);
				TextView common_ll = (TextView) ly.findViewById(R.id.common_sf);
				TextView common_hd = (TextView) ly.findViewById(R.id.common_info);
				TextView common_sf = (TextView) ly.findViewById(R.id.equit);
				TextView taozhuang_jianjue = (TextView) ly
						.findViewById(com.garrolin.game.activity.uc.R.id.taozhuang_jianjue);
				TextView common_info = (TextView) ly.findViewById(R.id.equit_name);
				((LinearLayout) ly.findViewById(R.id.lj_name)).setVisibility(View.GONE);
				common_bw.setVisibility(View.GONE);
				common_qx.setVisibility(View.GONE);
				common_ll.setVisibility(View.GONE);
				common_hd.setVisibility(View.GONE);
				common_sf.setVisibility(View.GONE);
				common_info.setVisibility(View.GONE);
				taozhuang_jianjue.setVisibility(View.GONE);
				name.setText(gf.m_szName);
				name.setTextColor(mActivity.gData.getQualityColor(gf.m_Quality));
				need_gongxian.setText(mActivity.getResources().getString(R.string.ming)
						+ ":" + mActivity.gData.getPropertyValue(CurrentGood.m_Contribution));
				common_dj.setText(mActivity.getResources()
						.getString(R.string.suit_attribute_d) + gf.m_UsedLevel);
				common_qx.setTextColor(mActivity.getResources().getColor(R.color.white));
				taozhuang_jianjue.setTextColor(mActivity.getResources().getColor(R.color.white));
				// The category decides the rows shown: 0 shows the description, 1 the equipment
				// stats and suit bonuses, 2 the sword stats and its linked magic, 3 the magic's
				// name and first-level text.
				switch (masket_select) {
				case 0:// 普通物品
					common_info.setVisibility(View.VISIBLE);
					common_info.setText(gf.info);
					break;
				case 1:// 装备
					common_bw.setVisibility(View.VISIBLE);
					common_qx.setVisibility(View.VISIBLE);
					common_ll.setVisibility(View.VISIBLE);
					common_hd.setVisibility(View.VISIBLE);
					common_sf.setVisibility(View.VISIBLE);
					common_info.setVisibility(View.VISIBLE);
					common_bw.setText("" + mActivity.gData.getEquipPosName(gf.m_SubClass));
					common_qx.setText(mActivity.getResources()
							.getString(R.string.qixue) + gf.m_BloodOrSwordkee);
					common_ll.setText(mActivity.getResources()
							.getString(R.string.qualification) + gf.m_SpiritOrMagic);
					common_hd.setText(mActivity.getResources()
							.getString(R.string.ability) + gf.m_ShieldOrWuXing);
					common_sf.setText(mActivity.getResources()
							.getString(R.string.reiki_rate) + gf.m_AvoidOrSwordLvMax);
					common_info.setText(gf.info);
					if (gf.m_SuitIDOrSwordSecretID != 0) {
						taozhuang_jianjue.setTextColor(mActivity.getResources().getColor(R.color.green));
						taozhuang_jianjue.setVisibility(View.VISIBLE);
						String temp = mActivity.getResources()
								.getString(R.string.current_weapon) + ":";
						// Suit property IDs 0 to 3 each pick a stat label; the "(0/2)" and "(0/4)"
						// counters are fixed text. Other IDs add nothing.
						switch (gf.m_SuitPropID1) {
						case 0:
							temp = temp + "\n"
									+ mActivity.getResources().getString(R.string.qualification)
									+ gf.m_SuitPropValue1 + "(0/2)";
							break;
						case 1:
							temp = temp + "\n"
									+ mActivity.getResources().getString(R.string.ability)
									+ gf.m_SuitPropValue1 + "(0/2)";
							break;
						case 2:
							temp = temp + "\n"
									+ mActivity.getResources().getString(R.string.qixue)
									+ gf.m_SuitPropValue1 + "(0/2) ";
							break;
						case 3:
							temp = temp + "\n"
									+ mActivity.getResources().getString(R.string.reiki_rate)
									+ gf.m_SuitPropValue1 + "(0/2)";
							break;
						default:
							break;
						}
						switch (gf.m_SuitPropID2) {
						case 0:
							temp = temp + "\n"
									+ mActivity.getResources().getString(R.string.qualification)
									+ gf.m_SuitPropValue2 + "(0/4)";
							break;
						case 1:
							temp = temp + "\n"
									+ mActivity.getResources().getString(R.string.ability)
									+ gf.m_SuitPropValue2 + "(0/4)";
							break;
						case 2:
							temp = temp + "\n"
									+ mActivity.getResources().getString(R.string.qixue)
									+ gf.m_SuitPropValue2 + "(0/4)";
							break;
						case 3:
							temp = temp + "\n"
									+ mActivity.getResources().getString(R.string.reiki_rate)
									+ gf.m_SuitPropValue2 + "(0/4)";
							break;
						default:
							break;
						}
						taozhuang_jianjue.setText(temp);
					}
					break;
				case 2:// 剑诀
					common_qx.setVisibility(View.VISIBLE);
					common_ll.setVisibility(View.VISIBLE);
					common_hd.setVisibility(View.VISIBLE);
					common_sf.setVisibility(View.VISIBLE);
					common_qx.setText(mActivity.getResources()
							.getString(R.string.sword_buy) + " " + gf.m_BloodOrSwordkee);
					common_ll.setText(mActivity.getResources()
							.getString(R.string.level) + " " + gf.m_SpiritOrMagic);
					common_hd.setText(mActivity.getResources()
							.getString(R.string.buy) + " "
							+ mActivity.gData.getWuXinName(gf.m_ShieldOrWuXing));
					common_sf.setText(mActivity.getResources()
							.getString(R.string.sword_quality_d) + " " + gf.m_AvoidOrSwordLvMax);
					if (gf.m_SuitIDOrSwordSecretID != 0) {
						taozhuang_jianjue.setVisibility(View.VISIBLE);
						common_info.setVisibility(View.VISIBLE);
						MagicCnfg mg = mActivity.gData.hConfigMagic.get(gf.m_SuitIDOrSwordSecretID);
						taozhuang_jianjue.setText(mActivity.getResources()
								.getString(R.string.free_refresh) + " " + mg.magicLv[0].info);
					}
					break;
				case 3: {// 法宝
					// For category 3 the magic is looked up by m_SpiritOrMagic cast to short.
					MagicCnfg mg = mActivity.gData.hConfigMagic.get((short) gf.m_SpiritOrMagic);
					common_qx.setVisibility(View.VISIBLE);
					common_ll.setVisibility(View.VISIBLE);
					common_hd.setVisibility(View.VISIBLE);
					common_sf.setVisibility(View.VISIBLE);
					common_qx.setTextColor(mActivity.getResources().getColor(R.color.yellow));
					common_qx.setText(mg.name);
					common_ll.setText(mActivity.getResources()
							.getString(R.string.please_input_chat) + " " + 1);
					common_hd.setText(mg.magicLv[0].info);
					common_sf.setText("");
					break;
				}
				default:
					break;
				}
			} else {
				LinearLayout ly = (LinearLayout) inclue_temp.findViewById(R.id.common_bd);
				ly.setVisibility(View.INVISIBLE);
				btn_convert.setVisibility(View.INVISIBLE);
				need_gongxian.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 显示帮战和宣战的时间段
	private void setXuanGangTime() {
		// Each config entry is four comma-separated numbers: start hour, start minute, end hour,
		// end minute, each padded to two digits. Example: "9,5,21,30" becomes "09:05~~21:30". Any
		// other part count leaves the label unchanged; Byte.parseByte throws on text that is not a
		// number from -128 to 127.
		String[] times_gang = mActivity.gData.hConfigIniGame.get("m_SynCombatTime").split(",");
		String[] times_xuan = mActivity.gData.hConfigIniGame.get("m_SynCombatDeclareTime").split(",");
		if (times_gang != null && times_gang.length == 4) {
			byte[] gang_times = new byte[times_gang.length];
			for (int i = 0; i < times_gang.length; i++) {
				gang_times[i] = Byte.parseByte(times_gang[i]);
			}
			String start_shi = "" + gang_times[0];
			if (start_shi.length() < 2) {
				start_shi = "0" + gang_times[0];
			}
			String start_fen = "" + gang_times[1];
			if (start_fen.length() < 2) {
				start_fen = "0" + gang_times[1];
			}
			String end_shi = "" + gang_times[2];
			if (end_shi.length() < 2) {
				end_shi = "0" + gang_times[2];
			}
			String end_fen = "" + gang_times[3];
			if (end_fen.length() < 2) {
				end_fen = "0" + gang_times[3];
			}
			String bangTime = start_shi + ":" + start_fen + "~~" + end_shi + ":" + end_fen;
			xuanzhan_time2.setText(bangTime);
		}
		if (times_xuan != null && times_xuan.length == 4) {
			byte[] xuan_times = new byte[times_xuan.length];
			for (int i = 0; i < times_xuan.length; i++) {
				xuan_times[i] = Byte.parseByte(times_xuan[i]);
			}
			String start_shi = "" + xuan_times[0];
			if (start_shi.length() < 2) {
				start_shi = "0" + xuan_times[0];
			}
			String start_fen = "" + xuan_times[1];
			if (start_fen.length() < 2) {
				start_fen = "0" + xuan_times[1];
			}
			String end_shi = "" + xuan_times[2];
			if (end_shi.length() < 2) {
				end_shi = "0" + xuan_times[2];
			}
			String end_fen = "" + xuan_times[3];
			if (end_fen.length() < 2) {
				end_fen = "0" + xuan_times[3];
			}
			String xuanTime = start_shi + ":" + start_fen + "~~" + end_shi + ":" + end_fen;
			xuanzhan_time1.setText(xuanTime);
		}
	}

	/**
	 * Shows the panel for the tapped drop by its goods class: class 0 with subclass up to 3, then
	 * classes 3, 2 and 1. Any other class leaves the panels as they were.
	 */
	class clickItem_drop implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			((GoodGiftAdapter) gridView.getAdapter()).cursor = arg2;
			((GoodGiftAdapter) gridView.getAdapter()).notifyDataSetChanged();
			GoodGiftAdapter bagAdapter = (GoodGiftAdapter) gridView
					.getAdapter();
			GoodsCnfg goods = mActivity.gData.goodscnfg
					.get(bagAdapter.data.get(arg2).good_id);
			byte classType = goods.m_GoodsClass;

			if (classType == 0) {
				if (goods.m_SubClass <= 3) {
					normal.setVisibility(View.GONE);
					equip.setVisibility(View.GONE);
					magic.setVisibility(View.GONE);
					sward.setVisibility(View.GONE);
					mag_bs.setVisibility(View.VISIBLE);
					TextView mag_name = (TextView) mag_bs
							.findViewById(R.id.baoshi_dj);
					mag_name
							.setTextColor(mActivity.gData
									.getQualityColor(goods.m_Quality));
					mag_name.setText("" + goods.m_szName);
					TextView mag_bd = (TextView) mag_bs
							.findViewById(R.id.baoshi_info);
					mag_bd.setText(mActivity.getResources().getString(R.string.liquan));
					TextView mag_dj = (TextView) mag_bs
							.findViewById(R.id.buy_goods_btn);
					mag_dj.setText(mActivity.getResources().getString(R.string.gang_current_rank_d)
							+ ":" + goods.m_UsedLevel);
					TextView mag_info = (TextView) mag_bs
							.findViewById(R.id.sell_price_view);
					if (goods.info.equals("")) {
						mag_info.setText(mActivity.getResources().getString(R.string.id));
					} else {
						mag_info.setText("" + goods.info);
					}
				}
			}
			// 法宝
			if (classType == 3) {
				normal.setVisibility(View.GONE);
				equip.setVisibility(View.GONE);
				magic.setVisibility(View.VISIBLE);
				sward.setVisibility(View.GONE);
				mag_bs.setVisibility(View.GONE);
				TextView fabao_name = (TextView) magic
						.findViewById(R.id.fabao_dj);
				fabao_name
						.setTextColor(mActivity.gData
								.getQualityColor(goods.m_Quality));
				fabao_name.setText("" + goods.m_szName);
				TextView fabao_bd = (TextView) magic
						.findViewById(R.id.fabao_jn_level);
				fabao_bd.setText(mActivity.getResources().getString(R.string.liquan));
				TextView fabao_dj = (TextView) magic
						.findViewById(R.id.fabao_fs_name);
				fabao_dj.setText(mActivity.getResources()
						.getString(R.string.suit_attribute_d)
						+ ":" + goods.m_UsedLevel);
				TextView mag_fs = (TextView) magic.findViewById(R.id.temp_4);
				// The magic name comes from hConfigMagic by m_SpiritOrMagic, and the fixed level
				// shown is 1.
				short ID = (short) goods.m_SpiritOrMagic;
				mag_fs.setText(""
						+ mActivity.gData.hConfigMagic.get(Short
								.valueOf(ID)).name);
				TextView msg_jndj = (TextView) magic
						.findViewById(R.id.fabao_info);
				String lv = String.valueOf(mActivity
						.getResources()
						.getString(R.string.please_input_chat)
						+ ":" + 1);
				msg_jndj.setText(lv);
				TextView fabao_info = (TextView) magic
						.findViewById(R.id.temp_line2);
				short magicId = (short) goods.m_SpiritOrMagic;
				if (mActivity.gData.hConfigMagic
						.get(magicId).magicLv[0].info.equals("")) {
					fabao_info.setText(mActivity.getResources().getString(R.string.id));
				} else {
					fabao_info
							.setText(""
									+ mActivity.gData.hConfigMagic
											.get(Short.valueOf(magicId)).magicLv[0].info);
				}
				LinearLayout lay_fb = (LinearLayout) magic
						.findViewById(R.id.lay_jj);
				if (goods.m_SuitIDOrSwordSecretID != 0) {
					lay_fb.setVisibility(View.GONE);
				} else {
					lay_fb.setVisibility(View.GONE);
				}
			}
			// 剑诀
			if (classType == 2) {
				normal.setVisibility(View.GONE);
				equip.setVisibility(View.GONE);
				magic.setVisibility(View.GONE);
				sward.setVisibility(View.VISIBLE);
				mag_bs.setVisibility(View.GONE);
				TextView sword_name = (TextView) sward
						.findViewById(R.id.sword_dj);
				sword_name.setTextColor(mActivity.gData
						.getQualityColor(goods.m_Quality));
				sword_name.setText("" + goods.m_szName);
				TextView sword_bd = (TextView) sward.findViewById(R.id.sword_jq);
				sword_bd.setText(mActivity.getResources().getString(R.string.liquan));
				TextView sword_dj = (TextView) sward.findViewById(R.id.sword_fs);
				sword_dj.setText(mActivity.getResources()
						.getString(R.string.suit_attribute_d)
						+ ":" + goods.m_UsedLevel);
				TextView sword_jq = (TextView) sward.findViewById(R.id.sword_hx);
				sword_jq.setText(mActivity.getResources()
						.getString(R.string.sword_buy)
						+ ":" + goods.m_BloodOrSwordkee);

				TextView sword_fs = (TextView) sward.findViewById(R.id.sword_jq_jb);
				sword_fs.setText(mActivity.getResources()
						.getString(R.string.level)
						+ ":" + goods.m_SpiritOrMagic);

				TextView sword_wx = (TextView) sward.findViewById(R.id.sword_jjjb);
				String wx = mActivity.gData
						.getWuXinName(goods.m_ShieldOrWuXing);
				sword_wx.setText(mActivity.getResources().getString(R.string.buy)
						+ ":" + wx);

				TextView sword_jq_jb = (TextView) sward.findViewById(R.id.jj_names);
				sword_jq_jb.setText(mActivity.getResources()
						.getString(R.string.today_go_in_times)
						+ ":" + goods.m_AvoidOrSwordLvMax);
				LinearLayout lays = (LinearLayout) sward.findViewById(R.id.sword_jj);
				if (goods.m_SuitIDOrSwordSecretID != 0) {
					lays.setVisibility(View.VISIBLE);
					TextView sword_jj = (TextView) sward.findViewById(R.id.baoshi_name);
					sword_jj.setText("0");

					TextView info = (TextView) sward.findViewById(R.id.baoshi_bd);
					byte kk = 0;

					TextView sword_jj_name = (TextView) sward
							.findViewById(R.id.sword_jj_info);
					sword_jj_name
							.setText(""
									+ mActivity.gData.hConfigMagic
											.get(Short
													.valueOf(goods.m_SuitIDOrSwordSecretID)).name);
					if (kk == 0) {
						info.setText(mActivity.getResources().getString(R.string.id));
					} else if (kk <= 3) {
						info
								.setText(" "
										+ mActivity.gData.hConfigMagic
												.get(Short
														.valueOf(goods.m_SuitIDOrSwordSecretID)).magicLv[((DGodSword) goods).m_SecretLevel - 1].info);
					} else {
						info
								.setText(" "
										+ mActivity.gData.hConfigMagic
												.get(Short
														.valueOf(goods.m_SuitIDOrSwordSecretID)).magicLv[2].info);
					}
				} else {
					lays.setVisibility(View.GONE);
				}
			}
			// 装备
			if (classType == 1) {
				normal.setVisibility(View.GONE);
				equip.setVisibility(View.VISIBLE);
				magic.setVisibility(View.GONE);
				sward.setVisibility(View.GONE);
				mag_bs.setVisibility(View.GONE);

				TextView equit_na = (TextView) equip.findViewById(R.id.xj_show);
				equit_na.setTextColor(mActivity.gData
						.getQualityColor(goods.m_Quality));
				equit_na.setText("" + goods.m_szName);
				TextView equit_bd = (TextView) equip.findViewById(R.id.equit_bw);
				equit_bd.setText(mActivity.getResources().getString(R.string.liquan));
				TextView equip_bdbw = (TextView) equip.findViewById(R.id.equit_qx);
				String name = "";
				// Subclasses 0 to 4 each pick a label; any other value leaves it empty.
				byte nus = goods.m_SubClass;
				if (nus == 0) {
					name = mActivity.getResources().getString(R.string.top_grade);
				} else if (nus == 1) {
					name = mActivity.getResources().getString(R.string.inferior);
				} else if (nus == 2) {
					name = mActivity.getResources().getString(R.string.gourmet);
				} else if (nus == 3) {
					name = mActivity.getResources().getString(R.string.in_product);
				} else if (nus == 4) {
					name = mActivity.getResources().getString(R.string.jin);
				}
				equip_bdbw.setText(name);
				TextView equit_dj = (TextView) equip.findViewById(R.id.equit_ll);
				equit_dj.setText(mActivity.getResources()
						.getString(R.string.suit_attribute_d)
						+ ":" + goods.m_UsedLevel);
				TextView equit_qx = (TextView) equip.findViewById(R.id.equit_hd);
				equit_qx.setText(mActivity.getResources()
						.getString(R.string.qixue)
						+ ":" + goods.m_BloodOrSwordkee);
				TextView equit_ll = (TextView) equip.findViewById(R.id.equit_sf);
				equit_ll.setText(mActivity.getResources()
						.getString(R.string.qualification)
						+ ":" + goods.m_SpiritOrMagic);
				TextView equit_hd = (TextView) equip.findViewById(R.id.equit_qh);
				equit_hd.setText(mActivity.getResources()
						.getString(R.string.ability)
						+ ":" + goods.m_ShieldOrWuXing);
				TextView equit_sf = (TextView) equip.findViewById(R.id.eq_qhdj);
				equit_sf.setText(mActivity.getResources()
						.getString(R.string.reiki_rate)
						+ ":" + goods.m_AvoidOrSwordLvMax);
				LinearLayout las = (LinearLayout) equip.findViewById(R.id.tz1);
				TextView tz1 = (TextView) equip.findViewById(R.id.tz2);
				TextView tz2 = (TextView) equip.findViewById(R.id.fabao_bd);
				// Suit rows appear only when a suit ID is set; only property IDs 0 and 1 set text,
				// others keep what the views held.
				if (goods.m_SuitIDOrSwordSecretID > 0) {
					las.setVisibility(View.VISIBLE);
					if (goods.m_SuitPropID1 == 1) {
						tz1.setText(mActivity.getResources()
								.getString(R.string.ability)
								+ ":" + goods.m_SuitPropValue1);
					} else if (goods.m_SuitPropID1 == 0) {
						tz1.setText(mActivity.getResources()
								.getString(R.string.qualification)
								+ ":" + goods.m_SuitPropValue1);
					}
					if (goods.m_SuitPropID2 == 1) {
						tz2.setText(mActivity.getResources()
								.getString(R.string.ability)
								+ ":" + goods.m_SuitPropValue2);
					} else if (goods.m_SuitPropID2 == 0) {
						tz2.setText(mActivity.getResources()
								.getString(R.string.qualification)
								+ ":" + goods.m_SuitPropValue2);
					}
				} else {
					las.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Backs the drop grid. cursor starts at -1 so nothing is highlighted until a tap or the
	 * automatic first selection; getItem returns the position, so callers read data directly.
	 */
	private static class GoodGiftAdapter extends BaseAdapter {
		private MainActivity mActivity;
		private List<GoodGift_drop> data;
		private int cursor = -1;

		public GoodGiftAdapter(MainActivity mActivity,
				List<GoodGift_drop> datas) {
			this.data = datas;
			this.mActivity = mActivity;
		}

		public void setData(List<GoodGift_drop> data) {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			// The holder caches the three child views, so recycled cells skip the findViewById
			// lookups.
			DropHolder giftholder;
			if (convertView == null) {
				convertView = mActivity.inflate(R.layout.item_fb_caiji4);
				giftholder = new DropHolder();
				giftholder.image = (IconView) convertView
						.findViewById(R.id.baoshi_shuxing);
				giftholder.good_name = (TextView) convertView
						.findViewById(R.id.equit_bs_ll_2);
				giftholder.frame = ((FrameLayout) convertView
						.findViewById(R.id.xq_fh_2));
				convertView.setTag(giftholder);
			} else {
				giftholder = (DropHolder) convertView.getTag();
			}
			// 根据物品ID加载图标
			giftholder.image.setIcon(mActivity.gData
					.loadIcon(mActivity.gData.goodscnfg.get(
							this.data.get(position).good_id).m_ResID));
			// 根据品质改变名字颜色
			giftholder.good_name
					.setTextColor(mActivity.gData
							.getQualityColor(mActivity.gData.goodscnfg.get(
									Short.valueOf(this.data.get(position).good_id)).m_Quality));
			giftholder.good_name
					.setText(""
							+ mActivity.gData.goodscnfg.get(
									Short.valueOf(this.data.get(position).good_id)).m_szName);
			// 如果选中了，变背景图片。
			if (cursor == position) {
				giftholder.frame.setBackgroundDrawable(mActivity.getResources()
						.getDrawable(R.drawable.hujian));
				giftholder.frame.setPadding(0, 0, 0, 0);
			} else {
				giftholder.frame.setBackgroundDrawable(null);
			}
			return convertView;
		}
	}

	@Override
	public void onClick(View v) {
		// The leader can disband only below 10 members, after a confirm dialog; others get the
		// leave dialog. Both paths send ExitFaction and lock, and event 9 answers.
		if (v == exit) {
			if (bangzhu_id == mActivity.gData.masterUID) {
				if (renshu >= 10) {
					mActivity.showPromptDialog("帮派人数大于10人，无法解散");
				} else {
					mActivity.showDialog(R.layout.dialog_fire, new OnPrepareDialog() {
						@Override
						public void onPrepareDialog(int id, final DialogGView dialog) {
							dialog.findViewById(R.id.show_price).setVisibility(View.GONE);
							dialog.findViewById(R.id.xianshi).setVisibility(View.GONE);
							TextView textView1 = (TextView) dialog.findViewById(R.id.textView1);
							textView1.setText(mActivity.getResources().getString(R.string.gang_name_rule));
							Button resure = (Button) dialog.findViewById(R.id.button1);
							resure.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									MainActivity.gServer.ExitFaction();
									handle.sendEmptyMessage(110);
									dialog.cancel();
								}
							});
							Button cancel = (Button) dialog.findViewById(R.id.Button02);
							cancel.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.cancel();
								}
							});
						}
					});
				}
			} else {
				mActivity.showDialog(R.layout.exit_faction, new OnPrepareDialog() {
					@Override
					public void onPrepareDialog(int id, final DialogGView dialog) {
						final Button bu = (Button) dialog.findViewById(R.id.gang2);
						final Button close = (Button) dialog.findViewById(R.id.bu_rl);
						OnClickListener ocl = new OnClickListener() {
							@Override
							public void onClick(View v) {
								if (v == bu) {
									handle.sendEmptyMessage(110);
									dialog.dismiss();
									dialog.cancel();
									MainActivity.gServer.ExitFaction();
								} else if (v == close) {
									dialog.dismiss();
									dialog.cancel();
								}
							}
						};
						bu.setOnClickListener(ocl);
						close.setOnClickListener(ocl);
						// The rule text splits on '&': part 0 and part 1 fill two labels, and
						// parts 2 onward are joined one per line. Example: "a&b&c&d" gives "a",
						// "b" and "c\nd\n".
						String[] guizhes = mActivity.gData.Tip_Rule.get((byte) 2).split("&");
						String temp = "";
						if (guizhes != null) {
							for (int i = 2; i < guizhes.length; i++) {
								temp = temp + guizhes[i] + "\n";
							}
						}
						((TextView) dialog.findViewById(R.id.temp_ll)).setText(guizhes[0]);
						((TextView) dialog.findViewById(R.id.temp_img)).setText(guizhes[1]);
						((TextView) dialog.findViewById(R.id.gang1)).setText(temp);
					}
				});
			}
		}
	}

	@Override
	public void receiveMessage(GMessage message) throws IOException {
		super.receiveMessage(message);
		// Handles only messages of type 10 with event 0 or 8. Event 0 shows the result text and
		// queues 111.
		if (message.getType() == 10 && message.getEvent() == 0) {
			FriendMessage tmpMessage = (FriendMessage) message;
			byte enRank_Type = tmpMessage.message.readByte("结果码");
			mActivity.showPromptText(RetCodeContent.getRetCodeFriend(enRank_Type));
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					handle.sendEmptyMessage(111);
				}
			});
		} else if (message.getType() == 10 && message.getEvent() == 8) {
			// 查看角色信息
			FriendMessage tmpMessage = (FriendMessage) message;
			byte enRank_Type = tmpMessage.message.readByte("结果码");
			mActivity.showPromptText(RetCodeContent.getRetCodeFriend(enRank_Type));
			// On success it reads the user's UID and five lineup UIDs and passes them through a
			// bundle to handler case 100.
			if (enRank_Type == 0) {
				long m_uidUser = tmpMessage.message.readLong("要查看的玩家UID");
				long[] m_uidLineup = new long[5];
				for (int i = 0; i < 5; i++) {
					m_uidLineup[i] = tmpMessage.message.readLong(" 阵型ID");
				}
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putLong("UID", m_uidUser);
				b.putLongArray("Lineup", m_uidLineup);
				msg.setData(b);
				msg.what = 100;
				handle.sendMessage(msg);
			}
			handle.sendEmptyMessage(111);
		}
	}

	/**
	 * Set only in the member tab's branch of createTabContent.
	 */
	private String within;
	private String nian, yue, ri, hour, minute, second;
	private String on_line;

	/**
	 * 根据离线的秒数得到最后在线时间的描述
	 * 
	 * @param secends
	 * @param m_bIsValid
	 */
	private String getBeforeData(int secends, boolean m_bIsValid) {
		// Invalid times give "--" and 0 gives the online text. Example: 90000 seconds is 0 months
		// and 1 day, giving "1" plus the day word; 5 hours gives "1" plus the day word and within;
		// 600 seconds gives "1" plus the hour word and within. 34560000 seconds is 13 months, so
		// the year branch fires and prints 1.
		String s;
		if (!m_bIsValid) {
			s = "--";
		} else {
			if (secends == 0) {
				s = on_line;
			} else {
				int yue_s = secends / yue_second;
				secends = secends % yue_second;
				int nian_s = yue_s / 12;
				int tian_s = secends / tian_second;
				secends = secends % tian_second;
				int xiaoshi_s = secends / hour_second;
				if (nian_s > 0) {
					s = "" + 1 + nian;
				} else if (yue_s > 0) {
					s = "" + yue_s + yue;
				} else if (tian_s > 0) {
					s = "" + tian_s + ri;
				} else if (xiaoshi_s >= 1) {
					s = "" + 1 + ri + within;
				} else {
					s = "" + 1 + hour + within;
				}
			}
		}

		return s;
	}

	/**
	 * Five buttons each send RenMianFactionMember with their own code from 0 to 4 plus the
	 * member's UID and name, close the popup and lock; event 5 answers. The popup is placed at the
	 * passed location, with the arrow direction taken from up_down.
	 */
	private void showManagerTip(final FactionMenber fm, final int[] location,
			final boolean up_down) {
		mActivity.showDialog(R.layout.transcript_xuantian_list_item,
				new OnPrepareDialog() {
					@Override
					public void onPrepareDialog(int id, final DialogGView dialog) {
						final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
						lp.gravity = Gravity.TOP | Gravity.LEFT;
						ImageView jiantouxia = (ImageView) dialog
								.findViewById(R.id.mastergoods_price);
						ImageView jiantoushang = (ImageView) dialog
								.findViewById(R.id.mastergoods_seller);
						lp.x = location[0];
						lp.y = location[1];
						if (up_down) {
							// 显示箭头向下状态
							jiantouxia.setVisibility(View.VISIBLE);
							jiantoushang.setVisibility(View.INVISIBLE);
							if (dialog.findViewById(R.id.jiahaoyou)
									.getHeight() < 10) {
								mActivity.dip2px(72);
							}
						} else {
							jiantouxia.setVisibility(View.INVISIBLE);
							jiantoushang.setVisibility(View.VISIBLE);
						}

						// 转让帮主
						Button bangzhu = (Button) dialog
								.findViewById(R.id.fbsj);
						bangzhu.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								MainActivity.gServer.RenMianFactionMember(
										(byte) 0, fm.m_uidSynMember,
										fm.m_szSynMemberName);
								dialog.cancel();
								handle.sendEmptyMessage(110);
							}
						});
						Button fubangzhu = (Button) dialog
								.findViewById(R.id.fbsjsm);
						fubangzhu.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								MainActivity.gServer.RenMianFactionMember(
										(byte) 1, fm.m_uidSynMember,
										fm.m_szSynMemberName);
								handle.sendEmptyMessage(110);
								dialog.cancel();
							}
						});
						Button zhanglao = (Button) dialog
								.findViewById(R.id.fb_invite);
						zhanglao.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								MainActivity.gServer.RenMianFactionMember(
										(byte) 2, fm.m_uidSynMember,
										fm.m_szSynMemberName);
								dialog.cancel();
								handle.sendEmptyMessage(110);
							}
						});
						Button dizi = (Button) dialog
								.findViewById(R.id.fb_comein);
						dizi.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								MainActivity.gServer.RenMianFactionMember(
										(byte) 3, fm.m_uidSynMember,
										fm.m_szSynMemberName);
								dialog.cancel();
								handle.sendEmptyMessage(110);
							}
						});
						// 踢出帮派
						Button tiren = (Button) dialog
								.findViewById(R.id.list_fb);
						tiren.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								handle.sendEmptyMessage(110);
								MainActivity.gServer.RenMianFactionMember(
										(byte) 4, fm.m_uidSynMember,
										fm.m_szSynMemberName);
								dialog.cancel();
							}
						});
						dialog.setLocation(lp.x, lp.y);
					}
				});
	}

	/**
	 * Opens the sweep dialog titled with baoweizhan's name, so the challenge info must have
	 * arrived first. The list is cleared on open, and event 24 appends one line per reward after
	 * the start button's request.
	 */
	private void openquickBaoweizhang() {
		mActivity.showDialog(R.layout.gift_forward_db, new OnPrepareDialog() {
			@Override
			public void onPrepareDialog(int id, final DialogGView dialog) {
				TextView tv = (TextView) dialog.findViewById(R.id.xianshi);
				tqa.v.clear();
				tv.setText(baoweizhan.name);
				ListView quick = (ListView) dialog.findViewById(R.id.reduce_1);
				quick.setAdapter(tqa);
				Button kaishi = (Button) dialog.findViewById(R.id.reduce_2);
				kaishi.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// If sending the auto-combat request throws, the lock just taken is
						// released.
						try {
							mActivity.gSceneMan.viewLock();
							MainActivity.gServer.enSyndicateCmd_SynFuBenAutoCombat();
						} catch (Exception e) {
							mActivity.gSceneMan.viewUnLock();
						}
					}
				});
				Button goback = (Button) dialog.findViewById(R.id.add_2);
				goback.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
			}
		});
	}

	/**
	 * Highlights the tapped boss, then locks and requests its drops; event 22 refills the gift
	 * grid and unlocks.
	 */
	class clickBzItem_boss implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			FbBoss_Adapter bagAdapter = (FbBoss_Adapter) list_boss.getAdapter();
			bagAdapter.flag = arg2;
			bagAdapter.notifyDataSetChanged();
			mActivity.gSceneMan.viewLock();
			MainActivity.gServer.enSyndicateCmd_ViewSynFuBenDropGoods(bagAdapter.data
					.get(arg2).map_id);
		}
	}

	/**
	 * Backs the boss list. flag is the highlighted row: -1 until a list arrives, 0 after event 36,
	 * and the tapped row after a click.
	 */
	private static class FbBoss_Adapter extends BaseAdapter {
		private MainActivity mActivity;
		private List<Boss_drop> data;
		private int flag = -1;

		public FbBoss_Adapter(MainActivity mActivity, List<Boss_drop> boss) {
			this.data = boss;
			this.mActivity = mActivity;
		}

		public void setData(List<Boss_drop> data) {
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
		public View getView(int position, View convertView, ViewGroup parent) {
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
			bossholder.boss_name.setText(data.get(position).boss_name);
			if (flag == position) {
				bossholder.boss_name
						.setBackgroundResource(com.garrolin.game.activity.uc.R.drawable.yellowbg);
			} else {
				bossholder.boss_name.setBackgroundResource(R.drawable.btn);
			}
			return convertView;
		}

		class BossHolder {
			public TextView boss_name;
		}
	}
}

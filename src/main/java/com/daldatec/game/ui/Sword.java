/*
 * Builds a two-tab sword panel. Both tabs list the bag goods of class 2 plus every DGodSword
 * equipped on an actor from getActorList, and the second tab keeps only swords with a nonzero
 * m_SuitIDOrSwordSecretID. initialize adds the two tabs and sends the open request.
 * createTabContent inflates and binds one layout per tab tag and registers the (18, 8) handler
 * that stores the current and maximum values and the entry counters. onTabChanged rebuilds the
 * shared static SwordsList, installs a fresh SwordAdapter and selects the first row. Row clicks
 * fill the details through ShowMessage on the first tab or JShowMessage on the second, whose three
 * floor buttons send the enter request for the selected uid.
 */
package com.daldatec.game.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.daldatec.game.cmd.MainUICmd;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.FactionMenber;
import com.daldatec.game.data.RespondMsg;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.widget.IconView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Sword extends ListTabView {
	/**
	 * Static, so every instance shares it. It is rebuilt by each onTabChanged and indexed by row
	 * position in getView, ShowMessage, SShowMessage, JShowMessage and both click handlers, so
	 * those positions line up only while the installed adapter holds this same list.
	 */
	private static List<DGoods> SwordsList = null;
	/**
	 * Starts as the tab host's content container and is replaced by the layout just inflated for a
	 * tab, so the later findViewById calls search only that layout.
	 */
	private ViewGroup view;
	private SwordAdapter swordAdapter;

	// #region// 洗剑池中
	private TextView wp_name;
	private TextView wp_num;
	private TextView wp_num1;
	private Button butt_s;

	private TextView reduce_xs;

	private ProgressBar bar2;;
	private TextView bar_text;
	/**
	 * Filled by the (18, 8) handler; refresh also overwrites the current value from the actor
	 * data. Both feed the percentage shown by xianjianLinqi and at the end of refresh and
	 * SShowMessage.
	 */
	private int cur_xjlq;
	private int max_xjlq;
	// #endregion

	// 进入关卡中
	private TextView come_in;
	private TextView come_in_max1;
	private TextView come_in_1;
	private TextView come_in_max2;
	private TextView vip_com_name;

	/**
	 * Both counters come from the (18, 8) handler. The code treats can_comein as entries already
	 * used and vip_cancome as the extra VIP allowance added to the configured base limit.
	 */
	private byte can_comein;
	private byte vip_cancome;
	/**
	 * Drawn to the left of the three floor labels by JShowMessage; createTabContent gives them
	 * bounds before first use.
	 */
	private Drawable img_off;
	private Drawable img_on;

	/**
	 * Total bag count of the material needed for the next sword level, summed in refresh and
	 * SShowMessage and compared with the required amount.
	 */
	private int number_jhsp = 0;
	/**
	 * Set to 1 by the first tab and 3 by the second. getView uses it to hide the per-row flag, or
	 * on 3 to show it for swords with kills.
	 */
	private int select = 1;

	private TextView sgName;
	private TextView sgjianqi;
	private TextView sgjianqi_1;
	private TextView sgfashu_1;
	private TextView sgfashu;
	private TextView sgwuxing;
	private TextView sgjqjb_1;
	private TextView sgjqjb;
	private ImageView jf_jianjue;

	private ImageButton iamge_cur;

	public Sword(MainActivity activity) {
		super(activity);
		ImageView iv = new ImageView(mActivity);
		Bitmap bmpIcon = MainActivity.getActivity().gData.loadBitmap("ui/lefttitle/icon_xianjian.png");
		iv.setImageBitmap(bmpIcon);
		ly.addView(iv);
	}

	private TextView cur_jianqi;
	private TextView max_jianqi;

	/**
	 * Uid of the sword selected in the first tab. It is sent by zanshi_but and stays 0 until
	 * onTabChanged or a click sets it.
	 */
	private long sword_cur;

	private TextView cur_jianjue;

	private TextView Textsword;

	private LinearLayout layjianjue;
	private ProgressBar xjswordize;

	private TextView cur_lingqi;
	private TextView max_lingqi;

	private ImageButton cursword;
	private TextView xgName;
	private TextView xgjianqi;
	private TextView xgfashu;
	private TextView xgwuxing;
	private TextView xginfo;
	private Button but_lev1;
	private Button but_lev2;
	private Button but_lev3;
	private int Current_sword = 0;

	private TextView leve1;
	private TextView leve2;
	private TextView leve3;

	/**
	 * Per-row view cache kept in the row's tag, so a recycled row skips the findViewById lookups.
	 */
	public class ViewSkillHolder {
		public ImageView image_s;
		public RelativeLayout relat;
		public IconView image;
		public TextView currgrade;
		public TextView grade;
		public TextView name;
		public TextView flag_jd;
	}

	private List<FactionMenber> datas0 = new ArrayList<FactionMenber>();

	private ListView SwordList1;
	private ListView SwordList2;
	private ListView SwordList3;

	/**
	 * Row adapter for both sword lists; it reads the outer select field and the static SwordsList
	 * as well as its own list.
	 */
	public class SwordAdapter extends BaseAdapter {
		private MainActivity mActivity;
		private List<DGoods> datas;
		/**
		 * Highlighted row index; -1 means none. Click handlers and onTabChanged write it directly
		 * and then call notifyDataSetChanged so the highlight redraws.
		 */
		private int cursor = -1;

		public int getCount() {
			return datas.size();
		}

		public SwordAdapter(MainActivity mActivity, List<DGoods> datas) {
			this.mActivity = mActivity;
			this.datas = datas;
		}

		/**
		 * Only swaps the list reference; the caller has to call notifyDataSetChanged for the rows
		 * to redraw.
		 */
		public void SetData(List<DGoods> datas) {
			this.datas = datas;
		}

		public Object getItem(int position) {
			return datas.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A null convertView means a new row: the layout is inflated and its holder stored as the
		 * tag. Otherwise the stored holder is reused and every child is rewritten, so no value
		 * from the row's earlier position survives.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewSkillHolder SkillHolder = null;
			View view = convertView;
			if (view == null) {
				view = mActivity.inflate(R.layout.tab);
				SkillHolder = new ViewSkillHolder();
				SkillHolder.image_s = (ImageView) view.findViewById(R.id.skillButton1);
				SkillHolder.relat = (RelativeLayout) view.findViewById(R.id.btn_normal);
				SkillHolder.image = (IconView) view.findViewById(R.id.text_2);
				SkillHolder.name = (TextView) view.findViewById(R.id.tips);
				SkillHolder.grade = (TextView) view.findViewById(R.id.fmd_attack);
				SkillHolder.flag_jd = (TextView) view.findViewById(R.id.appoint_pupil);
				view.setTag(SkillHolder);
			} else
				SkillHolder = (ViewSkillHolder) view.getTag();
			BitmapDrawable drawable = (BitmapDrawable) mActivity.getResources().getDrawable(com.garrolin.game.activity.uc.R.drawable.xj_bg);
			drawable.getBitmap();
			// The icon comes from SwordsList, not from datas, so this row is correct only when the
			// adapter was built on SwordsList, as onTabChanged does.
			SkillHolder.image.setIcon(mActivity.gData.loadIcon(SwordsList.get(position).m_ResID));
			SkillHolder.image.setBackgroundResource(R.drawable.green_frame);
			// The marker image shows only for swords with a nonzero m_SuitIDOrSwordSecretID.
			if (datas.get(position).m_SuitIDOrSwordSecretID == 0) {
				SkillHolder.image_s.setVisibility(View.INVISIBLE);
			} else {
				SkillHolder.image_s.setVisibility(View.VISIBLE);
			}
			SkillHolder.name.setTextColor(mActivity.gData.getQualityColor(datas.get(position).m_Quality));

			SkillHolder.name.setText(datas.get(position).m_szName + "");
			SkillHolder.grade.setText(mActivity.getResources().getString(R.string.suit_attribute_d) + ":" + datas.get(position).m_UsedLevel);
			// On select 3 the cast below requires each row to be a DGodSword. A row with kills
			// shows the R.string.hased_pass text; the others keep the flag's space but hide it.
			if (select == 1 || select == 2) {
				SkillHolder.flag_jd.setVisibility(View.GONE);
			} else if (select == 3) {

				if (((DGodSword) datas.get(position)).m_KillNpcNum > 0) {
					SkillHolder.flag_jd.setVisibility(View.VISIBLE);
					SkillHolder.flag_jd.setText(mActivity.getResources().getString(R.string.hased_pass));
				} else {
					SkillHolder.flag_jd.setVisibility(View.INVISIBLE);
				}
			}

			// Recycled rows that are not the cursor get their background cleared, so only the
			// cursor row carries the hujian highlight.
			if (cursor == position) {
				SkillHolder.relat.setBackgroundDrawable(mActivity.getResources().getDrawable(
						R.drawable.hujian));
				SkillHolder.relat.setPadding(0, 5, 0, 5);
			} else {
				SkillHolder.relat.setBackgroundDrawable(null);
			}
			return view;
		}
	}

	/**
	 * Runs once per tab tag. Each call starts again from the tab host's content container and
	 * returns the layout bound for that tag.
	 */
	public View createTabContent(String tag) {
		this.view = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
		// setCompoundDrawables draws a drawable using its own bounds, so both icons get their
		// minimum size here; without bounds they would draw with empty size.
		Sword.this.img_off = getResources().getDrawable(R.drawable.master_76);
		Sword.this.img_on = getResources().getDrawable(R.drawable.master_782);
		// 初始化
		this.img_off.setBounds(0, 0, this.img_off.getMinimumWidth(),
				this.img_off.getMinimumHeight());
		this.img_on.setBounds(0, 0, this.img_on.getMinimumWidth(),
				this.img_on.getMinimumHeight());

		// The handler reads four values in the order the message carries them: two ints for
		// current and maximum, then the two entry counters.
		MainActivity.gServer.registerMsg((byte)18, (byte) 8, new RespondMsg() {

			@Override
			public void respondMsg(InputMessage dis) throws IOException {

				cur_xjlq = dis.readInt("当前灵气值");
				max_xjlq = dis.readInt("最大灵气值");
				can_comein = dis.readByte("能否进入仙剑世界总次数");
				vip_cancome = dis.readByte("vip可以进入的总数");

				// Views are changed inside runOnUiThread so the update happens on the UI thread
				// whichever thread delivers the message.
				mActivity.runOnUiThread(new Runnable() {

					public void run() {
						// 灵气值刷新
						xianjianLinqi();
						cur_lingqi.setText(cur_xjlq + "/");
						max_lingqi.setText(max_xjlq + "");
					}
				});
			}
		});

		// Tags are compared with the same localized strings passed to addTab in initialize and
		// checked in onTabChanged, so the three places must use matching resources.
		if (tag.equals(mActivity.getResources().getString(R.string.cost))) {
			mActivity.inflate(R.layout.goodshow_achieve, view);

			// inflate with a parent appends the new layout as the last child, which is picked up
			// here and becomes both the search root and the return value.
			view = (ViewGroup) view.getChildAt(view.getChildCount() - 1);

			this.SwordList1 = (ListView) view.findViewById(R.id.TextView10);
			// A click records the uid for zanshi_but, moves the highlight and redraws the detail
			// panel for that position.
			SwordList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					sword_cur = SwordsList.get(position).m_uidGoods;
					((SwordAdapter) SwordList1.getAdapter()).cursor = position;
					((SwordAdapter) SwordList1.getAdapter())
							.notifyDataSetChanged();

					ShowMessage(position);
				}
			});
			xgName = (TextView) view.findViewById(R.id.textView2);
			xgjianqi = (TextView) view.findViewById(R.id.textView4);
			xgfashu = (TextView) view.findViewById(R.id.textView6);
			xgwuxing = (TextView) view.findViewById(R.id.textView8);
			xginfo = (TextView) view.findViewById(R.id.textView12);
			Textsword = (TextView) view.findViewById(R.id.textView22);
			layjianjue = (LinearLayout) view.findViewById(R.id.TextView06);
			
			cursword = (ImageButton) view.findViewById(R.id.tableRow0);
			cur_jianqi = (TextView) view.findViewById(R.id.list_sword2);
			max_jianqi = (TextView) view.findViewById(R.id.TextView05);
			// 剑诀

			cur_jianjue = (TextView) view.findViewById(R.id.TextView07);
			jf_jianjue = (ImageView) view.findViewById(R.id.TextView09);
			xjswordize = (ProgressBar) view.findViewById(R.id.include2);
			
			cur_lingqi = (TextView) view.findViewById(R.id.TextView11);
			max_lingqi = (TextView) view.findViewById(R.id.count);

			// Sends enTalkCmd_WorldViewItem with the value 1 and the uid of the currently selected
			// sword.
			zanshi_but = (Button) view.findViewById(R.id.button1);
			zanshi_but.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					MainActivity.gServer.enTalkCmd_WorldViewItem((byte) 1, sword_cur);
				}
			});

		} else if (tag.equals(mActivity.getResources().getString(R.string.juxian_floor))) {

			mActivity.inflate(R.layout.guide_button_id, view);
			view = (ViewGroup) view.getChildAt(view.getChildCount() - 1);

			this.come_in = (TextView) view.findViewById(R.id.textView26);
			this.come_in_max1 = (TextView) view.findViewById(R.id.textView27);
			
			this.come_in_1 = (TextView) view.findViewById(R.id.textView29);
			this.come_in_max2 = (TextView) view.findViewById(R.id.textView30);
			this.vip_com_name = (TextView) view.findViewById(R.id.textView28);
			
			// Casts the master actor to SActorPrivateData to read its VIP level. A level above 0
			// is written into the label; otherwise the label has no number.
			byte curent_level = ((SActorPrivateData) mActivity.gData.gActors.get(mActivity.gData.masterUID)).m_VipLevel;
			
			if(curent_level>0)
			{
				this.vip_com_name.setText("VIP"+curent_level+"进入");
			}else {
				this.vip_com_name.setText("VIP"+"进入");	
			}

			// Clicks here set Currentsword_uid, which the three floor buttons send, and then let
			// JShowMessage choose which floors are enabled.
			this.SwordList3 = (ListView) view.findViewById(R.id.button1b);
			SwordList3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// 仙剑道中
					Currentsword_uid = SwordsList.get(position).m_uidGoods;
					((SwordAdapter) SwordList3.getAdapter()).cursor = position;
					((SwordAdapter) SwordList3.getAdapter())
							.notifyDataSetChanged();

					JShowMessage(position);
				}
			});
			// The three buttons differ only in the floor byte, 1 to 3, sent with Currentsword_uid.
			but_lev1 = (Button) view.findViewById(R.id.button1);
			but_lev1.setTag("xianjian_jr");
			but_lev1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainActivity.gServer.enMainUICmd_EnterGodSwordFuBen(
							Currentsword_uid, (byte) 1);
				}
			});
			but_lev2 = (Button) view.findViewById(R.id.button2);
			but_lev2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainActivity.gServer.enMainUICmd_EnterGodSwordFuBen(
							Currentsword_uid, (byte) 2);
				}
			});
			but_lev3 = (Button) view.findViewById(R.id.button3);
			but_lev3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MainActivity.gServer.enMainUICmd_EnterGodSwordFuBen(
							Currentsword_uid, (byte) 3);
				}
			});

			leve1 = (TextView) view.findViewById(R.id.textView2);
			leve2 = (TextView) view.findViewById(R.id.textView3);
			leve3 = (TextView) view.findViewById(R.id.textView4);
		} 
		// If the tag matches neither tab string, nothing is inflated and the content container
		// itself is returned.
		return view;
	}

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
		int type = dis.getEventType();
		switch (type) {

		case 6: {
			byte result = dis.readByte("结果码");
			if (result == 0) {
				// Declared final so the anonymous Runnable below can capture it.
				final long sword_uid = dis.readLong("仙剑的Id");
				mActivity.showPromptText(mActivity.getResources().getString(R.string.indiana));
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 刷新
						swordAdapter.notifyDataSetChanged();
						DGodSword good = (DGodSword) mActivity.gData.gGoods
								.get(sword_uid);
						// A uid missing from gGoods shows a dialog containing the uid instead of
						// redrawing the panel.
						if (good == null) {
							mActivity.showPromptDialog(mActivity.getResources()
									.getString(R.string.reword_things)
									+ sword_uid);
						} else {
							refresh(good);
						}

					}
				});
			} else
				mActivity.showPromptText(MainUICmd.getEnMainUICode(result));
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Returning true consumes every touch that reaches this view, so touches do not pass through
	 * to views behind the panel.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	/**
	 * Tabs are added before the open request is sent. The first tab added is the one that show
	 * tags and that onTabChanged treats as select 1.
	 */
	public void initialize() {
		super.initialize();
		addTab(mActivity.getResources().getString(R.string.cost));
		addTab(mActivity.getResources().getString(R.string.juxian_floor));
		MainActivity.gServer.enMainUICmd_OpenGodSword();

	}

	public void release() {
	}

	/**
	 * Hides the main screen UI while this panel is visible; dismiss restores it, so the two calls
	 * must stay paired.
	 */
	public void show() {
		super.show();
		mActivity.gSceneMan.dismissScreenMainUI();
		tabWidgets.get(0).setTag("xianjian_jq");
	}

	/**
	 * Counterpart of show: puts the main screen UI back after the panel closes.
	 */
	public void dismiss() {
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();
	}

	/**
	 * Rebuilds SwordsList on every tab switch and installs a new adapter. This relies on the views
	 * that createTabContent bound for the tab being switched to.
	 */
	public void onTabChanged(String tabId) {
		if (SwordsList != null) {
			// Clearing the old list also empties it for any adapter that still holds it.
			SwordsList.clear();
		}
		List<DGoods> Swords_List = new ArrayList<DGoods>();
		// Equipped swords are appended straight onto the list returned here. For example, two
		// class-2 bag items plus one DGodSword worn by an actor give a three-row list.
		SwordsList =mActivity.gData.getBagGoodsClass((byte)2) ;
		
		for (int i = 0; i < mActivity.gData.getActorList().size(); i++) {
			// hstabEquip is keyed by actor uid; of each equipped entry only DGodSword goods are
			// added.
			for (int j = 0; j < mActivity.gData.hstabEquip.get(mActivity.gData.getActorList().get(i).m_uid).size(); j++) {
				if(mActivity.gData.hstabEquip.get(mActivity.gData.getActorList().get(i).m_uid).get(j).goods instanceof DGodSword)
					SwordsList.add(mActivity.gData.hstabEquip.get(mActivity.gData.getActorList().get(i).m_uid).get(j).goods);
			}
		}
		// The first tab shows the whole list.
		if (tabId.equals(mActivity.getResources().getString(R.string.cost))) {
			swordAdapter = new SwordAdapter(mActivity, SwordsList);
			select = 1;
		} else if (tabId.equals(mActivity.getResources().getString(
				R.string.juxian_floor))) {

			// 只显示有关卡的仙剑
			for (int i = 0; i < SwordsList.size(); i++) {
				// Keeps only swords with a nonzero m_SuitIDOrSwordSecretID. For example, ids [0,
				// 5, 7] keep the last two rows, in their original order.
				if (SwordsList.get(i).m_SuitIDOrSwordSecretID != 0) {
					Swords_List.add(SwordsList.get(i));
				}
			}
			// The unfiltered list is cleared and replaced by the filtered one, so the adapter and
			// the detail methods see the same filtered positions.
			if (SwordsList.size() > 0) {
				SwordsList.clear();
			}
			SwordsList = Swords_List;

			swordAdapter = new SwordAdapter(mActivity, SwordsList);
			select = 3;
		}

		// With an empty list nothing is selected and the detail panel keeps whatever it showed
		// before.
		if (select == 1) {
			SwordList1.setAdapter(swordAdapter);

			if (SwordsList.size() > 0) {
				sword_cur = SwordsList.get(0).m_uidGoods;
				((SwordAdapter) SwordList1.getAdapter()).cursor = 0;
				((SwordAdapter) SwordList1.getAdapter()).notifyDataSetChanged();
				ShowMessage(0);
			}
		} else {
			// Second tab: select the first sword, show the remaining entry counts, then set up the
			// floor buttons through JShowMessage.
			SwordList3.setAdapter(swordAdapter);

			if (SwordsList.size() > 0) {

				((SwordAdapter) SwordList3.getAdapter()).cursor = 0;
				((SwordAdapter) SwordList3.getAdapter()).notifyDataSetChanged();
				Currentsword_uid = SwordsList.get(0).m_uidGoods;

				// This configuration value must hold a decimal integer, or the parseInt calls
				// below throw NumberFormatException.
				String numstring = mActivity.gData.hConfigIniGame.get("m_MaxEnterGodSwordWorldNum");

				this.come_in_max1.setText("/" + numstring + ")");
				this.come_in_max2.setText("/" + vip_cancome + ")");
				// With base N, VIP allowance V and used count C: C of 0 or less shows N and V.
				// Otherwise, if N+V-C is 0 or less both show 0; if C >= N the base shows 0 and VIP
				// shows N+V-C; else the base shows N-C. For N=3 and V=2: C=1 gives 2 and 2, C=4
				// gives 0 and 1, and C=5 gives 0 and 0.
				if (can_comein > 0) {

					int cur_count = Integer.parseInt(numstring) + vip_cancome;

					if ((cur_count - can_comein) <= 0) {
						come_in.setTextColor(Color.RED);
						come_in.setText("0");

						come_in_1.setTextColor(Color.RED);
						come_in_1.setText("0");
					} else {
						if (can_comein >= Integer.parseInt(numstring)) {
							come_in.setTextColor(Color.RED);
							come_in.setText("0");

							come_in_1.setTextColor(Color.RED);

							int sel = cur_count - can_comein;

							come_in_1.setText(sel + "");

						} else {
							come_in.setTextColor(Color.WHITE);
							int sed = Integer.parseInt(numstring) - can_comein;

							come_in.setText(sed + "");

							come_in_1.setTextColor(Color.RED);
							come_in_1.setText(vip_cancome + "");

						}
					}
				} else {
					come_in.setTextColor(Color.WHITE);
					come_in.setText(numstring + "");

					come_in_1.setTextColor(Color.RED);
					come_in_1.setText(vip_cancome + "");

				}

				JShowMessage(0);
			} else {
				// With no eligible sword all floors are disabled, but the counters below use the
				// same rules as above, so they still update.
				this.but_lev1.setEnabled(false);
				this.but_lev2.setEnabled(false);
				this.but_lev3.setEnabled(false);

				String numstring = mActivity.gData.hConfigIniGame.get("m_MaxEnterGodSwordWorldNum");

				this.come_in_max1.setText("/" + numstring + ")");
				this.come_in_max2.setText("/" + vip_cancome + ")");
				if (can_comein > 0) {

					int cur_count = Integer.parseInt(numstring) + vip_cancome;

					if ((cur_count - can_comein) <= 0) {
						come_in.setTextColor(Color.RED);
						come_in.setText("0");

						come_in_1.setTextColor(Color.RED);
						come_in_1.setText("0");
					} else {
						if (can_comein >= Integer.parseInt(numstring)) {
							come_in.setTextColor(Color.RED);
							come_in.setText("0");

							come_in_1.setTextColor(Color.RED);

							int sel = cur_count - can_comein;

							come_in_1.setText(sel + "");

						} else {
							come_in.setTextColor(Color.WHITE);
							int sed = Integer.parseInt(numstring) - can_comein;

							come_in.setText(sed + "");

							come_in_1.setTextColor(Color.RED);
							come_in_1.setText(vip_cancome + "");

						}
					}
				} else {
					come_in.setTextColor(Color.WHITE);
					come_in.setText(numstring + "");

					come_in_1.setTextColor(Color.RED);
					come_in_1.setText(vip_cancome + "");

				}

			}
		}

	}

	/**
	 * 仙剑
	 * */

	public void ShowMessage(int sel) {

		// Fills the first tab's detail panel from SwordsList[sel]. Every field read through a cast
		// needs that entry to be a DGodSword.
		this.xgName.setTextColor(mActivity.gData.getQualityColor(SwordsList.get(sel).m_Quality));
		this.xgName.setText(" " + SwordsList.get(sel).m_szName);
		this.xgjianqi.setText(" "
				+ ((DGodSword) SwordsList.get(sel)).m_SwordkeeValue);
		this.xgfashu.setText(" "
				+ ((DGodSword) SwordsList.get(sel)).m_MagicValue);
		this.xgwuxing.setText(" "
				+ mActivity.gData.getWuXinName(SwordsList.get(sel).m_ShieldOrWuXing));

		this.Textsword.setText(((DGodSword) SwordsList.get(sel)).m_SwordLevel
				+ "");

		// A sword whose secret id is 0 shows R.string.id and hides the secret section.
		if (SwordsList.get(sel).m_SuitIDOrSwordSecretID == 0) {
			this.xginfo.setText(mActivity.getResources().getString(
					R.string.id));
			this.layjianjue.setVisibility(View.INVISIBLE);
		} else {
			// A secret level of 0 shows fixed text. Levels 1 to 3 use magicLv[level - 1] of that
			// secret's magic config, and higher levels reuse magicLv[2]; for example, level 2
			// reads magicLv[1].
			byte kk=((DGodSword) SwordsList.get(sel)).m_SecretLevel;

			if(kk==0)
			{
				this.xginfo.setText(mActivity.getResources().getString(R.string.cultivation_double));
			}else if(kk<=3)
			{
				this.xginfo.setText(" "
						+mActivity.gData.hConfigMagic.get(SwordsList.get(sel).m_SuitIDOrSwordSecretID).magicLv[((DGodSword) SwordsList.get(sel)).m_SecretLevel - 1].info);
			}
			else {
				
				this.xginfo.setText(" "
						+mActivity.gData.hConfigMagic.get(SwordsList.get(sel).m_SuitIDOrSwordSecretID).magicLv[2].info);
			}
			
			this.layjianjue.setVisibility(View.VISIBLE);

			// Below level 1 the secret count shows 0 and its image is hidden.
			if (((DGodSword) SwordsList.get(sel)).m_SecretLevel < 1) {
				cur_jianjue.setText("0");

				jf_jianjue.setVisibility(View.INVISIBLE);
			} else {
				jf_jianjue.setVisibility(View.VISIBLE);
				cur_jianjue.setText(((DGodSword) SwordsList.get(sel)).m_SecretLevel
						+ "");
			}
		}

		// 设置图标
		cursword.setImageBitmap(mActivity.gData.loadIcon(SwordsList.get(sel).m_ResID));

		// Shown as level over maximum level, for example 4 and /10.
		cur_jianqi.setText(((DGodSword) SwordsList.get(sel)).m_SwordLevel + "");
		max_jianqi.setText("/" + SwordsList.get(sel).m_AvoidOrSwordLvMax);

		// 灵气
		xianjianLinqi();
		cur_lingqi.setText(cur_xjlq + "/");
		max_lingqi.setText(max_xjlq + "");
	}

	/**
	 * Percentage is current over maximum in float, truncated and capped at 100. For example,
	 * 150/200 gives 75 and 250/200 gives 125, capped to 100. A maximum of 0 gives 0 when current
	 * is 0 and 100 when current is positive, because NaN casts to 0 and infinity to the largest
	 * int.
	 */
	private void xianjianLinqi() {
		int process = (int) (((float) cur_xjlq / max_xjlq) * 100F);
		if (process > 100)
			process = 100;
		xjswordize.setProgress(process);


	}

	/**
	 * Redraws the sg panel for the given sword after event 6, using the same rules as
	 * SShowMessage. Any exception is caught and ignored, so a failure part-way leaves the earlier
	 * views updated and the rest as they were.
	 */
	public void refresh(DGodSword good) {
		try {

			// The current value is reloaded from the master actor here instead of using the last
			// (18, 8) reply.
			cur_xjlq = mActivity.gData.gActors.get(mActivity.gData.masterUID).m_ActorSword;
			System.out.println("good.m_Quality = "+good.m_Quality);
			System.out.println("mActivity.gData.getQualityColor(good.m_Quality)="+mActivity.gData.getQualityColor(good.m_Quality));
			sgName.setTextColor(mActivity.gData.getQualityColor(good.m_Quality));

			sgName.setText(good.m_szName + "");

			sgjianqi.setText(good.m_SwordkeeValue + " ");

			// At maximum level no next value is shown.
			if (good.m_SwordLevel >= good.m_AvoidOrSwordLvMax) {
				sgjianqi_1.setText(" ");
			} else {
				// The next value is base + base × level × 0.05, rounded up by comparing the double
				// with its truncated int. For example, base 100 at level 3 gives 115, and base 30
				// at level 3 gives 34.5, shown as 35.
				double next_jiangqi = good.m_BloodOrSwordkee
						+ good.m_BloodOrSwordkee * good.m_SwordLevel * 0.05;
				int next_jianqi = (int) (good.m_BloodOrSwordkee + good.m_BloodOrSwordkee
						* good.m_SwordLevel * 0.05);

				if (next_jiangqi > next_jianqi) {
					next_jianqi = next_jianqi + 1;
				}
				sgjianqi_1.setText("- " + next_jianqi + "");
			}

			int fashu = good.m_MagicValue;
			sgfashu.setText(fashu + " ");

			if (good.m_SwordLevel >= good.m_AvoidOrSwordLvMax) {
				sgfashu_1.setText(" ");
			} else {
				double next_fashus = good.m_SpiritOrMagic
						+ good.m_SpiritOrMagic * good.m_SwordLevel * 0.05;
				int next_fashu = (int) (good.m_SpiritOrMagic + good.m_SpiritOrMagic
						* good.m_SwordLevel * 0.05);

				if (next_fashus > next_fashu) {
					next_fashu = next_fashu + 1;
				}
				sgfashu_1.setText("- " + next_fashu);
			}

			sgwuxing.setText(mActivity.gData.getWuXinName(good.m_ShieldOrWuXing)
					+ "");

			sgjqjb.setText(good.m_SwordLevel + "");
			sgjqjb_1.setText("/" + good.m_AvoidOrSwordLvMax);

			// 加载图
			iamge_cur.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));

			// From level 1 up, the next level's row of hConfigSword gives a resource string split
			// at commas. Its first field is a goods id matched against m_GoodsID, and its second
			// is the required count.
			if (good.m_SwordLevel > 0) {
				String resource;
				// Uses key level+1, or key 10 once the level reaches the table size; for example,
				// in a table of 10 entries level 4 reads key 5 and level 10 reads key 10.
				if (good.m_SwordLevel >= mActivity.gData.hConfigSword.size()) {
					resource = mActivity.gData.hConfigSword
							.get((byte) 10).resource;
				} else {

					resource = mActivity.gData.hConfigSword
							.get((byte) (good.m_SwordLevel + 1)).resource;
				}
				String[] nums = resource.split(",");
				System.out.println(mActivity.gData.gGoods.get(Long.valueOf(Integer.parseInt(nums[0]))));
				List<DGoods> god = mActivity.gData.listBagGoods;
				boolean fflag = false;
				int numbers = 0;

				// Sums m_Number over every bag entry whose m_GoodsID equals the id narrowed to
				// short. fflag becomes true as soon as the bag has any entry, so the "0" fallback
				// applies only to an empty bag.
				for (int i = 0; i < god.size(); i++) {
					if ((short) Integer.parseInt(nums[0]) == god.get(i).m_GoodsID) {
						numbers = numbers + god.get(i).m_Number;
					}
					wp_num1.setText(numbers + "");
					number_jhsp = numbers;
					fflag = true;
				}
				if (good.m_SwordLevel >= good.m_AvoidOrSwordLvMax) {
					wp_num.setTextColor(Color.GREEN);
					wp_num.setText(" ");
				} else {
					// Green only when the owned count is strictly greater than the requirement;
					// owning exactly 5 of 5 shows red.
					if (number_jhsp > Integer.parseInt(nums[1].toString())) {
						wp_num.setTextColor(Color.GREEN);
						wp_num.setText(nums[1] + "");
					} else {
						wp_num.setTextColor(Color.RED);
						wp_num.setText(nums[1] + "");
					}
				}
				if (fflag == false) {
					wp_num1.setText("0");
				}
				if (good.m_SwordLevel >= good.m_AvoidOrSwordLvMax) {
					reduce_xs.setTextColor(Color.GREEN);
					reduce_xs.setText(" ");
				} else {
					// The row key is capped at 10. Its exp is green only when strictly below the
					// current value.
					byte bytes_level;
					if (good.m_SwordLevel >= 10) {
						bytes_level = 10;
					} else {
						bytes_level = (byte) (good.m_SwordLevel + 1);
					}
					if (mActivity.gData.hConfigSword
							.get(bytes_level).exp < cur_xjlq) {
						reduce_xs.setTextColor(Color.GREEN);
					} else {
						reduce_xs.setTextColor(Color.RED);
					}
					reduce_xs.setText(mActivity.gData.hConfigSword
							.get(bytes_level).exp + "");
				}
			}
			// Same percentage rule as xianjianLinqi, but written to bar2, with the label showing
			// current/max.
			int process = (int) (((float) cur_xjlq / max_xjlq) * 100F);
			if (process > 100)
				process = 100;
			bar2.setProgress(process);
			bar_text.setText(cur_xjlq + "/" + max_xjlq);
		} catch (Exception e) {

		}
	}

	/**
	 * Same output as refresh, but it reads SwordsList[sel], keeps the stored current value and
	 * lets exceptions propagate.
	 */
	public void SShowMessage(int sel) {

		this.sgName.setTextColor(mActivity.gData.getQualityColor(SwordsList.get(sel).m_Quality));
		this.sgName.setText(SwordsList.get(sel).m_szName + "");
		this.sgjianqi.setText(((DGodSword) SwordsList.get(sel)).m_SwordkeeValue
				+ " ");

		if (((DGodSword) SwordsList.get(sel)).m_SwordLevel >= SwordsList
				.get(sel).m_AvoidOrSwordLvMax) {
			this.sgjianqi_1.setText(" ");
		} else {
			double next_jiangqi = ((DGodSword) SwordsList.get(sel)).m_BloodOrSwordkee
					+ ((DGodSword) SwordsList.get(sel)).m_BloodOrSwordkee
							* ((DGodSword) SwordsList.get(sel)).m_SwordLevel
							* 0.05;
			int next_jianqi = (int) (((DGodSword) SwordsList.get(sel)).m_BloodOrSwordkee + ((DGodSword) SwordsList
					.get(sel)).m_BloodOrSwordkee
					* ((DGodSword) SwordsList.get(sel)).m_SwordLevel
					* 0.05);

			if (next_jiangqi > next_jianqi) {
				next_jianqi = next_jianqi + 1;
			}
			this.sgjianqi_1.setText("- " + next_jianqi + "");
		}

		int fashu = ((DGodSword) SwordsList.get(sel)).m_MagicValue;
		this.sgfashu.setText(fashu + " ");

		if (((DGodSword) SwordsList.get(sel)).m_SwordLevel >= SwordsList
				.get(sel).m_AvoidOrSwordLvMax) {
			this.sgfashu_1.setText(" ");
		} else {
			double next_fashus = SwordsList.get(sel).m_SpiritOrMagic
					+ SwordsList.get(sel).m_SpiritOrMagic
					* ((DGodSword) SwordsList.get(sel)).m_SwordLevel * 0.05;
			int next_fashu = (int) (SwordsList.get(sel).m_SpiritOrMagic + SwordsList
					.get(sel).m_SpiritOrMagic
					* ((DGodSword) SwordsList.get(sel)).m_SwordLevel * 0.05);

			if (next_fashus > next_fashu) {
				next_fashu = next_fashu + 1;
			}
			this.sgfashu_1.setText("- " + next_fashu);
		}

		this.sgwuxing.setText(mActivity.gData.getWuXinName(SwordsList.get(sel).m_ShieldOrWuXing)
				+ "");

		this.sgjqjb.setText(((DGodSword) SwordsList.get(sel)).m_SwordLevel + "");
		this.sgjqjb_1.setText("/" + SwordsList.get(sel).m_AvoidOrSwordLvMax);

		// 加载图
		this.iamge_cur.setImageBitmap(mActivity.gData.loadIcon(SwordsList.get(sel).m_ResID));

		// The material and exp requirement block follows the same lookup, summing and colouring
		// rules as in refresh.
		if (((DGodSword) SwordsList.get(sel)).m_SwordLevel > 0) {
			String resource;
			if (((DGodSword) SwordsList.get(sel)).m_SwordLevel >= mActivity.gData.hConfigSword
					.size()) {
				resource = mActivity.gData.hConfigSword
						.get((byte) 10).resource;
			} else {

				resource = mActivity.gData.hConfigSword
						.get((byte) (((DGodSword) SwordsList.get(sel)).m_SwordLevel + 1)).resource;
			}
			String[] nums = resource.split(",");
			System.out.println(mActivity.gData.gGoods.get(Long.valueOf(Integer.parseInt(nums[0]))));
			List<DGoods> god = mActivity.gData.listBagGoods;
			boolean fflag = false;
			int numbers = 0;

			for (int i = 0; i < god.size(); i++) {
				if ((short) Integer.parseInt(nums[0]) == god.get(i).m_GoodsID) {
					numbers = numbers + god.get(i).m_Number;
				}
				this.wp_num1.setText(numbers + "");
				number_jhsp = numbers;
				fflag = true;
			}
			if (((DGodSword) SwordsList.get(sel)).m_SwordLevel >= SwordsList
					.get(sel).m_AvoidOrSwordLvMax) {
				this.wp_num.setTextColor(Color.GREEN);
				this.wp_num.setText(" ");
			} else {
				if (number_jhsp > Integer.parseInt(nums[1].toString())) {
					this.wp_num.setTextColor(Color.GREEN);
					this.wp_num.setText(nums[1] + "");
				} else {
					this.wp_num.setTextColor(Color.RED);
					this.wp_num.setText(nums[1] + "");
				}
			}
			if (fflag == false) {
				this.wp_num1.setText("0");
			}
			if (((DGodSword) SwordsList.get(sel)).m_SwordLevel >= SwordsList
					.get(sel).m_AvoidOrSwordLvMax) {
				this.reduce_xs.setTextColor(Color.GREEN);
				this.reduce_xs.setText(" ");
			} else {
				byte bytes_level;
				if (((DGodSword) SwordsList.get(sel)).m_SwordLevel >= 10) {
					bytes_level = 10;
				} else {
					bytes_level = (byte) (((DGodSword) SwordsList.get(sel)).m_SwordLevel + 1);
				}
				if (mActivity.gData.hConfigSword
						.get(bytes_level).exp < cur_xjlq) {
					this.reduce_xs.setTextColor(Color.GREEN);
				} else {
					this.reduce_xs.setTextColor(Color.RED);
				}
				this.reduce_xs
						.setText(mActivity.gData.hConfigSword
								.get(bytes_level).exp
								+ "");
			}
		}
		// Percentage capped at 100, as in xianjianLinqi.
		int process = (int) (((float) cur_xjlq / max_xjlq) * 100F);
		if (process > 100)
			process = 100;
		this.bar2.setProgress(process);
		this.bar_text.setText(cur_xjlq + "/" + max_xjlq);
	}

	private Button zanshi_but;
	/**
	 * Uid of the sword selected in the second tab, sent by all three floor buttons; it is 0 until
	 * a selection is made.
	 */
	private long Currentsword_uid = 0;

	/**
	 * Chooses which of the three floor buttons are enabled and what text and icon each label shows
	 * for SwordsList[sel], based on the remaining entries, the sword's secret data and the master
	 * actor's level.
	 */
	public void JShowMessage(int sel) {
		String numstring = mActivity.gData.hConfigIniGame.get("m_MaxEnterGodSwordWorldNum");

		// Remaining entries are base plus VIP allowance minus used, the same total onTabChanged
		// displays.
		int cur_count = Integer.parseInt(numstring) + vip_cancome;
		int ok_comein = cur_count - can_comein;

		// With entries left, access depends on the sword; with none left, only a sword with kills
		// keeps its recorded floors.
		if (ok_comein > 0) {
			// A sword without a secret id gets all floors disabled and the
			// R.string.invite_cultivation_double text.
			if (SwordsList.get(sel).m_SuitIDOrSwordSecretID == 0) {
				this.but_lev1.setEnabled(false);
				this.but_lev2.setEnabled(false);
				this.but_lev3.setEnabled(false);

				this.leve1.setText(mActivity.getResources().getString(
						R.string.invite_cultivation_double));
				this.leve2.setText(mActivity.getResources().getString(
						R.string.invite_cultivation_double));
				this.leve3.setText(mActivity.getResources().getString(
						R.string.invite_cultivation_double));

				this.leve1.setCompoundDrawables(this.img_off, null, null, null);
				this.leve2.setCompoundDrawables(this.img_off, null, null, null);
				this.leve3.setCompoundDrawables(this.img_off, null, null, null);
			} else {
				// Player level sets the highest floor: below 20 none, 20–34 floor 1, 35–49 floor
				// 2, 50 and up floor 3. m_SecretLevel marks floors already cleared with
				// R.string.hour and img_on. The next floor opens, labelled R.string.xian_jian when
				// the sword has kills; floors out of level reach show
				// R.string.please_select_practitioners.
				if (((SActorPrivateData) mActivity.gData.gActors.get(mActivity.gData.masterUID)).m_Level < 20) {
					this.but_lev1.setEnabled(false);
					this.but_lev2.setEnabled(false);
					this.but_lev3.setEnabled(false);

					this.leve1.setText(mActivity.getResources().getString(
							R.string.please_select_practitioners));
					this.leve2.setText(mActivity.getResources().getString(
							R.string.please_select_practitioners));
					this.leve3.setText(mActivity.getResources().getString(
							R.string.please_select_practitioners));

					this.leve1
							.setCompoundDrawables(this.img_off, null, null, null);
					this.leve2
							.setCompoundDrawables(this.img_off, null, null, null);
					this.leve3
							.setCompoundDrawables(this.img_off, null, null, null);
				} else if (((SActorPrivateData) mActivity.gData.gActors
						.get(mActivity.gData.masterUID)).m_Level < 35) {
					// For example, at player level 30 floor 1 is enabled whatever the secret
					// level; it shows R.string.hour only when the secret level is at least 1.
					if (((DGodSword) SwordsList.get(sel)).m_SecretLevel < 1) {
						this.but_lev1.setEnabled(true);
						this.but_lev2.setEnabled(false);
						this.but_lev3.setEnabled(false);

						if (((DGodSword) SwordsList.get(sel)).m_KillNpcNum > 0) {
							this.leve1.setText(mActivity.getResources()
									.getString(R.string.xian_jian));
							this.leve1.setCompoundDrawables(this.img_off, null,
									null, null);
						} else {
							this.leve1.setText("");
							this.leve1.setCompoundDrawables(null, null, null,
									null);
						}

						this.leve2.setText(mActivity.getResources().getString(
								R.string.please_select_practitioners));
						this.leve3.setText(mActivity.getResources().getString(
								R.string.please_select_practitioners));

						this.leve2
								.setCompoundDrawables(this.img_off, null, null,
										null);
						this.leve3
								.setCompoundDrawables(this.img_off, null, null,
										null);
					} else {
						this.but_lev1.setEnabled(true);
						this.but_lev2.setEnabled(false);
						this.but_lev3.setEnabled(false);

						this.leve1.setText(mActivity.getResources().getString(
								R.string.hour));
						this.leve2.setText(mActivity.getResources().getString(
								R.string.please_select_practitioners));
						this.leve3.setText(mActivity.getResources().getString(
								R.string.please_select_practitioners));

						this.leve1.setCompoundDrawables(this.img_on, null,
								null, null);
						this.leve2
								.setCompoundDrawables(this.img_off, null, null,
										null);
						this.leve3
								.setCompoundDrawables(this.img_off, null, null,
										null);
					}
				} else if (((SActorPrivateData) mActivity.gData.gActors
						.get(mActivity.gData.masterUID)).m_Level < 50) {
					// For example, at player level 40 with secret level 1 and no kills, floors 1
					// and 2 are enabled, floor 1 shows R.string.hour, floor 2 is blank and floor 3
					// keeps img_off.
					if (((DGodSword) SwordsList.get(sel)).m_SecretLevel < 2) {
						if (((DGodSword) SwordsList.get(sel)).m_SecretLevel == 0) {
							this.but_lev1.setEnabled(true);
							this.but_lev2.setEnabled(false);
							this.but_lev3.setEnabled(false);

							if (((DGodSword) SwordsList.get(sel)).m_KillNpcNum > 0) {
								this.leve1.setText(mActivity.getResources()
										.getString(R.string.xian_jian));
								this.leve1.setCompoundDrawables(this.img_off,
										null, null, null);
							} else {
								this.leve1.setText("");
								this.leve1.setCompoundDrawables(null, null,
										null, null);
							}

							this.leve2.setText("");
							this.leve3.setText(mActivity.getResources()
									.getString(
											R.string.please_select_practitioners));

							this.leve2.setCompoundDrawables(null, null, null,
									null);
							this.leve3.setCompoundDrawables(this.img_off, null,
									null, null);
						} else {
							this.but_lev1.setEnabled(true);
							this.but_lev2.setEnabled(true);
							this.but_lev3.setEnabled(false);

							if (((DGodSword) SwordsList.get(sel)).m_KillNpcNum > 0) {
								this.leve2.setText(mActivity.getResources()
										.getString(R.string.xian_jian));
								this.leve2.setCompoundDrawables(this.img_off,
										null, null, null);
							} else {
								this.leve2.setText("");
								this.leve2.setCompoundDrawables(null, null,
										null, null);
							}

							this.leve1.setText(mActivity.getResources()
									.getString(R.string.hour));
							this.leve3.setText(mActivity.getResources()
									.getString(
											R.string.please_select_practitioners));

							this.leve1.setCompoundDrawables(this.img_on, null,
									null, null);
							this.leve3.setCompoundDrawables(this.img_off, null,
									null, null);
						}
					} else {
						this.but_lev1.setEnabled(true);
						this.but_lev2.setEnabled(true);
						this.but_lev3.setEnabled(false);

						this.leve1.setText(mActivity.getResources().getString(
								R.string.hour));
						this.leve2.setText(mActivity.getResources().getString(
								R.string.hour));
						this.leve3.setText(mActivity.getResources().getString(
								R.string.please_select_practitioners));

						this.leve1.setCompoundDrawables(this.img_on, null,
								null, null);
						this.leve2.setCompoundDrawables(this.img_on, null,
								null, null);
						this.leve3
								.setCompoundDrawables(this.img_off, null, null,
										null);
					}
				} else {
					// From level 50, a secret level of 2 enables all three floors; floor 3 shows
					// R.string.xian_jian only when the sword has kills.
					if (((DGodSword) SwordsList.get(sel)).m_SecretLevel < 3) {
						if (((DGodSword) SwordsList.get(sel)).m_SecretLevel == 0) {
							this.but_lev1.setEnabled(true);
							this.but_lev2.setEnabled(false);
							this.but_lev3.setEnabled(false);

							if (((DGodSword) SwordsList.get(sel)).m_KillNpcNum > 0) {
								this.leve1.setText(mActivity.getResources()
										.getString(R.string.xian_jian));
								this.leve1.setCompoundDrawables(this.img_off,
										null, null, null);
							} else {
								this.leve1.setText("");
								this.leve1.setCompoundDrawables(null, null,
										null, null);
							}
							this.leve2.setText("");
							this.leve3.setText("");
							this.leve2.setCompoundDrawables(null, null, null,
									null);
							this.leve3.setCompoundDrawables(null, null, null,
									null);
						} else if (((DGodSword) SwordsList.get(sel)).m_SecretLevel == 1) {
							this.but_lev1.setEnabled(true);
							this.but_lev2.setEnabled(true);
							this.but_lev3.setEnabled(false);

							if (((DGodSword) SwordsList.get(sel)).m_KillNpcNum > 0) {
								this.leve2.setText(mActivity.getResources()
										.getString(R.string.xian_jian));
								this.leve2.setCompoundDrawables(this.img_off,
										null, null, null);
							} else {
								this.leve2.setText("");
								this.leve2.setCompoundDrawables(null, null,
										null, null);
							}

							this.leve1.setText(mActivity.getResources()
									.getString(R.string.hour));
							this.leve3.setText("");

							this.leve1.setCompoundDrawables(this.img_on, null,
									null, null);
							this.leve3.setCompoundDrawables(null, null, null,
									null);
						} else {
							this.but_lev1.setEnabled(true);
							this.but_lev2.setEnabled(true);
							this.but_lev3.setEnabled(true);

							if (((DGodSword) SwordsList.get(sel)).m_KillNpcNum > 0) {
								this.leve3.setText(mActivity.getResources()
										.getString(R.string.xian_jian));
								this.leve3.setCompoundDrawables(this.img_off,
										null, null, null);
							} else {
								this.leve3.setText("");
								this.leve3.setCompoundDrawables(null, null,
										null, null);
							}

							this.leve1.setText(mActivity.getResources()
									.getString(R.string.hour));
							this.leve2.setText(mActivity.getResources()
									.getString(R.string.hour));

							this.leve1.setCompoundDrawables(this.img_on, null,
									null, null);
							this.leve2.setCompoundDrawables(this.img_on, null,
									null, null);
						}
					} else {
						this.but_lev1.setEnabled(true);
						this.but_lev2.setEnabled(true);
						this.but_lev3.setEnabled(true);
						this.leve1.setText(mActivity.getResources().getString(
								R.string.hour));
						this.leve2.setText(mActivity.getResources().getString(
								R.string.hour));
						this.leve3.setText(mActivity.getResources().getString(
								R.string.hour));

						this.leve1.setCompoundDrawables(this.img_on, null,
								null, null);
						this.leve2.setCompoundDrawables(this.img_on, null,
								null, null);
						this.leve3.setCompoundDrawables(this.img_on, null,
								null, null);
					}
				}
			}
		} else {
			// Out of entries, a sword with kills enables floors 1 up to m_FuBenFloor and labels
			// only that floor; a floor value outside 1 to 3 leaves the buttons and labels
			// unchanged.
			if (((DGodSword) SwordsList.get(sel)).m_KillNpcNum > 0) {
				if (((DGodSword) SwordsList.get(sel)).m_FuBenFloor == 1) {
					this.but_lev1.setEnabled(true);
					this.but_lev2.setEnabled(false);
					this.but_lev3.setEnabled(false);

					this.leve1.setText(mActivity.getResources().getString(
							R.string.xian_jian));
					this.leve2.setText("");
					this.leve3.setText("");

					this.leve1.setCompoundDrawables(this.img_off, null, null,
							null);
					this.leve2.setCompoundDrawables(null, null, null, null);
					this.leve3.setCompoundDrawables(null, null, null, null);
				} else if (((DGodSword) SwordsList.get(sel)).m_FuBenFloor == 2) {
					this.but_lev1.setEnabled(true);
					this.but_lev2.setEnabled(true);
					this.but_lev3.setEnabled(false);

					this.leve1.setText("");
					this.leve2.setText(mActivity.getResources().getString(
							R.string.xian_jian));
					this.leve3.setText("");

					this.leve1.setCompoundDrawables(null, null, null, null);
					this.leve2.setCompoundDrawables(this.img_off, null, null,
							null);
					this.leve3.setCompoundDrawables(null, null, null, null);
				} else if (((DGodSword) SwordsList.get(sel)).m_FuBenFloor == 3) {
					this.but_lev1.setEnabled(true);
					this.but_lev2.setEnabled(true);
					this.but_lev3.setEnabled(true);

					this.leve1.setText("");
					this.leve2.setText("");
					this.leve3.setText(mActivity.getResources().getString(
							R.string.xian_jian));

					this.leve1.setCompoundDrawables(null, null, null, null);
					this.leve2.setCompoundDrawables(null, null, null, null);
					this.leve3.setCompoundDrawables(this.img_off, null, null,
							null);
				}
			} else {
				// Out of entries with no kills, every floor is disabled and every label and icon
				// is cleared.
				this.but_lev1.setEnabled(false);
				this.but_lev2.setEnabled(false);
				this.but_lev3.setEnabled(false);
				this.leve1.setText("");
				this.leve2.setText("");
				this.leve3.setText("");

				this.leve1.setCompoundDrawables(null, null, null, null);
				this.leve2.setCompoundDrawables(null, null, null, null);
				this.leve3.setCompoundDrawables(null, null, null, null);
			}
		}
	}
}

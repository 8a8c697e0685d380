/*
 * Shows a four-tab upgrade screen for equipment (DEquip), the gem slots on that equipment, DWeapon
 * items and DGodSword items, taken either from the player's bag or from a chosen character's
 * equipment. The left list and onTabChanged rebuild the current tab's gallery. A gallery click
 * (clickItem_1 to clickItem_4) fills the detail panel and stores the item's uid in a shared field,
 * which the tab's buttons send to MainActivity.gServer after locking the view. serverMsgNotify
 * reads each reply's result byte, redraws the same panel from mActivity.gData and unlocks the
 * view. createTabContent must build a tab's views before any of that tab's gallery code runs.
 */
package com.daldatec.game.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.data.EquipGoods;
import com.daldatec.game.data.GoodsCnfg;
import com.daldatec.game.data.Lj_GoodData;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.ui.building.godhouse.CAPACITY;
import com.daldatec.game.ui.guide.GuideConstant;
import com.daldatec.game.widget.IconView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

	/**
	 * 装备镶嵌界面
	 * 
	 * */

	public class Inlay extends ListTabView {
		/**
		 * Adapter for galleryItem3 in the xuan_tie tab. It is thrown away and rebuilt each time
		 * list_DWeapon is refilled for a new owner or on a tab switch.
		 */
		private DWeaponGallery dweapongallery;
		private RelativeLayout xhqh_inlay, zbqh_in; /* 装备强化页面 */
		private RelativeLayout relat1, relat2, fb_inlay;
		private GemGallery genGallery;
		private InheritGallery inheritgallery;

		/**
		 * Shared by the suit and strengthen tabs. Every rebuild clears it and refills it from bag
		 * class 1 or from the chosen character's equipment. TopGallery and GemGallery are built on
		 * this same list, so the galleries read from it directly.
		 */
		private List<DEquip> list_equip = new ArrayList<DEquip>();
		private List<DWeapon> list_DWeapon = new ArrayList<DWeapon>();
		/**
		 * Declared as a list of Object because InheritGallery takes List<Object>. Only DGodSword
		 * instances are ever added, and clickItem_4 casts each entry back to DGodSword.
		 */
		private List<Object> list_qhcc = new ArrayList<Object>();
		/**
		 * One grid per tab: gallryItem in suit, galleryItem2 in strengthen, galleryItem3 in
		 * xuan_tie and galleryItem4 in floor. Each is laid out as a single row that scrolls inside
		 * its parent.
		 */
		private GridView galleryItem2, gallryItem, galleryItem3, galleryItem4;

		private ImageView scenterImage;
		private ImageView scenterImage_xj;
	//装备主图标
		private ImageView ecenterImage, Image_bs;
		private ListView leftlistview;
		private Button But_xq;
		private PleftListAdapter roleadapter;

		/**
		 * Row 0 is a placeholder named with R.string.create_role and userid 0, standing for the
		 * player's own bag. Each later row mirrors one entry of gData's actor list, in the same
		 * order.
		 */
		private List<LeftList> roleList = new ArrayList<LeftList>();
		private LeftList leftlist; // 左边列表Adapter子项
		private List<EquipGoods> equitList;
		private TopGallery topgallery;
		/**
		 * Owner id sent with every strengthen request. It is masterUID when row 0 is chosen or
		 * after a tab switch, otherwise the uid of the chosen character row.
		 */
		private long userid = 0;
		/**
		 * Left-list position last clicked. The list click sets it to the position, and each tab
		 * switch resets it to 0.
		 */
		private int sfxzbb = 0; // 是否选择本人 0是
		// 当前装备强化装备的ID
		private long CurrentEquit_id = 0;
		/**
		 * Uid of the DWeapon selected in the xuan_tie tab. 0 means nothing is selected, and both
		 * xuan_tie buttons then show a prompt instead of sending a request.
		 */
		private long Currentfb_id = 0;
		/**
		 * Uid of the DGodSword selected in the floor tab, with 0 meaning none. The strengthen
		 * tab's empty-list paths also set it to 0.
		 */
		private long Currentfb_id_xj = 0;

	//装备名称
	//装备类别
	//血气
	//灵力
	//护盾
	//敏捷
	//强化星级
	//宝石镶嵌数量
	private TextView mVipInfo, blood,
			lingli, hudun, dex, equitqh, baosxq,
			shifouzhuangbei,
			Equit_show, fabao_show,
			luck_stone,sword_show,luck_stone_1, luck_stone_1_xj,
			equip_flag, partname, equipname;
	private TextView Clevelinfo, Nlevelinfo, eweaponname, eweaponlevel,
			fabao_fashu, equit_xj, fu_li_info,
			fu_li_name, fu_li_level, fimage1_name_xj,
			fimage2_name_xj;
	private TextView xueqi_bs_1, ll_bs_1, hd_bs_1, sf_bs_1,
			hu_tz_1, sf_tz_1;
	
 private TextView name_xj,xj_bd,jq_level,
		 sword_xj_fs,sword_xj_dj,
		 sword_fa_wx,sword_xj_jq,sword_jjname,sword_jjdj,sword_info;
 
	private TextView xueqi_bs, ll_bs, hd_bs, sf_bs, hu_tz, sf_tz;
	private Button but_qh, but_qh1, but_qh1_xj, but_zd, but_zd1, but_zd1_xj;
	//套装属性
	private LinearLayout lays1, lays2, lays3_1,
			lays2_1, lays3, line;
	private LinearLayout  lay_v1,lay_v2,
			lay_k3,sword_lay;
	//宝石镶嵌属性
	private LinearLayout lay_k1, lay_k2, lay_k4, lays1_1,lay_v3,lay_v4;
	//气血
	//灵力
	//护盾
	//身法
	private TextView xueq_e, xueq_e_n, lingli_e, lingli_e_n, hudun_e, hudun_e_n,
			shenfa_e, shenfa_e_n, xueq_b, lingli_b, hudun_b,
			shengfa_b;
	private TextView luck_fb;
	private ListView listview_bs;

	private LinearLayout layout1, layout2, layout3;
	private ImageButton lay_image1, lay_image2, Lay_image3;
	private TextView lay_text1, lay_text2, lay_text3;
	private TextView name_bs, level_bs, style_bs;
	private TextView equipname_bs, partname_bs, equitqh_bs, baosxq_bs,
			blood_bs, lingli_bs, hudun_bs, dex_bs, equipname_dj;
	private TextView show_xj;
	private TextView Eimage1_name,
			Eimage1_num, Eimage2_name, Eimage2_num;
	private TextView eluck_stone;
	private ImageButton Eimage1, Eimage2;
	//背景
	private ImageView Elight1, Elight2;
	private ImageView flight1, flight2,flight1_xj,flight2_xj;
	private  CheckBox check_ls, check_fb,check_fb_xj;
	private  TextView luck_fb_xj;
	private ImageButton fimage1, fimage2,fimage1_xj,fimage2_xj;
	private TextView fimage1_name, fimage1_num, fimage2_name, fimage2_num,fimage1_num_xj,fimage2_num_xj;
	/**
	 * Each buffer collects the lines returned by event 4 for one auto-strengthen dialog: buffer1
	 * for equipment, buffer2 for weapons, buffer3 for swords. A fresh buffer is created every time
	 * its dialog is prepared, so a new run starts with an empty log.
	 */
	private StringBuffer buffer1,buffer2,buffer3;

	/* tab切换记录 */
	private int tabhostselect =0;
		private CbsAdapter cbsadapter ;
	//装备等级
		private TextView zb_dj;
		private ImageView eimage_bs;
	/**
	 * Equipment uid sent with the inlay, replace and remove requests of the strengthen tab. It is
	 * set by clickItem_3 and read back by the gem reply handlers to redraw the panel.
	 */
	private long bsxq_id = 0;//宝石详情的id
	/**
	 * Goods id counted as the luck item for equipment strengthening. It is cast to short before
	 * being compared with m_GoodsID.
	 */
	private int zbqh_ls = 10716;
	/**
	 * Goods id counted as the luck item in both the weapon and the sword auto dialogs, and in
	 * their stone panels.
	 */
	private int fbqh_ls= 10717;
	private boolean flag_e = false;//是否是在装备强化中返回数据
	/**
	 * Set while the weapon auto dialog is prepared and cleared by its back button. Event 4 appends
	 * its text to fabao_show only while this is true.
	 */
	private boolean flag_f = false;
	/**
	 * Sword counterpart of flag_f. Event 4 uses it to append its text to sword_show.
	 */
	private boolean flag_x = false;
	
	private DEquip dequip ;
	
    private clickItem_1 Item1;
    private clickItem_2 Item2;
    private clickItem_3 Item3;
    private clickItem_4 Item4;

	
	/**
	 * Count shown after the slash in the equipment stone panel. It is reset to 1 on every
	 * equipment selection or refresh and is never set to another value in this class.
	 */
	private int number_stone = 1;
	/**
	 * True while the selected equipment's star is 5 or less. showstone_qh uses it to decide which
	 * of the two stone counts is compared with number_stone and which with 1.
	 */
	private boolean flag = true;
	/**
	 * Count shown after the slash in the weapon and sword stone panels. Like number_stone, it is
	 * only ever set to 1.
	 */
	private int number_stone_1 = 1;
	/**
	 * True while the selected weapon's magic level is 6 or less. showstone_fb leaves the first
	 * stone count uncoloured when it is false.
	 */
	private boolean flag_1 = true;
	private Long[] lngs = new Long[3];  // 强化宝石的数据（最多选3颗）
	private int select_slot = -1; // 强化界面宝石选择第几颗
	/**
	 * Stone goods ids used by showstone_qh for the equipment tab (jingtie and xuantie) and by
	 * showstone_fb and showstone_fb_xj for the other two (jinjing and zhenjin).
	 */
	private int jingtie = 10712; // 晶铁
	private int xuantie = 10713; // 玄铁
	private int jinjing = 10714; // 金精
	private int zhenjin = 10715; // 真金
	/**
	 * Sword-tab counterpart of flag_1. clickItem_4 sets it from the sword level, and
	 * showstone_fb_xj reads it.
	 */
	private boolean flag_2 = false;
	
	/*
	 * 是否第一次打开 CBS 系统，如果是第一次打开，则不触发 CBS 的 引导
	 */
	private boolean firstOpen = true;
	
	/*
	 * 记录当前所选的 tabs
	 * 0 为 装备强化
	 * 1 为 强化
	 * 2 为 附魔强化
	 * 3 为 继承强化
	 */
	private byte current_teb = 0;

	/**
	 * Goods config ids of the gems already fitted in slots 0 to 2, with 0 for an empty slot. The
	 * array is boxed, so zero() must fill it before comparisons such as lng[0] != 0 unbox its
	 * elements.
	 */
	private Short[] lng = new Short[3];

    /**
     * Whether each slot accepts a click. A slot is clickable when it holds a gem or when the
     * equipment's star has unlocked it. The three slot click handlers do nothing while their flag
     * is false.
     */
    private boolean flag_pd1 = false;
    private boolean flag_pd2 = false;
    private boolean flag_pd3 = false;

	private String TAG = "Inlay";
	/**
	 * Set when the clicked slot already holds a gem. CbsAdapter then labels But_xq with
	 * R.string.jing_jin, so picking a bag gem leads to a replace request instead of an inlay
	 * request.
	 */
	private boolean flags = false;

	/**
	 * Strengthen rates split from the config string. getAdd_number reads entry star-1, and
	 * getAdd_numberNext reads entry star.
	 */
	private String[] ss; //强化概率

	private TextView mBSVipInfo, mFBVipInfo, mFBVipInfo_xj;

		/**
		 * One row of the left list. userid chooses whose equipment is listed, and outlook chooses
		 * the head and stand images drawn by PleftListAdapter. Row 0 leaves both fields at 0.
		 */
		class LeftList { // 左边列表
			private long userid; // 用户ID
			private String username; // 名称
			private short outlook; // 外形
		}

		/**
		 * Builds the left list of owners and prepares shared state; the tab contents are built
		 * later in createTabContent. Before any gallery is drawn, the constructor fills the boxed
		 * slot arrays and loads the strengthen rates.
		 */
		public Inlay(final MainActivity activity) {
			super(activity);
			View view = mActivity.inflate(R.layout.xiulian_two);
			setLeftView(view);
			ImageView head = (ImageView) findViewById(R.id.left_head);
			head.setImageBitmap(mActivity.gData.loadBitmap(("ui/lefttitle/icon_qianhua.png")));

			leftlistview = (ListView) view.findViewById(com.garrolin.game.activity.uc.R.id.weapon_left_list);

			leftlist = new LeftList();
			leftlist.username = mActivity.getResources().getString(R.string.create_role);
			roleList.add(leftlist);
			// Each actor becomes one row after the placeholder, keeping its name, uid and facade.
			// The same positions are later used as indexes into roleList by the item click.
			for (int i = 0; i < mActivity.gData.getActorList().size(); i++) {
				leftlist = new LeftList();
				leftlist.username = mActivity.gData.getActorList().get(i).m_szName;
				leftlist.userid = mActivity.gData.getActorList().get(i).m_uid;
				leftlist.outlook = mActivity.gData.getActorList().get(i).m_ActorFacade;
				roleList.add(leftlist);
			}
			// The adapter keeps a reference to roleList itself. Its index field marks the
			// highlighted row and starts at 0, the own-bag row.
			roleadapter = new PleftListAdapter(roleList, mActivity);
			leftlistview.setAdapter(roleadapter);
			// zero() and zero_1() replace the null elements of the boxed arrays lng and lngs with
			// 0. Later tests like lng[0] != 0 and lngs[select_slot] == 0 unbox those elements and
			// would throw on null.
			zero();
			zero_1();
			// The rates in ss must be loaded before any panel calls getAdd_number or
			// getAdd_numberNext, since both index into ss without a null check.
			getQh_gl();

			// On a row click, the handler highlights the row, sets userid and sfxzbb, and rebuilds
			// only the gallery of the tab that is showing. The other tabs keep their previous
			// lists until they are shown again.
			leftlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					((PleftListAdapter) parent.getAdapter()).index = position;
					((PleftListAdapter) parent.getAdapter()).notifyDataSetChanged();
					// Row 0 stands for the player's own bag and uses masterUID. Other rows use the
					// stored character uid, which also keys hstabEquip below.
					if (position == 0) {
						userid = mActivity.gData.masterUID;
					} else {
						userid = roleList.get(position).userid;
					}
					sfxzbb = position;
					// The branch is chosen by comparing the current tab tag with the same strings
					// initialize passes to addTab. Each branch follows one pattern: clear the
					// tab's list, refill it for the chosen owner, rebuild the adapter and then
					// select item 0.
					if (tabHost.getCurrentTabTag().equals(mActivity.getResources().getString(R.string.suit))) {
						if (list_equip.size() > 0)
							list_equip.clear();

						if (position == 0) {
							// Own bag: class 1 goods filtered by instanceof, so only DEquip
							// entries reach the gallery.
							List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 1);
							for (int i = 0; i < Curgoods.size(); i++) {
								if (Curgoods.get(i) instanceof DEquip)
									list_equip.add((DEquip) Curgoods.get(i));
							}
							// The old adapter is detached before a new one is built on the
							// refilled list.
							if (topgallery != null) {
								topgallery = null;
								gallryItem.setAdapter(null);
							}
							topgallery = new TopGallery(list_equip, mActivity);
							// The grid is sized to fit every item in one row: 88 pixels per item
							// (an 80 column plus 8 spacing) by 108 high, with one column per item.
							// Example: 5 items give a grid 440 wide with 5 columns.
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
									list_equip.size() * (88), 108);
							gallryItem.setLayoutParams(params);
							gallryItem.setColumnWidth(80);
							gallryItem.setHorizontalSpacing(8);
							gallryItem.setStretchMode(GridView.NO_STRETCH);
							gallryItem.setNumColumns(list_equip.size());
							gallryItem.setAdapter(topgallery);

							// With items present, item 0 is selected through clickItem_1 so the
							// panel matches the new owner. clickItem_1 never reads its parent or
							// view arguments, so nulls are passed. With no items, the icon and
							// CurrentEquit_id are cleared and the panel is hidden, so the
							// strengthen buttons show a prompt instead.
							if (list_equip.size() > 0) {
								new clickItem_1().onItemClick(null, null, 0, 0);
								zbqh_in.setVisibility(View.VISIBLE);
							} else {
								ecenterImage.setImageBitmap(null);
								CurrentEquit_id = 0;
								zbqh_in.setVisibility(View.GONE);
							}
						} else {
							// A character's equipment comes from hstabEquip keyed by that
							// character's uid. Each EquipGoods wraps the real goods object, which
							// is unwrapped and filtered by type.
							equitList = mActivity.gData.hstabEquip.get(roleList.get(position).userid);
							for (int i = 0; i < equitList.size(); i++) {
								if (equitList.get(i).goods instanceof DEquip)
									list_equip.add((DEquip) equitList.get(i).goods);
							}
							if (topgallery != null) {
								topgallery = null;
								gallryItem.setAdapter(null);
							}
							topgallery = new TopGallery(list_equip, mActivity);
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
									list_equip.size() * (88), 108);
							gallryItem.setLayoutParams(params);
							gallryItem.setColumnWidth(80);
							gallryItem.setHorizontalSpacing(8);
							gallryItem.setStretchMode(GridView.NO_STRETCH);
							gallryItem.setNumColumns(list_equip.size());
							gallryItem.setAdapter(topgallery);

							if (list_equip.size() > 0) {
								new clickItem_1().onItemClick(null, null, 0, 0);
								zbqh_in.setVisibility(View.VISIBLE);
							} else {
								ecenterImage.setImageBitmap(null);
								CurrentEquit_id = 0;
								zbqh_in.setVisibility(View.GONE);
							}
						}
						/**** 玄铁镶嵌 *********/
					} else if (tabHost.getCurrentTabTag().equals(mActivity.getResources().getString(R.string.xuan_tie))) {
						if (list_DWeapon.size() > 0)
							list_DWeapon.clear();
						if (position == 0) {
							List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 3);
							for (int i = 0; i < Curgoods.size(); i++) {
								if (Curgoods.get(i) instanceof DWeapon)
									list_DWeapon.add((DWeapon) Curgoods.get(i));
							}
							if (dweapongallery != null) {
								dweapongallery = null;
								galleryItem3.setAdapter(null);
							}
							dweapongallery = new DWeaponGallery(list_DWeapon, mActivity);
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
									list_DWeapon.size() * (88), 108);
							galleryItem3.setLayoutParams(params);
							galleryItem3.setColumnWidth(80);
							galleryItem3.setHorizontalSpacing(8);
							galleryItem3.setStretchMode(GridView.NO_STRETCH);
							galleryItem3.setNumColumns(list_DWeapon.size());
							galleryItem3.setAdapter(dweapongallery);
							if (list_DWeapon.size() > 0) {
								new clickItem_2().onItemClick(null, null, 0, 0);
								fb_inlay.setVisibility(View.VISIBLE);
							} else {
								scenterImage.setImageBitmap(null);
								Currentfb_id = 0;
								fb_inlay.setVisibility(View.GONE);
							}

						} else {
							equitList = mActivity.gData.hstabEquip.get(roleList.get(position).userid);
							for (int i = 0; i < equitList.size(); i++) {
								if (equitList.get(i).goods instanceof DWeapon)
									list_DWeapon.add((DWeapon) equitList.get(i).goods);
							}
							if (dweapongallery != null) {
								dweapongallery = null;
								galleryItem3.setAdapter(null);
							}
							dweapongallery = new DWeaponGallery(list_DWeapon, mActivity);
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
									list_DWeapon.size() * (88), 108);
							galleryItem3.setLayoutParams(params);
							galleryItem3.setColumnWidth(80);
							galleryItem3.setHorizontalSpacing(8);
							galleryItem3.setStretchMode(GridView.NO_STRETCH);
							galleryItem3.setNumColumns(list_DWeapon.size());
							galleryItem3.setAdapter(dweapongallery);

							if (list_DWeapon.size() > 0) {
								new clickItem_2().onItemClick(null, null, 0, 0);
								fb_inlay.setVisibility(View.VISIBLE);
							} else {
								scenterImage.setImageBitmap(null);
								Currentfb_id = 0;
								fb_inlay.setVisibility(View.GONE);
							}
						}
						/**** 装备强化程序 ****/
					} else if (tabHost.getCurrentTabTag().equals(mActivity.getResources().getString(R.string.strengthen))) {
						But_xq.setText(mActivity.getResources().getString(R.string.load));
						relat1.setVisibility(View.VISIBLE);
						relat2.setVisibility(View.INVISIBLE);
						if (list_equip.size() > 0)
							list_equip.clear();
						// Own bag again uses class 1 DEquip goods; the gallery here is a
						// GemGallery, which shows gem counts instead of star levels.
						if (position == 0) {
							List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 1);
							for (int i = 0; i < Curgoods.size(); i++) {
								if (Curgoods.get(i) instanceof DEquip)
									list_equip.add((DEquip) Curgoods.get(i));
							}
							if (genGallery != null) {
								genGallery = null;
								galleryItem2.setAdapter(null);
							}
							genGallery = new GemGallery(list_equip, mActivity);
							FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
									list_equip.size() * (88), 108);
							galleryItem2.setLayoutParams(params2);
							galleryItem2.setColumnWidth(80);
							galleryItem2.setHorizontalSpacing(8);
							galleryItem2.setStretchMode(GridView.NO_STRETCH);
							galleryItem2.setNumColumns(list_equip.size());
							galleryItem2.setAdapter(genGallery);
							// Selecting item 0 through clickItem_3 also loads its gem slots. With
							// no items, both panels are hidden.
							if (list_equip.size() > 0) {
								new clickItem_3().onItemClick(null, null, 0, 0);
								relat1.setVisibility(View.VISIBLE);
								relat2.setVisibility(View.INVISIBLE);
							} else {
								Image_bs.setImageBitmap(null);
								Currentfb_id_xj = 0;
								relat1.setVisibility(View.INVISIBLE);
								relat2.setVisibility(View.INVISIBLE);
							}

						} else {
							equitList = mActivity.gData.hstabEquip.get(roleList.get(position).userid);
							for (int i = 0; i < equitList.size(); i++) {
								if (equitList.get(i).goods instanceof DEquip)
									list_equip.add((DEquip) equitList.get(i).goods);
							}
							if (genGallery != null) {
								genGallery = null;
								galleryItem2.setAdapter(null);
							}
							genGallery = new GemGallery(list_equip, mActivity);
							FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
									list_equip.size() * (88), 108);
							galleryItem2.setLayoutParams(params2);
							galleryItem2.setColumnWidth(80);
							galleryItem2.setHorizontalSpacing(8);
							galleryItem2.setStretchMode(GridView.NO_STRETCH);
							galleryItem2.setNumColumns(list_equip.size());
							galleryItem2.setAdapter(genGallery);
							if (list_equip.size() > 0) {
								new clickItem_3().onItemClick(null, null, 0, 0);
								relat1.setVisibility(View.VISIBLE);
								relat2.setVisibility(View.INVISIBLE);
							} else {
								Image_bs.setImageBitmap(null);
								Currentfb_id_xj = 0;
								relat1.setVisibility(View.INVISIBLE);
								relat2.setVisibility(View.INVISIBLE);
							}
						}
						/**** 传承强化程序 ****/
					} else if (tabHost.getCurrentTabTag().equals(mActivity.getResources().getString(R.string.floor))) {
						if (list_qhcc.size() > 0)
							list_qhcc.clear();
						if (position == 0) {
							List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 2);
							for (int i = 0; i < Curgoods.size(); i++) {
								if (Curgoods.get(i) instanceof DGodSword)
									list_qhcc.add((DGodSword) Curgoods.get(i));
							}
							if (inheritgallery != null) {
								inheritgallery = null;
								galleryItem4.setAdapter(null);
							}
							inheritgallery = new InheritGallery(list_qhcc, mActivity);
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
									list_qhcc.size() * (88), 108);
							galleryItem4.setLayoutParams(params);
							galleryItem4.setColumnWidth(80);
							galleryItem4.setHorizontalSpacing(8);
							galleryItem4.setStretchMode(GridView.NO_STRETCH);
							galleryItem4.setNumColumns(list_qhcc.size());
							galleryItem4.setAdapter(inheritgallery);
							// With items, the first sword is selected, and clickItem_4 stores its
							// uid in Currentfb_id_xj. With none, the uid is zeroed so the floor
							// buttons show a prompt instead of sending.
							if (list_qhcc.size() > 0) {
								new clickItem_4().onItemClick(null, null, 0, 0);
								xhqh_inlay.setVisibility(View.VISIBLE);
							} else {
								scenterImage_xj.setImageBitmap(null);
								Currentfb_id_xj = 0;
								xhqh_inlay.setVisibility(View.GONE);
							}

						} else {
							equitList = mActivity.gData.hstabEquip.get(roleList.get(position).userid);
							for (int i = 0; i < equitList.size(); i++) {
								if (equitList.get(i).goods instanceof DGodSword)
									list_qhcc.add((DGodSword) equitList.get(i).goods);
							}
							if (inheritgallery != null) {
								inheritgallery = null;
								galleryItem4.setAdapter(null);
							}
							inheritgallery = new InheritGallery(list_qhcc, mActivity);
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
									list_qhcc.size() * (88), 108);
							galleryItem4.setLayoutParams(params);
							galleryItem4.setColumnWidth(80);
							galleryItem4.setHorizontalSpacing(8);
							galleryItem4.setStretchMode(GridView.NO_STRETCH);
							galleryItem4.setNumColumns(list_qhcc.size());
							galleryItem4.setAdapter(inheritgallery);

							if (list_qhcc.size() > 0) {
								new clickItem_4().onItemClick(null, null, 0, 0);
								xhqh_inlay.setVisibility(View.VISIBLE);
							} else {
								scenterImage_xj.setImageBitmap(null);
								Currentfb_id_xj = 0;
								xhqh_inlay.setVisibility(View.GONE);
							}
						}
					}

				}
			});
		}

	/**
	 * Builds one tab's view the first time the tab host asks for it, binds that tab's views to
	 * fields and attaches its button listeners. The suit branch sets the equipment strengthen
	 * views, the strengthen branch the gem-slot views, and the xuan_tie and floor branches the
	 * weapon and sword strengthen views. The galleries are filled later by onTabChanged.
	 */
	@Override
	public View createTabContent(String tag) {
		ViewGroup panel = (ViewGroup) tabHost
				.findViewById(android.R.id.tabcontent);
		if (tag.equals(mActivity.getResources().getString(R.string.suit))) {
			mActivity.inflate(R.layout.item_bag_plain_info, panel);// 装备强化界面
			// inflate appends the layout to the tab content, so the last child is the layout just
			// added. Lookups are limited to that child because the four tab layouts reuse ids such
			// as tableRow0, button1 and secon.
			panel = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);
			gallryItem = (GridView) panel.findViewById(R.id.equit_tz_sf);
			ecenterImage = (ImageView) panel
					.findViewById(R.id.tableRow0);

			equipname = (TextView) panel.findViewById(R.id.lays1);
			show_xj = (TextView) panel.findViewById(R.id.equit_dj);

			partname = (TextView) panel.findViewById(R.id.textView1);
			blood = (TextView) panel.findViewById(R.id.xueqi3);
			lingli = (TextView) panel.findViewById(R.id.xueqi4);
			hudun = (TextView) panel.findViewById(R.id.shengfa5);
			dex = (TextView) panel.findViewById(R.id.lays2);
			zb_dj = (TextView) panel.findViewById(R.id.xueqi2);
			equitqh = (TextView) panel.findViewById(R.id.xueqi5);
			baosxq = (TextView) panel.findViewById(R.id.shenfa2);
		
			shifouzhuangbei = (TextView) panel.findViewById(R.id.zhuangbeiqianghua);
			 

			Eimage1 = (ImageButton) panel.findViewById(R.id.secon);
			Eimage1_name = (TextView) panel.findViewById(R.id.need_info);
			Eimage1_num = (TextView) panel.findViewById(R.id.equit_hd_sf_1);
			Eimage2 = (ImageButton) panel.findViewById(R.id.make_value);
			Eimage2_name = (TextView) panel.findViewById(R.id.butt);
			Eimage2_num = (TextView) panel.findViewById(R.id.baoshi_exq_1);
			eluck_stone = (TextView) panel.findViewById(R.id.equit_ll_1);

			mVipInfo = (TextView) panel.findViewById(R.id.tz_hd_1);
			// Picks the VIP level to advertise. The actor's level is clamped to 1 when it lies
			// outside 1..size. Then the first level from there with a non-zero qh_percentage is
			// taken. If that is the actor's own level, the first higher level with a strictly
			// larger percentage replaces it. Example with percentages 0,0,5,5,10 for levels 1 to
			// 5: an actor at 3 finds 3, its own level, and moves on to 5; an actor at 1 finds 3
			// and stops.
			byte curent_level = 0;
			byte curent_level1 = ((SActorPrivateData) mActivity.gData.gActors
					.get(mActivity.gData.masterUID)).m_VipLevel;
			if (curent_level1 < 1
					|| curent_level1 > mActivity.gData.hConfigVipData.size())
				curent_level1 = 1;
			else if (curent_level1 == mActivity.gData.hConfigVipData.size()) {
			}
			byte next_vip = curent_level1;
			for (int i = next_vip; i <= mActivity.gData.hConfigVipData.size(); i++) {
				if (mActivity.gData.hConfigVipData.get((byte) i).qh_percentage != 0) {
					curent_level = (byte) i;
					break;
				}

			}
			if (curent_level1 == curent_level) {
				for (int i = curent_level1 + 1; i <= mActivity.gData.hConfigVipData
						.size(); i++) {
					if (mActivity.gData.hConfigVipData.get((byte) i).qh_percentage > mActivity.gData.hConfigVipData.get(
							curent_level).qh_percentage) {
						curent_level = (byte) i;
						break;
					}
				}
			}
			// The text is "【VIP", the advertised level, the R.string.tasover text, that level's
			// qh_percentage and "%】"; the percentage is read from the same table.
			StringBuilder s = new StringBuilder("【VIP").append(curent_level)
					.append(mActivity.getString(R.string.tasover)).append(mActivity.gData.hConfigVipData.get(curent_level).qh_percentage)
					.append("%】");
			SpannableStringBuilder style = new SpannableStringBuilder(s);
			// The red span starts after the opening bracket at index 1, and setSpan ends are
			// exclusive. End 5 colours "VIP" plus one digit; end 6 also colours a second digit and
			// is used when the advertised level is at or beyond the table size. Example: for level
			// 5 the span covers "VIP5".
			if (curent_level >= mActivity.gData.hConfigVipData.size()) {
				style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 6,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			} else {
				style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 5,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			mVipInfo.setText(style);
			
			Elight1=(ImageView) panel.findViewById(R.id.equit_qh_qx_1);
			Elight2=(ImageView) panel.findViewById(R.id.equit_qh_ll_1);
			
			but_qh = (Button) panel.findViewById(R.id.button1);
			but_qh.setTag("qianghua_zb");
			// A single strengthen sends the selected equipment uid with its owner userid and the
			// luck checkbox state, then locks the view until serverMsgNotify answers.
			but_qh.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// CurrentEquit_id is 0 when the gallery is empty. The button then shows the
					// R.string.change prompt instead of sending.
					if (CurrentEquit_id != 0) {

						if (check_ls.isChecked() == true) {
							MainActivity.gServer.EquipStronger_Req(userid,
									CurrentEquit_id, true);
							mActivity.gSceneMan.viewLock();
						} else {
							MainActivity.gServer.EquipStronger_Req(userid,
									CurrentEquit_id, false);
							mActivity.gSceneMan.viewLock();
						}
						// Tells the scene manager's guide that the strengthen button was pressed;
						// this runs only when a request was sent.
						mActivity.gSceneMan.buttonSelected(GuideConstant.QianHua_DianJi,true);
					} else {
						mActivity.showPromptText(mActivity.getResources()
								.getString(R.string.change));
					}
				}
			});
            but_zd=(Button) panel.findViewById(R.id.button2);
            but_zd.setTag("qianghua_zd_zb");
            check_ls=(CheckBox) panel.findViewById(R.id.checks);
            lays1 = (LinearLayout) panel.findViewById(R.id.lay_k1);
            zbqh_in = (RelativeLayout) panel.findViewById(R.id.tz_sf);
            xueq_e = (TextView) panel.findViewById(R.id.lay_k2);
            lingli_e = (TextView) panel.findViewById(R.id.lingli2);
            hudun_e = (TextView) panel.findViewById(R.id.lay_k3);
            shenfa_e = (TextView) panel.findViewById(R.id.hudun2);
            xueq_e_n = (TextView) panel.findViewById(R.id.tz_sf_1);
            lingli_e_n = (TextView) panel.findViewById(R.id.TextView03);
            hudun_e_n = (TextView) panel.findViewById(R.id.lay1);
            shenfa_e_n = (TextView) panel.findViewById(R.id.bd_sf);
            lays2 = (LinearLayout) panel.findViewById(R.id.lay_k4);
            xueqi_bs = (TextView) panel.findViewById(R.id.taozhuangmingchen);
            ll_bs = (TextView) panel.findViewById(R.id.shenfa3);
            hd_bs = (TextView) panel.findViewById(R.id.exit_tishi);
            sf_bs = (TextView) panel.findViewById(R.id.exit_message);
            lay_k1 = (LinearLayout) panel.findViewById(R.id.lays3);
            lay_k2 = (LinearLayout) panel.findViewById(R.id.hudun3);
            lay_k3 = (LinearLayout) panel.findViewById(R.id.exitfaction_title);
            lay_k4 = (LinearLayout) panel.findViewById(R.id.exit_tishi1);
            lays3 = (LinearLayout) panel.findViewById(R.id.manager_btn_resure);
            hu_tz = (TextView) panel.findViewById(R.id.fabaoword_wich);
            sf_tz = (TextView) panel.findViewById(R.id.grid_roles);

            but_zd.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (CurrentEquit_id != 0) {
						// Opens the auto-strengthen dialog. onPrepareDialog wires it each time it
						// opens, sets flag_e so event 4 lines are appended to Equit_show, and
						// starts a new buffer1.
						mActivity.showDialog(R.layout.inlay_zhuangbei, new OnPrepareDialog(){
							@Override
							public void onPrepareDialog(int id, final DialogGView dialog) {
								flag_e=true;
								Button back = (Button) dialog.findViewById(R.id.add_2);
								Button start = (Button) dialog.findViewById(R.id.jianjuejibie);
								buffer1 = new StringBuffer();
								Equit_show = (TextView) dialog.findViewById(R.id.free_refresh1);
								final CheckBox check = (CheckBox) dialog.findViewById(R.id.equit_qx_1);
								luck_stone= (TextView) dialog.findViewById(R.id.equit_ll_1);
								// Adds up m_Number over every class 4 bag stack whose goods id is
								// zbqh_ls, so several stacks of the luck item add together.
								// Example: stacks of 3 and 7 show 10.
								short zb_luck = new Integer(zbqh_ls).shortValue();//幸运符id
								List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 4);
								int numbers=0;
								for(int i=0;i<Curgoods.size();i++){
									if(Curgoods.get(i).m_GoodsID==zb_luck){
										numbers+=Curgoods.get(i).m_Number;
									}
								}
								luck_stone.setText(numbers + "");
								final TextView text1 = (TextView) dialog.findViewById(R.id.text_my_pro);
								text1.setText("1");
								ImageButton add = (ImageButton) dialog.findViewById(R.id.free_text1);
								add.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
										
										// Target level counter, kept between 1 and 10. The text is
										// parsed back with Integer.parseInt on each press.
										int num = Integer.parseInt(text1.getText().toString());
										num++;
										if (num >= 10)
											num=10;
										text1.setText(num + "");
										
									}
								});
								ImageButton reduce = (ImageButton) dialog.findViewById(R.id.manual_refresh1);
								reduce.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
										int num = Integer.parseInt(text1.getText().toString());
										num--;
										if (num <= 1)
											num=1;
										text1.setText(num + "");
									}
								});
								final TextView text2 = (TextView) dialog.findViewById(R.id.vip_show);
								text2.setText("1");
								ImageButton add1 = (ImageButton) dialog.findViewById(R.id.ma_text1);
								add1.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
										// Repeat count counter. It has a floor of 1 and no ceiling
										// here; the value is cast to short when sent.
										int num = Integer.parseInt(text2.getText().toString());
										num++;
										text2.setText(num + "");
									}
								});
								ImageButton reduce1 = (ImageButton) dialog.findViewById(R.id.money);
								reduce1.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
										int num = Integer.parseInt(text2.getText().toString());

										num--;
										if (num <= 1)
											num = 1;
										text2.setText(num + "");
									}
								});
								// Back clears flag_e and the log text before dismissing, so event
								// 4 lines are no longer appended to this dialog.
								back.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View arg0) {
										flag_e=false;
										Equit_show.setText("");
										dialog.dismiss();
									}
								});
								start.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View arg0) {
										// The level goes out as a byte and the repeat count as a
										// short, with the checkbox choosing the final flag. The
										// dialog stays open after starting, so each event 4 reply
										// adds a line to its log.
										byte level = (byte) Integer.parseInt(text1.getText().toString().trim());
										short num = (short) Integer.parseInt(text2.getText().toString().trim());
										
										if (check.isChecked() == true) {
											MainActivity.gServer.EquipAutoStronger_Req(userid, CurrentEquit_id, level, num, true);
											mActivity.gSceneMan.viewLock();
										} else {
											MainActivity.gServer.EquipAutoStronger_Req(userid, CurrentEquit_id, level, num, false);
											mActivity.gSceneMan.viewLock();
										}
									}
								});
							  }
						  });
					} else {
						mActivity.showPromptText(mActivity.getResources().getString(R.string.chose_mosaic_gem));
					}
				}
			});
			// The two material slot icons are loaded once here by fixed icon ids with fixed
			// captions; showstone_qh later writes only their counts.
			Eimage1.setImageBitmap(mActivity.gData
					.loadIcon(new Integer(337).shortValue()));
			Eimage1_name.setText(mActivity.getResources().getString(
					R.string.chose_change_gem));
			Eimage2.setImageBitmap(mActivity.gData
					.loadIcon(new Integer(338).shortValue()));
			Eimage2_name.setText(mActivity.getResources().getString(
					R.string.chose_gem_tank));

		} else if (tag.equals(mActivity.getResources().getString(
				R.string.strengthen))) {
			// Gem tab: binds the equipment detail views, the three slot views, the gem picker list
			// and But_xq. The slot and picker handlers below share select_slot, lng, lngs and
			// flags.
			mActivity.inflate(R.layout.inlay_inherit, panel);// 宝石镶嵌
			panel = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);
			relat1 = (RelativeLayout) panel.findViewById(R.id.daguaidengji);
			relat2 = (RelativeLayout) panel.findViewById(R.id.qh_vip_info);
			equip_flag = (TextView) panel.findViewById(R.id.zhuangbeiqianghua);

			equipname_bs = (TextView) panel.findViewById(R.id.lays1);
			partname_bs = (TextView) panel.findViewById(R.id.textView1);
			equipname_dj = (TextView) panel.findViewById(R.id.xueqi2);
			blood_bs = (TextView) panel.findViewById(R.id.xueqi3);
			lingli_bs = (TextView) panel.findViewById(R.id.xueqi4);
			hudun_bs = (TextView) panel.findViewById(R.id.shengfa5);
			dex_bs = (TextView) panel.findViewById(R.id.lays2);
			equitqh_bs = (TextView) panel.findViewById(R.id.xueqi5);
			baosxq_bs = (TextView) panel.findViewById(R.id.shenfa2);

			equit_xj = (TextView) panel.findViewById(R.id.equit_dj);
			lays1_1 = (LinearLayout) panel.findViewById(R.id.lay_k1);
			lays2_1 = (LinearLayout) panel.findViewById(R.id.lay_k4);

			xueqi_bs_1 = (TextView) panel.findViewById(R.id.taozhuangmingchen);
			ll_bs_1 = (TextView) panel.findViewById(R.id.shenfa3);
			hd_bs_1 = (TextView) panel.findViewById(R.id.exit_tishi);
			sf_bs_1 = (TextView) panel.findViewById(R.id.exit_message);
			lay_v1=(LinearLayout) panel.findViewById(R.id.fabao_fashu);
			lay_v2=(LinearLayout) panel.findViewById(R.id.daguaijiyan);
			lay_v3=(LinearLayout) panel.findViewById(R.id.daguaijiyan_next);
			lay_v4=(LinearLayout) panel.findViewById(R.id.jj_name);
			lays3_1 = (LinearLayout) panel.findViewById(R.id.manager_btn_resure);

			hu_tz_1 = (TextView) panel.findViewById(R.id.fabaoword_wich);
			sf_tz_1 = (TextView) panel.findViewById(R.id.grid_roles);
			galleryItem2 = (GridView) panel
					.findViewById(R.id.left_zhuangbei_count);
			Image_bs = (ImageView) panel
					.findViewById(R.id.tableRow0);
			listview_bs = (ListView) panel.findViewById(R.id.equit_dj_1);
			layout1 = (LinearLayout) panel.findViewById(R.id.grid6);
			lay_image1 = (ImageButton) panel.findViewById(R.id.jilv_fenzi);
			lay_image1.setTag("baoshicao1");
			lay_text1 = (TextView) panel.findViewById(R.id.jilv_fenmu);
			xueq_b = (TextView) panel.findViewById(R.id.lay_k2);
			lingli_b = (TextView) panel.findViewById(R.id.lingli2);
			hudun_b = (TextView) panel.findViewById(R.id.lay_k3);
			shengfa_b = (TextView) panel.findViewById(R.id.hudun2);
			name_bs = (TextView) panel.findViewById(R.id.icon);
			level_bs = (TextView) panel.findViewById(R.id.item_content);
			style_bs = (TextView) panel.findViewById(R.id.equit_sj);
			But_xq = (Button) panel.findViewById(R.id.make_value);
			But_xq.setTag("xiangqianan");
			mBSVipInfo = (TextView) panel.findViewById(R.id.right_zhuangbei_count);
			// Finds the first VIP level, starting from the actor's clamped level, whose isZCBS
			// flag is set, and advertises it in mBSVipInfo. If no level has the flag, the shown
			// level stays 0.
			byte curent_level1 = 0;
			byte curent_level = ((SActorPrivateData) mActivity.gData.gActors
					.get(mActivity.gData.masterUID)).m_VipLevel;
			if (curent_level < 1
					|| curent_level > mActivity.gData.hConfigVipData.size())
				curent_level = 1;
			else if (curent_level == mActivity.gData.hConfigVipData.size()) {
			}
			byte next_level = curent_level;
			for (int i = next_level; i <= mActivity.gData.hConfigVipData.size(); i++) {
				if (mActivity.gData.hConfigVipData.get((byte) i).isZCBS) {
					curent_level1 = (byte) i;
					break;
				}

			}
			StringBuilder s1 = new StringBuilder("【VIP").append(curent_level1)
					.append("免费摘除宝石】");
			SpannableStringBuilder style = new SpannableStringBuilder(s1);
			// The span covers indices 1 to 4, which is "VIP" and one digit of the level.
			style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 5,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			mBSVipInfo.setText(style);
			// Clicking slot 1 makes it the target of the picker and shows either the fitted gem's
			// details or blank placeholders. Nothing happens while flag_pd1 is false, that is,
			// when the slot is locked.
			lay_image1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (flag_pd1 == true) {
						mActivity.gSceneMan.buttonSelected(GuideConstant.BaoShi_XianQian_Cao1,true);
						// Refresh_bsc runs first. It clears the picker highlight, zeroes lngs and
						// reloads lng from dequip, so the lng[0] test below sees the gem currently
						// fitted.
						Refresh_bsc();
						select_slot = 0;
						// Choosing a slot hides relat1 and shows relat2; clickItem_3 and
						// refresh_faxq switch them back. The hujian drawable highlights this
						// slot's layout, and the other two lose theirs.
						relat1.setVisibility(View.INVISIBLE);
						relat2.setVisibility(View.VISIBLE);
						layout1.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.hujian));
						layout1.setPadding(5, 5, 5, 0);
						layout2.setBackgroundDrawable(null);
						layout3.setBackgroundDrawable(null);
						// A fitted gem sets flags and gives But_xq the
						// R.string.chose_strength_weapon label, which its click handler treats as
						// a removal. The gem's name, level and info come from goodscnfg keyed by
						// the config id in lng.
						if (lng[0] != 0) {
							flags = true;
							But_xq.setText(mActivity.getResources().getString(
									R.string.chose_strength_weapon));
							name_bs.setTextColor(mActivity.gData
									.getQualityColor(mActivity.gData.goodscnfg
											.get(lng[select_slot]).m_Quality));
							name_bs.setText(mActivity.gData.goodscnfg
									.get(lng[select_slot]).m_szName);
							level_bs.setText(""
									+ mActivity.gData.goodscnfg
											.get(lng[select_slot]).m_GoodsLevel);
							style_bs.setText(""
									+ mActivity.gData.goodscnfg
											.get(lng[select_slot]).info);

						} else {
							flags = false;
							But_xq.setText(mActivity.getResources().getString(
									R.string.load));
							name_bs.setText(mActivity.getResources().getString(
									R.string.chose_strength_sword)
									+ ":" + mActivity.getResources().getString(R.string.id));
							level_bs.setText(mActivity.getResources()
									.getString(R.string.id));
							style_bs.setText(mActivity.getResources()
									.getString(R.string.id));
						}
					}
				}
			});
			layout2 = (LinearLayout) panel.findViewById(R.id.make_info2);
			lay_image2 = (ImageButton) panel.findViewById(R.id.checkbos_2);
			lay_text2 = (TextView) panel.findViewById(R.id.fb_vip_info);
			// Slot 2 handler. It is gated by flag_pd2 and otherwise matches slot 1, except that
			// the gem name is prefixed with the R.string.chose_strength_sword label and no quality
			// colour is set.
			lay_image2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (flag_pd2 == true) {
						Refresh_bsc();
						select_slot = 1;
						relat1.setVisibility(View.INVISIBLE);
						relat2.setVisibility(View.VISIBLE);
						layout1.setBackgroundDrawable(null);
						layout2.setBackgroundDrawable(mActivity.getResources()
								.getDrawable(R.drawable.hujian));
						layout2.setPadding(5, 5, 5, 0);
						layout3.setBackgroundDrawable(null);
						if (lng[1] != 0) {
							flags = true;
							But_xq.setText(mActivity.getResources().getString(
									R.string.chose_strength_weapon));
							name_bs.setText(mActivity.getResources().getString(
									R.string.chose_strength_sword)
									+ ":"
									+ mActivity.gData.goodscnfg
											.get(lng[select_slot]).m_szName);
							level_bs.setText(""
									+ mActivity.gData.goodscnfg
											.get(lng[select_slot]).m_GoodsLevel);
							style_bs.setText(""
									+ mActivity.gData.goodscnfg
											.get(lng[select_slot]).info);
						} else {
							flags = false;
							But_xq.setText(mActivity.getResources().getString(
									R.string.load));
							name_bs.setText(mActivity.getResources().getString(
									R.string.chose_strength_sword)
									+ ":" + mActivity.getResources().getString(R.string.id));
							level_bs.setText(mActivity.getResources()
									.getString(R.string.id));
							style_bs.setText(mActivity.getResources()
									.getString(R.string.id));
						}
					}
				}
			});
			layout3 = (LinearLayout) panel.findViewById(R.id.lefft_aw);
			Lay_image3 = (ImageButton) panel.findViewById(R.id.right_aw);
			lay_text3 = (TextView) panel.findViewById(R.id.grid3);
			// Slot 3 handler, gated by flag_pd3, with select_slot 2.
			Lay_image3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (flag_pd3 == true) {
						Refresh_bsc();
						select_slot = 2;
						relat1.setVisibility(View.INVISIBLE);
						relat2.setVisibility(View.VISIBLE);
						layout1.setBackgroundDrawable(null);
						layout2.setBackgroundDrawable(null);
						layout3.setBackgroundDrawable(mActivity.getResources()
								.getDrawable(R.drawable.hujian));
						layout3.setPadding(5, 5, 5, 0);
						if (lng[2] != 0) {
							flags = true;
							But_xq.setText(mActivity.getResources().getString(
									R.string.chose_strength_weapon));
							name_bs.setText(mActivity.getResources().getString(
									R.string.chose_strength_sword)
									+ ":"
									+ mActivity.gData.goodscnfg
											.get(lng[select_slot]).m_szName);

							level_bs.setText(""
									+ mActivity.gData.goodscnfg
											.get(lng[select_slot]).m_GoodsLevel);
							style_bs.setText(""
									+ mActivity.gData.goodscnfg
											.get(lng[select_slot]).info);

						} else {
							flags = false;
							But_xq.setText(mActivity.getResources().getString(
									R.string.load));
							name_bs.setText(mActivity.getResources().getString(
									R.string.chose_strength_sword)
									+ ":"
									+ mActivity.getResources().getString(R.string.id));
							level_bs.setText(mActivity.getResources()
									.getString(R.string.id));
							style_bs.setText(mActivity.getResources()
									.getString(R.string.id));
						}
					}

				}
			});
			// The action of But_xq is chosen by its current label. R.string.chose_strength_weapon,
			// set when the chosen slot holds a gem, removes that slot's gem from equipment
			// bsxq_id. Otherwise a bag gem must already be stored in lngs[select_slot]: the
			// R.string.jing_jin label, set by CbsAdapter, replaces after a confirm dialog, and the
			// load label inlays.
			But_xq.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (select_slot != -1) {
						// The slot index is sent as a byte (0, 1 or 2); select_slot is -1 only
						// when no slot is chosen, a case handled by the outer else.
						final byte nus = new Integer(select_slot).byteValue();
						if (But_xq.getText().equals(
								mActivity.getResources().getString(
										R.string.chose_strength_weapon))) {
							MainActivity.gServer.CS_RemoveGem_Req(
									bsxq_id, nus);
							mActivity.gSceneMan.viewLock();

						} else if (!(lngs[select_slot] == 0)) {
							// Replace goes through a yes/no dialog. Only yes dismisses it, sends
							// the equipment uid, the picked gem uid and the slot, and then locks
							// the view.
							if (But_xq.getText().equals(RetCodeContent.getString(R.string.jing_jin))) {
								mActivity.showDialog(R.layout.progress_wait,
										new OnPrepareDialog() {
											@Override
											public void onPrepareDialog(
													int id, final DialogGView dialog) {
												final Button yes = (Button) dialog
														.findViewById(R.id.button2);
												Button no = (Button) dialog
														.findViewById(R.id.button1);
												TextView tev = (TextView) dialog
														.findViewById(R.id.textView2);
												tev.setText(""
														+ mActivity.getString(com.garrolin.game.activity.uc.R.string.surechange));
												yes.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(
															View arg0) {
														dialog.dismiss();
														MainActivity.gServer
																.CS_ReplaceGem_Req(
																		bsxq_id,
																		lngs[select_slot],
																		nus);
														mActivity.gSceneMan
																.viewLock();
													}
												});
												no.setOnClickListener(new OnClickListener() {
													@Override
													public void onClick(
															View arg0) {
														dialog.dismiss();
													}
												});

											}
										});
							} else {
								// Inlay is sent only when the label is exactly the load string;
								// any other label falls through without a request.
								if (But_xq.getText().equals(
										mActivity.getResources().getString(
												R.string.load))) {
									MainActivity.gServer
											.EquipInlay_Req(bsxq_id,
													lngs[select_slot], nus);
									mActivity.gSceneMan.viewLock();
								}
							}
						} else {
							if (But_xq.getText().equals(
									mActivity.getResources().getString(
											R.string.load))) {
								mActivity.showPromptText(mActivity
										.getResources().getString(
												R.string.zheng_jin));
							} else if (But_xq.getText().equals(RetCodeContent.getString(R.string.jing_jin))) {
								mActivity.showPromptText(mActivity
										.getResources().getString(
												R.string.select_inheritance_items));
							}
						}
						// The guide hook fires for any press that has a slot chosen, whether or
						// not a request went out.
						mActivity.gSceneMan.buttonSelected(GuideConstant.BaoShi_XianQian,true);
					} else {
						mActivity.showPromptText(mActivity
								.getResources()
								.getString(
										R.string.select_inheritanced_items));
					}
				}
			});

		} else if (tag.equals(mActivity.getResources().getString(
				R.string.xuan_tie))) {
			// Weapon tab: binds the magic level and description views, the ghost-goods row (line),
			// the two stone slots and the luck count, and wires the single and auto strengthen
			// buttons.
			mActivity.inflate(R.layout.item_bag_equit_info, panel);
			panel = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);

			galleryItem3 = (GridView) panel.findViewById(R.id.equit_qh_hd_1);
			scenterImage = (ImageView) panel.findViewById(R.id.tableRow0);
			eweaponname = (TextView) panel.findViewById(R.id.fabao_dj);
			eweaponlevel = (TextView) panel.findViewById(R.id.equit_xq_ll_1);
			Clevelinfo = (TextView) panel.findViewById(R.id.equit_xq_sf_1);
			Nlevelinfo = (TextView) panel.findViewById(R.id.lays3t);
			fabao_fashu = (TextView) panel.findViewById(R.id.equit_xq_hd_1);
			fb_inlay = (RelativeLayout) panel.findViewById(R.id.equit_xq_qx_1);
			line = (LinearLayout) panel.findViewById(R.id.lay_jj);

			fu_li_name = (TextView) panel.findViewById(R.id.word_usenum);
			fu_li_level = (TextView) panel.findViewById(R.id.sword);
			fu_li_info = (TextView) panel.findViewById(R.id.sword_name);
			fimage1 = (ImageButton) panel.findViewById(R.id.secon);
			fimage1_name = (TextView) panel.findViewById(R.id.need_info);
			fimage1_num = (TextView) panel.findViewById(R.id.equit_hd_sf_1);
			fimage2 = (ImageButton) panel.findViewById(R.id.make_value);
			fimage2_name = (TextView) panel.findViewById(R.id.butt);
			fimage2_num = (TextView) panel.findViewById(R.id.baoshi_exq_1);

			flight1 = (ImageView) panel.findViewById(R.id.equit_qh_qx_1);
			flight2 = (ImageView) panel.findViewById(R.id.equit_qh_ll_1);
			luck_fb = (TextView) panel.findViewById(R.id.equit_ll_1);
			mFBVipInfo = (TextView) panel.findViewById(R.id.eq_qhdj_1);

			// Same VIP search as in the suit tab, using qh_percentage. The resulting text goes to
			// mFBVipInfo.
			byte curent_level = 0;
			byte curent_level1 = ((SActorPrivateData) mActivity.gData.gActors
					.get(mActivity.gData.masterUID)).m_VipLevel;
			if (curent_level1 < 1
					|| curent_level1 > mActivity.gData.hConfigVipData.size())
				curent_level1 = 1;
			else if (curent_level1 == mActivity.gData.hConfigVipData.size()) {
			}
			byte next_curlevel = curent_level1;
			for (int i = next_curlevel; i <= mActivity.gData.hConfigVipData.size(); i++) {
				if (mActivity.gData.hConfigVipData.get((byte) i).qh_percentage != 0) {
					curent_level = (byte) i;
					break;
				}

			}
			if (curent_level1 == curent_level) {
				for (int i = curent_level1 + 1; i <= mActivity.gData.hConfigVipData
						.size(); i++) {
					if (mActivity.gData.hConfigVipData.get((byte) i).qh_percentage > mActivity.gData.hConfigVipData.get(
							curent_level).qh_percentage) {
						curent_level = (byte) i;
						break;
					}
				}
			}
			StringBuilder s1 = new StringBuilder("【VIP").append(curent_level)
					.append("可提升成功机率")
					.append(mActivity.gData.hConfigVipData.get(curent_level).qh_percentage)
					.append("%】");
			SpannableStringBuilder style = new SpannableStringBuilder(s1);
			if (curent_level >= mActivity.gData.hConfigVipData.size()) {
				style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 6,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			} else {
				style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 5,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				mVipInfo.setText(style);
			}
			mFBVipInfo.setText(style);
			
			but_qh1 = (Button) panel.findViewById(R.id.button1);
			but_qh1.setTag("qianghua_fb");
			check_fb = (CheckBox) panel.findViewById(R.id.equit_sf_1);
			but_zd1 = (Button) panel.findViewById(R.id.button2);
			but_zd1.setTag("qianghua_fb_zd");

			// Sends a single strengthen for Currentfb_id with the owner userid and the luck
			// checkbox state. When Currentfb_id is 0, the R.string.strength_ok prompt is shown
			// instead.
			but_qh1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (Currentfb_id != 0) {
						if (check_fb.isChecked() == true) {
							MainActivity.gServer.EquipStronger_Req(userid,
									Currentfb_id, true);
							mActivity.gSceneMan.viewLock();
						} else {
							MainActivity.gServer.EquipStronger_Req(userid,
									Currentfb_id, false);
							mActivity.gSceneMan.viewLock();
						}
					} else {
						mActivity.showPromptText(mActivity.getResources().getString(R.string.strength_ok));
					}
				}
			});
			but_zd1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Currentfb_id != 0) {
						// Weapon auto dialog. It is wired like the equipment one, but it sets
						// flag_f and buffer2 and counts fbqh_ls as the luck item.
						mActivity.showDialog(R.layout.item_activity_qd,
								new OnPrepareDialog() {
									@Override
									public void onPrepareDialog(int id, final DialogGView dialog) {
										buffer2 = new StringBuffer();
										fabao_show = (TextView) dialog.findViewById(R.id.free_refresh1);
										flag_f=true;
										Button back = (Button) dialog.findViewById(R.id.add_2);
										Button start = (Button) dialog.findViewById(R.id.jianjuejibie);
										final CheckBox checks = (CheckBox) dialog.findViewById(R.id.equit_qx_1);
										luck_stone_1= (TextView) dialog.findViewById(R.id.equit_ll_1);
										short zb_luck = new Integer(fbqh_ls).shortValue();
										List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 4);
										int numbers=0;
										for(int i=0;i<Curgoods.size();i++){
											if(Curgoods.get(i).m_GoodsID==zb_luck){
												numbers+=Curgoods.get(i).m_Number;
											}
										}
										luck_stone_1.setText(numbers + "");
										final TextView text1 = (TextView) dialog.findViewById(R.id.text_my_pro);
										text1.setText("1");
										ImageButton add3 = (ImageButton) dialog.findViewById(R.id.free_text1);
										add3.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												int num = Integer.parseInt(text1.getText().toString());
												num++;
												// The weapon target counter goes up to 11, one more
												// than the equipment counter.
												if (num >= 11)
													num=11;
												text1.setText(num + "");			
											}
										});
										ImageButton reduce3 = (ImageButton) dialog.findViewById(R.id.manual_refresh1);
										reduce3.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												int num = Integer.parseInt(text1.getText().toString());
												num--;
												if (num <= 1)
													num=1;
												text1.setText(num + "");
											}
										});
										final TextView text2 = (TextView) dialog.findViewById(R.id.vip_show);
										text2.setText("1");
										ImageButton add4 = (ImageButton) dialog.findViewById(R.id.ma_text1);
										add4.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												int num = Integer.parseInt(text2.getText().toString());
												num++;
												text2.setText(num + "");
											}
										});
										ImageButton reduce4 = (ImageButton) dialog.findViewById(R.id.money);
										reduce4.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												int num = Integer.parseInt(text2.getText().toString());
												num--;
												if (num <= 1)
													num = 1;
												text2.setText(num + "");
											}
										});
										back.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												flag_f=false;
												fabao_show.setText("");
												dialog.dismiss();
											}
										});
										start.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												byte level = (byte) Integer.parseInt(text1.getText().toString().trim());
												short num = (short) Integer.parseInt(text2.getText().toString().trim());
												if (checks.isChecked() == true) {
													MainActivity.gServer.EquipAutoStronger_Req(userid,
															Currentfb_id,level, num, true);
													mActivity.gSceneMan.viewLock();
												} else {
													MainActivity.gServer.EquipAutoStronger_Req(userid,
															Currentfb_id, level, num, false);
													mActivity.gSceneMan.viewLock();
												}
											}
										});
									}
								});
					} else {
						mActivity.showPromptText(mActivity.getResources().getString(R.string.strength_ok));
					}
				}
			});
			// Fixed icons and captions for the two stone slots; showstone_fb later fills in their
			// counts.
			fimage1.setImageBitmap(mActivity.gData.loadIcon(new Integer(339)
					.shortValue()));
			fimage1_name.setText(mActivity.getResources().getString(
					R.string.removle_gem_ok));
			fimage2.setImageBitmap(mActivity.gData.loadIcon(new Integer(340)
					.shortValue()));
			fimage2_name.setText(mActivity.getResources().getString(
					R.string.change_gem_ok));

		} else if (tag.equals(mActivity.getResources().getString(
				R.string.floor))) {
			// Sword tab: binds the name, binding, level, stat, element and secret views plus the
			// stone panel, with the same button pair as the weapon tab.
			mActivity.inflate(R.layout.item_bag_gem_info, panel);
			panel = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);
			galleryItem4 = (GridView) panel.findViewById(R.id.jlq_sz);
			scenterImage_xj = (ImageView) panel.findViewById(R.id.tableRow0);
            xhqh_inlay=(RelativeLayout) panel.findViewById(R.id.equit_tz_hd);
            name_xj=(TextView) panel.findViewById(R.id.lays1);
            xj_bd=(TextView) panel.findViewById(R.id.zhuangbeiqianghua);
            jq_level=(TextView) panel.findViewById(R.id.jj_names);
            sword_xj_dj=(TextView) panel.findViewById(R.id.sword_fs);
            sword_xj_jq=(TextView) panel.findViewById(R.id.sword_hx);
            sword_xj_fs=(TextView) panel.findViewById(R.id.sword_jq_jb);
            sword_fa_wx=(TextView) panel.findViewById(R.id.sword_jjjb);
            sword_jjname=(TextView) panel.findViewById(R.id.tz_hd);
            sword_jjdj=(TextView) panel.findViewById(R.id.baoshi_name);
            sword_info=(TextView) panel.findViewById(R.id.baoshi_bd);
            sword_lay=(LinearLayout) panel.findViewById(R.id.sword_jj);
            
            fimage1_xj = (ImageButton) panel.findViewById(R.id.secon);
			fimage1_name_xj = (TextView) panel.findViewById(R.id.need_info);
			fimage1_num_xj = (TextView) panel.findViewById(R.id.equit_hd_sf_1);
			fimage2_xj = (ImageButton) panel.findViewById(R.id.make_value);
			fimage2_name_xj = (TextView) panel.findViewById(R.id.butt);
			fimage2_num_xj = (TextView) panel.findViewById(R.id.baoshi_exq_1);
			flight1_xj = (ImageView) panel.findViewById(R.id.equit_qh_qx_1);
			flight2_xj = (ImageView) panel.findViewById(R.id.equit_qh_ll_1);
			luck_fb_xj = (TextView) panel.findViewById(R.id.equit_ll_1);
			mFBVipInfo_xj = (TextView) panel.findViewById(R.id.eq_qhdj_1);
			
			// Same VIP percentage search as the other strengthen tabs.
			byte curent_level = 0;
			byte curent_level1 = ((SActorPrivateData) mActivity.gData.gActors
					.get(mActivity.gData.masterUID)).m_VipLevel;
			if (curent_level1 < 1
					|| curent_level1 > mActivity.gData.hConfigVipData.size())
				curent_level1 = 1;
			else if (curent_level1 == mActivity.gData.hConfigVipData.size()) {
			}
			byte next_level = curent_level1;
			for (int i = next_level; i <= mActivity.gData.hConfigVipData
					.size(); i++) {
				if (mActivity.gData.hConfigVipData.get((byte) i).qh_percentage != 0) {
					curent_level = (byte) i;
					break;
				}

			}
			if (curent_level1 == curent_level) {
				for (int i = curent_level1 + 1; i <= mActivity.gData.hConfigVipData
						.size(); i++) {
					if (mActivity.gData.hConfigVipData.get((byte) i).qh_percentage > mActivity.gData.hConfigVipData.get(
							curent_level).qh_percentage) {
						curent_level = (byte) i;
						break;
					}
				}
			}

			StringBuilder s1 = new StringBuilder("【VIP").append(curent_level)
					.append("可提升成功机率")
					.append(mActivity.gData.hConfigVipData.get(curent_level).qh_percentage)
					.append("%】");
			SpannableStringBuilder style = new SpannableStringBuilder(s1);
			// Here the span end depends on the actor's clamped level: 10 or more colours two
			// characters after "VIP", otherwise one.
			if (curent_level1 >= 10) {
				style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 6,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			} else {
				style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 5,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			mFBVipInfo_xj.setText(style);
			
			but_qh1_xj = (Button) panel.findViewById(R.id.button1);	
			check_fb_xj = (CheckBox) panel.findViewById(R.id.equit_sf_1);
			but_zd1_xj= (Button) panel.findViewById(R.id.button2);
			fimage1_xj.setImageBitmap(mActivity.gData.loadIcon(new Integer(339)
					.shortValue()));
			fimage1_name_xj.setText(mActivity.getResources().getString(
					R.string.removle_gem_ok));
			fimage2_xj.setImageBitmap(mActivity.gData.loadIcon(new Integer(340)
					.shortValue()));
			fimage2_name_xj.setText(mActivity.getResources().getString(
					R.string.change_gem_ok));

			// Single strengthen for the selected sword (Currentfb_id_xj), sent through the same
			// EquipStronger_Req call as the other tabs.
			but_qh1_xj.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (Currentfb_id_xj != 0) {
						if (check_fb_xj.isChecked() == true) {
							MainActivity.gServer.EquipStronger_Req(userid,
									Currentfb_id_xj, true);
							mActivity.gSceneMan.viewLock();
						} else {
							MainActivity.gServer.EquipStronger_Req(userid,
									Currentfb_id_xj, false);
							mActivity.gSceneMan.viewLock();
						}
					} else {
						mActivity.showPromptText(mActivity.getResources().getString(R.string.strength_ok));
					}
				}
			});
			but_zd1_xj.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Currentfb_id_xj != 0) {
						// Sword auto dialog. It sets flag_x and buffer3, counts fbqh_ls as the
						// luck item, and caps the target counter at 11.
						mActivity.showDialog(R.layout.item_activity_qd,
								new OnPrepareDialog() {
									@Override
									public void onPrepareDialog(int id, final DialogGView dialog) {
										buffer3 = new StringBuffer();
										sword_show = (TextView) dialog.findViewById(R.id.free_refresh1);
										flag_x=true;
										Button back = (Button) dialog.findViewById(R.id.add_2);
										Button start = (Button) dialog.findViewById(R.id.jianjuejibie);
										final CheckBox checks = (CheckBox) dialog.findViewById(R.id.equit_qx_1);
										luck_stone_1_xj= (TextView) dialog.findViewById(R.id.equit_ll_1);
										short zb_luck = new Integer(fbqh_ls).shortValue();
										List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 4);
										int numbers=0;
										for(int i=0;i<Curgoods.size();i++){
											if(Curgoods.get(i).m_GoodsID==zb_luck){
												numbers+=Curgoods.get(i).m_Number;
											}
										}
										luck_stone_1_xj.setText(numbers + "");
										final TextView text1 = (TextView) dialog.findViewById(R.id.text_my_pro);
										text1.setText("1");
										ImageButton add3 = (ImageButton) dialog.findViewById(R.id.free_text1);
										add3.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												int num = Integer.parseInt(text1.getText().toString());
												num++;
												if (num >= 11)
													num=11;
												text1.setText(num + "");			
											}
										});
										ImageButton reduce3 = (ImageButton) dialog.findViewById(R.id.manual_refresh1);
										reduce3.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												int num = Integer.parseInt(text1.getText().toString());
												num--;
												if (num <= 1)
													num=1;
												text1.setText(num + "");
											}
										});
										final TextView text2 = (TextView) dialog.findViewById(R.id.vip_show);
										text2.setText("1");
										ImageButton add4 = (ImageButton) dialog.findViewById(R.id.ma_text1);
										add4.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												int num = Integer.parseInt(text2.getText().toString());
												num++;
												text2.setText(num + "");
											}
										});
										ImageButton reduce4 = (ImageButton) dialog.findViewById(R.id.money);
										reduce4.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												int num = Integer.parseInt(text2.getText().toString());
												num--;
												if (num <= 1)
													num = 1;
												text2.setText(num + "");
											}
										});
										back.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												flag_x=false;
												sword_show.setText("");
												dialog.dismiss();
											}
										});
										start.setOnClickListener(new OnClickListener() {
											@Override
											public void onClick(View arg0) {
												byte level = (byte) Integer.parseInt(text1.getText().toString().trim());
												short num = (short) Integer.parseInt(text2.getText().toString().trim());
												if (checks.isChecked() == true) {
													MainActivity.gServer.EquipAutoStronger_Req(userid,
															Currentfb_id_xj,level, num, true);
													mActivity.gSceneMan.viewLock();
												} else {
													MainActivity.gServer.EquipAutoStronger_Req(userid,
															Currentfb_id_xj, level, num, false);
													mActivity.gSceneMan.viewLock();
												}
											}
										});
									}
								});
					} else {
						mActivity.showPromptText(mActivity.getResources().getString(R.string.mosaic_ok));
					}
				}
			});
			
		}
		// Returns the inflated layout for the tab, or the bare tabcontent panel when the tag
		// matches none of the four strings.
		return panel;
	}

/**
 * 镶嵌
 * 
 */

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException 
	{
	// Handles server replies by event type. Each reply starts with a result byte, where 0 means
	// success and anything else is turned into a prompt by RetCodeContent.getRetCodeEquip. Events
	// 3 and 4 redraw the panel picked by tabhostselect or by the open auto dialog. Events 5, 17
	// and 18 redraw the gem tab and differ only in their success prompt. UI work is posted with
	// runOnUiThread, and each posted block ends with viewUnLock, releasing the lock taken when the
	// request was sent.
	switch( dis.getEventType() )
	{           
		case 3:
		{
		final byte result1= dis.readByte("结果码");
		if(result1 == 0)
		{
		mActivity.showPromptText( mActivity.getResources().getString(R.string.streng_sword));
		mActivity.runOnUiThread( new Runnable() 
		{
		public void run() 
		{
			// The selected item is looked up again in gGoods by its stored uid, so the panel shows
			// its new star or level. The gallery is then notified so the cell's level/max label
			// updates as well.
			if(tabhostselect==1){//装备强化刷新
			    DGoods good = mActivity.gData.gGoods.get(CurrentEquit_id);
			    if(good!=null){
			    refresh(good);
			    }
			    ((TopGallery) gallryItem.getAdapter()).notifyDataSetChanged();
			}
			else if(tabhostselect==2){//法宝强化刷新
				DWeapon good = (DWeapon) mActivity.gData.gGoods.get(Currentfb_id);
				if(good!=null){
				refresh_fb(good);
				}
				((DWeaponGallery) galleryItem3.getAdapter()).notifyDataSetChanged();
			}
			else if(tabhostselect==3){//玄铁炼化刷新
				DGodSword good = (DGodSword) mActivity.gData.gGoods.get(Currentfb_id_xj);
				if(good!=null){
				refresh_fb_xj(good);
				}
				((InheritGallery) galleryItem4.getAdapter()).notifyDataSetChanged();
			}
			mActivity.gSceneMan.viewUnLock();
		}
		});
		}
		else
		{
		  // On failure only the stone and luck counts of the current tab are redrawn; the item
		  // panel keeps what it showed.
		  mActivity.showPromptText(RetCodeContent.getRetCodeEquip(result1));
		  mActivity.runOnUiThread( new Runnable() {
		public void run() {
	    if(tabhostselect==1){//装备的强化list
	    showstone_qh();
	    }
	    else if(tabhostselect==2){
	    //法宝的强化list
		showstone_fb();	    
		}
	    else if(tabhostselect==3){
		//玄铁的炼化list
		showstone_fb_xj();	    
		}
		mActivity.gSceneMan.viewUnLock();
		}
		});
		
				  
		}
		  break;
     }
	  case 4:
     {
		final byte result2  = dis.readByte("结果码");
		if(result2==0){
		 // Success carries one text line for the auto dialog log.
		 final String str = dis.readCharArray("字符串");
		 // flag_e, flag_f and flag_x are set when their dialog is prepared and cleared by its back
		 // button. The line is appended to that dialog's buffer and the whole buffer is shown, so
		 // the log lists every line received since the dialog opened.
		 if(flag_e){/*装备强化返回的信息*/
		 buffer1.append(str+"\n");
		 mActivity.runOnUiThread( new Runnable() {
			public void run() {
			Equit_show.setText(""+buffer1);
			 Integer luckBox = new Integer(zbqh_ls);
			 short zb_luck = luckBox.shortValue();
			 /*刷新幸运石数量*/
			 List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte)4);
			 int nmbers =0;
			 for(int i=0;i<Curgoods.size();i++){
				 if(Curgoods.get(i).m_GoodsID == zb_luck){
					 nmbers+=Curgoods.get(i).m_Number; 
				 }
			 }
			 // After each line, the luck count is recounted from the bag and the equipment panel
			 // and gallery are redrawn from gGoods.
			 luck_stone.setText( nmbers+"" );
			 DGoods good = mActivity.gData.gGoods.get(CurrentEquit_id);
			 refresh(good);
			 ((TopGallery) gallryItem.getAdapter()).notifyDataSetChanged();
			 mActivity.gSceneMan.viewUnLock();
			 }
			 });				
		 }
		 if(flag_f){/*法宝*/
			 buffer2.append(str+"\n");
			 mActivity.runOnUiThread( new Runnable() {
				public void run() {
				fabao_show.setText(""+buffer2);
				Integer luckBox = new Integer(fbqh_ls);
				short zb_luck = luckBox.shortValue();
				/*刷新幸运石数量*/
				List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte)4);
				int numb =0;
				for(int i=0;i<Curgoods.size();i++){
					if(Curgoods.get(i).m_GoodsID==zb_luck){
					numb+=Curgoods.get(i).m_Number;
					}
				}
				luck_stone_1.setText(numb+"");
				DWeapon good = (DWeapon) mActivity.gData.gGoods.get(Currentfb_id);
				refresh_fb(good);
				 ((DWeaponGallery) galleryItem3.getAdapter()).notifyDataSetChanged();
				mActivity.gSceneMan.viewUnLock();
			     }
			    });	
		 }
		 if(flag_x){/*玄铁*/
			 buffer3.append(str+"\n");
			 mActivity.runOnUiThread( new Runnable() {
				public void run() {
				sword_show.setText(""+buffer3);
				Integer luckBox = new Integer(fbqh_ls);
				short zb_luck = luckBox.shortValue();
				/*刷新幸运石数量*/
				List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte)4);
				int numb =0;
				for(int i=0;i<Curgoods.size();i++){
					if(Curgoods.get(i).m_GoodsID==zb_luck){
					numb+=Curgoods.get(i).m_Number;
					}
				}
				luck_stone_1_xj.setText(numb+"");
				DGodSword good = (DGodSword) mActivity.gData.gGoods.get(Currentfb_id_xj);
				refresh_fb_xj(good);
				((InheritGallery) galleryItem4.getAdapter()).notifyDataSetChanged();
				mActivity.gSceneMan.viewUnLock();
			     }
			    });	
		 }
		 
		}else{
			// A failed step shows the mapped prompt, redraws only the stone counts of the current
			// tab and unlocks the view.
			mActivity.showPromptText(RetCodeContent.getRetCodeEquip(result2));
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
				if(tabhostselect==1){
			    	showstone_qh();
			    }
			    else if(tabhostselect==2){
			    //法宝的强化list
				    showstone_fb();	    
			    }
			    else if(tabhostselect==3){
				//玄铁的炼化list
				    showstone_fb_xj();	    
			    }
				mActivity.gSceneMan.viewUnLock();
				}
				    });			
			break;
			}
			break;
			}
	    case 5:
		 {
			   final byte result_gs= dis.readByte("结果码");
				if(result_gs == 0){
				mActivity.showPromptText(mActivity.getResources().getString(R.string.call_use_phone));
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
					 // Any exception while notifying the gallery or rebuilding the gem list is
					 // caught and dropped, so the panel redraw and the unlock below still run.
					 try {
					((GemGallery)galleryItem2.getAdapter()).notifyDataSetChanged();
					List<DGoods> good_bs = mActivity.gData.getBagGoodsClass((byte)4);
					List<DGoods> re_good = new ArrayList<DGoods>();
					for(int i=0;i<good_bs.size();i++){
						// Only class 4 bag goods whose m_ThirdClass is 0 to 3 are offered in the
						// picker, the same filter onTabChanged uses when the tab opens.
						if(good_bs.get(i).m_ThirdClass==0 || good_bs.get(i).m_ThirdClass==1 || good_bs.get(i).m_ThirdClass==2 || good_bs.get(i).m_ThirdClass==3){//传入数据筛选
							re_good.add(good_bs.get(i));
						}
					}
					cbsadapter.SetData(re_good);
					((CbsAdapter)listview_bs.getAdapter()).notifyDataSetChanged();
					}catch (Exception e) {
					}
				// The equipment is looked up again by bsxq_id. refresh_faxq then resets the slot
				// choice and reloads the slots and totals from it; if the uid is gone from gGoods,
				// the old panel stays.
				if(mActivity.gData.gGoods.get(bsxq_id)!=null){
					DEquip good = (DEquip)mActivity.gData.gGoods.get(bsxq_id);
					refresh_faxq(good);
				}
				mActivity.gSceneMan.viewUnLock();
				}
				});
					}else{
					// On failure this event shows the prompt and unlocks the view on the UI
					// thread.
					mActivity.showPromptText(RetCodeContent.getRetCodeEquip(result_gs));
					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							mActivity.gSceneMan.viewUnLock();
						}
					});
					break;
				}	
           break;
     }
	    case 17:
		{
		final byte result_zc= dis.readByte("结果码");
			// Same gem-tab redraw as event 5, shown with the R.string.gang_combat prompt.
			if(result_zc == 0){
			mActivity.showPromptText(mActivity.getResources().getString(R.string.gang_combat));
			mActivity.runOnUiThread(new Runnable() {
					public void run() {
					System.out.println("kkk" + (DEquip)mActivity.gData.gGoods.get(bsxq_id));
					 try {
						((GemGallery)galleryItem2.getAdapter()).notifyDataSetChanged();
						List<DGoods> good_bs = mActivity.gData.getBagGoodsClass((byte)4);
						List<DGoods> re_good = new ArrayList<DGoods>();
						for(int i=0;i<good_bs.size();i++){
							if(good_bs.get(i).m_ThirdClass==0 || good_bs.get(i).m_ThirdClass==1 || good_bs.get(i).m_ThirdClass==2 || good_bs.get(i).m_ThirdClass==3){
							re_good.add(good_bs.get(i));
							}
						}
						cbsadapter.SetData(re_good);
						((CbsAdapter)listview_bs.getAdapter()).notifyDataSetChanged();
						}catch (Exception e) {
						}
							if(mActivity.gData.gGoods.get(bsxq_id)!=null){
							DEquip good = (DEquip)mActivity.gData.gGoods.get(bsxq_id);
							refresh_faxq(good);
							}
					mActivity.gSceneMan.viewUnLock();
				}
				});
				}else{
				mActivity.showPromptText(RetCodeContent.getRetCodeEquip(result_zc));
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						mActivity.gSceneMan.viewUnLock();
					}
				});
				break;
				}	
		break;
		}
		case 18:
		{
		final byte result_th= dis.readByte("结果码");
				// Same gem-tab redraw again, shown with the R.string.gang_combat_power prompt.
				if(result_th == 0){
				mActivity.showPromptText(mActivity.getResources().getString(R.string.gang_combat_power));
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
					
					 try {
					((GemGallery)galleryItem2.getAdapter()).notifyDataSetChanged();
					List<DGoods> good_bs = mActivity.gData.getBagGoodsClass((byte)4);
					List<DGoods> re_good = new ArrayList<DGoods>();
					for(int i=0;i<good_bs.size();i++){
						if(good_bs.get(i).m_ThirdClass==0 || good_bs.get(i).m_ThirdClass==1 || good_bs.get(i).m_ThirdClass==2 || good_bs.get(i).m_ThirdClass==3){
							re_good.add(good_bs.get(i));
						}
					}
					cbsadapter.SetData(re_good);
					((CbsAdapter)listview_bs.getAdapter()).notifyDataSetChanged();
					}catch (Exception e) {
					}
				if(mActivity.gData.gGoods.get(bsxq_id)!=null){
					DEquip good =  (DEquip)mActivity.gData.gGoods.get(bsxq_id);
					refresh_faxq(good);
				}
				mActivity.gSceneMan.viewUnLock();
				}
				});
				}else{
				mActivity.showPromptText(RetCodeContent.getRetCodeEquip(result_th));
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						mActivity.gSceneMan.viewUnLock();
					}
				});
				break;
				}	
		break;
		}
} 
}	 

	/* 吞掉所有触摸事件 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning true marks each touch on this view as handled, so it is not passed up to
		// parent views.
		return true;
	}

	@Override
	public void initialize()
	{
		// Tabs are added in this order, so tabWidgets index 1 is the strengthen tab and index 2
		// the xuan_tie tab, which is what show() relies on when it tags them by index.
		super.initialize();
		addTab(mActivity.getResources().getString(R.string.suit));
		addTab(mActivity.getResources().getString(R.string.strengthen));
		addTab(mActivity.getResources().getString(R.string.xuan_tie));
		addTab(mActivity.getResources().getString(R.string.floor));
	}

	@Override
	public void show()
	{
		super.show();
		// The main screen UI is hidden while this screen is up; dismiss() restores it.
		mActivity.gSceneMan.dismissScreenMainUI();
		// Tags the two tab widgets so they can be found by tag, like the tagged buttons in
		// createTabContent.
		tabWidgets.get(1).setTag("xiangqian_xq");
		tabWidgets.get(2).setTag("xiangqian_fbqh");
	}

	@Override
	public void dismiss()
	{
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();
	}

	@Override
	public void release( )
	{
		// Drops the lists, adapters and most view references, then requests a collection. The list
		// fields become null, so no rebuild or click handler may run on this instance afterwards.
		super.release( );
		
		leftlistview = null;
		list_equip.clear();
		list_equip = null;
		list_DWeapon.clear();
		list_DWeapon = null;
		list_qhcc.clear();
		list_qhcc =null;
		roleList.clear();
		roleList = null;
		leftlist =null;
		roleadapter =null;
		topgallery =null;
		dweapongallery =null;
		inheritgallery =null;
		genGallery =null;
		cbsadapter =null;
		gallryItem =null;
		galleryItem2 =null;
		galleryItem3 =null;
		galleryItem4 =null;
		ecenterImage =null;
		scenterImage =null;
		equipname = null;
		show_xj = null;
		partname = null;
		blood = null;
		lingli = null;
		hudun = null;
		dex = null;
		zb_dj = null;
		equitqh = null;
		baosxq = null;
		shifouzhuangbei = null;
		Eimage1 = null;
		Eimage2 = null;
		Eimage1_name = null;
		Eimage2_name = null;
		Eimage1_num = null;
		Eimage2_num = null;
		Elight1 = null;
		Elight2 = null;
		eluck_stone = null;
		mVipInfo = null;
		but_qh = null;
		but_zd = null;
		check_ls = null;
		xueq_e = null;
		lingli_e = null;
		hudun_e = null;
		shenfa_e = null;
		xueqi_bs = null;
		ll_bs = null;
		hd_bs = null;
		sf_bs = null;
		lay_k1 = null;
		lay_k2 = null;
		lay_k3 = null;
		lay_k4 = null;
		hu_tz = null;
		sf_tz = null;
		lays1 = null;
		lays2 = null;
		lays3 = null;
		Eimage1 = null;
		Eimage2 = null;
		Elight1 = null;
		Elight2 = null;
		fimage1 = null;
		fimage2 = null;
		flight1 = null;
		flight2 = null;
		Image_bs = null;
		listview_bs = null;
		eimage_bs = null;
		lay_image1 = null;
		lay_image2 = null;
		Lay_image3 = null;
		fimage1_xj = null;
		fimage2_xj = null;
		relat1 = null;
		relat2 = null;
		buffer1 = null;
		buffer2 = null;
		buffer3 = null;
		dequip = null;
		Item1 = null;
		Item2 = null;
		Item3 = null;
		Item4 = null;
		System.gc();
	}
	
	@Override
	public void onTabChanged(String tabId) {
		// Runs on each tab switch. The chosen branch resets the left list to row 0, refills the
		// tab's list from the player's bag, rebuilds its gallery and selects the first item. After
		// the first call, it reports the tab index current_teb to the guide.
		roleadapter.notifyDataSetChanged();
		if (tabId.equals(mActivity.getResources().getString(R.string.suit))) { // 装备强化
			current_teb = 0; // tabId 装备强化 为 0
			
			// tabhostselect and current_teb use different numbering: this tab is 1 here but 0 in
			// current_teb.
			tabhostselect = 1;
			// A tab switch returns to the own-bag row, so each tab opens on the player's bag
			// whichever character was chosen before.
			roleadapter.index = 0;
			roleadapter.notifyDataSetChanged();
			sfxzbb = 0;
			userid = mActivity.gData.masterUID;
			if (list_equip.size() > 0) {
				list_equip.clear();
			}
			List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 1);
			for (int i = 0; i < Curgoods.size(); i++) {
				if (Curgoods.get(i) instanceof DEquip) {
					list_equip.add((DEquip) Curgoods.get(i));
				}
			}
			if (topgallery != null) {
				topgallery = null;
			}
			topgallery = new TopGallery(list_equip, mActivity);
			gallryItem.setAdapter(topgallery);
			// Same one-row sizing as in the list click: 88 pixels per item and 108 high.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					list_equip.size() * 88, 108);
			gallryItem.setLayoutParams(params);
			gallryItem.setColumnWidth(80);
			gallryItem.setHorizontalSpacing(8); // 横向
			gallryItem.setStretchMode(GridView.NO_STRETCH);
			gallryItem.setNumColumns(list_equip.size());
			// Counts are drawn here and again by Item1's click when the list has items; for an
			// empty list this call is the only one.
			showstone_qh();
			// The listener is attached on the first visit only. It reads the adapter from
			// gallryItem on each click, so it keeps working after the adapter is replaced.
			if (Item1 == null) {
				Item1 = new clickItem_1();
				gallryItem.setOnItemClickListener(Item1);
			}
			// With items, the first one is selected so the panel and CurrentEquit_id match it.
			// With none, the id is zeroed and the panel hidden.
			if (list_equip.size() > 0) {
				Item1.onItemClick(null, null, 0, 0);
				zbqh_in.setVisibility(View.VISIBLE);
			} else {
				CurrentEquit_id = 0;
				zbqh_in.setVisibility(View.GONE);
			}
		} else if (tabId.equals(mActivity.getResources().getString(
				R.string.xuan_tie))) { // 附魔强化
			current_teb = 2; // 附魔强化 tabId 为2
			
			tabhostselect = 2;
			roleadapter.index = 0;
			roleadapter.notifyDataSetChanged();
			sfxzbb = 0;
			userid = mActivity.gData.masterUID;
			if (list_DWeapon.size() > 0) {
				list_DWeapon.clear();
			}
			List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 3);
			for (int i = 0; i < Curgoods.size(); i++) {
				if (Curgoods.get(i) instanceof DWeapon) {
					list_DWeapon.add((DWeapon) Curgoods.get(i));
				}
			}
			if (dweapongallery != null) {
				dweapongallery = null;
			}
			dweapongallery = new DWeaponGallery(list_DWeapon, mActivity);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					list_DWeapon.size() * 88, 108);
			galleryItem3.setLayoutParams(params);
			galleryItem3.setColumnWidth(80);
			galleryItem3.setHorizontalSpacing(8); // 横向
			galleryItem3.setStretchMode(GridView.NO_STRETCH);
			galleryItem3.setNumColumns(list_DWeapon.size());

			galleryItem3.setAdapter(dweapongallery);
			if (Item2 == null) {
				Item2 = new clickItem_2();
				galleryItem3.setOnItemClickListener(Item2);
			}
			// Counts are drawn before the first weapon is selected; clickItem_2 redraws them with
			// flag_1 set from that weapon's level.
			showstone_fb();
			if (list_DWeapon.size() > 0) {
				Item2.onItemClick(null, null, 0, 0);
				fb_inlay.setVisibility(View.VISIBLE);
			} else {
				Currentfb_id = 0;
				fb_inlay.setVisibility(View.GONE);
			}
		} else if (tabId.equals(mActivity.getResources().getString(
				R.string.strengthen))) { // 强化, 显示进阶的英雄和宝石
			
			current_teb = 1; // 强化界面 tab 为1
			
			// The strengthen tab also returns the left list to row 0.
			roleadapter.index = 0;
			roleadapter.notifyDataSetChanged();
			sfxzbb = 0;
			if (list_equip.size() > 0) {
				list_equip.clear();
			}
			List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 1);
			for (int i = 0; i < Curgoods.size(); i++) {
				if (Curgoods.get(i) instanceof DEquip) {
					list_equip.add((DEquip) Curgoods.get(i));
				}
			}
			if (genGallery != null) {
				genGallery = null;
				galleryItem2.setAdapter(null);
			}
			genGallery = new GemGallery(list_equip, mActivity);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					list_equip.size() * 88, 108);
			galleryItem2.setLayoutParams(params);
			galleryItem2.setColumnWidth(80);
			galleryItem2.setHorizontalSpacing(8); 
			galleryItem2.setStretchMode(GridView.NO_STRETCH);
			galleryItem2.setNumColumns(list_equip.size());

			galleryItem2.setAdapter(genGallery);
			// Item3 is attached once and reads galleryItem2's adapter on each click.
			if (Item3 == null) {
				Item3 = new clickItem_3();
				galleryItem2.setOnItemClickListener(Item3);
			}
			if (list_equip.size() > 0) {
				Item3.onItemClick(null, null, 0, 0);
				relat1.setVisibility(View.VISIBLE);
				relat2.setVisibility(View.INVISIBLE);
			} else {
				Currentfb_id_xj = 0;
				relat1.setVisibility(View.INVISIBLE);
				relat2.setVisibility(View.INVISIBLE);
			}
			// 显示宝石的背包
			List<DGoods> good_bs = mActivity.gData.getBagGoodsClass((byte) 4);
			List<DGoods> re_good = new ArrayList<DGoods>();
			for(int i=0;i<good_bs.size();i++){
				if(good_bs.get(i).m_ThirdClass ==0 || good_bs.get(i).m_ThirdClass ==1 || good_bs.get(i).m_ThirdClass ==2 || good_bs.get(i).m_ThirdClass ==3 ){
					re_good.add(good_bs.get(i));
				}
			}
			// A new CbsAdapter is created on every visit to this tab. The gem reply handlers later
			// swap its data with SetData rather than replacing it.
			cbsadapter = new CbsAdapter(mActivity, re_good);
			listview_bs.setDivider(null);
			listview_bs.setAdapter(cbsadapter);
			// 显示宝石强化界面（listview 中某一个宝石的点击事件）
			listview_bs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
						long arg3) {
					// 按当前选择的槽位记录所点宝石
					CbsAdapter bagAdapter = (CbsAdapter) listview_bs.getAdapter();
					((CbsAdapter) listview_bs.getAdapter()).cursor = arg2; // 标记点击宝石listview的当前子项
					((CbsAdapter) listview_bs.getAdapter()).notifyDataSetChanged();
					if (select_slot == 0) {
						lngs[0] = bagAdapter.datas.get(arg2).m_uidGoods; // 存宝石的id
						// Only picking into slot 0 is reported to the guide.
						mActivity.gSceneMan.tabItemSelected(GuideConstant.BaoShi_XianQian_Lan1);
					} else if (select_slot == 1) {
						lngs[1] = bagAdapter.datas.get(arg2).m_uidGoods;
					} else if (select_slot == 2) {
						lngs[2] = bagAdapter.datas.get(arg2).m_uidGoods;
					}
					// The chosen gem's name is drawn in its quality colour, prefixed with the
					// R.string.chose_strength_sword label.
					name_bs.setTextColor(mActivity.gData.getQualityColor(bagAdapter.datas
							.get(arg2).m_Quality));
					name_bs.setText(mActivity.getResources().getString(R.string.chose_strength_sword)+ ":"
							+ bagAdapter.datas.get(arg2).m_szName); // 当前所选宝石的名称
					level_bs.setText(""+(int) bagAdapter.datas.get(arg2).m_GoodsLevel); // 宝石等级
					style_bs.setText(""+bagAdapter.datas.get(arg2).info); // 宝石类型

				}
			});
		} else if (tabId.equals(mActivity.getResources().getString(
				R.string.floor))) { // 继承强化
			
			current_teb = 3; // 继承强化界面 tab为3
			
			// Floor tab reply handling in serverMsgNotify depends on this being 3.
			tabhostselect = 3;
			userid = mActivity.gData.masterUID;
			roleadapter.index = 0;
			roleadapter.notifyDataSetChanged();
			sfxzbb = 0;
			if (list_qhcc.size() > 0) {
				list_qhcc.clear();
			}
			List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 2);
			for (int i = 0; i < Curgoods.size(); i++) {
				if (Curgoods.get(i) instanceof DGodSword) {
					list_qhcc.add((DGodSword) Curgoods.get(i));
				}
			}
			// Sword gallery built from bag class 2 DGodSword goods, sized like the others.
			inheritgallery = new InheritGallery(list_qhcc, mActivity);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					list_qhcc.size() * 88, 108);
			galleryItem4.setLayoutParams(params);
			galleryItem4.setColumnWidth(80);
			galleryItem4.setHorizontalSpacing(8); // 横向
			galleryItem4.setStretchMode(GridView.NO_STRETCH);
			galleryItem4.setNumColumns(list_qhcc.size());

			galleryItem4.setAdapter(inheritgallery);
			if (Item4 == null) {
				Item4 = new clickItem_4();
				galleryItem4.setOnItemClickListener(Item4);
			}
			showstone_fb_xj();
			if (list_qhcc.size() > 0) {
				Item4.onItemClick(null, null, 0, 0);
				xhqh_inlay.setVisibility(View.VISIBLE);
			} else {
				Currentfb_id_xj = 0;
				xhqh_inlay.setVisibility(View.GONE);
			}
		} 
		// 触发 CBS 引导
		if(firstOpen){
			firstOpen = false;
		}else{
			MainActivity.getActivity().gSceneMan.tabChangeForGuid(current_teb);
		}
	}

	/**
	 * 附魔强化 右下角强化石，幸运星展示
	 */
	public void showstone_fb() {
		Integer inn = new Integer(jinjing);
		short jtie = inn.shortValue();
		Integer in1n = new Integer(zhenjin);
		short xtie = in1n.shortValue();
		Integer in2n = new Integer(fbqh_ls);
		short lu_fb = in2n.shortValue();
		int num_1 = 0;
		List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 4);
		for (int i = 0; i < Curgoods.size(); i++) {
			if (Curgoods.get(i).m_GoodsID == jtie) { // 金精
				num_1 += Curgoods.get(i).m_Number;
			}
		}

		// The span ends at length minus 2, which leaves out "/N" while N has one digit. Example:
		// 12 held gives "12/1"; "12" is coloured, green because 12 >= 1.
		String nums_1 = num_1 + "/" + number_stone_1;
		SpannableString ss = new SpannableString(nums_1); // 金精
		if (flag_1) {
			if (num_1 >= number_stone_1) {
				ss.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						nums_1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						nums_1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		fimage1_num.setText(ss);

		int snum_2 = 0;
		for (int i = 0; i < Curgoods.size(); i++) {
			if (Curgoods.get(i).m_GoodsID == xtie) { // 真金号
				snum_2 += Curgoods.get(i).m_Number; // 数量
			}
		}
		String knums_2 = snum_2 + "/" + number_stone_1;
		SpannableString kss_1 = new SpannableString(knums_2);
		if (!flag_1) {
			if (snum_2 >= number_stone_1) { // 真金
				kss_1.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						knums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				kss_1.setSpan(new ForegroundColorSpan(Color.RED), 0,
						knums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} else {
			if (snum_2 >= number_stone_1) {
				kss_1.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						knums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				kss_1.setSpan(new ForegroundColorSpan(Color.RED), 0,
						knums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			}
		}
		fimage2_num.setText(kss_1);

		int num_3 = 0;
		for (int i = 0; i < Curgoods.size(); i++) {
			if (Curgoods.get(i).m_GoodsID == lu_fb) { // 幸运星
				num_3 += Curgoods.get(i).m_Number;
			}

		}
		// The luck count has no "/N" part; it is green from 1 up and red at 0, over the whole
		// number.
		String nums_3 = String.valueOf(num_3);
		SpannableString ss_2 = new SpannableString(nums_3);
		if (num_3 >= 1) {
			ss_2.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
					nums_3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			ss_2.setSpan(new ForegroundColorSpan(Color.RED), 0,
					nums_3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		luck_fb.setText(ss_2);
	}

	/**
	 * 继承强化强化 右下角强化石，幸运星展示
	 */
	public void showstone_fb_xj() {
		Integer inn = new Integer(jinjing);
		short jtie = inn.shortValue();
		Integer in1n = new Integer(zhenjin);
		short xtie = in1n.shortValue();
		Integer in2n = new Integer(fbqh_ls);
		short lu_fb = in2n.shortValue();
		int num_1 = 0;
		List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 4);
		for (int i = 0; i < Curgoods.size(); i++) {
			if (Curgoods.get(i).m_GoodsID == jtie) { // 金精
				num_1 += Curgoods.get(i).m_Number;
			}
		}

		String nums_1 = num_1 + "/" + number_stone_1;
		SpannableString ss = new SpannableString(nums_1); // 金精
		if (flag_2) {
			if (num_1 >= number_stone_1) {
				ss.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						nums_1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						nums_1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		fimage1_num_xj.setText(ss);

		int snum_2 = 0;
		for (int i = 0; i < Curgoods.size(); i++) {
			if (Curgoods.get(i).m_GoodsID == xtie) { // 真金号
				snum_2 += Curgoods.get(i).m_Number; // 数量
			}
		}
		String knums_2 = snum_2 + "/" + number_stone_1;
		SpannableString kss_1 = new SpannableString(knums_2);
		if (!flag_2) {
			if (snum_2 >= number_stone_1) { // 真金
				kss_1.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						knums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				kss_1.setSpan(new ForegroundColorSpan(Color.RED), 0,
						knums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} else {
			if (snum_2 >= number_stone_1) {
				kss_1.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						knums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				kss_1.setSpan(new ForegroundColorSpan(Color.RED), 0,
						knums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			}
		}
		fimage2_num_xj.setText(kss_1);

		int num_3 = 0;
		for (int i = 0; i < Curgoods.size(); i++) {
			if (Curgoods.get(i).m_GoodsID == lu_fb) { // 幸运星
				num_3 += Curgoods.get(i).m_Number;
			}

		}
		String nums_3 = String.valueOf(num_3);
		SpannableString ss_2 = new SpannableString(nums_3);
		if (num_3 >= 1) {
			ss_2.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
					nums_3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			ss_2.setSpan(new ForegroundColorSpan(Color.RED), 0,
					nums_3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		luck_fb_xj.setText(ss_2);
	}

	/**
	 * 显示装备强化右下角中强化石和幸运星
	 */
	public void showstone_qh() {
		Integer inn = new Integer(jingtie);
		short jtie = inn.shortValue();
		Integer in1n = new Integer(xuantie);
		short xtie = in1n.shortValue();
		Integer in2n = new Integer(zbqh_ls);
		short zb_luck = in2n.shortValue();
		int num_1 = 0;
		List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 4);
		for (int i = 0; i < Curgoods.size(); i++) {
			if (Curgoods.get(i).m_GoodsID == jtie) {
				num_1 += Curgoods.get(i).m_Number;
			}

		}

		// Example: 0 held gives "0/1"; the span covers "0" and is red.
		String nums_1 = num_1 + "/" + number_stone;
		SpannableString ss = new SpannableString(nums_1); // 晶铁
		if (flag) {
			if (num_1 >= number_stone) {
				ss.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						nums_1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						nums_1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} else {
			if (num_1 >= 1) {
				ss.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						nums_1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				ss.setSpan(new ForegroundColorSpan(Color.RED), 0,
						nums_1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		Eimage1_num.setText(ss);

		int num_2 = 0;
		for (int i = 0; i < Curgoods.size(); i++) {
			if (Curgoods.get(i).m_GoodsID == xtie) {
				num_2 += Curgoods.get(i).m_Number;
			}

		}
		String nums_2 = num_2 + "/" + number_stone;
		SpannableString ss_1 = new SpannableString(nums_2);
		if (!flag) {
			if (num_2 >= number_stone) {
				ss_1.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						nums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				ss_1.setSpan(new ForegroundColorSpan(Color.RED), 0,
						nums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} else {
			if (num_2 >= 1) {
				ss_1.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
						nums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				ss_1.setSpan(new ForegroundColorSpan(Color.RED), 0,
						nums_2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		Eimage2_num.setText(ss_1);

		int num_3 = 0;
		for (int i = 0; i < Curgoods.size(); i++) {
			if (Curgoods.get(i).m_GoodsID == zb_luck) {
				num_3 += Curgoods.get(i).m_Number;
			}

		}
		String nums_3 = String.valueOf(num_3);
		SpannableString ss_2 = new SpannableString(nums_3);
		if (num_3 >= 1) {
			ss_2.setSpan(new ForegroundColorSpan(Color.GREEN), 0,
					nums_3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			ss_2.setSpan(new ForegroundColorSpan(Color.RED), 0,
					nums_3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		eluck_stone.setText(ss_2);
	}

/** 镶嵌  
 *  
 */  
	//刷新
	public void refresh(DGoods goods ){
		// Stars above 5 clear flag, which swaps which stone count showstone_qh compares with
		// number_stone.
		byte  select = ((DEquip)goods).m_Star;
		number_stone = 1;
		if(select>5){
			flag=false;
		}else{
			flag=true;
		}
		showstone_qh();
		ecenterImage.setImageBitmap(mActivity.gData.loadIcon(goods.m_ResID));

		equipname.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
		equipname.setText(goods.m_szName);

		// m_Mortal equal to 1 shows the show_xj marker, and any other value hides it.
		if(((DEquip)goods).m_Mortal ==1) 
		{
			show_xj .setVisibility(View.VISIBLE);
		}else{
			show_xj.setVisibility(View.GONE);
		}

		zb_dj.setText(""+goods.m_UsedLevel);

		// m_SubClass 0 to 4 selects a part label; any other value leaves it empty.
		String  name = "";
		byte  nus = goods.m_SubClass;
		if(nus==0){
			 name =  mActivity.getResources().getString(R.string.top_grade);
		}else if( nus ==1){
			 name =  mActivity.getResources().getString(R.string.inferior);
		}else if( nus ==2){
			 name =  mActivity.getResources().getString(R.string.gourmet);
		}else if( nus ==3){
			 name =  mActivity.getResources().getString(R.string.in_product);
		}else if( nus ==4){
			 name =  mActivity.getResources().getString(R.string.jin);
		}

		partname.setText(""+name);



		blood.setText(""+goods.m_BloodOrSwordkee);
		lingli.setText(""+goods.m_SpiritOrMagic);
		hudun.setText(""+goods.m_ShieldOrWuXing);
		dex.setText(""+goods.m_AvoidOrSwordLvMax);


		equitqh.setText(""+ ((DEquip)goods).m_Star);
		baosxq.setText(""+((DEquip)goods).getGemNum());

		//背景和按钮
		if(((DEquip)goods).m_Star<5){
			Elight1.setBackgroundResource(R.drawable.list_goods_bg);
			Elight2.setBackgroundResource(R.drawable.sign_arrows_left);	
		}else{
			Elight1.setBackgroundResource(R.drawable.loadign_bg);
			Elight2.setBackgroundResource(R.drawable.sign_arrows_down);		
		}
		//强化属性
		if(((DEquip)goods).m_Star>=0){
			lays1.setVisibility(View.VISIBLE);
			
			// The max star comes from the game config as a string and is shown after the slash,
			// e.g. "3/10" when the config holds 10.
			String max_equit = mActivity.gData.hConfigIniGame.get("m_EquipMaxStarLevel");
			equitqh.setText((int)((DEquip)goods).m_Star+"/"+max_equit);
			// Each base stat shows its current bonus from getAdd_number and, below star 10, the
			// next star's bonus from getAdd_numberNext. From star 10 up, the next field shows the
			// id string instead of reading a further rate.
			xueq_e.setText(""+getAdd_number(goods.m_BloodOrSwordkee,((DEquip)goods).m_Star));
			if(((DEquip)goods).m_Star<10){
				xueq_e_n.setText(""+getAdd_numberNext(goods.m_BloodOrSwordkee,((DEquip)goods).m_Star));	
			}else{
				xueq_e_n.setText(""+mActivity.getString(R.string.id));
			}

			lingli_e.setText(""+getAdd_number(goods.m_SpiritOrMagic,((DEquip)goods).m_Star));
			if(((DEquip)goods).m_Star<10){
				lingli_e_n.setText(""+getAdd_numberNext(goods.m_SpiritOrMagic,((DEquip)goods).m_Star));
			}else{
				lingli_e_n.setText(""+mActivity.getString(R.string.id));
			}

			hudun_e.setText(""+getAdd_number(goods.m_ShieldOrWuXing,((DEquip)goods).m_Star));
			if(((DEquip)goods).m_Star<10){
				hudun_e_n.setText(""+getAdd_numberNext(goods.m_ShieldOrWuXing,((DEquip)goods).m_Star));
			}else{
				hudun_e_n.setText(""+mActivity.getString(R.string.id));
			}
			shenfa_e.setText(""+getAdd_number(goods.m_AvoidOrSwordLvMax,((DEquip)goods).m_Star));
			if(((DEquip)goods).m_Star<10){
				shenfa_e_n.setText(""+getAdd_numberNext(goods.m_AvoidOrSwordLvMax,((DEquip)goods).m_Star));
			}else{
				shenfa_e_n.setText(""+mActivity.getString(R.string.id));
			}
		}else{
			lays1.setVisibility(View.GONE);
		}
		// reset() must run before the gem sums. The sums parse these text fields as ints and add
		// to them, so without it a new item's gems would be added to the previous item's totals.
		reset();
		//宝石镶嵌
		if(((DEquip)goods).getGemNum()>0){
			lays2.setVisibility(View.VISIBLE);

			baosxq.setText((((DEquip)goods).getGemNum())+"/3");


			if(((DEquip)goods).getGemNum()>0){

				//宝石属性
				if(((DEquip)goods).m_GemGoodsID[0]!=0){
					if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[0]).m_GemPropID)==2){
						//气血
						xueqi_bs.setText(""+mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[0]).m_GemValue);
					}else if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[0]).m_GemPropID)==0){
						//灵力
						ll_bs.setText(""+mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[0]).m_GemValue);
					}else if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[0]).m_GemPropID)==1){
						//护盾
						hd_bs.setText(""+mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[0]).m_GemValue);
					}else if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[0]).m_GemPropID)==3){
						//身法
						sf_bs.setText(""+mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[0]).m_GemValue);
					}
				}

				if(((DEquip)goods).m_GemGoodsID[1]!=0){
					if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[1]).m_GemPropID)==2){
						//气血
						int xq = mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[1]).m_GemValue
								+ Integer.parseInt(xueqi_bs.getText().toString());

						xueqi_bs.setText(""+xq);
					}else if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[1]).m_GemPropID)==0){
						//灵力
						int ll = mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[1]).m_GemValue
								+ Integer.parseInt(ll_bs.getText().toString());		
						ll_bs.setText(""+ll);
					}else if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[1]).m_GemPropID)==1){
						//护盾
						int hd = mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[1]).m_GemValue
								+ Integer.parseInt(hd_bs.getText().toString());	
						hd_bs.setText(""+hd);
					}else if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[1]).m_GemPropID)==3){
						//身法
						int sf = mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[1]).m_GemValue
								+ Integer.parseInt(sf_bs.getText().toString());	

						sf_bs.setText(""+sf);
					}
				}
				if(((DEquip)goods).m_GemGoodsID[2]!=0){
					if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[2]).m_GemPropID)==2){
						//气血
						int xq = mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[2]).m_GemValue
								+ Integer.parseInt(xueqi_bs.getText().toString());

						xueqi_bs.setText(""+xq);
					}else if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[2]).m_GemPropID)==0){
						//灵力
						int ll = mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[2]).m_GemValue
								+ Integer.parseInt(ll_bs.getText().toString());	

						ll_bs.setText(""+ll);

					}else if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[2]).m_GemPropID)==1){
						//护盾
						int hd = mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[2]).m_GemValue
								+ Integer.parseInt(hd_bs.getText().toString());
						hd_bs.setText(""+hd);
					}else if((mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[2]).m_GemPropID)==3){
						//身法
						int sf = mActivity.gData.goodscnfg.get(((DEquip)goods).m_GemGoodsID[2]).m_GemValue
								+ Integer.parseInt(sf_bs.getText().toString());
						sf_bs.setText(""+sf);
					}
				}

				// A stat row is hidden when its total is 0, so only properties that some gem
				// raises are listed.
				if(Integer.parseInt(xueqi_bs.getText().toString())==0){
					lay_k1.setVisibility(View.GONE);
				}else{
					lay_k1.setVisibility(View.VISIBLE);	
				}

				if(Integer.parseInt(ll_bs.getText().toString())==0){
					lay_k2.setVisibility(View.GONE);
				}else{
					lay_k2.setVisibility(View.VISIBLE);	
				}

				if(Integer.parseInt(hd_bs.getText().toString())==0){
					lay_k3.setVisibility(View.GONE);
				}else{
					lay_k3.setVisibility(View.VISIBLE);	
				}

				if(Integer.parseInt(sf_bs.getText().toString())==0){
					lay_k4.setVisibility(View.GONE);
				}else{
					lay_k4.setVisibility(View.VISIBLE);	
				}
			}
		}else {
			lays2.setVisibility(View.GONE);
		}
		//套装
		if(goods.m_SuitIDOrSwordSecretID!=0){
			lays3.setVisibility(View.GONE);
		}else{
			lays3.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets all three slot gem config ids to 0, meaning empty.
	 */
	public void zero(){
		for (int i = 0; i < 3; i++) {
			lng[i] = (short) 0;
		}
	}

	/**
	 * Clears the three picked bag gem uids.
	 */
	public void zero_1(){
		for (int i = 0; i < 3; i++) {
			lngs[i] = 0L;		
		}
	}

    
    /**
     * Redraws the gem tab after a gem reply. It drops any slot choice, shows relat1 and clears the
     * slot highlights, then reloads the slot images, lng and flag_pd1..3 from the equipment's gem
     * ids. Finally it redraws the stats, star bonuses and gem totals. Example: empty equipment at
     * star 3 leaves slots 1 and 2 open and slot 3 locked.
     */
    public void refresh_faxq(DEquip goods) {
        select_slot = -1;
        relat1.setVisibility(View.VISIBLE);
        relat2.setVisibility(View.INVISIBLE);
        layout1.setBackgroundDrawable(null);
        layout2.setBackgroundDrawable(null);
        layout3.setBackgroundDrawable(null);
        
        // Both arrays are cleared before reloading, so a gem picked before the reply is not kept
        // for the next button press.
        zero();
        zero_1();
        
        for( int i = 0;i < 3; i++ )
        {
            switch( i )
            {
            case 0:
            {
                if (goods.m_GemGoodsID[0] != 0) {
                    GoodsCnfg good = mActivity.gData.goodscnfg.get( goods.m_GemGoodsID[0] );
                    lng[0] = goods.m_GemGoodsID[0];
                    flag_pd1 = true;
                    lay_image1.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
                    lay_text1.setText(""+good.m_szName);
                } else {
                    // An empty slot is open (blank image, clickable) once the star reaches its
                    // threshold; below it, it shows the xie_bg image and cannot be clicked.
                    if (goods.m_Star >= 1) {
                        lay_image1.setImageBitmap(null);
                        lay_text1.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd1 = true;
                    }else{
                        lay_image1.setImageResource(R.drawable.xie_bg);
                        lay_text1.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd1 = false;
                    }
                }
            }break;
            case 1:
            {
                if (goods.m_GemGoodsID[1] != 0) {
                    GoodsCnfg good = mActivity.gData.goodscnfg.get( goods.m_GemGoodsID[1] );
                    lng[1] = goods.m_GemGoodsID[1];
                    lay_image2.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
                    flag_pd2 = true;
                    lay_text2.setText(""+good.m_szName);
                } else {
                    if (goods.m_Star >= 3) {
                        lay_image2.setImageBitmap(null);
                        lay_text2.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd2 = true;
                    }else{
                        lay_image2.setImageResource(R.drawable.xie_bg);
                        lay_text2.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd2 = false;
                    }
                }
            }break;
            case 2:
            {
                if (goods.m_GemGoodsID[2] != 0) {
                    GoodsCnfg good = mActivity.gData.goodscnfg.get( goods.m_GemGoodsID[2] );
                    lng[2] = goods.m_GemGoodsID[2];
                    Lay_image3.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
                    flag_pd3 = true;
                    lay_text3.setText(""+good.m_szName);
                } else {
                    if (goods.m_Star >= 5) {
                        Lay_image3.setImageBitmap(null);
                        lay_text3.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd3 = true;
                    }else{
                        Lay_image3.setImageResource(R.drawable.xie_bg);
                        lay_text3.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd3 = false;
                    }
                }
            }break;
            }
        }

        
        equipname_bs.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
        equipname_bs.setText(goods.m_szName);
        if(goods.m_Mortal == 1){
            equit_xj.setVisibility(View.VISIBLE);
        }else{
            equit_xj.setVisibility(View.GONE);
        }
        String name = "";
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
        partname_bs.setText( "" + name);
        equipname_dj.setText("" + goods.m_GoodsLevel);
        blood_bs.setText("" + goods.m_BloodOrSwordkee);
        lingli_bs.setText("" + goods.m_SpiritOrMagic);
        hudun_bs.setText("" + goods.m_ShieldOrWuXing);
        dex_bs.setText("" + goods.m_AvoidOrSwordLvMax);
        equitqh_bs.setText("" + goods.m_Star);
        baosxq_bs.setText("" + goods.getGemNum());
        
        // Star bonus rows appear only from star 1 up and show the current bonus without a next
        // value.
        if(goods.m_Star > 0){
            lays1_1.setVisibility(View.VISIBLE);
            String max_equit = mActivity.gData.hConfigIniGame.get("m_EquipMaxStarLevel");
            equitqh_bs.setText(goods.m_Star + "/" + max_equit);//强化等级
            
            xueq_b.setText(""+getAdd_number(goods.m_BloodOrSwordkee,goods.m_Star));
            lingli_b.setText(""+getAdd_number(goods.m_SpiritOrMagic,goods.m_Star));
            hudun_b.setText(""+getAdd_number(goods.m_ShieldOrWuXing,goods.m_Star));
            shengfa_b.setText(""+getAdd_number(goods.m_AvoidOrSwordLvMax,goods.m_Star));
        }else{
            lays1_1.setVisibility(View.GONE);
        }
        // Same reason as reset(): the gem sums below parse and add to these fields.
        reset_1();

        if(goods.getGemNum() > 0){
            lays2_1.setVisibility(View.VISIBLE);
            baosxq_bs.setText(goods.getGemNum() + "/3");//宝石镶嵌数量
            if (goods.getGemNum() > 0) {
                if (goods.m_GemGoodsID[0] != 0) {
                    if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemPropID == 2) {

                        xueqi_bs_1.setText(""+mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemValue);//血气值
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemPropID == 0) {

                        ll_bs_1.setText(""+mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemValue);//灵力值
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemPropID == 1) {

                        hd_bs_1.setText(""+mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemValue);//护盾
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemPropID == 3) {

                        sf_bs_1.setText(""+mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemValue);//生法
                    }
                }

                if (goods.m_GemGoodsID[1] != 0) {
                    if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemPropID == 2) {
                        int xq = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemValue
                                + Integer.parseInt(xueqi_bs_1.getText().toString());
                        xueqi_bs_1.setText("" + xq);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemPropID == 0) {
                        int ll = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemValue
                                + Integer.parseInt(ll_bs_1.getText().toString());
                        ll_bs_1.setText("" + ll);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemPropID == 1) {
                        int hd = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemValue
                                + Integer.parseInt(hd_bs_1.getText().toString());
                        hd_bs_1.setText("" + hd);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemPropID == 3) {
                        int sf = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemValue
                                + Integer.parseInt(sf_bs_1.getText().toString());
                        sf_bs_1.setText("" + sf);
                    }

                }
                if (goods.m_GemGoodsID[2] != 0) {
                    if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemPropID == 2) {
                        int xq = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemValue
                                + Integer.parseInt(xueqi_bs_1.getText().toString());
                        xueqi_bs_1.setText("" + xq);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemPropID == 0) {
                        int ll = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemValue
                                + Integer.parseInt(ll_bs_1.getText().toString());
                        ll_bs_1.setText("" + ll);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemPropID == 1) {
                        int hd = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemValue
                                + Integer.parseInt(hd_bs_1.getText().toString());
                        hd_bs_1.setText("" + hd);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemPropID == 3) {
                        int sf = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemValue
                                + Integer.parseInt(sf_bs_1.getText().toString());
                        sf_bs_1.setText("" + sf);
                    }

                }
                
                if(Integer.parseInt(xueqi_bs_1.getText().toString()) == 0){//血气值
                    lay_v1.setVisibility(View.GONE);
                }else{
                    lay_v1.setVisibility(View.VISIBLE);
                }
                if(Integer.parseInt(ll_bs_1.getText().toString()) == 0){//灵力值
                    lay_v2.setVisibility(View.GONE);
                }else{
                    lay_v2.setVisibility(View.VISIBLE);
                }
                if(Integer.parseInt(hd_bs_1.getText().toString()) == 0){//护盾
                    lay_v3.setVisibility(View.GONE);
                }else{
                    lay_v3.setVisibility(View.VISIBLE);
                }
                if(Integer.parseInt(sf_bs_1.getText().toString()) == 0){//生法
                    lay_v4.setVisibility(View.GONE);
                }else{
                    lay_v4.setVisibility(View.VISIBLE);
                }
            }
        }else{
            lays2_1.setVisibility(View.GONE);
        }
        
        if(goods.m_SuitIDOrSwordSecretID != 0){
            lays3_1.setVisibility(View.GONE);
        }else{
            lays3_1.setVisibility(View.GONE);
        }
        
    }
    
    /**
     * Clears the slot highlights, images and captions. It does not touch lng, lngs, select_slot or
     * the flag_pd values.
     */
    public void removeCaodata(){
        layout1.setBackgroundDrawable(null);
        layout2.setBackgroundDrawable(null);
        layout3.setBackgroundDrawable(null);
        lay_image1.setImageBitmap(null);
        lay_text1.setText(mActivity.getResources().getString(R.string.id));
        lay_image2.setImageBitmap(null);
        lay_text2.setText(mActivity.getResources().getString(R.string.id));
        Lay_image3.setImageBitmap(null);
        lay_text3.setText(mActivity.getResources().getString(R.string.id));
    }
    
    /**
     * Redraws the weapon panel from goods after a reply. The magic config is keyed by
     * m_SpiritOrMagic cast to short. magicLv[level-1] holds the current description and
     * magicLv[level] the next one, so the level must be at least 1. From level 11 up, the next
     * description is the id string.
     */
    public void refresh_fb( DWeapon goods ){
        eweaponname.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
        eweaponname.setText("" + goods.m_szName);
        eweaponlevel.setText("" + goods.m_MagicLevel);
        
        byte level = goods.m_MagicLevel;
        int i = level;
        short magicId = (short) goods.m_SpiritOrMagic;
        String levelinfo = mActivity.gData.hConfigMagic.get(magicId).magicLv[i - 1].info;
        String nextinfo = "";

        if (level >= 11) {
            nextinfo =  mActivity.getResources().getString(R.string.id);
        } else {
            nextinfo = mActivity.gData.hConfigMagic.get(magicId).magicLv[i].info;
        }

        short ID = (short) goods.m_SpiritOrMagic;
        fabao_fashu.setText("" + mActivity.gData.hConfigMagic.get(ID).name);
        Clevelinfo.setText("" + levelinfo);
        Nlevelinfo.setText("" + nextinfo);
        
        // Below magic level 6 the frame uses list_goods_bg and the left arrow, and from level 6 up
        // loadign_bg and the down arrow.
        if( goods.m_MagicLevel < 6 )
        {
            flight1.setBackgroundResource(R.drawable.list_goods_bg);
            flight2.setBackgroundResource(R.drawable.sign_arrows_left);
        }
        else
        {
            flight1.setBackgroundResource(R.drawable.loadign_bg);
            flight2.setBackgroundResource(R.drawable.sign_arrows_down);
        }
        
        int select = goods.m_MagicLevel;
        // A ghost goods id of 0 hides the line row. Otherwise its name, quality colour and level
        // are shown with the bonus from Lj_Good.
        if (goods.m_GhostGoodsID == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            fu_li_name.setTextColor(mActivity.gData.getQualityColor(mActivity.gData.goodscnfg.get(goods.m_GhostGoodsID).m_Quality));
            fu_li_name.setText( "" + mActivity.gData.goodscnfg.get( goods.m_GhostGoodsID ).m_szName);

            fu_li_level.setText( "" + goods.m_f_level);

            // The Lj_Good entry is keyed by the ghost goods id and level packed by getKeyValue.
            int key_value = getKeyValue( goods.m_GhostGoodsID, goods.m_f_level );

            Lj_GoodData data = mActivity.gData.Lj_Good.get( key_value );

            String str = "";

            // style_add 0 to 3 picks the bonus label. Any other value leaves it empty, and the
            // text is then just "+" and Add_num.
            if (data.style_add == 0) {
                str = mActivity.getString( R.string.descriptions);
            } else if (data.style_add == 1) {
                str = mActivity.getString( R.string.add_fri);
            } else if (data.style_add == 2) {
                str = mActivity.getString( R.string.write_mail);
            } else if (data.style_add == 3) {
                str = mActivity.getString( R.string.use_times_d);
            }

            fu_li_info.setText( str  + "+" + data.Add_num);

        }
        
        number_stone_1 = 1;
        
        // Levels above 6 clear flag_1, so showstone_fb leaves the first stone count uncoloured.
        // Example: level 7 gives false and level 6 gives true.
        if( select > 6 ){
            flag_1 = false;
        }
        else{
            flag_1 = true;
        }
        
        showstone_fb();
    }
    
    /**
     * Redraws the sword panel from goods after a reply. It shows name and binding, "now-next"
     * lines for level and for the two stats using nextXJ, the element name, the secret panel and
     * the frame arrows, then redraws the stone counts.
     */
    public void refresh_fb_xj( DGodSword goods ){
        name_xj.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
        name_xj.setText(goods.m_szName);
        //灵器属性.
        if (goods.m_Binded) {
            xj_bd.setTextColor(Color.GREEN);
        } else {
            xj_bd.setTextColor(Color.WHITE);
        }
        xj_bd.setText(goods.m_Binded ? mActivity.getResources().getString(R.string.equipment_reinforcement) : mActivity.getString( R.string.equipment_reinforcement_d));

        //单独属性.
        if (goods.m_SwordLevel < 11) {
            // Below level 11 the line reads the label, the level, a dash and level+1. Example:
            // level 4 gives "4-5", and the green span from the dash colours "-5". From level 11
            // up, the part after the dash is the id string.
            String str_jq = mActivity.getString( R.string.teammate_fbzx) + goods.m_SwordLevel + "-" + (byte) (goods.m_SwordLevel + 1);
            SpannableStringBuilder style = new SpannableStringBuilder(str_jq);
            int start = str_jq.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_jq.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            jq_level.setText(style);
        } else {
            String str_jq = mActivity.getString( R.string.teammate_fbzx) + goods.m_SwordLevel + "-" + mActivity.getString( R.string.id);
            SpannableStringBuilder style = new SpannableStringBuilder(str_jq);
            int start = str_jq.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_jq.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            jq_level.setText(style);
        }
        sword_xj_dj.setText(mActivity.getString( R.string.teammate_tuidui) + goods.m_UsedLevel);
        if (goods.m_SwordLevel < 11) {
            // The next value is the current one raised by 5 percent and rounded up by nextXJ.
            String nex_jq = mActivity.getString( R.string.teammate_tzzx) + goods.m_SwordkeeValue + "-" + nextXJ(goods.m_SwordkeeValue);
            SpannableStringBuilder style = new SpannableStringBuilder(nex_jq);
            int start = nex_jq.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, nex_jq.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sword_xj_jq.setText(style);
        } else {
            String nex_jq = mActivity.getString( R.string.teammate_tzzx) + goods.m_SwordkeeValue + "-" + mActivity.getString( R.string.id);
            SpannableStringBuilder style = new SpannableStringBuilder(nex_jq);
            int start = nex_jq.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, nex_jq.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sword_xj_jq.setText(style);
        }
        if (goods.m_SwordLevel < 11) {
            String nex_fs = mActivity.getString( R.string.teammate_invite) + goods.m_MagicValue + "-" + nextXJ(goods.m_MagicValue);
            SpannableStringBuilder style = new SpannableStringBuilder(nex_fs);
            int start = nex_fs.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, nex_fs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sword_xj_fs.setText(style);
        } else {
            String nex_fs = mActivity.getString( R.string.teammate_invite) + goods.m_MagicValue + "-" + mActivity.getString( R.string.id);
            SpannableStringBuilder style = new SpannableStringBuilder(nex_fs);
            int start = nex_fs.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, nex_fs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sword_xj_fs.setText(style);
        }
        sword_fa_wx.setText(mActivity.getString( R.string.teammate_write) + mActivity.gData.getWuXinName(goods.m_ShieldOrWuXing));
         //剑诀.
        if (goods.m_SuitIDOrSwordSecretID != 0) {
            sword_lay.setVisibility(View.VISIBLE);
            sword_jjname.setText("" + mActivity.gData.hConfigMagic.get(goods.m_SuitIDOrSwordSecretID).name);
            sword_jjdj.setText("" + goods.m_SecretLevel);
            
            byte kk = goods.m_SecretLevel;
            // Secret level 0 shows the id string, levels 1 to 3 show magicLv[level-1], and
            // anything above 3 reuses magicLv[2], the third entry.
            if (kk == 0) {
                sword_info.setText("" + mActivity.getResources().getString(R.string.id));
            } else if (kk <= 3) {

                sword_info.setText(" " + mActivity.gData.hConfigMagic.get(goods.m_SuitIDOrSwordSecretID).magicLv[goods.m_SecretLevel - 1].info);
            } else {

                sword_info.setText(" " + mActivity.gData.hConfigMagic.get(goods.m_SuitIDOrSwordSecretID).magicLv[2].info);
            }
        } else {
            sword_lay.setVisibility(View.GONE);
        }

        // Arrow and frame switch at sword level 6, like the weapon tab.
        if( goods.m_SwordLevel < 6 )
        {
            flight1_xj.setBackgroundResource(R.drawable.list_goods_bg);
            flight2_xj.setBackgroundResource(R.drawable.sign_arrows_left);
        }
        else
        {
            flight1_xj.setBackgroundResource(R.drawable.loadign_bg);
            flight2_xj.setBackgroundResource(R.drawable.sign_arrows_down);
        }
        
        int select = goods.m_SwordLevel;
        number_stone_1 = 1;

        if( select > 6 ){
            flag_1 = false;
        }
        else{
            flag_1 = true;
        }
        
        showstone_fb_xj();
    }

    /**
     * Puts the four gem total fields and the two suit fields back to "0"; the summing code in
     * refresh and clickItem_1 parses these texts and adds to them.
     */
    public void reset(){
        xueqi_bs.setText("0");
        ll_bs.setText("0");
        hd_bs.setText("0");
        sf_bs.setText("0");
        
        hu_tz.setText("0");
        sf_tz.setText("0");
    }
    
    /**
     * Strengthen-tab version of reset(), for the fields refresh_faxq and clickItem_3 add to.
     */
    public void reset_1(){
        xueqi_bs_1.setText("0");
        ll_bs_1.setText("0");
        hd_bs_1.setText("0");
        sf_bs_1.setText("0");
        
        hu_tz_1.setText("0");
        sf_tz_1.setText("0");
    }

	/**
	 * Loads the comma-separated strengthen rates from the game config into ss; entry k-1 holds the
	 * rate for star k. Entries are trimmed when parsed, so spaces after commas are accepted.
	 */
	public void getQh_gl(){
		String numstring = mActivity.gData.hConfigIniGame.get("m_vectEquipStrongPropRate"); 
		System.out.println("" + numstring);
		ss = numstring.split(",");
	}
	
	/**
	 * Returns the bonus for a base stat at star cur_start: ss[cur_start-1] percent of current_num,
	 * rounded up. Example with a rate of 15 and a base of 101: x1 is 15.15, the integer path gives
	 * 1515/100 = 15, and since 15.15 > 15 the result is 16. Star 0 returns 0 without reading ss.
	 */
	public int getAdd_number(float current_num, byte cur_start) {
		float x1;
		int back_number;
		if (cur_start == 0) {
			back_number = 0;
		} else {
			x1 = Integer.parseInt(ss[cur_start - 1].trim()) * current_num / 100;
			// The cast applies to current_num before the multiplication, so this line is integer
			// arithmetic and its division truncates; the float x1 decides whether to round up.
			back_number = (int) current_num * Integer.parseInt(ss[cur_start - 1].trim()) / 100;
			if (x1 > back_number) {
				back_number++;
			}
		}
		return back_number;
	} 
	
	/**
	 * Same rounding as getAdd_number, but it reads ss[cur_start], the rate of the next star.
	 * Example: at star 2 it uses the third entry. Callers only call it below star 10.
	 */
	public int getAdd_numberNext(float current_num, byte cur_start) {
		float x1;
		int back_number;
		int cur = cur_start ;
		x1 = Integer.parseInt(ss[cur].trim()) * current_num / 100;
		back_number = (int) current_num * Integer.parseInt(ss[cur].trim()) / 100;
		if (x1 > back_number) {
			back_number++;
		}
		return back_number;
	}
	
	/**
	 * Reloads slot state from dequip, the equipment last chosen by clickItem_3. It clears the
	 * picker highlight, zeroes lng and lngs, then for each slot shows the fitted gem, an open
	 * empty slot or the locked image, and sets flag_pd1..3. dequip must already be set, which
	 * clickItem_3 does when it runs.
	 */
	public void Refresh_bsc() {
		((CbsAdapter) listview_bs.getAdapter()).cursor = -1;
		((CbsAdapter) listview_bs.getAdapter()).notifyDataSetChanged();

		zero();
		zero_1();
		for (int i = 0; i < 3; i++) {
			switch (i) {
				case 0:
					if (dequip.m_GemGoodsID[0] != 0) {
						GoodsCnfg good = mActivity.gData.goodscnfg
								.get(dequip.m_GemGoodsID[0]);
						lng[0] = dequip.m_GemGoodsID[0];
						lay_image1
								.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
						flag_pd1 = true;
						lay_text1.setText(good.m_szName + "");

					} else if(dequip.m_Star >= 1) {
						lay_image1.setImageBitmap(null);
						lay_text1.setText(mActivity.getResources().getString(R.string.id));
						flag_pd1 = true;
					}else{
						lay_image1.setImageResource(R.drawable.xie_bg);
						lay_text1.setText(mActivity.getResources().getString(R.string.id));
						flag_pd1 = false;}
					break;
				case 1:
					if (dequip.m_GemGoodsID[1] != 0) {
						GoodsCnfg good = mActivity.gData.goodscnfg
								.get(dequip.m_GemGoodsID[1]);
						lng[1] = dequip.m_GemGoodsID[1];
						lay_image2
								.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
						lay_text2.setText(good.m_szName + "");
						flag_pd2 = true;
					} else if(dequip.m_Star >= 3) {
						lay_image2.setImageBitmap(null);
						lay_text2.setText(mActivity.getResources().getString(R.string.id));
						flag_pd2 = true;
					}else{
						lay_image2.setImageResource(R.drawable.xie_bg);
						lay_text2.setText(mActivity.getResources().getString(R.string.id));
						flag_pd2 = false;}
					break;
				case 2:
					if (dequip.m_GemGoodsID[2] != 0) {
						GoodsCnfg good = mActivity.gData.goodscnfg
								.get(dequip.m_GemGoodsID[2]);
						lng[2] = dequip.m_GemGoodsID[2];
						Lay_image3
								.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
						lay_text3.setText(good.m_szName + "");
						flag_pd3 = true;
					} else if(dequip.m_Star >= 5) {
						Lay_image3.setImageBitmap(null);
						lay_text3.setText(mActivity.getResources().getString(R.string.id));
						flag_pd3 = true;
					}else{
						Lay_image3.setImageResource(R.drawable.xie_bg);
						lay_text3.setText(mActivity.getResources().getString(R.string.id));
						flag_pd3 = false;}
					break;
				default:
					break;
			}

		}
	}

	/**
	 * Adapter for the weapon gallery. getItem returns the position rather than the item, so the
	 * click handlers read data directly. Each cell shows the icon, the quality-coloured name and
	 * the magic level over m_TalismanMaxStarLevel from the config.
	 */
	class DWeaponGallery extends BaseAdapter {

		private List<DWeapon> data;
		private MainActivity mActivity;

		public DWeaponGallery(List<DWeapon> data, MainActivity mActivity) {
			this.data = data;
			this.mActivity = mActivity;
		}

		public void setData(List<DWeapon> data) {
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

		/**
		 * -1 highlights no cell. clickItem_2 sets it to the clicked position, and getView gives
		 * that cell the hujian background.
		 */
		private int cursor = -1;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Galleryholder galleryholder;
			// Cells are inflated once and then reused. The holder stored in the tag keeps the four
			// views, so recycled cells skip findViewById and only have their contents rewritten.
			if (convertView == null) {
				convertView = mActivity
						.inflate(R.layout.item_role_equip_goods1);
				galleryholder = new Galleryholder();
				galleryholder.image = (IconView) convertView
						.findViewById(R.id.baoshi_shuxing);

				galleryholder.tname = (TextView) convertView
						.findViewById(R.id.equit_bs_ll_2);
				galleryholder.tnumber = (TextView) convertView
						.findViewById(R.id.list_bs);
				galleryholder.frame = (FrameLayout) convertView
						.findViewById(R.id.xq_fh_2);

				convertView.setTag(galleryholder);
			} else {
				galleryholder = (Galleryholder) convertView.getTag();
			}

			galleryholder.image.setIcon(mActivity.gData.loadIcon(data
					.get(position).m_ResID));
			galleryholder.tname.setTextColor(mActivity.gData
					.getQualityColor(data.get(position).m_Quality));
			galleryholder.tname.setText(""
					+ data.get(position).m_szName);

			String max_weapon = mActivity.gData.hConfigIniGame
					.get("m_TalismanMaxStarLevel");
			galleryholder.tnumber.setText(data.get(position).m_MagicLevel + "/"
					+ max_weapon);

			if (cursor == position) {

				galleryholder.frame.setBackgroundDrawable(mActivity
						.getResources().getDrawable(R.drawable.hujian));
				galleryholder.frame.setPadding(0, 0, 0, 0);
			} else {
				galleryholder.frame.setBackgroundDrawable(null);
			}

			return convertView;
		}

	}

	/**
	 * Adapter for the sword gallery over list_qhcc. Each entry is cast to DGodSword after an
	 * instanceof check. The max after the slash is the sword's own m_AvoidOrSwordLvMax rather than
	 * a config value.
	 */
	class InheritGallery extends BaseAdapter {

		private List<Object> data;
		private MainActivity mActivity;

		public InheritGallery(List<Object> data, MainActivity mActivity) {
			this.data = data;
			this.mActivity = mActivity;
		}

		public void setData(List<Object> data) {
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

		private int cursor = -1;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Galleryholder galleryholder;
			if (convertView == null) {
				convertView = mActivity
						.inflate(R.layout.item_role_equip_goods1);
				galleryholder = new Galleryholder();
				galleryholder.image = (IconView) convertView
						.findViewById(R.id.baoshi_shuxing);

				galleryholder.tname = (TextView) convertView
						.findViewById(R.id.equit_bs_ll_2);
				galleryholder.tnumber = (TextView) convertView
						.findViewById(R.id.list_bs);
				galleryholder.frame = (FrameLayout) convertView
						.findViewById(R.id.xq_fh_2);

				convertView.setTag(galleryholder);
			} else {
				galleryholder = (Galleryholder) convertView.getTag();
			}
			if (data.get(position) instanceof com.daldatec.game.data.DGodSword) {

				galleryholder.image
						.setIcon(mActivity.gData
								.loadIcon(((com.daldatec.game.data.DGodSword) data
										.get(position)).m_ResID));

				galleryholder
						.tname
						.setTextColor(mActivity.gData
								.getQualityColor(((com.daldatec.game.data.DGodSword) data
										.get(position)).m_Quality));
				galleryholder.tname.setText(""
						+ ((com.daldatec.game.data.DGodSword) data
								.get(position)).m_szName);

				String max_weapon = ((com.daldatec.game.data.DGodSword) data
						.get(position)).m_AvoidOrSwordLvMax
						+ "";
				galleryholder.tnumber
						.setText(((com.daldatec.game.data.DGodSword) data
								.get(position)).m_SwordLevel + "/" + max_weapon);
			}

			// The cursor highlight works as in the other galleries and is set by clickItem_4.
			if (cursor == position) {

				galleryholder.frame.setBackgroundDrawable(mActivity
						.getResources().getDrawable(R.drawable.hujian));
				galleryholder.frame.setPadding(0, 0, 0, 0);
			} else {
				galleryholder.frame.setBackgroundDrawable(null);
			}

			return convertView;
		}

	}

	/**
	 * Adapter for the gem tab's equipment gallery. Unlike the other galleries, getCount and
	 * getItem return 0 and null when data is null, and getItem returns the DEquip itself.
	 */
	class GemGallery extends BaseAdapter {

		private List<DEquip> data;
		private MainActivity mActivity;

		public GemGallery(List<DEquip> data, MainActivity mActivity) {
			this.data = data;
			this.mActivity = mActivity;
		}

		public void setData(List<DEquip> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			return data != null ? data.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return data != null ? data.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private int cursor = -1;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Galleryholder galleryholder;
			if (convertView == null) {
				convertView = mActivity
						.inflate(R.layout.item_role_equip_goods1);
				galleryholder = new Galleryholder();
				galleryholder.image = (IconView) convertView
						.findViewById(R.id.baoshi_shuxing);

				galleryholder.tname = (TextView) convertView
						.findViewById(R.id.equit_bs_ll_2);
				galleryholder.tnumber = (TextView) convertView
						.findViewById(R.id.list_bs);
				galleryholder.frame = (FrameLayout) convertView
						.findViewById(R.id.xq_fh_2);

				convertView.setTag(galleryholder);
			} else {
				galleryholder = (Galleryholder) convertView.getTag();
			}

			galleryholder.image.setIcon(mActivity.gData.loadIcon(data
					.get(position).m_ResID));
			final View cv = galleryholder.image;
			// In guide mode the icon itself takes the click. It reports the tab to the guide and
			// forwards the position stored in its tag to the gallery's item click, which runs
			// clickItem_3.
			if(mActivity.gData.isGuide()){
				galleryholder.image.setClickable(true);
				galleryholder.image.setTag(position);
				galleryholder.image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						Log.v(TAG, "3416   i");
						MainActivity.getActivity().gSceneMan.tabChangeForGuid(current_teb);
						galleryItem2.performItemClick(galleryItem2, (Integer)cv.getTag(), 0);
						
					}
				});
			}
			
			galleryholder.tname.setTextColor(mActivity.gData
					.getQualityColor(data.get(position).m_Quality));
			galleryholder.tname.setText(""
					+ data.get(position).m_szName);
			// Shows fitted gems over unlocked slots. num counts the non-zero gem ids, and num_1 is
			// the number of slots unlocked by star (1 from star 1, 2 from star 3, 3 from star 5).
			// Example: star 4 with one gem shows "1/2"; star 0 shows "0/0".
			int num = 0;
			int num_1 = 0;
			for (int i = 0; i < data.get(position).m_GemGoodsID.length; i++) {
				if (data.get(position).m_GemGoodsID[i] != 0) {
					num++;
				}
			}
			if (data.get(position).m_Star < 1) {
				num_1 = 0;
			} else if (data.get(position).m_Star >= 1 && data.get(position).m_Star < 3) {
				num_1 = 1;
			} else if (data.get(position).m_Star >= 3 && data.get(position).m_Star < 5) {
				num_1 = 2;
			} else if (data.get(position).m_Star >= 5) {
				num_1 = 3;
			}
			galleryholder.tnumber.setText(num + "/" + num_1);
			
			if (cursor == position) {

				galleryholder.frame.setBackgroundDrawable(mActivity
						.getResources().getDrawable(R.drawable.hujian));
				galleryholder.frame.setPadding(0, 0, 0, 0);
			} else {
				galleryholder.frame.setBackgroundDrawable(null);
			}
			// Every row draw puts But_xq back to the load label, so a label set by a slot click
			// lasts only until this gallery redraws.
			But_xq.setText(mActivity.getResources().getString(R.string.load));
			return convertView;
		}

	}

	/**
	 * View holder for a gallery cell, kept in the cell's tag by the four gallery adapters.
	 */
	class Galleryholder {
		private IconView image;

		private TextView tname;
		private TextView tnumber;
		private FrameLayout frame;

	}

	/**
	 * Adapter for the suit gallery. Cells show the star over m_EquipMaxStarLevel from the config,
	 * and cursor is set by clickItem_1.
	 */
	class TopGallery extends BaseAdapter {

		private List<DEquip> data;
		private MainActivity mActivity;

		public TopGallery(List<DEquip> data, MainActivity mActivity) {
			this.data = data;
			this.mActivity = mActivity;
		}

		public void setData(List<DEquip> data) {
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

		private int cursor = -1;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Galleryholder galleryholder;
			if (convertView == null) {
				convertView = mActivity
						.inflate(R.layout.item_role_equip_goods1);
				galleryholder = new Galleryholder();
				galleryholder.image = (IconView) convertView
						.findViewById(R.id.baoshi_shuxing);

				galleryholder.tname = (TextView) convertView
						.findViewById(R.id.equit_bs_ll_2);
				galleryholder.tnumber = (TextView) convertView
						.findViewById(R.id.list_bs);
				galleryholder.frame = (FrameLayout) convertView
						.findViewById(R.id.xq_fh_2);

				convertView.setTag(galleryholder);
			} else {
				galleryholder = (Galleryholder) convertView.getTag();
			}

			galleryholder.image.setIcon(mActivity.gData.loadIcon(data
					.get(position).m_ResID));
			galleryholder.tname.setTextColor(mActivity.gData
					.getQualityColor(data.get(position).m_Quality));
			galleryholder.tname.setText(""
					+ data.get(position).m_szName);

			String max_equit = mActivity.gData.hConfigIniGame
					.get("m_EquipMaxStarLevel");
			galleryholder.tnumber.setText(data.get(position).m_Star
					 + "/" + max_equit);

			if (cursor == position) {

				galleryholder.frame.setBackgroundDrawable(mActivity
						.getResources().getDrawable(R.drawable.hujian));
				galleryholder.frame.setPadding(0, 0, 0, 0);
			} else {
				galleryholder.frame.setBackgroundDrawable(null);
			}

			return convertView;
		}

	}

	/**
	 * Adapter for the left owner list. Row 0 is the own-bag row with a fixed image. Other rows
	 * show a character's head, an ability-coloured name and a battle marker. index is the
	 * highlighted row.
	 */
	class PleftListAdapter extends BaseAdapter {

		private MainActivity mactivity;
		public int index;
		public List<LeftList> actorDatas;
		/**
		 * Optional view that receives the selected character's stand image; it stays null unless
		 * setSatandImage is called.
		 */
		private ImageView im;

		public PleftListAdapter(List<LeftList> data, MainActivity mactivity) {
			actorDatas = data;
			this.mactivity = mactivity;
		}

		public void setSatandImage(ImageView im) {
			this.im = im;
		}

		@Override
		public int getCount() {

			return actorDatas.size();
		}

		/**
		 * Returns the row at index, or null when the list is null.
		 */
		public Object getCurrentItem() {
			return actorDatas == null ? null : actorDatas.get(index);
		}

		@Override
		public Object getItem(int position) {
			return actorDatas == null ? null : actorDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) {
				view = MainActivity.getActivity().inflate(
						R.layout.item_role_fs_sj);
			} else {
				view = convertView;
			}
			// Row 1, the first character row, is tagged juese_cj so it can be located by that tag.
			if (position == 1) {
				view.setTag("juese_cj");
			}

			if (position == 0) {
				TextView tvName = (TextView) view
						.findViewById(R.id.sel_fb_info);
				tvName.setText(actorDatas.get(position).username);

				ImageView img_zhan = (ImageView) view
						.findViewById(R.id.grid2);
				img_zhan.setVisibility(View.INVISIBLE);
				ImageView iv = (ImageView) view.findViewById(R.id.text_3);
				// 替换图片
				iv.setImageResource(R.drawable.baifang);

				ImageButton btnBg = (ImageButton) view
						.findViewById(R.id.sel_fb);
				if (index == position) {
					btnBg.setSelected(true);
				} else {
					btnBg.setSelected(false);
				}
			} else {
				final ImageButton btnBg = (ImageButton) view
						.findViewById(R.id.sel_fb);
				// In guide mode the row button forwards its click to the list's item click, but
				// only once the guide view is finished or the current guide task id is neither 13
				// nor 14; otherwise GuideConstant.shoeError is called.
				if(mActivity.gData.isGuide()){
					btnBg.setClickable(true);
					btnBg.setTag(position);
					btnBg.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						
							Log.v(TAG, "3092  在强化和镶嵌中，需要返回   不给你按。");
							if(mActivity.gSceneMan.guiviewIsFinish() ||( mActivity.gSceneMan.curGuideTaskId!=13 && mActivity.gSceneMan.curGuideTaskId!=14)){
								leftlistview.performItemClick(leftlistview, (Integer)btnBg.getTag(), 0);
							}
							else{
								GuideConstant.shoeError();
							}
							
						
						}
					});
				}
				
				TextView tvName = (TextView) view
						.findViewById(R.id.sel_fb_info);
				tvName.setText(actorDatas.get(position).username);
				// The name colour comes from CAPACITY.getColor for the character's m_NenLi, so
				// every character row's uid must be present in gActors.
				tvName.setTextColor(CAPACITY.getColor(mActivity.gData.gActors
						.get(actorDatas.get(position).userid).m_NenLi));
				ImageView img_zhan = (ImageView) view
						.findViewById(R.id.grid2);

				// Characters for which isRoleBattle is true get the btn_bq background and a
				// visible grid2 marker; the rest get btn_large_talk with the marker hidden.
				if (MainActivity.getActivity().gData
						.isRoleBattle(actorDatas.get(position).userid)) {
					btnBg.setBackgroundResource(R.drawable.btn_bq);
					img_zhan.setVisibility(View.VISIBLE);
				} else {
					btnBg.setBackgroundResource(R.drawable.btn_large_talk);
					img_zhan.setVisibility(View.INVISIBLE);
				}

				ImageView iv = (ImageView) view.findViewById(R.id.text_3);
				// 替换图片
				iv

				.setImageBitmap(mactivity.gData
						.getHead(actorDatas.get(position).outlook));
				// The selected character row also updates the stand image view when one was set.
				if (index == position) {
					btnBg.setSelected(true);
					if (im != null) {
						im.setImageBitmap(mactivity.gData
								.getRoleStandBmpShort(actorDatas.get(position).outlook));
					}
				} else {
					btnBg.setSelected(false);
				}
			}

			return view;
		}
	}

	/**
	 * Adapter for the gem picker. datas is swapped by SetData after gem replies, and cursor marks
	 * the picked row. Drawing that row also sets the label of But_xq from flags.
	 */
	public class CbsAdapter extends BaseAdapter {
		private MainActivity mActivity;
		private List<DGoods> datas;

		public CbsAdapter(MainActivity mActivity, List<DGoods> datas) {
			this.mActivity = mActivity;
			this.datas = datas;
		}

		@Override
		public int getCount() {

			return datas.size();
		}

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
		 * -1 means no gem is picked. Refresh_bsc resets it, and the picker's item click sets it to
		 * the clicked row.
		 */
		private int cursor = -1;

		public View getView(final int position, View convertView, final ViewGroup parent) {
			View view;
			ViewBsHolder bsHolder;
			if (convertView == null) {
				view = mActivity.inflate(R.layout.sword_item);
				bsHolder = new ViewBsHolder();
				bsHolder.image = (IconView) view.findViewById(R.id.appoint_xiexin);

				bsHolder.name = (TextView) view.findViewById(R.id.appoint_chengjiuduibi);
				bsHolder.grade = (TextView) view.findViewById(R.id.appoint_header);
				bsHolder.currgrade = (TextView) view.findViewById(R.id.appoint_renmian);
				bsHolder.relt = (RelativeLayout) view.findViewById(R.id.btn_normal);

				view.setTag(bsHolder);

			} else {
				view = convertView;
				bsHolder = (ViewBsHolder) view.getTag();
			}
			bsHolder.image.setIcon(mActivity.gData.loadIcon(datas.get(position).m_ResID));	
			// Row 0's icon gets the fixed id baoshilan1 and forwards its own click to the list's
			// item click, so the icon works as a click target as well as the row.
			if (position == 0) {
				bsHolder.image.setId(R.id.baoshilan1);
				final View temp = view;
				bsHolder.image.setClickable(true);
				bsHolder.image.setTag(position);
				bsHolder.image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						((ListView)parent).performItemClick(temp,position, 0);
						Log.v(TAG, "3578     装备宝石    "+position);
					}
				});
				
			}
			bsHolder.name.setTextColor(mActivity.gData.getQualityColor(datas.get(position).m_Quality));
			bsHolder.name.setText(datas.get(position).m_szName);
			bsHolder.grade.setText(mActivity.getResources().getString(R.string.suit_attribute_d)+":"+datas.get(position).m_GoodsLevel );
			bsHolder.currgrade.setText(datas.get(position).info);

			// When the picked row is drawn, the button label becomes R.string.jing_jin if the
			// chosen slot already holds a gem, otherwise load. That label then decides between
			// replace and inlay in the click handler of But_xq.
			if (cursor == position) {
				bsHolder.relt.setBackgroundDrawable(mActivity.getResources()
						.getDrawable(R.drawable.hujian));
				bsHolder.relt.setPadding(0, 5, 0, 5);
				if (flags) {
					But_xq.setText(mActivity.getResources().getString(
							R.string.jing_jin));
				} else {
					But_xq.setText(mActivity.getResources().getString(
							R.string.load));
				}
				
			} else {
				bsHolder.relt.setBackgroundDrawable(null);
			}
			return view;
		}
	}

	/**
	 * View holder for a picker row, kept in the row's tag.
	 */
	public class ViewBsHolder {
		public IconView image;
		public TextView name;
		public TextView grade;
		public TextView currgrade;
		public RelativeLayout relt;
	}
	
	/**
	 * 
	 * @param good_id   宝石id
	 * @param level   宝石等级
	 * @return  一个数字（宝石id左移8位+宝石等级）
	 */

	public int getKeyValue(short good_id,byte level){
		return ((Integer.parseInt(String.valueOf(good_id)) << 8) + (int) level);
	}

	/**
	 * Returns value raised by 5 percent, rounded up. Example: 201 gives 211.05, which truncates to
	 * 211; the float is larger, so the result is 212.
	 */
	public int nextXJ(int value){
		int value1=(int) (value*1.05);
		float value2=(float) (value*1.05);
		if(value2>value1){
			value1=value1+1;
		}
		return value1;
	}

	/**
	 * Suit gallery click, also called directly with position 0 after a rebuild; parent and v are
	 * never read, so nulls are passed. It marks the cursor, stores the item uid in CurrentEquit_id
	 * for the strengthen buttons, and draws name, part, base stats, star bonuses, gem totals,
	 * frame arrows and stone counts.
	 */
	class clickItem_1 implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			((TopGallery) gallryItem.getAdapter()).cursor = position;
			((TopGallery) gallryItem.getAdapter()).notifyDataSetChanged();
			TopGallery bagAdapter = (TopGallery) gallryItem.getAdapter();
			String str = "";
			if (bagAdapter.data.get(position).m_Binded) {
				str = mActivity.getResources().getString(
						R.string.equipment_reinforcement);
			} else {
				str = mActivity.getResources().getString(
						R.string.equipment_reinforcement_d);
			}

			shifouzhuangbei.setText(str);

			// This uid is what but_qh and the auto dialog send, and what serverMsgNotify looks up
			// again after a reply.
			CurrentEquit_id = bagAdapter.data.get(position).m_uidGoods;
			ecenterImage.setImageBitmap(mActivity.gData
					.loadIcon(bagAdapter.data.get(position).m_ResID));

			equipname.setTextColor(mActivity.gData
					.getQualityColor(bagAdapter.data.get(position).m_Quality));

			equipname.setText(bagAdapter.data.get(position).m_szName);

			if (bagAdapter.data.get(position).m_Mortal == 1) {
				show_xj.setVisibility(View.VISIBLE);
			} else {
				show_xj.setVisibility(View.GONE);
			}

			String name = "";
			byte nus = bagAdapter.data.get(position).m_SubClass;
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
			zb_dj.setText(bagAdapter.data.get(position).m_UsedLevel + "");// 使用等级
			partname.setText(name + "");// 部位属性或类型

			blood.setText(bagAdapter.data.get(position).m_BloodOrSwordkee + "");// 血气
			lingli.setText(bagAdapter.data.get(position).m_SpiritOrMagic + "");// 灵力
			hudun.setText(bagAdapter.data.get(position).m_ShieldOrWuXing + "");// 护盾

			dex.setText(bagAdapter.data.get(position).m_AvoidOrSwordLvMax + "");// 身法

			// 装备强化
			if (bagAdapter.data.get(position).m_Star >= 0) {
				lays1.setVisibility(View.VISIBLE);
				String max_equit = mActivity.gData.hConfigIniGame
						.get("m_EquipMaxStarLevel");

				equitqh.setText(bagAdapter.data.get(position).m_Star + "/"
						+ max_equit);

				xueq_e.setText(getAdd_number(
						bagAdapter.data.get(position).m_BloodOrSwordkee,
						bagAdapter.data.get(position).m_Star) + "");

				if (bagAdapter.data.get(position).m_Star < 10) {
					xueq_e_n
							.setText(getAdd_numberNext(
									bagAdapter.data.get(position).m_BloodOrSwordkee,
									bagAdapter.data.get(position).m_Star)
									+ "");
				} else {
					xueq_e_n.setText(mActivity.getString(R.string.id));
				}

				lingli_e.setText(getAdd_number(
						bagAdapter.data.get(position).m_SpiritOrMagic,
						bagAdapter.data.get(position).m_Star)
						+ "");

				if (bagAdapter.data.get(position).m_Star < 10) {
					lingli_e_n
							.setText(getAdd_numberNext(
									bagAdapter.data.get(position).m_SpiritOrMagic,
									bagAdapter.data.get(position).m_Star) + "");
				} else {
					lingli_e_n.setText(mActivity.getString(R.string.id));
				}

				hudun_e.setText(getAdd_number(
						bagAdapter.data.get(position).m_ShieldOrWuXing,
						bagAdapter.data.get(position).m_Star)
						+ "");

				if (bagAdapter.data.get(position).m_Star < 10) {
					hudun_e_n
							.setText(getAdd_numberNext(
									bagAdapter.data.get(position).m_ShieldOrWuXing,
									bagAdapter.data.get(position).m_Star) + "");
				} else {
					hudun_e_n.setText(mActivity.getString(R.string.id));
				}

				shenfa_e.setText(getAdd_number(
						bagAdapter.data.get(position).m_AvoidOrSwordLvMax,
						bagAdapter.data.get(position).m_Star)
						+ "");

				if (bagAdapter.data.get(position).m_Star < 10) {
					shenfa_e_n.setText(getAdd_numberNext(
							bagAdapter.data.get(position).m_AvoidOrSwordLvMax,
							bagAdapter.data.get(position).m_Star) + "");
				} else {
					shenfa_e_n.setText(mActivity.getString(R.string.id));
				}

			} else {
				lays1.setVisibility(View.GONE);
			}

			// The gem totals below add to these text fields, so they are zeroed first.
			reset();

			// 装备宝石
			if (bagAdapter.data.get(position).getGemNum() > 0) {
				lays2.setVisibility(View.VISIBLE);
				baosxq.setText(bagAdapter.data.get(position).getGemNum() + "/3");

				if (bagAdapter.data.get(position).getGemNum() > 0) {
					// 宝石 1
					if (bagAdapter.data.get(position).m_GemGoodsID[0] != 0) {
						if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemPropID == 2) {
							xueqi_bs.setText(mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemValue
									+ "");
						} else if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemPropID == 0) {
							ll_bs.setText(mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemValue
									+ "");
						} else if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemPropID == 1) {
							hd_bs.setText(mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemValue
									+ "");
						} else if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemPropID == 3) {
							sf_bs.setText(mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemValue
									+ "");
						}
					}

					// 宝石 2
					if (bagAdapter.data.get(position).m_GemGoodsID[1] != 0) {
						if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemPropID == 2) {
							int temp = mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(xueqi_bs.getText()
											.toString());
							xueqi_bs.setText(temp + "");
						} else if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemPropID == 0) {
							int temp = mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(ll_bs.getText()
											.toString());
							ll_bs.setText(temp + "");
						} else if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemPropID == 1) {
							int temp = mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(hd_bs.getText()
											.toString());
							hd_bs.setText(temp + "");
						} else if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemPropID == 3) {
							int temp = mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(sf_bs.getText()
											.toString());
							sf_bs.setText(temp + "");
						}
					}

					// 宝石 3
					if (bagAdapter.data.get(position).m_GemGoodsID[2] != 0) {
						if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemPropID == 2) {
							int temp = mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(xueqi_bs.getText()
											.toString());
							xueqi_bs.setText(temp + "");
						} else if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemPropID == 0) {
							int temp = mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(ll_bs.getText()
											.toString());
							ll_bs.setText(temp + "");
						} else if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemPropID == 1) {
							int temp = mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(hd_bs.getText()
											.toString());
							hd_bs.setText(temp + "");
						} else if (mActivity.gData.goodscnfg
								.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemPropID == 3) {
							int temp = mActivity.gData.goodscnfg
									.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(sf_bs.getText()
											.toString());
							sf_bs.setText(temp + "");
						}
					}

					if (Integer.parseInt(xueqi_bs.getText().toString()) == 0) {
						lay_k1.setVisibility(View.GONE);
					} else {
						lay_k1.setVisibility(View.VISIBLE);
					}

					if (Integer.parseInt(ll_bs.getText().toString()) == 0) {
						lay_k2.setVisibility(View.GONE);
					} else {
						lay_k2.setVisibility(View.VISIBLE);
					}

					if (Integer.parseInt(hd_bs.getText().toString()) == 0) {
						lay_k3.setVisibility(View.GONE);
					} else {
						lay_k3.setVisibility(View.VISIBLE);
					}

					if (Integer.parseInt(sf_bs.getText().toString()) == 0) {
						lay_k4.setVisibility(View.GONE);
					} else {
						lay_k4.setVisibility(View.VISIBLE);
					}

				}

			} else {
				lays2.setVisibility(View.GONE);
			}

			// 第三格 装备套装，功法
			if (bagAdapter.data.get(position).m_SuitIDOrSwordSecretID != 0) {
				lays3.setVisibility(View.GONE);

			} else {
				lays3.setVisibility(View.GONE);

			}

			// 图标升级
			if (bagAdapter.data.get(position).m_Star < 5) {
				Elight1.setBackgroundResource(R.drawable.list_goods_bg);
				Elight2.setBackgroundResource(R.drawable.sign_arrows_left);
			} else {
				Elight1.setBackgroundResource(R.drawable.loadign_bg);
				Elight2.setBackgroundResource(R.drawable.sign_arrows_down);
			}

			// 石头升级
			int select = bagAdapter.data.get(position).m_Star;

			// Stone requirements are recomputed for the new item. Stars above 5 clear flag before
			// showstone_qh redraws the counts.
			number_stone = 1;

			if (select > 5) {
				flag = false;
			} else {
				flag = true;
			}

			showstone_qh();

		}

	}// end class

	/**
	 * Weapon gallery click. It marks the cursor, stores the uid in Currentfb_id, and draws the
	 * name, magic level, current and next descriptions, ghost goods row and stone counts.
	 */
	class clickItem_2 implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			((DWeaponGallery) galleryItem3.getAdapter()).cursor = position;
			((DWeaponGallery) galleryItem3.getAdapter()).notifyDataSetChanged();
			DWeaponGallery bagAdapter = (DWeaponGallery) galleryItem3
					.getAdapter();

			scenterImage.setImageBitmap(mActivity.gData
					.loadIcon(bagAdapter.data.get(position).m_ResID));

			Currentfb_id = bagAdapter.data.get(position).m_uidGoods;

			eweaponname.setTextColor(mActivity.gData
					.getQualityColor(bagAdapter.data.get(position).m_Quality));
			eweaponname.setText(bagAdapter.data.get(position).m_szName + "");

			eweaponlevel.setText(bagAdapter.data.get(position).m_MagicLevel
					+ "");

			// magicLv is read at level-1 for the current description and at level for the next
			// one, so the level must be at least 1. From level 11 up, the next description is the
			// id string.
			byte level = bagAdapter.data.get(position).m_MagicLevel;

			int index = level;

			String currentinfo;
			String nextinfo;

			short ID = (short) bagAdapter.data.get(position).m_SpiritOrMagic;

			// 当前描述
			currentinfo = mActivity.gData.hConfigMagic.get(ID).magicLv[index - 1].info;

			// 下一等级描述
			if (level >= 11) {
				nextinfo = mActivity.getResources().getString(R.string.id);
			} else {
				nextinfo = mActivity.gData.hConfigMagic.get(ID).magicLv[index].info;
			}
			// 当前分宝法术
			short ID2 = (short) bagAdapter.data.get(position).m_SpiritOrMagic;
			fabao_fashu.setText(mActivity.gData.hConfigMagic.get(ID2).name + "");

			Clevelinfo.setText(currentinfo + "");
			Nlevelinfo.setText(nextinfo + "");

			// 图标升级
			if (bagAdapter.data.get(position).m_MagicLevel < 6) {
				flight1.setBackgroundResource(R.drawable.list_goods_bg);
				flight2.setBackgroundResource(R.drawable.sign_arrows_left);
			} else {
				flight1.setBackgroundResource(R.drawable.loadign_bg);
				flight2.setBackgroundResource(R.drawable.sign_arrows_down);
			}

			int select = bagAdapter.data.get(position).m_MagicLevel;

			if (bagAdapter.data.get(position).m_GhostGoodsID == 0) {
				line.setVisibility(View.GONE);
			} else {
				// Unlike refresh_fb, this checks goodscnfg for the ghost goods id first. A missing
				// entry hides the row and shows the R.string.name_role prompt.
				if (mActivity.gData.goodscnfg
						.get(bagAdapter.data.get(position).m_GhostGoodsID) != null) {
					line.setVisibility(View.VISIBLE);
					fu_li_name.setTextColor(mActivity.gData.getQualityColor(

					mActivity.gData.goodscnfg
							.get(bagAdapter.data.get(position).m_GhostGoodsID).m_Quality));
					fu_li_name.setText(mActivity.gData.goodscnfg
							.get(bagAdapter.data.get(position).m_GhostGoodsID).m_szName
							+ "");

					fu_li_level.setText(bagAdapter.data.get(position).m_f_level
							+ "");
					// The bonus comes from Lj_Good, keyed by the ghost goods id and its level
					// packed by getKeyValue.
					int value = getKeyValue(
							bagAdapter.data.get(position).m_GhostGoodsID,
							bagAdapter.data.get(position).m_f_level);
					Lj_GoodData data = mActivity.gData.Lj_Good.get(value);
					String str = "";
					if (data.style_add == 0) {
						str = mActivity.getString(R.string.descriptions);
					} else if (data.style_add == 1) {
						str = mActivity.getString(R.string.add_fri);
					} else if (data.style_add == 2) {
						str = mActivity.getString(R.string.write_mail);
					} else if (data.style_add == 3) {
						str = mActivity.getString(R.string.use_times_d);
					}
					fu_li_info
							.setText(str + "+"
									+ data.Add_num);
				} else {
					line.setVisibility(View.GONE);
					mActivity.showPromptText(mActivity
							.getString(R.string.name_role));
				}
			}

			number_stone_1 = 1;

			// Weapon levels above 6 clear flag_1 before showstone_fb redraws the counts.
			if (select > 6) {
				flag_1 = false;
			} else {
				flag_1 = true;
			}

			showstone_fb();

		}

	}// end class

	/**
	 * Gem tab gallery click. It stores the equipment uid and object, resets the slot choice and
	 * button label, loads the three slots from the equipment's gem ids, and draws its stats, star
	 * bonuses and gem totals.
	 */
	class clickItem_3 implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			((GemGallery) Inlay.this.galleryItem2.getAdapter()).cursor = position;
			((GemGallery) Inlay.this.galleryItem2.getAdapter()).notifyDataSetChanged();
			GemGallery bagAdapter = (GemGallery) Inlay.this.galleryItem2.getAdapter();
			Inlay.this.Image_bs.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(bagAdapter.data.get(position).m_ResID));
			// bsxq_id is sent with the inlay, replace and remove requests. dequip is the object
			// Refresh_bsc reads slot gems from when a slot is clicked.
			Inlay.this.bsxq_id = bagAdapter.data.get(position).m_uidGoods;
			Inlay.this.dequip = bagAdapter.data.get(position);
			// Selecting new equipment clears the slot choice and both gem arrays, so a gem picked
			// for the previous equipment is not sent for this one.
			Inlay.this.But_xq.setText(Inlay.this.mActivity.getResources().getString(R.string.load));
			Inlay.this.select_slot = -1;
			Inlay.this.relat1.setVisibility(View.VISIBLE);
			Inlay.this.relat2.setVisibility(View.INVISIBLE);
			Inlay.this.layout1.setBackgroundDrawable(null);
			Inlay.this.layout2.setBackgroundDrawable(null);
			Inlay.this.layout3.setBackgroundDrawable(null);
			Inlay.this.zero();
			Inlay.this.zero_1();
			// gem slots open at star level 1, 3 and 5
			for (int i = 0; i < 3; i++)
			{
				switch (i)
				{
				case 0:
					if (bagAdapter.data.get(position).m_GemGoodsID[0] != 0)
					{
						GoodsCnfg good = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[0]);
						Inlay.this.lng[0] = bagAdapter.data.get(position).m_GemGoodsID[0];
						Inlay.this.lay_image1.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(good.m_ResID));
						Inlay.this.flag_pd1 = true;
						Inlay.this.lay_text1.setText("" + good.m_szName);
						break;
					}
					if (bagAdapter.data.get(position).m_Star >= 1)
					{
						Inlay.this.lay_image1.setImageBitmap(null);
						Inlay.this.lay_text1.setText(Inlay.this.mActivity.getResources().getString(R.string.id));
						Inlay.this.flag_pd1 = true;
						break;
					}
					Inlay.this.lay_image1.setImageResource(R.drawable.xie_bg);
					Inlay.this.lay_text1.setText(Inlay.this.mActivity.getResources().getString(R.string.id));
					Inlay.this.flag_pd1 = false;
					break;
				case 1:
					if (bagAdapter.data.get(position).m_GemGoodsID[1] != 0)
					{
						GoodsCnfg good = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[1]);
						Inlay.this.lng[1] = bagAdapter.data.get(position).m_GemGoodsID[1];
						Inlay.this.lay_image2.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(good.m_ResID));
						Inlay.this.lay_text2.setText("" + good.m_szName);
						Inlay.this.flag_pd2 = true;
						break;
					}
					if (bagAdapter.data.get(position).m_Star >= 3)
					{
						Inlay.this.lay_image2.setImageBitmap(null);
						Inlay.this.lay_text2.setText(Inlay.this.mActivity.getResources().getString(R.string.id));
						Inlay.this.flag_pd2 = true;
						break;
					}
					Inlay.this.lay_image2.setImageResource(R.drawable.xie_bg);
					Inlay.this.lay_text2.setText(Inlay.this.mActivity.getResources().getString(R.string.id));
					Inlay.this.flag_pd2 = false;
					break;
				case 2:
					if (bagAdapter.data.get(position).m_GemGoodsID[2] != 0)
					{
						GoodsCnfg good = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[2]);
						Inlay.this.lng[2] = bagAdapter.data.get(position).m_GemGoodsID[2];
						Inlay.this.Lay_image3.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(good.m_ResID));
						Inlay.this.lay_text3.setText("" + good.m_szName);
						Inlay.this.flag_pd3 = true;
						break;
					}
					if (bagAdapter.data.get(position).m_Star >= 5)
					{
						Inlay.this.Lay_image3.setImageBitmap(null);
						Inlay.this.lay_text3.setText(Inlay.this.mActivity.getResources().getString(R.string.id));
						Inlay.this.flag_pd3 = true;
						break;
					}
					Inlay.this.Lay_image3.setImageResource(R.drawable.xie_bg);
					Inlay.this.lay_text3.setText(Inlay.this.mActivity.getResources().getString(R.string.id));
					Inlay.this.flag_pd3 = false;
					break;
				default:
					break;
				}
			}
			String str;
			if (bagAdapter.data.get(position).m_Binded)
			{
				str = Inlay.this.mActivity.getResources().getString(R.string.equipment_reinforcement);
			}
			else
			{
				str = Inlay.this.mActivity.getResources().getString(R.string.equipment_reinforcement_d);
			}
			Inlay.this.equip_flag.setText(str);
			Inlay.this.equipname_bs.setTextColor(Inlay.this.mActivity.gData.getQualityColor(bagAdapter.data.get(position).m_Quality));
			Inlay.this.equipname_bs.setText(bagAdapter.data.get(position).m_szName);
			if (bagAdapter.data.get(position).m_Mortal == 1)
			{
				Inlay.this.equit_xj.setVisibility(View.VISIBLE);
			}
			else
			{
				Inlay.this.equit_xj.setVisibility(View.GONE);
			}
			String name = "";
			byte nus = bagAdapter.data.get(position).m_SubClass;
			if (nus == 0)
			{
				name = Inlay.this.mActivity.getResources().getString(R.string.top_grade);
			}
			else if (nus == 1)
			{
				name = Inlay.this.mActivity.getResources().getString(R.string.inferior);
			}
			else if (nus == 2)
			{
				name = Inlay.this.mActivity.getResources().getString(R.string.gourmet);
			}
			else if (nus == 3)
			{
				name = Inlay.this.mActivity.getResources().getString(R.string.in_product);
			}
			else if (nus == 4)
			{
				name = Inlay.this.mActivity.getResources().getString(R.string.jin);
			}
			Inlay.this.partname_bs.setText("" + name);
			Inlay.this.equipname_dj.setText("" + (int) bagAdapter.data.get(position).m_UsedLevel);
			Inlay.this.blood_bs.setText("" + bagAdapter.data.get(position).m_BloodOrSwordkee);
			Inlay.this.lingli_bs.setText("" + bagAdapter.data.get(position).m_SpiritOrMagic);
			Inlay.this.hudun_bs.setText("" + bagAdapter.data.get(position).m_ShieldOrWuXing);
			Inlay.this.dex_bs.setText("" + bagAdapter.data.get(position).m_AvoidOrSwordLvMax);
			// Star bonuses are shown only from star 1 up, with no next-star value on this tab.
			if (bagAdapter.data.get(position).m_Star > 0)
			{
				Inlay.this.lays1_1.setVisibility(View.VISIBLE);
				String max_equit = Inlay.this.mActivity.gData.hConfigIniGame.get("m_EquipMaxStarLevel");
				Inlay.this.equitqh_bs.setText((int) bagAdapter.data.get(position).m_Star + "/" + max_equit);
				Inlay.this.xueq_b.setText(""
						+ Inlay.this.getAdd_number(bagAdapter.data.get(position).m_BloodOrSwordkee,
								bagAdapter.data.get(position).m_Star));
				Inlay.this.lingli_b.setText(""
						+ Inlay.this.getAdd_number(bagAdapter.data.get(position).m_SpiritOrMagic,
								bagAdapter.data.get(position).m_Star));
				Inlay.this.hudun_b.setText(""
						+ Inlay.this.getAdd_number(bagAdapter.data.get(position).m_ShieldOrWuXing,
								bagAdapter.data.get(position).m_Star));
				Inlay.this.shengfa_b.setText(""
						+ Inlay.this.getAdd_number(bagAdapter.data.get(position).m_AvoidOrSwordLvMax,
								bagAdapter.data.get(position).m_Star));
			}
			else
			{
				Inlay.this.lays1_1.setVisibility(View.GONE);
			}
			// The gem totals below parse and add to these fields, so they are zeroed first.
			Inlay.this.reset_1();
			if (bagAdapter.data.get(position).getGemNum() > 0)
			{
				Inlay.this.lays2_1.setVisibility(View.VISIBLE);
				Inlay.this.baosxq_bs.setText(bagAdapter.data.get(position).getGemNum() + "/3");
				if (bagAdapter.data.get(position).getGemNum() > 0)
				{
					// sum the gem bonuses by property: 2 blood, 0 spirit, 1 shield, 3 agility
					if (bagAdapter.data.get(position).m_GemGoodsID[0] != 0)
					{
						if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemPropID == 2)
						{
							Inlay.this.xueqi_bs_1.setText(""
									+ Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemValue);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemPropID == 0)
						{
							Inlay.this.ll_bs_1.setText(""
									+ Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemValue);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemPropID == 1)
						{
							Inlay.this.hd_bs_1.setText(""
									+ Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemValue);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemPropID == 3)
						{
							Inlay.this.sf_bs_1.setText(""
									+ Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[0]).m_GemValue);
						}
					}
					if (bagAdapter.data.get(position).m_GemGoodsID[1] != 0)
					{
						if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemPropID == 2)
						{
							int xq = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(Inlay.this.xueqi_bs_1.getText().toString());
							Inlay.this.xueqi_bs_1.setText("" + xq);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemPropID == 0)
						{
							int ll = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(Inlay.this.ll_bs_1.getText().toString());
							Inlay.this.ll_bs_1.setText("" + ll);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemPropID == 1)
						{
							int hd = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(Inlay.this.hd_bs_1.getText().toString());
							Inlay.this.hd_bs_1.setText("" + hd);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemPropID == 3)
						{
							int sf = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(Inlay.this.sf_bs_1.getText().toString());
							Inlay.this.sf_bs_1.setText("" + sf);
						}
					}
					if (bagAdapter.data.get(position).m_GemGoodsID[2] != 0)
					{
						if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemPropID == 2)
						{
							int xq = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(Inlay.this.xueqi_bs_1.getText().toString());
							Inlay.this.xueqi_bs_1.setText("" + xq);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemPropID == 0)
						{
							int ll = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(Inlay.this.ll_bs_1.getText().toString());
							Inlay.this.ll_bs_1.setText("" + ll);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemPropID == 1)
						{
							int hd = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(Inlay.this.hd_bs_1.getText().toString());
							Inlay.this.hd_bs_1.setText("" + hd);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemPropID == 3)
						{
							int sf = Inlay.this.mActivity.gData.goodscnfg.get(bagAdapter.data.get(position).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(Inlay.this.sf_bs_1.getText().toString());
							Inlay.this.sf_bs_1.setText("" + sf);
						}
					}
					if (Integer.parseInt(Inlay.this.xueqi_bs_1.getText().toString()) == 0)
					{
						Inlay.this.lay_v1.setVisibility(View.GONE);
					}
					else
					{
						Inlay.this.lay_v1.setVisibility(View.VISIBLE);
					}
					if (Integer.parseInt(Inlay.this.ll_bs_1.getText().toString()) == 0)
					{
						Inlay.this.lay_v2.setVisibility(View.GONE);
					}
					else
					{
						Inlay.this.lay_v2.setVisibility(View.VISIBLE);
					}
					if (Integer.parseInt(Inlay.this.hd_bs_1.getText().toString()) == 0)
					{
						Inlay.this.lay_v3.setVisibility(View.GONE);
					}
					else
					{
						Inlay.this.lay_v3.setVisibility(View.VISIBLE);
					}
					if (Integer.parseInt(Inlay.this.sf_bs_1.getText().toString()) == 0)
					{
						Inlay.this.lay_v4.setVisibility(View.GONE);
					}
					else
					{
						Inlay.this.lay_v4.setVisibility(View.VISIBLE);
					}
				}
			}
			else
			{
				Inlay.this.lays2_1.setVisibility(View.GONE);
			}
			if (bagAdapter.data.get(position).m_SuitIDOrSwordSecretID != 0)
			{
				Inlay.this.lays3_1.setVisibility(View.GONE);
			}
			else
			{
				Inlay.this.lays3_1.setVisibility(View.GONE);
			}
		}
	}

    /**
     * Sword gallery click. It marks the cursor, stores the uid in Currentfb_id_xj, and draws the
     * name, binding, "now-next" lines, element, secret panel and frame arrows. It then sets flag_2
     * from the sword level and redraws the sword stone counts.
     */
    class clickItem_4 implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ((InheritGallery)Inlay.this.galleryItem4.getAdapter()).cursor = position;
            ((InheritGallery)Inlay.this.galleryItem4.getAdapter()).notifyDataSetChanged();
            final InheritGallery bagAdapter = (InheritGallery)Inlay.this.galleryItem4.getAdapter();
            Inlay.this.scenterImage_xj.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(((DGodSword)bagAdapter.data.get(position)).m_ResID));
            Inlay.this.Currentfb_id_xj = ((DGodSword)bagAdapter.data.get(position)).m_uidGoods;
            DGodSword gods = (DGodSword)bagAdapter.data.get(position);
            Inlay.this.name_xj.setTextColor(Inlay.this.mActivity.gData.getQualityColor(gods.m_Quality));
            Inlay.this.name_xj.setText(gods.m_szName);
            if (gods.m_Binded) {
                // Bound swords are green, unbound ones white.
                Inlay.this.xj_bd.setTextColor(Color.GREEN);
            } else {
                Inlay.this.xj_bd.setTextColor(Color.WHITE);
            }
            Inlay.this.xj_bd.setText(gods.m_Binded ? Inlay.this.mActivity.getResources().getString(R.string.equipment_reinforcement) : Inlay.this.mActivity.getString(R.string.equipment_reinforcement_d));
            String str_sw;
            String str_jq;
            if (gods.m_SwordLevel < 11) {
                str_jq = Inlay.this.mActivity.getString(R.string.teammate_fbzx) + gods.m_SwordLevel + "-" + ((byte) (gods.m_SwordLevel + 1));
                SpannableStringBuilder style = new SpannableStringBuilder(str_jq);
                // The span starts at the first dash, so the prefix string must not contain a dash,
                // or the green colour would start inside the label. The span runs to
                // the end, so the dash and the next value are green.
                int start = str_jq.indexOf("-");
                style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_jq.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Inlay.this.jq_level.setText(style);
            } else {
                str_jq = Inlay.this.mActivity.getString(R.string.teammate_fbzx) + gods.m_SwordLevel + "-" + Inlay.this.mActivity.getString(R.string.id);
                SpannableStringBuilder style = new SpannableStringBuilder(str_jq);
                int start = str_jq.indexOf("-");
                style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_jq.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Inlay.this.jq_level.setText(style);
            }
            // The used level is shown after the R.string.teammate_tuidui label.
            Inlay.this.sword_xj_dj.setText(Inlay.this.mActivity.getString(R.string.teammate_tuidui) + String.valueOf(gods.m_UsedLevel));
            if (gods.m_SwordLevel < 11) {
                // The next stat value is the current one raised by 5 percent and rounded up by
                // nextXJ. From level 11 up, the id string is shown after the dash.
                str_sw = Inlay.this.mActivity.getString(R.string.teammate_tzzx) + String.valueOf(gods.m_SwordkeeValue) + "-" + Inlay.this.nextXJ(gods.m_SwordkeeValue);
                SpannableStringBuilder style = new SpannableStringBuilder(str_sw);
                int start = str_sw.indexOf("-");
                style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_sw.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Inlay.this.sword_xj_jq.setText(style);
            } else {
                str_sw = Inlay.this.mActivity.getString(R.string.teammate_tzzx) + String.valueOf(gods.m_SwordkeeValue) + "-" + Inlay.this.mActivity.getString(R.string.id);
                SpannableStringBuilder style = new SpannableStringBuilder(str_sw);
                int start = str_sw.indexOf("-");
                style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_sw.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Inlay.this.sword_xj_jq.setText(style);
            }
            if (gods.m_SwordLevel < 11) {
                str_sw = Inlay.this.mActivity.getString(R.string.teammate_invite) + String.valueOf(gods.m_MagicValue) + "-" + Inlay.this.nextXJ(gods.m_MagicValue);
                SpannableStringBuilder style = new SpannableStringBuilder(str_sw);
                int start = str_sw.indexOf("-");
                style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_sw.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Inlay.this.sword_xj_fs.setText(style);
            } else {
                str_sw = Inlay.this.mActivity.getString(R.string.teammate_invite) + String.valueOf(gods.m_MagicValue) + "-" + Inlay.this.mActivity.getString(R.string.id);
                SpannableStringBuilder style = new SpannableStringBuilder(str_sw);
                int start = str_sw.indexOf("-");
                style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_sw.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Inlay.this.sword_xj_fs.setText(style);
            }
            Inlay.this.sword_fa_wx.setText(Inlay.this.mActivity.getString(R.string.teammate_write) + Inlay.this.mActivity.gData.getWuXinName(gods.m_ShieldOrWuXing));
            // A zero id means the sword has no secret entry, so the secret panel is hidden
            // rather than left empty.
            if (gods.m_SuitIDOrSwordSecretID != 0) {
                Inlay.this.sword_lay.setVisibility(View.VISIBLE);
                Inlay.this.sword_jjname.setText("" + Inlay.this.mActivity.gData.hConfigMagic.get(Short.valueOf(gods.m_SuitIDOrSwordSecretID)).name);
                Inlay.this.sword_jjdj.setText("" + ((int) gods.m_SecretLevel));
                // Secret level 0 shows the id string, levels above 3 reuse the third description,
                // and levels 1 to 3 read magicLv[level-1].
                if (gods.m_SecretLevel == 0) {
                    Inlay.this.sword_info.setText("" + Inlay.this.mActivity.getResources().getString(R.string.id));
                } else if (gods.m_SecretLevel > 3) {
                    Inlay.this.sword_info.setText(" " + Inlay.this.mActivity.gData.hConfigMagic.get(Short.valueOf(gods.m_SuitIDOrSwordSecretID)).magicLv[2].info);
                } else {
                    Inlay.this.sword_info.setText(" " + Inlay.this.mActivity.gData.hConfigMagic.get(Short.valueOf(gods.m_SuitIDOrSwordSecretID)).magicLv[gods.m_SecretLevel - 1].info);
                }
            } else {
                Inlay.this.sword_lay.setVisibility(View.GONE);
            }
            if (((DGodSword) bagAdapter.data.get(position)).m_SwordLevel < 6) {
                Inlay.this.flight1_xj.setBackgroundResource(R.drawable.list_goods_bg);
                Inlay.this.flight2_xj.setBackgroundResource(R.drawable.sign_arrows_left);
            } else {
                Inlay.this.flight1_xj.setBackgroundResource(R.drawable.loadign_bg);
                Inlay.this.flight2_xj.setBackgroundResource(R.drawable.sign_arrows_down);
            }
            // Sword levels above 6 clear flag_2 before showstone_fb_xj redraws the counts.
            // Example: level 7 gives false and level 6 gives true.
            int swordLeve = ((DGodSword) bagAdapter.data.get(position)).m_SwordLevel;
            Inlay.this.number_stone_1 = 1;
            if (swordLeve > 6) {
                Inlay.this.flag_2 = false;
            } else {
                Inlay.this.flag_2 = true;
            }
            Inlay.this.showstone_fb_xj();
        }
    }
}

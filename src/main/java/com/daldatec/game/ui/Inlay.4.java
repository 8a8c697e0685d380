package com.daldatec.game.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.ui.guide.GuideConstant;
import java.util.ArrayList;
import java.util.List;

public class Inlay extends ListTabView {

	private RelativeLayout fb_inlay;
	private RelativeLayout xhqh_inlay;
	private RelativeLayout zbqh_in;
	
	private RelativeLayout relat1;
	private RelativeLayout relat2;
	
	private GridView gallryItem;
	private GridView galleryItem2;
	private GridView galleryItem3;
	private GridView galleryItem4;
	
	private TextView luck_fb;
	private TextView fimage1_num;
	private TextView fimage2_num;
	private TextView eluck_stone;
	private TextView Eimage1_num;
	private TextView Eimage2_num;
	
	private TextView fimage1_num_xj;
	private TextView fimage2_num_xj;
	private TextView luck_fb_xj;
	
	private ListView listview_bs;
	private TextView name_bs;
	private TextView style_bs;
	private TextView level_bs;
	
	private CbsAdapter cbsadapter;
	
	private TopGallery topgallery;
	private DWeaponGallery dweapongallery;
	private GemGallery genGallery;
	private InheritGallery inheritgallery;
	
	private int number_stone = 1;
	private boolean flag = true;
	private int number_stone_1 = 1;
	private boolean flag_1 = true;
	
	private clickItem_1 Item1;
	private clickItem_2 Item2;
	private clickItem_3 Item3;
	private clickItem_4 Item4;
	
	private int tabhostselect = 0;
	private List<DEquip> list_equip = new ArrayList<DEquip>();
	private List<DWeapon> list_DWeapon = new ArrayList<DWeapon>();
	private List<Object> list_qhcc = new ArrayList<Object>();
	private long userid = 0;
	private int  sfxzbb = 0;
	private long CurrentEquit_id = 0;
	private long Currentfb_id = 0;
	private Long[] lngs = new Long[3];  // 强化宝石的数据（最多选3颗）
	private int select_slot = -1; // 强化界面宝石选择第几颗
	private int jingtie = 10712; // 晶铁
	private int xuantie = 10713; // 玄铁
	private int jinjing = 10714; // 金精
	private int zhenjin = 10715; // 真金
	private int zbqh_ls = 10716; // 装备强化-幸运石
	private int fbqh_ls = 10717; // 附魔强化-幸运石

	private long Currentfb_id_xj = 0;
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

	private PleftListAdapter roleadapter;
	
	/**
	 * Rebuilds the selected tab from current bag contents on every switch, so each visit shows
	 * fresh lists and counts. Unknown tab ids change no lists but still reach the guide step at
	 * the end.
	 */
	@Override
	public void onTabChanged(String tabId) {
		roleadapter.notifyDataSetChanged();
		if (tabId.equals(mActivity.getResources().getString(R.string.suit))) { // 装备强化
			current_teb = 0; // tabId 装备强化 为 0
			
			// tabhostselect and current_teb use different numbering: this tab is 1 here but 0 in
			// current_teb. The strengthen tab leaves tabhostselect and userid as they were.
			tabhostselect = 1;
			roleadapter.index = 0;
			roleadapter.notifyDataSetChanged();
			sfxzbb = 0;
			userid = mActivity.gData.masterUID;
			if (list_equip.size() > 0) {
				list_equip.clear();
			}
			// Bag class 1 may hold other goods too; only DEquip entries are kept for this gallery.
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
			// Each cell is an 80-wide column plus 8 spacing, so the grid is sized to fit every
			// item in one row. For example, 5 items give a 440 by 108 grid. An empty bag gives
			// width 0 and 0 columns.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					list_equip.size() * 88, 108);
			gallryItem.setLayoutParams(params);
			gallryItem.setColumnWidth(80);
			gallryItem.setHorizontalSpacing(8); // 横向
			gallryItem.setStretchMode(GridView.NO_STRETCH);
			gallryItem.setNumColumns(list_equip.size());
			showstone_qh();
			// The listener is attached only once. Later visits reuse it, and it reads the rebuilt
			// list through the fields.
			if (Item1 == null) {
				Item1 = new clickItem_1();
				gallryItem.setOnItemClickListener(Item1);
			}
			if (list_equip.size() > 0) {
				// Simulates a tap on the first item so a current equipment is always chosen when
				// the list is not empty. The null view and id are passed deliberately.
				Item1.onItemClick(null, null, 0, 0);
				zbqh_in.setVisibility(View.VISIBLE);
			} else {
				// With nothing to pick, the id is reset to 0 so no earlier selection remains.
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
			// Only DWeapon entries from bag class 3 feed the gallery.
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
			// The adapter is detached before the new one is built, so the grid does not show the
			// old list in between.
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
			if (Item3 == null) {
				Item3 = new clickItem_3();
				galleryItem2.setOnItemClickListener(Item3);
			}
			if (list_equip.size() > 0) {
				Item3.onItemClick(null, null, 0, 0);
				relat1.setVisibility(View.VISIBLE);
				relat2.setVisibility(View.INVISIBLE);
			} else {
				// This resets Currentfb_id_xj, the id field shared with the inherit tab, and not
				// one owned by this tab.
				Currentfb_id_xj = 0;
				relat1.setVisibility(View.INVISIBLE);
				relat2.setVisibility(View.INVISIBLE);
			}
			// 显示宝石的背包
			List<DGoods> good_bs = mActivity.gData.getBagGoodsClass((byte) 4);
			List<DGoods> re_good = new ArrayList<DGoods>();
			for(int i=0;i<good_bs.size();i++){
				// Only third classes 0 to 3 are listed; other goods in bag class 4 are left out.
				if(good_bs.get(i).m_ThirdClass ==0 || good_bs.get(i).m_ThirdClass ==1 || good_bs.get(i).m_ThirdClass ==2 || good_bs.get(i).m_ThirdClass ==3 ){
					re_good.add(good_bs.get(i));
				}
			}
			// A new adapter and a new click listener are created on every visit to this tab.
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
					// select_slot picks which of the three gem slots in lngs is filled. At -1, or
					// any other value, no id is stored, but the name, level and type below are
					// still shown.
					if (select_slot == 0) {
						lngs[0] = ((DGoods) bagAdapter.datas.get(arg2)).m_uidGoods; // 存宝石的id
						// Only filling slot 0 reports progress to the guide.
						mActivity.gSceneMan.tabItemSelected(GuideConstant.BaoShi_XianQian_Lan1);
					} else if (select_slot == 1) {
						lngs[1] = ((DGoods) bagAdapter.datas.get(arg2)).m_uidGoods;
					} else if (select_slot == 2) {
						lngs[2] = ((DGoods) bagAdapter.datas.get(arg2)).m_uidGoods;
					}
					name_bs.setTextColor(mActivity.gData.getQualityColor(((DGoods) bagAdapter.datas
							.get(arg2)).m_Quality));
					name_bs.setText(mActivity.getResources().getString(R.string.chose_strength_sword)+ ":"
							+ ((DGoods) bagAdapter.datas.get(arg2)).m_szName); // 当前所选宝石的名称
					level_bs.setText(""+(int) ((DGoods) bagAdapter.datas.get(arg2)).m_GoodsLevel); // 宝石等级
					style_bs.setText(""+((DGoods) bagAdapter.datas.get(arg2)).info); // 宝石类型

				}
			});
		} else if (tabId.equals(mActivity.getResources().getString(
				R.string.floor))) { // 继承强化
			
			current_teb = 3; // 继承强化界面 tab为3
			
			tabhostselect = 3;
			roleadapter.index = 0;
			roleadapter.notifyDataSetChanged();
			sfxzbb = 0;
			if (list_qhcc.size() > 0) {
				list_qhcc.clear();
			}
			// Only DGodSword entries from bag class 2 are kept.
			List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 2);
			for (int i = 0; i < Curgoods.size(); i++) {
				if (Curgoods.get(i) instanceof DGodSword) {
					list_qhcc.add((DGodSword) Curgoods.get(i));
				}
			}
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
		// Goods ids are compared as short, so these ids must fit in the short range. All values
		// here do.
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

		// Text has the form "owned/required". The span ends at length - 2, so only the owned count
		// is coloured, provided the required count is a single digit. For example, "12/1" has
		// length 4, so the span 0..2 covers "12".
		String nums_1 = num_1 + "/" + number_stone_1;
		SpannableString ss = new SpannableString(nums_1); // 金精
		// The first stone is coloured only when flag_1 is set. Otherwise its count keeps the
		// default colour.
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
		// Both branches compare with number_stone_1, so the second stone is coloured the same way
		// whatever flag_1 holds.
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
		String nums_3 = String.valueOf(num_3);
		SpannableString ss_2 = new SpannableString(nums_3);
		// The luck stone shows a bare count: green when at least one is held, red at zero, and the
		// span covers the whole text.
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
		// The same layout as showstone_fb, drawn into the inherit tab's views and keyed on flag_2
		// instead of flag_1.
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

		// Only the owned part is coloured while number_stone_1 stays a single digit. For example,
		// "3/1" colours just "3".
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
		// Both branches compare with number_stone_1, so flag_2 does not change this colouring.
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

		// For example, with number_stone 1 and 7 held, the text is "7/1" and only "7" is coloured.
		String nums_1 = num_1 + "/" + number_stone;
		SpannableString ss = new SpannableString(nums_1); // 晶铁
		// When flag is set, the first stone is checked against number_stone. When it is clear,
		// this stone only needs one or more.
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
		// This mirrors the first stone: when flag is clear, this stone is checked against
		// number_stone, otherwise it only needs 1.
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
	
}

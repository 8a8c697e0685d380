package com.daldatec.game.ui;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.data.EquipGoods;
import com.daldatec.game.data.SActorPrivateData;
import java.util.ArrayList;
import java.util.List;

	/**
	 * 装备镶嵌界面
	 * 
	 * */

	public class Inlay extends ListTabView {
		private DWeaponGallery dweapongallery;
		private RelativeLayout xhqh_inlay, zbqh_in; /* 装备强化页面 */
		private RelativeLayout relat1, relat2, fb_inlay;
		private GemGallery genGallery;
		private InheritGallery inheritgallery;

		private List<DEquip> list_equip = new ArrayList<DEquip>();
		private List<DWeapon> list_DWeapon = new ArrayList<DWeapon>();
		private List<Object> list_qhcc = new ArrayList<Object>();
		private GridView galleryItem2, gallryItem, galleryItem3, galleryItem4;

		private ImageView scenterImage;
		private ImageView scenterImage_xj;
		private ImageView ecenterImage, Image_bs;
		private ListView leftlistview;
		private Button But_xq;
		private PleftListAdapter roleadapter;

		private List<LeftList> roleList = new ArrayList<LeftList>();
		private LeftList leftlist; // 左边列表Adapter子项
		private List<EquipGoods> equitList;
		private TopGallery topgallery;
		private long userid = 0;
		private int sfxzbb = 0; // 是否选择本人 0是
		// 当前装备强化装备的ID
		private long CurrentEquit_id = 0;
		private long Currentfb_id = 0;
		private long Currentfb_id_xj = 0;

		/**
		 * One row of the left role list, holding the id, name and facade used to draw the row and
		 * to look up that role's equipment.
		 */
		class LeftList { // 左边列表
			private long userid; // 用户ID
			private String username; // 名称
			private short outlook; // 外形
		}

		/**
		 * The constructor builds the left list with the "create role" row first and then one row
		 * per actor in gData's actor list, so row positions above 0 line up with roleList indexes.
		 * It then initialises the panels and registers the role click handler.
		 */
		public Inlay(final MainActivity activity) {
			super(activity);
			View view = mActivity.inflate(R.layout.xiulian_two);
			setLeftView(view);
			ImageView head = (ImageView) findViewById(R.id.left_head);
			head.setImageBitmap(mActivity.gData.loadBitmap(("ui/lefttitle/icon_qianhua.png")));

			leftlistview = (ListView) view.findViewById(com.garrolin.game.activity.uc.R.id.weapon_left_list);

			// The leftlist field is reused as a scratch variable. After the loop it points at the
			// last role added, or at the "create role" row if there are no actors.
			leftlist = new LeftList();
			leftlist.username = mActivity.getResources().getString(R.string.create_role);
			roleList.add(leftlist);
			for (int i = 0; i < mActivity.gData.getActorList().size(); i++) {
				leftlist = new LeftList();
				leftlist.username = ((SActorPrivateData) mActivity.gData.getActorList().get(i)).m_szName;
				leftlist.userid = ((SActorPrivateData) mActivity.gData.getActorList().get(i)).m_uid;
				leftlist.outlook = ((SActorPrivateData) mActivity.gData.getActorList().get(i)).m_ActorFacade;
				roleList.add(leftlist);
			}
			roleadapter = new PleftListAdapter(roleList, mActivity);
			leftlistview.setAdapter(roleadapter);
			zero();
			zero_1();
			getQh_gl();

			// Clicking a role highlights the row and records the selected id, then refills only
			// the gallery for the currently visible tab. The other tabs are not refreshed here.
			leftlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					((PleftListAdapter) parent.getAdapter()).index = position;
					((PleftListAdapter) parent.getAdapter()).notifyDataSetChanged();
					// Row 0 is the "create role" entry added first in the constructor, and
					// selecting it means the player's own character, so its id comes from
					// masterUID rather than the roleList entry, whose userid stays 0.
					if (position == 0) {
						userid = mActivity.gData.masterUID;
					} else {
						userid = roleList.get(position).userid;
					}
					// The clicked row index is kept in sfxzbb; 0 means the player's own character.
					sfxzbb = position;
					// Each branch matches the current tab's tag against a string resource, so the
					// tab tags must be created from the same resources or no branch runs and the
					// galleries keep the previous role's items.
					if (tabHost.getCurrentTabTag().equals(mActivity.getResources().getString(R.string.suit))) {
						if (list_equip.size() > 0)
							list_equip.clear();

						if (position == 0) {
							// For the player's own character, items come from the bag by category:
							// 1 for equipment, 3 for xuan tie weapons, 2 for god swords. Other
							// roles use their worn equipment from hstabEquip, keyed by role id.
							List<DGoods> Curgoods = mActivity.gData.getBagGoodsClass((byte) 1);
							for (int i = 0; i < Curgoods.size(); i++) {
								if (Curgoods.get(i) instanceof DEquip)
									list_equip.add((DEquip) Curgoods.get(i));
							}
							if (topgallery != null) {
								// The old adapter is dropped and the grid detached before a new
								// adapter is built over the refilled list, so the grid never shows
								// a stale adapter while the list shrinks or grows.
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
							// The column count equals the item count, so all items sit in one
							// horizontal row instead of wrapping. The width set above must stay in
							// step with this.
							gallryItem.setNumColumns(list_equip.size());
							gallryItem.setAdapter(topgallery);

							if (list_equip.size() > 0) {
								// This auto-selects the first item by calling the click handler
								// directly with null views and position 0. It runs only when the
								// list is non-empty, so the handler can index item 0 without a
								// bounds check.
								new clickItem_1().onItemClick(null, null, 0, 0);
								zbqh_in.setVisibility(View.VISIBLE);
							} else {
								// With nothing to show, the center image and the current equipment
								// id are cleared, so a later action cannot target an item from the
								// previously selected role.
								ecenterImage.setImageBitmap(null);
								CurrentEquit_id = 0;
								zbqh_in.setVisibility(View.GONE);
							}
						} else {
							// get() returns null for a role with no entry in hstabEquip, and the
							// size() call that follows would then throw.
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
						// Switching roles on the strengthen tab resets the button label to "load"
						// and shows relat1 and hides relat2, which puts the panel back in its
						// first state before the gem gallery is rebuilt.
						But_xq.setText(mActivity.getResources().getString(R.string.load));
						relat1.setVisibility(View.VISIBLE);
						relat2.setVisibility(View.INVISIBLE);
						if (list_equip.size() > 0)
							list_equip.clear();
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
							if (list_equip.size() > 0) {
								new clickItem_3().onItemClick(null, null, 0, 0);
								relat1.setVisibility(View.VISIBLE);
								relat2.setVisibility(View.INVISIBLE);
							} else {
								Image_bs.setImageBitmap(null);
								// This branch clears Currentfb_id_xj, the same id the inheritance
								// tab clears, so emptying one tab's selection also resets the
								// other's.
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
						// list_qhcc is typed as Object, and only DGodSword entries are added to
						// it. The inheritance gallery depends on that element type.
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
}

package com.daldatec.game.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.data.Lj_GoodData;

public class Inlay extends ListTabView {

	private LinearLayout lays1;
	private LinearLayout lays2;
	private LinearLayout lays3;
	private LinearLayout line;

	private ImageView scenterImage; // 飞宝形象
	private GridView gallryItem;
	private TextView equipname; // 装备名

	private TextView xueq_e; // 血气增加
	private TextView xueq_e_n; // 血气增加
	private TextView lingli_e; // 灵力增加
	private TextView lingli_e_n; // 灵力增加
	private TextView hudun_e; // 护盾增加
	private TextView hudun_e_n; // 护盾增加
	private TextView shenfa_e; // 身法增加
	private TextView shenfa_e_n; // 身法增加
	private TextView partname; // 装备部位
	private TextView eweaponname; // 分宝名
	private TextView eweaponlevel; // 分宝等级
	private TextView fabao_fashu; // 法术技能
	private TextView Clevelinfo; // 当前描述
	private TextView Nlevelinfo; // 下一等级描述

	private TextView zb_dj; // 装备等级
	private TextView equitqh;
	private TextView baosxq;
	private TextView blood, lingli, hudun, dex;

	private TextView xueqi_bs, hd_bs, ll_bs, sf_bs;
	private LinearLayout lay_k1, lay_k2, lay_k3, lay_k4;

	private TextView shifouzhuangbei;

	private ImageView ecenterImage;

	private int number_stone = 1;

	private boolean flag = true;
	private int number_stone_1 = 1;
	private boolean flag_1 = true;

	private ImageView Elight1;
	private ImageView Elight2;// 右边较亮图标
	private ImageView flight1;
	private ImageView flight2;// 右边较亮图标
	private TextView show_xj;

	private TextView fu_li_name; // 辅力名
	private TextView fu_li_level; // 辅力等级
	private TextView fu_li_info; // 辅力描述

	private GridView galleryItem3;
	/**
	 * Holds the uid of the last tapped equipment. It stays 0 until the first tap.
	 */
	private long CurrentEquit_id = 0;
	/**
	 * Holds the uid of the last tapped weapon. It stays 0 until the first tap.
	 */
	private long Currentfb_id = 0;

	/**
	 * Fills the equipment detail panel from the item tapped in the equipment gallery. It also
	 * records that item's uid as the current equipment.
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
			// Sub classes 0 to 4 map to a grade string. Any other value leaves the label empty.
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
				// The maximum star level comes from the game ini config as a string and is shown
				// as is. For example, star 3 with a config value of 10 displays "3/10".
				String max_equit = mActivity.gData.hConfigIniGame
						.get("m_EquipMaxStarLevel");

				equitqh.setText(bagAdapter.data.get(position).m_Star + "/"
						+ max_equit);

				xueq_e.setText(getAdd_number(
						bagAdapter.data.get(position).m_BloodOrSwordkee,
						bagAdapter.data.get(position).m_Star) + "");

				// A next-level value is computed only below star 10. At star 10 and above, the
				// R.string.id text is shown instead.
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

			reset();

			// 装备宝石
			if (bagAdapter.data.get(position).getGemNum() > 0) {
				lays2.setVisibility(View.VISIBLE);
				// An item holds at most three gem slots, so the count is shown out of 3. It
				// matches indices 0 to 2 of m_GemGoodsID.
				baosxq.setText(bagAdapter.data.get(position).getGemNum() + "/3");

				if (bagAdapter.data.get(position).getGemNum() > 0) {
					// 宝石 1
					if (bagAdapter.data.get(position).m_GemGoodsID[0] != 0) {
						// m_GemPropID selects the row: 2 is blood, 0 is spirit, 1 is shield, 3 is
						// agility. Any other id adds nothing.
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
							// Gems 2 and 3 add onto whatever number the view already shows. The
							// total therefore depends on reset() running before this block and on
							// gem 1 being written first. If the view holds text that does not
							// parse as an integer, parseInt throws.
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

					// A row is shown only when its summed gem bonus is non-zero. For example, gems
					// worth 5 and 3 that both use prop id 2 give a blood row of 8, while the other
					// rows stay hidden.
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
				// Equipment reinforcement, gems and suit data are rebuilt from the selected item
				// on every click, so nothing from the previous selection stays on screen.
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

			// The stone count restarts at 1 for each newly selected item before showstone_qh()
			// reads it.
			number_stone = 1;

			// flag is cleared only above star 5, so star 5 itself still counts as the lower band.
			if (select > 5) {
				flag = false;
			} else {
				flag = true;
			}

			showstone_qh();

		}

	}// end class

	/**
	 * Fills the weapon detail panel from the item tapped in galleryItem3. It covers the magic
	 * descriptions and the attached fu li, and records the weapon's uid.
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

			byte level = bagAdapter.data.get(position).m_MagicLevel;

			int index = level;

			String currentinfo;
			String nextinfo;

			// The weapon's m_SpiritOrMagic field is narrowed to a short and used as the key into
			// hConfigMagic.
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

			// A ghost goods id of 0 means no fu li is attached, so the line is hidden.
			if (bagAdapter.data.get(position).m_GhostGoodsID == 0) {
				line.setVisibility(View.GONE);
			} else {
				// An id with no goods config entry hides the line and shows a prompt instead of
				// reading the missing entry.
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
					// The fu li id and its level together form the key into Lj_Good.
					int value = getKeyValue(
							bagAdapter.data.get(position).m_GhostGoodsID,
							bagAdapter.data.get(position).m_f_level);
					Lj_GoodData data = mActivity.gData.Lj_Good.get(value);
					String str = "";
					// style_add values 0 to 3 choose the label. Any other value leaves only the
					// bonus, such as "+5".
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

			// The stone count restarts at 1 for the new weapon before showstone_fb() reads it.
			number_stone_1 = 1;

			// flag_1 is cleared only above level 6, so level 6 still counts as the lower band.
			if (select > 6) {
				flag_1 = false;
			} else {
				flag_1 = true;
			}

			showstone_fb();

		}

	}// end class

}

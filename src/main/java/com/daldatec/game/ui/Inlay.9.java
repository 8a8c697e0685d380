package com.daldatec.game.ui;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.GoodsCnfg;

public class Inlay extends ListTabView
{
	private Button But_xq;
	private ImageView Image_bs;
	private ImageButton Lay_image3;
	private TextView baosxq_bs;
	private TextView blood_bs;
	private DEquip dequip;
	private TextView dex_bs;
	private TextView equip_flag;
	private TextView equipname_bs;
	private TextView equipname_dj;
	private TextView equit_xj;
	private TextView equitqh_bs;
	private GridView galleryItem2;
	private TextView hd_bs_1;
	private TextView hudun_b;
	private TextView hudun_bs;
	private ImageButton lay_image1;
	private ImageButton lay_image2;
	private TextView lay_text1;
	private TextView lay_text2;
	private TextView lay_text3;
	private LinearLayout lay_v1;
	private LinearLayout lay_v2;
	private LinearLayout lay_v3;
	private LinearLayout lay_v4;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private LinearLayout lays1_1;
	private LinearLayout lays2_1;
	private LinearLayout lays3_1;
	private TextView lingli_b;
	private TextView lingli_bs;
	private TextView ll_bs_1;
	private TextView partname_bs;
	private RelativeLayout relat1;
	private RelativeLayout relat2;
	private TextView sf_bs_1;
	private TextView shengfa_b;
	private TextView xueq_b;
	private TextView xueqi_bs_1;
	private long bsxq_id = 0L;
	private Short[] lng = new Short[3];
	private int select_slot = -1;
	private boolean flag_pd1 = false;
	private boolean flag_pd2 = false;
	private boolean flag_pd3 = false;

	/**
	 * Handles a tap in the equipment grid. It makes the tapped entry current, then refreshes the
	 * icon, the three gem slots, the base stats, the star bonuses and the gem bonus totals for
	 * that entry.
	 */
	class clickItem_3 implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			((GemGallery) Inlay.this.galleryItem2.getAdapter()).cursor = position;
			((GemGallery) Inlay.this.galleryItem2.getAdapter()).notifyDataSetChanged();
			GemGallery bagAdapter = (GemGallery) Inlay.this.galleryItem2.getAdapter();
			Inlay.this.Image_bs.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(((DEquip) bagAdapter.data.get(position)).m_ResID));
			// The selected item's unique goods id is kept so the inlay request can name this
			// equipment. dequip holds the whole entry for later display and checks.
			Inlay.this.bsxq_id = ((DEquip) bagAdapter.data.get(position)).m_uidGoods;
			Inlay.this.dequip = (DEquip) bagAdapter.data.get(position);
			Inlay.this.But_xq.setText(Inlay.this.mActivity.getResources().getString(R.string.load));
			// Picking a new equipment piece clears any chosen slot (-1 means none), so an action
			// cannot target a slot index from the previous item. The three slot highlights are
			// cleared to match.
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
					if (((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0] != 0)
					{
						// The config lookup is keyed by gem goods id. A nonzero id is taken to
						// have an entry, since its icon and name are read straight away.
						GoodsCnfg good = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0]);
						// lng records the gem id only for filled slots. An empty slot leaves its
						// previous entry untouched, so a stale id from an earlier selection can
						// remain.
						Inlay.this.lng[0] = ((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0];
						Inlay.this.lay_image1.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(good.m_ResID));
						Inlay.this.flag_pd1 = true;
						Inlay.this.lay_text1.setText("" + good.m_szName);
						break;
					}
					// An empty slot with star level at or above the threshold is usable. Its flag
					// becomes true with no icon and no entry in lng, so callers cannot tell an
					// open slot from a filled one by the flag alone. They have to check lng or the
					// equipment's gem ids.
					if (((DEquip) bagAdapter.data.get(position)).m_Star >= 1)
					{
						Inlay.this.lay_image1.setImageBitmap(null);
						Inlay.this.lay_text1.setText(Inlay.this.mActivity.getResources().getString(R.string.id));
						Inlay.this.flag_pd1 = true;
						break;
					}
					// Below the threshold the slot shows the locked background and its flag stays
					// false.
					Inlay.this.lay_image1.setImageResource(R.drawable.xie_bg);
					Inlay.this.lay_text1.setText(Inlay.this.mActivity.getResources().getString(R.string.id));
					Inlay.this.flag_pd1 = false;
					break;
				case 1:
					if (((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1] != 0)
					{
						GoodsCnfg good = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1]);
						Inlay.this.lng[1] = ((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1];
						Inlay.this.lay_image2.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(good.m_ResID));
						Inlay.this.lay_text2.setText("" + good.m_szName);
						Inlay.this.flag_pd2 = true;
						break;
					}
					if (((DEquip) bagAdapter.data.get(position)).m_Star >= 3)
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
					if (((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2] != 0)
					{
						GoodsCnfg good = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2]);
						Inlay.this.lng[2] = ((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2];
						Inlay.this.Lay_image3.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(good.m_ResID));
						Inlay.this.lay_text3.setText("" + good.m_szName);
						Inlay.this.flag_pd3 = true;
						break;
					}
					if (((DEquip) bagAdapter.data.get(position)).m_Star >= 5)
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
			// The label text depends on the bound flag, using one string for bound equipment and
			// another for unbound.
			if (((DEquip) bagAdapter.data.get(position)).m_Binded)
			{
				str = Inlay.this.mActivity.getResources().getString(R.string.equipment_reinforcement);
			}
			else
			{
				str = Inlay.this.mActivity.getResources().getString(R.string.equipment_reinforcement_d);
			}
			Inlay.this.equip_flag.setText(str);
			// The name is coloured by quality before its text is set, so the colour reflects the
			// newly selected item.
			Inlay.this.equipname_bs.setTextColor(Inlay.this.mActivity.gData.getQualityColor(((DEquip) bagAdapter.data.get(position)).m_Quality));
			Inlay.this.equipname_bs.setText(((DEquip) bagAdapter.data.get(position)).m_szName);
			// The extra equipment marker is shown only when m_Mortal equals exactly 1.
			if (((DEquip) bagAdapter.data.get(position)).m_Mortal == 1)
			{
				Inlay.this.equit_xj.setVisibility(View.VISIBLE);
			}
			else
			{
				Inlay.this.equit_xj.setVisibility(View.GONE);
			}
			String name = "";
			// Sub class values 0 to 4 map to a part name. Any other value leaves the name empty,
			// so the label shows blank.
			byte nus = ((DEquip) bagAdapter.data.get(position)).m_SubClass;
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
			// The used level is printed as a whole number through the int cast.
			Inlay.this.equipname_dj.setText("" + (int) ((DEquip) bagAdapter.data.get(position)).m_UsedLevel);
			Inlay.this.blood_bs.setText("" + ((DEquip) bagAdapter.data.get(position)).m_BloodOrSwordkee);
			Inlay.this.lingli_bs.setText("" + ((DEquip) bagAdapter.data.get(position)).m_SpiritOrMagic);
			Inlay.this.hudun_bs.setText("" + ((DEquip) bagAdapter.data.get(position)).m_ShieldOrWuXing);
			Inlay.this.dex_bs.setText("" + ((DEquip) bagAdapter.data.get(position)).m_AvoidOrSwordLvMax);
			if (((DEquip) bagAdapter.data.get(position)).m_Star > 0)
			{
				Inlay.this.lays1_1.setVisibility(View.VISIBLE);
				String max_equit = Inlay.this.mActivity.gData.hConfigIniGame.get("m_EquipMaxStarLevel");
				// Shown as current over maximum, for example "4/10" when the star level is 4 and
				// the configured maximum is 10. The maximum is read as text from the game config,
				// so it is printed exactly as stored.
				Inlay.this.equitqh_bs.setText((int) ((DEquip) bagAdapter.data.get(position)).m_Star + "/" + max_equit);
				// Each bonus is derived from the base value and the star level through
				// getAdd_number. This row appears only when the star level is above 0.
				Inlay.this.xueq_b.setText(""
						+ Inlay.this.getAdd_number(((DEquip) bagAdapter.data.get(position)).m_BloodOrSwordkee,
								((DEquip) bagAdapter.data.get(position)).m_Star));
				Inlay.this.lingli_b.setText(""
						+ Inlay.this.getAdd_number(((DEquip) bagAdapter.data.get(position)).m_SpiritOrMagic,
								((DEquip) bagAdapter.data.get(position)).m_Star));
				Inlay.this.hudun_b.setText(""
						+ Inlay.this.getAdd_number(((DEquip) bagAdapter.data.get(position)).m_ShieldOrWuXing,
								((DEquip) bagAdapter.data.get(position)).m_Star));
				Inlay.this.shengfa_b.setText(""
						+ Inlay.this.getAdd_number(((DEquip) bagAdapter.data.get(position)).m_AvoidOrSwordLvMax,
								((DEquip) bagAdapter.data.get(position)).m_Star));
			}
			else
			{
				Inlay.this.lays1_1.setVisibility(View.GONE);
			}
			// Summing needs the four gem bonus fields to hold integer text before the slot loop
			// below, because each later slot parses the current text and adds to it. Clearing them
			// here keeps totals from one equipment piece from carrying into the next.
			Inlay.this.reset_1();
			if (((DEquip) bagAdapter.data.get(position)).getGemNum() > 0)
			{
				Inlay.this.lays2_1.setVisibility(View.VISIBLE);
				// The gem count is shown out of the three slots, for example "2/3".
				Inlay.this.baosxq_bs.setText(((DEquip) bagAdapter.data.get(position)).getGemNum() + "/3");
				// This always holds here, because the enclosing branch has already tested the same
				// condition.
				if (((DEquip) bagAdapter.data.get(position)).getGemNum() > 0)
				{
					// sum the gem bonuses by property: 2 blood, 0 spirit, 1 shield, 3 agility
					if (((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0] != 0)
					{
						// Slot 0 writes its value directly instead of adding to it, so it sets the
						// starting figure for the running totals. Slots 1 and 2 must come after
						// it.
						if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0]).m_GemPropID == 2)
						{
							Inlay.this.xueqi_bs_1.setText(""
									+ (int) Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0]).m_GemValue);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0]).m_GemPropID == 0)
						{
							Inlay.this.ll_bs_1.setText(""
									+ (int) Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0]).m_GemValue);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0]).m_GemPropID == 1)
						{
							Inlay.this.hd_bs_1.setText(""
									+ (int) Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0]).m_GemValue);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0]).m_GemPropID == 3)
						{
							Inlay.this.sf_bs_1.setText(""
									+ (int) Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[0]).m_GemValue);
						}
					}
					if (((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1] != 0)
					{
						if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1]).m_GemPropID == 2)
						{
							// Running total kept in the view's text: for example, slot 0 gives
							// blood 30 and slot 1 gives blood 20, so the field reads "30", is
							// parsed and becomes "50".
							int xq = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(Inlay.this.xueqi_bs_1.getText().toString());
							Inlay.this.xueqi_bs_1.setText("" + xq);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1]).m_GemPropID == 0)
						{
							int ll = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(Inlay.this.ll_bs_1.getText().toString());
							Inlay.this.ll_bs_1.setText("" + ll);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1]).m_GemPropID == 1)
						{
							int hd = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(Inlay.this.hd_bs_1.getText().toString());
							Inlay.this.hd_bs_1.setText("" + hd);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1]).m_GemPropID == 3)
						{
							int sf = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[1]).m_GemValue
									+ Integer.parseInt(Inlay.this.sf_bs_1.getText().toString());
							Inlay.this.sf_bs_1.setText("" + sf);
						}
					}
					if (((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2] != 0)
					{
						if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2]).m_GemPropID == 2)
						{
							int xq = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(Inlay.this.xueqi_bs_1.getText().toString());
							Inlay.this.xueqi_bs_1.setText("" + xq);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2]).m_GemPropID == 0)
						{
							int ll = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(Inlay.this.ll_bs_1.getText().toString());
							Inlay.this.ll_bs_1.setText("" + ll);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2]).m_GemPropID == 1)
						{
							int hd = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(Inlay.this.hd_bs_1.getText().toString());
							Inlay.this.hd_bs_1.setText("" + hd);
						}
						else if (Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2]).m_GemPropID == 3)
						{
							int sf = Inlay.this.mActivity.gData.goodscnfg.get(((DEquip) bagAdapter.data.get(position)).m_GemGoodsID[2]).m_GemValue
									+ Integer.parseInt(Inlay.this.sf_bs_1.getText().toString());
							Inlay.this.sf_bs_1.setText("" + sf);
						}
					}
					// A property with no gem bonus has its row hidden, so only properties at least
					// one gem raises stay on screen. The check relies on the text parsing as an
					// integer.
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
			// Both branches hide this row, so it stays hidden whatever the suit id is.
			if (((DEquip) bagAdapter.data.get(position)).m_SuitIDOrSwordSecretID != 0)
			{
				Inlay.this.lays3_1.setVisibility(View.GONE);
			}
			else
			{
				Inlay.this.lays3_1.setVisibility(View.GONE);
			}
		}
	}
}

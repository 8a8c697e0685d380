package com.daldatec.game.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.ui.guide.GuideConstant;
import java.util.List;

public class Inlay extends ListTabView {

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
	private Button but_qh, but_qh1,but_qh1_xj, but_zd, But_xq, but_zd1,but_zd1_xj;
	private LinearLayout lays1, lays2, lays3_1,
			lays2_1, lays3, line;
	private LinearLayout  lay_v1,lay_v2,
			lay_k3,sword_lay;
	private RelativeLayout fb_inlay,xhqh_inlay;
	private LinearLayout lay_k1, lay_k2, lay_k4, lays1_1,lay_v3,lay_v4;
	private RelativeLayout relat1,relat2;
	private TextView xueq_e, xueq_e_n, lingli_e, lingli_e_n, hudun_e, hudun_e_n,
			shenfa_e, shenfa_e_n, xueq_b, lingli_b, hudun_b,
			shengfa_b;
	private GridView gallryItem;
	private TextView luck_fb;

	private GridView galleryItem2, galleryItem4;
	private ImageView Image_bs,scenterImage,scenterImage_xj;
	private ListView listview_bs;

	private LinearLayout layout1, layout2, layout3;
	private ImageButton lay_image1, lay_image2, Lay_image3;
	private TextView lay_text1, lay_text2, lay_text3;
	private TextView name_bs, level_bs, style_bs;
	private TextView equipname_bs, partname_bs, equitqh_bs, baosxq_bs,
			blood_bs, lingli_bs, hudun_bs, dex_bs, equipname_dj;

	private GridView galleryItem3;
	private TextView show_xj;
	private  ImageView ecenterImage;
	private TextView Eimage1_name,
			Eimage1_num, Eimage2_name, Eimage2_num;
	private TextView eluck_stone;
	private ImageButton Eimage1, Eimage2;
	private ImageView Elight1, Elight2;
	private ImageView flight1, flight2,flight1_xj,flight2_xj;
	private  CheckBox check_ls, check_fb,check_fb_xj;
	private  TextView luck_fb_xj;
	private ImageButton fimage1, fimage2,fimage1_xj,fimage2_xj;
	private TextView fimage1_name, fimage1_num, fimage2_name, fimage2_num,fimage1_num_xj,fimage2_num_xj;
	private StringBuffer buffer1,buffer2,buffer3;

	@Override
	public View createTabContent(String tag) {
		// Each tab inflates its layout into the shared tabcontent container and then narrows panel
		// to the child just added. Several layouts reuse the same ids (tableRow0, secon, button1
		// and others), so lookups must stay scoped to this child and not to the container.
		ViewGroup panel = (ViewGroup) tabHost
				.findViewById(android.R.id.tabcontent);
		// The tab is chosen by comparing the tag with localized strings, so each tag must match
		// the string resource exactly or no branch builds a view.
		if (tag.equals(mActivity.getResources().getString(R.string.suit))) {
			mActivity.inflate(R.layout.item_bag_plain_info, panel);// 装备强化界面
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
			// This block picks which VIP level the hint advertises. The player's level is clamped
			// to 1 when it lies outside 1..size(). The scan then takes the first level at or above
			// it with a nonzero qh_percentage.
			byte curent_level = 0;
			byte curent_level1 = (byte) ((SActorPrivateData) mActivity.gData.gActors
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
			// If that first level is the player's own level, the hint moves on to the first higher
			// level with a strictly larger percentage. If no higher level is larger, the player's
			// own level is kept.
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
			// The text starts with the two characters "【VIP", so the level digits begin at index
			// 4.
			StringBuilder s = new StringBuilder("【VIP").append(curent_level)
					.append(mActivity.getString(R.string.tasover)).append(mActivity.gData.hConfigVipData.get(curent_level).qh_percentage)
					.append("%】");
			SpannableStringBuilder style = new SpannableStringBuilder(s);
			// The span covers "VIP" plus the level digits. Example: level 3 gives "【VIP3…", and
			// span 1..5 colours "VIP3". Level 12 needs end index 6 to include both digits. The
			// two-digit case is chosen when curent_level is at or above the table size.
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
			// These tags identify the buttons to the guide system; renaming them detaches the
			// guide step.
			but_qh.setTag("qianghua_zb");
			but_qh.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// An id of 0 means no equipment is selected, so nothing is sent and a prompt
					// is shown.
					if (CurrentEquit_id != 0) {

						// The checkbox value is passed as the final flag of the request. Each
						// request locks the view until the server replies.
						if (check_ls.isChecked() == true) {
							MainActivity.gServer.EquipStronger_Req(userid,
									CurrentEquit_id, true);
							mActivity.gSceneMan.viewLock();
						} else {
							MainActivity.gServer.EquipStronger_Req(userid,
									CurrentEquit_id, false);
							mActivity.gSceneMan.viewLock();
						}
						// The guide step is reported only when a request was actually sent.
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
						// The auto-strengthen dialog reuses shared fields (buffer1, Equit_show,
						// flag_e). They are reset each time the dialog opens, and the back button
						// clears flag_e and the text.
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
								// This sums m_Number over every stack in bag class 4 whose id
								// equals the luck item id, so several stacks add together. If
								// there are none, the count shown is 0.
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
								// Target level stepper, starting at 1 and clamped to 1..10 for
								// equipment.
								text1.setText("1");
								ImageButton add = (ImageButton) dialog.findViewById(R.id.free_text1);
								add.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
										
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
								// Count stepper, starting at 1. It has only a lower bound of 1 and
								// no upper bound, and it is narrowed to short when sent.
								text2.setText("1");
								ImageButton add1 = (ImageButton) dialog.findViewById(R.id.ma_text1);
								add1.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View arg0) {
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
										// The level is cast to byte and the count to short. The
										// level stays within 1..10 because of the stepper clamp.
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
			// Fixed icon ids for the two material slots on this tab.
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
			// The gem tab uses the same VIP clamping. Here it looks for the first level at or
			// above the player's own level with isZCBS set. If no level has isZCBS set,
			// curent_level1 stays 0 and the hint shows VIP0.
			mBSVipInfo = (TextView) panel.findViewById(R.id.right_zhuangbei_count);
			byte curent_level1 = 0;
			byte curent_level = (byte) ((SActorPrivateData) mActivity.gData.gActors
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
			// The span is fixed at 1..5, which covers "VIP" and one digit only.
			style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 5,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			mBSVipInfo.setText(style);
			// Each slot button works only while its flag_pd flag is set. Refresh_bsc runs before
			// select_slot changes. The chosen slot is highlighted and the other two slot
			// backgrounds are cleared.
			lay_image1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (flag_pd1 == true) {
						mActivity.gSceneMan.buttonSelected(GuideConstant.BaoShi_XianQian_Cao1,true);
						Refresh_bsc();
						select_slot = 0;
						relat1.setVisibility(View.INVISIBLE);
						relat2.setVisibility(View.VISIBLE);
						layout1.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.hujian));
						layout1.setPadding(5, 5, 5, 0);
						layout2.setBackgroundDrawable(null);
						layout3.setBackgroundDrawable(null);
						// A nonzero lng[slot] means a gem already sits in that slot. The main
						// button then switches to its remove text, and flags records the filled
						// state. An empty slot shows the load text and placeholder details.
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
			But_xq.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A select_slot of -1 means no slot is chosen. The action is picked by
					// comparing the main button's current text, so the text set by the slot
					// handlers acts as the mode. The remove text sends CS_RemoveGem_Req.
					if (select_slot != -1) {
						final byte nus = new Integer(select_slot).byteValue();
						if (But_xq.getText().equals(
								mActivity.getResources().getString(
										R.string.chose_strength_weapon))) {
							MainActivity.gServer.CS_RemoveGem_Req(
									bsxq_id, nus);
							mActivity.gSceneMan.viewLock();

						} else if (!(lngs[select_slot] == 0)) {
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
							// With no gem picked, a prompt is shown that matches the current
							// button mode. The guide step below is still reported.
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

			// This is the same VIP hint selection as on the equipment tab, applied to the fabao
			// strengthen rate.
			byte curent_level = 0;
			byte curent_level1 = (byte) ((SActorPrivateData) mActivity.gData.gActors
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
				// mFBVipInfo always receives the styled text, in both span cases.
				mVipInfo.setText(style);
			}
			mFBVipInfo.setText(style);
			
			// Currentfb_id of 0 means no item is selected, and a prompt replaces the request.
			but_qh1 = (Button) panel.findViewById(R.id.button1);
			but_qh1.setTag("qianghua_fb");
			check_fb = (CheckBox) panel.findViewById(R.id.equit_sf_1);
			but_zd1 = (Button) panel.findViewById(R.id.button2);
			but_zd1.setTag("qianghua_fb_zd");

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
										// The luck item id here comes from fbqh_ls, not from
										// zbqh_ls.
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
										// On this dialog the target level stepper is clamped to
										// 1..11, one higher than on the equipment dialog.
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
			
			// This is the same VIP hint selection again. Here, however, the two-digit span is
			// chosen by the player's clamped level being at least 10, not by the advertised level.
			byte curent_level = 0;
			byte curent_level1 = (byte) ((SActorPrivateData) mActivity.gData.gActors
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
			if (curent_level1 >= 10) {
				style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 6,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			} else {
				style.setSpan(new ForegroundColorSpan(0xffff0000), 1, 5,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			mFBVipInfo_xj.setText(style);
			
			// These buttons get no guide tags, unlike those on the other tabs.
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
										// This dialog reuses fbqh_ls for the luck count and
										// buffer3/sword_show/flag_x for its state. Back clears
										// flag_x and the text.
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
		// The returned view is the inflated child for the matched tag. If no tag matches, it is
		// the bare tabcontent container.
		return panel;
	}

}

package com.daldatec.game.ui;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGoods;

/** 镶嵌  
 *  
 */  
public class Inlay extends ListTabView{
	private LinearLayout lays2;
	//装备名称
	private TextView equipname;
	//装备类别
	private TextView partname ; 
	//血气
	private TextView blood;
	//灵力
	private TextView lingli ; 
	//护盾
	private TextView hudun;
	//敏捷
	private TextView dex ; 
	private TextView show_xj ; 
	//强化星级
	private TextView equitqh;
	//宝石镶嵌数量
	private TextView baosxq;
	//装备等级
	private TextView zb_dj ; 	

	private LinearLayout lays1;
	//装备主图标
	private ImageView ecenterImage;
	//背景
	private ImageView Elight1;
	private ImageView Elight2;

	//宝石镶嵌属性
	private LinearLayout lay_k1;
	private LinearLayout lay_k2;
	private LinearLayout lay_k3;
	private LinearLayout lay_k4;
	private TextView xueqi_bs;
	private TextView ll_bs;
	private TextView hd_bs;
	private TextView sf_bs;
	
	//气血
	private TextView xueq_e;
	private TextView xueq_e_n;
	//灵力
	private TextView lingli_e;
	private TextView lingli_e_n;
	//护盾
	private TextView hudun_e;
	private TextView hudun_e_n;
	//身法
	private TextView shenfa_e;
	private TextView shenfa_e_n;

	//套装属性
	private LinearLayout lays3;

	private int number_stone=1;
	//刷新
	public void refresh(DGoods goods ){
		// The star value is a signed byte, so it can be negative. A star of 5 or below sets flag
		// to true, and 6 or above sets it to false. This happens before showstone_qh() is called.
		byte  select = ((DEquip)goods).m_Star;
		// This is reset to 1 on every refresh, so a previous item's value does not carry over.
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

		// The view is shown only when m_Mortal is exactly 1. Any other value hides it.
		if(((DEquip)goods).m_Mortal ==1) 
		{
			show_xj .setVisibility(View.VISIBLE);
		}else{
			show_xj.setVisibility(View.GONE);
		}

		zb_dj.setText(""+goods.m_UsedLevel);

		String  name = "";
		byte  nus = goods.m_SubClass;
		// A sub class outside 0 to 4 leaves name empty, so the label shows blank.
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
			
			String max_equit = mActivity.gData.hConfigIniGame.get("m_EquipMaxStarLevel");
			// This replaces the plain star text set earlier, e.g. "7/" followed by the configured
			// maximum. If the config key is absent, string concatenation prints "null".
			equitqh.setText((int)((DEquip)goods).m_Star+"/"+max_equit);
			xueq_e.setText(""+getAdd_number(goods.m_BloodOrSwordkee,((DEquip)goods).m_Star));
			// At star 10 or higher, the next-level column shows a fixed string resource instead of
			// a computed value. The same rule is repeated for all four properties below.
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
		reset();
		//宝石镶嵌
		if(((DEquip)goods).getGemNum()>0){
			lays2.setVisibility(View.VISIBLE);

			// This overwrites the plain count set earlier with "count/3", e.g. "2/3".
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

				// A second gem adds its value to the number already shown in the matching text
				// view, rather than replacing it. So two gems with the same property sum up, e.g.
				// 30 + 20 shows 50. Integer.parseInt throws NumberFormatException if that text is
				// not a plain integer.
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

				// Each gem property row is shown only when its summed value is non-zero.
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

	private boolean flag = true;

	/**
	 * Both arrays start with null elements. They hold zeros only after zero() or zero_1() has run.
	 */
	private Short[] lng = new Short[3];
	private Long[] lngs = new Long[3];

	/**
	 * This fills all three slots with a boxed short zero.
	 */
	public void zero(){
		for (int i = 0; i < 3; i++) {
			lng[i] = (short) 0;
		}
	}

	/**
	 * This fills all three slots with a boxed long zero.
	 */
	public void zero_1(){
		for (int i = 0; i < 3; i++) {
			lngs[i] = 0L;		
		}
	}
}

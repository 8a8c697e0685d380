package com.daldatec.game.ui;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.utils.BagGoodsAdapter;
import com.daldatec.game.widget.ScrollViewTab;
import com.daldatec.game.widget.ViewTab;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Bag extends ListTabView implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener
{
	private ViewTab viewTabRight = null;
	
	public GridView bagGridView = null;
	public ScrollViewTab scroolViewTab = null;
	public ScrollViewTab scroolViewTab2 = null;
	private LinearLayout lays1,lays2,lays3; 
	private Boolean flag=false;
	private int currentPosition = 10000;

	private boolean bflags=false;
	
	public LinearLayout plain_info_layout;
	public LinearLayout equip_info_layout;
	public LinearLayout sword_info_layout;
	public LinearLayout weapon_info_layout;
	public LinearLayout gem_info_layout;
	public LinearLayout rask_info_layout;
	private TextView stone_lj,stone_ls,stone_xs;
	
	/**
	 * Fills the comparison panel. Child 0 holds name and bind state, children 2 to 6 hold one
	 * attribute row each (child 0 is the current value, child 1 the selected one), and children 8,
	 * 10 and 12 are section headings. If selectEquip is non-null, curEquip must be non-null too,
	 * because its fields are read for the colour comparison.
	 */
	public void setEquipInfo(final View view,DEquip curEquip,DEquip selectEquip)
	{
		int Cnum=-1;
		LinearLayout linearlayout=((LinearLayout)view);
		TextView tv=((TextView)((FrameLayout)linearlayout.getChildAt(0)).getChildAt(0));
		
		if(curEquip==null)
			tv.setText(mActivity.getResources().getString(R.string.id));
		else
		{
			tv.setText(curEquip.m_szName);
			tv.setTextColor(mActivity.gData.getQualityColor(curEquip.m_Quality));
		}
		
		
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(0)).getChildAt(1));
		if(curEquip==null)  
			tv.setVisibility(View.INVISIBLE);
		else
		{
			if(curEquip.m_Binded)
	             tv.setText(mActivity.getResources().getString(R.string.equipment_reinforcement));
			else
				tv.setText(mActivity.getResources().getString(R.string.equipment_reinforcement_d));
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(2)).getChildAt(0));
		
		String name="等级  ";
		tv.setTextColor(Color.WHITE);
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_UsedLevel);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(2)).getChildAt(1));
		// With no selected equipment, the right column shows the placeholder string only while
		// flag is set. Otherwise it is hidden, so the row keeps its width.
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_UsedLevel,selectEquip.m_UsedLevel);
			tv.setTextColor(Cnum);
			tv.setText(""+(int)selectEquip.m_UsedLevel);
		}else
		{
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(3)).getChildAt(0));
		name="气血  ";
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_BloodOrSwordkee);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(3)).getChildAt(1));
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_BloodOrSwordkee,selectEquip.m_BloodOrSwordkee);
			tv.setTextColor(Cnum);
			tv.setText(""+selectEquip.m_BloodOrSwordkee);
		}else
		{
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(4)).getChildAt(0));
		name="灵力  ";
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_SpiritOrMagic);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(4)).getChildAt(1));
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_SpiritOrMagic,selectEquip.m_SpiritOrMagic);
			tv.setTextColor(Cnum);
			tv.setText(""+selectEquip.m_SpiritOrMagic);
		}else
		{
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(5)).getChildAt(0));
		
		name="护盾  ";
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_ShieldOrWuXing);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(5)).getChildAt(1));
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_ShieldOrWuXing,selectEquip.m_ShieldOrWuXing);
			tv.setTextColor(Cnum);
			tv.setText(""+selectEquip.m_ShieldOrWuXing);
		}else
		{
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(6)).getChildAt(0));
		name="身法  ";
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_AvoidOrSwordLvMax);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(6)).getChildAt(1));
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_AvoidOrSwordLvMax,selectEquip.m_AvoidOrSwordLvMax);
			tv.setTextColor(Cnum);
			tv.setText(""+selectEquip.m_AvoidOrSwordLvMax);
		}else
		{
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		
		linearlayout=((LinearLayout)view);
		tv=(TextView)((LinearLayout)linearlayout.getChildAt(8)).getChildAt(0);
		// The colours are packed ARGB ints, the same encoding Color.WHITE uses.
		tv.setTextColor(-15466750);
		tv.setText(""+mActivity.getResources().getString(R.string.suit));  
		tv=((TextView)((LinearLayout)linearlayout.getChildAt(10)).getChildAt(0));
		tv.setTextColor(-5632);
		tv.setText(""+mActivity.getResources().getString(R.string.strengthen));
		tv=((TextView)((LinearLayout)linearlayout.getChildAt(12)).getChildAt(0));
		tv.setTextColor(-39168);
		tv.setText(""+mActivity.getResources().getString(R.string.current_weapon));
	}
	
	// red when the selected value is lower, green otherwise
	public int setAttributeColor(int curValue,int selectValue)
	{
		// Packed ARGB opaque green. Equal values keep this colour, so only a strict drop turns
		// red.
		int CColor=-16711936;
		if(selectValue<=curValue)
		{
			if(selectValue<curValue)
			{
				// Packed ARGB opaque red.
				CColor=-65536;
			}
		}else
		{
			CColor=-16711936;
		}
		return CColor;
	}
	
	/**
	 * Shows the detail panel for grid position arg2 and records it as currentPosition, even when
	 * it is out of range. A position at or past the end of the list hides the panel instead of
	 * failing.
	 */
	public void ShowFirst(int arg2)
	{
		BagGoodsAdapter bagGoodsAdapter=(BagGoodsAdapter)bagGridView.getAdapter();
		currentPosition=arg2;
		lays1.setVisibility(View.VISIBLE);
		lays2.setVisibility(View.GONE);
		lays3.setVisibility(View.GONE);
		if(arg2<bagGoodsAdapter.list_data.size())
		{
			viewTabRight.setVisibility(View.VISIBLE);
			DGoods goods=bagGoodsAdapter.list_data.get(arg2);
			// The tab tag picks both the panel layout and the cast applied to goods. Each branch
			// assumes the list for that tab holds only the matching subtype.
			if(tabHost.getCurrentTabTag().equals(mActivity.getResources().getString(R.string.btn_common)))
			{
				// m_selectUser of 0 uses the fixed relativeLayout2 view. Any other value uses the
				// lazily built plain info layout.
				if(goods.m_selectUser==0)
				{
					viewTabRight.show(R.id.relativeLayout2);
					View layout=viewTabRight.findViewById(R.id.relativeLayout2);
					TextView tv=(TextView)layout.findViewById(R.id.textView2);
					tv.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
					tv.setText(goods.m_szName);
					TextView bd=(TextView)layout.findViewById(R.id.bangding);
					if(goods.m_Binded)
					{
						bd.setTextColor(Color.GREEN);
						bd.setText(mActivity.getResources().getString(R.string.equipment_reinforcement));
					}
					else
					{
						bd.setTextColor(Color.WHITE);
						bd.setText(mActivity.getResources().getString(R.string.equipment_reinforcement_d));
					}
					TextView tv1=(TextView)layout.findViewById(R.id.textView8);
					tv1.setText(""+String.valueOf(goods.m_UsedLevel));
					TextView tv2=(TextView)layout.findViewById(R.id.textView7);
					int pric=Integer.parseInt(String.valueOf(goods.price));
					tv2.setText(pric+mActivity.getResources().getString(R.string.wuxing));
					TextView tv3=(TextView)layout.findViewById(R.id.textView8);
					tv3.setText(""+goods.info);
				}
				else
				{
					if(bflags)
						viewTabRight.show(R.id.goods_info);
					else
						viewTabRight.show(R.id.goods_infos);
					// Each info layout is inflated once and added to its scroll tab on first use.
					// Later calls only refill it, so views are never added twice.
					if(plain_info_layout==null)
					{
						plain_info_layout=new LinearLayout(mActivity);
						plain_info_layout.setOrientation(LinearLayout.VERTICAL);
						plain_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
						mActivity.inflate(R.layout.item_bag_sword_info,plain_info_layout);
						scroolViewTab.addLinearLayout(plain_info_layout);
					}
					setPlainInfo(plain_info_layout,goods);
				}
			}
			else if(tabHost.getCurrentTabTag().equals(RetCodeContent.getString(R.string.head)))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(equip_info_layout==null)
				{
					equip_info_layout=new LinearLayout(mActivity);
					equip_info_layout.setOrientation(LinearLayout.VERTICAL);
					equip_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_bag_plain_info_mm,equip_info_layout);
					// Equipment details go into the second scroll tab. The other categories share
					// the first.
					scroolViewTab2.addLinearLayout(equip_info_layout);
				}
				showEquipInfo(equip_info_layout,(DEquip)goods,null);
			}
			else if(tabHost.getCurrentTabTag().equals("仙剑"))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(sword_info_layout==null)
				{
					sword_info_layout=new LinearLayout(mActivity);
					sword_info_layout.setOrientation(LinearLayout.VERTICAL);
					sword_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_build_ls_record,sword_info_layout);
					scroolViewTab.addLinearLayout(sword_info_layout);
				}
				setSwordInfo(sword_info_layout,(DGodSword)goods);
			}
			else if(tabHost.getCurrentTabTag().equals("法宝"))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(weapon_info_layout==null)
				{
					weapon_info_layout=new LinearLayout(mActivity);
					weapon_info_layout.setOrientation(LinearLayout.VERTICAL);
					weapon_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_build_unguard,weapon_info_layout);
					scroolViewTab.addLinearLayout(weapon_info_layout);
				}
				setWeaponInfo(weapon_info_layout,(DWeapon)goods);
			}
			else if(tabHost.getCurrentTabTag().equals("宝石"))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(gem_info_layout==null)
				{
					gem_info_layout=new LinearLayout(mActivity);
					gem_info_layout.setOrientation(LinearLayout.VERTICAL);
					gem_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_build_unguard,gem_info_layout);
					scroolViewTab.addLinearLayout(gem_info_layout);
				}
				setGemInfo(gem_info_layout,goods);
			}
			else if(tabHost.getCurrentTabTag().equals("任务"))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(rask_info_layout==null)
				{
					rask_info_layout=new LinearLayout(mActivity);
					rask_info_layout.setOrientation(LinearLayout.VERTICAL);
					rask_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_build_unguard,rask_info_layout);
					scroolViewTab.addLinearLayout(rask_info_layout);
				}
				setRaskInfo(rask_info_layout,goods);
			}
		}
		else
		{
			viewTabRight.setVisibility(View.INVISIBLE);
		}
	}

	public boolean isNumeric(String str)
	{
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if( !isNum.matches() )
		{
		    return false;
		}
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0,View arg1,int arg2,long arg3)
	{
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{
	}

	@Override
	public void dismiss()
	{
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();
	}

	public void show_xianshi()
	{
		// The master actor must already be present in gActors, or the cast lookup yields null and
		// the call fails.
		stone_xs.setText(""+mActivity.gData.getPropertyValue(((SActorPrivateData)mActivity.gData.gActors.get(Long.valueOf(mActivity.gData.masterUID))).m_ActorMoney));
		stone_ls.setText(""+mActivity.gData.getPropertyValue(((SActorPrivateData)mActivity.gData.gActors.get(Long.valueOf(mActivity.gData.masterUID))).m_ActorStone));
		stone_lj.setText(""+mActivity.gData.getPropertyValue(((SActorPrivateData)mActivity.gData.gActors.get(Long.valueOf(mActivity.gData.masterUID))).m_ActorTicket));
	}

	/**
	 * Returns the grid child for the first item whose name matches; a null name matches an item
	 * with a null name. With no match, index stays 0. getChildAt counts only the children
	 * currently laid out, so the index is relative to the first visible cell.
	 */
	public View getGuideGoodsView(String goodsName)
	{
		int index=0;
		List<DGoods> listData=((BagGoodsAdapter)bagGridView.getAdapter()).list_data;
		for(int i=0;i<listData.size();i++)
		{
			if(listData.get(i).m_szName==goodsName||(goodsName!=null&&goodsName.equals(listData.get(i).m_szName)))
			{
				index=i;
				break;
			}
		}
		return bagGridView.getChildAt(index);
	}

	// counts the equipped items of the given actor that belong to the suit tz_id
	public int getnumberEquit(long user_uid,short tz_id)
	{
		int num=0;
		// hstabEquip must contain an entry for user_uid. Only DEquip entries are counted; other
		// goods are skipped even if their suit field matches.
		for(int j=0;j<mActivity.gData.hstabEquip.get(user_uid).size();j++)
		{
			if(mActivity.gData.hstabEquip.get(user_uid).get(j).goods instanceof DEquip
					&&mActivity.gData.hstabEquip.get(Long.valueOf(user_uid)).get(j).goods.m_SuitIDOrSwordSecretID==tz_id)
			{
				num++;
			}
		}
		return num;
	}

	// map key: goods id in the high bits, level in the low 8 bits
	public int getKeyValue(short good_id,byte level)
	{
		// The level is added rather than OR-ed. For example, id 5 and level 3 give (5<<8)+3 =
		// 1283. Because byte is signed, a negative level borrows from the id bits.
		return (Integer.parseInt(String.valueOf(good_id))<<8)+level;
	}

	/**
	 * Finds the first configured level bracket the master actor has not passed. It returns that
	 * bracket's level plus one together with its role count, or an empty string if the actor is
	 * past every bracket. For example, with "10,2,20,3" and level 15, the first bracket fails (15
	 * is not below 11), so the second gives "21" followed by 3.
	 */
	public String GetRoleBack()
	{
		String result="";
		// config holds pairs of "level,employable role count"
		String[] temp=mActivity.gData.hConfigIniGame.get("m_CanEmployNum").split(",");
		List<Role> lrole=new ArrayList<>();
		int i;
		for(i=0;i<temp.length;i+=2)
		{
			Role rile=new Role();
			// Both values are narrowed to byte, so config numbers above 127 wrap to negative.
			rile.level=(byte)Integer.parseInt(temp[i]);
			rile.role_num=(byte)Integer.parseInt(temp[i+1]);
			lrole.add(rile);
		}
		byte level_uid=mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level;
		for(i=0;i<lrole.size();i++)
		{
			// level+1 is computed in int and cast back to byte, so a bracket level of 127 wraps to
			// -128 and is never reached.
			byte nextleve=(byte)(lrole.get(i).level+1);
			if(level_uid<nextleve)
			{
				result=new StringBuilder(String.valueOf(nextleve)).append(mActivity.getString(R.string.codeno_empty))
						.append(lrole.get(i).role_num).append(mActivity.getString(R.string.faction_syn_score))
						.toString();
				break;
			}
		}
		return result;
	}

	private class Role
	{
		byte level;
		byte role_num;
	}
}

/*
 * Shows the first-recharge gift dialog. Its onPrepareDialog finds the activity whose id equals the
 * config value m_FirstRechargeID, in the list the (22,4) message stored in GameData.ActivityList.
 * It collects that activity's goods awards (type 3) and shows them through HcGoodListShow in a
 * one-row grid. The close button dismisses the dialog, and the recharge button hands over to
 * Recharge_skip.Skip.
 */
package com.daldatec.game.rechguid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.GoodsCnfg;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.param.ActivityCM;
import com.daldatec.game.ui.DialogGView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首充礼包: offers the first-recharge gift to a player who never recharged.
 */
public class Recharge_gui
{
	public static void Show_sinaDialog()
	{
		MainActivity.getActivity().showDialogGview(R.layout.first_show, new OnPrepareDialog()
		{
	@Override
	public void onPrepareDialog(int id, DialogGView gView)
	{
		int i = 0;
		List<Award>listAward=new ArrayList<Award>();
		Button close = (Button) gView
				.findViewById(R.id.game_g_soul);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gView.dismiss();
			}
		});
		
		GameData gData=MainActivity.getActivity().gData;
		List<ActivityCM.SActivityInfo>AcList= GameData.ActivityList;
		ActivityCM.SActivityInfo sAc=null;
		
		// When ActivityList is null the config is not read, so sel stays 0 and the loop below
		// never runs. sAc then stays null and the grid is shown empty.
		String numstring = "0";
		if(AcList!=null)
			numstring=MainActivity.getActivity().gData.hConfigIniGame.get("m_FirstRechargeID");
		int sel=Integer.parseInt(numstring);
		// The loop does not stop at a match, so if two activities share the id, the last one in
		// the list is used.
		for(i=0;AcList!=null&&i<AcList.size();i++)
		{
			if(AcList.get(i).m_ActivityID ==(short) sel)
				sAc=AcList.get(i);
		}
		
		if(sAc!=null)
		{
			String m_szActiivityAward=sAc.m_szActiivityAward;
			// only item awards (type 3) are shown in the grid
			for(i=0;i<sAc.m_AwardInfo.length;i++)
			{
				if(sAc.m_AwardInfo[i].m_AwardType==3)
				{  
					Award award=new Award();
					// m_Value is an int on the wire. getView casts it to short to look it up in
					// goodscnfg.
					award.good_id=sAc.m_AwardInfo[i].m_Value;
					award.num=sAc.m_AwardInfo[i].m_Pile;
					listAward.add(award);
				}
			}
		}
		TextView tv = (TextView) gView.findViewById(R.id.text2_info);
		tv.setText(MainActivity.getActivity().getString(
				com.garrolin.game.activity.uc.R.string.guidetip));
		GridView gallery = (GridView) gView.findViewById(R.id.bat_name);
		HcGoodListShow hcgoodshow = new HcGoodListShow(listAward, MainActivity.getActivity());
		gallery.setAdapter(hcgoodshow);

		// Each column is 80 px plus 4 px spacing, so the grid is 84 px wide per award. For
		// example, 3 awards give a grid 252 px wide and 108 px high; with no awards the width is
		// 0.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				84 * listAward.size(), 108);
		gallery.setLayoutParams(params);
		gallery.setColumnWidth(80);
		gallery.setHorizontalSpacing(4);
		gallery.setStretchMode(GridView.NO_STRETCH);
		// One column per award keeps every award in a single horizontal row.
		gallery.setNumColumns(listAward.size());
		Button Rech = (Button) gView
				.findViewById(R.id.relatsy2);
		Rech.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Recharge_skip.Skip();
			}
		});
	}
		});
	}

	/** 奖励物品: goods id and count */
	static class Award
	{
		int good_id;
		short num;
	}

	/** Shows the award goods (icon, name, count) in the dialog's grid. */
	static class HcGoodListShow extends BaseAdapter
	{
		private List<Award> list;
		private MainActivity mActivity;

		public HcGoodListShow(List<Award> list, MainActivity activity)
		{
			this.list = list;
			this.mActivity = activity;
		}

		public int getCount()
		{
			return list.size();
		}

		public Object getItem(int position)
		{
			return list.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			FrameLayout view = (FrameLayout) convertView;
			// The grid hands back a recycled item view when it has one, so the layout is inflated
			// only for new views.
			if (view == null)
				view = (FrameLayout) mActivity.inflate(R.layout.item_bag_plain_info_cyf, new FrameLayout(mActivity));
			// good_id is cast to short because goodscnfg is keyed by short goods ids.
			GoodsCnfg gc = mActivity.gData.goodscnfg.get((short) list.get(position).good_id);
			((TextView) view.findViewById(R.id.xianshi)).setText(gc.m_szName);
			((TextView) view.findViewById(R.id.list_bs)).setText("" + list.get(position).num);
			((ImageButton) view.findViewById(R.id.editnum)).setImageBitmap(mActivity.gData.loadIcon(gc.m_ResID));
			return view;
		}
	}
}

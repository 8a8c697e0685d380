package com.daldatec.game.ui;
import android.view.MotionEvent;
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
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 镶嵌
 * 
 */
public class Inlay extends ListTabView {
	/* tab切换记录 */
	private int tabhostselect =0;
	private ListView leftlistview;
	private List<DEquip> list_equip = new ArrayList<DEquip>();
	private List<DWeapon> list_DWeapon = new ArrayList<DWeapon>();
	private List<Object> list_qhcc = new ArrayList<Object>();

	   private List<LeftList> roleList = new ArrayList<LeftList>();
	   private LeftList leftlist;
	   private PleftListAdapter roleadapter;
		private TopGallery topgallery;
		private DWeaponGallery dweapongallery ;
		private InheritGallery inheritgallery;
		private GemGallery  genGallery;
		private CbsAdapter cbsadapter ;

		private GridView gallryItem;
		private GridView galleryItem2,galleryItem3,galleryItem4;

		private ImageView ecenterImage,scenterImage;//装备
		private TextView equipname,show_xj,partname,blood,lingli,hudun,dex,zb_dj,equitqh,baosxq,shifouzhuangbei;
		private ImageButton Eimage1,Eimage2;
		private TextView Eimage1_name,Eimage2_name,Eimage1_num,Eimage2_num;
		private ImageView Elight1,Elight2;
		private TextView eluck_stone;
		private TextView mVipInfo;
		private Button but_qh,but_zd;
		private CheckBox check_ls;
		private TextView xueq_e,lingli_e,hudun_e,shenfa_e;
		private TextView xueqi_bs,ll_bs,hd_bs,sf_bs;
		private LinearLayout lay_k1,lay_k2,lay_k3,lay_k4;
		private TextView hu_tz,sf_tz;
		private LinearLayout lays1,lays2,lays3;
		private ImageButton lay_image1,lay_image2,Lay_image3;
		
		private ImageButton fimage1_xj,fimage2_xj;
		
		private ImageButton   fimage1,fimage2;
		private ImageView flight1,flight2;
		private TextView fabao_show;
		private TextView luck_stone;//幸运石数目

		private TextView luck_stone_1,luck_stone_1_xj;//法宝强化中的幸运石数目
		
		private ImageView Image_bs;
		private ListView listview_bs;
		private ImageView eimage_bs;
		private StringBuffer buffer1,buffer2,buffer3;
		private RelativeLayout relat1,relat2;
	private long CurrentEquit_id = 0;//装备强化当前id
	private long Currentfb_id = 0;//法宝强化id
	private long bsxq_id = 0;//宝石详情的id
	private int zbqh_ls = 10716;
	private int fbqh_ls= 10717;
	private TextView Equit_show ;
	private boolean flag_e = false;//是否是在装备强化中返回数据
	private boolean flag_f = false;
	private boolean flag_x = false;
	private long Currentfb_id_xj = 0;//玄铁炼化id
	
	private DEquip dequip ;
	
	private TextView sword_show ;
	
    private clickItem_1 Item1;
    private clickItem_2 Item2;
    private clickItem_3 Item3;
    private clickItem_4 Item4;

	/**
	 * Each handled event first reads a one-byte result code, where 0 means success. Any other
	 * value is shown to the player through RetCodeContent.getRetCodeEquip.
	 */
	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException 
	{
	// Event types 3, 4, 5, 17 and 18 are handled here. Any other type is read no further by this
	// view.
	switch( dis.getEventType() )
	{           
		case 3:
		{
		final byte result1= dis.readByte("结果码");
		if(result1 == 0)
		{
		mActivity.showPromptText( mActivity.getResources().getString(R.string.streng_sword));
		// Widget and adapter work is posted to the UI thread because this method is called from
		// the network reader. The view is unlocked only at the end of each posted block, after the
		// refresh has finished.
		mActivity.runOnUiThread( new Runnable() 
		{
		public void run() 
		{
			// The value of tabhostselect picks which item and gallery to refresh: 1 for equipment,
			// 2 for magic weapon, 3 for the xuantie tab. Tab 0 refreshes nothing, but the view is
			// still unlocked.
			if(tabhostselect==1){//装备强化刷新
			    DGoods good = mActivity.gData.gGoods.get(CurrentEquit_id);
			    // The item may no longer be in gGoods, so the detail panel is refreshed only when
			    // a goods entry exists. The gallery is notified either way.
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
		  // On failure the stone list of the current tab is rebuilt instead of the item panel.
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
		 // A successful event 4 carries a text line. It is appended to the log of every flagged
		 // panel, so one line can reach more than one buffer if several flags are set.
		 final String str = dis.readCharArray("字符串");
		 if(flag_e){/*装备强化返回的信息*/
		 // The buffer keeps growing across messages, and each new line ends with a newline.
		 buffer1.append(str+"\n");
		 mActivity.runOnUiThread( new Runnable() {
			public void run() {
			Equit_show.setText(""+buffer1);
			 // The luck-stone goods id is narrowed to short so it can be compared with m_GoodsID.
			 // The id 10716 fits in a short unchanged.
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
			 luck_stone.setText( nmbers+"" );
			 DGoods good = mActivity.gData.gGoods.get(CurrentEquit_id);
			 // Unlike event 3, the goods entry is passed on here without a null check.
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
				// The xuantie panel counts stones by fbqh_ls, the same id used by the magic-weapon
				// panel.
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
			// This break ends the failure branch early. The outer break ends the success branch.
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
					 try {
					((GemGallery)galleryItem2.getAdapter()).notifyDataSetChanged();
					// The stone list shows only bag items of class 4 whose m_ThirdClass is 0, 1, 2
					// or 3.
					List<DGoods> good_bs = mActivity.gData.getBagGoodsClass((byte)4);
					List<DGoods> re_good = new ArrayList<DGoods>();
					for(int i=0;i<good_bs.size();i++){
						if(good_bs.get(i).m_ThirdClass==0 || good_bs.get(i).m_ThirdClass==1 || good_bs.get(i).m_ThirdClass==2 || good_bs.get(i).m_ThirdClass==3){//传入数据筛选
							re_good.add(good_bs.get(i));
						}
					}
					cbsadapter.SetData(re_good);
					((CbsAdapter)listview_bs.getAdapter()).notifyDataSetChanged();
					}catch (Exception e) {
					}
				// The gem-detail panel is refreshed only while the item with id bsxq_id is still
				// in gGoods.
				if(mActivity.gData.gGoods.get(bsxq_id)!=null){
					DEquip good = (DEquip)mActivity.gData.gGoods.get(bsxq_id);
					refresh_faxq(good);
				}
				mActivity.gSceneMan.viewUnLock();
				}
				});
					}else{
					// On failure this event only shows the prompt. Nothing is posted to the UI
					// thread and viewUnLock is not called here.
					mActivity.showPromptText(RetCodeContent.getRetCodeEquip(result_gs));
					break;
				}	
           break;
     }
	    // Events 17 and 18 repeat the refresh done for event 5 and differ only in the prompt text.
	    case 17:
		{
		final byte result_zc= dis.readByte("结果码");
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
				break;
				}	
		break;
		}
		case 18:
		{
		final byte result_th= dis.readByte("结果码");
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
		// Every touch is consumed, so touches never reach views behind this panel.
		return true;
	}

	@Override
	public void initialize()
	{
		super.initialize();
		// The tabs are added in order, and their positions 0 to 3 are the values that
		// tabhostselect is compared against.
		addTab(mActivity.getResources().getString(R.string.suit));
		addTab(mActivity.getResources().getString(R.string.strengthen));
		addTab(mActivity.getResources().getString(R.string.xuan_tie));
		addTab(mActivity.getResources().getString(R.string.floor));
	}

	@Override
	public void show()
	{
		super.show();
		// The main screen UI is hidden while this panel is showing. dismiss shows it again.
		mActivity.gSceneMan.dismissScreenMainUI();
		// Tags are set only on tabs 1 and 2. The tabs must already exist when show runs, or get(1)
		// and get(2) throw.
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
		super.release( );
		
		leftlistview = null;
		// Each list is cleared before its reference is dropped, so any other holder of the same
		// list also sees it empty.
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
		// After release every widget, adapter and buffer field is null. Code that runs later and
		// still touches these fields will throw NullPointerException.
		System.gc();
	}

}

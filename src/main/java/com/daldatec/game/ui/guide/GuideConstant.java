/*
 * Holds the tutorial guide's string keys and integer task IDs, plus lookup methods that map a task
 * ID to a step, tab index, error type or special step. Each lookup is a switch over the task-ID
 * constants that returns -1 for any ID it does not list, so -1 means "nothing for this task".
 * getIntMainFaceChange also reads the current screen's mapID from MainActivity, so its answer
 * depends on which map is showing when it is called. shoeError shows the guide error text as a
 * long toast.
 */
package com.daldatec.game.ui.guide;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.daldatec.game.activity.MainActivity;
import com.garrolin.game.activity.uc.R;

/**
 * Module:  引导系统常量
 */
public class GuideConstant {
	    /* 主界面张开 */
		static public String Main_ZhangKai = "zhankai";
		/* 角色打开法术 */
		static public String Main_RoleFashu = "juese_fs";
		/* 后山 */
		static public String Main_HouShan = "houshan";
		/* 伏魔洞 */
		static public String Main_FumoDong ="fumodong";
		/* 背包的礼包*/
		static public String BeiBao_LiBao ="新手礼包";
		/* 打开操作 */
		static public String BeiBao_CaoZuo ="caozuo";
		/* 角色栏1 */
		static public String BeiBao_Jueselan1 ="jueselan1";
		/* 使用背包道具 */
		static public String BeiBao_ShiyongBook ="shiyong_bb";
		/* 强化栏1 */
		static public String QianHua_DianJi ="qianghua_zb";
		/* 镶嵌草灰 */
		static public String BaoShi_XianQian_Cao1="baoshicao1";
		/* 蓝灰 */
		static public String BaoShi_XianQian_Lan1="baoshilan1";
		/* 镶嵌 */
		static public String BaoShi_XianQian="xiangqianan";
		/* 进入仙剑宠物页面 */
		static public String JianYinWorld_JinRu="xianjian_jr";
		/* 角色查看 */
		static public String JuSe_ChaKan="chakan";
		/* 升级境界 */
		static public String JuSe_ShengJi="shengji_js";
		/* 练功堂 */
		static public String LianGongTang="liangongtang";
		/* 练功 */
		static public String LianGongTang_liangong="lgt_liangong";
		/* 完成 */
		static public String LianGongTang_WanCheng="wancheng_lgt";
		/* 提升 */
		static public String JuSe_TiSheng="tisheng";
		/* 仙剑材料草 */
		static public String JueSe_XianJianCao="xianjiancao1";
		/* 角色选择蓝 */
		static public String JueSe_XuanZeLan="jsxuanzelan1_1";
		/* 剑冢 1*/
		static public String HouShan_JianZhong="jianzhong";
		/* 购买 */
		static public String HouShan_GouMai="goumai_xj1";
		/* 攻击 */
		static public String Main_DongGongJi="gongji";
		/* 无底洞 */
		static public String Fuben_WuDiDong="无底洞";
		/* 副本 */
		static public String FuBen="fuben";
		/* 副本进入 */
		static public String Fuben_JinRu="fuben_jinru";
		/* 卧龙村*/
		static public String Fuben_WoLongCun="卧龙村";
		/* 法宝草 */
		static public String JueSe_FabaoCao="fabaocao1";
		/* 角色栏 */
		static public String JueSe_JueSeLan="jsxuanzelan1";
		/* 后山聚贤楼 */
		static public final String HouShang_JXL="juxianlou";
		/* 更换 */
		static public String GengHuan="genghuan";
		/* 招募 */
		static public final String JXL_ZhaoMU="zhaomu1";
		/* 伏魔洞洞口 */
		static public String FumoDong_DongKou="dongkou";
		/* 一层 */
		static public String FumoDong_YiCeng="fumodong1";

		
				
		/**
		 * Task IDs are not consecutive, and they serve as case labels in the switches below. They
		 * therefore have to stay static final ints with literal values; a non-final field would
		 * not compile as a case label.
		 */
		static public final int First_TaskID = 1;
		static public final int HouShan_JianZhong_ID = 2;
		static public final int JueSe_ZhuanBei_XianJian = 3;
        static public final int FumoDong_Dongkou_TaskID=4;
        static public final int HouShang_JXL_TaskID=5;
        static public final int HouShan_LianGongTang_TaskId=6;
        static public final int  JueSe_TiSheng_JingJie=7;
        static public final int  JueSe_TiSheng_TiShengFaShu=11;
        static public final int  JuSe_ZhuangBeiFaShu_TaskID=10;
        static public final int  Fuben_TaskID=12;
        static public final int  QianHua_TaskID=13;
        static public final int  BaoShi_XianQian_TaskID=14;
        static public final int  JianYinWorld_TaskID=17;
        static public final int JueSe_FabaoCao_TaskID=29;
        static public final int Fuben_TaskID_WudiDong_TaskID=100;
        
        
        /* 完成所有任务 */
        static public final int GuidFinishAll_TaskID=-3;

		
	    /**
	     * Task 28 is declared apart from the other IDs but is used the same way, as a case label
	     * in getTabWichStep, getWichTab, getSpecialStep and getIntMainFaceChange.
	     */
	    static public final int  FumoDong_YiCeng_TaskID=28;
      
       /**
        * Returns 2 for tasks 7, 11, 10, 14 and 17 and -1 for any other ID. Tasks 7 and 11 share
        * one branch by falling through.
        */
       public static byte getTabShowStep(int task_id){
	    	  byte temp = -1;
	    	  switch (task_id){
	    	 
	    	 
	    	  case JueSe_TiSheng_JingJie:
	    	  case JueSe_TiSheng_TiShengFaShu:
	    		  temp = 2;
	    		  break;
	    		  case JuSe_ZhuangBeiFaShu_TaskID:
	    			  temp = 2;
	    			  break;	
	    		  case BaoShi_XianQian_TaskID:
	    			  temp = 2;
	    			  break;
	    		  case JianYinWorld_TaskID:
	    			  temp=2;
	    			  break;
	    		  }
	    	return temp; 
	    	  
	    	  
	      }
       /**
        * Covers the same five tasks as getTabShowStep but gives different values. It returns 1 for
        * tasks 7 and 14 and 2 for tasks 11, 10 and 17. For example, task 14 gives 1 here but 2
        * from getTabShowStep.
        */
       public static byte getTabShow(int task_id){
	    	  byte temp = -1;
	    	  switch (task_id){
	    	  case JueSe_TiSheng_JingJie:
	    		  temp = 1;
	    		  break;
	    	 case  JueSe_TiSheng_TiShengFaShu:
	    		  temp =2;
	    		  break;
	    	 case JuSe_ZhuangBeiFaShu_TaskID:
	    		 temp =2;
	    		 break;
	    	 case BaoShi_XianQian_TaskID:
	    		 temp=1;
	    		 break;
	    	 case JianYinWorld_TaskID:
	    		 temp=2;
	    		 break;
	    		  }
	    	return temp;
	      }

       /**
        * Unlike the byte lookups, this returns an int and also maps ID 0, to 2. The listed tasks
        * get 1, 2 or 3: task 1 gives 3, task 2 gives 1, task 29 gives 2, and unlisted IDs such as
        * 8 give -1.
        */
       public static int getTabWichStep(int task_id){
	    	  int temp = -1;
	    	  switch (task_id){
	    	  case 0:
	    		  temp = 2;
	    		  break;
	    	  case First_TaskID :
	    		  temp = 3;
	    		  break;
	    	  case HouShan_JianZhong_ID :
	    		  temp = 1;
	    		  break;
	    	  case JueSe_ZhuanBei_XianJian:
	    		  temp = 2;
	    		  break;
	    	  case FumoDong_Dongkou_TaskID:
	    		  temp=1;
	    		  break;
	    	  case HouShang_JXL_TaskID:
	    		  temp=1;
	    		  break;
	    	  case HouShan_LianGongTang_TaskId:
	    		  temp=1;
	    		  break;
	    	  case JueSe_TiSheng_JingJie:
	    		  temp=3;
	    		  break;
	    	  case JueSe_FabaoCao_TaskID:
	    		  temp = 2;
	    		  break;
	    	  case JueSe_TiSheng_TiShengFaShu:
	    		  temp=3;
	    		  break;
	    	  case JuSe_ZhuangBeiFaShu_TaskID:
	    		  temp=3;
	    		  break;
	    	  case Fuben_TaskID:
	    		  temp=3;
	    		  break;
	    	  case QianHua_TaskID:
	    		  temp=3;
	    		  break;
	    	  case BaoShi_XianQian_TaskID:
	    		  temp=3;
	    		  break;
	    	  case  JianYinWorld_TaskID :
	    		  temp = 3;
	    		  break;
	    	  case FumoDong_YiCeng_TaskID:
	    		  temp = 1;
	    		  break;
	    	  case Fuben_TaskID_WudiDong_TaskID:
	    		  temp = 3;
	    	  }
	    	  return temp ;
	      }
       
       /** 
        * 获取Tab 的位置
        */
       public static byte getWichTab(int task_id){
    	   // Gives a tab index of 0, 1 or 2. Tasks 2 and 6 are absent here, so they get -1 even
    	   // though getTabWichStep gives both a step of 1.
    	   byte temp = -1;
    	   switch (task_id){
    	   case 0:
    		   temp = 0;
    		   break;
    	   case First_TaskID:
    		   temp = 0;
    		   break;
    	   case JueSe_ZhuanBei_XianJian:
    		   temp = 0;
    		   break; 
    	   case FumoDong_Dongkou_TaskID:
    		   temp=2;
    		   break;
    	   case HouShang_JXL_TaskID:
    		   temp=0;
    		   break;
    	   case JueSe_TiSheng_JingJie:
    		   temp=1;
    		   break;
    	   case JueSe_TiSheng_TiShengFaShu:
    		   temp=2;
    		   break;
    	   case JuSe_ZhuangBeiFaShu_TaskID:
    		   temp=2;
    		   break;
    	   case Fuben_TaskID:
    		   temp=0;
    		   break;
    	   case QianHua_TaskID:
    		   temp=0;
    		   break;
    	   case BaoShi_XianQian_TaskID:
    		   temp=1;
    		   break;
    	   case JianYinWorld_TaskID:
    		   temp=2;
    		   break;
    	   case JueSe_FabaoCao_TaskID:
    		   temp=0;
    		   break;
    	   case  FumoDong_YiCeng_TaskID:
    		   temp=2;
    		   break;
    	   case Fuben_TaskID_WudiDong_TaskID:
    		   temp=0;
    		   break;
    	   }
    	   return temp;
       }
       /**
        * Only First_TaskID has a value (5); every other task ID yields -1.
        */
       public static byte getHalfFinishStep(int task_ID){
    	   byte temp = -1;
    	   switch (task_ID){
    	   case First_TaskID:
    		   temp=5;
    		   break;
    	   }
    	   return temp;
    	   
       }
       /**
        * Gives 2 for tasks 4, 6 and 28 and 3 for tasks 3, 29, 12 and 100.
        */
       public static byte getSpecialStep(int Task_ID){
    	   byte temp = -1;
    	   switch (Task_ID){
    	   case FumoDong_Dongkou_TaskID:
    		   temp =2;
    		   break;
    	   case JueSe_ZhuanBei_XianJian:
    		   temp = 3;
    		   break;
    	   case HouShan_LianGongTang_TaskId:
    		   temp=2;
    		   break;
    	   case JueSe_FabaoCao_TaskID:
    		   temp =3;
    		   break;
    	   case Fuben_TaskID:
    		   temp=3;
    		   break;
    	   case FumoDong_YiCeng_TaskID:
    		   temp=2;
    		   break;
    	   case Fuben_TaskID_WudiDong_TaskID:
    		   temp = 3;
    		   break;
    	   }
    	   return temp;
           
       }
       /**
        * 子背包选重错误的提醒
        * @param task 指引任务ID
        * @return 错误的类型
        */
       static public byte ItemSelectedError(int task){
    	   // Only task 1 maps to an error type (4); other tasks return -1.
    	   byte type = -1;
    	   switch (task){
    	   case First_TaskID:
    		   type = 4;
    		   break;
    
    	   }
    	   return type;
    		   
    	   
       }

       /**
        * Fetches the current screen's mapID on every call, so MainActivity's gData.currentScreen
        * must be set by then. For map-based tasks, maps 1 to 3 select a step. For task 4, map 1
        * gives 1, map 2 gives -2, map 3 gives 2, and any other map leaves -1.
        */
       static public int getIntMainFaceChange(int Task_id){
    	   int step = -1;
    	   int currnet_ui=MainActivity.getActivity().gData.currentScreen.mapID;
    	   switch (Task_id){
    	   case FumoDong_Dongkou_TaskID:
    		   if (currnet_ui == 1){
    			   step = 1;
    		   }
    		   else if (currnet_ui == 2){
    			   step = -2;
    		   }
    		   else if (currnet_ui == 3){
    			   step=2;
    		   	   }
    		   break;
    	   // Unlike the other map-based cases, any map other than 1 or 2 gives -2 here, not -1.
    	   // For example, map 3 gives -2.
    	   case HouShan_JianZhong_ID:
    		   if (currnet_ui == 2){
    			   step=2;
    		   }else if (currnet_ui==1){
    			   step=1;
    		   }
    			   else{
    				   step=-2;
    			   }
    		   break;
    	   case HouShang_JXL_TaskID:
    		   if (currnet_ui == 1){
    			   step=1;
    			   
    		   }else if (currnet_ui == 2){
    			   step=2;
    		   }else if (currnet_ui == 3 ){
    			   step=-2;
    		   }
    		   break;
    	   case Fuben_TaskID:
    		   // Step 4 is chosen only when the map is 14, 15 or 16. Any other map, including maps
    		   // above 3 outside that set, leaves -1.
    		   if (currnet_ui > 3 ){
    			   if (currnet_ui == 14 || currnet_ui == 15 || currnet_ui == 16){
    				   step = 4;  
    				   
    			   }
    		   }break;
    	   // Only map 46 yields step 4; every other map returns -1.
    	   case JianYinWorld_TaskID:
    		   if (currnet_ui > 3 ){
    			   if (currnet_ui == 46 ){
    				   step = 4;  
    				   
    			   }
    		   }break;
    	   case FumoDong_YiCeng_TaskID:
    		   if (currnet_ui == 1){
    			   step =1;
    		   }else if (currnet_ui==2){
    			   step =-2;
    		   }else if (currnet_ui==3){
    			   step=2;
    		   }
    		   break;
    	   // Same pattern as Fuben_TaskID, but here the matching maps are 18, 19 and 20.
    	   case Fuben_TaskID_WudiDong_TaskID:
    		   if (currnet_ui > 3 ){
    			   if (currnet_ui == 18 || currnet_ui == 19 || currnet_ui == 20){
    				   step = 4;  
    				   
    			   }
    		   }break;
    		   
    	   }
    	   return step;
       }
       
		/** 显示错误提示 */
		@SuppressLint("ShowToast")
		public static void shoeError() {
			Toast tost;
			// Any exception from fetching the activity, reading the string or showing the toast is
			// caught and dropped. A failure therefore shows nothing and is not reported.
			try {
				tost = Toast.makeText(MainActivity.getActivity(),
						MainActivity.getActivity().getResources()
								.getString(R.string.guide_error),
						Toast.LENGTH_LONG);
				tost.show();
			} catch (Exception e) {
			}

		}
}

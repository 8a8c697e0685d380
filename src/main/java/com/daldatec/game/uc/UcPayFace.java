/*
 * Builds a UC payment request from the current player's actor data and hands it to the UC SDK,
 * then shows the result reported to its callback as prompt text. The role ID, name and level come
 * from the actor stored under masterUID. The server ID from State goes in as custom data.
 */
package com.daldatec.game.uc;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.SActorPublicData;
import com.daldatec.game.param.State;

public class UcPayFace
{
	public void Pay()
	{
		// 用户唯一标识
		 long MatUid = MainActivity.getActivity().gData.masterUID;
		 // The master actor must be present in gActors, because its fields are read with no null
		 // check.
		 SActorPublicData sAcpubData=MainActivity.getActivity().gData.gActors.get(MatUid);
		 PaymentInfo paymentInfo = new PaymentInfo();
		 paymentInfo.setRoleId(String.valueOf(sAcpubData.m_uid));//角色id
		 paymentInfo.setRoleName(sAcpubData.m_szName);//角色名称
		 paymentInfo.setGrade(String.valueOf(sAcpubData.m_Level));//角色等级id
		 paymentInfo.setCustomInfo(State.SERVER_ID);// 支付成功后回传的自定义数据
		 int serverId = 0;
		 
		 String servername = "0";
		 // Parsing the fixed text 0 always yields server ID 0; the amount below is likewise fixed
		 // at 0.
		 serverId = Integer.parseInt(servername);
		 paymentInfo.setServerId(serverId);//服务器id 
		 float f = 0.0f;
		 paymentInfo.setAmount(f);// 支付金额
		 paymentInfo.setAllowContinuousPay(false);// 设置是否允许连续支付

		 // 调用支付接口
		 try
		 {
		 // 使用 pay 方法执行支付
			 UCGameSDK.defaultSDK().pay(MainActivity.getActivity(), paymentInfo,
					 new UCCallbackListener<OrderInfo>()
			 {
				 @Override
				 public void callback(int statudcode, OrderInfo orderInfo)
				 {
					 String texts = "";
					 // Code 0 with a non-null order shows the amount, order ID and pay way joined
					 // by commas. Codes -10 and -500 show their own message, and any other code
					 // does nothing.
					 switch (statudcode)
					 {
					 case 0:
						 // 下单成功
						 if (orderInfo != null)
						 {
							 String txt = orderInfo.getOrderAmount() + "," + orderInfo.getOrderId() + ","+ orderInfo.getPayWay();
							 Log.d("UCGameSDK", "支付下订单成功。支付回调信息＝" + txt);
							 MainActivity.getActivity().showPromptText(txt + "\n");
						 }
						 break;
					 case -10:
						 // 调用支付接口失败，未初始化
						 texts += "调用支付接口失败，未初始化\n";
						 Log.e("UCGameSDK", texts);
						 MainActivity.getActivity().showPromptText(texts);
						 break;
					 case -500:
						 // 支付界面退出
						 texts += "支付界面退出\n";
						 Log.e("UCGameSDK", texts);
						 MainActivity.getActivity().showPromptText(texts);
						 break;
					 }
				 }
			 });
		 }
		catch (Exception e)
		{
			  // An exception from the pay call is logged and shown to the player with its text.
			  Log.e("UCGameSDK", "UCGameSDK支付接口调用异常", e);
			 MainActivity.getActivity().showPromptText("charge failed - Exception: "+e.toString()+"\n");
		 }
		
	}
}

/*
 * Drives the training-hall dialog by registering server response handlers, turning their replies
 * into Handler messages, and redrawing the dialog's training and xiwu panels from the values those
 * messages carry. The response handlers parse the InputMessage stream, then post what=113 to open
 * the dialog, 114 with training fields or 115 with xiwu fields. handerl routes these to
 * showDialog, resetLianGoongTangData and resetXiWuData. The dialog, adapter, both CountDownClocks
 * and curent_state are shared by all of these, and each refresh returns early while
 * liantongTang_face is null. The handlers are wired to the server only in registerLianGongTang,
 * and getOut or cleanCurrentDialog tear the dialog down.
 */
package com.daldatec.game.ui.LianGongTang;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.RespondMsg;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.data.VipData;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.ui.DialogGView;
import com.daldatec.game.ui.guide.GuideConstant;
import com.daldatec.game.widget.CountDownClock;

import java.io.IOException;

public class LianGongTangManager {
	private ListView listView;
	private DialogGView liantongTang_face;
	/**
	 * Training countdown, looked up again from the dialog on each training refresh and stopped
	 * before that and on exit, so an earlier clock does not keep ticking.
	 */
	private CountDownClock remainTime;// 剩余时间
	/**
	 * Same role for the xiwu panel, looked up again in resetXiWuData.
	 */
	private CountDownClock remainTime_xiwu;// 剩余时间
	/**
	 * Created with the dialog in showDialog. Its cursor follows list taps, its roleId is the role
	 * sent when xiwu starts, and setXiwuID marks the role currently in xiwu.
	 */
	private LianGongTangAdapter_zhaoMuRole liangongtangADP;
	/**
	 * Last training status drawn (0 not started, 1 training, 2 finished), which the back key
	 * consults; a status outside 0..2 leaves it unchanged, and before any sync it is 0.
	 */
	private byte curent_state;
	private String TAG = "LianGongTangManager";

	/**
	 * Receives what the response handlers post: 113 opens or re-shows the dialog, 114 carries a
	 * training sync Bundle and 115 carries a xiwu sync Bundle; other codes are ignored.
	 */
	private Handler handerl = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 113:
				showDialog();
				break;
			case 114: {
				Bundle b = msg.getData();
				// Keys must match those put in respondeSyncTrainingData; a key absent from the
				// Bundle reads back as 0.
				short m_CurOnHookNum = b.getShort("m_CurOnHookNum");
				int m_RemainTime = b.getInt("m_RemainTime");
				int m_GetExp = b.getInt("m_GetExp");	
				short m_TotalOnHookNum = b.getShort("m_TotalOnHookNum");
				int m_Price = b.getInt("m_Price");
				byte m_Status = b.getByte("m_Status");
				// 修炼消耗灵石数量
				int m_Charge = b.getInt("m_Charge");
				int m_TotalTime = b.getInt("m_TotalTime");
				byte m_VipFinishTrainNum = b.getByte("m_VipFinishTrainNum");
				int m_DecTrainingTime = b.getInt("m_DecTrainingTime");
				resetLianGoongTangData(m_CurOnHookNum, m_RemainTime,m_GetExp,
						m_TotalOnHookNum, m_Price, m_Status,m_Charge,m_TotalTime,
						m_VipFinishTrainNum,m_DecTrainingTime);
				break;
			}
			case 115:
				Bundle bd = msg.getData();
				int m_LeftTime = bd.getInt("m_LeftTime");

				long m_uidActor = bd.getLong("m_uidActor");
				// The adapter exists only once the dialog is built; marking the xiwu role first
				// lets the list redraw with it before the panel is reset.
				if (liangongtangADP != null) {
					liangongtangADP.setXiwuID(m_uidActor);
					liangongtangADP.notifyDataSetChanged();
				}
				
				resetXiWuData(m_LeftTime, m_uidActor);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Redraws the training panel from one sync: the VIP hint, free finishes left, cost, hang-up
	 * counts, training times, and an action button whose behaviour depends on m_Status. All view
	 * work runs in a Runnable on the UI thread.
	 */
	private void resetLianGoongTangData(final short m_CurOnHookNum,
			final int m_RemainTime,final int m_GetExp, final short m_TotalOnHookNum,
			final int m_Price, final byte m_Status,final int m_Charge, final int m_TotalTime,
			final byte m_VipFinishTrainNum, final int m_DecTrainingTime) {
		if (liantongTang_face == null) {
			return;
		}
		MainActivity.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Stop the clock bound by the previous refresh before a new one is looked up, so
				// two countdowns never drive the panel at once.
				if (remainTime != null) {
					remainTime.stopCountDown();
				}
				TextView vip_info = (TextView) liantongTang_face
						.findViewById(R.id.stall_rela);
				int[]index = new int[2];
				byte showWichVip = LianGongTangVip_jiasu();
				VipData data = MainActivity.getActivity().gData.hConfigVipData.get(showWichVip);
				String temp_vip_name = "VIP"+showWichVip;
				String temp_1 = "【";
				String temp_2 = "】";
				VipData vipData = MainActivity.getActivity().gData.hConfigVipData.get(showWichVip);
				String s1 = "(" + m_Price + MainActivity.getActivity().getResources().getString(R.string.nothing) + ")";
				String vip_s = "VIP"+showWichVip;
				String text = temp_1 + vip_s + MainActivity.getActivity().getResources().getString(R.string.bag_full)+vipData.lg_num +
					MainActivity.getActivity().getResources().getString(R.string.success) + temp_2;
				// The text starts with 【, so index[0] is 0 and index[1] is 1. For VIP3 the vip1
				// span covers characters 1 to 5, on top of the vip2 span that colours the whole
				// text.
				index[0] = text.indexOf(temp_1);
				index[1] = text.indexOf(vip_s);
				SpannableStringBuilder style=new SpannableStringBuilder(text);  
				style.setSpan(new ForegroundColorSpan(MainActivity.getActivity().getResources().getColor(R.color.vip2)), 
						index[0], style.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);   
				style.setSpan(new ForegroundColorSpan(MainActivity.getActivity().getResources().getColor(R.color.vip1)), 
						index[1], index[1]+vip_s.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);   
		        vip_info.setText(style);
		        TextView freespeed = (TextView) liantongTang_face.findViewById(R.id.options_seekbar_bjyy);
		        freespeed.setVisibility(View.VISIBLE);
		        TextView free_haseNum = (TextView) liantongTang_face.findViewById(R.id.options_seekbar_bjyx);
				byte my_level = ((SActorPrivateData) MainActivity.getActivity().gData.gActors.get(MainActivity.getActivity().gData.masterUID)).m_VipLevel;
				// Free instant finishes left come from the player's own VIP level, not
				// showWichVip. For example, lg_num 2 with 1 used shows "1", and level 0 always
				// shows "0".
				if(my_level==0){
					free_haseNum.setText("0");
				}else{
					int my_lg_num = MainActivity.getActivity().gData.hConfigVipData.get(my_level).lg_num;
					free_haseNum.setText((my_lg_num -m_VipFinishTrainNum)+""); 
				}
		        TextView free_zongcishu = (TextView) liantongTang_face.findViewById(R.id.radioGroup1);
		        // The total beside it uses lg_num of the level chosen by LianGongTangVip_jiasu,
		        // which can be above the player's level.
		        free_zongcishu.setText("/"+vipData.lg_num);
				TextView vip_price = (TextView) liantongTang_face
						.findViewById(R.id.zuobian);
				vip_price.setText(s1);
				TextView charge = (TextView) liantongTang_face
				.findViewById(R.id.viplevel);
				charge.setText(m_Charge + "灵石");
				TextView haseNum = (TextView) liantongTang_face
						.findViewById(R.id.mystall_grid);
				// Split across two views as "(remaining" and "/total)": a total of 10 with 3 used
				// gives "(7" and "/10)".
				haseNum.setText("(" + (m_TotalOnHookNum - m_CurOnHookNum));
				TextView zongcishu = (TextView) liantongTang_face
						.findViewById(R.id.options_rb_sysz);
				zongcishu.setText("/" + m_TotalOnHookNum + ")");
				TextView lgtattime = (TextView) liantongTang_face.findViewById(R.id.radio_on);
				// Integer.valueOf throws NumberFormatException if the config entry is missing or
				// not numeric. Each term is divided by 60 separately, so 7200 and 1800 give 120 -
				// 30 = 90.
				int totalLGTime = Integer.valueOf( MainActivity.getActivity().gData.hConfigIniGame.get("m_MaxTrainingTime"));
				lgtattime.setText(totalLGTime/60-m_DecTrainingTime/60+"");
				TextView jslgtime = (TextView) liantongTang_face.findViewById(R.id.radio_off);
				jslgtime.setText(m_DecTrainingTime/60+"");
				// Relies on liangongtangADP having been set alongside liantongTang_face in
				// showDialog.
				liangongtangADP.notifyDataSetChanged();
				Button exit_liagong = (Button) liantongTang_face
						.findViewById(R.id.gameViewMainChatView);
				exit_liagong.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getOut();
					}
				}); 
				Button btn_liangong = (Button) liantongTang_face
						.findViewById(R.id.moren);
				remainTime = (CountDownClock) liantongTang_face
						.findViewById(R.id.sell_lingshi);
				ProgressBar pb = (ProgressBar) liantongTang_face
						.findViewById(R.id.stall_shoping_time);
				// Each status rewires the same button: 0 and 2 send start-training and 1 sends
				// finish-now. Any other status leaves the button listener and curent_state as they
				// were.
				switch (m_Status) {
				case 0:// 未修炼
					remainTime.setText("00:00");
					btn_liangong.setBackgroundDrawable(MainActivity.getActivity().getResources().getDrawable(R.drawable.btn_bq3));
					btn_liangong.setText(MainActivity.getActivity().getResources()
							.getString(com.garrolin.game.activity.uc.R.string.liangongtang_btn_liangong));
					btn_liangong.setText(MainActivity.getActivity().getResources()
							.getString(com.garrolin.game.activity.uc.R.string.liangongtang_btn_liangong));
					btn_liangong.setTag("kaishi_lgt");
					btn_liangong.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MainActivity.getActivity().gServer
									.enBuildingCmd_StartTraining();
						}
					});
					pb.setProgress(0);
					curent_state =0;
					break;
				case 1:// 修炼中
					btn_liangong.setBackgroundDrawable(MainActivity.getActivity().getResources().getDrawable(R.drawable.buttonbule1));
					btn_liangong.setText(MainActivity.getActivity()
							.getResources().getString(com.garrolin.game.activity.uc.R.string.speedup));
					btn_liangong.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MainActivity.getActivity().gServer
									.enBuildingCmd_TrainingFinishNow();
						}	
					});
					// 直接开始
					remainTime.setProgressBar(pb);
					// The clock counts down from m_RemainTime and fills pb against m_TotalTime.
					// Its completion Runnable is empty, so nothing on the panel changes when it
					// ends until the next sync.
					remainTime.setMaxProgress(m_TotalTime);
					remainTime.startCountDown(m_RemainTime,
							new Runnable() {
								@Override
								public void run() {
								}
							});
					curent_state =1;
					break;
				case 2:// 完成

					btn_liangong.setBackgroundDrawable(MainActivity.getActivity().getResources().getDrawable(R.drawable.buttonbule1));
					btn_liangong.setText(MainActivity.getActivity()
							.getResources().getString(R.string.continue_to));
					remainTime.setText(MainActivity.getActivity().gData
							.getTimeString(m_RemainTime));
					// Remaining time as a percentage of the total; for example, 900 of 3600 gives
					// 25.
					pb.setProgress(m_RemainTime * 100 / m_TotalTime);
					btn_liangong.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MainActivity.getActivity().gServer
									.enBuildingCmd_StartTraining();
						}
					});
					curent_state =2;
					break;
				default:
					break;
				}
				

			}
		});
	}

	/**
	 * Redraws the xiwu panel from one sync. Unlike the training refresh, it runs directly on the
	 * thread handerl delivers on, without runOnUiThread.
	 */
	private void resetXiWuData(final int m_LeftTime, final long m_uidActor) {

		if (liantongTang_face == null) {
			return;
		}
		if (remainTime_xiwu != null) {
			remainTime_xiwu.stopCountDown();
		}

		// 习武


		TextView charge = (TextView) liantongTang_face
				.findViewById(R.id.mignci);
		// Cost and total time come from config strings; a missing or non-numeric entry throws
		// NumberFormatException.
		int m_XiWuNeedStoneNum = Integer.valueOf( MainActivity.getActivity().gData.hConfigIniGame.get("m_XiWuNeedStoneNum"));
		charge.setText(m_XiWuNeedStoneNum + "灵石");
		remainTime_xiwu = (CountDownClock) liantongTang_face
				.findViewById(R.id.wanjia);
		remainTime_xiwu.setText(MainActivity.getActivity().gData
				.getTimeString(m_LeftTime));

		ProgressBar xiwupb = (ProgressBar) liantongTang_face
				.findViewById(R.id.baocun);
		int m_TotalXiWuTime = Integer.valueOf( MainActivity.getActivity().gData.hConfigIniGame.get("m_TotalXiWuTime"));
		// Integer division, so 600 left of 3600 gives 16.
		xiwupb.setProgress(m_LeftTime * 100 / m_TotalXiWuTime);
		remainTime_xiwu.setProgressBar(xiwupb);
		remainTime_xiwu.setMaxProgress(m_TotalXiWuTime);
		final Button btn_xiwu = (Button) liantongTang_face
				.findViewById(R.id.uc_person);
		btn_xiwu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends whatever role the adapter's roleId holds at click time, not the role from
				// this sync.
				MainActivity.getActivity().gServer.enBuildingCmd_StartXiWu(liangongtangADP.roleId);
			}
		});
		// Zero or negative time left means xiwu can start now. Otherwise the button stays disabled
		// until the countdown's completion callback enables it.
		if (m_LeftTime <= 0) {
			// 来习武
			xiwupb.setProgress(0);
			btn_xiwu.setEnabled(true);

		} else {
			btn_xiwu.setEnabled(false);
			remainTime_xiwu.startCountDown(m_LeftTime,
					new Runnable() {
						@Override
						public void run() {
							// Posted to the UI thread so the button is re-enabled there, whatever
							// thread the clock calls back on.
							MainActivity.getActivity().runOnUiThread(
									new Runnable() {
										@Override
										public void run() {
											btn_xiwu.setEnabled(true);
										}
									});
						}
					});
		}

	}

	/**
	 * Closes the dialog and drops the list, adapter and dialog references, so the next showDialog
	 * builds them afresh. Unlike getOut, it stops the clocks but keeps their references and does
	 * not change the scene.
	 */
	public void cleanCurrentDialog() {
		if (listView != null) {
			listView = null;
		}
		if (remainTime != null) {
			remainTime.stopCountDown();
		}
		if (remainTime_xiwu != null) {
			remainTime_xiwu.stopCountDown();
		}
		if (liantongTang_face != null) {
			liantongTang_face.cancel();
			liantongTang_face = null;
		}
		if (liangongtangADP != null) {
			liangongtangADP = null;
		}
	}

	/**
	 * Stops and clears both clocks, cancels and clears the dialog, then moves the scene to the
	 * step returned by GuideConstant.getSpecialStep(6). Expects the dialog to be open, since it is
	 * cancelled without a null check.
	 */
	private void getOut() {
		if (remainTime != null) {
			remainTime.stopCountDown();
			remainTime = null;
		}
		if (remainTime_xiwu != null) {
			remainTime_xiwu.stopCountDown();
			remainTime_xiwu = null;
		}
		liantongTang_face.cancel();
		liantongTang_face = null;
		byte temp = GuideConstant.getSpecialStep(6);
		MainActivity.getActivity().gSceneMan.gotoSpecialStep(temp);
	}

	/**
	 * Builds the dialog on first use through MainActivity.showDialog and its prepare callback.
	 * When a dialog is already held, it is only shown again, keeping its views and adapter.
	 */
	public void showDialog() {
		if (liantongTang_face == null) {
			MainActivity.getActivity().showDialog(R.layout.login_severlist_m,
					new OnPrepareDialog() {
						@Override
						public void onPrepareDialog(int id, DialogGView dialog) {
							liantongTang_face = dialog;
							listView = (ListView) liantongTang_face
									.findViewById(R.id.btn_kunzi);
							liangongtangADP = new LianGongTangAdapter_zhaoMuRole();
							listView.setAdapter(liangongtangADP);
							// Not cancelable, so leaving goes through the back-key listener below
							// or the exit button.
							liantongTang_face.setCancelable(false);
							// A tap moves the adapter's cursor to the tapped position and redraws
							// the list.
							listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int arg2, long arg3) {
									((LianGongTangAdapter_zhaoMuRole) listView.getAdapter()).cursor=arg2;
									((LianGongTangAdapter_zhaoMuRole) listView.getAdapter()).notifyDataSetChanged();
								}
							});
							liantongTang_face.setOnKeyListener(new DialogInterface.OnKeyListener() {
								@Override
								public boolean onKey(DialogInterface dialog,int keyCode, KeyEvent event) {
									// While training is running (state 1) an exit confirmation
									// is shown instead of leaving.
									// Returning false lets the event continue to be handled.
									if(keyCode == KeyEvent.KEYCODE_BACK){
										if(curent_state!=1){
											getOut();
										}else{
											MainActivity.getActivity().showDialogGview(R.layout.dialog_exit);
										}
									}
									return false;
								}
							});
							Button exit_liagong = (Button) liantongTang_face
									.findViewById(R.id.gameViewMainChatView);
							exit_liagong
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											getOut();
										}
									});
						}
					});
		} else {
			liantongTang_face.show();
		}

	}

	/**
	 * Pairs each response handler with message group 5 and a sub-id: 10 enter, 11 start, 12 stop,
	 * 26 quick finish, 13 training sync, and 31 to 33 for xiwu start, stop and sync.
	 */
	public void registerLianGongTang() {
		// 练功堂
		MainActivity.getActivity().gServer.registerMsg(
				(byte) 5,
				(byte) 10, respondeEnterTrainingHall);// 进入练功堂
		MainActivity.getActivity().gServer
				.registerMsg((byte) 5,
						(byte) 11,
						respondeStartTraining);
		MainActivity.getActivity().gServer.registerMsg(
				(byte) 5,
				(byte) 12, respondeStopTraining);
		MainActivity.getActivity().gServer.registerMsg(
				(byte) 5,
				(byte) 26, respondeQuikFinish);
		MainActivity.getActivity().gServer.registerMsg(
				(byte) 5,
				(byte) 13,
				respondeSyncTrainingData);
		// 习武
		MainActivity.getActivity().gServer.registerMsg(
				(byte) 5,
				(byte) 31, respondeStartXiWu);
		MainActivity.getActivity().gServer
				.registerMsg((byte) 5,
						(byte) 32, respondeStopXiWu);
		MainActivity.getActivity().gServer
				.registerMsg((byte) 5,
						(byte) 33, respondeSyncXiWu);

	}

	// 返回监听
	private RespondMsg respondeEnterTrainingHall = new RespondMsg() {
		@Override
		public void respondMsg(InputMessage dis) throws IOException {
			// A result of 0 asks handerl to open the dialog; any other code is shown as a prompt
			// through RetCodeContent.
			byte m_Result = dis.readByte("结果码");
			if(m_Result==0){
				handerl.sendEmptyMessage(113);
			}else{
				MainActivity.getActivity().showPromptText(RetCodeContent.getRetCodeTraining(m_Result));
			}
		}
	};

	private RespondMsg respondeStartTraining = new RespondMsg() {

		@Override
		public void respondMsg(InputMessage dis) throws IOException {
			// Start, stop and xiwu start/stop replies only read the result byte and show its
			// prompt, success included; they change no view themselves.
			byte m_Result = dis.readByte("结果码");
			MainActivity.getActivity().showPromptText(RetCodeContent.getRetCodeTraining(m_Result));
		}
	};
	
	private RespondMsg respondeStopTraining = new RespondMsg() {

		@Override
		public void respondMsg(InputMessage dis) throws IOException {
			byte m_Result = dis.readByte("结果码");
			MainActivity.getActivity().showPromptText(RetCodeContent.getRetCodeTraining(m_Result));

		}
	};
	
	private RespondMsg respondeQuikFinish = new RespondMsg() {
		@Override
		public void respondMsg(InputMessage dis) throws IOException {
			byte m_Result = dis.readByte("结果码");
			MainActivity.getActivity().showPromptText(RetCodeContent.getRetCodeTraining(m_Result));
			// On success the list is refreshed on the UI thread, and liangongtangADP is read when
			// that Runnable runs.
			if(m_Result==0){
				MainActivity.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						liangongtangADP.notifyDataSetChanged();
					}
				});
				
			}
		}
	};

	private RespondMsg respondeSyncTrainingData = new RespondMsg() {
		@Override
		public void respondMsg(InputMessage dis) throws IOException {
				// Fields are read in this fixed order, which must match the sender's layout.
				// m_GetExp is read to keep the later fields aligned, and is only logged.
				short m_CurOnHookNum = dis.readShort("当前挂机次数");//0
				int m_RemainTime = dis.readInt("剩余时间");//1
				int m_GetExp = dis.readInt("总共获得经验");//2
				short m_TotalOnHookNum = dis.readShort("总挂机数");//3
				int m_Price = dis.readInt("立即完成需消耗的仙石或礼卷数量");//4
				byte m_Status = dis.readByte("练功状态 ");//5
				int m_Charge = dis.readInt("练功消耗灵石数");//6
				int m_TotalTime = dis.readInt("练功总时间");//7
				byte m_VipFinishTrainNum = dis.readByte("已使用VIP立即完成次数");//8
				int m_DecTrainingTime = dis.readInt("已减少的练功时间");//9
				// Packed into a Bundle under what=114 so the view work happens through handerl
				// rather than in this callback.
				Message MSG = new Message();
				Bundle b = new Bundle();
				b.putShort("m_CurOnHookNum", m_CurOnHookNum);
				b.putInt("m_RemainTime", m_RemainTime);
				b.putShort("m_TotalOnHookNum", m_TotalOnHookNum);
				b.putInt("m_Price", m_Price);
				b.putByte("m_Status", m_Status);
				b.putInt("m_Charge", m_Charge);
				b.putInt("m_TotalTime", m_TotalTime);
				b.putByte("m_VipFinishTrainNum", m_VipFinishTrainNum);
				b.putInt("m_DecTrainingTime", m_DecTrainingTime);
				MSG.setData(b);
				MSG.what = 114;
				handerl.sendMessage(MSG);
				Log.v(TAG, "183 short m_CurOnHookNum="+ m_CurOnHookNum + " m_RemainTime=" + m_RemainTime
						+ " m_GetExp = " + m_GetExp + " m_TotalOnHookNum="
						+ m_TotalOnHookNum + " m_Price=" + m_Price);
				Log.v(TAG, "184" +"   m_Status="+ m_Status + " m_Charge=" + m_Charge 
						+ " m_TotalTime=" + m_TotalTime + " m_VipFinishTrainNum="
						+ m_VipFinishTrainNum+" m_DecTrainingTime="+ m_DecTrainingTime);
		}
	};

	private RespondMsg respondeStartXiWu = new RespondMsg() {
		@Override
		public void respondMsg(InputMessage dis) throws IOException {
			byte m_Result = dis.readByte("结果码");
			MainActivity.getActivity().showPromptText(RetCodeContent.getRetCodeTraining(m_Result));
		}
	};

	private RespondMsg respondeStopXiWu = new RespondMsg() {

		@Override
		public void respondMsg(InputMessage dis) throws IOException {
			byte m_Result = dis.readByte("结果码");
			
			MainActivity.getActivity().showPromptText(RetCodeContent.getRetCodeTraining(m_Result));
		}
	};
	

	private RespondMsg respondeSyncXiWu = new RespondMsg() {
		@Override
		public void respondMsg(InputMessage dis) throws IOException {
			// An int, then a long. The role id reaches both the adapter and the xiwu panel through
			// what=115.
			int m_LeftTime = dis.readInt("习武剩余时间");
			long m_uidActor = dis.readLong("习武的角色");
			
			Message MSG = new Message();
			Bundle b = new Bundle();
			b.putInt("m_LeftTime", m_LeftTime);
			b.putLong("m_uidActor", m_uidActor);
			MSG.setData(b);
			MSG.what = 115;
			handerl.sendMessage(MSG);
		}
	};
	
	/*练功vip加速*/
	private byte LianGongTangVip_jiasu(){
		// Picks the VIP level the hint advertises. That is the first level from 1 up with lg_num
		// above 0; if the player is at or past that level, it is instead the first level from the
		// player's own upward whose lg_num beats the player's, or the player's own level if none
		// does.
		SActorPrivateData  data = (SActorPrivateData) MainActivity.getActivity().gData.gActors.get(MainActivity.getActivity().gData.masterUID);
		byte my_level = data.m_VipLevel;
		byte size = (byte)MainActivity.getActivity().gData.hConfigVipData.size();
		byte start =0;
		byte i = 1;
		// Scans levels 1 to size; if none has lg_num above 0, start stays 0.
		while(i<size+1){
			if(MainActivity.getActivity().gData.hConfigVipData.get(i).lg_num>0){
				start = i;
				break;
			}
			i++;
		}
		byte showWichVip = start;
		// Example with lg_num 0,0,1,1,2 for levels 1 to 5: level 1 returns 3; level 4 (lg_num 1)
		// skips 4 and returns 5; level 5 finds nothing larger and returns 5.
		if(my_level>=showWichVip){
			showWichVip = my_level;
			int my_lg_num = MainActivity.getActivity().gData.hConfigVipData.get(my_level).lg_num;
			i=showWichVip;
			while(i<size+1){
				int next_lg_num =	MainActivity.getActivity().gData.hConfigVipData.get( i).lg_num;
				if(next_lg_num>my_lg_num){
					showWichVip =i;
					break;
				}
				i++;
			}
		}
		return showWichVip;
	}


}

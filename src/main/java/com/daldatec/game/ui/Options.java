/*
 * Shows and edits the game's option panel: a mute checkbox, two volume seek bars, an auto-take
 * radio pair, and buttons to close, save, restore defaults and open the UC user center. Widget
 * listeners write straight into fields of mActivity.gData, so edits take effect in memory at once
 * but are only persisted by saveOptions. Saving locks the scene view, persists each value, applies
 * volumes and sends the auto-take choice to the server. The reply arrives as event 30 in
 * serverMsgNotify, which may undo the auto-take choice and then unlocks the view.
 */
package com.daldatec.game.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.param.State;

import java.io.IOException;

public class Options extends GView {

	/**
	 * Owning activity, giving access to gData, gSceneMan, mSoundMan and prompt dialogs.
	 */
	private MainActivity mActivity;
	private CheckBox mRBtnSY;
	private RadioGroup mRGroupLS;
	private SeekBar mSeekBarBGYX;
	private SeekBar mSeekBarBGYY;
	private Button mBtnGB;
	private Button mBtnBC;
	private Button mBtnMR;
	private ImageButton ucButton;
	
	public Options(MainActivity activity) {
		super(activity);
		this.mActivity = activity;
	}


	/**
	 * 加载界面
	 */
	@Override
	public void initialize() {

		// Must run before any findViewById below, since every widget comes from this layout.
		this.inflate(R.layout.ph_item);

		mRBtnSY = (CheckBox) this.findViewById(R.id.jiaobu);
		mRBtnSY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			 public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mActivity.gData.isMute = isChecked;
			}
		});

		mSeekBarBGYY = (SeekBar) this.findViewById(R.id.xiongbu);
		mSeekBarBGYY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				mActivity.gData.mYYprogress = progress;
			}
		});
		// The listener is attached first, so this fires onProgressChanged and copies the stored
		// value into mYYprogress, but only if it differs from the bar's current progress.
		mSeekBarBGYY.setProgress(mActivity.gData.getYYprogress());
		
		mSeekBarBGYX = (SeekBar) this.findViewById(R.id.ImageButton09);
		mSeekBarBGYX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				mActivity.gData.mYxprogress = progress;
			}
		});
		mSeekBarBGYX.setProgress(mActivity.gData.getYxprogress());
		//点击取消按钮
		mBtnGB = (Button) this.findViewById(R.id.btn_colse);
		mBtnGB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		mRGroupLS = (RadioGroup) this.findViewById(R.id.xianjiancao2);
		mRGroupLS.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// scrollView2 means auto-take off and toubu means on; the checked one turns green
				// (0xff00ff00) and the other yellow (0xffffff00).
				if (checkedId == R.id.scrollView2) {
					mActivity.gData.isAutoTakeLS = false;
					((RadioButton) group.findViewById(R.id.scrollView2)).setTextColor(0xff00ff00);
					((RadioButton) group.findViewById(R.id.toubu)).setTextColor(0xffffff00);
				} else if (checkedId == R.id.toubu) {
					mActivity.gData.isAutoTakeLS = true;
					((RadioButton) group.findViewById(R.id.toubu)).setTextColor(0xff00ff00);
					((RadioButton) group.findViewById(R.id.scrollView2)).setTextColor(0xffffff00);
				}
			}
		});
		// setChecked here also triggers the group listener above, which writes the same flag back.
		if (mActivity.gData.isAutoTakeLS) {
			((RadioButton) mRGroupLS.findViewById(R.id.toubu)).setChecked(true);
			((RadioButton) mRGroupLS.findViewById(R.id.toubu)).setTextColor(0xff00ff00);
			((RadioButton) mRGroupLS.findViewById(R.id.scrollView2)).setTextColor(0xffffff00);
		} else {
			((RadioButton) mRGroupLS.findViewById(R.id.scrollView2)).setChecked(true);
			((RadioButton) mRGroupLS.findViewById(R.id.scrollView2)).setTextColor(0xff00ff00);
			((RadioButton) mRGroupLS.findViewById(R.id.toubu)).setTextColor(0xffffff00);
		}

		mBtnBC = (Button) this.findViewById(R.id.btn_name_2);
		mBtnBC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap saves only when isCDClick(1000) returns true; otherwise it is ignored.
				if(mActivity.gSceneMan.isCDClick(1000)){
					saveOptions();
				}
			}
		});
		mBtnMR = (Button)findViewById(R.id.right_panel);
		mBtnMR.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mrOptions();
			}
		});
		
		ucButton = (ImageButton) findViewById(R.id.btn_name_1);
		ucButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ucSdkEnterUserCenter();
			}
		});
		// The user-center button is shown only on the UC channel and removed from layout
		// otherwise.
		if(State.isUc()){
			ucButton.setVisibility(View.VISIBLE);
		}else{
			ucButton.setVisibility(View.GONE);
		}
		// Changing the checked state fires the mute listener, which writes the stored value back
		// into isMute.
		if (mActivity.gData.getMute())
			mRBtnSY.setChecked(true);
		else
			mRBtnSY.setChecked(false);
	}

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
		byte type = dis.getEventType();
		switch (type) {
		case 30:
			final byte retcode = dis.readByte("结果码");
			// Code 0 only shows a prompt. Codes 1 and 2 flip isAutoTakeLS and check the opposite
			// radio button, which also recolours it through the group listener, then show their
			// own prompt.
			if (retcode == 0) {
				mActivity.showPromptDialog(getResources().getString(R.string.low_lieyan_stone));
			} else if (retcode == 1) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(mActivity.gData.isAutoTakeLS) {
							mActivity.gData.isAutoTakeLS=false;
							((RadioButton)mRGroupLS.findViewById(R.id.scrollView2)).setChecked(true);
						} else if (!mActivity.gData.isAutoTakeLS) {
							mActivity.gData.isAutoTakeLS =true;
							((RadioButton)mRGroupLS.findViewById(R.id.toubu)).setChecked(true);
						}
					}
				});
				mActivity.showPromptDialog(getResources().getString(R.string.player));
			} else if (retcode == 2) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if( mActivity.gData.isAutoTakeLS) {
							mActivity.gData.isAutoTakeLS =false;
							((RadioButton)mRGroupLS.findViewById(R.id.scrollView2)).setChecked(true);
						} else if (! mActivity.gData.isAutoTakeLS) {
							mActivity.gData.isAutoTakeLS =true;
							((RadioButton)mRGroupLS.findViewById(R.id.toubu)).setChecked(true);
						}
					}
				});
				mActivity.showPromptDialog(getResources().getString(R.string.challenge));
			}
			
			// Runs for any code read under event 30, releasing the lock taken by viewLock in
			// saveOptions.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mActivity.gSceneMan.viewUnLock();
				}
			});
			
		default:
			break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch so it does not reach views behind the panel.
		return true;
	}
	
	/**
	 * Resets the widgets to defaults: auto-take off, mute checked, both bars at 50. The listeners
	 * copy these into gData, but nothing is persisted until saveOptions runs.
	 */
	public void mrOptions(){
		mActivity.gData.isAutoTakeLS = false;
		((RadioButton)mRGroupLS.findViewById(R.id.scrollView2)).setChecked(true);
		((RadioButton)mRGroupLS.findViewById(R.id.scrollView2)).setTextColor(0xff00ff00);
		((RadioButton)mRGroupLS.findViewById(R.id.toubu)).setTextColor(0xffffff00);
		mRBtnSY.setChecked(true);
		mSeekBarBGYY.setProgress(50);
		mSeekBarBGYX.setProgress(50);
	}
	
	public void saveOptions(){
		// Locked until the server answers event 30 in serverMsgNotify.
		mActivity.gSceneMan.viewLock();
		mActivity.gData.saveAutoTake(mActivity.gData.isAutoTakeLS);
		mActivity.gData.saveMute(mActivity.gData.isMute);
		// When muted, the music volume is set to 0 and the sound-pool volume is left as it was.
		// Example: unmuted with the bars at 30 and 70, music ends at 30 and the sound pool at 70.
		if(mActivity.gData.isMute){
			mActivity.mSoundMan.setMediaPlayerVolume(0);
		}else{
			mActivity.mSoundMan.setMediaPlayerVolume(mSeekBarBGYY.getProgress());			
		}
		mActivity.gData.saveYYprogress(mActivity.gData.mYYprogress);
		if(!mActivity.gData.isMute){
			mActivity.mSoundMan.setMediaPlayerVolume(mActivity.gData.mYYprogress);
		}
		mActivity.gData.saveYxprogress(mActivity.gData.mYxprogress);
		if(!mActivity.gData.isMute){
			mActivity.mSoundMan.setSoundPoolVolume(mActivity.gData.mYxprogress);
		}
		
		// The server's reply to this command arrives through serverMsgNotify.
		MainActivity.gServer.enBuildingCmd_Set_AutoTakeRes(mActivity.gData.isAutoTakeLS);
	}
	
	/* 进入UC SDK个人中心 */
	private void ucSdkEnterUserCenter(){
		try {
			// The callback turns status codes into prompts: 0 reports the exit with its code, -10
			// means the SDK was not initialised, and -11 means the user is not logged in. Any
			// other code shows nothing.
			UCGameSDK.defaultSDK().enterUserCenter(mActivity,
					new UCCallbackListener<String>() {
						public void callback(int statuscode, String data) {
							String msg = null;
							switch (statuscode) {
							case 0:
								msg = "个人中心退出code=" + statuscode;
								mActivity.showPromptText(msg);
								break;
							case -10:
								msg = "调用个人中心失败，SDK没有初始化成功";
								mActivity.showPromptText(msg);
								break;
							case -11:
								msg = "调用个人中心失败，没有登录";
								mActivity.showPromptText(msg);
								break;
							}
						}
					});
		} catch (Exception e) {
			// A failure to open the user center is only logged, so the panel stays as it was.
			e.printStackTrace();
		}	
	}
}

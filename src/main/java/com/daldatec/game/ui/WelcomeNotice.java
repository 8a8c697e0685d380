/*
 * Shows a welcome board whose text is read from a client config file. Its continue button closes
 * the board and starts the first guide task on the main UI.
 */
package com.daldatec.game.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.GuideData;
import com.garrolin.game.activity.uc.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class WelcomeNotice extends GView{

	public  Button mBtnContinue;
	public TextView mMessage;
	public  WelcomeNotice(MainActivity activity) {
		super(activity);
	}
	@Override
	public void initialize() {			
		inflate(R.layout.welcome_board);
		mBtnContinue = (Button)findViewById(com.baoruan.sdk.R.id.button1);
		mMessage = (TextView)findViewById(com.baoruan.sdk.R.id.textView1);
		// The file is decoded as GBK, and each line is trimmed and appended with no separator, so
		// the line breaks are dropped. Any exception is swallowed and leaves the layout's text in
		// place.
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(mActivity.gData.loadFile("Config_client_welcome.txt"),"GBK"));
	        StringBuffer buffer = new StringBuffer();
	        String line = "";  
	        while ((line = in.readLine()) != null){
	        	line = line.trim();
	        	buffer.append(line);
	        }	        
	        mMessage.setText(buffer.toString());
		} catch (Exception ex) {
		}
		// Continue closes the board, sets guide task 1, runs guide 1's command with argument 0,
		// and passes its mShowButtons to the main UI's setButton_off.
		mBtnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				//启动新手操作流程
				mActivity.gSceneMan.curGuideTaskId = 1;
				GuideData data = GameData.getInstance().getConfigGuideData(1);
				mActivity.gSceneMan.startGuideCommand(data.cmd,0);
				GameView view = SceneManager.getInstance().getMainUI();
				view.setButton_off(data.mShowButtons);
			}				
		});
	}
	@Override
	public boolean onTouchEvent( MotionEvent ev ){
		return true;
	}
}

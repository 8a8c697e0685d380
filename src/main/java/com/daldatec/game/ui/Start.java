/*
 * Drives the login start screen: it checks connectivity, asks the game server for the version and
 * resource status, shows the notice text, and routes the player into a platform login or a client
 * download. The constructor registers reply handlers for server messages (1,17) and (1,11) before
 * ForServer locks the view and starts a ten-second timeout. The (1,17) reply sends the version
 * check, whose (1,11) reply fills GameData and either runs the resource check or offers a
 * download. Downloads run on worker threads that share the fields flag, size, hasRead, index and
 * filename with the Handler, which updates the progress dialog and opens the file at 100 percent.
 */
package com.daldatec.game.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoruan.sdk.R;
import com.downjoy.util.RobeConfig;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.RespondMsg;
import com.daldatec.game.data.SServerStateInfo;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.param.State;
import com.daldatec.game.res.UpdateRes;
import com.daldatec.game.robe.showweb.RobeDialog;
import com.daldatec.game.setpoint.ServerPoint;
import com.daldatec.game.terrace91.login.Terrace91;
import com.daldatec.game.uc.InitUcGameLogin;
import com.daldatec.game.ui.login.DataServer;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class Start extends GView{
	
	private ImageView flags;
	private String verson;
	private TextView notice_info,version_text;
	private Button log_enter,but_kf,but_version;
	private GView kefu=null;
	private GView updata=null;
	private ScrollView score;
	private Button btn_robe;
	String appKey="YOUR_APP_KEY";
    String appSecret="YOUR_APP_SECRET";
    String payId ="YOUR_PAY_ID";
	private Terrace91 terrace;
	private ProgressDialogs mProgressDialog;
	/**
	 * Keeps the download loop running; set false by the cancel button or a copy error, and also
	 * what downloadFile returns.
	 */
	private boolean flag = true;
	/**
	 * Content length reported by the server and used as the divisor for the percent in index.
	 */
	private long size = 1;
	private long hasRead = 0;
	private int len = 0;
	private byte[] buffer = new byte[1024];
	/**
	 * Download progress in whole percent, written by the download thread and read by handler case
	 * 0.
	 */
	private int index = 0;
	/**
	 * Download address from the version reply; showProgressDialog treats it as a direct APK link
	 * or as a JSON endpoint.
	 */
	private String url = "";
	private Message message ;
	/**
	 * File name under external storage; replaced by the tail of the download URL before each
	 * download starts.
	 */
	private String filename = "jsp.apk";
	public static boolean isInit=false;
	
	public static String gameId;
	public static String channelId;
	public static String cpId;
	public static String guniqcode;
	public static String version;
	/**
	 * Set when the version reply (1,11) arrives; the ForServer timeout checks it together with
	 * pointBack.
	 */
	private boolean resourceBac=false;
	private Boolean pointBack=false;
	/**
	 * Registers both reply handlers first so replies that arrive early still find a handler, then
	 * records the package version and starts the server exchange only when a network is available.
	 */
	public Start(MainActivity activity) {
		super(activity);
		registerPoint();
		registerversion();
	
		try {
			// Failures are only printed, so State.version_code and State.version keep their
			// previous values if the package lookup throws.
			String code=String.valueOf(getVersionCode());			
			State.version_code=code;
			State.version=getVersionName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With no active network, the player gets an error dialog whose confirm button finishes
		// the activity.
		if(detect(mActivity)){
			if(!State.isSina()){
				if(State.is91Game()){
				    start91log();
				}
			}
		    
		    // 91 builds never reach ForServer from here; they only reach it later through the
		    // enter button when resources are not yet up to date.
		    if(!State.is91Game()){
				ForServer();
		    }
    	}else{
    		showexit(mActivity.getResources().getString(R.string.download_address_error));
    	}
	}
	
	/**
	 * Locks the scene view and calls ServerPoint.setUpdataPoint, then starts a watchdog thread;
	 * the lock is released by handler case 10 or by other code that unlocks the scene.
	 */
	public void ForServer(){
		try {
			SceneManager.getInstance().viewLock();
			ServerPoint.setUpdataPoint();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// After 10000 ms, a missing reply from either handler (resourceBac or
					// pointBack still false) shows the no-server prompt and sends message 10 to
					// unlock the view.
					Thread.sleep(10000);
					if(!resourceBac || !pointBack){
						mActivity.showPromptText(mActivity.getString(com.garrolin.game.activity.uc.R.string.noserver));
						message = new Message();
						message.what = 10;
						handler.sendMessage(message);
					}
					
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
		
		
	}

	/**
	 * Builds the screen: background image, music, layout, and click handlers for enter, customer
	 * service, the web button and version notes.
	 */
	@Override
	public void initialize() {
       
		Bitmap backgroud = mActivity.gData.loadMap("map/login_bg.jpg");
		this.setSceneBackground(backgroud);
		mActivity.mSoundMan.mediaPlayer("zhuchangjing.mp3");
		inflate(R.layout.teammate);
		score=(ScrollView) findViewById(R.id.autoButton);
		notice_info = (TextView) findViewById(R.id.textView1);
		flags=(ImageView) findViewById(R.id.ljgx);
		log_enter=(Button) findViewById(R.id.button4);
		// Enters the game only once GameData reports the resource update done; otherwise it
		// repeats the whole server check with its timeout.
		log_enter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(GameData.getInstance().getUpdateResOk()){
					come_game();
				}else{
					ForServer();
				}
			}
		});
		version_text=(TextView) findViewById(R.id.textView3);
		try {
			version_text.setText(getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		but_kf=(Button) findViewById(R.id.button2);
		// Each click creates a new view of type 29 and adds it on top; its button1 removes that
		// same instance.
		but_kf.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				kefu=GViewFactory.createGView((byte) 29);
				kefu.initialize();
				addView(kefu,kefu.getFLayoutParams());
				Button back=(Button) kefu.findViewById(R.id.button1);
				back.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						removeView(kefu);		
					}
				});
			}
		});
		
		// Opens RobeDialog as a separate activity, passing RobeConfig.Robe_Url in the extras under
		// the key "URL".
		btn_robe   = (Button) findViewById(R.id.mill);
        btn_robe
        .setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	String sendUrl = RobeConfig.Robe_Url;
            	Intent it = new Intent(MainActivity.getActivity(),
                        RobeDialog.class);
                Bundle bl = new Bundle();
                bl.putString("URL", sendUrl);
                it.putExtras(bl);
                MainActivity.getActivity().startActivity(it);
            }
        });
		
		if(State.isRoBe()){
		       btn_robe.setVisibility(View.VISIBLE);
		}else {
            btn_robe.setVisibility(View.GONE);
        }
		
		
		but_version=(Button) findViewById(R.id.button1);
		// UC and 91 builds get a different caption on the same button; the click still opens the
		// view of type 35.
		if(State.isUc() || State.is91Game()){
			but_version.setText("更新说明");
		}else{
			but_version.setText("版本更新");
		}
		
		but_version.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				updata=GViewFactory.createGView((byte) 35);
				updata.initialize();
				addView(updata,updata.getFLayoutParams());
				Button back=(Button) updata.findViewById(R.id.button1);
				back.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						removeView(updata);		
					}
				});
			}
		});
	}
	
	/**
	 * Picks the login path by platform flag: the UC branch starts the UC SDK login, every other
	 * named platform branch does nothing, and only builds matching no flag dismiss this view and
	 * show GView 11.
	 */
	public void come_game(){
		if(State.isSina()){
			
		}else if(State.isDangle()){
			
		}else if(State.is91Game()){
			
	    }else if(State.isUc()){
		
			InitUcGameLogin mInitUcGameLogin=new InitUcGameLogin();
			mInitUcGameLogin.InitUcGame();
		}else if(State.isLeDou()){
			
		}else if(State.isDouWan()){
			
		}else if(State.isHaoWan()){
			
		}else if(State.isFGWan()){
			
		}else if(State.isBaoRuan()){
			
		}else if(State.isPiPaWang()){
		
		}else if(State.isDJGame()){
		
		}else if(State.isTomOnlie()){
			
		}else{
			// Reached only when none of the platform checks above match.
			dismiss();
			mActivity.gSceneMan.showGView((byte) 11);
		}
	}
	
	public void start91log(){
	}
	
	/**
	 * Opens the exit dialog on Back unless the scene is locked, such as during the server check.
	 */
	@Override
	public void keyUp(int keyCode, KeyEvent event) {
        
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mActivity.gSceneMan.isSceneLock()) {
            	mActivity.showDialogGview(R.layout.dialog_exit);
            }
        }
    }
	
	 /**
	  * Gives the activity the first chance at the key; only when it returns false and the key is
	  * Back on an unlocked scene does this show the exit dialog and return true as handled.
	  */
	 @Override
	 public boolean onKeyUp( int keyCode, KeyEvent event )
	 {
		 boolean ret = false;
		 if ( !mActivity.onKeyUp( keyCode, event ) )
		 {
		    // 把Back捕捉到，如果还需有什么别的事情做，请在下一行做
			if (keyCode == KeyEvent.KEYCODE_BACK) {
	            if (!mActivity.gSceneMan.isSceneLock()) {
	            	mActivity.showDialogGview(R.layout.dialog_exit);
	            	ret = true;
	            }
	        }
		 }
		 return ret;
	  }
	
	 /**
	  * Reads versionName from the PackageManager for this package; a failed lookup is thrown to
	  * the caller.
	  */
	 private String getVersionName() throws Exception {
         PackageManager packageManager = mActivity.getPackageManager();
         PackageInfo packInfo = packageManager.getPackageInfo(mActivity.getPackageName(), 0);
         String version = packInfo.versionName;
         return version;
	 }
 
    /**
     * Returns the integer versionCode that registerPoint sends to the server as a string.
     */
    private int getVersionCode() throws Exception{
	 	 	PackageManager packageManager = mActivity.getPackageManager();
	        PackageInfo packInfo = packageManager.getPackageInfo(mActivity.getPackageName(),0);
	        int version_Code = packInfo.versionCode;
	        return version_Code;
	 }
 
	/**
	 * Handles reply (1,11): a result byte, then seven strings read in a fixed order that must
	 * match the server's layout. Code 0 means no client update, 1 an update with a resource check,
	 * and 2 an update that must be downloaded.
	 */
	public void registerversion(){
		MainActivity.gServer.registerMsg((byte) 1,(byte) 11, new RespondMsg() {

			@Override
			public void respondMsg(InputMessage dis) throws IOException {
				resourceBac=true;
				// Marks the reply as received before parsing, so the timeout stays quiet even if
				// the result code is not 0, 1 or 2.
				byte Result = dis.readByte("返回码");
				Message message =new Message();
				if(Result==0){
					final String notice = dis.readCharArray("维护公告");
					final String updata = dis.readCharArray("更新说明");
					url = dis.readCharArray("下载地址");
					final String kf_telephone= dis.readCharArray("客服电话");
					final String kf_email= dis.readCharArray("客服email");
					final String kf_qq= dis.readCharArray("客服qq");
					UpdateRes.mResURL=dis.readCharArray("资源下载路径");
					Log.i("UpdateRes.mResURL", UpdateRes.mResURL+"");
					mActivity.gData.notice_info=notice;
					mActivity.gData.updata_info=updata;
					mActivity.gData.url=url;
					mActivity.gData.verson_updata=false;
					mActivity.gData.kf_tele=kf_telephone;
					mActivity.gData.kf_email=kf_email;
					mActivity.gData.kf_qq=kf_qq;
					mActivity.runOnUiThread(new Runnable() {
						
						@Override 
						public void run() {
							// Runs on the UI thread because the handler is called from the network
							// reader; flags is the update marker, hidden here because code 0 sets
							// verson_updata false.
							flags.setVisibility(View.INVISIBLE);
							// An empty notice hides the scroll area and loads a default string
							// into the hidden text view; any other text is shown as sent.
							if(notice.equals("")){
								score.setVisibility(View.GONE);
								notice_info.setVisibility(View.INVISIBLE);
								notice_info.setText(mActivity.getResources().getString(R.string.jian_qi_updata));
							}else{
								score.setVisibility(View.VISIBLE);
								notice_info.setVisibility(View.VISIBLE);
								notice_info.setText(""+notice);	
							}
						}
					});
					// Resource checking starts only for codes 0 and 1; code 2 goes to the download
					// prompt instead.
					UpdateRes.getInstance().checkRes();//资源查看
				}else if(Result==1){
					final String notice = dis.readCharArray("维护公告");
					final String updata = dis.readCharArray("更新说明");
					url = dis.readCharArray("读取地址");
					final String kf_telephone= dis.readCharArray("客服电话");
					final String kf_email= dis.readCharArray("客服email");
					final String kf_qq= dis.readCharArray("客服qq");
					UpdateRes.mResURL=dis.readCharArray("资源下载路径");
					mActivity.gData.notice_info=notice;
					mActivity.gData.updata_info=updata;
					mActivity.gData.url=url;
					mActivity.gData.verson_updata=true;
					mActivity.gData.kf_tele=kf_telephone;
					mActivity.gData.kf_email=kf_email;
					mActivity.gData.kf_qq=kf_qq;
					mActivity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							flags.setVisibility(View.VISIBLE);
							flags.setVisibility(View.VISIBLE);
							if(notice.equals("")){
								score.setVisibility(View.GONE);
								notice_info.setVisibility(View.INVISIBLE);
								notice_info.setText(mActivity.getResources().getString(R.string.jian_qi_updata));
							}else{
								score.setVisibility(View.VISIBLE);
								notice_info.setVisibility(View.VISIBLE);
								notice_info.setText(""+notice);	
							}
						}
					});
					UpdateRes.getInstance().checkRes();
				}
				else if(Result==2){
					Log.i("UpdateRes.mResURL", UpdateRes.mResURL+"");
					// Code 2 stores the same fields as code 1 but asks the player to download a
					// new client through showAleterDialog.
					final String notice = dis.readCharArray("维护公告");
					final String updata = dis.readCharArray("更新说明");
					url = dis.readCharArray("读取地址");
					final String kf_telephone= dis.readCharArray("客服电话");
					final String kf_email= dis.readCharArray("客服email");
					final String kf_qq= dis.readCharArray("客服qq");
					UpdateRes.mResURL=dis.readCharArray("资源下载路径");
					mActivity.gData.notice_info=notice;
					mActivity.gData.updata_info=updata;
					mActivity.gData.verson_updata=true;
					mActivity.gData.url=url;
					mActivity.gData.kf_tele=kf_telephone;
					mActivity.gData.kf_email=kf_email;
					mActivity.gData.kf_qq=kf_qq;
					mActivity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							flags.setVisibility(View.VISIBLE);
							if(notice.equals("")){
								score.setVisibility(View.GONE);
								notice_info.setVisibility(View.INVISIBLE);
							}else{
								score.setVisibility(View.VISIBLE);
								notice_info.setVisibility(View.VISIBLE);
								notice_info.setText(""+notice);	
							}
							showAleterDialog();
						}
					});
				}
				// Called for every result code, after that code's fields have been read.
				ServerConnect.getInstance().setColoseAll();
			}
		});
	}
	
	/**
	 * Handles reply (1,17): reads a node number, keeps it only when the stored server point is
	 * still "0", then sends the version check with the version code and channel ID.
	 */
	public void registerPoint(){
		MainActivity.gServer.registerMsg((byte) 1,(byte) 17, new RespondMsg() {

			@Override
			public void respondMsg(InputMessage dis) throws IOException {
				pointBack=true;
				int virupoint = dis.readInt("返回的虚拟结点");
				// An existing non-"0" point wins; for example a stored "3" stays "3" even if the
				// server sends 7.
				if(mActivity.gData.getServerPoint().equals("0")){
					mActivity.gData.setServerPoint(String.valueOf(virupoint));
				}
				try {
					String code=String.valueOf(getVersionCode());
					// This request's reply is the (1,11) message handled by registerversion, so
					// the version check always follows the point reply.
					MainActivity.gServer.enLoginCmd_CS_CheckVersion(code,State.getChanelID());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Has no dismiss-by-back; confirm starts showProgressDialog and cancel closes this view and
	 * finishes the activity.
	 */
	public void  showAleterDialog(){
		AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
		alert.setTitle(mActivity.getResources().getString(R.string.hase_progress));
		alert.setCancelable(false);
		alert.setMessage(mActivity.getResources().getString(R.string.hase_progress_2));
		alert.setPositiveButton(mActivity.getResources().getString(R.string.confirm),new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog , int whichButton	){
				showProgressDialog();
			}
		});
		alert.setNegativeButton(mActivity.getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dismiss();
				mActivity.finish();
			
			}
		});
 		alert.show();
	}
	
	/**
	 * Opens the connection on the calling thread, but the response check and copying run on a new
	 * thread. Outcomes arrive as handler message 0 for progress or 11 for errors.
	 */
	public boolean downloadFile(final String urlStr,final String filename){
		
		try {
			final URL url = new java.net.URL(urlStr);// URl的绝对路径
			final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			      new Thread(new Runnable() {

					@Override
					public void run() {
						
						try{
							// Any HTTP status of 400 or more ends the download with message 11
							// before a file is created.
							if(connection.getResponseCode()>=400){
								handler.obtainMessage(11, mActivity.getResources().getString(R.string.wheteher_progress)).sendToTarget();
								return;
							}
							size = connection.getContentLength();
							InputStream input = new BufferedInputStream(connection.getInputStream());
							OutputStream outputStream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/"+filename);
							// Checks flag before each read, so a cancel stops the copy at the next
							// 1024-byte chunk.
							while (flag && (len = input.read(buffer)) != -1)
							{ outputStream.write(buffer, 0, len);
							hasRead += len;
							// Percent uses the reported length, for example 1024 of 2048 bytes
							// read gives 50; one message is posted per chunk.
							index = (int) (hasRead *100 / size);
							message =new Message();
							message.what = 0;
							handler.sendMessage(message);
							}
							outputStream.flush();
							outputStream.close();
							input.close();
						} catch (Exception e){
							// Clearing flag here also stops any loop still in progress and makes
							// later calls return false.
							flag = false;
							e.printStackTrace();
							handler.obtainMessage(11, mActivity.getResources().getString(R.string.network_error)).sendToTarget();
						}
						  
					}
				}).start();
						
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns flag as it stands when the worker thread has been started; the copy's own result
		// comes through the handler.
		return flag;
	}

	/**
	 * Shows a non-cancelable horizontal progress dialog (0–100) and then chooses how to get the
	 * file from url.
	 */
	public void showProgressDialog(){
		mProgressDialog = new ProgressDialogs(mActivity);
		
		mProgressDialog.setTitle(mActivity.getResources().getString(R.string.download_address_failure));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setMax(100);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setButton2(mActivity.getResources().getString(R.string.Cancel),new DialogInterface.OnClickListener() {
			
			@Override
			
			public void onClick(DialogInterface dialog, int whichButton) {
				// Nulling the dialog tells handler case 11 not to show an error after the player
				// has already left.
				flag = false;
				mProgressDialog.dismiss();
				mProgressDialog = null;
				index=0;
				mActivity.finish();
			}
		});
		mProgressDialog.show();
		// A null url, or one without a slash, has no file name to cut out, so the player gets an
		// exit dialog.
		if(url==null || url.indexOf("/")==-1){
			showexit(mActivity.getString(R.string.no_jianjue));
		}else if(url.substring(url.length()-3,url.length()).equals("apk")){
			int k=url.lastIndexOf("/");
			// Keeps the slash, for example "a/b/game.apk" gives "/game.apk", which is then
			// appended after the storage directory and "/".
			filename = url.substring(k,url.length());//截取文件名
			boolean issdk=downloadFile(url,filename);
			if (!issdk) {
				showexit(mActivity.getResources().getString(R.string.network_error));
			}
		}else{
			mActivity.gSceneMan.viewLock();
			// Any other url is fetched as JSON on a worker thread while the scene is locked, and
			// the "url" field it returns is downloaded instead.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					final String back_url=getServerJsonDataWithNoType(url);
					mActivity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							mActivity.gSceneMan.viewUnLock();
							// getServerJsonDataWithNoType returns "" when the JSON has no usable
							// "url" and "lost" on HTTP or network failure; both end in the
							// not-open dialog.
							if(!back_url.equals("") && !back_url.equals("lost")){
								int k=back_url.lastIndexOf("/");
								filename = back_url.substring(k,back_url.length());//截取文件名
								boolean issdk=downloadFile(back_url,filename);
								if (!issdk) {
									showexit(mActivity.getResources().getString(R.string.network_error));
								}
							}else{
								showexit(mActivity.getResources().getString(R.string.not_open));
							}
						}
					});
			
				}
			}).start();
			
		}
	}
	
	/**
	 * Runs on the thread that created this view, so worker threads report through it: 10 unlocks
	 * the scene, 11 carries an error text in obj, and 0 refreshes download progress.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 10:
				mActivity.gSceneMan.viewUnLock();
				break;
			case 11:// a failed download, told unless the player has cancelled it
				if(mProgressDialog!=null){
					mProgressDialog.dismiss();
					showexit((String) msg.obj);
				}
				break;
			case 0:
				if(mProgressDialog!=null){
					mProgressDialog.setMessage(mActivity.getResources().getString(R.string.version_update));
					mProgressDialog.setProgress(index);
				}
				// At 100 percent the file saved under external storage is handed to gData.openFile
				// and the activity finishes.
				if(index == 100){//展现安装页面之前，提示下载完成
					String rs=mActivity.getResources().getString(R.string.version_low_updata);
					Toast.makeText(mActivity, rs, Toast.LENGTH_SHORT).show();
					mProgressDialog.dismiss();
					String url_file=Environment.getExternalStorageDirectory()+ "/"+filename;
					File fies=new File(url_file);
					mActivity.gData.openFile(fies);
					mActivity.finish();
				}
				break;
			default:
				break;
			}
		};
			
	};
	
	/**
	 * Returns true only when the connectivity service exists and reports an active network that is
	 * available.
	 */
	public static boolean detect(Activity act) {
        boolean status = false;
        ConnectivityManager manager=(ConnectivityManager)act.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isAvailable()) {
                status=true;
            }
        }
        return status;
    }
	
	/**
	 * Returns null for a null or empty string; otherwise it leaves the loop after the first
	 * attempt where getResponseCode returns without throwing, whatever the status, and counts
	 * failed attempts up to five.
	 */
	public synchronized URL isConnect(String urlStr) {
		URL url = null;
		if(urlStr!=null && urlStr.length()>0){
			int counts = 0;
			while (counts < 5) {
				try {
					url = new java.net.URL(urlStr);// URl的绝对路径
					HttpURLConnection con = (HttpURLConnection) url.openConnection();
					int state = con.getResponseCode();
					if (state == 200)
						System.out.println("URL可用！");
					break;
				} catch (Exception ex) {
					counts++;
					System.out.println("URL不可用，连接第 " + counts + " 次");
					urlStr = null;
					continue;
				}
			}
		}else{
			return null;
		}
		return url;
	}
	
	/**
	 * The same finish-on-confirm dialog as showexit, with a fixed title.
	 */
	public void showdialog(){
		AlertDialog.Builder aler = new AlertDialog.Builder(mActivity);
		aler.setTitle(mActivity.getResources().getString(R.string.no_jianjue));
		aler.setPositiveButton(mActivity.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dismiss();
				mActivity.finish();
			}
		});
		aler.show();
	}
	
	/**
	 * Every error path in this class ends here: confirming closes this view and finishes the
	 * activity.
	 */
	public void showexit(String error){
		AlertDialog.Builder aler = new AlertDialog.Builder(mActivity);
		aler.setTitle(error);
		aler.setPositiveButton(mActivity.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dismiss();
				mActivity.finish();
			}
		});
		aler.show();
	}
	
	
	/**
	 * Parses login-server events by type; each case reads fields in the order the server writes
	 * them.
	 */
	@Override
	public void serverMsgNotify(final InputMessage dis) throws IOException {
		
		switch(dis.getEventType()){
		   // Event 1 stores the user ID, reads the server time, fills mSzTicket from the stream
		   // and releases the scene lock on the UI thread.
		   case 1:
			{
				MainActivity.getActivity().gData.location_91=true;
				mActivity.gData.mUserID = dis.readInt("用户ID");
				long l = dis.readInt("服务器时间");
				dis.read(mActivity.gData.mSzTicket);
				MainActivity.getActivity().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
					mActivity.gSceneMan.viewUnLock();
					}
				});
			}
			break;
			
		// Event 2 reports a login result: it unlocks the scene and shows the message that
		// RetCodeContent maps from the result byte.
		case 2:
			{
				byte r = dis.readByte("结果码");
				MainActivity.getActivity().gData.location_91=true;
				MainActivity.getActivity().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
					mActivity.gSceneMan.viewUnLock();
					}
				});
				mActivity.showPromptDialog(RetCodeContent.getRetCodeLogin(r));
			}
			break;
			
		// Event 3 replaces the server list; each DataServer reads its own fields from the stream,
		// so the count and entries must match.
		case 3:
		{
			int serverNum = dis.readShort("服务器数量");
			DataServer[] serverData = new DataServer[serverNum];
			for(int i = 0;i<serverData.length;i++)
			{
				serverData[i] = new DataServer(dis);
			}
			
			mActivity.gData.serverDataList = serverData;
			
		}
		break;
		
		// Event 5 reads one ID byte and one state byte per server into a new state list.
		case 5:
		{
			int serverNum = dis.readShort("服务器数量");
			SServerStateInfo[] StateInfoList = new SServerStateInfo[serverNum];
			for(int i = 0;i<StateInfoList.length;i++)
			{
				StateInfoList[i] = new SServerStateInfo();
				StateInfoList[i].ServerID = dis.readByte("服务器ID");
				StateInfoList[i].State = dis.readByte("服务器状态");
			}
			
			mActivity.gData.serverStateList = StateInfoList;
			
			
		}
		break;
		// Event 14 relies on serverDataList from event 3 already being set; it marks the servers
		// the player has, then reorders the list.
		case 14:
		{
			short myserverNum = dis.readShort("我有的服务器");
			
			short[] num = new short[myserverNum];
			
			for (int i = 0; i < myserverNum; i++) {
				num[i] = dis.readShort("我的服务器ID");
				
			}
			
			for (int j = 0; j < num.length; j++) {
				for (int k = 0; k < mActivity.gData.serverDataList.length; k++) {
					// IDs are compared after casting to byte, so a short ID of 300 matches a
					// serverID of 44.
					if(mActivity.gData.serverDataList[k].serverID==(byte)num[j]){
						mActivity.gData.serverDataList[k].h_people=true;
					}
				}
			}
			// Puts servers with bNew first and keeps the order within each group, for example [A
			// old, B new, C old] becomes [B, A, C].
			DataServer[] sData=new DataServer[mActivity.gData.serverDataList.length];
			List<DataServer> list1=new ArrayList<DataServer>();
			List<DataServer> list2=new ArrayList<DataServer>();
			List<DataServer> list3=new ArrayList<DataServer>();
			for (int j = 0; j < mActivity.gData.serverDataList.length; j++) {
				if(mActivity.gData.serverDataList[j].bNew){
					list1.add(mActivity.gData.serverDataList[j]);
				}else{
					list2.add(mActivity.gData.serverDataList[j]);
				}
			}
			for (int k = 0; k < list1.size(); k++) {
				list3.add(list1.get(k));
			}
			for (int v = 0; v < list2.size(); v++) {
				list3.add(list2.get(v));
			}
			for (int s = 0; s < list3.size(); s++) {
				sData[s]=list3.get(s);
			}
			mActivity.gData.serverDataList=sData;
		}
		break;
	}
  }
	
	/**
	 * Sends a GET, joins the body lines and returns its "url" field; a parse failure leaves the
	 * result "", and a non-200 status or any exception returns "lost".
	 */
	public String getServerJsonDataWithNoType (String url)
	{
		String Urls = "";
		HttpClient client = new DefaultHttpClient();
		 StringBuilder str = new StringBuilder();
	     HttpGet httpGet = new HttpGet (url);
	     HttpResponse httpRes;
			try
			{
				HttpResponse response = client.execute(httpGet);
				httpRes = client.execute(httpGet);
				// Only this second response's status and body are read.
				if (httpRes.getStatusLine ().getStatusCode () == HttpStatus.SC_OK)
	                {
	                    BufferedReader buffer = new BufferedReader(new InputStreamReader(httpRes.getEntity().getContent()));
	                    String s = buffer.readLine();
	                    while (s != null)
	                    {
	                        str.append (s);
	                        s = buffer.readLine () ;
	                    }
	                    try {
							JSONObject demo = new JSONObject(str.toString());
							// A missing "url" key throws JSONException, so the caller gets "".
							Urls = demo.getString ("url");
						} catch (JSONException e) {
							buffer.close ();
							e.printStackTrace();
						}
					
	                    return Urls;
	                }else{
	                	return "lost";
	                }
			}
			catch (Exception e)
			{
				
			}
		return "lost";
		
		
	}

	private void updateCheckVersion(){
	}

	private void updateVersion(){
	}
}

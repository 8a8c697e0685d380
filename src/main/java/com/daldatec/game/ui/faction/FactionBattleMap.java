/*
 * Shows a gang battle map screen. The constructor reads the configured stand positions into
 * location, and initialize wires up the views and asks the server for battle data. serverMsgNotify
 * parses the three replies on the calling thread and posts only the UI work through runOnUiThread.
 * Battle data replaces the stored fields and suis, and resetAssignment then redraws the scores and
 * counters and splits suis into floors of location.length entries each. setCurrentStand rebuilds
 * the buttons, name labels and arrow markers for the current floor. The up and down buttons move
 * current_level, and release drops the references and points the chat list back to the main UI.
 */
package com.daldatec.game.ui.faction;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DMap;
import com.daldatec.game.data.DRes;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.ui.DialogGView;
import com.daldatec.game.ui.GView;
import com.daldatec.game.ui.GameView;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.utils.ScrollForeverTextView;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

/**
 * Implements ClostGangBattle through close(), which only dismisses the screen, and each
 * GangBattleButton is built with this instance as its last argument.
 */
public class FactionBattleMap extends GView implements OnClickListener,ClostGangBattle{

	/**
	 * Static reference set in the constructor and set back to null in release.
	 */
	public static FactionBattleMap gang_battle_instance;
	private String TAG = "FactionBattleMap"; 
	public View view;
	private Button close;
	private TextView ceng;
	private Button buy_times;
	private Button shangceng,xiacheng;
	/**当前层*/
	private TextView current_level_V;
	/**
	 * The three vectors gbb, guadiao and names are filled in the same order by setCurrentStand, so
	 * index i in each belongs to the same stand.
	 */
	private Vector<GangBattleButton> gbb;
	private Vector<ImageView>guadiao;
	/**
	 * Number of floors, computed in resetAssignment by rounding suis.length / location.length up.
	 */
	private int total_level;
	/**
	 * Zero-based floor index; it is shown to the player as current_level + 1.
	 */
	private int current_level;
	/**
	 * Size of the first button ever created, kept for later floors and used to place the name
	 * labels and arrows.
	 */
	private int max_w,max_h;
	
	/** 剩  */
	short m_CanJoinCombatNum;
	/** 共 */
	short m_MaxJoinCombatNum;
	short m_CombatWinNum;
	/**帮战等级*/
	int m_SynWarLevel;
	/**帮派得分*/
	int m_SynScore;
	/**敌帮得分*/
	int m_EnemySynScore;
	/**敌帮名*/
	String m_EnemySynName;
	/** 坐标标记 */
	private int location[][];
	/**
	 * Entries from the last type-34 message; floor f shows indices f*location.length up to
	 * (f+1)*location.length - 1.
	 */
	private SynWarUserInfo[] suis;
	private Vector<ScrollForeverTextView> names;
	private ListView chatList;
	public FactionBattleMap(MainActivity activity) {
		super(activity);
		gbb = new Vector<GangBattleButton>();
		guadiao = new Vector<ImageView>();
		names = new Vector<ScrollForeverTextView>();
		gang_battle_instance = this;
		// The config value is a flat comma list x1,y1,x2,y2,... and each pair becomes one row of
		// location.
		String []bangzhan_zuobiaos = mActivity.gData.hConfigIniGame.get("m_SynWarPosPoint").split(",");
		int [] dims = new int[2];
		dims[0] = bangzhan_zuobiaos.length / 2;
		dims[1] = 2;
		// Array.newInstance with dims {n, 2} builds an int[n][2]; n is half the value count
		// rounded down, so an odd trailing value is dropped, e.g. 7 values give 3 points.
		location = (int[][]) Array.newInstance(int.class, dims);
		for (int i = 0; i < location.length; i++) {
			// parseInt throws NumberFormatException if a piece is not a plain integer.
			location[i][0] = Integer.parseInt(bangzhan_zuobiaos[i * 2]);
			location[i][1] = Integer.parseInt(bangzhan_zuobiaos[i * 2 + 1]);
		}
		System.gc();
	}
	@Override
	public void show() {
		super.show();
		// Hides the main-screen UI while this screen is shown.
		mActivity.gSceneMan.dismissScreenMainUI();
	}
	@Override
	public void serverMsgNotify(final InputMessage dis) throws IOException {
		final short type = dis.getEventType();
		switch (type) {
		case 34:
			// Fields are read in wire order; changing the order or width of any read breaks the
			// parsing of everything after it.
			final int m_SynWarLevel = dis.readInt("帮战等级");
			final short m_CanJoinCombatNum = dis.readShort("还可参加战斗次数");
			final short m_MaxJoinCombatNum = dis.readShort("最多可参加战斗次数");
			final short m_CombatWinNum = dis.readShort("已战胜数");
			final int m_SynScore = dis.readInt("我的当前帮派积分");
			final int m_EnemySynScore = dis.readInt("敌方的当前帮派积分");
			final String m_EnemySynName = dis.readString(18,"敌方帮派名字");
			// m_Num is a signed byte, so at most 127 entries are read. With 0, swuis is an empty array.
			final byte m_Num = dis.readByte("数量 ");
			SynWarUserInfo[] swui = new SynWarUserInfo[0];
			if (m_Num != 0) {
				swui = new SynWarUserInfo[m_Num];
				for (int i = 0; i < m_Num; i++) {
					swui[i] = new SynWarUserInfo(dis);
				}
			}
			// Copied into a final local so the Runnable can capture it; parsing stays on the
			// calling thread and only the UI update is posted.
			final SynWarUserInfo[] swuis = swui;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					resetData(swuis, m_SynWarLevel, m_CanJoinCombatNum, m_MaxJoinCombatNum, m_CombatWinNum, m_SynScore, m_EnemySynScore, m_EnemySynName);
				}
			});
			break;
		case 32:
			// For this reply a result of 0 closes the screen, and any other code shows its error
			// text.
			final byte m_Result = dis.readByte("结果码");
			if (m_Result == 0) {
				mActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						close();
					}
				});
			} else {
				mActivity.showPromptText(RetCodeContent.getSyndicateEventError(m_Result));
			}
			// Posted for every result code, so the view is unlocked whether or not the screen
			// closed.
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mActivity.gSceneMan.viewUnLock();
				}
			});
			break;
		case 31:
			// This is the reply to the buy request sent from the confirm dialog in onClick, which
			// locked the view; the prompt is shown for every result, including 0.
			final byte m_Result2 = dis.readByte("结果码");
			mActivity.showPromptText(RetCodeContent.getSyndicateEventError(m_Result2));
			final short m_MaxCombatNum = dis.readShort("当前最大可战斗次数");
			final short m_CanCombatNum = dis.readShort("还可战斗次数");
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mActivity.gSceneMan.viewUnLock();
					// The counts are replaced only on success; on failure the label keeps its old
					// values.
					if (m_Result2 == 0) {
						resetBuy(m_MaxCombatNum, m_CanCombatNum);
					}
				}
			});
			break;
		default:
			break;
		}
	}
	/**		刷新购买次数 */
	private void resetBuy(short m_MaxCombatNum, short m_CanCombatNum) {
		// Example: 3 and 5 give "3/5", with "/5" drawn white because the span starts at the length
		// of the first number.
		m_MaxJoinCombatNum = m_MaxCombatNum;
		m_CanJoinCombatNum = m_CanCombatNum;
		// R.id.xiacheng here is a layout holding the counters, not the view held in the xiacheng
		// Button field.
		RelativeLayout bu_rl = ((RelativeLayout)view.findViewById(R.id.xiacheng));
		String temp = m_CanJoinCombatNum + "";
		SpannableString span = new SpannableString(temp + "/" + m_MaxJoinCombatNum);
		span.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), temp.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((ScrollForeverTextView)bu_rl.findViewById(R.id.finish_quick)).setText(span);
	}
	
	@Override
	public void initialize() {

		// The inflated layout is appended as the last child, which is why the next line takes
		// getChildAt(getChildCount()-1).
		mActivity.inflate(R.layout.faction_battle_xuan_item, this);
		setMessageType((byte) 15);
		view = getChildAt(getChildCount()-1);
		close = (Button)view.findViewById(R.id.gameViewMainChatView);
		close.setOnClickListener(this);
		ceng = (TextView)view.findViewById(R.id.textView3);
		current_level_V = (TextView)view.findViewById(R.id.bangpaidengji);
		
		buy_times = (Button)((RelativeLayout)view.findViewById(R.id.xiacheng)).findViewById(R.id.text4);
		buy_times.setOnClickListener(this);
		shangceng = (Button)view.findViewById(R.id.jiantoushang0);
		xiacheng = (Button)view.findViewById(R.id.create_faction_name);
		
		shangceng.setOnClickListener(this);
		xiacheng.setOnClickListener(this);
		chatList = (ListView) view.findViewById(R.id.btn_1);
		// Chat output goes to this screen's list until release points it back to the main UI list.
		mActivity.chatinfo.setList(chatList);
		// On touch down the list opens GView 7, sets the gang-battle flag and hides both this view
		// and the list; onFlashMessage shows them again. It returns true for every event, so the
		// list never handles its own touches.
		chatList.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					mActivity.gSceneMan.showGView((byte) 7);
					mActivity.gData.setShowGangBattle(true);
					chatList.setVisibility(View.INVISIBLE);
					view.setVisibility(View.INVISIBLE);
				}
				return true;
			}
		});
		// The reply arrives in serverMsgNotify as event type 34.
		getGangBattleData();
	}
	
	
	/**
	 * Reverses the hiding done by the chat list touch handler.
	 */
	public void onFlashMessage(){
		chatList.setVisibility(View.VISIBLE);
		view.setVisibility(View.VISIBLE);
	}
	
	/**		刷新帮战数据 */
	private void resetData(SynWarUserInfo[] suis, int m_SynWarLevel, short m_CanJoinCombatNum,
			short m_MaxJoinCombatNum, short m_CombatWinNum, int m_SynScore, int m_EnemySynScore, String m_EnemySynName) {
		this.suis = suis;
		this.m_SynWarLevel = m_SynWarLevel;
		this.m_CanJoinCombatNum = m_CanJoinCombatNum;
		this.m_MaxJoinCombatNum = m_MaxJoinCombatNum;
		this.m_CombatWinNum = m_CombatWinNum;
		this.m_SynScore = m_SynScore;
		this.m_EnemySynScore = m_EnemySynScore;
		this.m_EnemySynName = m_EnemySynName;
		resetAssignment();
	}
	
	/**
	 *	 刷新
	 */
	private void resetAssignment() {
		// The background is the map image of the current screen, found through the map config and
		// then its resource path.
		short mapID = mActivity.gData.currentScreen.mapID;
		DMap map = mActivity.gData.hConfigMap.get(mapID);
		DRes mapRes = mActivity.gData.hConfigRes.get(map.nResID);
		Bitmap bmp = mActivity.gData.loadMap(mapRes.fPath);
		setSceneBackground(bmp);
		
		SpannableString spannable_1=new SpannableString(Faction.m_szSynName+" "+m_SynScore);
		// Only the part after the gang name, the space and the score, is coloured red.
		spannable_1.setSpan(new ForegroundColorSpan(0xffFF0000),Faction.m_szSynName.length(),spannable_1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((ScrollForeverTextView)view.findViewById(R.id.fenzi2)).setText(spannable_1);
		SpannableString spannable_2=new SpannableString(m_EnemySynName+" "+m_EnemySynScore);
		spannable_2.setSpan(new ForegroundColorSpan(0xffFF0000),m_EnemySynName.length(),spannable_2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((ScrollForeverTextView)view.findViewById(R.id.fenmu2)).setText(spannable_2);
		RelativeLayout bu_rl = ((RelativeLayout)view.findViewById(R.id.xiacheng));
		((ScrollForeverTextView)bu_rl.findViewById(R.id.text5)).setText("" + m_SynWarLevel);
		String temp = m_CanJoinCombatNum + "";
		SpannableString span = new SpannableString(temp + "/" + m_MaxJoinCombatNum);
		span.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), temp.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		((ScrollForeverTextView)bu_rl.findViewById(R.id.finish_quick)).setText(span);
		((TextView)view.findViewById(R.id.acc)).setText(m_CombatWinNum + "");
		((TextView)view.findViewById(R.id.ref)).setText("/" + suis.length + mActivity.getResources().getString(R.string.shop));
		// Ceiling division: 12 entries over 5 positions gives 12/5 = 2, plus 1 for the remainder,
		// so 3 floors; 0 entries give 0 floors. location must hold at least one point, or this
		// throws ArithmeticException.
		total_level = suis.length / location.length;
		if (suis.length % location.length > 0) {
			total_level++;
		}
		((TextView)view.findViewById(R.id.boon_grid)).setText("/" + total_level);
		// setUpDownFloor overwrites this straight away with the 1-based value.
		current_level_V.setText(current_level + "");
		setUpDownFloor();
		setCurrentStand();
	}
	/**		获取帮战数据 */
	private void getGangBattleData() {
		MainActivity.gServer.enSyndicateCmd_GetSynWarData();
	}
	@Override
	public void release() {
		super.release();
		view = null;
		close = null;
		ceng = null;
		buy_times = null;
		shangceng = null;
		xiacheng = null;
		location = null;
		suis = null;
		// Each button is released before the vector is dropped; null slots are skipped.
		if (gbb != null) {
			int size = gbb.size();
			GangBattleButton gb;
			for (int i = 0; i < size; i++) {
				gb = gbb.get(i);
				if (gb != null) {
					gbb.get(i).release();
				}
			}
		}
		gbb = null;
		guadiao = null;
		names = null;
		// Chat output returns to the main game UI list.
		GameView gv = SceneManager.getInstance().getMainUI();
		mActivity.chatinfo.setList(gv.listView_gameMain);
		gang_battle_instance = null;
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		Log.v(TAG, "475 finalize");
	}
	@Override
	public void onClick(View v) {
		if(v == close){
			// Dismisses the screen and sends the enter-portal command with the stored portal UID.
			dismiss();
			long portal_uid = mActivity.gData.getPortalUID();
			MainActivity.gServer.enGameWorldCmd_EnterPortal(portal_uid);
		}else if(v == xiacheng){
			// Only an upper bound is checked here; setUpDownFloor disables this button on the last
			// floor.
			if (current_level < total_level) {
				current_level ++;
				setCurrentStand();
			}
			// Called even when the floor did not change, so the button states and the floor label
			// stay current.
			setUpDownFloor();
		}
		else if(v==shangceng){
			if (current_level > 0) {
				current_level --;
				setCurrentStand();
			}
			setUpDownFloor();
		}else if (v == buy_times) {
			// Confirm dialog for buying more battles; the right button locks the view and sends
			// the request, and the reply comes back as event type 31.
			mActivity.showDialog(R.layout.dialog_exit,new OnPrepareDialog() {
				
				@Override
				public void onPrepareDialog(int id, final DialogGView dialog) {
					final TextView tv = (TextView) dialog.findViewById(R.id.textView1);
					final Button bl = (Button) dialog.findViewById(R.id.Button02);
					final Button br = (Button) dialog.findViewById(R.id.button1);
					
					tv.setCompoundDrawables(mActivity.getResources().getDrawable(R.drawable.master_76), null, null, null);
					tv.setText(mActivity.getResources().getString(R.string.upper));
					
					bl.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The left button just cancels the dialog and sends nothing.
							dialog.cancel();
						}
					});
					br.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialog.cancel();
							mActivity.gSceneMan.viewLock();
							MainActivity.gServer.enSyndicateCmd_BuyCombatNum();
						}
					});
				}
			});
		}
	}
	/**		设置上下楼 */
	private void setUpDownFloor() {
		// Down is disabled on the last floor (current_level == total_level - 1), and also when
		// total_level is 0.
		if(current_level+1>=total_level){
			xiacheng.setEnabled(false);
		}else{
			xiacheng.setEnabled(true);
		}
		
		if (current_level > 0) {
			shangceng.setEnabled(true);
		} else {
			shangceng.setEnabled(false);
		}
		// Shown 1-based, e.g. floor index 0 is shown as 1.
		current_level_V.setText("" + (current_level + 1));
	}
	
	/**		设置第几层 */
	private void setCurrentStand() {
		SynWarUserInfo temp;
		GangBattleButton temp_gangbattlebutton_1;
		int i = 0;
		
		// Removes the previous floor's views; the three vectors always have equal sizes, so one
		// index serves all of them.
		if (gbb.size()>0) {
			for (i = 0; i < gbb.size(); i++) {
				gbb.get(i).setVisibility(View.INVISIBLE);
				guadiao.get(i).setVisibility(View.INVISIBLE);
				removeView(gbb.get(i));
				removeView(guadiao.get(i));
				removeView(names.get(i));
			}
		}
		names.removeAllElements();
		gbb.removeAllElements();
		guadiao.removeAllElements();
		// Covers the slots of the current floor, e.g. floor 1 with 5 positions covers indices 5 to
		// 9.
		for (i = current_level * location.length; i < (current_level + 1) * location.length; i++) {
			temp = null;
			// Indices past the end of the last partial floor throw, and the exception is
			// swallowed, leaving temp null so no view is built; with 12 entries and 5 positions,
			// floor 2 builds only 10 and 11.
			try {
				temp = suis[i];
			} catch (Exception e) {
			}
			if (temp != null) {
				temp_gangbattlebutton_1 = new GangBattleButton(mActivity, mActivity.gData.getRoleAniPath(temp.m_Facade), temp, this);
				ImageView jiantou_guadiao = new ImageView(mActivity);
				jiantou_guadiao.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.roll_bg));
				jiantou_guadiao.setPadding(0, 0, 0, 0);
				// Set only once, from the first button, and never reset afterwards.
				if (max_w == 0) {
					max_w = temp_gangbattlebutton_1.width;
					max_h = temp_gangbattlebutton_1.height;
				}
				ScrollForeverTextView sfv = new ScrollForeverTextView(mActivity);
				sfv.setTextColor(mActivity.getResources().getColor(R.color.white));
				sfv.setSingleLine(true);
				sfv.setMarqueeRepeatLimit(20);
				sfv.setFocusableInTouchMode(true);//获取ScrollForeverTextView的焦点TRUE
				sfv.setFocusable(true);//获取ScrollForeverTextView的焦点
				sfv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				sfv.setGravity(Gravity.CENTER);
				sfv.setHorizontallyScrolling(true);
				sfv.setBackgroundDrawable(mActivity.getResources().getDrawable(com.garrolin.game.activity.uc.R.drawable.zdname));
				sfv.setPadding(5, 0, 5, 0);
				sfv.setTextSize(10);
				
				guadiao.add(jiantou_guadiao);
				gbb.add(temp_gangbattlebutton_1);
				names.add(sfv);
			}
		}
		// The i-th built button goes to location[i]; indices past the built count throw in get,
		// the exception is swallowed, and those positions are left empty.
		for (i = 0; i < location.length; i++) {
			temp_gangbattlebutton_1 = null;
			ImageView jiantou_sigle = null;
			ScrollForeverTextView name = null;
			try {
				temp_gangbattlebutton_1 = gbb.get(i);
				jiantou_sigle = guadiao.get(i);
				name = names.get(i);
			} catch (Exception e) {
			}
			if (temp_gangbattlebutton_1 != null) {
				if (jiantou_sigle != null) {
					if (names != null) {		
						// Anchored so that the button's bottom centre sits on the adapted point.
						addView(temp_gangbattlebutton_1, temp_gangbattlebutton_1.getFLayoutParams(mActivity.gData.getAdapterX(location[i][0]) - temp_gangbattlebutton_1.width / 2, mActivity.gData.getAdapterY(location[i][1]) - temp_gangbattlebutton_1.height));
						
						SpannableString span = new SpannableString(temp_gangbattlebutton_1.data.m_Name +" "+ temp_gangbattlebutton_1.data.m_Level + mActivity.getResources().getString(R.string.gang_current_rank_d));
						// The name keeps its default white, and the level and rank suffix are
						// drawn yellow.
						span.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.yellow)), temp_gangbattlebutton_1.data.m_Name.length()
								, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						name.setText(span);
						// The label is placed max_w/4 left and 30 units above the point before
						// adapting, and is max_w*3/4 wide and 30 tall after adapting.
						FrameLayout.LayoutParams lp = temp_gangbattlebutton_1.getFLayoutParams(mActivity.gData.getAdapterX(location[i][0] - max_w / 4), mActivity.gData.getAdapterY(location[i][1] - 30));
						lp.width = mActivity.gData.getAdapterX(max_w * 3 / 4);
						lp.height = mActivity.gData.getAdapterY(30);
						addView(name,lp);
						name.setFocusable(true);
						
						// The arrow is shown only when m_bCombat is false; it is 54 by 54 pixels
						// and placed max_h + 30 units above the point.
						if (temp_gangbattlebutton_1.data.m_bCombat) {
							jiantou_sigle.setVisibility(View.INVISIBLE);
						} else {
							FrameLayout.LayoutParams lp0 = temp_gangbattlebutton_1.getFLayoutParams(mActivity.gData.getAdapterX(location[i][0]), mActivity.gData.getAdapterY(location[i][1] - max_h - 30));
							lp0.width = 54;
							lp0.height = 54;
							addView(jiantou_sigle, lp0);
							jiantou_sigle.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		// The floor text uses the 1-based floor number.
		ceng.setText(mActivity.getResources().getString(R.string.winded_d) + (current_level + 1) + mActivity.getResources().getString(R.string.total_floors));
	}
	@Override
	public void close() {
		dismiss();
	}
}

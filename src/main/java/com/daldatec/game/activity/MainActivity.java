/*
 * Hosts the whole game client in one activity. onCreate measures the screen in landscape order and
 * builds the message, server, data, chat, announcement, scene and sound managers. It then
 * registers one RespondMsg handler per server message pair on gServer. Each handler reads
 * InputMessage fields in the server's order and either updates the shared GameData maps or posts
 * screen and dialog changes to the UI thread through SceneManager. The activity also keeps a stack
 * of DialogGView overlays, which receives back and key-up events, and runs timed notice and prompt
 * text overlays on gTimer. Its Handler locks and unlocks the scene view when other threads send it
 * codes 110 and 111.
 */
package com.daldatec.game.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.cmd.CombatCmd;
import com.daldatec.game.cmd.MainUICmd;
import com.daldatec.game.data.DMap;
import com.daldatec.game.data.FactionSkill;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.GoodsCnfg;
import com.daldatec.game.data.MagicCnfg;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.RespondMsg;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.data.SActorPublicData;
import com.daldatec.game.data.SBuildingPrivateData;
import com.daldatec.game.data.SBuildingPublicData;
import com.daldatec.game.data.SCommonGoodProp;
import com.daldatec.game.data.SEquipProp;
import com.daldatec.game.data.SGodSwordProp;
import com.daldatec.game.data.SGoodsPrivateData;
import com.daldatec.game.data.SGoodsPublicData;
import com.daldatec.game.data.SMonsterPrivateData;
import com.daldatec.game.data.SMonsterPublicData;
import com.daldatec.game.data.SPortalPrivateData;
import com.daldatec.game.data.SPortalPublicData;
import com.daldatec.game.data.STalismanProp;
import com.daldatec.game.data.ScreenData;
import com.daldatec.game.data.Thing;
import com.daldatec.game.fbworld.FbWorldMap;
import com.daldatec.game.fbworld.ReplaceData;
import com.daldatec.game.message.GMessageManager;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.param.State;
import com.daldatec.game.rechguid.Recharge_gui;
import com.daldatec.game.ui.BattleMap;
import com.daldatec.game.ui.BuddhaHole;
import com.daldatec.game.ui.DialogGView;
import com.daldatec.game.ui.DouFaDuoBao.PaiDuiIng;
import com.daldatec.game.ui.GView;
import com.daldatec.game.ui.GameScreen;
import com.daldatec.game.ui.GameView;
import com.daldatec.game.ui.LianGongTang.LianGongTangManager;
import com.daldatec.game.ui.LogView;
import com.daldatec.game.ui.Logo;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.ui.ServerConnect;
import com.daldatec.game.ui.Shop;
import com.daldatec.game.ui.baifang.ChatInfo;
import com.daldatec.game.ui.faction.Faction;
import com.daldatec.game.ui.faction.FactionBattleMap;
import com.daldatec.game.utils.GameLog;
import com.daldatec.game.utils.SoundManager;
import com.daldatec.game.utils.TextWatcherMax;
import com.daldatec.game.widiget.announcement.AnnouncementListener;
import com.daldatec.game.widiget.announcement.AnnouncementMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The static instance field lets other classes reach this activity without a Context, but it is
 * only set once onCreate has run.
 */
public class MainActivity extends Activity {
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Shared timer for the notice marquee, the fading prompt texts and the tip-dialog polling.
     * Timer tasks run on the timer's own background thread, so every task here posts its view work
     * back through runOnUiThread.
     */
    public Timer gTimer = new Timer();
    /**
     * Static connection that every register* method calls registerMsg on. It is created in
     * onCreate before any of those calls, and that order must be kept, or the registrations would
     * dereference a null server.
     */
    public static ServerConnect gServer;
    public static  final  int requestCode_wws = 998;
    public static int[] location = new int[2];

    /**
     * Open DialogGView overlays, pushed as they are shown. onKeyUp sends keys to the top entry.
     * Lookups by id scan from the bottom and keep the last match, which is the most recently
     * pushed dialog with that id.
     */
    public Stack<DialogGView> mDialogStack = new Stack<DialogGView>();
    public Object synObject = new Object();
    public static final int REQUEST_CODE_LOGIN = 11;
    public static final int REQUEST_CODE_RECHARGE = 12;
    public static PaiDuiIng paiduiing;
    public GameData gData;
    /**
     * Queue-wait dialog built in showWait_Dialog and cleared after a successful cancel-wait reply.
     * While it is non-null, a new queue-position message updates its label instead of opening a
     * second dialog.
     */
    public  DialogGView Fb_Wait=null;
    

	public SceneManager gSceneMan;//场景管理器
    /**
     * Returned by both getActivity and getInstance. Until onCreate runs it is null, and code
     * calling those getters earlier would fail.
     */
    private static MainActivity instance;
    public SoundManager mSoundMan ;
    /**
     * Stored in landscape order, so the width is always the larger value whatever the orientation
     * at start-up. The prompt and notice overlays place themselves using gHeightPixels.
     */
    public int gWidthPixels, gHeightPixels;// 分辨率
    public GMessageManager gMsgMan;
    public AnnouncementListener anl;
    public LianGongTangManager lgt;
    public ActivityState as;
    public ChatInfo chatinfo;   
    public static LogView logview=null;
    public int m_MaxCollectToday;//当前城市每天允许最大收取资源数
    public int CollectResNum_count;
    int i = 0;

    /**
     * mSoundMan is built in onCreate, which the platform always calls before onStart, so it is
     * non-null here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mSoundMan.resume();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake for as long as this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        gWidthPixels = dm.widthPixels;
        gHeightPixels = dm.heightPixels;
        // Swaps the two values when the device reports portrait, for example 720 x 1280 becomes
        // 1280 x 720, so later layout math can treat width as the long side.
        if (gWidthPixels<gHeightPixels) {
            int temp = gWidthPixels;
            gWidthPixels = gHeightPixels;
            gHeightPixels = temp;
        }

        // Set before any manager is built so that getActivity() returns this activity to
        // everything that runs afterwards, including the message handlers registered below.
        instance = this;

        // The server address is initialised before ServerConnect is constructed on the following
        // lines.
        State.initServerIP();

        // Construction order matters: gServer must exist before the register calls use it, gData
        // before handlers write into it, and gSceneMan before the Logo is added to its screen
        // canvas.
        gMsgMan = new GMessageManager(this);
        gServer = new ServerConnect(this);
        gData = new GameData(this);
        chatinfo = new ChatInfo(this);
        anl  = new AnnouncementListener(this);
        gSceneMan = new SceneManager(this);
        mSoundMan = new SoundManager();

        //register message handler
        registerLoginFinishMsg();
        registerPrivateThingMsg();
        registerPublicThingMsg();
        registerGoodsMsg();
        registerEquipMsg();
        registerMagicLevelMsg();
        registerEnterSceneMsg();
        registerEnterSceneFinishMsg();
        registerUpdateThingMsg();
        registerChallengeFubenMsg();
        registerCombatNpcInFuBenMsg();
        registerEnterPortalMsg();
        registerEnterFuMoDongMsg();
        registerenEnterHouShanMsg();
        registerFactionConfig();
        registerChangeActorName();
        registerShowTipDialog();
        registerChangebuilder();
        registerCreateFbWorldMsg();
        registerReplaceFbWorldMsg();
        registerDisReplayFbWorldMsg();
        registerDisReplayFbCome_inMsg();  
        registerFbWait_batCome_inMsg();
        registerFbNo_WaitMsg();
        registerFb_CS_resplay();
        registerRecharge();
        registerFaction();
        registerOnLineTime();
        registerUserSet();
        // A failed resolution check shows a blocking alert. Both its confirm button and a cancel
        // (back or outside tap) finish the activity, so no game screen is ever shown. On success
        // the Logo view becomes the first content of the scene canvas.
        if(!gData.initResolution()){
        	AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);
        	alerDialog.setTitle(getResources().getString(R.string.error_resolution));
        	alerDialog.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
        		@Override
        		public void onClick(DialogInterface dialog, int whichButton) 
        		{
        			MainActivity.this.finish();
        		}
        	});
        	alerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        		@Override
        		public void onCancel(DialogInterface dialog) 
        		{
        			MainActivity.this.finish();
        		}
        	});
        	alerDialog.show();
        }
        else{
        	gSceneMan.mScreenCanvas.addView(new Logo(this));
        }
        Log.v(TAG, "316 创建    ");
        
        // Created last, after gServer and all the other handlers are in place, and its
        // registerLianGongTang call is made straight away.
        lgt = new LianGongTangManager();
        lgt.registerLianGongTang();
    }

    /**
     * as is optional; each lifecycle forward checks it for null. Clearing GameData.isPaused here
     * mirrors the flag set in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (as != null)
            as.onResume();
        GameData.isPaused = false;
        mSoundMan.resume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (as != null)
            as.onPostResume();
    }

    /**
     * Sets the shared static pause flag and pauses sound. onResume clears the flag and resumes
     * sound.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GameData.isPaused = true;
        mSoundMan.pause();
    }

    /**
     * Only portrait and landscape are forwarded, to as.shuPin and as.hengPin respectively. Any
     * other orientation value, and a null as, leave the activity unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (as != null)
                as.shuPin();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (as != null)
                as.hengPin();
        }

    }


    /**
     * Builds platform Dialog objects for the legacy showDialog(int) API, keyed by layout resource
     * id. An id with no case of its own gets a plain GDialog-styled dialog showing that layout.
     * Every dialog returned here closes when touched outside.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id)
        {
            // The yes button finishes the activity. The no button goes through dismissDialogGView,
            // which looks up mDialogStack by this layout id rather than touching the platform
            // Dialog.
            case R.layout.dialog_exit:
                dialog = new Dialog(this, R.style.GDialog);
                dialog.setContentView(R.layout.dialog_exit);
                Button btn_yes = ((Button) dialog.findViewById(R.id.button1));
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Button btn_no = ((Button) dialog.findViewById(R.id.Button02));
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialogGView(R.layout.dialog_exit);
                    }
                });
                break;
            case R.layout.dialog_wrong:
                dialog = new Dialog(this, R.style.GDialog);
                dialog.setContentView(R.layout.dialog_wrong);
                Button btn_cancel = ((Button) dialog.findViewById(R.id.button1));
                btn_cancel.setTag("mb");
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialogGView(R.layout.dialog_wrong);
                    }
                });
                break;
            case R.layout.fabaoword:
                Dialog fabaoDialog = new Dialog(this, R.style.GDialog);
                fabaoDialog.setContentView(R.layout.fabaoword);
                Button button_yes = ((Button) fabaoDialog.findViewById(R.id.gang_level));
                button_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Button button_no = ((Button) fabaoDialog.findViewById(R.id.buy_times));
                button_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialogGView(R.layout.dialog_exit);
                    }
                });
            default:
                dialog = new Dialog(this, R.style.GDialog);
                dialog.setContentView(id);
                break;
        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

    }

    /**
     * Treats totalMemory as the maximum and subtracts freeMemory to get usage. Each value is
     * multiplied by 10, shifted right 20 bits (divided by 1 MiB) and divided by 10 to give one
     * decimal. For example, a usage of 52,428,800 bytes gives 524,288,000 >> 20 = 500, so 50.0 MB.
     */
    public String getMemoryInfo() {
        Runtime rt = Runtime.getRuntime();
        long max = rt.totalMemory();
        long free = rt.freeMemory();
        long usage = max - free;

        String info = (usage * 10L >> 20) / 10.f + " of " + (max * 10L >> 20) / 10.f + " MB";
        return info;
    }

    /**
     * In debug builds, lays a red memory readout over the new content. The text is computed once,
     * when this overload is called, and is not refreshed afterwards. The single-argument overload
     * above adds no overlay.
     */
    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        if (State.isDebug()) {
            TextView tv = new TextView(this);
            tv.setTextColor(Color.RED);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14);
            addContentView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Runtime rt = Runtime.getRuntime();
            long max = rt.totalMemory();
            long free = rt.freeMemory();
            long usage = max - free;

            String info = (usage * 10L >> 20) / 10.f + " of " + (max * 10L >> 20) / 10.f + " MB";
            tv.setText(info);
        }

    }

    


     /**
      * Looks for the topmost stacked dialog with this id. If it finds one, removeDialogGView drops
      * it from the stack and posts its release. An id with no match is ignored.
      */
     public void dismissDialogGView(int id) {
        DialogGView dialog = null;
        for (int i = 0; i < mDialogStack.size(); i++) {
            if (mDialogStack.get(i).getId() == id) {
                dialog = mDialogStack.get(i);
            }
        }
        if (dialog != null) {
            removeDialogGView(dialog);
        }
    }

    /**
     * 根据Type 生成相应的GView
     * 
     * @param type
     * @return 不存在返回null
     */
    public GView createGView(byte type) {
        // Only type 31 produces a view, a BuddhaHole that is initialised before it is returned.
        // Every other type returns null, so callers must check the result.
        GView view = null;
        switch (type) {
            case 31:
                view = new BuddhaHole(this);
                if (view != null) {
                    view.initialize();
                }
                break;
        }
        return view;
    }

    /**
     * Same as the two-argument form with no preparation callback.
     */
    public void showDialogGview(int id) {
        showDialogGview(id, null);
    }

    /**
     * Must run on the UI thread because it adds views; showDialog(int, listener) wraps it for
     * other threads. If a dialog with this id is already stacked, it is reused: its id is reset
     * and the listener runs again, without adding a second copy. Otherwise a new DialogGView is
     * built, added to a canvas, pushed and prepared.
     */
    public void showDialogGview(int id, OnPrepareDialog listener) {
        DialogGView dialog = null;
        for (int i = 0; i < mDialogStack.size(); i++) {
            // dialog_wrong is excluded from reuse, so each prompt gets its own instance, and
            // several prompts can be stacked at once.
            if (mDialogStack.get(i).getId() == id && R.layout.dialog_wrong != id) {
                dialog = mDialogStack.get(i);
            }
        }
        if (dialog != null) {
            dialog.setId(id);
            if (listener != null) {
                listener.onPrepareDialog(id, dialog);
            }
        } else {
            // The achievement dialog goes on the top canvas rather than the dialog canvas, and it
            // returns early so the generic setup below is skipped.
            if (R.layout.achieve_dialog == id) {
                DialogGView achieveDialog = new DialogGView(id);
                gSceneMan.getTopCanvas().addView(achieveDialog, achieveDialog.getFLayoutParams());
                mDialogStack.push(achieveDialog);
                achieveDialog.setId(id);
                if (listener != null) {
                    listener.onPrepareDialog(id, achieveDialog);
                }
                return;
            }
            // The in-game menu also goes on the top canvas. Close cancels it. Settings and
            // achievements cancel it and then open GViews 36 and 33. Back-to-server releases the
            // game data before showing view 12. Exit finishes the activity.
            if (R.layout.dialog_nexit == id) {
                DialogGView nexitDialog = new DialogGView(R.layout.dialog_nexit);
                final DialogGView e_dialog = nexitDialog;
                Button close = (Button) e_dialog.findViewById(R.id.password_bg);
                Button game_set = (Button) e_dialog.findViewById(R.id.button1);
                Button achieve = (Button) e_dialog.findViewById(R.id.button2);
                Button back_server = (Button) e_dialog.findViewById(R.id.button3);
                Button game_exit = (Button) e_dialog.findViewById(R.id.button4);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        e_dialog.cancel();
                    }
                });
                game_set.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        e_dialog.cancel();
                        gSceneMan.showGView((byte) 36);

                    }
                });
                achieve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        e_dialog.cancel();
                        gSceneMan.showGView((byte) 33);

                    }
                });
                back_server.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        e_dialog.cancel();
                        // The release happens before view 12 is shown, so the next screen starts
                        // from freshly released data.
                        GameData.getInstance().releaseGameData();
                        gSceneMan.showGView((byte) 12);
                    }
                });

                game_exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        finish();
                    }
                });

                gSceneMan.getTopCanvas().addView(nexitDialog, nexitDialog.getFLayoutParams());
                mDialogStack.push(nexitDialog);
                nexitDialog.setId(id);
                if (listener != null) {
                    listener.onPrepareDialog(id, nexitDialog);
                }
                return;
            }
            DialogGView newDialog;
            // The yes button ends the activity. The no button dismisses only this dialog instance,
            // through the final alias captured for the listener.
            if (R.layout.dialog_exit == id) {
                newDialog = new DialogGView(R.layout.dialog_exit);
                Button btn_yes = ((Button) newDialog.findViewById(R.id.button1));

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                final DialogGView exitDialog = newDialog;
                Button btn_no = ((Button) newDialog.findViewById(R.id.Button02));
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                });
            } else if (R.layout.dialog_wrong == id) {
                newDialog = new DialogGView(R.layout.dialog_wrong);
                Button btn_cancel = ((Button) newDialog.findViewById(R.id.EditText02));
                final DialogGView wrongDialog = newDialog;
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wrongDialog.dismiss();
                    }
                });
            } else {
                newDialog = new DialogGView(id);
            }
            // The view is added to the canvas before it is pushed and given its id. The
            // preparation callback runs last, so it sees a dialog that is attached, stacked and
            // tagged. A callback may replace the click listeners set above, and gotoAuthentication
            // does exactly that.
            gSceneMan.mDialogCanvas.addView(newDialog, newDialog.getFLayoutParams());
            mDialogStack.push(newDialog);
            newDialog.setId(id);
            if (listener != null) {
                listener.onPrepareDialog(id, newDialog);
            }

        }
    }

    /**
     * Posts the show to the UI thread, so any thread can call it. Both arguments are final because
     * the posted Runnable captures them.
     */
    public void showDialog(final int id, final OnPrepareDialog listener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialogGview(id, listener);
            }
        });
    }

    /**
     * Attaches and pushes a dialog that the caller built. Unlike showDialogGview it sets no id and
     * runs no callback, and it must be called on the UI thread.
     */
    public void showDialog(DialogGView dialog) {
        gSceneMan.mDialogCanvas.addView(dialog, dialog.getFLayoutParams());
        mDialogStack.push(dialog);
    }

    /**
     * The stack entry is removed at once on the calling thread, so onKeyUp and the id lookups stop
     * seeing the dialog before its release runs on the UI thread. A dialog not in the stack is
     * ignored, so a second call does nothing.
     */
    public void removeDialogGView(final DialogGView dialog) {
        if (mDialogStack.contains(dialog)) {
            mDialogStack.remove(dialog);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.release();
                }
            });
        }
    }

    /**
     * Uses the same topmost-match lookup as showDialogGview, so a dialog_wrong id never matches. A
     * found dialog is cancelled rather than released directly.
     */
    public void removeDialogGView(int id) {
        DialogGView dialog = null;
        for (int i = 0; i < mDialogStack.size(); i++) {
            if (mDialogStack.get(i).getId() == id && R.layout.dialog_wrong != id) {
                dialog = mDialogStack.get(i);
            }
        }
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Empty on purpose, which stops the default back behaviour of finishing the activity. Back
     * presses are handled in onKeyUp against the dialog stack instead.
     */
    @Override
    public void onBackPressed() {

    }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Ends the whole process after the activity is destroyed. Because of this, static fields such
     * as instance, gServer and logview start fresh on the next launch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.exit(0);
    }

    /**
     * When the top dialog has a key listener, every key-up goes to it and is consumed (returns
     * true). Otherwise back closes the top dialog if it is cancelable, but still returns false.
     * With no dialogs open nothing happens and false is returned.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent e) {
        if (mDialogStack.size() > 0) {
            DialogGView dialog = mDialogStack.peek();
            if (dialog.mOnKeyListener != null) {
                dialog.mOnKeyListener.onKey(null, keyCode, e);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK && dialog.isCancelable()) {
                removeDialogGView(dialog);
            }
        }
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    /**
     * 提示信息
     * 
     * @param message
     */
    public void showPromptDialog(final String message) {
        // Each call opens a fresh dialog_wrong instance, because showDialogGview never reuses that
        // id, and puts the message in its textView1. The work is posted to the UI thread through
        // showDialog.
        showDialog(R.layout.dialog_wrong, new OnPrepareDialog() {
            @Override
            public void onPrepareDialog(int id, DialogGView dialog) {
                TextView txt = (TextView) dialog.findViewById(R.id.textView1);
                txt.setText(message);
            }
        });

    }

    /**
     * Queue of marquee notices. Entries are never removed; count_number walks through the list and
     * is the index of the notice shown next.
     */
    private List<String> stringList = new ArrayList<String>();
    private int count_number = 0;

    /**
     * 公告信息提示
     * 
     * @param message
     */
    public void addMessage(String message) {
        // Queues the notice and starts the display chain only while no notice is running.
        // Otherwise the running chain reaches the new entry when the current notice ends.
        stringList.add(message);
        if (flag) {
            showNotices();
        }
    }

    /**
     * True while no notice is showing. It is cleared when a notice view is created and set again
     * once the queue runs out.
     */
    private boolean flag = true;

    /**
     * Shows stringList[count_number] as a single-line marquee, centred horizontally, a fifth of
     * the way down the screen; for example, a height of 720 gives a top margin of 144. It is added
     * with addContentView, so it sits above the whole window content.
     */
    public void showNotices() {
        runOnUiThread(new Runnable() {
            public void run() {
                flag = false;
                final TextView tvView = new TextView(MainActivity.this);
                tvView.setBackgroundResource(R.drawable.qc_1);
                tvView.setPadding(10, 0, 10, 0);
                tvView.setTextColor(0xffffffff);
                tvView.setTextSize(16);
                tvView.setText(stringList.get(count_number));
                // A repeat limit of -1 makes the marquee scroll for as long as the view is shown.
                tvView.setMarqueeRepeatLimit(-1);
                tvView.setGravity(Gravity.CENTER);
                // The platform runs a MARQUEE ellipsis only on a single-line view that is focused
                // or selected, so focus, single-line and horizontal scrolling are all needed for
                // the text to move.
                tvView.setFocusableInTouchMode(true);
                tvView.setFocusable(true);
                tvView.setSingleLine(true);
                tvView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvView.setHorizontallyScrolling(true);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                params.topMargin = gHeightPixels / 5;
                addContentView(tvView, params);

                // Each notice stays 4 s, then fades out over 1 s, then the next queued notice is
                // shown. At the end count_number is left at the list size, which is the index
                // the next addMessage fills, so the new entry is shown next.
                gTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                AlphaAnimation alhpa = new AlphaAnimation(1.0f, 0.0f);
                                alhpa.setDuration(1000);
                                alhpa.setRepeatMode(0);
                                tvView.startAnimation(alhpa);
                                alhpa.setAnimationListener(new Animation.AnimationListener() {

                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // GONE hides the finished notice and takes it out of
                                        // layout, although it stays attached to the content. The
                                        // index then moves on, so a queued notice shows next or
                                        // the chain goes idle.
                                        tvView.setVisibility(View.GONE);
                                        count_number = count_number + 1;
                                        if (stringList.size() > count_number) {
                                            showNotices();
                                        } else {
                                            flag = true;
                                        }

                                    }
                                });
                            }
                        });
                    }
                }, 4 * 1000);

            }
        });
    }

    /**
     * Prompt texts currently stacked on screen, oldest first, capped at three by showPromptText.
     */
    private List<TextView> mPromptTexts = new ArrayList<TextView>();

    /**
     * 公告信息提示
     * 
     * @param message
     */
    public void showPromptText(final String message) {
        // All the work is posted to the UI thread, so message handlers on other threads can call
        // this directly.
        runOnUiThread(new Runnable() {
            public void run() {
                // When three prompts are already listed, the oldest is detached from its parent
                // and dropped, so at most three remain after the new one is added.
                if (mPromptTexts.size() >= 3) {
                    TextView tvView = mPromptTexts.get(0);
                    if (tvView.getParent() != null) {
                        ((ViewGroup) tvView.getParent()).removeView(tvView);
                    }
                    mPromptTexts.remove(tvView);
                }
                final TextView tvView = new TextView(MainActivity.this);
                tvView.setBackgroundResource(R.drawable.win_bg);
                tvView.setPadding(10, 0, 10, 0);
                tvView.setTextColor(0xFFFF4800);
                tvView.setTextSize(16);
                tvView.setText(message);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                // New prompts sit a quarter of the way down the screen; for example, a height of
                // 720 gives a top margin of 180.
                params.topMargin = gHeightPixels / 4;
                // Each older prompt moves up by its own measured height so the newest appears
                // below them. For example, with 40-pixel prompts the previous one moves from 180
                // to 140. A view not yet laid out reports height 0 and does not move.
                for (int i = 0; i < mPromptTexts.size(); i++) {
                    TextView text = mPromptTexts.get(i);
                    FrameLayout.LayoutParams pParams = (FrameLayout.LayoutParams) text.getLayoutParams();
                    pParams.topMargin -= text.getHeight();
                    text.setLayoutParams(pParams);
                }
                mPromptTexts.add(tvView);
                addContentView(tvView, params);
                gTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                AlphaAnimation alhpa = new AlphaAnimation(1.0f, 0.0f);
                                alhpa.setDuration(1000);
                                alhpa.setRepeatMode(0);
                                tvView.startAnimation(alhpa);
                                alhpa.setAnimationListener(new Animation.AnimationListener() {

                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // INVISIBLE keeps the faded prompt in layout and in
                                        // mPromptTexts, so it still takes up one of the three
                                        // slots until a later prompt pushes it out.
                                        tvView.setVisibility(View.INVISIBLE);
                                    }
                                });
                            }
                        });
                    }
                }, 4 * 1000);

            }
        });
    }

    /**
     * Inflates against root. With a non-null root the view is also attached to it, which is the
     * LayoutInflater default for this overload.
     */
    public View inflate(int layoutID, ViewGroup root) {

        LayoutInflater inflater = LayoutInflater.from(this);
        return inflater.inflate(layoutID, root);

    }
    public View inflate(int layoutID, ViewGroup root, boolean attachToRoot) {

        LayoutInflater inflater = LayoutInflater.from(this);
        return inflater.inflate(layoutID, root, attachToRoot);

    }

    /**
     * Same static reference as getInstance, null before onCreate.
     */
    public static MainActivity getActivity() {
        return instance;
    }

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * With a null root, the layout params declared on the XML root element are not applied, and
     * the caller must supply params when adding the view.
     */
    public View inflate(int layoutID) {
        LayoutInflater inflater = LayoutInflater.from(this);
        return inflater.inflate(layoutID, null);
    }

    /**
     * Copies the decor view's drawing cache with createBitmap before the cache is destroyed. The
     * returned bitmap therefore stays valid after destroyDrawingCache.
     */
    public Bitmap getScreenBitmap() {
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        bitmap = Bitmap.createBitmap(bitmap);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Handles private-object updates. The body is a class byte, a count byte, and then that many
     * records of that one class, each read field by field in the server's order. Actors, monsters,
     * buildings and portals are keyed by uid in their GameData maps, and goods go to the goods
     * bank. A record of an unknown class consumes no bytes.
     */
    public void registerPrivateThingMsg() {
        gServer.registerMsg((byte) 4, (byte) 0,
                new RespondMsg() {

                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        byte enThingClass = dis.readByte("thing类型");
                        // The count is a signed byte, so only 0 to 127 records are read. Larger
                        // counts arrive negative and the loop is skipped.
                        byte ThingNum = dis.readByte("数量");
                        StringBuffer str = new StringBuffer();
                        for (int i = 0; i < ThingNum; i++) {

                            switch (enThingClass) {
                                case 0:

                                    SActorPrivateData pActorData = new SActorPrivateData(dis);
                                    gData.gActors.put(pActorData.m_uid, pActorData);
                                    // An actor whose uid equals its master uid becomes the
                                    // player's own actor. Each actor record also resets its
                                    // equipment list to a new empty list.
                                    if (pActorData.m_uid == pActorData.m_uidMaster)
                                        gData.masterUID = pActorData.m_uid;
                                    gData.hstabEquip.put(pActorData.m_uid, new ArrayList<>());
                                    str.append(getResources().getString(R.string.player_role));
                                    break;
                                case 1:
                                    SMonsterPrivateData pMosterData = new SMonsterPrivateData(dis);
                                    gData.gMonsters.put(pMosterData.m_uid, pMosterData);
                                    str.append("NPC");
                                    break;
                                case 2:
                                    SGoodsPrivateData mGoodsData = new SGoodsPrivateData();
                                    mGoodsData.m_uidGoods = dis.readLong("物品UID");
                                    mGoodsData.m_GoodsID = dis.readShort("物品ID");
                                    mGoodsData.m_CreateTime = dis.readInt("创建时间");
                                    mGoodsData.m_Number = dis.readByte("数量");
                                    mGoodsData.m_Binded = dis.readBoolean("是否绑定");
                                    mGoodsData.m_GoodsClass = dis.readByte("物品类型");
                                    // The goods class selects which extra property block follows:
                                    // 0 common, 1 equipment, 2 god sword, 3 talisman. Any other
                                    // class has no extra block.
                                    switch (mGoodsData.m_GoodsClass) {
                                        case 0:
                                            mGoodsData.m_commonProp = new SCommonGoodProp(dis);
                                            break;
                                        case 1:
                                            mGoodsData.m_EquipProp = new SEquipProp(dis);
                                            break;
                                        case 2:
                                            mGoodsData.m_GodSwordProp = new SGodSwordProp(dis);
                                            break;
                                        case 3:
                                            mGoodsData.m_TalismanProp = new STalismanProp(dis);
                                            break;
                                    }
                                    gData.addPublicGoods2Bank(mGoodsData);
                                    break;
                                case 3:
                                    SBuildingPrivateData mBuildingData = new SBuildingPrivateData();
                                    mBuildingData.m_Uid = dis.readLong("建筑UID");
                                    mBuildingData.m_BuildingType = dis.readByte("建筑类型");
                                    mBuildingData.m_SceneID = dis.readInt("场景ID");
                                    mBuildingData.lasttime = dis.readInt("剩余时间");
                                    mBuildingData.m_uidOwner = dis.readLong("建筑所属主人");
                                    // The owner name is read as a fixed 18-unit field, the same
                                    // width used for every name in this class.
                                    mBuildingData.m_szOwnerName = dis.readString(18, "建筑所属主人名字");
                                    mBuildingData.m_CollectResNum = dis.readInt("代收的资源数");
                                    // The put holds the gBuildings monitor, as the public-data
                                    // handler also does.
                                    synchronized (gData.gBuildings) {
                                        gData.gBuildings.put(mBuildingData.m_Uid, mBuildingData);
                                    }
                                    str.append(getResources().getString(R.string.building));
                                    break;
                                case 4:
                                    SPortalPrivateData mPortalData = new SPortalPrivateData();
                                    mPortalData.m_uidPortal = dis.readLong("传送门UID");
                                    mPortalData.m_PortalID = dis.readShort("传送ID");
                                    mPortalData.m_SceneID = dis.readInt("场景ID");
                                    mPortalData.m_ptX = dis.readShort("X坐标");
                                    mPortalData.m_ptY = dis.readShort("Y坐标");
                                    gData.gPortals.put(mPortalData.m_uidPortal, mPortalData);
                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                });
    }

    /**
     * Goods configuration: the attribute block is read and then the info block. The result is
     * keyed by goods id, so a repeated id replaces the earlier entry.
     */
    public void registerGoodsMsg() {
        gServer.registerMsg((byte) 4, (byte) 7,
                new RespondMsg() {

                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        GoodsCnfg goodscnfg = new GoodsCnfg();
                        goodscnfg.setGoodsAttribute(dis);
                        goodscnfg.setInfo(dis);
                        gData.goodscnfg.put(goodscnfg.m_GoodsID, goodscnfg);
                    }
                });
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
    /**
     * Equipment configuration uses the same goodscnfg map as plain goods. It reads the equipment
     * attribute block instead, and then the shared info block.
     */
    public void registerEquipMsg() {
        gServer.registerMsg((byte) 4, (byte) 8,
                new RespondMsg() {

                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        GoodsCnfg goodscnfg = new GoodsCnfg();
                        goodscnfg.setEquipAttribute(dis);
                        goodscnfg.setInfo(dis);
                        gData.goodscnfg.put(goodscnfg.m_GoodsID, goodscnfg);
                    }
                });
    }

    /**
     * Same framing as the private handler: class byte, count byte, then records. Public records
     * are shorter; for example, buildings carry only uid, type and scene. They go into the same
     * maps, so a public record replaces any private record with that uid.
     */
    public void registerPublicThingMsg() {
        gServer.registerMsg((byte) 4, (byte) 1,
                new RespondMsg() {

                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        byte enThingClass = dis.readByte("thing类型");
                        byte ThingNum = dis.readByte("thing数量");
                        StringBuffer str = new StringBuffer();
                        for (int i = 0; i < ThingNum; i++) {
                            switch (enThingClass) {
                                case 0:
                                    SActorPublicData actorData = new SActorPublicData(dis);
                                    gData.gActors.put(actorData.m_uid, actorData);
                                    str.append(getResources().getString(R.string.player_role));
                                    break;
                                case 1:
                                    SMonsterPublicData gMonsterData = new SMonsterPublicData(dis);
                                    gData.gMonsters.put(gMonsterData.m_uid, gMonsterData);
                                    str.append("NPC");

                                    break;
                                case 2:
                                    SGoodsPublicData gGoodsData = new SGoodsPublicData();
                                    gGoodsData.m_uidGoods = dis.readLong("UID");
                                    gGoodsData.m_GoodsID = dis.readShort("ID");
                                    gGoodsData.m_CreateTime = dis.readInt("创建时间");
                                    gGoodsData.m_Number = dis.readByte("数量");
                                    gGoodsData.m_Binded = dis.readBoolean("是否绑定");
                                    gGoodsData.m_GoodsClass = dis.readByte("物品类型");
                                    // Unlike the private handler, goods class 0 carries no common
                                    // property block here.
                                    switch (gGoodsData.m_GoodsClass) {
                                        case 1:
                                            gGoodsData.m_EquipProp = new SEquipProp(dis);
                                            break;
                                        case 2:
                                            gGoodsData.m_GodSwordProp = new SGodSwordProp(dis);
                                            break;
                                        case 3:
                                            gGoodsData.m_TalismanProp = new STalismanProp(dis);
                                            break;
                                    }
                                    gData.addPublicGoods2Bank(gGoodsData);
                                    break;
                                case 3:
                                    str.append(getResources().getString(R.string.building));
                                    SBuildingPublicData gBuildingData = new SBuildingPublicData();
                                    gBuildingData.m_Uid = dis.readLong("建筑ID");
                                    gBuildingData.m_BuildingType = dis.readByte("建筑类型");
                                    gBuildingData.m_SceneID = dis.readInt("场景ID");
                                    synchronized (gData.gBuildings) {
                                        gData.gBuildings.put(gBuildingData.m_Uid, gBuildingData);
                                    }
                                    break;
                                case 4:
                                    SPortalPublicData gPortalData = new SPortalPublicData();
                                    gPortalData.m_uidPortal = dis.readLong("传送门UID");
                                    gPortalData.m_PortalID = dis.readShort("传送门ID"); 
                                    gPortalData.m_SceneID = dis.readInt("所在场景ID");
                                    gPortalData.m_ptX = dis.readShort("坐标X");
                                    gPortalData.m_ptY = dis.readShort("坐标");
                                    gData.gPortals.put(gPortalData.m_uidPortal, gPortalData);

                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                });
    }
	/**
	 * Registers four handlers that share first byte 15. Each ends by sending code 111 to unlock
	 * the scene view that the faction actions locked. bangpaiManeger and gang_gonggao, which link
	 * them to the open faction dialog, are filled in by the info handler.
	 */
	public void registerFaction() {

		gServer.registerMsg((byte) 15,
				(byte) 23, new RespondMsg() {

					@Override
					public void respondMsg(InputMessage dis) throws IOException {
						// Reason 0 shows one prompt and any other value shows the other. The open
						// faction dialog, if any, is then cancelled so it does not show stale
						// data.
						final byte enCloseSynWindow = dis.readByte("1157 为何被解散");
						runOnUiThread(new Runnable() {
							public void run() {
								if (enCloseSynWindow == 0) {
									showPromptText(getResources().getString(R.string.dissolution_gang));
								} else {
									showPromptText(getResources().getString(R.string.fire_gang));
								}
								handler.sendEmptyMessage(111);
								if (bangpaiManeger != null) {
									bangpaiManeger.cancel();
								}
							}
						});
					}
				});

		// Shows the text for the result code and unlocks the view; the message carries nothing
		// else.
		gServer.registerMsg((byte) 15,
				(byte) 18, new RespondMsg() {

					@Override
					public void respondMsg(InputMessage dis) throws IOException {
						byte m_Result = dis.readByte("结果码");
						showPromptText(RetCodeContent.getSyndicateEventError(m_Result));
						handler.sendEmptyMessage(111);
					}
				});

		// The result prompt is shown before the notice text is read. The announcement, up to 300
		// units, then replaces the edit box text only if the faction dialog has been built.
		gServer.registerMsg((byte) 15,
				(byte) 33, new RespondMsg() {

					@Override
					public void respondMsg(InputMessage dis) throws IOException {
						byte m_Result = dis.readByte("结果码");
						showPromptText(RetCodeContent.getSyndicateEventError(m_Result));
						final String SynMsg = dis.readString(300, "帮派公告");
						runOnUiThread(new Runnable() {
							public void run() {
								if (gang_gonggao != null) {
									gang_gonggao.setText(SynMsg);
								}
							}
						});
						handler.sendEmptyMessage(111);
					}
				});
		// With a faction, the info fields are read in order. Name, level, contribution, capacity
		// and member count go into Faction statics, and the rest are captured as finals for the
		// dialog. Without one, view 22 opens instead.
		gServer.registerMsg((byte) 15,
				(byte) 14, new RespondMsg() {

					@Override
					public void respondMsg(InputMessage dis) throws IOException {
						boolean flag = dis.readBoolean("是否有帮派");
						if (flag) {
							// The faction id is read and discarded only so that the following
							// fields line up with the stream.
							dis.readShort("帮派ID");
							Faction.m_szSynName = dis.readString(18, "帮派名字");
							Faction.dengji = dis.readByte("等级");
							final short m_MemberNum = dis.readShort("人数");
							final String m_szLeaderName = dis.readString(18, "会长");
							final short m_nRank = dis.readShort("排行");
							final int SynExp = dis.readInt("帮派当前经验");
							final int UpNeedExp = dis.readInt("升级总需经验");
							Faction.Contribution = dis.readInt("帮派贡献值");
							Faction.MaxMemberNum = dis.readShort("可容纳人数");
							final int SynWarAbility = dis.readInt("帮派战力");
							final int SynWarScore = dis.readInt("帮战积分");
							final boolean bCanChangeMsg = dis
									.readBoolean("是否有权限修改帮派公告");
							final String SynMsg = dis.readString(300, "帮派公告");
							Faction.renshu = m_MemberNum;
							showDialog(R.layout.faction_skill, new OnPrepareDialog() {

								@Override
								public void onPrepareDialog(int id, final DialogGView dialog) {
									// Remembered so that the dissolution handler can cancel this
									// dialog later.
									bangpaiManeger = dialog;
									/** 招募事件 **/
									Button zhaomu = (Button) dialog.findViewById(R.id.jineng);
									zhaomu.setOnClickListener(new View.OnClickListener() {

												public void onClick(View v) {
													handler.sendEmptyMessage(110);
													gServer.CS_ZhaoMuSynMember();
												}
											});

									TextView temp = (TextView) dialog.findViewById(R.id.jishi);
									temp.setText(m_nRank + "");
									temp = (TextView) dialog.findViewById(R.id.fuli);
									temp.setText(Faction.renshu + "");
									temp = (TextView) dialog.findViewById(R.id.baoweizhan);
									temp.setText(Faction.dengji + "");
									temp = (TextView) dialog.findViewById(R.id.bangzhan);
									temp.setText(SynWarAbility + "");
									temp = (TextView) dialog.findViewById(R.id.temp_velse);
									temp.setText(SynWarScore + "");
									temp = (TextView) dialog.findViewById(R.id.guanli);
									temp.setText(m_szLeaderName + "");
									temp = (TextView) dialog.findViewById(R.id.tip_gonggao);
									temp.setText(Faction.m_szSynName);
									ProgressBar pro = (ProgressBar) dialog
											.findViewById(R.id.tishi);
									// A zero requirement shows a full bar, which avoids dividing
									// by zero, and experience above the requirement is capped at
									// 100. Otherwise the percentage uses integer division; for
									// example, 450 of 600 gives 45000 / 600 = 75.
									if (UpNeedExp == 0) {
										pro.setProgress(100);
									} else if (SynExp > UpNeedExp) {
										pro.setProgress(100);
									} else {
										pro.setProgress(SynExp * 100 / UpNeedExp);
									}

									TextView tt = (TextView) dialog.findViewById(R.id.tip_2);
									tt.setText(SynExp + "");
									TextView tt1 = (TextView) dialog.findViewById(R.id.gongxian);
									tt1.setText("/" + UpNeedExp);
									// Kept in a field so the announcement-change reply can write
									// the server's text back into it.
									gang_gonggao = (EditText) dialog
											.findViewById(R.id.skills_list);
									gang_gonggao.setText(SynMsg);
									// Editing is allowed only with permission. Input is limited to
									// 300 through TextWatcherMax, and any editor action locks the
									// view and sends the new text. The listener returns false, so
									// the keyboard's default handling still runs.
									if (bCanChangeMsg) {
										gang_gonggao.setEnabled(true);
										gang_gonggao.addTextChangedListener(new TextWatcherMax( MainActivity.this,gang_gonggao, 300));
										gang_gonggao.setOnEditorActionListener(new TextView.OnEditorActionListener() {
															@Override
															public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
																String temp = gang_gonggao.getText()
																		.toString();
																if (gang_gonggao != null) {
																	handler.sendEmptyMessage(110);
																	gServer.enSyndicateCmd_ChangeSynMsg(temp);
																}
																
																return false;
															}
														});
									} else {
										gang_gonggao.setEnabled(false);
									}
									// This link and the five after it each open GView 19, switch
									// its role_lin TabHost to the tab whose tag matches a string
									// resource, and cancel the faction dialog. The tags must equal
									// those resource strings, or no tab is selected.
									TextView guanli = (TextView) dialog.findViewById(R.id.fenzi3);
									guanli.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													runOnUiThread(new Runnable() {
																public void run() {
																	gSceneMan .showGView((byte) 19);
																	TabHost role = (TabHost) gSceneMan .getCurUI() .findViewById(R.id.role_lin);
																	role.setCurrentTabByTag(getResources().getString(R.string.gang_experience_get));
																	dialog.cancel();
																}
															});
												}
											});

									TextView skill = (TextView) dialog.findViewById(R.id.rl_temp1);
									skill.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													runOnUiThread(new Runnable() {
																public void run() {
																	gSceneMan .showGView((byte) 19);
																	TabHost role = (TabHost) gSceneMan.getCurUI().findViewById(R.id.role_lin);
																	role.setCurrentTabByTag(getResources() .getString(R.string.role_formation));
																	dialog.cancel();
																}
															});
												}
											});
									TextView Zhaomu = (TextView) dialog.findViewById(R.id.fenmu3);
									Zhaomu.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													runOnUiThread(new Runnable() {
																public void run() {
																	gSceneMan.showGView((byte) 19);
																	TabHost role = (TabHost) gSceneMan
																			.getCurUI()
																			.findViewById(R.id.role_lin);
																	role.setCurrentTabByTag(getResources()
																			.getString(R.string.gang_contribution));
																	dialog.cancel();
																}
															});
												}
											});
									TextView rl_temp2 = (TextView) dialog.findViewById(R.id.rl_temp2);
									rl_temp2.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													runOnUiThread(new Runnable() {
																public void run() {
																	gSceneMan .showGView((byte) 19);
																	TabHost role = (TabHost) gSceneMan .getCurUI() .findViewById(R.id.role_lin);
																	role.setCurrentTabByTag(getResources()
																			.getString(
																					R.string.jianjueyida));
																	dialog.cancel();
																}
															});
												}
											});
									TextView jihuo = (TextView) dialog.findViewById(R.id.info);
									jihuo.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													runOnUiThread(new Runnable() {
																public void run() {
																	gSceneMan .showGView((byte) 19);
																	TabHost role = (TabHost) gSceneMan.getCurUI()
																			.findViewById(R.id.role_lin);
																	role.setCurrentTabByTag(getResources()
																			.getString(R.string.deblocking));
																	dialog.cancel();
																}
															});
												}
											});
									TextView bangzhan = (TextView) dialog.findViewById(R.id.shengji);
									bangzhan.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													runOnUiThread(new Runnable() {
																public void run() {
																	gSceneMan.showGView((byte) 19);
																	TabHost role = (TabHost) gSceneMan
																			.getCurUI()
																			.findViewById(R.id.role_lin);
																	role.setCurrentTabByTag(getResources()
																			.getString(
																					R.string.gang_combat_level));
																	dialog.cancel();
																}
															});
												}
											});
									Button gameViewMainChatView = (Button) dialog
											.findViewById(R.id.gameViewMainChatView);
									gameViewMainChatView.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.cancel();
										}
									});
									// Unlocks once the dialog is fully wired, since the callback
									// runs after the dialog is shown.
									handler.sendEmptyMessage(111);
								}
							});
						} else {
							runOnUiThread(new Runnable() {
								public void run() {
									gSceneMan.showGView((byte) 22);
									handler.sendEmptyMessage(111);
								}
							});
						}
					}
				});
	}


    /**
     * When login completes, view 12 is shown and then the view is unlocked, both on the UI thread.
     */
    public void registerLoginFinishMsg() {
        gServer.registerMsg((byte) 1, (byte) 9,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                    	runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								gSceneMan.showGView((byte) 12);
                                gSceneMan.viewUnLock();
							}
						});

                    }
                });
    }

    /**
     * Magic configuration entries are keyed by their id; a repeated id replaces the older entry.
     */
    public void registerMagicLevelMsg() {
        gServer.registerMsg((byte) 4, (byte) 10,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        MagicCnfg magicCnfg = new MagicCnfg(dis);
                        gData.hConfigMagic.put(magicCnfg.id, magicCnfg);
                    }
                });
    }
    /**
     * Faction skill configuration entries are keyed by skill magic id.
     */
    public void registerFactionConfig() {
        gServer.registerMsg((byte) 4, (byte) 16,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                    	FactionSkill factionskill= new FactionSkill(dis);
                        gData.hConfigFactionSkill.put(factionskill.m_SynMagicID, factionskill);
                    }
                });
    }
    /**
     * Writes the new name, read as a fixed 18-unit field, into the existing gActors entry for that
     * uid.
     */
    public void registerChangeActorName() {
        gServer.registerMsg((byte) 4, (byte) 14,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        final long uesruid = dis.readLong("人物的ID");
                        final String username=dis.readString(18, "人物的名字");
                        gData.gActors.get(uesruid).m_szName = username;
                    }
                });
    }

    /**
     * Ignored while a Shop screen is current, in which case it returns before reading any field.
     * On result 0 the amount is read in tenths, so 1000 becomes 100.0, and an HTML summary dialog
     * is shown. Otherwise the error text read from the stream is shown as a prompt.
     */
    public void registerRecharge() {
        gServer.registerMsg((byte) 9, (byte) 4,
                new RespondMsg() {
                    @SuppressWarnings("deprecation")
					@Override
                    public void respondMsg(InputMessage dis) throws IOException {
                    	if( gSceneMan.getCurUI() instanceof Shop)
                    	{
                    		return;
                    	}
                        byte results = dis.readByte("结果码");
                        if (results == 0) {
                            int cash = dis.readInt("读取的金额");
                            float cash_f = cash / 10f;
                            int get_xs = dis.readInt("获得的仙石");
                            StringBuffer st = new StringBuffer();
                            // The leading label depends on State flags. When neither flag is set,
                            // the text starts directly with the red amount.
                            if (State.isDangle()) {
                                st.append("充值金额:");
                            } else if (State.isSina()) {
                                st.append("花费金额:");
                            }
                            st.append("<font color='red'>");
                            st.append(cash_f);
                            st.append("</font>");
                            st.append("元人民币");
                            st.append("\n");
                            st.append("获得");
                            st.append("<font color='green'>");
                            st.append(get_xs);
                            st.append("</font>");
                            st.append("仙石");
                           final String result = st.toString();
                            showDialog_recharge(result);
                        } else {
                            String err_in = dis.readCharArray("充值出错的原因");
                            showPromptDialog("" + err_in);
                        }
                    }
                });
    }

    /**
     * The message is rendered through Html.fromHtml, so the font colour tags in the recharge
     * summary become coloured spans. The close button dismisses this dialog instance.
     */
    public void showDialog_recharge(final String message) {

        showDialog(R.layout.dialog_recharge, new OnPrepareDialog() {
            @Override
            public void onPrepareDialog(int id, final DialogGView dialog) {
                TextView txt = (TextView) dialog.findViewById(R.id.textView1);
                txt.setText(Html.fromHtml(message));

                Button close = (Button) dialog.findViewById(R.id.EditText02);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * The prompt waits until no battle is current. A fixed-rate task checks every 500 ms, starting
     * after 500 ms, shows the prompt once no battle is current, and then cancels itself. For
     * example, a battle ending at 1.2 s gets its prompt on the 1.5 s tick.
     */
    public void registerShowTipDialog() {
        gServer.registerMsg((byte) 4, (byte) 17,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        final byte Result = dis.readByte("返回码");
                        MainActivity.getActivity().gTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                if (SceneManager.getInstance().getCurBattle() == null) {
                                    MainActivity.getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showPromptDialog(RetCodeContent.getRetCodeGameWorld(Result));
                                        }
                                    });
                                    this.cancel();
                                }
                            }
                        }, 500, 500);
                    }
                });
    }

    // 注册宠物更新领取
    public void registerChangebuilder() {
        // Reads exactly three uid and remaining-time pairs and updates lasttime on buildings
        // already in gBuildings.
        gServer.registerMsg((byte) 5, (byte) 27,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        for (int i = 0; i < 3; i++) 
                        {
                            long ls = dis.readLong("灵兽园");
                            int lasttime = dis.readInt("时间");
                            gData.gBuildings.get(ls).lasttime = lasttime;
                        }
                    }
                });
    }

    // 注册进入场景
    public void registerEnterSceneMsg() {
        // Starts a scene change: a new ScreenData replaces the current one and all monsters are
        // cleared, then the map and scene ids are stored. The screen is not cached in hstabScreen
        // until the finish message arrives.
        gServer.registerMsg((byte) 4, (byte) 2,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        if (gData.currentScreen != null)
                            gData.currentScreen = null;
                        gData.currentScreen = new ScreenData();
                        gData.gMonsters.clear();
                        short mapId = dis.readShort("1449地图ID");
                        gData.currentScreen.mapID = mapId;
                        int screenId = dis.readInt("1453场景ID");
                        gData.currentScreen.setScreenID(screenId);
                    }
                });
    }

    /**
     * Relies on the enter-scene message having arrived first. It caches that screen under its
     * scene id and marks it ready.
     */
    public void registerEnterSceneFinishMsg() {
        gServer.registerMsg((byte) 4, (byte) 3,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        gData.hstabScreen.put(gData.currentScreen.getScreenID(),
                                gData.currentScreen);
                        gData.currentScreen.readyOk = true;
                    }
                });
    }

    /**
     * Applies one property id and value to the thing with this uid, then notifies thingUpdate. All
     * fields are read even when the uid is unknown, so the stream stays aligned, and the update is
     * simply dropped.
     */
    public void registerUpdateThingMsg() {
        gServer.registerMsg((byte) 4, (byte) 5,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        long uid =  dis.readLong("物品UID"); 
                        long id = uid;
                        short m_PropID = dis.readShort("属性ID");
                        int m_PropValue = dis.readInt("属性值");
                        Thing thing = gData.getThing(id);
                        if (thing != null) {
                            thing.setAttribute(m_PropID, m_PropValue);
                            gData.thingUpdate(uid);
                        }
                      
                    }
                });
    }

    // 注册挑战副本消息
    public void registerChallengeFubenMsg() {
        gServer.registerMsg((byte) 18, (byte) 1,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        // The view is unlocked whatever the result, and before the remaining
                        // fields are read.
                        byte ret = dis.readByte("");
                        runOnUiThread(new Runnable() {
                             public void run() 
                             {
                            	 gSceneMan.viewUnLock();
                             }
                        });
                        if (ret == 0) 
                        {
                            gData.gTranscriptId = dis.readByte("副本ID");
                            gData.transcriptLv = dis.readByte("副本等级");
                            // Any positive byte enables hard mode; zero or a negative value
                            // disables it.
                            gData.m_bCanOpenHardType = dis.readByte("是否开启困难模式") > 0;
                            runOnUiThread(new Runnable() {
                             public void run() {
								if( gSceneMan.getCurUI()!= null )
								{
									gSceneMan.getCurUI().dismiss();
								}
								}
    						   });
                            // Runnables posted from one thread run in order, so the old UI is
                            // dismissed before the BattleMap becomes the screen.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    final BattleMap battleMap = new BattleMap(MainActivity.this);
                                	gSceneMan.setScreen(battleMap);
                                	gSceneMan.setScreenMainUI();
                                }
                            });
                        } else {
                                 showPromptText(MainUICmd.getEnMainUICode(ret));
                                 //判断是否为新手
                                 int history = ((SActorPrivateData)gData.gActors.get(gData.masterUID)).m_Recharge;//是否为新手        	
                                 // Result 2 for a master actor whose m_Recharge is 0 also opens
                                 // the dialog from Recharge_gui, after the error prompt.
                                 if( ret==2&&history==0 )
                                 {
                                	 runOnUiThread(new Runnable() {
	                                     public void run() 
		                                 {
	                                    	 Recharge_gui.Show_sinaDialog();
	                                     }});
                                 }
                        }
                    }
                });
    }

    /**
     * On success it stores the level, floor and total floor count and zeroes the entry counters.
     * On the UI thread it dismisses the current UI, tears down any previous FbWorldMap and
     * installs a new one as the screen, then requests that level's info. Failure unlocks the view
     * and shows the result text.
     */
    public void registerCreateFbWorldMsg() {
        gServer.registerMsg((byte) 17, (byte) 1,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        byte result = dis.readByte("结果码");
                        System.out.println("法宝世界摆怪创建");
                        if (result == 0) {
                            gData.fb_level = dis.readByte("进入的级别");
                            System.out.println("进入的级别" + gData.fb_level);
                            gData.fb_location = dis.readByte("进入的层数");
                            System.out.println("进入的层数" + gData.fb_location);
                            gData.fb_maxLevel = dis.readByte("总层数");
                            // The entry counters stay zero until registerFb_CS_resplay receives
                            // new values.
                            gData.can_come = 0;
                            gData.Vip_cancome = 0;
                            gData.Vip_maxcome = 0;
                            runOnUiThread(new Runnable() {
                            public void run() {
 								if( gSceneMan.getCurUI()!= null )
 								{
 									gSceneMan.getCurUI().dismiss();
 								}
 								if( gData.Fb_Btn!=null ){
								 gData.Fb_Btn.RemoveAllView();
 gData.Fb_Btn.removeAllViews();
 gData.Fb_Btn=null;
 }
// The old map's views are removed and the reference is dropped before a garbage collection is
// requested and the replacement is created.
System.gc();
 gData.Fb_Btn= new FbWorldMap(MainActivity.this);
 gSceneMan.setScreen( gData.Fb_Btn);
 getActivity().gServer.enTalismanWorldCmd_GetTWInfo( getActivity().gData.fb_level,  getActivity().gData.fb_location);
 							   }
    						   });
                        } else {
                        	getActivity().runOnUiThread( new Runnable() {
							
							@Override
							public void run() {
                        		 getActivity().gSceneMan.viewUnLock();	
							}
						});
                             showPromptText(RetCodeContent.getRetCodeFB_world(result));
                        }
                    }
                });
    }

    /**
     * Rebuilt on each replace message and handed to the map's ReplaceMonst on the UI thread.
     */
    private List<ReplaceData> listData;

    public void registerReplaceFbWorldMsg() {
        gServer.registerMsg((byte) 17, (byte) 3,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        System.out.println("监听法宝世界替换怪物");
                        listData = new ArrayList<ReplaceData>();
                        // The replacement records are read only while an FbWorldMap is the current
                        // screen. Otherwise the body is left unread and the view is only unlocked.
                        if (gSceneMan.curScreen instanceof FbWorldMap) {
                            int num = dis.readInt("改变的怪物的个数");
                            for (int i = 0; i < num; i++) {
                                ReplaceData replacedata = new ReplaceData();
                                replacedata.monster_uid = dis.readLong("怪物的uid");
                                replacedata.user_uid = dis.readLong("用户的UID");
                                replacedata.user_res_id = dis.readShort("用户的资源ID");
                                replacedata.uesr_name = dis.readString(18, "玩家的名字");
                                replacedata.time = dis.readInt("时间");
                                listData.add(replacedata);
                            }
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    gData.Fb_Btn.ReplaceMonst(listData);
                                    getActivity().gSceneMan.viewUnLock();
                                }
                            });
                        } else {
                        	getActivity().runOnUiThread(new Runnable() {
                                 public void run() 
   	                             {
                                	 getActivity().gSceneMan.viewUnLock();
                                 }});
                        }
                    }
                });
    }

    /**
     * 释放占领
     */
    public void registerDisReplayFbWorldMsg() {
        // The monster uid is read only while the map exists and is shown. D_ReplaceMonst then runs
        // on the UI thread.
        gServer.registerMsg((byte) 17, (byte) 6,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        if (gData.Fb_Btn != null && gData.Fb_Btn.isShown()) {
                            final long monster_uid = dis.readLong("怪物的UID");
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    gData.Fb_Btn.D_ReplaceMonst(monster_uid);
                                }
                            });
                        }
                    }
                });
    }

  //点击开始战斗的首登记
    public void registerDisReplayFbCome_inMsg()
    {
     // A non-zero click result shows its text and unlocks the view. Result 0 does nothing here.
     gServer.registerMsg((byte) 17, (byte) 2,
       new RespondMsg() {
         @Override
         public void respondMsg(InputMessage dis) throws IOException 
         {
          final byte result= dis.readByte("点击怪物的结果返回码");
          if(result!=0)
          {
           getActivity().showPromptText(RetCodeContent
             .getRetCodeFB_world(result));
           getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					 getActivity().gSceneMan
			          .viewUnLock();
				}
			});
          }
         }
        });
    }
  
    //点击战斗时锁定的处理
    public void registerFbWait_batCome_inMsg()
    {
     gServer.registerMsg((byte) 17, (byte) 4,
       new RespondMsg() {
        
         @Override
         public void respondMsg(InputMessage dis) throws IOException {
          // An existing wait dialog just gets its position label updated; otherwise a new wait
          // dialog is opened. Either way the view is unlocked afterwards.
          final int sort_pai=dis.readInt("等待的位置");
          if(Fb_Wait!=null)
          {
           runOnUiThread(new Runnable() {
            @Override
            public void run() {
             show_cur.setText(""+sort_pai);
            }
           });
          }else
          {
           showWait_Dialog(sort_pai); 
          }
          getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				 getActivity().gSceneMan
	              .viewUnLock();	
			}
		});
         }
       });
    }
  
    /**
     * The dialog is not cancelable, so onKeyUp's back handling cannot close it. Its cancel button
     * locks the view and asks the server to stop waiting, and the dialog closes only when
     * registerFbNo_WaitMsg receives a success result.
     */
    public void showWait_Dialog(final int current_cation)
    {
     showDialog(R.layout.dialog_fb_wait, new OnPrepareDialog() {
      @Override
      public void onPrepareDialog(int id, final DialogGView dialog) {
       dialog.setCancelable(false);
       Fb_Wait=dialog;
       show_cur=(TextView)dialog.findViewById(R.id.B_close);
       show_cur.setText(""+current_cation);
       TextView Location_name=(TextView)dialog.findViewById(R.id.fire_tip);
       Location_name.setText(""+initLocaName());
       Button exit=(Button)dialog.findViewById(R.id.include2);
       exit.setText(""+getActivity().getString(R.string.Cancel));
       exit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
         gSceneMan.viewLock();
         gServer.enTalismanWorldCmd_CancelWait();
        }
       });
      }
     
     });
    }
    
    public void registerFbNo_WaitMsg()
    {
     gServer.registerMsg((byte) 17, (byte) 5,
       new RespondMsg() {
        
        @Override
        public void respondMsg(InputMessage dis) throws IOException {
         byte result = dis.readByte("取消等待");
         // On success the wait dialog is cancelled and its reference cleared, so the next wait
         // message builds a new one. Any other result keeps the dialog, unlocks the view and shows
         // the result text.
         if(result==0)
         {
          runOnUiThread(new Runnable() {
           
           @Override
           public void run() {
            if(Fb_Wait!=null)
            {
             Fb_Wait.cancel();
             Fb_Wait=null;
            }
            getActivity().gSceneMan
            .viewUnLock();
           }
          });
         }else
         {
          runOnUiThread(new Runnable() {
           @Override
           public void run() {
            getActivity().gSceneMan
            .viewUnLock();
           }
          });
          getActivity().showPromptText(RetCodeContent
            .getRetCodeFB_world(result));
         }
        }
       });
    }
    
    public void registerFb_CS_resplay()
    {
     gServer.registerMsg((byte) 17, (byte) 7,
       new RespondMsg() {
        
        @Override
        public void respondMsg(InputMessage dis) throws IOException {
        	 // Reads the normal and VIP entry counts into GameData, then refreshes the map's
        	 // display on the UI thread.
        	 gData.can_come=dis.readByte("可以进入的次数");
        	 gData.Vip_cancome=dis.readByte("vip可以进入的次数");
        	 gData.Vip_maxcome= dis.readByte("vip进入的最大次数");
         getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
			        gData.Fb_Btn.Refers_come();
				}
			});
        
        }
       });
    }
    
    
    // 注册战斗副本场景中的npc消息
    public void registerCombatNpcInFuBenMsg() {
        gServer.registerMsg((byte) 14, (byte) 1,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        final byte m_Result = dis.readByte("结果码");
                        // Only a failure is handled here: its text is shown and the view unlocked.
                        // Result 0 does nothing.
                        if (m_Result != 0) {
                            showPromptText(CombatCmd.getEnCombatCode(m_Result)); 
                            runOnUiThread(new Runnable() {
								public void run() {
									gSceneMan.viewUnLock();
								}
							});
                        }
                    }
                });
    }

    // 进入传送门
    public void registerEnterPortalMsg() {
        gServer.registerMsg((byte) 4, (byte) 6,
                new RespondMsg() {

                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        // On result 0 the world, other and faction-battle display flags are
                        // cleared and the screen is chosen by the current map's type. Result 5
                        // only unlocks the view. Any other result is ignored.
                        final byte m_Result = dis.readByte("结果码");
                        if (m_Result == 0) {
                        	
                        	gData.setShowFB_world(false);
                            gData.setShowOther(false);
                            gData.setShowGangBattle(false);
                            runOnUiThread(new Runnable() 
                            {
                                 public void run() 
                                 {
                                	 if( MainActivity.getActivity().gSceneMan.isSceneLock() )
                                     {
                                		 MainActivity.getActivity().gSceneMan.viewUnLock();
                                     }
                                	 // Uses the currentScreen left by the enter-scene message and
                                	 // its map configuration in hConfigMap.
                                	 short mapID = gData.currentScreen.mapID;
                                     DMap map = gData.hConfigMap.get(mapID);
                                     Log.v(TAG, " 2613    传送门   mapID"+mapID);
                                     // Type 0 opens the normal GameScreen after tearing down any
                                     // FbWorldMap. Types 1, 2 and 4 open a BattleMap, 3 a
                                     // BuddhaHole with message type 5, 5 a new FbWorldMap followed
                                     // by an info request, and 6 a FactionBattleMap without
                                     // setScreenMainUI. Other types leave the screen unchanged.
                                     switch (map.nMapType) {
                                         case 0:
                                        	 if(gData.Fb_Btn!=null){
                                        		 gData.Fb_Btn.removeAllViews();
                                        		 gData.Fb_Btn=null;
                                        		 System.gc();
                                        	 }
                                             gSceneMan.setScreen(new GameScreen(MainActivity.this));
                                             gSceneMan.setScreenMainUI();
                                             break;
                                         case 1:
                                         case 2:                                            	
                                         case 4:
                                             final BattleMap battleMap = new BattleMap(MainActivity.this);
                                             gSceneMan.setScreen(battleMap);
                                             gSceneMan.setScreenMainUI();
                                             break;
                                         case 3:
                                            final BuddhaHole buddhahole =new BuddhaHole(MainActivity.this);
                                            buddhahole.setMessageType((byte)5);
                                            gSceneMan.setScreen(buddhahole); 
                                            gSceneMan.setScreenMainUI();
                                         	 break;
                                         case 5://法宝世界
                                        	 gData.Fb_Btn=new FbWorldMap(MainActivity.this);
                                        	 gSceneMan.setScreen(gData.Fb_Btn);
                                        	 getActivity().gServer.enTalismanWorldCmd_GetTWInfo( getActivity().gData.fb_level,  getActivity().gData.fb_location);
                                        	 break;
                                         case  6://帮派战
                                        	 Log.v(TAG, " 2659   去打帮战 ");
                                        	 FactionBattleMap fm = new FactionBattleMap(MainActivity.this);
                                        	 gSceneMan.setScreen(fm);
                                        	 
                                        	 break;
                                   }
                               }
                            });
                        } else if (m_Result == 5) {
                        	handler.sendEmptyMessage(111);
                        }
                    }
                });
    }

    // 进入福魔洞
    public void registerEnterFuMoDongMsg() {
        gServer.registerMsg((byte) 5, (byte) 4,
                new RespondMsg() {
                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        final byte m_Result = dis.readByte("结果码");
                        // On success a BuddhaHole with message type 5 becomes the screen and the
                        // main UI is restored on top of it. Other results are ignored.
                        if (m_Result == 0) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    BuddhaHole buddhahole = new BuddhaHole(MainActivity.this);
                                    buddhahole.setMessageType((byte)5);
                                    gSceneMan.setScreen(buddhahole);
                                    gSceneMan.setScreenMainUI();
                                }
                            });
                        }
                    }
                });
    }
    public void registerenEnterHouShanMsg() {
        gServer.registerMsg((byte) 5, (byte) 20,
                new RespondMsg() {

                    @Override
                    public void respondMsg(InputMessage dis) throws IOException {
                        final byte m_Result = dis.readByte("结果码");
                        // On success a fresh GameScreen becomes the screen and the main UI is
                        // restored; other results are ignored.
                        if (m_Result == 0) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                	gSceneMan.setScreen(new GameScreen(MainActivity.this));
                                    gSceneMan.setScreenMainUI();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Always writes to GameLog. When a log view is open, the line is also appended to its adapter
     * at once, and the refresh and scroll to the last row are posted to the list's UI thread.
     */
    public static void addLog(String info) {
        GameLog.log("x", info);
        if (logview != null) {
            ((LogView.LogAdapter) logview.list_view.getAdapter()).data.add(info);
            logview.list_view.post(new Runnable() {

                @Override
                public void run() {
                    ((LogView.LogAdapter) logview.list_view.getAdapter()).notifyDataSetChanged();
                    logview.list_view.setSelection(logview.list_view.getAdapter().getCount() - 1);// 定位到最后一行
                }
            });

        }
    }

    /**
     * Multiplies by the display density and rounds by adding 0.5 before truncating. At density
     * 1.5, 15 dp gives 22.5 + 0.5 = 23 px.
     */
    public int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px with the same rounding. At density 1.5, 100 px gives 66.67 + 0.5,
     * truncated to 67 dp.
     */
    public int px2dip(float pxValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    // 处理点击回车键时，编辑框失去焦点
    public void disposeEditTextFocus(TextView textView, final View view) {
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A Done action, or a back key event, moves focus to view so the text box loses
                // it. Returning false keeps the keyboard's own handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
                    view.requestFocus();
                }
                return false;
            }

        });
    }
    
    /**
     * Faction announcement box, set when the faction info dialog is built and null before that.
     */
    private EditText gang_gonggao;
    private TextView show_cur;


    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * activity, which is the main thread. Other threads can therefore send 110 to lock the scene
     * view and 111 to unlock it. Other codes are ignored.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 110:
                    gSceneMan.viewLock();
                    break;
                case 111:
                    gSceneMan.viewUnLock();
                    break;
            }
        }
    };
    /**
     * Open faction info dialog, cancelled by the dissolution handler.
     */
    private DialogGView bangpaiManeger;

    public DialogGView currentLiangongStartDialog;
    public DialogGView currentLiangongTangDialog;
	private void registerOnLineTime() {
		gServer.registerMsg((byte) 18,(byte) 9, new RespondMsg() {
			@Override
			public void respondMsg(InputMessage dis) throws IOException {
				final byte enIdentityStatus = dis.readByte("认证状态");
				final int m_OnlineTime = dis.readInt("在线时间");
				// Online time is integer-divided by 1800; for example, 4000 gives 2. Values 0, 1,
				// 3 and 5 do nothing. Values 2 and 4 add a notice and, for status 0, open the
				// authentication dialog. Values 6, 8 and 10 authenticate on status 0 or show the
				// progress dialog and a notice on status 1. Values 7 and 9 add a notice only on
				// status 1, and anything else falls to the default.
				int half_houer=m_OnlineTime/1800;
				switch (half_houer) {
					case 0:
					case 1:
					case 3:
					case 5:
						break;
					case 2://强制认证
						addNotice(MainActivity.this.getResources().getString(R.string.authentication_no));
						if(enIdentityStatus==0)
						{
						  gotoAuthentication();
						}
					break;
					case 4:
						addNotice(MainActivity.this.getResources().getString(R.string.gang_battle_last_session));
						if(enIdentityStatus==0)
						{
						  gotoAuthentication();
						}
					break;
					case 6:
					if(enIdentityStatus==0)
					{
					  gotoAuthentication();
					}else if(enIdentityStatus==1)
					{
			           showsmall18(MainActivity.this.getResources().getString(R.string.close));
			           addNotice(MainActivity.this.getResources().getString(R.string.close));
					}
					break;
					case 7:
					if(enIdentityStatus==1)
			           addNotice(MainActivity.this.getResources().getString(R.string.close));
					break;
					case 8:
						if(enIdentityStatus==0)
				        {
				          gotoAuthentication();
				        }else if(enIdentityStatus==1)
				        {
				           showsmall18(MainActivity.this.getResources().getString(R.string.close));
				           addNotice(MainActivity.this.getResources().getString(R.string.close));
				        }		
						break;
					case 9:
						if(enIdentityStatus==1)
				           addNotice(MainActivity.this.getResources().getString(R.string.close));
					break;
					case 10:
						if(enIdentityStatus==0)
				        {
				          gotoAuthentication();
				        }else if(enIdentityStatus==1)
				        {
				           showsmall18(MainActivity.this.getResources().getString(R.string.authentication));
				           addNotice(MainActivity.this.getResources().getString(R.string.authentication));   
				        }
						break;
					default:
						if(enIdentityStatus==1)
						{
				           addNotice(MainActivity.this.getResources().getString(R.string.authentication));
						}else if(enIdentityStatus==0)
						{
						  gotoAuthentication();
						}
						break;
				}
			}
		});
	}
	//用户属性设置
	 public void registerUserSet() {
			gServer.registerMsg((byte) 18,(byte) 16, new RespondMsg() {
				@Override
				public void respondMsg(InputMessage dis) throws IOException {
					// Zero turns automatic collection off; any other byte turns it on.
					byte flag = dis.readByte("是否自动收取灵石");
					if(flag == 0){
						getActivity().gData.isAutoTakeLS = false;
					} else{
						getActivity().gData.isAutoTakeLS = true;
					}

				}
			});
		}

	/**
	 * Builds a type-2 announcement with id -1 and a remaining time of 60, then hands it to the
	 * main UI's announcement view on the UI thread.
	 */
	private void addNotice(String tip) {
		final AnnouncementMessage am = new AnnouncementMessage();
		am.current_type = 2;
		am.m_HouTaiMsg_ID = -1;
		am.m_szMsgBody = tip;
		am.m_RemainTime = 60;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameView gv = SceneManager.getInstance().getMainUI();
				gv.annoucementview.setText(am);
			}
		});
	}
	//强制认证
	private void gotoAuthentication(){
		// Reuses the dialog_exit layout. The preparation callback runs after showDialogGview has
		// wired that layout's buttons, so the relabelled buttons here replace the finish and
		// dismiss listeners with plain cancel. If an exit dialog is already open, that instance is
		// relabelled instead.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showDialog(R.layout.dialog_exit,new OnPrepareDialog(){
							@Override
							public void onPrepareDialog(int id, final DialogGView dialog) {
                                TextView textView2 = (TextView) dialog.findViewById(R.id.textView1);
						          Button bl = (Button) dialog.findViewById(R.id.Button02);
						          bl.setText(getResources().getString(R.string.gang_battle_integral));
						          Button br = (Button) dialog.findViewById(R.id.button1);
						          br.setText(getResources().getString(R.string.gang));
							      textView2.setText(getResources().getString(R.string.gang_king));
                                bl.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.cancel();
									}
								});
                                br.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.cancel();
									}
								});
								
							}
							
						});
			}
		});
	}
	/**
	 * Shows the given text in a progress_wait dialog and also adds it as a notice. The left button
	 * cancels and finishes the activity; the right button only cancels.
	 */
	private void showsmall18(final String temp) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showDialog(R.layout.progress_wait,new OnPrepareDialog(){
							@Override
							public void onPrepareDialog(int id, final DialogGView dialog) {
								TextView textView2 = (TextView) dialog.findViewById(R.id.textView2);
								textView2.setText(temp);
								addNotice(temp);
						          Button bl = (Button) dialog.findViewById(R.id.button1);
						          bl.setText(getResources().getString(R.string.exit));
						          Button br = (Button) dialog.findViewById(R.id.button2);
						          br.setText(getResources().getString(R.string.gang));
								bl.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.cancel();
										finish();
										
									}
								});
								br.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.cancel();
									}
								});
								
							}
							
						});
			}
		});
	}
	/**
	 * Returns the name of the first TalismanWorld entry, in list order, whose word_level is at
	 * least fb_location. For levels 10, 20, 30 and location 15, the second name is returned. If no
	 * entry qualifies, the empty string is returned.
	 */
	private String initLocaName(){
		String world_name="";
		for(int i=0;i<gData.TalismanWorld.size();i++){
			if(gData.fb_location>gData.TalismanWorld.get(i).word_level){
				continue;
			}else if(gData.fb_location<gData.TalismanWorld.get(i).word_level){
				world_name=gData.TalismanWorld.get(i).world_name;
				break;
			}else
			{
				world_name=gData.TalismanWorld.get(i).world_name;
				break;
			}
		}
		
		return world_name;
	}
	

	
	/**
	 * onLayout is empty, so any children added to this group are never given positions.
	 */
	class Frame extends ViewGroup{
		public Frame(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
		}
		
	}
}

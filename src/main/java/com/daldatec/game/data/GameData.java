/*
 * Holds the client's game state: configuration tables read from CSV, INI and properties files in
 * the app's private file area; live world objects (actors, buildings, portals, monsters, goods)
 * keyed by UID; the bag and per-actor equipment lists; and small settings kept in a RecordStore.
 * The constructor restores saved login data and registers listeners for system messages 6 and 7,
 * which rewrite listBagGoods and hstabEquip from server data and then notify observers.
 * initGameData must run before loadConfigData, because it creates the DataLoad that the config
 * loaders are queued on. initResolution or adapterMap set the scale factors and offsets that the
 * bitmap and coordinate helpers read. UI code registers Runnables in dataDhangeEven or
 * thingUpdateEvent, and dataUpdate and thingUpdate run them.
 */
package com.daldatec.game.data;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.dangle.LoginDangLe;
import com.daldatec.game.fbworld.FbWorldMap;
import com.daldatec.game.message.ActivityTaskMessage;
import com.daldatec.game.message.DropGoodInfo;
import com.daldatec.game.message.GMessage;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.message.ServerListMessage;
import com.daldatec.game.message.TaskMessage2;
import com.daldatec.game.message.TeamMessage;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.net.MessageListener;
import com.daldatec.game.param.AchieveDetail;
import com.daldatec.game.param.ActivityCM;
import com.daldatec.game.param.State;
import com.daldatec.game.ui.BuddhaHole;
import com.daldatec.game.ui.DialogGView;
import com.daldatec.game.ui.GameView;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.ui.ServerConnect;
import com.daldatec.game.ui.baifang.BaiFangScreen;
import com.daldatec.game.ui.building.godhouse.DEmployeeCnfg;
import com.daldatec.game.ui.faction.FactionBattleMap;
import com.daldatec.game.ui.guide.GuideView;
import com.daldatec.game.ui.login.DataServer;
import com.daldatec.game.utils.ByteManage;
import com.daldatec.game.utils.IntegerManage;
import com.daldatec.game.utils.StringManage;
import com.daldatec.game.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Random;
import java.util.TimerTask;
import java.util.Vector;

import org.ini.BasicIniFile;
import org.ini.IniFile;
import org.ini.IniFileReader;
import org.ini.IniItem;
import org.ini.IniSection;
import com.opencsv.CSVReader;
import org.store.RecordEnumeration;
import org.store.RecordStore;
import org.store.RecordStoreException;
import org.store.RecordStoreNotFoundException;

/**
 * 客户端游戏数据
 */
public class GameData {

	private String TAG = "GameData";
	public LoginDangLe login = null;
	public FbWorldMap Fb_Btn = null;

	/**
	 * Filled by the first task queued in loadConfigData from Config_client_client.properties and
	 * read through getClientProperties; it stays empty if that file cannot be opened.
	 */
	public final Properties mClientProperties = new Properties(); //客户端的配置表

	public GMessage[] message = new GMessage[55];

	/**
	 * 屏幕坐标适应
	 */
	public float scaleWidth = 1.0f;
	/**
	 * Both factors stay 1.0 until initResolution or adapterMap runs; isScale compares them against
	 * exactly 1.0f to decide whether adapterBitmap should resize images.
	 */
	public float scaleHeight = 1.0f;
	public boolean other_91=false;
	public boolean location_91=false;

	/**
	 * Boxed Boolean exposed through getUpdateResOk and setUpdateResOk, so the setter can also
	 * store null.
	 */
	private Boolean updateResOk=false;

	/**
	 * Assigned as the last step of the constructor, so getInstance returns null until a GameData
	 * exists and the most recently built one after that.
	 */
	private static GameData instance;

	// 心跳包
	public static TimerTask mHardBreakTask;

	public static boolean AUTO_REPAINT;
	public static List<ActivityCM.SActivityInfo> ActivityList;
	private static Handler OS_HANDLER;
	public static boolean isLogo;
	public static String notice_info;

	public boolean show_fbsj;
	public boolean show_gang_battle;
	public boolean show_other;

	//上一次登陆的服务器ID
	public byte lastServerID;
	/**
	 * readRmsData loads both IDs from the same "serverID" record; setMyServerId persists
	 * myServerID, while setMyCurServerId changes only lastServerID in memory.
	 */
	public byte myServerID;

	public DataServer[] serverDataList;
	public SServerStateInfo[] serverStateList;

	/**
	 * 用户信息
	 */
	public String user_name = null;
	public String passWord = null;
	/**
	 * Fixed 32-byte buffer; its contents are not set anywhere in this class.
	 */
	public byte[] mSzTicket = new byte[32];//登陆票据

	public int mUserID; // 登陆用户ID

	/**
	 * 主角基本信息
	 */
	public int m_SceneID; // 主角所在场景ID
	public long masterUID; // 主角的UID
	public byte m_KillMonsterNum; //击杀怪物数量
	public int NumberPrices; // 背包扩展价格
	public short CurrentCapNum; // 当前背包格数

	/**
	 * 背包物品的绑定类型
	 */
	public static final byte enBindType_Non = 0; // 非绑定
	public static final byte enBindType_Get = 1; // 获得时绑定
	public static final byte enBindType_Equip = 2; // 装备时绑定

	/**
	 * 服务器初始化消息标识
	 */
	public boolean bEnterGameOK;

	/**
	 * 服务器任务数据
	 */
	public boolean bGetTaskData;

	/**
	 * 新手指引中是否操作
	 */
	public boolean isInsertGuide;

	public long mBattleID;//战斗唯一编号

	public ScreenData currentScreen;

	/**
	 * Subtracted from design coordinates before scaling in getAdapterX, getAdapterY and
	 * getAdapterRect.
	 */
	public int offsetX;
	public int offsetY;

	/**
	 * Zero-filled on creation; isRoleZhuDui scans all nine slots, so an empty slot matches uid 0.
	 */
	public long[] mTeamFormation = new long[9]; //组队阵型

	/**
	 * Four slots scanned by isChuZhan; unused slots hold 0.
	 */
	public long[] m_uidCombat = new long[4]; //出战武将

	/**
	 * Nine slots scanned by isRoleBattle and by getActorList, which uses them to pull battle
	 * members to the front of the list.
	 */
	public long[] mBattleRoles = new long[9]; //战斗阵型

	/**
	 * Path-keyed cache used only by loadBitmap; it holds bitmaps under 100 px wide and is emptied
	 * completely once it passes 50 entries.
	 */
	public Map<String, Bitmap> bitmapBuffer = new HashMap<String, Bitmap>();

	/**
	 * Registered in the constructor for message (3, 7); it only casts the message to
	 * ServerListMessage, so a message of another type there throws ClassCastException.
	 */
	public RespondMsgListener mRespondMsgServerList = new RespondMsgListener() {
		public void respondMsg(GMessage m) throws IOException {
			ServerListMessage msg = (ServerListMessage) m;
		}
	};

	/**
	 * 集合管理
	 */

	public static final int DEFAULT_MAX_CACHE_SIZE = 30;

	/**
	 * Screens keyed by their integer ID.
	 */
	public final Hashtable<Integer, ScreenData> hstabScreen = new Hashtable<Integer, ScreenData>();
	/**
	 * destroyThing removes single entries from these world tables; releaseGameData clears them all
	 * when leaving the game.
	 */
	public final Hashtable<Long, SActorPublicData> gActors = new Hashtable<Long, SActorPublicData>();
	public final Hashtable<Long, SBuildingPublicData> gBuildings = new Hashtable<Long, SBuildingPublicData>();
	public final Hashtable<Long, SPortalPublicData> gPortals = new Hashtable<Long, SPortalPublicData>();
	public final Hashtable<Long, SMonsterPublicData> gMonsters = new Hashtable<Long, SMonsterPublicData>();

	/**
	 * Every known goods object by UID; the bag and equipment listeners resolve UIDs here, so a UID
	 * missing at that moment becomes a null entry.
	 */
	public final Hashtable<Long, DGoods> gGoods = new Hashtable<Long, DGoods>();
	/**
	 * Keyed by the decimal text of a goods class (class 3 uses key "3"); getPublicGoodsList
	 * creates each vector when it is first asked for.
	 */
	public final Hashtable<String, Vector<DGoods>> gGoodsBank = new Hashtable<String, Vector<DGoods>>();
	/**
	 * The constructor creates vectors for keys 0–6 before anything else runs; addPublicGoods2Bank
	 * files goods into them, with class-0 subclasses 1–3 going to keys 4–6.
	 */
	public Hashtable<Byte, Vector<DGoods>> mHstabGoodsType = new Hashtable<Byte, Vector<DGoods>>();// 物品栏商品数据
	/**
	 * The bag as sent by the server; this list object is the one getDataKey maps to key 0, so its
	 * observers are the ones under dataDhangeEven key 0.
	 */
	public final List<DGoods> listBagGoods = new ArrayList<DGoods>(); // 背包商品数据

	public byte fb_level; //副本层数
	public byte fb_maxLevel; //副本最大层
	public byte can_come; //今日剩余次数
	public byte fb_location; //所在层次
	public byte Vip_cancome;
	public byte Vip_maxcome;
	public byte gTranscriptId;
	public byte transcriptLv;
	public boolean isAutoTakeLS;
	public boolean whether_cancle_current_command;

	/**
	 * Handles system message 6: event 0 syncs the whole bag, 1 adds one item, 2 removes one, 6
	 * shows a nonzero result code as a prompt, and 7 only consumes a result code. Events 0–2
	 * finish by calling dataUpdate with listBagGoods.
	 */
	private MessageListener msgPacket = new MessageListener() {
		@Override
		public void serverMsgNotify(InputMessage dis) throws IOException {
			byte msgEvent = dis.getEventType();
			switch (msgEvent) {
			case 0: {
				// Fields must be read in exactly the server's order, since each read advances the
				// stream; the second short is read only to skip it.
				short m_Capacity = dis.readShort("当前背包容量");
				CurrentCapNum = m_Capacity;
				dis.readShort("下次可扩展容量");
				int m_Charges = dis.readInt("扩展需要费用");
				NumberPrices = m_Charges;
				short m_GoodsNum = dis.readShort("当前拥用物品数量");
				long[] m_uidGoods = new long[m_GoodsNum];

				listBagGoods.size();
				// The full sync only adds items that are not yet listed and never drops items
				// missing from the message; removals arrive as event 2.
				for (int i = 0; i < m_GoodsNum; i++) {
					m_uidGoods[i] = dis.readLong("背包物品UID");

					DGoods goods = gGoods.get(m_uidGoods[i]);
					if (!listBagGoods.contains(goods)) {
						listBagGoods.add(goods);
					}
				}
				// Runs every Runnable registered under key 0 while holding the syn lock.
				mActivity.gData.dataUpdate(listBagGoods);
			}
				break;
			case 1: {
				long m_uidGoods = dis.readLong("物品UID");
				DGoods goods = gGoods.get(m_uidGoods);
				if (!listBagGoods.contains(goods)) {
					listBagGoods.add(goods);
				}
				Log.v(TAG, "772  增加物品 ");
				mActivity.gData.dataUpdate(listBagGoods);
			}
				break;
			case 2: {
				long m_uidGoods = dis.readLong("物品UID");
				DGoods goods = gGoods.get(m_uidGoods);
				if (listBagGoods.contains(goods)) {
					listBagGoods.remove(goods);
				}
				Log.v(TAG, "794    移除物品 ");
				mActivity.gData.dataUpdate(listBagGoods);
			}
				break;
			case 6: {
				byte aa = dis.readByte("结果码");

				// Result code 0 means success and shows nothing; any other code is turned into
				// text by RetCodeContent.getRetCodePacket.
				if (aa != 0) {
					mActivity.showPromptText(RetCodeContent.getRetCodePacket(aa));
				}
			}
				break;
			case 7: {
				dis.readByte("结果码");
			}
				break;
			}

		}
	};

	public Hashtable<Long, List<EquipGoods>> hstabEquip = new Hashtable<Long, List<EquipGoods>>();

	/**
	 * Handles system message 7: event 0 syncs an actor's equipment, 1 adds one piece, and 2
	 * removes one if the result code is 0. Events 3 and 5 only consume a result byte, and event 4
	 * logs its decoded result and reads a trailing short.
	 */
	private MessageListener msgEquip = new MessageListener() {
		@Override
		public void serverMsgNotify(InputMessage dis) throws IOException {
			int type = dis.getEventType();

			switch (type) {
			case 0: {
				long m_uidActor = dis.readLong("角色UID");
				// On event 0 the actor's equipment list is created the first time that actor is
				// seen.
				List<EquipGoods> list_actorEquip = hstabEquip.get(m_uidActor);
				if (list_actorEquip == null) {
					Log.e("同步装备栏数据", "没有改角色装备栏：" + m_uidActor);
					list_actorEquip = new ArrayList<EquipGoods>();
					hstabEquip.put(m_uidActor, list_actorEquip);
				}
				byte num = dis.readByte("装备数量");
				for (int i = 0; i < num; i++) {
					long equipID = dis.readLong("装备ID");
					// A new EquipGoods is built for each entry, so the contains check below
					// depends on EquipGoods.equals to recognise a piece that is already listed.
					EquipGoods equipGoods = new EquipGoods();
					equipGoods.goods = gGoods.get(equipID);
					equipGoods.pos = dis.readByte("装备位置");
					if (equipGoods.goods == null) {
						Log.e("同步装备栏数据", "获取装备null：" + equipID);
					}
					// 装备已存在，不进行刷新
					if (!list_actorEquip.contains(equipGoods)) {
						list_actorEquip.add(equipGoods);
					}
				}
			}
				break;
			case 1: {
				long m_uidActor = dis.readLong("角色");
				List<EquipGoods> list_actorEquip = hstabEquip.get(m_uidActor);
				if (list_actorEquip == null) {
					Log.e("增加装备栏装备", "没有该角色装备栏：" + m_uidActor);
				}
				long m_uidEquip = dis.readLong("装备UID");
				EquipGoods equipGoods = new EquipGoods();
				equipGoods.goods = gGoods.get(m_uidEquip);
				equipGoods.pos = dis.readByte("装备位置");
				if (equipGoods.goods == null) {
					Log.e("增加装备栏装备", "获取装备null：" + m_uidEquip);
				}

				if (!list_actorEquip.contains(equipGoods)) {
					list_actorEquip.add(equipGoods);
				} else {
					Log.e("增加装备栏装备", "添加装备重复：" + m_uidEquip);
				}
				Log.i("服务器", "增加装备栏装备");
			}
				break;
			case 2: {
				long m_uidActor = dis.readLong("角色UID");
				long m_uidEquip = dis.readLong("装备UID");
				byte m_Result = dis.readByte("结果码");
				// Only result 0 changes the list; for other codes the UIDs and the code are still
				// read so that the stream stays aligned.
				if (m_Result == 0) {
					List<EquipGoods> list_actorEquip = hstabEquip.get(m_uidActor);
					if (list_actorEquip == null) {
						Log.e("移除装备栏装备", "没有该角色装备栏：" + m_uidActor);
					}
					EquipGoods removeGoods = null;
					// The loop does not stop at the first match, so if several entries share the
					// UID, the last one found is removed.
					for (int i = 0; i < list_actorEquip.size(); i++) {
						if (list_actorEquip.get(i).goods.m_uidGoods == m_uidEquip) {
							removeGoods = list_actorEquip.get(i);
						}
					}
					if (removeGoods == null) {
						Log.e("移除装备栏装备", "获取装备EquipGoods-null：" + m_uidEquip);
					}

					if (list_actorEquip.contains(removeGoods)) {
						list_actorEquip.remove(removeGoods);
					} else {
						Log.e("移除装备栏装备", "装备栏无移除的装备：" + m_uidEquip);
					}
					Log.i("服务器", "移除装备栏装备");
				}

			}
				break;
			case 3: {
				dis.readByte("结果码");
			}
				break;
			case 4: {
				// Reads the result code and logs its text, then reads and discards a short that
				// belongs to the same event.
				Log.i("结果码", RetCodeContent.getRetCodeEquip(dis.readByte("结果码")));
				dis.readShort("自动强化次数");
			}
				break;
			case 5: {
				//结果码
				dis.readByte("结果码");
			}
				break;
			}

		}
	};

	/**
	 * 技能列表
	 */
	public Hashtable<Long, List<SMagicInfo>> hstabActorMagic = new Hashtable<Long, List<SMagicInfo>>();
	/**
	 * 法术装备列表
	 */
	public Hashtable<Long, short[]> hstabActorEquipMagic = new Hashtable<Long, short[]>();

	public final Hashtable<Integer, DEmployeeCnfg> hConfigEmployee = new Hashtable<Integer, DEmployeeCnfg>();

	/**
	 * 副本表
	 */
	public final Hashtable<Byte, DTranscript> hConfigTranscript = new Hashtable<Byte, DTranscript>();
	/**
	 * 仙技数据
	 */
	public final Hashtable<Short, FactionSkill> hConfigFactionSkill = new Hashtable<Short, FactionSkill>();
	/**
	 * 仙域寻宝 宝物配置表
	 */
	public final Hashtable<Short, TalismanWorldData> hConfigTailsWorld = new Hashtable<Short, TalismanWorldData>();
	/**
	 * 境界配置表
	 */
	public final Hashtable<Integer, DGrade> hConfigGrade = new Hashtable<Integer, DGrade>();

	/**
	 * 经验配置表
	 */
	public final Hashtable<Byte, DExperience> hConfigExp = new Hashtable<Byte, DExperience>();

	/**
	 * 游戏配置表 Config_client_GameConfig.ini
	 */
	public final Hashtable<String, String> hConfigIniGame = new Hashtable<String, String>();

	/**
	 * 法术表
	 */
	public final Hashtable<Short, MagicCnfg> hConfigMagic = new Hashtable<Short, MagicCnfg>();

	/**
	 * 地图表 Map
	 */
	public final Hashtable<Short, DMap> hConfigMap = new Hashtable<Short, DMap>();

	/**
	 * 资源配置表 Resource
	 */
	public final Hashtable<Short, DRes> hConfigRes = new Hashtable<Short, DRes>();

	/**
	 * 仙剑配置表
	 */
	public final Hashtable<Byte, GodswordData> hConfigSword = new Hashtable<Byte, GodswordData>();


	public final Hashtable<String, DFaced> hConfigFaced = new Hashtable<String, DFaced>();
	/**
	 * 提示表
	 */
	public final List<PromptData> listConfigPrompt = new ArrayList<PromptData>();
	/**
	 * 贵族说明表
	 */
	public final Hashtable<Integer, String> mapConfingVip = new Hashtable<Integer, String>();

	public List<String[]> listConfigGuideAg = null;

	//新手指引脚本数据
	private final HashMap<Integer, GuideData> configGuideData = new HashMap<Integer, GuideData>();
	// 任务指引
	public final List<GuideItemData> listGuideItem = new ArrayList<GuideItemData>();
	// 贵族等级
	public final Hashtable<Byte, VipData> hConfigVipData = new Hashtable<Byte, VipData>();
	//境界剑术
	public final Hashtable<Byte, Hashtable<Byte,SwordData>> Sword_level = new Hashtable<Byte, Hashtable<Byte,SwordData>>();

	//境界秘法
	public final Hashtable<Integer, List<SkillData>> Sec_Skill = new Hashtable<Integer, List<SkillData>>();
	//打造
	public final Hashtable<Short,EquipMakeDa> Equit_Make = new Hashtable<Short,EquipMakeDa>();

	/**
	 * Goods IDs in file order as loadEquip_make reads them, kept next to Equit_Make, which maps
	 * each ID to its full row.
	 */
	public final List<Short> Eq_make = new ArrayList<Short>();

	//炼魂
	public final Hashtable<Integer,Lj_GoodData> Lj_Good = new Hashtable<Integer, Lj_GoodData>();

	/**
	 * Rule text keyed by the byte in column 0 of the rule CSV; GetTip_Rule clears it before
	 * reloading.
	 */
	public final Hashtable<Byte, String> Tip_Rule = new Hashtable<Byte,String>();

	//仙域寻宝
	public final List<TalismanWorld_Data> TalismanWorld = new ArrayList<TalismanWorld_Data>();

	//衣橱系统
	public final Hashtable<Short,RolesImage> RoleChange = new Hashtable<Short, RolesImage>();
	//衣橱系统
	public final List<SuitIds> EquitSuitId = new ArrayList<SuitIds>();
	//合成
	public static Hashtable<Short,String> Hcpost = new Hashtable<Short,String>();
	//合成条件表
	public static Hashtable<Short,HcGoodData> Hc_condition = new Hashtable<Short,HcGoodData>();

	/**
	 * Goods configuration by goods ID; addPublicGoods2Bank and gettocget look entries up here, so
	 * those calls depend on it being filled first.
	 */
	public final HashMap<Short,GoodsCnfg> goodscnfg = new HashMap<Short,GoodsCnfg>();

	// 数据更新事件
	public HashMap<Byte, List<Runnable>> dataDhangeEven = new HashMap<Byte, List<Runnable>>();
	/**
	 * Lock for dataDhangeEven, taken by registerDataUpdateEvent, deletDataHangeEvent and
	 * dataUpdate.
	 */
	private String syn = "syn";

	//更新所有灵石
	public List<TextView> tvLingShis = new ArrayList<TextView>();
	//更新现金
	public List<TextView> tvXianShis = new ArrayList<TextView>();
	//  更新礼券
	public List<TextView> tvLiJuans = new ArrayList<TextView>();

	/**
	 * Runnables per thing UID, added by registerThingUpdateEvent and run by thingUpdate.
	 */
	public HashMap<Long, List<Runnable>> thingUpdateEvent = new HashMap<Long, List<Runnable>>();
	/**
	 * Lock for thingUpdateEvent, used by registration and removal; thingUpdate reads the map
	 * without it.
	 */
	private String sync = "sync";

	public MainActivity mActivity;
	public AssetManager mAssetManager;
	public boolean isMute;
	public int mYYprogress;
	public int mYxprogress;
	private boolean autoSkill;

	// 配置数据加载
	public DataLoad gDataLoad;

	/**
	 * Construction order matters: the bag vectors exist before anything can file goods,
	 * readRmsData restores login data, the message listeners are registered on
	 * MainActivity.gServer (which must already exist), the prompt table loads on a separate
	 * thread, and saved settings are read. instance is published last, so getInstance returns null
	 * while this runs.
	 */
	public GameData(MainActivity activity) {
		/**
		 * 初始化背包
		 */

		mHstabGoodsType.put((byte) 0, new Vector<DGoods>());
		mHstabGoodsType.put((byte) 1, new Vector<DGoods>());
		mHstabGoodsType.put((byte) 2, new Vector<DGoods>());
		mHstabGoodsType.put((byte) 3, new Vector<DGoods>());
		mHstabGoodsType.put((byte) 4, new Vector<DGoods>());
		mHstabGoodsType.put((byte) 5, new Vector<DGoods>());
		mHstabGoodsType.put((byte) 6, new Vector<DGoods>());

		mActivity = activity;

		mAssetManager = activity.getResources().getAssets();

		// Restored values pass through setUserName and setPassWord, which delete the stored record
		// and write the same value back.
		readRmsData();

		MainActivity.gServer.registerSystemMsg((byte) 7, msgEquip);
		MainActivity.gServer.registerSystemMsg((byte) 6, msgPacket);
		// Loads the prompt table off the calling thread; any exception only prints its stack
		// trace.
		new Thread(new Runnable() {
			public void run() {
				try {
					loadPrompt();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		MainActivity.gServer.registerMsg((byte) 3, (byte) 7, mRespondMsgServerList);

		isMute = getMute();
		mYYprogress = getYYprogress();
		mYxprogress = getYxprogress();
		autoSkill = getAutoSkill();
		// State.isCZ becomes true when any of the listed State checks passes and false otherwise.
		if (State.is91Game() || State.isDangle() || State.isSina() || State.isUc() || State.isLeDou()
				|| State.isDouWan() || State.isRoBe() || State.isHaoWan() || State.isFGWan() || State.isBaoRuan()
				|| State.isPiPaWang() || State.isTomOnlie() || State.isDJGame())
			State.isCZ = true;
		else
			State.isCZ = false;
		instance = this;
	}

	/**
	 * Returns the object last stored by the constructor; null before the first GameData is built.
	 */
	public static GameData getInstance() {
		return instance;
	}

	/**
	 * 屏幕大小适应
	 */
	public boolean initResolution() {
		// Maps the screen size to scale factors and an offset into the 960-wide design space.
		// Eight exact resolutions use fixed values, and the four smallest (640x480, 480x320,
		// 432x240, 320x240) return false. Any other size takes the fitting path below and returns
		// true.
		if (mActivity.gWidthPixels == 960 && mActivity.gHeightPixels == 540) {
			scaleWidth = 1f;
			scaleHeight = 1f;
			offsetX = 0;
			offsetY = 50;
		} else if (mActivity.gWidthPixels == 854 && mActivity.gHeightPixels == 480) {
			// 854/954 ≈ 0.895 and 480/530 ≈ 0.906, matching the 954x530 crop that adapterMap uses
			// for this size.
			scaleWidth = 854.0f / 954.0f;
			scaleHeight = 480.0f / 530.0f;
			offsetX = 3;
			offsetY = 55;
		} else if (mActivity.gWidthPixels == 768 && mActivity.gHeightPixels == 480)
		{
			scaleWidth = 0.80f;
			scaleHeight = 0.80f;
			offsetX = 0;
			offsetY = 20;
		} else if (mActivity.gWidthPixels == 800 && mActivity.gHeightPixels == 480)
		{
			scaleWidth = 0.84210527f;
			scaleHeight = 0.84210527f;
			offsetX = 5;
			offsetY = 35;
		} else if (mActivity.gWidthPixels == 640 && mActivity.gHeightPixels == 480)
		{
			scaleWidth = 0.76190476f;
			scaleHeight = 0.76190476f;
			offsetX = 60;
			offsetY = 5;
			// Returning false here (and in the three branches below) tells the caller that this
			// resolution is below 800x480.
			return false;
		} else if (mActivity.gWidthPixels == 480 && mActivity.gHeightPixels == 320)
		{
			scaleWidth = 0.5f;
			scaleHeight = 0.59259259f;
			offsetX = 0;
			offsetY = 0;
			return false;
		} else if (mActivity.gWidthPixels == 432 && mActivity.gHeightPixels == 240)
		{
			scaleWidth = 0.45283019f;
			scaleHeight = 0.45283019f;
			offsetX = 3;
			offsetY = 50;
			return false;
		} else if (mActivity.gWidthPixels == 400 && mActivity.gHeightPixels == 240)
		{
			scaleWidth = 0.42105263f;
			scaleHeight = 0.42105263f;
			offsetX = 5;
			offsetY = 35;
			return false;
		} else if (mActivity.gWidthPixels == 320 && mActivity.gHeightPixels == 240)
		{
			scaleWidth = 0.3809524f;
			scaleHeight = 0.3809524f;
			offsetX = 60;
			offsetY = 5;
			return false;
		} else {

			// Finds the largest rectangle with the screen's aspect ratio that fits in 960x640,
			// first in steps of 100 height units, then steps of 10%, then steps of 1%.
			float tmpW = 0f, tmpH = 0f;
			float w = 0f, h = 0f;
			float screen_w = (float) mActivity.gWidthPixels;
			float screen_h = (float) mActivity.gHeightPixels;
			float ratio = screen_w / screen_h;
			boolean bCompute100 = true;
			int multiplying100 = 100;
			// For 1280x720 (ratio 1.78) the 600 step gives 1067 wide, which is past 960, so w,h
			// stays at the 500 step: about 889x500.
			while (bCompute100) {
				tmpW = ratio * multiplying100;
				tmpH = 1 * multiplying100;
				if (tmpW > 960 || tmpH > 640) {
					bCompute100 = false;
					tmpW = w;
					tmpH = h;
				} else {
					w = tmpW;
					h = tmpH;
				}
				multiplying100 += 100;
			}
			// 以当前宽高为基准，找出不超出960*640的最大倍数
			boolean bCompute10 = true;
			// Continuing 1280x720: the first step, ×1.1, gives 978 wide, so the factor falls back
			// to 1.0 and w,h stays at about 889x500.
			float multiplying10 = 1 + 0.1f;
			while (bCompute10) {
				tmpW = w * multiplying10;
				tmpH = h * multiplying10;
				if (tmpW > 960 || tmpH > 640) {
					bCompute10 = false;
					w = w * (multiplying10 - 0.1f);
					h = h * (multiplying10 - 0.1f);
				}
				multiplying10 += 0.1f;
			}
			boolean bCompute1 = true;
			// The 1% pass then grows 889x500 by up to about 8% before 960 is passed, ending near
			// 955–960 by 537–540.
			float multiplying1 = 1 + 0.01f;
			while (bCompute1) {
				tmpW = w * multiplying1;
				tmpH = h * multiplying1;
				if (tmpW > 960 || tmpH > 640) {
					bCompute1 = false;
					w = w * (multiplying1 - 0.01f);
					h = h * (multiplying1 - 0.01f);
				}
				multiplying1 += 0.01f;
			}
			// For that 1280x720 case both factors come out near 1.33–1.34: screen pixels per
			// design unit.
			scaleWidth = screen_w / w;
			scaleHeight = screen_h / h;
			// The cast binds before /2, so the difference is truncated and then halved by integer
			// division: 960-955.5 gives 4, then 2.
			offsetX = (int) (960 - w) / 2;
			offsetY = (int) (640 - h) / 2;

			return true;
		}
		return true;

	}

	public static int IMAGE_SIZE = 0;

	/**
	 * Zero and negative counts both store 0.
	 */
	public static void setPoorImage(int num) {
		if (num > 0) {
			IMAGE_SIZE = num;
		} else {
			IMAGE_SIZE = 0;
		}
	}

	/**
	 * Returns bag goods for one tab. Class 0 is split by subclass (0 goes to tab 0, 1 to tab 4, 2
	 * to tab 5, 3 to tab 6), and classes 1–3 go to the tab of the same number. Other class-0
	 * subclasses and other classes are not in any tab. The result is sorted by m_UsedLevel,
	 * highest first.
	 */
	public List<DGoods> getBagGoodsClass(byte type) {
		DGoods goods;
		List<DGoods> list = new ArrayList<DGoods>();
		for (int i = 0; i < listBagGoods.size(); i++) {
			goods = listBagGoods.get(i);
			// Every bag entry is dereferenced here, so a null entry added by the message listener
			// would throw at this point.
			switch (goods.m_GoodsClass) {
			case 0:
				switch (goods.m_SubClass) {
				// 杂物
				case 0:
					if (type == 0) {
						list.add(goods);
					}
					break;
				case 1:
					if (type == 4) {
						list.add(goods);
					}
					break;
				case 2:
					if (type == 5) {
						list.add(goods);
					}
					break;
				case 3:
					if (type == 6) {
						list.add(goods);
					}
					break;

				}
				break;
			case 1: // 装备
			case 2: // 仙剑
			case 3: // 天书
				if (type == goods.m_GoodsClass) {
					list.add(goods);
				}
				break;
			}
		}
		// Lists of zero or one item need no sorting and are returned directly.
		int size = list.size();
		if (size == 0) {
			return list;
		} else if (size == 1) {
			return list;
		}
		// Descending by m_UsedLevel; Collections.sort is stable, so goods with the same level keep
		// their bag order.
		Comparator<DGoods> comparator = new Comparator<DGoods>() {
			@SuppressWarnings("unused")
			@Override
			public int compare(DGoods lhs, DGoods rhs) {
				if (lhs.m_UsedLevel > rhs.m_UsedLevel)
					return -1;
				else if (lhs.m_UsedLevel < rhs.m_UsedLevel)
					return 1;
				else if (lhs.m_UsedLevel == rhs.m_UsedLevel)
					return 0;
				else
					return 0;
			}
		};
		Collections.sort(list, comparator);
		return list;
	}

	/**
	 * Takes the class-1 tab (already sorted by level) and keeps only goods whose m_SubClass equals
	 * the given type.
	 */
	public List<DGoods> getBagEquipClass(byte type) {
		DGoods goods;
		List<DGoods> list = new ArrayList<DGoods>();
		List<DGoods> equip_list = getBagGoodsClass((byte) 1);
		for (int i = 0; i < equip_list.size(); i++) {
			goods = equip_list.get(i);
			if (goods.m_SubClass == type) {
				list.add(goods);
			}
		}
		return list;
	}

	/**
	 * Prepares for a new session: creates a new DataLoad (loadConfigData needs it), resets the
	 * enter-game and task flags, and clears chat, bag, buildings, portals, the currency TextView
	 * lists and BuddhaHole's sync data. Actors, goods and monsters are left for releaseGameData to
	 * clear.
	 */
	public void initGameData() {
		gDataLoad = new DataLoad();
		bEnterGameOK = false;
		bGetTaskData = false;

		if (GameData.chatlist_messages != null) {

			GameData.chatlist_messages.clear();

		}

		if (mActivity.chatinfo != null) {
			mActivity.chatinfo.ResetList();
		}

		if (listBagGoods != null) {
			listBagGoods.clear();
		}
		if (gBuildings != null) {
			gBuildings.clear();
		}
		Log.v(TAG, "954 isInsertGuide %%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%555= false;");
		isInsertGuide = false;
		if (tvLingShis != null) {
			tvLingShis.clear();
		}
		if (tvXianShis != null) {
			tvXianShis.clear();
		}
		if (tvLiJuans != null) {
			tvLiJuans.clear();
		}
		if (gPortals != null) {
			gPortals.clear();
		}
		if (BuddhaHole.mDataHOOKDATA_SYNC != null) {
			BuddhaHole.mDataHOOKDATA_SYNC = null;
		}
	}

	/**
	 * 清除所有数据
	 */
	public void releaseGameData() {
		// The heartbeat stops first so that no heartbeat is sent while state is being torn down;
		// the connections are closed last.
		stopHardBreak();
		if (mActivity.mDialogStack.size() > 0) {
			// Walks the dialog stack from the top down, so removing an entry never shifts dialogs
			// that have not been visited yet.
			for (int i = mActivity.mDialogStack.size() - 1; i >= 0; i--) {
				DialogGView dialog1 = mActivity.mDialogStack.get(i);
				dialog1.cancel();
				dialog1.release();
				mActivity.mDialogStack.remove(dialog1);
			}
		}

		if (SceneManager.getInstance().getCurBattle() != null) {
			SceneManager.getInstance().getCurBattle().release();
			SceneManager.getInstance().setCurBattle(null);
		}

		MainActivity.getActivity().gSceneMan.curGuideTaskId = -1;

		// Clears the world tables through mActivity.gData rather than this.
		mActivity.gData.gActors.clear();
		mActivity.gData.gBuildings.clear();
		mActivity.gData.gPortals.clear();
		mActivity.gData.gMonsters.clear();
		mActivity.gData.gGoods.clear();
		mActivity.gData.gGoodsBank.clear();
		SceneManager.getInstance().cancelDialogGuaJi();
		SceneManager.getInstance().getMainUI().closeButton();
		SceneManager.getInstance().setCommand(null);
		Log.v(TAG, "1010 &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&isInsertGuide = false;");
		MainActivity.getActivity().gData.isInsertGuide = false;
		MainActivity.getActivity().gData.bGetTaskData = false;
		Log.v(TAG, "1019  清除新手指引");
		SceneManager.getInstance().getMainUI().hideTeammateHead();
		// 清除任务完成提示
		SceneManager.getInstance().getMainUI().hideGuideTaskFinish();

		if (MainActivity.getActivity().paiduiing != null) {
			MainActivity.getActivity().paiduiing.setDiss();
			MainActivity.getActivity().paiduiing = null;
		}

		TeamMessage.CloseZhuiDuiWaiting();

		GameView gv = SceneManager.getInstance().getMainUI();

		gv.hideTeammateHead();

		if (ActivityTaskMessage.Jingyan_Tip != null) {
			ActivityTaskMessage.Jingyan_Tip.stopTime();
		}
		setTeam(false);
		if (TaskMessage2.v0 != null) {
			TaskMessage2.v0.clear();
		}

		if (TaskMessage2.v1 != null) {
			TaskMessage2.v1.clear();
		}

		if (TaskMessage2.v2 != null) {
			TaskMessage2.v2.clear();
		}

		if (MainActivity.getActivity().currentLiangongTangDialog != null) {
			MainActivity.getActivity().currentLiangongTangDialog.dismiss();
			MainActivity.getActivity().currentLiangongTangDialog.cancel();
		}

		// The formation dialog is dismissed on the UI thread. The Handler created inside is bound
		// to that thread's looper, so the guide view is cancelled in a later message.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.v(TAG, "1067");
				mActivity.dismissDialogGView(R.layout.formation);

				// Message 113 is posted to this new Handler at once; it is the only code the
				// Handler handles.
				new Handler() { // 消息处理

					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						switch (msg.what) {
						case 113:
							Log.v(TAG, " 1076在此删除 新手指引  ");
							GuideView gv = SceneManager.getInstance().getGuideView();
							if (gv != null) {
								gv.cancel();
							}
							break;
						}
					}
				}.sendEmptyMessage(113);
			}
		});
		Log.v(TAG, "1065  清除数据 ");
		if (mActivity.lgt != null) {
			mActivity.lgt.cleanCurrentDialog();
		}

		// 关闭连接
		ServerConnect.getInstance().setColoseAll();
	}

	public List<DWeapon> getPosEquip(byte pos) {

		List<DWeapon> eq_list = new ArrayList<DWeapon>();

		return eq_list;
	}

	/**
	 * @return: 角色技能列表
	 */
	public List<SMagicInfo> getActorMagicList(long uidActor) {
		// When the actor has no list yet, an empty one is stored and returned, so later callers
		// get the same list object and see changes made to it.
		List<SMagicInfo> list;
		if (hstabActorMagic.containsKey(uidActor)) {
			synchronized (hstabActorMagic) {
				list = hstabActorMagic.get(uidActor);
			}
		} else {
			StringBuffer str = new StringBuffer("没有该角色法术列表,创建法术列表,角色UID:");
			str.append(uidActor);
			list = new ArrayList<SMagicInfo>();
			hstabActorMagic.put(uidActor, list);
		}

		return list;
	}

	/**
	 * @return: 法术装备列表
	 */
	public short[] getActorEquipMagicList(long uidActor) {
		// When the actor has no entry yet, a zero-filled array of three slots is stored and
		// returned; callers change it in place.
		short[] tmp;
		if (hstabActorEquipMagic.containsKey(uidActor)) {
			tmp = hstabActorEquipMagic.get(uidActor);
		} else {
			StringBuffer str = new StringBuffer("没有该角色法术装备列表,创建法术装备列表,角色UID:");
			str.append(uidActor);
			tmp = new short[3];
			hstabActorEquipMagic.put(uidActor, tmp);
		}

		return tmp;
	}

	/**
	 * 加载游戏配置
	 */
	public void loadIniGameConfig(){
		// All sections are flattened into hConfigIniGame by item name, so a name repeated in a
		// later section overwrites the earlier value. If reading fails, the stack trace is printed
		// and whatever was parsed is kept.
		IniFile iniGameConfig = new BasicIniFile(false);
		try {
			IniFileReader reader =
					new IniFileReader(iniGameConfig, loadFile("Config_client_GameConfig.ini"));
			reader.read();
		} catch (IOException e) {
			e.printStackTrace();
		}

		IniSection sec;
		// Sections are read by index from 0 to getNumberOfSections()-1.
		for (int i = 0; i < iniGameConfig.getNumberOfSections(); i++) {
			sec = iniGameConfig.getSection(i);
			for (IniItem item : sec.getItems()) {
				hConfigIniGame.put(item.getName(), item.getValue());
			}
		}
	}

	/**
	 * 读取rms
	 */

	public void readRmsData() {
		// Each value is restored only if its record exists and can be read; missing records leave
		// the fields at their defaults.
		byte[] tempData;
		if (isHasRecord("user_name")) {
			tempData = getRmsData("user_name");
			if (tempData != null) {
				setUserName(new String(tempData));
			}

		}

		if (isHasRecord("passWord")) {
			tempData = getRmsData("passWord");
			if (tempData != null) {
				setPassWord(new String(tempData));
			}

		}

		if (isHasRecord("serverID")) {
			tempData = getRmsData("serverID");
			if (tempData != null) {
				// The server ID is the first byte of the record and sets both myServerID and
				// lastServerID.
				myServerID = tempData[0];
				lastServerID = tempData[0];
			}

		}
	}

	/**
	 * 设置用户名
	 */
	public void setUserName(String user_name) {
		// The field is set first, then the stored copy is replaced (delete all records, then add
		// one). With State.isUseRMSSeve off, store does nothing and isHasRecord is false, so the
		// name stays in memory only. A null name throws at getBytes after the field has been set.
		this.user_name = user_name;
		if (isHasRecord("user_name")) {
			delOneRMS("user_name");
		}
		store("user_name", this.user_name.getBytes());
	}

	/**
	 * 保存自动抽天赋的状态
	 */
	public void saveAutoSkill(boolean isMute) {
		if (isHasRecord("autoSkill")) {
			delOneRMS("autoSkill");
		}
		// The flag is stored as one byte, 1 or 0; getAutoSkill treats any positive first byte as
		// true.
		byte[] sure = new byte[1];
		sure[0] = (byte) (isMute ? 1 : 0);
		store("autoSkill", sure);
	}

	/**
	 * 得到用户自动抽天赋的方法的状态
	 */
	public boolean getAutoSkill() {
		// Returns false when there is no record or it cannot be read.
		boolean result = false;
		byte[] tempData;
		if (isHasRecord("autoSkill")) {
			tempData = getRmsData("autoSkill");
			if (tempData != null) {
				if (tempData[0] > 0) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * 保存配置文件MD5码
	 * @param md5
     */
	public void saveConfigFileMD5(String md5) {
		if (isHasRecord("ConfigFileMD5")) {
			delOneRMS("ConfigFileMD5");
		}
		// Stored as the string's bytes in the platform default charset; getConfigFileMD5 decodes
		// them the same way.
		store("ConfigFileMD5", md5.getBytes());
	}

	/**
	 * 获取静音
	 */
	public boolean getMute() {
		byte[] tempData;
		boolean result = false;
		if (isHasRecord("isMute")) {
			tempData = getRmsData("isMute");
			if (tempData != null) {
				if (tempData[0] > 0) {
					result = true;
				}
			}

		}
		return result;
	}

	/**
	 * 设置静音
	 *
	 * @param isMute
	 */
	public void saveMute(boolean isMute) {
		if (isHasRecord("isMute")) {
			delOneRMS("isMute");
		}
		byte[] sure = new byte[1];
		sure[0] = (byte) (isMute ? 1 : 0);
		store("isMute", sure);
	}

	public int getYYprogress() {
		byte[] tempData;
		if (isHasRecord("mYYprogress")) {
			tempData = getRmsData("mYYprogress");
			if (tempData != null) {
				// The value is kept as decimal text ("75" for 75); text that is not a number
				// throws NumberFormatException here.
				return Integer.valueOf(new String(tempData));
			}
		}
		// Default used when nothing has been saved yet.
		return 50;
	}

	public int getYxprogress() {
		byte[] tempData;
		if (isHasRecord("mYxprogress")) {
			tempData = getRmsData("mYxprogress");
			if (tempData != null) {
				return Integer.valueOf(new String(tempData));
			}
		}
		return 50;
	}

	public void saveYYprogress(int progress) {
		if (isHasRecord("mYYprogress")) {
			delOneRMS("mYYprogress");
		}
		// Written as decimal text so that getYYprogress can parse it back.
		store("mYYprogress", String.valueOf(progress).getBytes());
	}

	public void saveYxprogress(int progress) {
		if (isHasRecord("mYxprogress")) {
			delOneRMS("mYxprogress");
		}
		store("mYxprogress", String.valueOf(progress).getBytes());
	}

	public boolean getAutoTake() {
		byte[] tempData;
		boolean result = false;
		if (isHasRecord("isAutoTakeLS")) {
			tempData = getRmsData("isAutoTakeLS");
			if (tempData != null) {
				if (tempData[0] > 0) {
					result = true;
				}
			}

		}
		return result;

	}

	public void saveAutoTake(boolean isAutoTake) {
		if (isHasRecord("isAutoTakeLS")) {
			delOneRMS("isAutoTakeLS");
		}
		byte[] sure = new byte[1];
		sure[0] = (byte) (isAutoTake ? 1 : 0);
		store("isAutoTakeLS", sure);
	}

	//设置资源文件的MD5码
	public void saveResFileMD5(String md5) {
		if (isHasRecord("ResFileMD5")) {
			delOneRMS("ResFileMD5");
		}
		store("ResFileMD5", md5.getBytes());
	}

	//得到配置文件的MD5码
	public String getConfigFileMD5() {
		byte[] tempData;
		String md5 = null;
		if (isHasRecord("ConfigFileMD5")) {
			tempData = getRmsData("ConfigFileMD5");
			if (tempData != null) {
				md5 = new String(tempData);
			}
		}
		// Returns the string "0" rather than null when nothing is stored.
		return md5 == null ? "0" : md5;
	}

	// 获取资源文件的MD5码
	public String getResFileMD5() {
		byte[] tempData;
		String md5 = null;
		if (isHasRecord("ResFileMD5")) {
			tempData = getRmsData("ResFileMD5");
			if (tempData != null) {
				md5 = new String(tempData);
			}
		}
		return md5 == null ? "0" : md5;
	}

	/**
	 * 设置密码
	 */

	public void setPassWord(String passWord) {
		this.passWord = passWord;
		if (isHasRecord("passWord")) {
			delOneRMS("passWord");
		}
		store("passWord", this.passWord.getBytes());
	}

	/**
	 * 设定用户服务器id
	 */
	public void setMyServerId(byte serverId) {
		myServerID = serverId;
		if (isHasRecord("serverID")) {
			delOneRMS("serverID");
		}
		// The server ID is kept as a one-byte record, read back by readRmsData.
		byte[] serverData = { serverId };
		store("serverID", serverData);
	}

	//保存玩家当前服务器
	public void setMyCurServerId(byte serverId) {
		// Changes only the in-memory value; the stored "serverID" record is untouched.
		this.lastServerID = serverId;
	}

	/**
	 * 得到用户名
	 */
	public String getUserName() {
		return user_name;
	}

	/**
	 * 得到密码
	 */
	public String getPassWord() {
		return passWord;
	}

	public String addPublicGoods2Bank(SGoodsPublicData gd) {
		// Turns server goods data into a typed DGoods subclass, files it in the matching
		// mHstabGoodsType vector, registers it in gGoods by UID, and returns a label string for
		// the category.
		StringBuffer info = new StringBuffer("");
		DGoods goods = null;
		gd.attribute = goodscnfg.get(gd.m_GoodsID);
		if(gd.attribute==null)
			Log.e("获取物品数据出错","ID:"+gd.m_GoodsID);
		// For class 0 the subclass checks come before the third-class check, so a subclass 1–3
		// item goes to vector 4–6 whatever its third class is; only the remaining items with third
		// class 13 become DGodCommon.
		if (gd.m_GoodsClass == 0) {
			if (gd.attribute.m_SubClass == 1) {
				goods = new DGoods(gd);
				mHstabGoodsType.get((byte) 4).add(goods);
				info.append(mActivity.getResources().getString(R.string.conceived_magic_weaponn));
			} else if (gd.attribute.m_SubClass == 2) {
				goods = new DGoods(gd);
				mHstabGoodsType.get((byte) 5).add(goods);
				info.append(mActivity.getResources().getString(R.string.shoulder));
			} else if (gd.attribute.m_SubClass == 3) {
				goods = new DGoods(gd);
				mHstabGoodsType.get((byte) 6).add(goods);
				info.append(mActivity.getResources().getString(R.string.legs));
			} else if(gd.attribute.m_ThirdClass == 13)
			{
				goods = new DGodCommon(gd);
				mHstabGoodsType.get((byte) 0).add(goods);
				info.append(mActivity.getResources().getString(R.string.btn_common));
			}
			else {
				goods = new DGoods(gd);
				mHstabGoodsType.get((byte) 0).add(goods);
				info.append(mActivity.getResources().getString(R.string.btn_common));
			}
		} else if (gd.m_GoodsClass == 1) // 普通装备
		{
			goods = new DEquip(gd);
			mHstabGoodsType.get((byte) 1).add(goods);
			info.append(mActivity.getResources().getString(R.string.head));
		} else if (gd.m_GoodsClass == 2) // 神器
		{
			goods = new DGodSword(gd);
			mHstabGoodsType.get((byte) 2).add(goods);
			info.append(mActivity.getResources().getString(R.string.cost));
		} else if (gd.m_GoodsClass == 3)// 天书
		{
			goods = new DWeapon(gd);
			mHstabGoodsType.get((byte) 3).add(goods);
			info.append(mActivity.getResources().getString(R.string.chest));
		}
		// Registered by UID so that the bag and equipment listeners can resolve it later.
		mActivity.gData.gGoods.put(gd.m_uidGoods, goods);
		return info.toString();
	}

	/**
	 * 移除物品
	 * @param gd
     */
	public void removeGoods(DGoods gd){
		// 从物品栏移除
		if(mHstabGoodsType.get(gd.m_GoodsClass).contains(gd)){
			mHstabGoodsType.get(gd.m_GoodsClass).remove(gd);
		}
		// 从公共仓库移除
		if (getPublicGoodsList(gd.m_GoodsClass).contains(gd)) {
			// getPublicGoodsList creates an empty bank vector for this class if none exists, so
			// both calls get a vector.
			getPublicGoodsList(gd.m_GoodsClass).remove(gd);
		}
	}

	public Vector<DGoods> getPublicGoodsList(byte type) {
		// Key is the decimal text of the type, for example 2 becomes "2"; the vector is created
		// and stored on first use.
		String key = String.valueOf(type);
		if (!mActivity.gData.gGoodsBank.containsKey(String.valueOf(key))) {
			mActivity.gData.gGoodsBank.put(key, new Vector<DGoods>());
		}
		return mActivity.gData.gGoodsBank.get(key);
	}

	/**
	 * 仙技数据
	 *
	 * @param type
	 * @return
	 */
	public FactionSkill getFactionSkill(short type) {
		// An empty FactionSkill is stored and returned for an unknown type, so callers never
		// receive null.
		if (!mActivity.gData.hConfigFactionSkill.containsKey(type)) {
			mActivity.gData.hConfigFactionSkill.put(type, new FactionSkill());
		}
		return mActivity.gData.hConfigFactionSkill.get(type);
	}

	/**
	 * 加载配置表
	 */
	public void loadConfigData() {
		// Queues 23 loader tasks on gDataLoad (one is empty); how and when they run is up to
		// DataLoad. Each task catches every exception and prints it only in debug builds, so a
		// missing or malformed file leaves its table empty or partly filled.
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					mClientProperties.load(loadFile("Config_client_client.properties"));
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		// Both loads share one task, so if loadPrompt throws, loadConfigRes is skipped.
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadPrompt();
					loadConfigRes();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadIniGameConfig();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadConfigTranscript();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadTalismanWorldGoods();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					VipDescript();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadConfigVip();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		// loadGuideItem runs only if loadGuideData finishes without throwing.
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadGuideData();
					loadGuideItem();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadConfigGrade();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadConfigExp();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadConfigMap("Config_client_Map.csv");
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadGodswordExp();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadSword_Jj();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadSecrret_skill();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadEquip_make();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					GetTip_Rule();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					GetTalismanWorld();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					loadLgood();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					GetRoleImageChange();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					GetRoleImageChangeID();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					//合成属性表
					GetHc_good();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		gDataLoad.addLoad(new Runnable() {
			@Override
			public void run() {
				try {
					//合成条件表
					GetHc_condition();
				} catch (Exception e) {
					if (State.isDebug()) {
						e.printStackTrace();
					}
				}
			}
		});
		
	}


	/**
	 * 加载境界表
	 *
	 * @throws Exception
	 */
	public void loadConfigGrade() throws Exception {
		// Same pattern as the other CSV loaders: GBK text, the header row skipped by starting at
		// index 1, fixed column positions, and empty cells leave field defaults. If the file is
		// missing, loadFile returns null and the InputStreamReader constructor throws, which
		// aborts the load.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_client_ActorLayer.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Each row needs at least 12 columns; a shorter row throws ArrayIndexOutOfBoundsException
		// and stops the rest of the file.
		for (int i = 1; i < dataList.size(); i++) {
			DGrade data = new DGrade();
			String[] temp = dataList.get(i);

			if (temp[0] != null && temp[0].length() > 0) {
				data.lv = Integer.valueOf(temp[0]);
			}

			data.name = temp[1];

			if (temp[2] != null && temp[2].length() > 0) {
				data.uselv = Integer.valueOf(temp[2]);
			}

			if (temp[3] != null && temp[3].length() > 0) {
				data.lq = Integer.valueOf(temp[3]);
			}
			if (temp[4] != null && temp[4].length() > 0) {
				data.rate = Float.valueOf(temp[4]);
			}
			if (temp[5] != null && temp[5].length() > 0) {
				data.max_lq = Integer.valueOf(temp[5]);
			}
			if (temp[6] != null && temp[6].length() > 0) {
				data.add_zz = Float.valueOf(temp[6]);
			}
			if (temp[7] != null && temp[7].length() > 0) {
				data.add_ll = Integer.valueOf(temp[7]);
			}
			if (temp[8] != null && temp[8].length() > 0) {
				data.add_hd = Integer.valueOf(temp[8]);
			}
			if (temp[9] != null && temp[9].length() > 0) {
				data.add_qx = Integer.valueOf(temp[9]);
			}
			if (temp[10] != null && temp[10].length() > 0) {
				data.add_sf = Integer.valueOf(temp[10]);
			}
			if (temp[11] != null && temp[11].length() > 0) {
				data.magicMaxLv = Integer.valueOf(temp[11]);
			}

			// Keyed by level; a repeated level replaces the earlier row.
			mActivity.gData.hConfigGrade.put(data.lv, data);
		}
		Log.d("客户端", "加载境界列表完毕");
	}

	/**
	 * 加载副本配置文件
	 *
	 * @throws Exception
	 */
	public void loadConfigTranscript() throws Exception {
		// Column 2 is not read; rows are keyed by the byte ID in column 0, so IDs must fit in
		// -128..127.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_client_FuBen.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 1; i < dataList.size(); i++) {
			DTranscript data = new DTranscript();
			String[] temp = dataList.get(i);

			if (temp[0] != null && temp[0].length() > 0) {
				data.id = Byte.valueOf(temp[0]);
			}

			if (temp[1] != null && temp[1].length() > 0) {
				data.useLv = Integer.valueOf(temp[1]);
			}

			data.name = temp[3];

			if (temp[4] != null && temp[4].length() > 0) {
				data.type = Byte.valueOf(temp[4]);
			}

			if (temp[5] != null && temp[5].length() > 0) {
				data.resID = Short.valueOf(temp[5]);
			}

			// Only text followed by a comma is kept, and empty pieces are skipped: "a,b," gives
			// [a, b], and "a,,b," also gives [a, b].
			if (temp[6] != "" && (temp[6] != null)) {
				String szLvName = temp[6];
				int pos = szLvName.indexOf(",");
				int start = 0;
				List<String> value = new ArrayList<String>();
				while (pos != -1) {
					String tmp = szLvName.substring(start, pos);
					if (tmp.length() > 0) {
						value.add(tmp);
					}
					start = pos + 1;
					pos = szLvName.indexOf(",", start);
				}
				data.szLvName = new String[value.size()];
				for (int j = 0; j < value.size(); j++) {
					data.szLvName[j] = value.get(j);
				}
			}
			data.info = temp[7];
			mActivity.gData.hConfigTranscript.put(data.id, data);
		}

	}

	/**
	 * 加载仙域寻宝
	 * @throws Exception
	 */
	public void loadTalismanWorldGoods() throws Exception {
		// Keyed by the short treasure ID in column 0; the table is not cleared first, so reloading
		// overwrites rows by ID.
		CSVReader reader =
				new CSVReader(new InputStreamReader(loadFile("Config_client_TalismanWorld.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			TalismanWorldData tailworld = new TalismanWorldData();
			String[] temp = dataList.get(i);

			if (temp[0] != null && temp[0].length() > 0) {
				tailworld.talis_ID = Short.valueOf(temp[0]);
			}

			if (temp[1] != null && temp[1].length() > 0) {
				tailworld.talis_Name = String.valueOf(temp[1]);
			}

			if (temp[2] != null && temp[2].length() > 0) {
				tailworld.talis_style = Byte.valueOf(temp[2]);
			}
			if (temp[3] != null && temp[3].length() > 0) {
				tailworld.talis_minlevel = Byte.valueOf(temp[3]);
			}
			if (temp[4] != null && temp[4].length() > 0) {
				tailworld.tails_map_id = Short.valueOf(temp[4]);
			}
			if (temp[5] != null && temp[5].length() > 0) {
				tailworld.tails_game_time = Integer.valueOf(temp[5]);
			}
			if (temp[6] != null && temp[6].length() > 0) {
				tailworld.talis_info = String.valueOf(temp[6]);
			}
			mActivity.gData.hConfigTailsWorld.put(tailworld.talis_ID, tailworld);
		}
	}

	/**
	 * 读取提示信息表
	 *
	 * @throws Exception
	 */
	public void loadPrompt() throws Exception {
		// Rows are appended in file order rather than keyed, and column 0 is not read.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_Prompt.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Each call appends every row again, since the list is never cleared here.
		for (int i = 1; i < dataList.size(); i++) {
			PromptData data = new PromptData();
			String[] temp = dataList.get(i);

			if (temp[1] != "" && (temp[1] != null)) {
				data.info = temp[1];
			}

			if (temp[2] != "" && (temp[2] != null)) {
				data.type = temp[2];
			}
			mActivity.gData.listConfigPrompt.add(data);
		}
	}

	/**
	 * 境界剑术
	 */
	public void loadSword_Jj() throws Exception {
		// Groups rows by the style in column 1 into five tables (styles 0–4 become outer keys
		// 0–4), each keyed by sword level. Rows with other styles are dropped, and all five outer
		// entries are replaced even if empty.
		CSVReader reader =
				new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_GodSwordMagicLv.csv"), "GBK"));

		List<String[]> dataList = null;
		if (Sword_level.size() > 0) {
			Sword_level.clear();
		}
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Hashtable<Byte, SwordData> hash_1 = new Hashtable<Byte, SwordData>();
		Hashtable<Byte, SwordData> hash_2 = new Hashtable<Byte, SwordData>();
		Hashtable<Byte, SwordData> hash_3 = new Hashtable<Byte, SwordData>();
		Hashtable<Byte, SwordData> hash_4 = new Hashtable<Byte, SwordData>();
		Hashtable<Byte, SwordData> hash_5 = new Hashtable<Byte, SwordData>();

		for (int i = 1; i < dataList.size(); i++) {

			String[] temp = dataList.get(i);

			if (temp[1] != null && temp[1].length() > 0) {
				SwordData data = GetSwordSkill(temp);
				// GetSwordSkill runs before the switch, so a row whose style is out of range is
				// still parsed, then discarded.
				switch (Integer.parseInt(String.valueOf(temp[1]))) {
				case 0:
					hash_1.put(data.sword_lev, data);
					break;
				case 1:
					hash_2.put(data.sword_lev, data);
					break;
				case 2:
					hash_3.put(data.sword_lev, data);
					break;
				case 3:
					hash_4.put(data.sword_lev, data);
					break;
				case 4:
					hash_5.put(data.sword_lev, data);
					break;
				}

			}
		}
		// Written through mActivity.gData, into the table that was cleared above.
		mActivity.gData.Sword_level.put((byte) 0, hash_1);
		mActivity.gData.Sword_level.put((byte) 1, hash_2);
		mActivity.gData.Sword_level.put((byte) 2, hash_3);
		mActivity.gData.Sword_level.put((byte) 3, hash_4);
		mActivity.gData.Sword_level.put((byte) 4, hash_5);
	}

	public SwordData GetSwordSkill(String[] temps) {
		// Fields whose cell is empty keep their defaults.
		SwordData data = new SwordData();
		if (temps[0] != null && temps[0].length() > 0) {
			data.sword_lev = Byte.valueOf(temps[0]);
		}
		if (temps[1] != null && temps[1].length() > 0) {
			data.sword_style = Byte.valueOf(temps[1]);
		}
		if (temps[2] != null && temps[2].length() > 0) {
			data.Need_SwordLq = Integer.valueOf(temps[2]);
		}
		if (temps[3] != null && temps[3].length() > 0) {
			data.Need_JoinLq = Integer.valueOf(temps[3]);
		}
		if (temps[4] != null && temps[4].length() > 0) {
			// Column 4 holds "goodsId,count", for example "1203,5" gives goods 1203 and count 5; a
			// cell without a comma throws ArrayIndexOutOfBoundsException.
			String[] sp = temps[4].split(",");
			data.Need_good_id = Short.valueOf(sp[0]);
			data.Need_good_num = Byte.valueOf(sp[1]);
		}
		if (temps[5] != null && temps[5].length() > 0) {
			data.Hurt_number = Integer.valueOf(temps[5]);
		}
		if (temps[6] != null && temps[6].length() > 0) {
			data.res_id = Short.valueOf(temps[6]);
		}
		if (temps[7] != "" && (temps[7] != null)) {
			data.sword_name = String.valueOf(temps[7]);
		}
		return data;
	}

	/**
	 * 境界秘法
	 */
	public void loadSecrret_skill() throws Exception {

		// Groups rows by style (column 1, 0–4) into five lists in file order, then replaces
		// Sec_Skill keys 0–4.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_CreditMagic.csv"), "GBK"));

		List<String[]> dataList = null;
		if (Sec_Skill.size() > 0) {
			Sec_Skill.clear();
		}
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}
		List<SkillData> skill_lev_1 = new ArrayList<SkillData>();
		List<SkillData> skill_lev_2 = new ArrayList<SkillData>();
		List<SkillData> skill_lev_3 = new ArrayList<SkillData>();
		List<SkillData> skill_lev_4 = new ArrayList<SkillData>();
		List<SkillData> skill_lev_5 = new ArrayList<SkillData>();
		for (int i = 1; i < dataList.size(); i++) {
			SkillData data = new SkillData();
			String[] temp = dataList.get(i);
			// A row is used only if columns 0–6 are all present and non-empty, because getData
			// parses each of them without checks.
			if ((temp[1] != null && temp[1].length() > 0) && (temp[0] != null && temp[0].length() > 0)
					&& (temp[2] != null && temp[2].length() > 0) && (temp[3] != null && temp[3].length() > 0)
					&& (temp[4] != null && temp[4].length() > 0) && (temp[5] != null && temp[5].length() > 0)
					&& (temp[6] != null && temp[6].length() > 0)) {
				switch (Integer.valueOf(temp[1])) {
				case 0:
					data = getData(temp);
					skill_lev_1.add(data);
					break;
				case 1:
					data = getData(temp);
					skill_lev_2.add(data);
					break;
				case 2:
					data = getData(temp);
					skill_lev_3.add(data);
					break;
				case 3:
					data = getData(temp);
					skill_lev_4.add(data);
					break;
				case 4:
					data = getData(temp);
					skill_lev_5.add(data);
					break;
				}
			}

		}
		// Each key gets a list even when no row had that style.
		mActivity.gData.Sec_Skill.put(0, skill_lev_1);
		mActivity.gData.Sec_Skill.put(1, skill_lev_2);
		mActivity.gData.Sec_Skill.put(2, skill_lev_3);
		mActivity.gData.Sec_Skill.put(3, skill_lev_4);
		mActivity.gData.Sec_Skill.put(4, skill_lev_5);
	}

	private SkillData getData(String[] temp) {
		// Parses columns 0–6 in order; a value out of range for its type throws
		// NumberFormatException.
		SkillData data = new SkillData();
		data.skill_level = Byte.valueOf(temp[0]);
		data.style_skill = Byte.valueOf(temp[1]);
		data.add_skill_value = Integer.valueOf(temp[2]);
		data.need_sw = Integer.valueOf(temp[3]);
		data.need_jlq = Integer.valueOf(temp[4]);
		data.resour_id = Short.valueOf(temp[5]);
		data.fa_name = String.valueOf(temp[6]);
		return data;
	}

	/**
	 * 合成属性表
	 */
	public void GetHc_good() throws Exception {
		// Fills the static Hcpost table from columns 0 and 1; it is not cleared, and a row with an
		// empty ID goes under key 0.
		CSVReader reader =
				new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_GoodsComposeClientOnly.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			String[] temp = dataList.get(i);
			short cur_select = 0;
			String rule_string = "";
			if (temp[0] != null && temp[0].length() > 0) {
				cur_select = Short.valueOf(temp[0]);
			}

			if (temp[1] != null && temp[1].length() > 0) {
				rule_string = String.valueOf(temp[1]);
			}
			GameData gData = mActivity.gData;
			// Hcpost is static, so the table is shared by every GameData.
			gData.Hcpost.put(cur_select, rule_string);

		}
	}

	/**
	 * 合成条件表
	 */
	public void GetHc_condition() throws Exception {
		// Fills the static Hc_condition table keyed by the ID in column 0; rows with an empty ID
		// overwrite each other under the default key.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_GoodsCompose.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			String[] temp = dataList.get(i);

			HcGoodData hcgdgdata = new HcGoodData();
			if (temp[0] != null && temp[0].length() > 0) {
				hcgdgdata.short_id = Short.valueOf(temp[0]);
			}

			if (temp[1] != null && temp[1].length() > 0) {
				hcgdgdata.xs_number = Integer.valueOf(temp[1]);
			}

			if (temp[2] != null && temp[2].length() > 0) {
				hcgdgdata.need_material = String.valueOf(temp[2]);
			}
			GameData gData = mActivity.gData;
			gData.Hc_condition.put(hcgdgdata.short_id, hcgdgdata);

		}

	}

	/**
	 * 游戏详细规则
	 */
	public void GetTip_Rule() throws Exception {
		// Column 1 is skipped and rule text comes from column 2.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_RuleWatch.csv"), "GBK"));

		List<String[]> dataList = null;
		if (Tip_Rule.size() > 0) {
			Tip_Rule.clear();
		}
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			String[] temp = dataList.get(i);
			// A row with an empty ID is stored under key 0 and replaces any earlier row there.
			byte cur_select = 0;
			String rule_string = "";
			if (temp[0] != null && temp[0].length() > 0) {
				cur_select = Byte.valueOf(temp[0]);
			}

			if (temp[2] != null && temp[2].length() > 0) {
				rule_string = String.valueOf(temp[2]);
			}
			mActivity.gData.Tip_Rule.put(cur_select, rule_string);

		}
	}

	/**
	 * 衣橱系统
	 */
	public void GetRoleImageChange() throws Exception {
		// Keyed by the image ID in column 0, after clearing any earlier load.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_ActorFacedInfo.csv"), "GBK"));

		List<String[]> dataList = null;
		if (RoleChange.size() > 0) {
			RoleChange.clear();
		}
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			String[] temp = dataList.get(i);
			RolesImage roleimage = new RolesImage();
			if (temp[0] != null && temp[0].length() > 0) {
				roleimage.tzImage_id = Short.valueOf(temp[0]);
			}

			if (temp[1] != null && temp[1].length() > 0) {
				roleimage.tz_info = String.valueOf(temp[1]);
			}

			if (temp[2] != null && temp[2].length() > 0) {
				roleimage.tzR_id = Short.valueOf(temp[2]);
			}

			if (temp[3] != null && temp[3].length() > 0) {
				roleimage.tzR_info = String.valueOf(temp[3]);
			}

			mActivity.gData.RoleChange.put(roleimage.tzImage_id, roleimage);

		}
	}

	/**
	 * 衣橱系统id
	 */
	public void GetRoleImageChangeID() throws Exception {
		// Suit rows are appended in file order after the list is cleared.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_SuitFacade.csv"), "GBK"));

		List<String[]> dataList = null;
		if (EquitSuitId.size() > 0) {
			EquitSuitId.clear();
		}
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			String[] temp = dataList.get(i);
			SuitIds suitId = new SuitIds();
			if (temp[0] != null && temp[0].length() > 0) {
				suitId.zzId = Byte.valueOf(temp[0]);
			}

			if (temp[1] != null && temp[1].length() > 0) {
				suitId.ResSuitId = Short.valueOf(temp[1]);
			}

			if (temp[2] != null && temp[2].length() > 0) {
				suitId.updataId = Short.valueOf(temp[2]);
			}
			mActivity.gData.EquitSuitId.add(suitId);

		}
	}

	public MagicCnfg getMagicCnfg(short magicId) {
		// Logs an error and returns null for an unknown magic ID, so callers must check the
		// result.
		MagicCnfg data = hConfigMagic.get(magicId);
		if(data==null)
		{
			Log.e("服务器", "没有此法术的信息,ID:"+magicId);
		}
		return data;
	}

	/**
	 * 仙域寻宝
	 * @throws Exception
	 */
	public void GetTalismanWorld() throws Exception{
		// Appends one entry per row after clearing the list, keeping file order.
		CSVReader reader =
				new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_TalismanWorldParam.csv"), "GBK"));

		List<String[]> dataList = null;
		if (TalismanWorld.size() > 0) {
			TalismanWorld.clear();
		}
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			String[] temp = dataList.get(i);
			TalismanWorld_Data TWorld_Data =new TalismanWorld_Data();
			if (temp[0] != null && temp[0].length() > 0) {
				TWorld_Data.word_level = Byte.valueOf(temp[0]);
			}

			if (temp[1] != null && temp[1].length() > 0) {
				TWorld_Data.get_lsoul = Integer.parseInt(String.valueOf(temp[1]));
			}
			if (temp[2] != null && temp[2].length() > 0) {
				TWorld_Data.world_name = String.valueOf(temp[2]);
			}
			mActivity.gData.TalismanWorld.add(TWorld_Data);
		}
	}

	/**
	 * 炼魂
	 * @throws Exception
	 */
	public void loadLgood() throws Exception {
		// Each row is keyed by getKeyValue of goods ID and level, so one goods ID can have a row
		// per level.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_GhostLevel.csv"), "GBK"));

		List<String[]> dataList = null;
		if (Lj_Good.size() > 0) {
			Lj_Good.clear();
		}
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			Lj_GoodData data = new Lj_GoodData();
			String[] temp = dataList.get(i);

			if (temp[0] != null && temp[0].length() > 0) {
				data.Lgood_id = Short.valueOf(temp[0]);
			}
			if (temp[1] != null && temp[1].length() > 0) {
				data.Lgood_level = Byte.valueOf(temp[1]);
			}
			if (temp[2] != null && temp[2].length() > 0) {
				data.need_lp_num = Short.valueOf(temp[2]);
			}
			if (temp[3] != null && temp[3].length() > 0) {
				data.style_add = Byte.valueOf(temp[3]);
			}
			if (temp[4] != null && temp[4].length() > 0) {
				data.Add_num = Integer.parseInt(String.valueOf(temp[4]));
			}
			if (temp[5] != null && temp[5].length() > 0) {
				data.next_need_id = Short.valueOf(temp[5]);
			}
			if (temp[6] != null && temp[6].length() > 0) {
				data.next_need_num = Byte.valueOf(temp[6]);
			}
			// For example, goods 300 at level 5 gets key 300*256+5 = 76805.
			int key_value = getKeyValue(data.Lgood_id, data.Lgood_level);
			mActivity.gData.Lj_Good.put(key_value, data);
		}
	}

	public int getKeyValue(short good_id, byte level) {
		// Moves the ID up 8 bits and adds the level; keys stay distinct while levels stay within
		// 0–127.
		int begin = Integer.parseInt(String.valueOf(good_id));
		begin <<= 8;
		begin += level;

		return begin;
	}

	public void loadEquip_make() throws Exception {
		// Clears both Eq_make and Equit_Make before reloading, so the list and the map describe
		// the same file.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_EquipMake.csv"), "GBK"));

		List<String[]> dataList = null;

		if (mActivity.gData.Eq_make != null && mActivity.gData.Eq_make.size() > 0) {
			mActivity.gData.Eq_make.clear();
		}
		if (mActivity.gData.Equit_Make != null && mActivity.gData.Equit_Make.size() > 0) {
			mActivity.gData.Equit_Make.clear();
		}
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 1; i < dataList.size(); i++) {
			EquipMakeDa data = new EquipMakeDa();
			String[] temp = dataList.get(i);
			if (temp[0] != null && temp[0].length() > 0) {
				data.good_id = Short.valueOf(temp[0]);
				// Only rows with an ID are added to the ordered list, but every row is still put
				// in Equit_Make, under the default ID if empty.
				mActivity.gData.Eq_make.add(Short.valueOf(data.good_id));
			}
			if (temp[1] != null && temp[1].length() > 0) {
				data.number_jlq = Integer.valueOf(temp[1]);
			}
			if (temp[2] != null && temp[2].length() > 0) {
				data.picture_id = Short.valueOf(temp[2]);
			}
			if (temp[3] != null && temp[3].length() > 0) {
				data.pic_num = Integer.valueOf(temp[3]);
			}
			if (temp[4] != null && temp[4].length() > 0) {
				data.make_goodid = Short.valueOf(temp[4]);
			}
			mActivity.gData.Equit_Make.put(data.good_id, data);

		}
	}


	public InputStream loadAssetRes(String path) throws IOException {
		// Opens the path from the APK assets; if that throws, the error is logged and the second
		// attempt below lets its IOException reach the caller.
		try {
			InputStream is = MainActivity.getActivity().getResources().getAssets().open(path);

			if (is != null) {
				return is;
			}
		} catch (Exception e) {
			Log.e("错误", e.getMessage());
		}

		// Second try through mActivity's own AssetManager.
		return mActivity.getAssets().open(path);
	}

	/**
	 * 加载贵族界面说明
	 *
	 * @throws Exception
	 */
	public void VipDescript() throws Exception {
		// Maps the number in column 0 to the text in column 1; rows without a number go under key
		// 0.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_VipDescript.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			Vip_introduce Vip_info = new Vip_introduce();
			String[] temp = dataList.get(i);

			if (temp[0] != null && temp[0].length() > 0) {
				Vip_info.number = Integer.parseInt(temp[0]);
			}
			if (temp[1] != "" && (temp[1] != null)) {
				Vip_info.introduce = temp[1];
			}
			mActivity.gData.mapConfingVip.put(Vip_info.number, Vip_info.introduce);

		}

	}

	/**
	 * 加载vip等级表
	 *
	 * @throws Exception
	 */
	public void loadConfigVip() throws Exception {
		// Clears the table, then lets VipData.init parse each row.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_Vip.csv"), "GBK"));
		if (mActivity.gData.hConfigVipData.size() > 0) {
			mActivity.gData.hConfigVipData.clear();
		}
		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			VipData data = new VipData();
			data.init(dataList.get(i));
			// Keys come from the row position, not a column: the first data row is key 1.
			// Positions past 127 wrap when cast to byte.
			mActivity.gData.hConfigVipData.put((byte) i, data);

		}

		Log.d("客户端", "加载经验表完毕");
	}

	/**
	 * 加载经验表
	 *
	 * @throws Exception
	 */
	public void loadConfigExp() throws Exception {
		// Keyed by the level in column 0.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_client_ActorLevel.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 1; i < dataList.size(); i++) {
			DExperience data = new DExperience();
			String[] temp = dataList.get(i);

			if (temp[0] != null && temp[0].length() > 0) {
				data.lv = Byte.valueOf(temp[0]);
			}

			if (temp[1] != null && temp[1].length() > 0) {
				data.exp = Integer.valueOf(temp[1]);
			}
			mActivity.gData.hConfigExp.put(data.lv, data);
		}

		Log.d("客户端", "加载经验表完毕");
	}

	/**
	 * 加载仙剑表
	 *
	 * @throws Exception
	 */
	public void loadGodswordExp() throws Exception {
		// Keyed by the sword level in column 0.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_client_GodSwordLevel.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 1; i < dataList.size(); i++) {
			GodswordData data = new GodswordData();
			String[] temp = dataList.get(i);

			if (temp[0] != null && temp[0].length() > 0) {
				data.lv = Byte.valueOf(temp[0]);
			}

			if (temp[1] != null && temp[1].length() > 0) {
				data.exp = Integer.parseInt(String.valueOf(temp[1]));
			}

			// Column 2 is taken whenever column 1 is non-empty.
			if (temp[1] != null && temp[1].length() > 0) {
				data.resource = String.valueOf(temp[2]);
			}

			mActivity.gData.hConfigSword.put(data.lv, data);
		}

		Log.d("客户端", "加载仙剑表完毕");
	}

	/**
	 * 加载指引数据
	 *
	 * @throws Exception
	 */
	public void loadGuideData() throws Exception {
		// Builds the guide script for each task ID. Column 1 is the command text, column 3 a comma
		// list of buttons, column 4 one "button,message" pair per line, and columns 5–7 numbers,
		// where nonzero in 6 and 7 means true.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_client_guide.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			GuideData data = new GuideData();
			String[] temp = dataList.get(i);
			if (temp[0] != null && temp[0].length() > 0) {
				data.taskId = Integer.valueOf(temp[0]);
			}
			if (temp[1] != "" && (temp[1] != null)) {
				data.cmd = temp[1];
			}
			if (temp[3] != "" && (temp[3] != null)) {
				// StringUtils.split cuts at each comma, for example "a,b" gives [a, b].
				data.mShowButtons = StringUtils.split(temp[3], ",");
			}
			if (temp[4] != "" && (temp[4] != null)) {
				// Each line must contain a comma, or reading element 1 throws.
				String[] tmp4 = StringUtils.split(temp[4], "\n");
				data.mBuildButton = new String[tmp4.length];
				data.mBuildButtonMessage = new String[tmp4.length];
				for (int j = 0; j < tmp4.length; j++) {
					String[] tmpSplitStr = StringUtils.split(tmp4[j], ",");
					data.mBuildButton[j] = tmpSplitStr[0];
					data.mBuildButtonMessage[j] = tmpSplitStr[1];
				}
			}

			if (temp[5] != null && temp[5].length() > 0) {
				data.mDisconnected = Integer.valueOf(temp[5]);
			}

			if (temp[6] != null && temp[6].length() > 0) {
				// Any nonzero value means true, for example "2" gives true and "0" gives false.
				data.mIsTask = (Integer.valueOf(temp[6]).intValue() != 0);
			}
			if (temp[7] != null && temp[7].length() > 0) {
				data.mIsZhanKai = (Integer.valueOf(temp[7]).intValue() != 0);
			}
			mActivity.gData.configGuideData.put(data.taskId, data);

		}

		Log.d("客户端", "加载指引数据完毕");
	}

	/**
	 * 加载资源配置
	 *
	 * @throws Exception
	 */
	public void loadConfigRes() throws Exception {
		// Builds hConfigRes: resource ID, type and file path, keyed by ID. Columns 0–2 are read
		// without null checks.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_clientcommon_Resource.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			DRes dRes = new DRes();
			String[] temp = dataList.get(i);
			if (temp[0].length() > 0) {
				dRes.id = Short.valueOf(temp[0]);
			}
			if (temp[1].length() > 0) {
				dRes.type = Byte.valueOf(temp[1]);
			}
			if (temp[2].length() > 0) {
				if (dRes.type == 3) {
					String tmp = temp[2];
					int pos = tmp.indexOf("/");
					dRes.fPath = tmp + "/" + tmp.substring(pos + 1, tmp.length()) + ".anu";
				} else {
					dRes.fPath = temp[2];
				}

				dRes.fPath = temp[2];
			}

			hConfigRes.put(dRes.id, dRes);
		}

		Log.d("配置表", "加载资源配置表完毕!");
	}

	/**
	 * 加载地图配置表
	 *
	 * @throws Exception
	 */
	public void loadConfigMap(String file) throws Exception {

		//得到配表的数据
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config_client_Map.csv"), "GBK"));

		// The rows come from Config_client_Map.csv.
		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Each row needs at least 11 columns; 0 is the ID, 1 the path, 3 the building list, 7 the
		// resource, 8 the map type and 10 the sound.
		for (int i = 1; i < dataList.size(); i++) {
			DMap data = new DMap();
			String[] temp = dataList.get(i);

			if (temp[0].length() > 0) {
				data.id = Short.valueOf(temp[0]);
			}
			if (temp[1].length() > 0) {
				data.filePath = temp[1];
			}
			if (temp[3].length() > 0) {
				// Building IDs come from a comma list; an empty piece between two commas would
				// fail in Short.valueOf.
				List<String> values = splitContinuStr(temp[3]);
				for (String value : values) {
					data.builds.add(Short.valueOf(value));
				}
			}
			if (temp[7].length() > 0) {
				data.nResID = Short.valueOf(temp[7]);
			}
			if (temp[8].length() > 0) {
				data.nMapType = Byte.valueOf(temp[8]);
			}
			if (temp[10].length() > 0) {
				data.nSoundResID = Short.valueOf(temp[10]);
			}

			hConfigMap.put(data.id, data);
		}

		Log.d("客户端", "加载地图配置表完毕!");
	}

	/**
	 * 加载角色外形数据表
	 */
	public void loadConfigFaced() throws Exception {
		// Outfit resources by facade ID, with a resource for each of the two columns 1 and 2.
		CSVReader reader =
				new CSVReader(new InputStreamReader(loadFile("Config_clientinit_ActorFaced.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			DFaced data = new DFaced();
			String[] temp = dataList.get(i);

			if (temp[0].length() > 0) {
				data.id = Short.valueOf(temp[0]).shortValue();
			}
			if (temp[1].length() > 0) {
				data.manResid = Short.valueOf(temp[1]);
			}

			if (temp[2].length() > 0) {
				data.womanResid = Short.valueOf(temp[2]);
			}
			// Keyed by the ID's decimal text, so lookups must use String.valueOf(id).
			hConfigFaced.put(String.valueOf(data.id), data);
		}

		Log.d("客户端", "加载角色外形配置表完毕!");
	}

	/**
	 * 加载指引项表
	 *
	 * @throws Exception
	 */
	public void loadGuideItem() throws Exception {
		// Each row is parsed by GuideItemData.init and appended; getScript searches this list.
		CSVReader reader = new CSVReader(new InputStreamReader(loadFile("Config/client/guide_item.csv"), "GBK"));

		List<String[]> dataList = null;
		try {
			dataList = reader.readAll();
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 1; i < dataList.size(); i++) {
			GuideItemData data = new GuideItemData();
			data.init(dataList.get(i));
			listGuideItem.add(data);
		}
	}


	public Bitmap createBitmap(String path) {
		// Decodes an asset image; returns null when the asset cannot be opened or decoded.
		try {
			InputStream is = loadAssetRes(path);
			if (is != null) {

				return BitmapFactory.decodeStream(is);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据路径取图片
	 *
	 * @param path
	 * @return
	 */

	public Bitmap openFileBitmap(String path) {
		// Reads from the app's private files, unlike createBitmap, which reads assets.
		return BitmapFactory.decodeStream(loadFile(path));
	}

	public Bitmap loadBitmap(String path) {
		Bitmap bmp;
		// The cache is checked under the lock, but the decode below is not locked, so two threads
		// can decode the same path.
		synchronized (bitmapBuffer) {
			if (bitmapBuffer.containsKey(path)) {
				if (!bitmapBuffer.get(path).isRecycled()) {
					return bitmapBuffer.get(path);
				}
			}
		}
		// A cached bitmap that was recycled (adapterBitmap recycles its input) is treated as a
		// miss and decoded again.
		bmp = createBitmap(path);

		// The size check comes before the insert, so the cache can hold 51 entries before it is
		// emptied.
		if (bitmapBuffer.size() > 50) {
			bitmapBuffer.clear();
		}

		// Only bitmaps narrower than 100 px are cached; larger images are decoded again on every
		// call.
		if (bmp != null && !bitmapBuffer.containsKey(path)&&bmp.getWidth()<100) {
			bitmapBuffer.put(path, bmp);
		}

		return bmp;
	}

	public boolean isSceneFMD() {
		// currentScreen must be set before these scene checks, or they throw NullPointerException.
		return (currentScreen.mapID == 3);
	}

	public boolean isSceneHS() {
		return (currentScreen.mapID == 2);
	}

	public boolean isMainUI() {
		// True when the current screen's ID equals the scene the main character is in.
		return (currentScreen.getScreenID() == m_SceneID);
	}

	public Bitmap loadIcon(short resID) {
		// Unknown resource IDs give null instead of throwing.
		DRes res = hConfigRes.get(resID);
		return (res == null) ? null : loadBitmap(res.fPath);
	}


	public Bitmap adapterBitmap(Bitmap bmp) {
		// Truncates the scaled size: 120x80 at 0.8 becomes 96x64.
		Bitmap curBmp =
				Bitmap.createScaledBitmap(bmp, (int) (scaleWidth * bmp.getWidth()),
						(int) (scaleHeight * bmp.getHeight()), true);
		// The source is recycled, so callers must use only the returned bitmap; if the source came
		// from bitmapBuffer, loadBitmap decodes it again next time.
		if (!bmp.isRecycled()) {
			bmp.recycle();
		}
		return curBmp;
	}

	/**
	 * 加载地图
	 */
	public Bitmap loadMap(String path) {
		// Not cached and the source is not recycled; the result is scaled by the current factors.
		Bitmap bmp = createBitmap(path);
		return Bitmap.createScaledBitmap(bmp, (int) (bmp.getWidth() * scaleWidth),
				(int) (bmp.getHeight() * scaleHeight), true);
	}

	/**
	 * 地图适配
	 */
	public Bitmap adapterMap(Bitmap bmp) {
		Bitmap curBmp = null;
		// Crops the map's visible area from a 960-wide source for each known screen size and sets
		// the matching factors and offsets, then scales the result to exactly the screen size. For
		// 800x480 it crops 950x570 at (5,35) and scales that to 800x480; 800/950 ≈ 0.842, which
		// matches scaleWidth.
		if (mActivity.gWidthPixels == 960 && mActivity.gHeightPixels == 540) {
			curBmp = Bitmap.createBitmap(bmp, 0, 50, 960, 540);
			scaleWidth = 1f;
			scaleHeight = 1f;
			offsetX = 0;
			offsetY = 50;
		} else if (mActivity.gWidthPixels == 854 && mActivity.gHeightPixels == 480) {
			// This branch crops at x=3 but records offsetX 9 and scaleWidth 0.9066, values that
			// differ from initResolution's for the same size.
			curBmp = Bitmap.createBitmap(bmp, 3, 55, 954, 530);
			scaleWidth = 0.90658176f;
			scaleHeight = 480.0f / 530.0f;
			offsetX = 9;
			offsetY = 55;
		} else if (mActivity.gWidthPixels == 768 && mActivity.gHeightPixels == 480)
		{
			curBmp = Bitmap.createBitmap(bmp, 0, 20, 960, 600);
			scaleWidth = 0.80f;
			scaleHeight = 0.80f;
			offsetX = 0;
			offsetY = 20;
		} else if (mActivity.gWidthPixels == 800 && mActivity.gHeightPixels == 480)
		{
			curBmp = Bitmap.createBitmap(bmp, 5, 35, 950, 570);
			scaleWidth = 0.84210527f;
			scaleHeight = 0.84210527f;
			offsetX = 5;
			offsetY = 35;
		} else if (mActivity.gWidthPixels == 640 && mActivity.gHeightPixels == 480)
		{
			curBmp = Bitmap.createBitmap(bmp, 60, 5, 840, 630);
			scaleWidth = 0.76190476f;
			scaleHeight = 0.76190476f;
			offsetX = 60;
			offsetY = 5;
		} else if (mActivity.gWidthPixels == 480 && mActivity.gHeightPixels == 320)
		{
			// No crop for 480x320: the whole source is scaled to the screen below.
			scaleWidth = 0.5f;
			scaleHeight = 0.59259259f;
			offsetX = 0;
			offsetY = 0;
		} else if (mActivity.gWidthPixels == 432 && mActivity.gHeightPixels == 240)
		{
			curBmp = Bitmap.createBitmap(bmp, 3, 50, 954, 530);
			scaleWidth = 0.45283019f;
			scaleHeight = 0.45283019f;
			offsetX = 3;
			offsetY = 50;
		} else if (mActivity.gWidthPixels == 400 && mActivity.gHeightPixels == 240)
		{
			curBmp = Bitmap.createBitmap(bmp, 5, 35, 950, 570);
			scaleWidth = 0.42105263f;
			scaleHeight = 0.42105263f;
			offsetX = 5;
			offsetY = 35;
		} else if (mActivity.gWidthPixels == 320 && mActivity.gHeightPixels == 240)
		{
			curBmp = Bitmap.createBitmap(bmp, 60, 5, 840, 630);
			scaleWidth = 0.3809524f;
			scaleHeight = 0.3809524f;
			offsetX = 60;
			offsetY = 5;
		}
		// For an unlisted resolution curBmp is still null here, so the whole source is used and
		// the earlier factors and offsets are kept.
		Bitmap srcBmp = (curBmp != null) ? curBmp : bmp;
		// Scaling happens only when the crop is not already the screen size.
		if (srcBmp.getWidth() != mActivity.gWidthPixels || srcBmp.getHeight() != mActivity.gHeightPixels) {
			curBmp =
					Bitmap.createScaledBitmap(srcBmp, mActivity.gWidthPixels, mActivity.gHeightPixels, true);
		}

		// The input is always recycled, even when it is the source that was just scaled.
		if (!bmp.isRecycled()) {
			bmp.recycle();
		}

		return curBmp;
	}

	/**
	 * 地图坐标适配
	 */
	public int getAdapterX(int x) {
		// Design coordinate to screen: at 800x480, x=105 becomes (105-5)*0.842 = 84 after
		// truncation.
		return (int) ((x - offsetX) * scaleWidth);
	}

	public int getAdapterY(int y) {
		return (int) ((y - offsetY) * scaleHeight);
	}

	/**
	 * 加载资源文件
	 *
	 * @param filePath
	 * @return
	 */

	public InputStream loadFile(String filePath) {
		// Opens a file from the app's private storage; returns null if it is missing, and the CSV
		// loaders then fail when wrapping the stream.
		InputStream stream = null;
		try {
			stream = mActivity.openFileInput(filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stream;
	}

	public InputStream loadActivityFile(String filePath) {
		InputStream stream = null;
		try {
			// Slashes become underscores, so "Config/client/x.csv" opens "Config_client_x.csv",
			// the flat name used in private storage.
			stream = mActivity.openFileInput(filePath.replace('/', '_'));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stream;
	}

	/**
	 * 创建玩家显示面板
	 */
	public View createRoleView(SActorPublicData data) {

		// The background is the actor's standing image from getRoleStandBmp; clicking opens view 1
		// through the scene manager.
		ImageView view = new ImageView(mActivity);

		Bitmap bmp = getRoleStandBmp(data.m_uid);
		BitmapDrawable bmp_drawable = new BitmapDrawable(bmp);
		view.setBackgroundDrawable(bmp_drawable);

		// Clickable must be on for the listener to receive taps.
		view.setClickable(true);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.gSceneMan.showGView((byte) 1);
			}
		});

		return view;
	}

	public SpannableString HyperLink(String content_) {
		String start = "<uid=";
		String end = "</uid>";
		String gt = ">";
		int len = start.length();
		int start_pos = 0;
		int pos = 0;

		String message = "";
		int[][][] is = new int[2][10][2];
		// Strips <uid=N>text</uid> tags and keeps the inner text: "a<uid=5>sword</uid>b" builds
		// "aswordb". N must parse as a long, or parseLong throws.
		while (pos != -1) {

			pos = content_.indexOf(start, start_pos);
			if (pos > -1) {
				message += content_.substring(start_pos, pos);
				start_pos = pos + len;

				int rpos = content_.indexOf(gt, start_pos);
				String clr = content_.substring(start_pos, rpos);
				long uid = Long.parseLong(clr);
				DGoods goods = gGoods.get(uid);

				int lpos = content_.indexOf(end, rpos);
				if (lpos != -1) {
					message += content_.substring(rpos + 1, lpos);
					start_pos = lpos + end.length();
				}

			} else {
				if (start_pos < content_.length()) {
					message += content_.substring(start_pos);
				}
			}
		}

		SpannableString strBuf = null;
		strBuf = new SpannableString(message);

		return null;
	}

	@SuppressWarnings("unchecked")
	public Vector<DGoods> getVector(byte type) {
		// Scans every goods in gGoods and returns a new Vector of those of the given class;
		// Hashtable enumeration order is unspecified.
		Vector<DGoods> list = new Vector<DGoods>();
		Enumeration<DGoods> egd = gGoods.elements();
		DGoods dGoods;

		while (egd.hasMoreElements()) {

			dGoods = egd.nextElement();
			if (dGoods.m_GoodsClass == type) {
				list.add(dGoods);
			}
		}
		return list;
	}

	/**
	 * 获得当前场景传送点UID
	 */

	public long getPortalUID() {
		// Returns the first portal whose scene is the current screen, or -1 if none; with several
		// matches, which one wins depends on Hashtable order.
		for (Entry<Long, SPortalPublicData> m : gPortals.entrySet()) {
			if (m.getValue().m_SceneID == currentScreen.getScreenID()) {
				return m.getKey();
			}
		}
		return -1;
	}

	public void destroyThing(long uid) {

		// Searches actors, buildings, monsters, portals and goods in that order and stops at the
		// first match, so a UID present in two tables is removed only from the first.
		for (Entry<Long, SActorPublicData> m : gActors.entrySet()) {
			if (m.getValue().m_uid == uid) {
				// Removing from the map and returning at once means the fail-fast iterator is
				// never advanced after the change.
				gActors.remove(uid);
				return;
			}
		}
		synchronized (gBuildings) {
			for (Entry<Long, SBuildingPublicData> m : gBuildings.entrySet()) {
				if (m.getValue().m_Uid == uid) {
					gBuildings.remove(uid);
					return;
				}
			}
		}
		for (Entry<Long, SMonsterPublicData> m : gMonsters.entrySet()) {
			if (m.getValue().m_uid == uid) {
				gMonsters.remove(uid);
				return;
			}
		}
		for (Entry<Long, SPortalPublicData> m : gPortals.entrySet()) {
			if (m.getValue().m_uidPortal == uid) {
				gPortals.remove(uid);
				return;
			}
		}

		for (Entry<Long, DGoods> m : gGoods.entrySet()) {
			if (m.getValue().m_uidGoods == uid) {
				gGoods.remove(uid);
				return;
			}
		}

	}

	public static boolean isAndroidVersionHigher(int version) {
		// Parses Build.VERSION.SDK and compares inclusively, so version 8 on SDK 8 gives true.
		return (Integer.parseInt(BULIDM_SDK) >= version);
	}

	public static boolean isLowerVer() {
		return LOWER_VER;
	}

	public static boolean isOverrunOS11() {
		// These checks are strict: on a release ranked OS_21, isOverrunOS21 is false and
		// isOverrunOS16 is true.
		return (TMP_MAJOR > OS_11);
	}

	public static boolean isOverrunOS15() {
		return (TMP_MAJOR > OS_15);
	}

	public static boolean isOverrunOS16() {
		return (TMP_MAJOR > OS_16);
	}

	public static boolean isOverrunOS21() {
		return (TMP_MAJOR > OS_21);
	}

	public static boolean isOverrunOS23() {
		return (TMP_MAJOR > OS_23);
	}

	public static boolean isOverrunOS30() {
		return (TMP_MAJOR > OS_30);
	}

	public static boolean isOverrunOS40() {
		return (TMP_MAJOR > OS_40);
	}

	public static boolean isOverrunOS50() {
		return (TMP_MAJOR > OS_50);
	}

	public static boolean isOverrunOS60() {
		return (TMP_MAJOR > OS_60);
	}

	public static final Random random = new Random();
	/**
	 * These are ranks 0–13 used for ordering, not version numbers.
	 */
	private static final int OS_11 = 0;
	private static final int OS_15 = 1;
	private static final int OS_16 = 2;
	private static final int OS_20 = 3;
	private static final int OS_21 = 4;
	private static final int OS_22 = 5;
	private static final int OS_23 = 6;
	private static final int OS_30 = 7;
	private static final int OS_31 = 8;
	private static final int OS_35 = 9;
	private static final int OS_40 = 10;
	private static final int OS_45 = 11;
	private static final int OS_50 = 12;
	private static final int OS_60 = 13;


	/**
	 * Set in the static block below, which must run before EMULATOR and LOWER_VER are computed;
	 * Java runs static initializers in textual order, and that holds here.
	 */
	private static int TMP_MAJOR = 0;
	private static final String BULID_BRAND = Build.BRAND.toLowerCase();
	private static final String BULID_MODEL = Build.MODEL.toLowerCase();
	private static final String BULIDM_PRODUCT = Build.PRODUCT.toLowerCase();
	private static final String BULIDM_RELEASE = Build.VERSION.RELEASE;
	private static final String BULIDM_SDK = Build.VERSION.SDK;

	static {
		// Matches substrings of the release string in the listed order and takes the first hit;
		// "2.3.6" first contains "2.3", so it gets rank 6.
		if (BULIDM_RELEASE.indexOf("1.1") != -1) {
			TMP_MAJOR = OS_11;
		} else if (BULIDM_RELEASE.indexOf("1.5") != -1) {
			TMP_MAJOR = OS_15;
		} else if (BULIDM_RELEASE.indexOf("1.6") != -1) {
			TMP_MAJOR = OS_16;
		} else if (BULIDM_RELEASE.indexOf("2.0") != -1) {
			TMP_MAJOR = OS_20;
		} else if (BULIDM_RELEASE.indexOf("2.1") != -1) {
			TMP_MAJOR = OS_21;
		} else if (BULIDM_RELEASE.indexOf("2.2") != -1) {
			TMP_MAJOR = OS_22;
		} else if (BULIDM_RELEASE.indexOf("2.3") != -1) {
			TMP_MAJOR = OS_23;
		} else if (BULIDM_RELEASE.indexOf("3.0") != -1) {
			TMP_MAJOR = OS_30;
		} else if (BULIDM_RELEASE.indexOf("3.1") != -1) {
			TMP_MAJOR = OS_31;
		} else if (BULIDM_RELEASE.indexOf("3.5") != -1) {
			TMP_MAJOR = OS_35;
		} else if (BULIDM_RELEASE.indexOf("4.0") != -1) {
			TMP_MAJOR = OS_40;
		} else if (BULIDM_RELEASE.indexOf("4.5") != -1) {
			TMP_MAJOR = OS_45;
		} else if (BULIDM_RELEASE.indexOf("5.0") != -1) {
			TMP_MAJOR = OS_50;
		} else if (BULIDM_RELEASE.indexOf("6.0") != -1) {
			TMP_MAJOR = OS_60;
		} else {
			// A release that matches none of the patterns is ranked as OS_15 (1).
			TMP_MAJOR = OS_15;
		}
	}

	/**
	 * Emulator means the brand contains "generic" and the model contains "sdk", both lower-cased.
	 */
	private static boolean EMULATOR =
			(BULID_BRAND.indexOf("generic") != -1) && (BULID_MODEL.indexOf("sdk") != -1);
	/**
	 * True only on a non-emulator whose rank is below OS_16; an unmatched release ranks 1, so it
	 * counts as lower.
	 */
	private static boolean LOWER_VER =
			!((TMP_MAJOR >= OS_16) || EMULATOR);

	public static String getModel() {
		return BULID_MODEL;
	}

	public static String getProductName() {
		return BULIDM_PRODUCT;
	}

	public static int getMajorOSVersion() {
		return TMP_MAJOR;
	}

	public static String getOSVersion() {
		return BULIDM_RELEASE;
	}

	public static String getSDKVersion() {
		return BULIDM_SDK;
	}

	public static boolean isPaused() {
		return isPaused;
	}

	public static boolean isPaused;

	public static String getBRANDName() {
		return BULID_BRAND;
	}

	public static boolean isEmulator() {
		return EMULATOR;
	}

	public static boolean isHTC() {
		// Brand and model were lower-cased once at class load, so these checks match any case.
		return (BULID_BRAND.indexOf("htc") != -1);
	}

	public static boolean isSamsungGalaxy() {
		boolean isSamsung = (BULID_BRAND.indexOf("samsung") != -1);
		boolean isGalaxy = (BULID_MODEL.indexOf("galaxy") != -1);
		return (isSamsung && isGalaxy);
	}

	public static boolean isDroidOrMilestone() {
		boolean isMotorola = (BULID_BRAND.indexOf("moto") != -1);
		boolean isDroid = (BULID_MODEL.indexOf("droid") != -1);
		boolean isMilestone = (BULID_MODEL.indexOf("milestone") != -1);
		return (isMotorola && (isDroid || isMilestone));
	}

	/**
	 * 判断资源所属种类
	 *
	 * @param goods
	 * @return
	 */
	public byte getGoodsType(DGoods goods) {
		// 不为杂物则与之种类一致
		if (goods.m_GoodsClass != 0) {
			// Any non-zero class is its own tab; for class 0, subclasses 1–3 map to tabs 4–6 as in
			// getBagGoodsClass, and everything else to 0.
			return goods.m_GoodsClass;
		} else {
			// 法术单独分开
			if (goods.m_SubClass == 1) {
				return 4;
			} else if (goods.m_SubClass == 2) {
				return 5;
			} else if (goods.m_SubClass == 3) {
				return 6;
			}
		}

		return 0;
	}

	/**
	 * 根据建筑类型获得名称
	 *
	 * @param type
	 * @return
	 */
	public String getBuildNmae(byte type) {
		String string;
		// Building types 0–7 have names; any other type gives null.
		switch (type) {
		case 0:
			string = mActivity.getString(R.string.name_build_lsy);
			break;
		case 1:
			string = mActivity.getString(R.string.name_build_bcy);
			break;
		case 2:
			string = mActivity.getString(R.string.name_build_lss);
			break;
		case 3:
			string = mActivity.getString(R.string.name_build_fmd);
			break;
		case 4:
			string = mActivity.getString(R.string.name_build_hs);
			break;
		case 5:
			string = mActivity.getString(R.string.name_build_lgt);
			break;
		case 6:
			string = mActivity.getString(R.string.name_build_jxl);
			break;
		case 7:
			string = mActivity.getString(R.string.name_build_jz);
			break;
		default:
			string = null;
			break;
		}
		return string;
	}

	/**
	 * 获得时间
	 * 
	 * @param t
	 * @return
	 */

	public String getTimeString(long t) {
		// Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5. Each part is cast
		// to byte, so 128 hours or more wraps the hour to a negative number.
		byte h = (byte) (t / 3600);
		byte m = (byte) (t % 3600 / 60);
		byte s = (byte) (t - h * 3600 - m * 60);

		// The same chars1 string separates hours, minutes and seconds.
		return new StringBuilder(String.valueOf(h)).append(mActivity.getString(R.string.chars1)).append(String.valueOf(m)).append(mActivity.getString(R.string.chars1)).append(
				String.valueOf(s)).toString();
	}

	public final byte getEquipPos(int viewId) {
		// Maps view IDs to slot positions 0–10 and is the inverse of getEquipViewID; unknown views
		// give -1.
		byte pos;
		switch (viewId) {
		case R.id.swordname:
			pos = 0;
			break;
		case R.id.fashu_head:
			pos = 1;
			break;
		case R.id.scrollView2_linearLayout:
			pos = 2;
			break;
		case R.id.fl_mg_info:
			pos = 3;
			break;
		case R.id.listView_Skill:
			pos = 4;
			break;
		case R.id.chakan:
			pos = 5;
			break;
		case R.id.skill_item_pic:
			pos = 6;
			break;
		case R.id.btn_updata:
			pos = 7;
			break;
		case R.id.jineng_tip:
			pos = 8;
			break;
		case R.id.coutn_fenzi:
			pos = 9;
			break;
		case R.id.fashu_head_item:
			pos = 10;
			break;
		default:
			pos = -1;
			break;
		}
		return pos;
	}

	public final int getEquipViewID(byte pos) {
		// Slot position to view ID; out-of-range positions give -1.
		int id;
		switch (pos) {
		case 0:
			id = R.id.swordname;
			break;
		case 1:
			id = R.id.fashu_head;
			break;
		case 2:
			id = R.id.scrollView2_linearLayout;
			break;
		case 3:
			id = R.id.fl_mg_info;
			break;
		case 4:
			id = R.id.listView_Skill;
			break;
		case 5:
			id = R.id.chakan;
			break;
		case 6:
			id = R.id.skill_item_pic;
			break;
		case 7:
			id = R.id.btn_updata;
			break;
		case 8:
			id = R.id.jineng_tip;
			break;
		case 9:
			id = R.id.coutn_fenzi;
			break;
		case 10:
			id = R.id.fashu_head_item;
			break;
		default:
			id = (-1);
			break;
		}
		return id;
	}

	/**
	 * 根据常量获得装备的名字
	 *
	 * @param pos
	 * @return
	 */
	public String getEquipPosName(byte pos) {
		String string;
		// Positions 0–4 have names; any other position gets the error_add_head string.
		switch (pos) {
		case 0:
			string = mActivity.getResources().getString(R.string.top_grade);
			break;
		case 1:
			string = mActivity.getResources().getString(R.string.inferior);
			break;
		case 2:
			string = mActivity.getResources().getString(R.string.gourmet);
			break;
		case 3:
			string = mActivity.getResources().getString(R.string.in_product);
			break;
		case 4:
			string = mActivity.getResources().getString(R.string.jin);
			break;
		default:
			string = mActivity.getResources().getString(R.string.error_add_head);
			break;
		}
		return string;
	}

	public DGoods getEquip(long actorUID, byte pos) {
		DGoods goods;
		// The actor must have an equipment list; returns the first piece in the given slot, or
		// null when none matches.
		List<EquipGoods> equipGoods = hstabEquip.get(actorUID);
		for (EquipGoods equip : equipGoods) {
			if (equip.pos == pos) {
				goods = equip.goods;
				return goods;
			}
		}
		return null;
	}

	/**
	 * 按逗号分割字符串
	 *
	 * @param str
	 * @return
	 */
	public List<String> splitContinuStr(String str) {

		// Splits on commas, keeping empty middle pieces and dropping a trailing empty one: "1,,2,"
		// gives ["1", "", "2"].
		List<String> listStr = new ArrayList<String>();
		String c = ",";
		int pos = str.indexOf(c);
		String residue = str;
		while (pos != -1) {
			listStr.add(residue.substring(0, pos));
			residue = residue.substring(pos + 1);
			pos = residue.indexOf(c);
		}
		if (residue.length() > 0) {
			listStr.add(residue);
		}
		return listStr;
	}

	public List<String> splitGapStr(String str) {
		// Drops the first and last characters (for example brackets), so the input needs at least
		// two characters.
		StringBuffer buff = new StringBuffer(str);
		buff.deleteCharAt(0);
		buff.deleteCharAt(buff.length()-1);
		List<String> listStr = new ArrayList<String>();
		String c = ",";
		String residue = buff.toString();
		int pos = residue.indexOf(c);

		// Keeps every other comma piece starting with the first, plus the final remainder:
		// "(a,1,b)" gives [a, b].
		boolean isAdd=true;
		while (pos != -1) {
			if(isAdd)
				listStr.add(residue.substring(0, pos));
			if(isAdd) isAdd=false;
			else isAdd=true;
			residue = residue.substring(pos + 1);
			pos = residue.indexOf(c);
		}
		if (residue.length() > 0) {
			listStr.add(residue);
		}
		return listStr;
	}

	/**
	 * 数据更新事件
	 */
	public void deletDataHangeEvent(Runnable runnable) {
		// Removes every occurrence of this exact Runnable (compared by identity) from every key;
		// emptied lists stay in the map.
		synchronized (syn) {
			Log.e("GameData", "4030  开始删除");
			Iterator<Entry<Byte, List<Runnable>>> iter = dataDhangeEven.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<Byte, List<Runnable>> entry = iter.next();
				Byte key = entry.getKey();
				Log.v("GameData", "4032  " + key);
				List<Runnable> list_temp = entry.getValue(); //获取每一个key 对应的list
				if (list_temp != null && list_temp.size() > 0) {
					Log.v(TAG, "4038" + list_temp.size());
					Iterator<Runnable> ru_it = list_temp.iterator();

					while (ru_it.hasNext()) {
						if (runnable == ru_it.next()) {
							ru_it.remove();
							Log.v(TAG, "4043 删除了这一条");

						}
					}
				}
			}
			Log.v(TAG, "4056 删除了这一条 ");
		}
	}

	public void dataUpdate(Object object) {
		// Runs the callbacks under syn, in registration order, on the caller's thread; objects
		// other than the bag list map to key -1.
		synchronized (syn) {
			Log.e("GameData", "4064   新完");
			// getDataKey uses equals, so any list equal in content to listBagGoods also selects
			// key 0.
			byte key = getDataKey(object);
			List<Runnable> list_runnable = dataDhangeEven.get(key);
			if (list_runnable != null) {
				for (Runnable run : list_runnable) {
					run.run();
				}
			}
			Log.e("GameData", "4073   更新完");
		}
	}

	public void registerDataUpdateEvent(Object object, Runnable runnable) {
		// The same Runnable can be registered more than once, and it then runs once per
		// registration.
		synchronized (syn) {
			Log.e("GameData", "4087  装备 开始注册");
			byte key = getDataKey(object);
			if (!dataDhangeEven.containsKey(key)) {
				dataDhangeEven.put(key, new ArrayList<Runnable>());
			}
			List<Runnable> list_runnable = dataDhangeEven.get(key);
			Log.e("GameData", "4097  装备  注册前" + list_runnable.size());
			list_runnable.add(runnable);
			Log.e("GameData", "4097   装备  注册完毕" + list_runnable.size());
		}
	}

	/**
	 * 属性更新
	 * @param xianshi
	 */

	public void addUpdateXianShi(final TextView xianshi) {
		// The view is added to the refresh list, and its first value is posted right away using
		// the master actor's money.
		tvXianShis.add(xianshi);
		// post runs the update on the view's UI thread; nothing changes if the master actor is not
		// loaded yet.
		xianshi.post(new Runnable() {
			@Override
			public void run() {
				SActorPrivateData data = (SActorPrivateData) mActivity.gData.gActors.get(mActivity.gData.masterUID);
				if (data != null) {
					int money_num = data.m_ActorMoney;
					xianshi.setText(getPropertyValue(money_num));
				}
			}
		});
	}

	public void removeUpdateXianShi(TextView xianshi) {
		tvXianShis.remove(xianshi);
	}

	public void addUpdateLingShi(final TextView lingshi) {
		tvLingShis.add(lingshi);
		lingshi.post(new Runnable() {
			public void run() {
				SActorPrivateData tmpActorPrivateData = (SActorPrivateData) mActivity.gData.gActors.get(mActivity.gData.masterUID);
				if (tmpActorPrivateData != null) {
					int ls = tmpActorPrivateData.m_ActorStone;
					lingshi.setText(getPropertyValue(ls));
				}
			}
		});
	}

	public void removeUpdateLingShi(TextView lingshi) {
		tvLingShis.remove(lingshi);
	}

	public void addUpdateLiJuan(final TextView lijuan) {
		tvLiJuans.add(lijuan);
		lijuan.post(new Runnable() {
			public void run() {
				SActorPrivateData data = (SActorPrivateData) mActivity.gData.gActors.get(mActivity.gData.masterUID);
				if (data != null) {
					int ticket = data.m_ActorTicket;
					lijuan.setText(getPropertyValue(ticket));
				}
			}
		});
	}

	public void removeUpdateLiJuan(TextView lijuan) {
		tvLiJuans.remove(lijuan);
	}

	public void registerUpdateProperty() {
		// Registers under masterUID as it is at call time, so masterUID must already be set; every
		// call adds another callback.
		registerThingUpdateEvent(new Runnable() {
			@Override
			public void run() {
				// TextViews may only be changed on the UI thread, so the refresh is posted there.
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						SActorPrivateData tmpActorPrivateData = (SActorPrivateData) mActivity.gData.gActors.get(mActivity.gData.masterUID);
						for (TextView tvLingShi : tvLingShis) {
							// Only visible views are refreshed; hidden ones keep their old text
							// until the next update while visible.
							if (tvLingShi.getVisibility() == View.VISIBLE) {
								int ls = tmpActorPrivateData.m_ActorStone;
								tvLingShi.setText(getPropertyValue(ls));
							}
						}
						for (TextView tvXianShi : tvXianShis) {
							if (tvXianShi.getVisibility() == View.VISIBLE) {
								int money_num = ((SActorPrivateData) mActivity.gData.gActors.get(mActivity.gData.masterUID)).m_ActorMoney;
								tvXianShi.setText(getPropertyValue(money_num));
							}
						}
						for (TextView tvLiJuan : tvLiJuans) {
							if (tvLiJuan.getVisibility() == View.VISIBLE) {
								int ticket = ((SActorPrivateData) mActivity.gData.gActors.get(mActivity.gData.masterUID)).m_ActorTicket;
								tvLiJuan.setText(getPropertyValue(ticket));
							}
						}
					}
				});
			}
		}, masterUID);
	}

	public byte getDataKey(Object object) {
		// Key 0 is the only key used for data change events; everything else gets -1.
		return object.equals(listBagGoods) ? (byte) 0 : (byte) -1;
	}

	public List<SActorPrivateData> getActorList() {
		// Orders the master's actors: the master first, then battle members in the order they are
		// found (slots 1–4), then the rest as the Hashtable returns them. Actors owned by others
		// are left out.
		List<SActorPrivateData> list = new ArrayList<SActorPrivateData>();

		// Slot 0 is for the master and slots 1–4 for up to four battle members.
		SActorPrivateData[] battleActor = new SActorPrivateData[5];

		for (Entry<Long, SActorPublicData> m : gActors.entrySet()) {
			if (m.getValue().m_uid == masterUID) {
				battleActor[0] = (SActorPrivateData) m.getValue();
				continue;
			} else if (m.getValue().m_uidMaster == masterUID) {
				boolean isBattle = false;
				for (int i = 0; i < mBattleRoles.length; i++) {
					if (m.getValue().m_uid == mBattleRoles[i] && m.getValue().m_uidMaster == masterUID) {
						for (int b = 1; b < battleActor.length; b++) {
							if (battleActor[b] == null) {

								battleActor[b] = (SActorPrivateData) m.getValue();
								break;
							}
						}
						isBattle = true;
					}
				}
				if (!isBattle) {
					list.add((SActorPrivateData) m.getValue());
				}
			}
		}

		// Inserting at index i puts the master first and then the battle members ahead of the
		// plain list.
		for (int i = 0; i < battleActor.length; i++) {
			if (battleActor[i] != null) {
				list.add(i, battleActor[i]);
			}
		}

		return list;
	}

	public FrameLayout goodsTitleLayout() {
		// A full-width row with a white 16 px label on the left and a green 14 px label on the
		// right; callers set the text on child 0 and child 1.
		FrameLayout framelayout = new FrameLayout(mActivity);
		FrameLayout.LayoutParams params =
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		TextView tv = new TextView(mActivity);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16);
		tv.setTextColor(Color.WHITE);
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params1.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		framelayout.addView(tv, params1);

		TextView tv1 = new TextView(mActivity);
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14);
		tv1.setTextColor(0xff00ffa7);
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params2.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		framelayout.addView(tv1, params2);
		framelayout.setLayoutParams(params);
		return framelayout;
	}

	public Object getClientProperties(String key) {

		return mClientProperties.get(key);
	}

	/**
	 * 获得品质名称
	 *
	 * @param pz
	 * @return
	 */
	public String getQualityName(byte pz) {
		String string;
		// Quality 0–4 gives a name; any other value gets the error_src_file string.
		switch (pz) {
		case 0:
			string = mActivity.getResources().getString(R.string.btn_common);
			break;
		case 1:
			string = mActivity.getResources().getString(R.string.mu);
			break;
		case 2:
			string = mActivity.getResources().getString(R.string.shui);
			break;
		case 3:
			string = mActivity.getResources().getString(R.string.huo);
			break;
		case 4:
			string = mActivity.getResources().getString(R.string.tu);
			break;
		default:
			string = mActivity.getResources().getString(R.string.error_src_file);
			break;
		}
		return string;
	}

	/**
	 * 获得品质颜色
	 *
	 * @param pz
	 * @return
	 */
	public int getQualityColor(byte pz) {
		int i;
		// ARGB colours matching the quality names above.
		switch (pz) {
		case 0:
			i = 0xffffffff;
			break;
		case 1:
			i = 0xff00e90b;
			break;
		case 2:
			i = (0xff00baff);
			break;
		case 3:
			i = (0xffe119ff);
			break;
		case 4:
			i = (0xffff7e28);
			break;
		default:
			// Unknown quality gives 0, which is fully transparent.
			i = 0;
			break;
		}
		return i;
	}

	public ImageView halvingLine() {
		// Divider image with 5 px top and bottom and 15 px side margins, sized for a LinearLayout
		// parent.
		ImageView imgV = new ImageView(mActivity);
		imgV.setBackgroundResource(R.drawable.login_register_title);
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = 5;
		params.bottomMargin = 5;
		params.leftMargin = 15;
		params.rightMargin = 15;
		imgV.setLayoutParams(params);
		return imgV;
	}

	public String getWuXinName(int type) {
		String string;
		switch (type) {
		case 0:
			string = mActivity.getResources().getString(R.string.no_binding);
			break;
		case 1:
			string = mActivity.getResources().getString(R.string.no_need);
			break;
		case 2:
			string = mActivity.getResources().getString(R.string.hundred_million);
			break;
		case 3:
			string = mActivity.getResources().getString(R.string.ten_thousand);
			break;
		case 4:
			string = mActivity.getResources().getString(R.string.reward);
			break;
		default:
			// Unknown types get the connet_overtime text followed by the number.
			StringBuffer buff = new StringBuffer(mActivity.getResources().getString(R.string.connet_overtime));
			buff.append(type);
			string = buff.toString();
			break;
		}
		return string;
	}

	/**
	 * 读取按钮的按下/普通状态图片
	 */
	public StateListDrawable getButtonDrawable(String path, Rect rect) {
		StateListDrawable bg = new StateListDrawable();
		// Loads "<path>/0.png" for the normal state and "<path>/1.png" for the pressed state.
		BitmapDrawable normal = new BitmapDrawable(mActivity.gData.loadBitmap(new StringBuilder(String.valueOf(path)).append("/0.png").toString()));
		Bitmap bmp = mActivity.gData.loadBitmap(new StringBuilder(String.valueOf(path)).append("/1.png").toString());
		BitmapDrawable pressed = new BitmapDrawable(bmp);

		// rect is an out-parameter that receives the pressed image's size.
		rect.top = 0;
		rect.left = 0;
		rect.right = bmp.getWidth();
		rect.bottom = bmp.getHeight();

		// StateListDrawable uses the first state set that matches, so pressed is added before
		// not-pressed.
		bg.addState(new int[] { android.R.attr.state_pressed }, pressed);
		bg.addState(new int[] { -android.R.attr.state_pressed }, normal);
		return bg;
	}

	public long getMasterUID() {
		return masterUID;
	}

	public SActorPublicData getActorData(long uid) {

		return gActors.get(uid);
	}

	/**
	 * 获得绑定名称
	 */
	public String getBindTypeName(byte type) {
		String string;
		// All three known bind types return the same liquan string; unknown types get the
		// connet_overtime text plus the number.
		switch (type) {
		case enBindType_Non:
			string = mActivity.getResources().getString(R.string.liquan);
			break;
		case enBindType_Get:
			string = mActivity.getResources().getString(R.string.liquan);
			break;
		case enBindType_Equip:
			string = mActivity.getResources().getString(R.string.liquan);
			break;
		default:
			StringBuffer buff = new StringBuffer(mActivity.getResources().getString(R.string.connet_overtime));
			buff.append(type);
			string = buff.toString();
			break;
		}
		return string;
	}

	/**
	 * 获得同套装装备的数量
	 *
	 * @param list_actorEquip
	 * @return
	 */
	public int getEquipSuitNum(List<EquipGoods> list_actorEquip, int suitId) {
		int suitNum = 0;
		// Counts only DEquip pieces whose m_SuitIDOrSwordSecretID equals suitId; other goods types
		// are skipped.
		for (EquipGoods equip : list_actorEquip) {
			if (equip.goods instanceof DEquip) {
				DEquip equipgoods = (DEquip) equip.goods;
				if (equipgoods.m_SuitIDOrSwordSecretID == suitId) {
					suitNum++;
				}
			}
		}
		return suitNum;
	}

	public boolean isScale() {
		// Exact float comparison; it is false only when both factors are exactly 1.0f, as set for
		// 960x540.
		return (scaleWidth != 1.0f || scaleHeight != 1.0f);
	}

	public boolean isRoleBattle(long uid) {
		// Linear scan of mBattleRoles; empty slots hold 0.
		for (int i = 0; i < mBattleRoles.length; i++) {
			if (uid == mBattleRoles[i]) {
				return true;
			}
		}
		return false;
	}

	public boolean isRoleZhuDui(long uid) {
		// mTeamFormation is assigned at construction, so the null branch is reached only if
		// something sets it to null later.
		if (mTeamFormation != null) {
			for (int i = 0; i < mTeamFormation.length; i++) {
				if (uid == mTeamFormation[i]) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	public boolean isChuZhan(long uid) {
		if (m_uidCombat != null) {
			for (int i = 0; i < m_uidCombat.length; i++) {
				if (uid == m_uidCombat[i]) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * 存储Record
	 *
	 * @param name
	 * @param data
	 */
	public void store(String name, byte[] data) {
		// Writes nothing when State.isUseRMSSeve is off. Each call appends a new record, which is
		// why the setters delete the old records first.
		if (State.isUseRMSSeve) {
			try {
				// The store name goes through StringManage.replacePath, and the store is created
				// if it does not exist.
				RecordStore db = RecordStore.openRecordStore(StringManage.replacePath(name), true, 1, true);
				db.addRecord(data, 0, data.length);
				db.closeRecordStore();
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	}

	public static DataInputStream load(String name) {
		DataInputStream in;
		try {
			// Static and does not check State.isUseRMSSeve; any failure returns null, so callers
			// must check before reading.
			RecordStore db = RecordStore.openRecordStore(StringManage.replacePath(name), false);
			RecordEnumeration re = db.enumerateRecords(null, null, false);
			// Reads the first record the enumeration returns.
			byte[] byteIn = re.nextRecord();
			ByteArrayInputStream bais = new ByteArrayInputStream(byteIn);
			in = new DataInputStream(bais);
			db.closeRecordStore();
		} catch (Exception e) {
			in = null;
		}
		return in;
	}

	public byte[] getRmsData(String name) {
		byte[] record;
		try {
			if (isHasRecord(name)) {
				RecordStore db = RecordStore.openRecordStore(StringManage.replacePath(name), false, 1, true);

				// Reads the record whose ID equals the current record count.
				record = db.getRecord(db.getNumRecords());

				db.closeRecordStore();
			} else {
				record = null;
			}
		} catch (Exception e) {
			if (State.isDebug()) {
				e.printStackTrace();
			}

			record = null;
		}
		return record;
	}

	public static int[] deserializeInt(String name) {
		DataInputStream in = load(name);
		try {
			// Reads as many 4-byte ints as the stream reports available.
			int[] is = new int[in.available() / 4];
			for (int i = 0; i < is.length; i++) {
				is[i] = in.readInt();
			}
			return is;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static byte[] deserializeByte(String name, int len) {
		// Fills len bytes; if the stream ends early, an IOException is printed and the rest stay
		// 0.
		byte[] x = new byte[len];
		DataInputStream in = load(name);
		try {
			for (int i = 0; i < x.length; i++) {
				x[i] = in.readByte();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return x;
	}

	public boolean isHasRecord(String name) {
		// Always false when State.isUseRMSSeve is off, so every reader then falls back to its
		// default.
		if(State.isUseRMSSeve) {
			RecordEnumeration re = null;
			try {
				RecordStore db = RecordStore.openRecordStore(StringManage.replacePath(name), false);
				re = db.enumerateRecords(null, null, false);
				// The store is closed before numRecords is called on the enumeration.
				db.closeRecordStore();
			} catch (Exception e) {

			}

			if (re != null && re.numRecords() > 0) {
				return true;
			}
			return false;
		}else{
			return false;
		}
	}

	/**
	 * 删除存档
	 */
	public void delOneRMS(String name) {
		try {
			// Opens the store by the given name, creating it if needed, deletes every record, and
			// keeps the empty store.
			RecordStore db = RecordStore.openRecordStore(name, true);
			RecordEnumeration re = db.enumerateRecords(null, null, false);
			while (re.hasNextElement()) {
				db.deleteRecord(re.nextRecordId());
			}
			db.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回存档名列表
	 *
	 * @return
	 */
	public Hashtable<String, String> getNameList() {
		// Maps each store name to itself; returns an empty table when there are none.
		String[] name = RecordStore.listRecordStores();
		Hashtable<String, String> h = new Hashtable<String, String>();
		if (name != null) {
			for (int i = 0; i < name.length; i++) {
				h.put(name[i], name[i]);
			}
			return h;
		}
		return h;
	}

	/**
	 * 遍历删除
	 */
	public void delAllRMS(Hashtable<String, String> h) {
		if (!h.isEmpty()) {
			// Deletes each named store; a failure on one is printed and the loop moves on.
			Enumeration<String> e = h.elements();
			while (e.hasMoreElements()) {
				String name = e.nextElement();
				try {
					RecordStore.deleteRecordStore(name);
				} catch (RecordStoreNotFoundException e1) {
					e1.printStackTrace();
				} catch (RecordStoreException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * 存储数据库名字
	 *
	 * @param name
	 * @param s
	 */
	public void writeRmsName(String name, String s) {
		try {
			RecordStore db = RecordStore.openRecordStore(name, true);

			String rs;
			String trs;
			String spilt = ",";

			if (isHasRecord(name)) {

				// Reads the last record, whose ID is one below getNextRecordID, and appends s to
				// its comma list: "a,b" plus "c" becomes "a,b,c".
				byte[] r = db.getRecord(db.getNextRecordID() - 1);

				// The first two bytes of the record are skipped before decoding, as readRmsName
				// also does.
				byte[] r0 = new byte[r.length - 2];
				for (int k = 0; k < r0.length; k++) {
					r0[k] = r[k + 2];
				}
				rs = new String(r0);
				// 在保存名字后面添加库
				trs = rs.concat(spilt).concat(s);
			} else {
				trs = s;
			}
			if (trs != null) {
				byte[] data = StringManage.serialize(trs);
				int tempId = db.getNextRecordID();
				// An existing list is overwritten in place; a new one is added as the first
				// record.
				if (isHasRecord(name)) {
					db.setRecord(tempId - 1, data, 0, data.length);
				} else {
					db.addRecord(data, 0, data.length);
				}

			}
			db.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 读取名字
	 *
	 * @param name
	 * @return
	 */
	public static String[] readRmsName(String name) {
		String[] s = null;
		try {
			// Returns null on any failure, including an empty store.
			RecordStore db = RecordStore.openRecordStore(name, true);

			int rId = db.getNextRecordID();
			byte[] r = db.getRecord(rId - 1);
			db.closeRecordStore();
			// Skips the same two leading bytes as writeRmsName before splitting on commas.
			byte[] r0 = new byte[r.length - 2];
			for (int k = 0; k < r0.length; k++) {
				r0[k] = r[k + 2];
			}
			s = StringManage.split(new String(r0), ",");
		} catch (Exception e) {

		}
		return s;
	}

	/**
	 * 获取rms容量
	 */
	public int getRmsSize() {

		int i = 0;
		try {
			// Adds up getSize of every store; any failure makes the total 0.
			String[] name = RecordStore.listRecordStores();

			for (int i1 = 0; i1 < name.length; i1++) {
				RecordStore db = RecordStore.openRecordStore(name[i1], true);
				i += db.getSize();

				db.closeRecordStore();
			}
		} catch (Exception e) {
			i = 0;
		}
		return i;
	}

	/**
	 * 把不规则的int型二位数组存储起来
	 *
	 * @param name
	 * @param a
	 */
	public void writeIntStroe(String name, int[][] a) {
		// 行的实际大小跟传进来的数组保持一致+1（长度）存储的二维数组
		int[][] save = new int[a.length][];
		// Each saved row starts with its own length plus one: {7,8} becomes {3,7,8}.
		for (int i = 0; i < a.length; i++) {
			save[i] = new int[a[i].length + 1];
		}
		// 存储二维数组每一行的第一个位置为行的长度
		for (int i = 0; i < save.length; i++) {
			save[i][0] = save[i].length;
			for (int j = 1; j < save[i].length; j++) {
				save[i][j] = a[i][j - 1];
			}
		}

		// 将二维数组存进一维数组里面
		int[] b = IntegerManage.twoToOneInt(save);
		// Two extra slots: the row count in front and the end marker at the back.
		int[] bb = new int[b.length + 2];
		bb[0] = a.length; // 第一位存数组的高度

		for (int i = 0; i < b.length; i++) {
			bb[i + 1] = b[i];
		}
		// readIntStore stops when it reads -10000 where a row length is expected.
		bb[b.length + 1] = -10000; // 结束标志

		// 将int类型的一位数组存进数据库里面
		store(name, IntegerManage.serialize(bb));
		// The store name is also added to the "saveRmsName" list.
		writeRmsName("saveRmsName", name);
	}

	/**
	 * 读取二位数组
	 *
	 * @param name
	 * @return
	 */
	public int[][] readIntStore(String name) {
		DataInputStream in = load(name);
		int[][] temp = null;
		try {
			// Reads the row count first, then for each row its length and length-1 values; a null
			// stream from load throws here.
			int h = in.readInt(); // 读取高度
			temp = new int[h][];
			for (int i = 0; i < h; i++) {
				int w = in.readInt(); // 读取每一行的长度
				// An early end marker returns the rows read so far, with the rest still null.
				if (w == -10000) { // 当遇到结束符的时候跳出循环返回二维数组
					return temp;
				}
				temp[i] = new int[w - 1];

				for (int j = 0; j < w - 1; j++) {
					int c = in.readInt();
					temp[i][j] = c;
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return temp;

	}

	/**
	 * 把不规则的有byte类型组成的二位数组存进数据库
	 *
	 * @param name
	 * @param a
	 */
	public void writeTwoByteStroe(String name, byte[][] a) {
		// 每行前4个字节存储行的长度
		byte[][] save = new byte[a.length][];
		// Same layout as writeIntStroe, but each length is 4 bytes from IntegerManage.intTobyte.
		int len_byte = 4;
		for (int i = 0; i < a.length; i++) {
			save[i] = new byte[a[i].length + len_byte];
		}
		for (int i = 0; i < save.length; i++) {
			byte[] len = IntegerManage.intTobyte(save[i].length);
			for (int k = 0; k < len_byte; k++) {
				save[i][k] = len[k];
			}

			for (int j = len_byte; j < save[i].length; j++) {
				save[i][j] = a[i][j - len_byte];
			}
		}
		// 将二维数组存进一维数组里面
		byte[] b = ByteManage.twoToOneByte(save);
		// 8 extra bytes: 4 for the row count in front and 4 for the end marker.
		byte[] bb = new byte[b.length + 8];
		byte[] bb_len = IntegerManage.intTobyte(a.length);
		for (int i = 0; i < len_byte; i++) {
			bb[i] = bb_len[i];
		}
		for (int i = 0; i < b.length; i++) {
			bb[i + len_byte] = b[i];
		}
		// The -10000 marker closes the data, as in the int variant.
		byte[] bb_len0 = IntegerManage.intTobyte(-10000);
		for (int i = 0; i < len_byte; i++) {
			bb[b.length + i + len_byte] = bb_len0[i];
		}

		store(name, bb);
		writeRmsName("saveRmsName", name);
	}

	/**
	 * 读取存储的数组
	 *
	 * @param name
	 * @return
	 */
	public static byte[][] readTwoByteStore(String name) {
		DataInputStream in = load(name);
		int byte_len = 4;
		// Reads 4-byte lengths through ByteManage.byteToint, mirroring writeTwoByteStroe.
		byte[] byte_h = new byte[byte_len];
		byte[] byte_w = new byte[byte_len];
		byte[][] temp = null;
		try {
			for (int i = 0; i < byte_len; i++) {
				byte_h[i] = in.readByte();
			}

			int h = ByteManage.byteToint(byte_h); // 读取高度
			temp = new byte[h][];
			for (int i = 0; i < h; i++) {
				for (int k = 0; k < byte_len; k++) {
					byte_w[k] = in.readByte();
				}
				int w = ByteManage.byteToint(byte_w); // 读取每一行的长度
				if (w == -10000) {
					return temp;
				}
				// The stored length includes its own 4 bytes, so the data length is w-4.
				temp[i] = new byte[w - byte_len];
				for (int j = 0; j < w - byte_len; j++) {
					byte c = in.readByte();
					temp[i][j] = c;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return temp;
	}

	/**
	 * 获取角色境界名称
	 */
	public String getGradeName(int grade) {
		DGrade dGrade = hConfigGrade.get(grade);
		// An unknown grade gives the xianjian_lingqi string instead of null.
		return (dGrade == null) ? mActivity.getResources().getString(R.string.xianjian_lingqi) : dGrade.name;
	}

	public void registerThingUpdateEvent(Runnable enven, long uid) {
		// Creates the UID's list on first use; the same Runnable can be added more than once.
		synchronized (sync) {
			Log.v("GameData", "5026  经验值 添加了进入 之前的大小    " + uid);
			if (!thingUpdateEvent.containsKey(uid)) {
				thingUpdateEvent.put(uid, new ArrayList<Runnable>());
				Log.v("GameData", "5028    经验值  添加了进入    " + uid);
				thingUpdateEvent.get(uid).add(enven);
			} else {
				thingUpdateEvent.get(uid).add(enven);
				Log.v("GameData", "5033     经验值 添加了进入   之后的大小" + thingUpdateEvent.get(uid).size());
			}
		}
	}

	/**
	 * 移除
	 */
	public void unRegisterThing(Runnable enven) {

		synchronized (sync) {
			// Removes this exact Runnable (compared by identity) under every UID; emptied lists
			// stay in the map.
			Iterator<Entry<Long, List<Runnable>>> iter = thingUpdateEvent.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<Long, List<Runnable>> entry = iter.next();

				List<Runnable> thing_list = entry.getValue();
				Log.v(TAG, "5045 经验值  移除前  大小   " + thing_list.size());

				Iterator<Runnable> it = thing_list.iterator();

				while (it.hasNext()) {
					if (enven == it.next()) {
						it.remove();
						Log.v(TAG, " 经验值 5048移除了这个 ！！！！！！！！！！！！！！！！");
					}

				}
				Log.v(TAG, "5044  经验值 移除之后大小   " + thing_list.size());

			}
		}
	}

	/**
	 * 触发该UID注册的更新事件
	 */

	public void thingUpdate(long uid) {

		// Runs the UID's callbacks in registration order on the caller's thread, without the sync
		// lock.
		List<Runnable> event = thingUpdateEvent.get(uid);
		if (event != null) {
			for (Runnable e : event) {
				Log.v("GameData", "4999   角色名 物品 信息。 " + mActivity.gData.masterUID + "  " + uid);
				e.run();
			}
		}
	}

	/**
	 * 根据UID获取对象
	 */
	public Thing getThing(long uid) {
		// Searches actors, then goods, then buildings; monsters and portals are not searched.
		if (gActors.containsKey(uid)) {
			return gActors.get(uid);
		} else if (gGoods.containsKey(uid)) {
			return gGoods.get(uid);
		} else if (gBuildings.containsKey(uid)) {
			return gBuildings.get(uid);
		}
		return null;
	}

	/**
	 * 转换灵石 礼卷 仙币
	 *
	 * @return
	 */
	public String getPropertyValue(int vale) {
		StringBuffer buff = new StringBuffer();
		// 100,000,000 or more shows whole units of 10^8: 123,456,789 shows "1" plus the unit
		// string.
		if (vale >= 100000000) {
			buff.append(vale / 100000000);
			buff.append(mActivity.getResources().getString(R.string.xianjian_lingqi_d));
			return buff.toString();
		} else if (vale >= 1000000) {
			// From 1,000,000 up, values are shown in units of 10,000: 2,500,000 shows "250" plus
			// the honor string; 999,999 stays as plain digits.
			buff.append(vale / 10000);
			buff.append(mActivity.getResources().getString(R.string.honor));
			return buff.toString();
		} else {
			buff.append(vale);
			return buff.toString();
		}
	}

	public String getFMDLevelName(byte map_name) {
		String string;
		// Values 0–9 map to strings; anything else gives null.
		switch (map_name) {
		case 0:
			string = mActivity.getResources().getString(R.string.fourth_floor);
			break;
		case 1:
			string = mActivity.getResources().getString(R.string.rooms);
			break;
		case 2:
			string = mActivity.getResources().getString(R.string.fifth_floor);
			break;
		case 3:
			string = mActivity.getResources().getString(R.string.sixth_floor);
			break;
		case 4:
			string = mActivity.getResources().getString(R.string.top_cave);
			break;
		case 5:
			string = mActivity.getResources().getString(R.string.gua_jing);
			break;
		case 6:
			string = mActivity.getResources().getString(R.string.not_gua_ji_state);
			break;
		case 7:
			string = mActivity.getResources().getString(R.string.low_level_no_gua_ji);
			break;
		case 8:
			string = mActivity.getResources().getString(R.string.gua_ji_add_times_full);
			break;
		case 9:
			string = mActivity.getResources().getString(R.string.busy_no_combat);
			break;
		default:
			string = null;
			break;
		}
		return string;
	}

	public Rect getAdapterRect(Rect r) {
		// Changes the given Rect and returns it. At 800x480, (105,35,305,135) becomes left 84, top
		// 0, width 168, height 84.
		int w = r.right - r.left;
		int h = r.bottom - r.top;

		r.left = getAdapterX(r.left);
		r.top = getAdapterY(r.top);

		// Width and height are only scaled, because offsets apply to positions, not sizes.
		w = (int) (w * MainActivity.getActivity().gData.scaleWidth);
		h = (int) (h * MainActivity.getActivity().gData.scaleHeight);

		r.right = r.left + w;
		r.bottom = r.top + h;

		return r;
	}

	/**
	 * 获取主角或队员头像
	 */
	public Bitmap getHead(long id) {
		Bitmap bitmap;
		// gActors is final and never null; the UID must be a loaded actor whose facade has a
		// resource, or the lookups below throw.
		if (gActors != null) {
			SActorPublicData sp = gActors.get(id);
			// The resource path is a folder; the head image is "<fPath>/head.png".
			DRes res = hConfigRes.get(sp.m_ActorFacade);
			bitmap = mActivity.gData.loadBitmap(new StringBuilder(String.valueOf(res.fPath)).append("/head.png").toString());
			// When the image is missing, a dialog lists the actor's UID, name, facade and path.
			if (bitmap == null) {
				mActivity.showPromptDialog(new StringBuilder(String.valueOf(mActivity.getResources().getString(R.string.error_connet_sword_mound))).append("\n")
						.append(mActivity.getResources().getString(R.string.role_role)).append("UID:").append(sp.m_uid).append('\n').append(mActivity.getResources().getString(R.string.role_skill)).append(sp.m_szName).append("\n").append(
								mActivity.getResources().getString(R.string.role_state)).append(sp.m_ActorFacade).append("\n").append(mActivity.getResources().getString(R.string.error_analytic_packet)).append(res.fPath).toString());
			}
			// adapterBitmap recycles the bitmap it scales, so a cached head is decoded again next
			// time.
			if (isScale()) {
				bitmap = adapterBitmap(bitmap);
			}
		} else {
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * 获得头像
	 *
	 * @param id
	 * @return
	 */
	public Bitmap getHead(short id) {
		// Same as the UID version but starts from a resource ID, with no missing-image dialog.
		DRes res = hConfigRes.get(id);
		String fPath = res.fPath;
		Bitmap bitmap = mActivity.gData.loadBitmap(new StringBuilder(String.valueOf(res.fPath)).append("/head.png").toString());
		if (isScale()) {
			bitmap = adapterBitmap(bitmap);
		}
		return bitmap;
	}

	/**
	 * 获取角色站立样图
	 */
	public Bitmap getRoleStandBmp(long id) {
		Bitmap bitmap;
		if (gActors != null) {
			SActorPublicData sp = gActors.get(id);
			DRes res = hConfigRes.get(sp.m_ActorFacade);
			// loadMap decodes a fresh copy scaled by the current factors; it is not cached.
			bitmap = mActivity.gData.loadMap(new StringBuilder(String.valueOf(res.fPath)).append("/stand.png").toString());
		} else {
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * 获得缩放比例过的图片数据
	 *
	 * @param id
	 * @return
	 */
	public Bitmap getScaleRoleStandBmp(long id) {
		Bitmap bitmap = null, curBmp = null;
		if (gActors != null) {
			SActorPublicData sp = gActors.get(id);
			// An unknown UID logs an error and returns null instead of throwing.
			if (sp == null) {
				Log.e("错误UID", "" + id);
			} else {
				DRes res = hConfigRes.get(sp.m_ActorFacade);
				System.out.println("sp.m_ActorFacade===" + sp.m_ActorFacade);
				System.out.println("res==" + res);
				bitmap = mActivity.gData.loadMap(new StringBuilder(String.valueOf(res.fPath)).append("/stand.png").toString());
				// A further 0.45 scale: a 200x300 stand image at scale 1 becomes 90x135.
				curBmp =
						Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.45),
								(int) (bitmap.getHeight() * 0.45), true);
			}
		}
		return curBmp;
	}

	public Bitmap getRoleStandBmpShort(Short m_ActorFacade) {

		// Resource lookup by facade ID; an unknown ID throws NullPointerException.
		DRes res = hConfigRes.get(m_ActorFacade);
		Bitmap bitmap = mActivity.gData.loadBitmap(new StringBuilder(String.valueOf(res.fPath)).append("/stand.png").toString());
		if (isScale()) {
			bitmap = adapterBitmap(bitmap);
		}
		return bitmap;
	}

	public Bitmap getRoleSiteBmp(long id) {
		Bitmap bitmap;
		if (gActors != null) {
			SActorPublicData sp = gActors.get(id);
			DRes res = hConfigRes.get(sp.m_ActorFacade);
			bitmap = mActivity.gData.loadBitmap(new StringBuilder(String.valueOf(res.fPath)).append("/site.png").toString());
			if (isScale()) {
				bitmap = adapterBitmap(bitmap);
			}
		} else {
			bitmap = null;
		}
		return bitmap;
	}

	public String getRoleAniPath(long id) {
		String s;
		if (gActors != null) {
			SActorPublicData sp = gActors.get(id);
			DRes res = hConfigRes.get(sp.m_ActorFacade);
			// Takes the last path segment: "a/b/c" gives "a/b/c/c/c.anu".
			int pos = res.fPath.lastIndexOf("/");
			String path = res.fPath.substring(pos + 1, res.fPath.length());
			s = new StringBuilder(String.valueOf(res.fPath)).append("/").append(path).append("/").append(path).append(".anu").toString();
		} else {
			s = null;
		}
		return s;
	}

	public String getRoleAniPath(short facade) {

		DRes res = hConfigRes.get(facade);
		// Same path rule as above, starting from a facade ID.
		int pos = res.fPath.lastIndexOf("/");
		String path = res.fPath.substring(pos + 1, res.fPath.length());
		return new StringBuilder(String.valueOf(res.fPath)).append("/").append(path).append("/").append(path).append(".anu").toString();
	}

	public Bitmap getFacadeStandBmpShort(short facadeId) {
		DRes res = hConfigRes.get(facadeId);
		Bitmap bitmap = mActivity.gData.loadBitmap(new StringBuilder(String.valueOf(res.fPath)).append("/stand.png").toString());
		if (isScale()) {
			bitmap = adapterBitmap(bitmap);
		}
		return bitmap;
	}

	public Bitmap getFacadeSiteBmp(short facadeId) {
		DRes res = hConfigRes.get(facadeId);
		Bitmap bitmap = mActivity.gData.loadBitmap(new StringBuilder(String.valueOf(res.fPath)).append("/site.png").toString());
		if (isScale()) {
			bitmap = adapterBitmap(bitmap);
		}
		return bitmap;
	}

	public String getFacadeAniPath(short facadeId) {
		DRes res = hConfigRes.get(facadeId);
		// Same rule again for a facade ID; an unknown ID throws.
		int pos = res.fPath.lastIndexOf("/");
		String path = res.fPath.substring(pos + 1, res.fPath.length());
		return new StringBuilder(String.valueOf(res.fPath)).append("/").append(path).append("/").append(path).append(".anu").toString();
	}

	public List<AchieveDetail> getChieveList(byte bye) {
		// Filters the static achieve table by main class; order follows the Hashtable.
		List<AchieveDetail> achieveList = new ArrayList<AchieveDetail>();
		Iterator<Entry<Short, AchieveDetail>> iter = achieve.entrySet().iterator();
		while (iter.hasNext()) {
			Entry<Short, AchieveDetail> entry = iter.next();
			if (entry.getValue().mainClass == bye) {
				achieveList.add(entry.getValue());
			}
		}
		return achieveList;
	}

	/**
	 * 根据成就大分类跟小分类的类型展示成就
	 * @param mclass
	 * @param sclass
     * @return
     */
	public List<AchieveDetail> getChieveList_style(byte mclass, byte sclass) {
		List<AchieveDetail> achieveList = new ArrayList<AchieveDetail>();
		// Both the main class and the subclass must match.
		Iterator<Entry<Short, AchieveDetail>> iter = achieve.entrySet().iterator();
		while (iter.hasNext()) {
			Entry<Short, AchieveDetail> entry = iter.next();
			if (entry.getValue().mainClass == mclass && entry.getValue().subClass == sclass) {
				achieveList.add(entry.getValue());
			}
		}
		return achieveList;
	}

	public List<chengjiu_ch> getAchieve_ch() {

		List<chengjiu_ch> achieveList = new ArrayList<chengjiu_ch>();
		Iterator<Entry<Byte, String>> iter = my_achievename.entrySet().iterator();
		// The list always starts with an entry with ID 0 and an empty name.
		chengjiu_ch chch_list = new chengjiu_ch();
		chch_list.ch_id = 0;
		chch_list.ch_name = "";
		achieveList.add(chch_list);
		while (iter.hasNext()) {
			Entry<Byte, String> entry = iter.next();
			chengjiu_ch chch_list1 = new chengjiu_ch();
			chch_list1.ch_id = entry.getKey();
			chch_list1.ch_name = entry.getValue();

			// Key 0 from the table is skipped, so the leading entry is the only one with ID 0.
			if (chch_list1.ch_id != 0) {
				achieveList.add(chch_list1);
			}

		}
		return achieveList;
	}

	public String getChenghao_name(byte pop) {
		String chenghao_name = "";
		// Linear scan instead of get; returns "" when no key matches.
		Iterator<Entry<Byte, String>> iter = achievement.entrySet().iterator();

		while (iter.hasNext()) {
			Entry<Byte, String> entry = iter.next();

			// The Byte key is unboxed, so the comparison is by value.
			if (entry.getKey() == pop) {
				chenghao_name = entry.getValue();
				break;
			}

		}
		return chenghao_name;
	}

	public static boolean verson_updata;
	public static String url;
	public static String updata_info;
	public int mUpdateFileTotalSize;

	//下载文件
	public File downLoadFile(String httpUrl) {

		// Downloads into a fixed file on external storage, creating the folder and file first, and
		// returns the File whether or not the download succeeded.
		File tmpFile = new File("/sdcard/update");
		if (!tmpFile.exists()) {
			tmpFile.mkdir();
		}
		// createNewFile leaves an existing file in place; FileOutputStream below truncates it when
		// opened.
		final File file = new File("/sdcard/update/updata.apk");
		try {
			file.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		try {

			URL url = new URL(httpUrl);
			try {

				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				InputStream is = conn.getInputStream();
				FileOutputStream fos = new FileOutputStream(file);
				byte[] buf = new byte[256];
				conn.connect();
				double count = 0;
				// A status of 400 or above shows a toast and writes nothing.
				if (conn.getResponseCode() >= 400) {
					Toast.makeText(MainActivity.getActivity(), mActivity.getResources().getString(R.string.server_not_start), Toast.LENGTH_SHORT).show();
				} else {
					// count never changes, so the loop ends only when read returns 0 or less, or
					// the stream is null.
					while (count <= 100) {

						if (is != null) {
							int numRead = is.read(buf);
							if (numRead <= 0) {
								break;
							} else {
								fos.write(buf, 0, numRead);
							}

						} else {
							break;
						}
					}
				}
				conn.disconnect();
				fos.close();
				is.close();

			} catch (IOException e) {

				e.printStackTrace();
			}

		} catch (MalformedURLException e) {

			e.printStackTrace();
		}
		// The file is returned even after an error, possibly empty or partial.
		return file;
	}

	/**
	 * 打开apk文件
	 * @param file
     */
	public void openFile(File file) {
		Log.e("OpenFile", file.getName());
		// Starts the system package installer on the file; FLAG_ACTIVITY_NEW_TASK starts the
		// installer as a separate task.
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		MainActivity.getActivity().startActivity(intent);
	}

	public static int section_seniority;
	public static int Total_seniority;

	public static int today_honor;
	public static int today_honner;

	/**
	 * 反射读取R.id中的静态字段
	 * @param paramString
	 * @param filedName
	 * @return
	 */
	public Object getStaticProperty(String paramString, String filedName) {
		try {

			// Looks the field up by reflection on a fixed R.id class; paramString is not used.
			Class cl = com.garrolin.game.activity.uc.R.id.class;
			Field field = cl.getField(filedName);
			// The field is static, so the object argument to get is ignored.
			return field.get(cl);

		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
		}
		return null;
	}
	public static String kf_qq, kf_tele, kf_email;
	public boolean m_bCanOpenHardType;

	/**
	 * 获取指引脚本
	 * @param guide_item_id
     * @return
     */
	public String getScript(int guide_item_id) {
		GuideItemData item = null;
		// Keeps the last item with a matching ID; with no match item stays null and the next line
		// throws NullPointerException.
		for (int i = 0; i < mActivity.gData.listGuideItem.size(); i++) {
			GuideItemData tmp = mActivity.gData.listGuideItem.get(i);
			if (tmp.id == guide_item_id) {
				item = tmp;
			}
		}
		// The task's command text is split into lines, and buzhou picks the line.
		GuideData data = mActivity.gData.configGuideData.get(item.task_id);
		String script[] = StringUtils.split(data.cmd, "\n");
		return script[item.buzhou];
	}

	/**
	 * 是否当前新手指引
	 * @return
     */
	public boolean isGuide() {
		// False when the current guide task has no script.
		GuideData data =
				MainActivity.getActivity().gData.configGuideData.get(MainActivity.getActivity().gSceneMan.curGuideTaskId);
		return (data != null) ? data.mIsTask : false;
	}

	/**
	 * UID是否是玩家人物
	 *
	 * @param uid
	 * @return
	 */
	public boolean isOwnRole(long uid) {
		// An unknown UID throws NullPointerException; owned means the master itself or an actor
		// whose m_uidMaster is the master.
		SActorPublicData data = gActors.get(uid);
		return (data.m_uid == masterUID || data.m_uidMaster == masterUID);
	}

	public static void startHardBreak() {

		// Any running heartbeat is cancelled first, so only one task is ever scheduled.
		if (mHardBreakTask != null) {
			stopHardBreak();
		}
		mHardBreakTask = new TimerTask() {
			@Override
			public void run() {
				MainActivity.gServer.heartBeat();
			}
		};
		// First heartbeat after 100 ms, then every 15,000 ms on the activity's shared Timer.
		MainActivity.getActivity().gTimer.schedule(mHardBreakTask, 100, 15000);
	}

	public static void stopHardBreak() {
		// Cancelling only this task leaves the shared Timer running for its other tasks.
		if (mHardBreakTask != null) {
			mHardBreakTask.cancel();
			mHardBreakTask = null;
		}
	}

	public static int count_register;

	public boolean isChallengeHard;

	private boolean isTeam;
	private boolean isLeader;

	public boolean isTeam() {
		return isTeam;
	}

	/**
	 * @param isTeam the isTeam to set
	 */
	public void setTeam(boolean isTeam) {
		this.isTeam = isTeam;
	}

	public String getString(int string_id) {
		// Uses MainActivity.getInstance rather than mActivity.
		return MainActivity.getInstance().getResources().getString(string_id);
	}

	public boolean isLeader() {
		return isLeader;
	}

	public void setLeader(boolean isLeader) {
		this.isLeader = isLeader;
	}

	public GuideData getConfigGuideData(int taskId) {
		GuideData data = configGuideData.get(taskId);
		if (data == null) {
			Log.e("新手指引", "没有当前任务指引脚本!");
		}
		return data;
	}

	public Boolean getUpdateResOk() {
		return updateResOk;
	}

	public void setUpdateResOk(Boolean updateResOk) {
		this.updateResOk = updateResOk;
	}

	public boolean isAutoSkill() {
		return autoSkill;
	}

	public void setAutoSkill(boolean autoSkill) {
		this.autoSkill = autoSkill;
		saveAutoSkill(autoSkill);
	}

	public void setServerPoint(String virtualIp) {
		// Replaces the stored value; getServerPoint returns "0" when nothing is saved.
		if (isHasRecord("pointIP")) {
			delOneRMS("pointIP");
		}
		store("pointIP", virtualIp.getBytes());
	}

	public String getServerPoint() {
		byte[] tempData;
		if (isHasRecord("pointIP")) {
			tempData = getRmsData("pointIP");
			if (tempData != null) {
				return new String(tempData);
			}
		}
		// Default returned when no value is stored or the stored one cannot be read.
		return String.valueOf("0");
	}

	public void setShowGangBattle(boolean flag) {
		show_gang_battle = flag;
	}

	public void setShowOther(boolean flag) {
		show_other = flag;
	}

	public void setShowFB_world(boolean flag) {
		show_fbsj = flag;
	}

	public boolean getShowGangBattle() {
		return show_gang_battle;
	}

	public boolean getShowOther() {
		return show_other;
	}

	public boolean getShowFB_world() {
		return show_fbsj;
	}

	public List<chat_information> getChatList() {
		// Returns a copy, so callers can change it without touching the shared static chat list.
		List<chat_information> chat = new ArrayList<chat_information>();
		for (int i = 0; i < chatlist_messages.size(); i++) {
			chat.add(chatlist_messages.get(i));
		}
		return chat;
	}

	public void setChatList(List<chat_information> chatlist) {
		// Replaces the contents of the static list that every GameData shares.
		if (chatlist_messages.size() > 0) {
			chatlist_messages.clear();
		}
		for (int i = 0; i < chatlist.size(); i++) {
			chatlist_messages.add(chatlist.get(i));
		}
	}

	public void SetBangPai() {
		// Any exception, including a null static instance, is swallowed, so the refresh is simply
		// skipped.
		try {
			FactionBattleMap.gang_battle_instance.onFlashMessage();
		} catch (Exception e) {
		}
	}

	public void SetBaiFang() {
		try {
			BaiFangScreen.baifang_instance.onFlashMessage();
		} catch (Exception e) {
		}
	}

	public void SetFaworld() {
		try {
			mActivity.gData.Fb_Btn.onFBMessage();
		} catch (Exception e) {
		}
	}

	/**
	 * Tells the main UI's chat list adapter to redraw; adapters should be notified on the UI
	 * thread.
	 */
	public void RefreshChat() {
		((BaseAdapter) SceneManager.getInstance().getMainUI().listView_gameMain.getAdapter()).notifyDataSetChanged();
	}

	/**
	 * 添加一条掉落物品的聊天信息，超过20条时移除最早一条
	 */
	public void getZdgood(String information) {
		chat_information messageChat = new chat_information();
		messageChat.style = 13;
		messageChat.user_infomation = information;
		// The size is checked before adding, so a full list stays at 21: at 21 the oldest is
		// removed and the new one added.
		if (chatlist_messages.size() > 20) {
			chatlist_messages.remove(0);
			chatlist_messages.add(messageChat);
		} else {
			chatlist_messages.add(messageChat);
		}
		mActivity.chatinfo.ResetList();
	}

	public void gettocget(List<DropGoodInfo> information) {
		// Builds "获得  " followed by name*count pairs separated by commas, for example "获得
		// A*2,B*1"; each goods ID must be in goodscnfg.
		StringBuffer buf = new StringBuffer();
		buf.append("获得  ");
		for (int i = 0; i < information.size(); i++) {
			// Looks the name up by goods ID; an unknown ID throws NullPointerException.
			buf.append(mActivity.gData.goodscnfg.get(Short.valueOf(information.get(i).goodId)).m_szName);
			buf.append("*");
			buf.append("" + information.get(i).num);
			if (i < information.size() - 1) {
				buf.append(",");
			}
		}
		getZdgood(buf.toString());
	}

	/**
	 * Static and shared; initGameData clears it and getZdgood caps it at 21 entries.
	 */
	public static Vector<chat_information> chatlist_messages = new Vector<chat_information>();

	//成就
	public static int save_cur_achieve = 0, save_all_achieve = 0;
	public static String save_achieve_name = "";
	public static byte save_achieve_nameid = 0;
	public static short save_cur_chieve_point = 0, save_max_chieve_point = 0;
	public static int save_max_xiuxian = 0, save_cur_xiuxian = 0;

	/**
	 * Achievement tables are static, so they persist across GameData instances and releaseGameData
	 * does not clear them.
	 */
	public static Hashtable<Short, AchieveDetail> finish_achieve = new Hashtable<Short, AchieveDetail>();
	public static Hashtable<Short, AchieveDetail> achieve = new Hashtable<Short, AchieveDetail>();
	public static Hashtable<Byte, String> achievement = new Hashtable<Byte, String>();
	public static Hashtable<Byte, String> my_achievename = new Hashtable<Byte, String>();

	/**
	 * Static lists of UIDs, not cleared by initGameData or releaseGameData.
	 */
	public static List<Long> d_Exercise = new ArrayList<Long>();
	public static List<Long> s_Exercise = new ArrayList<Long>();

	public static short change_count;
	public List<Runnable> changeEven;

	public String json_guide;

	/**
	 * Orders achievements by finish_time, newest first.
	 */
	class ComparatorImpl implements Comparator<AchieveDetail> {
		@Override
		public int compare(AchieveDetail s1, AchieveDetail s2) {
			int age1 = s1.finish_time;
			int age2 = s2.finish_time;
			// Subtraction ordering; it overflows only if the two times differ by more than the int
			// range.
			return age2 - age1;
		}
	}
}

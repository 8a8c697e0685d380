/*
 * Builds the bag screen: one tab per item class, a grid of the bag items in the open tab, and a
 * right-hand panel that shows the touched item and offers use, drop, show and sell. Touching a
 * cell runs the panel's close handler to clear the old selection, stores the new index in
 * currentPosition and the grid adapter's cursor, and ShowFirst fills the panel for that item. The
 * use, drop, show and sell handlers read that selection and send requests through
 * MainActivity.gServer; many uses take two clicks, one to open an input panel and one to send.
 * When the bag data changes, a registered callback rebuilds the open tab on the UI thread and
 * clears the selection. The value 10000 in currentPosition, or any index at or past the tab's list
 * size, means that no item is selected.
 */
package com.daldatec.game.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.data.EquipGoods;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.SActorPrivateData;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.ui.guide.GuideConstant;
import com.daldatec.game.utils.BagGoodsAdapter;
import com.daldatec.game.utils.HeadListAdapter;
import com.daldatec.game.widget.EditTextLmitWatcher;
import com.daldatec.game.widget.ScrollViewTab;
import com.daldatec.game.widget.ViewTab;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tab view for the bag; it listens to clicks on grid cells and on the role head list, and rebuilds
 * its content whenever the tab changes.
 */
public class Bag extends ListTabView implements AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener {
	/**
	 * Guide tags put on the use button: guid_caozuo while it shows its first label, guid_shiyong
	 * once a click has switched it to the second step; the tag the button had when pressed is
	 * passed to the scene manager.
	 */
	private String guid_shiyong = GuideConstant.BeiBao_ShiyongBook;
	private String guid_caozuo = GuideConstant.BeiBao_CaoZuo;
	// 普通——道具
	public LinearLayout plain_info_layout;
	/**
	 * The info panels are created on first need, inflated from a layout and added to one of the
	 * two ScrollViewTabs; showPanel keeps only one of them visible.
	 */
	public LinearLayout plain_info_layout_1;
	public LinearLayout plain_info_layout_2;
	public LinearLayout plain_info_layout_3;
	public LinearLayout plain_info_layout_4;
	public LinearLayout plain_info_layout_5;
	public LinearLayout plain_info_layout_6;
	public LinearLayout plain_info_layout_7;
	// 武器
	public LinearLayout weapon_info_layout;
	public LinearLayout weapon_info_layout_1;
	// 装备
	public LinearLayout equip_info_layout;
	public LinearLayout equip_info_layout_1;
	// 宝石
	public LinearLayout gem_info_layout;
	/**
	 * Panels for the "仙剑" tab; sword_info_layout_1 is never filled here.
	 */
	public LinearLayout sword_info_layout;
	public LinearLayout sword_info_layout_1;
	public Button but_cback;
	/**
	 * Panel for the "任务" tab.
	 */
	public LinearLayout rask_info_layout;
	
	/**
	 * Starting counts written into the count fields by setPlainInfo_mn and setPlainInfo_mm.
	 */
	private int mn_number = 1;
	private int mm_number = 1;
	/**
	 * Bound by setPlainInfo_mn when the count panel opens; read on the second click of a multi-use
	 * item used on the master.
	 */
	private EditText Tmn_number;
	private EditText TE_jsgmk;
	/** 右侧的视图Tab */
	private ViewTab viewTabRight = null;
	/** 内容显示的ViewGroup */
	private ViewGroup contentView = null;
	// 包裹列表
	public GridView bagGridView = null;
	// 头像listView
	public ListView list_view = null;
	public ScrollViewTab scroolViewTab = null;
	public ScrollViewTab scroolViewTab2 = null;
	private Button but_back;
	private Button but_drop;
	private Button but_sell;
	private Button btn_show;
	private Button but_sure;
	private Button btn_use;
	private EditText TE_cYF;
	private EditText mm_edit;
	/**
	 * True once a role was picked in the head list; setEquipInfo then shows a placeholder in the
	 * comparison column when no worn item is given. Reset by the panel's close handler.
	 */
	private Boolean flag = false;
	/**
	 * Items of the open tab, taken from gData.getBagGoodsClass in onTabChanged; it is null until
	 * the first tab change, and all button handlers compare currentPosition against its size.
	 */
	private List<DGoods> GoodList = null;
	/**
	 * Index of the selected cell; 10000 is the "nothing selected" value, and every index at or
	 * past GoodList.size() is treated the same way.
	 */
	private int currentPosition = 10000;
	private Boolean chuanyinfu = true;
	private Boolean RenameCard = true;
	private long current_id;
	private long current_userid;
	/**
	 * Label shown before an item's level, built once in the constructor as a resource string plus
	 * a colon.
	 */
	private String level;
	private short CapNumber;
	/**
	 * Price shown in the bag-extension dialog; refreshed from gData.NumberPrices each time
	 * createTabContent runs.
	 */
	private int NextPrice;
	// 要合成的物品ShortID；
	private short HeGood_id = 0;
	private short HeGood_num = 1;
	/**
	 * Set when a role-targeted item opens its panel on the first use click, so the panel is not
	 * set up again on later clicks; ShowFirst shows the goods_info view instead of goods_infos
	 * while it is set. Reset by the close handler.
	 */
	private boolean bflags = false;
	private short leidian = 10069;
	private short new_gif = 10095;
	/**
	 * Adapter of the role head list; its cursor is the picked role index, or -1 for none.
	 */
	private HeadListAdapter headAdapter;
	/**
	 * Tag of the last opened tab; bagChanged rebuilds this tab when the bag data changes, so
	 * before any tab change it is the common tab.
	 */
	private String mLastTag = RetCodeContent.getString(R.string.btn_common);
	private String maohao = ":";
	/**
	 * Entries of the config value m_vectEquipStrongPropRate, split on commas by getQh_gl.
	 */
	private String[] ss;
	/**
	 * Shows the number of bag items over the bag capacity.
	 */
	private TextView TextNum;
	private TextView stone_xs;
	private TextView stone_lj;
	private TextView stone_ls;
	/**
	 * Three alternative button rows: lays1 holds use, show, sell and drop; lays2 holds the compose
	 * confirm and back buttons; lays3 holds the close button. Each handler shows one row and hides
	 * the other two.
	 */
	private LinearLayout lays1;
	private LinearLayout lays2;
	private LinearLayout lays3;
	/**
	 * The first tab change after creation does not notify the guide; later ones do.
	 */
	private boolean firstOpen = true;
	/**
	 * Index of the open tab, which is also the class index passed to getBagGoodsClass.
	 */
	private byte current_tab = (byte)-1;
	View mGuideView = null;

	/**
	 * Adds the bag icon to the inherited title container and prepares the level label.
	 */
	public Bag(MainActivity activity) {
		super(activity);
		ImageView iv = new ImageView(mActivity);
		// Loaded through the game data loader by asset path.
		Bitmap bmpIcon = MainActivity.getActivity().gData.loadBitmap("ui/lefttitle/icon_bag.png");
		iv.setImageBitmap(bmpIcon);
		ly.addView(iv);
		level = mActivity.getResources().getString(R.string.suit_attribute_d)
				+ this.maohao;
	}

	/**
	 * Inflates the bag layout once and wires the views that never change; the handlers after the
	 * null check are bound on every call.
	 */
	@Override
	public View createTabContent(String tag) {
		// Read here on each call so the extension dialog shows the current price.
		NextPrice=mActivity.gData.NumberPrices;
		getQh_gl();
		// contentView doubles as an "already built" mark: after the first call it holds the
		// inflated bag layout, so this block runs only once.
		if (contentView == null) {
			contentView = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
			mActivity.inflate(R.layout.bag, contentView);
			// inflate appends the bag layout to the tab content, so the newest child is the layout
			// just added.
			contentView = (ViewGroup) contentView.getChildAt(contentView.getChildCount() - 1);
			viewTabRight = (ViewTab) contentView.findViewById(R.id.viewTab1);
			// Starts with the plain item view on the right.
			viewTabRight.show(R.id.relativeLayout2);
			// 初始化背包
			bagGridView = (GridView) contentView.findViewById(R.id.gridview_goods);

			stone_xs = (TextView) contentView.findViewById(R.id.include1);
			stone_ls = (TextView) contentView.findViewById(R.id.include2);
			stone_lj = (TextView) contentView.findViewById(R.id.include3);
			// Needs the three currency TextViews found just above.
			show_xianshi();
			lays1 = (LinearLayout) contentView.findViewById(R.id.linearLayout1);
			btn_use = (Button) contentView.findViewById(R.id.button1);
			btn_use.setText(mActivity.getResources().getString(R.string.use_success));
			// Use button starts in its first step, tagged for the guide.
			btn_use.setTag(guid_caozuo);
			but_drop = (Button) contentView.findViewById(R.id.button4);
			btn_show = (Button) contentView.findViewById(R.id.button2);
			but_sell = (Button) contentView.findViewById(R.id.button3);
			
			lays2 = (LinearLayout) contentView.findViewById(R.id.linearLayout3);
			but_sure = (Button) contentView.findViewById(R.id.but_sure);
			but_back = (Button) contentView.findViewById(R.id.but_back);
			
			lays3 = (LinearLayout) contentView.findViewById(R.id.baifang_frame);
			but_cback = (Button) contentView.findViewById(R.id.close);

			// Close button of the info panel: it hides the panel and clears every selection and
			// two-step state. onItemClick also triggers it with performClick, so each new
			// selection starts from this reset.
			Button btn_close = (Button) viewTabRight.findViewById(R.id.goods_info).findViewById(R.id.colse);
			btn_close.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					viewTabRight.hide();
					BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
					bagAdapter.notifyDataSetChanged();
					// Back to the "nothing selected" value.
					currentPosition = 10000;
					headAdapter.cursor = -1;
					headAdapter.notifyDataSetChanged();
					flag = false;
					bflags = false;
					btn_use.setText(mActivity.getResources().getString(R.string.use_success));
					btn_use.setTag(guid_caozuo);
					// While the scene manager's current guide task id is 1 the drop button stays
					// disabled; otherwise it is enabled again.
					if(mActivity.gSceneMan.curGuideTaskId==1){
						but_drop.setEnabled(false);
					}else{
						but_drop.setEnabled(true);
					}
					btn_show.setEnabled(true);
					but_sell.setEnabled(true);
				}
			});
			// Head list of the player's roles, filled from gData.getActorList(); its row index is
			// also the index into that list.
			list_view = (ListView) contentView.findViewById(R.id.goods_info).findViewById(R.id.listView1);
			headAdapter = new HeadListAdapter(mActivity, list_view);
			headAdapter.setHeadData(mActivity.gData.getActorList());
			list_view.setAdapter(headAdapter);
			
			list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				// Picking a role stores it as the target and, on the head tab, compares the
				// selected bag item with what that role wears in the same slot.
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					flag = true;
					current_userid = mActivity.gData.getActorList().get(arg2).m_uid;
					((HeadListAdapter) list_view.getAdapter()).cursor = arg2;
					((HeadListAdapter) list_view.getAdapter()).notifyDataSetChanged();
					BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
					// Reads the bag item at the grid cursor before the tab is checked.
					DGoods goods = bagAdapter.list_data.get(bagAdapter.cursor);
					DEquip equip_goods = null;
					if (tabHost.getCurrentTabTag().equals(RetCodeContent.getString(R.string.head))) {
						// hstabEquip maps a role uid to the items that role wears.
						List<EquipGoods> list_equip = mActivity.gData.hstabEquip.get(mActivity.gData.getActorList().get(arg2).m_uid);
						for (EquipGoods equip : list_equip) {
							// Slot match: the worn item's pos equals the bag item's m_SubClass; if
							// several match, the last one wins.
							if (equip.pos == goods.m_SubClass) {
								equip_goods = (DEquip) equip.goods;
							}
						}
						// With no worn item in that slot only the bag item's own column is filled.
						if (equip_goods != null) {
							showEquipInfo(equip_info_layout_1, (DEquip) goods, equip_goods);
						} else {
							showEquipInfo(equip_info_layout_1, (DEquip) goods, null);
						}
					}
				}
			});
			scroolViewTab = (ScrollViewTab) contentView.findViewById(R.id.goods_info).findViewById(R.id.scrollViewTab01);
			scroolViewTab.setPadding(0, 20, 0, 0);
			scroolViewTab2 = (ScrollViewTab) contentView.findViewById(R.id.goods_infos).findViewById(R.id.scrollViewTab02);
			scroolViewTab2.setPadding(0, 20, 0, 0);
			// The grid adapter holds the item list and a cursor; onTabChanged swaps its list for
			// the open tab's.
			BagGoodsAdapter bagGoodsAdapter = new BagGoodsAdapter(mActivity);
			// The grid shows as many cells as the bag's current capacity.
			bagGoodsAdapter.setBagSize(mActivity.gData.CurrentCapNum);
			bagGridView.setAdapter(bagGoodsAdapter);

			// 监听背包
			bagGridView.setOnItemClickListener(this);

			// Filled by onTabChanged with count and capacity.
			TextNum = (TextView) contentView.findViewById(R.id.textView1);

			// 扩充背包按钮
			TextView btn_bagnum = (TextView) contentView.findViewById(R.id.button5);
			// Underlined and antialiased so the text reads as a link.
			btn_bagnum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			btn_bagnum.getPaint().setAntiAlias(true);
			btn_bagnum.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Dialog for extending the bag: it shows the extension size from the config
					// and the price, and only the second button sends the request.
					mActivity.showDialog(R.layout.dialog_expandcap, new OnPrepareDialog() {
						public void onPrepareDialog(int id, DialogGView dialog) {
							// This button only closes the dialog.
							Button no = (Button) dialog.findViewById(R.id.include2).findViewById(R.id.btn_build_sq);
							no.setText(RetCodeContent.getString(R.string.error_experience));
							no.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									dialog.dismiss();

								}
							});
							// This button closes the dialog and sends the extension request; the
							// updated bag arrives through the data update event.
							Button yes = (Button) dialog.findViewById(R.id.include3).findViewById(R.id.btn_server);
							yes.setText(RetCodeContent.getString(R.string.error_sword));
							yes.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {
									dialog.dismiss();
									MainActivity.gServer.extendPacket();
								}
							});

							TextView kk_num = (TextView) dialog.findViewById(R.id.cur_post);
							TextView lostprice = (TextView) dialog.findViewById(R.id.vip_show);
							lostprice.setTextColor(0xffff0000);
							// Number of slots one extension adds, read from the game config by
							// key.
							kk_num.setText("" + mActivity.gData.hConfigIniGame.get("m_PacketExtendSize"));
							lostprice.setText("" + NextPrice);
						}
					});
				}
			});

		}
		
		// Returns from the close row to the normal row and redraws the panel for the still
		// selected item.
		but_cback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lays1.setVisibility(View.VISIBLE);
				lays2.setVisibility(View.GONE);
				lays3.setVisibility(View.GONE);
				ShowFirst(currentPosition);
			}
		});
		
		
		// 使用按钮的监听事件
		btn_use.setOnClickListener(new View.OnClickListener() {

			// Use button. On the common tab the action depends on three item fields: m_selectUser
			// (0 means the item acts on the master, otherwise on the role picked in the head
			// list), m_bManyUse (0 means one at a time, otherwise a count is asked) and
			// m_ThirdClass (11, 12 and 100 get their own panels). On the head tab it equips the
			// item on the picked role.
			public void onClick(View v) {
				if (tabHost.getCurrentTabTag().equals(RetCodeContent.getString(R.string.btn_common))) {
					// Read before any branch changes the tag, so the guide receives the step that
					// was actually pressed.
					String temp_tag = (String) btn_use.getTag();
					BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
					// Cursor -1 means no cell was touched; a cursor past the list (such as 10000)
					// is caught by the currentPosition check.
					if (bagAdapter.cursor == -1 || ((currentPosition >= GoodList.size()))) {
						mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));

					} else {
						DGoods goods = bagAdapter.list_data.get(bagAdapter.cursor);
						// Items that act on the master need no role choice.
						if (goods.m_selectUser == 0) {
							if (goods.m_bManyUse == 0) {
								// Class 11 takes a text: the first click opens the text panel and
								// switches the button to its second label, the second click sends
								// the text.
								if (goods.m_ThirdClass == 11) {
									// The button's label tells the two steps apart: the first
									// label means the panel is not open yet.
									if (btn_use.getText().equals(RetCodeContent.getString(R.string.use_success))) {
										btn_use.setText(RetCodeContent.getString(R.string.no_strengthen_top_level));
										btn_use.setTag(guid_shiyong);
										but_drop.setEnabled(false);
										btn_show.setEnabled(false);
										but_sell.setEnabled(false);
										viewTabRight.show(R.id.goods_infos);

										// Created once and reused on later items of this class.
										if (plain_info_layout_3 == null) {
											plain_info_layout_3 = new LinearLayout(mActivity);
											plain_info_layout_3.setOrientation(LinearLayout.VERTICAL);
											plain_info_layout_3.setLayoutParams(new FrameLayout.LayoutParams(275, ViewGroup.LayoutParams.WRAP_CONTENT));
											mActivity.inflate(R.layout.item_bag_weapon_info, plain_info_layout_3);
											scroolViewTab.addLinearLayout(plain_info_layout_3);
										}

										setPlainInfo_cyf(plain_info_layout_3, goods);
									} else {
										// Counts bytes in Android's default UTF-8, so 16 Chinese
										// characters (3 bytes each, 48 in all) still pass while 17
										// do not.
										if(TE_cYF.getText().toString().getBytes().length > 48){
											mActivity.showPromptText("" + mActivity.getResources().getString(R.string.ls_empty));
										}else{
										// The field is cleared after sending so the next message
										// starts empty.
										MainActivity.gServer.enPacketCmd_ChangYinFu(goods.m_uidGoods, TE_cYF.getText().toString());
										TE_cYF.setText("");
										}
									}
								} else if (goods.m_ThirdClass == 100) {
									if (btn_use.getText().equals(RetCodeContent.getString(R.string.use_success))) {
										lays1.setVisibility(View.GONE);
										lays2.setVisibility(View.GONE);
										lays3.setVisibility(View.VISIBLE);
									}
									viewTabRight.show(R.id.goods_infos);

									if (plain_info_layout_6 == null) {
										plain_info_layout_6 = new LinearLayout(mActivity);
										plain_info_layout_6.setOrientation(LinearLayout.VERTICAL);
										plain_info_layout_6.setLayoutParams(new FrameLayout.LayoutParams(275, ViewGroup.LayoutParams.WRAP_CONTENT));
										mActivity.inflate(R.layout.item_battle_exp, plain_info_layout_6);
										scroolViewTab.addLinearLayout(plain_info_layout_6);
									}

									setPlainInfo_hech(plain_info_layout_6, goods);
								} else {
									// Any other single-use item is used once on the master at
									// once.
									MainActivity.gServer.PacketUseGoods_Req(goods.m_uidGoods, mActivity.gData.masterUID, 1);
								}
							} else {
									// Multi-use item on the master: the first click opens the
									// count panel, the second sends the count typed there.
									if (btn_use.getText().equals(mActivity.getResources().getString(R.string.use_success))) {
										btn_use.setText(mActivity.getResources().getString(R.string.no_strengthen_top_level));
										btn_use.setTag(guid_shiyong);
										but_drop.setEnabled(false);
										btn_show.setEnabled(false);
										but_sell.setEnabled(false);
										viewTabRight.show(R.id.goods_infos);
										if (plain_info_layout_2 == null) {
											plain_info_layout_2 = new LinearLayout(mActivity);
											plain_info_layout_2.setOrientation(LinearLayout.VERTICAL);
											plain_info_layout_2.setLayoutParams(new FrameLayout.LayoutParams(275, ViewGroup.LayoutParams.WRAP_CONTENT));
											mActivity.inflate(R.layout.item_build_guard, plain_info_layout_2);
											scroolViewTab.addLinearLayout(plain_info_layout_2);
										}

										setPlainInfo_mn(plain_info_layout_2, goods);
									} else {
										// An empty or non-numeric count sends nothing; the count is
										// sent as an int, as on the chosen-actor path.
										try {
											int nu = Integer.parseInt(Tmn_number.getText().toString());
											MainActivity.gServer.PacketUseGoods_Req(goods.m_uidGoods, mActivity.gData.masterUID, nu);
										} catch (NumberFormatException e) {
										}
									}
							}
						} else {
							// Items that act on a role need a pick in the head list before
							// anything is sent.
							if (goods.m_bManyUse == 0) {
								// Class 12 takes a new name for the picked role; the panel is
								// rebuilt on every click and the request goes out once a role is
								// picked and the name is not blank.
								if (goods.m_ThirdClass == 12) {
										btn_use.setText(mActivity.getResources().getString(R.string.no_strengthen_top_level));
										btn_use.setTag(guid_shiyong);
										but_drop.setEnabled(false);
										btn_show.setEnabled(false);
										but_sell.setEnabled(false);
										viewTabRight.show(R.id.goods_info);
										if (plain_info_layout_4 == null) {
											plain_info_layout_4 = new LinearLayout(mActivity);
											plain_info_layout_4.setOrientation(LinearLayout.VERTICAL);
											plain_info_layout_4.setLayoutParams(new FrameLayout.LayoutParams(275, ViewGroup.LayoutParams.WRAP_CONTENT));
											mActivity.inflate(R.layout.item_boss_name, plain_info_layout_4);
											scroolViewTab.addLinearLayout(plain_info_layout_4);
										}

										// Rebinds TE_jsgmk to this panel's field before it is read
										// below.
										setPlainInfo_jsgmk(plain_info_layout_4, goods);
										// -1 is the head list's "no role picked" value.
										if (((HeadListAdapter) list_view.getAdapter()).cursor == -1) {
											mActivity.showPromptText("" + mActivity.getResources().getString(R.string.hang_up));
										} else {
											// A name of only spaces counts as empty.
											if (TE_jsgmk.getText().toString().trim().equals("")) {
												mActivity.showPromptText("" + mActivity.getResources().getString(R.string.hang_up_over));
											} else {
												// The rename targets the uid of the role at the head
												// list cursor.
												MainActivity.gServer.enPacketCmd_ActorChangeName(goods.m_uidGoods, mActivity.gData.getActorList().get(((HeadListAdapter) list_view.getAdapter()).cursor).m_uid, TE_jsgmk.getText().toString());
											}
										}	
								} else {

										btn_use.setText(mActivity.getResources().getString(R.string.no_strengthen_top_level));
										btn_use.setTag(guid_shiyong);
										but_drop.setEnabled(false);
										btn_show.setEnabled(false);
										but_sell.setEnabled(false);
										// The panel is set up only on the first click; later
										// clicks go straight to the role check.
										if(!bflags){
											bflags = true;
											viewTabRight.show(R.id.goods_info);
											if (plain_info_layout_1 == null) {
												plain_info_layout_1 = new LinearLayout(mActivity);
												plain_info_layout_1.setOrientation(LinearLayout.VERTICAL);
												plain_info_layout_1.setLayoutParams(new FrameLayout.LayoutParams(275, ViewGroup.LayoutParams.WRAP_CONTENT));
												mActivity.inflate(R.layout.item_bag_sword_info, plain_info_layout_1);
												scroolViewTab.addLinearLayout(plain_info_layout_1);
											}
	
											setPlainInfo(plain_info_layout_1, goods);
										}
	
										// Without a picked role only a prompt is shown; with one,
										// one item is used on that role.
										if (((HeadListAdapter) list_view.getAdapter()).cursor == -1) {
											mActivity.showPromptText("" + mActivity.getResources().getString(R.string.hang_up));
										} else {
											
											MainActivity.gServer.PacketUseGoods_Req(goods.m_uidGoods, mActivity.gData.getActorList().get(((HeadListAdapter) list_view.getAdapter()).cursor).m_uid, 1);
										}
								}
							} else {
								// Multi-use item on a role: the first click opens the count panel,
								// the second sends the typed count for the picked role.
								if (btn_use.getText().equals(mActivity.getResources().getString(R.string.use_success))) {
									btn_use.setText(mActivity.getResources().getString(R.string.no_strengthen_top_level));
									btn_use.setTag(guid_shiyong);
									but_drop.setEnabled(false);
									btn_show.setEnabled(false);
									but_sell.setEnabled(false);
									viewTabRight.show(R.id.goods_info);
									if (plain_info_layout_5 == null) {
										plain_info_layout_5 = new LinearLayout(mActivity);
										plain_info_layout_5.setOrientation(LinearLayout.VERTICAL);
										plain_info_layout_5.setLayoutParams(new FrameLayout.LayoutParams(275, ViewGroup.LayoutParams.WRAP_CONTENT));
										mActivity.inflate(R.layout.item_build_beguard, plain_info_layout_5);
										scroolViewTab.addLinearLayout(plain_info_layout_5);
									}

									setPlainInfo_mm(plain_info_layout_5, goods);
								} else {

									if (((HeadListAdapter) list_view.getAdapter()).cursor == -1) {
										mActivity.showPromptText("" + mActivity.getResources().getString(R.string.hang_up));
									} else {
										// An empty count sends nothing.
										try {
											int mn = Integer.parseInt(mm_edit.getText().toString());
											MainActivity.gServer.PacketUseGoods_Req(goods.m_uidGoods, mActivity.gData.getActorList().get(((HeadListAdapter) list_view.getAdapter()).cursor).m_uid, mn);
										} catch (NumberFormatException e) {
										}
									}
								}
							}
						}
					}
					// Tells the guide which step of the use button was pressed.
					mActivity.gSceneMan.buttonSelected(temp_tag, true);
				} else if (tabHost.getCurrentTabTag().equals(mActivity.getResources().getString(R.string.head))) {
					BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
					if ((currentPosition >= GoodList.size())) {
						mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));
					} else {
						// Without a role the comparison panel opens (once, guarded by bflags) with
						// only the bag item's column, and the player is asked to pick a role.
						if (headAdapter.cursor == -1) {
							btn_use.setText(mActivity.getResources().getString(R.string.no_strengthen_top_level));
							btn_use.setTag(guid_shiyong);
							but_drop.setEnabled(false);
							btn_show.setEnabled(false);
							but_sell.setEnabled(false);
							if(!bflags){
								bflags = true;
								viewTabRight.show(R.id.goods_info);
								if (equip_info_layout_1 == null) {
									equip_info_layout_1 = new LinearLayout(mActivity);
									equip_info_layout_1.setOrientation(LinearLayout.VERTICAL);
									equip_info_layout_1.setLayoutParams(new FrameLayout.LayoutParams(275, ViewGroup.LayoutParams.WRAP_CONTENT));
									mActivity.inflate(R.layout.item_bag_plain_info_mm, equip_info_layout_1);
									scroolViewTab2.addLinearLayout(equip_info_layout_1);
								}
								showEquipInfo(equip_info_layout_1, (DEquip) bagAdapter.list_data.get(bagAdapter.cursor), null);
							}
							mActivity.showPromptText("" + mActivity.getResources().getString(R.string.hang_up));
						} else {
							DGoods goods = bagAdapter.list_data.get(bagAdapter.cursor);
							// The item goes to the slot given by its m_SubClass.
							MainActivity.gServer.enPacketCmd_Equip(goods.m_uidGoods, mActivity.gData.getActorList().get(((HeadListAdapter) list_view.getAdapter()).cursor).m_uid, goods.m_SubClass);
						}
					}
				}
			}
		});
		
		but_sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Composes the item stored by setPlainInfo_hech, in the amount HeGood_num.
				MainActivity.gServer.CS_PacketCompose_Req(HeGood_id,HeGood_num);
			}
		});
		
		but_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lays1.setVisibility(View.VISIBLE);
				lays2.setVisibility(View.GONE);
				lays3.setVisibility(View.GONE);
				ShowFirst(currentPosition);
			}
		});

		// 丢弃按钮
		
		but_drop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Drop asks for confirmation first; the selection is checked again when the player
				// confirms.
				mActivity.showDialog(R.layout.progress_wait, new OnPrepareDialog() {
					public void onPrepareDialog(int id, DialogGView dialog) {
						Button yes = (Button) dialog.findViewById(R.id.button2);
						Button no = (Button) dialog.findViewById(R.id.button1);
						yes.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
								// The selection may have been cleared while the dialog was open;
								// then only a prompt is shown.
								if ((currentPosition >= GoodList.size())) {
									mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));
									dialog.dismiss();
								} else {
									// The item is read at the grid cursor when the player
									// confirms.
									DGoods goods = bagAdapter.list_data.get(bagAdapter.cursor);
									MainActivity.gServer.PacketDiscardGoods_Req(goods.m_uidGoods);
									dialog.dismiss();
								}
							}
						});
						no.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}
				});
			}
		});

		// 展示按钮
		btn_show.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tabHost.getCurrentView().findViewById(R.id.gridview_goods);
				// Show posts the selected item to the world chat channel, passing channel byte 1
				// and the item uid.
				if(currentPosition >= GoodList.size()){
					mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));
				}else{
					MainActivity.gServer.enTalkCmd_WorldViewItem((byte) 1, GoodList.get(currentPosition).m_uidGoods);
				}
			}
		});

		// 出售按钮
		but_sell.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
				// Sell needs a selected item; items whose m_GoodsLevel is 0 are refused with a
				// prompt before any dialog opens.
				if ((currentPosition >= GoodList.size())) {
					mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));
				} else {
					final DGoods goods = bagAdapter.list_data.get(bagAdapter.cursor);
					if(goods.m_GoodsLevel == 0){
						mActivity.showPromptText(""+mActivity.getResources().getString(R.string.jlq_empty));
					}else{
					mActivity.showDialog(R.layout.dialog_notes, new OnPrepareDialog() {
						public void onPrepareDialog(int id, DialogGView dialog) {

							Button calael = (Button) dialog.findViewById(R.id.include2);
							calael.setText(mActivity.getResources().getString(R.string.Cancel));

							Button sure = (Button) dialog.findViewById(R.id.include3);
							sure.setText(mActivity.getResources().getString(R.string.Ensure));

							final EditText Text_num = (EditText) dialog.findViewById(R.id.textView2);
							// The count starts at 1 and the total starts at one unit's price.
							Text_num.setText("1");

							final TextView view_show = (TextView) dialog.findViewById(R.id.password);
							view_show.setText(goods.price + "" + mActivity.getResources().getString(R.string.wuxing));

							// The watcher keeps the count and the total in step while the player
							// types.
							Text_num.addTextChangedListener(new EditTextLmitWatcher(goods, Text_num, view_show));

							Button MaxNum = (Button) dialog.findViewById(R.id.EditText01);
							MaxNum.setText(goods.m_Number + "");
							MaxNum.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// Max sets the count to the whole stack; with price 30 and 5
									// items the total reads 150.
									int i = goods.m_Number;
									Text_num.setText(i + "");
									view_show.setText((goods.price * i) + mActivity.getResources().getString(R.string.wuxing));
								}
							});
							Button add = (Button) dialog.findViewById(R.id.button2);
							Button reduce = (Button) dialog.findViewById(R.id.button1);
							add.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// EditTextLmitWatcher keeps the text a count from 1 to
									// m_Number, so it always parses.
									int i = Integer.parseInt(Text_num.getText().toString());
									// Plus stops at the stack size: at 5 of 5 a further click
									// leaves 5 and the total stays price times 5.
									i++;
									if (i > goods.m_Number)
										i = goods.m_Number;

									Text_num.setText(i + "");
									view_show.setText((goods.price * i) + mActivity.getResources().getString(R.string.wuxing));
								}
							});
							reduce.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									int i = Integer.parseInt(Text_num.getText().toString());
									// Minus stops at 1, so the total never drops below one unit's
									// price.
									i--;
									if (i < 1)
										i = 1;
									Text_num.setText(i + "");
									view_show.setText((goods.price * i) + mActivity.getResources().getString(R.string.wuxing));
								}
							});

							sure.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// The count is sent as the watcher left it.
									MainActivity.gServer.enPacketCmd_SellGoods(goods.m_uidGoods, Integer.parseInt(Text_num.getText().toString()));
									// The dialog closes right after the request; the bag refreshes
									// through the data update event.
									dialog.dismiss();
								}
							});

							calael.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// Cancel closes the dialog without sending.
									dialog.cancel();
								}
							});
						}
					});
					}
				}
			}
		});

		return contentView;
	}
	
	/**
	 * Fills an equipment comparison panel: the left column of each row shows curEquip, the right
	 * column selectEquip, colored by setAttributeColor.
	 */
	public void setEquipInfo(final View view,DEquip curEquip,DEquip selectEquip)
	{
		// Holds the last color from setAttributeColor; -1 until a comparison has run.
		int Cnum=-1;
		LinearLayout linearlayout=((LinearLayout)view);
		// Child 0 holds the name and the bound state; children 2 to 6 each hold one stat with its
		// two columns; children 8, 10 and 12 are section headers.
		TextView tv=((TextView)((FrameLayout)linearlayout.getChildAt(0)).getChildAt(0));
		
		// A null item shows the placeholder text in place of the name.
		if(curEquip==null)
			tv.setText(mActivity.getResources().getString(R.string.id));
		else
		{
			tv.setText(curEquip.m_szName);
			tv.setTextColor(mActivity.gData.getQualityColor(curEquip.m_Quality));
		}
		
		
		// The bound-state text is hidden when there is no item; with an item it shows bound or
		// unbound.
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(0)).getChildAt(1));
		if(curEquip==null)  
			tv.setVisibility(View.INVISIBLE);
		else
		{
			if(curEquip.m_Binded)
	             tv.setText(mActivity.getResources().getString(R.string.equipment_reinforcement));
			else
				tv.setText(mActivity.getResources().getString(R.string.equipment_reinforcement_d));
		}
		// Level row; the row labels are literal strings, not resources.
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(2)).getChildAt(0));
		
		String name="等级  ";
		tv.setTextColor(Color.WHITE);
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_UsedLevel);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(2)).getChildAt(1));
		// A comparison needs both items, since the color compares curEquip's value with
		// selectEquip's.
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_UsedLevel,selectEquip.m_UsedLevel);
			tv.setTextColor(Cnum);
			tv.setText(""+(int)selectEquip.m_UsedLevel);
		}else
		{
			// With no worn item but a picked role the column shows the placeholder, so the player
			// sees the slot is empty; with no role it is hidden.
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(3)).getChildAt(0));
		name="气血  ";
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_BloodOrSwordkee);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(3)).getChildAt(1));
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_BloodOrSwordkee,selectEquip.m_BloodOrSwordkee);
			tv.setTextColor(Cnum);
			tv.setText(""+selectEquip.m_BloodOrSwordkee);
		}else
		{
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(4)).getChildAt(0));
		name="灵力  ";
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_SpiritOrMagic);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(4)).getChildAt(1));
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_SpiritOrMagic,selectEquip.m_SpiritOrMagic);
			tv.setTextColor(Cnum);
			tv.setText(""+selectEquip.m_SpiritOrMagic);
		}else
		{
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(5)).getChildAt(0));
		
		name="护盾  ";
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_ShieldOrWuXing);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(5)).getChildAt(1));
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_ShieldOrWuXing,selectEquip.m_ShieldOrWuXing);
			tv.setTextColor(Cnum);
			tv.setText(""+selectEquip.m_ShieldOrWuXing);
		}else
		{
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(6)).getChildAt(0));
		name="身法  ";
		if(curEquip==null)
		{
			tv.setText(name+mActivity.getResources().getString(R.string.id));
		}
		else
		{
			tv.setText(name+curEquip.m_AvoidOrSwordLvMax);
		}
		tv=((TextView)((FrameLayout)linearlayout.getChildAt(6)).getChildAt(1));
		if(selectEquip!=null)
		{
			tv.setVisibility(View.VISIBLE);
			Cnum=setAttributeColor(curEquip.m_AvoidOrSwordLvMax,selectEquip.m_AvoidOrSwordLvMax);
			tv.setTextColor(Cnum);
			tv.setText(""+selectEquip.m_AvoidOrSwordLvMax);
		}else
		{
			if(flag)
			{
				tv.setVisibility(View.VISIBLE);
				tv.setText(mActivity.getResources().getString(R.string.id));
			}else
				tv.setVisibility(View.INVISIBLE);
		}
		
		// Section headers get fixed colors and resource titles.
		linearlayout=((LinearLayout)view);
		tv=(TextView)((LinearLayout)linearlayout.getChildAt(8)).getChildAt(0);
		tv.setTextColor(-15466750);
		tv.setText(""+mActivity.getResources().getString(R.string.suit));  
		tv=((TextView)((LinearLayout)linearlayout.getChildAt(10)).getChildAt(0));
		tv.setTextColor(-5632);
		tv.setText(""+mActivity.getResources().getString(R.string.strengthen));
		tv=((TextView)((LinearLayout)linearlayout.getChildAt(12)).getChildAt(0));
		tv.setTextColor(-39168);
		tv.setText(""+mActivity.getResources().getString(R.string.current_weapon));
	}
	
	// red when the selected value is lower, green otherwise
	public int setAttributeColor(int curValue,int selectValue)
	{
		// -16711936 is the ARGB value of Color.GREEN and -65536 that of Color.RED: current 50
		// against selected 40 gives red, 50 against 50 or 40 against 50 gives green.
		int CColor=-16711936;
		if(selectValue<=curValue)
		{
			if(selectValue<curValue)
			{
				CColor=-65536;
			}
		}else
		{
			CColor=-16711936;
		}
		return CColor;
	}
	
	/**
	 * Stores arg2 as the selection, returns to the normal button row and fills the right panel for
	 * the open tab; an index at or past the list, such as 10000, hides the panel.
	 */
	public void ShowFirst(int arg2)
	{
		BagGoodsAdapter bagGoodsAdapter=(BagGoodsAdapter)bagGridView.getAdapter();
		// Stored before the range check, so the sentinel is kept as the selection too.
		currentPosition=arg2;
		lays1.setVisibility(View.VISIBLE);
		lays2.setVisibility(View.GONE);
		lays3.setVisibility(View.GONE);
		if(arg2<bagGoodsAdapter.list_data.size())
		{
			viewTabRight.setVisibility(View.VISIBLE);
			DGoods goods=bagGoodsAdapter.list_data.get(arg2);
			if(tabHost.getCurrentTabTag().equals(mActivity.getResources().getString(R.string.btn_common)))
			{
				// Master items on the common tab are shown in the fixed relativeLayout2 view;
				// role-targeted ones use a lazily built panel.
				if(goods.m_selectUser==0)
				{
					viewTabRight.show(R.id.relativeLayout2);
					View layout=viewTabRight.findViewById(R.id.relativeLayout2);
					TextView tv=(TextView)layout.findViewById(R.id.textView2);
					tv.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
					tv.setText(goods.m_szName);
					TextView bd=(TextView)layout.findViewById(R.id.bangding);
					if(goods.m_Binded)
					{
						bd.setTextColor(Color.GREEN);
						bd.setText(mActivity.getResources().getString(R.string.equipment_reinforcement));
					}
					else
					{
						bd.setTextColor(Color.WHITE);
						bd.setText(mActivity.getResources().getString(R.string.equipment_reinforcement_d));
					}
					TextView tv1=(TextView)layout.findViewById(R.id.textView8);
					tv1.setText(""+String.valueOf(goods.m_UsedLevel));
					TextView tv2=(TextView)layout.findViewById(R.id.textView7);
					int pric=Integer.parseInt(String.valueOf(goods.price));
					tv2.setText(pric+mActivity.getResources().getString(R.string.wuxing));
					TextView tv3=(TextView)layout.findViewById(R.id.textView8);
					tv3.setText(""+goods.info);
				}
				else
				{
					// After a role-targeted use click the goods_info view is kept; otherwise
					// goods_infos is shown.
					if(bflags)
						viewTabRight.show(R.id.goods_info);
					else
						viewTabRight.show(R.id.goods_infos);
					if(plain_info_layout==null)
					{
						plain_info_layout=new LinearLayout(mActivity);
						plain_info_layout.setOrientation(LinearLayout.VERTICAL);
						plain_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
						mActivity.inflate(R.layout.item_bag_sword_info,plain_info_layout);
						scroolViewTab.addLinearLayout(plain_info_layout);
					}
					setPlainInfo(plain_info_layout,goods);
				}
			}
			else if(tabHost.getCurrentTabTag().equals(RetCodeContent.getString(R.string.head)))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(equip_info_layout==null)
				{
					equip_info_layout=new LinearLayout(mActivity);
					equip_info_layout.setOrientation(LinearLayout.VERTICAL);
					equip_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_bag_plain_info_mm,equip_info_layout);
					scroolViewTab2.addLinearLayout(equip_info_layout);
				}
				// The cast requires every item listed under the head tab to be a DEquip.
				showEquipInfo(equip_info_layout,(DEquip)goods,null);
			}
			else if(tabHost.getCurrentTabTag().equals("仙剑"))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(sword_info_layout==null)
				{
					sword_info_layout=new LinearLayout(mActivity);
					sword_info_layout.setOrientation(LinearLayout.VERTICAL);
					sword_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_build_ls_record,sword_info_layout);
					scroolViewTab.addLinearLayout(sword_info_layout);
				}
				// The literal tab tags checked here must equal those added in initialize.
				setSwordInfo(sword_info_layout,(DGodSword)goods);
			}
			else if(tabHost.getCurrentTabTag().equals("法宝"))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(weapon_info_layout==null)
				{
					weapon_info_layout=new LinearLayout(mActivity);
					weapon_info_layout.setOrientation(LinearLayout.VERTICAL);
					weapon_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_build_unguard,weapon_info_layout);
					scroolViewTab.addLinearLayout(weapon_info_layout);
				}
				setWeaponInfo(weapon_info_layout,(DWeapon)goods);
			}
			else if(tabHost.getCurrentTabTag().equals("宝石"))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(gem_info_layout==null)
				{
					gem_info_layout=new LinearLayout(mActivity);
					gem_info_layout.setOrientation(LinearLayout.VERTICAL);
					gem_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_build_unguard,gem_info_layout);
					scroolViewTab.addLinearLayout(gem_info_layout);
				}
				setGemInfo(gem_info_layout,goods);
			}
			else if(tabHost.getCurrentTabTag().equals("任务"))
			{
				if(bflags)
					viewTabRight.show(R.id.goods_info);
				else
					viewTabRight.show(R.id.goods_infos);
				if(rask_info_layout==null)
				{
					rask_info_layout=new LinearLayout(mActivity);
					rask_info_layout.setOrientation(LinearLayout.VERTICAL);
					rask_info_layout.setLayoutParams(new FrameLayout.LayoutParams(275,FrameLayout.LayoutParams.WRAP_CONTENT));
					mActivity.inflate(R.layout.item_build_unguard,rask_info_layout);
					scroolViewTab.addLinearLayout(rask_info_layout);
				}
				setRaskInfo(rask_info_layout,goods);
			}
		}
		else
		{
			// Nothing selected: the panel stays in the layout but is not drawn.
			viewTabRight.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * True when the string consists only of ASCII digits: "12" and "" give true, "12a" and "-3"
	 * give false.
	 */
	public boolean isNumeric(String str)
	{
		// The star also matches an empty string.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if( !isNum.matches() )
		{
		    return false;
		}
		return true;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0,View arg1,int arg2,long arg3)
	{
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{
	}

	@Override
	public void dismiss()
	{
		// Pairs with show, which hides the main screen UI while the bag is open.
		super.dismiss();
		mActivity.gSceneMan.setScreenMainUI();
	}

	public void show_xianshi()
	{
		// Money, stone and ticket of the master, looked up in gActors by masterUID and formatted
		// by getPropertyValue.
		stone_xs.setText(""+mActivity.gData.getPropertyValue(((SActorPrivateData)mActivity.gData.gActors.get(Long.valueOf(mActivity.gData.masterUID))).m_ActorMoney));
		stone_ls.setText(""+mActivity.gData.getPropertyValue(((SActorPrivateData)mActivity.gData.gActors.get(Long.valueOf(mActivity.gData.masterUID))).m_ActorStone));
		stone_lj.setText(""+mActivity.gData.getPropertyValue(((SActorPrivateData)mActivity.gData.gActors.get(Long.valueOf(mActivity.gData.masterUID))).m_ActorTicket));
	}

	public View getGuideGoodsView(String goodsName)
	{
		// Stays 0 when no name matches, so the first cell is then returned.
		int index=0;
		List<DGoods> listData=((BagGoodsAdapter)bagGridView.getAdapter()).list_data;
		for(int i=0;i<listData.size();i++)
		{
			// Reference equality also matches when both names are null.
			if(listData.get(i).m_szName==goodsName||(goodsName!=null&&goodsName.equals(listData.get(i).m_szName)))
			{
				index=i;
				break;
			}
		}
		// getChildAt counts the grid's attached cell views.
		return bagGridView.getChildAt(index);
	}

	// counts the equipped items of the given actor that belong to the suit tz_id
	public int getnumberEquit(long user_uid,short tz_id)
	{
		int num=0;
		// The actor must have an entry in hstabEquip.
		for(int j=0;j<mActivity.gData.hstabEquip.get(user_uid).size();j++)
		{
			if(mActivity.gData.hstabEquip.get(user_uid).get(j).goods instanceof DEquip
					&&mActivity.gData.hstabEquip.get(Long.valueOf(user_uid)).get(j).goods.m_SuitIDOrSwordSecretID==tz_id)
			{
				num++;
			}
		}
		return num;
	}

	// map key: goods id in the high bits, level in the low 8 bits
	public int getKeyValue(short good_id,byte level)
	{
		// For id 300 and level 2: 300 shifted left by 8 is 76800, plus 2 gives 76802.
		return (Integer.parseInt(String.valueOf(good_id))<<8)+level;
	}

	public String GetRoleBack()
	{
		String result="";
		// config holds pairs of "level,employable role count"
		String[] temp=mActivity.gData.hConfigIniGame.get("m_CanEmployNum").split(",");
		// One Role per config pair, in config order.
		List<Role> lrole=new ArrayList<>();
		int i;
		// Steps by two through the "level,count" pairs.
		for(i=0;i<temp.length;i+=2)
		{
			Role rile=new Role();
			rile.level=(byte)Integer.parseInt(temp[i]);
			rile.role_num=(byte)Integer.parseInt(temp[i+1]);
			lrole.add(rile);
		}
		// Level of the master actor.
		byte level_uid=mActivity.gData.gActors.get(mActivity.gData.masterUID).m_Level;
		for(i=0;i<lrole.size();i++)
		{
			// Finds the first pair whose level plus 1 is above the master's level: with pairs
			// (10,2),(20,3) and master level 15, 11 fails and 21 matches, so the text combines 21
			// and 3.
			byte nextleve=(byte)(lrole.get(i).level+1);
			if(level_uid<nextleve)
			{
				result=new StringBuilder(String.valueOf(nextleve)).append(mActivity.getString(R.string.codeno_empty))
						.append(lrole.get(i).role_num).append(mActivity.getString(R.string.faction_syn_score))
						.toString();
				break;
			}
		}
		// Empty when the master's level reaches past every pair.
		return result;
	}

	/**
	 * One parsed pair of the employ config: a level and the role count allowed from the next level
	 * on.
	 */
	private class Role
	{
		byte level;
		byte role_num;
	}

	@Override
	public void initialize() {
		// Adds the tabs and subscribes to bag changes; release drops the subscription.
		super.initialize();
		// The tab order matches the classes of GameData.getBagGoodsClass (0 common ... 5 task).
		addTab(RetCodeContent.getString(R.string.btn_common));
		addTab(RetCodeContent.getString(R.string.head));
		addTab("仙剑");
		addTab("法宝");
		addTab("宝石");
		addTab("任务");
		// bagChanged runs whenever listBagGoods is updated.
		mActivity.gData.registerDataUpdateEvent(mActivity.gData.listBagGoods, bagChanged);
	}

	/** Runs on the network thread whenever the bag contents change; the open tab is rebuilt. */
	private Runnable bagChanged = new Runnable() {
		public void run() {
			// View changes must run on the UI thread, so the rebuild is posted there.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					// Rebuilding the open tab also clears the selection, since the old index may
					// no longer point at the same item.
					onTabChanged(mLastTag);
				}
			});
		}
	};

	@Override
	public void show() {
		super.show();
		mActivity.gSceneMan.dismissScreenMainUI();
	}

	@Override
	public void release() {
		super.release();
		mActivity.gData.deletDataHangeEvent(bagChanged);
	}

	@Override
	public void onTabChanged(String tabId) {
		// Kept so bagChanged can rebuild the same tab later.
		mLastTag = tabId;
		current_tab = (byte) tabHost.getCurrentTab();
		// The tab index selects the item class.
		GoodList = mActivity.gData.getBagGoodsClass(current_tab);
		BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
		bagAdapter.list_data = GoodList;
		bagAdapter.setBagSize(mActivity.gData.CurrentCapNum);
		// The count covers the whole bag, not just the open tab: 12 items in all with 40 slots
		// reads "12/40".
		TextNum.setText(mActivity.gData.listBagGoods.size() + "/" + mActivity.gData.CurrentCapNum);
		show_xianshi();
		// 10000: no item selected
		onItemClick(bagGridView, null, 10000, 0);
		// The guide is not told about the tab change made while the screen first opens.
		if (firstOpen) {
			firstOpen = false;
		} else {
			mActivity.gSceneMan.tabChangeForGuid(current_tab);
		}
	}

	/** A bag cell was touched: the info panel is reset (as its close button does) and shows that item. */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Runs the close handler so selection, role pick, two-step state and button states are
		// reset before the new item is shown.
		viewTabRight.findViewById(R.id.goods_info).findViewById(R.id.colse).performClick();
		BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
		bagAdapter.cursor = arg2;
		bagAdapter.notifyDataSetChanged();
		// ShowFirst also stores arg2 in currentPosition.
		ShowFirst(arg2);
		// The sentinel 10000 and empty cells are not reported to the guide.
		if (arg2 < GoodList.size()) {
			mActivity.gSceneMan.tabItemSelected(GoodList.get(arg2).m_szName);
		}
	}

	// strengthen rates by star level
	public void getQh_gl() {
		// Called from createTabContent, so the rates follow the config each time the content is
		// requested.
		ss = mActivity.gData.hConfigIniGame.get("m_vectEquipStrongPropRate").split(",");
	}

	/** The bag item's stats on the left, those of the item the chosen role wears in that slot on the right. */
	public void showEquipInfo(LinearLayout layout, DEquip goods, DEquip wornEquip) {
		// Makes this panel the only visible one before filling it.
		showPanel(layout);
		setEquipInfo(layout, goods, wornEquip);
	}

	/** Shows this info panel and hides the other ones. */
	private void showPanel(LinearLayout layout) {
		// Panels not created yet are null and skipped.
		LinearLayout[] panels = { plain_info_layout, plain_info_layout_1, plain_info_layout_2, plain_info_layout_3,
				plain_info_layout_4, plain_info_layout_5, plain_info_layout_6, equip_info_layout, equip_info_layout_1,
				sword_info_layout, weapon_info_layout, gem_info_layout, rask_info_layout };
		for (LinearLayout panel : panels) {
			if (panel != null)
				panel.setVisibility(panel == layout ? View.VISIBLE : View.GONE);
		}
	}

	/** Name by quality colour, bound state, level, price and description of an item. */
	public void setPlainInfo(LinearLayout layout, DGoods goods) {
		// Every setter below goes through here, so each one also makes its panel the only visible
		// one.
		showPanel(layout);
		TextView tv = (TextView) layout.findViewById(R.id.textView2);
		tv.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
		tv.setText(goods.m_szName);
		((TextView) layout.findViewById(R.id.bangding)).setText(mActivity.getResources().getString(
				goods.m_Binded ? R.string.equipment_reinforcement : R.string.equipment_reinforcement_d));
		((TextView) layout.findViewById(R.id.textView8)).setText(level + goods.m_UsedLevel);
		((TextView) layout.findViewById(R.id.textView7)).setText(goods.price + mActivity.getResources().getString(R.string.wuxing));
		((TextView) layout.findViewById(R.id.info)).setText("" + goods.info);
	}

	// 传音符: the text to broadcast
	public void setPlainInfo_cyf(LinearLayout layout, DGoods goods) {
		setPlainInfo(layout, goods);
		// Binds the text field of this panel so the second use click reads it.
		TE_cYF = (EditText) layout.findViewById(R.id.edit_text);
	}

	// several at once on the master: the count
	public void setPlainInfo_mn(LinearLayout layout, DGoods goods) {
		setPlainInfo(layout, goods);
		// Rebinds the count field and resets it to the default on each opening.
		Tmn_number = (EditText) layout.findViewById(R.id.edit_text);
		Tmn_number.setText("" + mn_number);
	}

	// several at once on the chosen role: the count
	public void setPlainInfo_mm(LinearLayout layout, DGoods goods) {
		setPlainInfo(layout, goods);
		// Rebinds the count field of the role-targeted panel and resets it to the default.
		mm_edit = (EditText) layout.findViewById(R.id.edit_text);
		mm_edit.setText("" + mm_number);
	}

	// 改名卡: the chosen role's new name
	public void setPlainInfo_jsgmk(LinearLayout layout, DGoods goods) {
		setPlainInfo(layout, goods);
		// Binds the name field read by the rename branch.
		TE_jsgmk = (EditText) layout.findViewById(R.id.edit_text);
	}

	// 合成: the rule and the xianshi cost of composing this item
	public void setPlainInfo_hech(LinearLayout layout, DGoods goods) {
		setPlainInfo(layout, goods);
		// Stored here so the compose confirm button sends the item whose panel is open; both
		// config maps need an entry for this id.
		HeGood_id = goods.m_GoodsID;
		((TextView) layout.findViewById(R.id.need_info)).setText(GameData.Hcpost.get(HeGood_id) + "\n"
				+ GameData.Hc_condition.get(HeGood_id).xs_number);
	}

	public void setSwordInfo(LinearLayout layout, DGodSword goods) {
		// Sword, weapon, gem and task items use the plain item layout.
		setPlainInfo(layout, goods);
	}

	public void setWeaponInfo(LinearLayout layout, DWeapon goods) {
		setPlainInfo(layout, goods);
	}

	public void setGemInfo(LinearLayout layout, DGoods goods) {
		setPlainInfo(layout, goods);
	}

	public void setRaskInfo(LinearLayout layout, DGoods goods) {
		setPlainInfo(layout, goods);
	}
}

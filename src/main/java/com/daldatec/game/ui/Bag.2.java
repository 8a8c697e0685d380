package com.daldatec.game.ui;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.EquipGoods;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.ui.guide.GuideConstant;
import com.daldatec.game.utils.BagGoodsAdapter;
import com.daldatec.game.utils.HeadListAdapter;
import com.daldatec.game.widget.EditTextLmitWatcher;
import com.daldatec.game.widget.ScrollViewTab;
import com.daldatec.game.widget.ViewTab;
import java.util.List;

public class Bag extends ListTabView implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    private EditText TE_jsgmk;
	private EditText Tmn_number;
	
	private HeadListAdapter headAdapter;
	private TextView TextNum;
	private int NextPrice;
	private TextView stone_xs;
	private TextView stone_ls;
	private TextView stone_lj;
	/**
	 * Item id and count sent by the compose confirm button; the count defaults to 1.
	 */
	private short HeGood_id = 0;
	private short HeGood_num = 1;
	
	private LinearLayout lays1;
	private Button btn_use;
	private Button but_drop;
	private Button btn_show;
	private Button but_sell;
	
	private LinearLayout lays2;
	private Button but_sure;
	private Button but_back;
	
	public Button but_cback;
	private LinearLayout lays3;

	private String guid_shiyong = GuideConstant.BeiBao_ShiyongBook;
	private String guid_caozuo = GuideConstant.BeiBao_CaoZuo;
	/** 右侧的视图Tab */
	private ViewTab viewTabRight = null;
	/** 内容显示的ViewGroup */
	private ViewGroup contentView = null;

	// 包裹列表
	public GridView bagGridView = null;
	// 头像listView
	public ListView list_view = null;

	public LinearLayout equip_info_layout_1;

	public LinearLayout plain_info_layout_1;
	public LinearLayout plain_info_layout_2;
	public LinearLayout plain_info_layout_3;
	public LinearLayout plain_info_layout_4;
	public LinearLayout plain_info_layout_5;
	public LinearLayout plain_info_layout_6;

	public ScrollViewTab scroolViewTab;
	public ScrollViewTab scroolViewTab2;

	/**
	 * Set once a portrait in list_view is clicked; cleared when the info panel closes.
	 */
	private Boolean flag = false;
	private List<DGoods> GoodList = null;

	/**
	 * 10000 means "no item selected"; every action handler checks currentPosition >=
	 * GoodList.size() and shows a prompt instead of touching the list.
	 */
	private int currentPosition = 10000;
	private EditText mm_edit;
	private long current_userid;
	private EditText TE_cYF;
	/**
	 * Keeps the item info panel from being inflated and filled again on repeated presses of the
	 * use button while the same selection is open.
	 */
	private boolean bflags = false;

	@Override
	public View createTabContent(String tag) {
		// The expansion price is read on every call, before the views exist, so the expand dialog
		// shows the value current when the tab was last built.
		NextPrice=mActivity.gData.NumberPrices;
		getQh_gl();
		// The views are inflated and looked up only on the first call; later calls reuse
		// contentView and only rebind the click listeners below.
		if (contentView == null) {
			contentView = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
			mActivity.inflate(R.layout.bag, contentView);
			// inflate() appends the bag layout as the last child of the tab content, so the last
			// child is taken as this tab's root view.
			contentView = (ViewGroup) contentView.getChildAt(contentView.getChildCount() - 1);
			viewTabRight = (ViewTab) contentView.findViewById(R.id.viewTab1);
			viewTabRight.show(R.id.relativeLayout2);
			// 初始化背包
			bagGridView = (GridView) contentView.findViewById(R.id.gridview_goods);

			stone_xs = (TextView) contentView.findViewById(R.id.include1);
			stone_ls = (TextView) contentView.findViewById(R.id.include2);
			stone_lj = (TextView) contentView.findViewById(R.id.include3);
			show_xianshi();
			lays1 = (LinearLayout) contentView.findViewById(R.id.linearLayout1);
			btn_use = (Button) contentView.findViewById(R.id.button1);
			btn_use.setText(mActivity.getResources().getString(R.string.use_success));
			btn_use.setTag(guid_caozuo);
			but_drop = (Button) contentView.findViewById(R.id.button4);
			btn_show = (Button) contentView.findViewById(R.id.button2);
			but_sell = (Button) contentView.findViewById(R.id.button3);
			
			lays2 = (LinearLayout) contentView.findViewById(R.id.linearLayout3);
			but_sure = (Button) contentView.findViewById(R.id.but_sure);
			but_back = (Button) contentView.findViewById(R.id.but_back);
			
			lays3 = (LinearLayout) contentView.findViewById(R.id.baifang_frame);
			but_cback = (Button) contentView.findViewById(R.id.close);

			Button btn_close = (Button) viewTabRight.findViewById(R.id.goods_info).findViewById(R.id.colse);
			btn_close.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					viewTabRight.hide();
					BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
					bagAdapter.notifyDataSetChanged();
					// Closing the panel resets both selections to their "none" markers (10000 for
					// the bag, -1 for the portrait list) so the action buttons fall back to the
					// prompt path.
					currentPosition = 10000;
					headAdapter.cursor = -1;
					headAdapter.notifyDataSetChanged();
					flag = false;
					bflags = false;
					// The use button label doubles as state: the "use" label means the first press
					// opens a detail panel, any other label means the next press sends the
					// request.
					btn_use.setText(mActivity.getResources().getString(R.string.use_success));
					btn_use.setTag(guid_caozuo);
					// While guide task 1 is running, discarding stays disabled even after the
					// panel closes.
					if(mActivity.gSceneMan.curGuideTaskId==1){
						but_drop.setEnabled(false);
					}else{
						but_drop.setEnabled(true);
					}
					btn_show.setEnabled(true);
					but_sell.setEnabled(true);
				}
			});
			list_view = (ListView) contentView.findViewById(R.id.goods_info).findViewById(R.id.listView1);
			headAdapter = new HeadListAdapter(mActivity, list_view);
			headAdapter.setHeadData(mActivity.gData.getActorList());
			list_view.setAdapter(headAdapter);
			
			list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					flag = true;
					current_userid = mActivity.gData.getActorList().get(arg2).m_uid;
					((HeadListAdapter) list_view.getAdapter()).cursor = arg2;
					((HeadListAdapter) list_view.getAdapter()).notifyDataSetChanged();
					BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
					// Assumes a bag item is already selected; a cursor of -1 here would make get()
					// throw.
					DGoods goods = bagAdapter.list_data.get(bagAdapter.cursor);
					DEquip equip_goods = null;
					if (tabHost.getCurrentTabTag().equals(RetCodeContent.getString(R.string.head))) {
						// A get() from this map that returns null for an actor with no equipment
						// would make the loop throw.
						List<EquipGoods> list_equip = mActivity.gData.hstabEquip.get(mActivity.gData.getActorList().get(arg2).m_uid);
						// If several equipped items share the slot, the last match wins and is
						// shown for comparison.
						for (EquipGoods equip : list_equip) {
							if (equip.pos == goods.m_SubClass) {
								equip_goods = (DEquip) equip.goods;
							}
						}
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
			BagGoodsAdapter bagGoodsAdapter = new BagGoodsAdapter(mActivity);
			bagGoodsAdapter.setBagSize(mActivity.gData.CurrentCapNum);
			bagGridView.setAdapter(bagGoodsAdapter);

			// 监听背包
			bagGridView.setOnItemClickListener(this);

			TextNum = (TextView) contentView.findViewById(R.id.textView1);

			// 扩充背包按钮
			TextView btn_bagnum = (TextView) contentView.findViewById(R.id.button5);
			btn_bagnum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			btn_bagnum.getPaint().setAntiAlias(true);
			btn_bagnum.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mActivity.showDialog(R.layout.dialog_expandcap, new OnPrepareDialog() {
						public void onPrepareDialog(int id, DialogGView dialog) {
							Button no = (Button) dialog.findViewById(R.id.include2).findViewById(R.id.btn_build_sq);
							no.setText(RetCodeContent.getString(R.string.error_experience));
							no.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									dialog.dismiss();

								}
							});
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
							// Shows the configured expansion size; a missing key is shown as the
							// text "null".
							kk_num.setText("" + mActivity.gData.hConfigIniGame.get("m_PacketExtendSize"));
							lostprice.setText("" + NextPrice);
						}
					});
				}
			});

		}
		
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

			public void onClick(View v) {
				if (tabHost.getCurrentTabTag().equals(RetCodeContent.getString(R.string.btn_common))) {
					String temp_tag = (String) btn_use.getTag();
					BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
					// Either no grid cell is selected or the selection index falls past the
					// current goods list, as after the list shrinks.
					if (bagAdapter.cursor == -1 || ((currentPosition >= GoodList.size()))) {
						mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));

					} else {
						DGoods goods = bagAdapter.list_data.get(bagAdapter.cursor);
						// m_selectUser == 0 means the item applies to the master actor; otherwise
						// a target actor must be picked from list_view.
						if (goods.m_selectUser == 0) {
							if (goods.m_bManyUse == 0) {
								// Third class 11 takes a free-text message; the first press opens
								// the input panel and the second sends it.
								if (goods.m_ThirdClass == 11) {
									if (btn_use.getText().equals(RetCodeContent.getString(R.string.use_success))) {
										btn_use.setText(RetCodeContent.getString(R.string.no_strengthen_top_level));
										btn_use.setTag(guid_shiyong);
										but_drop.setEnabled(false);
										btn_show.setEnabled(false);
										but_sell.setEnabled(false);
										viewTabRight.show(R.id.goods_infos);

										if (plain_info_layout_3 == null) {
											plain_info_layout_3 = new LinearLayout(mActivity);
											plain_info_layout_3.setOrientation(LinearLayout.VERTICAL);
											plain_info_layout_3.setLayoutParams(new FrameLayout.LayoutParams(275, ViewGroup.LayoutParams.WRAP_CONTENT));
											mActivity.inflate(R.layout.item_bag_weapon_info, plain_info_layout_3);
											scroolViewTab.addLinearLayout(plain_info_layout_3);
										}

										setPlainInfo_cyf(plain_info_layout_3, goods);
									} else {
										// The limit counts encoded bytes, not characters, so
										// multibyte text reaches 48 bytes with fewer characters.
										if(TE_cYF.getText().toString().getBytes().length > 48){
											mActivity.showPromptText("" + mActivity.getResources().getString(R.string.ls_empty));
										}else{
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
									// Any other single-use item is used at once on the master
									// actor with a count of 1.
									MainActivity.gServer.PacketUseGoods_Req(goods.m_uidGoods, mActivity.gData.masterUID, 1);
								}
							} else {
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
										// Throws on an empty or non-numeric count; the byte cast
										// wraps values above 127, for example 200 becomes -56.
										int nu = Integer.parseInt(Tmn_number.getText().toString());
										MainActivity.gServer.PacketUseGoods_Req(goods.m_uidGoods, mActivity.gData.masterUID, (byte) nu);
									}
							}
						} else {
							if (goods.m_bManyUse == 0) {
								// Third class 12 renames the selected actor; this branch fills the
								// panel and tries to send on the same press.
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

										setPlainInfo_jsgmk(plain_info_layout_4, goods);
										// -1 means no actor is selected in list_view, so the user
										// is prompted to pick one.
										if (((HeadListAdapter) list_view.getAdapter()).cursor == -1) {
											mActivity.showPromptText("" + mActivity.getResources().getString(R.string.hang_up));
										} else {
											// Blank or whitespace-only names are rejected before
											// the request is sent.
											if (TE_jsgmk.getText().toString().trim().equals("")) {
												mActivity.showPromptText("" + mActivity.getResources().getString(R.string.hang_up_over));
											} else {
												MainActivity.gServer.enPacketCmd_ActorChangeName(goods.m_uidGoods, mActivity.gData.getActorList().get(((HeadListAdapter) list_view.getAdapter()).cursor).m_uid, TE_jsgmk.getText().toString());
											}
										}	
								} else {

										btn_use.setText(mActivity.getResources().getString(R.string.no_strengthen_top_level));
										btn_use.setTag(guid_shiyong);
										but_drop.setEnabled(false);
										btn_show.setEnabled(false);
										but_sell.setEnabled(false);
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
	
										if (((HeadListAdapter) list_view.getAdapter()).cursor == -1) {
											mActivity.showPromptText("" + mActivity.getResources().getString(R.string.hang_up));
										} else {
											
											MainActivity.gServer.PacketUseGoods_Req(goods.m_uidGoods, mActivity.gData.getActorList().get(((HeadListAdapter) list_view.getAdapter()).cursor).m_uid, 1);
										}
								}
							} else {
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
										// Throws on an empty or non-numeric count; unlike the
										// master-actor path this value is sent as an int, with no
										// byte cast.
										int mn = Integer.parseInt(mm_edit.getText().toString());
										MainActivity.gServer.PacketUseGoods_Req(goods.m_uidGoods, mActivity.gData.getActorList().get(((HeadListAdapter) list_view.getAdapter()).cursor).m_uid, mn);
									}
								}
							}
						}
					}
					// Tells the guide system which step was pressed, using the tag held before
					// this press changed it.
					mActivity.gSceneMan.buttonSelected(temp_tag, true);
				} else if (tabHost.getCurrentTabTag().equals(mActivity.getResources().getString(R.string.head))) {
					BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
					if ((currentPosition >= GoodList.size())) {
						mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));
					} else {
						// With no actor chosen on the equipment tab, the first press only shows
						// the item's stats and asks for a target.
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
							// Equips into the slot given by the item's subclass on the chosen
							// actor.
							MainActivity.gServer.enPacketCmd_Equip(goods.m_uidGoods, mActivity.gData.getActorList().get(((HeadListAdapter) list_view.getAdapter()).cursor).m_uid, goods.m_SubClass);
						}
					}
				}
			}
		});
		
		but_sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Sends whatever id and count are held at press time; with no item set that is id
				// 0 and count 1.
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

				mActivity.showDialog(R.layout.progress_wait, new OnPrepareDialog() {
					public void onPrepareDialog(int id, DialogGView dialog) {
						Button yes = (Button) dialog.findViewById(R.id.button2);
						Button no = (Button) dialog.findViewById(R.id.button1);
						yes.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
								// The range is checked again at confirm time because the bag may
								// have changed while the dialog was open.
								if ((currentPosition >= GoodList.size())) {
									mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));
									dialog.dismiss();
								} else {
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
				// The result of this lookup is not used.
				tabHost.getCurrentView().findViewById(R.id.gridview_goods);
				if(currentPosition >= GoodList.size()){
					mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));
				}else{
					// The shown item is read from GoodList by currentPosition, while the other
					// actions read from the adapter cursor, so both must point at the same item.
					MainActivity.gServer.enTalkCmd_WorldViewItem((byte) 1, GoodList.get(currentPosition).m_uidGoods);
				}
			}
		});

		// 出售按钮
		but_sell.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				BagGoodsAdapter bagAdapter = (BagGoodsAdapter) bagGridView.getAdapter();
				if ((currentPosition >= GoodList.size())) {
					mActivity.showPromptText("" + mActivity.getResources().getString(R.string.consignment_max));
				} else {
					final DGoods goods = bagAdapter.list_data.get(bagAdapter.cursor);
					// Items with level 0 cannot be sold; only a prompt is shown.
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
							Text_num.setText("1");

							final TextView view_show = (TextView) dialog.findViewById(R.id.password);
							// Starts at the price of one unit to match the initial count of "1".
							view_show.setText(goods.price + "" + mActivity.getResources().getString(R.string.wuxing));

							Text_num.addTextChangedListener(new EditTextLmitWatcher(goods, Text_num, view_show));

							Button MaxNum = (Button) dialog.findViewById(R.id.EditText01);
							MaxNum.setText(goods.m_Number + "");
							MaxNum.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// Selects the whole stack; total = price × count, for example
									// price 5 × 12 units = 60.
									int i = goods.m_Number;
									Text_num.setText(i + "");
									view_show.setText((goods.price * i) + mActivity.getResources().getString(R.string.wuxing));
								}
							});
							Button add = (Button) dialog.findViewById(R.id.button2);
							Button reduce = (Button) dialog.findViewById(R.id.button1);
							add.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// Parses whatever is typed; empty or non-numeric text makes
									// these buttons and the sell confirm throw.
									int i = Integer.parseInt(Text_num.getText().toString());
									i++;
									// The count is clamped to the range 1 to m_Number.
									if (i > goods.m_Number)
										i = goods.m_Number;

									Text_num.setText(i + "");
									view_show.setText((goods.price * i) + mActivity.getResources().getString(R.string.wuxing));
								}
							});
							reduce.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									int i = Integer.parseInt(Text_num.getText().toString());
									i--;
									if (i < 1)
										i = 1;
									Text_num.setText(i + "");
									view_show.setText((goods.price * i) + mActivity.getResources().getString(R.string.wuxing));
								}
							});

							sure.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// The typed count is sent as is; this path does not clamp it
									// to the stack size.
									MainActivity.gServer.enPacketCmd_SellGoods(goods.m_uidGoods, Integer.parseInt(Text_num.getText().toString()));
									dialog.dismiss();
								}
							});

							calael.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// cancel() rather than dismiss(), so the dialog's cancel
									// handling also runs.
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
}

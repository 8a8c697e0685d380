/*
 * Drives an achievement screen with three panels, shown one at a time: a summary with three
 * progress bars, an achievement list chosen from an expandable category tree, and a comparison of
 * the local player's achievements against another player's. Data comes from two places. The
 * counters cached on mActivity.gData are copied in by getAllData, or server message type 0 is
 * parsed in serverMsgNotify, which fills gData.achieve and those cached counters before refreshing
 * the summary. A comparison starts in vs_Achieve, which sends a request and locks the scene.
 * Message type 3 then builds the comparison rows and unlocks it. Title changes go through a
 * selection dialog, and the reply handler registered in initialize updates the shown title.
 */
package com.daldatec.game.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.OnPrepareDialog;
import com.daldatec.game.data.RespondMsg;
import com.daldatec.game.data.chengjiu_ch;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.param.AchieveCM;
import com.daldatec.game.param.AchieveDetail;
import com.daldatec.game.param.Achieve_good;
import com.daldatec.game.widget.IconView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds shared screen state (counters, the current list, expanded-row flags, the selected title
 * id) that the listeners, adapters and server callbacks below all read and write.
 */
public class Achieve extends GView {
	/**
	 * Backs the category tree; filled once in the constructor from groups and child.
	 */
	private TreeViewAdapter adapter;
	private ExpandableListView Expendlist;
	/**
	 * max_chieve_point is also the number of achievement records read from message type 0, not
	 * only the bar maximum.
	 */
	public short cur_chieve_point, max_chieve_point;
	/**
	 * Top-level tree entries. Entry 0 has no children and only shows the summary panel; entry 1
	 * opens the list panel.
	 */
	public String[] groups = { RetCodeContent.getString(R.string.no_title_now), RetCodeContent.getString(R.string.no_title), };
	/**
	 * Children per group, indexed like groups. Group 0 is empty, and group 1's six labels map to
	 * subclass numbers in the child click handler.
	 */
	public String[][] child = {{},
			{RetCodeContent.getString(R.string.role_state_d), RetCodeContent.getString(R.string.inoculationing),RetCodeContent.getString(R.string.cancel_title), RetCodeContent.getString(R.string.disciple), RetCodeContent.getString(R.string.level),RetCodeContent.getString(R.string.same_accout_int)}};

	/**
	 * Rows of the list panel, replaced on every group-1 or child click; flag is sized from it each
	 * time.
	 */
	private List<AchieveDetail> achieve_list = null;
	public int cur_achieve = 0, all_achieve = 0;
	public byte achieve_nameid = 0;
	public String achieve_name = "";
	AchieveCM Ac = new AchieveCM();
	/**
	 * Counts of records whose mainClass is 0 (all and finished), shown on bar3 and bar4 and
	 * mirrored into gData.
	 */
	private int max_xiuxian = 0, cur_xiuxian = 0;

	/**
	 * True once group 1 has loaded its full list. A child click clears it so the next group-1
	 * click reloads the full list over the filtered one.
	 */
	private boolean a_flag = false;

	/**
	 * Binds every view, wires the listeners and builds the tree. Data is filled later by
	 * initialize or serverMsgNotify, not here.
	 */
	public Achieve(MainActivity activity) {
		super(activity);

		inflate(R.layout.achieve);

		img_off = getResources().getDrawable(R.drawable.master_76);
		img_on = getResources().getDrawable(R.drawable.master_782);
		// setCompoundDrawables draws a drawable using its existing bounds, so both icons get
		// bounds here before the reply dialog in initialize uses them.
		img_off.setBounds(0, 0, img_off.getMinimumWidth(),
				img_off.getMinimumHeight());
		img_on.setBounds(0, 0, img_on.getMinimumWidth(),
				img_on.getMinimumHeight());

		// 主界面的布局的点亮方式
		lay_main = (RelativeLayout) findViewById(R.id.rank_qujian);
		bar1 = (ProgressBar) findViewById(R.id.progressBar1);
		bar2 = (ProgressBar) findViewById(R.id.duobo);
		bar3 = (ProgressBar) findViewById(R.id.btn_recharge);
		chenghao_name = (TextView) findViewById(R.id.chenghao_name);
		channame_but = (TextView) findViewById(R.id.teext_6);
		// Paint.setFlags replaces all paint flags, so anti-aliasing has to be switched back on
		// after the underline is set.
		channame_but.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		channame_but.getPaint().setAntiAlias(true);

		// A saved title id of 0 means no title, so a fixed string resource is shown instead of
		// save_achieve_name.
		if(mActivity.gData.save_achieve_nameid==0){
			chenghao_name.setText(mActivity.getResources().getString(R.string.hit_out_by_management));
		}else{
			chenghao_name.setText(mActivity.gData.save_achieve_name+"");
		}
		
		
		// 更改成就名字的
		channame_but.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The dialog's list and adapter are rebuilt on every opening from
				// gData.getAchieve_ch, so it shows whatever titles are cached at that moment.
				mActivity.showDialog(R.layout.change_name,
						new OnPrepareDialog() {
							@Override
							public void onPrepareDialog(int id, DialogGView dialog) {
								cname_list = (ListView) dialog
										.findViewById(R.id.picture_squau_web);

								my_chengjiu = mActivity.gData.getAchieve_ch();
								mycheckadapter = new MychenghaoSelect(
										mActivity, my_chengjiu);
								cname_list.setAdapter(mycheckadapter);

								// 同意 更改按钮
								Button btnAgree = (Button) dialog
										.findViewById(R.id.manager_btn_tongyi);
								btnAgree.setOnClickListener(new OnClickListener() {
									public void onClick(View v) {

										// 客户端发送包到服务器 改变称号
										Ac.enChengJiuCmd_ChangeTitle(curSelect_chID);
										dialog.dismiss();
									}
								});

								// 拒绝按钮
								Button refucuse = (Button) dialog
										.findViewById(R.id.manager_btn_jujue);
								refucuse.setOnClickListener(new OnClickListener() {
									public void onClick(View v) {
										dialog.dismiss();
									}
								});
							}
						});
			}
		});

		bar1_show = (TextView) findViewById(R.id.progressBar1_1);
		bar2_show = (TextView) findViewById(R.id.rank_list);
		bar3_show = (TextView) findViewById(R.id.but_vip);

		// 第二层的布局的点亮方式
		lay_second = (RelativeLayout) findViewById(R.id.flag_jd);
		// Both secondary panels start hidden, so the summary panel is what first appears.
		lay_second.setVisibility(View.GONE);
		list_achieve = (ListView) findViewById(R.id.first);
		bar4 = (ProgressBar) findViewById(R.id.db_rule);
		bar4_show = (TextView) findViewById(R.id.db_dljl);
		mainclass_name = (TextView) findViewById(R.id.db_image);

		// 第三层布局
		lay_third = (RelativeLayout) findViewById(R.id.other_time);
		lay_third.setVisibility(View.GONE);

		my_name = (TextView) findViewById(R.id.my_name);
		my_bar = (ProgressBar) findViewById(R.id.other_name);
		my_bar_show = (TextView) findViewById(R.id.vs_chieve_ch);
		my_title = (TextView) findViewById(R.id.wepon_list);

		other_name = (TextView) findViewById(R.id.weapon_world);
		other_bar = (ProgressBar) findViewById(R.id.weapon_skill);
		other_bar_show = (TextView) findViewById(R.id.weapon_name);
		other_title = (TextView) findViewById(R.id.weapon_putin);

		// 查看称号的方式
		vs_chtitle = (TextView) findViewById(R.id.fa_name);
		vs_chtitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		vs_chtitle.getPaint().setAntiAlias(true);

		// Opens a dialog comparing titles. Its rows come from vs_ch_achieve, which starts empty
		// and is replaced only when message type 3 succeeds.
		vs_chtitle.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				mActivity.showDialog(R.layout.xiulian_item, new OnPrepareDialog() {
					@Override
					public void onPrepareDialog(int id, DialogGView dialog) {
						TextView my_name = (TextView) dialog.findViewById(R.id.zuotai_view2);
						TextView other_name = (TextView) dialog.findViewById(R.id.after_invite);
						Button close = (Button) dialog.findViewById(R.id.manual_refresh);

						my_name.setText(""+cur_user_name);
						other_name.setText(""+other_user_name);

						ListView ch_list = (ListView) dialog.findViewById(R.id.invite_role_head);
						vS_CHAdapter vsadapter = new vS_CHAdapter(mActivity, vs_ch_achieve);
						ch_list.setAdapter(vsadapter);

						close.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}
				});
			}
		});

		vs_list = (ListView) findViewById(R.id.fb_dj);

		ImageView left_head = (ImageView) findViewById(R.id.left_head);
		Bitmap bmpIcon = MainActivity.getActivity().gData.loadBitmap("ui/lefttitle/icon_chengjiu.png");// 我的成就的图片
		left_head.setImageBitmap(bmpIcon);

		// GetTreeNode returns the adapter's node list, which is filled below and handed back
		// through UpdateTreeNode before the adapter is attached.
		adapter = new TreeViewAdapter(this.mActivity, 18);
		Expendlist = (ExpandableListView) findViewById(R.id.ExpandableListView01);
		Expendlist.setGroupIndicator(null);

		List<TreeViewAdapter.TreeNode> treeNode = adapter.GetTreeNode();

		// Relies on groups and child having the same length, since child[i] is read for each group
		// i.
		for (int i = 0; i < groups.length; i++) {
			TreeViewAdapter.TreeNode node = new TreeViewAdapter.TreeNode();
			node.parent = groups[i];
			for (int ii = 0; ii < child[i].length; ii++) {
				node.childs.add(child[i][ii]);
			}
			treeNode.add(node);
		}

		adapter.UpdateTreeNode(treeNode);
		Expendlist.setAdapter(adapter);
		Expendlist
		.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			public boolean onChildClick(
					ExpandableListView parent,
					View v, int groupPosition,
					int childPosition, long id) {
				String s = "parent id:"
						+ String.valueOf(groupPosition)
						+ ",children id:"
						+ String.valueOf(childPosition);

				// A child click always switches to the list panel, whichever panel was showing.
				lay_main.setVisibility(View.GONE);
				lay_second.setVisibility(View.VISIBLE);
				lay_third.setVisibility(View.GONE);
				// Cleared so that a later click on group 1 reloads the unfiltered list instead of
				// keeping this filtered one.
				a_flag = false;
				if (achieve_list.size() > 0) {
					achieve_list.clear();
				}
				// Child positions skip subclass 2: positions 0 and 1 map to 0 and 1, position 2
				// maps to 3, and position 5 maps to 6.
				byte cur = (byte) childPosition;
				if (childPosition >= 2) {
					cur = (byte) (childPosition + 1);
				}
				
				// Only group 1 has children, so groupPosition - 1 is 0 here, the same main class
				// that group 1 requests through getChieveList.
				achieve_list = mActivity.gData.getChieveList_style((byte)(groupPosition-1), cur);

				// A fresh array gives one collapsed flag per row. The adapter indexes it by
				// position, so it must be sized from the new list.
				flag = new int[achieve_list.size()];

				setZero();
				simpleadapter = new MySimpleAdapter(mActivity, achieve_list);
				list_achieve.setAdapter(simpleadapter);
				
				// Returning false leaves the click to the list's default handling.
				return false;
			}
		});

		Expendlist
		.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent,View v, int groupPosition, long id) {
				// Group 0 shows the summary panel. Group 1 shows the list panel with its bottom
				// bar and loads the full main-class-0 list only when a_flag is false.
				if(groupPosition==0){
					lay_main.setVisibility(View.VISIBLE);
					lay_second.setVisibility(View.GONE);
					lay_third.setVisibility(View.GONE);
				}else if(groupPosition==1){
					
					lay_main.setVisibility(View.GONE);
					lay_second.setVisibility(View.VISIBLE);
					lay_third.setVisibility(View.GONE);
					showSecondBottom();
					if(!a_flag){
						a_flag = true;
						achieve_list = mActivity.gData.getChieveList((byte)0);
						flag = new int[achieve_list.size()];
						setZero();
						simpleadapter = new MySimpleAdapter(mActivity, achieve_list);
						list_achieve.setAdapter(simpleadapter);
					}
				}
				// Returning false keeps the list's own expand and collapse behaviour for the
				// group.
				return false;
			}
		});
		

		// 退出按钮
		Button back = (Button) findViewById(R.id.btn_colse);
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	/**
	 * Set in vs_Achieve and read by the title comparison dialog.
	 */
	private String cur_user_name, other_user_name;
	/**
	 * Title id picked in the selection dialog, written by MychenghaoSelect row clicks and sent
	 * when the change is agreed.
	 */
	private byte curSelect_chID = 0;

	@Override
	public void initialize() {
		super.initialize();
		// 已有成就数据时直接显示, 否则发送包到服务器 获得所有成就的数据
		if (mActivity.gData.achieve.size() > 0) {
			getAllData();
			showMainlayData();
		} else {
			Ac.enChengJiuCmd_CS_OpenTask();
		}

		MainActivity.getActivity().gServer.registerMsg((byte) 21, (byte) 2,
				new RespondMsg() {
			public void respondMsg(InputMessage dis) throws IOException {
				// Reads the result code first and then the title id; this order has to match the
				// reply layout.
				final byte result = dis.readByte("结果码返回");
				final byte change_id = dis.readByte("更改的称号的Id");

				mActivity.showDialog(R.layout.achieve_show, new OnPrepareDialog() {
					public void onPrepareDialog(int id, final DialogGView dialog) {
						TextView Result_show = (TextView) dialog
								.findViewById(R.id.show_result);
						TextView name_show = (TextView) dialog
								.findViewById(R.id.name_show);

						// Result 0 with id 0 clears the saved title; result 0 with another id
						// saves the name from getChenghao_name. Result 1 shows a failure text with
						// img_off. Any other result only wires the back button.
						if (result == 0) {
							if (change_id == 0) {
								mActivity.gData.save_achieve_nameid = change_id;
								mActivity.gData.save_achieve_name = "";
								Result_show.setText(mActivity.getResources().getString(R.string.account_freeze));
								Result_show.setCompoundDrawables(img_on, null,
										null, null);
								// chenghao_name is updated through runOnUiThread, so the change is
								// posted to the UI thread whichever thread runs this callback.
								mActivity.runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										chenghao_name.setText(mActivity.getResources().getString(R.string.hit_out_by_management));
									}
								});
								
							} else {
								Result_show.setText(mActivity.getResources().getString(R.string.main_face));
								mActivity.gData.save_achieve_nameid = change_id;
								mActivity.gData.save_achieve_name = mActivity.gData.getChenghao_name(change_id);
								Result_show.setCompoundDrawables(img_on, null,
										null, null);
								name_show.setText("'"
										+ mActivity.gData.getChenghao_name(change_id)+ "'");

								mActivity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										chenghao_name.setText(""+ mActivity.gData.getChenghao_name(change_id));
									}
								});

							}

						} else if (result == 1)
						{
							Result_show.setText(mActivity.getResources().getString(R.string.activity_over));
							Result_show.setCompoundDrawables(img_off, null,null, null);
						}

						Button back = (Button) dialog.findViewById(R.id.manager_back);
						back.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}
				});

			}
		});
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	private RelativeLayout lay_main;
	private ProgressBar bar1, bar2, bar3, bar4, my_bar, other_bar;
	private TextView chenghao_name, my_bar_show, bar1_show, bar2_show,
	bar3_show, bar4_show, mainclass_name;
	private TextView my_name, my_title, other_name, other_title, channame_but,
	vs_chtitle, other_bar_show;
	private Drawable img_on, img_off;

	// 第三层功能
	private RelativeLayout lay_second, lay_third;
	private ListView list_achieve;
	private ListView vs_list;

	/**
	 * Pushes the current counters into the three summary bars. For example, cur_achieve 3 and
	 * all_achieve 10 give max 10, progress 3 and the text "3/10".
	 */
	public void showMainlayData() {

		bar1.setMax(all_achieve);
		bar1.setProgress(cur_achieve);
		bar1_show.setText(new StringBuilder().append(cur_achieve).append("/")
				.append(all_achieve).toString());

		bar2.setMax(max_chieve_point);
		bar2.setProgress(cur_chieve_point);
		bar2_show.setText(new StringBuilder().append(cur_chieve_point)
				.append("/").append(max_chieve_point).toString());

		// An empty name leaves the text set in the constructor or the reply handler in place.
		if (!achieve_name.equals("")) {
			chenghao_name.setText("" + achieve_name);
		}

		bar3.setMax(max_xiuxian);
		bar3.setProgress(cur_xiuxian);
		bar3_show.setText(new StringBuilder().append(cur_xiuxian).append("/")
				.append(max_xiuxian).toString());

	}

	/**
	 * Shows the same main-class-0 counts as bar3, on the list panel's own bar.
	 */
	public void showSecondBottom() {

		bar4.setMax(max_xiuxian);
		bar4.setProgress(cur_xiuxian);
		bar4_show.setText(new StringBuilder().append(cur_xiuxian).append("/")
				.append(max_xiuxian).toString());

	}

	// 判断项目栏 是否展开
	private int[] flag;

	public void setZero() {
		for (int i = 0; i < achieve_list.size(); i++) {
			flag[i] = 0;
		}
	}

	// 从存储下来的数据中读取
	public void getAllData() {
		cur_achieve = mActivity.gData.save_cur_achieve;
		all_achieve = mActivity.gData.save_all_achieve;
		achieve_nameid = mActivity.gData.save_achieve_nameid;
		achieve_name = mActivity.gData.save_achieve_name;

		cur_chieve_point = mActivity.gData.save_cur_chieve_point;
		max_chieve_point = mActivity.gData.save_max_chieve_point;
		max_xiuxian = mActivity.gData.save_max_xiuxian;
		cur_xiuxian = mActivity.gData.save_cur_xiuxian;
	}

	/******************************* 请求我的成就数据 ************************************************/
	class MySimpleAdapter extends BaseAdapter {
		private List<AchieveDetail> list;
		private int current = -1;

		public MySimpleAdapter(MainActivity activty, List<AchieveDetail> list) {
			// Assigns the enclosing view's mActivity field, since the adapter declares no field of
			// that name; the other adapters below do the same.
			mActivity = activty;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates only when no recycled row is given, and keeps the looked-up child views in
			// the tag for reuse.
			if (convertView == null) {
				convertView = mActivity.inflate(R.layout.achievelist, null);

				holder = new ViewHolder();

				holder.image_id = (IconView) convertView.findViewById(R.id.cj_image);
				holder.ch_name = (TextView) convertView.findViewById(R.id.ch_name);
				holder.finish_tj = (TextView) convertView.findViewById(R.id.wc_tj);
				holder.hd_sj = (TextView) convertView.findViewById(R.id.hd_sj);
				holder.finish_sj = (TextView) convertView.findViewById(R.id.finish_time);
				holder.but_control = (Button) convertView.findViewById(R.id.but_control);
				holder.line_lay = (LinearLayout) convertView.findViewById(R.id.lay_show);
				holder.cj_point = (TextView) convertView.findViewById(R.id.cj_point);
				holder.hdch = (TextView) convertView.findViewById(R.id.ddz);

				holder.Progrebar = (ProgressBar) convertView.findViewById(R.id.progressBars1);
				holder.Progrebar_show = (TextView) convertView.findViewById(R.id.progressBar1_1);
				holder.Text_link = (TextView) convertView.findViewById(R.id.zhanshi_show);
				holder.hd_jl = (TextView) convertView.findViewById(R.id.hd_jl);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.image_id.setIcon(mActivity.gData.loadIcon(list.get(position).achieve_sourceid));

			// finish_time is in seconds. Multiplying by 1000L does the arithmetic in long, which
			// matters: 1,500,000,000 × 1000 would overflow an int.
			String time = new SimpleDateFormat("yyyy-MM-dd")
			.format(new Date(list.get(position).finish_time * 1000L));
			holder.finish_sj.setText(""+ time.substring(0, 10));

			holder.ch_name.setText("" + list.get(position).achieve_name);
			holder.finish_tj.setText("" + list.get(position).achieve_getstyle);
			holder.cj_point.setText("" + list.get(position).achieve_point);

			// An empty title name falls back to a fixed string resource.
			if (list.get(position).achieve_getchenghao.equals("")) {
				holder.hdch.setText(mActivity.getResources().getString(R.string.id));
			} else {
				holder.hdch.setText("" + list.get(position).achieve_getchenghao);
			}

			// Builds the reward text as name, count and a literal suffix, with a comma after every
			// entry including the last. Two goods give "A 2个,B 1个,".
			if (list.get(position).goodlist.size() > 0) {
				StringBuffer buffer = new StringBuffer();

				for (int i = 0; i < list.get(position).goodlist.size(); i++) {
					buffer.append(mActivity.gData.goodscnfg.get(Short.valueOf(list.get(position).goodlist.get(i).good_id)).m_szName);
					buffer.append(" "+ list.get(position).goodlist.get(i).good_num+"个");
					buffer.append(",");
				}

				holder.hd_jl.setText(""+buffer);

			} else {
				holder.hd_jl.setText(mActivity.getResources().getString(R.string.id));
			}

			holder.Progrebar.setMax(list.get(position).goal_allnum);
			holder.Progrebar.setProgress(list.get(position).goal_curnum);
			holder.Progrebar_show.setText(new StringBuilder().append(list.get(position).goal_curnum).append("/")
					.append(list.get(position).goal_allnum).toString());

			holder.Text_link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			holder.Text_link.getPaint().setAntiAlias(true);

			holder.Text_link.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Passes type 2 and this row's achievement id; the row's other content is
					// unchanged by the click.
					MainActivity.gServer.enTalkCmd_WorldViewItem((byte) 2,list.get(position).achieve_id);
				}
			});

			System.out.println("flag[position]=" + flag[position]);

			// The row's flag decides both whether the detail layout shows and which background the
			// toggle button uses.
			if (flag[position] != 0) {
				holder.line_lay.setVisibility(View.VISIBLE);
				holder.but_control.setBackgroundResource(R.drawable.btn_special);
			} else {
				holder.line_lay.setVisibility(View.GONE);
				holder.but_control.setBackgroundResource(R.drawable.btn_black);
			}

			// A new listener is set on every bind, so a recycled view always toggles the position
			// it now shows. notifyDataSetChanged rebinds the rows to show the new state.
			holder.but_control.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					if (flag[position] != 0) {
						flag[position] = 0;
						simpleadapter.notifyDataSetChanged();
					} else {
						flag[position] = 1;
						simpleadapter.notifyDataSetChanged();
					}
				}
			});

			// A positive finish_time means finished. INVISIBLE hides the time views but keeps
			// their space, so the row layout does not shift.
			if (list.get(position).finish_time > 0) {
				holder.hd_sj.setText(mActivity.getResources().getString(R.string.backpack));
				holder.hd_sj.setVisibility(View.VISIBLE);
				holder.finish_sj.setVisibility(View.VISIBLE);
			} else {
				holder.hd_sj.setVisibility(View.INVISIBLE);
				holder.finish_sj.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}

	}

	/**
	 * Per-row view cache stored in each recycled row's tag.
	 */
	static class ViewHolder {
		private IconView image_id;
		private TextView ch_name;
		private TextView finish_tj;

		private TextView hd_sj;
		private TextView hd_jl;

		private TextView finish_sj;
		private Button but_control;
		private LinearLayout line_lay;
		private TextView cj_point;
		private TextView hdch;
		private ProgressBar Progrebar;
		private TextView Progrebar_show;
		private TextView Text_link;
	}

	private MySimpleAdapter simpleadapter;

	/************************ 我的称号页面 *********************************************/
	private ListView cname_list;
	private List<chengjiu_ch> my_chengjiu;
	private MychenghaoSelect mycheckadapter;

	/**
	 * Single-choice title list. current_select marks the checked row, and each click also copies
	 * that row's ch_id into curSelect_chID.
	 */
	class MychenghaoSelect extends BaseAdapter {
		private List<chengjiu_ch> list;
		private int current_select = -1;

		public MychenghaoSelect(MainActivity activty, List<chengjiu_ch> list) {
			mActivity = activty;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder_check holder_check = null;
			if (convertView == null) {
				convertView = mActivity.inflate(R.layout.achievelist_checkbox, null);

				holder_check = new ViewHolder_check();
				holder_check.check_box = (CheckBox) convertView.findViewById(R.id.checks);

				convertView.setTag(holder_check);
			} else {
				holder_check = (ViewHolder_check) convertView.getTag();
			}

			// A ch_id of 0 shows a fixed string instead of a name. The checked state follows
			// current_select in both branches.
			if (list.get(position).ch_id == 0) {
				holder_check.check_box.setText(mActivity.getResources().getString(R.string.please_choose_thing_frist));
				if (current_select == position) {
					holder_check.check_box.setChecked(true);
				} else {
					holder_check.check_box.setChecked(false);
				}
			} else {
				holder_check.check_box.setText(" " + list.get(position).ch_name);

				if (current_select == position) {
					holder_check.check_box.setChecked(true);
				} else {
					holder_check.check_box.setChecked(false);
				}
			}

			// The CheckBox toggles itself on click. The rebind from notifyDataSetChanged then
			// resets every box from current_select, so clicking the checked row leaves it checked.
			holder_check.check_box.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					current_select = position;
					curSelect_chID = list.get(position).ch_id;
					mycheckadapter.notifyDataSetChanged();
				}
			});

			return convertView;
		}
	}

	class ViewHolder_check {
		CheckBox check_box;
	}

	// 我的成就 , cur_achieve id
	public void ShowAchieve_dialog(short achieve_id) {
		final AchieveDetail achieve_data = mActivity.gData.achieve.get(achieve_id);

		mActivity.showDialog(R.layout.achieve_dialog, new OnPrepareDialog() {
			@Override
			public void onPrepareDialog(int id, DialogGView dialog) {
				TextView cj_name = (TextView) dialog.findViewById(R.id.cj_name);
				IconView image_show = (IconView) dialog.findViewById(R.id.image_show);
				TextView hq_tiaojian = (TextView) dialog.findViewById(R.id.hqcj_tj);
				TextView hd_chenghao = (TextView) dialog.findViewById(R.id.chenghao_name);
				TextView Text_jlwp = (TextView) dialog.findViewById(R.id.jlddwp);
				TextView Text_point = (TextView) dialog.findViewById(R.id.cj_point);

				cj_name.setText(""+ achieve_data.achieve_name);
				image_show.setIcon(mActivity.gData.loadIcon(achieve_data.achieve_sourceid));
				hq_tiaojian.setText("" + achieve_data.achieve_getstyle);
				hd_chenghao.setText("" + achieve_data.achieve_getchenghao);

				if (achieve_data.goodlist.size() > 0) {
					StringBuffer buffer = new StringBuffer();

					for (int i = 0; i < achieve_data.goodlist.size(); i++) {
						// good_id is autoboxed to Short here, the same key type the list adapter
						// builds with Short.valueOf.
						buffer.append(mActivity.gData.goodscnfg.get(achieve_data.goodlist
										.get(i).good_id).m_szName);
						buffer.append(" " + achieve_data.goodlist.get(i).good_num+mActivity.getResources().getString(R.string.please_choose_thing_sold_frist));
						buffer.append(",");
					}
					Text_jlwp.setText("" + buffer);
				} else {
					Text_jlwp.setText(mActivity.getResources().getString(R.string.id));
				}

				Text_point.setText("" + achieve_data.achieve_point);
			}
		});

	}

	// 修炼数据的 获取
	List<vs_chdata> vs_ch_achieve = new ArrayList<vs_chdata>();
	private VS_MyAdapter vs_adapter;

	// 修炼的 对比状态
	public void vs_Achieve(final long user_id, String opponent_name) {

		lay_main.setVisibility(View.GONE);
		lay_second.setVisibility(View.GONE);
		lay_third.setVisibility(View.VISIBLE);

		// The local player's name is read from gActors, keyed by masterUID.
		cur_user_name = mActivity.gData.gActors.get(mActivity.gData.masterUID).m_szName;
		other_user_name = opponent_name;
		my_name.setText("" + mActivity.gData.gActors.get(mActivity.gData.masterUID).m_szName);// 我的名字
		// The local bar uses the saved achievement-point counters, not the list-panel counts.
		my_bar.setMax(mActivity.gData.save_max_chieve_point);
		my_bar.setProgress(mActivity.gData.save_cur_chieve_point);
		my_bar_show.setText("" + mActivity.gData.save_cur_chieve_point + "/"
				+ mActivity.gData.save_max_chieve_point);
		// 我的称号
		my_title.setText("" + mActivity.gData.save_achieve_name);
		other_name.setText("" + opponent_name);// 对方的名字

		// 请求对方的成就数据
		Ac.enChengJiuCmd_Get_UserChengJiu(user_id);

		mActivity.gSceneMan.viewLock();

	}

	/**
	 * One comparison row. A finish time of 0 means that side has not finished the achievement.
	 */
	class vs_cjData {
		public String achieve_name, achieve_finishtj;
		public int my_finish_time;
		public int other_finish_time;
		public short achieve_resour;// 资源的id
	}

	/**
	 * ch_id holds an achievement id, which the title adapter uses to look up a name in
	 * gData.achieve.
	 */
	class vs_chdata {
		public short ch_id;
		public boolean my_ch;
		public boolean other_ch;
	}

	/**************************** 添加对比 称号 新的适配器 ************************************/
	class vS_CHAdapter extends BaseAdapter {
		private List<vs_chdata> list;

		public vS_CHAdapter(MainActivity activty, List<vs_chdata> list) {
			mActivity = activty;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VS_title_Holder vsholder = null;
			if (convertView == null) {
				convertView = mActivity.inflate(R.layout.item_fb_caiji2, null);

				vsholder = new VS_title_Holder();
				vsholder.tex_title = (TextView) convertView.findViewById(R.id.equit_bs_qx);
				vsholder.my_tip = (ImageView) convertView.findViewById(R.id.xq_fh_1);
				vsholder.other_tip = (ImageView) convertView.findViewById(R.id.equit_bs_qx_1);
				convertView.setTag(vsholder);

			} else {
				vsholder = (VS_title_Holder) convertView.getTag();
			}

			vsholder.tex_title.setText(""+ mActivity.gData.achieve.get(list.get(position).ch_id).achieve_name);

			if (list.get(position).my_ch) {
				vsholder.my_tip.setImageResource(com.garrolin.game.activity.uc.R.drawable.yes);
			} else {
				vsholder.my_tip.setImageResource(R.drawable.goods_bg);
			}

			if (list.get(position).other_ch) {
				vsholder.other_tip.setImageResource(com.garrolin.game.activity.uc.R.drawable.yes);
			} else {
				vsholder.other_tip.setImageResource(R.drawable.goods_bg);
			}
			return convertView;
		}
	}

	class VS_title_Holder {
		public TextView tex_title;
		public ImageView my_tip;
		public ImageView other_tip;
	}

	/********************************* 添加对比的成就 新的适配器 ************************************************/
	class VS_MyAdapter extends BaseAdapter {
		private List<vs_cjData> list;

		public VS_MyAdapter(MainActivity activty, List<vs_cjData> list) {
			mActivity = activty;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return 0;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VSHolder vsholder = null;
			if (convertView == null) {
				convertView = mActivity.inflate(R.layout.xiulian_head, null);

				vsholder = new VSHolder();
				vsholder.myView = (IconView) convertView.findViewById(R.id.invite_friends1);// 我的资源的ID
				vsholder.my_time = (TextView) convertView.findViewById(R.id.xiulian_name);// 我的完成时间
				vsholder.otherView = (IconView) convertView.findViewById(R.id.xiulian_name1);// 对方的资源图片
				vsholder.other_time = (TextView) convertView.findViewById(R.id.role_attr_list);// 完成时间
				vsholder.ch_name = (TextView) convertView.findViewById(R.id.ch_name);// 成就的名字
				vsholder.hu_tj = (TextView) convertView.findViewById(R.id.wc_tj);// 完成的条件

				convertView.setTag(vsholder);
			} else {
				vsholder = (VSHolder) convertView.getTag();
			}

			if (list.get(position).my_finish_time > 0) {
				vsholder.myView.setIcon(mActivity.gData.loadIcon(list.get(position).achieve_resour));
				String time = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(list.get(position).my_finish_time* 1000L));
				vsholder.my_time.setText(time.substring(0, 10)+mActivity.getResources().getString(R.string.not_public));
				vsholder.my_time.setTextColor(0xFF00FF00);
			} else {
				vsholder.myView.setIcon(null);
				vsholder.my_time.setText(mActivity.getResources().getString(R.string.hot_sell));
				vsholder.my_time.setTextColor(0xFF888888);
			}

			vsholder.ch_name.setText("" + list.get(position).achieve_name);
			vsholder.hu_tj.setText(mActivity.getResources().getString(R.string.equipment_ok) + list.get(position).achieve_finishtj);

			if (list.get(position).other_finish_time > 0) {
				vsholder.otherView.setIcon(mActivity.gData.loadIcon(list.get(position).achieve_resour));

				String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(
						list.get(position).other_finish_time * 1000L));
				vsholder.other_time.setText(time.substring(0, 10)+mActivity.getResources().getString(R.string.not_public));
				vsholder.other_time.setTextColor(0xFF00FF00);
			} else {
				vsholder.otherView.setIcon(null);
				vsholder.other_time.setText(mActivity.getResources().getString(R.string.hot_sell));
				vsholder.other_time.setTextColor(0xFF888888);
			}

			return convertView;
		}
	}

	class VSHolder {
		public IconView myView;
		public TextView my_time;
		public IconView otherView;
		public TextView other_time;
		public TextView ch_name;
		public TextView hu_tj;
	}

	// 对方的成就数据
	class other_cj {
		public short ch_userid;// 成就的ID
		public int finish_time;
	}

	@Override
	public void serverMsgNotify(InputMessage dis) throws IOException {
		int type = dis.getEventType();
		switch (type) {
		case 0: {

			// Fields must be read in the server's order: two ints, a byte, a 16-length string, two
			// shorts, then the records. Each value is mirrored into gData so later openings can
			// skip the request.
			cur_achieve = dis.readInt("当前的成就");
			mActivity.gData.save_cur_achieve = cur_achieve;
			all_achieve = dis.readInt("总的成就");
			mActivity.gData.save_all_achieve = all_achieve;
			achieve_nameid = dis.readByte("我的成就的ID");
			mActivity.gData.save_achieve_nameid = achieve_nameid;
			achieve_name = dis.readString(16, "我的称号的名称");
			mActivity.gData.save_achieve_name = achieve_name;

			cur_chieve_point = dis.readShort("目前的成就数量");
			mActivity.gData.save_cur_chieve_point = cur_chieve_point;
			max_chieve_point = dis.readShort("总成就的数量");
			mActivity.gData.save_max_chieve_point = max_chieve_point;

			// 处理成就数据 请求我的成就时
			for (int i = 0; i < max_chieve_point; i++) {
				AchieveDetail actv_detail = new AchieveDetail();

				actv_detail.achieve_id = dis.readShort("成就的ID");
				actv_detail.mainClass = dis.readByte("大类");
				actv_detail.subClass = dis.readByte("小类");
				actv_detail.achieve_point = dis.readShort("成就点");
				actv_detail.finish_time = dis.readInt("完成时间");

				actv_detail.achive_nameid = dis.readByte("可以获得的称号");
				actv_detail.goal_allnum = dis.readShort("目标总数");
				actv_detail.goal_curnum = dis.readShort("目前数量");
				actv_detail.achieve_sourceid = dis.readShort("资源ID");

				byte num = dis.readByte("物品个数");

				if (actv_detail.goodlist != null) {
					actv_detail.goodlist.clear();
				}
				// 表示物品的 ID 和 个数
				for (int j = 0; j < num; j++) {
					Achieve_good actv_good = new Achieve_good();
					actv_good.good_id = dis.readShort("物品的ID");
					actv_good.good_num = dis.readShort("物品的个数");

					actv_detail.goodlist.add(actv_good);
				}

				actv_detail.achieve_name = dis.readCharArray("成就名称");
				actv_detail.achieve_getstyle = dis.readCharArray("获得的方式");
				actv_detail.achieve_getpro = dis.readCharArray("获得几率");
				actv_detail.achieve_getchenghao = dis.readCharArray("可获得称号");

				// Only main class 0 counts toward the xiuxian totals. Finished ones also record
				// their title in my_achievename under achive_nameid.
				if (actv_detail.mainClass == 0) {
					max_xiuxian++;

					if (actv_detail.finish_time > 0) {

						cur_xiuxian++;
						mActivity.gData.my_achievename.put(actv_detail.achive_nameid,actv_detail.achieve_getchenghao);
					}
				}

				mActivity.gData.save_max_xiuxian = max_xiuxian;
				mActivity.gData.save_cur_xiuxian = cur_xiuxian;
				// Keyed by achievement id, so a repeated id overwrites the earlier record.
				mActivity.gData.achieve.put(actv_detail.achieve_id, actv_detail);

				// 把称号的ID 和 称号的名字 存储下来
				mActivity.gData.achievement.put(actv_detail.achive_nameid,actv_detail.achieve_getchenghao);
			}

			// Widget updates are posted to the UI thread.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					showMainlayData();

					for (Byte key : mActivity.gData.achievement.keySet()) {
						String namess = mActivity.gData.achievement.get(key);
					}

					for (Byte key : mActivity.gData.my_achievename.keySet()) {
						String namess = mActivity.gData.my_achievename.get(key);
					}

					showMainlayData();

					for (Byte key : mActivity.gData.achievement.keySet()) {
						String namess = mActivity.gData.achievement.get(key);
					}

					for (Byte key : mActivity.gData.my_achievename.keySet()) {
						String namess = mActivity.gData.my_achievename.get(key);
					}
				}
			});

			break;
		}
		case 3: {

			// Only result 0 carries data; any other value just unlocks the scene.
			byte res = dis.readByte("结果码");

			List<other_cj> o_list = new ArrayList<other_cj>();

			if (res == 0) {

				final byte other_chid = dis.readByte("对方的称号ID");
				// Opponent entries come as a short count followed by id/int-time pairs.
				short num = dis.readShort("成就的个数");

				for (int i = 0; i < num; i++) {
					other_cj ocj_data = new other_cj();
					ocj_data.ch_userid = dis.readShort("成就的ID");
					ocj_data.finish_time = dis.readInt("完成时间");

					o_list.add(ocj_data);
				}

				final List<vs_cjData> vs_AchieveData = new ArrayList<vs_cjData>();
				final List<vs_chdata> vs_chdata = new ArrayList<vs_chdata>();

				// Merges both sides. If a local achievement is finished, it gets a row per
				// matching opponent entry, or one row with an opponent time of 0 when there is no
				// match. If it is unfinished locally, it gets rows only for matching opponent
				// entries. For example, local finished {5} and opponent {5, 7} give rows for 5
				// with both times and 7 with a local time of 0.
				for (Map.Entry<Short, AchieveDetail> it : mActivity.gData.achieve
						.entrySet()) {
					AchieveDetail my_achieve = it.getValue();

					if (my_achieve.finish_time > 0) {
						vs_cjData vs_data = new vs_cjData();

						boolean flag = false;
						for (int i = 0; i < o_list.size(); i++) {
							if (my_achieve.achieve_id == o_list.get(i).ch_userid) {
								flag = true;
								vs_data.my_finish_time = my_achieve.finish_time;
								vs_data.achieve_name = my_achieve.achieve_name;
								vs_data.achieve_finishtj = my_achieve.achieve_getstyle;
								vs_data.other_finish_time = o_list.get(i).finish_time;
								vs_data.achieve_resour = my_achieve.achieve_sourceid;
								vs_AchieveData.add(vs_data);

								// A title row is added only when achieve_name is not the text "0".
								if (!my_achieve.achieve_name.equals("0")) {
									vs_chdata ch_data = new vs_chdata();
									ch_data.ch_id = my_achieve.achieve_id;
									ch_data.my_ch = true;
									ch_data.other_ch = true;
									vs_chdata.add(ch_data);
								}

							}
						}

						if (!flag) {
							vs_data.my_finish_time = my_achieve.finish_time;
							vs_data.achieve_name = my_achieve.achieve_name;
							vs_data.achieve_finishtj = my_achieve.achieve_getstyle;
							vs_data.other_finish_time = 0;
							vs_data.achieve_resour = my_achieve.achieve_sourceid;
							vs_AchieveData.add(vs_data);

							if (!my_achieve.achieve_name.equals("0")) {
								vs_chdata ch_data = new vs_chdata();
								ch_data.ch_id = my_achieve.achieve_id;
								ch_data.my_ch = true;
								ch_data.other_ch = false;
								vs_chdata.add(ch_data);
							}
						}

					} else// 我的成就还没有完成的, 对方的成就完成了数据
					{
						for (int i = 0; i < o_list.size(); i++) {
							if (my_achieve.achieve_id == o_list.get(i).ch_userid) {
								vs_cjData vs_data = new vs_cjData();

								vs_data.achieve_name = my_achieve.achieve_name;
								vs_data.achieve_finishtj = my_achieve.achieve_getstyle;
								vs_data.my_finish_time = 0;
								vs_data.other_finish_time = o_list.get(i).finish_time;
								vs_data.achieve_resour = my_achieve.achieve_sourceid;

								vs_AchieveData.add(vs_data);

								if (!my_achieve.achieve_name.equals("0")) {
									vs_chdata ch_data = new vs_chdata();
									ch_data.ch_id = my_achieve.achieve_id;
									ch_data.my_ch = false;
									ch_data.other_ch = true;
									vs_chdata.add(ch_data);
								}
							}
						}
					}
				}

				// The title dialog reads this field when it is opened, so it shows the latest
				// comparison.
				vs_ch_achieve = vs_chdata;

				// 对比
				final int max = mActivity.gData.save_max_chieve_point;
				final int cur = o_list.size();

				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						other_bar.setMax(max);
						other_bar.setProgress(cur);
						other_bar_show.setText("" + cur + "/" + max);
						// Looks up the opponent's title name by id in the map filled by message
						// type 0.
						other_title.setText(""+ mActivity.gData.achievement.get(other_chid));

						vs_adapter = new VS_MyAdapter(mActivity, vs_AchieveData);
						vs_list.setAdapter(vs_adapter);

						// 更新界面
						mActivity.gSceneMan.viewUnLock();
					}
				});

				// Returns so that the unlock below is skipped; the posted runnable already
				// unlocks.
				return;
			}

			// The failure path also unlocks, so the lock taken in vs_Achieve is released either
			// way.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {

					mActivity.gSceneMan.viewUnLock();
				}
			});
			break;
		}
		default:
			break;
		}

	}

}

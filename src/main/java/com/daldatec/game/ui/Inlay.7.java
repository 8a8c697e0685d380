package com.daldatec.game.ui;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.data.GoodsCnfg;
import com.daldatec.game.ui.building.godhouse.CAPACITY;
import com.daldatec.game.ui.guide.GuideConstant;
import com.daldatec.game.widget.IconView;
import java.util.List;

public class Inlay extends ListTabView {
  
	private ImageButton lay_image1;
	private ImageButton lay_image2;
	private TextView lay_text1;
	private TextView lay_text2;
	private TextView lay_text3;
	private Button But_xq;
	private DEquip dequip;
	private ListView listview_bs;
	private String TAG = "Inlay";
	private long userid = 0L;
	private boolean flags = false;
	private Short[] lng = new Short[3];
	private boolean flag_pd1 = false;
	private boolean flag_pd2 = false;
	private boolean flag_pd3 = false;
	private GridView galleryItem2;
	private byte current_teb = 0;
	private ImageButton Lay_image3;

	private String[] ss; //强化概率

	/**
	 * Loads the comma-separated strengthening rate table into ss. Both getAdd_number methods
	 * depend on it.
	 */
	public void getQh_gl(){
		String numstring = mActivity.gData.hConfigIniGame.get("m_vectEquipStrongPropRate"); 
		System.out.println("" + numstring);
		// Each entry is a whole-number percent, and parseInt on the trimmed entry throws if it is
		// not one. Entry i belongs to star level i + 1. A missing config key makes split fail on
		// null.
		ss = numstring.split(",");
	}
	
	/**
	 * Returns the ceiling of current_num times the strengthening rate percent for star level
	 * cur_start. getQh_gl must have filled ss first.
	 */
	public int getAdd_number(float current_num, byte cur_start) {
		float x1;
		int back_number;
		if (cur_start == 0) {
			back_number = 0;
		} else {
			// The rate for star level cur_start is read from entry cur_start - 1. Level 0 has no
			// entry and returns 0, so cur_start must not exceed ss.length.
			x1 = Integer.parseInt(ss[cur_start - 1].trim()) * current_num / 100;
			// Both forms compute current_num times the rate percent, then round any fraction up.
			// For example, 250 at rate 7 gives x1 = 17.5 and an int of 17, so the result is 18.
			// The int line truncates current_num before multiplying, so a fractional current_num
			// is floored first.
			back_number = (int) current_num * Integer.parseInt(ss[cur_start - 1].trim()) / 100;
			if (x1 > back_number) {
				back_number++;
			}
		}
		return back_number;
	} 
	
	/**
	 * Same ceiling calculation as getAdd_number, but applied to the rate one star level above
	 * cur_start.
	 */
	public int getAdd_numberNext(float current_num, byte cur_start) {
		float x1;
		int back_number;
		int cur = cur_start ;
		// Unlike getAdd_number this reads entry cur_start itself, giving the rate for the next
		// star level. cur_start must therefore be below ss.length.
		x1 = Integer.parseInt(ss[cur].trim()) * current_num / 100;
		back_number = (int) current_num * Integer.parseInt(ss[cur].trim()) / 100;
		if (x1 > back_number) {
			back_number++;
		}
		return back_number;
	}
	
	/**
	 * Clears the gem list selection and redraws the three gem slots of dequip. Each slot shows the
	 * inlaid gem, an empty unlocked socket, or the locked background.
	 */
	public void Refresh_bsc() {
		((CbsAdapter) listview_bs.getAdapter()).cursor = -1;
		((CbsAdapter) listview_bs.getAdapter()).notifyDataSetChanged();

		zero();
		zero_1();
		// Slots unlock at star 1, 3 and 5. A gem id of 0 means the slot is empty. flag_pdN is true
		// when the slot holds a gem or is unlocked.
		for (int i = 0; i < 3; i++) {
			switch (i) {
				case 0:
					if (dequip.m_GemGoodsID[0] != 0) {
						// A gem id that is not in goodscnfg yields null here, and the next line
						// then fails.
						GoodsCnfg good = mActivity.gData.goodscnfg
								.get(dequip.m_GemGoodsID[0]);
						// lng keeps the gem id per slot. It is only overwritten when a gem is
						// present, so empty slots keep their last value unless zero() or zero_1()
						// clear it.
						lng[0] = dequip.m_GemGoodsID[0];
						lay_image1
								.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
						flag_pd1 = true;
						lay_text1.setText(good.m_szName + "");

					} else if(dequip.m_Star >= 1) {
						lay_image1.setImageBitmap(null);
						lay_text1.setText(mActivity.getResources().getString(R.string.id));
						flag_pd1 = true;
					}else{
						lay_image1.setImageResource(R.drawable.xie_bg);
						lay_text1.setText(mActivity.getResources().getString(R.string.id));
						flag_pd1 = false;}
					break;
				case 1:
					if (dequip.m_GemGoodsID[1] != 0) {
						GoodsCnfg good = mActivity.gData.goodscnfg
								.get(dequip.m_GemGoodsID[1]);
						lng[1] = dequip.m_GemGoodsID[1];
						lay_image2
								.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
						lay_text2.setText(good.m_szName + "");
						flag_pd2 = true;
					} else if(dequip.m_Star >= 3) {
						lay_image2.setImageBitmap(null);
						lay_text2.setText(mActivity.getResources().getString(R.string.id));
						flag_pd2 = true;
					}else{
						lay_image2.setImageResource(R.drawable.xie_bg);
						lay_text2.setText(mActivity.getResources().getString(R.string.id));
						flag_pd2 = false;}
					break;
				case 2:
					if (dequip.m_GemGoodsID[2] != 0) {
						GoodsCnfg good = mActivity.gData.goodscnfg
								.get(dequip.m_GemGoodsID[2]);
						lng[2] = dequip.m_GemGoodsID[2];
						Lay_image3
								.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
						lay_text3.setText(good.m_szName + "");
						flag_pd3 = true;
					} else if(dequip.m_Star >= 5) {
						Lay_image3.setImageBitmap(null);
						lay_text3.setText(mActivity.getResources().getString(R.string.id));
						flag_pd3 = true;
					}else{
						Lay_image3.setImageResource(R.drawable.xie_bg);
						lay_text3.setText(mActivity.getResources().getString(R.string.id));
						flag_pd3 = false;}
					break;
				default:
					break;
			}

		}
	}

	class LeftList {
		private String username;
		private long userid;
		private short outlook;

	}

	class DWeaponGallery extends BaseAdapter {

		private List<DWeapon> data;
		private MainActivity mActivity;

		public DWeaponGallery(List<DWeapon> data, MainActivity mActivity) {
			this.data = data;
			this.mActivity = mActivity;
		}

		public void setData(List<DWeapon> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private int cursor = -1;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Galleryholder galleryholder;
			if (convertView == null) {
				convertView = mActivity
						.inflate(R.layout.item_role_equip_goods1);
				galleryholder = new Galleryholder();
				galleryholder.image = (IconView) convertView
						.findViewById(R.id.baoshi_shuxing);

				galleryholder.tname = (TextView) convertView
						.findViewById(R.id.equit_bs_ll_2);
				galleryholder.tnumber = (TextView) convertView
						.findViewById(R.id.list_bs);
				galleryholder.frame = (FrameLayout) convertView
						.findViewById(R.id.xq_fh_2);

				convertView.setTag(galleryholder);
			} else {
				galleryholder = (Galleryholder) convertView.getTag();
			}

			galleryholder.image.setIcon(mActivity.gData.loadIcon(data
					.get(position).m_ResID));
			galleryholder.tname.setTextColor(mActivity.gData
					.getQualityColor(data.get(position).m_Quality));
			galleryholder.tname.setText(""
					+ data.get(position).m_szName);

			String max_weapon = mActivity.gData.hConfigIniGame
					.get("m_TalismanMaxStarLevel");
			galleryholder.tnumber.setText(data.get(position).m_MagicLevel + "/"
					+ max_weapon);

			// Only the row at cursor gets the highlight. Any other row must clear it, because
			// recycled views still carry the background from the row they last showed.
			if (cursor == position) {

				galleryholder.frame.setBackgroundDrawable(mActivity
						.getResources().getDrawable(R.drawable.hujian));
				galleryholder.frame.setPadding(0, 0, 0, 0);
			} else {
				galleryholder.frame.setBackgroundDrawable(null);
			}

			return convertView;
		}

	}

	class InheritGallery extends BaseAdapter {

		private List<Object> data;
		private MainActivity mActivity;

		public InheritGallery(List<Object> data, MainActivity mActivity) {
			this.data = data;
			this.mActivity = mActivity;
		}

		public void setData(List<Object> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private int cursor = -1;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Galleryholder galleryholder;
			if (convertView == null) {
				convertView = mActivity
						.inflate(R.layout.item_role_equip_goods1);
				galleryholder = new Galleryholder();
				galleryholder.image = (IconView) convertView
						.findViewById(R.id.baoshi_shuxing);

				galleryholder.tname = (TextView) convertView
						.findViewById(R.id.equit_bs_ll_2);
				galleryholder.tnumber = (TextView) convertView
						.findViewById(R.id.list_bs);
				galleryholder.frame = (FrameLayout) convertView
						.findViewById(R.id.xq_fh_2);

				convertView.setTag(galleryholder);
			} else {
				galleryholder = (Galleryholder) convertView.getTag();
			}
			// Only DGodSword items fill in the fields. Any other type keeps whatever text and icon
			// the recycled view showed last.
			if (data.get(position) instanceof com.daldatec.game.data.DGodSword) {

				galleryholder.image
						.setIcon(mActivity.gData
								.loadIcon(((com.daldatec.game.data.DGodSword) data
										.get(position)).m_ResID));

				galleryholder
						.tname
						.setTextColor(mActivity.gData
								.getQualityColor(((com.daldatec.game.data.DGodSword) data
										.get(position)).m_Quality));
				galleryholder.tname.setText(""
						+ ((com.daldatec.game.data.DGodSword) data
								.get(position)).m_szName);

				String max_weapon = ((com.daldatec.game.data.DGodSword) data
						.get(position)).m_AvoidOrSwordLvMax
						+ "";
				galleryholder.tnumber
						.setText(((com.daldatec.game.data.DGodSword) data
								.get(position)).m_SwordLevel + "/" + max_weapon);
			}

			if (cursor == position) {

				galleryholder.frame.setBackgroundDrawable(mActivity
						.getResources().getDrawable(R.drawable.hujian));
				galleryholder.frame.setPadding(0, 0, 0, 0);
			} else {
				galleryholder.frame.setBackgroundDrawable(null);
			}

			return convertView;
		}

	}

	class GemGallery extends BaseAdapter {

		private List<DEquip> data;
		private MainActivity mActivity;

		public GemGallery(List<DEquip> data, MainActivity mActivity) {
			this.data = data;
			this.mActivity = mActivity;
		}

		public void setData(List<DEquip> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			// Unlike the other adapters, this one allows null data and then reports zero rows.
			return data != null ? data.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return data != null ? data.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private int cursor = -1;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Galleryholder galleryholder;
			if (convertView == null) {
				convertView = mActivity
						.inflate(R.layout.item_role_equip_goods1);
				galleryholder = new Galleryholder();
				galleryholder.image = (IconView) convertView
						.findViewById(R.id.baoshi_shuxing);

				galleryholder.tname = (TextView) convertView
						.findViewById(R.id.equit_bs_ll_2);
				galleryholder.tnumber = (TextView) convertView
						.findViewById(R.id.list_bs);
				galleryholder.frame = (FrameLayout) convertView
						.findViewById(R.id.xq_fh_2);

				convertView.setTag(galleryholder);
			} else {
				galleryholder = (Galleryholder) convertView.getTag();
			}

			galleryholder.image.setIcon(mActivity.gData.loadIcon(data
					.get(position).m_ResID));
			final View cv = galleryholder.image;
			// During the guide, a tap on the icon is forwarded as an item click on galleryItem2
			// for this row. The tag holds the position because cv is reused when rows are
			// recycled.
			if(mActivity.gData.isGuide()){
				galleryholder.image.setClickable(true);
				galleryholder.image.setTag(position);
				galleryholder.image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						Log.v(TAG, "3416   i");
						MainActivity.getActivity().gSceneMan.tabChangeForGuid(current_teb);
						galleryItem2.performItemClick(galleryItem2, (Integer)cv.getTag(), 0);
						
					}
				});
			}
			
			galleryholder.tname.setTextColor(mActivity.gData
					.getQualityColor(data.get(position).m_Quality));
			galleryholder.tname.setText(""
					+ data.get(position).m_szName);
			int num = 0;
			int num_1 = 0;
			// num counts the non-zero gem ids across every socket, including locked ones.
			for (int i = 0; i < data.get(position).m_GemGoodsID.length; i++) {
				if (data.get(position).m_GemGoodsID[i] != 0) {
					num++;
				}
			}
			// num_1 is the number of unlocked sockets for the star level, using the same 1, 3 and
			// 5 thresholds as Refresh_bsc. The row shows filled sockets over unlocked ones.
			if (data.get(position).m_Star < 1) {
				num_1 = 0;
			} else if (data.get(position).m_Star >= 1 && data.get(position).m_Star < 3) {
				num_1 = 1;
			} else if (data.get(position).m_Star >= 3 && data.get(position).m_Star < 5) {
				num_1 = 2;
			} else if (data.get(position).m_Star >= 5) {
				num_1 = 3;
			}
			galleryholder.tnumber.setText(num + "/" + num_1);
			
			if (cursor == position) {

				galleryholder.frame.setBackgroundDrawable(mActivity
						.getResources().getDrawable(R.drawable.hujian));
				galleryholder.frame.setPadding(0, 0, 0, 0);
			} else {
				galleryholder.frame.setBackgroundDrawable(null);
			}
			// This runs on every row bind, so redrawing the gallery always resets the action
			// button to the load label.
			But_xq.setText(mActivity.getResources().getString(R.string.load));
			return convertView;
		}

	}

	class Galleryholder {
		private IconView image;

		private TextView tname;
		private TextView tnumber;
		private FrameLayout frame;

	}

	class TopGallery extends BaseAdapter {

		private List<DEquip> data;
		private MainActivity mActivity;

		public TopGallery(List<DEquip> data, MainActivity mActivity) {
			this.data = data;
			this.mActivity = mActivity;
		}

		public void setData(List<DEquip> data) {
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private int cursor = -1;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Galleryholder galleryholder;
			if (convertView == null) {
				convertView = mActivity
						.inflate(R.layout.item_role_equip_goods1);
				galleryholder = new Galleryholder();
				galleryholder.image = (IconView) convertView
						.findViewById(R.id.baoshi_shuxing);

				galleryholder.tname = (TextView) convertView
						.findViewById(R.id.equit_bs_ll_2);
				galleryholder.tnumber = (TextView) convertView
						.findViewById(R.id.list_bs);
				galleryholder.frame = (FrameLayout) convertView
						.findViewById(R.id.xq_fh_2);

				convertView.setTag(galleryholder);
			} else {
				galleryholder = (Galleryholder) convertView.getTag();
			}

			galleryholder.image.setIcon(mActivity.gData.loadIcon(data
					.get(position).m_ResID));
			galleryholder.tname.setTextColor(mActivity.gData
					.getQualityColor(data.get(position).m_Quality));
			galleryholder.tname.setText(""
					+ data.get(position).m_szName);

			String max_equit = mActivity.gData.hConfigIniGame
					.get("m_EquipMaxStarLevel");
			galleryholder.tnumber.setText(data.get(position).m_Star
					 + "/" + max_equit);

			if (cursor == position) {

				galleryholder.frame.setBackgroundDrawable(mActivity
						.getResources().getDrawable(R.drawable.hujian));
				galleryholder.frame.setPadding(0, 0, 0, 0);
			} else {
				galleryholder.frame.setBackgroundDrawable(null);
			}

			return convertView;
		}

	}

	private ListView leftlistview;

	class PleftListAdapter extends BaseAdapter {

		private MainActivity mactivity;
		public int index;
		public List<LeftList> actorDatas;
		private ImageView im;

		public PleftListAdapter(List<LeftList> data, MainActivity mactivity) {
			actorDatas = data;
			this.mactivity = mactivity;
		}

		public void setSatandImage(ImageView im) {
			this.im = im;
		}

		@Override
		public int getCount() {

			return actorDatas.size();
		}

		public Object getCurrentItem() {
			return actorDatas == null ? null : actorDatas.get(index);
		}

		@Override
		public Object getItem(int position) {
			return actorDatas == null ? null : actorDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			if (convertView == null) {
				view = MainActivity.getActivity().inflate(
						R.layout.item_role_fs_sj);
			} else {
				view = convertView;
			}
			// The tag on row 1 is set but never cleared, so a recycled view that later shows
			// another row keeps it.
			if (position == 1) {
				view.setTag("juese_cj");
			}

			// Row 0 is treated differently. It is looked up in neither gActors nor isRoleBattle,
			// and it gets a fixed picture instead of a head.
			if (position == 0) {
				TextView tvName = (TextView) view
						.findViewById(R.id.sel_fb_info);
				tvName.setText(actorDatas.get(position).username);

				ImageView img_zhan = (ImageView) view
						.findViewById(R.id.grid2);
				img_zhan.setVisibility(View.INVISIBLE);
				ImageView iv = (ImageView) view.findViewById(R.id.text_3);
				// 替换图片
				iv.setImageResource(R.drawable.baifang);

				ImageButton btnBg = (ImageButton) view
						.findViewById(R.id.sel_fb);
				if (index == position) {
					btnBg.setSelected(true);
				} else {
					btnBg.setSelected(false);
				}
			} else {
				final ImageButton btnBg = (ImageButton) view
						.findViewById(R.id.sel_fb);
				// In the guide, taps are forwarded as item clicks unless guide task 13 or 14 is
				// still running, in which case an error is shown. The listener is not removed, so
				// recycled views keep it after the guide ends.
				if(mActivity.gData.isGuide()){
					btnBg.setClickable(true);
					btnBg.setTag(position);
					btnBg.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						
							Log.v(TAG, "3092  在强化和镶嵌中，需要返回   不给你按。");
							if(mActivity.gSceneMan.guiviewIsFinish() ||( mActivity.gSceneMan.curGuideTaskId!=13 && mActivity.gSceneMan.curGuideTaskId!=14)){
								leftlistview.performItemClick(leftlistview, (Integer)btnBg.getTag(), 0);
							}
							else{
								GuideConstant.shoeError();
							}
							
						
						}
					});
				}
				
				TextView tvName = (TextView) view
						.findViewById(R.id.sel_fb_info);
				tvName.setText(actorDatas.get(position).username);
				// gActors must contain this userid, otherwise the get returns null and reading
				// m_NenLi fails.
				tvName.setTextColor(CAPACITY.getColor(mActivity.gData.gActors
						.get(actorDatas.get(position).userid).m_NenLi));
				ImageView img_zhan = (ImageView) view
						.findViewById(R.id.grid2);

				if (MainActivity.getActivity().gData
						.isRoleBattle(actorDatas.get(position).userid)) {
					btnBg.setBackgroundResource(R.drawable.btn_bq);
					img_zhan.setVisibility(View.VISIBLE);
				} else {
					btnBg.setBackgroundResource(R.drawable.btn_large_talk);
					img_zhan.setVisibility(View.INVISIBLE);
				}

				ImageView iv = (ImageView) view.findViewById(R.id.text_3);
				// 替换图片
				iv

				.setImageBitmap(mactivity.gData
						.getHead(actorDatas.get(position).outlook));
				// The selected row also updates the standing figure image, if setSatandImage has
				// supplied one.
				if (index == position) {
					btnBg.setSelected(true);
					if (im != null) {
						im.setImageBitmap(mactivity.gData
								.getRoleStandBmpShort(actorDatas.get(position).outlook));
					}
				} else {
					btnBg.setSelected(false);
				}
			}

			return view;
		}
	}

	public class CbsAdapter extends BaseAdapter {
		private MainActivity mActivity;
		private List<DGoods> datas;

		public CbsAdapter(MainActivity mActivity, List<DGoods> datas) {
			this.mActivity = mActivity;
			this.datas = datas;
		}

		@Override
		public int getCount() {

			return datas.size();
		}

		public void SetData(List<DGoods> datas) {
			this.datas = datas;
		}

		public Object getItem(int position) {
			return datas.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		private int cursor = -1;

		public View getView(final int position, View convertView, final ViewGroup parent) {
			View view;
			ViewBsHolder bsHolder;
			if (convertView == null) {
				view = mActivity.inflate(R.layout.sword_item);
				bsHolder = new ViewBsHolder();
				bsHolder.image = (IconView) view.findViewById(R.id.appoint_xiexin);

				bsHolder.name = (TextView) view.findViewById(R.id.appoint_chengjiuduibi);
				bsHolder.grade = (TextView) view.findViewById(R.id.appoint_header);
				bsHolder.currgrade = (TextView) view.findViewById(R.id.appoint_renmian);
				bsHolder.relt = (RelativeLayout) view.findViewById(R.id.btn_normal);

				view.setTag(bsHolder);

			} else {
				view = convertView;
				bsHolder = (ViewBsHolder) view.getTag();
			}
			bsHolder.image.setIcon(mActivity.gData.loadIcon(datas.get(position).m_ResID));	
			// Only row 0 gets a fixed id and an icon click that forwards to the list's item click.
			// A recycled view keeps that id and listener when it is rebound to another row.
			if (position == 0) {
				bsHolder.image.setId(R.id.baoshilan1);
				final View temp = view;
				bsHolder.image.setClickable(true);
				bsHolder.image.setTag(position);
				bsHolder.image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						((ListView)parent).performItemClick(temp,position, 0);
						Log.v(TAG, "3578     装备宝石    "+position);
					}
				});
				
			}
			bsHolder.name.setTextColor(mActivity.gData.getQualityColor(datas.get(position).m_Quality));
			bsHolder.name.setText(datas.get(position).m_szName);
			bsHolder.grade.setText(mActivity.getResources().getString(R.string.suit_attribute_d)+":"+datas.get(position).m_GoodsLevel );
			bsHolder.currgrade.setText(datas.get(position).info);

			if (cursor == position) {
				bsHolder.relt.setBackgroundDrawable(mActivity.getResources()
						.getDrawable(R.drawable.hujian));
				bsHolder.relt.setPadding(0, 5, 0, 5);
				// The selected row sets the action button text. flags picks which of the two
				// labels it shows.
				if (flags) {
					But_xq.setText(mActivity.getResources().getString(
							R.string.jing_jin));
				} else {
					But_xq.setText(mActivity.getResources().getString(
							R.string.load));
				}
				
			} else {
				bsHolder.relt.setBackgroundDrawable(null);
			}
			return view;
		}
	}

	public class ViewBsHolder {
		public IconView image;
		public TextView name;
		public TextView grade;
		public TextView currgrade;
		public RelativeLayout relt;
	}
	
	/**
	 * 
	 * @param good_id   宝石id
	 * @param level   宝石等级
	 * @return  一个数字（宝石id左移8位+宝石等级）
	 */

	public int getKeyValue(short good_id,byte level){
		// The id takes the bits above bit 7 and the level the low 8 bits. For example, id 3 at
		// level 5 gives 3 << 8 + 5 = 773. A negative level byte is sign-extended, so it borrows
		// from the id bits instead.
		return ((Integer.parseInt(String.valueOf(good_id)) << 8) + (int) level);
	}

	public int nextXJ(int value){
		// This is a 5% increase with any fraction rounded up. For example, 100 gives 105 and 101
		// gives 106.05, which rounds up to 107. The float comparison can disagree with the double
		// product near whole numbers.
		int value1=(int) (value*1.05);
		float value2=(float) (value*1.05);
		if(value2>value1){
			value1=value1+1;
		}
		return value1;
	}
	
	
}

package com.daldatec.game.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.DGoods;
import com.daldatec.game.message.RetCodeContent;
import com.daldatec.game.ui.guide.GuideConstant;
import com.daldatec.game.utils.HeadListAdapter;
import com.daldatec.game.widget.ScrollViewTab;
import com.daldatec.game.widget.ViewTab;
import java.util.List;

/**
 * Backpack screen shown as a tab view; it registers as its own click and selection listener for
 * the adapter views it holds.
 */
public class Bag extends ListTabView implements AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener {
	private String guid_shiyong = GuideConstant.BeiBao_ShiyongBook;
	private String guid_caozuo = GuideConstant.BeiBao_CaoZuo;
	// 普通——道具
	public LinearLayout plain_info_layout;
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
	public LinearLayout sword_info_layout;
	public LinearLayout sword_info_layout_1;
	public Button but_cback;
	public LinearLayout rask_info_layout;
	
	private int mn_number = 1;
	private int mm_number = 1;
	private EditText Tmn_number;
	private EditText TE_jsgmk;
	private ViewTab viewTabRight = null;
	private ViewGroup contentView = null;
	public GridView bagGridView = null;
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
	private Boolean flag = false;
	private List<DGoods> GoodList = null;
	/**
	 * 10000 is a starting value that lies outside any normal list position, so no item counts as
	 * selected until one is chosen.
	 */
	private int currentPosition = 10000;
	private Boolean chuanyinfu = true;
	private Boolean RenameCard = true;
	private long current_id;
	private long current_userid;
	private String level;
	private short CapNumber;
	private int NextPrice;
	// 要合成的物品ShortID；
	private short HeGood_id = 0;
	private short HeGood_num = 1;
	private boolean bflags = false;
	private short leidian = 10069;
	private short new_gif = 10095;
	private HeadListAdapter headAdapter;
	/**
	 * Starts on the common tab; this holds the tag of the tab shown most recently.
	 */
	private String mLastTag = RetCodeContent.getString(R.string.btn_common);
	private String maohao = ":";
	private String[] ss;
	private TextView TextNum;
	private TextView stone_xs;
	private TextView stone_lj;
	private TextView stone_ls;
	private LinearLayout lays1;
	private LinearLayout lays2;
	private LinearLayout lays3;
	private boolean firstOpen = true;
	/**
	 * -1 means no tab has been opened yet, since real tab indexes are zero or above.
	 */
	private byte current_tab = (byte)-1;
	View mGuideView = null;

	/**
	 * The title icon is loaded from the global game data held by the running MainActivity, not
	 * from the activity passed in.
	 */
	public Bag(MainActivity activity) {
		super(activity);
		ImageView iv = new ImageView(mActivity);
		Bitmap bmpIcon = MainActivity.getActivity().gData.loadBitmap("ui/lefttitle/icon_bag.png");
		iv.setImageBitmap(bmpIcon);
		// Adds the icon to the title strip before anything else, so it comes first in that strip.
		ly.addView(iv);
		// Suit-attribute label with a trailing colon already added, so the value can be appended
		// straight after it.
		level = mActivity.getResources().getString(R.string.suit_attribute_d)
				+ this.maohao;
	}

}

package com.daldatec.game.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.data.DEquip;
import com.daldatec.game.data.DGodSword;
import com.daldatec.game.data.DWeapon;
import com.daldatec.game.data.GoodsCnfg;
import com.daldatec.game.data.Lj_GoodData;

/**
 * Detail panel for an equipment piece, a DWeapon or a DGodSword, built on ListTabView; each
 * refresh method fills only its own group of views.
 */
public class Inlay extends ListTabView {

    private TextView equipname_bs, partname_bs,equipname_dj, blood_bs, lingli_bs, hudun_bs, dex_bs, 
    baosxq_bs, equitqh_bs, lay_text1, lay_text2, lay_text3,xueqi_bs, ll_bs,hd_bs,sf_bs,hu_tz,sf_tz,
    xueq_b,lingli_b,hudun_b,shengfa_b,
    xueqi_bs_1, ll_bs_1,hd_bs_1,sf_bs_1,
    eweaponname, eweaponlevel, fabao_fashu,Clevelinfo,Nlevelinfo,
    name_xj,jq_level,xj_bd,
    sword_xj_dj,sword_xj_jq,sword_xj_fs,sword_fa_wx,sword_jjname,
    sword_jjdj, sword_info, fu_li_name, fu_li_level, fu_li_info;
    private LinearLayout layout1,layout2,layout3,lay_v1,lay_v2,lay_v3,lay_v4,line,lays1_1,
    lays2_1,lays3_1,sword_lay;
    private RelativeLayout relat1,relat2;
    private ImageButton lay_image1, lay_image2, Lay_image3;
    private int number_stone_1 = 1;
    private boolean flag_1 = true;
    
    /**
     * Gem goods IDs per slot, filled only for occupied slots; an empty slot keeps the ID left by
     * an earlier refresh.
     */
    private Short lng[] = new Short[3];
    /**
     * Minus one means no slot is selected; refresh_faxq sets it back on every call.
     */
    private int select_slot = -1;
    private ImageView flight1,flight2,flight1_xj,flight2_xj;
    private boolean flag_pd1 = false;
    private boolean flag_pd2 = false;
    private boolean flag_pd3 = false;
    private TextView equit_xj,hu_tz_1,sf_tz_1;
    
    /**
     * Fills the equipment panel: three gem slots, base stats, star bonus and gem bonus totals.
     * Every nonzero gem ID must exist in goodscnfg, or the lookup yields null and the method
     * throws.
     */
    public void refresh_faxq(DEquip goods) {
        select_slot = -1;
        relat1.setVisibility(View.VISIBLE);
        relat2.setVisibility(View.INVISIBLE);
        layout1.setBackgroundDrawable(null);
        layout2.setBackgroundDrawable(null);
        layout3.setBackgroundDrawable(null);
        
        // zero() and zero_1() must run before the slot loop, since the loop writes the slot images
        // and texts last.
        zero();
        zero_1();
        
        // Slot i opens at star 1, 3 and 5 for i = 0, 1, 2. An opened empty slot shows no image and
        // is marked usable; a locked slot shows xie_bg and is marked unusable.
        for( int i = 0;i < 3; i++ )
        {
            switch( i )
            {
            case 0:
            {
                if (goods.m_GemGoodsID[0] != 0) {
                    GoodsCnfg good = mActivity.gData.goodscnfg.get( goods.m_GemGoodsID[0] );
                    lng[0] = goods.m_GemGoodsID[0];
                    flag_pd1 = true;
                    lay_image1.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
                    lay_text1.setText(""+good.m_szName);
                } else {
                    if (goods.m_Star >= 1) {
                        lay_image1.setImageBitmap(null);
                        lay_text1.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd1 = true;
                    }else{
                        lay_image1.setImageResource(R.drawable.xie_bg);
                        lay_text1.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd1 = false;
                    }
                }
            }break;
            case 1:
            {
                if (goods.m_GemGoodsID[1] != 0) {
                    GoodsCnfg good = mActivity.gData.goodscnfg.get( goods.m_GemGoodsID[1] );
                    lng[1] = goods.m_GemGoodsID[1];
                    lay_image2.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
                    flag_pd2 = true;
                    lay_text2.setText(""+good.m_szName);
                } else {
                    if (goods.m_Star >= 3) {
                        lay_image2.setImageBitmap(null);
                        lay_text2.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd2 = true;
                    }else{
                        lay_image2.setImageResource(R.drawable.xie_bg);
                        lay_text2.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd2 = false;
                    }
                }
            }break;
            case 2:
            {
                if (goods.m_GemGoodsID[2] != 0) {
                    GoodsCnfg good = mActivity.gData.goodscnfg.get( goods.m_GemGoodsID[2] );
                    lng[2] = goods.m_GemGoodsID[2];
                    Lay_image3.setImageBitmap(mActivity.gData.loadIcon(good.m_ResID));
                    flag_pd3 = true;
                    lay_text3.setText(""+good.m_szName);
                } else {
                    if (goods.m_Star >= 5) {
                        Lay_image3.setImageBitmap(null);
                        lay_text3.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd3 = true;
                    }else{
                        Lay_image3.setImageResource(R.drawable.xie_bg);
                        lay_text3.setText(mActivity.getResources().getString(R.string.id));
                        flag_pd3 = false;
                    }
                }
            }break;
            }
        }

        
        // From here on, each stat shows its base value first; the star and gem blocks below
        // overwrite parts of it.
        equipname_bs.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
        equipname_bs.setText(goods.m_szName);
        if(goods.m_Mortal == 1){
            equit_xj.setVisibility(View.VISIBLE);
        }else{
            equit_xj.setVisibility(View.GONE);
        }
        String name = "";
        // Subclasses 0 to 4 map to part names; any other value leaves the part label empty.
        byte nus = goods.m_SubClass;
        if (nus == 0) {
            name = mActivity.getResources().getString(R.string.top_grade);
        } else if (nus == 1) {
            name = mActivity.getResources().getString(R.string.inferior);
        } else if (nus == 2) {
            name = mActivity.getResources().getString(R.string.gourmet);
        } else if (nus == 3) {
            name = mActivity.getResources().getString(R.string.in_product);
        } else if (nus == 4) {
            name = mActivity.getResources().getString(R.string.jin);
        }
        partname_bs.setText( "" + name);
        equipname_dj.setText("" + goods.m_GoodsLevel);
        blood_bs.setText("" + goods.m_BloodOrSwordkee);
        lingli_bs.setText("" + goods.m_SpiritOrMagic);
        hudun_bs.setText("" + goods.m_ShieldOrWuXing);
        dex_bs.setText("" + goods.m_AvoidOrSwordLvMax);
        equitqh_bs.setText("" + goods.m_Star);
        baosxq_bs.setText("" + goods.getGemNum());
        
        // The star count is shown as "star/max", with the max read from hConfigIniGame. With star
        // 0 the star row is hidden, and equitqh_bs keeps the plain "0" set above.
        if(goods.m_Star > 0){
            lays1_1.setVisibility(View.VISIBLE);
            String max_equit = mActivity.gData.hConfigIniGame.get("m_EquipMaxStarLevel");
            equitqh_bs.setText(goods.m_Star + "/" + max_equit);//强化等级
            
            xueq_b.setText(""+getAdd_number(goods.m_BloodOrSwordkee,goods.m_Star));
            lingli_b.setText(""+getAdd_number(goods.m_SpiritOrMagic,goods.m_Star));
            hudun_b.setText(""+getAdd_number(goods.m_ShieldOrWuXing,goods.m_Star));
            shengfa_b.setText(""+getAdd_number(goods.m_AvoidOrSwordLvMax,goods.m_Star));
        }else{
            lays1_1.setVisibility(View.GONE);
        }
        // The gem totals must start from "0" here, because the blocks below add to the parsed text
        // of these views. Without this reset, totals from the last item would carry over.
        reset_1();

        // The inner getGemNum check repeats this one and never changes the result.
        if(goods.getGemNum() > 0){
            lays2_1.setVisibility(View.VISIBLE);
            baosxq_bs.setText(goods.getGemNum() + "/3");//宝石镶嵌数量
            if (goods.getGemNum() > 0) {
                // Slot 0 sets its value directly; slots 1 and 2 add to it. Example: two blood gems
                // of 30 and 20 read "30", then "30 + 20", and show "50". Prop IDs are 2 blood, 0
                // spirit, 1 shield, 3 movement; any other ID adds nothing.
                if (goods.m_GemGoodsID[0] != 0) {
                    if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemPropID == 2) {

                        xueqi_bs_1.setText(""+mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemValue);//血气值
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemPropID == 0) {

                        ll_bs_1.setText(""+mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemValue);//灵力值
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemPropID == 1) {

                        hd_bs_1.setText(""+mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemValue);//护盾
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemPropID == 3) {

                        sf_bs_1.setText(""+mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[0]).m_GemValue);//生法
                    }
                }

                if (goods.m_GemGoodsID[1] != 0) {
                    if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemPropID == 2) {
                        int xq = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemValue
                                + Integer.parseInt(xueqi_bs_1.getText().toString());
                        xueqi_bs_1.setText("" + xq);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemPropID == 0) {
                        int ll = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemValue
                                + Integer.parseInt(ll_bs_1.getText().toString());
                        ll_bs_1.setText("" + ll);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemPropID == 1) {
                        int hd = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemValue
                                + Integer.parseInt(hd_bs_1.getText().toString());
                        hd_bs_1.setText("" + hd);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemPropID == 3) {
                        int sf = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[1]).m_GemValue
                                + Integer.parseInt(sf_bs_1.getText().toString());
                        sf_bs_1.setText("" + sf);
                    }

                }
                if (goods.m_GemGoodsID[2] != 0) {
                    if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemPropID == 2) {
                        int xq = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemValue
                                + Integer.parseInt(xueqi_bs_1.getText().toString());
                        xueqi_bs_1.setText("" + xq);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemPropID == 0) {
                        int ll = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemValue
                                + Integer.parseInt(ll_bs_1.getText().toString());
                        ll_bs_1.setText("" + ll);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemPropID == 1) {
                        int hd = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemValue
                                + Integer.parseInt(hd_bs_1.getText().toString());
                        hd_bs_1.setText("" + hd);
                    } else if (mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemPropID == 3) {
                        int sf = mActivity.gData.goodscnfg.get(goods.m_GemGoodsID[2]).m_GemValue
                                + Integer.parseInt(sf_bs_1.getText().toString());
                        sf_bs_1.setText("" + sf);
                    }

                }
                
                // A stat row is hidden when its gem total is zero. This parses text that this
                // method itself wrote as a number, so it cannot fail here.
                if(Integer.parseInt(xueqi_bs_1.getText().toString()) == 0){//血气值
                    lay_v1.setVisibility(View.GONE);
                }else{
                    lay_v1.setVisibility(View.VISIBLE);
                }
                if(Integer.parseInt(ll_bs_1.getText().toString()) == 0){//灵力值
                    lay_v2.setVisibility(View.GONE);
                }else{
                    lay_v2.setVisibility(View.VISIBLE);
                }
                if(Integer.parseInt(hd_bs_1.getText().toString()) == 0){//护盾
                    lay_v3.setVisibility(View.GONE);
                }else{
                    lay_v3.setVisibility(View.VISIBLE);
                }
                if(Integer.parseInt(sf_bs_1.getText().toString()) == 0){//生法
                    lay_v4.setVisibility(View.GONE);
                }else{
                    lay_v4.setVisibility(View.VISIBLE);
                }
            }
        }else{
            lays2_1.setVisibility(View.GONE);
        }
        
        // Both branches hide the suit row, so the row is hidden whatever the suit ID.
        if(goods.m_SuitIDOrSwordSecretID != 0){
            lays3_1.setVisibility(View.GONE);
        }else{
            lays3_1.setVisibility(View.GONE);
        }
        
    }
    
    /**
     * Clears the three slot frames, icons and labels. The slot flags and lng are left unchanged.
     */
    public void removeCaodata(){
        layout1.setBackgroundDrawable(null);
        layout2.setBackgroundDrawable(null);
        layout3.setBackgroundDrawable(null);
        lay_image1.setImageBitmap(null);
        lay_text1.setText(mActivity.getResources().getString(R.string.id));
        lay_image2.setImageBitmap(null);
        lay_text2.setText(mActivity.getResources().getString(R.string.id));
        Lay_image3.setImageBitmap(null);
        lay_text3.setText(mActivity.getResources().getString(R.string.id));
    }
    
    /**
     * Fills the magic weapon panel. magicLv is indexed by level - 1, so level must be at least 1,
     * or the index becomes -1 and throws.
     */
    public void refresh_fb( DWeapon goods ){
        eweaponname.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
        eweaponname.setText("" + goods.m_szName);
        eweaponlevel.setText("" + goods.m_MagicLevel);
        
        byte level = goods.m_MagicLevel;
        int i = level;
        short magicId = (short) goods.m_SpiritOrMagic;
        String levelinfo = mActivity.gData.hConfigMagic.get(magicId).magicLv[i - 1].info;
        String nextinfo = "";

        // At level 11 or above there is no next level, so the next-level text falls back to a
        // fixed string. Below 11, magicLv[i] is the next level's entry; for example, level 3 reads
        // magicLv[2].
        if (level >= 11) {
            nextinfo =  mActivity.getResources().getString(R.string.id);
        } else {
            nextinfo = mActivity.gData.hConfigMagic.get(magicId).magicLv[i].info;
        }

        short ID = (short) goods.m_SpiritOrMagic;
        fabao_fashu.setText("" + mActivity.gData.hConfigMagic.get(ID).name);
        Clevelinfo.setText("" + levelinfo);
        Nlevelinfo.setText("" + nextinfo);
        
        // The indicator style switches at level 6. The flag below switches only above 6, so level
        // 6 gets the new background but flag_1 stays true.
        if( goods.m_MagicLevel < 6 )
        {
            flight1.setBackgroundResource(R.drawable.list_goods_bg);
            flight2.setBackgroundResource(R.drawable.sign_arrows_left);
        }
        else
        {
            flight1.setBackgroundResource(R.drawable.loadign_bg);
            flight2.setBackgroundResource(R.drawable.sign_arrows_down);
        }
        
        int select = goods.m_MagicLevel;
        // A ghost goods ID of zero hides the bound-item line. Otherwise both goodscnfg and Lj_Good
        // must hold entries for the ID and level, or the lookups yield null and the method throws.
        if (goods.m_GhostGoodsID == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            fu_li_name.setTextColor(mActivity.gData.getQualityColor(mActivity.gData.goodscnfg.get(goods.m_GhostGoodsID).m_Quality));
            fu_li_name.setText( "" + mActivity.gData.goodscnfg.get( goods.m_GhostGoodsID ).m_szName);

            fu_li_level.setText( "" + goods.m_f_level);

            int key_value = getKeyValue( goods.m_GhostGoodsID, goods.m_f_level );

            Lj_GoodData data = mActivity.gData.Lj_Good.get( key_value );

            String str = "";

            // style_add 0 to 3 picks the label; any other value leaves only "+" followed by the
            // number.
            if (data.style_add == 0) {
                str = mActivity.getString( R.string.descriptions);
            } else if (data.style_add == 1) {
                str = mActivity.getString( R.string.add_fri);
            } else if (data.style_add == 2) {
                str = mActivity.getString( R.string.write_mail);
            } else if (data.style_add == 3) {
                str = mActivity.getString( R.string.use_times_d);
            }

            fu_li_info.setText( str  + "+" + data.Add_num);

        }
        
        // The stone counter is reset before showstone_fb reads it.
        number_stone_1 = 1;
        
        if( select > 6 ){
            flag_1 = false;
        }
        else{
            flag_1 = true;
        }
        
        showstone_fb();
    }
    
    /**
     * Fills the god sword panel. Below sword level 11, each line shows "current-next"; at 11 or
     * above, the next value is replaced by a fixed string.
     */
    public void refresh_fb_xj( DGodSword goods ){
        name_xj.setTextColor(mActivity.gData.getQualityColor(goods.m_Quality));
        name_xj.setText(goods.m_szName);
        //灵器属性.
        if (goods.m_Binded) {
            xj_bd.setTextColor(Color.GREEN);
        } else {
            xj_bd.setTextColor(Color.WHITE);
        }
        xj_bd.setText(goods.m_Binded ? mActivity.getResources().getString(R.string.equipment_reinforcement) : mActivity.getString( R.string.equipment_reinforcement_d));

        //单独属性.
        if (goods.m_SwordLevel < 11) {
            // The byte cast shows the next level as a number rather than as text. Example: level 4
            // gives "...4-5". Everything from the dash to the end is drawn green.
            String str_jq = mActivity.getString( R.string.teammate_fbzx) + goods.m_SwordLevel + "-" + (byte) (goods.m_SwordLevel + 1);
            SpannableStringBuilder style = new SpannableStringBuilder(str_jq);
            // The label strings must not contain "-", or indexOf finds that dash first and the
            // green span starts early.
            int start = str_jq.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_jq.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            jq_level.setText(style);
        } else {
            String str_jq = mActivity.getString( R.string.teammate_fbzx) + goods.m_SwordLevel + "-" + mActivity.getString( R.string.id);
            SpannableStringBuilder style = new SpannableStringBuilder(str_jq);
            int start = str_jq.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, str_jq.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            jq_level.setText(style);
        }
        sword_xj_dj.setText(mActivity.getString( R.string.teammate_tuidui) + goods.m_UsedLevel);
        if (goods.m_SwordLevel < 11) {
            // nextXJ gives the value for the next level; it is used for both the sword energy and
            // the magic value.
            String nex_jq = mActivity.getString( R.string.teammate_tzzx) + goods.m_SwordkeeValue + "-" + nextXJ(goods.m_SwordkeeValue);
            SpannableStringBuilder style = new SpannableStringBuilder(nex_jq);
            int start = nex_jq.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, nex_jq.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sword_xj_jq.setText(style);
        } else {
            String nex_jq = mActivity.getString( R.string.teammate_tzzx) + goods.m_SwordkeeValue + "-" + mActivity.getString( R.string.id);
            SpannableStringBuilder style = new SpannableStringBuilder(nex_jq);
            int start = nex_jq.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, nex_jq.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sword_xj_jq.setText(style);
        }
        if (goods.m_SwordLevel < 11) {
            String nex_fs = mActivity.getString( R.string.teammate_invite) + goods.m_MagicValue + "-" + nextXJ(goods.m_MagicValue);
            SpannableStringBuilder style = new SpannableStringBuilder(nex_fs);
            int start = nex_fs.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, nex_fs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sword_xj_fs.setText(style);
        } else {
            String nex_fs = mActivity.getString( R.string.teammate_invite) + goods.m_MagicValue + "-" + mActivity.getString( R.string.id);
            SpannableStringBuilder style = new SpannableStringBuilder(nex_fs);
            int start = nex_fs.indexOf("-");
            style.setSpan(new ForegroundColorSpan(Color.GREEN), start, nex_fs.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sword_xj_fs.setText(style);
        }
        sword_fa_wx.setText(mActivity.getString( R.string.teammate_write) + mActivity.gData.getWuXinName(goods.m_ShieldOrWuXing));
         //剑诀.
        if (goods.m_SuitIDOrSwordSecretID != 0) {
            sword_lay.setVisibility(View.VISIBLE);
            sword_jjname.setText("" + mActivity.gData.hConfigMagic.get(goods.m_SuitIDOrSwordSecretID).name);
            sword_jjdj.setText("" + goods.m_SecretLevel);
            
            // Secret level 0 shows a fixed text. Levels 1 to 3 read magicLv[level - 1]. Any level
            // above 3 stays on magicLv[2], the third entry.
            byte kk = goods.m_SecretLevel;
            if (kk == 0) {
                sword_info.setText("" + mActivity.getResources().getString(R.string.id));
            } else if (kk <= 3) {

                sword_info.setText(" " + mActivity.gData.hConfigMagic.get(goods.m_SuitIDOrSwordSecretID).magicLv[goods.m_SecretLevel - 1].info);
            } else {

                sword_info.setText(" " + mActivity.gData.hConfigMagic.get(goods.m_SuitIDOrSwordSecretID).magicLv[2].info);
            }
        } else {
            sword_lay.setVisibility(View.GONE);
        }

        // Same level 6 switch as the magic weapon panel, both for the indicator and for flag_1.
        if( goods.m_SwordLevel < 6 )
        {
            flight1_xj.setBackgroundResource(R.drawable.list_goods_bg);
            flight2_xj.setBackgroundResource(R.drawable.sign_arrows_left);
        }
        else
        {
            flight1_xj.setBackgroundResource(R.drawable.loadign_bg);
            flight2_xj.setBackgroundResource(R.drawable.sign_arrows_down);
        }
        
        int select = goods.m_SwordLevel;
        number_stone_1 = 1;

        if( select > 6 ){
            flag_1 = false;
        }
        else{
            flag_1 = true;
        }
        
        showstone_fb_xj();
    }

    /**
     * Sets the plain stat-bonus views back to "0".
     */
    public void reset(){
        xueqi_bs.setText("0");
        ll_bs.setText("0");
        hd_bs.setText("0");
        sf_bs.setText("0");
        
        hu_tz.setText("0");
        sf_tz.setText("0");
    }
    
    /**
     * Sets the gem total views back to "0". refresh_faxq relies on this because it adds its sums
     * to the parsed text of these views.
     */
    public void reset_1(){
        xueqi_bs_1.setText("0");
        ll_bs_1.setText("0");
        hd_bs_1.setText("0");
        sf_bs_1.setText("0");
        
        hu_tz_1.setText("0");
        sf_tz_1.setText("0");
    }
}

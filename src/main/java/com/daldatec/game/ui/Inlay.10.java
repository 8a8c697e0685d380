package com.daldatec.game.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoruan.sdk.R;
import com.daldatec.game.data.DGodSword;

public class Inlay extends ListTabView {
    private GridView galleryItem4;
    private ImageView flight1_xj;
    private ImageView flight2_xj;
    private int number_stone_1 = 1;
    private long Currentfb_id_xj = 0;
    private boolean flag_2 = false;
    private TextView sword_xj_dj;
    private TextView jq_level;
    private TextView sword_xj_fs;
    private TextView sword_fa_wx;
    private TextView name_xj;
    private TextView xj_bd;
    private ImageView scenterImage_xj;
    private TextView sword_jjname;
    private TextView sword_jjdj;
    private TextView sword_info;
    private LinearLayout sword_lay;
    private TextView sword_xj_jq;

    class clickItem_4 implements AdapterView.OnItemClickListener {

        @Override // android.widget.AdapterView.OnItemClickListener
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ((InheritGallery)Inlay.this.galleryItem4.getAdapter()).cursor = position;
            ((InheritGallery)Inlay.this.galleryItem4.getAdapter()).notifyDataSetChanged();
            final InheritGallery bagAdapter = (InheritGallery)Inlay.this.galleryItem4.getAdapter();
            Inlay.this.scenterImage_xj.setImageBitmap(Inlay.this.mActivity.gData.loadIcon(((DGodSword)bagAdapter.data.get(position)).m_ResID));
            // Remembers the selected sword's goods id for later actions on this tab; it is
            // overwritten on every tap.
            Inlay.this.Currentfb_id_xj = ((DGodSword)bagAdapter.data.get(position)).m_uidGoods;
            DGodSword gods = (DGodSword)bagAdapter.data.get(position);
            Inlay.this.name_xj.setTextColor(Inlay.this.mActivity.gData.getQualityColor(gods.m_Quality));
            Inlay.this.name_xj.setText(gods.m_szName);
            if (gods.m_Binded) {
                // -16711936 is opaque green (0xFF00FF00) for bound swords; -1 is opaque white for
                // unbound ones.
                Inlay.this.xj_bd.setTextColor(-16711936);
            } else {
                Inlay.this.xj_bd.setTextColor(-1);
            }
            Inlay.this.xj_bd.setText(gods.m_Binded ? Inlay.this.mActivity.getResources().getString(R.string.equipment_reinforcement) : Inlay.this.mActivity.getString(R.string.equipment_reinforcement_d));
            String str_sw;
            String str_jq;
            // Below level 11 the line reads "current-next". At 11 and above the next part is
            // replaced by the R.string.id text, so 11 acts as the top level here.
            if (gods.m_SwordLevel < 11) {
                // The arithmetic is done in int and cast back to byte; levels below 11 stay well
                // inside byte range, e.g. level 4 shows "4-5".
                str_jq = Inlay.this.mActivity.getString(R.string.teammate_fbzx) + gods.m_SwordLevel + "-" + ((byte) (gods.m_SwordLevel + 1));
                SpannableStringBuilder style = new SpannableStringBuilder(str_jq);
                // The span starts at the first dash, so the prefix string must not contain a dash,
                // or the green colour would start inside the label. Flag 34 is
                // SPAN_INCLUSIVE_INCLUSIVE, and the span runs to the end, so the dash and the next
                // value are green.
                int start = str_jq.indexOf("-");
                style.setSpan(new ForegroundColorSpan(-16711936), start, str_jq.length(), 34);
                Inlay.this.jq_level.setText(style);
            } else {
                str_jq = Inlay.this.mActivity.getString(R.string.teammate_fbzx) + gods.m_SwordLevel + "-" + Inlay.this.mActivity.getString(R.string.id);
                SpannableStringBuilder style = new SpannableStringBuilder(str_jq);
                int start = str_jq.indexOf("-");
                style.setSpan(new ForegroundColorSpan(-16711936), start, str_jq.length(), 34);
                Inlay.this.jq_level.setText(style);
            }
            Inlay.this.sword_xj_dj.setText(Inlay.this.mActivity.getString(R.string.teammate_tuidui) + String.valueOf(gods.m_UsedLevel));
            if (gods.m_SwordLevel < 11) {
                // nextXJ supplies the value shown after the dash; the same pattern is used for the
                // magic value below.
                str_sw = Inlay.this.mActivity.getString(R.string.teammate_tzzx) + String.valueOf(gods.m_SwordkeeValue) + "-" + Inlay.this.nextXJ(gods.m_SwordkeeValue);
                SpannableStringBuilder style = new SpannableStringBuilder(str_sw);
                int start = str_sw.indexOf("-");
                style.setSpan(new ForegroundColorSpan(-16711936), start, str_sw.length(), 34);
                Inlay.this.sword_xj_jq.setText(style);
            } else {
                str_sw = Inlay.this.mActivity.getString(R.string.teammate_tzzx) + String.valueOf(gods.m_SwordkeeValue) + "-" + Inlay.this.mActivity.getString(R.string.id);
                SpannableStringBuilder style = new SpannableStringBuilder(str_sw);
                int start = str_sw.indexOf("-");
                style.setSpan(new ForegroundColorSpan(-16711936), start, str_sw.length(), 34);
                Inlay.this.sword_xj_jq.setText(style);
            }
            if (gods.m_SwordLevel < 11) {
                str_sw = Inlay.this.mActivity.getString(R.string.teammate_invite) + String.valueOf(gods.m_MagicValue) + "-" + Inlay.this.nextXJ(gods.m_MagicValue);
                SpannableStringBuilder style = new SpannableStringBuilder(str_sw);
                int start = str_sw.indexOf("-");
                style.setSpan(new ForegroundColorSpan(-16711936), start, str_sw.length(), 34);
                Inlay.this.sword_xj_fs.setText(style);
            } else {
                str_sw = Inlay.this.mActivity.getString(R.string.teammate_invite) + String.valueOf(gods.m_MagicValue) + "-" + Inlay.this.mActivity.getString(R.string.id);
                SpannableStringBuilder style = new SpannableStringBuilder(str_sw);
                int start = str_sw.indexOf("-");
                style.setSpan(new ForegroundColorSpan(-16711936), start, str_sw.length(), 34);
                Inlay.this.sword_xj_fs.setText(style);
            }
            Inlay.this.sword_fa_wx.setText(Inlay.this.mActivity.getString(R.string.teammate_write) + Inlay.this.mActivity.gData.getWuXinName(gods.m_ShieldOrWuXing));
            // A zero id means the sword has no secret entry, so the secret panel is hidden with
            // GONE (8) rather than left empty; otherwise it is shown with VISIBLE (0).
            if (gods.m_SuitIDOrSwordSecretID != 0) {
                Inlay.this.sword_lay.setVisibility(0);
                Inlay.this.sword_jjname.setText("" + Inlay.this.mActivity.gData.hConfigMagic.get(Short.valueOf(gods.m_SuitIDOrSwordSecretID)).name);
                Inlay.this.sword_jjdj.setText("" + ((int) gods.m_SecretLevel));
                // Secret level 0 shows the R.string.id text instead of a description. Levels 1 to
                // 3 use magicLv[level - 1], and any level above 3 reuses the third entry,
                // magicLv[2], so only three entries are read.
                if (gods.m_SecretLevel == 0) {
                    Inlay.this.sword_info.setText("" + Inlay.this.mActivity.getResources().getString(R.string.id));
                } else if (gods.m_SecretLevel > 3) {
                    Inlay.this.sword_info.setText(" " + Inlay.this.mActivity.gData.hConfigMagic.get(Short.valueOf(gods.m_SuitIDOrSwordSecretID)).magicLv[2].info);
                } else {
                    Inlay.this.sword_info.setText(" " + Inlay.this.mActivity.gData.hConfigMagic.get(Short.valueOf(gods.m_SuitIDOrSwordSecretID)).magicLv[gods.m_SecretLevel - 1].info);
                }
            } else {
                Inlay.this.sword_lay.setVisibility(8);
            }
            // Levels 0 to 5 get the first pair of backgrounds; level 6 and above get the second
            // pair.
            if (((DGodSword) bagAdapter.data.get(position)).m_SwordLevel < 6) {
                Inlay.this.flight1_xj.setBackgroundResource(R.drawable.list_goods_bg);
                Inlay.this.flight2_xj.setBackgroundResource(R.drawable.sign_arrows_left);
            } else {
                Inlay.this.flight1_xj.setBackgroundResource(R.drawable.loadign_bg);
                Inlay.this.flight2_xj.setBackgroundResource(R.drawable.sign_arrows_down);
            }
            int swordLeve = ((DGodSword) bagAdapter.data.get(position)).m_SwordLevel;
            // The stone count is reset to 1 on every selection, so a count chosen for the previous
            // sword does not carry over.
            Inlay.this.number_stone_1 = 1;
            // This threshold differs from the one above: level 6 gets the second backgrounds but
            // still sets flag_2 to true, and only levels of 7 or more clear it.
            if (swordLeve > 6) {
                Inlay.this.flag_2 = false;
            } else {
                Inlay.this.flag_2 = true;
            }
            // All fields for the new selection are updated before this call.
            Inlay.this.showstone_fb_xj();
        }
    }
}

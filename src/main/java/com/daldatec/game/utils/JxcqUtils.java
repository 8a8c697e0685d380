/*
 * Two static helpers. One colors the first occurrence of a substring inside a
 * SpannableStringBuilder; the other looks up a string resource by its R.string field name through
 * reflection.
 */
package com.daldatec.game.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.daldatec.game.activity.MainActivity;
import com.garrolin.game.activity.uc.R;

import java.lang.reflect.Field;

public class JxcqUtils {

    /** 设置TextView颜色 */
    public static void setTextColor(SpannableStringBuilder style, String str, int color) {
        //找到指定的位置  
        int start = style.toString().indexOf(str);
        // If str does not occur, the builder is left unchanged. Only the first occurrence is
        // colored.
        if (start < 0) {
            return;
        }
        int end = start + str.length();
        //设置指定位置textview的前景颜色  
        style.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    }

    /**
     * 获取res中String资源内容,据传入进来的字符集对应id
     *
     * @param nameId string.xml R.string后面的单词
     * @return 对应的字符串, 找不到时为null
     */
    public static String getResString(final String nameId) {
        int id;
        String res = null;
        Field ShowString;
        try {
            // An unknown name throws NoSuchFieldException, which is caught below and leaves res
            // null. For example, getResString("guide_error") returns the same text that
            // GuideConstant.shoeError shows.
            ShowString = R.string.class.getField(nameId);
            final Object ShowStr;
            ShowStr = ShowString.get(R.string.class);
            id = ((Integer) ShowStr).intValue();
            res = MainActivity.getActivity().getResources().getString(id);
        } catch (NoSuchFieldException e1) {
        } catch (SecurityException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
        return res;
    }
}

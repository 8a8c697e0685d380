package com.daldatec.game.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtil {

	/**
	 * The text with each piece that matches regex (an emoticon code such as "f012") shown as the
	 * drawable of the same name; codes with no drawable stay text.
	 */
	public static SpannableString getExpressionString(Context context, String text, String regex) {
		SpannableString span = new SpannableString(text);
		Matcher matcher = Pattern.compile(regex).matcher(text);
		while (matcher.find()) {
			// The whole match is taken as the resource name; getIdentifier gives 0 when no
			// drawable has it, and that code stays text.
			int id = context.getResources().getIdentifier(matcher.group(), "drawable", context.getPackageName());
			if (id != 0) {
				span.setSpan(new ImageSpan(context, id), matcher.start(), matcher.end(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return span;
	}
}

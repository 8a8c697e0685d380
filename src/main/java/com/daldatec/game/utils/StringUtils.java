package com.daldatec.game.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

	/**
	 * Splits src at each occurrence of sep (plain text, not a pattern). Empty pieces are kept:
	 * "a,,b" gives "a", "", "b".
	 */
	public static String[] split(String src, String sep) {
		List<String> parts = new ArrayList<String>();
		int start = 0;
		int pos;
		while ((pos = src.indexOf(sep, start)) >= 0) {
			parts.add(src.substring(start, pos));
			start = pos + sep.length();
		}
		// A trailing sep gives a last empty piece: "a," gives "a" and "".
		parts.add(src.substring(start));
		return parts.toArray(new String[parts.size()]);
	}
}

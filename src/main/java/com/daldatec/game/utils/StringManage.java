package com.daldatec.game.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StringManage {

	/** A record store name has no path in it: each '/' or '\' becomes '_'. */
	public static String replacePath(String name) {
		return name.replace('/', '_').replace('\\', '_');
	}

	/** The string as DataOutputStream.writeUTF writes it: a 2-byte length, then the bytes. */
	public static byte[] serialize(String s) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			// writeUTF uses modified UTF-8; past 65535 encoded bytes it throws, which is printed
			// and caught here.
			new DataOutputStream(bytes).writeUTF(s);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bytes.toByteArray();
	}

	public static String[] split(String src, String sep) {
		return StringUtils.split(src, sep);
	}

	/** A name is acceptable if it has only letters and digits. */
	public static boolean checkStr(String s) {
		// An empty string passes. Letters here include non-Latin ones such as Chinese characters.
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isLetterOrDigit(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}

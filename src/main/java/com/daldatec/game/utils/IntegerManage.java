package com.daldatec.game.utils;

public class IntegerManage {

	/** The rows one after another. */
	public static int[] twoToOneInt(int[][] a) {
		int len = 0;
		for (int i = 0; i < a.length; i++) {
			len += a[i].length;
		}
		int[] b = new int[len];
		int k = 0;
		for (int i = 0; i < a.length; i++) {
			System.arraycopy(a[i], 0, b, k, a[i].length);
			k += a[i].length;
		}
		return b;
	}

	/** Each int as intTobyte gives it (4 bytes, big-endian, as DataInputStream.readInt reads). */
	public static byte[] serialize(int[] a) {
		// Exactly 4 bytes per int, placed at i * 4.
		byte[] b = new byte[a.length * 4];
		for (int i = 0; i < a.length; i++) {
			System.arraycopy(intTobyte(a[i]), 0, b, i * 4, 4);
		}
		return b;
	}

	public static byte[] intTobyte(int v) {
		// High byte first: 258 gives 00 00 01 02, and ByteManage.byteToint reads it back as 258.
		return new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
	}
}

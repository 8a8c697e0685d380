package com.daldatec.game.utils;

public class ByteManage {

	/** The rows one after another. */
	public static byte[] twoToOneByte(byte[][] a) {
		int len = 0;
		for (int i = 0; i < a.length; i++) {
			len += a[i].length;
		}
		byte[] b = new byte[len];
		int k = 0;
		for (int i = 0; i < a.length; i++) {
			System.arraycopy(a[i], 0, b, k, a[i].length);
			k += a[i].length;
		}
		return b;
	}

	/** The inverse of IntegerManage.intTobyte (4 bytes, big-endian). */
	public static int byteToint(byte[] b) {
		// Each byte is masked with 0xff to stop sign extension: 0x00 0x00 0x01 0xFF gives 511. b
		// needs at least 4 bytes.
		return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
	}
}

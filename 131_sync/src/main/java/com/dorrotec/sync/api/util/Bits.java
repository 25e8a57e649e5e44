/*
 * Each getter builds its value from consecutive bytes starting at off, most significant first, and
 * each putter writes the reverse; longs are split into two ints. Offsets are not checked, so a
 * short array throws ArrayIndexOutOfBoundsException.
 */
package com.dorrotec.sync.api.util;

/**
 * Leitura e escrita de valores primitivos em arrays de bytes, na ordem big-endian
 * (a mesma de DataInputStream/DataOutputStream).
 */
public class Bits {

	public static short getShort(byte[] b, int off) {
		return (short) (((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF));
	}

	public static int getInt(byte[] b, int off) {
		return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
	}

	public static long getLong(byte[] b, int off) {
		// Masking the low int stops its sign bit spreading: bytes 00 00 00 01 FF FF FF FF give
		// 0x1FFFFFFFF rather than -1.
		return ((long) getInt(b, off) << 32) | (getInt(b, off + 4) & 0xFFFFFFFFL);
	}

	public static void putShort(byte[] b, int off, short val) {
		b[off] = (byte) (val >>> 8);
		b[off + 1] = (byte) val;
	}

	public static void putInt(byte[] b, int off, int val) {
		b[off] = (byte) (val >>> 24);
		b[off + 1] = (byte) (val >>> 16);
		b[off + 2] = (byte) (val >>> 8);
		b[off + 3] = (byte) val;
	}

	public static void putLong(byte[] b, int off, long val) {
		putInt(b, off, (int) (val >>> 32));
		putInt(b, off + 4, (int) val);
	}
}

/*
 * Encodes longs of every width with a local copy of the tagged writer, then a text with writeUTF,
 * recording the offset of each. ByteArrayUtils must then decode each value at its offset and the
 * text at its own.
 */
package com.dorrotec.util.api.array;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/**
 * The .dat readers decode what the entity writer stores with DataOutputStream: a long as a width
 * tag (0 byte, 1 short, 2 int, 3 long) plus the value, and a text as writeUTF.
 */
public class ByteArrayUtilsTest {

	/**
	 * Writes the smallest width that holds v: 300 is above 127, so it takes tag 1 plus a two-byte
	 * short, three bytes in all.
	 */
	private static void writeOptimizedLong(DataOutputStream out, long v) throws Exception {
		if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) {
			out.writeByte(0);
			out.writeByte((int) v);
		} else if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) {
			out.writeByte(1);
			out.writeShort((int) v);
		} else if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
			out.writeByte(2);
			out.writeInt((int) v);
		} else {
			out.writeByte(3);
			out.writeLong(v);
		}
	}

	@Test
	public void leLongsDeCadaLarguraETextoGravados() throws Exception {
		// Values at or near each width's limits: -128 and 127 are bytes; 300 and -32768 are
		// shorts; 70000 and Integer.MIN_VALUE are ints; 5000000000 and Long.MIN_VALUE are longs.
		long[] valores = { -128, 127, 300, -32768, 70000, Integer.MIN_VALUE, 5000000000L, Long.MIN_VALUE };
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		int[] posicoes = new int[valores.length];
		for (int i = 0; i < valores.length; i++) {
			// out.size() before each write is that value's offset in the final array.
			posicoes[i] = out.size();
			writeOptimizedLong(out, valores[i]);
		}
		int posTexto = out.size();
		out.writeUTF("Ação nº 1");
		byte[] b = bytes.toByteArray();

		for (int i = 0; i < valores.length; i++) {
			assertEquals(valores[i], ByteArrayUtils.readOptimizedLong(b, posicoes[i]));
		}
		assertEquals("Ação nº 1", ByteArrayUtils.toString(b, posTexto));
		// writeUTF puts an unsigned two-byte length first; ç, ã and º take two bytes each, so the
		// 9 characters become 12 bytes and 14 with the length.
		assertEquals(ByteArrayUtils.toUnsignedShort(b, posTexto) + 2, b.length - posTexto);
	}
}

/*
 * Decodes stored numbers from bytes, either by a one-byte type code or as a scaled decimal.
 */
package com.dorrotec.persistence.impl.search.definitions.utils;

import com.dorrotec.util.api.array.ByteArrayUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NumberConvertUtil {
	public static Number toNumber(byte[] bytes, byte type) {
		Number number = 0;
		// Codes 0 to 3 select byte, short, int or long; any other code returns Integer 0.
		switch (type) {
		case 0:// Byte
			number = bytes[0];
			break;
		case 1:// Short
			number = ByteArrayUtils.toShort(bytes, 0);
			break;
		case 2:// Integer
			number = ByteArrayUtils.toInt(bytes);
			break;
		case 3:// Long
			number = ByteArrayUtils.toLong(bytes);
			break;
		}
		return number;
	}
	
	public static BigDecimal toBigDecimal(byte[] dados, int escala){
		// The bytes are a big-endian two's-complement unscaled value, so {0x04, (byte) 0xD2} with
		// escala 2 gives 12.34.
		return new BigDecimal(new BigInteger(dados)).movePointLeft(escala);
	}
}

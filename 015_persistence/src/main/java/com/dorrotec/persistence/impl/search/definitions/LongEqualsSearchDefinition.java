/*
 * An equality condition on long values that compares raw bytes. The constructor picks the smallest
 * of four widths the value fits in and records it as a type tag. verify checks the tag byte at
 * off, then the value bytes after it, from last to first.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.persistence.impl.search.definitions.utils.NumberConvertUtil;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class LongEqualsSearchDefinition extends ASearchDefinition implements ISearchDefinition {
	private int i;
	private byte[] bytes;
	private byte type;
	private byte size;
	private boolean acceptNull;

	public LongEqualsSearchDefinition(long v) {
		this(v, v == 0);
	}

	public LongEqualsSearchDefinition(long v, boolean acceptNull) {
		
		this.bytes = new byte[8];
		
		// size is the highest index compared, so tags 0 to 3 compare 1, 2, 4 or 8 bytes. For
		// example, 300 is outside the byte range, so it takes tag 1 and compares two bytes.
		if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) {
			this.type = 0;
			this.bytes[0] = (byte) v;
			this.size = 0;
		} else if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) {
			this.type = 1;
			ByteArrayUtils.putShort(bytes, 0, (int) v);
			this.size = 1;
		} else if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
			this.type = 2;
			ByteArrayUtils.putInt(bytes, 0, (int) v);
			this.size = 3;
		} else {
			this.type = 3;
			ByteArrayUtils.putLong(bytes, 0, v);
			this.size = 7;
		}
		this.acceptNull = acceptNull;
	}
	
	public boolean verify(byte[] b, int off) {
		boolean result = false;
		if (b[off] == type) {
			int start = off + 1;
			// The loop index lives in the field i, which persistenceToString includes in the key.
			i = size;
			while (i >= 0 && b[i + start] == bytes[i]) {
				i--;
			}
			if (i == -1) {
				result = true;
			}
		}
		return result;
	}

	public boolean verifyNull() {
		return acceptNull;
	}
	
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(type, bytes, size, i, acceptNull);
	}

	@Override
	public String persistenceToSQL() {
		Number numb = NumberConvertUtil.toNumber(bytes, type);
		String sql = String.format(" = %s ", numb);
		return sql;
	}
}

/*
 * An inclusive range condition on long values read from the record with
 * ByteArrayUtils.readOptimizedLong. Nulls never match.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class LongBetweenSearchDefinition extends ASearchDefinition implements ISearchDefinition {

	private long val;
	private long min;
	private long max;

	public LongBetweenSearchDefinition(long min, long max) {
		this.min = min;
		this.max = max;
	}

	public boolean verify(byte[] b, int off) {
		// The value read is kept in val, which persistenceToString puts into the key alongside max
		// and min.
		val = ByteArrayUtils.readOptimizedLong(b, off);
		return val <= max && val >= min;
	}

	public boolean verifyNull() {
		return false;
	}

	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(max, min, val);
	}

	@Override
	public String persistenceToSQL() {
		// min 3 and max 9 render as " BETWEEN 3 AND 9 ".
		String sql = String.format(" BETWEEN %s AND %s ", min, max);
		return sql;
	}
}

/*
 * Matches the single byte at the offset against a fixed value. The key and the SQL both carry that
 * value.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.key.KeyUtils;

public class ByteEqualsSearchDefinition extends ASearchDefinition implements ISearchDefinition {

	private byte val;
	private boolean acceptNull;

	public ByteEqualsSearchDefinition(byte val) {
		// Without an explicit flag, nulls match only when the search is for 0, so a null counts as
		// zero.
		this(val, val == 0);
	}

	public ByteEqualsSearchDefinition(byte val, boolean acceptNull) {
		this.val = val;
		this.acceptNull = acceptNull;
	}

	public boolean verify(byte[] b, int off) {
		return b[off] == val;
	}

	public boolean verifyNull() {
		return acceptNull;
	}

	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(val, acceptNull);
	}

	@Override
	public String persistenceToSQL() {
		String sql = String.format(" = %s ", val);
		return sql;
	}
}

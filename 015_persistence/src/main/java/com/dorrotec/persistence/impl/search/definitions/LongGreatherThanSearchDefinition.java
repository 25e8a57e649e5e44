/*
 * A greater-than condition on long values read with readOptimizedLong; the equals flag turns it
 * into greater-or-equal.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.key.KeyUtils;

public class LongGreatherThanSearchDefinition extends ASearchDefinition implements ISearchDefinition {

	private long val;
	private boolean equals;

	public LongGreatherThanSearchDefinition(long val, boolean equals) {
		this.val = val;
		this.equals = equals;
	}

	public boolean verify(byte[] b, int off) {
		long v = ByteArrayUtils.readOptimizedLong(b, off);
		return val < v || (equals && v == val);
	}

	public boolean verifyNull() {
		// A null is treated as 0: with val -3 nulls match, and with val 0 they match only when
		// equals is set.
		return val < 0 || equals && 0 == val;
	}
	
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey(val, equals);
	}
	
	@Override
	public String persistenceToSQL() {
		// Renders " >= 5 " when equals is set, otherwise " > 5 ".
		String sql = String.format(" >%s %s ", equals?"=":"", val);
		return sql;
	}
}

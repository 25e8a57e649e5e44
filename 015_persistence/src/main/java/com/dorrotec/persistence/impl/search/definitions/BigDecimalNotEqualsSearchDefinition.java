/*
 * The inverse of the decimal equality condition: verify negates the inherited byte comparison.
 * Only the one-argument constructor exists, so nulls never match.
 */
package com.dorrotec.persistence.impl.search.definitions;

import java.math.BigDecimal;

public class BigDecimalNotEqualsSearchDefinition extends BigDecimalEqualsSearchDefinition {

	public BigDecimalNotEqualsSearchDefinition(BigDecimal v) {
		super(v);
	}

	public boolean verify(byte[] b, int off) {
		return !super.verify(b, off);
	}

	public StringBuilder persistenceToString() {
		StringBuilder ts = super.persistenceToString();
		ts.insert(0, "!");
		return ts;
	}

	@Override
	public String persistenceToSQL() {
		// The parent's " = 1.5 " is trimmed to "= 1.5" and wrapped into " != 1.5 ".
		String sql = String.format(" !%s ", super.persistenceToSQL().trim());
		return sql;
	}
}

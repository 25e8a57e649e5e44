/*
 * A condition that passes every non-null value and rejects nulls: verify always returns true,
 * verifyNull always returns false, and the SQL is IS NOT NULL with an argument-free key.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.key.KeyUtils;

public class IsNotNullDefinition extends ASearchDefinition implements ISearchDefinition {

	@Override
	public boolean verify(byte[] b, int off) {
		return true;
	}

	@Override
	public boolean verifyNull() {
		return false;
	}

	@Override
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey();
	}

	@Override
	public String persistenceToSQL() {
		String sql = String.format(" IS NOT NULL ");
		return sql;
	}
}

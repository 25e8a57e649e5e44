/*
 * The counterpart of the not-null condition: any stored value fails verify, only nulls pass
 * through verifyNull, and the SQL renders as IS NULL with an argument-free key.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.key.KeyUtils;

public class IsNullDefinition extends ASearchDefinition implements ISearchDefinition {

	@Override
	public boolean verify(byte[] b, int off) {
		return false;
	}

	@Override
	public boolean verifyNull() {
		return true;
	}

	@Override
	public StringBuilder persistenceToString() {
		return KeyUtils.generateKey();
	}

	@Override
	public String persistenceToSQL() {
		String sql = String.format(" IS NULL ");
		return sql;
	}
}

/*
 * A condition that accepts everything: verify and verifyNull always return true, so every stored
 * value and every null passes, and the key and the SQL come from the no-argument generators.
 */
package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.key.KeyUtils;

public class AnySearchDefinition extends ASearchDefinition implements ISearchDefinition {

	public boolean verify(byte[] b, int off) {
		return true;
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
		return WSSQLUtils.generateSQL();
	}
}

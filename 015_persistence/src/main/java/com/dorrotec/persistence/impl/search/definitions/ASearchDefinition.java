package com.dorrotec.persistence.impl.search.definitions;

import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.util.api.key.KeyUtils;

public abstract class ASearchDefinition implements ISearchDefinition {

	/**
	 * The key is prefixed with the concrete class, so the same parameters in two definition types
	 * give different keys.
	 */
	@Override
	public String toString() {
		return  KeyUtils.generateKeyString(getClass(), persistenceToString());
	}
	
	public int getMaxResultsPossible() {
		return -1;
	};
}

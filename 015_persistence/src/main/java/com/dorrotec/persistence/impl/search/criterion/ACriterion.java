/*
 * Base criterion that builds toString from the class and its key string, and reports -1 as the
 * result cap.
 */
package com.dorrotec.persistence.impl.search.criterion;

import com.dorrotec.util.api.key.KeyUtils;

public abstract class ACriterion implements ICriterion {

	@Override
	public String toString() {
		return KeyUtils.generateKeyString( getClass(), persistenceToString() );
	}

	@Override
	public int getMaxResultsPossible() {
		return -1;
	}

}

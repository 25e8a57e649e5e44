/*
 * IListProvider that builds no lists: both methods return null, so any caller using it gets null
 * in place of every lazy list.
 */
package com.dorrotec.persistence.impl.serialization.listprovider;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;

public class NullListProvider implements IListProvider {

	public ILazyList readManyToManyList(IPrimaryKey parentObject, Class clazz,
			Class intermediate, String fieldFilter, String fieldKey)
			throws PersistenceException {
		// No implementation
		return null;
	}

	public ILazyList readOneToManyList(IPrimaryKey parentObject, Class clazz,
			String fieldFilter) throws PersistenceException {
		// No implementation
		return null;
	}

}

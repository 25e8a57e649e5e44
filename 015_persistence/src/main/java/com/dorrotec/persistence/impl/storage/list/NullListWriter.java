/*
 * List writer whose methods ignore their arguments, which lets Sync serialize entities without
 * writing any list storage.
 */
package com.dorrotec.persistence.impl.storage.list;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;

import java.util.List;

public class NullListWriter implements IListWriter {

	@Override
	public void writeOneToMany(IPrimaryKey obj, List objects, Class type, String fieldFilter) {
		
	}

	@Override
	public void writeManyToMany(IPrimaryKey parentObject, List objects, Class type, Class intermediate, String fieldFilter, String fieldKey) throws PersistenceException {
		
	}

}

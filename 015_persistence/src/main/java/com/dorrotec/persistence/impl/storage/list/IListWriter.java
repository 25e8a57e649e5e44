/*
 * Contract for writing an entity's list fields, either one-to-many or many-to-many through an
 * intermediate entity that links the parent to each item.
 */
package com.dorrotec.persistence.impl.storage.list;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;

import java.util.List;

public interface IListWriter {
	public void writeOneToMany(IPrimaryKey obj, List objects, Class type, String fieldFilter);

	public void writeManyToMany(IPrimaryKey parentObject, List objects, Class type, Class intermediate, String fieldFilter, String fieldKey) throws PersistenceException;

}

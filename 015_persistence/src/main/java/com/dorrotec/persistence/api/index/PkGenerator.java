/*
 * Contract for a primary key source, asked per entity class, which can be refreshed.
 */
package com.dorrotec.persistence.api.index;

import com.dorrotec.persistence.api.exception.PersistenceException;

public interface PkGenerator {

	long getNextId(Class entityClass) throws PersistenceException;

	public void refresh() throws Exception;
}

/*
 * Contract for building lazy lists for a parent's one-to-many and many-to-many relations.
 * DefaultLazyLoader hands one to DefaultEntityReader.
 */
package com.dorrotec.persistence.impl.serialization.listprovider;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;

public interface IListProvider {

	ILazyList readOneToManyList(IPrimaryKey parentObject, Class clazz, String fieldFilter) throws PersistenceException;

	ILazyList readManyToManyList(IPrimaryKey parentObject, Class clazz, Class intermediate, String fieldFilter, String fieldKey) throws PersistenceException;

}

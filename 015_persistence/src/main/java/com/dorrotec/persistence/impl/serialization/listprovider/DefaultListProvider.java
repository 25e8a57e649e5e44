/*
 * Builds lazy lists for a parent entity's relation fields. Only the parent's primary key is read,
 * and each list gets the EntityManagerFactory to do its own lookups later. The IRetrieve passed to
 * the constructor is not kept.
 */
package com.dorrotec.persistence.impl.serialization.listprovider;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;
import com.dorrotec.persistence.impl.util.lazy.ManyToManyLaziestList;
import com.dorrotec.persistence.impl.util.lazy.OneToManyLaziestList;

public class DefaultListProvider implements IListProvider {

    private EntityManagerFactory factory;
    
    public DefaultListProvider(EntityManagerFactory factory, IRetrieve retrieve) {
        this.factory = factory;
    }
    
	/**
	 * The list receives fieldKey before filterEntity and filterField, an order different from this
	 * method's parameters.
	 */
	public ILazyList readManyToManyList(IPrimaryKey parentObject, Class clazz,
			Class filterEntity, String filterField, String fieldKey) throws PersistenceException {
		long pk = parentObject.getPK();
        return new ManyToManyLaziestList(factory, pk, clazz, fieldKey, filterEntity, filterField);
	}

	public ILazyList readOneToManyList(IPrimaryKey parentObject, Class clazz, String fieldFilter) throws PersistenceException {
		long pk = parentObject.getPK();
        return new OneToManyLaziestList(factory, pk, clazz, fieldFilter);
		
	}
}

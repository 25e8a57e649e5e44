/*
 * Maps an entity class name to a parent class name and resolves a parent primary key through an
 * EntityManagerFactory; both calls may throw PersistenceException.
 */
package com.dorrotec.persistence.api.service;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;

public interface ITransactionParentService extends IService {

	String getParentClass(String entityClass) throws PersistenceException;

	long getParentPk(String parentClass, long parentPk, EntityManagerFactory entityManagerFactory)
			throws PersistenceException;

}

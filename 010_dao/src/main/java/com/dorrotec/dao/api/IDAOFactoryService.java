/*
 * Service contract for obtaining DAOs by entity name or class, for transaction control, for id
 * generation, and for persistence-framework and raw SQL access.
 */
package com.dorrotec.dao.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.services.IService;

public interface IDAOFactoryService extends IService {
	/**
	 * In ADAOFactory this must be set before any lookup, because name- and class-based lookups
	 * fail without it.
	 */
	public void setBasePackage(String basePackage);

	public IDAO getDaoByEntity(String nameOfEntity) throws DAOException;

	public <T extends IDAO> T getDaoByEntity(Class entityClazz) throws DAOException;

	public IDAO getDaoByEntity(Class entityClazz, boolean ignorarValidacaoAssinatura) throws DAOException;

	public IDAO getDaoByEntity(Class entityClazz, ContemSession contemSession) throws DAOException;

	public void beginTransaction() throws DAOException;

	public void beginTransaction(ContemSession session) throws DAOException;
	
	public void beginTransaction(int level) throws DAOException;

	public void commitTransaction() throws DAOException;

	public void commitTransaction(ContemSession session) throws DAOException;

	public void rollBackTransaction() throws DAOException;

	public boolean hasTransaction() throws DAOException;
	
	public long getNextId(Class<? extends IPrimaryKey> classe) throws DAOException;

	public IPersistenceFrameworkAccess getPersistenceFrameworkAccess();

	public IExecutorSQL getExecutorSQL();
}

/*
 * Static entry point to the data layer. It keeps one IDAOFactoryService, which it fetches lazily
 * from ServiceManager on first use unless configureFactory set one earlier. Every getDao and
 * accessor call passes through getFactory, while the ORMLite accessor uses a separate service.
 */
package com.dorrotec.dao.api;

import com.j256.ormlite.dao.Dao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.logging.Log;

public class DAOFactory {

	/**
	 * Shared by all callers; once non-null it is reused, and only configureFactory replaces it.
	 */
	private static IDAOFactoryService daoFactory = null;

	public static void configureFactory(IDAOFactoryService daofactory) {
		DAOFactory.daoFactory = daofactory;
	}

	public static IDAOFactoryService getFactory() throws DAOException {
		// If the service is not registered yet, the field stays null and the lookup is retried on
		// the next call, with the DAOException below thrown in the meantime.
		if (daoFactory == null) {
			daoFactory = ServiceManager.get(IDAOFactoryService.class);
			configureFactory(daoFactory);
		}
		if (daoFactory == null) {
			throw new DAOException("O mecanismo de acesso aos dados não foi configurado corretamente. Por favor, entre em " + "contato com o suporte técnico.");
		}
		return daoFactory;
	}

	public static <T extends IDAO> T getDao(Class clazz) throws DAOException {
		return ( T ) getFactory().getDaoByEntity(clazz, false);
	}

	public static <T extends IDAO> T getDao(Class clazz, ContemSession contemSession) throws DAOException {
		return ( T ) getFactory().getDaoByEntity(clazz, contemSession);
	}

	public static <T extends IDAO> T getDao(Class clazz, boolean ignorarValidacaoAssinatura) throws DAOException {
		// The warning is only logged, and any failure while logging is printed rather than
		// propagated, so the lookup still goes ahead.
		if (ignorarValidacaoAssinatura) {
			try {
				Log.getLogger(clazz).warn("Forçando a obtenção do DAO sem validar assinatura, isto não deve ser utilizado comumente mas apenas para obter o usuário dono da base em caso de dats inconpatíveis.");
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return ( T ) getFactory().getDaoByEntity(clazz, ignorarValidacaoAssinatura);
	}

	public static <T extends IDAO> T getDao(String classe) throws  DAOException {
		return ( T ) getFactory().getDaoByEntity(classe);
	}
	
	public static IPersistenceFrameworkAccess getPersistenceFrameworkAccess() throws DAOException {
		return getFactory().getPersistenceFrameworkAccess();
	}
	
	public static IExecutorSQL getExecutorSQL() throws DAOException {
		return getFactory().getExecutorSQL();
	}
	
	public static <T extends IPrimaryKey> Dao<T, Long> getOrmLiteDao(Class<T> clazz) {		  
		// Looks up the sqlite factory service on every call, independently of the cached
		// daoFactory.
		ISqliteDAOFactoryService sqliteDaoFactory = ServiceManager.get(ISqliteDAOFactoryService.class);
		return sqliteDaoFactory.getOrmLiteDao(clazz);
	}
}

/*
 * Resolves a DAO for an entity by naming convention: every getDaoByEntity overload funnels into
 * the name-based variant, which builds "basePackage.NameDAO", loads that class and hands it to the
 * abstract getDAO so the subclass creates the instance. basePackage is the only shared state, and
 * it must be set through setBasePackage before any lookup or the lookup fails with a DAOException.
 */
package com.dorrotec.dao.api;

import com.dorrotec.util.api.Clazz;

public abstract class ADAOFactory implements IDAOFactoryService {
	/**
	 * Stays null until configured; it may be given with or without a trailing dot.
	 */
	protected String basePackage = null;

	public ADAOFactory() {
	}

	@Override
	public void setBasePackage(String basePackage) {
		this.basePackage = basePackage;

	}

	@Override
	public IDAO getDaoByEntity(String nameOfEntity) throws DAOException {
		return getDaoByEntity(nameOfEntity, false, null);
	}

	/**
	 * Dotted names are rejected because the name is appended directly to basePackage, so only
	 * simple names fit; for example, basePackage "a.b" and "Cliente" yield "a.b.ClienteDAO".
	 */
	public IDAO getDaoByEntity(String nameOfEntity, boolean ignorarValidacaoAssinatura, ContemSession contemSession) throws DAOException {
		// Procura a classe de DAO associada a classe entidade digitada
		if (nameOfEntity.indexOf(".") > -1) {
			throw new DAOException("Invalid name of class");
		}
		if (basePackage == null) {
			throw new DAOException("Package onde se encontra os DAO não foi configurada");
		}

		StringBuffer completeName = new StringBuffer(basePackage);
		// Avoids a doubled dot, so "a.b." and "a.b" produce the same class name.
		if (!basePackage.endsWith(".")) {
			completeName.append(".");
		}
		completeName.append(nameOfEntity);
		completeName.append("DAO");

		try {
			IDAO idao = getDAO(Class.forName(completeName.toString()), ignorarValidacaoAssinatura, contemSession);
			return idao;
		} catch (ClassNotFoundException cnfe) {
			// A missing DAO class resolves to the Exception constructor, so the caller sees the
			// generic message with the ClassNotFoundException as its cause.
			throw new DAOException(cnfe);
		}
	}

	@Override
	public <T extends IDAO> T getDaoByEntity(Class entityClazz) throws DAOException {
		return (T) getDaoByEntity(entityClazz, false);
	}

	@Override
	public IDAO getDaoByEntity(Class entityClazz, boolean ignorarValidacaoAssinatura) throws DAOException {
		return getDaoByEntity(entityClazz, ignorarValidacaoAssinatura, null);
	}

	@Override
	public IDAO getDaoByEntity(Class entityClazz, ContemSession contemSession) throws DAOException {
		return getDaoByEntity(entityClazz, false, contemSession);
	}

	public IDAO getDaoByEntity(Class entityClazz, boolean ignorarValidacaoAssinatura, ContemSession contemSession) throws DAOException {
		if (entityClazz == null) {
			throw new IllegalArgumentException("No type supplied");
		}

		// A class argument is reduced to the name returned by Clazz.getSimpleName, so its DAO is
		// searched for in basePackage, not in the entity's own package.
		return getDaoByEntity(Clazz.getSimpleName(entityClazz), ignorarValidacaoAssinatura, contemSession);
	}

	protected abstract IDAO getDAO(Class clazz, boolean ignorarValidacaoAssinatura, ContemSession contemSession) throws DAOException;

	protected abstract IDAO getDAO(Class clazz, boolean ignorarValidacaoAssinatura) throws DAOException;

	protected abstract IDAO getDAO(Class clazz) throws DAOException;

	@Override
	public abstract IPersistenceFrameworkAccess getPersistenceFrameworkAccess();

	@Override
	public abstract void beginTransaction() throws DAOException;

	@Override
	public abstract void commitTransaction() throws DAOException;
}

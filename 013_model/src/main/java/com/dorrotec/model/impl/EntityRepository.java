package com.dorrotec.model.impl;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementacao de um Repositorio de Entidades. <br>
 * <b>Nome do Arquivo:</b> EntityRepository.java
 * 
 * @param <T>
 *            Interface da entidade para essa implementacao
 */
@SuppressWarnings("unchecked")
public class EntityRepository<T extends IEntity<T>> implements IRepository<T> {
	/**
	 * {@link IFactory} utilizado para construir as entidades
	 */
	protected IFactory factory;
	/**
	 * Classe persistente ({@link IPrimaryKey}) da entidade.
	 */
	private Class<? extends IPrimaryKey> clazz;

	/**
	 * Construtor generico
	 */
	public EntityRepository(Class<? extends IPrimaryKey> classe, IFactory<? extends IPrimaryKey> fabrica) {
		// fabrica may be null, as in the single-argument constructor. getByPk, getEntityList and
		// getEntity call factory, so they need a non-null fabrica.
		factory = fabrica;
		this.clazz = classe;

	}

	protected IDAO getDao() throws RepositoryException {
		try {
			// The DAO is looked up again on every call for the persistent class. DAOException is
			// wrapped in RepositoryException.
			final IDAO dao = DAOFactory.getDao(clazz);
			return dao;
		} catch (final DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Construtor generico, sem fabrica de entidades
	 * 
	 * @throws RepositoryException
	 *             erro ao encontrar uma fabrica daquela entidade
	 */
	public EntityRepository(Class<? extends IPrimaryKey> classe) throws RepositoryException {
		this(classe, null);
	}

	/**
	 * @see {@link IRepository#add(IEntity)}.
	 */
	public void add(final T entity) throws ValidationException, WSException {
		// Always throws, whatever the entity passed.
		throw new RepositoryException("Não implementado");
	}

	/**
	 * @see {@link IRepository#remove(IEntity)}
	 */
	public void remove(final T entity) throws RepositoryException {
		try {
			final IDAO dao = getDao();
			// Reloads the record by id so that the DAO removes its own persistent object rather
			// than the entity.
			final IPrimaryKey entidade = dao.findByPk(entity.getId().longValue());
			dao.remove(entidade);
		} catch (final DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * @see {@link IRepository#get(Identity)}
	 */
	public T get(final Identity<T> idEntity) throws RepositoryException {
		return getByPk(idEntity.longValue());
	}

	/**
	 * @see {@link IRepository#getByPk(long)}
	 */
	public T getByPk(long pk) throws RepositoryException {
		try {
			final IPrimaryKey entity = getDao().findByPk(pk);
			// The object built by the factory is cast to T without a check.
			return (T) factory.createFrom(entity);
		} catch (final DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public List<IPrimaryKey> getIPrimaryKeyList(IQueryBuilder query) throws RepositoryException {
		try {
			return getDao().execute(query.getQueryObject());
		} catch (final DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Executa uma query, retornando um combo baseado nas entidades retornadas
	 * 
	 * @param query
	 *            {@link IQueryBuilder}
	 * @return lista de {@link ComboTO}.
	 * @throws RepositoryException
	 *             se a entidade retornada nao implementa IDescricao.
	 */
	public List<ComboTO> getComboTOList(final IQueryBuilder query) throws RepositoryException {
		List<IPrimaryKey> lista = getIPrimaryKeyList(query);
		// Only the first element is checked. The others are cast in the loop on the assumption
		// that the query returns a single class. An empty result gives an empty list.
		if (lista != null && lista.size() > 0 && !(lista.get(0) instanceof IDescricao)) {
			throw new RepositoryException("A classe " + lista.get(0).getClass().getName() + " não implementa " + IDescricao.class.getSimpleName());
		}
		List<ComboTO> retorno = new ArrayList<ComboTO>(0);
		for (IPrimaryKey iPrimaryKey : lista) {
			ComboTO combo = new ComboTO(iPrimaryKey.getPK(), ((IDescricao) iPrimaryKey).getDescricao());
			retorno.add(combo);
		}
		return retorno;
	}

	/**
	 * Executa uma query retornando as entidades construidas pela fabrica.
	 * 
	 * @param query
	 *            {@link IQueryBuilder}
	 * @return lista de entidades
	 * @throws RepositoryException
	 *             erro ao executar a query
	 */
	public List<T> getEntityList(final IQueryBuilder query) throws RepositoryException {
		List<IPrimaryKey> lista = getIPrimaryKeyList(query);
		List<T> retorno = new ArrayList<T>(0);
		for (IPrimaryKey entity : lista) {
			retorno.add((T) factory.createFrom(entity));
		}
		return retorno;
	}

	/**
	 * Executa uma query retornando uma lista com as identidades de acordo com a query.
	 * 
	 * @param query
	 *            {@link IQueryBuilder}
	 * @return lista de identidades
	 * @throws RepositoryException
	 *             erro ao executar a query
	 */
	public List<Identity<T>> getIdentityList(final IQueryBuilder query) throws RepositoryException {
		List<IPrimaryKey> lista = getIPrimaryKeyList(query);
		List<Identity<T>> retorno = new ArrayList<Identity<T>>();
		for (final IPrimaryKey entity : lista) {
			// Only the primary key is used; the entities are not built through the factory.
			retorno.add(new Identity(entity.getPK()));
		}
		return retorno;
	}

	/**
	 * Executa uma query retornando um {@link ComboTO} baseado no primeiro do resultado da query
	 * 
	 * @param query
	 *            {@link IQueryBuilder}
	 * @return {@link ComboTO}
	 * @throws RepositoryException
	 *             se a classe retornada não implementa IDescricao
	 */
	public ComboTO getComboTO(final IQueryBuilder query) throws RepositoryException {
		List<IPrimaryKey> lista = getIPrimaryKeyList(query);
		ComboTO to;
		// Only the first result is used. Null is returned when the query finds nothing.
		if (lista != null && lista.size() > 0) {
			IPrimaryKey iPrimaryKey = lista.get(0);
			if (!(iPrimaryKey instanceof IDescricao)) {
				throw new RepositoryException("A classe " + lista.get(0).getClass().getName() + " não implementa " + IDescricao.class.getSimpleName());
			}
			to = new ComboTO(iPrimaryKey.getPK(), ((IDescricao) iPrimaryKey).getDescricao());
		} else {
			to = null;
		}
		return to;
	}

	/**
	 * Recupera o {@link ComboTO} da entidade com a identidade informada.
	 * 
	 * @param identity
	 *            identidade da entidade
	 * @return {@link ComboTO}
	 * @throws RepositoryException
	 *             se a classe retornada não implementa IDescricao
	 */
	public ComboTO getComboTO(Identity<T> identity) throws RepositoryException {
		try {
			IPrimaryKey entity = getDao().findByPk(identity.longValue());
			if (!(entity instanceof IDescricao)) {
				throw new RepositoryException("A classe " + entity.getClass().getName() + " não implementa " + IDescricao.class.getSimpleName());
			}
			return new ComboTO(entity.getPK(), ((IDescricao) entity).getDescricao());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Executa a query retornando a primeira entidade da lista obtida a partir dela.
	 * 
	 * @param query
	 *            {@link IQueryBuilder}
	 * @return {@link IEntity}
	 * @throws RepositoryException
	 *             erro ao executar a query
	 */
	public T getEntity(final IQueryBuilder query) throws RepositoryException {
		List<IPrimaryKey> lista = getIPrimaryKeyList(query);
		IEntity entity;
		// Only the first result is built by the factory. Null is returned when the query finds
		// nothing.
		if (lista != null && lista.size() > 0) {
			IPrimaryKey entity2 = lista.get(0);
			entity = factory.createFrom(entity2);
		} else {
			entity = null;
		}
		return (T) entity;
	}

	/**
	 * Executa a query retornando a primeira identidade da lista obtida a partir dela.
	 * 
	 * @param query
	 *            {@link IQueryBuilder}
	 * @return {@link Identity}
	 * @throws RepositoryException
	 *             erro ao executar a query
	 */
	public Identity<T> getIdentity(final IQueryBuilder query) throws RepositoryException {
		List<IPrimaryKey> lista = getIPrimaryKeyList(query);
		Identity identity;
		// Only the first result is used. Null is returned when the query finds nothing.
		if (lista != null && lista.size() > 0) {
			final IPrimaryKey entity = lista.get(0);
			identity = Identity.createFrom(entity);
		} else {
			identity = null;
		}
		return identity;
	}

	/**
	 * Conta os registros retornados pela query.
	 * 
	 * @param query
	 *            {@link IQueryBuilder}
	 * @return quantidade de registros
	 * @throws RepositoryException
	 *             erro ao executar a query
	 */
	public Integer getCount(final IQueryBuilder query) throws RepositoryException {
		try {
			return getDao().getCount(query.getQueryObject());
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Verifica se a entidade da identidade informada foi transmitida.
	 * 
	 * @param identity
	 *            identidade da entidade
	 * @return <code>true</code> se foi transmitida
	 * @throws RepositoryException
	 *             erro ao acessar o DAO
	 */
	public boolean isTransmitido(Identity<T> identity) throws RepositoryException {
		try {
			final IDAO dao = getDao();
			// The key object is built from the identity and the persistent class. It is not loaded
			// from the database before it is passed to the DAO.
			final IPrimaryKey entidade = ModelUtil.fromIdentity(identity, clazz);
			return dao.isTransmitida(entidade);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Verifica se a entidade da identidade informada está em trânsito.
	 * 
	 * @param identity
	 *            identidade da entidade
	 * @return <code>true</code> se está em trânsito
	 * @throws RepositoryException
	 *             erro ao acessar o DAO
	 */
	public boolean emTransito(Identity<T> identity) throws RepositoryException {
		try {
			final IDAO dao = getDao();
			final IPrimaryKey entidade = ModelUtil.fromIdentity(identity, clazz);
			return dao.emTransito(entidade);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	/**
	 * Verifica se a entidade da identidade informada está ativa. Identidade nula é considerada ativa;
	 * entidades que não implementam {@link IIdnAtivo} são consideradas inativas.
	 * 
	 * @param identity
	 *            identidade da entidade
	 * @return boolean
	 * @throws RepositoryException
	 *             erro ao acessar o DAO
	 */
	public boolean isAtivo(Identity<T> identity) throws RepositoryException {
		// A null identity is treated as active without going to the DAO.
		boolean retorno = true;
		if (identity != null) {
			try {
				final IDAO dao = getDao();
				final IPrimaryKey entidade = ModelUtil.fromIdentity(identity, clazz);
				// Loads the stored record so that the current value of the active flag is read.
				final IPrimaryKey pk = dao.findByPk(entidade.getPK());
				if (pk instanceof IIdnAtivo) {
					// Only the value 1 counts as active; any other value is treated as inactive.
					retorno = ((IIdnAtivo) pk).getIdnAtivo() == 1;
				} else {
					// Records that do not implement IIdnAtivo are always reported as inactive.
					retorno = false;
				}
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
		return retorno;
	}

	/**
	 * Verifica se a entidade da identidade informada está atualizada.
	 * 
	 * @param identity
	 *            identidade da entidade
	 * @return <code>true</code> se está atualizada
	 * @throws RepositoryException
	 *             erro ao acessar o DAO
	 */
	public boolean isAtualizado(Identity<T> identity) throws RepositoryException {
		try {
			final IDAO dao = getDao();
			final IPrimaryKey entidade = ModelUtil.fromIdentity(identity, clazz);
			return dao.isAtualizada(entidade);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}

/*
 * Abstract base for DAOs over the serialization persistence layer, answering IDAO calls through an
 * EntityManager bound to the entity class a subclass reports via getAcessedClass.
 * setEntityManagerFactory has to run first: it fills both the manager and the factory, and every
 * query, persist and cache check reads one of them. Simple lookups delegate straight to the
 * manager, query objects are turned into a Search by ParseQueryObject, removed and updated states
 * come from the entity cache, and the combo and foreign-key helpers find getters by reflection.
 * Persistence failures are rewrapped as DAOException carrying the entity class or key.
 */
package com.dorrotec.dao.serialization.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.exception.InvalidDataException;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.dao.serialization.api.query.ParseQueryObject;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.InvalidDatSignatureException;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.management.EntityCacheFactory;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.api.service.ITransactionParentService;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.IDeleteSqlImpl;
import com.dorrotec.util.api.to.ISearchParams;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class PocketDAO implements IDAO {
  /**
   * Kept alongside the manager because query parsing and the cache-state checks need the factory
   * and its configuration, not just the manager.
   */
  protected EntityManagerFactory factory;
	protected EntityManager manager;
	/**
	 * Defaults to checking the dat signature, that is ignorarValidacaoAssinatura is false.
	 */
	public void setEntityManagerFactory(EntityManagerFactory emFactory)
			throws DAOException {
		this.setEntityManagerFactory(emFactory, false);
	}

	public IPrimaryKey persist(IPrimaryKey element, boolean separateSession)
			throws DAOException, ValidationException {
		throw new DAOException("Não implementado");
	}

	public void setEntityManagerFactory(EntityManagerFactory emFactory,
			boolean ignorarValidacaoAssinatura) throws DAOException {
		// The manager is fetched before either field is assigned, so if getEntityManager throws,
		// neither field changes. A signature failure surfaces as InvalidDataException; other
		// persistence failures become a DAOException naming the entity class.
		try {
			this.manager = emFactory.getEntityManager(getAcessedClass(),
					ignorarValidacaoAssinatura);
			this.factory = emFactory;
		} catch (InvalidDatSignatureException e) {
			throw new InvalidDataException(e);
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao obter o EntityManager para a entidade "
					+ getAcessedClass().getName(), e);
		}
	}

	/**
	 * Only entities implementing IIdnAtivo qualify; the active flag value 1 is passed to
	 * FindBy.findByAtivo, while getListInativos below passes 0.
	 */
	public List getListAtivos() throws DAOException {
		if (!(IIdnAtivo.class.isAssignableFrom(getAcessedClass()))) {
			throw new DAOException("Entidade não implementa IIdnAtivo");
		}

		List result = com.dorrotec.dao.serialization.api.delegator.FindBy
				.findByAtivo((byte) 1, this);

		return result;
	}

	public List getListInativos() throws DAOException {
		if (!(IIdnAtivo.class.isAssignableFrom(getAcessedClass()))) {
			throw new DAOException("Entidade não implementa IIdnAtivo");
		}

		List result = com.dorrotec.dao.serialization.api.delegator.FindBy
				.findByAtivo((byte) 0, this);

		return result;
	}

	/**
	 * A null or blank description, for example "   ", which trims to length 0, returns the whole
	 * list. Otherwise an ilike criterion on property descricao is applied, with a null iniciaCom
	 * treated as false.
	 */
	public List busca(String descricao, Boolean iniciaCom) throws DAOException {
		List retorno = new ArrayList(0);
		try {
			if (descricao == null
					|| descricao != null && descricao.trim().length() == 0) {
				return getList();
			}

			Search srch = manager.createSearch();
			srch.add(CriterionUtil.ilike("descricao", descricao,
					(iniciaCom != null ? iniciaCom.booleanValue() : false)));
			return srch.list();
		} catch (PersistenceException e) {
			throw new DAOException(
					"exception.dao",
					new Object[] { new String(getAcessedClass().getSimpleName()) },
					e);
		}

	}

	/**
	 * Same flow as busca, but the criterion is on property codigo.
	 */
	public List buscaPorCodigo(String codigo, Boolean iniciaCom)
			throws DAOException {
		List retorno = new ArrayList(0);
		try {
			if (codigo == null
					|| (codigo != null && codigo.trim().length() == 0)) {
				return getList();
			}

			Search srch = this.manager.createSearch();
			srch.add(CriterionUtil.ilike("codigo", codigo,
					(iniciaCom != null ? iniciaCom.booleanValue() : false)));
			return srch.list();
		} catch (PersistenceException e) {
			throw new DAOException(
					"exception.dao",
					new Object[] { new String(getAcessedClass().getSimpleName()) },
					e);
		}
	}

	public IPrimaryKey findByPk(long primaryKey) throws DAOException {
		try {
			return manager.getByPk(primaryKey);
		} catch (PersistenceException e) {
			throw new DAOException("exception.daoexception.buscaporid",
					new Object[] { new Long(primaryKey) }, e);
		}
	}

	/**
	 * Unlike findByPk, a persistence failure is only printed and false is returned, so callers
	 * cannot tell an error from a missing key.
	 */
	public boolean containsPk(long primaryKey) throws DAOException {
		boolean containsPk = false;
		try {
			containsPk = manager.containsPk(primaryKey);
		} catch (PersistenceException e) {
			e.printStackTrace();
		}
		return containsPk;
	}

	/**
	 * Método que retorna a consulta dos objetos persistidos. Atenção: Não faça
	 * alterações nos objetos desta consulta!!! Deixemos para fazer as
	 * alterações no metodo findByPk
	 */
	public List getList() throws DAOException {
		try {
			return this.manager.getList();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Clazz
					.getSimpleName(getAcessedClass()) }, e);
		}
	}

	/**
	 * Método que retorna a consulta dos objetos persistidos. Atenção: Não faça
	 * alterações nos objetos desta consulta!!! Deixemos para fazer as
	 * alterações no metodo findByPk
	 */
	public Iterator getIterator() throws DAOException {
		try {
			return this.manager.getAll();
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao", new Object[] { Clazz
					.getSimpleName(getAcessedClass()) }, e);
		}
	}

	/**
	 * A null element is rejected before validation. Validation runs before save, and a
	 * ValidationException from it propagates unwrapped, since only PersistenceException is
	 * translated here.
	 */
	public IPrimaryKey persist(IPrimaryKey element) throws DAOException,
			ValidationException {
		if (element == null) {
			throw new DAOException("Erro: tentativa de persistir objeto nulo para a classe "
					+ getAcessedClass().getName());
		}
		try {
			getValidador().isValid(element);
			this.manager.save(element);
			return element;
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao persistir objeto da classe "
					+ getAcessedClass().getName() + " com id: "
					+ element.getPK(), e);
		}
	}

	public void remove(IPrimaryKey element) throws DAOException {
		if (element == null) {
			throw new DAOException("Erro: tentativa de remover objeto nulo para a classe "
					+ getAcessedClass().getName());
		}
		try {
			this.manager.remove(element);
		} catch (PersistenceException e) {
			throw new DAOException("Erro ao remover objeto da classe "
					+ getAcessedClass().getName() + " com id: "
					+ element.getPK(), e);
		}
	}

	/**
	 * Duplicate keys collapse in the HashSet and input order is not kept; the LazyList loads
	 * entities from the manager by these ids. A null list makes the HashSet constructor throw
	 * NullPointerException.
	 */
	public List findByPkList(List lstPKs) throws DAOException {
		final Set<Long> ids = new HashSet<Long>(lstPKs);
		return new LazyList(this.manager, ids);
	}

	

	public boolean isTransmitida(IPrimaryKey entidade) throws DAOException {
		try {
			return this.manager.isTransmited(entidade.getPK());
		} catch (PersistenceException e) {
			throw new DAOException("exception.dao.entidadetransmitida",
					new Object[] { getAcessedClass().getName() }, e);
		}
	}

	public boolean isExcluida(IPrimaryKey entidade) throws DAOException {
		try {
			// Removed state is read from the entity cache for the accessed class, reached through
			// the factory's configuration rather than through the manager; isAtualizada does the
			// same for updated state.
			EntityCacheFactory cacheFactory = this.factory.getConfig().getEntityCacheFactory();
			EntityCache cache = cacheFactory.getCache(getAcessedClass());
			return cache.isRemoved(entidade);
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public boolean isAtualizada(IPrimaryKey entidade) throws DAOException {
		try {
			EntityCacheFactory cacheFactory = this.factory.getConfig().getEntityCacheFactory();
			EntityCache cache = cacheFactory.getCache(getAcessedClass());
			return cache.isUpdated(entidade);
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public List buscaPorEntidadeList(List entityList, String propertyName)
			throws DAOException {
		throw new DAOException("Não implementado");
	}

	public List buscaIdListPorIdSet(Set idSet, String propertyName)
			throws DAOException {
		throw new DAOException("Não implementado");
	}

	public IConsulta criaConsulta() throws DAOException {
		return new SerializationConsulta(this.manager);
	}

	public List buscaPorIdListEWsVersao(List idList, long wsVersao)
			throws DAOException {
		throw new DAOException("Não implementado");
	}

	public Long buscaUltimoWsVersao() throws DAOException {
		throw new DAOException("Não implementado");
	}

	/**
	 * Método que retorna o EntityManager associado ao DAO.
	 * 
	 * @return EntityManager.
	 */
	public EntityManager getEntityManager() {
		return manager;
	}

	/**
	 * The query object is parsed against the factory into a Search, its result limit is applied,
	 * and the matching entities are listed.
	 */
	public List execute(QueryObject queryObject) throws DAOException {
		try {
			ParseQueryObject queryObjectParser = new ParseQueryObject(this.factory,
					queryObject);
			Search search = queryObjectParser.getSearch();
			this.configureMaxResults(queryObject, search);
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	/**
	 * Configurar maxResults se houver
	 */
	private void configureMaxResults(QueryObject query, Search search) {
		// Any negative value leaves the search unlimited. For example, 50 becomes
		// setMaxResults(50) and -1 sets nothing, while 0 is applied as a limit.
		if (query.getMaxResults() > -1) {
			search.setMaxResults(query.getMaxResults());
		}
	}

	public List execute(QueryObject queryObject, boolean idnFiltrarPorPk)
			throws DAOException {
		// idnFiltrarPorPk é ignorado aqui.
		return execute(queryObject);
	}

	/**
	 * The count is the size of the id set built by getIdSet, so it is subject to the same
	 * maxResults limit as that set.
	 */
	public int getCount(QueryObject queryObject) throws DAOException {
		return getIdSet(queryObject).size();
	}

	public Set<Long> getIdSet(QueryObject queryObject) throws DAOException {
		try {
			ParseQueryObject queryObjectParser = new ParseQueryObject(this.factory,
					queryObject);
			Search search = queryObjectParser.getSearch();
			this.configureMaxResults(queryObject, search);
			return search.getIdSet();
		} catch (PersistenceException e) {
			Log.getLogger().error(e.getMessage(), e);
			throw new DAOException(e);
		}
	}

	/**
	 * A LazyList already knows its ids. For any other list, the PKs of the IPrimaryKey elements
	 * are collected and other objects are skipped, so [a with PK 3, "x", b with PK 3] gives {3}. A
	 * null or empty list yields a new empty set.
	 */
	public Set<Long> getIdSet(List elementList) {
		final Set<Long> idSet;
		if (elementList instanceof LazyList) {
			final LazyList lazyList = (LazyList) elementList;
			idSet = lazyList.getIdSet();
		} else {
			Set<Long> retorno = null;
			if (elementList != null && elementList.size() > 0) {
				retorno = new HashSet<Long>(0);
				Iterator it = elementList.iterator();
				Object object;
				IPrimaryKey element;
				while (it.hasNext()) {
					object = it.next();
					if (object instanceof IPrimaryKey) {
						element = (IPrimaryKey) object;
						retorno.add(element.getPK());
					}
				}// while
			}
			idSet = (retorno != null ? retorno : new HashSet<Long>(0));
		}
		return idSet;
	}

	/**
	 * Não implementado aqui.
	 */
	public void limparCahe() throws DAOException {
		throw new DAOException("Não implementado!!");// Não implementado aqui. //
	}

	/**
	 * Não implementado aqui.
	 */
	public void refresh(IPrimaryKey element) throws DAOException {
		throw new DAOException("Não implementado!!");// Não implementado aqui. //
	}

	@SuppressWarnings("unchecked")
	public List<ComboTO> getComboTO(List<Long> pks, String fieldProjection)
			throws DAOException {
		try {
			Class clazz = this.getAcessedClass();
			// Getter names are built from the field name, so fieldProjection "descricao" resolves
			// getDescricao. Because the keys go through findByPkList, duplicates collapse, and
			// each entity yields a ComboTO of its PK and the projected value's toString. Each
			// reflection failure is wrapped as a DAOException.
			Method methodPK = clazz.getMethod("getPK", (Class[]) null);
			final String prefix = "get";
			final String methodName = prefix + StringUtil.ucfirst(fieldProjection);
			Method projection = clazz.getMethod(methodName, (Class[]) null);
			List<IPrimaryKey> list = this.findByPkList(pks);
			List<ComboTO> response = new ArrayList<ComboTO>(list.size());
			Long pk;
			Object valueProjection;
			for (IPrimaryKey entity : list) {
				pk = (Long) methodPK.invoke(entity, (Object[]) null);
				valueProjection = projection.invoke(entity, (Object[]) null);
				response.add(new ComboTO(pk.longValue(), valueProjection.toString()));
			}
			return response;
		} catch (NoSuchMethodException e) {
			throw new DAOException(e);
		} catch (SecurityException e) {
			throw new DAOException(e);
		} catch (IllegalAccessException e) {
			throw new DAOException(e);
		} catch (IllegalArgumentException e) {
			throw new DAOException(e);
		} catch (InvocationTargetException e) {
			throw new DAOException(e);
		}
	}

	public boolean emTransito(IPrimaryKey entidade) throws DAOException {
		List<String> list = new ArrayList<String>();
		// The parent PK from ITransactionParentService is appended to the simple names of both the
		// entity's class and its superclass. For example, parent PK 42 on class Foo gives "Foo42".
		// The entity counts as in transit if either key is in the manager's inTransit list.
		ITransactionParentService parentService =
			ServiceManager
					.get(ITransactionParentService.class);
		try {
			String pk =
				String.valueOf(parentService.getParentPk(Clazz
						.getEntityClassName(entidade), entidade.getPK(),factory));
			String sc 
				= Clazz
					.getSimpleName(entidade.getClass().getSuperclass())
						+ pk;
			String s 
				= Clazz
					.getSimpleName(entidade.getClass())
						+ pk;
			try {
				// If reading the in-transit list fails with IOException, the entity is reported as
				// not in transit rather than raising an error.
				list = this.manager.inTransit();
			 } catch (IOException e) {
				return false;
			 }
			if (list.contains(s) || list.contains(sc)) { 
				return true;
			}
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
		return false;
	}

	@Override
	public void insertBatch(List work) throws DAOException {
	}

	@Override
	public void deleteBatch(Long[] ids, ISearchParams params, IDeleteSqlImpl idp) {
	}

	@Override
	public List findByTempTable(String tempTable, long idWsDvId) {
		throw new RuntimeException("Não implementado.");
	}

	@Override
	public List findByTempTable(String tempTable, long idWsDvId, long wsVersao) {
    throw new RuntimeException("Não implementado.");
	}

  @Override
  public IPrimaryKey persist(IPrimaryKey element, boolean separateSession, boolean flush) throws DAOException,
      ValidationException {
    throw new DAOException("Não implementado");
  }

	@Override
	public long getFkforIPrimariKey(IPrimaryKey key, String fkField) {
		try {
			// An ILazy key is asked for getId<Field> and must return a Long. Any other key is
			// asked for get<Field>, whose IPrimaryKey result gives the PK. For example, fkField
			// "cliente" calls getIdCliente or getCliente.
			if (key != null && fkField != null && !fkField.isEmpty()){
				if (key instanceof ILazy){
					Object value = key.getClass().getMethod("getId" + StringUtil.ucfirst(fkField)).invoke(key);
					if (value instanceof Long){
						return (Long) value;
					}
				} else {
					Object entity = key.getClass().getMethod("get" + StringUtil.ucfirst(fkField)).invoke(key);
					if (entity instanceof IPrimaryKey){
						return ((IPrimaryKey)entity).getPK();
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public List<ComboTO> getComboTOListByPks(Set<Long> pks, String projection)
			throws Exception {
		throw new DAOException("Não implementado");
	}

	
}

package com.dorrotec.persistence.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.LazyFieldLoader;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.cache.EntityCache;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.persist.IPersist;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;
import com.dorrotec.persistence.impl.search.DatSearch;
import com.dorrotec.persistence.impl.search.ISearchDefinition;
import com.dorrotec.persistence.impl.search.criterion.Criterion;
import com.dorrotec.persistence.impl.search.criterion.ICriterion;
import com.dorrotec.persistence.impl.serialization.dataprovider.DefaultDataProvider;
import com.dorrotec.persistence.impl.storage.index.IndexReaderFactory;
import com.dorrotec.persistence.impl.storage.list.DefaultListWriter;
import com.dorrotec.persistence.impl.sync.SyncIndex;
import com.dorrotec.persistence.impl.sync.SyncronizedFilesManager;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.key.KeyUtils;
import com.dorrotec.util.api.service.IFileConfigurationService;
import com.dorrotec.util.api.time.Cronometro;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

/**
 * Facade used to use the Persistence API. Can be used to save objects ({@link IPrimaryKey}), retrieve them from a
 * specific {@link Search} or from the PK of the object. Every collection is handled by the {@link ILazyList}
 * interface, and its data is loaded at request.
 * 
 * @see EntityManagerFactory
 * @see Search
 * @see ILazyList
 * 
 */
public class EntityManager {

	private EntityInfo entityInfo;
	private EntityCache cache;
	private IPersist pers;
	private IRetrieve recup;
	private IPersistenceConfigurationService config;
	private EntityManagerFactory emf;

	/**
	 * Constructor used to initialize the manager.
	 * 
	 * @see {@link EntityManagerFactory}
	 */
	public EntityManager(EntityInfo _info, EntityCache _cache, IRetrieve _retrieve, IPersist _persist,
			IPersistenceConfigurationService configuration, EntityManagerFactory factory)
			throws PersistenceException {
		this.entityInfo = _info;
		this.cache = _cache;
		this.pers = _persist;
		this.recup = _retrieve;
		this.config = configuration;
		this.emf = factory;
	}

	/**
	 * Returns an object containing important informations about the data persisted by this manager
	 * 
	 * @return
	 */
	public EntityInfo getEntityInfo() {
		return this.entityInfo;
	}

	/**
	 * Saves an object, generating a new PK for it if it was not saved yet.
	 * 
	 * @param obj
	 *            the object to be saved
	 * @throws PersistenceException
	 */
	public synchronized void save(IPrimaryKey obj) throws PersistenceException {

		if (obj == null) {
			throw new PersistenceException("Não é possivel Salvar um Objeto Nulo");
		}
		// A PK of 0 marks an object that was never saved. Only then is a new id drawn from the
		// configured PK generator; an object with a nonzero PK keeps it.
		boolean isNew = false;

		// Verificando se eh novo
		if (obj.getPK() == 0) {
			isNew = true;
		}

		if (isNew) {
			obj.setPK(this.config.getPkGenerator().getNextId(obj.getClass()));
		}
		boolean showSql = false;
		Cronometro c = null;
		// Timing and SQL-style logging run only when sim3g.debug or sim3g.debug.show_sql is set to
		// any value. Otherwise c stays null, so it may only be stopped under the same showSql
		// check.
		if (System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.show_sql") != null) {
			showSql = true;
		}
		if (showSql)
			c = new Cronometro().start();
		EntityInfo info = this.cache.getEntityInfo();

		// Objects that are not ILazy are always written. An ILazy is written only when it reports
		// a change, so an unchanged lazy object is skipped, logging included. The flag is cleared
		// after registration, so saving again with no changes writes nothing.
		if (!(obj instanceof ILazy) || ((ILazy) obj).modificado()) {
			DefaultListWriter listWriter = new DefaultListWriter(this.emf);
			byte[] dados = config.getSerializator().serialize(obj, info, listWriter);
			String entityClass = getEntityInfo().getEntityClass();
			// The PK was assigned above, so a new object is never registered under 0.
			this.pers.registerUpdatedObject(entityClass, obj.getPK(), dados);
			if (obj instanceof ILazy) {
				((ILazy) obj).setModificado(false);
			}
			if (showSql) {
				long time = c.stop().getTimeMilis();
				WSSQLUtils.printSQLSave(info.getEntityClass(), obj, isNew, time);
			}
		}
	}

	/**
	 * Removes the passed object from the file system
	 * 
	 * @param obj
	 *            the object to be removed
	 * @throws PersistenceException
	 */
	public synchronized void remove(IPrimaryKey obj) throws PersistenceException {

		// TESTANDO OS PARÂMETROS
		if (obj == null) {
			throw new PersistenceException("Não é possivel remover um Objeto Nulo");
		}
		// Unsaved objects (PK 0) and, below, objects of another entity class are rejected before
		// any removal is registered.
		long pk = obj.getPK();
		if (pk == 0) {
			throw new PersistenceException("Não é possível remover um objeto que ainda não foi salvo");
		}

		boolean showSql = false;
		Cronometro c = null;
		if (System.getProperty("sim3g.debug") != null || System.getProperty("sim3g.debug.show_sql") != null) {
			showSql = true;
		}
		if (showSql)
			c = new Cronometro().start();

		verifyObjectCompatibility(obj);

		// Carregando os campos lazy do objeto
		if (obj instanceof ILazy) {
			// The object's lazy fields are loaded before its removal is registered.
			ILazy ilazy = (ILazy) obj;
			ilazy.lazyLoad();
		}

		// Deletando o objeto a partir do seu ID
		pers.registerRemovedObject(entityInfo.getEntityClass(), pk);

		if (showSql) {
			long time = c.stop().getTimeMilis();
			WSSQLUtils.printSQLRemove(this.entityInfo.getEntityClass(), pk, time);
		}
	}

	/**
	 * Returns a list with all objects of this {@link EntityManager}
	 * 
	 * @throws PersistenceException
	 */
	public ILazyList getList() throws PersistenceException {
		// Lists every object of this entity through a criterion that matches all records:
		// doCompare always returns true and getMaxResultsPossible returns -1. Its key and SQL text
		// come from the entity info alone.
		Search search = createSearch();
		search.add(new ICriterion() {

			@Override
			public StringBuilder persistenceToString() {
				return KeyUtils.generateKey(new Object[] { entityInfo });
			}

			@Override
			public void configure(EntityInfo _info) throws PersistenceException {

			}

			@Override
			public String persistenceToSQL() {

				return WSSQLUtils.generateSQL(entityInfo);
			}

			@Override
			public boolean doCompare(byte[] bytes, int quant_ind, int tamanhoCabecalho) throws PersistenceException {
				return true;
			}

			@Override
			public int getMaxResultsPossible() {
				return -1;
			}
		});
		return search.list();
	}

	/**
	 * Removes a {@link List} of objects from the persistence system
	 * 
	 * @param col
	 * @throws PersistenceException
	 */
	@SuppressWarnings("unchecked")
	public void removeList(List col) throws PersistenceException {

		// A null list is ignored. This method is not synchronized; each remove call is, so other
		// calls can interleave. An unsaved or foreign element throws, leaving earlier removals
		// registered and later elements untouched.
		if (col != null) {
			Iterator itr = col.iterator();
			while (itr.hasNext()) {
				this.remove((IPrimaryKey) itr.next());
			}
		}
	}

	public synchronized boolean containsPk(long pk) throws PersistenceException {
		return recup.containsPk(entityInfo, pk);
	}

	/**
	 * A null result is returned as is and gets no lazy field loader. The cast requires the
	 * serializer to return an ILazy.
	 */
	public synchronized IPrimaryKey getByPk(long pk) throws PersistenceException {

		DefaultDataProvider dataProvider = new DefaultDataProvider(recup, emf);
		ILazy returnValue = (ILazy) this.config.getSerializator().deserialize(getEntityInfo(), pk, dataProvider);
		if (returnValue != null) {
			returnValue.setLazyFieldLoader(new LazyFieldLoader(returnValue, this.emf));
		}
		return returnValue;
	}

	/**
	 * Gets the list with all objects of this {@link EntityManager}
	 * 
	 * @return an {@link Iterator} with all objects in this list
	 * @throws PersistenceException
	 */
	public Iterator getAll() throws PersistenceException {
		// The iterator takes the full id set once, through getList, then loads each object as it
		// is reached.
		return new LazyIterator(this, recup);
	}

	/**
	 * Returns an empty instance of {@link Search} used to search objects in this manager.
	 * 
	 * @return an empty instance of {@link Search} used to search objects in this manager.
	 */
	public Search createSearch() {
		return new Search(this);
	}

	/**
	 * Searches the objects of this manager matching the given criterion.
	 * 
	 * @return an {@link ILazyList} with the results of the search
	 * @throws PersistenceException
	 * @see {@link Criterion} for reference about the concept of this feature
	 */
	public synchronized ILazyList search(ICriterion c) throws PersistenceException {
		// Only the matching PKs are collected here; the objects are loaded when the returned
		// LazyList is first accessed.
		DatSearch search = new DatSearch(this.entityInfo);
		search.addFilter(c);
		Set<Long> set = recup.search(this.entityInfo, search);
		return new LazyList(this, set);
	}

	/**
	 * Encapsulates the string in a {@link Criterion} object. This Criterion will consider the string field as the
	 * complete path to the field in the {@link Entity}, in the format fieldName.fieldName2.fieldName3
	 * 
	 * @param field
	 *            the path of the field
	 * @param objeto
	 *            the information used to produce the search result
	 * @return an {@link ILazyList} with the results of the search
	 * @throws PersistenceException
	 * @see {@link Criterion} for reference about the concept of this feature
	 */
	public ILazyList search(String field, ISearchDefinition objeto) throws PersistenceException {
		Criterion c = new Criterion(field, objeto);
		return search(c);
	}

	/**
	 * Checks if the object is compatible, as in being of the same class as the one of the {@link EntityInfo} this
	 * object was built with
	 * 
	 * @param ent
	 *            what object to check
	 * @throws PersistenceException
	 *             if the object is not compatible
	 */
	private void verifyObjectCompatibility(IPrimaryKey ent) throws PersistenceException {
		// The entity class names must match exactly as strings.
		String dataClasse = Clazz.getEntityClassName(ent);
		if (!dataClasse.equals(this.entityInfo.getEntityClass())) {
			throw new PersistenceException("Classe " + dataClasse + " não é compativel com "
					+ this.entityInfo.getEntityClass());
		}
	}

	/**
	 * Checks if the given PK was removed
	 * 
	 * @param id
	 * @return
	 */
	public boolean isRemoved(long id) {
		return this.cache.isRemoved(id);
	}

	public EntityCache getEntityCache() {
		return this.cache;
	}

	public IRetrieve getRetrieve() {
		return this.recup;
	}

	/**
	 * Not transmitted only when the PK has no position in the entity index (-1) and the sync files
	 * manager has no SyncIndex for it; a hit in either counts as transmitted.
	 */
	public boolean isTransmited(long pk) throws PersistenceException {
		boolean result = true;
		IndexReaderFactory readerFactory = this.config.getIndexReaderFactory();
		long ordenedIndex = readerFactory.getIndexReader(entityInfo).getObjectPositionByPk(pk);
		if (ordenedIndex == -1) {
			SyncronizedFilesManager manager = SyncronizedFilesManager.getInstance();
			SyncIndex index = manager.getIndex(entityInfo, pk);
			if (index == null) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * One entry per line of the SyncControl file in the support directory, or an empty list when
	 * that file does not exist; never null. Reading stops when no token remains, so trailing blank
	 * lines are not added.
	 */
	public List<String> inTransit() throws IOException {
		List<String> retorno = null;
		IFileConfigurationService config = ServiceManager
				.get(IFileConfigurationService.class);
		File sfs = new File(config.getSupportDir(), "SyncControl");
		if (!sfs.exists()) {
			retorno = new ArrayList<String>();
		} else {
			retorno = new ArrayList<String>();
			Scanner sc = new Scanner(sfs);
			while (sc.hasNext()) {
				retorno.add(sc.nextLine());
			}
		}
		return retorno;
	}

}

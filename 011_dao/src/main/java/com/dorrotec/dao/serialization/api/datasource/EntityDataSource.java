/*
 * Acts as a table data source that keeps only the primary keys of its rows in a long array,
 * together with the entity class taken from the objects added. Positions in that array are the row
 * indexes used by get, getIndex and remove. Entities are loaded on demand through the
 * EntityManager that the factory gives for the stored class.
 */
package com.dorrotec.dao.serialization.api.datasource;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.services.ITableDataSource;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.array.LongArrayUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EntityDataSource implements ITableDataSource {

	private Class entityClass;
	private long[] ids;
	private EntityManagerFactory emf;

	public EntityDataSource(EntityManagerFactory emf) {
		this.emf = emf;
	}

	/**
	 * entityClass is reassigned on each add, while addAll sets it only when it is still null.
	 */
	public void add(Object obj) {
		IPrimaryKey ipk = (IPrimaryKey) obj;
		entityClass = Clazz.getEntityClass(ipk);
		ids = LongArrayUtils.add(ipk.getPK(), ids);
	}

	/**
	 * A null or empty list is ignored. When no keys are held yet, the new array is taken as it is.
	 */
	public void addAll(List dados) {
		if (dados != null && dados.size() > 0) {
			if (entityClass == null) {
				IPrimaryKey ipk = (IPrimaryKey) dados.get(0);
				entityClass = Clazz.getEntityClass(ipk);
			}
			long[] novosIds = LongArrayUtils.longArrayFromEntityList(dados);
			if (this.ids == null || this.ids.length == 0) {
				this.ids = novosIds;
			} else {
				ids = LongArrayUtils.addAll(novosIds, this.ids);
			}

		}

	}


	/**
	 * Indexes must lie in 0..size()-1. The keys go into a HashSet, so index {2,0,2} loads two
	 * entities and the returned order need not follow the index order.
	 */
	public List get(int[] index) {
		Set<Long> buscaids = new HashSet<Long>(index.length);
		for (int i = 0; i < index.length; i++) {
			buscaids.add(ids[index[i]]);
		}
		try {
			return new LazyList(emf.getEntityManager(entityClass), buscaids);
		}
		catch (PersistenceException e) {
			// Failure to get the EntityManager is rethrown unchecked, with the entity class in the
			// message.
			throw new RuntimeException("Erro ao obter o EntityManager para: "+entityClass,e);
		}
	}

	public Object get(int index) {
		try {
			return emf.getEntityManager(entityClass).getByPk(this.ids[index]);
		}
		catch (PersistenceException e) {
			throw new RuntimeException("Erro ao obter o EntityManager para: "+entityClass,e);
		}
	}

	@SuppressWarnings("unchecked")
	public List getAll() {
		List list;
		if (entityClass == null || this.ids == null || this.ids.length <= 0) {
			list = new ArrayList();
		} else {
			try {
				EntityManager em = emf.getEntityManager(entityClass);
				Set<Long> ids = new HashSet<Long>();
				for (int i = 0; i < this.ids.length; i++) {
					ids.add(this.ids[i]);
				}
				list = new LazyList(em, ids);
			} catch (PersistenceException e) {
				throw new RuntimeException("Erro ao obter o EntityManager para: " + entityClass, e);
			}
		}

		return list;
	}

	/**
	 * Finds the row by the object's primary key, not by equality of the objects.
	 */
	public int getIndex(Object obj) {
		long pk = ((IPrimaryKey) obj).getPK();
		return LongArrayUtils.getIndex(pk, ids);
	}


	@Override
	public void update(int index,Object object) {
	}

	/**
	 * Only the keys are reset and entityClass stays. A later addAll therefore keeps the old class,
	 * since it sets the class only when it is null.
	 */
	public void clear() {
		ids = null;
	}

	public int size() {
		// sem ids (novo ou apos clear) o tamanho e zero
		return ids == null ? 0 : ids.length;
	}

	public void remove(int pos){
		this.ids = LongArrayUtils.removeByIndex(pos, ids);
	}

	@Override
	public boolean isLazy() {
		return true;
	}

}

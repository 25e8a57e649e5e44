package com.dorrotec.persistence.impl.util.lazy;

import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.impl.util.LoadLazyListException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * A list of a relation read from the dats that does not even search the ids of its elements
 * until it is first used: the search runs on the first access and its result, a LazyList, then
 * answers every call (and loads the objects when they are needed).
 */
public abstract class ALaziestList implements ILazyList {

	protected EntityManagerFactory factory;
	protected long parentPk;
	protected Class clazz;
	/**
	 * Null until the first access runs the search.
	 */
	private ILazyList lista;

	protected ALaziestList(EntityManagerFactory factory, long parentPk, Class clazz) {
		this.factory = factory;
		this.parentPk = parentPk;
		this.clazz = clazz;
	}

	/**
	 * Searches the ids of the relation.
	 */
	protected abstract ILazyList search() throws PersistenceException;

	/**
	 * A new list of the same relation, not yet searched.
	 */
	protected abstract ILazyList newUnsearched();

	private synchronized ILazyList getLista() {
		if (lista == null) {
			try {
				lista = search();
			} catch (PersistenceException e) {
				e.setClasseAcessada(clazz.getName());
				throw new LoadLazyListException("Erro ao buscar os dados para uma LazyList", e);
			}
		}
		return lista;
	}

	public boolean removePk(long pk) {
		return getLista().removePk(pk);
	}

	public EntityManager getEntityManager() {
		if (lista != null) {
			return lista.getEntityManager();
		}
		try {
			return factory.getEntityManager(clazz);
		} catch (PersistenceException e) {
			throw new LoadLazyListException(e);
		}
	}

	/**
	 * A list never searched cannot have been changed.
	 */
	public boolean modificada() {
		return lista != null && lista.modificada();
	}

	public String getType() {
		return getEntityManager().getEntityInfo().getEntityClass();
	}

	public boolean isLoaded() {
		return lista != null && lista.isLoaded();
	}

	public Set<Long> getIdSet() {
		return getLista().getIdSet();
	}

	public Object clone() {
		if (lista == null) {
			return newUnsearched();
		}
		return lista.clone();
	}

	public int size() {
		return getLista().size();
	}

	public boolean isEmpty() {
		return getLista().isEmpty();
	}

	public boolean contains(Object o) {
		return getLista().contains(o);
	}

	public Iterator iterator() {
		return getLista().iterator();
	}

	public Object[] toArray() {
		return getLista().toArray();
	}

	public Object[] toArray(Object[] a) {
		return getLista().toArray(a);
	}

	public boolean add(Object o) {
		return getLista().add(o);
	}

	public boolean remove(Object o) {
		return getLista().remove(o);
	}

	public boolean containsAll(Collection c) {
		return getLista().containsAll(c);
	}

	public boolean addAll(Collection c) {
		return getLista().addAll(c);
	}

	public boolean addAll(int index, Collection c) {
		return getLista().addAll(index, c);
	}

	public boolean removeAll(Collection c) {
		return getLista().removeAll(c);
	}

	public boolean retainAll(Collection c) {
		return getLista().retainAll(c);
	}

	public void clear() {
		getLista().clear();
	}

	public Object get(int index) {
		return getLista().get(index);
	}

	public Object set(int index, Object element) {
		return getLista().set(index, element);
	}

	public void add(int index, Object element) {
		getLista().add(index, element);
	}

	public Object remove(int index) {
		return getLista().remove(index);
	}

	public int indexOf(Object o) {
		return getLista().indexOf(o);
	}

	public int lastIndexOf(Object o) {
		return getLista().lastIndexOf(o);
	}

	public ListIterator listIterator() {
		return getLista().listIterator();
	}

	public ListIterator listIterator(int index) {
		return getLista().listIterator(index);
	}

	public List subList(int fromIndex, int toIndex) {
		return getLista().subList(fromIndex, toIndex);
	}

	public boolean equals(Object o) {
		return getLista().equals(o);
	}

	public int hashCode() {
		return getLista().hashCode();
	}
}

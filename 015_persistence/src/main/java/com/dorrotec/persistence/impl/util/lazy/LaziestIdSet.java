package com.dorrotec.persistence.impl.util.lazy;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.util.LoadLazyListException;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The id set of a laziest list: the search that finds the ids runs only on the first access to
 * the set, and its result then answers every call.
 */
abstract class LaziestIdSet extends AbstractSet<Long> {

	/**
	 * Null until the first access runs the search.
	 */
	private Set<Long> ids;

	/**
	 * Searches the ids of the relation.
	 */
	protected abstract Set<Long> search() throws PersistenceException;

	private synchronized Set<Long> getIds() {
		if (ids == null) {
			try {
				ids = search();
			} catch (PersistenceException e) {
				throw new LoadLazyListException("Erro ao buscar os ids de uma LazyList", e);
			}
		}
		return ids;
	}

	@Override
	public Iterator<Long> iterator() {
		return getIds().iterator();
	}

	@Override
	public int size() {
		return getIds().size();
	}

	@Override
	public boolean contains(Object o) {
		return getIds().contains(o);
	}

	@Override
	public boolean add(Long id) {
		return getIds().add(id);
	}

	@Override
	public boolean remove(Object o) {
		return getIds().remove(o);
	}

	@Override
	public void clear() {
		getIds().clear();
	}
}

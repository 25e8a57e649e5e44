package com.dorrotec.persistence.api;

import java.util.List;
import java.util.Set;

/**
 * Interface representing a special implementation of {@link List} used to lazy load its elements.
 * 
 * @see LazyList
 */
public interface ILazyList<E> extends List<E> {

	public boolean removePk(long pk);

	public EntityManager getEntityManager();

	public boolean modificada();

	public String getType();

	public boolean isLoaded();

	/**
	 * In LazyList this can be the live id set, so changing it changes the list.
	 */
	public Set<Long> getIdSet();

	public Object clone();
}

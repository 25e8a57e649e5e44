/*
 * Collects the ids a transaction touched for one entity class: removed ids, updated ids, and sets
 * of ids per list name. Ids are kept as Long in raw sets, and the getters return the live sets.
 */
package com.dorrotec.persistence.impl.transaction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EntityTransactionCache {
	private String entityClass;

	
	private Map updatedLists = new HashMap();
	private Set updatedIds = new HashSet();
	private Set removeIds = new HashSet();

	
	public EntityTransactionCache(String entityClass) {
		this.entityClass = entityClass;
	}
	
	
	public String getEntityClass() {
		return entityClass;
	}

	public void setRemoved(long id) {
		setRemoved(new Long(id));
	}

	public void setRemoved(Long id) {
		removeIds.add(id);
	}
	
	

	public Set getUpdatedIds() {
		return updatedIds;
	}
	
	public Set getRemoveIds() {
		return removeIds;
	}

	public void setUpdated(long pk) {
		updatedIds.add(new Long(pk));
	}

	/**
	 * Creates the set for a list on first use, then adds the pk; the set ignores duplicates.
	 */
	public void setListUpdated(String listName, Long pk) {
		if(!updatedLists.containsKey(listName)) {
			HashSet set = new HashSet();
			set.add(pk);
			updatedLists.put(listName, set);
		}else {
			Set ids = (Set)updatedLists.get(listName);
			ids.add(pk);
		}
	}

	/**
	 * An unknown list name still gets an empty set registered, so getUpdatedListIds then returns
	 * that empty set instead of null.
	 */
	public void setListRemoved(String listName, Long pk) {
		if(!updatedLists.containsKey(listName)) {
			HashSet set = new HashSet();
			set.remove(pk);
			updatedLists.put(listName, set);
		}else {
			Set ids = (Set)updatedLists.get(listName);
			ids.remove(pk);
		}
	}
	
	/**
	 * Returns null for a list name never passed to setListUpdated or setListRemoved.
	 */
	public Set getUpdatedListIds(String listName) {
		return (Set)updatedLists.get(listName);
	}
	
}

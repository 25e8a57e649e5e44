/*
 * Collects criteria for one entity type, runs them through the manager's retrieve layer and
 * returns the matching primary keys as a set, a LazyList or a single loaded entity. Criteria
 * passed to add are chained into one AndCriterion tree. getIdSet turns that tree into a DatSearch
 * carrying the projection field and the result limit. The entity info is fixed by the
 * constructor's manager, while setProjection can swap the manager used for retrieval and loading.
 */
package com.dorrotec.persistence.api.search;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.retrieve.IRetrieve;
import com.dorrotec.persistence.impl.search.DatSearch;
import com.dorrotec.persistence.impl.search.criterion.AndCriterion;
import com.dorrotec.persistence.impl.search.criterion.ICriterion;
import com.dorrotec.persistence.impl.storage.dat.Serializator;

import java.util.Set;

public class Search {

	private ICriterion criterion;
	private EntityInfo info;
	private EntityManager manager;
	private int field = -1;
	private int maxResults = -1;
	private boolean manyToMany = false;

	public Search(EntityManager manager) {
		this.manager = manager;
		this.info = manager.getEntityInfo();
	}

	public void setProjection(String field, EntityManager em) {
		this.manager = em;
		// The position is resolved against the info captured in the constructor, not against em,
		// so the field name must belong to that original entity.
		this.field = Serializator.getFieldPosition(info, field);
	}

	public void add(ICriterion c) {
		if(this.criterion == null) {
			this.criterion = c;
		}
		else {
			// Each new criterion becomes the left operand over the existing tree, so adding a, b,
			// c gives And(c, And(b, a)).
			this.criterion = new AndCriterion(c, this.criterion);
		}
	}

	public ILazyList list() throws PersistenceException {
		return new LazyList(manager, getIdSet());
	}

	public Set<Long> getIdSet() throws PersistenceException {
		Search se = this;
		DatSearch srch = new DatSearch(se.field, se.info).addFilter(se.criterion != null ? se.criterion : CriterionUtil.any());

		srch.setMaxResults(maxResults);
		IRetrieve retrieve = manager.getRetrieve();
		Set<Long> search;
		// manyToMany selects the retrieve overload that also receives the manager's entity cache.
		if (!manyToMany) {
			search = retrieve.search(info, srch);
		} else {
			search = retrieve.search(manager.getEntityCache(), info, srch);
		}
		return search;
	}

	public IPrimaryKey unique() throws PersistenceException {
		// A limit of 1 is kept; any other value, including the default -1, becomes 2, which is
		// enough to tell one match from several, and this limit stays on the Search afterwards.
		if (this.getMaxResults() != 1) {
			this.setMaxResults(2);
		}

		Set<Long> ids = this.getIdSet();
		IPrimaryKey result;
		if (ids.size() == 0) {
			result = null;
		} else {
			if (ids.size() > 1) {
				throw new PersistenceException("O resultado da busca retornou mais de um registro");
			}
			result = manager.getByPk(ids.iterator().next());
		}
		return result;
	}

	public void setMaxResults(int i) {
		this.maxResults = i;
	}

	public int getMaxResults() {
		return this.maxResults;
	}

	public void setManyToMany(boolean b) {
		this.manyToMany = b;
	}

}

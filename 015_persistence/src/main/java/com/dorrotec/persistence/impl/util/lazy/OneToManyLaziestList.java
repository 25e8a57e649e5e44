package com.dorrotec.persistence.impl.util.lazy;

import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;

/**
 * One-to-many relation: the objects of clazz whose field fieldFilter points at the parent pk,
 * searched on first access.
 */
public class OneToManyLaziestList extends ALaziestList {

	private String fieldFilter;

	public OneToManyLaziestList(EntityManagerFactory factory, long parentPk, Class clazz, String fieldFilter) {
		super(factory, parentPk, clazz);
		this.fieldFilter = fieldFilter;
	}

	protected ILazyList search() throws PersistenceException {
		Search search = factory.getEntityManager(clazz).createSearch();
		search.add(CriterionUtil.eq(fieldFilter, parentPk));
		return search.list();
	}

	protected ILazyList newUnsearched() {
		return new OneToManyLaziestList(factory, parentPk, clazz, fieldFilter);
	}
}

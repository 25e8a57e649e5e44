package com.dorrotec.persistence.impl.util.lazy;

import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;

import java.util.Set;

/**
 * One-to-many relation: the objects of clazz whose field fieldFilter points at the parent pk. Not
 * even their ids are searched before the list is first used.
 */
public class OneToManyLaziestList extends LazyList {

	public OneToManyLaziestList(final EntityManagerFactory factory, final long parentPk, final Class clazz, final String fieldFilter)
			throws PersistenceException {
		super(factory.getEntityManager(clazz), new LaziestIdSet() {
			protected Set<Long> search() throws PersistenceException {
				Search search = factory.getEntityManager(clazz).createSearch();
				search.add(CriterionUtil.eq(fieldFilter, parentPk));
				return search.getIdSet();
			}
		});
	}
}

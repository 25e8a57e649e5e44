package com.dorrotec.persistence.impl.util.lazy;

import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;

import java.util.Set;

/**
 * Many-to-many relation through an intermediate entity: the rows of filterEntity whose field
 * filterField points at the parent pk give, in their field fieldKey, the objects of clazz. Not even
 * their ids are searched before the list is first used.
 */
public class ManyToManyLaziestList extends LazyList {

	public ManyToManyLaziestList(final EntityManagerFactory factory, final long parentPk, final Class clazz, final String fieldKey,
			final Class filterEntity, final String filterField) throws PersistenceException {
		super(factory.getEntityManager(clazz), new LaziestIdSet() {
			protected Set<Long> search() throws PersistenceException {
				Search search = factory.getEntityManager(filterEntity).createSearch();
				search.setProjection(fieldKey, factory.getEntityManager(clazz));
				// The ids found are of clazz, so the removed set of clazz is the one to leave out.
				search.setManyToMany(true);
				search.add(CriterionUtil.eq(filterField, parentPk));
				return search.getIdSet();
			}
		});
	}
}

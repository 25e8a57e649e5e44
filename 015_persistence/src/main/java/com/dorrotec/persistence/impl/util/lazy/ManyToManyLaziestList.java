package com.dorrotec.persistence.impl.util.lazy;

import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;

/**
 * Many-to-many relation through an intermediate entity: the rows of filterEntity whose field
 * filterField points at the parent pk give, in their field fieldKey, the objects of clazz. Searched
 * on first access.
 */
public class ManyToManyLaziestList extends ALaziestList {

	private String fieldKey;
	private Class filterEntity;
	private String filterField;

	public ManyToManyLaziestList(EntityManagerFactory factory, long parentPk, Class clazz, String fieldKey, Class filterEntity, String filterField) {
		super(factory, parentPk, clazz);
		this.fieldKey = fieldKey;
		this.filterEntity = filterEntity;
		this.filterField = filterField;
	}

	protected ILazyList search() throws PersistenceException {
		EntityManager emIntermediate = factory.getEntityManager(filterEntity);
		Search search = emIntermediate.createSearch();
		search.setProjection(fieldKey, factory.getEntityManager(clazz));
		// The result holds ids of clazz, so the removed set of clazz is the one to leave out.
		search.setManyToMany(true);
		search.add(CriterionUtil.eq(filterField, parentPk));
		return search.list();
	}

	protected ILazyList newUnsearched() {
		return new ManyToManyLaziestList(factory, parentPk, clazz, fieldKey, filterEntity, filterField);
	}
}

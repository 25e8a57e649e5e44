/*
 * Generic repository for agricola entities. It extends EntityRepository and adds a removal by
 * primary key that goes straight to the base class's DAO. The projetoAgricolaFactoryCache argument
 * takes no part in this removal.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;

/**
 * Repositorio de entidades para agricola
 *
 * @param <T>
 */
public class EntityRepositoryAgricola<T extends IEntity<T>, W extends IPrimaryKey> extends EntityRepository<T> implements IRepositoryAgricola<T, W>{

	/**
	 * Passes the persistent class and the factory that turns its records into entities to the base
	 * repository.
	 */
	public EntityRepositoryAgricola(Class<? extends IPrimaryKey> registeredClass, IFactory<? extends IPrimaryKey> factory){
		super(registeredClass, factory);
	}	
	
	/**
	 * Lets the base class resolve what it needs from the persistent class alone. That lookup can
	 * fail with RepositoryException.
	 */
	public EntityRepositoryAgricola(Class<? extends IPrimaryKey> clazz) throws RepositoryException {
		super(clazz);
	}
	
	@Override
	public void remove(W registeredObjectPK, ProjetoAgricolaFactoryCache projetoAgricolaFactoryCache) throws Exception {
		// Deletes the record for the given key through the DAO alone, with no entity lookup first.
		IDAO dao = this.getDao();
		dao.remove(registeredObjectPK) ;
	}

}

package com.dorrotec.sim3g.modulo.agricola.logic.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.cache.ProjetoAgricolaFactoryCache;

/**
 * Interface para Repositorios de entidades agricolas
 *
 * @param <T>
 */
public interface IRepositoryAgricola<T extends IEntity<?>, W extends IPrimaryKey> extends IRepository<T> {

	/**
	 * Se uma entidade possui entidades floating com o identificador pai podemos chamar um remove a partir desse pai.
	 * @param projetoAgricolaFactoryCache 
	 */
	public void remove(W identityPK, ProjetoAgricolaFactoryCache projetoAgricolaFactoryCache) throws Exception;
}

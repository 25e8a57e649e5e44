/*
 * Binds the generic EntityRepository to the persisted RelatorioDado class and a new
 * RelatorioDadoEntityFactory through the superclass constructor, which can throw
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.logic.api.relatoriodado.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.RelatorioDado;

public class RelatorioDadoEntityRepository extends EntityRepository<RelatorioDadoEntity> implements IRepository<RelatorioDadoEntity> {

	public RelatorioDadoEntityRepository() throws RepositoryException {
		super(RelatorioDado.class, new RelatorioDadoEntityFactory());
	}

}

/*
 * Repository of productivity entities: the base repository gets the stored record class plus the
 * factory that turns each record into an entity.
 */
package com.dorrotec.sim3g.modulo.produtividade.logic.api.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Produtividade;

public class ProdutividadeEntityRepository extends EntityRepository<ProdutividadeEntity> implements IRepository<ProdutividadeEntity> {

	public ProdutividadeEntityRepository() throws RepositoryException {
		super(Produtividade.class, new ProdutividadeEntityFactory());
	}
	
}

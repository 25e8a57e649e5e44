/*
 * Repository for ProdutoImpostoEntity that ties the ProdutoImposto persistent type to the factory
 * that turns its records into entities.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoimposto.model;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;

public class ProdutoImpostoEntityRepository extends EntityRepository<ProdutoImpostoEntity> {

	public ProdutoImpostoEntityRepository() throws RepositoryException {
		super(ProdutoImposto.class, new ProdutoImpostoEntityFactory());
	}
}

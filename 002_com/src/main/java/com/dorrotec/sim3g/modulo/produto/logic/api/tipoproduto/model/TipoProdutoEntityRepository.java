/*
 * Repository for TipoProdutoEntity that binds the TipoProduto persistence class to
 * TipoProdutoEntityFactory and leaves all behaviour to EntityRepository.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class TipoProdutoEntityRepository extends
		EntityRepository<TipoProdutoEntity> implements
		IRepository<TipoProdutoEntity> {

	/**
	 * The superclass setup can throw RepositoryException.
	 */
	public TipoProdutoEntityRepository() throws RepositoryException {
		super(TipoProduto.class, new TipoProdutoEntityFactory());
	}

}

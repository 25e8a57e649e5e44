/*
 * Serves as the repository for ProdutoPositivacaoEntity objects. It extends the shared
 * EntityRepository and binds it to the ProdutoPositivacao model class and to the factory that
 * creates entities from that model. Construction can throw RepositoryException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtopositivacao.model;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;

public class ProdutoPositivacaoEntityRepository extends EntityRepository<ProdutoPositivacaoEntity> implements IRepository<ProdutoPositivacaoEntity> {

	/**
	 * @throws RepositoryException
	 */
	public ProdutoPositivacaoEntityRepository() throws RepositoryException {
		super(ProdutoPositivacao.class, new ProdutoPositivacaoEntityFactory());
	}

}

/*
 * Read-only repository for product-supplier links. Each lookup loads a ProdutoFornecedor record
 * through the DAO layer and converts it with ProdutoFornecedorEntityFactory, while add and remove
 * always throw. A DAOException is rethrown wrapped in a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtofornecedor.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;

public class ProdutoFornecedorEntityRepository implements IRepository<ProdutoFornecedorEntity> {

	@Override
	public void add(ProdutoFornecedorEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(ProdutoFornecedorEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ProdutoFornecedorEntity getByPk(long pk) throws RepositoryException {
		try {
			// A null record from the DAO comes back as a null entity, because the factory passes
			// null through.
			ProdutoFornecedor produtoFornecedor = (ProdutoFornecedor)DAOFactory.getDao(ProdutoFornecedor.class).findByPk(pk);
			return new ProdutoFornecedorEntityFactory().createFrom(produtoFornecedor);
		}
		catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ProdutoFornecedorEntity get(Identity<ProdutoFornecedorEntity> idEntity) throws RepositoryException {
		// A null identity returns null without a DAO call; otherwise its long value is used as the
		// pk.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

}

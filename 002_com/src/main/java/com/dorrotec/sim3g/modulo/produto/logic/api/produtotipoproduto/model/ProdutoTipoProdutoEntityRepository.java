/*
 * Loads ProdutoTipoProdutoEntity instances by primary key. get unwraps an Identity and delegates
 * to getByPk, which reads the record through the DAO layer and converts it with
 * ProdutoTipoProdutoEntityFactory.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtotipoproduto.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ProdutoTipoProdutoEntityRepository implements IRepository<ProdutoTipoProdutoEntity> {

	@Override
	public void add(ProdutoTipoProdutoEntity entity) throws ValidationException, WSException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(ProdutoTipoProdutoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ProdutoTipoProdutoEntity get(Identity<ProdutoTipoProdutoEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the DAO; otherwise its long value is used
		// as the primary key.
		return (idEntity == null) ? null : this.getByPk(idEntity.longValue());
	}

	@Override
	public ProdutoTipoProdutoEntity getByPk(long pk) throws RepositoryException {
		try {
			// Whatever findByPk returns, including null, goes to the factory, which maps null to
			// null.
			ProdutoTipoProduto objectTypeProduto = (ProdutoTipoProduto) DAOFactory.getDao(ProdutoTipoProduto.class).findByPk(pk);

			return new ProdutoTipoProdutoEntityFactory().createFrom(objectTypeProduto);
		} catch (DAOException exception) {
			// Wraps the DAO failure so callers only handle the repository's exception type.
			throw new RepositoryException(exception);
		}
	}

}

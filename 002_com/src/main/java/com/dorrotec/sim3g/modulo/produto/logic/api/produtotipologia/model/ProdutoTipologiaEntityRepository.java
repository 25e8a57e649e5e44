/*
 * Reads product-typology links by primary key through the ProdutoTipologia DAO and converts them
 * with ProdutoTipologiaEntityFactory. add and remove are not supported and always throw
 * RepositoryException. Failures from the data layer arrive as DAOException and are rethrown
 * wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtotipologia.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class ProdutoTipologiaEntityRepository implements IRepository<ProdutoTipologiaEntity> {

	@Override
	public void add(ProdutoTipologiaEntity entity) throws ValidationException, WSException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(ProdutoTipologiaEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ProdutoTipologiaEntity getByPk(long pk) throws RepositoryException {
		try {
			// A null record from findByPk becomes a null entity through the factory, not an
			// exception.
			ProdutoTipologia produtoEmbalagem = (ProdutoTipologia) DAOFactory.getDao(ProdutoTipologia.class).findByPk(pk);
			return new ProdutoTipologiaEntityFactory().createFrom(produtoEmbalagem);
			
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ProdutoTipologiaEntity get(Identity<ProdutoTipologiaEntity> idEntity) throws RepositoryException {
	    // A null identity returns null without any DAO call.
	    return idEntity == null ? null : getByPk(idEntity.longValue());
	}
}

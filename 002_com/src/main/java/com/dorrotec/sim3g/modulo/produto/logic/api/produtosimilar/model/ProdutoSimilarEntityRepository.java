/*
 * Reads ProdutoSimilar links through the DAO layer in two ways: one link by primary key, turned
 * into an entity by ProdutoSimilarEntityFactory, or a list of raw records chosen by a
 * ProdutoSimilarQueryBuilder. add and remove are not supported and always throw
 * RepositoryException. Any DAOException from the data layer is rethrown wrapped in
 * RepositoryException, so callers handle one exception type.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtosimilar.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ProdutoSimilar;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtosimilar.query.ProdutoSimilarQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ProdutoSimilarEntityRepository implements IRepository<ProdutoSimilarEntity> {
	@Override
	public void add(ProdutoSimilarEntity entity) throws ValidationException, WSException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(ProdutoSimilarEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public ProdutoSimilarEntity getByPk(long pk) throws RepositoryException {
		try {
			// If findByPk returns null, the factory returns a null entity instead of throwing.
			ProdutoSimilar produtoSimilar = (ProdutoSimilar) DAOFactory.getDao(ProdutoSimilar.class).findByPk(pk);
			return new ProdutoSimilarEntityFactory().createFrom(produtoSimilar);

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public ProdutoSimilarEntity get(Identity<ProdutoSimilarEntity> idEntity) throws RepositoryException {
		// A null identity returns null without a DAO call; otherwise its long value is the primary
		// key.
		return idEntity == null ? null : getByPk(idEntity.longValue());
		
	}

	/**
	 * Returns raw ProdutoSimilar records, not entities; the filter comes entirely from the
	 * restrictions in the builder's query object.
	 */
	public List<ProdutoSimilar> buscarProdutoList(ProdutoSimilarQueryBuilder query) throws RepositoryException {
		List<ProdutoSimilar> produtoSimilarList;

		try {
			produtoSimilarList = DAOFactory.getDao(ProdutoSimilar.class).execute(query.getQueryObject());

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

		return produtoSimilarList;
	}
}

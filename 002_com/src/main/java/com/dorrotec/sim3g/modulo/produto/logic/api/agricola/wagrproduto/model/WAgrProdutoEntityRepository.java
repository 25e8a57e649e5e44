/*
 * Loads and removes WAgrProdutoEntity instances through the DAO that DAOFactory returns for
 * WAgrProduto, and turns each record into an entity with WAgrProdutoEntityFactory. get resolves an
 * Identity through getByPk, and getEntity runs a query from WAgrProdutoQueryBuilder and keeps only
 * its first row. Every DAOException is wrapped in a RepositoryException, and add throws one
 * unconditionally.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.agricola.wagrproduto.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IWAgrProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.agricola.wagrproduto.query.WAgrProdutoQueryBuilder;

import java.util.List;

public class WAgrProdutoEntityRepository implements IRepository<WAgrProdutoEntity>{
	
	public void add(final WAgrProdutoEntity obj) throws RepositoryException, LogicException{
		throw new RepositoryException("Não implementado.");
	}
	
	public void remove(final WAgrProdutoEntity obj) throws RepositoryException{
		// A null entity is ignored without any error.
		if(obj != null){
			try {
				IWAgrProdutoDAO dao = (IWAgrProdutoDAO) DAOFactory.getDao(WAgrProduto.class);
				// The record is looked up again by the entity's pk, so the DAO is handed a record
				// it loaded itself.
				dao.remove(dao.findByPk(obj.pk));
			} catch (DAOException e) {
				throw new RepositoryException(e);
			}
		}
	}
	
	public WAgrProdutoEntity getByPk(long pk) throws RepositoryException{
		try {
			WAgrProduto wAgrProduto = (WAgrProduto) DAOFactory.getDao(WAgrProduto.class).findByPk(pk);
			// The factory maps a null lookup result to a null entity.
			return new WAgrProdutoEntityFactory().createFrom(wAgrProduto);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public WAgrProdutoEntity get(Identity<WAgrProdutoEntity> idEntity) throws RepositoryException{
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	public WAgrProdutoEntity getEntity(WAgrProdutoQueryBuilder query) throws RepositoryException{
		try {
			List<WAgrProduto> lista = DAOFactory.getDao(WAgrProduto.class).execute(query.getQueryObject());
			// A null or empty list gives null. When several rows match, only the first one, in the
			// order the DAO returns them, is used.
			return (lista != null && lista.size() > 0) ? new WAgrProdutoEntityFactory().createFrom(lista.get(0)) : null;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}

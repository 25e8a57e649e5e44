/*
 * Reads identification types through an ITipoIdentificacaoDAO and turns each persisted
 * TipoIdentificacao into a TipoIdentificacaoEntity with TipoIdentificacaoEntityFactory. Lookups by
 * pk, by Identity or by a TipoIdentificacaoQueryBuilder all go through the DAO, and a DAOException
 * is rethrown as RepositoryException. Adding and removing always fail.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoIdentificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.documento.querybuilder.TipoIdentificacaoQueryBuilder;

import java.util.List;

public class TipoIdentificacaoEntityRepository implements IRepository<TipoIdentificacaoEntity> {
	private ITipoIdentificacaoDAO dao;
	
	public TipoIdentificacaoEntityRepository() throws RepositoryException {
		try {
			// The DAO is looked up from DAOFactory by entity class and cast; the other constructor
			// takes one directly.
			dao = (ITipoIdentificacaoDAO) DAOFactory.getDao(TipoIdentificacao.class);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public TipoIdentificacaoEntityRepository(ITipoIdentificacaoDAO dao) {
		this.dao = dao;
	}
	
	@Override
	public TipoIdentificacaoEntity getByPk(long pk) throws RepositoryException {
		try {
			TipoIdentificacao tipo = (TipoIdentificacao) dao.findByPk(pk);
			return new TipoIdentificacaoEntityFactory().createFrom(tipo);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public void remove(TipoIdentificacaoEntity entity) throws RepositoryException {
		// Always throws, so types cannot be deleted or stored through this repository.
		throw new RepositoryException("Não implementado");
	}
	
	@Override
	public void add(TipoIdentificacaoEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado");
	}
	
	@Override
	public TipoIdentificacaoEntity get(Identity<TipoIdentificacaoEntity> idEntity) throws RepositoryException {
		return getByPk(idEntity.longValue());
	}
	
	public TipoIdentificacaoEntity getEntity(TipoIdentificacaoQueryBuilder query) throws RepositoryException {
		try {
			List<TipoIdentificacao> lista = dao.execute(query.getQueryObject());
			// Only the first row is mapped; further matches are ignored, and an empty result gives
			// null rather than an exception.
			return lista.size() > 0 ? new TipoIdentificacaoEntityFactory().createFrom(lista.get(0)) : null;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}	}
	
}

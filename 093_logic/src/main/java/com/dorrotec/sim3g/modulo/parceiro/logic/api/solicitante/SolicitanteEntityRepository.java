/*
 * Read-only repository for requester entities. getByPk and get load one Solicitante through the
 * DAO layer, and busca runs a SolicitanteQueryBuilder query. Every loaded row is converted by
 * SolicitanteEntityFactory, while add and remove are not supported.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.solicitante;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.chamado.Solicitante;

import java.util.ArrayList;
import java.util.List;

public class SolicitanteEntityRepository implements IRepository<SolicitanteEntity> {
	@Override
	public void add(SolicitanteEntity entity) throws RepositoryException,
			LogicException {
		// Always throws; remove behaves the same way.
		throw new RepositoryException("Não implementado.");
	}
	@Override
	public void remove(SolicitanteEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}
	@Override
	public SolicitanteEntity getByPk(long pk) throws RepositoryException {
		try{
			// Any failure is rethrown wrapped in a RepositoryException, including one raised while
			// building the entity from the loaded row.
			Solicitante solicitante = (Solicitante)DAOFactory.getDao(Solicitante.class).findByPk(pk);
			return new SolicitanteEntityFactory().createFrom(solicitante);
		}catch(Exception e){
			throw new RepositoryException(e);
		}
	}
	@Override
	public SolicitanteEntity get(Identity<SolicitanteEntity> idEntity)
			throws RepositoryException {
		// A null identity yields null rather than an exception.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	public List<SolicitanteEntity> busca(SolicitanteQueryBuilder query) throws RepositoryException {
		try {
			// The list starts empty, so an empty DAO result returns an empty list.
			List<SolicitanteEntity> retorno = new ArrayList<SolicitanteEntity>(0);
			List<Solicitante> solicitantes = DAOFactory.getDao(Solicitante.class).execute(query.getQueryObject());
			if (solicitantes.size() > 0) {
				for (Solicitante s : solicitantes) 
					retorno.add(new SolicitanteEntityFactory().createFrom(s));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (LogicException e) {
			throw new RepositoryException(e);
		}
	}	
	
}

/*
 * Read side of a line repository. Single lookups load a Linha through DAOFactory and turn it into
 * a LinhaEntity or a ComboTO, and list queries run a supplied query builder. Each DAOException is
 * rethrown wrapped in RepositoryException. add and remove always throw, so nothing can be written
 * through this class.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.linha.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.modulo.produto.api.produto.linha.to.LinhaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.query.LinhaQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class LinhaEntityRepository implements IRepository<LinhaEntity> {

	@Override
	public void add(LinhaEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");

	}

	@Override
	public void remove(LinhaEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");

	}

	/**
	 * A missing row gives null, because createFrom maps a null Linha to null.
	 */
	@Override
	public LinhaEntity getByPk(long pk) throws RepositoryException {
		try {
			Linha linha = (Linha) DAOFactory.getDao(Linha.class).findByPk(pk);
			return new LinhaEntityFactory().createFrom(linha);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public LinhaEntity get(Identity<LinhaEntity> idEntity) throws RepositoryException {
		// A null identity returns null right away without touching the DAO.
		return (idEntity==null)?null:getByPk(idEntity.longValue());
	}
	
	/**
	 * Runs whatever query the builder holds against the Linha DAO and copies each row into a
	 * LinhaTO as (pk, codigo, descricao). An empty result gives an empty list.
	 */
	public List<LinhaTO> buscaLinhas (IQueryBuilder qb) throws  RepositoryException {
		try {			
			List<Linha> dados = DAOFactory.getDao(Linha.class).execute(qb.getQueryObject());
			ArrayList<LinhaTO> retorno =new ArrayList<LinhaTO>();
			for (Linha l : dados) {
				retorno.add(new LinhaTO(l.getPK(),l.getCodigo(),l.getDescricao()));
			}
			
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}
	
	public List<ComboTO> buscarComboLista (LinhaQueryBuilder linhaQuery) throws RepositoryException {
		try {
			return linhaQuery.getComboList();
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}		
		
	}
	
	/**
	 * Returns null both for a null id and for an id with no matching row, so callers cannot tell
	 * these two cases apart.
	 */
	public ComboTO getComboTO(Identity<LinhaEntity> idLinha) throws RepositoryException {
		
		ComboTO retorno = null;
		
		if (idLinha != null) {
			try {
				Linha linha = (Linha) DAOFactory.getDao(Linha.class).findByPk(idLinha.longValue());
				
				if (linha != null) {			
					retorno = new ComboTO(linha.getPK(), linha.getDescricao());
				}
			} catch (DAOException e) {
				throw new RepositoryException (e);
			}
		}
		
		return retorno;
	}
}

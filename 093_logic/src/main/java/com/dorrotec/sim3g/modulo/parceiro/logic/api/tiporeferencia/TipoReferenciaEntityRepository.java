/*
 * Reads reference types through the TipoReferencia DAO. It returns either one entity by key, built
 * by TipoReferenciaEntityFactory, or a list of key and description pairs as ComboTO. DAO failures
 * are rethrown wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tiporeferencia;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.querybuilder.TipoContatoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class TipoReferenciaEntityRepository  implements IRepository<TipoReferenciaEntity>{

	@Override
	public void add(TipoReferenciaEntity entity) throws RepositoryException,
			LogicException {
		throw new RepositoryException("Nao implementado");
	}

	@Override
	public void remove(TipoReferenciaEntity entity) throws RepositoryException {
		throw new RepositoryException("Nao implementado");
	}

	@Override
	public TipoReferenciaEntity getByPk(long pk) throws RepositoryException {
		try {
			TipoReferencia contato = (TipoReferencia)DAOFactory.getDao(TipoReferencia.class).findByPk(pk);
			return new TipoReferenciaEntityFactory().createFrom(contato);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoReferenciaEntity get(Identity<TipoReferenciaEntity> idEntity)
			throws RepositoryException {
		// A null identity returns null without a lookup. Otherwise the identity's long value goes
		// to getByPk, which also returns null when the DAO finds no row.
		return idEntity==null?null:this.getByPk(idEntity.longValue());
	}
	
	
	/**
	 * Runs the query object of a TipoContatoQueryBuilder against TipoReferencia rows. It keeps
	 * only each row's key and description, as a ComboTO, in the order the DAO returns them.
	 */
	public List<ComboTO> get(TipoContatoQueryBuilder query) throws RepositoryException{
		try {
			List<TipoReferencia> contatos = DAOFactory.getDao(TipoReferencia.class).execute(query.getQueryObject());
			List<ComboTO> retorno=new ArrayList<ComboTO>(0);
			for(TipoReferencia contato:contatos){
				retorno.add(new ComboTO(contato.getPK(), contato.getDescricao()));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}

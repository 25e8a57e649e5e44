/*
 * Read-only repository: add and remove always throw RepositoryException. getByPk loads a
 * TipoContato through DAOFactory and maps it through the factory. The query method runs the
 * builder's query object and turns each row into a ComboTO. Each DAOException is wrapped in a
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato.querybuilder.TipoContatoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Repositorio da Entidade Tipo de Contato.
 * 
 */
public class TipoContatoEntityRepository implements IRepository<TipoContatoEntity> {

	@Override
	public void add(TipoContatoEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException( "Nao implementado" );
	}

	@Override
	public void remove(TipoContatoEntity entity) throws RepositoryException {
		throw new RepositoryException( "Nao implementado" );
	}

	@Override
	public TipoContatoEntity getByPk(long pk) throws RepositoryException {
		try {
			TipoContato contato = DAOFactory.getDao(TipoContato.class).findByPk(pk);
			return new TipoContatoEntityFactory().createFrom(contato);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	@Override
	public TipoContatoEntity get(Identity<TipoContatoEntity> idEntity) throws RepositoryException {
		// A null identity returns null without any DAO call.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	public List<ComboTO> get(TipoContatoQueryBuilder query) throws RepositoryException {
		try {
			List<TipoContato> contatos = DAOFactory.getDao(TipoContato.class).execute(query.getQueryObject());
			// Each ComboTO carries only the pk and the description, and an empty query result
			// gives an empty list.
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			for (TipoContato contato : contatos)
				retorno.add(new ComboTO(contato.getPK(), contato.getDescricao()));
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}

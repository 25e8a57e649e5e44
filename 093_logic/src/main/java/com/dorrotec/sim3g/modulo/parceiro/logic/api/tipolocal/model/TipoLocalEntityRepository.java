/*
 * Reads local types for the domain layer through the TipoLocal DAO, wrapping every DAOException in
 * a RepositoryException; adding and removing are not supported and always throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.querybuilder.TipoLocalQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TipoLocalEntityRepository implements IRepository<TipoLocalEntity> {

	@Override
	public void add(TipoLocalEntity entity) throws RepositoryException, LogicException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public void remove(TipoLocalEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	@Override
	public TipoLocalEntity get(Identity<TipoLocalEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the DAO.
		return idEntity == null ? null : this.getByPk(idEntity.longValue());
	}

	@Override
	public TipoLocalEntity getByPk(long pk) throws RepositoryException {

		try {
			TipoLocal tipo = (TipoLocal) DAOFactory.getDao(TipoLocal.class).findByPk(pk);
			// The stored row is rebuilt into an entity by the factory, turning flag bytes into
			// booleans.
			return new TipoLocalEntityFactory().createFrom(tipo);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

	public List<ComboTO> getComboTOList(TipoLocalQueryBuilder query) throws RepositoryException {

		try {
			// Runs the builder's query object and turns each result into a ComboTO of primary key
			// and description, keeping the DAO order; no matches give an empty list.
			List<TipoLocal> lista = DAOFactory.getDao(TipoLocal.class).execute(query.getQueryObject());

			List<ComboTO> retorno = new ArrayList<ComboTO>(0);

			for (TipoLocal tl : lista) {
				retorno.add(new ComboTO(tl.getPK(), tl.getDescricao()));
			}

			return retorno;

		} catch (DAOException e) {
			throw new RepositoryException(e);
		}

	}

}

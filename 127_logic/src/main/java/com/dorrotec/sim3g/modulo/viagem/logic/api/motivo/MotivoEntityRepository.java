/*
 * Reads Motivo records through the DAO layer and turns them into MotivoEntity values or combo
 * entries. getByPk loads one row by key and converts it with MotivoEntityFactory, while getList
 * runs the query object of a MotivoQueryBuilder and maps each row to a ComboTO. Any DAOException
 * from either path is wrapped in a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.api.motivo;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Motivo;
import com.dorrotec.sim3g.modulo.viagem.logic.api.motivo.query.MotivoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class MotivoEntityRepository implements IRepository<MotivoEntity> {

	@Override
	public void add(MotivoEntity entity) throws ValidationException, WSException {
		throw new RepositoryException("Nao implementado");
	}
	
	@Override
	public void remove(MotivoEntity entity) throws RepositoryException {
		throw new RepositoryException("Nao implementado");
	}
	
	@Override
	public MotivoEntity getByPk(long pk) throws RepositoryException {
		MotivoEntity retorno = null;
		try {
			Motivo entity = (Motivo) DAOFactory.getDao(Motivo.class).findByPk(pk);
			retorno = new MotivoEntityFactory().createFrom(entity);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		return retorno;
	}
	
	@Override
	public MotivoEntity get(Identity<MotivoEntity> idEntidade) throws RepositoryException {
		return null;
	}
	
	public List<ComboTO> getList(final MotivoQueryBuilder query) throws RepositoryException {
		try {
			// Starts empty, so a query with no matches returns an empty list rather than null.
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			List<Motivo> motivos = DAOFactory.getDao(Motivo.class).execute(query.getQueryObject());
			if (motivos.size() > 0) {
				for (Motivo e : motivos) {
					// Each entry pairs the record's primary key with its description, kept in the
					// order the DAO returned the rows.
					retorno.add(new ComboTO(e.getPK(), e.getDescricao()));
				}
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}

/*
 * Translates between logo entities and stored Logotipo records through the DAO obtained from
 * DAOFactory. Saving inserts or updates depending on the pk and writes the resulting key back,
 * lookups by key go through the entity factory, and busca returns transfer objects rather than
 * entities. DAO failures are rethrown as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.logotipo.logic.api.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ILogotipoDAO;
import com.dorrotec.sim3g.entity.api.model.Logotipo;
import com.dorrotec.sim3g.modulo.logotipo.api.to.LogotipoTO;
import com.dorrotec.sim3g.modulo.logotipo.logic.api.query.LogotipoQueryBuilder;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class LogotipoEntityRepository implements IRepository<LogotipoEntity> {
	
	@Override
	public void add(LogotipoEntity entity) throws RepositoryException, LogicException {
		try {
			ILogotipoDAO dao = (ILogotipoDAO) DAOFactory.getDao(Logotipo.class);

			Logotipo logotipo = null;
			// A pk of 0 means a new record; an unknown non-zero pk also falls back to a new
			// record, so the saved row may get a different key.
			if (entity.getPk() == 0) {
				logotipo = new Logotipo();
			} else {
				logotipo = (Logotipo) dao.findByPk(entity.getPk());
				if (logotipo == null) {
					logotipo = new Logotipo();
				}
			}

			logotipo.setModulo(entity.getModulo());
			logotipo.setSglTipoCliente(entity.getSglTipoCliente());
			logotipo.setImagem(entity.getImagem());
			dao.persist(logotipo);
			// Copying the key back makes a later save of the same entity update this row instead
			// of inserting again.
			entity.setPk(logotipo.getPK());
		} catch (DAOException exception) {
			throw new RepositoryException(exception);
		} catch (ValidationException exception) {
			throw new RepositoryException(exception);
		}
	}

	@Override
	public void remove(LogotipoEntity entity) throws RepositoryException {
		if (entity != null) {
			try {
				ILogotipoDAO dao = (ILogotipoDAO) DAOFactory.getDao(Logotipo.class);
				Logotipo logotipo = (Logotipo) dao.findByPk(entity.getPk());
				dao.remove(logotipo);
			} catch (DAOException exception) {
				throw new RepositoryException(exception);
			}
		}
	}

	@Override
	public LogotipoEntity getByPk(long pk) throws RepositoryException {
		try {
			Logotipo logotipo = (Logotipo) DAOFactory.getDao(Logotipo.class).findByPk(pk);
			return new LogotipoEntityFactory().create(logotipo);
		} catch (DAOException exception) {
			throw new RepositoryException(exception);
		}
	}

	@Override
	public LogotipoEntity get(Identity<LogotipoEntity> idEntity) throws RepositoryException {
		// A null identity returns null; otherwise it delegates to getByPk with the identity's long
		// value.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}
	
	public List<LogotipoTO> busca(LogotipoQueryBuilder query) throws RepositoryException {

		try {

			List<Logotipo> logotipoList = DAOFactory.getDao(Logotipo.class).execute(query.getQueryObject());

			List<LogotipoTO> result = new ArrayList<>();

			for (Logotipo logotipo : logotipoList) {
				// Each match becomes a LogotipoTO, including description and link fields that the
				// entity does not carry.
				result.add(new LogotipoTO(logotipo.getPK(), logotipo.getDescricao(), logotipo.getModulo(), logotipo.getSglTipoCliente(), logotipo.getImagem(), logotipo.getLink()));
			}

			return result;
		} catch (DAOException exception) {
			throw new RepositoryException(exception);
		}
	}
}

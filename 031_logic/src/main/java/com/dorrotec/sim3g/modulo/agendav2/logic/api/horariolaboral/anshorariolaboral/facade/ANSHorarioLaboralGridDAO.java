/*
 * Saves and removes agreement-to-schedule links for the grid through the SlickGridEntityDAO base
 * class. persist copies only the two references into a fresh entity before passing it to the base
 * class. remove finds the link from the schedule held here and the agreement id, then deletes it
 * inside a transaction. The schedule identity given to the constructor scopes every lookup.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.api.to.ANSHorarioLaboralTO;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.model.ANSHorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.query.ANSHorarioLaboralQueryBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridEntityDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ANSHorarioLaboralGridDAO
		extends
		SlickGridEntityDAO<ANSHorarioLaboralEntity, ANSHorarioLaboral, ANSHorarioLaboralTO> {

	/**
	 * Schedule that every link lookup in getANSBy is restricted to.
	 */
	private Identity<HorarioLaboralEntity> horarioLaboral;

	public ANSHorarioLaboralGridDAO(
			SlickGridComponentEntity<ANSHorarioLaboralEntity, ANSHorarioLaboral, ANSHorarioLaboralTO> slickGrid,
			Identity<HorarioLaboralEntity> horarioLaboral) {
		// The base class gets both the model class and the entity class, plus a command entity
		// built on the same grid.
		super(ANSHorarioLaboral.class, ANSHorarioLaboralEntity.class, slickGrid,
				new SlickGridCommandEntity<ANSHorarioLaboralEntity>(slickGrid));
		this.horarioLaboral = horarioLaboral;
	}

	@Override
	protected void persist(ANSHorarioLaboralEntity aEntity)
			throws DAOException, ValidationException {
		try {
			// Only the two references are copied into a new entity, so other fields of the
			// incoming entity are not persisted. Any exception is printed and rethrown.
			ANSHorarioLaboralEntity newEntity = Repository.get(entityClass)
					.createNew().create();
			newEntity.setAcordoNivelServico(aEntity.getAcordoNivelServico());
			newEntity.setHorarioLaboral(aEntity.getHorarioLaboral());
			super.persist(newEntity);
		} catch (Exception e) {
			e.printStackTrace();
			// DAOException and ValidationException keep their type. Any other exception is wrapped
			// in a RuntimeException.
			if (e instanceof DAOException) {
				throw (DAOException) e;
			}
			if (e instanceof ValidationException) {
				throw (ValidationException) e;
			}
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void remove(Long id) throws DAOException {
		try {
			// The id is an agreement id, not a link id. The link is found by pairing it with this
			// DAO's schedule.
			ANSHorarioLaboralEntity entity = getANSBy(id);
			// Only the remove runs inside the transaction. A WSException rolls it back and is
			// logged and rethrown.
			DAOFactory.getFactory().beginTransaction();
			Repository.get(entityClass).remove(entity);
			DAOFactory.getFactory().commitTransaction();

		} catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();
			Log.getLogger(this.getClass()).error(e.getMessage());
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	/**
	 * Queries links matching both this schedule and the agreement id, and uses the first match.
	 * For example, schedule 10 and agreement 4 return the link for (10, 4), or null when no row
	 * matches.
	 */
	private ANSHorarioLaboralEntity getANSBy(Long id) throws WSException {
		ANSHorarioLaboralQueryBuilder query = new ANSHorarioLaboralQueryBuilder();
		query.horarioLaboral(horarioLaboral.longValue());
		query.acordoNivelServico(id);
		List<ANSHorarioLaboral> list = query.getLista();
		// EntityHelper.getEntity turns the queried model object into the entity type that the
		// repository removes.
		return (list.size() > 0) ? EntityHelper
				.getEntity(list.get(0), ANSHorarioLaboralEntity.class) : null;

	}

}

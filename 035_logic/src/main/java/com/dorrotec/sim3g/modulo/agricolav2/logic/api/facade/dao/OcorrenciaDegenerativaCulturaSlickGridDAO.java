/*
 * Saves and deletes the rows that link a degenerative occurrence to cultures, as a SlickGridDAO
 * over OcorrenciaCultura entities. The facade creates it for its link grid. save persists each
 * eligible row and writes the new key back; remove deletes rows by key and clears their saved
 * state. Each row's outcome goes to the inherited command. A failure rolls back through DAOFactory
 * and only that row is marked as failed.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrenciadegenerativa.to.OcorrenciaDegenerativaCulturaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Iterator;
import java.util.List;

public class OcorrenciaDegenerativaCulturaSlickGridDAO extends
		SlickGridDAO<OcorrenciaCultura, OcorrenciaDegenerativaCulturaTO> {
	
	public OcorrenciaDegenerativaCulturaSlickGridDAO(
			SlickGridComponent<OcorrenciaDegenerativaCulturaTO> slickGrid) throws WSException {
		super(OcorrenciaCultura.class, slickGrid);
	}

	@Override
	protected void save(List<OcorrenciaDegenerativaCulturaTO> list) throws Exception {
		Iterator<OcorrenciaDegenerativaCulturaTO> iterator = list.iterator();
		boolean isValid;
		
		while (iterator.hasNext()) {
			OcorrenciaDegenerativaCulturaTO to = iterator.next();
			try {
				isValid = false;
				// Eligibility example: a new row with idnPersistido false is saved at once; a row
				// with idnPersistido true and key 12 is saved only if findByPk(12) returns an
				// entity, otherwise it is passed over silently.
				if (!to.isIdnPersistido()) {
					isValid=true;
				} else if (this.dao.findByPk(to.getIdOcorrenciaCultura())!=null) {
					isValid=true;
				}
				if (isValid) {
					OcorrenciaCultura t = (OcorrenciaCultura) to.toEntity();
					super.persist(t);
					to.setIdOcorrenciaCultura(t.getPK());
					this.command.onPersist(to);
					this.getSavedSuccessList().add(to);
				}
			} catch (DAOException e) {
				DAOFactory.getFactory().rollBackTransaction();
				this.command.onDAOException(to, e);
			} catch (ValidationException e) {
				DAOFactory.getFactory().rollBackTransaction();
				this.command.onValidationException(to, e);
			} catch (Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				this.command.onException(to, e);
			}
		}		
	}

	@Override
	protected void remove(List<OcorrenciaDegenerativaCulturaTO> removidos)
			throws DAOException {
		for (OcorrenciaDegenerativaCulturaTO to : removidos) {
			try {
				// Every exception is caught inside the loop, so one failed delete does not stop
				// the others. The row is reported through onDeleteError with the exception
				// message.
				this.remove(Long.valueOf(to.getIdOcorrenciaCultura()));
				to.setIdOcorrenciaCultura(0);
				to.setIdnPersistido(false);
				this.command.onDelete(to.getId());
				super.getDeletedSuccessList().add(to);
			} catch (Exception e) {
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				this.command.onDeleteError(to.getId(), e.getMessage());
			}
		}
		
	}

}

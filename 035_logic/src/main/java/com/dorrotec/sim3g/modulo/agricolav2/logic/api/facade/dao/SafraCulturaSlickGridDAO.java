/*
 * Saves and deletes harvest–culture rows of a SlickGrid, on top of SlickGridDAO with SafraCultura
 * entities. save turns each eligible transfer object into an entity, persists it and stores the
 * returned key. remove deletes each row by key and marks it unsaved. Outcomes go to the inherited
 * command and the success lists. A rollback happens for every failed item before the next one is
 * tried.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SafraCulturaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Iterator;
import java.util.List;

public class SafraCulturaSlickGridDAO extends
		SlickGridDAO<SafraCultura, SafraCulturaTO> {
	
	public SafraCulturaSlickGridDAO(
			SlickGridComponent<SafraCulturaTO> slickGrid) throws WSException {
		super(SafraCultura.class, slickGrid);
	}

	@Override
	protected void save(List<SafraCulturaTO> list) throws Exception {
		Iterator<SafraCulturaTO> iterator = list.iterator();
		boolean isValid;
		
		while (iterator.hasNext()) {
			SafraCulturaTO to = iterator.next();
			try {
				isValid = false;
				// New rows are always persisted. Already-persisted rows are persisted only if
				// their key still resolves in the dao, and otherwise produce no callback.
				if (!to.isIdnPersistido()) {
					isValid=true;
				} else if (this.dao.findByPk(to.getIdSafraCultura())!=null) {
					isValid=true;
				}
				if (isValid) {
					SafraCultura t = (SafraCultura) to.toEntity();
					super.persist(t);
					to.setIdSafraCultura(t.getPK());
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
	protected void remove(List<SafraCulturaTO> removidos)
			throws DAOException {
		for (SafraCulturaTO to : removidos) {
			try {
				this.remove(Long.valueOf(to.getIdSafraCultura()));
				// Resetting the key and the flag leaves the transfer object as if never stored,
				// ready to be inserted anew.
				to.setIdSafraCultura(0);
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

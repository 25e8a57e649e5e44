/*
 * Persists and removes LocalFilial rows edited in a slick grid, one transfer object at a time.
 * Saving turns each LocalFilialTO into an entity, persists it through the inherited DAO, writes
 * the resulting key back and reports it to the shared command. Removing deletes by key and resets
 * the object to an unsaved state. Each item has its own try block, so a failure rolls back the
 * transaction, is reported for that item alone, and the loop moves on to the next one.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.LocalFilial;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalFilialTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * LocalFilial DAO.
 */
public class LocalFilialSlickGridDAO extends SlickGridDAO<LocalFilial, LocalFilialTO> {

    public LocalFilialSlickGridDAO(SlickGridComponent<LocalFilialTO> slickGrid) throws WSException {
        super(LocalFilial.class, slickGrid);
    }

    @Override
	protected void save(List<LocalFilialTO> list) throws Exception {

		for (LocalFilialTO to : list) {
			try {
				boolean isValid;
				// A new row is always saved. A row flagged as persisted is saved only if its key
				// is still found; if not, it is skipped with no callback and is not added to the
				// success list.
				if(!to.isIdnPersistido()) {
					isValid = true;
				} else {
					if(dao.findByPk(to.getIdLocalFilial()) != null) {
						isValid = true;
					} else {
						isValid = false;
					}
				}

				if(isValid) {
					LocalFilial t = (LocalFilial) to.toEntity();
					super.persist(t);
					// The key is copied back after persist so that the grid row carries the id the
					// entity ended up with. For a new row this is the first time the row has an
					// id.
					to.setIdLocalFilial(t.getPK());
					command.onPersist(to);
					getSavedSuccessList().add(to);
				}

			} catch (DAOException e) {
				// The rollback comes before the callback, so the handler sees the failed item only
				// after the transaction is undone.
				DAOFactory.getFactory().rollBackTransaction();
				command.onDAOException(to, e);
			} catch (ValidationException e) {
				DAOFactory.getFactory().rollBackTransaction();
				command.onValidationException(to, e);
			} catch (Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				command.onException(to, e);
			}
		}
	}

    @Override
    protected void remove(List<LocalFilialTO> removidos) throws DAOException {
        for (LocalFilialTO to : removidos) {
            try {
                remove(to.getIdLocalFilial());
                // Zeroing the id and clearing the persisted flag lets the same object be saved
                // again later as a new row.
                to.setIdLocalFilial(0L);
                to.setIdnPersistido(false);
                command.onDelete(to.getId());
                super.getDeletedSuccessList().add(to);
            } catch (Exception e) {
                // Any exception ends the removal of this item only; onDeleteError receives the row
                // id and the exception message.
                e.printStackTrace();
                DAOFactory.getFactory().rollBackTransaction();
                command.onDeleteError(to.getId(), e.getMessage());
            }
        }
    }
}

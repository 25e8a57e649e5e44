/*
 * Mirrors the LocalFilial grid DAO for UsuarioLocal rows. save walks the edited transfer objects,
 * converts each one to a UsuarioLocal entity, persists it and hands the object to the command,
 * then records it as saved. remove deletes each object by its key and marks it unsaved. Every item
 * runs in its own try block, so a DAO, validation or other failure triggers a rollback and an
 * item-specific callback, and the remaining items are still processed.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.UsuarioLocalTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * UsuarioLocal DAO.
 */
public class UsuarioLocalSlickGridDAO extends SlickGridDAO<UsuarioLocal, UsuarioLocalTO> {

    public UsuarioLocalSlickGridDAO(SlickGridComponent<UsuarioLocalTO> slickGrid) throws WSException {
        super(UsuarioLocal.class, slickGrid);
    }

    @Override
	protected void save(List<UsuarioLocalTO> list) throws Exception {

		for (UsuarioLocalTO to : list) {
			try {
				boolean isValid;
				// Unsaved objects go straight to persistence. Objects marked persisted must still
				// resolve through findByPk; otherwise nothing is saved or reported for them.
				if(!to.isIdnPersistido()){
					isValid = true;
				} else {
					if(dao.findByPk(to.getIdUsuarioLocal()) != null) {
						isValid = true;
					} else {
						isValid = false;
					}
				}

				if(isValid) {
					UsuarioLocal t = (UsuarioLocal) to.toEntity();
					super.persist(t);
					// Writes the entity key back into the transfer object after persist, so
					// callbacks and the success list see the stored id.
					to.setIdUsuarioLocal(t.getPK());
					command.onPersist(to);
					getSavedSuccessList().add(to);
				}

			} catch (DAOException e) {
				// Rolls back first so the command is notified about a failure whose transaction
				// has already been undone.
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
    protected void remove(List<UsuarioLocalTO> removidos) throws DAOException {
        for (UsuarioLocalTO to : removidos) {
            try {
                remove(to.getIdUsuarioLocal());
                // Resets the key to 0 and the flag to false, so the object reads as never stored.
                to.setIdUsuarioLocal(0L);
                to.setIdnPersistido(false);
                command.onDelete(to.getId());
                super.getDeletedSuccessList().add(to);
            } catch (Exception e) {
                // Catches every exception for this item: after a rollback, the row id and message
                // go to onDeleteError and the loop continues.
                e.printStackTrace();
                DAOFactory.getFactory().rollBackTransaction();
                command.onDeleteError(to.getId(), e.getMessage());
            }
        }
    }
}

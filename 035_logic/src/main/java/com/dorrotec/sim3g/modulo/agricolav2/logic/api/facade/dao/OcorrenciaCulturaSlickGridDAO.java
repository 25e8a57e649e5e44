/*
 * Saves and deletes the occurrence–culture rows of a SlickGrid, built on the generic SlickGridDAO
 * and its inherited dao and command fields. save writes each row's entity and copies the key back
 * into its transfer object. remove deletes rows by key and returns them to an unsaved state. In
 * both methods a failing item rolls back the transaction, is reported to the command, and the loop
 * goes on to the next item.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.to.OcorrenciaCulturaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Iterator;
import java.util.List;

public class OcorrenciaCulturaSlickGridDAO extends
		SlickGridDAO<OcorrenciaCultura, OcorrenciaCulturaTO> {
	
	public OcorrenciaCulturaSlickGridDAO(
			SlickGridComponent<OcorrenciaCulturaTO> slickGrid) throws WSException {
		super(OcorrenciaCultura.class, slickGrid);
	}

	@Override
	protected void save(List<OcorrenciaCulturaTO> list) throws Exception {
		Iterator<OcorrenciaCulturaTO> iterator = list.iterator();
		boolean isValid;
		
		while (iterator.hasNext()) {
			OcorrenciaCulturaTO to = iterator.next();
			try {
				isValid = false;
				// A row never persisted is always saved. A persisted row is saved only while
				// findByPk still finds it, so a row deleted elsewhere is skipped with no callback
				// and no success entry.
				if (!to.isIdnPersistido()) {
					isValid=true;
				} else if (this.dao.findByPk(to.getIdOcorrenciaCultura())!=null) {
					isValid=true;
				}
				if (isValid) {
					OcorrenciaCultura t = (OcorrenciaCultura) to.toEntity();
					super.persist(t);
					// The key is copied back only after persist, so the command and the success
					// list see the stored identity.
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
	protected void remove(List<OcorrenciaCulturaTO> removidos)
			throws DAOException {
		for (OcorrenciaCulturaTO to : removidos) {
			try {
				this.remove(Long.valueOf(to.getIdOcorrenciaCultura()));
				// Setting the key to 0 and the persisted flag to false means a later save of this
				// row takes the never-persisted branch again.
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

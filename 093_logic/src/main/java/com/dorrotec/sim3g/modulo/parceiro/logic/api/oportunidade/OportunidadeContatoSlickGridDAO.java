/*
 * Persists and removes OportunidadeContato rows edited in a SlickGrid, handling each row on its
 * own. Success is reported to the inherited command and recorded in the saved or deleted success
 * list. Any failure rolls back the DAO factory transaction and is reported for that row, and the
 * loop then moves on to the next row.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.OportunidadeContato;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.OportunidadeContatoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class OportunidadeContatoSlickGridDAO extends SlickGridDAO<OportunidadeContato, OportunidadeContatoTO> {

	public OportunidadeContatoSlickGridDAO(Class<OportunidadeContato> clazz, SlickGridComponent<OportunidadeContatoTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
	}

	@Override
	protected void remove(List<OportunidadeContatoTO> removidos) throws DAOException {
		for (OportunidadeContatoTO to : removidos) {
			try {
				// The database id is used for removal, while the command and the lists are keyed
				// by the row's grid id from getId.
				remove(to.getIdOportunidadeContato());
				
				this.command.onDelete(to.getId());
				this.getDeletedSuccessList().add(to);
			} catch (Exception e) {
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				this.command.onDeleteError(to.getId(), e.getMessage());
			}
		}
	}

	@Override
	protected void save(List<OportunidadeContatoTO> list) throws Exception {
		for (OportunidadeContatoTO to : list) {
			try {
				if(this.valid(to)) {
					OportunidadeContato t = (OportunidadeContato) to.toEntity();
					this.persist(t);
	
					// Copies the key produced by persist back into the TO so the grid row carries
					// it.
					to.setIdOportunidadeContato(t.getPK());
					
					this.command.onPersist(to);
					this.getSavedSuccessList().add(to);
				} else {
					this.command.onPersist(to);
				}
			} catch (DAOException e) {
				DAOFactory.getFactory().rollBackTransaction();
				this.command.onDAOException(to, e);
			} catch (ValidationException e) {
				DAOFactory.getFactory().rollBackTransaction();
				this.command.onValidationException(to,e);
			} catch (Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				this.command.onException(to, e);
			}
		}
	}
	
	private boolean valid(OportunidadeContatoTO to) throws DAOException {
		// A row flagged as persisted whose id no longer finds a record has its id set to 0 before
		// save calls toEntity; the method returns true in every case.
		if(to.isIdnPersistido()) {
			IPrimaryKey pk = dao.findByPk(to.getIdOportunidadeContato());

			if(pk == null) {
				to.setIdOportunidadeContato(0l);
			}
		}

		return true;
	}
}

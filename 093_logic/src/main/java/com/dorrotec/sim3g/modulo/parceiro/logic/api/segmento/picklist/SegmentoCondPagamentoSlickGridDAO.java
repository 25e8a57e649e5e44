/*
 * Saves and deletes segment payment-condition rows edited in a SlickGrid component, one row at a
 * time. save turns each TO into a SegmentoCondPagamento entity, persists it through the superclass
 * and reports to the inherited command. remove deletes by id and reports the same way. A failure
 * on one row rolls back the transaction, is reported for that row, and the loop goes on with the
 * next row. Rows that succeed are collected in the saved or deleted success lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.picklist;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoCondPagamentoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class SegmentoCondPagamentoSlickGridDAO extends SlickGridDAO<SegmentoCondPagamento, SegmentoCondPagamentoTO> {

	public SegmentoCondPagamentoSlickGridDAO(SlickGridComponent<SegmentoCondPagamentoTO> slickGrid) throws WSException {
		super(SegmentoCondPagamento.class, slickGrid);
	}

	@Override
	protected void save(List<SegmentoCondPagamentoTO> list) throws Exception {
		for (SegmentoCondPagamentoTO to : list) {
			try {
				boolean isValid = false;
				// A new row is always saved, but a row marked as persisted is saved only if its id
				// still exists; otherwise it is skipped with no callback.
				if (!to.isIdnPersistido())
					isValid = true;
				
				else
					isValid = dao.findByPk(to.getIdSegmentoCondPagamento()) != null;
				
				if (isValid) {
					SegmentoCondPagamento t = (SegmentoCondPagamento) to.toEntity();
					
					super.persist(t);
					
					// Copies the key left on the entity by persist back to the TO, so the grid row
					// carries it.
					to.setIdSegmentoCondPagamento(t.getPK());

					command.onPersist(to);

					getSavedSuccessList().add(to);
				}

			} catch (DAOException e) {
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
	protected void remove(List<SegmentoCondPagamentoTO> removidos) throws DAOException {
		for (SegmentoCondPagamentoTO to : removidos) {

			try {

				// Once this succeeds, the TO is reset below to id 0 and not persisted, so a later
				// save takes the new-row branch instead of looking up the deleted id.
				this.remove(to.getIdSegmentoCondPagamento());

				// Atualiza sem persistencia
				to.setIdSegmentoCondPagamento(0l);
				to.setIdnPersistido(false);
				command.onDelete(to.getId());
				super.getDeletedSuccessList().add(to);
			} catch (Exception e) {
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				command.onDeleteError(to.getId(), e.getMessage());
			}
		}
	}
}

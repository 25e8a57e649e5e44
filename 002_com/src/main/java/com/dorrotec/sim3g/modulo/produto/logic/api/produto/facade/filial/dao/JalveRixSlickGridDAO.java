/*
 * Persists rows edited in the product-branch slick grid. save writes rows not yet persisted, and
 * rows already persisted only if their record still exists; remove deletes rows by id. Each row
 * runs in its own try block, so a failure rolls back the transaction, reports that row's error to
 * the command, and the loop goes on with the next row. Rows that succeed are reported to the
 * command and added to the base class's saved or deleted success list.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.filial.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.produto.filial.to.JalveRixTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

/**
 * @descricao Aplica a persistência de dados vindos do formulário do Slick Grid de Produtos Filial
 * 
 */
public class JalveRixSlickGridDAO extends SlickGridDAO<JalveRix, JalveRixTO> {
	public JalveRixSlickGridDAO(SlickGridComponent<JalveRixTO> slickGrid) throws WSException {
	    super(JalveRix.class, slickGrid);
    }
	
	@Override
	protected void save(List<JalveRixTO> persistidos) throws Exception {
		for (JalveRixTO proFilialTO : persistidos) {
			try {
				boolean continuar = false;
				// Registros ainda não persistidos são salvos; os já persistidos só se ainda existirem no DB
				if (proFilialTO.isIdnPersistido() == false) {
					continuar = true;
				} else {
					// A persisted row whose record is gone from the database is skipped with no
					// persist, no callback and no success-list entry.
					if (dao.findByPk(proFilialTO.getIdJalveRix()) != null) {
						continuar = true;
					} else {
						continuar = false;
					}
				}
				if (continuar) {
					JalveRix instance = proFilialTO.toEntity();
					super.persist(instance);
					// Copies the entity's key back onto the TO after persist and before the
					// command and success list see it.
					proFilialTO.setId(instance.getPK());
					command.onPersist(proFilialTO);
					super.getSavedSuccessList().add(proFilialTO);
				}
			} catch (DAOException e) {
				// The catches run from most specific to least, so DAO, validation and other
				// failures each reach their own command callback after the rollback.
				DAOFactory.getFactory().rollBackTransaction();
				command.onDAOException(proFilialTO, e);
			} catch (ValidationException e) {
				DAOFactory.getFactory().rollBackTransaction();
				command.onValidationException(proFilialTO, e);
			} catch (Exception e) {
				DAOFactory.getFactory().rollBackTransaction();
				command.onException(proFilialTO, e);
			}
		}
	}

	@Override
	protected void remove(List<JalveRixTO> removidos) throws DAOException {
		for (JalveRixTO proFilialTO : removidos) {
			try {
				remove(Long.valueOf(proFilialTO.getIdJalveRix()));
				// After a delete the row is flagged as no longer persisted, before the command is
				// notified.
				proFilialTO.setIdnPersistido(false);
				command.onDelete(proFilialTO.getIdJalveRix());
				super.getDeletedSuccessList().add(proFilialTO);
			} catch (Exception e) {
				e.printStackTrace();
				DAOFactory.getFactory().rollBackTransaction();
				command.onDeleteError(proFilialTO.getIdJalveRix(), e.getMessage());
			}
		}
	}
}

/*
 * Saves edits made in a SlickGrid pick list of CatalogoPickListTO rows. save reads the grid's
 * modified rows for the given ids and its removed rows. It persists each modified row as an entity
 * of the configured class, removes each removed row by id, and notifies the command after each
 * step. After a commit, a copy of the modified rows becomes the saved-success list.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoPickListTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class CatalogoPickListGridDAO extends SlickGridDAO<IPrimaryKey, CatalogoPickListTO>{
	
	private ISlickGridCommand<CatalogoPickListTO> command = null;
	
	/**
	 * Same class handed to the superclass; here it selects the DAO and the entity type that
	 * toEntity builds.
	 */
	private Class clazz = null;

	public CatalogoPickListGridDAO(Class<IPrimaryKey> clazz, ISlickGridCommand<CatalogoPickListTO> command, SlickGridComponent<CatalogoPickListTO> slickGrid) throws WSException {
		super(clazz, command, slickGrid);
		this.command = command;
		this.clazz = clazz;
	}
	
	@Override
	public void save(Long[] ids) throws Exception {

		IDAO dao = DAOFactory.getDao(this.clazz);

		// Both lists are read before the transaction begins, so a failure here leaves no
		// transaction to roll back.
		List<CatalogoPickListTO> modificados = this.slickGrid.getModificados(ids);
		List<CatalogoPickListTO> removidos = this.slickGrid.getItensRemovidos();

		try {
			// Persists and removals share one transaction, so an exception partway through leaves
			// none of them committed.
			DAOFactory.getFactory().beginTransaction();
			
			for (CatalogoPickListTO to : modificados) {				
				IPrimaryKey pKey = to.toEntity(this.clazz, true);
				dao.persist(pKey);
				this.command.onPersist(to);
			}

			for (CatalogoPickListTO to : removidos) {				
				dao.remove(dao.findByPk(to.getId()));
				this.command.onDelete(to.getId());
			}

			DAOFactory.getFactory().commitTransaction();

			// A copy is stored, so later changes to the grid's list do not alter the success list.
			this.setSavedSuccessList(new ArrayList<CatalogoPickListTO>(modificados));

		} catch(Exception e) {
			// Any exception triggers rollback, and it is rethrown unchanged.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
}

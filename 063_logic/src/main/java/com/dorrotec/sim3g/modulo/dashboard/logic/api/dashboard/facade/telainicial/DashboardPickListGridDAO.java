/*
 * Saves a grid's pending changes in one transaction. Each modified transfer object is turned into
 * an entity and persisted, and each removed one is looked up by its id and removed if it still
 * exists, with the command told after every step. The DAO is resolved from the class given to the
 * constructor. A WSException rolls the transaction back and is rethrown.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.telainicial;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.TelaInicialTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class DashboardPickListGridDAO extends SlickGridDAO<IPrimaryKey, TelaInicialTO> {

	private ISlickGridCommand<TelaInicialTO> command = null;
	/**
	 * Kept here as well as in the superclass so that save can resolve its IDAO from it.
	 */
	private Class clazz = null;

	public DashboardPickListGridDAO(Class<IPrimaryKey> clazz, ISlickGridCommand<TelaInicialTO> command, SlickGridComponent<TelaInicialTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
		this.command = command;
		this.clazz = clazz;
	}

	@Override
	public void save(Long[] ids) throws Exception {
		IDAO dao = DAOFactory.getDao(clazz);

		// Both lists come from the shared grid, so they hold whatever the facade staged on it
		// before calling save.
		List<TelaInicialTO> modificados = slickGrid.getModificados();
		List removidos = slickGrid.getItensRemovidos();
		try {

			DAOFactory.getFactory().beginTransaction();
			for (TelaInicialTO to : modificados) {
				IPrimaryKey pKey = to.toEntity();
				dao.persist(pKey);
				command.onPersist(to);
			}

			for (TelaInicialTO to : (List<TelaInicialTO>) removidos) {
				IPrimaryKey el = dao.findByPk(to.getId());
				// A row that is already gone is skipped, but onDelete is still called for its id.
				if (el != null)
					dao.remove(el);
				command.onDelete(to.getId());
			}
			DAOFactory.getFactory().commitTransaction();
			// Filled only after the commit, and only with the modified items; removed items are
			// not reported as saved.
			setSavedSuccessList(new ArrayList<TelaInicialTO>(modificados));

		} catch (WSException e) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}

}

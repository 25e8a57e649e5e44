/*
 * Saves size grid edits in one transaction. Modified and removed sizes are both persisted as
 * entities, and command.onPersist runs after each one.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupotamanho.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.tamanho.to.TamanhoTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class TamanhoSlickGridDAO extends SlickGridDAO<IPrimaryKey, TamanhoTO> {

	private ISlickGridCommand<TamanhoTO> command = null;
	private Class clazz = null;

	public TamanhoSlickGridDAO(Class<IPrimaryKey> clazz, ISlickGridCommand<TamanhoTO> command, SlickGridComponent<TamanhoTO> slickGrid) throws WSException {
		super(clazz, command, slickGrid);
		this.command = command;
		this.clazz = clazz;
	}

	@Override
	public void save(Long[] ids) throws Exception {

		IDAO dao = DAOFactory.getDao(clazz);
		// Only modified items among the given ids are saved, but every removed item in the grid is
		// saved, whatever ids are passed.
		List<TamanhoTO> modificados = slickGrid.getModificados(ids);
		List<TamanhoTO> removidos = slickGrid.getItensRemovidos();
		IPrimaryKey pKey;

		try {

			DAOFactory.getFactory().beginTransaction();
			for (TamanhoTO to : modificados) {
				pKey = to.toEntity();
				dao.persist(pKey);
				command.onPersist(to);
			}

			// removed sizes are persisted too, as they only lose their link to the group
			for (TamanhoTO to : removidos) {
				pKey = to.toEntity();
				dao.persist(pKey);
				command.onPersist(to);
			}

			DAOFactory.getFactory().commitTransaction();

			// The success lists are set only after the commit. When a save fails, it is rolled
			// back and rethrown, and the lists keep their earlier contents.
			setSavedSuccessList(new ArrayList<TamanhoTO>(modificados));
			setDeletedSuccessList(new ArrayList<TamanhoTO>(removidos));

		} catch (Exception e) {

			DAOFactory.getFactory().rollBackTransaction();
			throw e;

		}

	}

}

/*
 * Saves the edits made in a segment quota grid inside one transaction. Modified rows are converted
 * to entities and persisted, and removed rows are looked up by id and deleted. The command is told
 * about each persist and each delete. After the commit, the modified rows become the saved-success
 * list. Any exception rolls the transaction back and is rethrown.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.SegmentoCota;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.segmento.to.SegmentoCotaTO;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class SegmentoCotaSlickGridDAO extends SlickGridDAO<IPrimaryKey, SegmentoCotaTO> {

	@SuppressWarnings("rawtypes")
	private Class clazz = null;
	/**
	 * The command is kept so that save can call its onPersist and onDelete callbacks for each row.
	 */
	private ISlickGridCommand<SegmentoCotaTO> command = null;
	
	@SuppressWarnings("unchecked")
	public SegmentoCotaSlickGridDAO(Class<IPrimaryKey> clazz, ISlickGridCommand<SegmentoCotaTO> command, SlickGridComponent<SegmentoCotaTO> slickGrid) throws WSException {
		super(clazz, command, slickGrid);
		this.command = command;
		this.clazz = clazz;
	}

	@Override
	public void save(Long[] ids) throws Exception {
		IDAO dao = DAOFactory.getDao(this.clazz);
		// Both lists are read before the transaction starts, so the loops below work on a fixed
		// set of rows.
		List<SegmentoCotaTO> modificados = this.slickGrid.getModificados(ids);
		List<SegmentoCotaTO> removidos = this.slickGrid.getItensRemovidos();

		try {
			DAOFactory.getFactory().beginTransaction();

			for (SegmentoCotaTO to : modificados) {
				SegmentoCota pKey = (SegmentoCota) to.toEntity();
				dao.persist(pKey);
				
				this.command.onPersist(to);
			}

			for (SegmentoCotaTO to : removidos) {
				// A removed row whose entity no longer exists is skipped, but onDelete is still
				// called for its id.
				SegmentoCota entity = (SegmentoCota) dao.findByPk(to.getId());
				if (entity != null) {
					dao.remove(entity);
				}
				this.command.onDelete(to.getId());
			}

			DAOFactory.getFactory().commitTransaction();
			// The success list is set only after the commit succeeds, so a rollback leaves it as
			// it was.
			this.setSavedSuccessList(new ArrayList<SegmentoCotaTO>(modificados));
			return;
		} catch (Exception e) {
			// The rollback runs before the same exception is rethrown, so the caller sees the
			// original failure.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
}

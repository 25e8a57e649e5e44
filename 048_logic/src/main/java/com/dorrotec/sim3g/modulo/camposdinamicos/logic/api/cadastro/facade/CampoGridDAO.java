/*
 * Ties the SlickGrid DAO base to the Campo entity and its CampoTO transfer object; the constructor
 * passes Campo.class so the base knows which entity the grid reads and writes.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.cadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.to.CampoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class CampoGridDAO extends SlickGridDAO<Campo, CampoTO> {

	public CampoGridDAO(SlickGridComponent<CampoTO> slickGrid) throws WSException {
		super(Campo.class, slickGrid);
	}

	/**
	 * Delegates straight to the base persist, so saving a Campo behaves exactly as in
	 * SlickGridDAO.
	 */
	@Override
	protected void persist(Campo cm) throws DAOException, ValidationException {
		super.persist(cm);
	}
}

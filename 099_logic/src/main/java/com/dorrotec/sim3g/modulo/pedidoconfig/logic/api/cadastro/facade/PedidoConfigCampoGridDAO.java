/*
 * Grid data-access object that binds the Campo entity to a SlickGrid component whose rows are
 * PedidoConfigCampoTO objects. The superclass does the loading and saving; this class only fixes
 * the type parameters and passes Campo.class up.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.api.cadastro.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to.PedidoConfigCampoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class PedidoConfigCampoGridDAO
	extends SlickGridDAO<Campo, PedidoConfigCampoTO>
{

	public PedidoConfigCampoGridDAO(SlickGridComponent<PedidoConfigCampoTO> slickGrid)
		throws WSException
	{
		super(Campo.class, slickGrid);
	}

	@Override
	protected void persist(Campo entity)
		throws DAOException, ValidationException
	{
		// Only delegates, so saving a Campo behaves exactly as in SlickGridDAO; any Campo-specific
		// step before or after the save would wrap this call.
		super.persist(entity);
	}

}

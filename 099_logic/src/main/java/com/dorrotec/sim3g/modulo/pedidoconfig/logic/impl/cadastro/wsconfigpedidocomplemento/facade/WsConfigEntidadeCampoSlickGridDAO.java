/*
 * Saves grid rows of entity-field settings through the shared grid save. Before that, it copies
 * the stored parent entity and order onto any row that already exists, so for those rows both
 * values come from the database and not from the edited row.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidocomplemento.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.to.PedidoConfigComplementoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class WsConfigEntidadeCampoSlickGridDAO extends SlickGridDAO<WsConfigEntidadeCampo, PedidoConfigComplementoTO> {

	public WsConfigEntidadeCampoSlickGridDAO(SlickGridComponent<PedidoConfigComplementoTO> slickGrid) throws WSException {
		super(WsConfigEntidadeCampo.class, slickGrid);
	}

	@Override
	protected void persist(WsConfigEntidadeCampo entity) throws DAOException, ValidationException {
		// A row with no stored match keeps the parent and order it was given, so only rows that
		// are already stored have these values overwritten.
		WsConfigEntidadeCampo entityDB = (WsConfigEntidadeCampo) dao.findByPk(entity.getPK());
		
		if (entityDB != null) {
			entity.setWsConfigEntidade(entityDB.getWsConfigEntidade());
			entity.setOrdem(entityDB.getOrdem());
		}
		super.persist(entity);
	}
}

/*
 * Grid-backed DAO for WsConfigEntidadeCampo rows that adjusts each entity before the generic
 * SlickGridDAO persist stores it.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.cadastro.wsconfigentidadecampo;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.to.WsConfigEntidadeCampoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class WsConfigEntidadeCampoSlickGridDAO extends SlickGridDAO<WsConfigEntidadeCampo, WsConfigEntidadeCampoTO> {

	/**
	 * Construtor
	 * @param slickGrid - SlickGrid
	 * @throws WSException
	 */
	public WsConfigEntidadeCampoSlickGridDAO(SlickGridComponent<WsConfigEntidadeCampoTO> slickGrid) throws WSException {
		super(WsConfigEntidadeCampo.class, slickGrid);
	}

	@Override
	protected void persist(WsConfigEntidadeCampo entity) throws DAOException, ValidationException {
		// An existing row is found by primary key so that the grid's copy cannot change the parent
		// WsConfigEntidade or the ordem. New rows, where the lookup returns null, are persisted as
		// the grid sent them.
		WsConfigEntidadeCampo entityDB = dao.findByPk(entity.getPK());

		if( entityDB != null ) {//Update
			entity.setWsConfigEntidade(entityDB.getWsConfigEntidade());
			entity.setOrdem(entityDB.getOrdem());
		}
		super.persist(entity);
	}
}

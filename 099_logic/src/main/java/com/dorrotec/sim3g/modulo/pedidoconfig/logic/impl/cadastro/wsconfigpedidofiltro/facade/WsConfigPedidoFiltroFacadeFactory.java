/*
 * Loads the field and the filter type named by the two ids and builds a filter facade from them.
 * An id of 0 skips its lookup and leaves that parent null, so either or both may be absent. If
 * both ids are given, the facade checks the filter type before the field.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidofiltro.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoTipoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.facade.IWsConfigPedidoFiltroFacadeFactory;

public class WsConfigPedidoFiltroFacadeFactory implements IWsConfigPedidoFiltroFacadeFactory {

	@Override
	public WsConfigPedidoFiltroFacade create(long idPedidoCampo, long idPedidoTipoFiltro) throws Exception {
		WsConfigPedidoCampo wsConfigPedidoCampo = null;
		WsConfigPedidoTipoFiltro wsConfigPedidoTipoFiltro = null;
		
		if (idPedidoCampo != 0) {
			wsConfigPedidoCampo = (WsConfigPedidoCampo) DAOFactory.getDao(WsConfigPedidoCampo.class).findByPk(idPedidoCampo);
		}

		if (idPedidoTipoFiltro != 0) {
			wsConfigPedidoTipoFiltro = (WsConfigPedidoTipoFiltro) DAOFactory.getDao(WsConfigPedidoTipoFiltro.class).findByPk(idPedidoTipoFiltro);
		}
		
		return new WsConfigPedidoFiltroFacade(wsConfigPedidoCampo, wsConfigPedidoTipoFiltro);
	}
}

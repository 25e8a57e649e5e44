/*
 * Builds a vinculo facade for one nivel by loading that WsConfigPedidoNivel by primary key and
 * passing it to the facade's constructor.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidovinculo.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoNivel;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.facade.IWsConfigPedidoVinculoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.facade.IWsConfigPedidoVinculoFacadeFactory;

public class WsConfigPedidoVinculoFacadeFactory
		implements
			IWsConfigPedidoVinculoFacadeFactory {

	@Override
	public IWsConfigPedidoVinculoFacade create(long idPedidoConfigNivel)
			throws Exception {
		// The loaded nivel is passed on as returned, and the facade keeps it for all of its later
		// queries.
		WsConfigPedidoNivel wsConfigPedidoNivel = (WsConfigPedidoNivel) DAOFactory.getDao(
				WsConfigPedidoNivel.class).findByPk(idPedidoConfigNivel);
		return new WsConfigPedidoVinculoFacade(wsConfigPedidoNivel);
	}

}

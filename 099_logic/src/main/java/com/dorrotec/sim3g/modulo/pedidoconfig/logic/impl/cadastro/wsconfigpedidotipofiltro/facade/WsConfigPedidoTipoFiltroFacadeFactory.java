/*
 * Builds a WsConfigPedidoTipoFiltroFacade bound to the WsConfigPedidoVinculo loaded by the given
 * id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidotipofiltro.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoVinculo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.facade.IWsConfigPedidoTipoFiltroFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.facade.IWsConfigPedidoTipoFiltroFacadeFactory;

public class WsConfigPedidoTipoFiltroFacadeFactory implements IWsConfigPedidoTipoFiltroFacadeFactory {

    @Override
    public IWsConfigPedidoTipoFiltroFacade create(long idPedidoConfigVinculo) throws Exception {
        // The findByPk result goes unchecked into the facade, whose methods read the vinculo's PK
        // and nivel.
        WsConfigPedidoVinculo wsPedidoConfigVinculo = DAOFactory.getDao(WsConfigPedidoVinculo.class).findByPk(idPedidoConfigVinculo);
        return new WsConfigPedidoTipoFiltroFacade(wsPedidoConfigVinculo);
    }

}

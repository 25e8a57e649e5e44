/*
 * Creates a level facade for one order-configuration field: it loads the field by primary key and
 * hands it to the facade, which uses it to scope its queries and the new rows it adds.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidonivel.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.facade.IWsConfigPedidoNivelFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.facade.IWsConfigPedidoNivelFacadeFactory;

public class WsConfigPedidoNivelFacadeFactory implements IWsConfigPedidoNivelFacadeFactory {
    
    @Override
    public IWsConfigPedidoNivelFacade create(long idPedidoCampo) throws Exception { 
	WsConfigPedidoCampo wsConfigPedidoCampo = DAOFactory.getDao(WsConfigPedidoCampo.class).findByPk(idPedidoCampo);
	return new WsConfigPedidoNivelFacade(wsConfigPedidoCampo);
    }

}

/*
 * Declares the single operation that builds the order-query field configuration for either Android
 * or web fields.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.consulta.pedido;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.pedido.PedidoConfigConfiguracaoConsultaTO;

public interface IPedidoConfigConsultaPedidoLogic {

    public PedidoConfigConfiguracaoConsultaTO getConfiguracaoConsultaTO(boolean somenteCamposAndroid);
}

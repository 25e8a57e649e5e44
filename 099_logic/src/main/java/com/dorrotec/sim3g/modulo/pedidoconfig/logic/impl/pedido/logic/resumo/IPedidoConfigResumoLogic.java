/*
 * Exposes the order summary settings both as one aggregate TO and as a flat list of field
 * settings.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.resumo;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.resumo.ConfigPedidoResumoTO;

import java.util.List;

public interface IPedidoConfigResumoLogic {

    ConfigPedidoResumoTO getConfigTO();

    List<ConfigPedidoCampoTO> getItens();


}

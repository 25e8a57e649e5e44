/*
 * Marks the grid listener for summary-configuration rows by binding the generic SlickGrid listener
 * to PedidoConfigResumoTO.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.to.PedidoConfigResumoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoResumoListener extends ISlickGridListener<PedidoConfigResumoTO>{
}

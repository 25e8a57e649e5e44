/*
 * Marks the grid listener for filter-type rows by binding the generic SlickGrid listener to
 * PedidoConfigTipoFiltroTO.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.to.PedidoConfigTipoFiltroTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigPedidoTipoFiltroListener extends ISlickGridListener<PedidoConfigTipoFiltroTO>{
}

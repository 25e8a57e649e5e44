/*
 * Slick-grid listener bound to PedidoConfigConsultaPedidoTO with no added members; the pedido
 * facade's event delegator is typed on it.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.to.PedidoConfigConsultaPedidoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IWsConfigConsultaPedidoListener extends ISlickGridListener<PedidoConfigConsultaPedidoTO> {

}

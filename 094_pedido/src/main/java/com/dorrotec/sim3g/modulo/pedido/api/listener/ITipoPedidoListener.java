/*
 * Grid listener for TipoPedidoTO rows, adding no members to ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.listener;

import com.dorrotec.sim3g.modulo.pedido.api.to.TipoPedidoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoPedidoListener extends ISlickGridListener<TipoPedidoTO> {}

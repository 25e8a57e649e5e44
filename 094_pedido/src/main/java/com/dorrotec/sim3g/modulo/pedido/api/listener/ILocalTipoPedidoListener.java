/*
 * Grid listener for LocalTipoPedidoTO rows, adding no members to ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.listener;

import com.dorrotec.sim3g.modulo.pedido.api.to.LocalTipoPedidoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ILocalTipoPedidoListener extends ISlickGridListener<LocalTipoPedidoTO> {}

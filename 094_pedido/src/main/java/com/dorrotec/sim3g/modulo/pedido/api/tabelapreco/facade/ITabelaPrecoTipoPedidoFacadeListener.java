/*
 * Listener for ITabelaPrecoTipoPedidoFacade whose callbacks all come from ISlickGridListener over
 * TabelaPrecoTipoPedidoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTipoPedidoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITabelaPrecoTipoPedidoFacadeListener extends ISlickGridListener<TabelaPrecoTipoPedidoTO> {
}

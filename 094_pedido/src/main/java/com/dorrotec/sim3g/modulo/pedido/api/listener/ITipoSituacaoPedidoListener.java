/*
 * Grid listener for TipoSituacaoPedidoTO rows that adds two callbacks, one taking a count and one
 * taking a list of items.
 */
package com.dorrotec.sim3g.modulo.pedido.api.listener;

import com.dorrotec.sim3g.modulo.pedido.api.tiposituacaopedido.TipoSituacaoPedidoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface ITipoSituacaoPedidoListener extends ISlickGridListener<TipoSituacaoPedidoTO> {
  void atualizarCount(int count);
  
  void atualizarItems(List<TipoSituacaoPedidoTO> items);
}

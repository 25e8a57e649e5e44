/*
 * Callback contract for blocked-order-hour rows. It inherits the grid events typed to
 * HorarioBloqueioPedidoTO and adds atualizaComboToList, which receives a list of ComboTO entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido;

import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.to.HorarioBloqueioPedidoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IHorarioBloqueioPedidoListener extends ISlickGridListener<HorarioBloqueioPedidoTO> {

	void atualizaComboToList(List<ComboTO> list);
}

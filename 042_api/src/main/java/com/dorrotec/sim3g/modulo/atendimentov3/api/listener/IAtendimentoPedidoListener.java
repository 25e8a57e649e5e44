/*
 * Declares a grid listener type fixed to PedidoAtendimentoTO rows, adding no methods beyond
 * ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.listener;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoAtendimentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IAtendimentoPedidoListener extends ISlickGridListener<PedidoAtendimentoTO> {

}

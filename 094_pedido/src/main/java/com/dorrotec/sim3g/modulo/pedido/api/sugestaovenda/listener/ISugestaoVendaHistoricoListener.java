/*
 * Grid listener for SugestaoVendaHistoricoTO rows that adds a single extra callback,
 * addMensagemSucesso, for signalling success.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaHistoricoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISugestaoVendaHistoricoListener extends ISlickGridListener<SugestaoVendaHistoricoTO> {

	void addMensagemSucesso();

}

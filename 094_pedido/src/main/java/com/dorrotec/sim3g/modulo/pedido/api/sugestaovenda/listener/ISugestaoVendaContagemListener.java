/*
 * Grid listener for SugestaoVendaContagemTO rows that adds a single extra callback,
 * addMensagemSucesso, for signalling success.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaContagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISugestaoVendaContagemListener extends ISlickGridListener<SugestaoVendaContagemTO> {

	void addMensagemSucesso();

}

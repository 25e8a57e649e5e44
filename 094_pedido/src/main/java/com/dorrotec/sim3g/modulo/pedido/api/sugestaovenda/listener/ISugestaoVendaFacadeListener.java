/*
 * Callback target for ISugestaoVendaFacade: besides the SugestaoVendaTO grid events, it receives
 * success messages, updated count and sales history objects, and updated count and history ids.
 * Only the two history callbacks declare Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaContagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaHistoricoTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISugestaoVendaFacadeListener extends ISlickGridListener<SugestaoVendaTO> {

	void addMensagemSucesso();

	void atualizaHistoricoContagem(SugestaoVendaContagemTO data) throws Exception;

	void atualizaHistoricoVenda(SugestaoVendaHistoricoTO data) throws Exception;

	void atualizaIdContagem(long id);

	void atualizaIdHistorico(long id);

}

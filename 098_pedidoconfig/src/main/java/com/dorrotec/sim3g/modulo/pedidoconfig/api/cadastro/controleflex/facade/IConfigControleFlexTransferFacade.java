/*
 * Declares a value lookup, a paged movement list taking int start and count, and transferir, which
 * takes a ControleFlex id and a BigDecimal value. It exposes both an event delegator and a
 * listener typed to IConfigControleFlexTransferListener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.listener.IConfigControleFlexTransferListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;

public interface IConfigControleFlexTransferFacade {

	void buscaValores() throws Exception;

	void getList(int inicio, int quantidade) throws Exception;

	void transferir(Long idControleFlex, BigDecimal valor) throws Exception;

	EventDelegatorFactory.IEventDelegator<IConfigControleFlexTransferListener> getEventDelegator();

	IConfigControleFlexTransferListener getListener();
}

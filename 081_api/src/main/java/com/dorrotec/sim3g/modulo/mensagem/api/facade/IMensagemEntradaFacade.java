/*
 * Inbox listing contract, either unfiltered or filtered by subject, sender, date range and status
 * bytes and paged by start and count. getList returns void, so results are observed through the
 * event delegator's IMensagemEntradaListener callbacks.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.sim3g.modulo.mensagem.api.listener.IMensagemEntradaListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

public interface IMensagemEntradaFacade
{
	void getList() throws Exception;

	void getList(String assunto, String remetente, Date inicialData, Date finalData, Byte[] mensagemStatus, int inicio, int quantidade) throws Exception;
    
	EventDelegatorFactory.IEventDelegator<IMensagemEntradaListener> getEventDelegator();
}

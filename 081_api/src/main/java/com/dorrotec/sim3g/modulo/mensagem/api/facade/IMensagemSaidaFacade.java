/*
 * Outbox listing contract keyed by agenda id, with a filtered variant paged by start and count
 * whose void results reach IMensagemSaidaListener callbacks through the event delegator. getTOList
 * instead returns MensagemSaidaTO rows directly for a term, date range, user id and page.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemSaidaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

public interface IMensagemSaidaFacade
{
	void getList(long idAgenda) throws Exception;

	void getList(String assunto, long idAgenda, Date inicialData, Date finalData, int inicio, int quantidade) throws Exception;
    
	EventDelegatorFactory.IEventDelegator<IMensagemSaidaListener> getEventDelegator();

	/**
	 * The to parameter selects the class the DAO maps rows into.
	 */
	List<MensagemSaidaTO> getTOList(String termo, Date dataInicial, Date dataFinal, long userId, int first, int rowsPg, Class to) throws Exception;
}

/*
 * Declares the operations for the parcelas of one condicao de pagamento. Listing parcelas, saving
 * one and showing the condition all return void and deliver their results to
 * ICondicaoPagamentoParcelaListener through the event delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagtoParcelaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICondicaoPagamentoParcelaFacade {
    void listaParcela(Long idCondicaoPagamento) throws Exception;

    void gravar(CondicaoPagtoParcelaTO parcela) throws Exception;

    EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoParcelaListener> getEventDelegator();

    void exibeCondicaoPagamento() throws Exception;
}

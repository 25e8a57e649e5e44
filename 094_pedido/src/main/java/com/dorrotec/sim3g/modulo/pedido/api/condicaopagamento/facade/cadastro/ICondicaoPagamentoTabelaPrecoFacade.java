/*
 * Declares the operations that link tabelas de preço to one condicao de pagamento. They list the
 * current links, search candidate tables by text, save or remove a link, and show the condition.
 * Results are sent to listeners on the event delegator rather than returned.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TabelaPrecoCondicaoPagamentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.model.api.exception.LogicException;
import java.util.List;

public interface ICondicaoPagamentoTabelaPrecoFacade {
    void listaTabelaPrecos(Long idCondicaoPagamento) throws Exception;

    void gravar(TabelaPrecoCondicaoPagamentoTO tabelaPrecoCondicaoPagamento) throws Exception;

    void remover(Long tabelaPrecoNovoVinculo) throws Exception;

    void pesquisaTabelaPrecos(String stringBusca) throws Exception;

    EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoTabelaPrecoListener> getEventDelegator();

    void exibeCondicaoPagamento() throws Exception;

	/**
	 * Checks a candidate link against the list of links already held, and signals rejection by
	 * throwing LogicException.
	 */
	void validaGravar(TabelaPrecoCondicaoPagamentoTO to, List<TabelaPrecoCondicaoPagamentoTO> toList) throws LogicException;
}

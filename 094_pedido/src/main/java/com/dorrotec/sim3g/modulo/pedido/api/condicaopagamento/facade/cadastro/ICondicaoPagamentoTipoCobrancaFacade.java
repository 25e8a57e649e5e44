/*
 * Declares the operations that link tipos de cobrança to one condicao de pagamento. They list the
 * links, search candidates, save or remove a link, and show the condition. Results go to listeners
 * on the event delegator rather than being returned.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoCobraCondPagamentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.model.api.exception.LogicException;
import java.util.List;

public interface ICondicaoPagamentoTipoCobrancaFacade {
    void listaTipoCobraCondPagamento(Long idCondicaoPagamento) throws Exception;

    void gravar(TipoCobraCondPagamentoTO tipoCobraCondPagamento) throws Exception;

    void remover(Long tipoCobraCondPagam) throws Exception;

    /**
     * Searches by description together with a single string of id values.
     */
    void pesquisaTipoCobrancas(String descricao, String valoresId) throws Exception;

    EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoTipoCobrancaListener> getEventDelegator();

    void exibeCondicaoPagamento() throws Exception;

	/**
	 * Checks a candidate link against the links already held, and signals rejection with
	 * LogicException.
	 */
	void validaGravar(TipoCobraCondPagamentoTO to, List<TipoCobraCondPagamentoTO> toList) throws LogicException;
}

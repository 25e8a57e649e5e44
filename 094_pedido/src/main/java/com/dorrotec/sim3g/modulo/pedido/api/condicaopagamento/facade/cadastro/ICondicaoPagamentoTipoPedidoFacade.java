/*
 * Declares the operations that link tipos de pedido to one condicao de pagamento. They list the
 * links, search candidates by description and ids, save or remove a link, and show the condition.
 * Results reach listeners on the event delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoPedCondPagamentoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.model.api.exception.LogicException;
import java.util.List;

public interface ICondicaoPagamentoTipoPedidoFacade {
    void listaTipoPedidoCondPagamento(Long idCondicaoPagamento) throws Exception;

    void gravar(TipoPedCondPagamentoTO tipoPedCondPagamento) throws Exception;

    void remover(Long tipoPedidoCondPagam) throws Exception;

    void pesquisaTiposPedido(String descricao, String valoresId) throws Exception;

    EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoTipoPedidoListener> getEventDelegator();

    void exibeCondicaoPagamento() throws Exception;

	/**
	 * Checks a candidate link against the links already held, and signals rejection with
	 * LogicException.
	 */
	void validaGravar(TipoPedCondPagamentoTO to, List<TipoPedCondPagamentoTO> toList) throws LogicException;
}

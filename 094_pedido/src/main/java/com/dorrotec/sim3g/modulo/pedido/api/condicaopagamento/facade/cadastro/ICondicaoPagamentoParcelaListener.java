/*
 * Callbacks through which a parcela facade returns its results: the condicao de pagamento itself,
 * and a single parcela that has been written.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagtoParcelaTO;

public interface ICondicaoPagamentoParcelaListener {
    void atualizaCondicaoPagamento(CondicaoPagamentoTO condicaoPagamento);

    void atualizaItemGravado(CondicaoPagtoParcelaTO item) throws Exception;
}

/*
 * Receives what the tipo cobrança facade produces: the condition, its current tipo cobrança links,
 * a link that has been written, and search results as TipoCobrancaTO entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoCobraCondPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TipoCobrancaTO;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("PMD.TooManyMethods")
public interface ICondicaoPagamentoTipoCobrancaListener {
    void atualizaCondicaoPagamento(CondicaoPagamentoTO condicaoPagamento);

    void atualizaTipoCobraCondicaoPagamento(List<TipoCobraCondPagamentoTO> tiposCobraCondicaoPagamento);

    void atualizaItemGravado(TipoCobraCondPagamentoTO item) throws Exception;

    /**
     * Only this callback declares IOException, while atualizaItemGravado may throw any Exception.
     */
    void atualizaTipoCobranca(List<TipoCobrancaTO> tiposCobranca) throws IOException;
}

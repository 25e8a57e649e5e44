/*
 * Receives what the tabela preco facade produces: the condition, its current tabela preco links, a
 * link that has been written, and search results as TabelaPrecoTO entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.TabelaPrecoCondicaoPagamentoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("PMD.TooManyMethods")
public interface ICondicaoPagamentoTabelaPrecoListener {
    void atualizaCondicaoPagamento(CondicaoPagamentoTO condicaoPagamento);

    void atualizaTabelaPrecoCondicaoPagamento(List<TabelaPrecoCondicaoPagamentoTO> tabelasPrecoCondicaoPagamento);

    void atualizaItemGravado(TabelaPrecoCondicaoPagamentoTO item) throws Exception;

    /**
     * Only this callback declares IOException, while atualizaItemGravado may throw any Exception
     * and the other two declare nothing.
     */
    void atualizaTabelaPrecos(List<TabelaPrecoTO> tabelasPreco) throws IOException;
}

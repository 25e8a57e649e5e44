/*
 * Callback contract for changes to answers to a question: a single-choice item or a multi-choice
 * list, each tied to a row index, plus free observation text.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;

import java.util.List;

public interface IPesquisaPerguntaListener {

    void atualizarItemSimplesSelecao(final int row, final PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO);

    void atualizarPesquisaPerguntaObservacao(final String observacao);

    /**
     * Unlike the single-choice method, the row and list parameters here are not declared final,
     * which matters only to implementations and not to callers.
     */
    void atualizarListaMultiplaSelecao(int row, List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList);
}

/*
 * Callback contract for a result screen. It takes a result object, a single-choice item at a row,
 * the question content and the closing message. The question can arrive as prepared text or as a
 * PerguntaTO, alone or as a list.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.to.PerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;

import java.util.List;

public interface IPesquisaResultadoListener {

    void atualizarPesquisaResultado(final PesquisaResultadoTO pesqResTO);
    
    void atualizarItemSimplesSelecao(final int row, final PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO);

    /**
     * Both overloads share a name and differ by the first parameter: this one takes a String named
     * html with a flag, the next a PerguntaTO with a flag named convertToHtml.
     */
    void atualizarPesquisaPergunta(final String html, final boolean checkPesquisaAvancada);

    void atualizarPesquisaPergunta(final PerguntaTO perguntaTO, final boolean convertToHtml);

    void atualizarPesquisaPerguntaList(final List<PerguntaTO> perguntaTOList);

    /**
     * Takes only a String message, so anything else the implementer needs at the end must already
     * be known from earlier calls.
     */
    void finalizarPesquisaResultado(final String mensagem);
    
}

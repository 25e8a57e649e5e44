/*
 * Runs two commands in order on one context. BuscaEntidadePorClasseEIdBO, built with a null id,
 * fetches a PesquisaPergunta. ExcluirPesquisaPerguntaBO then deletes that question's answers and
 * the question itself.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

/**
 * Busca uma entidade PesquisaPergunta e a exclui.
 */
public class ExcluirPesquisaPerguntaBOChain extends ACommandChain {

    /**
     * @see com.dorrotec.bo.api.ACommandChain#prepare()
     */
    protected void prepare() {
        add( new BuscaEntidadePorClasseEIdBO( null, PesquisaPergunta.class ) );
        add( new ExcluirPesquisaPerguntaBO() );
    }
}

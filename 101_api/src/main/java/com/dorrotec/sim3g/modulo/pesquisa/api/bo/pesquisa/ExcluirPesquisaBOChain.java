package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.ACommandChain;

/**
 * Command Chain responsável por validar se o usuário logado é o responsável pela pesquisa e excluí-la.
 */
public class ExcluirPesquisaBOChain extends ACommandChain {

    /**
     * @see com.dorrotec.bo.api.ACommandChain#prepare()
     */
    protected void prepare() {
        // Responsibility is validated before ExcluirPesquisaBO runs.
        add( new ValidaResponsavelPesquisaBO() );
        add( new ExcluirPesquisaBO() );
    }
}

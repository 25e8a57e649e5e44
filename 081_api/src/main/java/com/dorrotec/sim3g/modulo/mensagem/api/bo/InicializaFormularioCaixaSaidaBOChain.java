package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.ACommandChain;

/**
 * <p>Classe reponsável por montar a cadeia necessária para inicialização do formulário
 * da caixa de saida.
 * <p>Inicializa a data de pesquisa e busca as mensagens aplicadas nesta
 * pesquisa da caixa de saida.</p>   
 * 
 */
public class InicializaFormularioCaixaSaidaBOChain extends ACommandChain {

    protected void prepare() {
        // The period is set before the outbox search runs.
        this.add(new InicializaDataPesquisaBO());        
        this.add(new BuscaMensagensCaixaDeSaidaBO());
    }
}

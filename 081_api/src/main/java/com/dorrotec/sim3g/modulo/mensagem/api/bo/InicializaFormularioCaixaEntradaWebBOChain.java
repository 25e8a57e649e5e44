package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.ACommandChain;

/**
 * <p>Classe reponsável por montar a cadeia necessária para inicialização do formulário
 * da caixa de entrada.
 * <p>Inicializa a data de pesquisa e busca as mensagens aplicadas nesta
 * pesquisa da caixa de entrada.</p>   
 * 
 */
public class InicializaFormularioCaixaEntradaWebBOChain extends ACommandChain {

    protected void prepare() {
        // Same order as the inbox chain; only the search command differs.
        this.add(new InicializaDataPesquisaBO());        
        this.add(new BuscaMensagensCaixaDeEntradaWebBO());
    }
}

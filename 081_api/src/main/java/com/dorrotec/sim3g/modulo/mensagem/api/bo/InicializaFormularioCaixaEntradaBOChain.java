package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.ACommandChain;

/**
 * <p>Classe reponsável por montar a cadeia necessária para inicialização do formulário
 * da caixa de entrada.
 * <p>Inicializa a data de pesquisa e busca as mensagens aplicadas nesta
 * pesquisa da caixa de entrada.</p>   
 * 
 */
public class InicializaFormularioCaixaEntradaBOChain extends ACommandChain {

    protected void prepare() {
        // The period is put in the context before the inbox search runs.
        this.add(new InicializaDataPesquisaBO());        
        this.add(new BuscaMensagensCaixaDeEntradaBO());
    }
}

package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;

/**
 * Chain para atualizar a listagem de projetos de agricola para para recaregar a lista.
 *
 */
public class AtualizaListagemProjetoAgricolaBOChain extends ACommandChain {

    /**
     * The search is added before the conversion to table data; keep this order when adding steps
     * to the chain.
     */
    protected void prepare(){
        
        add(new BuscaProjetoAgricolaPorLocalEParceiroEAnoAgricolaESafraBO());
        add(new TransListProjetoAgricolaParaDadosTabelaBO());
    }

}

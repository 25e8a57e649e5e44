package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.BuscaViagemPorPKBO;

/**
 * Recupera a viagem, sua lista de adiantamentos e calcula a soma dos valores.
 */
public class BuscaViagemAdiantamentoListPorViagemBOChain extends ACommandChain {

    /**
     * Order matters: the trip must be loaded before its advances, and the list must exist before
     * the sum.
     */
    protected void prepare() {
        add(new BuscaViagemPorPKBO());
        add(new BuscaViagemAdiantamentoListPorViagemBO());
        add(new CalculaSomaAdiantamentoViagem());
    }
}

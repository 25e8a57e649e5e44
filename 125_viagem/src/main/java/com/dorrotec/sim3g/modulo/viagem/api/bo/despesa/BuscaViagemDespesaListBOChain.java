package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.BuscaViagemPorPKBO;

/**
 * Esta cadeia de BO eh responsavel por buscar todos os objetos {@link ViagemDespesa} de uma viagem
 * e calcular os totais das despesas.
 */
public class BuscaViagemDespesaListBOChain extends ACommandChain {

    public BuscaViagemDespesaListBOChain() {
    	super();
    }

    protected void prepare() {
        // Obtem a viagem e a lista de despesas dela
        add(new BuscaViagemPorPKBO());
        // This step reads VIAGEM from the context, so the step that supplies it must stay before
        // it.
        add(new BuscaViagemDespesaListPorViagemBO());
        // The totals are computed from VIAGEMDESPESALIST, so this must run after the list is
        // loaded.
        add(new CalculaTotalDespesasViagem());
    }
}

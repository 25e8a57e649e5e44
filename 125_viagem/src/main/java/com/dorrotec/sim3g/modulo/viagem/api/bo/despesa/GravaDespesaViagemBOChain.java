package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.ValidaViagemBO;

/**
 * Esta cadeia de BO é responsavel por gravar uma {@link ViagemDespesa}.
 */
public class GravaDespesaViagemBOChain extends ACommandChain {

	public GravaDespesaViagemBOChain() {
		super();
	}

	protected void prepare() {
        // The viagem is validated before the despesa is written.
        add(new ValidaViagemBO());
        add(new GravaDespesaViagemBO());
        // After saving, the list is reloaded and sorted and the totals recomputed, so the screen
        // shows the new state.
        add(new BuscaViagemDespesaListPorViagemBO());
        add(new CalculaTotalDespesasViagem());
	}
}

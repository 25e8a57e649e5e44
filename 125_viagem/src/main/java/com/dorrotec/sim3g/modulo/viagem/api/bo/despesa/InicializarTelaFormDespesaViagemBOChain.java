package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.ACommandChain;

/**
 * Esta cadeia de BO é responsavel por inicializar uma {@link ViagemDespesa} nova,
 * buscar os tipos de despesa e de cobranca ativos e as despesas da viagem com seus totais.
 */
public class InicializarTelaFormDespesaViagemBOChain extends ACommandChain {

	public InicializarTelaFormDespesaViagemBOChain() {
		super();
	}

	/**
	 * The new despesa is neither persisted nor added to the viagem, so the totals cover only the
	 * saved despesas.
	 */
	protected void prepare() {
		add(new InicializaTelaDespesaViagemBO());
		add(new BuscaTipoDespesaListAtivosBO());
		add(new BuscaTipoCobrancaListAtivosBO());
		add(new BuscaViagemDespesaListPorViagemBO());
		// This must follow the list fetch, because it reads VIAGEMDESPESALIST.
		add(new CalculaTotalDespesasViagem());
	}

}

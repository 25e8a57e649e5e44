package com.dorrotec.sim3g.modulo.viagem.api.bo.despesa;

import com.dorrotec.bo.api.ACommandChain;

/**
 * Esta cadeia de BO é responsavel por inicializar alguns objetos necessarios para os dosmenus monstrarem.
 */
public class InicializaTelaEditarDespesaViagemBOChain extends ACommandChain {

	public InicializaTelaEditarDespesaViagemBOChain() {
		super();
	}

	protected void prepare() {
        // Obtem os tipos de cobranca, a despesa e os tipos de despesas.
        add(new BuscaTipoCobrancaListAtivosBO());
        // The three steps write different keys and read only IDVIAGEMDESPESA, so their order does
        // not matter.
        add(new BuscaViagemDespesaPorPKBO());
        add(new BuscaTipoDespesaListAtivosBO());
	}
}

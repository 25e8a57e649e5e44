/*
 * Wraps the partner list from a positivation search; it is fixed at construction and the getter
 * returns that same reference.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to;

import java.util.List;

public class ParceiroPositivacaoDadosIniciaisTO {

	List<ParceiroPositivacaoTO> parceiroPositivacao;

	public ParceiroPositivacaoDadosIniciaisTO(List<ParceiroPositivacaoTO> parceiroPositivacao) {
		super();
		this.parceiroPositivacao = parceiroPositivacao;
	}

	public List<ParceiroPositivacaoTO> getParceiroPositivacao() {
		return parceiroPositivacao;
	}

	
}

/*
 * Adds the same save steps as the plain area chain, but puts duplicate and validity checks ahead
 * of any save. A RecarregaEntidadeBO step on PROJETOAGRICOLA runs after the area save and before
 * the total is calculated.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;

public class GravarProjetoAgricolaAreaComValidacoesBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new VerificaPermissaoGravacaoAreaCafeBO());
		add(new VerificaDuplicidadeProjetoAgricolaAreaBO());
		add(new ValidaProjetoAgricolaAreaBO());
		add(new GravarProjetoAgricolaBO());
		add(new GravarProjetoAgricolaAreaBO());
		add(new RecarregaEntidadeBO("PROJETOAGRICOLA"));
		add(new CalculaProjetoAgricolaAreaTotalBO());
		add(new CriaTextCulturaAreaProjetoAgricola());
	}
}

/*
 * The same area save sequence, with duplicate and validation checks before any write, and the
 * project reloaded from PROJETOAGRICOLA before the total is computed.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;

public class GravarProjetoAgricolaAreaComValidacoesBOChain extends ACommandChain {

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

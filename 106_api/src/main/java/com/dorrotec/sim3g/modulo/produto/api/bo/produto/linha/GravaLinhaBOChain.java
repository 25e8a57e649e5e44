/*
 * A one-step chain that hands the Linha class to GravaEntidadeBO, which does all the work.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.linha;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Linha;

public class GravaLinhaBOChain extends ACommandChain {

	protected void prepare() {
		add(new GravaEntidadeBO(Linha.class));
	}

}

/*
 * A command chain that saves a Servico: its single step is the generic GravaEntidadeBO bound to
 * the Servico entity class.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.servicomanejo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;

public class GravaServicoBOChain extends ACommandChain {
	/**
	 * @category ACommandChain
	 */
	protected void prepare() {
		add(new GravaEntidadeBO(Servico.class));
	}
}

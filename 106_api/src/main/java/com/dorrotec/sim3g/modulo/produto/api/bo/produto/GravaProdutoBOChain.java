package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * <p><b>Objetivo:</b></p> <dl> <dd>Grava o novo objeto Produto</dd> 
 * </dl>
 */
public class GravaProdutoBOChain extends ACommandChain {

	protected void prepare() {
		// Saves the entity under the PRODUTO key in a single step, with no lookup or conversion
		// first.
		add(new GravaEntidadeBO(Produto.class, "PRODUTO"));
	}
}

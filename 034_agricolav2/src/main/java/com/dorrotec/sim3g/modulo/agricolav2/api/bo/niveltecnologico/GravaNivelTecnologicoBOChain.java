/*
 * Command chain that saves a technology level through a single generic entity-saving command set
 * up for the NivelTecnologico class.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.niveltecnologico;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

public class GravaNivelTecnologicoBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new GravaEntidadeBO(NivelTecnologico.class));
	}

}

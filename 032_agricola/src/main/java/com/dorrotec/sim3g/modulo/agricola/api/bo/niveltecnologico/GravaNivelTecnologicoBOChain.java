/*
 * A chain of a single step that saves a NivelTecnologico through the generic GravaEntidadeBO
 * configured for that entity class.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.niveltecnologico;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;

public class GravaNivelTecnologicoBOChain extends ACommandChain {

	protected void prepare()
	{
		add(new GravaEntidadeBO(NivelTecnologico.class));
	}
}

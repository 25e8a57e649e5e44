/*
 * Command chain whose only step saves a TipoOcorrencia entity through the generic GravaEntidadeBO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

public class GravaTipoOcorrenciaBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new GravaEntidadeBO(TipoOcorrencia.class));
	}

}

/*
 * Builds a chain that saves a TipoOcorrencia: prepare registers one generic GravaEntidadeBO bound
 * to that class, which runs when the chain executes.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

/**
 * Grava tipo de ocorrência.
 */
public class GravaTipoOcorrenciaBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new GravaEntidadeBO(TipoOcorrencia.class));
	}
}

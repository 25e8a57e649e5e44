/*
 * A chain with a single step, added in prepare: a GravaEntidadeBO configured with the TipoServico
 * class.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.servicomanejo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

public class GravaTipoServicoBOChain extends ACommandChain{
    
    @Override
    protected void prepare() {
	add(new GravaEntidadeBO(TipoServico.class));
    }
    
}

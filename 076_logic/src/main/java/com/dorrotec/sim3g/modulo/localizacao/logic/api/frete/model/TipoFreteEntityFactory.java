/*
 * Copies a TipoFrete field by field into a TipoFreteEntity and returns null for null input.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model;

import com.dorrotec.sim3g.entity.api.model.TipoFrete;

public class TipoFreteEntityFactory {
	
	public TipoFreteEntity create (TipoFrete tp){
		return tp != null ? new TipoFreteEntity(tp.getPK(), tp.getDescricao(), tp.getSglTipoFrete(), tp.getIdnSomarFrete(), 
				tp.getIdnAtivo(), tp.getIdnPadrao()) : null;
	}

}

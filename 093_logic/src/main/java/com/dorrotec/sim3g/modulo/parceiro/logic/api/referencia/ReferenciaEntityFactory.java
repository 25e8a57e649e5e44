/*
 * Creates ReferenciaEntity instances, either blank and active or copied field by field from a
 * LocalReferencia.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.referencia;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalReferencia;

public class ReferenciaEntityFactory {

	public ReferenciaEntity createNew() {
		return new ReferenciaEntity();
	}
	
	public ReferenciaEntity createFrom(LocalReferencia referencia) {
		// An idnAtivo of exactly 1 maps to active and any other value to inactive; with no type,
		// the description becomes an empty string.
		return new ReferenciaEntity(referencia.getPK(), referencia.getDescricao(), 
				referencia.getObservacao(), referencia.getIdnAtivo() == 1 ? true : false, 
				referencia.getTelefone(), referencia.getEmail(), Identity.createFrom(referencia.getTipoReferencia()), 
				referencia.getResponsavel(), referencia.getTipoReferencia() != null ? referencia.getTipoReferencia().getDescricao(): "");
	}
	
	
}

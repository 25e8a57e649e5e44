/*
 * Builds MotivoEntity values, either blank and active for a new record or copied from a stored
 * Motivo.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.api.motivo;

import com.dorrotec.sim3g.entity.api.model.Motivo;

public class MotivoEntityFactory {
	public MotivoEntity creteNew(){
		return new MotivoEntity(0l, null, true);
	}
	
	public MotivoEntity createFrom(Motivo entity){
		// Only an idnAtivo of exactly 1 maps to active.
		return new MotivoEntity(entity.getPK(), entity.getDescricao(), entity.getIdnAtivo() ==(byte)1);
	}
}

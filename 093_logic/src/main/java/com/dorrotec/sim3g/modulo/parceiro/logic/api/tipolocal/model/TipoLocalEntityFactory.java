/*
 * Creates TipoLocalEntity objects, blank for a new record or copied from a stored TipoLocal.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipolocal.model;

import com.dorrotec.sim3g.entity.api.model.TipoLocal;

public class TipoLocalEntityFactory {
	
	public TipoLocalEntity createNew() {
		return new TipoLocalEntity(0L, true, false, null, null);
	}
	
	public TipoLocalEntity createFrom(TipoLocal tipo) {
		// Only a flag byte equal to 1 reads as true; 0 or any other value is false.
		return new TipoLocalEntity(tipo.getPK(), (tipo.getIdnAtivo() == 1), (tipo.getIdnDisponivelCadastro() == 1), tipo.getDescricao(), tipo.getSglTipoLocal());
	}

}

/*
 * Maps a stored NivelImportancia to an entity, copying getIdnAtivo into situacao. A null argument
 * throws NullPointerException at the first getter.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model;

import com.dorrotec.sim3g.entity.api.model.NivelImportancia;

public class NivelImportanciaEntityFactory {
	
	public NivelImportanciaEntity create(NivelImportancia ni) {
		
		NivelImportanciaEntity entity = new NivelImportanciaEntity(ni.getPK(), ni.getDescricao(), ni.getIdnAtivo(), ni.getSglCorSemaforo());
		return entity;
	}

}

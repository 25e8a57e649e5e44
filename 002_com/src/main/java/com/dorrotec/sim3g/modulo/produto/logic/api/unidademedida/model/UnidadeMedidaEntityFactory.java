/*
 * Creates UnidadeMedidaEntity from a persisted UnidadeMedida, from a UnidadeMedidaTO, or from a
 * key alone; a null record or TO gives null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model;

import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;

public class UnidadeMedidaEntityFactory {

	public UnidadeMedidaEntity createFrom(UnidadeMedida to){
		return to==null ? null : new UnidadeMedidaEntity(to.getIdUnidadeMedida(), to.getDescricao(), 
				to.getCodigo(), to.getSglUnidadeMedida(),to.getSglTipoUnidadeMedida(), 
				to.getIdnAtivo(), to.getIdnDisponivelParaCota());
	}
	
	public UnidadeMedidaEntity create(UnidadeMedidaTO to){
		// The TO holds the tipo as an object, so only its id string is kept as the tipo sigla.
		return to==null ? null : new UnidadeMedidaEntity(to.getId(), to.getDescricao(), to.getCodigo(), 
				to.getSglUnidadeMedida(),to.getSglTipoUnidadeMedida().getId(), 
				to.getIdnAtivo(), to.getDisponivelParaCota());
	}
	
	public UnidadeMedidaEntity create(Long id){
		// Key-only entity: the strings are null and both byte flags are zero.
		return new UnidadeMedidaEntity(id ,null ,null , null, null, (byte)0, (byte)0);
	}
}

/*
 * Copies the six fields of a TipoSituacaoAnotacao into a new TipoSituacaoAnotacaoEntity, in the
 * entity constructor's order.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.anotacao.model;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;

@Deprecated
public class TipoSituacaoAnotacaoEntityFactory {

	
	public TipoSituacaoAnotacaoEntity create(TipoSituacaoAnotacao tsa){
		return new TipoSituacaoAnotacaoEntity(tsa.getPK(), tsa.getDescricao(), tsa.getIdnAtivo(), tsa.getOrdem(), tsa.getIdnNovo(), tsa.getIdnFinalizado());
	}
}

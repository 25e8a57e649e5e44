/*
 * Maps a TipoSituacaoAprovacao model to a TipoSituacaoAprovacaoEntity with its pk and description,
 * returning null for null input.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

public class TipoSituacaoAprovacaoEntityFactory {

	public TipoSituacaoAprovacaoEntity create(TipoSituacaoAprovacao tsa){
		return tsa == null ? null : new TipoSituacaoAprovacaoEntity(tsa.getPK(), tsa.getDescricao());
	}
	
}

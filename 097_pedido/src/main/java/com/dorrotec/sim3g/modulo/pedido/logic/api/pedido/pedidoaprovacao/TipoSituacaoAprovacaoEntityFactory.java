/*
 * Turns a TipoSituacaoAprovacao model into an entity by copying its PK and description; a null
 * input returns null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao;

import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;

public class TipoSituacaoAprovacaoEntityFactory {

	public TipoSituacaoAprovacaoEntity create(TipoSituacaoAprovacao tsa) {
		return tsa == null ? null : new TipoSituacaoAprovacaoEntity(tsa.getPK(), tsa.getDescricao());
	}

}

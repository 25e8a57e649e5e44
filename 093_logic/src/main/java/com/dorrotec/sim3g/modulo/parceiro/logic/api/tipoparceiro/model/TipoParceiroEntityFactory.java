/*
 * Converts a persisted TipoParceiro into a TipoParceiroEntity field by field. A null input returns
 * null, so a lookup that finds nothing passes null through to the caller.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoparceiro.model;

import com.dorrotec.sim3g.entity.api.model.TipoParceiro;

public class TipoParceiroEntityFactory {

	public TipoParceiroEntity createFrom(TipoParceiro tipoParceiro){
		return tipoParceiro==null?null:new TipoParceiroEntity(tipoParceiro.getPK(), tipoParceiro.getDescricao(), tipoParceiro.getSglTipoParceiro(), tipoParceiro.getIdnAtivo(), tipoParceiro.getIdnDisponivelCadastro());
	}
	
}

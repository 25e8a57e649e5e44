/*
 * Builds TipoContatoEntity instances: either an empty active one with pk 0, or one copied from a
 * TipoContato, where only an idnAtivo of 1 counts as active.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipocontato;

import com.dorrotec.sim3g.entity.api.model.TipoContato;

/**
 * Fabrica de Tipo de Contato.
 * 
 */
public class TipoContatoEntityFactory {

	public TipoContatoEntity creteNew() {
		return new TipoContatoEntity( 0, null, null, true);
	}

	public TipoContatoEntity createFrom( TipoContato contato ) {
		return new TipoContatoEntity(contato.getPK(), contato.getDescricao(), contato.getSglTipoContato(), contato.getIdnAtivo() == 1);
	}
}

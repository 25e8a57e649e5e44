/*
 * Copies a persisted Colecao into a ColecaoEntity field by field, and returns null when given
 * null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.colecao.model;

import com.dorrotec.sim3g.entity.api.model.Colecao;

public class ColecaoEntityFactory {

	public ColecaoEntity createFrom(Colecao colecao) {
		ColecaoEntity retorno = null;
		if(colecao != null) {
		retorno = new ColecaoEntity(
				colecao.getIdColecao(),
				colecao.getCodigo(),
				colecao.getDescricao(),			
				colecao.getSglColecao(),
				colecao.getIdnAtivo());
		}
		
		return retorno;
	}

}

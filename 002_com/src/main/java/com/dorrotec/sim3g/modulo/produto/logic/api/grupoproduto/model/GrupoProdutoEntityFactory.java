/*
 * Maps a stored GrupoProduto to a GrupoProdutoEntity by copying its id, description, code and
 * level. A null input returns null instead of an entity.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

public class GrupoProdutoEntityFactory implements IFactory<GrupoProduto>{

	@Override
	public GrupoProdutoEntity createFrom(GrupoProduto grupoProduto) {
		return grupoProduto == null ? null : 
			new GrupoProdutoEntity(grupoProduto.getIdGrupoProduto(),
					grupoProduto.getDescricao(), 
					grupoProduto.getCodigo(), grupoProduto.getNivel());
	}
	
}

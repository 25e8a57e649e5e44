/*
 * Maps a TipoProduto persistence object to a TipoProdutoEntity by copying pk, idnAtivo, descricao
 * and sglTipoProduto; a null input yields null.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

public class TipoProdutoEntityFactory implements IFactory<TipoProduto> {

	@Override
	public TipoProdutoEntity createFrom(TipoProduto tipoProduto) {
		return tipoProduto == null ? null : new TipoProdutoEntity(
				tipoProduto.getPK(), tipoProduto.getIdnAtivo(),
				tipoProduto.getDescricao(), tipoProduto.getSglTipoProduto());
	}
}

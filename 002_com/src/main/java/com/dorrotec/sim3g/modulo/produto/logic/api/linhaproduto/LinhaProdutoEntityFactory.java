/*
 * Turns either a persisted LinhaProduto record or a LinhaProdutoTO into a LinhaProdutoEntity. Only
 * the record path fills descriptions and line code. The TO path carries just the key and
 * identities.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.linhaproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.LinhaProdutoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class LinhaProdutoEntityFactory {

    public LinhaProdutoEntity createFrom(LinhaProduto linhaProduto) {
	// A missing record yields null, which lets repository lookups return null for unknown keys.
	if (linhaProduto == null) return null;
	// Assumes the record has both a product and a line; either one being null would fail here or
	// on the next line.
	Identity<ProdutoAggregate> produto = Identity.createFrom(linhaProduto.getProduto().getPK());
	Identity<LinhaEntity> linha = Identity.createFrom(linhaProduto.getLinha().getPK());
	return new LinhaProdutoEntity(linhaProduto.getPK(), produto, linhaProduto.getProduto().getDescricao(),
		linha, linhaProduto.getLinha().getDescricao(), linhaProduto.getLinha().getCodigo());
    }

    public LinhaProdutoEntity create(LinhaProdutoTO to) {
	Identity<ProdutoAggregate> produto = null;
	Identity<LinhaEntity> linha = null;
	if (to.getProduto() != null) {
	    produto = Identity.createFrom(to.getProduto());
	}
	if (to.getLinha() != null) {
	    linha = Identity.createFrom(to.getLinha().getId());
	}
	// The descriptions and line code stay null here; LinhaProdutoRepository.add later fills
	// codigoLinha and descricaoLinha, but descricaoProduto stays null.
	return new LinhaProdutoEntity(to.getPk(), produto, null, linha, null, null);
    }
}

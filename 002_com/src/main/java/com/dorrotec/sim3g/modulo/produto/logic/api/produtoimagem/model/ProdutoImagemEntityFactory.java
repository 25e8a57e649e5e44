/*
 * Copies a ProdutoImagem's key, description, order, file bytes and product key into a
 * ProdutoImagemEntity, returning null for null input.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.model;

import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;

public class ProdutoImagemEntityFactory
{

	public ProdutoImagemEntity create(ProdutoImagem produtoImagem)
	{
		return produtoImagem == null ? null : new ProdutoImagemEntity(
				produtoImagem.getPK(), produtoImagem.getDescricao(),
				produtoImagem.getOrdem(), produtoImagem.getImagem()
						.getImagem(), produtoImagem.getProduto().getPK());
	}

}

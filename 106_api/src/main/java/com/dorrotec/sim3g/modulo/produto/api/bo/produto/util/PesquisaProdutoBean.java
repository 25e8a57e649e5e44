/*
 * Holds product search criteria. The code or description of the Produto is the search term, and an
 * untyped extra filter is matched by BuscaProdutoBOFactory against Parceiro, GrupoProduto or Linha
 * to narrow the search.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.util;

import com.dorrotec.sim3g.entity.api.model.Produto;

public class PesquisaProdutoBean 
{
	private Produto produto;
	private Object filtroExtra;
	
	public PesquisaProdutoBean(Produto produto, Object filtroExtra) 
	{
		this.produto = produto;
		this.filtroExtra = filtroExtra;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Object getFiltroExtra() {
		return filtroExtra;
	}

	public void setFiltroExtra(Object filtroExtra) {
		this.filtroExtra = filtroExtra;
	}
}

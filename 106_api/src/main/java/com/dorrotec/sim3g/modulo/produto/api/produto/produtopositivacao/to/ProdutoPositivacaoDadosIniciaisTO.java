/*
 * Wraps a list of positivity rows that is set only in the constructor, has no setter and is
 * returned as stored by the getter.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to;

import java.util.List;

public class ProdutoPositivacaoDadosIniciaisTO {
	List<ProdutoPositivacaoTO> produtoPositivacao;

	public ProdutoPositivacaoDadosIniciaisTO(List<ProdutoPositivacaoTO> produtoPositivacao) {
		this.produtoPositivacao = produtoPositivacao;
	}

	public List<ProdutoPositivacaoTO> getProdutoPositivacao() {
		return produtoPositivacao;
	}
}

/*
 * Returns the condicaoPagamento of a TabelaPrecoProduto typed as IDescricao, so generic code can
 * use it through that interface. ReturnTabelaPrecoProdutoTabelaPrecoDescricao does the same for
 * tabelaPreco.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;

public class ReturnTabelaPrecoProdutoCondicaoPagamentoDescricao implements
		IRetornaIDescricao {

	@Override
	public IDescricao getIDescricao(Object obj) {
		TabelaPrecoProduto tabelaPrecoProduto = (TabelaPrecoProduto)obj;
		return tabelaPrecoProduto.getCondicaoPagamento();
	}
}

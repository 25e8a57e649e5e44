/*
 * Callbacks for the bundle facade: product search results, the bundle's items, the items after
 * saving, a price table name and a price table lookup. The table name arrives as a mutable
 * StringBuilder.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.pacote;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ProdutoResumoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.ProdutoPacoteTO;

import java.util.List;

public interface IProdutoPacoteListener {

	void atualizaProdutos(List<ProdutoResumoTO> produtos);

	void atualizarItemsPacoteProduto(List<ProdutoPacoteTO> produtos);

	void atualizaItemGravado(List<ProdutoPacoteTO> produtos);

	void atualizaTabelaPreco(StringBuilder nomeTabela);

	void pesquisaTabelaPrecoPacote(long idTabelaPreco, String valorPreco);

}

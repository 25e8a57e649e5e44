/*
 * Callbacks for the product positivity facade: one receives the result rows, the other the segment
 * options as ComboTO entries.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao;

import com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao.to.ProdutoPositivacaoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IProdutoPositivacaoFacadeListener {
	void atualizarProdutoPositivacaoLista( List<ProdutoPositivacaoTO> p_ProdutoPositivacaoLista );
	void atualizarSegmentoLista( List<ComboTO> p_SegmentoLista );
}

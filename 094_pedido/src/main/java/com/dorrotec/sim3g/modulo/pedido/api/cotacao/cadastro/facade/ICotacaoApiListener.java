/*
 * Callbacks for quotation item updates: removing one item, refreshing the product list, reporting
 * the descriptions of products that failed, and setting a selected id or replacing combo options
 * for a named context. All five methods also appear in ICotacaoListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ICotacaoApiListener {
	
	public void removerCotacao(CotacaoItemTO cotacaoItemTO); 
	
	public void atualizarProdutoList(List<CotacaoItemTO> cotacaoItemTOList);

	public void atualizarProdutosComErro(List<String> descricaoProdutoList);
	
	public void atualizarId(String context, String id);
	
	public void atualizarList(String context, List<ComboTO> comboList);
	
}

/*
 * Callbacks for the quotation editing screen. The interface has all five ICotacaoApiListener
 * methods plus single-item and batch row refreshes, and it takes per-row errors as a map keyed by
 * Long id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Map;

public interface ICotacaoListener {

	public void removerCotacao(CotacaoItemTO cotacaoItemTO);
	
	public void atualizaItems(List<CotacaoItemTO> cotacaoItemTOS);
	
	public void atualizarProdutoList(List<CotacaoItemTO> cotacaoItemTOList);

	public void atualizarProdutosComErro(List<String> descricaoProdutoList);
	
	public void atualizarId(String context, String id);
	
	public void atualizarList(String context, List<ComboTO> comboList);
	
	public void atualizaItem(CotacaoItemTO cotacaoItemTO);
	
	/**
	 * Errors for the whole grid arrive as one map in a single call, rather than as one call per
	 * row.
	 */
	public void atualizaItemsError(Map<Long, SlickGridItemError> errorMap);
	
}

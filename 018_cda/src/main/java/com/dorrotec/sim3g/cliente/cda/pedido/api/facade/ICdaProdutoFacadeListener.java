package com.dorrotec.sim3g.cliente.cda.pedido.api.facade;

import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Listener de ações que ocorrem no produto
 * 
 */
public interface ICdaProdutoFacadeListener {
	
	/**
	 * Carrega a lista de embalagems do produto sendo adicionado
	 * 
	 * @param embalagemProdutoList
	 * @param fator
	 */
	void atualizarEmbalagensProdutoList(List<ComboTO> embalagemProdutoList, Long fator);
	
	/**
	 * Atualiza o pedido produto TO
	 * 
	 * @param pedidoProduto
	 */
	void atualizarPedidoProduto(CdaProdutoTO pedidoProduto);
}

/*
 * Receives the results of IPedidoListagemFacade. These are header data with a count, a BigDecimal
 * and an untyped List; item pages as PedidoResumoTO lists, or a list with a BigDecimal total;
 * approval lists and notes; a signature string; removal by String key; a bare count; and the
 * searched date range.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade;

import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IPedidoListagemFacadeListener {

	void atualizaHeader(Long countPesquisaProdutoTo, 
						BigDecimal classe, 
						List header);
	
	void atualizaItens(List<PedidoResumoTO> pedidos);

	void atualizaPedidoAprovacaoList(List<PedidoAprovacaoTO> pedidoAprovacaoTOs);

	void atualizaObservacaoAprovacao(final String text);

	void alteraListaPedidos(List<PedidoResumoTO> pedidos, BigDecimal valorTotal);

	void atualizaAssinaturaPedido(String assinatura);

	void removeItem(final String idRegistro);
	
	void atualizaCount(Long countPesquisaProdutoTo);

	void dataPesquisa(Date dateInicio, Date dateFim);

}

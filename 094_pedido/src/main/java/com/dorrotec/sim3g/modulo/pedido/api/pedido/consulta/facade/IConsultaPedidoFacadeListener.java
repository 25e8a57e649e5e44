/*
 * Callbacks for IConsultaPedidoFacade, one per kind of result: a NotaFiscalHashTO, a single or
 * hashed order summary, a removed order id, an error message, or an untyped approval list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade;

import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;

import java.util.List;

public interface IConsultaPedidoFacadeListener {

	public void atualizaListaNF(NotaFiscalHashTO nf);

	public void atualizaPedido(PedidoResumoListagemTO dto);

	public void excluiPedidoLista(long idPedido);

	public void erroExcluiPedido(String mensagem);

	public void atualizarPedidoAprovacaoList(List aprovaecoes);

	public void atualizaListaPedido(PedidoResumoListagemHashTO pedidos);

}

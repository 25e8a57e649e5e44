/*
 * Declares an order lookup facade in which the search and delete methods return void, while
 * getDadosIniciaisPedidoListagemTO and getPedidoAprovacaoList return data directly. The listener
 * type paired through getEventDelegatorPedidoListener has one callback per kind of result. Results
 * of the void calls therefore have no way back to a caller except through a listener registered on
 * that delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade;

import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisPedidoConsultaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IConsultaPedidoFacade {

	public void notificaPedido(Long idPedido) throws Exception;

	public void buscaNF(Date dataInicio, Date dataFim, ComboTO fatura, long idCliente, long idPedido, long idNotaFiscal) throws Exception;

	/**
	 * Fatura, origem and situacoes arrive as ComboTO selections. The ids are primitive longs and
	 * cannot be null.
	 */
	public void buscaPedido(Date dataInicio, Date dataFim, ComboTO fatura, ComboTO origem, String cliente, boolean aprovacao,
			long idPedido, long idLocal, boolean cancelado, boolean totalmenteFaturado, ComboTO situacoes) throws Exception;

	public DadosIniciaisPedidoConsultaTO getDadosIniciaisPedidoListagemTO() throws Exception;

	public List getPedidoAprovacaoList(long idPedido) throws Exception;

	public void excluirPedido(long idPedido) throws Exception;

	public void buscarPedidos(Set<Long> idsPedido) throws Exception;

	public void buscarPedidosDoAtendimento(long idAtendimento) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IConsultaPedidoFacadeListener> getEventDelegatorPedidoListener();

}

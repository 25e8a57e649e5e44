/*
 * Declares the order listing facade. Overloads of buscarPedidoLista and buscarNovoPedidoLista take
 * filters and return void. getPedidoLista and getResumoValoresCliente expose the listing as
 * string-keyed nested maps with per-key value summaries, and countBuscaPedido returns a count for
 * comparable filters. Listeners from getEventDelegatorPedidoListener receive the same nested map
 * shape in atualizarPedidoLista.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade;

import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisPedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IConsultaPedidoListagemFacade
{
	/**
	 * Values for the buscaPor argument of buscarPedidoLista. Only 1 and 2 are defined here, so any
	 * other int has no named meaning in this interface.
	 */
	public static class BuscaPor
	{
		public static final int NOME_CLIENTE = 1;
		public static final int NUMERO_PEDIDO = 2;
	}
	
    /**
     * Single-valued filters are primitive longs, so null cannot mean an absent filter.
     * apenasAbertos and anyStatus are separate flags, and orderByColumn with asc chooses the sort.
     */
    public void buscarPedidoLista(Date dataInicio, Date dataFim, long localId, long filialId, long clienteId,
	                              boolean apartirDtEntrega, long vendedorId, long origemId, boolean apenasAbertos,
	                              boolean anyStatus, String busca, int buscaPor, String orderByColumn, boolean asc)
	    throws Exception;
    
    /**
     * Set-based variant: each filter dimension takes a Set<Long> of ids instead of one long.
     * Unlike the overload below, it has no sort column and no statusIds.
     */
    public void buscarNovoPedidoLista
    ( final Date dataInicio
    , final Date dataFim
    , final Set<Long> localIds
    , final Set<Long> filialIds
    , final Set<Long> clienteIds
    , final Set<Long> vendedorIds
    , final Set<Long> origemIds
    , final Set<Long> situacaoIds
    , final long numeroCondicao
    , final String busca
    , final long marcaId
    , final String descricao
    , final Set<Long> grupoIds
    , final boolean situacao
    , final boolean apartirDtEntrega
    , final long formaPagamentoId
    , final long condicaoId
    , final long empresaId
    , final boolean peganpendentes
    )
    throws Exception;

	/**
	 * Widest overload. It adds orderByColumn and a statusIds set beside situacaoIds, and it splits
	 * the text filter into filtro, itemCode and observacao where the shorter overload has busca
	 * and descricao.
	 */
	public void buscarNovoPedidoLista
		(final Date dataInicio
	, final Date dataFim
	, final Set<Long> localIds
	, final Set<Long> filialIds
	, final Set<Long> clienteIds
    , final Set<Long> vendedorIds
    , final Set<Long> origemIds
    , final Set<Long> situacaoIds
		, final long numeroCondicao
		, final String filtro
		, final long marcaId
		, final String itemCode
    , final String observacao
    , final Set<Long> grupoIds
		, final boolean situacao
		, final boolean apartirDtEntrega
		, final long formaPagamentoId
		, final long condicaoId
		, final long empresaId              // Empresa que pode visualizar o pedido
		, final boolean peganpendentes      // Flag que determina se habilita a listagem dos pedidos pendentes
		, final String orderByColumn
		, final Set<Long> statusIds         // Situações do pedido
		)
    throws Exception;
    
    /**
     * Lists the orders of one atendimento by its id instead of by filters.
     */
    public void buscarNovoPedidoListaDoAtendimento(long idAtendimento)
    	    throws Exception;

    
	/**
	 * Three levels of String keys lead to a PedidoListagemTO, the same shape that
	 * atualizarPedidoLista hands to listeners.
	 */
	public Map<String,Map<String,Map<String,PedidoListagemTO>>> getPedidoLista();
	
	public Map<String, PedidoListagemResumoValoresTO> getResumoValoresCliente();
	
	public void atualizarPedido(long idPedido) throws Exception;
	
    /**
     * Approval and rejection both take the acting user id, a motivo text and the list of
     * PedidoAprovacaoTO alcadas.
     */
    public void aprovarPedido( long idPedido, String motivo, long idUsuario, List<PedidoAprovacaoTO> alcadas) throws Exception;
    public void reprovarPedido( long idPedido, String motivo, long idUsuario, List<PedidoAprovacaoTO> alcadas) throws Exception;
    public boolean permitidoExibirAprovacaoPedido(long idPedido)throws Exception;
    public boolean permitidoExcluirPedido(long idPedido, String motivo) throws Exception;
    
    public DadosIniciaisPedidoListagemTO getDadosIniciaisPedidoListagemTO() throws Exception;
    
    public EventDelegatorFactory.IEventDelegator<IConsultaPedidoListagemFacadeListener> getEventDelegatorPedidoListener();
    
    /**
     * Counts for the filters of the shorter set-based buscarNovoPedidoLista, without empresaId or
     * peganpendentes.
     */
    public Integer countBuscaPedido( final Date dataInicio
    , final Date dataFim
    , final Set<Long> localIds
    , final Set<Long> filialIds
    , final Set<Long> clienteIds
    , final Set<Long> vendedorIds
    , final Set<Long> origemIds
    , final Set<Long> situacaoIds
    , final long numeroCondicao
    , final String busca
    , final long marcaId
    , final String descricao
    , final Set<Long> grupoIds
    , final boolean situacao
    , final boolean apartirDtEntrega
    , final long formaPagamentoId
    , final long condicaoId
    ) throws Exception;

	public Integer countBuscaPedido(Date dataInicio, Date dataFim, Set<Long> localSet, Set<Long> filialSet,
			Set<Long> cliSet, Set<Long> vendSet, Set<Long> origemSet, Set<Long> catSet, long numeroCondicao,
			String aba, long marcaId, String itemCode,
			String observacao, Set<Long> statusIds, boolean situacao, boolean apartirDtEntrega, long formaPagamentoId,
			long condicaoId, String orderByColumn, Set<Long> situacaoSet) throws Exception;


	/**
	 * Unlike atualizarPedido, which returns void, this returns the refreshed PedidoListagemTO
	 * directly.
	 */
	PedidoListagemTO atualizarPedidoEditado(long idPedido) throws Exception;
}

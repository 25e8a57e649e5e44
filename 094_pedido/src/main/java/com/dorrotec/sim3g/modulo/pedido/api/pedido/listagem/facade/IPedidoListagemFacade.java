/*
 * Declares the paged order search facade. The pesquisar overloads differ by whether they take
 * numeroPedido, idsGrupo, idUsuario and a filtro string, and most of them take page and maxTupla.
 * Each returns void, while countPesquisaPedido returns the total for matching filters and
 * getHeader covers header data. IPedidoListagemFacadeListener, reached through getListener, has
 * callbacks for header, items, count, approvals, signature, removal and date range that match
 * these void lookups. Approval, removal, status change and visualization act on one order.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.to.DadosIniciaisListagemPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.to.ResumoTotaisListagemPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

/**
 * Methods split into those returning data directly and void ones whose only paired output channel
 * is the listener delegator. The direct ones are getOrigensPedido, visualizarPedido,
 * getResumoTotal, buscarAprovacoes, buscaLocalFilial and alteraStatusPorChave.
 */
public interface IPedidoListagemFacade
{
	static final int FILTRO_PEDIDO_TODOS = 0;
	static final int FILTRO_PEDIDO_CLIENTE = 1;
	static final int FILTRO_PEDIDO_LOCAL = 2;
	static final int FILTRO_PEDIDO_FILIAL = 3;
	static final int FILTRO_PEDIDO_NUMERO = 4;


	/**
	 * Takes the same filters as pesquisar, but without paging, and declares only DAOException. The
	 * listener's atualizaHeader(Long, BigDecimal, List) is the callback whose shape fits a header
	 * result.
	 */
	public abstract void getHeader(final String nomeCliente, final String numeroPedido, final Date dataPedidoInicio, 
			final Date dataPedidoFim,final Date dataEntregaInicio, final Date dataEntregaFim, final Date dataAprovaInicio, 
			final Date dataAprovaFim, final String observacao, final Long[] idsLocal, final Long[] idsFilial, final Long[] idsCliente, 
			final Long[] idsVendedor, final Long[] idsOrigem, final Long[] idsSituacao, final Long[] idsFormaPagto, final Long[] idsCondPagto,
	        final Long[] idsProduto, final boolean pendenteAprovacao, final Long[] idsMarcas, final String ordenacao,
			final String campoOrdenacao)
			throws DAOException;
	
	
	/**
	 * Same as the overload above without the numeroPedido argument.
	 */
	public abstract void getHeader(final String nomeCliente, final Date dataPedidoInicio, final Date dataPedidoFim,final Date dataEntregaInicio, 
			final Date dataEntregaFim, final Date dataAprovaInicio, final Date dataAprovaFim, final String observacao,
			final Long[] idsLocal, final Long[] idsFilial, final Long[] idsCliente,final Long[] idsVendedor, final Long[] idsOrigem,  final Long[] idsSituacao, 
			final Long[] idsFormaPagto, final Long[] idsCondPagto, final Long[] idsProduto, final boolean pendenteAprovacao, 
			final Long[] idsMarcas, final String ordenacao,final String campoOrdenacao)
			throws DAOException;

	
	/**
	 * Faz pesquisa dos pedidos a partir do periodo de datas
	 *
	 * @param nomeCliente
	 * @param numeroPedido
	 * @param dataPedidoInicio
	 * @param dataPedidoFim
	 * @param dataEntregaInicio
	 * @param dataEntregaFim
	 * @param dataAprovacaoInicio
	 * @param dataAprovacaoFim
	 * @param numeroItemCode
	 * @param idsLocal
	 * @param idsFilial
	 * @param idsCliente
	 * @param idsVendedor
	 * @param idsOrigem
	 * @param idsSituacao
	 * @param ordenacao
	 */
	public abstract void pesquisar
							(final String nomeCliente, 
							final String numeroPedido, 
							final Date dataPedidoInicio, 
							final Date dataPedidoFim,
							final Date dataEntregaInicio, 
							final Date dataEntregaFim, 
							final Date dataAprovacaoInicio,
							final Date dataAprovacaoFim, 
							final String numeroItemCode, 
							final Long[] idsLocal, 
							final Long[] idsFilial, 
							final Long[] idsCliente,
							final Long[] idsVendedor, 
							final Long[] idsOrigem, 
							final Long[] idsSituacao, 
	                        final Long[] idsFormaPagto, 
							final Long[] idsCondPagto, 
							final Long[] idsProduto, 
							final boolean pendenteAprovacao, 
							final Long[] idsMarcas,
							final String ordenacao, 
							final int page, 
							final int maxTupla, 
							final String campoOrdenacao, 
							final Long idUsuario,
							final String filtro)
							throws Exception;

	/**
	 * Faz pesquisa dos pedidos a partir do periodo de datas, filtrando também por grupo
	 */
	public abstract void pesquisar
							(final String nomeCliente, 
							final String numeroPedido, 
							final Date dataPedidoInicio, 
							final Date dataPedidoFim,
							final Date dataEntregaInicio, 
							final Date dataEntregaFim, 
							final Date dataAprovacaoInicio,
							final Date dataAprovacaoFim, 
							final String numeroItemCode, 
							final Long[] idsLocal, 
							final Long[] idsFilial, 
							final Long[] idsCliente,
							final Long[] idsVendedor, 
							final Long[] idsOrigem, 
							final Long[] idsSituacao, 
	                        final Long[] idsFormaPagto, 
							final Long[] idsCondPagto, 
							final Long[] idsProduto, 
							final Long[] idsGrupo, 
							final boolean pendenteAprovacao, 
							final Long[] idsMarcas,
							final String ordenacao, 
							final int page, 
							final int maxTupla, 
							final String campoOrdenacao, 
							final Long idUsuario,
							final String filtro)
							throws Exception;

	/**
	 * Faz pesquisa dos pedidos a partir do periodo de datas
	 */
	public void pesquisar
    (final String nomeCliente, final Date dataPedidoInicio, final Date dataPedidoFim, final Date dataEntregaInicio, 
    final Date dataEntregaFim, final Date dataAprovaInicio, final Date dataAprovaFim, final String numeroItemCode, 
    final Long[] idsLocal, final Long[] idsFilial, final Long[] idsCliente, final Long[] idsVendedor, final Long[] idsOrigem, 
    final Long[] idsSituacao, final Long[] idsFormaPagto, final Long[] idsCondPagto, final Long[] idsProduto, final boolean pendenteAprovacao, 
    final Long[] idsMarcas, final String ordenacao, final int page, final int maxTupla, final String campoOrdenacao) 
	throws Exception;
    /**
    * 
    * @param nomeCliente
    * @param dataPedidoInicio
    * @param dataPedidoFim
    * @param dataEntregaInicio
    * @param dataEntregaFim
    * @param dataAprovaInicio
    * @param dataAprovaFim
    * @param numeroItemCode
    * @param idsLocal
    * @param idsFilial
    * @param idsCliente
    * @param idsVendedor
    * @param idsOrigem
    * @param idsSituacao
    * @param idsFormaPagto
    * @param idsCondPagto
    * @param idsProduto
    * @param pendenteAprovacao
    * @param idsMarcas
    * @param ordenacao
    * @param page
    * @param maxTupla
    * @param campoOrdenacao
    * @param idUsuario
    * @throws Exception
    */
	public void pesquisar
							(final String nomeCliente, 
							final Date dataPedidoInicio, 
							final Date dataPedidoFim,
							final Date dataEntregaInicio, 
							final Date dataEntregaFim, 
							final Date dataAprovacaoInicio,
							final Date dataAprovacaoFim, 
							final String numeroItemCode, 
							final Long[] idsLocal, 
							final Long[] idsFilial, 
							final Long[] idsCliente,
							final Long[] idsVendedor, 
							final Long[] idsOrigem, 
							final Long[] idsSituacao, 
	                        final Long[] idsFormaPagto, 
							final Long[] idsCondPagto, 
							final Long[] idsProduto, 
							final boolean pendenteAprovacao, 
							final Long[] idsMarcas,
							final String ordenacao, 
							final int page, 
							final int maxTupla, 
							final String campoOrdenacao, 
							final Long idUsuario)
							throws Exception;

	/**
	 * Faz pesquisa dos pedidos a partir do periodo de datas, filtrando também por grupo
	 */
	public void pesquisar
							(final String nomeCliente, 
							final Date dataPedidoInicio, 
							final Date dataPedidoFim,
							final Date dataEntregaInicio, 
							final Date dataEntregaFim, 
							final Date dataAprovacaoInicio,
							final Date dataAprovacaoFim, 
							final String numeroItemCode, 
							final Long[] idsLocal, 
							final Long[] idsFilial, 
							final Long[] idsCliente,
							final Long[] idsVendedor, 
							final Long[] idsOrigem, 
							final Long[] idsSituacao, 
	                        final Long[] idsFormaPagto, 
							final Long[] idsCondPagto, 
							final Long[] idsProduto, 
							final Long[] idsGrupo, 
							final boolean pendenteAprovacao, 
							final Long[] idsMarcas,
							final String ordenacao, 
							final int page, 
							final int maxTupla, 
							final String campoOrdenacao, 
							final Long idUsuario)
							throws Exception;

	/**
	 * The only pesquisar overload taking single Long ids and a String[] of situacoes instead of
	 * Long arrays. It has no paging arguments and declares no checked exception.
	 */
	public void pesquisar(final String nomeCliente, final Date dataPedidoInicio, final Date dataPedidoFim,
							final String[] situacoes, final Long idLocal, final Long idFilial, final Long idCliente,
							final Long idVendedor, final Long idOrigem, final Date dataEntregaInicio,
							final Date dataEntregaFim, final Date dataAprovacaoInicio, final Date dataAprovacaoFim,
							final String ordenacao);

	/**
	 * Count as pesquisas acima
	 *
	 * @param nomeCliente
	 * @param dataPedidoInicio
	 * @param dataPedidoFim
	 * @param dataEntregaInicio
	 * @param dataEntregaFim
	 * @param dataAprovacaoInicio
	 * @param dataAprovacaoFim
	 * @param numeroItemCode
	 * @param idsLocal
	 * @param idsFilial
	 * @param idsCliente
	 * @param idsVendedor
	 * @param idsOrigem
	 * @param idsSituacao
	 * @param ordenacao
	 * @return
	 * */
	public Long countPesquisaPedido(final String nomeCliente, final Date dataPedidoInicio, final Date dataPedidoFim,
									final Date dataEntregaInicio, final Date dataEntregaFim, final Date dataAprovacaoInicio,
									final Date dataAprovacaoFim, final String numeroItemCode, final Long[] idsLocal,
									final Long[] idsFilial, final Long[] idsCliente, final Long[] idsVendedor, final Long[] idsOrigem,
									final Long[] idsSituacao, final Long[] idsFormaPagto, final Long[] idsCondPagto,
									final Long[] idsProduto, final boolean pendenteAprovacao, final Long[] idsGrupo,
									final String ordenacao, final String campoOrdenacao, final Long idUsuario)
	throws Exception;
	
	/**
	 * Count as pesquisas acima
	 *
	 * @param nomeCliente
	 * @param numeroPedido
	 * @param dataPedidoInicio
	 * @param dataPedidoFim
	 * @param dataEntregaInicio
	 * @param dataEntregaFim
	 * @param dataAprovacaoInicio
	 * @param dataAprovacaoFim
	 * @param numeroItemCode
	 * @param idsLocal
	 * @param idsFilial
	 * @param idsCliente
	 * @param idsVendedor
	 * @param idsOrigem
	 * @param idsSituacao
	 * @param ordenacao
	 * @return
	 */
	public abstract Long countPesquisaPedido
							(final String nomeCliente, 
							final String numeroPedido, 
							final Date dataPedidoInicio, 
							final Date dataPedidoFim,
							final Date dataEntregaInicio, 
							final Date dataEntregaFim, 
							final Date dataAprovacaoInicio,
							final Date dataAprovacaoFim, 
							final String numeroItemCode, 
							final Long[] idsLocal, 
							final Long[] idsFilial, 
							final Long[] idsCliente,
							final Long[] idsVendedor, 
							final Long[] idsOrigem, 
							final Long[] idsSituacao, 
	                        final Long[] idsFormaPagto, 
							final Long[] idsCondPagto, 
							final Long[] idsProduto, 
							final boolean pendenteAprovacao, 
							final Long[] idsMarcas,
							final String ordenacao, 
							final String campoOrdenacao, 
							final Long idUsuario)
							throws Exception;
	
	
	
	/**
	 * Takes a date range. The listener's dataPesquisa(Date, Date) callback carries a range of the
	 * same shape.
	 */
	public void init(Date dataInicio, Date dataFim) throws Exception;
	
	/**
	 * Declares RepositoryException and LogicException rather than Exception. The listener's
	 * atualizaObservacaoAprovacao takes a single String.
	 */
	public void buscaObservacaoAprovacao(final long idPedido)
			throws RepositoryException, LogicException;
	
	/**
	 * Returns void, unlike buscarAprovacoes, which also takes a user id and returns
	 * PedidoAprovacaoSlickGridKeyTO rows.
	 */
	public void buscaPedidoAprovacao(final long idPedido) throws Exception;
	
	/**
	 * Delegator for IPedidoListagemFacadeListener. It is the only channel this interface offers
	 * for results of its void methods.
	 */
	public EventDelegatorFactory.IEventDelegator<IPedidoListagemFacadeListener> getListener();
	
	/**
	 * Returns the order origins directly as ComboTO entries.
	 */
	public List<ComboTO> getOrigensPedido() throws Exception;
	
	/**
	 * Removes one order by its long id, whereas the listener's removeItem takes a String
	 * idRegistro.
	 */
	public void remover(final long idPedido) throws Exception;

	/**
	 * Approval and rejection take the same arguments: order id, observacao, acting user id and the
	 * PedidoAprovacaoTO list.
	 */
	public abstract void aprovarPedido(long idPedido, String observacao, long idUsuario, List<PedidoAprovacaoTO> pedidoAprovacao)
			throws Exception;

	/**
	 * Mirror of aprovarPedido with the same argument list.
	 */
	public abstract void reprovarPedido(long idPedido, String observacao, long idUsuario, List<PedidoAprovacaoTO> pedidoAprovacao)
			throws Exception;

	/**
	 * Returns the order data for display directly rather than through the listener.
	 */
	public abstract DadosIniciaisListagemPedidoTO visualizarPedido(long idPedido) throws Exception;

	/**
	 * Returns totals directly; the single long parameter is named idProduto.
	 */
	public abstract ResumoTotaisListagemPedidoTO getResumoTotal(long idProduto) throws Exception;

	/**
	 * Returns void, so any refreshed order data has to come back through the listener.
	 */
	public abstract void atualizarPedido(long idPedido) throws Exception;

	/**
	 * Returns approval rows for an order id and a user id as PedidoAprovacaoSlickGridKeyTO, the
	 * same type IPedidoAprovacaoListener receives.
	 */
	public abstract List<PedidoAprovacaoSlickGridKeyTO> buscarAprovacoes(long idPedido
	                                                                   , long idUsuario)
			throws Exception;

	/**
	 * Takes a boxed Long and declares DAOException. The listener's atualizaAssinaturaPedido
	 * receives a String.
	 */
	public abstract void buscaAssinaturaPedido(Long idPedido) throws DAOException;

	/**
	 * Returns a boxed Boolean, so a caller unboxing it into a boolean gets a NullPointerException
	 * if the result is null.
	 */
	public abstract Boolean getExibeMensagemConfirmacaoParaFinalizar() throws Exception;


    /**
     * Addresses the order by a String idRegistro and a field name instead of a numeric id. It also
     * takes the user, an observacao and a String array, and returns a PedidoResumoTO, the element
     * type of the listener's item lists.
     */
    public abstract PedidoResumoTO alteraStatusPorChave(String idRegistro, String field, long idUsuario,
														String observacao,
														String[] pedidoSolicitacaoAprovacao)
			throws Exception;
	
	/**
	 * Takes the filial as a String plus poId, the same long the factory's create receives, and
	 * returns Local entities.
	 */
	public abstract List<Local> buscaLocalFilial(String filial, long poId)
			throws Exception;


	/**
	 * Overload with its own filter set: notaFiscal, carregamento dates, a situacao string and many
	 * id arrays. It also takes the isFiltroAnoAgricola flag with idsAnoAgricola, a pesquisaRapida
	 * text, and first and rowsPg for paging.
	 */
	void pesquisar(String numeroPedido, String notaFiscal, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, int first, int rowsPg, String termo) throws Exception;

	/**
	 * Same as the overload above with numeroPedidoCliente added after notaFiscal.
	 */
	void pesquisar(String numeroPedido, String notaFiscal, String numeroPedidoCliente, Date periodode, Date periodoate, Date entregade, Date entregaate, Date carregamentode, Date carregamentoate, String situacao, Long[] idsCliente, Long[] idsProfissional, Long[] idsUnidadeVenda, Long[] idsUnidadeFaturamento, Long[] idsSegmento, Long[] idsSituacao, Long[] idsSituacaoAprovacao, Long[] idsTipo, Long[] idsOrigem, boolean isFiltroAnoAgricola, Long[] idsAnoAgricola, String pesquisaRapida, int first, int rowsPg, String termo) throws Exception;
}

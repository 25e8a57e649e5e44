/*
 * Declares the operations for ValorMinimoPedido records and their ValorMinimoPedidoConfig rows:
 * paged listing with filters, adding, saving, cancelling and removing each kind, plus lookups that
 * feed a selection list for each related record type. Methods ending in config act on the config
 * rows; the others act on the parent records. Almost every query returns void. The two event
 * delegators, one typed to each listener interface, are the only channel this interface declares
 * for getting results back to a caller.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.listener.IConfigValorMinimoPedidoConfigListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.listener.IConfigValorMinimoPedidoListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.to.ConfigValorMinimoPedidoConfigTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.to.ConfigValorMinimoPedidoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;

public interface IConfigValorMinimoPedidoFacade
{
	EventDelegatorFactory.IEventDelegator<IConfigValorMinimoPedidoListener> getEventDelegator();
	
	EventDelegatorFactory.IEventDelegator<IConfigValorMinimoPedidoConfigListener> getEventDelegatorConfig();
	
	void getList() throws Exception;
	
	/**
	 * Each array may carry several ids or situacoes at once; valorMinimoInicial with
	 * valorMinimoFinal and dataInicial with dataFinal bound ranges, and pagina with tamanhoPagina
	 * select one page.
	 */
	void getList
	(
		final String descricao
		, final String codigo
		, final Long[] idsSegmento
		, final Long[] idsFilial
		, final Long[] idsRegiao
		, final Long[] idsUnidadeFederativa
		, final BigDecimal valorMinimoInicial
		, final BigDecimal valorMinimoFinal
		, final Byte[] situacoes
		, final Date dataInicial
		, final Date dataFinal
		, final int pagina
		, final int tamanhoPagina
	) throws Exception;
	
	/**
	 * Narrows the config rows to one parent record through idValorMinimoPedido.
	 */
	void getListConfig
	(
		final Long idValorMinimoPedido
	) throws Exception;
	
	/**
	 * Takes the parent id, a descricao and one id array for each related record type of a config
	 * row, matching the sixteen ComboTO fields of ConfigValorMinimoPedidoConfigTO.
	 */
	void getListConfig
	(
		final Long idValorMinimoPedido
		, final String descricao
		, final Long[] idsSegmento
		, final Long[] idsFilial
		, final Long[] idsRegiao
		, final Long[] idsUnidadeFederativa
		, final Long[] idsUsuario
		, final Long[] idsCidade
		, final Long[] idsGrupoParceiro
		, final Long[] idsParceiro
		, final Long[] idsLocal
		, final Long[] idsTipologia
		, final Long[] idsGrupoProduto
		, final Long[] idsProduto
		, final Long[] idsTabelaPreco
		, final Long[] idsCondicaoPagamento
		, final Long[] idsTipoPedido
		, final Long[] idsTipoFrete
		, final int pagina
		, final int tamanhoPagina
	) throws Exception;
	
	/**
	 * Takes only ids, unlike add, which takes a whole transfer object; it may throw any Exception.
	 */
	void save
	(
		final Long[] ids
	) throws Exception;
	
	void saveconfig
	(
		final Long[] ids
	) throws Exception;
	
	/**
	 * add and addconfig are the only methods here that declare ValidationException.
	 */
	void add
	(
		final ConfigValorMinimoPedidoTO valorMinimoPedidoTO
	) throws WSException, ValidationException;
	
	void addconfig
	(
		final ConfigValorMinimoPedidoConfigTO configValorMinimoPedidoConfigTO
	) throws WSException, ValidationException;
	
	void cancelar
	(
		final Long[] ids
	) throws WSException;
	
	void cancelarconfig
	(
		final Long[] ids
	) throws WSException;
	
	/**
	 * remover declares Exception while removerconfig declares only WSException; both take a
	 * primitive id, so null cannot be passed.
	 */
	void remover
	(
		final long id
	) throws Exception;
	
	void removerconfig
	(
		final long id
	) throws WSException;
	
	/**
	 * The segment lookup is the only one that takes an id besides the search text.
	 */
	void getSegmentoList
	(
		final Long idSegmento
		, final String nomePesquisado
	) throws WSException;
	
	void getRegiaoList
	(
		final String nomePesquisado
	) throws WSException;
	
	void getUnidadeFederativaList
	(
		final String nomePesquisado
	) throws WSException;
	
	void getLocalFilialList
	(
		final String nomePesquisado
	) throws WSException;
	
	void getGrupoProdutoList
	(
		final String filtro
	) throws WSException;
	
	void getCidadeList
	(
		final String filtro
	) throws WSException;
	
	void getUsuarioList
	(
		final String filtro
	) throws WSException;
	
	void getGrupoParceiroList
	(
		final String filtro
	) throws WSException;
	
	void getParceiroList
	(
		final String filtro
	) throws WSException;
	
	void getLocalList
	(
		final String filtro
	) throws WSException;
	
	void getTipologiaList
	(
		final String filtro
	) throws WSException;
	
	void getProdutoList
	(
		final String filtro
	) throws WSException;
	
	
	void getTabelaPrecoList
	(
		final String filtro
	) throws WSException;
	
	void getCondicaoPagamentoList
	(
		final String filtro
	) throws WSException;
	
	void getTipoPedidoList
	(
		final String filtro
	) throws WSException;
	
	void getTipoFreteList
	(
		final String filtro
	) throws WSException;

	/**
	 * Together with removeValorMinimoPedidoConfigList, the only method outside the delegator
	 * getters that returns a value.
	 */
	Long getIdValorMinimoPedido();

	Long[] removeValorMinimoPedidoConfigList(Long idValorMinimoPedido) throws WSException;
}

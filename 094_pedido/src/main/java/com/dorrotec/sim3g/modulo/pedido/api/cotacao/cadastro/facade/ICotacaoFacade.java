/*
 * Contract for editing one quotation. It exposes initial and combo data, header changes such as
 * segment, branch, client, price table and local, product search and selection, per-item edits,
 * and finishing or saving. The alterarItem methods take no item id, so they act on an item the
 * facade tracks between calls.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.dorrotec.util.api.exception.WSException;

public interface ICotacaoFacade {
	
	boolean isFinalizado();
	
	boolean isEditavel() throws Exception;
	
	EventDelegatorFactory.IEventDelegator<ICotacaoListener> getEventDelegator();
	
	CotacaoDadosIniciaisTO getDadosIniciaisTO() throws Exception;
	
	void atualizarCotacaoList() throws Exception ;
	
	List<ComboTO> getGrupoProdutoList() throws Exception;
	
	List<ComboTO> getSubGrupoProdutoList(String idGrupoProduto) throws Exception;	
	
	void pesquisarProdutos(CotacaoFiltrosTO filtros) throws Exception;
	
	/**
	 * Only ValidationException is declared here, so this check can be run on its own without
	 * handling general failures.
	 */
	void validarDadosObrigatorios() throws ValidationException;
	
	CotacaoTO finalizarCotacao() throws Exception;
	
	CotacaoTO gravarCotacao() throws Exception;
	
	void alterarSegmento(String idSegmento) throws Exception;	
	
	void alterarFilial(String idFilial) throws Exception;
	
	/**
	 * Declaring only ValidationException means a rejected item value, such as a price or an end
	 * date, is reported as a validation error rather than a general exception.
	 */
	void alterarItemPreco(BigDecimal preco) throws ValidationException;	
	
	void alterarCliente(String idCliente) throws Exception;
	
	void alterarProfissional(String idProfissional) throws Exception;
	
	/**
	 * This start-date setter declares no exception at all, unlike the end-date setter below it.
	 */
	void alterarItemDataInicioVigencia(Date date);
	
	void alterarItemDataFimVigencia(Date date) throws ValidationException;
	
	void alterarTabelaPreco(String idTabelaPreco) throws Exception;
	
	void alterarLocal(String idLocal) throws Exception;
	
	void alterarItemObservacao(String observacao);
	
	List<ProdutoImagemTO> getImagensProduto(Long id) throws Exception;
	
	void removerItem(Long idCotacaoItem) throws Exception;
	
	void alterarGrupoProduto(String idGrupoProduto) throws Exception;
	
	void alterarSaldoInicial(BigDecimal saldoInicial) throws ValidationException;
	
	CotacaoItemTO getCotacaoItemTO(Long idCotacaoItem);
	
	void confirmarItem() throws Exception;
	
	/**
	 * rollbackItem takes an item id and declares no exception, while confirmarItem takes no id and
	 * may throw.
	 */
	void rollbackItem(Long idCotacaoItem);
	
	void adicionarItems(List<CotacaoItemTO> cotacaoItemTOS) throws Exception;

	List<CotacaoMovimentoTO> getMovimentoList();

	boolean selecionarProduto(Long idProduto) throws Exception;
	
	CotacaoDadosIniciaisProdutoTO getCotacaoDadosIniciaisProdutoTO() throws Exception;

	/**
	 * The five atualizar methods that take a combo list are the only methods here that declare
	 * WSException.
	 */
	void atualizarUsuarioProfissional(List<ComboTO> list) throws WSException;

	void atualizarSegmento(List<ComboTO> list) throws WSException;

	void atualizarFilial(List<ComboTO> list) throws WSException;

	void atualizarTabelaPreco(List<ComboTO> list) throws WSException;

	void atualizarLocal(List<ComboTO> list) throws WSException;
}

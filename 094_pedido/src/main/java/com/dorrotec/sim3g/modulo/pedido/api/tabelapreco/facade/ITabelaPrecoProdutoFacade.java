/*
 * Contract for product prices and offers within a price table. Most calls are void and push
 * results through one of two delegators. Product grid rows and searches go to
 * ITabelaPrecoProdutoListener, and offer data and combos go to ITabelaPrecoProdutoOfertaListener.
 * A few reads return values directly: exibeTabelaPreco, getTabelaPrecoProduto,
 * getOfertaTabelaPrecoProduto and getTabelaPreco. Bulk changes such as aplicarReajuste and
 * alterarVigencia take a selecionarTodos flag alongside explicit ids.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.OfertaTabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ITabelaPrecoProdutoFacade {

	EventDelegatorFactory.IEventDelegator<ITabelaPrecoProdutoListener> getEventDelegator();
	void getList() throws Exception;
	/**
	 * Overloads narrow the listing: no filter, one branch, or the full filter set below.
	 */
	void getList(Long idFilial) throws Exception;
	/**
	 * Every array filter matches by ids. Price, value and discount bounds are BigDecimal ranges,
	 * and posicao and limite select the page. This signature lists over thirty positional
	 * parameters, so callers must keep their order exact.
	 */
	void getList(Long idFilial, Long id, String termo, String descricao, String observacao, Long[] filiais, Long[] unidades, Long[] produtos, Long[] gruProdutos, Long[] cores,
			Byte[] situacoes, BigDecimal precoVenda, BigDecimal precoMinimo, Long[] tamanhos, Long[] locais, Long[] parceiros,
			Long[] tipoPedidos, Date dataInicio, Long[] condPagamentos, Date dataFim, Long[] gruparParceiros, BigDecimal valorMinimo,
			BigDecimal valorMaximo, Long[] segmentos, Long[] profissionais, Long[] tipoPrecos, Long[] utilizacoes, Long[] vinculos, 
			Long[] usuarios, Long[] situacaoOfertas, BigDecimal descontoMinimo, BigDecimal descontoMaximo, int posicao, int limite) throws Exception;
	void getFilialList(String codigo, int posicao, int limite) throws WSException;
	/**
	 * Uses boxed Integer paging, unlike the int paging of the combo lookups.
	 */
	void pesquisaProduto(String produto, String grupoProduto, String marca, Long modelo, Long[] cores, Integer posicao, Integer limite) throws Exception;
	void pesquisaGrupoProduto(String produto, String grupoProduto, String marca, Long modelo, Long[] cores, Integer posicao, Integer limite) throws Exception;
	void add(TabelaPrecoProdutoTO tabelaPrecoProdutoTO) throws Exception;
	TabelaPrecoTO exibeTabelaPreco()throws Exception;
	void removeTabelaPrecoProduto(Long idTabelaPrecoProduto) throws WSException;
	/**
	 * Returns the entity rather than a TO.
	 */
	TabelaPrecoProduto getTabelaPrecoProduto(Long idTabelaPrecoProduto) throws WSException;
	void atualizaProduto(TabelaPrecoProdutoTO tabelaPrecoProduto) throws Exception;
	void getSegmentoList(String codigo, int posicao, int limite) throws WSException; 
	void listaGrupoProdutos() throws Exception;
	void listaCondicoesPagamento() throws Exception;
	void listaPrecos() throws Exception;
	/**
	 * getLocList and getParcList accept idFilial to limit results to one branch. The other combo
	 * lookups take only a code and paging.
	 */
	void getLocList(String codigo, Long idFilial, int posicao, int limite) throws WSException;
	void getParcList(String codigo, Long idFilial, int posicao, int limite) throws WSException;
	void getUnidList(String codigo, int posicao, int limite) throws WSException;
	void getTipPedList(String codigo, int posicao, int limite) throws WSException;
	void getGruParList(String codigo, int posicao, int limite) throws WSException;
	/**
	 * Tamanho and cor lookups depend on each other, each filtered by the product and the other's
	 * current id.
	 */
	void getTamanhoList(String produto, Long idCor) throws WSException;
	void getCorList(String produto, Long idTamanho) throws WSException;
	/**
	 * Returns the offer directly, with condition and paging arguments applied to its contents.
	 */
	OfertaTabelaPrecoProdutoTO getOfertaTabelaPrecoProduto(Long idOferta, Long idCondPag, int posicao, int limite) throws Exception;
	/**
	 * Receives both the edited offer and its original, so the implementation can compare them
	 * before saving.
	 */
	void gravarOferta(OfertaTabelaPrecoProdutoTO ofertaTabelaPrecoProdutoTO, OfertaTabelaPrecoProdutoTO ofertaTabelaPrecoProdutoTOOriginal) throws Exception;
	void removeOferta(Long idTabela, Long idOferta)throws Exception;
	/**
	 * Applies new validity dates and a status to the offers given in idOfertas, or to all of them
	 * when selecionarTodos is set.
	 */
	void alterarVigencia(Long idTabela, Date dataInicio, Date dataFim, Byte situacao, Long[] idOfertas, boolean selecionarTodos, Long idPadrao) throws Exception;
	void removePreco(Long idTabela) throws Exception;
	void addVinculoOferta(OfertaTabelaPrecoProdutoTO ofertaTabelaPrecoProdutoTO) throws Exception;
	void removeVinculoOferta(Long idTabela) throws Exception;
	void save(Long[] idsTabelaPreco) throws Exception;
	void gravarVinculosOferta(Long[] idsVinculos) throws Exception;
	void cancelarProduto(Long[] idsTabelaPrecoProduto)throws WSException;
	void cancelarOferta(Long[] idsDescricaoOferta)throws WSException;
	/**
	 * percentual and tipo define the adjustment. It reaches the listed offers or partners, or all
	 * of them when selecionarTodos is set.
	 */
	void aplicarReajuste(Long idTabela, String codigo, String descricao, BigDecimal percentual, Byte tipo, 
			String[] parceiros, Long[] ofertas, boolean selecionarTodos, Long idPadrao)throws Exception;
	/**
	 * Replaces the fixed price together with its minimum and maximum bounds in one call.
	 */
	void alteraPrecoFixo(Long idTabela, BigDecimal novoValor, BigDecimal novoValorMinimo,  BigDecimal novoValorMaximo,
			Long idPadrao)throws Exception;
	void getParceiroList(String codigo) throws Exception;
	/**
	 * Synchronous read keyed by a primitive id, so the id cannot be null.
	 */
	List<TabelaPrecoProdutoTO> getTabelaPreco(long idTabela);
	void getComboTOList(String codigo, String descricao, int posicao, int limite)throws Exception;
	void getProfissionalList(String codigo, int posicao, int limite) throws Exception;
	/**
	 * Second delegator, dedicated to offer listeners. It is separate from getEventDelegator.
	 */
	EventDelegatorFactory.IEventDelegator<ITabelaPrecoProdutoOfertaListener> getEventDelegatorOferta();
	
}

/*
 * Keeps an order's items in memory keyed by chave, with a base price table and an optional
 * campaign table, and writes them back onto a Pedido. createFrom loads the items through a factory
 * and takes the campaign from the order's own price table. Callers then add, replace or remove
 * items by chave and read totals. toPedido rebuilds the order's item list, price table and total
 * quantity. The constructor uses the given map directly, so outside changes to it show up in every
 * total.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;

public class PedidoProdutoComCampanhaComponent<T extends IPedidoProdutoVO> {
	/**
	 * Items by chave; altera files under the caller's key, while createFrom uses each value's
	 * getChave.
	 */
	private Map<String, T> pedidoProdutoMap;
	private Identity<TabelaPrecoEntity> tabelaPreco;
	/**
	 * Campaign price table; when set, it takes precedence over tabelaPreco in toPedido.
	 */
	private Identity<TabelaPrecoEntity> campanha;
	
	public PedidoProdutoComCampanhaComponent(Map<String, T> pedidoProdutoMap, Identity<TabelaPrecoEntity> tabelaPreco, Identity<TabelaPrecoEntity> campanha) {
		this.pedidoProdutoMap = pedidoProdutoMap;
		this.tabelaPreco = tabelaPreco;
		this.campanha = campanha;
	}

	public Identity<TabelaPrecoEntity> getTabelaPreco() {
		return tabelaPreco;
	}

	public Identity<TabelaPrecoEntity> getCampanha() {
		return campanha;
	}

	public int getQuantidadeProdutos() {
		return pedidoProdutoMap.size();
	}
	
	/**
	 * Sums every item's quantity; an empty map gives DecimalUtils.zero().
	 */
	public BigDecimal getQuantidadeItens() {
		BigDecimal quantidadeItens = DecimalUtils.zero();
		
		for(T vo : pedidoProdutoMap.values()) {
			quantidadeItens = DecimalUtils.somar(quantidadeItens, vo.getQuantidade());
		}
		
		return quantidadeItens;
	}

	public BigDecimal getValorTotalPedido() {
		BigDecimal valorTotal = DecimalUtils.zero();
		
		for(T vo : pedidoProdutoMap.values()) {
			valorTotal = DecimalUtils.somar(valorTotal, vo.getPrecoTotal());
		}
		
		return valorTotal;
	}
	
	public List<T> getItens() {
		return new ArrayList<T>(pedidoProdutoMap.values());
	}

	public T getItem(String chave) {
		return pedidoProdutoMap.get(chave);
	}

	public void setCampanha(Identity<TabelaPrecoEntity> novaCampanha) throws LogicException {
		// An identity that is still new is stored as null, so only existing tables can become the
		// campaign.
		campanha = ((novaCampanha != null) && novaCampanha.isNew()) ? null : novaCampanha;
	}

	public void setTabelaPreco(Identity<TabelaPrecoEntity> novaTabelaPreco) throws LogicException {
		tabelaPreco = ((novaTabelaPreco != null) && novaTabelaPreco.isNew()) ? null : novaTabelaPreco;
	}

	public void removeItem(String chave) throws LogicException {
		// Fails when nothing was stored under chave, so removing the same key twice throws a
		// LogicException the second time.
		if (pedidoProdutoMap.remove(chave) == null) {
			throw new LogicException("O produto removido não existe no pedido.");
		}
	}

	/**
	 * Replaces any item already under chave or adds a new one. Both checks are commons-lang
	 * Validate calls that throw IllegalArgumentException, and editing needs a base table even when
	 * a campaign is set.
	 */
	public void altera(String chave, T valoresNovos) throws LogicException {
		Validate.notNull(valoresNovos, "O produto editado não pode ter os valores nulos.");
		Validate.notNull(tabelaPreco, "É necessário selecionar uma tabela de preço para editar um produto.");
		
		pedidoProdutoMap.put(chave, valoresNovos);
	}

	public String getChave(Identity<ProdutoAggregate> produtoIdentity) {
		return GetChaveItemPorProduto.toChave(produtoIdentity);
	}
	
	public static <T extends IPedidoProdutoVO> PedidoProdutoComCampanhaComponent<T> createNew(Identity<TabelaPrecoEntity> tabelaPreco) throws LogicException {
		return new PedidoProdutoComCampanhaComponent<T>(new HashMap<String, T>(), tabelaPreco, null);
	}
	
	/**
	 * Items whose factory results share a chave collapse to the last one read. The base table
	 * comes from the caller and the campaign from pedido.getTabelaPreco().
	 */
	public static <T extends IPedidoProdutoVO> PedidoProdutoComCampanhaComponent<T> createFrom(Pedido pedido, Identity<TabelaPrecoEntity> tabelaPreco, IPedidoProdutoVOFactory<T> ppFactory) throws LogicException {
		Identity<TabelaPrecoEntity> campanha = Identity.createFrom(pedido.getTabelaPreco());

		Map<String, T> map = new HashMap<String, T>();
		List<PedidoProduto> itens = pedido.getPedidoProdutoList();
		
		for (PedidoProduto pedidoProduto : itens) {
			T pedidoProdutoVO = ppFactory.create(pedidoProduto);
			if (pedidoProdutoVO != null) {
				map.put(pedidoProdutoVO.getChave(), pedidoProdutoVO);
			}
		}
		
		return new PedidoProdutoComCampanhaComponent<T>(map, tabelaPreco, campanha);
	}
	
	/**
	 * Writes the campaign id if present, otherwise the base table id, otherwise no table. With
	 * campaign 7 and base 3 the order gets table 7, so a later createFrom reads 7 back as the
	 * campaign. Each item becomes a fresh PedidoProduto that replaces the order's previous list.
	 */
	public void toPedido(Pedido pedido) {
		TabelaPreco tabelaPreco = null;
		if (campanha != null) {
			tabelaPreco = new TabelaPreco();
			tabelaPreco.setIdTabelaPreco(campanha.longValue());
		} else if (this.tabelaPreco != null) {
			tabelaPreco = new TabelaPreco();
			tabelaPreco.setIdTabelaPreco(this.tabelaPreco.longValue());
		}
		
		List<PedidoProduto> pedidoProdutoList = new ArrayList<PedidoProduto>();
		
		for (T pedidoProdutoVO : pedidoProdutoMap.values()) {
			PedidoProduto pp = new PedidoProduto();
			pedidoProdutoVO.toPedidoProduto(pp);
			
			pedidoProdutoList.add(pp);
		}
		
		pedido.setPedidoProdutoList(pedidoProdutoList);
		pedido.setTabelaPreco(tabelaPreco);
		pedido.setQuantidadeTotal(getQuantidadeItens());
	}

}

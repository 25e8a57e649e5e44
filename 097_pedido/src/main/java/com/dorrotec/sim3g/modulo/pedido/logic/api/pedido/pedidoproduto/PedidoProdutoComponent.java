/*
 * Holds an order's items in a map keyed by string, along with the chosen price table and a
 * sale-validation strategy that is only stored and handed out. Items come from an existing Pedido
 * through createFrom, or through altera, which stores an item under its own key; no price lookup
 * happens here. The price table can change only while the map is empty, and altera needs one set.
 * toPedido writes items and the table id back into a Pedido, reusing earlier entities by key and
 * primary key.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class PedidoProdutoComponent<T extends IPedidoProdutoVO> {

	/**
	 * Maps item key to item; filled by createFrom and altera, emptied by removeItem.
	 */
	private Map<String, T> pedidoProdutoMap;

	private Identity<TabelaPrecoEntity> tabelaPreco;

	private IValidaVendaPedidoProdutoStrategy<T> validacaoPedidoProduto;

	public PedidoProdutoComponent(Map<String, T> pedidoProdutoMap, Identity<TabelaPrecoEntity> tabelaPreco,
			IValidaVendaPedidoProdutoStrategy<T> validacaoPedidoProduto) {
		this.pedidoProdutoMap = pedidoProdutoMap;
		this.tabelaPreco = tabelaPreco;
		this.validacaoPedidoProduto = validacaoPedidoProduto;
	}

	public Identity<TabelaPrecoEntity> getTabelaPreco() {
		return this.tabelaPreco;
	}

	public int getQuantidadeProdutos() {
		return this.pedidoProdutoMap.size();
	}

	/**
	 * Quantities are summed as doubles, so 1.5 and 2 give 3.5; an empty map gives zero.
	 */
	public BigDecimal getQuantidadeItens() {
		double quantidadeItens = 0;
		for (T pedidoProduto : this.pedidoProdutoMap.values()) {
			BigDecimal quantidade = pedidoProduto.getQuantidade();
			quantidadeItens += quantidade.doubleValue();
		}
		return BigDecimal.valueOf(quantidadeItens);
	}

	public BigDecimal getValorTotalPedido() {
		BigDecimal valorTotal = BigDecimal.ZERO;
		for (T pedidoProduto : pedidoProdutoMap.values()) {
			valorTotal = valorTotal.add(pedidoProduto.getPrecoTotal());
		}
		return valorTotal;
	}

	/**
	 * Returns a fresh list; changes to it leave the map alone, but the items are shared.
	 */
	public List<T> getItens() {
		return new ArrayList(this.pedidoProdutoMap.values());
	}

	public T getItem(String chave) {
		return this.pedidoProdutoMap.get(chave);
	}

	public IValidaVendaPedidoProdutoStrategy<T> getValidacaoPedidoProduto() {
		return validacaoPedidoProduto;
	}

	public void setTabelaPreco(Identity<TabelaPrecoEntity> novaTabelaPreco) {
		// Changing the table is allowed only while the map is empty, so the table never switches
		// under items already in the order.
		Validate.isTrue(this.pedidoProdutoMap.size() == 0,
				"Não é possível alterar a tabela de preço quando o pedido já contém itens.");
		tabelaPreco = novaTabelaPreco;
	}

	public void removeItem(String chave) throws LogicException {
		// An absent key gives a checked LogicException here, not the IllegalArgumentException that
		// Validate would throw.
		if (this.pedidoProdutoMap.remove(chave) == null) {
			throw new LogicException("O produto removido não existe no pedido.");
		}
	}

	/**
	 * Stores the item under its own getChave, replacing or adding; a price table and a non-new
	 * product identity are required.
	 */
	public void altera(T valoresNovos, String senhaAutorizacao) throws LogicException {
		Validate.notNull(valoresNovos, "O produto editado não pode ter os valores nulos.");
		Validate.notNull(tabelaPreco, "É necessário selecionar uma tabela de preço para editar um produto.");
		Identity<ProdutoAggregate> idProduto = valoresNovos.getProduto();
		Validate.notNull(idProduto, "Não é permitido inserir um produto nulo.");
		Validate.isTrue(!idProduto.isNew());
		this.pedidoProdutoMap.put(valoresNovos.getChave(), valoresNovos);
	}

	public String getChave(Identity<ProdutoAggregate> produtoIdentity) {
		return GetChaveItemPorProduto.toChave(produtoIdentity);
	}

	public static <T extends IPedidoProdutoVO> PedidoProdutoComponent<T> createNew() {
		// Starts with no table and no validation strategy; altera refuses items until
		// setTabelaPreco is called.
		return new PedidoProdutoComponent<T>(new HashMap<String, T>(), null, null);
	}

	public static <T extends IPedidoProdutoVO> PedidoProdutoComponent<T> createNew(
			Identity<TabelaPrecoEntity> tabelaPreco, IValidaVendaPedidoProdutoStrategy<T> validacao) {
		return new PedidoProdutoComponent<T>(new HashMap<String, T>(), tabelaPreco, validacao);
	}

	public static <T extends IPedidoProdutoVO> PedidoProdutoComponent<T> createFrom(Pedido pedido,
			IPedidoProdutoVOFactory<T> ppFactory, IValidaVendaPedidoProdutoStrategy<T> validacao)
			throws LogicException {
		// The table identity is taken from the order's own price table.
		Identity<TabelaPrecoEntity> tabelaPreco = Identity.createFrom(pedido.getTabelaPreco());

		Map<String, T> map = new HashMap<String, T>();
		List<PedidoProduto> itens = pedido.getPedidoProdutoList();
		for (PedidoProduto pedidoProduto : itens) {
			// Null items from the factory are skipped; items sharing a key keep only the later
			// one.
			T pedidoProdutoVO = ppFactory.create(pedidoProduto);
			if (pedidoProdutoVO != null) {
				map.put(pedidoProdutoVO.getChave(), pedidoProdutoVO);
			}
		}

		return new PedidoProdutoComponent<T>(map, tabelaPreco, validacao);
	}

	/**
	 * Copia os itens e a tabela de preço para o pedido.
	 * @return itens anteriores que não estão mais no componente
	 */
	public List<PedidoProduto> toPedido(Pedido pedido, List<PedidoProduto> anteriores,
			IPedidoProdutoVOFactory<T> ppFactory) throws LogicException {
		// Only the id is copied into a new TabelaPreco entity; with no table set, the order's
		// table becomes null.
		TabelaPreco tabelaPreco = null;
		if (this.tabelaPreco != null) {
			tabelaPreco = new TabelaPreco();
			tabelaPreco.setIdTabelaPreco(this.tabelaPreco.longValue());
		}
		List<PedidoProduto> pedidoProdutoList = new ArrayList<PedidoProduto>();
		List<PedidoProduto> removidos = new ArrayList<PedidoProduto>();
		// Holds the keys not yet written; matched keys leave the set and the rest become new
		// PedidoProduto entities.
		Set<String> chaves = new HashSet<String>(pedidoProdutoMap.keySet());

		if (anteriores != null) {
			for (PedidoProduto pp : anteriores) {
				String chave = ppFactory.getChave(pp);
				if (chaves.contains(chave)) {
					T vo = pedidoProdutoMap.get(chave);
					// An earlier entity is reused when the item's primary key is 0 or equal to the
					// entity's; otherwise the entity is returned as removed and the item gets a
					// new one. Only the first earlier entity per key is reused, and later
					// duplicates appear in neither list.
					if (vo.getPK() == 0 || vo.getPK() == pp.getPK()) {
						if (chaves.remove(chave)) {
							vo.toPedidoProduto(pp);
							pedidoProdutoList.add(pp);
						}
					} else {
						removidos.add(pp);
					}
				} else {
					removidos.add(pp);
				}
			}
		}

		for (Iterator<String> it = chaves.iterator(); it.hasNext();) {
			T pedidoProdutoVO = pedidoProdutoMap.get(it.next());
			PedidoProduto pp = new PedidoProduto();
			pedidoProdutoVO.toPedidoProduto(pp);
			pedidoProdutoList.add(pp);
		}

		// The order receives the rebuilt item list, the table (possibly null) and the quantity
		// total.
		pedido.setPedidoProdutoList(pedidoProdutoList);
		pedido.setTabelaPreco(tabelaPreco);
		pedido.setQuantidadeTotal(getQuantidadeItens());
		
		return removidos;
	}
}

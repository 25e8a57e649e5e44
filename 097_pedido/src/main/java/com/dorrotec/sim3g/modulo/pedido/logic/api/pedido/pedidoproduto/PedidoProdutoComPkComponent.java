/*
 * Holds an order's items indexed twice, by primary key and by chave, plus a counter that hands out
 * the next ordem, and syncs them with a persisted Pedido. createFrom and the constructor load
 * existing items and set the counter past the highest ordem. altera fills in a missing pk or ordem
 * by reflection and files the item in both maps. toPedido merges the items into the previously
 * stored PedidoProduto rows and returns the rows that were dropped. The two maps must change
 * together, because getItem(String) and removeItem reach the item through the chave map.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class PedidoProdutoComPkComponent<T extends IPedidoProdutoVO> {
	/**
	 * Next ordem handed to an item saved with ordem 0; it starts above every loaded ordem.
	 */
	private Long proximaOrdem = new Long(0);
	private Map<Long, T> pedidoProdutoMap;
	/**
	 * Secondary index from chave to pk, rebuilt from scratch only in the constructor.
	 */
	private Map<String, Long> chavePedidoProdutoMap;
	private Identity<TabelaPrecoEntity> tabelaPreco;

	/**
	 * Only stored and returned; no method here calls it.
	 */
	private IValidaVendaPedidoProdutoStrategy<T> validacaoPedidoProduto;

	public PedidoProdutoComPkComponent(Map<Long, T> pedidoProdutoMap, Identity<TabelaPrecoEntity> tabelaPreco, IValidaVendaPedidoProdutoStrategy<T> validacaoPedidoProduto) {
		this.pedidoProdutoMap = pedidoProdutoMap;
		this.tabelaPreco = tabelaPreco;
		this.validacaoPedidoProduto = validacaoPedidoProduto;
		
		this.chavePedidoProdutoMap = new HashMap<String, Long>();
		
		// Finds the highest loaded ordem and indexes each chave; when items share a chave, only
		// the last one seen stays in the index.
		for (Map.Entry<Long, T> entry : pedidoProdutoMap.entrySet()) {
			T idVO = entry.getValue();
			if (proximaOrdem.compareTo(idVO.getOrdem()) < 0)
				proximaOrdem = idVO.getOrdem();
			
			chavePedidoProdutoMap.put(idVO.getChave(), entry.getKey());
		}
		
		// Moves one past the maximum: ordens 2, 5 and 3 give 6, and an empty map gives 1.
		proximaOrdem++;
	}

	public Identity<TabelaPrecoEntity> getTabelaPreco() {
		return tabelaPreco;
	}

	public int getQuantidadeProdutos() {
		return pedidoProdutoMap.size();
	}
	
	public BigDecimal getQuantidadeItens() {
		BigDecimal quantidadeItens = DecimalUtils.zero();
		
		for(T pedidoProduto : pedidoProdutoMap.values()) {
			BigDecimal quantidade = pedidoProduto.getQuantidade();
			quantidadeItens = DecimalUtils.somar(quantidadeItens, quantidade);
		}
		
		return quantidadeItens;
	}

	public BigDecimal getValorTotalPedido() {
		BigDecimal valorTotal = DecimalUtils.zero();
		
		for(T pedidoProduto : pedidoProdutoMap.values()) {
			valorTotal = DecimalUtils.somar(valorTotal, pedidoProduto.getPrecoTotal());
		}
		
		return valorTotal;
	}
	
	public List<T> getItens() {
		return new ArrayList<T>(pedidoProdutoMap.values());
	}
	
	public Set<String> getChaveItens() {
		return new HashSet<String>(chavePedidoProdutoMap.keySet());
	}

	public T getItem(String chave) {
		// Goes from chave to pk to item; an unknown chave yields null instead of failing.
		return chavePedidoProdutoMap.containsKey(chave) ?  pedidoProdutoMap.get(chavePedidoProdutoMap.get(chave)) : null;
	}
	
	public T getItem(Long pk) {
		return pedidoProdutoMap.containsKey(pk) ? pedidoProdutoMap.get(pk) : null;
	}

	public IValidaVendaPedidoProdutoStrategy<T> getValidacaoPedidoProduto() {
		return validacaoPedidoProduto;
	}
	
	/**
	 * Overrides the counter directly, so the next new item gets exactly this ordem.
	 */
	public void setOrdem(long ordem) {
		this.proximaOrdem = ordem;
	}

	public void setTabelaPreco(Identity<TabelaPrecoEntity> novaTabelaPreco) {
		tabelaPreco = novaTabelaPreco;
	}

	/**
	 * Removes from both maps so the two indexes stay aligned; an unknown chave throws
	 * LogicException.
	 */
	public void removeItem(String chave) throws LogicException {
		if (!chavePedidoProdutoMap.containsKey(chave))
			throw new LogicException("O produto removido não existe no pedido.");
		
		Long idPedidoProduto = chavePedidoProdutoMap.get(chave);
		pedidoProdutoMap.remove(idPedidoProduto);
		chavePedidoProdutoMap.remove(chave);
	}

	public void altera(T valoresNovos, String senhaAutorizacao) throws LogicException {
		Validate.notNull(valoresNovos, "O produto editado não pode ter os valores nulos.");

		Identity<ProdutoAggregate> idProduto = valoresNovos.getProduto();
		Validate.notNull(idProduto, "Não é permitido inserir um produto nulo.");
		// The product must already exist; Validate throws IllegalArgumentException otherwise.
		Validate.isTrue(!idProduto.isNew());
		
		// A pk of 0 means not yet assigned, so a new id from ModelUtil.generateId for
		// PedidoProduto is written into a field named pk. getDeclaredField finds that field only
		// when the runtime class itself declares it, not a superclass. Every reflection failure
		// becomes a LogicException.
		if (valoresNovos.getPK() == 0) {
			try {
				Field pkField = valoresNovos.getClass().getDeclaredField("pk");
				pkField.setAccessible(true);
				pkField.set(valoresNovos, ModelUtil.generateId(PedidoProduto.class));
			} catch (SecurityException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
			} catch (NoSuchFieldException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
			} catch (IllegalArgumentException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
			} catch (IllegalAccessException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'pk'");
			}
		}

		// An ordem of 0 likewise takes the current counter and advances it, so two new items in a
		// row get consecutive ordens such as 6 and 7.
		if (valoresNovos.getOrdem() == 0) {
			try {
				Field ordemField = valoresNovos.getClass().getDeclaredField("ordem");
				ordemField.setAccessible(true);
				ordemField.set(valoresNovos, proximaOrdem++);
			} catch (SecurityException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
			} catch (NoSuchFieldException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
			} catch (IllegalArgumentException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
			} catch (IllegalAccessException e) {
				throw new LogicException("A classe " + valoresNovos.getClass().getName() + " deve conter o atributo 'ordem'");
			}
		}
		
		// Filing under the final pk means saving an item with a known pk replaces the earlier
		// version in place.
		Long idPedidoProduto = new Long(valoresNovos.getPK());

		pedidoProdutoMap.put(idPedidoProduto, valoresNovos);
		chavePedidoProdutoMap.put(valoresNovos.getChave(), idPedidoProduto);
	}

	public String getChave(Identity<ProdutoAggregate> produtoIdentity) {
		return GetChaveItemPorProduto.toChave(produtoIdentity);
	}
	
	public static <T extends IPedidoProdutoVO<?>> PedidoProdutoComPkComponent<T> createNew() {
		return new PedidoProdutoComPkComponent<T>(new HashMap<Long, T>(), null, null);
	}
	
	public static <T extends IPedidoProdutoVO<?>> PedidoProdutoComPkComponent<T> createNew(Identity<TabelaPrecoEntity> tabelaPreco, IValidaVendaPedidoProdutoStrategy<T> validacao) {
		return new PedidoProdutoComPkComponent<T>(new HashMap<Long, T>(), tabelaPreco, validacao);
	}
	
	/**
	 * Loads items by pk, using the order's own price table as the base table; the constructor then
	 * rebuilds the chave index and the counter.
	 */
	public static <T extends IPedidoProdutoVO<?>> PedidoProdutoComPkComponent<T> createFrom(Pedido pedido, IPedidoProdutoVOFactory<T> ppFactory, IValidaVendaPedidoProdutoStrategy<T> validacao) throws LogicException {
		Identity<TabelaPrecoEntity> tabelaPreco = Identity.createFrom(pedido.getTabelaPreco());
		
		Map<Long, T> map = new HashMap<Long, T>();
		List<PedidoProduto> itens = pedido.getPedidoProdutoList();
		
		for (PedidoProduto pedidoProduto : itens) {
			
			T pedidoProdutoVO = ppFactory.create(pedidoProduto);
			if (pedidoProdutoVO != null)
				map.put(pedidoProdutoVO.getPK(), pedidoProdutoVO);			
		}
		
		return new PedidoProdutoComPkComponent<T>(map, tabelaPreco, validacao);
	}
	
	/**
	 * Example: items with pks 1 and 2 and previous rows with pks 2 and 3 update row 2 in place,
	 * return row 3 as removed and add a new row for 1.
	 */
	public List<PedidoProduto> toPedido(Pedido pedido, List<PedidoProduto> anteriores) throws LogicException {
		TabelaPreco tabelaPreco = null;
		
		// A price table that is still new is left off the order.
		if (this.tabelaPreco != null && !this.tabelaPreco.isNew()) {
			tabelaPreco = new TabelaPreco();
			tabelaPreco.setIdTabelaPreco(this.tabelaPreco.longValue());
		}
		
		List<PedidoProduto> pedidoProdutoList = new ArrayList<PedidoProduto>();
		List<PedidoProduto> removidos = new ArrayList<PedidoProduto>();
		
		Set<Long> ids = new HashSet<Long>(pedidoProdutoMap.keySet());
		if (anteriores != null) {
			for (PedidoProduto pp : anteriores) {
				Long idPedidoProduto = new Long(pp.getPK());
				if (ids.contains(idPedidoProduto)) {
					
					T vo = pedidoProdutoMap.get(idPedidoProduto);
					// Removing the id marks it handled, so the loop below does not create a second
					// row for it. A repeated pk in anteriores then no longer finds the id and is
					// returned as removed.
					if (ids.remove(idPedidoProduto)) {
						vo.toPedidoProduto(pp);
						pedidoProdutoList.add(pp);
					}
				} else {
					removidos.add(pp);
				}
			}
		}
		
		// Ids left over had no previous row, so each gets a fresh PedidoProduto, appended in
		// HashSet order rather than by ordem.
		Iterator<Long> it = ids.iterator();
		while (it.hasNext()) {
			T pedidoProdutoVO = pedidoProdutoMap.get(it.next());

			PedidoProduto pp = new PedidoProduto();
			pedidoProdutoVO.toPedidoProduto(pp);
			
			pedidoProdutoList.add(pp);
		}
		
		pedido.setPedidoProdutoList(pedidoProdutoList);
		pedido.setTabelaPreco(tabelaPreco);
		pedido.setQuantidadeTotal(getQuantidadeItens());
		
		return removidos;
	}

	public boolean containsChave(String chave) {
		return this.chavePedidoProdutoMap.containsKey(chave);
	}

	/**
	 * Returns the live map, so changes made through it bypass the chave index.
	 */
	public Map<Long, T> getPedidoProdutoMap() {
		return pedidoProdutoMap;
	}

	/**
	 * Swaps in a new map without rebuilding the chave index or the ordem counter.
	 */
	public void setPedidoProdutoMap(Map<Long, T> pedidoProdutoMap) {
		this.pedidoProdutoMap = pedidoProdutoMap;
	}
}

/*
 * Wraps a map of catalogue order items keyed by a string, with put, remove, lookup and key and
 * value views. setItensDoPedido fills it from a list, keyed by each item's product id.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.model;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.ItemPedidoCatalogoTO;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProdutoCatalogoComponent {

	private Map<String, ItemPedidoCatalogoTO> map;

	public ProdutoCatalogoComponent() {
		this.map = new HashMap<String, ItemPedidoCatalogoTO>(0);
	}

	public ProdutoCatalogoComponent(Map<String, ItemPedidoCatalogoTO> map) {
		// Copies the given map, so later changes to the caller's map don't reach this one. A null
		// map throws NullPointerException.
		this.map = new HashMap<String, ItemPedidoCatalogoTO>(map);
	}

	public int size() {
		return map.size();
	}

	public ItemPedidoCatalogoTO put(String chave, ItemPedidoCatalogoTO valor) {
		return map.put(chave, valor);
	}

	public ItemPedidoCatalogoTO remover(String chave) {
		return map.remove(chave);
	}

	public boolean contem(String chave) {
		return map.containsKey(chave);
	}

	public ItemPedidoCatalogoTO getValor(String chave) {
		// Returns null both for an absent key and for a key stored with a null item.
		return map.containsKey(chave) ? map.get(chave) : null;
	}

	public Set<String> getChaves() {
		// The view is backed by the map, so removing a key through it also removes the item here.
		return map.keySet();
	}

	public Collection<ItemPedidoCatalogoTO> getValores() {
		return map.values();
	}

	public void setItensDoPedido(List<ItemPedidoCatalogoTO> itens) {
		for (ItemPedidoCatalogoTO itemPedidoCatalogoTO : itens) {
			// Items with the same product id overwrite earlier ones, so the last one in the list
			// wins.
			map.put(itemPedidoCatalogoTO.getIdProduto(), itemPedidoCatalogoTO);
		}
	}

}

/*
 * Serializable holder for order items in three groups: inserted items keyed by product id, invalid
 * items, and ids of removed items. Setters wrap the given collection in an unmodifiable view.
 * Getters first replace a null field with an empty collection, then return an unmodifiable view of
 * it.
 */
package com.dorrotec.util.api.to;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PedidoProdutoWrapper implements Serializable {

	public final static String PEDIDO_PRODUTO_WRAPPER = "PEDIDOPRODUTOWRAPPER";
	private static final long serialVersionUID = 7225646692685316894L;

	private Map<Long, PedidoProdutoItemTO> itensInseridos = new HashMap<>();
	private Set<PedidoProdutoItemTO> itensInvalidos = new HashSet<>();
	private Set<Long> itensRemovidos = new HashSet<>();

	public Map<Long, PedidoProdutoItemTO> getItensInseridos() {
		itensInseridos = itensInseridos != null ? itensInseridos : new HashMap<Long, PedidoProdutoItemTO>();
		return Collections.unmodifiableMap(itensInseridos);
	}

	/**
	 * The view still reflects later changes the caller makes to the original map; a null argument
	 * throws NullPointerException from Collections.unmodifiableMap.
	 */
	public void setItensInseridos(Map<Long, PedidoProdutoItemTO> itensInseridos) {
		this.itensInseridos = Collections.unmodifiableMap(itensInseridos);
	}

	/**
	 * Boxes the primitive id so it matches the Long keys; for example, id 7 looks up key 7L.
	 */
	public boolean containsItemInserido(long idProduto) {
		return itensInseridos.containsKey(Long.valueOf(idProduto));
	}

	public PedidoProdutoItemTO getItemInserido(long idProduto) {
		return itensInseridos.get(Long.valueOf(idProduto));
	}

	/**
	 * Checks for null first, returning false both for a null map and for an empty one.
	 */
	public boolean containsItensInseridos() {
		return (itensInseridos != null) && !itensInseridos.isEmpty();
	}

	public Set<PedidoProdutoItemTO> getItensInvalidos() {
		itensInvalidos = itensInvalidos != null ? itensInvalidos : new HashSet<PedidoProdutoItemTO>();
		return Collections.unmodifiableSet(itensInvalidos);
	}

	public void setItensInvalidos(Set<PedidoProdutoItemTO> itensInvalidos) {
		this.itensInvalidos = Collections.unmodifiableSet(itensInvalidos);
	}

	public Set<Long> getItensRemovidos() {
		itensRemovidos = itensRemovidos != null ? itensRemovidos : new HashSet<Long>();
		return Collections.unmodifiableSet(itensRemovidos);
	}

	public void setItensRemovidos(Set<Long> itensRemovidos) {
		this.itensRemovidos = Collections.unmodifiableSet(itensRemovidos);
	}

	@Override
	public String toString() {
		return "PedidoProdutoWrapper [itensInseridos=" + itensInseridos + ", itensRemovidos=" + itensRemovidos + "]";
	}

}

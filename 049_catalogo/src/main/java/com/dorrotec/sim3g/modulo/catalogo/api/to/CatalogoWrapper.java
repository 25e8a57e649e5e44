/*
 * Keeps a catalogue order's state in four collections: itensPedido and itensInseridos map product
 * ids to items, itensInvalidos holds items, and itensRemovidos holds product ids. Setters keep a
 * read-only view of the collection they are given, so the caller's object still backs the field.
 * Getters replace a null field with an empty collection before returning a read-only view.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CatalogoWrapper implements Serializable {

	private static final long serialVersionUID = 8030155841223887521L;

	private Map<Long, CatalogoItemTO> itensPedido = new HashMap<Long, CatalogoItemTO>();
	private Map<Long, CatalogoItemTO> itensInseridos = new HashMap<Long, CatalogoItemTO>();
	private Set<CatalogoItemTO> itensInvalidos = new HashSet<CatalogoItemTO>();
	private Set<Long> itensRemovidos = new HashSet<Long>();

	public Map<Long, CatalogoItemTO> getItensPedido() {
		// The new empty map is stored in the field, so later calls reuse it instead of creating
		// another.
		itensPedido = itensPedido != null ? itensPedido : new HashMap<Long, CatalogoItemTO>();
		return Collections.unmodifiableMap(itensPedido);
	}

	public void setItensPedido(Map<Long, CatalogoItemTO> itensPedido) {
		// Wraps rather than copies, and a null argument makes unmodifiableMap throw
		// NullPointerException.
		this.itensPedido = Collections.unmodifiableMap(itensPedido);
	}

	public Set<Long> getKeysItensPedido() {
		// Returns a copy of the keys, so the caller may change the result without touching
		// itensPedido.
		return new HashSet<Long>(itensPedido.keySet());
	}

	public boolean containsItemPedido(long idProduto) {
		// The long argument is boxed to Long to match the key type, so 42 finds the entry stored
		// under 42L.
		return itensPedido.containsKey(idProduto);
	}

	public CatalogoItemTO getItemPedido(long idProduto) {
		return itensPedido.get(idProduto);
	}

	public Map<Long, CatalogoItemTO> getItensInseridos() {
		itensInseridos = itensInseridos != null ? itensInseridos : new HashMap<Long, CatalogoItemTO>();
		return Collections.unmodifiableMap(itensInseridos);
	}

	public void setItensInseridos(Map<Long, CatalogoItemTO> itensInseridos) {
		this.itensInseridos = Collections.unmodifiableMap(itensInseridos);
	}

	public boolean containsItemInserido(long idProduto) {
		return itensInseridos.containsKey(idProduto);
	}

	public CatalogoItemTO getItemInserido(long idProduto) {
		return itensInseridos.get(idProduto);
	}

	public boolean containsItensInseridos() {
		// Checks for null, so it returns false rather than throwing when the field is null.
		return itensInseridos != null && !itensInseridos.isEmpty();
	}

	public Set<CatalogoItemTO> getItensInvalidos() {
		itensInvalidos = itensInvalidos != null ? itensInvalidos : new HashSet<CatalogoItemTO>();
		return Collections.unmodifiableSet(itensInvalidos);
	}

	public void setItensInvalidos(Set<CatalogoItemTO> itensInvalidos) {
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
		// itensInvalidos is left out of this text.
		return "CatalogoWrapper [itensPedido=" + itensPedido + ", itensInseridos=" + itensInseridos
				+ ", itensRemovidos=" + itensRemovidos + "]";
	}

}

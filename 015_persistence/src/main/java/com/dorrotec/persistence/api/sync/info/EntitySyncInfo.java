/*
 * Holds three primary-key sets, adicionados, modificados and removidos. The fields are public and
 * the getters return the live sets, so callers change them in place.
 */
package com.dorrotec.persistence.api.sync.info;

import java.util.HashSet;
import java.util.Set;

public class EntitySyncInfo {

	public Set<Long> adicionados = new HashSet<Long>(0);

	public Set<Long> modificados = new HashSet<Long>(0);

	public Set<Long> removidos = new HashSet<Long>(0);

	public EntitySyncInfo() {
		super();
	}

	public Set<Long> getAdicionados() {
		return adicionados;
	}

	public Set<Long> getModificados() {
		return modificados;
	}

	public Set<Long> getRemovidos() {
		return removidos;
	}

}

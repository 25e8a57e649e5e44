/*
 * Holds a manufacturer's key, description and byte flag, each set once in the constructor. getId
 * wraps only the long key, so two instances with the same pk give equal-keyed identities even if
 * their other fields differ.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.fabricante;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Manufacturer (fabricante) of products.
 */
public class FabricanteEntity implements IEntity<FabricanteEntity> {

	private long pk;
	private String descricao;
	private byte idnAtivo;

	public FabricanteEntity(long pk, String descricao, byte idnAtivo) {
		this.pk = pk;
		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
	}

	@Override
	public Identity<FabricanteEntity> getId() {
		return new Identity<FabricanteEntity>(pk);
	}
}

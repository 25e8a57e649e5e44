/*
 * Read-only value object for a transport partner. It holds a long key and three strings copied
 * from a Parceiro. The constructor is package-private, so only code in this package, such as the
 * factory, can create one. The key is exposed only through an Identity.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TransportadoraEntity implements IEntity<TransportadoraEntity>{

	long pk;	
	String nomeParceiro;
	String nomeParceiroFantasia;
	String numeroMatricula;
		
	TransportadoraEntity(long pk, String nomeParceiro, String nomeParceiroFantasia, String numeroMatricula){
		this.pk = pk;
		this.nomeParceiro = nomeParceiro;
		this.nomeParceiroFantasia = nomeParceiroFantasia;
		this.numeroMatricula = numeroMatricula;
	}
	
	@Override
	public Identity<TransportadoraEntity> getId() {
		// A new Identity is built from pk on every call, so repeated calls return distinct objects
		// carrying the same key.
		return new Identity<TransportadoraEntity>(this.pk);
	}

	@Override
	public String toString(){
		// Yields the partner name, so the entity shows by name when printed or used as a list
		// label. It is null if the source name was null.
		return this.nomeParceiro;
	}

	public String getNomeParceiro() {
		return nomeParceiro;
	}

	public String getNomeParceiroFantasia() {
		return nomeParceiroFantasia;
	}

	public String getNumeroMatricula() {
		return numeroMatricula;
	}
}

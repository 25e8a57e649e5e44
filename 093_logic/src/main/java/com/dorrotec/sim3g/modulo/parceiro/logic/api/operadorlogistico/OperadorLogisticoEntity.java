/*
 * Read-only view of a Parceiro holding its key, both names and its registration number; it has no
 * setters, and its constructor is package-private, so OperadorLogisticoEntityFactory is the way to
 * create one.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class OperadorLogisticoEntity implements IEntity<OperadorLogisticoEntity> {

//	PK
	long pk;
	String nomeParceiro;
	String nomeParceiroFantasia;
	String numeroMatricula;
	
	OperadorLogisticoEntity(long pk, String nomeParceiro, String nomeParceiroFantasia, String numeroMatricula) {
		super();
		this.pk = pk;
		this.nomeParceiro = nomeParceiro;
		this.nomeParceiroFantasia = nomeParceiroFantasia;
		this.numeroMatricula = numeroMatricula;
	}

	@Override
	public Identity<OperadorLogisticoEntity> getId() {
		// A new Identity is built from pk on each call.
		return new Identity<OperadorLogisticoEntity>(pk);
	}

	@Override
	public String toString() {
		// Returns nomeParceiro as it is, so toString yields null when that name is null.
		return  nomeParceiro;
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

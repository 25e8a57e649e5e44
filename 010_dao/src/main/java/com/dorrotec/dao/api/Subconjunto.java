/*
 * Mutable pair of strings naming a referenced entity and a subset of it, returned by
 * IBuscaPor.getSubconjunto for a criterion. Both values can be replaced through setters after
 * construction.
 */
package com.dorrotec.dao.api;

public class Subconjunto {
	private String entidadeReferenciada;
	private String subconjunto;

	public Subconjunto(String entidadeReferenciada, String subconjunto) {
		super();
		this.entidadeReferenciada = entidadeReferenciada;
		this.subconjunto = subconjunto;
	}

	public String getEntidadeReferenciada() {
		return entidadeReferenciada;
	}

	public void setEntidadeReferenciada(String entidadeReferenciada) {
		this.entidadeReferenciada = entidadeReferenciada;
	}

	public String getSubconjunto() {
		return subconjunto;
	}

	public void setSubconjunto(String subconjunto) {
		this.subconjunto = subconjunto;
	}

}

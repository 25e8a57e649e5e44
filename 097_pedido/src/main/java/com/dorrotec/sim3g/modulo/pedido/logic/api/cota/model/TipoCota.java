/*
 * Lists the kinds of cota. toString gives a message key, and the utiliza* predicates say which of
 * UnidadeMedida, Produto, Filial, GrupoProduto and Segmento a kind uses. Every constant satisfies
 * exactly one of utilizaUnidadeMedida and utilizaProduto.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model;

public enum TipoCota {
	PESO, PEFI, PEGP, PEFG, PROD, PRFI, PRFS;
	
	@Override
	public String toString() {
		// For example, PEFI gives "standard.pedido.cota.tipo.pefi". Because toString is
		// overridden, code that needs the bare constant name, such as tipoCota in the query
		// builder, uses name().
		return "standard.pedido.cota.tipo." + this.name().toLowerCase();
	}
	
	public boolean utilizaUnidadeMedida() {
		return this.equals(PESO) || this.equals(PEFG) || this.equals(PEGP) || this.equals(PEFI);
	}
	
	public boolean utilizaProduto() {
		return this.equals(PROD) || this.equals(PRFI) || this.equals(PRFS);
	}
	
	public boolean utilizaFilial() {
		return this.equals(PEFG) || this.equals(PRFI) || this.equals(PEFI) || this.equals(PRFS);
	}
	
	public boolean utilizaGrupoProduto() {
		return this.equals(PEGP) || this.equals(PEFG);
	}

	public boolean utilizaSegmento() {
		return this.equals(PRFS);
	}
	
}

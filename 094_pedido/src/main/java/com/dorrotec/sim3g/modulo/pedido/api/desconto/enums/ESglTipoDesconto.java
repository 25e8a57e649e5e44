/*
 * Lists the two choices for exceeding logic, block change or request approval, each with a numeric
 * id, a short code and a dotted label.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desconto.enums;

public enum ESglTipoDesconto {
	
	BLOQUEARALTERACAO (1,"BLQ","bloquear.alteracao"),
	PEDIAPROVACAO (2,"APR","gerar.aprovacao");
	
	private long id;
	private String sglLogicaExceder;
	private String label;
	
	private ESglTipoDesconto(long id, String sglLogicaExceder, String label) {
		this.id = id;
		this.sglLogicaExceder = sglLogicaExceder;
		this.label = label;
	}

	public long getId() {
		return this.id;
	}

	/**
	 * Codes have the same form as DescontoTO.sglLogicaExceder; the enum has no code-to-constant
	 * lookup, so callers must scan values().
	 */
	public String getSglLogicaExceder() {
		return this.sglLogicaExceder;
	}
	
	public String getLabel() {
		return this.label;
	}
	
	
}

/*
 * Agenda types whose names become a message key and an icon path; for example, VIAGEM gives
 * agenda.resumo.viagem and images/sim3g/icons/viagem.png.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EConfigTipoAgenda {

	ANIVERSARIO,
	ATENDIMENTO,
	PEDIDO,
	PESQUISA,
	VIAGEM, 
	OUTROS;
	
	@Override
	public String toString() {
		return this.name().toUpperCase();
	}
	
	public boolean isEquals(final String type) {
		return (this.name().equalsIgnoreCase(type));
	}
	
	public String toMessage() {
		return "agenda.resumo." + this.name().toLowerCase();
	}
	
	public String toIcon() {
		return "images/sim3g/icons/" + this.name().toLowerCase() + ".png";
	}
	
	/**
	 * Returns false for every constant.
	 */
	public boolean isVisible() {
		return false;
	}
}

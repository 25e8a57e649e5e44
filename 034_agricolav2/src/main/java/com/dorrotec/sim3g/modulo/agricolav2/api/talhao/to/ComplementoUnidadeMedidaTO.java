/*
 * Holds five measurement values as plain strings and turns each into a display label by passing a
 * message key and the raw value to AppMessages.get. The values are stored unparsed, so any
 * formatting must happen before the setters are called.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.talhao.to;

import com.dorrotec.util.api.AppMessages;

public class ComplementoUnidadeMedidaTO {

	private String espacamento;
	private String semeadura;
	private String stand;
	private String metroLinear;
	private String investimento;

	public ComplementoUnidadeMedidaTO() {
		super();
	}

	/* Getters and Setters */
	public String getEspacamento() {
		return espacamento;
	}

	public void setEspacamento(String espacamento) {
		this.espacamento = espacamento;
	}

	public String getSemeadura() {
		return semeadura;
	}

	public void setSemeadura(String semeadura) {
		this.semeadura = semeadura;
	}

	public String getStand() {
		return stand;
	}

	public void setStand(String stand) {
		this.stand = stand;
	}

	public String getMetroLinear() {
		return metroLinear;
	}

	public void setMetroLinear(String metroLinear) {
		this.metroLinear = metroLinear;
	}

	public String getInvestimento() {
		return investimento;
	}

	public void setInvestimento(String investimento) {
		this.investimento = investimento;
	}

	public String getLabelEspacamento() {
		return AppMessages.get("agricola.espacamento", espacamento);
	}

	public String getLabelSemeadura() {
		// Unlike the other labels, this passes a fixed "Sementes" argument ahead of the value, so
		// the message gets two parameters; the investimento label does the same with "R$".
		return AppMessages.get("agricola.semeadura", "Sementes", semeadura);
	}

	public String getLabelStand() {
		return AppMessages.get("agricola.stand", stand);
	}

	public String getLabelMetroLinear() {
		return AppMessages.get("agricola.metro.linear", metroLinear);
	}

	public String getLabelInvestimento() {
		return AppMessages.get("agricola.talhao.investimento", "R$",investimento);
	}




}

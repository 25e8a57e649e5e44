/*
 * Pairs an indicator text's numeric id with its text content, using plain getters and setters with
 * no validation; the id defaults to 0.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

public class IndicadorTextoTO {

	private long idIndicadorTexto;
	
	private String texto;

	public long getIdIndicadorTexto() {
		return idIndicadorTexto;
	}

	public void setIdIndicadorTexto(long idIndicadorTexto) {
		this.idIndicadorTexto = idIndicadorTexto;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}
	
}

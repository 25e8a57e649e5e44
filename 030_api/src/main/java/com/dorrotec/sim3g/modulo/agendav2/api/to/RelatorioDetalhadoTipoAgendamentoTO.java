/*
 * Holds one summary line of the detailed agenda report: an appointment type's id and name and a
 * count. The values come in through the constructor or the setters, and the count is a boxed
 * Integer that may be null.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

public class RelatorioDetalhadoTipoAgendamentoTO {

	private long idTipoAgendamento;
	private String tipoAgendamento;
	private Integer contador;

	public RelatorioDetalhadoTipoAgendamentoTO(long idTipoAgendamento, String tipoAgendamento, Integer contador) {
		this.idTipoAgendamento = idTipoAgendamento;
		this.tipoAgendamento = tipoAgendamento;
		this.contador = contador;
	}

	public long getIdTipoAgendamento() {
		return idTipoAgendamento;
	}

	public void setIdTipoAgendamento(long idTipoAgendamento) {
		this.idTipoAgendamento = idTipoAgendamento;
	}

	public String getTipoAgendamento() {
		return tipoAgendamento;
	}

	public void setTipoAgendamento(String tipoAgendamento) {
		this.tipoAgendamento = tipoAgendamento;
	}

	public Integer getContador() {
		return contador;
	}

	public void setContador(Integer contador) {
		this.contador = contador;
	}
	
}

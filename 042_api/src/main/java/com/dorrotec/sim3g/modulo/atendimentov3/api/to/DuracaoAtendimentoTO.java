/*
 * Holds the start and end of an atendimento, each as a Date plus a separate hour string. Nothing
 * ties the string to its Date or checks that fim comes after inicio.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.util.Date;

public class DuracaoAtendimentoTO {
	
	private Date inicio;
	private String horaInicio;
	private Date fim;
	private String horaFim;

	public Date getInicio() {
		return inicio;
	}
	public void setInicio(Date inicio) {
		this.inicio = inicio;
	}
	public String getHoraInicio() {
		return horaInicio;
	}
	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}
	public Date getFim() {
		return fim;
	}
	public void setFim(Date fim) {
		this.fim = fim;
	}
	public String getHoraFim() {
		return horaFim;
	}
	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}
	
}

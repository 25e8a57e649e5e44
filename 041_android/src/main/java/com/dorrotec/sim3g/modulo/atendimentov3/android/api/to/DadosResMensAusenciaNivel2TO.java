/*
 * Serializable holder of idRegistroPonto, periodo and motivo, filled through setters. The id is 0
 * and both strings are null until they are set.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.to;

import java.io.Serializable;

public class DadosResMensAusenciaNivel2TO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long idRegistroPonto;
	private String periodo;
	private String motivo;

	public long getIdRegistroPonto() {
		return idRegistroPonto;
	}

	public void setIdRegistroPonto(long idRegistroPonto) {
		this.idRegistroPonto = idRegistroPonto;
	}

	public String getPeriodo() {
		return periodo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

}

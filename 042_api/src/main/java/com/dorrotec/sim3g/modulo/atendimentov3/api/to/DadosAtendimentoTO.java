/*
 * Serializable copy of an atendimento's start and end. Each is kept as a Date plus a separate hour
 * string, next to an editarDataHora flag. The object is built empty or copied from an Atendimento.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import java.io.Serializable;
import java.util.Date;

public class DadosAtendimentoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date dataInicio;
	/**
	 * The hour is a string kept apart from dataInicio; the two are never combined here.
	 */
	private String horaInicio;
	private Date dataFim;
	private String horaFim;
	/**
	 * A primitive boolean, so it is false unless set.
	 */
	private boolean editarDataHora;

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getHoraFim() {
		return horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public boolean isEditarDataHora() {
		return editarDataHora;
	}

	public void setEditarDataHora(boolean editarDataHora) {
		this.editarDataHora = editarDataHora;
	}

	/**
	 * Leaves all four dates and hours null and the flag false.
	 */
	public DadosAtendimentoTO() {
	}

	/**
	 * Copies the atendimento's start and end; editarDataHora stays off until the screen's
	 * configuration turns it on.
	 */
	public DadosAtendimentoTO(Atendimento atendimento) {
		// The atendimento must be non-null. Its Date objects are shared by reference, not copied.
		this.dataInicio = atendimento.getDataInicio();
		this.horaInicio = atendimento.getHoraInicio();
		this.dataFim = atendimento.getDataFim();
		this.horaFim = atendimento.getHoraFim();
	}

}

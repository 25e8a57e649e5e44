/*
 * Projection of one atendimento for the type-versus-justification report: its type id, plus start
 * and end, each split into a Date and a time text.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif.projections;

import java.io.Serializable;
import java.util.Date;

public class AtendimentoProjectionTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so it is 0 when a projection never sets it.
	 */
	private long idTipoAtendimento;
	private Date dataInicio;
	/**
	 * The time is kept as text, apart from the Date field.
	 */
	private String horaInicio;
	private Date dataFim;
	private String horaFim;

	public long getIdTipoAtendimento() {
		return idTipoAtendimento;
	}

	public void setIdTipoAtendimento(long idTipoAtendimento) {
		this.idTipoAtendimento = idTipoAtendimento;
	}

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

}

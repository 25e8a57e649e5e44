/*
 * Serializable value holder for a pending invitation, with no logic of its own. Every getter
 * returns its field unchanged, and every setter stores its argument as given. The appointment's
 * dates are kept as Date values, and its hours separately as strings. Priority and type are
 * carried as ComboTO objects.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.util.api.to.ComboTO;
import java.io.Serializable;
import java.util.Date;

public class AgendaConvitePendenteTO implements Serializable {

	/**
	 * Fixed at 1, so stored or sent instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * pk and idAgendamento are separate fields. Both default to 0 until set.
	 */
	private long pk;
	private long idAgendamento;
	private String chave;
	private String descricao;
	private String observacao;
	private Date dataInicio;
	private Date dataFim;
	/**
	 * Kept apart from dataInicio as text, so nothing here checks the format or joins the hour to
	 * the date.
	 */
	private String horaInicio;
	private String horaFim;
	private ComboTO agendaPrioridade;
	private ComboTO tipoAgenda;
	/**
	 * False by default, so an instance reports no conflicts until setConflitos(true) is called.
	 */
	private boolean conflitos;

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public long getIdAgendamento() {
		return idAgendamento;
	}

	public void setIdAgendamento(long idAgendamento) {
		this.idAgendamento = idAgendamento;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public String getHoraInicio() {
		return horaInicio;
	}

	public void setHoraInicio(String horaInicio) {
		this.horaInicio = horaInicio;
	}

	public String getHoraFim() {
		return horaFim;
	}

	public void setHoraFim(String horaFim) {
		this.horaFim = horaFim;
	}

	public ComboTO getAgendaPrioridade() {
		return agendaPrioridade;
	}

	public void setAgendaPrioridade(ComboTO agendaPrioridade) {
		this.agendaPrioridade = agendaPrioridade;
	}

	public ComboTO getTipoAgenda() {
		return tipoAgenda;
	}

	public void setTipoAgenda(ComboTO tipoAgenda) {
		this.tipoAgenda = tipoAgenda;
	}

	public boolean isConflitos() {
		return conflitos;
	}

	public void setConflitos(boolean conflitos) {
		this.conflitos = conflitos;
	}

}

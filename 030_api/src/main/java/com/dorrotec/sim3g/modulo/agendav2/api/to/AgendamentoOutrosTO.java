/*
 * Serializable value holder for an appointment entry from other sources, with no logic of its own.
 * It carries a key, a description, start and end Date values with separate hour strings, a
 * priority colour as text, a type object with an array of other type ids, an optional responsible
 * user, and a birthday flag. Getters return fields unchanged, and setters store their arguments as
 * given.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import java.io.Serializable;
import java.util.Date;

public class AgendamentoOutrosTO implements Serializable {

	/**
	 * Fixed at 1 so serialized forms stay compatible across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	private String chave;
	private String descricao;
	private Date dataInicio;
	private Date dataFim;
	private String horaInicio;
	private String horaFim;
	private String corPrioridade;
	private TipoAgendaTO tipoAgendaTO;
	/**
	 * The array is stored and returned by reference; changes made through the getter reach this
	 * object.
	 */
	private String[] idsTipoAgendaOutros;
	/**
	 * A Long rather than a long, so null can mean no responsible user. Unboxing a null value
	 * throws.
	 */
	private Long usuarioResponsavel;
	/**
	 * False by default until set.
	 */
	private boolean aniversario;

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

	public String getCorPrioridade() {
		return corPrioridade;
	}

	public void setCorPrioridade(String corPrioridade) {
		this.corPrioridade = corPrioridade;
	}

	public TipoAgendaTO getTipoAgendaTO() {
		return tipoAgendaTO;
	}

	public void setTipoAgendaTO(TipoAgendaTO tipoAgendaTO) {
		this.tipoAgendaTO = tipoAgendaTO;
	}

	public String[] getIdsTipoAgendaOutros() {
		return idsTipoAgendaOutros;
	}

	public void setIdsTipoAgendaOutros(String[] idsTipoAgendaOutros) {
		this.idsTipoAgendaOutros = idsTipoAgendaOutros;
	}

	public Long getUsuarioResponsavel() {
		return usuarioResponsavel;
	}

	public void setUsuarioResponsavel(Long usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}

	public boolean isAniversario() {
		return aniversario;
	}

	public void setAniversario(boolean aniversario) {
		this.aniversario = aniversario;
	}

}

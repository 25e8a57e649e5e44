/*
 * Describes how an agenda entry repeats: mode, interval, an end given by date or by occurrence
 * count, monthly day or week choices, per-weekday entries and their display texts. It is a plain
 * carrier with no logic. The full constructor fills every field except diasSemana and repetir,
 * which only their setters reach. The no-argument constructor leaves the longs at zero and
 * everything else null.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import java.util.Date;
import java.util.List;

public class AgendaRecorrenciaTO {

	private long idAgendaRecorrencia;
	/**
	 * Boxed Long, so unlike the primitive id fields it can be null instead of defaulting to zero.
	 */
	private Long	   idAgenda;
	private long   modoRepeticao;
	private long   repeteCada;
	/**
	 * End date and occurrence count are independent fields here; nothing in this class keeps them
	 * consistent or requires either one.
	 */
	private Date   dataTermina;
	private long   quantidadeTermino;
	private String diaMes;
	private String semanaMes;
	/**
	 * The accessors use the same spelling as the field, diaSemanaRecorenciaList, so any
	 * property-based binding must match it exactly.
	 */
	private List<AgendaDiaSemanaRecorrenciaTO> diaSemanaRecorenciaList;
	private String[] diasSemana;
	private String diaSemanaMesDescricao;
	private String diaMesDescricao;
	private String diaSemana_RecorrenciaMensal;
	
	private String repetir;
	
	public AgendaRecorrenciaTO(){}
	
	/**
	 * The tenth argument, diaSemanaMes, is stored in diaSemanaMesDescricao, so
	 * getDiaSemanaMesDescricao returns it. diasSemana and repetir are left null.
	 */
	public AgendaRecorrenciaTO(long idAgendaRecorrencia,
							   Long	  idAgenda,
							   long   modoRepeticao,
							   long   repeteCada,
							   Date   dataTermina,
							   long   quantidadeTermino,
							   String diaMes,
							   String semanaMes,
							   List<AgendaDiaSemanaRecorrenciaTO> diaSemanaRecorenciaList,
							   String diaSemanaMes,
							   String diaMesDescricao,
							   String diaSemana_RecorrenciaMensal){
		this.idAgendaRecorrencia = idAgendaRecorrencia;
		this.idAgenda = idAgenda;
		this.modoRepeticao = modoRepeticao;
		this.repeteCada = repeteCada;
		this.dataTermina = dataTermina;
		this.quantidadeTermino = quantidadeTermino;
		this.diaMes = diaMes;
		this.semanaMes = semanaMes;
		this.diaSemanaRecorenciaList = diaSemanaRecorenciaList;
		this.diaSemanaMesDescricao = diaSemanaMes;
		this.diaMesDescricao = diaMesDescricao;
		this.diaSemana_RecorrenciaMensal = diaSemana_RecorrenciaMensal;
	}

	public long getIdAgendaRecorrencia() {
		return idAgendaRecorrencia;
	}

	public void setIdAgendaRecorrencia(long idAgendaRecorrencia) {
		this.idAgendaRecorrencia = idAgendaRecorrencia;
	}

	public Long getIdAgenda() {
		return idAgenda;
	}

	public void setIdAgenda(Long idAgenda) {
		this.idAgenda = idAgenda;
	}

	public long getModoRepeticao() {
		return modoRepeticao;
	}

	public void setModoRepeticao(long modoRepeticao) {
		this.modoRepeticao = modoRepeticao;
	}

	public long getRepeteCada() {
		return repeteCada;
	}

	public void setRepeteCada(long repeteCada) {
		this.repeteCada = repeteCada;
	}

	public Date getDataTermina() {
		return dataTermina;
	}

	public void setDataTermina(Date dataTermina) {
		this.dataTermina = dataTermina;
	}

	public long getQuantidadeTermino() {
		return quantidadeTermino;
	}

	public void setQuantidadeTermino(long quantidadeTermino) {
		this.quantidadeTermino = quantidadeTermino;
	}

	public String getDiaMes() {
		return diaMes;
	}

	public void setDiaMes(String diaMes) {
		this.diaMes = diaMes;
	}

	public String getSemanaMes() {
		return semanaMes;
	}

	public void setSemanaMes(String semanaMes) {
		this.semanaMes = semanaMes;
	}

	public List<AgendaDiaSemanaRecorrenciaTO> getDiaSemanaRecorenciaList() {
		return diaSemanaRecorenciaList;
	}

	public void setDiaSemanaRecorenciaList(
			List<AgendaDiaSemanaRecorrenciaTO> diaSemanaRecorenciaList) {
		this.diaSemanaRecorenciaList = diaSemanaRecorenciaList;
	}

	public String getDiaSemanaMesDescricao() {
		return diaSemanaMesDescricao;
	}

	public void setDiaSemanaMesDescricao(String diaSemanaMesDescricao) {
		this.diaSemanaMesDescricao = diaSemanaMesDescricao;
	}

	public String getDiaMesDescricao() {
		return diaMesDescricao;
	}

	public void setDiaMesDescricao(String diaMesDescricao) {
		this.diaMesDescricao = diaMesDescricao;
	}

	public String getDiaSemana_RecorrenciaMensal() {
		return diaSemana_RecorrenciaMensal;
	}

	public void setDiaSemana_RecorrenciaMensal(String diaSemana_RecorrenciaMensal) {
		this.diaSemana_RecorrenciaMensal = diaSemana_RecorrenciaMensal;
	}

	public String getRepetir() {
		return repetir;
	}

	public void setRepetir(String repetir) {
		this.repetir = repetir;
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to its elements are seen by this
	 * object.
	 */
	public String[] getDiasSemana() {
		return diasSemana;
	}

	public void setDiasSemana(String[] diasSemana) {
		this.diasSemana = diasSemana;
	}

}

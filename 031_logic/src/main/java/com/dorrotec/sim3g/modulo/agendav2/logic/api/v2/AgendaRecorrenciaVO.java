/*
 * Holds the editable recurrence settings of one agenda entry as a value object, built either fresh
 * with a generated id or by copying an existing AgendaRecorrencia entity plus a separately
 * supplied set of day numbers. The alterar methods change the settings and keep some fields
 * consistent with each other, for example by clearing fields a repeat mode does not use.
 * toAgendaRecorrencia turns the current state back into a new entity.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.v2;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AgendaRecorrenciaVO {

	private long idAgendaRecorrencia;
	private long idAgenda;
	private long modoRepeticao;
	private long repeteCada;
	private long quantidadeTermino;
	private Date dataTermina;
	private String semanaMes;
	private String diaMes;
	private Set<Integer> dias;
	private boolean repetirNoDia;

	/**
	 * Gets a new id from ModelUtil and starts with mode 0 and an interval of 1; idAgenda and
	 * quantidadeTermino stay 0, and dataTermina and dias stay null until set.
	 */
	public AgendaRecorrenciaVO(Date dataInicio) throws LogicException {

		this.idAgendaRecorrencia = ModelUtil.generateId(AgendaRecorrencia.class);
		this.modoRepeticao = 0;
		this.repeteCada = 1;
	}

	/**
	 * Copies each scalar field from the entity and stores the dias reference as given, so later
	 * changes to that set show through getDias; repetirNoDia starts false.
	 */
	public AgendaRecorrenciaVO(AgendaRecorrencia agendaRecorrencia, Set<Integer> dias) {

		this.idAgendaRecorrencia = agendaRecorrencia.getIdAgendaRecorrencia();
		this.idAgenda = agendaRecorrencia.getAgenda().getIdAgenda();
		this.modoRepeticao = agendaRecorrencia.getModoRepeticao();
		this.repeteCada = agendaRecorrencia.getRepeteCada();
		this.quantidadeTermino = agendaRecorrencia.getQuantidadeTermino();
		this.dataTermina = agendaRecorrencia.getDataTermina();
		this.semanaMes = agendaRecorrencia.getSemanaMes();
		this.diaMes = agendaRecorrencia.getDiaMes();
		this.dias = dias;
	}

	public long getIdAgendaRecorrencia() {
		return idAgendaRecorrencia;
	}

	public long getIdAgenda() {
		return idAgenda;
	}

	public long getModoRepeticao() {
		return modoRepeticao;
	}

	public long getRepeteCada() {
		return repeteCada;
	}

	public long getQuantidadeTermino() {
		return quantidadeTermino;
	}

	public Date getDataTermina() {
		return dataTermina;
	}

	public String getSemanaMes() {
		return semanaMes;
	}

	public String getDiaMes() {
		return diaMes;
	}

	public Set<Integer> getDias() {
		return dias;
	}

	/**
	 * True only when an end date is set and no end count is, e.g. after alterarDataTermino, which
	 * resets quantidadeTermino to 0.
	 */
	public boolean isDataTermino() {
		return (dataTermina != null && quantidadeTermino == 0L);
	}

	/**
	 * Modes 0, 1 and 2 each clear the fields that mode does not keep, e.g. mode 2 drops semanaMes
	 * and empties dias but keeps diaMes; any other value only stores the mode.
	 */
	public void alterarModoRepeticao(long modoRepeticao) {

		this.modoRepeticao = modoRepeticao;

		if (modoRepeticao == 0L) {
			semanaMes = null;
			diaMes = null;
			dias = new HashSet<Integer>();
		}

		else if (modoRepeticao == 1L) {
			diaMes = null;
		}

		else if (modoRepeticao == 2L) {
			semanaMes = null;
			dias = new HashSet<Integer>();
		}
	}

	public void alterarIntervaloRepeticao(long repeteCada) {
		this.repeteCada = repeteCada;
	}

	public void alterarDiasRecorrencia(Set<Integer> dias) {
		this.dias = dias;
	}

	/**
	 * Clearing the date here, and the count in alterarDataTermino, keeps at most one end condition
	 * set through these setters.
	 */
	public void alterarQuantidadeTermino(long quantidadeTermino) {
		dataTermina = null;
		this.quantidadeTermino = quantidadeTermino;
	}

	public void alterarDataTermino(Date dataTermina) {
		this.dataTermina = dataTermina;
		quantidadeTermino = 0L;
	}

	public void alterarRepetirNoDia(boolean repetirNoDia) {
		this.repetirNoDia = repetirNoDia;
	}

	public boolean isRepetirNoDia() {
		return repetirNoDia;
	}

	/**
	 * Turns the checked LogicException from id generation into a WSRuntimeException after printing
	 * its stack trace.
	 */
	public static AgendaRecorrenciaVO createNew(Date dataInicio) {

		try {
			return new AgendaRecorrenciaVO(dataInicio);

		} catch (LogicException e) {
			e.printStackTrace();
			throw new WSRuntimeException(e);
		}
	}

	public static AgendaRecorrenciaVO createFrom(AgendaRecorrencia agendaRecorrencia, Set<Integer> dias) {
		return new AgendaRecorrenciaVO(agendaRecorrencia, dias);
	}

	/**
	 * Copies only the id, the mode, the interval, both end conditions, semanaMes and diaMes;
	 * idAgenda, dias and repetirNoDia are not set on the entity.
	 */
	public AgendaRecorrencia toAgendaRecorrencia() {

		AgendaRecorrencia ar = new AgendaRecorrencia();
		ar.setIdAgendaRecorrencia(this.idAgendaRecorrencia);
		ar.setDataTermina(dataTermina);
		ar.setDiaMes(diaMes);
		ar.setModoRepeticao(modoRepeticao);
		ar.setQuantidadeTermino(quantidadeTermino);
		ar.setRepeteCada(repeteCada);
		ar.setSemanaMes(semanaMes);

		return ar;
	}
}

/*
 * Holds an agenda entry's recurrence settings and builds a localized phrase for "week N of the
 * month, on weekday W". Both constructors run preencheRecorrencia, which fills diaMes, semanaMes
 * and diaSemanaMesDescricao from the start date or from stored values. toAgendaRecorrencia copies
 * the settings back into a new entity but leaves out the weekday list, the description and
 * recorrenciaNoDia.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class AgendaV2RecorrenciaTO {

	public final static long DIARIO = 0;
	public final static long SEMANAL = 1;
	public final static long MENSAL = 2;

	private long idAgendaRecorrencia;
	private long modoRepeticao;
	private long repeteCada;
	private Date dataTermina;
	private long quantidadeTermino;
	private String diaMes;
	private String semanaMes;
	private List<ComboTO> diaSemanaRecorenciaList;
	private boolean recorrenciaNoDia;

	private String diaSemanaMesDescricao;

	/**
	 * Stays empty with the date-only constructor; only the entity constructor fills it. Ids 1 to 7
	 * are labelled from the domingo key through the sabado key, and the getter returns this same
	 * list.
	 */
	final List<ComboTO> diaSemanaList = new LinkedList<>();

	/**
	 * With no entity the id stays 0, so preencheRecorrencia takes the day and week from the date
	 * alone.
	 */
	public AgendaV2RecorrenciaTO(Date dataInicio) {
		String dia = DateUtil.dateToString(dataInicio);
		preencheRecorrencia(dia);
	}

	public AgendaV2RecorrenciaTO(Date dataInicio,
			AgendaRecorrencia agendaRecorrencia, List<ComboTO> diaSemanaRecorrenciaList) {
		this.idAgendaRecorrencia = agendaRecorrencia.getIdAgendaRecorrencia();
		this.modoRepeticao = agendaRecorrencia.getModoRepeticao();
		this.repeteCada = agendaRecorrencia.getRepeteCada();
		this.dataTermina = agendaRecorrencia.getDataTermina();
		this.quantidadeTermino = agendaRecorrencia.getQuantidadeTermino();
		this.diaMes = agendaRecorrencia.getDiaMes();
		this.semanaMes = agendaRecorrencia.getSemanaMes();
		
		// This must run after the fields above are copied, because preencheRecorrencia reads the
		// id, diaMes and semanaMes. diaSemanaRecorenciaList is still null at this point, so the
		// weekday comes from the date, as it does for the monthly occurrences.
		String dia = DateUtil.dateToString(dataInicio);
		preencheRecorrencia(dia);
		// The stored weekdays are kept for the weekly selection.
		this.diaSemanaRecorenciaList = diaSemanaRecorrenciaList;

		// Ids 1 to 7 match the weekday indices that preencheRecorrencia uses to pick the phrase
		// form.
		this.diaSemanaList.add(new ComboTO(1L, AppMessages.get("standard.agenda.domingo")));
		this.diaSemanaList.add(new ComboTO(2L, AppMessages.get("standard.agenda.segunda.feira")));
		this.diaSemanaList.add(new ComboTO(3L, AppMessages.get("standard.agenda.terca.feira")));
		this.diaSemanaList.add(new ComboTO(4L, AppMessages.get("standard.agenda.quarta.feira")));
		this.diaSemanaList.add(new ComboTO(5L, AppMessages.get("standard.agenda.quinta.feira")));
		this.diaSemanaList.add(new ComboTO(6L, AppMessages.get("standard.agenda.sexta.feira")));
		this.diaSemanaList.add(new ComboTO(7L, AppMessages.get("standard.agenda.sabado")));

	}

	public long getIdAgendaRecorrencia() {
		return idAgendaRecorrencia;
	}

	public void setIdAgendaRecorrencia(long idAgendaRecorrencia) {
		this.idAgendaRecorrencia = idAgendaRecorrencia;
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

	public List<ComboTO> getDiaSemanaRecorenciaList() {
		return diaSemanaRecorenciaList;
	}

	public void setDiaSemanaRecorenciaList(
			List<ComboTO> diaSemanaRecorenciaList) {
		this.diaSemanaRecorenciaList = diaSemanaRecorenciaList;
	}

	public String getDiaSemanaMesDescricao() {
		return diaSemanaMesDescricao;
	}

	/**
	 * The whole phrase is lowercased here, including the weekday name that preencheRecorrencia
	 * adds.
	 */
	public void setDiaSemanaMesDescricao(String diaSemanaMesDescricao) {
		if (diaSemanaMesDescricao != null) {
			diaSemanaMesDescricao = diaSemanaMesDescricao.toLowerCase();
		}
		this.diaSemanaMesDescricao = diaSemanaMesDescricao;
	}

	public boolean isRecorrenciaNoDia() {
		return recorrenciaNoDia;
	}

	public void setRecorrenciaNoDia(boolean recorrenciaNoDia) {
		this.recorrenciaNoDia = recorrenciaNoDia;
	}

	/**
	 * The date arrives as text and is parsed back here with DateUtil, so it must use the format
	 * DateUtil.dateToString produces.
	 */
	public void preencheRecorrencia(String dataInicioAgendamento) {

		Date newDate = DateUtil.stringToDate(dataInicioAgendamento);

		String diaMes;
		String semana;

		// A new recurrence (id 0) always takes day and week from the date and ignores any stored
		// diaMes or semanaMes. A saved one keeps its stored values and falls back to the date only
		// when they are null.
		if(getIdAgendaRecorrencia() == 0) {
			diaMes      = String.valueOf(DateUtil.getDay(newDate));
			semana      = String.valueOf(DateUtil.getSemanaDoMes(newDate));
		}else{
			diaMes      = String.valueOf(getDiaMes() != null ? getDiaMes() : DateUtil.getDay(newDate));
			
			semana		= String.valueOf(getSemanaMes() != null ? getSemanaMes() : String.valueOf(DateUtil.getSemanaDoMes(newDate)));
		}


		String semanaText = "";
		String diaSemana = "";
		String diaSemanaText;

		// selecionar o dia da semana do combo se tiver alguma coisa
		if (getDiaSemanaRecorenciaList() != null
				&& getDiaSemanaRecorenciaList().size() > 0) {
			// The first selected weekday's description is parsed as an integer below, so it must
			// hold an index from 1 to 7, or parseInt throws.
			diaSemana = getDiaSemanaRecorenciaList().get(0).getDescricao();
		} else {
			diaSemana = String.valueOf(DateUtil.getIndexDiaDaSemana(newDate));
		}

		diaSemanaText = DateUtil.getDiaDaSemana(Integer.parseInt(diaSemana));

		// Checa se é primeira ou segunda versão da frase
		if (diaSemana.equals("1") || diaSemana.equals("7")) {
			if (semana.equals("1")) {
				semanaText = AppMessages.get("standard.agenda.no") + " " + AppMessages.get("standard.agenda.primeiro");
			} else if (semana.equals("2")) {
				semanaText = AppMessages.get("standard.agenda.no") + " " + AppMessages.get("standard.agenda.segundo");
			} else if (semana.equals("3")) {
				semanaText = AppMessages.get("standard.agenda.no") + " " + AppMessages.get("standard.agenda.terceiro");
			} else if (semana.equals("4")) {
				semanaText = AppMessages.get("standard.agenda.no") + " " + AppMessages.get("standard.agenda.quarto");
			} else if (semana.equals("5")) {
				semanaText = AppMessages.get("standard.agenda.no") + " " + AppMessages.get("standard.agenda.quinto");
			} else if (semana.equals("6")) {
				semanaText = AppMessages.get("standard.agenda.no") + " " + AppMessages.get("standard.agenda.sexto");
			}
		} else {
			if (semana.equals("1")) {
				semanaText = AppMessages.get("standard.agenda.na") + " " + AppMessages.get("standard.agenda.primeira");
			} else if (semana.equals("2")) {
				semanaText = AppMessages.get("standard.agenda.na") + " " + AppMessages.get("standard.agenda.segunda");
			} else if (semana.equals("3")) {
				semanaText = AppMessages.get("standard.agenda.na") + " " + AppMessages.get("standard.agenda.terceira");
			} else if (semana.equals("4")) {
				semanaText = AppMessages.get("standard.agenda.na") + " " + AppMessages.get("standard.agenda.quarta");
			} else if (semana.equals("5")) {
				semanaText = AppMessages.get("standard.agenda.na") + " " + AppMessages.get("standard.agenda.quinta");
			} else if (semana.equals("6")) {
				semanaText = AppMessages.get("standard.agenda.na") + " " + AppMessages.get("standard.agenda.sexta");
			}
		}

		// A week value outside "1" to "6" leaves semanaText empty, giving " <weekday> ". For
		// example, weekday 3 in week 2 joins the "na" and "segunda" texts, then the weekday name
		// and a trailing space.
		String diaSemanaMes = semanaText.toLowerCase() + " " + diaSemanaText + " ";

		// Writing the values back means a later call on a saved recurrence reuses them instead of
		// recomputing them from a new date.
		setDiaMes(diaMes);
		setSemanaMes(semana);
		setDiaSemanaMesDescricao(diaSemanaMes);

	}

	public List<ComboTO> getDiaSemanaList() {
		return diaSemanaList;
	}

	/**
	 * The id is copied too, so a value of 0 marks a recurrence that has not been saved yet.
	 */
	public AgendaRecorrencia toAgendaRecorrencia() {
		AgendaRecorrencia ar = new AgendaRecorrencia();
		ar.setIdAgendaRecorrencia(this.idAgendaRecorrencia);
		ar.setDataTermina(this.dataTermina);
		ar.setDiaMes(this.diaMes);
		ar.setModoRepeticao(this.modoRepeticao);
		ar.setQuantidadeTermino(this.quantidadeTermino);
		ar.setRepeteCada(this.repeteCada);
		ar.setSemanaMes(this.semanaMes);
		return ar;
	}

}

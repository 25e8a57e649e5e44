/*
 * Callbacks that receive data for IAgendamentoFacade's parts: lists of appointments, invites,
 * reminders, expenses, images and combo options, plus recurrence, participants, the GPS point,
 * validation strings and saved ids. Nothing here has a default, so an implementer must supply
 * every method.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public interface IAgendamentoListener {

	public abstract void atualizaAgendamentos(List<AgendamentoTO> list);

	public abstract void atualizaConvites(List<AgendaConviteTO> listConvites);

	/**
	 * Error text arrives as a String. atualizaValidacao carries a message the same way, and
	 * atualizaValidacaoDataRecorrencia carries only a boolean.
	 */
	public abstract void atualizaErroDatas(String erroDatas);

	public abstract void atualizaAgendamentosOutros(List<AgendamentoOutrosTO> agendaList);

	public abstract void atualizaItemGravadoLembrete(AgendaLembreteTO lembreteTO);

	public abstract void atualizaItemGravadoImagem(AgendaImagemTO lembreteTO);

	public abstract void atualizaValidacaoDataRecorrencia(boolean valida);

	/**
	 * Despite its general name, it carries only the expense list. Participants, images and
	 * reminders each have their own initial-data callback.
	 */
	public abstract void atualizaDadosIniciais(List<AgendaDespesaTO> agendaDespesaTOs);

	public abstract void atualizaDadosIniciasParticipantes(AgendaParticipanteTO participanteTO);

	public abstract void atualizaValidacao(String msg);

	public abstract void atualizaRecorrencia(AgendaRecorrenciaTO agendaRecorrenciaTO);

	public abstract void atualizaAgendaTempoLembretes(List<ComboTO> agendamentosCombo);

	/**
	 * Declared with a concrete ArrayList, so the caller must pass an ArrayList. The appointment id
	 * arrives as a String rather than a number.
	 */
	public abstract void atualizaDadosIniciaisImagem(ArrayList<AgendaImagemTO> agendaImagems, String agendamentoId);

	public abstract void atualizaDadosIniciaisLembrete(List<AgendaLembreteTO> agendaLembreteTOs);

	/**
	 * The saved appointment's id is a primitive long, so it is never null.
	 */
	public abstract void atualizaAgendamentoGravado(long idAgendamento);

	public abstract void atualizaParticipantes(AgendaParticipanteTO participanteTO);

	public abstract void atualizaPontoGps(AgendaPontoGpsTO agendaPontoTO);

	public abstract void atualizaListAgendamento(List<AgendamentoTO> list);

	public abstract void atualizaTipoCobrancas(List<ComboTO> combosTO);

	public abstract void atualizaTipoDespesas(List<ComboTO> combosTO);

	public abstract void atualizaTiposRecorrencia(List<ComboTO> tipos);

	public abstract void atualizaDetalhesDespesa(AgendaDespesaTO despesaArgumentTO);

	public abstract void atualizaItemGravadoDespesa(AgendaDespesaTO despesaTO);

	public abstract void atualizaAgendamentoEdicao(AgendamentoTO agendamentoTO);

}

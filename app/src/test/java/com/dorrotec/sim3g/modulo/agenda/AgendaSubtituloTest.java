/*
 * Stores one meeting type and one appointment for today, opens the agenda from the main menu and
 * waits until the action bar's subtitle equals the day-count message formatted for one
 * appointment.
 */
package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertTrue;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.util.api.AppMessages;

import java.util.Date;

import org.junit.Test;

/**
 * The agenda's subtitle, as the main menu's entry opens the agenda: the count of the day's
 * appointments, filled into its text.
 */
public class AgendaSubtituloTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.AGENDA.regra, "mobile.regra.acesso.agenda.visualizar" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		TipoAgenda reuniao = new TipoAgenda();
		reuniao.setPK(90L);
		reuniao.setDescricao("Reunião");
		reuniao.setSglTipoAgenda("REU");
		reuniao.setIdnAtivo((byte) 1);
		// one appointment today, as the sync brings it
		Agenda visita = new Agenda();
		visita.setPK(91L);
		visita.setDescricao("Visitar a loja");
		visita.setTipoAgenda(reuniao);
		visita.setUsuarioResponsavel(usuario);
		// Both dates are the moment of setup, so the appointment falls on today.
		visita.setDataInicio(new Date());
		visita.setHoraInicio("10:00");
		visita.setDataFim(new Date());
		visita.setHoraFim("11:00");
		visita.setIdnCancelado((byte) 0);
		gravarDat(TipoAgenda.class, reuniao);
		gravarDat(Agenda.class, visita);
	}

	@Test
	public void contaOsCompromissosDoDia() throws Exception {
		// the licensed profile that holds the agenda
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);

		String umCompromisso = AppMessages.get("standard.agenda.agendav2.quantidade.eventos", 1);
		// Guards the comparison below: if the message held no number, matching it would not show
		// that the count was filled in; the message itself is the failure text.
		assertTrue(umCompromisso, umCompromisso.contains("1"));
		// Polls until the subtitle matches; String.valueOf turns a still-null subtitle into "null"
		// instead of throwing, so the polling just goes on.
		assertTrue(esperarAte(() -> umCompromisso.equals(String.valueOf(agenda.getSupportActionBar().getSubtitle()))));
	}
}

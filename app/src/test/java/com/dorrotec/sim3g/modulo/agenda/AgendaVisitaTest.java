/*
 * Stores a visit agenda type, an appointment for today, a link from that appointment to visit 70,
 * and that visit with its type and situation. The agenda is opened from the main menu; once
 * today's list holds the one appointment, tapping it starts a screen, and that Intent builds the
 * visit activity. The test reads the visit's title and the texts of its content, then presses home
 * and expects the visit to finish.
 */
package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.sim3g.entity.api.model.VisitaSituacao;
import com.dorrotec.sim3g.entity.api.model.VisitaTipo;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.demanda.android.api.geracaodemanda.visita.VisitaActivity;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * A demand visit in the agenda: the sync brings an appointment linked to a visit (origin "VST");
 * tapping it opens the visit, which shows its client, place, date and situation under its type, and
 * goes back to the agenda.
 */
public class AgendaVisitaTest extends ProgramaComBaseSincronizada {

	/**
	 * Midnight today; set in setup and used by the test both to list today's events and to build
	 * the expected date text.
	 */
	private Calendar hoje;

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.AGENDA.regra, "mobile.regra.acesso.agenda.visualizar" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		hoje = Calendar.getInstance();
		hoje.set(Calendar.HOUR_OF_DAY, 0);
		hoje.set(Calendar.MINUTE, 0);
		hoje.set(Calendar.SECOND, 0);
		hoje.set(Calendar.MILLISECOND, 0);
		TipoAgenda tipo = new TipoAgenda();
		tipo.setPK(91L);
		tipo.setDescricao("Visita");
		tipo.setSglTipoAgenda("VST");
		tipo.setIdnAtivo((byte) 1);
		Agenda compromisso = new Agenda();
		compromisso.setPK(96L);
		compromisso.setDescricao("Visita ao Mercado Central");
		compromisso.setTipoAgenda(tipo);
		compromisso.setUsuario(usuario);
		compromisso.setUsuarioResponsavel(usuario);
		compromisso.setUsuarioGerador(usuario);
		compromisso.setDataInicio(hoje.getTime());
		compromisso.setHoraInicio("14:00");
		compromisso.setDataFim(hoje.getTime());
		compromisso.setHoraFim("15:00");
		compromisso.setIdnCancelado((byte) 0);
		AgendaVinculo vinculo = new AgendaVinculo();
		vinculo.setPK(97L);
		// Origin sigla and id point the link at the visit: "VST" as the origin and 70, the PK the
		// visit gets below.
		vinculo.setSglOrigem("VST");
		vinculo.setIdOrigem(70L);
		vinculo.setAgenda(compromisso);
		VisitaTipo tecnica = new VisitaTipo();
		tecnica.setPK(71L);
		tecnica.setDescricao("Visita técnica");
		tecnica.setIdnAtivo((byte) 1);
		VisitaSituacao agendada = new VisitaSituacao();
		agendada.setPK(72L);
		agendada.setDescricao("Agendada");
		agendada.setIdnAtivo((byte) 1);
		Visita visita = new Visita();
		visita.setPK(70L);
		visita.setVisitaTipo(tecnica);
		visita.setVisitaSituacao(agendada);
		visita.setNomeParceiro("Mercado Central");
		visita.setLocalParceiro("Loja do Centro");
		// Same midnight date as the appointment; the assertion formats it with DateUtil, so the
		// expected text does not hard-code a date format.
		visita.setDataPrevista(hoje.getTime());
		// Written in reference order: the type before the appointment and link, the visit type and
		// situation before the visit.
		gravarDat(TipoAgenda.class, tipo);
		gravarDat(Agenda.class, compromisso);
		gravarDat(AgendaVinculo.class, vinculo);
		gravarDat(VisitaTipo.class, tecnica);
		gravarDat(VisitaSituacao.class, agendada);
		gravarDat(Visita.class, visita);
	}

	@Test
	public void abreAVisitaDoCompromisso() throws Exception {
		// the licensed profile that holds the agenda
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);
		// Waits for loading to list exactly one event today before tapping it; tapping right after
		// opening could find an empty list.
		assertTrue(esperarAte(() -> agenda.buscarEventoList(hoje).size() == 1));

		agenda.abrirTela(agenda.buscarEventoList(hoje).get(0));
		Intent proxima = proximaTela(agenda);
		assertNotNull(proxima);
		VisitaActivity visita = Robolectric.buildActivity(VisitaActivity.class, proxima).setup().get();
		assertEquals("Visita técnica", visita.getSupportActionBar().getTitle());
		// The expected text is the partner's name, place, date and situation joined by single
		// spaces, as textos returns the content view's texts.
		assertEquals("Mercado Central Loja do Centro " + DateUtil.dateToString(hoje.getTime()) + " Agendada", textos(visita.findViewById(android.R.id.content)));

		// back to the agenda
		Shadows.shadowOf(visita).clickMenuItem(android.R.id.home);
		// Home in the action bar closes the visit screen, which is how it goes back to the agenda.
		assertTrue(visita.isFinishing());
	}
}

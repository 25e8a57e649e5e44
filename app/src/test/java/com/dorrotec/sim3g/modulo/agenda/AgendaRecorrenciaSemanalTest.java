/*
 * Stores a meeting type, an appointment for today, a recurrence on it and two week-day rows under
 * that recurrence. It then opens the agenda from the main menu, takes the facade built from the
 * agenda screen's key and asks it for the selected appointment's recurrence. The result comes back
 * through a listener on the facade's recurrence delegator, so the listener has to be added before
 * the select and fetch calls. The test checks that exactly one recurrence arrived and that its day
 * list carries the two stored day codes.
 */
package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2RecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2RecorrenciaListener;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.util.api.to.ComboTO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The agenda (v2) over an appointment that the sync brought with a weekly recurrence on Mondays
 * and Wednesdays: its recurrence, as the recurrence screen loads it, carries those two days.
 */
public class AgendaRecorrenciaSemanalTest extends ProgramaComBaseSincronizada {

	private Calendar hoje;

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
		// Cut to midnight, so the start and end dates fall on today's date alone; the times of day
		// are held in the separate hour strings.
		hoje = Calendar.getInstance();
		hoje.set(Calendar.HOUR_OF_DAY, 0);
		hoje.set(Calendar.MINUTE, 0);
		hoje.set(Calendar.SECOND, 0);
		hoje.set(Calendar.MILLISECOND, 0);
		Agenda compromisso = new Agenda();
		compromisso.setPK(95L);
		compromisso.setDescricao("Visitar o mercado");
		compromisso.setTipoAgenda(reuniao);
		compromisso.setUsuario(usuario);
		compromisso.setUsuarioResponsavel(usuario);
		compromisso.setUsuarioGerador(usuario);
		compromisso.setDataInicio(hoje.getTime());
		compromisso.setHoraInicio("10:00");
		compromisso.setDataFim(hoje.getTime());
		compromisso.setHoraFim("11:00");
		compromisso.setIdnCancelado((byte) 0);
		AgendaRecorrencia semanal = new AgendaRecorrencia();
		semanal.setPK(96L);
		semanal.setAgenda(compromisso);
		// Mode, interval and end count are stored as given; the test reads back only the day rows,
		// not these values.
		semanal.setModoRepeticao(1L);
		semanal.setRepeteCada(1L);
		semanal.setQuantidadeTermino(2L);
		DiaSemanaRecorrencia segunda = new DiaSemanaRecorrencia();
		segunda.setPK(501L);
		segunda.setAgendaRecorrencia(semanal);
		// The day is stored as a code string, and the assertion below expects these very strings
		// back, "2" and "4".
		segunda.setDiaSemana("2");
		DiaSemanaRecorrencia quarta = new DiaSemanaRecorrencia();
		quarta.setPK(502L);
		quarta.setAgendaRecorrencia(semanal);
		quarta.setDiaSemana("4");
		// Each record is written after the records it refers to: type, appointment, recurrence,
		// then both day rows in one call.
		gravarDat(TipoAgenda.class, reuniao);
		gravarDat(Agenda.class, compromisso);
		gravarDat(AgendaRecorrencia.class, semanal);
		gravarDat(DiaSemanaRecorrencia.class, segunda, quarta);
	}

	@Test
	public void aRecorrenciaTrazOsDiasDaSemanaGravados() throws Exception {
		// Turns on the BUSINESS profile before the agenda is opened from the menu.
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);
		// Lets the screen finish loading before its key is read and used.
		esperar();
		// The activity keeps its key in a private field, read here through reflection; the facade
		// factory builds the facade from that key.
		Field chave = AgendaV2Activity.class.getDeclaredField("key");
		chave.setAccessible(true);
		// as the recurrence screen loads it
		IAgendaV2Facade facade = ServiceManager.get(IAgendaV2FacadeFactory.class).createFrom(chave.getLong(agenda));
		final List<AgendaV2RecorrenciaTO> recebidas = new ArrayList<AgendaV2RecorrenciaTO>();
		facade.getEventDelegatorRecorrencia().addListener(new IAgendaV2RecorrenciaListener() {
			@Override
			public void atualizarRecorrencia(AgendaV2RecorrenciaTO recorrenciaTO) {
				recebidas.add(recorrenciaTO);
			}

			@Override
			public void atualizarSelecionados(List<Long> idAgendaList) {
			}
		});
		// Selects appointment 95, the one stored in setup; the fetch then works on that selection,
		// and the assertion right after it expects the listener to have been called without any
		// wait.
		facade.selecionar(95L, 0L, null);
		facade.buscarAgendaRecorrencia();

		// Exactly one callback; a second one, or none, fails here.
		assertEquals(1, recebidas.size());
		// A TreeSet sorts the descriptions, so the check holds whatever order the list uses: with
		// days 4 and 2 listed it still prints "[2, 4]".
		Set<String> dias = new TreeSet<String>();
		for (ComboTO dia : recebidas.get(0).getDiaSemanaRecorenciaList()) {
			dias.add(dia.getDescricao());
		}
		assertEquals("[2, 4]", dias.toString());
	}

	/**
	 * Sleeps, then drains the paused main looper, 30 times: 30 × 20 ms gives background work about
	 * 600 ms in all, and any task it posts to the main thread runs on the next idle().
	 */
	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

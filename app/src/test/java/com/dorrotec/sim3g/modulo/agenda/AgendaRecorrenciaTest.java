/*
 * Stores a meeting type and a recurring appointment for today whose recurrence ends on a date a
 * week ahead. It then walks the screens as a user would: the agenda from the main menu, today's
 * first event, the event screen and its recurrence screen. Each next screen is built from the
 * Intent the previous one started, and a wait after each lets it finish loading. The test checks
 * that the end-date option is ticked and that saving closes the recurrence screen.
 */
package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.dorrotec.R2;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.AgendaV2EventoActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.recorrencia.AgendaV2RecorrenciaActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The recurrence of an appointment that the sync brought, as its screen shows it for editing.
 */
public class AgendaRecorrenciaTest extends ProgramaComBaseSincronizada {

	/**
	 * Midnight of today, set in setup and reused by the test to ask for that day's events, so both
	 * sides use the same day.
	 */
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
		hoje = Calendar.getInstance();
		hoje.set(Calendar.HOUR_OF_DAY, 0);
		hoje.set(Calendar.MINUTE, 0);
		hoje.set(Calendar.SECOND, 0);
		hoje.set(Calendar.MILLISECOND, 0);
		Agenda compromisso = new Agenda();
		compromisso.setPK(96L);
		compromisso.setDescricao("Reunião diária");
		compromisso.setTipoAgenda(reuniao);
		compromisso.setUsuario(usuario);
		compromisso.setUsuarioResponsavel(usuario);
		compromisso.setUsuarioGerador(usuario);
		compromisso.setDataInicio(hoje.getTime());
		compromisso.setHoraInicio("10:00");
		compromisso.setDataFim(hoje.getTime());
		compromisso.setHoraFim("11:00");
		compromisso.setIdnCancelado((byte) 0);
		// repeats every day and ends a week from today, on a date
		Calendar termino = (Calendar) hoje.clone();
		termino.add(Calendar.DAY_OF_MONTH, 7);
		AgendaRecorrencia recorrencia = new AgendaRecorrencia();
		recorrencia.setPK(97L);
		recorrencia.setAgenda(compromisso);
		// Only the end date is set, with no end count.
		recorrencia.setModoRepeticao(0L);
		recorrencia.setRepeteCada(1L);
		recorrencia.setDataTermina(termino.getTime());
		gravarDat(TipoAgenda.class, reuniao);
		gravarDat(Agenda.class, compromisso);
		gravarDat(AgendaRecorrencia.class, recorrencia);
	}

	@Test
	public void recorrenciaQueTerminaNumaData() throws Exception {
		// the licensed profile that holds the agenda
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);
		esperar();
		// get(0) takes today's first event; with one appointment stored, it is the one from setup.
		agenda.abrirTela(agenda.buscarEventoList(hoje).get(0));
		Intent proxima = proximaTela(agenda);
		assertNotNull(proxima);
		// setup() takes the screen through create, start and resume with the Intent the agenda
		// started.
		AgendaV2EventoActivity evento = Robolectric.buildActivity(AgendaV2EventoActivity.class, proxima).setup().get();
		esperar();

		evento.abrirTelaRecorrencia();
		proxima = proximaTela(evento);
		assertNotNull(proxima);
		AgendaV2RecorrenciaActivity recorrencia = Robolectric.buildActivity(AgendaV2RecorrenciaActivity.class, proxima).setup().get();
		esperar();

		// the end-date option is the one shown, and the recurrence saves as it is
		assertTrue(((CheckBox) recorrencia.findViewById(R2.id.id_2)).isChecked());
		// Menu item 10 is the one this test presses to save; the screen finishing is taken as the
		// save having gone through.
		Shadows.shadowOf(recorrencia).clickMenuItem(10);
		esperar();
		assertTrue(recorrencia.isFinishing());
	}

	/**
	 * 30 rounds of a 20 ms sleep and a main-looper drain, about 600 ms, so work posted by
	 * background loading gets run.
	 */
	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

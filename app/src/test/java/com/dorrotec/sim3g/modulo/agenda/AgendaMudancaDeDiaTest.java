/*
 * Seeds a meeting type and one appointment today from 10:00 to 11:00. The test opens that
 * appointment from the agenda and moves its start and end to a neighbouring day in the same month,
 * then saves it. Afterwards today's day count is zero, while buscarEventoList for today still
 * returns exactly one event. Any duplicate or lost record would change that count.
 */
package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.AgendaV2EventoActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The agenda (v2) over an appointment that the sync brought: moved to another day of the same
 * month, it leaves its old day and is listed once in the month.
 */
public class AgendaMudancaDeDiaTest extends ProgramaComBaseSincronizada {

	/**
	 * Midnight of the seeding day. It is set in gravarRegistrosDoModulo and used by the test both
	 * as the old day and as the base for the new one.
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
		gravarDat(TipoAgenda.class, reuniao);
		gravarDat(Agenda.class, compromisso);
	}

	@Test
	public void oCompromissoMudadoDeDiaSaiDoDiaAntigo() throws Exception {
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);
		esperar();
		// One event at the start, the same figure that must hold after the move.
		assertEquals(1, agenda.buscarEventoList(hoje).size());

		agenda.abrirTela(agenda.buscarEventoList(hoje).get(0));
		Intent proxima = proximaTela(agenda);
		assertNotNull(proxima);
		AgendaV2EventoActivity evento = Robolectric.buildActivity(AgendaV2EventoActivity.class, proxima).setup().get();
		esperar();
		// another day of the same month
		Calendar outroDia = (Calendar) hoje.clone();
		// Moves back one day unless today is the 1st, where it moves forward instead. Either way
		// the new day stays in the same month: the 15th becomes the 14th, and the 1st becomes the
		// 2nd.
		outroDia.add(Calendar.DATE, hoje.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1);
		// Start and end are both moved, so the appointment keeps lying within a single day.
		evento.alterarDataInicio(outroDia.getTime());
		evento.alterarDataFim(outroDia.getTime());
		Shadows.shadowOf(evento).clickMenuItem(10);
		esperar();
		assertTrue(evento.isFinishing());

		// The old day now counts no events, yet the list for hoje still holds exactly one, so the
		// move neither duplicated nor dropped the appointment.
		assertEquals(0, agenda.buscarQuantidadeEventosDia(hoje));
		assertEquals(1, agenda.buscarEventoList(hoje).size());
	}

	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

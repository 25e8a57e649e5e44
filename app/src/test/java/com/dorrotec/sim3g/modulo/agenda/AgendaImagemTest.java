/*
 * Seeds a meeting type, an appointment today from 10:00 to 11:00 and a small PNG image captioned
 * "Fachada" that belongs to that appointment. The single test walks from the agenda opened by the
 * menu to the event screen, the image list and the image viewer, passing each Intent from
 * proximaTela to the next buildActivity. There it clears the caption, closes the viewer and the
 * list, and saves the event. It then reads the image back, with caches cleared, to check that the
 * stored caption is null or empty.
 */
package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.AgendaV2EventoActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.imagem.AgendaV2ImagemActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.imagem.vizualizacao.AgendaV2ImagemVizualizacaoActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The image of an appointment that the sync brought, as its viewer edits its caption.
 */
public class AgendaImagemTest extends ProgramaComBaseSincronizada {

	/**
	 * Midnight of the day the records are seeded. It is set in gravarRegistrosDoModulo and read by
	 * the test to look up that day's events, so it stays null until seeding has run.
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
		// The current date in the default time zone, cut to midnight. Start and end dates are both
		// this day; the hours are kept apart as strings.
		hoje = Calendar.getInstance();
		hoje.set(Calendar.HOUR_OF_DAY, 0);
		hoje.set(Calendar.MINUTE, 0);
		hoje.set(Calendar.SECOND, 0);
		hoje.set(Calendar.MILLISECOND, 0);
		Agenda compromisso = new Agenda();
		compromisso.setPK(98L);
		compromisso.setDescricao("Visitar a loja");
		compromisso.setTipoAgenda(reuniao);
		compromisso.setUsuario(usuario);
		compromisso.setUsuarioResponsavel(usuario);
		compromisso.setUsuarioGerador(usuario);
		compromisso.setDataInicio(hoje.getTime());
		compromisso.setHoraInicio("10:00");
		compromisso.setDataFim(hoje.getTime());
		compromisso.setHoraFim("11:00");
		compromisso.setIdnCancelado((byte) 0);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// Encodes a blank 4x4 ARGB bitmap as PNG. The resulting bytes become the stored image.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		AgendaImagem foto = new AgendaImagem();
		foto.setPK(99L);
		foto.setAgenda(compromisso);
		foto.setDescricao("Fachada");
		foto.setImagem(png.toByteArray());
		// Written in reference order: the type, then the appointment that points at it, then the
		// image that points at the appointment.
		gravarDat(TipoAgenda.class, reuniao);
		gravarDat(Agenda.class, compromisso);
		gravarDat(AgendaImagem.class, foto);
	}

	@Test
	public void legendaApagadaEGravada() throws Exception {
		// the licensed profile that holds the agenda
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);
		esperar();
		// Assumes the seeded appointment is the first event of today. An empty list throws
		// IndexOutOfBoundsException here.
		agenda.abrirTela(agenda.buscarEventoList(hoje).get(0));
		Intent proxima = proximaTela(agenda);
		assertNotNull(proxima);
		AgendaV2EventoActivity evento = Robolectric.buildActivity(AgendaV2EventoActivity.class, proxima).setup().get();
		esperar();
		evento.abrirTelaImagem();
		proxima = proximaTela(evento);
		assertNotNull(proxima);
		AgendaV2ImagemActivity imagens = Robolectric.buildActivity(AgendaV2ImagemActivity.class, proxima).setup().get();
		esperar();
		// Index 0 is the only image seeded for this appointment.
		imagens.abrirImagem(0);
		proxima = proximaTela(imagens);
		assertNotNull(proxima);
		AgendaV2ImagemVizualizacaoActivity visualizacao = Robolectric.buildActivity(AgendaV2ImagemVizualizacaoActivity.class, proxima).setup().get();
		esperar();

		// the user clears the caption and saves the appointment
		EditText legenda = primeira(visualizacao.getWindow().getDecorView(), EditText.class);
		assertNotNull(legenda);
		assertEquals("Fachada", legenda.getText().toString());
		legenda.setText("");
		// The viewer and the image list are both finished, and the looper is run, before the event
		// is saved. Their closing therefore runs ahead of the save.
		visualizacao.finish();
		imagens.finish();
		esperar();
		// Menu item 10 is the action that saves the event and finishes the screen, as the next
		// assertion checks.
		Shadows.shadowOf(evento).clickMenuItem(10);
		esperar();
		assertTrue(evento.isFinishing());
		// Clearing the caches makes findByPk read what was stored rather than an object still held
		// in memory.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		String gravada = ((AgendaImagem) DAOFactory.getDao(AgendaImagem.class).findByPk(99L)).getDescricao();
		// Null and empty both count as a cleared caption. The message shows the stored value when
		// the check fails.
		assertTrue("caption still " + gravada, gravada == null || gravada.isEmpty());
	}

	/**
	 * Runs 30 rounds of a 20 ms sleep followed by idling the main looper, about 600 ms in all.
	 * Work posted back to the main thread meanwhile gets to run.
	 */
	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

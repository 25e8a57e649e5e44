package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorrotec.R2;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.AgendaV2EventoActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.menuservice.AgendaV2MenuDefaultService;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The agenda: the main menu's entry (as the client bundle registers it) opens the agenda; the
 * day's menu entry of an agenda type opens a new appointment, which is refused without its
 * description and saved with it, and then listed in its day.
 */
public class AgendaTest extends ProgramaComBaseSincronizada {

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
		gravarDat(TipoAgenda.class, reuniao);
	}

	@Test
	public void criaUmCompromissoNoDia() throws Exception {
		// the licensed profile that holds the agenda
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);

		Calendar dezHoras = Calendar.getInstance();
		dezHoras.set(Calendar.HOUR_OF_DAY, 10);
		dezHoras.set(Calendar.MINUTE, 0);
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		// as the day's menu passes them: the agenda screen's key, the type and the tapped time
		java.lang.reflect.Field chave = AgendaV2Activity.class.getDeclaredField("key");
		chave.setAccessible(true);
		parametros.put("key", chave.getLong(agenda));
		parametros.put("idTipoAgenda", 90L);
		parametros.put("timeInMillis", dezHoras.getTimeInMillis());
		new AgendaV2MenuDefaultService(90L, "Reunião", "REU", null).executar(agenda, parametros);
		Intent proxima = proximaTela(agenda);
		assertNotNull(proxima);
		AgendaV2EventoActivity evento = Robolectric.buildActivity(AgendaV2EventoActivity.class, proxima).setup().get();
		esperar();

		// without a description the appointment is not saved
		Shadows.shadowOf(evento).clickMenuItem(10);
		esperar();
		assertFalse(evento.isFinishing());
		assertEquals(0, agendas().size());

		((EditText) evento.findViewById(R2.id.id_1)).setText("Apresentar o catálogo");
		Shadows.shadowOf(evento).clickMenuItem(10);
		esperar();
		assertTrue(evento.isFinishing());
		List<Agenda> salvas = agendas();
		assertEquals(1, salvas.size());
		assertEquals("Apresentar o catálogo", salvas.get(0).getDescricao());
		assertEquals(90L, salvas.get(0).getTipoAgenda().getPK());

		// the day, as the agenda lists it
		List<String> doDia = new ArrayList<String>();
		for (IAgendaV2EventoTO compromisso : agenda.buscarEventoList(dezHoras)) {
			doDia.add(compromisso.getTitulo());
		}
		assertEquals("[Apresentar o catálogo]", doDia.toString());
	}

	private static List<Agenda> agendas() throws Exception {
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		return DAOFactory.getDao(Agenda.class).execute(new QueryObject(Agenda.class));
	}

	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

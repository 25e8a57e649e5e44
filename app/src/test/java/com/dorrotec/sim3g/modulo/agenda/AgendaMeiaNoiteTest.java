/*
 * Seeds only the meeting type, so the appointment saved by the test is the only one stored. The
 * test opens the agenda from the menu and calls the default menu service directly with the
 * activity's key, the type id and a tapped time of 22:45 today. It then sets a description on the
 * event screen that opens and saves it. Last, it checks that the appointment runs from 23:00 to
 * 00:00 and ends on the next day.
 */
package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;

import com.dorrotec.R2;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.AgendaV2EventoActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.menuservice.AgendaV2MenuDefaultService;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The agenda (v2): a new appointment tapped late in the evening lasts its hour and ends on the
 * next day, and it is saved so.
 */
public class AgendaMeiaNoiteTest extends ProgramaComBaseSincronizada {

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
	public void criaUmCompromissoQuePassaDaMeiaNoite() throws Exception {
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);

		// tapped at 22:45: the hour from 23:00 ends at midnight, on the next day
		Calendar tocado = Calendar.getInstance();
		// Only the hour and minute are set; seconds and milliseconds keep the current clock. The
		// expected 23:00 start depends only on the hour and minute.
		tocado.set(Calendar.HOUR_OF_DAY, 22);
		tocado.set(Calendar.MINUTE, 45);
		HashMap<String, Object> parametros = new HashMap<String, Object>();
		// The key field is private, so it is read by reflection. Renaming it throws
		// NoSuchFieldException, and getLong needs the field to be a long or to widen to one.
		java.lang.reflect.Field chave = AgendaV2Activity.class.getDeclaredField("key");
		chave.setAccessible(true);
		parametros.put("key", chave.getLong(agenda));
		parametros.put("idTipoAgenda", 90L);
		parametros.put("timeInMillis", tocado.getTimeInMillis());
		// The constructor arguments repeat the seeded type: id 90, description and code "REU".
		new AgendaV2MenuDefaultService(90L, "Reunião", "REU", null).executar(agenda, parametros);
		AgendaV2EventoActivity evento = Robolectric.buildActivity(AgendaV2EventoActivity.class, proximaTela(agenda)).setup().get();
		esperar();
		((EditText) evento.findViewById(R2.id.id_1)).setText("Jantar com o cliente");
		Shadows.shadowOf(evento).clickMenuItem(10);
		esperar();
		assertTrue(evento.isFinishing());

		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		List<Agenda> salvas = DAOFactory.getDao(Agenda.class).execute(new QueryObject(Agenda.class));
		// Exactly one row, because the seeding wrote no appointments.
		assertEquals(1, salvas.size());
		assertEquals("23:00", salvas.get(0).getHoraInicio());
		assertEquals("00:00", salvas.get(0).getHoraFim());
		Calendar fim = Calendar.getInstance();
		fim.setTime(salvas.get(0).getDataFim());
		Calendar amanha = (Calendar) tocado.clone();
		amanha.add(Calendar.DATE, 1);
		// Compares day of year, which also holds across the new year: tapped on 31 December,
		// amanha becomes 1 January, day 1, and so does the saved end date.
		assertEquals(amanha.get(Calendar.DAY_OF_YEAR), fim.get(Calendar.DAY_OF_YEAR));
	}

	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

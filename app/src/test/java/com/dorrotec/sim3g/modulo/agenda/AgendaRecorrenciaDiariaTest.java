/*
 * Seeds only the meeting type and drives the agenda facade directly instead of the screens. The
 * facade is built from the private key of the activity opened by the menu. It creates and saves an
 * appointment from 10:00 today with its end date tomorrow. Then it sets the repetition to mode 0,
 * every 1, ending after 2, and confirms. Reading every stored appointment, it counts the rows
 * whose superior is the saved one, expects two, and checks that each spans one day.
 */
package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2Facade;
import com.dorrotec.sim3g.modulo.agendav2.api.v2.IAgendaV2FacadeFactory;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.util.api.date.DateUtil;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The agenda (v2): an appointment over two days, repeated daily twice, gives two occurrences
 * that each last two days too.
 */
public class AgendaRecorrenciaDiariaTest extends ProgramaComBaseSincronizada {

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
	public void asOcorrenciasGuardamOsDoisDiasDoCompromisso() throws Exception {
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);
		esperar();
		// Private field read by reflection. Renaming it throws NoSuchFieldException.
		Field chave = AgendaV2Activity.class.getDeclaredField("key");
		chave.setAccessible(true);
		IAgendaV2Facade facade = ServiceManager.get(IAgendaV2FacadeFactory.class).createFrom(chave.getLong(agenda));

		// a new appointment from 10:30 today to 11:30 tomorrow
		Calendar dezHoras = Calendar.getInstance();
		// Seconds and milliseconds keep the current clock; only the hour and minute are set.
		dezHoras.set(Calendar.HOUR_OF_DAY, 10);
		dezHoras.set(Calendar.MINUTE, 0);
		facade.selecionar(null, 90L, dezHoras);
		facade.alterarDescricao("Feira de negócios");
		Calendar amanha = Calendar.getInstance();
		amanha.add(Calendar.DATE, 1);
		// Tomorrow's date, passed through DateUtil.corrigeHorario, becomes the end date, so start
		// and end are one day apart.
		facade.alterarDataFim(DateUtil.corrigeHorario(amanha.getTime()));
		// The id of the saved appointment. Occurrences are later found by their superior pointing
		// to it.
		long id = facade.gravarAgenda();

		// repeated daily, twice
		facade.alterarModoRepeticao(0L);
		facade.alterarRecorrenciaRepeteCada(1L);
		facade.alterarRecorrenciaQuantidadeTermino(2L);
		facade.confirmarRecorrencias(true);

		// Clearing the caches makes the query read stored rows rather than objects still in
		// memory.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		List<Agenda> todas = DAOFactory.getDao(Agenda.class).execute(new QueryObject(Agenda.class));
		int ocorrencias = 0;
		for (Agenda a : todas) {
			// Only rows whose superior is the saved appointment are counted; every other row is
			// skipped.
			if (a.getAgendaSuperior() != null && a.getAgendaSuperior().getPK() == id) {
				ocorrencias++;
				// Each occurrence must keep the original one-day span:
				// DateUtil.calculaDiferencaEntreDatas(end, start) is expected to return 1.
				assertEquals(1L, DateUtil.calculaDiferencaEntreDatas(a.getDataFim(), a.getDataInicio()));
			}
		}
		assertEquals(2, ocorrencias);
	}

	/**
	 * Runs 30 rounds of a 20 ms sleep followed by idling the main looper, about 600 ms, so the
	 * agenda's posted work finishes before the facade is used.
	 */
	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

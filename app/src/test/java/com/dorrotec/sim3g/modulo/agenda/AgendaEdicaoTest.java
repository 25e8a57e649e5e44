package com.dorrotec.sim3g.modulo.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dorrotec.R;
import com.dorrotec.R2;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.TipoAgenda;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.AgendaV2Activity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.evento.AgendaV2EventoActivity;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.util.api.to.IAgendaV2EventoTO;

import java.util.Calendar;
import java.util.Collections;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agenda (v2, the one the menu opens) over an appointment that the sync brought: it counts in
 * its week, opens for editing and is saved with the new description, and the removal dialog
 * cancels it.
 */
// the removal given up runs first, before the other case cancels the appointment
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AgendaEdicaoTest extends ProgramaComBaseSincronizada {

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
		// a Wednesday whose week lies within one month, so the count of its week holds on any day
		hoje = Calendar.getInstance();
		hoje.set(2024, Calendar.MARCH, 13);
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
	public void editaEApagaOCompromissoDaSemana() throws Exception {
		// the licensed profile that holds the agenda
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);
		esperar();
		assertEquals(1, agenda.buscarQuantidadeEventosSemana(hoje));
		IAgendaV2EventoTO compromisso = agenda.buscarEventoList(hoje).get(0);

		// tapping the appointment opens it for editing
		agenda.abrirTela(compromisso);
		Intent proxima = proximaTela(agenda);
		assertNotNull(proxima);
		AgendaV2EventoActivity evento = Robolectric.buildActivity(AgendaV2EventoActivity.class, proxima).setup().get();
		esperar();
		EditText descricao = (EditText) evento.findViewById(R2.id.id_1);
		assertEquals("Visitar o mercado", descricao.getText().toString());
		descricao.setText("Visitar o mercado e a padaria");
		Shadows.shadowOf(evento).clickMenuItem(10);
		esperar();
		assertTrue(evento.isFinishing());
		assertEquals("Visitar o mercado e a padaria", ((Agenda) DAOFactory.getDao(Agenda.class).findByPk(95L)).getDescricao());

		// removing "this appointment"
		Preferences.putStringList("agendav2.dialogremover.checkbox", Collections.singleton("0"));
		agenda.removerAgenda(agenda.buscarEventoList(hoje).get(0));
		esperar();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperar();
		// the appointment stays, cancelled, and leaves the week
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		assertEquals(1, ((Agenda) DAOFactory.getDao(Agenda.class).findByPk(95L)).getIdnCancelado());
		assertEquals(0, agenda.buscarQuantidadeEventosSemana(hoje));
	}

	@Test
	public void aRemocaoDesistidaNaoEGravadaPelaConfiguracao() throws Exception {
		Profiles.actives.addProfile(false, "BUSINESS");
		AgendaV2Activity agenda = abrirPeloMenu(MenuPrincipalAgendaV2Service.class, AgendaV2Activity.class);
		esperar();
		assertEquals(1, agenda.buscarQuantidadeEventosSemana(hoje));
		// the saved choice is "this appointment"; the user unticks it and gives up the removal
		Preferences.putStringList("agendav2.dialogremover.checkbox", Collections.singleton("0"));
		agenda.removerAgenda(agenda.buscarEventoList(hoje).get(0));
		esperar();
		AlertDialog remocao = (AlertDialog) ShadowDialog.getLatestDialog();
		RecyclerView opcoes = primeira(remocao.getWindow().getDecorView(), RecyclerView.class);
		RecyclerView.ViewHolder estaAgenda = opcoes.getAdapter().createViewHolder(opcoes, 0);
		opcoes.getAdapter().bindViewHolder(estaAgenda, 0);
		primeira(estaAgenda.itemView, CompoundButton.class).performClick();
		remocao.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		esperar();

		// the agenda's settings, confirmed, keep the removal choice as it was saved
		Shadows.shadowOf(agenda).clickMenuItem(R.id.agendav2_btn_configuracao);
		esperar();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperar();
		assertEquals(Collections.singleton("0"), Preferences.getStringList("agendav2.dialogremover.checkbox", null));
	}

	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

package com.dorrotec.sim3g.modulo.sync;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.service.AutoSyncService;
import com.dorrotec.util.api.AppMessages;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Automatic sync, with the parameters that switch it on (this minute among its times, on the data
 * network) in the server's data: after the first sync the user logs in, the login starts the
 * automatic sync service, which schedules its alarm; when the alarm fires at a sync time, the main
 * screen opens the sync screen, which syncs by itself. The server has meanwhile got a new record.
 */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoAutomaticaTest {

	@Test
	public void alarmeDoServicoSincronizaSozinho() throws Exception {
		Calendar agora = Calendar.getInstance();
		int minuto = agora.get(Calendar.HOUR_OF_DAY) * 60 + agora.get(Calendar.MINUTE);
		ProgramaComServidor programa = ProgramaComServidor.iniciarComBaseCompleta(
				parametro(2L, "sim3gm.sincronizacao.idnutilizasincautomatica", "1"),
				parametro(3L, "sim3gm.sincronizacao.tempoparasincronizar", minuto + "," + (minuto + 1) % 1440 + "," + (minuto + 2) % 1440 + ","),
				parametro(4L, "sim3gm.sincronizacao.idnutilizarededados", "1"));
		PrincipalActivity principal = programa.entraAposPrimeiraSincronizacao();

		// the login started the automatic sync service
		Intent servico = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(AutoSyncService.class.getName(), servico.getComponent().getClassName());
		Robolectric.buildService(AutoSyncService.class, servico).create();

		// meanwhile the server gets a new record
		EquipamentoMarca marca = new EquipamentoMarca();
		marca.setPK(101L);
		marca.setDescricao("Marca nova");
		programa.gravaNoServidor(EquipamentoMarca.class, marca);

		// the service's alarm fires; the main screen opens the sync screen, which syncs by itself
		AlarmManager alarmes = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		Shadows.shadowOf(alarmes).getNextScheduledAlarm().operation.send();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent sincronizacao = Shadows.shadowOf(principal).getNextStartedActivity();
		assertEquals(SincronizacaoActivity.class.getName(), sincronizacao.getComponent().getClassName());
		assertTrue(sincronizacao.getBooleanExtra("AUTO_START", false));
		SincronizacaoActivity tela = Robolectric.buildActivity(SincronizacaoActivity.class, sincronizacao).setup().get();
		assertEquals(Arrays.asList(AppMessages.get("sync.client.sucess") + " " + AppMessages.get("button.ok")), programa.responde(tela, 5));
		assertTrue(tela.isFinishing());

		assertEquals(Arrays.asList("maria", "maria"), programa.servidor.getLogins());
		assertEquals("Marca nova", ((EquipamentoMarca) DAOFactory.getDao(EquipamentoMarca.class).findByPk(101L)).getDescricao());
	}
}

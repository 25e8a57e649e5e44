package com.dorrotec.sim3g.modulo.sync;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.SincronizacaoActivity;
import com.dorrotec.sim3g.modulo.sync.android.api.receiver.AutoSyncReceiver;
import com.dorrotec.sim3g.modulo.sync.android.api.service.AutoSyncService;
import com.dorrotec.util.api.AppMessages;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Automatic sync on Wi-Fi only: at a sync time without Wi-Fi nothing starts; with Wi-Fi, while the
 * program is in the background, the user is asked through a notification, and tapping it takes
 * her to the main screen and from there to the sync screen, which syncs by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SincronizacaoAutomaticaConexaoTest {

	@Test
	public void soNoWifiEEmSegundoPlanoPelaNotificacao() throws Exception {
		Calendar agora = Calendar.getInstance();
		int minuto = agora.get(Calendar.HOUR_OF_DAY) * 60 + agora.get(Calendar.MINUTE);
		ProgramaComServidor programa = ProgramaComServidor.iniciarComBaseCompleta(
				parametro(2L, "sim3gm.sincronizacao.idnutilizasincautomatica", "1"),
				parametro(3L, "sim3gm.sincronizacao.tempoparasincronizar", minuto + "," + (minuto + 1) % 1440 + "," + (minuto + 2) % 1440 + ","),
				parametro(4L, "sim3gm.sincronizacao.idnutilizarededados", "0"));
		PrincipalActivity principal = programa.entraAposPrimeiraSincronizacao();
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildService(AutoSyncService.class, Shadows.shadowOf(app).getNextStartedService()).create();
		// the service's repeating alarm
		PendingIntent alarme = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation;
		NotificationManager notificacoes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		// mobile data only: the alarm fires at a sync time, and nothing starts
		ConnectivityManager conexoes = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(conexoes).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		alarme.send();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertNull(Shadows.shadowOf(principal).getNextStartedActivity());
		assertNull(Shadows.shadowOf(notificacoes).getNotification(AutoSyncReceiver.NOTIFICATION_ID));

		// on Wi-Fi, with the program in the background: a notification asks her
		Shadows.shadowOf(conexoes).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
		alarme.send();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Notification notificacao = Shadows.shadowOf(notificacoes).getNotification(AutoSyncReceiver.NOTIFICATION_ID);
		assertEquals(AppMessages.get("standard.sync.msg.atualizacao.sincronizar"), Shadows.shadowOf(notificacao).getContentText());

		// she taps it: the main screen, then the sync screen that starts by itself
		notificacao.contentIntent.send();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// (the last started comes first)
		Intent sincronizacao = Shadows.shadowOf(principal).getNextStartedActivity();
		assertEquals(SincronizacaoActivity.class.getName(), sincronizacao.getComponent().getClassName());
		assertTrue(sincronizacao.getBooleanExtra("AUTO_START", false));
		assertEquals(PrincipalActivity.class.getName(), Shadows.shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
		assertNull(Shadows.shadowOf(notificacoes).getNotification(AutoSyncReceiver.NOTIFICATION_ID));
	}
}

/*
 * Runs the system-message service with the same start-command rules as the chat service. It
 * resolves the user from the IDUSUARIO extra or from the thread-local fallback, creates a
 * NotificacaoManager on START_FOREGROUND, and stops itself on STOP_FOREGROUND. It asks for the
 * intent to be redelivered after a kill, and it sends a broadcast when destroyed.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.NotificacaoManager;

public class NotificacaoService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}

		try {

			long idUsuario = 0;

			if (intent.getExtras() != null && intent.getExtras().containsKey("IDUSUARIO")) {
				idUsuario = intent.getExtras().getLong("IDUSUARIO", 0);
			} else {
				// The fallback runs only when no id is stored in Preferences and a thread-local
				// user exists. In every other case the command ends here.
				if (Preferences.getLong("idUsuario", 0) != 0 || Sim3gThreadLocal.hasUsuario() == false) {
					return super.onStartCommand(intent, flags, startId);
				}
				idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
			}

			String action = intent.getAction();

			if (idUsuario == 0 && action == null) {
				return super.onStartCommand(intent, flags, startId);
			}

			if (action.equals("com.dorrotec.sim3g.notificacao.START_FOREGROUND")) {
				// The manager receives the base context and the resolved user id. No reference to
				// it is kept in the service.
				new NotificacaoManager(getBaseContext(), idUsuario);
			} else if (action.equals("com.dorrotec.sim3g.notificacao.STOP_FOREGROUND")) {
				stopForeground(true);
				stopSelf();
			}		
			

			// Redelivery restores the same action and user id if the process is killed and
			// restarted.
			return START_REDELIVER_INTENT;

		} catch (Exception e) {
			e.printStackTrace();
		} 
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unlike ConversaService, this is an implicit broadcast with the action
		// StartKilledService. That string differs from the StartKilledConversaService action
		// tested by BootReceiver and ConversaReceiver.
		Intent broadcastIntent = new Intent("StartKilledService");
		this.sendBroadcast(broadcastIntent);
	}

}

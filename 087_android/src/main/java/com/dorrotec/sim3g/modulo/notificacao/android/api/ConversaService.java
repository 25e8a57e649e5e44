/*
 * Runs the chat service. Each start command works out a user id and an action. START_FOREGROUND
 * creates a ConversaManager for that user, and STOP_FOREGROUND stops the service. When the service
 * is destroyed, it sends ConversaReceiver a restart broadcast, which starts the service again if
 * the notification parameter is still on.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaManager;

public class ConversaService extends Service {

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

		// A null intent skips all handling and uses the default return value.
		if (intent == null) {
			return super.onStartCommand(intent, flags, startId);
		}

		try {

			long idUsuario = 0;

			// An explicit IDUSUARIO extra wins. Otherwise the thread-local user is used, but only
			// when the stored preference is 0 and a thread-local user exists.
			if (intent.getExtras() != null && intent.getExtras().containsKey("IDUSUARIO")) {
				idUsuario = intent.getExtras().getLong("IDUSUARIO", 0);
			} else {
				if (Preferences.getLong("idUsuario", 0) != 0 || Sim3gThreadLocal.hasUsuario() == false) {
					return super.onStartCommand(intent, flags, startId);
				}
				idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
			}

			String action = intent.getAction();

			if (idUsuario == 0 && action == null) {
				return super.onStartCommand(intent, flags, startId);
			}

			// START_FOREGROUND passes the base context and the user id to ConversaManager. The
			// service itself keeps no reference to it.
			if (action.equals("com.dorrotec.sim3g.notificacao.START_FOREGROUND")) {
				new ConversaManager(getBaseContext(), idUsuario);
			} else if (action.equals("com.dorrotec.sim3g.notificacao.STOP_FOREGROUND")) {
				stopForeground(true);
				stopSelf();
			}			

			// START_REDELIVER_INTENT asks the system to deliver the last intent again if the
			// process is killed, so the action and user id come back on restart.
			return START_REDELIVER_INTENT;

		} catch (Exception e) {
			e.printStackTrace();
		} 
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This targets ConversaReceiver explicitly, which routes to iniciarService. A stop through
		// STOP_FOREGROUND also lands here, so the service comes back while the parameter is true.
		Intent i = new Intent(this, ConversaReceiver.class);
		i.setAction("StartKilledConversaService");
		this.sendBroadcast(i);
	}

}

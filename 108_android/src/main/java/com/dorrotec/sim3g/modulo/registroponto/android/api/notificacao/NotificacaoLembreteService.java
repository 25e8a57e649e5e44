/*
 * Runs the reminder service. On each start it takes the logged-in user id from the intent's
 * IDUSUARIO extra, or else from the thread-local user. For the start action it builds a
 * NotificacaoLembreteManager, and for the stop action it leaves the foreground and stops itself.
 * When the service is destroyed it sends the "StartKilledLembreteService" broadcast.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.notificacao;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.util.api.logging.Log;

public class NotificacaoLembreteService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        System.out.println("=====On Start NotificacaoLembreteService");
        int startMode;
        if (intent != null) {
            try {
                long idUsuarioLogado = 0;
                // The IDUSUARIO extra wins. Without it, the thread-local user is read only when
                // the stored idUsuario preference is 0 and a thread-local user exists; otherwise
                // the default start mode is returned at once.
                if (intent.getExtras() != null && intent.getExtras().containsKey("IDUSUARIO")) {
                    idUsuarioLogado = intent.getExtras().getLong("IDUSUARIO", 0);
                } else if (Preferences.getLong("idUsuario", 0) != 0 || !Sim3gThreadLocal.hasUsuario()) {
                    return super.onStartCommand(intent, flags, startId);
                } else {
                    idUsuarioLogado = Sim3gThreadLocal.getUsuario().getIdUsuario();
                }

                String action = intent.getAction();
                if (idUsuarioLogado != 0 || action != null) {
                    if (action.equals(WsNotificationUtils.Action.STARTFOREGROUND_ACTION)) {
                        // The new manager is not kept in any field.
                        new NotificacaoLembreteManager(getBaseContext(), idUsuarioLogado);
                    } else if (action.equals(WsNotificationUtils.Action.STOPFOREGROUND_ACTION)) {
                        stopForeground(true);
                        stopSelf();
                    }
                    // Any action reaching this branch asks the system to redeliver the last intent
                    // if the process is killed.
                    startMode = Service.START_REDELIVER_INTENT;
                } else {
                    startMode = super.onStartCommand(intent, flags, startId);
                }
            } catch (Exception e) {
                // Logs this method's name, taken from a fresh stack trace, with the exception,
                // then falls back to the default start mode.
                Log.getLogger(this.getClass()).info(new Throwable().getStackTrace()[0].getMethodName() + " : " + e);
                startMode = super.onStartCommand(intent, flags, startId);
            }
        } else {
            startMode = super.onStartCommand(intent, flags, startId);
        }

        return startMode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent broadcastIntent = new Intent("StartKilledLembreteService");
        sendBroadcast(broadcastIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered, so the service is only started through intents.
        return null;
    }
}

/*
 * Handles the broadcast sent when a reminder notification is tapped and then dismisses that
 * notification. With no current activity it opens the login screen; otherwise it opens the main
 * screen and then the timeline screen, unless the current screen is the login. The login activity
 * is loaded by name through a custom class loader, while the other screens are referenced by
 * class. Intents without extras or with another action are ignored.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.notificacao;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.loader.ActivityClassLoader;
import com.dorrotec.sim3g.modulo.menu.android.api.PrincipalActivity;
import com.dorrotec.sim3g.modulo.registroponto.android.api.activity.RegistroPontoTimelineActivity;
import com.dorrotec.util.api.logging.Log;

public class NotificacaoLembreteReceiver extends BroadcastReceiver{

	private static String LOGINACTIVITY = "com.dorrotec.sim3g.modulo.controleacesso.android.api.LoginActivity";

	@Override
	public void onReceive(Context mContext, Intent intent) {
		try {
			NotificationManager manager = (NotificationManager) mContext
					.getSystemService(Context.NOTIFICATION_SERVICE);

			if(intent.getExtras()!=null){
				// A missing key gives 0, which skips the cancel below.
				int idLembrete = intent.getExtras().getInt("idLembrete");
				String action = intent.getAction();
				if (action != null) {
					// The action is compared ignoring case.
					if ("com.dorrotec.sim3g.registroponto.CONFIRM_NOTIFICATION".equalsIgnoreCase(action) ) {
						Activity activityAtual = ActivityAtualHolder.getActivityAtual();
						if (activityAtual == null) {
							abrirTelaLogin(mContext);
						} else {
							String activityAtualName = activityAtual.getComponentName().getClassName();
							// When the login screen is the current activity nothing is opened, but
							// the notification is still cancelled.
							if (!activityAtualName.equals(LOGINACTIVITY)) {
								abrirTelaRegistroPonto();
							}
						}
						if (idLembrete!=0) {
							manager.cancel(idLembrete);
						}
					} 
				}
			}
		} catch (Exception e) {
			Log.getLogger(getClass()).info(new Throwable().getStackTrace()[0].getMethodName() + " : " + e);
		}
	}

	/**
	 * Abre a tela de login carregando a activity pelo classloader customizado.
	 * */
	private void abrirTelaLogin(Context mContext) throws ClassNotFoundException {
		// Errors are printed here and never reach onReceive, so the cancel there still runs.
		try {
			ClassLoader classLoader = ActivityClassLoader.customClassLoader;
			Class<?> serviceClass = classLoader.loadClass(LOGINACTIVITY);
			Intent launch_intent = new Intent(mContext, serviceClass);
			launch_intent.setAction(Intent.ACTION_MAIN);
			launch_intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a receiver's
			// Context rather than from an Activity.
			launch_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			mContext.startActivity(launch_intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void irParaPrincipalActivity(){
        Activity activityAtual = ActivityAtualHolder.getActivityAtual();
        if (activityAtual != null) {
            Intent intent = new Intent(activityAtual, PrincipalActivity.class);
            // CLEAR_TOP removes activities above an existing main screen, and the current activity
            // is finished before the start call.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activityAtual.finish();
            activityAtual.startActivity(intent);
        }
    }

	private void abrirTelaRegistroPonto(){
        irParaPrincipalActivity();
        // The holder is read again after the switch to the main screen, and the timeline is
        // started from whatever activity it then returns; REORDER_TO_FRONT brings an existing
        // instance forward instead of stacking a new one.
        Activity activityAtual = ActivityAtualHolder.getActivityAtual();
        Intent intent = new Intent(activityAtual, RegistroPontoTimelineActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activityAtual.startActivity(intent);
    }

}

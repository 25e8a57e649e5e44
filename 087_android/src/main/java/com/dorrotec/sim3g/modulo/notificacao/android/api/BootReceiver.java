/*
 * Routes two broadcasts. A completed boot runs the boot-time service check. The
 * StartKilledConversaService action reruns the login-time check for the stored user.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrotec.android.launcher.start.Preferences;

public class BootReceiver  extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		System.out.println("BootReceiver action="+action);
		if (action != null) {
			if ("android.intent.action.BOOT_COMPLETED".equals(action)) {
				
				new AfterBootNotification(context, intent);
				
			}else if(action.equalsIgnoreCase("StartKilledConversaService")){
				// When no user id is stored, this is 0, and that 0 is passed on as the IDUSUARIO
				// extra.
				long idUsuario = Preferences.getLong("idUsuario", 0);
				new AfterLoginNotification(context,idUsuario);
			}
		}
	}

}

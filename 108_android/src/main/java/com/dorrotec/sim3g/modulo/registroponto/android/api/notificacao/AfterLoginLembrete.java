/*
 * Starts NotificacaoLembreteService for the given user id, passed as the "IDUSUARIO" extra; any
 * failure is caught and logged at info level with the method name.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.notificacao;

import android.app.Activity;
import android.content.Intent;

import com.dorrotec.util.api.logging.Log;

public class AfterLoginLembrete {

	public AfterLoginLembrete(Activity mActivity, Long id) {
		
		try {
			Intent service = new Intent(mActivity, NotificacaoLembreteService.class);
			service.putExtra("IDUSUARIO", id);
			WsNotificationUtils.startService(mActivity, service);

		} catch (Exception e) {
			Log.getLogger(getClass()).info(new Throwable().getStackTrace()[0].getMethodName() + " : " + e);
		}
	} 
	
}

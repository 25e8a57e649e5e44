/*
 * Brings the two notification services in line with the user who just logged in. It uses the same
 * parameter and module test as the boot path, but both intents carry the user id under IDUSUARIO.
 * It checks first whether each service is running, so it starts only stopped services and stops
 * only running ones. The constructor does all the work.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.api;

import android.content.Context;
import android.content.Intent;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.WsNotificationUtils;
import com.dorrotec.util.api.service.IConversaService;
import com.dorrotec.util.api.service.IGetParam;

public class AfterLoginNotification {

	public AfterLoginNotification(Context mContext, Long idUsuario){
		try{

			IGetParam iGetParam = ServiceManager.get(IGetParam.class);

			boolean idnUtilizarNotificacao = iGetParam.getBoolean("sim3gm.notificacao.idnutilizarnotificacao", false);

			Intent intentService = new Intent(mContext, NotificacaoService.class);
			// ConversaService and NotificacaoService read this extra first in onStartCommand. When
			// it is present, they skip their fallback to stored or thread-local user data.
			intentService.putExtra("IDUSUARIO", idUsuario);

			Intent intentService2 = new Intent(mContext, ConversaService.class);
			intentService2.putExtra("IDUSUARIO", idUsuario);

			// Both running flags are read before branching, so one snapshot decides between
			// starting and stopping.
			boolean running = WsNotificationUtils.isServiceRunning(mContext, NotificacaoService.class);
			boolean running2 = WsNotificationUtils.isServiceRunning(mContext, ConversaService.class);

			if(idnUtilizarNotificacao && com.dorrotec.osgi.api.util.profile.Module.NOTIFICACAO.isActive()){
				
				if(!running){
					//Inicializa o servico das mensagens do sistema
					WsNotificationUtils.startService(mContext, intentService);
				}

				IConversaService conversaService = ServiceManager.get(IConversaService.class);

				// Both conditions must hold: a registered conversation service and a chat service
				// that is not already running.
				if(conversaService != null && !running2){
					//Inicializa o servico das conversas entre acesso
					WsNotificationUtils.startService(mContext, intentService2);
				}
			}else{
				if(running){
					WsNotificationUtils.stopService(mContext, intentService);
				}

				if(running2){
					WsNotificationUtils.stopService(mContext, intentService2);
				}

			}

		}catch(java.lang.Throwable t){
			t.printStackTrace();
		}
	}

}

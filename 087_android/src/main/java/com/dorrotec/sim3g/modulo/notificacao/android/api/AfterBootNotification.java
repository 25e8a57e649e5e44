/*
 * Decides after device boot whether the two notification services should run. When the boolean
 * parameter is on and the NOTIFICACAO module is active, it starts the system-message service and,
 * if a conversation service implementation is registered, the chat service. Otherwise it sends
 * stop requests to both. All work happens in the constructor, so callers create an instance and
 * discard it.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.api;

import android.content.Context;
import android.content.Intent;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.WsNotificationUtils;
import com.dorrotec.util.api.service.IConversaService;
import com.dorrotec.util.api.service.IGetParam;

public class AfterBootNotification {

	public AfterBootNotification(Context context, Intent intent){
		try{

			IGetParam iGetParam = ServiceManager.get(IGetParam.class);

			// The default is false, so a missing parameter leads to the stop branch.
			boolean idnUtilizarNotificacao = iGetParam.getBoolean("sim3gm.notificacao.idnutilizarnotificacao", false);

			if(idnUtilizarNotificacao && com.dorrotec.osgi.api.util.profile.Module.NOTIFICACAO.isActive()){

				//Inicializa o servico das mensagens do sistema
				Intent intentService = new Intent(context, NotificacaoService.class);
				WsNotificationUtils.startService(context, intentService);

				// The chat service is started only when ServiceManager yields a non-null
				// IConversaService.
				IConversaService conversaService = ServiceManager.get(IConversaService.class);

				if(conversaService != null){
					//Inicializa o servico das conversas entre acesso
					Intent intentService2 = new Intent(context, ConversaService.class);
					WsNotificationUtils.startService(context, intentService2);
				}
			}else{
				// Stop requests go out here without a running check, unlike
				// AfterLoginNotification.
				Intent intentService = new Intent(context, NotificacaoService.class);
				WsNotificationUtils.stopService(context, intentService);


				Intent intentService2 = new Intent(context, ConversaService.class);
				WsNotificationUtils.stopService(context, intentService2);

			}

		}catch(java.lang.Throwable t){
			// Any Throwable is only printed, so the receiver that created this object never sees a
			// failure.
			t.printStackTrace();
		}
	}
}

/*
 * Handles chat broadcasts. One is a restart request for the chat service. The others carry a reply
 * typed into a notification, which is sent as a plain message or as an approval or rejection, and
 * the notification is closed on success. Each broadcast reloads the user id from Preferences
 * before either path runs. The reply path creates the request object that adicionarMensagem later
 * reuses inside the approval callback.
 */
package com.dorrotec.sim3g.modulo.notificacao.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.RemoteInput;
import android.widget.Toast;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.WsNotificationUtils;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaRequest;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.facade.ESglTipoMensagem;
import com.dorrotec.sim3g.modulo.notificacao.api.conversa.to.ConversaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ResponseTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversaReceiver extends BroadcastReceiver{

	/**
	 * Created fresh in responder for each reply. adicionarMensagem relies on it already being set.
	 */
	private ConversaRequest conversaLogic;
	/**
	 * Overwritten from Preferences on every onReceive. The default is 0.
	 */
	private long idUsuario;
	@Override
	public void onReceive(Context context, Intent intent) {
		try {

			String action = intent.getAction();
			idUsuario = Preferences.getLong("idUsuario", 0);
			

			if(action.equalsIgnoreCase("StartKilledConversaService")){
				//Caso a aplicação saia do ar, reiniciará o serviço de conversa.
				iniciarService(context, idUsuario);
			}else{
				//Caso a ação esteja como responder,
				//Iniciará o envio da mensagem e fechará a notificacao
				responder(context, intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike AfterLoginNotification, this checks only the parameter and not whether the
	 * NOTIFICACAO module is active. The intent still carries the user id, so the restarted service
	 * need not fall back to Preferences.
	 */
	private void iniciarService(Context context, long idUsuario) throws WSException {

		IGetParam iGetParam = ServiceManager.get(IGetParam.class);
		boolean utilizarNotificacao = iGetParam.getBoolean("sim3gm.notificacao.idnutilizarnotificacao", false);

		Intent intentService2 = new Intent(context, ConversaService.class);
		intentService2.putExtra("IDUSUARIO", idUsuario);

		boolean running2 = WsNotificationUtils.isServiceRunning(context, ConversaService.class);
		
		if(utilizarNotificacao){
			if(!running2){
				//Inicia o servico, caso a aplicação tenha saído do ar.
				WsNotificationUtils.startService(context, intentService2);
			}
		}else{
			if(running2){
				WsNotificationUtils.stopService(context, intentService2);
			}
		}
	}

	/**
	 * Reads the inline reply under KEY_REPLY. Then it sends the text as a plain message, or runs
	 * an approval or rejection request and posts the text as an APROVADO or REPROVADO message once
	 * that request succeeds.
	 */
	private void responder(final Context context, Intent intent) {
		CharSequence mensagem = null;
		try {

			Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);

			if (remoteInput != null) {
				// Obtem a mensagem digitada
				mensagem = remoteInput.getCharSequence("KEY_REPLY");
			}

			// With no reply text, nothing is sent and the notification stays open.
			if(mensagem != null){
				final String textMensagem = mensagem.toString();
				// The conversation id doubles as the notification id when cancelling. For example,
				// 42 cancels notification 42. intValue keeps only the low 32 bits, so 4294967338
				// also maps to 42. A missing extra gives 0.
				final Long idConversa = intent.getLongExtra("idConversa", 0);
				final String acao = intent.getStringExtra("acao");
				
				conversaLogic = new ConversaRequest(idUsuario);
				
				// Any acao other than responder goes to the approval branch.
				if(acao.equalsIgnoreCase("responder")){
					conversaLogic.adicionarMensagem(idConversa, null, textMensagem, ESglTipoMensagem.MENSAGEM.getSgl(), new Callback<ResponseTO<ConversaTO>>() {

						@Override
						public void onResponse(Call<ResponseTO<ConversaTO>> call, Response<ResponseTO<ConversaTO>> response) {
							// The toast appears and the notification closes only on a successful
							// HTTP status. Failures, here and in onFailure, leave the notification
							// open and report nothing.
							if(response.isSuccessful()){
								Toast.makeText(context, "Mensagem enviada." , Toast.LENGTH_LONG).show();

								NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
								// Fecha notificacao
								notificationManager.cancel(idConversa.intValue());
							}
						}

						@Override
						public void onFailure(Call<ResponseTO<ConversaTO>> call, Throwable t) {}
					});
				}else{
					// These two extras identify the item to approve or reject and are used only by
					// this branch.
					String sglOrigem = intent.getStringExtra("sglOrigem");
					String chaveAprovacao = intent.getStringExtra("chaveAprovacao");

					// Runs on a successful HTTP response, then posts the text as an
					// APROVADO or REPROVADO message to the conversation.
					Callback<ResponseTO<Boolean>> callbak = new Callback<ResponseTO<Boolean>>() {

						@Override
						public void onResponse(Call<ResponseTO<Boolean>> call, Response<ResponseTO<Boolean>> response) {
							// An unsuccessful approval or rejection stops here, so no message is
							// posted to the conversation.
							if(!response.isSuccessful()){
								return;
							}
							if(acao.equalsIgnoreCase("aprovar")){
								adicionarMensagem(context, textMensagem, ESglTipoMensagem.APROVADO.getSgl(), idConversa);
							}else if (acao.equalsIgnoreCase("reprovar")){
								adicionarMensagem(context, textMensagem, ESglTipoMensagem.REPROVADO.getSgl(), idConversa);
							}
						}

						@Override
						public void onFailure(Call<ResponseTO<Boolean>> call, Throwable t) {}
					};
					
					// The order of the two steps matters: the decision request goes first, and the
					// message is posted only from its callback. An acao that is neither aprovar
					// nor reprovar sends nothing.
					if(acao.equalsIgnoreCase("aprovar")){
						conversaLogic.aprovar(sglOrigem, chaveAprovacao, textMensagem, callbak);
					}else if (acao.equalsIgnoreCase("reprovar")){
						conversaLogic.reprovar(sglOrigem, chaveAprovacao, textMensagem, callbak);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a message of the given type and cancels the notification whose id is idConversa on
	 * success. Unlike the plain reply path, it shows no toast. It needs conversaLogic to have been
	 * set by responder.
	 */
	private void adicionarMensagem(final Context context, String mensagem, String sglTipoMensagem, final Long idConversa) {
		conversaLogic.adicionarMensagem(idConversa, null, mensagem, sglTipoMensagem, new Callback<ResponseTO<ConversaTO>>() {

			@Override
			public void onResponse(Call<ResponseTO<ConversaTO>> call, Response<ResponseTO<ConversaTO>> response) {
				if(response.isSuccessful()){
					NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
					// Fecha notificacao
					notificationManager.cancel(idConversa.intValue());
				}
			}

			@Override
			public void onFailure(Call<ResponseTO<ConversaTO>> call, Throwable t) {}
		});
	}

}

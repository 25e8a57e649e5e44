package com.dorrotec.sim3g.modulo.notificacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.sim3g.modulo.notificacao.android.api.ConversaReceiver;

import com.dorrotec.sim3g.modulo.notificacao.android.api.AfterLoginNotification;
import com.dorrotec.sim3g.modulo.notificacao.android.api.ConversaService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * After the login (as the login screen does it), the chat service starts and polls the server:
 * João's message, which Maria wasn't told of yet, shows as a notification, and the server marks it
 * as told.
 */
public class NotificacaoConversaTest extends ProgramaComConversa {

	@Test
	public void notificaAMensagemQueChegou() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		new AfterLoginNotification(app, usuario.getIdUsuario());
		Intent servico = null;
		for (Intent iniciado = Shadows.shadowOf(app).getNextStartedService(); iniciado != null; iniciado = Shadows.shadowOf(app).getNextStartedService()) {
			if (ConversaService.class.getName().equals(iniciado.getComponent().getClassName())) {
				servico = iniciado;
			}
		}
		assertNotNull("the chat service did not start", servico);
		Robolectric.buildService(ConversaService.class, servico).create().startCommand(0, 1);
		long idMensagem = servidor.getMensagens(idConversa).get(0).id;
		for (int i = 0; i < 100 && !servidor.isNotificado(7L, idMensagem); i++) {
			esperar();
		}

		NotificationManager notificacoes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notificacao = Shadows.shadowOf(notificacoes).getNotification((int) idConversa);
		assertEquals("João", Shadows.shadowOf(notificacao).getContentTitle().toString());
		assertEquals("Bom dia, Maria", Shadows.shadowOf(notificacao).getContentText().toString());
		assertTrue(servidor.isNotificado(7L, idMensagem));
	}

	/**
	 * Maria approves from the notification, and the chat server answers the approval with an error
	 * status (it approves nothing): no approval is posted to the conversation.
	 */
	@Test
	public void aprovacaoRecusadaNaoVaiAConversa() throws Exception {
		Preferences.putLong("idUsuario", usuario.getIdUsuario());
		Intent aprovar = new Intent("REPLY_ACTION").putExtra("idConversa", idConversa).putExtra("acao", "aprovar")
				.putExtra("sglOrigem", "APROVACAO_PEDIDO").putExtra("chaveAprovacao", "1");
		Bundle resposta = new Bundle();
		resposta.putCharSequence("KEY_REPLY", "Aprovado");
		RemoteInput.addResultsToIntent(new RemoteInput[] { new RemoteInput.Builder("KEY_REPLY").build() }, aprovar, resposta);
		new ConversaReceiver().onReceive(RuntimeEnvironment.getApplication(), aprovar);
		esperar();
		esperar();

		assertEquals(1, servidor.getMensagens(idConversa).size());
	}
}

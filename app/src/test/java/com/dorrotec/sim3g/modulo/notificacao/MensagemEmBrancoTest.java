/*
 * Opens the chat through the base class, puts only spaces in the first EditText of the chat window
 * and taps send. It then checks that the server still holds just one message and that the latest
 * dialog's texts contain the AppMessages text for the informar.mensagem key.
 */
package com.dorrotec.sim3g.modulo.notificacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.ConversaChatUsuarioActivity;
import com.dorrotec.util.api.AppMessages;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A message of blanks only is refused with a warning, and nothing goes to the server.
 */
public class MensagemEmBrancoTest extends ProgramaComConversa {

	@Test
	public void recusaMensagemEmBranco() throws Exception {
		ConversaChatUsuarioActivity chat = abrirConversa();
		achar(chat.getWindow().getDecorView(), EditText.class).setText("   ");
		enviar(chat);

		// The one message is the one saved in gravarDadosDoModulo, so a message that reached the
		// server would make the count 2.
		assertEquals(1, servidor.getMensagens(idConversa).size());
		String aviso = textos(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(aviso, aviso.contains(AppMessages.get("standard.notificacao.msg.error.informar.mensagem")));
	}
}

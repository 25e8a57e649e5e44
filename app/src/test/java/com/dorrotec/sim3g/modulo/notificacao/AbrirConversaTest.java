package com.dorrotec.sim3g.modulo.notificacao;

import static org.junit.Assert.assertTrue;

import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.ConversaChatUsuarioActivity;

import org.junit.Test;

/**
 * Maria opens her conversation with João from the conversations page and reads his message, which
 * the chat server hands her.
 */
public class AbrirConversaTest extends ProgramaComConversa {

	@Test
	public void abreAConversaPelaListagem() throws Exception {
		ConversaChatUsuarioActivity chat = abrirConversa();
		String textos = textos(chat.getWindow().getDecorView());
		assertTrue(textos, textos.contains("Bom dia, Maria"));
		assertTrue(textos, textos.contains("João"));
	}
}

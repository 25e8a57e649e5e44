package com.dorrotec.sim3g.modulo.notificacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.ConversaChatUsuarioActivity;
import com.dorrotec.stubs.conversa.ServidorConversa;
import com.dorrotec.util.api.WsMessageEncrypt;

import java.util.List;

import org.junit.Test;

/**
 * Maria answers João in the conversation: the server keeps her message, ciphered with the
 * conversation's key, and the conversation shows it.
 */
public class EnviarMensagemConversaTest extends ProgramaComConversa {

	@Test
	public void enviaUmaMensagem() throws Exception {
		ConversaChatUsuarioActivity chat = abrirConversa();
		achar(chat.getWindow().getDecorView(), EditText.class).setText("Bom dia, João");
		enviar(chat);

		List<ServidorConversa.Mensagem> mensagens = servidor.getMensagens(idConversa);
		assertEquals(2, mensagens.size());
		assertEquals(7L, mensagens.get(1).idUsuarioGerador);
		assertEquals("Bom dia, João", WsMessageEncrypt.decryptString(String.valueOf(idConversa), mensagens.get(1).mensagem));
		assertTrue(textos(chat.getWindow().getDecorView()).contains("Bom dia, João"));
	}

	/** With the server out of reach, her text stays to be sent again and no unsent message shows. */
	@Test
	public void semServidorOTextoFica() throws Exception {
		ConversaChatUsuarioActivity chat = abrirConversa();
		servidor.parar();
		EditText texto = achar(chat.getWindow().getDecorView(), EditText.class);
		texto.setText("Bom dia, João");
		enviar(chat);

		assertEquals("Bom dia, João", texto.getText().toString());
		assertEquals(1, achar(chat.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
	}
}

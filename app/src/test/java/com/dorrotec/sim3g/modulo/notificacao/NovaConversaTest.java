/*
 * Drives the conversations screen to start a new conversation. A user with id 9 is added to the
 * server, and the listing opens from the notifications menu service and turns its pager to page 1.
 * The last floating button there opens a dialog, whose combo is set to key 9 before its positive
 * button is tapped. The screen that starts next must be the chat activity, titled with that user's
 * name and given a conversation id other than the saved one.
 */
package com.dorrotec.sim3g.modulo.notificacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;

import com.dorrotec.android.view.widget.WsCombo;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.chat.usuario.ConversaChatUsuarioActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.service.MenuPrincipalNotificacaoService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Maria starts a conversation with a colleague she hasn't talked to yet: the conversations page's
 * button lists the colleagues that the server knows, she picks Ana, and the server opens a new
 * conversation, whose chat screen opens.
 */
public class NovaConversaTest extends ProgramaComConversa {

	@Test
	public void iniciaUmaConversaComUmaColega() throws Exception {
		servidor.adicionarUsuario(9L, "Ana");
		ConversaListagemActivity listagem = abrirPeloMenu(MenuPrincipalNotificacaoService.class, ConversaListagemActivity.class);
		esperar();
		// Page index 1 is the same page that abrirConversa turns to before reaching the
		// conversation list.
		achar(listagem.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
		esperar();
		List<FloatingActionButton> botoes = todas(listagem.getWindow().getDecorView(), FloatingActionButton.class);
		// todas lists views depth-first, parents before children and earlier siblings first, so
		// the last button found is the deepest-last one in the tree.
		botoes.get(botoes.size() - 1).performClick();
		esperar();

		AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
		achar(dialogo.getWindow().getDecorView(), WsCombo.class).selectItemByChave("9");
		esperar();
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperar();

		Intent chat = proximaTela(listagem);
		assertEquals(ConversaChatUsuarioActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("Ana", chat.getStringExtra("titulo"));
		// The saved id is also the default for getLongExtra, so a missing extra fails this check
		// too.
		assertNotEquals(idConversa, chat.getLongExtra("idConversa", idConversa));
	}
}

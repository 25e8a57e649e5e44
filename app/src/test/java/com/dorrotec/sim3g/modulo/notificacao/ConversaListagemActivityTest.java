/*
 * abrirPeloMenu taps the card whose service is the notification service, checks that the started
 * intent names ConversaListagemActivity, and builds that activity; the test asserts only that it
 * comes up.
 */
package com.dorrotec.sim3g.modulo.notificacao;

import static org.junit.Assert.assertNotNull;

import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.conversa.ConversaListagemActivity;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.service.MenuPrincipalNotificacaoService;

import org.junit.Test;

/**
 * The notifications and conversations screen opens from the main menu.
 */
public class ConversaListagemActivityTest extends ProgramaComUsuarioLogado {

	@Test
	public void abrePeloMenu() throws Exception {
		ConversaListagemActivity tela = abrirPeloMenu(MenuPrincipalNotificacaoService.class, ConversaListagemActivity.class);
		assertNotNull(tela.getWindow().getDecorView());
	}
}

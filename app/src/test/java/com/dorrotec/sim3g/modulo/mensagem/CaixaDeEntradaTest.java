/*
 * Seeds the logged-in user's inbox with one message from user 8 (login "joao"). The message's
 * recipient row, key 60, points at the logged-in user. The test opens the message box, checks the
 * list fragment's single entry, taps it, and acts on the opened message. The read state is finally
 * checked through the search facade, not through the screen.
 */
package com.dorrotec.sim3g.modulo.mensagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.widget.CheckBox;

import com.dorrotec.R2;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.MensagemGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.mensagem.android.api.MensagemMainActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.entrada.EntradaMensagemActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.service.MenuPrincipalMensagemService;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.util.api.date.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The message box opened from the main menu lists the message that joão sent to maria (brought
 * by a sync), unread; tapping it opens the message, and "I am aware" marks it read.
 */
public class CaixaDeEntradaTest extends ProgramaComUsuarioLogado {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		Usuario joao = new Usuario();
		joao.setPK(8L);
		joao.setLogin("joao");
		joao.setNome("João");
		// The sender is written together with the logged-in user so that both the sender and the
		// recipient of the message exist as users.
		gravarDat(Usuario.class, usuario, joao);
		Mensagem mensagem = new Mensagem();
		mensagem.setPK(50L);
		mensagem.setUsuarioRemetente(joao);
		mensagem.setAssunto("Reunião");
		mensagem.setMensagem("Amanhã às 9h");
		// Dated today at 08:30.
		mensagem.setData(DateUtil.newDate());
		mensagem.setHora("08:30");
		MensagemDestinatario destinatario = new MensagemDestinatario();
		destinatario.setPK(60L);
		destinatario.setMensagem(mensagem);
		destinatario.setUsuarioDestinatario(usuario);
		// The message is written before the recipient row that refers to it.
		gravarDat(Mensagem.class, mensagem);
		gravarDat(MensagemDestinatario.class, destinatario);
		gravarDat(MensagemUsuarioPermissao.class);
		gravarDat(MensagemGrupoPermissao.class);
		gravarDat(MensagemUsuarioAssinatura.class);
	}

	@Test
	public void listaAMensagemRecebidaEAbreAoTocar() throws Exception {

		MensagemMainActivity caixa = abrirPeloMenu(MenuPrincipalMensagemService.class, MensagemMainActivity.class);
		// Idling the main looper lets the fragment's list load before its adapter is read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		ListFragment lista = (ListFragment) caixa.getSupportFragmentManager().findFragmentById(R2.id.fragment_list);
		assertEquals(1, lista.getListAdapter().getCount());
		MensagemTO recebida = (MensagemTO) lista.getListAdapter().getItem(0);
		assertEquals("Reunião", recebida.getAssunto());
		assertEquals("João", recebida.getNomeUsuarioRemetente());

		// Taps position 0 with a null view. The box must respond by starting the detail screen.
		lista.getListView().performItemClick(null, 0, 0);
		Intent aberta = Shadows.shadowOf(caixa).getNextStartedActivity();
		assertEquals(EntradaMensagemActivity.class.getName(), aberta.getComponent().getClassName());
		// The extra carries 60, the recipient row's key, not the message key 50.
		assertEquals(60L, aberta.getLongExtra("idMensagem", 0));

		// the message opened: "I am aware" marks it read, and the box is told so
		EntradaMensagemActivity detalhe = Robolectric.buildActivity(EntradaMensagemActivity.class, aberta).setup().get();
		CheckBox ciente = (CheckBox) detalhe.findViewById(R2.id.id_11);
		// The box starts unchecked because the seeded recipient row has no read mark set.
		assertFalse(ciente.isChecked());
		ciente.performClick();
		// After the click the box is disabled, so the message cannot be marked unread again from
		// this screen. The result code tells the message box that the message was read.
		assertFalse(ciente.isEnabled());
		assertEquals(MensagemMainActivity.RESULT_MENSAGEM_LIDA, Shadows.shadowOf(detalhe).getResultCode());
		// Checked through the facade rather than the screen. The unread count must drop to zero,
		// and the single inbox entry must report itself as read.
		IPesquisaMensagemFacade caixaDeEntrada = ServiceManager.get(IPesquisaMensagemFacadeFactory.class).createNew(usuario.getIdUsuario(), true);
		assertEquals(0, caixaDeEntrada.getQuantidadeNaoLidosCaixaDeEntrada());
		assertTrue(caixaDeEntrada.listarCaixaDeEntrada().get(0).isLida());
	}
}

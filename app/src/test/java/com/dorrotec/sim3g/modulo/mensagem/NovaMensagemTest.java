/*
 * Tests sending a new message. The fixture gives the logged-in user permission row 70 to write to
 * user 8 (login "joao"), and leaves the message tables empty. The test first tries to send with
 * nothing filled in. It then picks the first recipient in the dialog, fills subject and text, and
 * sends. The saved message is checked through the search facade's outbox and its recipient list.
 */
package com.dorrotec.sim3g.modulo.mensagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.widget.EditText;

import com.dorrotec.R2;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.MensagemGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.mensagem.android.api.MensagemMainActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.mensagem.MensagemActivity;
import com.dorrotec.sim3g.modulo.mensagem.android.api.service.MenuPrincipalMensagemService;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new message from the message box: sending it with no text is refused with the screen's
 * warning and nothing is saved; with joão (whom maria may write to) chosen, a subject and a text,
 * it is saved and goes to her outbox, addressed to him.
 */
public class NovaMensagemTest extends ProgramaComUsuarioLogado {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		Usuario joao = new Usuario();
		joao.setPK(8L);
		joao.setLogin("joao");
		joao.setNome("João");
		gravarDat(Usuario.class, usuario, joao);
		MensagemUsuarioPermissao permissao = new MensagemUsuarioPermissao();
		permissao.setPK(70L);
		permissao.setUsuario(usuario);
		permissao.setUsuarioPermitido(joao);
		// Without this permission row, user 8 would not be offered as a recipient. The test takes
		// the first entry of the recipient dialog as João.
		gravarDat(MensagemUsuarioPermissao.class, permissao);
		gravarDat(Mensagem.class);
		gravarDat(MensagemDestinatario.class);
		gravarDat(MensagemGrupoPermissao.class);
		gravarDat(MensagemUsuarioAssinatura.class);
	}

	@Test
	public void textoVazioRecusadoEMensagemCompletaEnviada() throws Exception {
		MensagemMainActivity caixa = abrirPeloMenu(MenuPrincipalMensagemService.class, MensagemMainActivity.class);
		// performClick returns true only when the view has a click listener. The click must start
		// MensagemActivity.
		assertTrue(caixa.findViewById(R2.id.id_0).performClick());
		Intent novaMensagem = Shadows.shadowOf(caixa).getNextStartedActivity();
		assertEquals(MensagemActivity.class.getName(), novaMensagem.getComponent().getClassName());
		MensagemActivity tela = Robolectric.buildActivity(MensagemActivity.class, novaMensagem).setup().get();

		// no text: the screen warns and stays
		tela.findViewById(R2.id.id_3).performClick();
		// Idling lets the warning dialog show before it is checked.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertFalse(tela.isFinishing());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The warning is dismissed so that the next latest dialog is the recipient list. The empty
		// Mensagem table confirms that nothing was saved.
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals(0, new QueryBuilder(Mensagem.class).getLista().size());

		// joão chosen in the recipients' list, then subject and text
		tela.findViewById(R2.id.id_1).performClick();
		// The latest dialog is now the recipient list. Item 0 is tapped and then confirmed with
		// the positive button.
		AlertDialog destinatarios = (AlertDialog) ShadowDialog.getLatestDialog();
		destinatarios.getListView().performItemClick(destinatarios.getListView().getChildAt(0), 0, 0);
		destinatarios.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		((EditText) tela.findViewById(R2.id.id_0)).setText("Pedido novo");
		((EditText) tela.findViewById(R2.id.id_4)).setText("Cliente pediu 10 caixas");
		tela.findViewById(R2.id.id_3).performClick();
		// Idling lets the send finish before the result is read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		assertTrue(tela.isFinishing());
		// The screen finishes with result code 100. The new message's id comes back in the result
		// intent under ID_MENSAGEM.
		assertEquals(100, Shadows.shadowOf(tela).getResultCode());
		long idMensagem = Shadows.shadowOf(tela).getResultIntent().getLongExtra(MensagemActivity.ID_MENSAGEM, 0);
		// The outbox is read for the logged-in user. It must hold exactly one message, whose
		// string key equals the returned id.
		List<MensagemTO> saida = ServiceManager.get(IPesquisaMensagemFacadeFactory.class).createNew(usuario.getIdUsuario(), false).listarCaixaDeSaida();
		assertEquals(1, saida.size());
		assertEquals(String.valueOf(idMensagem), saida.get(0).getPk());
		assertEquals("Pedido novo", saida.get(0).getAssunto());
		assertEquals("Cliente pediu 10 caixas", saida.get(0).getMensagem());
		// The recipients of the new message must print as "[João]", so user 8 is its only
		// recipient.
		assertEquals("[João]", ServiceManager.get(IPesquisaMensagemFacadeFactory.class).createNew(usuario.getIdUsuario(), false).getDestinatarios(idMensagem).toString());
	}
}

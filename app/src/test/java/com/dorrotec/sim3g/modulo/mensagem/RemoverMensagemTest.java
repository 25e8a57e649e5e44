/*
 * The test runs on the base's logged-in setup, which calls gravarDadosDoModulo before maria logs
 * in. So the outbox starts with one message, 51, from maria to joao, taken from the dats. The
 * first test saves a second message through the message facade and checks the outbox facade's
 * removal rule on both. The other two tests render the outbox row through its adapter and recreate
 * the sent-message screen. The joao field set in the setup is read by the first two tests.
 */
package com.dorrotec.sim3g.modulo.mensagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.MensagemGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.mensagem.android.api.saida.SaidaListaAdapter;
import com.dorrotec.sim3g.modulo.mensagem.android.api.saida.SaidaMensagemActivity;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Removing from the outbox (the sent message's screen asks the message search facade): a message
 * already sent to the server (it came back in the dats) is refused; one written on the device
 * since the last sync is removed.
 */
public class RemoverMensagemTest extends ProgramaComUsuarioLogado {

	/**
	 * Set in gravarDadosDoModulo; it is the recipient of message 51 and of the new message in the
	 * first test.
	 */
	private Usuario joao;

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		joao = new Usuario();
		joao.setPK(8L);
		joao.setLogin("joao");
		joao.setNome("João");
		// The Usuario dat is rewritten with just these records, so maria is listed again beside
		// joao; without her the later login in the base's setup would not find her.
		gravarDat(Usuario.class, usuario, joao);
		Mensagem enviada = new Mensagem();
		enviada.setPK(51L);
		enviada.setUsuarioRemetente(usuario);
		enviada.setAssunto("Relatório");
		enviada.setMensagem("Segue o relatório");
		enviada.setData(DateUtil.newDate());
		enviada.setHora("07:00");
		MensagemDestinatario destinatario = new MensagemDestinatario();
		destinatario.setPK(61L);
		destinatario.setMensagem(enviada);
		destinatario.setUsuarioDestinatario(joao);
		// Message 51 and its recipient row sit in the dats, which is what makes 51 count as
		// already sent to the server.
		gravarDat(Mensagem.class, enviada);
		gravarDat(MensagemDestinatario.class, destinatario);
		// These three dats are written with no records, as a sync with none of them brings them.
		gravarDat(MensagemUsuarioPermissao.class);
		gravarDat(MensagemGrupoPermissao.class);
		gravarDat(MensagemUsuarioAssinatura.class);
	}

	@Test
	public void enviadaAoServidorNaoSaiMasNovaSai() throws Exception {
		IMensagemFacade nova = ServiceManager.get(IMensagemFacadeFactory.class).createNew().usuarioRemetente(usuario.getIdUsuario()).create();
		nova.adicionarDestinatarios(new ArrayList<ComboTO>(Arrays.asList(new ComboTO(joao.getIdUsuario(), joao.getNome()))));
		nova.alterarAssunto("Rascunho");
		nova.alterarMensagem("Texto");
		nova.gravarMensagem();
		// The outbox facade takes message ids as strings, as with "51" below.
		String idNova = String.valueOf(nova.getIdMensagem());

		IPesquisaMensagemFacade caixaDeSaida = ServiceManager.get(IPesquisaMensagemFacadeFactory.class).createNew(usuario.getIdUsuario(), false);
		// Two messages: 51 from the dats plus the one just saved on the device.
		assertEquals(2, caixaDeSaida.listarCaixaDeSaida().size());
		try {
			caixaDeSaida.permiteRemoverMensagem("51");
			fail("a message sent to the server was allowed to be removed");
		} catch (WSException e) {
			// The refusal comes as a WSException whose message is this key, not a translated text.
			assertEquals("standard.mensagem.excluir.mensagem.erro", e.getMessage());
		}

		// For the new message the check returns normally; a throw here fails the test before
		// anything is removed.
		caixaDeSaida.permiteRemoverMensagem(idNova);
		caixaDeSaida.removerMensagem(idNova);
		List<MensagemTO> restantes = caixaDeSaida.listarCaixaDeSaida();
		assertEquals(1, restantes.size());
		// Only message 51 is left, and the TO holds its key as a string.
		assertEquals("51", restantes.get(0).getPk());
	}

	@Test
	public void linhaDaCaixaDeSaidaMostraODestinatario() throws Exception {
		List<MensagemTO> saida = ServiceManager.get(IPesquisaMensagemFacadeFactory.class).createNew(usuario.getIdUsuario(), false).listarCaixaDeSaida();
		// getView(0, null, null) inflates row 0, message 51, with no recycled view and no parent.
		View linha = new SaidaListaAdapter(RuntimeEnvironment.getApplication(), saida, 0L, false).getView(0, null, null);
		// textos joins the row's texts in order with spaces, so this checks that the recipient's
		// name is the first text shown.
		assertTrue(textos(linha), textos(linha).startsWith("João "));
	}

	@Test
	public void mensagemEnviadaGiradaMostraUmDetalhe() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaidaMensagemActivity.class)
				.putExtra("idUsuario", usuario.getIdUsuario()).putExtra("idMensagem", 51L);
		ActivityController<SaidaMensagemActivity> tela = Robolectric.buildActivity(SaidaMensagemActivity.class, intent).setup();

		// recreate destroys and rebuilds the activity as a rotation does.
		tela.recreate();

		// Android restores fragments on recreation, so a second fragment would mean the screen
		// added its detail again on top of the restored one.
		assertEquals(1, tela.get().getSupportFragmentManager().getFragments().size());
	}
}

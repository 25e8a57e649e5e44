/*
 * Drives the client survey flow through Robolectric. The listing starts for client 50 and local
 * 60, its only row's image button starts the question form, and the form is saved first without a
 * choice and then with "Não". The stored result and answer are then read back through the DAO. A
 * second click on the row must start nothing and must show the already-answered message in a
 * dialog.
 */
package com.dorrotec.sim3g.modulo.pesquisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem.PesquisaListagemActivity;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaPerguntaActivity;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A client's survey, as the end of a visit opens it: the list of the user's surveys for the
 * client; answering opens the form, whose mandatory choice question is refused unanswered and
 * saved with the option chosen; a survey answered once per client is not opened again for her, and
 * its refusal shows its own message.
 */
public class PesquisaDoClienteTest extends ProgramaComBaseSincronizada {

	/**
	 * Profile rules for this test: the forms module plus viewing and answering surveys.
	 */
	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.FORMULARIO.regra, "mobile.regra.acesso.pesquisa.visualizar", "mobile.regra.acesso.pesquisa.responder" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		Local loja = new Local();
		loja.setPK(60L);
		loja.setDescricao("Loja 1");
		// The survey runs from yesterday to tomorrow, so it is current whenever the test runs.
		Calendar ontem = Calendar.getInstance();
		ontem.add(Calendar.DAY_OF_MONTH, -1);
		Calendar amanha = Calendar.getInstance();
		amanha.add(Calendar.DAY_OF_MONTH, 1);
		Pesquisa pesquisa = new Pesquisa();
		pesquisa.setPK(300L);
		pesquisa.setTitulo("Exposição da marca");
		pesquisa.setIdnAtivo((byte) 1);
		pesquisa.setIdnCadastroFinalizado((byte) 1);
		pesquisa.setDataInicioVigencia(ontem.getTime());
		pesquisa.setDataFimVigencia(amanha.getTime());
		// one answer per client
		pesquisa.setSglModeloPesquisa("PAR");
		pesquisa.setIdnPermiteVariasResp((byte) 0);
		// Links the survey to the logged-in user; it is the only survey written, which is why the
		// listing below expects one row.
		UsuarioPesquisa daUsuaria = new UsuarioPesquisa();
		daUsuaria.setPK(305L);
		daUsuaria.setPesquisa(pesquisa);
		daUsuaria.setUsuario(usuario);
		PesquisaPergunta pergunta = new PesquisaPergunta();
		pergunta.setPK(301L);
		pergunta.setPesquisa(pesquisa);
		pergunta.setTitulo("A marca está na gôndola?");
		pergunta.setSglComponente("MTE");
		pergunta.setIdnObrigatorio((byte) 1);
		pergunta.setIdnAtivo((byte) 1);
		pergunta.setOrdem(1);
		// Key 313 is reused below, both as the view id checked on the form and as the option the
		// stored answer must point to.
		PesquisaPerguntaOpcao sim = opcao(312L, pergunta, "Sim", 1);
		PesquisaPerguntaOpcao nao = opcao(313L, pergunta, "Não", 2);
		// the device's range of answer numbers, as the sync brings it
		WSPedidoSequence faixa = new WSPedidoSequence();
		faixa.setPK(1L);
		faixa.setNextBegin(1000L);
		faixa.setNextEnd(1999L);
		faixa.setUsuario(usuario);
		WSPedidoId numero = new WSPedidoId();
		numero.setPK(1L);
		numero.setWsPedidoSequence(faixa);
		// The range and its id reference each other, so both links are set before either record is
		// written.
		faixa.setWsPedidoId(numero);
		gravarDat(Parceiro.class, cliente);
		gravarDat(Local.class, loja);
		gravarDat(WSPedidoSequence.class, faixa);
		gravarDat(WSPedidoId.class, numero);
		gravarDat(Pesquisa.class, pesquisa);
		gravarDat(UsuarioPesquisa.class, daUsuaria);
		gravarDat(PesquisaPergunta.class, pergunta);
		gravarDat(PesquisaPerguntaOpcao.class, sim, nao);
	}

	/**
	 * Builds an option of the given question with the given key, label and display order.
	 */
	private static PesquisaPerguntaOpcao opcao(long id, PesquisaPergunta pergunta, String descricao, int ordem) {
		PesquisaPerguntaOpcao opcao = new PesquisaPerguntaOpcao();
		opcao.setPK(id);
		opcao.setPesquisaPergunta(pergunta);
		opcao.setDescricao(descricao);
		opcao.setOrdem(ordem);
		return opcao;
	}

	@Test
	public void respondeAPesquisaDoClienteUmaVez() throws Exception {
		// as the end of the visit opens it: the client and her local
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PesquisaListagemActivity.class)
				.putExtra(EPesquisaSgl.ID_CLIENTE.toString(), 50L).putExtra(EPesquisaSgl.ID_LOCAL.toString(), 60L);
		PesquisaListagemActivity lista = Robolectric.buildActivity(PesquisaListagemActivity.class, intent).setup().get();
		esperar();
		ListView pesquisas = primeira(lista.getWindow().getDecorView(), ListView.class);
		assertEquals(1, pesquisas.getAdapter().getCount());

		// getView renders row 0 as a new, detached view. Robolectric records the activity its
		// button starts instead of launching it.
		primeira(pesquisas.getAdapter().getView(0, null, pesquisas), WsImageButton.class).performClick();
		esperar();
		Intent proxima = Shadows.shadowOf(lista).getNextStartedActivity();
		assertNotNull(proxima);
		// The form is built from the recorded intent, because Robolectric does not launch started
		// activities itself.
		PesquisaPerguntaActivity formulario = Robolectric.buildActivity(PesquisaPerguntaActivity.class, proxima).setup().get();
		esperar();

		// no option chosen: refused
		try {
			formulario.salvarResposta();
			fail("saved without choosing an option");
		} catch (ValidationException semOpcao) {
			// as the code says
		}
		((RadioButton) formulario.findViewById(313)).setChecked(true);
		// With 313 ("Não") checked, the save passes validation and the form finishes.
		formulario.salvarResposta();
		esperar();
		assertTrue(formulario.isFinishing());
		// Clearing the caches makes the queries below read what was persisted, not cached objects.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		List<PesquisaResultado> resultados = DAOFactory.getDao(PesquisaResultado.class).execute(new QueryObject(PesquisaResultado.class));
		assertEquals(1, resultados.size());
		// 50 is the client id the listing intent carried.
		assertEquals(50L, resultados.get(0).getParceiro().getPK());
		List<PesquisaPergResulOpcao> respostas = DAOFactory.getDao(PesquisaPergResulOpcao.class).execute(new QueryObject(PesquisaPergResulOpcao.class));
		assertEquals(1, respostas.size());
		assertEquals(313L, respostas.get(0).getPesquisaPerguntaOpcao().getPK());

		// answered for this client: the form does not open again, and the refusal says why
		primeira(pesquisas.getAdapter().getView(0, null, pesquisas), WsImageButton.class).performClick();
		esperar();
		// Null means the second click started no activity.
		assertNull(Shadows.shadowOf(lista).getNextStartedActivity());
		// The dialog's texts also serve as the failure message, so a failure shows what the dialog
		// actually said.
		assertTrue(textosDoDialogo(), textosDoDialogo().contains(AppMessages.get("pesquisa.ja.respondida")));
	}

	/**
	 * Forty rounds of a 20 ms sleep followed by a main-looper idle, about 800 ms in all, so that
	 * background work can post its results before the assertions.
	 */
	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 40; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

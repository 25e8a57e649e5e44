/*
 * Builds a base with two clients of type CLI, 50 "Mercado Central" at local 60 and 52 "Padaria
 * Estrela" at local 63, both assigned to the logged user, plus visit type 71 that asks for a
 * justification, justification type 80, one general screen config and two parameters. The single
 * test takes the first client's visit from check-in through justification to close, then opens and
 * checks in the second client's visit. Screens are chained by hand: each next activity is built
 * from the intent proximaTela gives for the previous one, and results are handed back with
 * receiveResult. esperarAte waits on a condition between steps, and the spinner shadow keeps the
 * local combo from being notified again when the same item is selected.
 */
package com.dorrotec.sim3g.modulo.atendimento;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.JustificativaActivity;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteNovoActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Two visits (v3) in one run: the first, from the client list, is checked in and finished with a
 * justification and closed; the list's next client opens a second visit, which opens and checks in
 * with no error notice.
 */
@Config(shadows = ShadowSpinnerComoNoAparelho.class)
public class SegundaVisitaV3Test extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// The visit module's rule plus the client-visit access rule, as the profile's rules.
		return new String[] { Module.ATENDIMENTO.regra, "mobile.regra.acesso.cliente.atendimento" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// One TipoParceiro object is shared by both clients' type links.
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		gravarDat(TipoParceiro.class, tipo);
		// gravarDat takes several records of one entity in a single call.
		gravarDat(Parceiro.class, cliente(50L, "Mercado Central"), cliente(52L, "Padaria Estrela"));
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente(51L, 50L, tipo), tipoDoCliente(53L, 52L, tipo));
		gravarDat(Local.class, local(60L, "Loja 1"), local(63L, "Loja 2"));
		gravarDat(ParceiroLocal.class, localDoCliente(61L, 50L, 60L), localDoCliente(64L, 52L, 63L));
		gravarDat(UsuarioLocal.class, localDaUsuaria(62L, 50L, 60L), localDaUsuaria(65L, 52L, 63L));
		TipoAtendimento cobranca = new TipoAtendimento();
		cobranca.setPK(71L);
		cobranca.setDescricao("Cobrança");
		cobranca.setIdnAtivo((byte) 1);
		// Flagged to ask for a justification; the first visit's finish goes through
		// JustificativaActivity with this type.
		cobranca.setIdnSolicitaJustificativa((byte) 1);
		gravarDat(TipoAtendimento.class, cobranca);
		TipoJustificativa ausente = new TipoJustificativa();
		ausente.setPK(80L);
		ausente.setDescricao("Cliente ausente");
		ausente.setIdnAtivo((byte) 1);
		gravarDat(TipoJustificativa.class, ausente);
		// Active general default config that shows the start button, with "CLI" as its order.
		AtendimentoConfig telas = new AtendimentoConfig();
		telas.setPK(75L);
		telas.setIdnAtivo((byte) 1);
		telas.setIdnPadraoGeral((byte) 1);
		telas.setIdnExibeBtnIniciar((byte) 1);
		telas.setOrdem("CLI");
		gravarDat(AtendimentoConfig.class, telas);
		// Two parameters built by the parametro helper, with ids 90 and 91.
		gravarDat(Parametro.class, parametro(90L, "sim3g.limitecredito.modelo", "PARC"), parametro(91L, "sim3g.selecionacliente.filtro.unidade", "FIL"));
	}

	@Test
	public void aSegundaVisitaAbreEIniciaSemAvisoDeErro() throws Exception {
		// The generic error text, looked for in the dialogs after each visit opens and checks in.
		String erro = AppMessages.get("exception.generica");
		SelecionaClienteNovoActivity clientes = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		// the first visit: checked in, finished with a justification, closed
		clientes.iniciaAtendimento(usuario.getIdUsuario(), 0L, 50L, true, 60L);
		Intent pedidoPrimeira = proximaTela(clientes);
		ActivityController<AtendimentoActivity> primeira = Robolectric.buildActivity(AtendimentoActivity.class, pedidoPrimeira).setup();
		AtendimentoActivity visita = primeira.get();
		// Waits until the screen shows any text, that is, until it has loaded.
		esperarAte(() -> !textos(visita.getWindow().getDecorView()).isEmpty());
		visita.setIdLocal(60L);
		visita.setIdTipoAtendimento(71L);
		visita.iniciarAtendimento();
		// Check-in is confirmed by the first Atendimento appearing in the base.
		esperarAte(() -> todos(Atendimento.class).size() == 1);
		visita.finalizaAtendimento();
		visita.abrirTelaJustificativa();
		Intent paraJustificar = proximaTela(visita);
		JustificativaActivity justificativa = Robolectric.buildActivity(JustificativaActivity.class, paraJustificar).setup().get();
		// Waits for the justification's choice widget before selecting type 80 and typing the
		// note.
		esperarAte(() -> ((WsMultiChoice) justificativa.findViewById(R2.id.id_0)) != null);
		((WsMultiChoice) justificativa.findViewById(R2.id.id_0)).setSelectedItems(Collections.singletonList(new ComboTO(80L, "Cliente ausente")));
		((EditText) justificativa.findViewById(R2.id.id_2)).setText("Loja fechada");
		// Menu item 0 saves the justification, and the screen then finishes.
		Shadows.shadowOf(justificativa).clickMenuItem(0);
		esperarAte(justificativa::isFinishing);
		// The justification's result is handed to the visit by hand, as Robolectric does not route
		// it between separately built activities.
		Shadows.shadowOf(visita).receiveResult(paraJustificar, Shadows.shadowOf(justificativa).getResultCode(), Shadows.shadowOf(justificativa).getResultIntent());
		// the visit retries the finish a moment later
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		esperarAte(visita::isFinishing);
		// The retried finish closes the visit.
		assertTrue(visita.isFinishing());
		// The first visit's activity is torn down before its result is handed to the client list.
		primeira.pause().stop().destroy();
		Shadows.shadowOf(clientes).receiveResult(pedidoPrimeira, Shadows.shadowOf(visita).getResultCode(), Shadows.shadowOf(visita).getResultIntent());

		// the second visit, of the next client
		clientes.iniciaAtendimento(usuario.getIdUsuario(), 0L, 52L, true, 63L);
		AtendimentoActivity segunda = Robolectric.buildActivity(AtendimentoActivity.class, proximaTela(clientes)).setup().get();
		// Waits until the second visit shows the second client's name, i.e. until it has loaded.
		esperarAte(() -> textos(segunda.getWindow().getDecorView()).contains("Padaria Estrela"));
		assertFalse(textosDoDialogo(), textosDoDialogo().contains(erro));
		segunda.setIdLocal(63L);
		segunda.setIdTipoAtendimento(71L);
		segunda.iniciarAtendimento();
		// The second visit is saved beside the first.
		esperarAte(() -> todos(Atendimento.class).size() == 2);
		assertFalse(textosDoDialogo(), textosDoDialogo().contains(erro));
		assertEquals(2, todos(Atendimento.class).size());
	}

	private static Parceiro cliente(long id, String nome) {
		Parceiro cliente = new Parceiro();
		cliente.setPK(id);
		cliente.setNomeParceiro(nome);
		cliente.setIdnAtivo((byte) 1);
		return cliente;
	}

	private static ParceiroTipoParceiro tipoDoCliente(long id, long idCliente, TipoParceiro tipo) {
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(id);
		// Link rows reference the client and local through stubs holding only the id; names and
		// active flags come from the records written above.
		tipoDoCliente.setParceiro(cliente(idCliente, null));
		tipoDoCliente.setTipoParceiro(tipo);
		return tipoDoCliente;
	}

	private static Local local(long id, String descricao) {
		Local local = new Local();
		local.setPK(id);
		local.setDescricao(descricao);
		local.setIdnAtivo((byte) 1);
		return local;
	}

	private static ParceiroLocal localDoCliente(long id, long idCliente, long idLocal) {
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(id);
		localDoCliente.setParceiro(cliente(idCliente, null));
		localDoCliente.setLocal(local(idLocal, null));
		return localDoCliente;
	}

	/**
	 * Not static, since it reads the logged user's field.
	 */
	private UsuarioLocal localDaUsuaria(long id, long idCliente, long idLocal) {
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(id);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente(idCliente, null));
		localDaUsuaria.setLocal(local(idLocal, null));
		return localDaUsuaria;
	}
}

/*
 * Exercises the v3 visit screen under Robolectric, using a client, its local, two visit types and
 * one justification type written as the module's records. One test reaches the visit screen
 * through the main menu's client list and the intent it starts. The other builds the visit screen
 * straight from an intent. Both tests check in, try to finish, and read visits back with caches
 * cleared. Between steps esperar sleeps and drains the main looper so queued work runs before each
 * check.
 */
package com.dorrotec.sim3g.modulo.atendimento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.Local;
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

import com.dorrotec.util.api.to.ComboTO;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A visit as the menu reaches it: the main menu's client entry opens the client list, whose
 * client opens the visit screen (v3); the visit is checked in with its local and type, and
 * finished; a type that asks for a justification keeps the visit open until one is given on the
 * justification screen, whose note the visit keeps.
 */
@Config(shadows = ShadowSpinnerComoNoAparelho.class)
public class AtendimentoV3Test extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// Adds a client visit access rule beside the visit module's rule.
		return new String[] { Module.ATENDIMENTO.regra, "mobile.regra.acesso.cliente.atendimento" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// Client 50, local 60, types 70 and 71 and justification type 80 are all marked active,
		// and the user's local row 62 names the client as well as the local.
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		cliente.setIdnAtivo((byte) 1);
		TipoParceiro tipo = new TipoParceiro();
		tipo.setPK(2L);
		tipo.setSglTipoParceiro("CLI");
		ParceiroTipoParceiro tipoDoCliente = new ParceiroTipoParceiro();
		tipoDoCliente.setPK(51L);
		tipoDoCliente.setParceiro(cliente);
		tipoDoCliente.setTipoParceiro(tipo);
		Local local = new Local();
		local.setPK(60L);
		local.setDescricao("Loja 1");
		local.setIdnAtivo((byte) 1);
		ParceiroLocal localDoCliente = new ParceiroLocal();
		localDoCliente.setPK(61L);
		localDoCliente.setParceiro(cliente);
		localDoCliente.setLocal(local);
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente);
		localDaUsuaria.setLocal(local);
		TipoAtendimento visita = new TipoAtendimento();
		visita.setPK(70L);
		visita.setDescricao("Visita");
		visita.setIdnAtivo((byte) 1);
		// a type whose visits are finished only with a justification
		TipoAtendimento cobranca = new TipoAtendimento();
		cobranca.setPK(71L);
		cobranca.setDescricao("Cobrança");
		cobranca.setIdnAtivo((byte) 1);
		cobranca.setIdnSolicitaJustificativa((byte) 1);
		TipoJustificativa ausente = new TipoJustificativa();
		ausente.setPK(80L);
		ausente.setDescricao("Cliente ausente");
		ausente.setIdnAtivo((byte) 1);
		// Visit screen config 75 is active, has its general and start-button flags set, and its
		// order set to CLI.
		AtendimentoConfig telas = new AtendimentoConfig();
		telas.setPK(75L);
		telas.setIdnAtivo((byte) 1);
		telas.setIdnPadraoGeral((byte) 1);
		telas.setIdnExibeBtnIniciar((byte) 1);
		telas.setOrdem("CLI");
		gravarDat(Parceiro.class, cliente);
		gravarDat(TipoParceiro.class, tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		gravarDat(Local.class, local);
		gravarDat(ParceiroLocal.class, localDoCliente);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		gravarDat(TipoAtendimento.class, visita, cobranca);
		gravarDat(TipoJustificativa.class, ausente);
		gravarDat(AtendimentoConfig.class, telas);
	}

	@Test
	public void doMenuOClienteAbreOAtendimentoQueIniciaEFinaliza() throws Exception {
		// The client list is reached through the main menu's visit service, then given time to
		// load.
		SelecionaClienteNovoActivity clientes = abrirPeloMenu(IMenuPrincipalAtendimentoService.class, SelecionaClienteNovoActivity.class);
		esperar();
		// Starts a visit with client 50 and local 60 for the user; the screen it opens is read
		// from the list's started intents.
		clientes.iniciaAtendimento(usuario.getIdUsuario(), 0L, 50L, true, 60L);
		esperar();
		Intent proxima = proximaTela(clientes);
		assertNotNull(proxima);
		AtendimentoActivity visita = Robolectric.buildActivity(AtendimentoActivity.class, proxima).setup().get();
		esperar();

		// the local came with the client; the type is chosen: check-in
		visita.setIdLocal(60L);
		// Type 70 asks for no justification, so the finish below closes the screen.
		visita.setIdTipoAtendimento(70L);
		// Check-in writes the visit right away: one row with a start time and no end time.
		visita.iniciarAtendimento();
		esperar();
		List<Atendimento> salvos = atendimentos();
		assertEquals(1, salvos.size());
		assertNotNull(salvos.get(0).getHoraInicio());
		assertNull(salvos.get(0).getHoraFim());

		// Finishing closes the screen and stores client, local, type and end time on that same
		// row.
		visita.finalizaAtendimento();
		esperar();
		assertTrue(visita.isFinishing());
		Atendimento salvo = atendimentos().get(0);
		assertEquals(50L, salvo.getParceiroAtendido().getPK());
		assertEquals(60L, salvo.getLocalAtendido().getPK());
		assertEquals(70L, salvo.getTipoAtendimento().getPK());
		assertNotNull(salvo.getHoraFim());
	}

	@Test
	public void finalizaSomenteComJustificativaQuandoOTipoAExige() throws Exception {
		// Built from an intent with user, client 50 and local 60, skipping the menu.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtendimentoActivity.class).putExtra(AtendimentoActivity.ID_USUARIO, usuario.getIdUsuario())
				.putExtra(AtendimentoActivity.ID_CLIENTE, 50L).putExtra(AtendimentoActivity.ID_LOCAL, 60L);
		AtendimentoActivity visita = Robolectric.buildActivity(AtendimentoActivity.class, intent).setup().get();
		esperar();
		visita.setIdLocal(60L);
		// Type 71 requires a justification, so the first finish must leave the screen open.
		visita.setIdTipoAtendimento(71L);
		visita.iniciarAtendimento();
		esperar();

		visita.finalizaAtendimento();
		esperar();
		assertFalse(visita.isFinishing());

		// the justification screen: its reason chosen and saved, the visit is finished
		visita.abrirTelaJustificativa();
		// The justification screen is the one the visit screen has just started.
		Intent paraJustificar = proximaTela(visita);
		JustificativaActivity justificativa = Robolectric.buildActivity(JustificativaActivity.class, paraJustificar).setup().get();
		esperar();
		((WsMultiChoice) justificativa.findViewById(R2.id.id_0)).setSelectedItems(Collections.singletonList(new ComboTO(80L, "Cliente ausente")));
		((EditText) justificativa.findViewById(R2.id.id_2)).setText("Loja fechada para balanço");
		// With reason 80 selected and the note typed, menu item 0 must save and close the
		// justification screen.
		Shadows.shadowOf(justificativa).clickMenuItem(0);
		esperar();
		assertTrue(justificativa.isFinishing());
		// The justification's result code and intent are delivered to the visit screen by hand,
		// against the intent that started it.
		Shadows.shadowOf(visita).receiveResult(paraJustificar, Shadows.shadowOf(justificativa).getResultCode(), Shadows.shadowOf(justificativa).getResultIntent());
		// the visit retries the finish a moment later
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
		// After the delayed retry the visit screen is finishing and the stored visit has its end
		// time.
		esperar();
		assertTrue(visita.isFinishing());
		Atendimento salvo = atendimentos().get(0);
		assertNotNull(salvo.getHoraFim());
		// the justification's note is the visit's
		assertEquals("Loja fechada para balanço", salvo.getObservacao());
	}

	private static List<Atendimento> atendimentos() throws Exception {
		// Clearing caches first makes each read return the stored visits rather than objects
		// cached before the last save.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		return DAOFactory.getDao(Atendimento.class).execute(new QueryObject(Atendimento.class));
	}

	private static void esperar() throws InterruptedException {
		// Forty rounds of 20 ms (about 800 ms), draining the main looper after each sleep so work
		// posted in the meantime runs.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

/*
 * Drives the promoter screen through Robolectric over a base that gravarRegistrosDoModulo fills
 * with one client (50) that is a legal person with client type CLI, its local 60 assigned to the
 * logged user, one priority action (70) and one competitor action (71). Each test opens the screen
 * through abrirVisita, which first notes the ids of the visits already saved, so ultimoAtendimento
 * can pick out the visit the test made. After each click, esperar lets the screen's work settle
 * before the test reads the base again through caches cleared first. Every test that checks a
 * visit in also clicks the clock a second time before it ends.
 */
package com.dorrotec.sim3g.modulo.atendimento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoAcaoCon;
import com.dorrotec.sim3g.entity.api.model.AtendimentoPriAcao;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.PrioridadeAcao;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * A promoter's visit (v2): with the PROMOTORES profile, a route's local opens the promoter screen;
 * the clock button checks the visit in and then finishes it; all its pages show (no parameter narrows
 * them) and keep the note, the actions and the competitor actions on the visit.
 */
public class PromotorV2Test extends ProgramaComBaseSincronizada {

	/**
	 * Ids of the visits that were in the base before this test opened the screen. abrirVisita
	 * fills it and ultimoAtendimento reads it; JUnit builds a new instance for each test method,
	 * so each test starts with an empty set.
	 */
	private final Set<Long> anteriores = new HashSet<>();

	@Override
	protected String[] regrasDoPerfil() {
		// Only the visit module's rule; abrirVisita adds the PROMOTORES profile itself just before
		// it opens the screen.
		return new String[] { Module.ATENDIMENTO.regra };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Parceiro cliente = new Parceiro();
		cliente.setPK(50L);
		cliente.setNomeParceiro("Mercado Central");
		cliente.setIdnAtivo((byte) 1);
		cliente.setSglTipoPessoa(Parceiro.FisicaJuridica.PESSOA_JURIDICA);
		// The legal-person record takes the client's id, 50, and the two objects are linked both
		// ways.
		PessoaJuridica juridica = new PessoaJuridica();
		juridica.setPK(50L);
		juridica.setParceiro(cliente);
		cliente.setPessoaJuridica(juridica);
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
		// Ties the logged user to client 50 at local 60, the same ids that abrirVisita puts in the
		// screen's intent.
		UsuarioLocal localDaUsuaria = new UsuarioLocal();
		localDaUsuaria.setPK(62L);
		localDaUsuaria.setUsuario(usuario);
		localDaUsuaria.setParceiro(cliente);
		localDaUsuaria.setLocal(local);
		// Ids 70 and 71 are the ones the tests pass to marca to find the check boxes of these two
		// actions.
		PrioridadeAcao acao = new PrioridadeAcao();
		acao.setPK(70L);
		acao.setDescricao("Repor gondola");
		AcaoConcorrencia acaoDaConcorrencia = new AcaoConcorrencia();
		acaoDaConcorrencia.setPK(71L);
		acaoDaConcorrencia.setDescricao("Degustacao");
		acaoDaConcorrencia.setIdnAtivo((byte) 1);
		// Entities that are not written here get an empty dat afterwards from gravarDadosDoModulo,
		// which skips any entity whose dat already exists.
		gravarDat(Parceiro.class, cliente);
		gravarDat(PessoaJuridica.class, juridica);
		gravarDat(TipoParceiro.class, tipo);
		gravarDat(ParceiroTipoParceiro.class, tipoDoCliente);
		gravarDat(Local.class, local);
		gravarDat(ParceiroLocal.class, localDoCliente);
		gravarDat(UsuarioLocal.class, localDaUsuaria);
		gravarDat(PrioridadeAcao.class, acao);
		gravarDat(AcaoConcorrencia.class, acaoDaConcorrencia);
	}

	@Test
	public void oPromotorIniciaEFinalizaAVisitaPeloRelogio() throws Exception {
		// The clock is found by its start icon, and the same button object is clicked again later
		// to finish the visit.
		ImageButton relogio = botao(abrirVisita().getWindow().getDecorView(), R2.drawable.ic_atendimento_iniciar);
		assertNotNull(relogio);
		relogio.performClick();
		esperar();
		// One new visit, counted against the ids saved before the screen opened: with 2 earlier
		// visits the base must now hold 3.
		assertEquals(anteriores.size() + 1, atendimentos().size());
		assertNotNull(ultimoAtendimento().getHoraInicio());
		// Between the two clicks the visit has a start time and no end time.
		assertNull(ultimoAtendimento().getHoraFim());

		relogio.performClick();
		esperar();
		Atendimento salvo = ultimoAtendimento();
		assertNotNull(salvo.getHoraFim());
		// The saved visit is at local 60, the IDLOCAL extra of the intent.
		assertEquals(60L, salvo.getLocalAtendido().getPK());
	}

	@Test
	public void aObservacaoEscritaNaPaginaDeNotaFicaNaVisita() throws Exception {
		View tela = abrirVisita().getWindow().getDecorView();
		ImageButton relogio = botao(tela, R2.drawable.ic_atendimento_iniciar);
		relogio.performClick();
		esperar();
		// The note is typed between check-in and finish, so the assertion below shows that
		// finishing the visit saves it.
		vista(tela, WsTextArea.class).getEditText().setText("Gondola sem preco");
		relogio.performClick();
		esperar();
		assertEquals("Gondola sem preco", ultimoAtendimento().getObservacao());
	}

	@Test
	public void aAcaoMarcadaFicaGravadaNaVisitaIniciadaEAntesDoInicioERecusada() throws Exception {
		View tela = abrirVisita().getWindow().getDecorView();
		// Clicked before check-in, the action's box must stay unchecked and a dialog with the
		// start-visit message must show.
		CheckBox acao = marca(tela, 70L);
		acao.performClick();
		esperar();
		assertFalse(acao.isChecked());
		assertTrue(acharTexto(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AppMessages.get("atendimento.promotor.iniciaratendimentomensagem")) != null);

		ImageButton relogio = botao(tela, R2.drawable.ic_atendimento_iniciar);
		relogio.performClick();
		esperar();
		acao.performClick();
		esperar();
		assertTrue(acao.isChecked());
		// Caches are cleared so the marks are read back from the dats.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		List<AtendimentoPriAcao> marcadas = DAOFactory.getDao(AtendimentoPriAcao.class).execute(new QueryObject(AtendimentoPriAcao.class));
		// Exactly one mark, since the refused click before check-in saved none.
		assertEquals(1, marcadas.size());
		assertEquals(70L, marcadas.get(0).getPrioridadeAcao().getPK());
		assertEquals(ultimoAtendimento().getPK(), marcadas.get(0).getAtendimento().getPK());
		// Finishes the visit.
		relogio.performClick();
		esperar();
	}

	@Test
	public void aAcaoDaConcorrenciaMarcadaFicaGravadaNaVisita() throws Exception {
		View tela = abrirVisita().getWindow().getDecorView();
		ImageButton relogio = botao(tela, R2.drawable.ic_atendimento_iniciar);
		relogio.performClick();
		esperar();
		// The competitor action is marked only after check-in.
		marca(tela, 71L).performClick();
		esperar();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		List<AtendimentoAcaoCon> marcadas = DAOFactory.getDao(AtendimentoAcaoCon.class).execute(new QueryObject(AtendimentoAcaoCon.class));
		assertEquals(1, marcadas.size());
		assertEquals(71L, marcadas.get(0).getAcaoConcorrencia().getPK());
		assertEquals(ultimoAtendimento().getPK(), marcadas.get(0).getAtendimento().getPK());
		relogio.performClick();
		esperar();
	}

	/** The check box of an action row (actions and competitor actions pages), by the action's id. */
	private static CheckBox marca(View view, long idAcao) {
		// A match needs all three: a CheckBox, a ComboTO tag, and that tag's id equal to idAcao.
		if (view instanceof CheckBox && view.getTag() instanceof ComboTO && ((ComboTO) view.getTag()).getIdLong() == idAcao) {
			return (CheckBox) view;
		}
		// Depth-first in child order, so the first matching box found is returned; a view that is
		// not a ViewGroup skips the loop and yields null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			CheckBox marca = marca(((ViewGroup) view).getChildAt(i), idAcao);
			if (marca != null) {
				return marca;
			}
		}
		return null;
	}

	private PromotorActivity abrirVisita() throws Exception {
		// The snapshot is taken before the screen opens, so any visit the screen saves is left out
		// of it.
		for (Atendimento atendimento : atendimentos()) {
			anteriores.add(atendimento.getPK());
		}
		Profiles.actives.addProfile(false, "PROMOTORES");
		// as the route's local hands them on
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotorActivity.class).putExtra("IDUSUARIO", usuario.getIdUsuario())
				.putExtra("IDCLIENTE", 50L).putExtra("IDLOCAL", 60L).putExtra("IDUNIDADE", 0L);
		// setup runs the activity through create, start and resume; esperar then lets its loading
		// finish.
		PromotorActivity visita = Robolectric.buildActivity(PromotorActivity.class, intent).setup().get();
		esperar();
		return visita;
	}

	private static <T extends View> T vista(View view, Class<T> tipo) {
		// Only shown views count, so widgets on pages that are not displayed are passed over; the
		// first shown match, depth-first, wins.
		if (tipo.isInstance(view) && view.isShown()) {
			return tipo.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T achada = vista(((ViewGroup) view).getChildAt(i), tipo);
				if (achada != null) {
					return achada;
				}
			}
		}
		return null;
	}

	private static List<Atendimento> atendimentos() throws Exception {
		// Clears caches so the list comes from the dats and not from objects read earlier.
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		return DAOFactory.getDao(Atendimento.class).execute(new QueryObject(Atendimento.class));
	}

	/** The visit this test made (the tests of the class share one base, and its ids count down). */
	private Atendimento ultimoAtendimento() throws Exception {
		for (Atendimento atendimento : atendimentos()) {
			// The first visit whose id was not in the base before abrirVisita; null if the screen
			// saved none.
			if (!anteriores.contains(atendimento.getPK())) {
				return atendimento;
			}
		}
		return null;
	}

	private static void esperar() throws InterruptedException {
		// 60 rounds of a 20 ms sleep and a main-looper drain, about 1.2 seconds: the sleep gives
		// background threads time to post, and idle runs what they posted.
		for (int i = 0; i < 60; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

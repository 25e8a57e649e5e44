/*
 * Writes two surveys with Robolectric on top of synced base data: one with a mandatory free-text
 * question, and one with a mandatory grid question of two rows and one column. It also writes the
 * answer number range. One test opens the survey list from the main menu service. Two tests start
 * a survey screen, open its form and expect a ValidationException while a mandatory answer is
 * missing; one of them then saves a text answer and reads it back. The last test exercises only
 * the image facade.
 */
package com.dorrotec.sim3g.modulo.pesquisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisa.PesquisaActivity;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem.PesquisaListagemActivity;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2.PesquisaPerguntaActivity;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.service.MenuPrincipalPesquisaService;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade.PesquisaPerguntaImgFacade;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Surveys: the main menu's entry, which the survey bundle registers, opens the list of surveys; a
 * survey's screen opens the form, whose mandatory question must be answered before it is saved.
 */
public class PesquisaTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// Rules for this test's profile: the forms module plus viewing and answering surveys.
		return new String[] { Module.FORMULARIO.regra, "mobile.regra.acesso.pesquisa.visualizar", "mobile.regra.acesso.pesquisa.responder" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		Pesquisa pesquisa = new Pesquisa();
		pesquisa.setPK(300L);
		pesquisa.setTitulo("Satisfação");
		pesquisa.setIdnAtivo((byte) 1);
		PesquisaPergunta pergunta = new PesquisaPergunta();
		pergunta.setPK(301L);
		pergunta.setPesquisa(pesquisa);
		pergunta.setTitulo("O que o cliente achou?");
		pergunta.setSglComponente("CTF");
		pergunta.setSglTipoDado("ALF");
		pergunta.setIdnObrigatorio((byte) 1);
		pergunta.setIdnAtivo((byte) 1);
		pergunta.setOrdem(1);
		// Option 302 is the text question's only answer slot; it also becomes opcoes[0] below, so
		// it is written together with the grid's options.
		PesquisaPerguntaOpcao campo = new PesquisaPerguntaOpcao();
		campo.setPK(302L);
		campo.setPesquisaPergunta(pergunta);
		campo.setDescricao("Resposta");
		campo.setOrdem(1);
		// the device's range of answer numbers, as the sync brings it
		WSPedidoSequence faixa = new WSPedidoSequence();
		faixa.setPK(1L);
		faixa.setNextBegin(1000L);
		faixa.setNextEnd(1999L);
		faixa.setUsuario(usuario);
		WSPedidoId numero = new WSPedidoId();
		numero.setPK(1L);
		numero.setWsPedidoSequence(faixa);
		faixa.setWsPedidoId(numero);
		gravarDat(WSPedidoSequence.class, faixa);
		gravarDat(WSPedidoId.class, numero);
		// a second survey: one mandatory PDP grid of two rows and one column
		Pesquisa grade = new Pesquisa();
		grade.setPK(310L);
		grade.setTitulo("Estoque");
		grade.setIdnAtivo((byte) 1);
		PesquisaPergunta pdp = new PesquisaPergunta();
		pdp.setPK(311L);
		pdp.setPesquisa(grade);
		pdp.setTitulo("Quantas caixas?");
		pdp.setSglComponente("PDP");
		pdp.setSglTipoDado("NUM");
		pdp.setIdnObrigatorio((byte) 1);
		pdp.setIdnAtivo((byte) 1);
		pdp.setOrdem(1);
		// Index 0 holds the text question's option, and indices 1 to 3 get keys 312 to 314 for the
		// grid.
		PesquisaPerguntaOpcao[] opcoes = new PesquisaPerguntaOpcao[4];
		opcoes[0] = campo;
		// For i = 1 and 2 the options are "Linha 1" and "Linha 2" at order 0 and column 0; for i =
		// 3 it is "Caixas" at order 1 and column 1. This gives two rows and one column.
		for (int i = 1; i < 4; i++) {
			opcoes[i] = new PesquisaPerguntaOpcao();
			opcoes[i].setPK(311L + i);
			opcoes[i].setPesquisaPergunta(pdp);
			opcoes[i].setDescricao(i < 3 ? "Linha " + i : "Caixas");
			opcoes[i].setOrdem(i < 3 ? 0 : 1);
			opcoes[i].setPosicaoColuna(i < 3 ? 0 : 1);
		}
		// Each call writes both records, so each of these dat tables holds both surveys' data.
		gravarDat(Pesquisa.class, pesquisa, grade);
		gravarDat(PesquisaPergunta.class, pergunta, pdp);
		// The cast passes the array as the varargs array itself rather than as one element.
		gravarDat(PesquisaPerguntaOpcao.class, (Object[]) opcoes);
	}

	@Test
	public void abreAListaDePesquisas() throws Exception {
		// the licensed profile that holds the surveys
		Profiles.actives.addProfile(false, "ENTERPRISE");
		PesquisaListagemActivity lista = abrirPeloMenu(MenuPrincipalPesquisaService.class, PesquisaListagemActivity.class);
		// A non-null decor view shows that the list activity was created.
		assertNotNull(lista.getWindow().getDecorView());
	}

	@Test
	public void respondeEGravaAPesquisa() throws Exception {
		// The survey id is put into the intent as the string "300", not as a long.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PesquisaActivity.class).putExtra(EPesquisaSgl.ID_PESQUISA.toString(), "300");
		PesquisaActivity pesquisa = Robolectric.buildActivity(PesquisaActivity.class, intent).setup().get();
		// All three arguments are null; the intent this starts is read back from the shadow below.
		pesquisa.abrirTelaPesquisaResultado(null, null, null);
		Intent proxima = Shadows.shadowOf(pesquisa).getNextStartedActivity();
		assertNotNull(proxima);
		PesquisaPerguntaActivity formulario = Robolectric.buildActivity(PesquisaPerguntaActivity.class, proxima).setup().get();
		esperar();

		// the mandatory question unanswered: refused
		try {
			formulario.salvarResposta();
			fail("saved without the mandatory answer");
		} catch (ValidationException faltaResposta) {
			// as the code says
		}

		// The first EditText found depth-first in the window is taken as the free-text answer.
		campoDeTexto(formulario.getWindow().getDecorView()).setText("Gostou do atendimento");
		formulario.salvarResposta();
		esperar();
		// isFinishing being true means the form closed itself after saving.
		assertTrue(formulario.isFinishing());
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
		List<PesquisaResultado> resultados = DAOFactory.getDao(PesquisaResultado.class).execute(new QueryObject(PesquisaResultado.class));
		assertEquals(1, resultados.size());
		List<PesquisaPergResulOpcao> respostas = DAOFactory.getDao(PesquisaPergResulOpcao.class).execute(new QueryObject(PesquisaPergResulOpcao.class));
		assertEquals(1, respostas.size());
		// The typed text is stored as the answer's description.
		assertEquals("Gostou do atendimento", respostas.get(0).getRespostaDescricao());
	}

	@Test
	public void recusaAGradePdpComAPrimeiraCelulaVazia() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PesquisaActivity.class).putExtra(EPesquisaSgl.ID_PESQUISA.toString(), "310");
		PesquisaActivity pesquisa = Robolectric.buildActivity(PesquisaActivity.class, intent).setup().get();
		pesquisa.abrirTelaPesquisaResultado(null, null, null);
		PesquisaPerguntaActivity formulario = Robolectric.buildActivity(PesquisaPerguntaActivity.class, Shadows.shadowOf(pesquisa).getNextStartedActivity()).setup().get();
		esperar();
		// the first row's cell cleared, the last one keeps its 0.000
		List<TextView> celulas = new ArrayList<TextView>();
		// Each grid row yields one cell tagged "PDP", so the two rows give two cells.
		celulasPdp(formulario.getWindow().getDecorView(), celulas);
		assertEquals(2, celulas.size());
		// Only the first cell is cleared and the second keeps its value, so the refusal must come
		// from the first row alone.
		celulas.get(0).setText("");
		try {
			formulario.salvarResposta();
			fail("saved with the first row of the mandatory grid empty");
		} catch (ValidationException faltaResposta) {
			// as the code says
		}
	}

	/**
	 * Depth-first walk that adds every view tagged "PDP"; the loop condition skips views that are
	 * not ViewGroups.
	 */
	private static void celulasPdp(View view, List<TextView> celulas) {
		if ("PDP".equals(view.getTag())) {
			celulas.add((TextView) view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			celulasPdp(((ViewGroup) view).getChildAt(i), celulas);
		}
	}

	@Test
	public void imagensDePerguntaClonadaGuardamAPergunta() throws Exception {
		// Stages and confirms an image on question 301, clones 301's images to 302 and confirms
		// them, and then cancels 301's pending changes. Question 301 must still hold exactly one
		// image afterwards.
		PesquisaPerguntaImgFacade imagens = new PesquisaPerguntaImgFacade();
		imagens.addImagem(301L, new byte[0], "foto");
		imagens.confirmarAlteracao(301L);
		imagens.clonarPerguntaImagens(301L, 302L);
		imagens.confirmarAlteracao(302L);
		imagens.cancelarAlteracao(301L);
		assertEquals(1, imagens.getPerguntaImagens().get(301L).size());
	}

	/**
	 * Depth-first search that returns the first EditText under view, or null if there is none.
	 */
	private static EditText campoDeTexto(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText campo = campoDeTexto(((ViewGroup) view).getChildAt(i));
				if (campo != null) {
					return campo;
				}
			}
		}
		return null;
	}

	/**
	 * Forty rounds of a 20 ms sleep followed by a main-looper idle, about 800 ms in all, so that
	 * background tasks can deliver results to the screen.
	 */
	private static void esperar() throws InterruptedException {
		for (int i = 0; i < 40; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

/*
 * Robolectric tests of a started visit's AGRICOLA tab. Each test finds the plot's row by walking
 * the pager's view tree, long-presses it and picks an option of the dialog by position: 0 for an
 * estimate, 2 for a recommendation through the product picker, 4 for a service. The Intent that
 * follows is built into its activity, whose form is filled and then saved through its first menu
 * item. What was saved is read back through a project facade built for project 90 with plot 92
 * selected. The ids written in gravarRegistrosDoModulo are therefore the ones the tests pick and
 * assert.
 */
package com.dorrotec.sim3g.modulo.agricola;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrotec.R;
import com.dorrotec.android.view.widget.WsEditTextNumerico;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovaEstimativaActivity;
import com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovaRecomendacaoActivity;
import com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovoServicoActivity;
import com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.ProjetoAgricolaResumoActivity;
import com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.SelecaoProdutoActivity;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParamsProjetoAgricolaResumoList;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProjetoAgricolaFacadeFactory;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaResumidoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.AgricolaChildrenViewHolder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ProjetoAgricolaTO;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * A plot's long-press menu in the AGRICOLA tab of a checked-in visit (v3), for a client on a rural
 * property: its estimate, service and recommendation (through the product picker) screens save on
 * the plot, for the visit, what the agricultural v2 facade reads back; the plot's row opens its
 * summary, which lists a saved estimate by its production type.
 */
public class OpcoesDoTalhaoTest extends ProgramaComPropriedadeRural {

	@Override
	protected String[] regrasDoPerfil() {
		// Both modules' rules plus one more rule given only by its key; every test's visit runs
		// under this profile.
		return new String[] { Module.ATENDIMENTO.regra, Module.AGRICOLA.regra, "mobile.regra.acesso.cliente.atendimento" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// Runs first so that cliente, sede, safra and soja are set; the stage and the project
		// below refer to them and would otherwise get nulls.
		super.gravarRegistrosDoModulo();
		// Stage 86 belongs to soja, the project's culture; the estimate screen selects it, and the
		// first test expects it to become the plot's stage.
		Estagio florescimento = new Estagio();
		florescimento.setPK(86L);
		florescimento.setDescricao("Florescimento");
		florescimento.setCultura(soja);
		gravarDat(Estagio.class, florescimento);
		// Type 87, with the PV sigla, is the type the estimate is saved under; the summary test
		// expects its description at the start of the listed row.
		TipoProducaoAgricola prevista = new TipoProducaoAgricola();
		prevista.setPK(87L);
		prevista.setDescricao("Prevista");
		prevista.setSglTipoProducaoAgricola("PV");
		gravarDat(TipoProducaoAgricola.class, prevista);
		// Service 88 is chosen on the service screen and read back as the string id "88".
		Servico plantio = new Servico();
		plantio.setPK(88L);
		plantio.setDescricao("Plantio");
		gravarDat(Servico.class, plantio);
		UnidadeMedida litro = new UnidadeMedida();
		litro.setPK(80L);
		litro.setDescricao("Litro");
		litro.setSglUnidadeMedida("L");
		gravarDat(UnidadeMedida.class, litro);
		// Product 89 is active and has litre as its default unit; the recommendation test expects
		// it as the picker's first item.
		ProdutoCompendio fungicida = new ProdutoCompendio();
		fungicida.setPK(89L);
		fungicida.setDescricao("Fungicida");
		fungicida.setIdnAtivo((byte) 1);
		fungicida.setUnidadeMedidaPadrao(litro);
		gravarDat(ProdutoCompendio.class, fungicida);
		// the project of the property, with one plot
		ProjetoAgricola projeto = new ProjetoAgricola();
		projeto.setPK(90L);
		projeto.setParceiro(cliente);
		projeto.setLocal(sede);
		projeto.setSafra(safra);
		projeto.setCultura(soja);
		projeto.setUsuario(usuario);
		projeto.setData(new GregorianCalendar(2026, Calendar.SEPTEMBER, 1).getTime());
		gravarDat(ProjetoAgricola.class, projeto);
		ProjetoAgricolaArea talhao = new ProjetoAgricolaArea();
		talhao.setPK(92L);
		talhao.setProjetoAgricola(projeto);
		talhao.setDescricao("Talhão 1");
		// The area of 10 drives the asserted numbers, since 60 per ha entered gives 600 produced;
		// the row is also found by text starting with "Talhão 1 - 10".
		talhao.setTamanhoArea(new BigDecimal("10"));
		talhao.setUsuario(usuario);
		gravarDat(ProjetoAgricolaArea.class, talhao);
	}

	@Test
	public void aEstimativaDoTalhaoFicaNoProjeto() throws Exception {
		AtendimentoActivity visita = visitaIniciada();
		estimativaGravada(visita);

		// The facade reads back one estimate for plot 92, and its production of 600 is the 60 per
		// ha entered times the plot's 10.
		List<ProjetoAgrAreaProducao> estimativas = facadeDoTalhao().getEstimativa();
		assertEquals(1, estimativas.size());
		// compareTo is used rather than equals because BigDecimal equals also compares scale, so
		// 60 and 60.00 would not be equal.
		assertEquals(0, new BigDecimal("60").compareTo(estimativas.get(0).getProdutividade()));
		assertEquals(0, new BigDecimal("600").compareTo(estimativas.get(0).getProducao()));
		// The estimate is linked by id to the visit that was started.
		assertEquals(visita.getIdAtendimento(), estimativas.get(0).getAtendimento().getPK());
		// the stage chosen is the plot's now
		assertEquals(86L, facadeDoTalhao().getArea(92L).getEstagio().getPK());
	}

	@Test
	public void aProdutividadeDoProjetoNaVisitaEAProducaoPorArea() throws Exception {
		AtendimentoActivity visita = visitaIniciada();
		estimativaGravada(visita);

		// the projects as the AGRICOLA tab reads them: 600 forecast on 10 ha is 60 per ha
		List<ProjetoAgricolaTO> projetos = visita.getController().buscarProjetosAgricola(usuario.getIdUsuario(), "50", "60",
				new HashSet<Long>(0), new HashSet<Long>(0), 0, null, null);
		// Only project 90 exists, so one row comes back, and its forecast productivity is 600 / 10
		// = 60.
		assertEquals(1, projetos.size());
		assertEquals(0, new BigDecimal("60").compareTo(projetos.get(0).getProdutividadePrevista()));
	}

	@Test
	public void oResumoDoTalhaoListaAEstimativaComOSeuTipo() throws Exception {
		// the plot rows open the plot's summary
		Parametro resumoAcessivel = parametro(95L, "sim3gm.agricola.projetoAgricolaResumido.permiteAcesso", "1");
		// The parameter is written before visitaIniciada, so it is already on file when the visit
		// and its tab are built.
		gravarDat(Parametro.class, resumoAcessivel);
		AtendimentoActivity visita = visitaIniciada();
		estimativaGravada(visita);

		// A plain click starts the summary, unlike the long press used in opcaoDoTalhao;
		// proximaTela returns the Intent the visit started.
		talhaoNaAba(visita).performClick();
		Intent paraOResumo = proximaTela(visita);
		assertEquals(ProjetoAgricolaResumoActivity.class.getName(), paraOResumo.getComponent().getClassName());
		// The Intent is handed to Robolectric, which builds the summary activity and runs it
		// through its lifecycle as a launch would.
		ProjetoAgricolaResumoActivity resumo = Robolectric.buildActivity(ProjetoAgricolaResumoActivity.class, paraOResumo).setup().get();
		ListView lancamentos = (ListView) resumo.findViewById(R.id.projeto_agricola_resumo_lancamentos);
		// One child row is expected for the one estimate; the row texts double as the failure
		// message, so a mismatch shows what was listed.
		assertEquals(1, lancamentos.getChildCount());
		assertTrue(textos(lancamentos), textos(lancamentos).startsWith("Prevista"));
	}

	@Test
	public void oServicoDoTalhaoFicaNoProjeto() throws Exception {
		AtendimentoActivity visita = visitaIniciada();
		// Option 4 of the plot's menu opens the service screen.
		NovoServicoActivity tela = Robolectric.buildActivity(NovoServicoActivity.class, opcaoDoTalhao(visita, 4)).setup().get();
		((WsSpinner) tela.findViewById(R.id.novo_servico_servico)).selectItem(88L);
		// The first menu item saves, and the test takes the screen finishing as the sign that the
		// save went through.
		Shadows.shadowOf(tela).clickMenuItem(0);
		assertTrue(tela.isFinishing());

		// The test asks for today's SERVICO entries of the plot; the entry's idEntidade looks up
		// the saved service, whose service id comes back as a string.
		List<ProjetoAgricolaResumidoTO> servicos = lancamentosDeHoje(EParamsProjetoAgricolaResumoList.SERVICO);
		assertEquals(1, servicos.size());
		assertEquals("88", facadeDoTalhao().buscarServico(servicos.get(0).getIdEntidade()).getServico().getId());
	}

	@Test
	public void aRecomendacaoDoProdutoEscolhidoFicaNoTalhao() throws Exception {
		AtendimentoActivity visita = visitaIniciada();
		// Option 2 opens the product picker, not the recommendation form itself.
		SelecaoProdutoActivity selecao = Robolectric.buildActivity(SelecaoProdutoActivity.class, opcaoDoTalhao(visita, 2)).setup().get();
		ListView produtos = (ListView) selecao.findViewById(R.id.selecao_produto_lista);
		assertEquals("Fungicida", produtos.getItemAtPosition(0).toString());
		// Clicking the first item picks the fungicide and the menu item moves on; the picker
		// starts the form, so the next Intent is read from the picker rather than from the visit.
		produtos.performItemClick(produtos.getChildAt(0), 0, 0);
		Shadows.shadowOf(selecao).clickMenuItem(0);
		Intent proxima = proximaTela(selecao);
		assertEquals(NovaRecomendacaoActivity.class.getName(), proxima.getComponent().getClassName());

		NovaRecomendacaoActivity tela = Robolectric.buildActivity(NovaRecomendacaoActivity.class, proxima).setup().get();
		((WsEditTextNumerico) tela.findViewById(R.id.nova_recomendacao_dosagem)).setValue(new BigDecimal("2"));
		Shadows.shadowOf(tela).clickMenuItem(0);
		assertTrue(tela.isFinishing());

		List<ProjetoAgricolaResumidoTO> recomendacoes = lancamentosDeHoje(EParamsProjetoAgricolaResumoList.RECOMENDACAO);
		assertEquals(1, recomendacoes.size());
		// The lookup takes an array of ids with null as its second argument; its one result is
		// checked for product 89, dosage 2 and the visit.
		ProdutoRecomendado recomendado = facadeDoTalhao().buscaRecomendacaoPorProduto(new Long[] { recomendacoes.get(0).getIdEntidade() }, null).get(0);
		assertEquals(89L, recomendado.getProdutoCompendio().getPK());
		assertEquals(0, new BigDecimal("2").compareTo(recomendado.getDosagem()));
		assertEquals(visita.getIdAtendimento(), recomendado.getAtendimento().getPK());
	}

	/** A new estimate of the plot, from its long-press menu: 60 per ha of the forecast type, at flowering. */
	private static void estimativaGravada(AtendimentoActivity visita) throws Exception {
		// Option 0 of the menu is the estimate screen.
		NovaEstimativaActivity tela = Robolectric.buildActivity(NovaEstimativaActivity.class, opcaoDoTalhao(visita, 0)).setup().get();
		((WsSpinner) tela.findViewById(R.id.nova_estimativa_tipo_producao)).selectItem(87L);
		((WsSpinner) tela.findViewById(R.id.nova_estimativa_estagio)).selectItem(86L);
		((WsEditTextNumerico) tela.findViewById(R.id.nova_estimativa_produtividade)).setValue(new BigDecimal("60"));
		// The form is saved through the first menu item; a screen still open afterwards fails the
		// assert, so callers read the facade only after a finished save.
		Shadows.shadowOf(tela).clickMenuItem(0);
		assertTrue(tela.isFinishing());
	}

	/** The AGRICOLA tab's plot row long-pressed, the menu's option at the position chosen: the screen it opens. */
	private static Intent opcaoDoTalhao(AtendimentoActivity visita, int opcao) throws Exception {
		// esperarAte polls until the latest dialog is an AlertDialog on screen; a false result
		// fails the test here.
		talhaoNaAba(visita).performLongClick();
		assertTrue(esperarAte(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
		ListView opcoes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// The row view is built from the adapter for the chosen position instead of being taken
		// from the list's children, so the click does not depend on the list's layout.
		opcoes.performItemClick(opcoes.getAdapter().getView(opcao, null, opcoes), opcao, 0);
		// The chosen option's screen is started by the visit, so its Intent is read from the
		// visit.
		return proximaTela(visita);
	}

	/** The plot's row in the AGRICOLA tab. */
	private static View talhaoNaAba(AtendimentoActivity visita) throws Exception {
		// Page 1 is the AGRICOLA tab, the second entry of the screen order "CLI#AGR" set in the
		// base class.
		visita.getPager().setCurrentItem(1);
		// A one-slot array lets the lambda store the row it finds, because a captured local must
		// be effectively final.
		View[] talhao = new View[1];
		// Polls until the row exists in the pager; a row that is never found fails the assert.
		assertTrue(esperarAte(() -> (talhao[0] = linhaDoTalhao(visita.getPager())) != null));
		return talhao[0];
	}

	/**
	 * Depth-first search. A view matches by the plot-row layout id and a text starting with the
	 * plot's description and area; otherwise each child of a ViewGroup is searched in order and
	 * the first match is returned, or null if there is none. A view that is not a ViewGroup ends
	 * the loop at once.
	 */
	private static View linhaDoTalhao(View view) {
		if (view.getId() == AgricolaChildrenViewHolder.ID_LAYOUT_TALHAO && textos(view).startsWith("Talhão 1 - 10")) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View linha = linhaDoTalhao(((ViewGroup) view).getChildAt(i));
			if (linha != null) {
				return linha;
			}
		}
		return null;
	}

	private IProjetoAgricolaFacade facadeDoTalhao() throws Exception {
		// Each call builds a new facade for project 90 and the logged user, with 0L as its third
		// argument, and selects only plot 92.
		IProjetoAgricolaFacade facade = ServiceManager.get(IProjetoAgricolaFacadeFactory.class).createFrom(90L, usuario.getIdUsuario(), 0L);
		facade.setAreasSelecionadas(Collections.singletonList(92L));
		return facade;
	}

	private List<ProjetoAgricolaResumidoTO> lancamentosDeHoje(EParamsProjetoAgricolaResumoList tipo) throws Exception {
		// Only the one kind of entry is asked for; null and false are passed as the other
		// arguments.
		return facadeDoTalhao().getListResumoAgricolaHojePorType(null, false, EnumSet.of(tipo));
	}
}

/*
 * Writes three clients, three locals, one weekly Monday route, a visit-screen setting and three
 * Monday stops. The route belongs to the logged user and is in force from 30 days before now to 30
 * days after. Two tests walk the route list, route and day screens by taking each Intent a screen
 * started and building the next activity with Robolectric. They read the day's stops by reflection
 * from private fields. The other two tests call the route registration client search and
 * TipoAtendimentoFacade directly against the same records. esperar sleeps and drains the main
 * looper between steps so that work posted by the screens runs before each check.
 */
package com.dorrotec.sim3g.modulo.rota;

import static org.junit.Assert.assertEquals;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaService;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.Rota;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.modulo.atendimento.ProgramaComBaseSincronizada;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.RotaListagemActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotalocal.RotaLocalActivity;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltrosSelecionadosTO;
import com.dorrotec.sim3g.modulo.rota.api.to.RotaLocalTO;
import com.dorrotec.sim3g.modulo.rota.api.to.TipoAtendimentoRotaTO;
import com.dorrotec.sim3g.modulo.rota.logic.api.facade.TipoAtendimentoFacade;
import com.dorrotec.sim3g.modulo.rota.logic.api.rotacadastro.servicelogic.RotaCadastroServiceLogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * A route's day: the route list opens the user's only route, which lists its working days; the
 * day opens its clients in the route's order, whatever the order they came in.
 */
public class RotaDoDiaTest extends ProgramaComBaseSincronizada {

	@Override
	protected String[] regrasDoPerfil() {
		// The profile gets the route module's rule plus a second route rule given as a literal
		// string.
		return new String[] { Module.ROTA.regra, "mobile.regra.acesso.rota" };
	}

	@Override
	protected void gravarRegistrosDoModulo() throws Exception {
		// Clients use keys 50–52 and locals use keys 60–62. The second test rebuilds objects with
		// these same keys to rewrite the stops.
		Parceiro mercado = cliente(50L, "Mercado Central");
		Parceiro padaria = cliente(51L, "Padaria Estrela");
		Parceiro farmacia = cliente(52L, "Farmácia Sul");
		gravarDat(Parceiro.class, mercado, padaria, farmacia);
		Local loja = local(60L, "Loja 1");
		Local fabrica = local(61L, "Fábrica");
		Local sul = local(62L, "Sul");
		gravarDat(Local.class, loja, fabrica, sul);
		// weekly, on Mondays, in force today
		Rota segunda = new Rota();
		segunda.setPK(70L);
		segunda.setDescricao("Centro");
		segunda.setUsuario(usuario);
		segunda.setUsuarioGerador(usuario);
		// Weekly frequency with an interval of 1 and SEG as the only working day.
		segunda.setTipoFrequencia("SEMANAL");
		segunda.setDiasTrabalhados("SEG");
		segunda.setIntervaloRecorrencia(BigDecimal.ONE);
		// 86400000 ms is one day. The validity window therefore runs from 30 days before the
		// test's clock to 30 days after, so the current moment is always inside it.
		segunda.setDataInicioVigencia(new Date(System.currentTimeMillis() - 30L * 86400000L));
		segunda.setDataFimVigencia(new Date(System.currentTimeMillis() + 30L * 86400000L));
		gravarDat(Rota.class, segunda);
		// the visits' screens, whose settings the route's screen reads
		AtendimentoConfig telas = new AtendimentoConfig();
		telas.setPK(75L);
		telas.setIdnAtivo((byte) 1);
		telas.setIdnPadraoGeral((byte) 1);
		telas.setOrdem("CLI");
		gravarDat(AtendimentoConfig.class, telas);
		// the stops, written out of the route's order
		gravarDat(RotaLocal.class, parada(80L, segunda, padaria, fabrica, 2), parada(81L, segunda, mercado, loja, 1), parada(82L, segunda, farmacia, sul, 3));
	}

	/**
	 * Builds a client with only its key and name set, and every other field left at its default.
	 */
	private static Parceiro cliente(long id, String nome) {
		Parceiro cliente = new Parceiro();
		cliente.setPK(id);
		cliente.setNomeParceiro(nome);
		return cliente;
	}

	/**
	 * Builds a local with only its key and description set.
	 */
	private static Local local(long id, String descricao) {
		Local local = new Local();
		local.setPK(id);
		local.setDescricao(descricao);
		return local;
	}

	/**
	 * Every stop is in week 1 on day SEG, and only ordem differs. The fixture writes stops 80, 81
	 * and 82 with ordem 2, 1 and 3, so the day screen must sort them to give Mercado, Padaria,
	 * Farmácia.
	 */
	private static RotaLocal parada(long id, Rota rota, Parceiro cliente, Local local, long ordem) {
		RotaLocal parada = new RotaLocal();
		parada.setPK(id);
		parada.setRota(rota);
		parada.setParceiro(cliente);
		parada.setLocal(local);
		parada.setSemana(1L);
		parada.setDia("SEG");
		parada.setOrdem(ordem);
		return parada;
	}

	@Test
	public void aRotaAbreOsDiasEODiaListaOsClientesNaOrdem() throws Exception {
		// behind the licence check: a licensed profile with the route module
		Profiles.actives.addProfile(false, "ENTERPRISE");
		// with her only route, the list opens it at once
		RotaListagemActivity listagem = abrirPeloMenu(IMenuPrincipalRotaService.class, RotaListagemActivity.class);
		// Polls up to 200 rounds of 20 ms each, so at least 4 s, for the list screen to start the
		// route screen on its own. If nothing starts, pedido stays null and the next line throws a
		// NullPointerException.
		Intent pedido = null;
		for (int i = 0; i < 200 && pedido == null; i++) {
			esperar(1);
			pedido = Shadows.shadowOf(listagem).getNextStartedActivity();
		}
		assertEquals(RotaActivity.class.getName(), pedido.getComponent().getClassName());
		// The route screen is built from the list's own Intent, so it receives whatever extras the
		// list put there.
		RotaActivity rota = Robolectric.buildActivity(RotaActivity.class, pedido).setup().get();
		esperar(25);
		// the route's working days, then the clients out of the route
		ListView dias = (ListView) rota.findViewById(com.dorrotec.R2.id.id_1);
		// The day list must hold two rows for this route, and the test taps the first.
		assertEquals(2, dias.getAdapter().getCount());
		// performItemClick with a freshly built row view for position 0 and id 0 fires the list's
		// item-click listener, as a tap would.
		dias.performItemClick(dias.getAdapter().getView(0, null, dias), 0, 0);
		esperar(25);
		Intent pedidoDia = proximaTela(rota);
		assertEquals(RotaLocalActivity.class.getName(), pedidoDia.getComponent().getClassName());
		RotaLocalActivity dia = Robolectric.buildActivity(RotaLocalActivity.class, pedidoDia).setup().get();
		esperar(25);
		List<String> clientes = new ArrayList<String>();
		// Reflection reads rotaFragment.adapter.rotasFiltradas from the day activity. These field
		// names must match the private fields, or getField throws.
		for (Object parada : (List<?>) getField(getField(getField(dia, "rotaFragment"), "adapter"), "rotasFiltradas")) {
			clientes.add(((RotaLocalTO) parada).getOrdem() + ": " + ((RotaLocalTO) parada).getParceiro());
		}
		// The expected order follows each stop's ordem, not the write order 80, 81, 82 (ordem 2,
		// 1, 3).
		assertEquals("[1: Mercado Central, 2: Padaria Estrela, 3: Farmácia Sul]", clientes.toString());
	}

	@Test
	public void aoVoltarADiaAListaMostraAsParadasRelidas() throws Exception {
		Profiles.actives.addProfile(false, "ENTERPRISE");
		RotaListagemActivity listagem = abrirPeloMenu(IMenuPrincipalRotaService.class, RotaListagemActivity.class);
		// Here proximaTela is called right after opening, without the polling loop the first test
		// uses.
		RotaActivity rota = Robolectric.buildActivity(RotaActivity.class, proximaTela(listagem)).setup().get();
		esperar(25);
		ListView dias = (ListView) rota.findViewById(com.dorrotec.R2.id.id_1);
		dias.performItemClick(dias.getAdapter().getView(0, null, dias), 0, 0);
		esperar(25);
		// The controller is kept, not just the activity, so that the same instance can be paused
		// and resumed later.
		ActivityController<RotaLocalActivity> dia = Robolectric.buildActivity(RotaLocalActivity.class, proximaTela(rota)).setup();
		esperar(25);
		// a fourth stop arrives while the day is open, then the user comes back to it
		Rota segunda = new Rota();
		segunda.setPK(70L);
		// Stops 80–82 are rewritten unchanged, and stop 83 is new: a second visit to the market,
		// at the factory, with ordem 4.
		gravarDat(RotaLocal.class, parada(80L, segunda, cliente(51L, "Padaria Estrela"), local(61L, "Fábrica"), 2), parada(81L, segunda, cliente(50L, "Mercado Central"), local(60L, "Loja 1"), 1),
				parada(82L, segunda, cliente(52L, "Farmácia Sul"), local(62L, "Sul"), 3), parada(83L, segunda, cliente(50L, "Mercado Central"), local(61L, "Fábrica"), 4));
		// Pausing and resuming the same instance means a count of 4 can only come from the day
		// screen reloading its stops on resume, not from a new screen.
		dia.pause().resume();
		esperar(25);
		// A count of 3 would mean the screen kept the list it built when first created.
		assertEquals(4, ((List<?>) getField(getField(getField(dia.get(), "rotaFragment"), "adapter"), "rotasFiltradas")).size());
	}

	@Test
	public void semLocaisDaUsuariaOCadastroDeRotaNaoListaClientes() throws Exception {
		// the shop is a client's local, but none of maria's
		Local loja = local(60L, "Loja 1");
		loja.setCidade(cidade());
		gravarDat(Local.class, loja);
		// This record links client 50 to the shop, but no UsuarioLocal is written for the logged
		// user.
		ParceiroLocal mercadoNaLoja = new ParceiroLocal();
		mercadoNaLoja.setPK(85L);
		mercadoNaLoja.setParceiro(cliente(50L, "Mercado Central"));
		mercadoNaLoja.setLocal(loja);
		gravarDat(ParceiroLocal.class, mercadoNaLoja);
		// Every one of the seven filter lists gets an empty list rather than null.
		RotaCadastroFiltrosSelecionadosTO filtros = new RotaCadastroFiltrosSelecionadosTO();
		filtros.setUnidadeFederativaSelecionadosList(new ArrayList<>());
		filtros.setCidadeSelecionadosList(new ArrayList<>());
		filtros.setTipologiaSelecionadosList(new ArrayList<>());
		filtros.setGrupoClienteSelecionadosList(new ArrayList<>());
		filtros.setRegiaoSelecionadosList(new ArrayList<>());
		filtros.setClassificacaoList(new ArrayList<>());
		filtros.setOrdenacaoList(new ArrayList<>());
		// With the shop tied to a client but not to the logged user, the search for that user's id
		// must find no clients.
		assertEquals(0, new RotaCadastroServiceLogic().buscarClientes(filtros, 0, 0, usuario.getIdUsuario()).size());
	}

	@Test
	public void oTipoDeAtendimentoNovoDaRotaEGravadoAoLadoDoQueElaJaTinha() throws Exception {
		// The two visit types are 95 and 96. Route 70 already holds type 95 through the link with
		// key 2.
		TipoAtendimento visita = new TipoAtendimento();
		visita.setPK(95L);
		TipoAtendimento entrega = new TipoAtendimento();
		entrega.setPK(96L);
		gravarDat(TipoAtendimento.class, visita, entrega);
		// This is route 70, the only route the fixture writes.
		Rota centro = todos(Rota.class).get(0);
		RotaTipoAtendimento jaTinha = new RotaTipoAtendimento();
		jaTinha.setPK(2L);
		jaTinha.setRota(centro);
		jaTinha.setTipoAtendimento(visita);
		gravarDat(RotaTipoAtendimento.class, jaTinha);
		TipoAtendimentoFacade tipos = new TipoAtendimentoFacade(70L);
		// The route's existing types are read before the new one is added.
		tipos.tiposAtendimentoPorRota(70L);
		// The new link for type 96 is passed with key 0 and an empty description.
		tipos.alteraDescricaoTipoAtendimento("", new TipoAtendimentoRotaTO(0L, centro, entrega));
		tipos.gravarTipoAtendimentoRota();
		// The expected 2 is the kept link for type 95 plus one new link for type 96. A result of 1
		// would mean the write replaced the existing link.
		assertEquals(2, todos(RotaTipoAtendimento.class).size());
	}

	/**
	 * Writes the state, then the city that refers to it, and returns the city.
	 */
	private Cidade cidade() throws Exception {
		UnidadeFederativa pr = new UnidadeFederativa();
		pr.setPK(89L);
		pr.setSigla("PR");
		gravarDat(UnidadeFederativa.class, pr);
		Cidade curitiba = new Cidade();
		curitiba.setPK(90L);
		curitiba.setDescricao("Curitiba");
		curitiba.setUnidadeFederativa(pr);
		gravarDat(Cidade.class, curitiba);
		return curitiba;
	}

	/**
	 * Each round sleeps 20 ms and then runs the tasks queued on the main looper. esperar(25)
	 * therefore waits at least 500 ms.
	 */
	private static void esperar(int vezes) throws InterruptedException {
		for (int i = 0; i < vezes; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

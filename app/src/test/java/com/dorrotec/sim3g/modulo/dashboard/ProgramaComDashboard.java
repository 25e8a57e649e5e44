/*
 * Base fixture for the dashboard screen tests. gravarDadosDoModulo starts the dashboard server
 * with the indicator's rows and the filter, and stores the server's URL as a parameter. It writes
 * the dashboard entities and the sync cache as dat files, then creates empty dat files for the
 * other mapped entities. The helpers open the dashboard from the menu, find the indicator pages in
 * the view tree, simulate a page load and reach the page's JS bridge object. The server is stopped
 * after each test.
 */
package com.dorrotec.sim3g.modulo.dashboard;

import static com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado.parametro;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalDashboardService;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.entity.api.model.VwDashboardSyncCache;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardActivity;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardFrame;
import com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard.DashboardWebView;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.stubs.dashboard.ServidorDashboard;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * The logged-in program with the dashboard "Vendas" (10) that a sync brought: its view (20) with
 * the bar chart indicator "Vendas por região" (40, placed as 30) that maria's profile may see,
 * the indicator's data as the sync left it in the cache (three regions), and the view's filter
 * "Região" (70), whose options come from SQL on the dashboard server; the server is the stand-in
 * on this machine, where the setting sim3gm.dashboard.url points. Every other table is empty.
 */
public abstract class ProgramaComDashboard extends ProgramaComUsuarioLogado {

	/**
	 * gravarTabelasVazias scans this package on the class path for mapper classes.
	 */
	private static final String PACOTE_MAPPERS = "com.dorrotec.sim3g.dao.serialization.mapping.api.mapper";

	/**
	 * Protected so subclasses reach the server; created in gravarDadosDoModulo, stopped in
	 * pararServidor.
	 */
	protected ServidorDashboard servidor;

	@Override
	protected String[] regrasDoPerfil() {
		return new String[] { Module.DASHBOARD.regra, "mobile.regra.acesso.dashboard" };
	}

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		servidor = new ServidorDashboard();
		List<Map<String, Object>> linhas = new ArrayList<Map<String, Object>>();
		// The server's rows match the cached JSON below (Sul 1200, Norte 800, Sul 300), so sync
		// data and server data agree until a filter is applied.
		linhas.add(linha("Sul", 1200));
		linhas.add(linha("Norte", 800));
		linhas.add(linha("Sul", 300));
		// View 20, grid entry 30 and indicator 40 must match the keys written to the dat files
		// below.
		servidor.adicionarIndicador(20L, 30L, 40L, "Vendas por região", linhas);
		servidor.adicionarFiltro(70L, 20L, null, "Região", "regiao");

		Parametro url = parametro(90L, "sim3gm.dashboard.url", servidor.getUrlBase());
		gravarDat(Parametro.class, url);

		TipoGrafico barras = new TipoGrafico();
		barras.setPK(1L);
		barras.setSglTipoGrafico("BRUS");
		barras.setDescricao("Barras");
		Indicador indicador = new Indicador();
		indicador.setPK(40L);
		indicador.setDescricao("Vendas por região");
		indicador.setTitulo("Vendas por região");
		indicador.setTipoGrafico(barras);
		Dashboard dashboard = new Dashboard();
		dashboard.setPK(10L);
		dashboard.setDescricao("Vendas");
		dashboard.setIdnAtivo((byte) 1);
		dashboard.setIdnPadrao((byte) 1);
		DashboardView view = new DashboardView();
		view.setPK(20L);
		view.setDashboard(dashboard);
		view.setOrdem(1L);
		// A one-by-one grid with a single indicator of size one by one, so the page's grid has one
		// cell.
		view.setNumeroLinhas(1L);
		view.setNumeroColunas(1L);
		DashboardViewIndicador noGrid = new DashboardViewIndicador();
		noGrid.setPK(30L);
		noGrid.setDashboardView(view);
		noGrid.setIndicador(indicador);
		noGrid.setTamanhoX(1L);
		noGrid.setTamanhoY(1L);
		DashboardViewPermissao permissao = new DashboardViewPermissao();
		permissao.setPK(50L);
		permissao.setDashboardView(view);
		// Ties the view to the logged user's profile; DashboardSemPermissaoTest overwrites this
		// table with an empty one.
		permissao.setPerfilAcesso(usuario.getPerfilAcesso());
		FiltroPesquisa regiao = new FiltroPesquisa();
		regiao.setPK(70L);
		regiao.setDescricao("Região");
		regiao.setNomeParametro("regiao");
		regiao.setIndicador(indicador);
		regiao.setIdnFiltroVisao((byte) 1);
		regiao.setSglTipoFiltro("SQL");
		// the sync's dashboard data: what the server's getDashboardData answered for the view
		VwDashboardSyncCache cache = new VwDashboardSyncCache();
		// Cache row 60 belongs to grid entry 30, which is why the page asks for data under "30".
		cache.setPK(60L);
		cache.setDashboardViewIndicador(noGrid);
		cache.setOrdem(0L);
		cache.setDadosIndicador("{\"titulo\":\"Vendas por região\",\"dados\":[{\"regiao\":\"Sul\",\"valor\":1200},{\"regiao\":\"Norte\",\"valor\":800},{\"regiao\":\"Sul\",\"valor\":300}]}");

		gravarDat(TipoGrafico.class, barras);
		gravarDat(Indicador.class, indicador);
		gravarDat(Dashboard.class, dashboard);
		gravarDat(DashboardView.class, view);
		gravarDat(DashboardViewIndicador.class, noGrid);
		gravarDat(DashboardViewPermissao.class, permissao);
		gravarDat(FiltroPesquisa.class, regiao);
		gravarDat(VwDashboardSyncCache.class, cache);
		// Runs after the module's own tables are written, so only tables that still lack a dat
		// file get an empty one.
		gravarTabelasVazias();
	}

	@After
	public void pararServidor() {
		if (servidor != null) {
			servidor.parar();
		}
	}

	private static Map<String, Object> linha(String regiao, int valor) {
		// A LinkedHashMap keeps "regiao" before "valor", so each row's keys come out in insertion
		// order.
		Map<String, Object> linha = new LinkedHashMap<String, Object>();
		linha.put("regiao", regiao);
		linha.put("valor", valor);
		return linha;
	}

	/** The dashboard as its main-menu entry opens it, with the pages it loads. */
	protected DashboardActivity abrirDashboard() throws Exception {
		// The wait lets the loads started while opening finish before callers inspect the screen.
		DashboardActivity dashboard = abrirPeloMenu(IMenuPrincipalDashboardService.class, DashboardActivity.class);
		esperarTarefas();
		return dashboard;
	}

	/** The WebViews of the indicators that the screen shows. */
	protected static List<DashboardWebView> paginasDosIndicadores(View view) {
		// Depth-first walk that collects pages in child order; it does not look inside a
		// DashboardWebView's own children.
		List<DashboardWebView> paginas = new ArrayList<DashboardWebView>();
		if (view instanceof DashboardWebView) {
			paginas.add((DashboardWebView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				paginas.addAll(paginasDosIndicadores(((ViewGroup) view).getChildAt(i)));
			}
		}
		return paginas;
	}

	/** The WebView's part: the page has loaded, and its client hears it. */
	protected static void carregarPagina(DashboardWebView pagina) {
		ShadowWebView shadow = Shadows.shadowOf(pagina);
		// Robolectric loads no page, so the client's onPageFinished is called by hand with the
		// last loaded URL; idle() then runs the work it posts.
		shadow.getWebViewClient().onPageFinished(pagina, shadow.getLastLoadedUrl());
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** The object that the page reaches by the JS name "DashboardFrame". */
	protected static DashboardFrame frameDaPagina(DashboardWebView pagina) {
		// Null if nothing is registered under that name.
		return (DashboardFrame) Shadows.shadowOf(pagina).getJavascriptInterface("DashboardFrame");
	}

	protected static void esperarTarefas() throws InterruptedException {
		// Thirty rounds of running the main looper and sleeping 50 ms, about 1.5 s, let background
		// threads post results that the next round runs; the final idle runs what arrived during
		// the last sleep.
		for (int i = 0; i < 30; i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every other table of the mappings, empty, as the server sends the tables that hold nothing. */
	private void gravarTabelasVazias() throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		// Turns the resource URL into a File, so this works only when the mappers are class files
		// in a directory.
		File pasta = new File(getClass().getClassLoader().getResource(PACOTE_MAPPERS.replace('.', '/')).toURI());
		for (String arquivo : pasta.list()) {
			// Skips nested classes and files that are not mapper classes.
			if (!arquivo.endsWith("Mapper.class") || arquivo.contains("$")) {
				continue;
			}
			// Dropping the six characters of ".class" gives the class name; newInstance needs a
			// no-argument constructor.
			Object mapper = Class.forName(PACOTE_MAPPERS + "." + arquivo.substring(0, arquivo.length() - 6)).newInstance();
			if (!(mapper instanceof IMapper)) {
				continue;
			}
			String entidade;
			try {
				// The entity name comes from an instance the mapper creates; a mapper whose
				// createInstance throws a RuntimeException is skipped.
				entidade = ((IMapper) mapper).createInstance(1L).getClass().getName();
			} catch (RuntimeException descontinuada) {
				continue;
			}
			// Only entities without an index file get an empty dat, so tables written earlier are
			// not overwritten.
			if (!new File(config.getFileUtils().makeDatIndexFileName(entidade)).exists()) {
				createDat.createDat(new ArrayList<Object>(), entidade);
			}
		}
		// Reloading the dats and clearing the caches makes later DAO reads see the files written
		// here.
		DAOFactory.getPersistenceFrameworkAccess().reloadDats();
		DAOFactory.getPersistenceFrameworkAccess().clearAllCaches();
	}
}

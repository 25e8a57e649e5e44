/*
 * Wires the dashboard module into the platform's service registry. getModule reports which module
 * this bundle belongs to. inicializar creates one instance each of the dashboard facade factories,
 * search strategies and cache components, and registers each instance under its API interface.
 * Callers that look these objects up get them by that interface, so the interface used as the key
 * is what they depend on, not the concrete class. The activator keeps no state of its own; all of
 * its work happens inside inicializar.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.dashboard.api.cadastro.IDashboardCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.configuracao.facade.IDashboardConfiguracaoFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.facade.IConsultaFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.IDashboardFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.bi.IDashboardBIFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.telainicial.ITelaInicialPickListFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade.IIndicadorFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.facade.IIndicadorListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade.IIndicadorPermissaoAcessoFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.facade.IMarcadorCategoriaFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.facade.IMarcadorIconeFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.search.facade.IIndicadorSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.api.service.IDashboardCacheService;
import com.dorrotec.sim3g.modulo.dashboard.api.thread.IDashboardCacheCleanerThread;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.facade.IVisualizacaoDashboardFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.cadastro.DashboardCadastroFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.configuracao.facade.DashboardConfiguracaoFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.consulta.ConsultaFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.DashboardFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.bi.DashboardBIFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboard.facade.telainicial.TelaInicialPickListFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.dashboardcache.DashboardCacheCleanerThread;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.cadastro.IndicadorFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.listagem.IndicadorListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.IndicadorPermissaoAcessoFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadorcategoria.facade.MarcadorCategoriaFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadoricone.facade.MarcadorIconeFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.search.facade.IndicadorSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.search.strategy.FiltroPesquisaGlobalSearchStrategy;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.search.strategy.IndicadorSearchStrategy;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.search.strategy.TipoComponenteSearchStrategy;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.service.DashboardCacheService;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.visualizacao.facade.VisualizacaoDashboardFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IFiltroPesquisaGlobalSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IIndicadorSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ITipoComponenteSearchStrategy;

/**
 * Has no fields, so every object it registers is created inside inicializar and is not held here.
 */
public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		// The returned constant is fixed and does not depend on any state.
		return Module.DASHBOARD;
	}

	/**
	 * Each registration pairs an API interface with a new implementation built by its no-argument
	 * constructor. If any constructor throws, the exception leaves through the declared Exception
	 * and the remaining registrations are skipped.
	 */
	@Override
	public void inicializar(BundleInfo info, IServiceManager registry) throws Exception {
		// No registration reads the result of another, so the order carries no data between them.
		// It matters only on failure: the earlier registerService calls will already have been
		// made.
		registry.registerService(IIndicadorListagemFacadeFactory.class, new IndicadorListagemFacadeFactory());
		registry.registerService(IIndicadorFacadeFactory.class, new IndicadorFacadeFactory());
		registry.registerService(IIndicadorPermissaoAcessoFacadeFactory.class, new IndicadorPermissaoAcessoFacadeFactory());
		// The general and BI dashboard facade factories get separate interface keys, so a lookup
		// by one key does not return the other.
		registry.registerService(IDashboardFacadeFactory.class, new DashboardFacadeFactory());
		registry.registerService(IDashboardBIFacadeFactory.class, new DashboardBIFacadeFactory());
		registry.registerService(IVisualizacaoDashboardFacadeFactory.class, new VisualizacaoDashboardFacadeFactory());
		registry.registerService(IDashboardConfiguracaoFacadeFactory.class, new DashboardConfiguracaoFacadeFactory());
		registry.registerService(IDashboardCadastroFacadeFactory.class, new DashboardCadastroFacadeFactory());
		registry.registerService(IIndicadorSearchFacadeFactory.class, new IndicadorSearchFacadeFactory());
		// These three strategies are keyed by interfaces from the usuario module's API package,
		// while their implementations come from this dashboard bundle.
		registry.registerService(IIndicadorSearchStrategy.class, new IndicadorSearchStrategy());
		registry.registerService(ITipoComponenteSearchStrategy.class, new TipoComponenteSearchStrategy());
		registry.registerService(IFiltroPesquisaGlobalSearchStrategy.class, new FiltroPesquisaGlobalSearchStrategy());
		registry.registerService(IMarcadorCategoriaFacadeFactory.class, new MarcadorCategoriaFacadeFactory());
		registry.registerService(IMarcadorIconeFacadeFactory.class, new MarcadorIconeFacadeFactory());
		registry.registerService(ITelaInicialPickListFacadeFactory.class, new TelaInicialPickListFacadeFactory());
		// The cache service and the cleaner thread are registered as separate services; this
		// method only constructs the cleaner and does not start it.
		registry.registerService(IDashboardCacheService.class, new DashboardCacheService());
		registry.registerService(IDashboardCacheCleanerThread.class, new DashboardCacheCleanerThread());
		registry.registerService(IConsultaFacadeFactory.class, new ConsultaFacadeFactory());
	}
}

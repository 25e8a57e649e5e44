/*
 * Wires this bundle's implementations into a service registry: inicializar, the IBundleManager
 * entry point, receives an IServiceManager and registers one implementation under each interface
 * class. Other code can then look services up by interface instead of by concrete class. getModule
 * tags the bundle with Module.CORE. The class keeps no state of its own, so everything this bundle
 * provides lives in the registry once inicializar returns. Registrations run one after another in
 * a fixed order, and an exception from any of them leaves inicializar with only the earlier ones
 * in place.
 */
package com.dorrotec.sim3g.modulo.usuario.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.imagens.IConfiguracaoImagensFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.mapa.IMapaConfiguracaoFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.menu.IConfiguracaoWebMenuFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.parametro.IConfiguracaoParametroFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.sistema.IConfiguracaoSistemaFacadeFactory;
import com.dorrotec.sim3g.modulo.configuracao.api.tema.IConfiguracaoTemaFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.facade.IIdiomaFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.facade.IResponsavelSincFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.grupousuario.facade.IGrupoUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ICulturaSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IDefaultEnumSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IDefaultSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IMascaraSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IMesSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ISafraSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ITipoAutenticacaoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ITipoDataComemorativaSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IUsuarioSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IClienteSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IConsultaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IControleFlexSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ICulturaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IDefaultEnumSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IDefaultSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IDepartamentoSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ILeadSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IMascaraSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IMesSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ISafraSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ITipoDataComemorativaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IUsuarioSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.IUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.IVendaUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.departamento.IDepartamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.facade.ConexaoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.facade.WsDvIdSequenceFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.facade.WsSincronizacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.GrupoUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.IdiomaFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.UsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.VendaUsuarioFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.departamento.DepartamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.imagens.ConfiguracaoImagensFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.mapa.MapaConfiguracaoFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.menu.ConfiguracaoWebMenuFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.parametro.ConfiguracaoParametroFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.responsavelsinc.ResponsavelSincFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.sistema.ConfiguracaoSistemaFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.tema.ConfiguracaoTemaFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade.CulturaSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade.DefaultEnumSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade.DefaultSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade.MascaraSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade.MesSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade.SafraSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade.TipoAutenticacaoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade.TipoDataComemorativaSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade.UsuarioSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.ClienteSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.ConsultaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.ControleFlexSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.CulturaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.DefaultEnumSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.DefaultSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.DepartamentoSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.LeadSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.MascaraSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.MesSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.SafraSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.TipoDataComemorativaSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.UsuarioSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.sessao.UsuarioSessaoFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.impl.service.RecuperaInformacoesAniversarioService;
import com.dorrotec.sim3g.modulo.usuario.logic.impl.service.UsuarioControleAcessoService;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;
import com.dorrotec.util.api.service.IUsuarioControleAcessoService;
import com.dorrotec.util.api.service.IUsuarioSessaoFactory;

/**
 * Has no fields and only the implicit constructor, so getModule and inicializar need no setup and
 * can be called in either order; all wiring happens inside inicializar.
 */
public class Activator implements IBundleManager {

	/**
	 * Returns a fixed constant and reads nothing from bundleInfo or configuration, so the bundle
	 * reports Module.CORE however it is started; to change the module tag, edit this return.
	 */
	public Module getModule() {
		return Module.CORE;
	}

	/**
	 * Each statement builds a new implementation and passes it to serviceManager.registerService
	 * with its interface Class as the key. No interface appears twice, so each gets exactly one
	 * object per call of this method. Constructors run in statement order. If one of them, or a
	 * registration, throws, the exception leaves through the throws clause: services registered
	 * above stay registered, and the ones below are never registered.
	 */
	public void inicializar(BundleInfo bundleInfo, IServiceManager serviceManager)
			throws Exception {
		// The session factory is registered first, under an interface from the shared util API
		// rather than this module's API. The RecuperaInformacoes and controle-acesso services
		// further down are keyed the same way.
		serviceManager.registerService(IUsuarioSessaoFactory.class, new UsuarioSessaoFactory());
		serviceManager.registerService(IUsuarioSearchFacadeFactory.class, new UsuarioSearchFacadeFactory());
		// Only this registration and the Default and DefaultEnum strategy registrations just below
		// pass the extra true argument to registerService; every other service uses the
		// two-argument form. IServiceManager decides what the flag changes, so keep it when moving
		// or copying these three lines.
		serviceManager.registerService(IUsuarioSearchStrategy.class, new UsuarioSearchStrategy(), true);
		serviceManager.registerService(IDefaultSearchFacadeFactory.class, new DefaultSearchFacadeFactory());
		serviceManager.registerService(IDefaultSearchStrategy.class, new DefaultSearchStrategy(), true);
		serviceManager.registerService(IDefaultEnumSearchFacadeFactory.class, new DefaultEnumSearchFacadeFactory());
		serviceManager.registerService(IDefaultEnumSearchStrategy.class, new DefaultEnumSearchStrategy(), true);
		// Search subjects are mostly wired as a facade factory and a strategy registered next to
		// each other. The order within a pair varies (Mascara and Safra register the strategy
		// first). TipoAutenticacao gets only a facade factory here, with no strategy registered
		// for it in this method.
		serviceManager.registerService(IMesSearchFacadeFactory.class, new MesSearchFacadeFactory());
		serviceManager.registerService(IMesSearchStrategy.class, new MesSearchStrategy());
		serviceManager.registerService(ITipoAutenticacaoSearchFacadeFactory.class, new TipoAutenticacaoSearchFacadeFactory());
		serviceManager.registerService(ITipoDataComemorativaSearchFacadeFactory.class, new TipoDataComemorativaSearchFacadeFactory());
		serviceManager.registerService(ITipoDataComemorativaSearchStrategy.class, new TipoDataComemorativaSearchStrategy());
		// Keyed by the generic IRecuperaInformacoesEntidadeService interface, so a registry lookup
		// for that interface returns the aniversario implementation built here.
		serviceManager.registerService(IRecuperaInformacoesEntidadeService.class, new RecuperaInformacoesAniversarioService());
		// The access-control service is registered before the usuario, venda and grupo facade
		// factories. Nothing in this method reads services back from the registry, so the order
		// only matters to whatever serviceManager does when a service is registered.
		serviceManager.registerService(IUsuarioControleAcessoService.class, new UsuarioControleAcessoService());
		serviceManager.registerService(IUsuarioFacadeFactory.class, new UsuarioFacadeFactory());
		serviceManager.registerService(IVendaUsuarioFacadeFactory.class, new VendaUsuarioFacadeFactory());
		serviceManager.registerService(IGrupoUsuarioFacadeFactory.class, new GrupoUsuarioFacadeFactory());
		serviceManager.registerService(IMascaraSearchStrategy.class, new MascaraSearchStrategy());
		serviceManager.registerService(IMascaraSearchFacadeFactory.class, new MascaraSearchFacadeFactory());
		serviceManager.registerService(ISafraSearchStrategy.class, new SafraSearchStrategy());
		serviceManager.registerService(ISafraSearchFacadeFactory.class, new SafraSearchFacadeFactory());
		serviceManager.registerService(IIdiomaFacadeFactory.class, new IdiomaFacadeFactory());
		// From here through the parametro registration, several interfaces come from the
		// configuracao module's API, while every implementation is a class from this usuario logic
		// package. A lookup of those configuracao interfaces therefore returns objects supplied by
		// this bundle.
		serviceManager.registerService(IConexaoFacadeFactory.class, new ConexaoFacadeFactory());
		serviceManager.registerService(IConfiguracaoSistemaFacadeFactory.class, new ConfiguracaoSistemaFacadeFactory());
		serviceManager.registerService(IWsSincronizacaoFacadeFactory.class, new WsSincronizacaoFacadeFactory());
		serviceManager.registerService(IWsDvIdSequenceFacadeFactory.class, new WsDvIdSequenceFacadeFactory());
		serviceManager.registerService(IResponsavelSincFacadeFactory.class, new ResponsavelSincFacadeFactory());
		// Departamento pairs a facade factory from the usuario API with a strategy from the search
		// API, registered on consecutive lines like the other search pairs.
		serviceManager.registerService(IDepartamentoFacadeFactory.class, new DepartamentoFacadeFactory());
		serviceManager.registerService(IDepartamentoSearchStrategy.class, new DepartamentoSearchStrategy());
		serviceManager.registerService(IMapaConfiguracaoFacadeFactory.class, new MapaConfiguracaoFacadeFactory());
		// Cultura follows the facade-factory-then-strategy order, unlike Mascara and Safra above.
		// Both are keyed by their own interface, so their relative order has no effect on lookups
		// by interface.
		serviceManager.registerService(ICulturaSearchFacadeFactory.class, new CulturaSearchFacadeFactory());
		serviceManager.registerService(ICulturaSearchStrategy.class, new CulturaSearchStrategy());
		serviceManager.registerService(IConfiguracaoTemaFacadeFactory.class, new ConfiguracaoTemaFacadeFactory());
		serviceManager.registerService(IConfiguracaoImagensFacadeFactory.class, new ConfiguracaoImagensFacadeFactory());
		serviceManager.registerService(IConfiguracaoWebMenuFacadeFactory.class, new ConfiguracaoWebMenuFacadeFactory());
		serviceManager.registerService(IConfiguracaoParametroFacadeFactory.class, new ConfiguracaoParametroFacadeFactory());
		// These last four registrations are strategies with no matching facade factory in this
		// method, and none of them passes the true flag. A new strategy added here follows the
		// same two-argument form unless it must behave like the three flagged ones.
		serviceManager.registerService(ILeadSearchStrategy.class, new LeadSearchStrategy());
		serviceManager.registerService(IClienteSearchStrategy.class, new ClienteSearchStrategy());
		serviceManager.registerService(IConsultaSearchStrategy.class, new ConsultaSearchStrategy());
		serviceManager.registerService(IControleFlexSearchStrategy.class, new ControleFlexSearchStrategy());
	}


}

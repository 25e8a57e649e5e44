/*
 * Entry point through which the bundle's service manager sets up this module. getModule reports
 * which module the bundle belongs to, and inicializar creates one new implementation object per
 * interface and hands each to the service manager, keyed by the interface class passed as the
 * first argument. Registration runs top to bottom in one call, so a failure partway stops the
 * remaining registrations. One registration, for IPedidoConfigLogic, is deferred into a tracker
 * callback tied to ILogConfigurationService rather than made directly.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic;

import com.dorrotec.osgi.api.services.ILogConfigurationService;
import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.ITracker;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.facade.IWsConfigConsultaNotaFiscalFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.facade.IWsConfigConsultaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade.IConfigControleFlexFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade.IConfigControleFlexTransferFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.facade.IConfigControleFlexMovimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.flex.facade.IConfigFlexFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade.ILocalTipoDescontoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.tipodesconto.facade.ITipoDescontoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade.IConfigValorMinimoPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.facade.IWsConfigPedidoCampoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.facade.IWsConfigPedidoComplementoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.facade.IWsConfigPedidoFiltroFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.facade.IWsConfigPedidoFormulaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.facade.IWsConfigPedidoGeralFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.facade.IWsConfigPedidoNivelFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoproduto.facade.IWsConfigPedidoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.facade.IWsConfigPedidoResumoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.facade.IWsConfigPedidoTipoFiltroFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.facade.IWsConfigPedidoVinculoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.facade.IPedidoConfigCampoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade.IPedidoConfigCamposDinamicosFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.vinculos.facade.IWsConfigCampoVinculoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.cadastro.facade.PedidoConfigCampoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.camposdinamicos.vinculos.WsConfigCampoVinculoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.consulta.notafiscal.facade.WsConfigConsultaNotaFiscalFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.consulta.pedido.facade.WsConfigConsultaPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.controleflex.facade.ConfigControleFlexFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.controleflex.facade.ConfigControleFlexTransferFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.controleflexmovimento.facade.ConfigControleFlexMovimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.flex.facade.ConfigFlexFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.tipodesconto.LocalTipoDescontoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.tipodesconto.TipoDescontoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.valorminimopedido.ConfigValorMinimoPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidocampo.facade.WsConfigPedidoCampoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidocomplemento.facade.WsConfigPedidoComplementoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidofiltro.facade.WsConfigPedidoFiltroFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidoformula.facade.WsConfigPedidoFormulaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidogeral.facade.WsConfigPedidoGeralFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidonivel.facade.WsConfigPedidoNivelFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidoproduto.facade.WsConfigPedidoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidoresumo.facade.WsConfigPedidoResumoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidotipofiltro.facade.WsConfigPedidoTipoFiltroFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.wsconfigpedidovinculo.facade.WsConfigPedidoVinculoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.camposdinamicos.facade.PedidoConfigCamposDinamicosFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao.IPedidoConfigComissaoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao.PedidoConfigComissaoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.PedidoConfigCondicaoPagamentoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.IPedidoConfigLocalEntregaQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.PedidoConfigLocalEntregaQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.IPedidoConfigFilialVendaQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.PedidoConfigFilialVendaQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex.IPedidoConfigControleFlexQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex.PedidoConfigControleFlexQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.IPedidoConfigLocalQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.PedidoConfigLocalQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.PedidoConfigParceiroQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.IPedidoConfigBuscaProdutoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.PedidoConfigBuscaProdutoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento.IPedidoConfigSegmentoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento.PedidoConfigSegmentoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.IPedidoConfigTabelaPrecoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.PedidoConfigTabelaPrecoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelaprecoproduto.IPedidoConfigTabelaPrecoProdutoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelaprecoproduto.PedidoConfigTabelaPrecoProdutoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.IPedidoConfigTipoCobrancaQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.PedidoConfigTipoCobrancaQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.IPedidoConfigTipoPedidoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.PedidoConfigTipoPedidoQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.IPedidoConfigUsuarioQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.PedidoConfigUsuarioQuery;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.PedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.IPedidoConfigEntregaAggregateFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.IPedidoConfigEntregaValidacao;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaAggregateFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaValidacao;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas.IPedidoEngineEntregaDatas;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.buscas.PedidoEngineEntregaDatas;

/**
 * Activador do Bundle
 */
public class Activator implements IBundleManager {

	/**
	 * Returns a fixed constant, so every call gives Module.PEDIDOCONFIG no matter the bundle
	 * state; the manager can use it to tell this bundle apart from others implementing
	 * IBundleManager.
	 */
	public Module getModule() {
		return Module.PEDIDOCONFIG;
	}

	/**
	 * Builds and registers all services of this bundle in a fixed sequence, using only the
	 * serviceManager argument; bundleInfo is not read here. Each line pairs an interface class
	 * with a freshly constructed implementation, so calling inicializar twice would create and
	 * register a second set of instances. Any exception thrown by a constructor or by
	 * registerService propagates out through the throws clause. Entries registered before that
	 * point stay registered, and none after it are attempted.
	 */
	public void inicializar(BundleInfo bundleInfo, final IServiceManager serviceManager) throws Exception {
		// The first registrations use the two-argument form of registerService, while most later
		// ones pass an extra true. Keep each line's argument count as it is when reordering or
		// copying, since the flag's effect lives in the service manager and is not visible here.
		serviceManager.registerService(IConfigFlexFacadeFactory.class, new ConfigFlexFacadeFactory());
		serviceManager.registerService(IConfigValorMinimoPedidoFacadeFactory.class, new ConfigValorMinimoPedidoFacadeFactory());
		serviceManager.registerService(IConfigControleFlexFacadeFactory.class, new ConfigControleFlexFacadeFactory(), true);
		serviceManager.registerService(IConfigControleFlexTransferFacadeFactory.class, new ConfigControleFlexTransferFacadeFactory(), true);
		serviceManager.registerService(IConfigControleFlexMovimentoFacadeFactory.class, new ConfigControleFlexMovimentoFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoCampoFacadeFactory.class, new WsConfigPedidoCampoFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoFormulaFacadeFactory.class, new WsConfigPedidoFormulaFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoNivelFacadeFactory.class, new WsConfigPedidoNivelFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoVinculoFacadeFactory.class, new WsConfigPedidoVinculoFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoFiltroFacadeFactory.class, new WsConfigPedidoFiltroFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoTipoFiltroFacadeFactory.class, new WsConfigPedidoTipoFiltroFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoGeralFacadeFactory.class, new WsConfigPedidoGeralFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoProdutoFacadeFactory.class, new WsConfigPedidoProdutoFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoComplementoFacadeFactory.class, new WsConfigPedidoComplementoFacadeFactory());
		// The two query factories for invoice and order lookups come from the consulta packages
		// rather than the wsconfigpedido packages, but are registered in the same two-argument
		// form as the surrounding entries.
		serviceManager.registerService(IWsConfigConsultaNotaFiscalFacadeFactory.class, new WsConfigConsultaNotaFiscalFacadeFactory());
		serviceManager.registerService(IWsConfigConsultaPedidoFacadeFactory.class, new WsConfigConsultaPedidoFacadeFactory());
		serviceManager.registerService(IWsConfigPedidoResumoFacadeFactory.class, new WsConfigPedidoResumoFacadeFactory());
		// Unlike every other entry, IPedidoConfigLogic is not registered here directly. Instead a
		// tracker is attached for ILogConfigurationService, and the registration happens only when
		// the service manager calls the tracker's addingService. The timing and the number of such
		// calls depend on the service manager, so code that looks up IPedidoConfigLogic right
		// after inicializar returns must not assume it is already present.
		serviceManager.registerTracker(ILogConfigurationService.class, new ITracker() {
			// The serviceManager parameter here hides the outer inicializar parameter of the same
			// name. The registration below therefore goes through whichever manager the tracker
			// callback receives, not the one captured from inicializar. Exceptions thrown here are
			// declared to propagate to the tracker's caller, not to inicializar.
			public void addingService(IServiceManager serviceManager, Object service) throws Exception {
				// Constructs a new PedidoConfigLogic on each callback. If addingService is invoked
				// more than once, more than one instance is handed to registerService, and how
				// repeated registration under the same interface is handled is decided by the
				// service manager.
				serviceManager.registerService(IPedidoConfigLogic.class, new PedidoConfigLogic(), true);
			}
		});
		serviceManager.registerService(IPedidoConfigEntregaValidacao.class, new PedidoConfigEntregaValidacao(), true);
		serviceManager.registerService(IPedidoConfigControleFlexQuery.class, new PedidoConfigControleFlexQuery(), true);
		serviceManager.registerService(IPedidoConfigUsuarioQuery.class, new PedidoConfigUsuarioQuery(), true);
		serviceManager.registerService(IPedidoConfigSegmentoQuery.class, new PedidoConfigSegmentoQuery(), true);
		serviceManager.registerService(IPedidoConfigFilialVendaQuery.class, new PedidoConfigFilialVendaQuery(), true);
		serviceManager.registerService(IPedidoConfigParceiroQuery.class, new PedidoConfigParceiroQuery(), true);
		serviceManager.registerService(IPedidoConfigLocalQuery.class, new PedidoConfigLocalQuery(), true);
		serviceManager.registerService(IPedidoConfigTipoPedidoQuery.class, new PedidoConfigTipoPedidoQuery(), true);
		serviceManager.registerService(IPedidoConfigTabelaPrecoQuery.class, new PedidoConfigTabelaPrecoQuery(), true);
		serviceManager.registerService(IPedidoConfigCondicaoPagamentoQuery.class, new PedidoConfigCondicaoPagamentoQuery(), true);
		serviceManager.registerService(IPedidoConfigTipoCobrancaQuery.class, new PedidoConfigTipoCobrancaQuery(), true);
		serviceManager.registerService(IPedidoConfigComissaoQuery.class, new PedidoConfigComissaoQuery(), true);
		serviceManager.registerService(IPedidoConfigBuscaProdutoQuery.class, new PedidoConfigBuscaProdutoQuery(), true);
		serviceManager.registerService(IPedidoConfigTabelaPrecoProdutoQuery.class, new PedidoConfigTabelaPrecoProdutoQuery(), true);
		serviceManager.registerService(IPedidoConfigEntregaAggregateFactory.class, new PedidoConfigEntregaAggregateFactory(), true);
		serviceManager.registerService(IPedidoEngineEntregaDatas.class, new PedidoEngineEntregaDatas(), true);
		serviceManager.registerService(IPedidoConfigLocalEntregaQuery.class, new PedidoConfigLocalEntregaQuery(), true);
		// The dynamic fields factories and the tipo desconto factories are imported from
		// logic.impl packages, while their interfaces come from the api packages. This keeps the
		// public types separate from the implementations constructed here.
		serviceManager.registerService(IPedidoConfigCamposDinamicosFacadeFactory.class, new PedidoConfigCamposDinamicosFacadeFactory(), true);
		serviceManager.registerService(IPedidoConfigCampoFacadeFactory.class, new PedidoConfigCampoFacadeFactory(), true);
		// The tipo desconto pair and the local tipo desconto pair are two distinct interface keys
		// with two distinct implementations. Each needs its own registration line, and merging or
		// dropping one leaves the other key without an implementation registered by this method.
		serviceManager.registerService(ITipoDescontoFacadeFactory.class, new TipoDescontoFacadeFactory(), true);
		serviceManager.registerService(ILocalTipoDescontoFacadeFactory.class, new LocalTipoDescontoFacadeFactory(), true);
		// The last registration in the sequence. A new service added below it is attempted only if
		// every earlier line completed without throwing.
		serviceManager.registerService(IWsConfigCampoVinculoFacadeFactory.class, new WsConfigCampoVinculoFacadeFactory(), true);
	}
	
}

/*
 * Wires a customized client bundle into the module host. The host asks getModule which module this
 * bundle stands for, then calls inicializar with an IServiceManager, and each service the bundle
 * offers is handed to that manager as a new instance keyed by an interface. Most registrations are
 * unconditional. Only the IMenuPrincipalResumoMensalService entry depends on the active profile,
 * which is read from the shared static Profiles.actives at the moment inicializar runs. Several
 * interfaces receive more than one implementation, one registerService call per implementation,
 * and the class itself keeps no state between calls.
 */
package com.dorrotec.sim3g.cliente.cda.android;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAgendaService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalCatalogoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalConsultaService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalDashboardService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalLeadService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalNotificacaoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalOportunidadeService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRegistraPontoService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRelatorioService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalResumoMensalService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaLocalService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRotaService;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalSincronizacaoService;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.cliente.cda.android.impl.service.CdaCatalogoRepository;
import com.dorrotec.sim3g.cliente.cda.android.impl.service.RetornaActivityCda;
import com.dorrotec.sim3g.cliente.cda.android.impl.service.consulta.CdaConsultaAprovacaoService;
import com.dorrotec.sim3g.cliente.cda.android.impl.service.consulta.CdaConsultaNotaFiscalService;
import com.dorrotec.sim3g.cliente.cda.android.impl.service.consulta.CdaConsultaPedidoService;
import com.dorrotec.sim3g.modulo.agenda.android.implv2.service.MenuPrincipalAgendaV2Service;
import com.dorrotec.sim3g.modulo.atendimento.android.api.MapeamentoPontoSedeService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.UltimoAtendimentoResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IBotaoNovoAtendimentoEditarContatoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteEditarService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClientePesquisaService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteResumoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.MenuPrincipalAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.editarcliente.ClienteEditarClienteService;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.editarcliente.ContatoEditarClienteService;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.editarcliente.LocalEditarClienteService;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo.ConslutaNovoHistoricoVendasPainel360Service;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo.ConsultaNovoNotaFiscalPainel360Service;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo.IniciarAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo.PesquisaFinanceiroService;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo.PesquisaHistoricoAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimento.android.impl.service.resumo.UltimoPedidoResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.impl.service.NovoPedidoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.impl.service.ProdutoCatalogoService;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.service.MenuPrincipalResumoMensalServiceV3;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IRetornaActivityPedidoClienteService;
import com.dorrotec.sim3g.modulo.catalogo.android.impl.service.MenuPrincipalCatalogoService;
import com.dorrotec.sim3g.modulo.catalogo.logic.service.ICatalogoRepositoryService;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaPositivacaoProdutoPorClienteService;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaPositivacaoProdutoService;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaProdutoService;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaRelatorioDinamicoService;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.MenuPrincipalConsultaService;
import com.dorrotec.sim3g.modulo.dashboard.android.impl.service.MenuPrincipalDashboardService;
import com.dorrotec.sim3g.modulo.financeiro.android.service.CreditoDisponivelResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.financeiro.android.service.TitulosVencidosService;
import com.dorrotec.sim3g.modulo.lead.android.impl.service.MenuPrincipalLeadService;
import com.dorrotec.sim3g.modulo.notificacao.android.impl.service.MenuPrincipalNotificacaoService;
import com.dorrotec.sim3g.modulo.oportunidade.android.impl.service.MenuPrincipalOportunidadeService;
import com.dorrotec.sim3g.modulo.parceiro.android.api.service.IBotaoClienteCadastro;
import com.dorrotec.sim3g.modulo.parceiro.android.impl.service.BotaoClienteCadastro;
import com.dorrotec.sim3g.modulo.parceiro.api.IRotaAtendimentoService;
import com.dorrotec.sim3g.modulo.pedido.android.api.resumoatendimento.service.UltimaNotaFiscalResumoAtendimentoService;
import com.dorrotec.sim3g.modulo.registroponto.android.api.service.MenuPrincipalRegistraPontoService;
import com.dorrotec.sim3g.modulo.relatorio.android.api.service.MenuPrincipalRelatorioService;
import com.dorrotec.sim3g.modulo.rota.android.api.service.MenuPrincipalRotaLocalService;
import com.dorrotec.sim3g.modulo.rota.android.api.service.MenuPrincipalRotaService;
import com.dorrotec.sim3g.modulo.rota.logic.api.service.RotaAtendimentoService;
import com.dorrotec.sim3g.modulo.sync.android.api.service.MenuPrincipalSincronizacaoService;

/**
 * Bundle entry point with no fields, so creating it has no side effects; all of its effect goes
 * through the manager passed to inicializar.
 */
public class Activator implements IBundleManager {

	@Override
	public Module getModule() {
		// Returns a fixed constant, so the module identity does not depend on the active profile
		// or on whether inicializar has already run.
		return Module.CLIENTE_CUSTOMIZADO;
	}

	/**
	 * Each call builds fresh service objects, so calling it twice with the same manager registers
	 * a second instance of every service. Exceptions propagate, so if any constructor or
	 * registerService call throws, the registrations made before it stay in place and the ones
	 * after it are skipped.
	 */
	@Override
	public void inicializar(BundleInfo infoBundle, IServiceManager manager) throws Exception {

		// These twelve IMenuPrincipal registrations run unconditionally, whatever modules or
		// permissions the active profile reports.
		manager.registerService(IMenuPrincipalAtendimentoService.class, new MenuPrincipalAtendimentoService());
		manager.registerService(IMenuPrincipalDashboardService.class, new MenuPrincipalDashboardService());
		manager.registerService(IMenuPrincipalRotaService.class, new MenuPrincipalRotaService());
		manager.registerService(IMenuPrincipalCatalogoService.class, new MenuPrincipalCatalogoService());
		manager.registerService(IMenuPrincipalConsultaService.class, new MenuPrincipalConsultaService());
		manager.registerService(IMenuPrincipalSincronizacaoService.class, new MenuPrincipalSincronizacaoService());
		manager.registerService(IMenuPrincipalRelatorioService.class, new MenuPrincipalRelatorioService());
		manager.registerService(IMenuPrincipalNotificacaoService.class, new MenuPrincipalNotificacaoService());
		manager.registerService(IMenuPrincipalOportunidadeService.class, new MenuPrincipalOportunidadeService());
		manager.registerService(IMenuPrincipalLeadService.class, new MenuPrincipalLeadService());
		manager.registerService(IMenuPrincipalRegistraPontoService.class, new MenuPrincipalRegistraPontoService());
		manager.registerService(IMenuPrincipalRotaLocalService.class, new MenuPrincipalRotaLocalService());

		// Monthly summary needs both route and attendance modules present and accessible
		if(Profiles.actives.isModuloPresent(Module.ROTA) && Profiles.actives.isModuloPresent(Module.ATENDIMENTO) && Profiles.actives.possuiPermissaoAcesso(Module.ROTA) && Profiles.actives.possuiPermissaoAcesso(Module.ATENDIMENTO)) {
			// With short-circuit evaluation, a missing ROTA module stops the test before any
			// permission is checked. If any of the four checks fails, this bundle registers no
			// IMenuPrincipalResumoMensalService at all. Because the profile is consulted only
			// here, a later change in Profiles.actives neither adds nor removes this entry.
			manager.registerService(IMenuPrincipalResumoMensalService.class, new MenuPrincipalResumoMensalServiceV3());
		}

		// IBotaoClienteCadastro and IRetornaActivityPedidoClienteService each get a single
		// implementation. RetornaActivityCda comes from this bundle's own impl.service package
		// rather than from a shared module.
		manager.registerService(IBotaoClienteCadastro.class, new BotaoClienteCadastro());
		manager.registerService(IRetornaActivityPedidoClienteService.class, new RetornaActivityCda());

		// IMenuClienteResumoService gets one implementation, while IMenuResumoAtendimentoService
		// is registered five times in this block, each call with a different class.
		manager.registerService(IMenuClienteResumoService.class, new IniciarAtendimentoService());
		manager.registerService(IMenuResumoAtendimentoService.class, new TitulosVencidosService());
		manager.registerService(IMenuResumoAtendimentoService.class, new UltimoAtendimentoResumoAtendimentoService());
		manager.registerService(IMenuResumoAtendimentoService.class, new UltimoPedidoResumoAtendimentoService());
		// The agenda entry uses the V2 implementation and is registered unconditionally, unlike
		// the monthly summary. It uses its own interface key, so it is separate from the
		// IMenuResumoAtendimentoService entries around it.
		manager.registerService(IMenuPrincipalAgendaService.class, new MenuPrincipalAgendaV2Service());
		manager.registerService(IMenuResumoAtendimentoService.class, new CreditoDisponivelResumoAtendimentoService());
		manager.registerService(IMenuResumoAtendimentoService.class, new UltimaNotaFiscalResumoAtendimentoService());

		// The concrete RotaAtendimentoService comes from the rota logic package but is exposed
		// under the parceiro module's IRotaAtendimentoService interface.
		manager.registerService(IRotaAtendimentoService.class, new RotaAtendimentoService());

		// Four IMenuClientePesquisaService implementations are registered, one call each, all from
		// the atendimento module's resumo package.
		manager.registerService(IMenuClientePesquisaService.class, new PesquisaFinanceiroService());
		manager.registerService(IMenuClientePesquisaService.class, new ConslutaNovoHistoricoVendasPainel360Service());
		manager.registerService(IMenuClientePesquisaService.class, new ConsultaNovoNotaFiscalPainel360Service());
		manager.registerService(IMenuClientePesquisaService.class, new PesquisaHistoricoAtendimentoService());

		// IMenuClienteEditarService receives four implementations in this block: three from the
		// editarcliente package and MapeamentoPontoSedeService from the atendimento api package.
		manager.registerService(IMenuClienteEditarService.class, new ClienteEditarClienteService());
		manager.registerService(IMenuClienteEditarService.class, new LocalEditarClienteService());
		manager.registerService(IMenuClienteEditarService.class, new ContatoEditarClienteService());
		// ContatoEditarClienteService is constructed a second time here. The
		// IMenuClienteEditarService entry and this IBotaoNovoAtendimentoEditarContatoService entry
		// are therefore distinct objects that share no instance state.
		manager.registerService(IBotaoNovoAtendimentoEditarContatoService.class, new ContatoEditarClienteService());
		manager.registerService(IMenuClienteEditarService.class, new MapeamentoPontoSedeService());

		// NovoPedidoService and ProdutoCatalogoService both come from the atendimentov2 module and
		// both go under IMenuAtendimentoService.
		manager.registerService(IMenuAtendimentoService.class, new NovoPedidoService());
		manager.registerService(IMenuAtendimentoService.class, new ProdutoCatalogoService());
		// CdaCatalogoRepository is this bundle's own class, supplied to the catalogo logic layer
		// as its ICatalogoRepositoryService.
		manager.registerService(ICatalogoRepositoryService.class, new CdaCatalogoRepository());

		// Seven IMenuConsultaAndroid implementations follow, one call each. The three Cda classes
		// come from this bundle's impl.service.consulta package, and the other four come from the
		// consulta module.
		manager.registerService(IMenuConsultaAndroid.class, new ConsultaProdutoService());
		manager.registerService(IMenuConsultaAndroid.class, new ConsultaPositivacaoProdutoService());
		manager.registerService(IMenuConsultaAndroid.class, new ConsultaPositivacaoProdutoPorClienteService());
		manager.registerService(IMenuConsultaAndroid.class, new CdaConsultaAprovacaoService());
		manager.registerService(IMenuConsultaAndroid.class, new CdaConsultaPedidoService());
		manager.registerService(IMenuConsultaAndroid.class, new CdaConsultaNotaFiscalService());
		manager.registerService(IMenuConsultaAndroid.class, new ConsultaRelatorioDinamicoService());
	}

}

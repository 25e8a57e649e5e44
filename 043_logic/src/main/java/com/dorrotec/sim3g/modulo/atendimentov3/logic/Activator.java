/*
 * Registers this module's logic-layer facade factories and services with the IServiceManager
 * passed to inicializar. Activator reports Module.ATENDIMENTO from getModule. In inicializar it
 * creates one instance of each implementation and registers it under its API interface, so callers
 * find implementations by interface and never name the concrete class. The class keeps no state of
 * its own; everything it sets up lives in the manager. Registrations run in source order, and an
 * exception from any constructor or registerService call leaves inicializar, so the registrations
 * after it are never made.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.facade.TipoAtendimentoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.search.TipoAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAbastecimentoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcaoConcorrenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAcoesFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoItensAtendidosFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPesquisaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoPesquisaPrecoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoRupturaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPedidoSugestaoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPrioridadeAcaoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IProdutoValidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IResumoAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRupturaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.ITipoJustFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.ITipoJustificativaPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipoatendimento.ITipoAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipojustificativaitem.ITipoJustificativaItemFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiporegistroponto.ITipoRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiposituacaohomologacao.ITipoSituacaoHomologacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.homologacaoproduto.IHomologacaoProdutoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.search.facade.ITipoAtendimentoSearchFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.search.strategy.ITipoAtendimentoSearchStrategy;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IVerificaAtendimentoVinculoService;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade.AtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade.AtendimentoPesquisaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade.AtendimentoPesquisaPrecoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.facade.HomologacaoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.logic.AtendimentoDependenciasVerificaVinculosService;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.logic.service.RecuperaInformacoesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.AbastecimentoProdutoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.AcaoConcorrenciaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.AcoesFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.AtendimentoItensAtendidosFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.AtendimentoRupturaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PedidoSugestaoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PrioridadeAcaoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.ProdutoValidadeFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.ResumoAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.RupturaFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.TipoJustificativaPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tipoatendimento.TipoAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tipojustificativaitem.TipoJustificativaItemFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tiporegistroponto.TipoRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tiposituacaohomologacao.TipoSituacaoHomologacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.homologacaoproduto.HomologacaoProdutoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.modulos.TipoJustFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.registroponto.RegistroPontoFacadeFactory;
import com.dorrotec.util.api.service.IRecuperaInformacoesEntidadeService;

/**
 * Works through the IBundleManager contract. It has no fields, so the only lasting effects are the
 * registrations made on the manager handed to inicializar.
 */
public class Activator implements IBundleManager {

	/**
	 * Always returns the ATENDIMENTO constant. The result does not depend on any state or on
	 * whether inicializar has run.
	 */
	public Module getModule() {
		return Module.ATENDIMENTO;
	}

	/**
	 * Each call builds new instances with new, so a second call hands the manager a second set of
	 * objects. Whether those replace the earlier registrations or are added beside them is up to
	 * IServiceManager.
	 */
	public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception {

		// Cadastro factories from the logic.api.facade.cadastro packages and the
		// homologacaoproduto listing factory. Each is keyed by its matching interface from the
		// api.facade packages.
		manager.registerService(ITipoAtendimentoFacadeFactory.class, new TipoAtendimentoFacadeFactory());
		manager.registerService(ITipoRegistroPontoFacadeFactory.class, new TipoRegistroPontoFacadeFactory());
		manager.registerService(ITipoJustificativaItemFacadeFactory.class, new TipoJustificativaItemFacadeFactory());
		manager.registerService(ITipoSituacaoHomologacaoFacadeFactory.class, new TipoSituacaoHomologacaoFacadeFactory());
		manager.registerService(IHomologacaoProdutoListagemFacadeFactory.class, new HomologacaoProdutoListagemFacadeFactory());

		// Factories from the atendimento.promotor logic package, plus RegistroPontoFacadeFactory
		// from the registroponto package. The interface class given first is the key for later
		// lookups, so changing it breaks any caller that asks for the old interface.
		manager.registerService(IAcaoConcorrenciaFacadeFactory.class, new AcaoConcorrenciaFacadeFactory());
		manager.registerService(IPrioridadeAcaoFacadeFactory.class, new PrioridadeAcaoFacadeFactory());
		manager.registerService(ITipoJustificativaPontoFacadeFactory.class, new TipoJustificativaPontoFacadeFactory());
		manager.registerService(IRupturaFacadeFactory.class, new RupturaFacadeFactory());
		manager.registerService(IPromotorFacadeFactory.class, new PromotorFacadeFactory());
		manager.registerService(IRegistroPontoFacadeFactory.class, new RegistroPontoFacadeFactory());

		// Facade factories for the atendimento API, taken from both the atendimento.facade and
		// atendimento.promotor logic packages.
		manager.registerService(IAtendimentoPesquisaFacadeFactory.class, new AtendimentoPesquisaFacadeFactory());
		manager.registerService(IAtendimentoFacadeFactory.class, new AtendimentoFacadeFactory());
		// Unlike the other registrations, the implementations here and on the next line come from
		// com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento, not atendimentov3. They
		// are still registered under the atendimentov3 search interfaces.
		manager.registerService(ITipoAtendimentoSearchFacadeFactory.class, new TipoAtendimentoSearchFacadeFactory());
		// This is the only call that passes a third argument, true. What that argument does is
		// defined by IServiceManager.registerService, not here.
		manager.registerService(ITipoAtendimentoSearchStrategy.class, new TipoAtendimentoSearchStrategy(), true);
		manager.registerService(IAtendimentoRupturaFacadeFactory.class, new AtendimentoRupturaFacadeFactory());
		manager.registerService(IAtendimentoItensAtendidosFacadeFactory.class, new AtendimentoItensAtendidosFacadeFactory());
		manager.registerService(IPedidoSugestaoFacadeFactory.class, new PedidoSugestaoFacadeFactory());
		manager.registerService(IAbastecimentoProdutoFacadeFactory.class, new AbastecimentoProdutoFacadeFactory());
		manager.registerService(IProdutoValidadeFacadeFactory.class, new ProdutoValidadeFacadeFactory());
		manager.registerService(IAcoesFacadeFactory.class, new AcoesFacadeFactory());
		manager.registerService(IResumoAtendimentoFacadeFactory.class, new ResumoAtendimentoFacadeFactory());
		manager.registerService(IAtendimentoPesquisaPrecoFacadeFactory.class, new AtendimentoPesquisaPrecoFacadeFactory());
		
		// Registers a service rather than a facade factory:
		// AtendimentoDependenciasVerificaVinculosService answers lookups for
		// IVerificaAtendimentoVinculoService.
		manager.registerService(IVerificaAtendimentoVinculoService.class, new AtendimentoDependenciasVerificaVinculosService());
		
		// IRecuperaInformacoesEntidadeService comes from the shared com.dorrotec.util package, so
		// this call supplies the atendimento implementation of an interface that other modules
		// also use.
		manager.registerService(IRecuperaInformacoesEntidadeService.class, new RecuperaInformacoesAtendimentoService());
		
		// TipoJustFacadeFactory comes from the logic.api.facade.modulos package, apart from the
		// cadastro and promotor groups above.
		manager.registerService(ITipoJustFacadeFactory.class, new TipoJustFacadeFactory());
		
		// HomologacaoProdutoFacadeFactory comes from atendimento.homologacaoproduto.facade and is
		// a different class from the listing factory registered next to it.
		manager.registerService(IHomologacaoProdutoFacadeFactory.class, 
				new HomologacaoProdutoFacadeFactory());
		manager.registerService(IHomologacaoProdutoListagemFacadeFactory.class, 
				new HomologacaoProdutoListagemFacadeFactory());
	}
}

/*
 * Starts the bundle for the VENDA module. It first primes caches for the aggregate and for two
 * facade listener types, then declares that an IGetParam service is required. It then registers
 * the logic-side facade factories, a pedido provider and a listing service with the service
 * manager. The caching and require calls come before any registration, so they run first whenever
 * inicializar is called. One CdaFacadeFactory instance backs both ICdaFacadeFactory and
 * IPedidoFacadeFactory, so both lookups share it.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic;

import com.dorrotec.osgi.api.util.BundleInfo;
import com.dorrotec.osgi.api.util.IBundleManager;
import com.dorrotec.osgi.api.util.IServiceManager;
import com.dorrotec.osgi.api.util.profile.Module;
import com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade.ICdaConsultaAprovacaoFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade.ICdaConsultaNotaFiscalFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade.ICdaConsultaPedidoFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeListener;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaProdutoFacadeListener;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.aprovacao.ICdaAprovacaoFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.aprovacao.CdaConsultaAprovacaoFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.aprovacao.facade.CdaAprovacaoFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.notafiscal.CdaConsultaNotaFiscalFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.consulta.pedido.CdaConsultaPedidoFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.CdaFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.buscas.CdaAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.api.facade.IPedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.impl.service.IExibeTotaisFaturadosPedidoListagemService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.provider.IPedidoProvider;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.service.IGetParam;

public class Activator implements IBundleManager {

  /* (non-Javadoc)
   * @see com.dorrotec.osgi.api.util.IBundleManager#getModule()
   */
  public Module getModule() {

    // Ties this bundle to the VENDA module of the profile.
    return Module.VENDA;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dorrotec.osgi.api.util.IBundleManager#inicializar(com.dorrotec.osgi.api.util.
   * BundleInfo, com.dorrotec.osgi.api.util.IServiceManager)
   */
  public void inicializar(BundleInfo bundleInfo, IServiceManager manager) throws Exception {

    // caches
    ObservarAlteracoes.cache(ICdaAggregate.class);

    // listeners
    EventDelegatorFactory.cache(ICdaFacadeListener.class);
    // Both CDA pedido listener interfaces are cached with the event delegator factory before the
    // facades that raise their events are registered below.
    EventDelegatorFactory.cache(ICdaProdutoFacadeListener.class);

    // requires
    manager.require(IGetParam.class);

    // The two registrations below share this single instance, so any state the factory keeps is
    // the same through either interface.
    CdaFacadeFactory facadeFactory = new CdaFacadeFactory();

    // servicos
    manager.registerService(ICdaFacadeFactory.class, facadeFactory);
    
    // servicos
    manager.registerService(IPedidoFacadeFactory.class, facadeFactory);

    // providers
    manager.registerService(IPedidoProvider.class, new IPedidoProvider() {
      // Each call builds a new CdaAggregateRepository, so callers get no shared repository
      // instance from this provider.
      public IPedidoRepository<?> getRepository() {
        return new CdaAggregateRepository();
      }
    });

    manager.registerService(ICdaConsultaPedidoFacadeFactory.class, new CdaConsultaPedidoFacadeFactory());
    
    manager.registerService(ICdaConsultaAprovacaoFacadeFactory.class, new CdaConsultaAprovacaoFacadeFactory());

    manager.registerService(ICdaConsultaNotaFiscalFacadeFactory.class, new CdaConsultaNotaFiscalFacadeFactory());

    manager.registerService(ICdaAprovacaoFacadeFactory.class, new CdaAprovacaoFacadeFactory());

    // The service is registered as an anonymous class with an empty body, so it adds nothing
    // beyond what the interface itself declares.
    manager.registerService(IExibeTotaisFaturadosPedidoListagemService.class, new IExibeTotaisFaturadosPedidoListagemService() {
    });
  }
}

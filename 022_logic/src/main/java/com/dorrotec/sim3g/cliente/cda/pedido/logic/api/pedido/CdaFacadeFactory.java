/*
 * Builds, caches and hands out ICdaFacade instances for pedidos: it creates a fresh one for a new
 * pedido, reopens a persisted one, or starts a clone of an existing one. Each path gets an
 * ICdaAggregate, reads its general configuration, and uses it to decide which sub-facades to build
 * (entrega, parcela and the four dynamic-field contexts). Bloqueio and complemento are always
 * built. Everything is passed into one CdaFacade, wrapped by ControleAcessoObserver, and the
 * wrapper is stored in the inherited cache under the aggregate's id. Callers reuse a cached facade
 * through create(long) and evict it with limparCache.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacade;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.CdaAggregateFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.buscas.CdaAggregateRepository;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.PedidoResumoCampo;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.facade.BloqueioFacadeFactory;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.facade.APedidoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.facade.PedidoComplementoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigCampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade.IPedidoConfigCamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade.IPedidoConfigCamposDinamicosFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.PedidoConfigEntregaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.PedidoConfigParcelaFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.util.List;

/**
 * The inherited add, get and remove calls act as a facade cache keyed by pedido id, which every
 * build path here fills.
 */
public class CdaFacadeFactory extends APedidoFacadeFactory implements ICdaFacadeFactory {

  /**
   * Entry point for a new pedido when the caller already knows each party's id; it is the only
   * path that supplies a filial.
   */
  public ICdaFacade create(String sglOrigem, Long idCliente, Long idLocal, Long idFilial, Long idUsuario) throws WSException {
    Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);
    Identity<ClienteEntity> cliente = Identity.createFrom(idCliente);
    Identity<FilialEntity> filial = Identity.createFrom(idFilial);
    Identity<LocalAggregate> local = Identity.createFrom(idLocal);

    // No atendimento exists on this path, so the aggregate is built with a null atendimento
    // identity.
    return this.create(sglOrigem, usuario, cliente, filial, local, null);
  }

  /**
   * Entry point for a new pedido opened from an atendimento: usuario, cliente and local are taken
   * from the stored record, and filial is left null.
   */
  public ICdaFacade create(String sglOrigem, long idAtendimento) throws WSException {

    // The Atendimento row is loaded first because every other identity on this path is derived
    // from its fields.
    Atendimento atendimento = DAOFactory.getDao(Atendimento.class).findByPk(idAtendimento);

    Identity<AtendimentoEntity> id = Identity.createFrom(atendimento);
    Identity<UsuarioEntity> usuario = Identity.createFrom(atendimento.getUsuario());
    Identity<ClienteEntity> cliente = Identity.createFrom(atendimento.getParceiroAtendido());
    Identity<LocalAggregate> local = Identity.createFrom(atendimento.getLocalAtendido());

    return this.create(sglOrigem, usuario, cliente, null, local, id);
  }

  /**
   * Shared build for the two new-pedido entry points. The aggregate must exist and its
   * configuration must be initialised before any sub-facade is chosen, because every choice below
   * reads configGeralLogic.
   */
  private ICdaFacade create(String sglOrigem, Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<FilialEntity> filial, Identity<LocalAggregate> local, Identity<AtendimentoEntity> atendimento)
      throws WSException {

    try {

      // Measures how long the whole build takes; the elapsed milliseconds are printed just before
      // the facade is returned.
      CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();

      // FACADES NECESSARIAS
      // ---------------------------------------------------------
      CdaAggregateFactory aggregateFactory = new CdaAggregateFactory();
      // The aggregate is created new rather than loaded, so its id is the id under which the
      // facade is cached below.
      ICdaAggregate aggregate = aggregateFactory.createNew(sglOrigem, cliente, local, filial, usuario, atendimento);

      IPedidoConfigLogic configuracao = aggregate.getConfiguracao();
      // init receives the aggregate so the configuration can resolve against this pedido. It runs
      // before getConfigGeralLogic is read on the next line.
      configuracao.init(aggregate);
      IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();

      // Sempre criar nova
      BloqueioFacadeFactory bloqueioFacadeFactory = new BloqueioFacadeFactory();
      // A new bloqueio facade is built for every pedido and never shared between facades.
      IBloqueioFacade bloqueioFacade = bloqueioFacadeFactory.create(aggregate);

      // FIXME verificar se os subFacades devem ser criados juntos a facade
      long idPedido = aggregate.getId().longValue();

      // Stays null unless the entrega plugin is configured and active. For example, a plugin item
      // with isAtivo() false leaves null, and CdaFacade receives null as its second argument.
      IPedidoConfigEntregaFacade pedidoEntregaFacade = null;
      ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega = configGeralLogic.getPluginEntrega();
      if ((pluginEntrega != null) && pluginEntrega.isAtivo()) {
        pedidoEntregaFacade = PedidoConfigEntregaFacadeFactory.createNew(aggregate);
      }

      // Same rule as entrega: without an active parcela plugin, CdaFacade gets null in this
      // position.
      IPedidoConfigParcelaFacade pedidoParcelaFacade = null;
      ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginParcela = configGeralLogic.getPluginParcela();
      if ((pluginParcela != null) && pluginParcela.isAtivo()) {
        pedidoParcelaFacade = PedidoConfigParcelaFacadeFactory.createNew(aggregate);
      }

      PedidoComplementoFacadeFactory pedidoComplementoFacadeFactory = new PedidoComplementoFacadeFactory();
      // Built on every path, whatever the configuration; the aggregate's finalizado flag and the
      // caller's origin code are passed through.
      IPedidoComplementoFacade pedidoFacadeComplemento = pedidoComplementoFacadeFactory.create(aggregate, aggregate.isFinalizado(), sglOrigem, null);

      // CAMPOS DINAMICOS
      // ---------------------------------------------------------
      IPedidoConfigCamposDinamicosFacadeFactory factory = ServiceManager.get(IPedidoConfigCamposDinamicosFacadeFactory.class, false);

      // Each of the four dynamic-field contexts below gets a facade only when its camposAdicionais
      // setting is active, otherwise null. On this path they are created with createNew, tied to
      // the new pedido id.
      IPedidoConfigCamposDinamicosFacade cabecalhoFacade = null;
      if (configGeralLogic.getCamposAdicionaisCabecalho().isAtivo()) {
        cabecalhoFacade = factory.createNew(PedidoCabecalhoCampo.class, EPedidoConfigCampoDinamicoContexto.CABECALHO, idPedido);
      }

      IPedidoConfigCamposDinamicosFacade resumoFacade = null;
      if (configGeralLogic.getCamposAdicionaisResumo().isAtivo()) {
        resumoFacade = factory.createNew(PedidoResumoCampo.class, EPedidoConfigCampoDinamicoContexto.RESUMO, idPedido);
      }

      IPedidoConfigCamposDinamicosFacade entregaFacade = null;
      if (configGeralLogic.getCamposAdicionaisEntrega().isAtivo()) {
        entregaFacade = factory.createNew(PedidoEntregaCampo.class, EPedidoConfigCampoDinamicoContexto.ENTREGA, idPedido);
      }

      IPedidoConfigCamposDinamicosFacade complementoFacade = null;
      if (configGeralLogic.getCamposAdicionaisComplemento().isAtivo()) {
        complementoFacade = factory.createNew(PedidoComplementoCampo.class, EPedidoConfigCampoDinamicoContexto.COMPLEMENTO, idPedido);
      }

      // FACADE
      // ---------------------------------------------------------
      ICdaFacade facade = new CdaFacade(aggregate, pedidoEntregaFacade, pedidoParcelaFacade, pedidoFacadeComplemento, bloqueioFacade, cabecalhoFacade, resumoFacade, entregaFacade, complementoFacade);
      // The observed wrapper, not the raw CdaFacade, is what gets cached and returned, so every
      // later call through the cache goes through the observer.
      ICdaFacade facadeMonitorado = ControleAcessoObserver.criarObservador(facade, ICdaFacade.class);

      // Caching here lets a later create(idPedido) return this same instance instead of rebuilding
      // it from the repository.
      this.add(idPedido, facadeMonitorado);

      cronometro.pararEImprimirMillisegundos();
      return facadeMonitorado;

    } catch (Exception e) {
      // Any failure, checked or not, is printed to standard error here.
      e.printStackTrace();
      // The caller receives a WSException constructed with no arguments, so the original exception
      // travels only in the printed trace.
      throw new WSException();
    }
  }

  /**
   * Reopens an existing pedido. A cache hit returns the stored wrapper as is; a miss rebuilds
   * everything from persisted data and caches the result.
   */
  @Override
  public ICdaFacade create(long idPedido) throws WSException {
    try {
      ICdaFacade resultado;
      // A null result means no facade is cached for this id. For example, after limparCache(42),
      // create(42) takes the rebuild branch.
      ICdaFacade facade = (ICdaFacade) this.get(idPedido);
      if (facade != null) {
        resultado = facade;
      } else {

        CdaAggregateRepository repository = new CdaAggregateRepository();
        // On this path the aggregate is loaded by primary key instead of created, and its
        // configuration is read as the repository returns it.
        ICdaAggregate aggregate = repository.getByPk(idPedido);

        IPedidoConfigLogic configuracao = aggregate.getConfiguracao();
        IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();

        // Facades
        IBloqueioFacade bloqueioFacade = new BloqueioFacadeFactory().create(aggregate);

        IPedidoConfigEntregaFacade pedidoEntregaFacade = null;
        // As in the new-pedido path, a missing plugin config is treated as an inactive plugin.
        if ((configuracao.getConfigGeralLogic().getPluginEntrega() != null) && configuracao.getConfigGeralLogic().getPluginEntrega().isAtivo()) {
          // Unlike the new-pedido path, the entrega facade is filled from the pedido's stored
          // PedidoEntrega rows through createFrom.
          List<PedidoEntrega> pedidoEntregaList = repository.buscarPedidoEntregaList(idPedido);
          pedidoEntregaFacade = PedidoConfigEntregaFacadeFactory.createFrom(aggregate, pedidoEntregaList);
        }

        IPedidoConfigParcelaFacade pedidoParcelaFacade = null;
        if ((configuracao.getConfigGeralLogic().getPluginParcela() != null) && configuracao.getConfigGeralLogic().getPluginParcela().isAtivo()) {
          // Stored parcelas are loaded and handed to createFrom, so the facade starts from the
          // persisted installments.
          List<PedidoParcela> pedidoParcelaList = repository.buscarPedidoParcelaList(idPedido);
          pedidoParcelaFacade = PedidoConfigParcelaFacadeFactory.createFrom(aggregate, pedidoParcelaList);
        }

        // The origin code comes from the aggregate's stored identificacao, because this path
        // receives no sglOrigem argument.
        IPedidoComplementoFacade pedidoFacadeComplemento = new PedidoComplementoFacadeFactory().create(aggregate, aggregate.isFinalizado(), aggregate.getIdentificacao().getSglOrigem(), null);

        // CAMPOS DINAMICOS

        IPedidoConfigCamposDinamicosFacadeFactory factory = ServiceManager.get(IPedidoConfigCamposDinamicosFacadeFactory.class);

        // The dynamic-field facades use createFrom here, loading existing values for idPedido,
        // under the same active-flag rule as the new-pedido path.
        IPedidoConfigCamposDinamicosFacade cabecalhoFacade = null;
        if (configGeralLogic.getCamposAdicionaisCabecalho().isAtivo()) {
          cabecalhoFacade = factory.createFrom(PedidoCabecalhoCampo.class, EPedidoConfigCampoDinamicoContexto.CABECALHO, idPedido);
        }

        IPedidoConfigCamposDinamicosFacade resumoFacade = null;
        if (configGeralLogic.getCamposAdicionaisResumo().isAtivo()) {
          resumoFacade = factory.createFrom(PedidoResumoCampo.class, EPedidoConfigCampoDinamicoContexto.RESUMO, idPedido);
        }

        IPedidoConfigCamposDinamicosFacade entregaFacade = null;
        if (configGeralLogic.getCamposAdicionaisEntrega().isAtivo()) {
          entregaFacade = factory.createFrom(PedidoEntregaCampo.class, EPedidoConfigCampoDinamicoContexto.ENTREGA, idPedido);
        }

        IPedidoConfigCamposDinamicosFacade complementoFacade = null;
        if (configGeralLogic.getCamposAdicionaisComplemento().isAtivo()) {
          complementoFacade = factory.createFrom(PedidoComplementoCampo.class, EPedidoConfigCampoDinamicoContexto.COMPLEMENTO, idPedido);
        }

        // criacao do facade
        ICdaFacade novoFacade = new CdaFacade(aggregate, pedidoEntregaFacade, pedidoParcelaFacade, pedidoFacadeComplemento, bloqueioFacade, cabecalhoFacade, resumoFacade, entregaFacade, complementoFacade);
        ICdaFacade facadeMonitorado = ControleAcessoObserver.criarObservador(novoFacade, ICdaFacade.class);

        // The rebuilt wrapper is cached so that the next call for this id takes the cache-hit
        // branch.
        this.add(idPedido, facadeMonitorado);

        resultado = facadeMonitorado;

      }

      return resultado;
    } catch (Exception e) {
      // Unlike the new-pedido build, the original exception is kept as the cause of the
      // WSException.
      throw new WSException(e);
    }
  }

  /**
   * cloneByPk always produces a new aggregate, and its facade is cached under the clone's own id,
   * not the origin's. Exceptions propagate unwrapped.
   */
  public ICdaFacade cloneFrom(String sglOrigem, long idPedidoOrigem, int indice, long idUsuario) throws Exception {
    // Declared outside the inner block so it can be returned after the block's other locals go out
    // of scope.
    ICdaFacade facadeMonitorado;
    {

      Identity<ICdaAggregate> pedido = Identity.createFrom(idPedidoOrigem);
      Identity<UsuarioEntity> usuario = Identity.createFrom(idUsuario);

      CdaAggregateRepository aggregateRepository = new CdaAggregateRepository();
      // The repository produces the copy from the origin pedido's identity, stamped with the given
      // origin code and usuario.
      ICdaAggregate aggregate = aggregateRepository.cloneByPk(sglOrigem, usuario, pedido);

      IPedidoConfigLogic configuracao = aggregate.getConfiguracao();
      // As with a new pedido, the cloned aggregate's configuration is initialised before any
      // plugin or dynamic-field setting is read.
      configuracao.init(aggregate);
      IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();

      // Sempre criar nova
      BloqueioFacadeFactory bloqueioFacadeFactory = new BloqueioFacadeFactory();
      IBloqueioFacade bloqueioFacade = bloqueioFacadeFactory.create(aggregate);

      // FIXME verificar se os subFacades devem ser criados juntos a facade
      long idPedido = aggregate.getId().longValue();

      IPedidoConfigEntregaFacade pedidoEntregaFacade = null;
      ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega = configGeralLogic.getPluginEntrega();
      if ((pluginEntrega != null) && pluginEntrega.isAtivo()) {
        // The clone's sub-facades use createNew and the clone's own id, as in the new-pedido path;
        // no stored entrega, parcela or dynamic-field rows are loaded here.
        pedidoEntregaFacade = PedidoConfigEntregaFacadeFactory.createNew(aggregate);
      }

      IPedidoConfigParcelaFacade pedidoParcelaFacade = null;
      ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginParcela = configGeralLogic.getPluginParcela();
      if ((pluginParcela != null) && pluginParcela.isAtivo()) {
        pedidoParcelaFacade = PedidoConfigParcelaFacadeFactory.createNew(aggregate);
      }

      PedidoComplementoFacadeFactory pedidoComplementoFacadeFactory = new PedidoComplementoFacadeFactory();
      // The complemento facade is always built, using the origin code supplied by the caller.
      IPedidoComplementoFacade pedidoFacadeComplemento = pedidoComplementoFacadeFactory.create(aggregate, aggregate.isFinalizado(), sglOrigem, null);

      // CAMPOS DINAMICOS
      // ---------------------------------------------------------
      IPedidoConfigCamposDinamicosFacadeFactory factory = ServiceManager.get(IPedidoConfigCamposDinamicosFacadeFactory.class, false);

      IPedidoConfigCamposDinamicosFacade cabecalhoFacade = null;
      if (configGeralLogic.getCamposAdicionaisCabecalho().isAtivo()) {
        cabecalhoFacade = factory.createNew(PedidoCabecalhoCampo.class, EPedidoConfigCampoDinamicoContexto.CABECALHO, idPedido);
      }

      IPedidoConfigCamposDinamicosFacade resumoFacade = null;
      if (configGeralLogic.getCamposAdicionaisResumo().isAtivo()) {
        resumoFacade = factory.createNew(PedidoResumoCampo.class, EPedidoConfigCampoDinamicoContexto.RESUMO, idPedido);
      }

      IPedidoConfigCamposDinamicosFacade entregaFacade = null;
      if (configGeralLogic.getCamposAdicionaisEntrega().isAtivo()) {
        entregaFacade = factory.createNew(PedidoEntregaCampo.class, EPedidoConfigCampoDinamicoContexto.ENTREGA, idPedido);
      }

      IPedidoConfigCamposDinamicosFacade complementoFacade = null;
      if (configGeralLogic.getCamposAdicionaisComplemento().isAtivo()) {
        complementoFacade = factory.createNew(PedidoComplementoCampo.class, EPedidoConfigCampoDinamicoContexto.COMPLEMENTO, idPedido);
      }

      // FACADE
      // ---------------------------------------------------------
      ICdaFacade novoFacade = new CdaFacade(aggregate, pedidoEntregaFacade, pedidoParcelaFacade, pedidoFacadeComplemento, bloqueioFacade, cabecalhoFacade, resumoFacade, entregaFacade, complementoFacade);
      // The observed wrapper is both cached and returned, matching the other build paths.
      facadeMonitorado = ControleAcessoObserver.criarObservador(novoFacade, ICdaFacade.class);

      this.add(idPedido, facadeMonitorado);
    }
    return facadeMonitorado;
  }
  
  /**
   * Evicts the cached facade for this pedido id, so the next create(long) call rebuilds it from
   * the repository.
   */
  public void limparCache(long idPedidoAggregate) {
    this.remove(idPedidoAggregate);
  }
}

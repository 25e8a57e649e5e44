/*
 * Drives one sales order through its editing screen: it fills the header combos, searches and
 * filters products, edits one selected item, bulk-adds or removes items, recomputes dynamic fields
 * and taxes, and persists the order. Order state lives in the aggregate. Product VOs come from the
 * cache service, and the item being edited is kept apart in itemSelecionado until it is confirmed
 * into the aggregate. Item edits need a prior selecionarProduto call, since each alterarItem*
 * method does nothing without a selection, and confirmarItem is what writes the edited copy into
 * the order. After nearly every change the facade pushes fresh data to the two listener
 * delegators, which is how the view learns about updates.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido;

import com.google.gson.GsonBuilder;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.api.ECdaSugestaoVenda;
import com.dorrotec.sim3g.cliente.cda.pedido.api.exception.CdaLimiteCreditoExceptionException;
import com.dorrotec.sim3g.cliente.cda.pedido.api.exception.CdaValorMinimoCondicaoException;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacade;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaFacadeListener;
import com.dorrotec.sim3g.cliente.cda.pedido.api.facade.ICdaProdutoFacadeListener;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaContadoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosFiltroTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosIniciaisTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaGrupoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoGradeTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaRelatorioTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaResumoValoresTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao.CdaAprovacaoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico.CdaHistoricoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaDescontoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaFiltroProdutos;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaImpostoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPrecoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaProdutoEmbalagemVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde.CdaProdutoGradeVOFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde.ICdaProdutoGradeVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.resumovalores.CdaResumoValoresVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.tipodesconto.CdaTipoDescontoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.tipodesconto.CdaTipoDescontoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aprovacao.ECdaAprovacoes;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.buscas.CdaAggregateRepository;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheServiceLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaSelecionaDescontoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaSelecionaPrecoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.logic.CdaWebserviceLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model.CdaImpostosTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model.CdaPedidoProdutoImpostoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model.CdaPedidoResponseImpostoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model.CdaProdutoImpostoTO;
import com.dorrotec.sim3g.dao.api.IRelatorioBISistemaDAO;
import com.dorrotec.sim3g.entity.api.enums.ECamposTipo;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.RelatorioBISistema;
import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoItemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoWrapper;
import com.dorrotec.sim3g.modulo.parceiro.api.bloqueio.IBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.TipoPermissaoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model.LocalCobrancaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoCabecalhoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.ProdutoSemPrecoException;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeCotaException;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeEstoqueException;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoSituacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2.PedidoProdutoGradeV2ComTabelaPrecoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade.IPedidoConfigCamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigDesempenhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.PedidoConfigFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.query.ImpostoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.util.ERelatorioBISistemaPosicao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.ControleAcessoHorarioLaboral;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.tokenizer.UnknownFunctionOrVariableException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;
import org.slf4j.Logger;

/**
 * Fields such as configGeral, configCabecalho, the per-entity *Logic combo sources, facadeBloqueio
 * and the dynamic-field facades are not declared here, so they come from PedidoConfigFacade. This
 * class adds the product, item, tax and discount behaviour on top of them.
 */
class CdaFacade extends PedidoConfigFacade implements ICdaFacade
{

  /**
   * Passed as the first argument to every logger.error call in this class, so log lines can be
   * traced back to it.
   */
  private final transient String TAG = CdaFacade.class.getSimpleName();
  private final transient Logger logger = Log.getLogger(CdaFacade.class);
  /**
   * The order aggregate that every read and change goes through. getObservarAlteracoes casts it to
   * ObservarAlteracoes.IObservarAlteracoes, so the instance given to the constructor must also
   * implement that interface.
   */
  private final transient ICdaAggregate aggregate;
  /**
   * Taken from the aggregate in the constructor. It holds the product VOs keyed by chave (the
   * product id as a string), which searching, selecting and price recalculation read and write.
   */
  private final CdaCacheServiceLogic cacheServiceLogic;
  /**
   * The last product filter built by pesquisarProdutos, removerPedidoProduto or
   * recalcularPrecoBase. getContadores reads its counts when it is non-null and falls back to the
   * cache's totals when it is still null. dialogProdutos uses a local filter and leaves this field
   * alone.
   */
  private CdaFiltroProdutos filtro;
  /**
   * Delegators created in the constructor. Calling a listener method on them forwards the call to
   * whatever listeners were registered through the matching getEventDelegator* getter.
   */
  private final transient ICdaFacadeListener listenerPedido;
  private final transient ICdaProdutoFacadeListener listenerPedidoProduto;
  private ICdaProdutoVO itemSelecionado;
  /**
   * Built once from the configured labels. atualizarContadores fills in the six counts and returns
   * the same object, which is what the listeners receive.
   */
  private final CdaContadoresTO contadoresTO;

  public CdaFacade(ICdaAggregate aggregate, IPedidoConfigEntregaFacade pedidoEntregaFacade, IPedidoConfigParcelaFacade pedidoParcelaFacade, IPedidoComplementoFacade pedidoFacadeComplemento,
          IBloqueioFacade bloqueioFacade, IPedidoConfigCamposDinamicosFacade cabecalhoFacade, IPedidoConfigCamposDinamicosFacade resumoFacade, IPedidoConfigCamposDinamicosFacade entregaFacade,
          IPedidoConfigCamposDinamicosFacade complementoFacade)
  {
    // The superclass constructor must run first, because the counter labels below read
    // configGeral, which this class never assigns.
    super(aggregate, pedidoEntregaFacade, pedidoParcelaFacade, pedidoFacadeComplemento, cabecalhoFacade, resumoFacade, entregaFacade, complementoFacade);

    this.aggregate = aggregate;
    // facadeBloqueio is inherited, and verificaBloqueioAdapter uses it after header changes.
    this.facadeBloqueio = bloqueioFacade;
    this.cacheServiceLogic = aggregate.getCacheServiceLogic();

    this.listenerPedido = EventDelegatorFactory.createEventDelegator(ICdaFacadeListener.class);
    this.listenerPedidoProduto = EventDelegatorFactory.createEventDelegator(ICdaProdutoFacadeListener.class);

    // The carrinho label fills the first two label slots. The remaining slots take the historico,
    // venda, lancamento and oferta labels, in the same order as the counts passed to
    // atualizarContadores.
    this.contadoresTO = new CdaContadoresTO(configGeral.getCarrinho().getLabel(), configGeral.getCarrinho().getLabel(), configGeral.getSugestaoHistorico().getLabel(), configGeral.getSugestaoVenda()
            .getLabel(), configGeral.getSugestaoLancamento().getLabel(), configGeral.getSugestaoOferta().getLabel());
  }

  public IPedidoConfigLogic getConfiguracao()
  {
    return aggregate.getConfiguracao();
  }

  @Override
  public EventDelegatorFactory.IEventDelegator<ICdaFacadeListener> getEventDelegatorPedido()
  {
    // An unchecked cast: the object built by createEventDelegator is also expected to be an
    // IEventDelegator, so callers can register listeners on it.
    return (EventDelegatorFactory.IEventDelegator<ICdaFacadeListener>) listenerPedido;
  }

  @Override
  public EventDelegatorFactory.IEventDelegator<ICdaProdutoFacadeListener> getEventDelegatorPedidoProduto()
  {
    return (EventDelegatorFactory.IEventDelegator<ICdaProdutoFacadeListener>) listenerPedidoProduto;
  }

  @Override
  public ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes()
  {
    return (ObservarAlteracoes.IObservarAlteracoes) aggregate;
  }

  @Override
  public ICdaAggregate getPedidoAggregate()
  {
    return aggregate;
  }

  @Override
  public String getSglOrigemPedido()
  {
    return aggregate.getSglOrigem();
  }

  @Override
  public IPedidoConfigEntregaFacade getFacadeEntregaV2()
  {
    return pedidoEntregaFacade;
  }

  @Override
  public IPedidoConfigParcelaFacade getFacadePedidoParcela()
  {
    return pedidoParcelaFacade;
  }

  @Override
  public IPedidoComplementoFacade getFacadeComplemento() throws Exception
  {
    return pedidoFacadeComplemento;
  }

  /**
   * Builds everything the screen needs when the order opens. It fills in the header, items,
   * parcels (null without a parcela facade), sales performance and finalised flag. It then adds
   * either editable option lists or read-only single-entry lists, then the value summary, and
   * finally refreshes delivery data. aggregate.getId() must be non-null because it is unboxed.
   */
  @Override
  public CdaDadosIniciaisTO getDadosIniciaisPedidoTO() throws WSException, ValidationException
  {
    CdaDadosIniciaisTO to = new CdaDadosIniciaisTO();
    to.setIdPedido(aggregate.getId().longValue());
    to.setCabecalho(getCabecalho());
    to.setItens(aggregate.getItensTO());
    to.setParcelas((pedidoParcelaFacade != null) ? pedidoParcelaFacade.getParcelaTOList() : null);
    to.setDesempenhoVenda(aggregate.getDesempenhoVendaTO());
    to.setFinalizado(aggregate.isFinalizado());

    Identity<ClienteEntity> cliente = aggregate.getIdCliente();
    to.setIdCliente((cliente != null) ? cliente.toString() : null);

    // Open orders get full option lists, reconciled with the current selection. Finalised orders
    // only get their saved selections.
    if (!aggregate.isFinalizado())
    {
      getDadosPedido(to);
    }
    else
    {
      getDadosPedidoFinalizado(to);
    }

    CdaResumoValoresTO resumoValores = aggregate.getResumoValoresTO();
    // The credit limit is shown only for the order type that isTipoPedidoNormal recognises.
    resumoValores.setExibirLimiteCredito(isTipoPedidoNormal());
    to.setResumoValores(resumoValores);

    to.setAssinatura(aggregate.getAssinatura());
    to.setDataPedido(DateUtil.dateToString(aggregate.getIdentificacao().getDataPedido()));

    // Runs last, after the TO is filled. Inside, nothing happens unless the delivery plugin is
    // active.
    atualizarDadosEntrega();

    return to;
  }

  /**
   * Builds the header labels. Each entity is looked up only when its id is set and not new, except
   * the user, which is always looked up. Missing client, local and branch names become empty
   * strings, while a missing user name stays null.
   */
  private PedidoCabecalhoTO getCabecalho() throws WSException
  {
    Identity<UsuarioEntity> idUsuario = aggregate.getIdUsuarioProfissional();
    ComboTO usuario = new UsuarioEntityRepository().getUsuarioComboTO(idUsuario);

    ComboTO filial = null;
    Identity<FilialEntity> idFilialVenda = aggregate.getIdFilialVenda();
    if (ModelUtil.isNotEmptyAndNotNew(idFilialVenda))
    {
      filial = new FilialEntityRepository().getFilialComboTO(idFilialVenda);
    }

    ComboTO cliente = null;
    Identity<ClienteEntity> idCliente = aggregate.getIdCliente();
    if (ModelUtil.isNotEmptyAndNotNew(idCliente))
    {
      cliente = new ClienteEntityRepository().getComboTOList(idCliente);
    }

    ComboTO local = null;
    Identity<LocalAggregate> idLocal = aggregate.getIdLocal();
    if (ModelUtil.isNotEmptyAndNotNew(idLocal))
    {
      local = new LocalAggregateRepository().getLocalComboTO(idLocal);
    }

    String numeroPedido = aggregate.getNumeroPedido();
    String nomeUsuario = (usuario == null) ? null : usuario.getDescricao();
    String nomeCliente = (cliente == null) ? "" : cliente.getDescricao();
    String descricaoLocal = (local == null) ? "" : local.getDescricao();
    String nomeFilial = (filial == null ? "" : filial.getDescricao());

    return new PedidoCabecalhoTO(nomeCliente, nomeUsuario, numeroPedido, descricaoLocal, nomeFilial, aggregate.getSglOrigem());
  }

  /**
   * Walks the configured header fields in configuration order and handles only entities whose
   * logic is active. For each one it fetches the options and lets the inherited atualizar* method
   * reconcile the aggregate's selection with them. It then reads the id back from the aggregate,
   * so the TO carries the reconciled value rather than the stale one.
   */
  private void getDadosPedido(CdaDadosIniciaisTO to) throws WSException, ValidationException
  {
    List<ConfigPedidoCampoTO> list = configCabecalho.getList();
    for (ConfigPedidoCampoTO campoTO : list)
    {
      String nomeEntidade = campoTO.getNomeEntidade();

      if (EPedidoConfigPedidoEntidade.PROFISSIONAL.equalsIgnoreCase(nomeEntidade) && usuarioProfissionalLogic.isAtivo())
      {
        List<ComboTO> usuarioProfissionalList = usuarioProfissionalLogic.buscarList();
        // Must run before getIdUsuarioProfissional: reconciliation may replace the aggregate's
        // selection when the current one is not among the options.
        atualizarUsuarioProfissional(usuarioProfissionalList);
        Identity<UsuarioEntity> idUsuario = aggregate.getIdUsuarioProfissional();
        to.setIdUsuario(ModelUtil.identityToString(idUsuario));
        // The professional list is configured with (true, false), while every other entity below
        // uses (true, true).
        to.setUsuarioList(ModelUtil.configureComboToList(usuarioProfissionalList, true, false));
      }

      if (EPedidoConfigPedidoEntidade.SEGMENTO.equalsIgnoreCase(nomeEntidade) && segmentoLogic.isAtivo())
      {
        List<ComboTO> segmentoList = segmentoLogic.buscarList();
        atualizarSegmento(segmentoList);
        Identity<SegmentoEntity> idSegmento = aggregate.getIdSegmento();
        to.setIdSegmento(ModelUtil.identityToString(idSegmento));
        to.setSegmentoList(ModelUtil.configureComboToList(segmentoList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.FILIAL_VENDA.equalsIgnoreCase(nomeEntidade) && filialVendaLogic.isAtivo())
      {
        List<ComboTO> filialList = filialVendaLogic.buscarList();
        atualizarFilialVenda(filialList);
        Identity<FilialEntity> idFilial = aggregate.getIdFilialVenda();
        to.setIdFilialVenda(ModelUtil.identityToString(idFilial));
        to.setFilialVendaList(ModelUtil.configureComboToList(filialList, true, true));
      }

      // The client has no option list here; only the selected id is sent.
      if (EPedidoConfigPedidoEntidade.CLIENTE.equalsIgnoreCase(nomeEntidade))
      {
        Identity<ClienteEntity> idCliente = aggregate.getIdCliente();
        to.setIdCliente(ModelUtil.identityToString(idCliente));
      }

      if (EPedidoConfigPedidoEntidade.LOCAL.equalsIgnoreCase(nomeEntidade) && localLogic.isAtivo())
      {
        List<ComboTO> localList = localLogic.buscarList();
        atualizarLocal(localList);
        Identity<LocalAggregate> idLocal = aggregate.getIdLocal();
        to.setIdLocal(ModelUtil.identityToString(idLocal));
        to.setLocalList(ModelUtil.configureComboToList(localList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.CONTROLEFLEX.equalsIgnoreCase(nomeEntidade) && controleFlexLogic.isAtivo())
      {
        List<ComboTO> controleFlexList = controleFlexLogic.buscarList();
        atualizarContaFlex(controleFlexList);
        Identity<ControleFlexAggregate> idControleFlex = aggregate.getIdControleFlex();
        to.setIdControleFlex(ModelUtil.identityToString(idControleFlex));
        to.setControleFlexList(ModelUtil.configureComboToList(controleFlexList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.LOCAL_COBRANCA.equalsIgnoreCase(nomeEntidade) && localCobrancaLogic.isAtivo())
      {
        List<ComboTO> localCobrancaList = localCobrancaLogic.buscarList();
        atualizarLocalCobranca(localCobrancaList);
        Identity<LocalCobrancaEntity> idLocalCobranca = aggregate.getIdLocalCobranca();
        to.setIdLocalCobranca(ModelUtil.identityToString(idLocalCobranca));
        to.setLocalCobrancaList(ModelUtil.configureComboToList(localCobrancaList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.TIPO_PEDIDO.equalsIgnoreCase(nomeEntidade) && tipoPedidoLogic.isAtivo())
      {
        List<ComboTO> tipoPedidoList = tipoPedidoLogic.buscarList();
        atualizarTipoPedido(tipoPedidoList);
        Identity<TipoPedidoEntity> idTipoPedido = aggregate.getIdTipoPedido();
        to.setIdTipoPedido(ModelUtil.identityToString(idTipoPedido));
        to.setTipoPedidoList(ModelUtil.configureComboToList(tipoPedidoList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.TABELA_PRECO.equalsIgnoreCase(nomeEntidade) && tabelaPrecoLogic.isAtivo())
      {
        List<ComboTO> tabelaPrecoList = tabelaPrecoLogic.buscarList();
        atualizarTabelaPreco(tabelaPrecoList);
        Identity<TabelaPrecoEntity> idTabelaPreco = aggregate.getIdTabelaPreco();
        to.setIdTabelaPreco(ModelUtil.identityToString(idTabelaPreco));
        to.setTabelaPrecoList(ModelUtil.configureComboToList(tabelaPrecoList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.CONDICAO_PAGAMENTO.equalsIgnoreCase(nomeEntidade) && condicaoPagamentoLogic.isAtivo())
      {
        List<ComboTO> condicaoPagamentoList = condicaoPagamentoLogic.buscarList();
        atualizarCondicaoPagamento(condicaoPagamentoList);
        Identity<CondicaoPagamentoEntity> idCondicaoPagamento = aggregate.getIdCondicaoPagamento();
        to.setIdCondicaoPagamento(ModelUtil.identityToString(idCondicaoPagamento));
        to.setCondicaoPagamentoList(ModelUtil.configureComboToList(condicaoPagamentoList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.TIPO_COBRANCA.equalsIgnoreCase(nomeEntidade) && tipoCobrancaLogic.isAtivo())
      {
        List<ComboTO> tipoCobrancaList = tipoCobrancaLogic.buscarList();
        atualizarTipoCobranca(tipoCobrancaList);
        Identity<TipoCobrancaEntity> idTipoCobranca = aggregate.getIdTipoCobranca();
        to.setIdTipoCobranca(ModelUtil.identityToString(idTipoCobranca));
        to.setTipoCobrancaList(ModelUtil.configureComboToList(tipoCobrancaList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.TIPOLOGIA.equalsIgnoreCase(nomeEntidade) && tipologiaLogic.isAtivo())
      {
        List<ComboTO> tipologiaList = tipologiaLogic.buscarList();
        atualizarTipologia(tipologiaList);
        Identity<TipologiaEntity> idTipologia = aggregate.getIdTipologia();
        to.setIdTipologia(ModelUtil.identityToString(idTipologia));
        to.setTipologiaList(ModelUtil.configureComboToList(tipologiaList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.OPERACAO.equalsIgnoreCase(nomeEntidade) && operacaoLogic.isAtivo())
      {
        List<ComboTO> operacaoList = operacaoLogic.buscarList();
        atualizarOperacao(operacaoList);
        Identity<OperacaoEntity> idOperacao = aggregate.getIdOperacao();
        to.setIdOperacao(ModelUtil.identityToString(idOperacao));
        to.setOperacaoList(ModelUtil.configureComboToList(operacaoList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.GRUPO_PARCEIRO.equalsIgnoreCase(nomeEntidade) && grupoParceiroLogic.isAtivo())
      {
        List<ComboTO> grupoParceiroList = grupoParceiroLogic.buscarList();
        atualizarGrupoParceiro(grupoParceiroList);
        Identity<GrupoParceiroEntity> idGrupoParceiro = aggregate.getIdGrupoParceiro();
        to.setIdGrupoParceiro(ModelUtil.identityToString(idGrupoParceiro));
        to.setGrupoParceiroList(ModelUtil.configureComboToList(grupoParceiroList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.GRUPO_PRODUTO.equalsIgnoreCase(nomeEntidade) && grupoProdutoLogic.isAtivo())
      {
        List<ComboTO> grupoProdutoList = grupoProdutoLogic.buscarList();
        atualizarGrupoProduto(grupoProdutoList);
        Identity<GrupoProdutoEntity> idGrupoProduto = aggregate.getIdGrupoProduto();
        to.setIdGrupoProduto(ModelUtil.identityToString(idGrupoProduto));
        to.setGrupoProdutoList(ModelUtil.configureComboToList(grupoProdutoList, true, true));
      }

      if (EPedidoConfigPedidoEntidade.TIPO_PRODUTO.equalsIgnoreCase(nomeEntidade) && tipoProdutoLogic.isAtivo())
      {
        List<ComboTO> tipoProdutoList = tipoProdutoLogic.buscarList();
        atualizarTipoProduto(tipoProdutoList);
        Identity<TipoProdutoEntity> idTipoProduto = aggregate.getIdTipoProduto();
        to.setIdTipoProduto(ModelUtil.identityToString(idTipoProduto));
        to.setTipoProdutoList(ModelUtil.configureComboToList(tipoProdutoList, true, true));
      }

      // Loads the discount types into the discount logic, recomputes base prices without notifying
      // the view (the screen is still being built), then sends the TO list including the order's
      // own discount types.
      if (EPedidoConfigPedidoEntidade.TIPO_DESCONTO.equalsIgnoreCase(nomeEntidade) && tipoDescontoLogic.isAtivo())
      {
        List<TipoDesconto> tipoDescontoList = tipoDescontoLogic.buscarTipoDescontoList();
        atualizarTipoDescontoList(tipoDescontoList);
        recalcularPrecoBase(false);
        to.setTipoDescontoList(buscarTipoDescontoTOList(true, null));
      }
    }
  }

  /**
   * Read-only counterpart of getDadosPedido. It does not follow configuration order; it checks
   * each active entity in a fixed sequence. Each list holds at most the order's saved selection,
   * and stays empty when the id is unset or the lookup returns null.
   */
  private void getDadosPedidoFinalizado(CdaDadosIniciaisTO to) throws WSException
  {
    if (usuarioProfissionalLogic.isAtivo())
    {
      Identity<UsuarioEntity> idUsuarioProfissional = aggregate.getIdUsuarioProfissional();
      List<ComboTO> usuarioList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idUsuarioProfissional))
      {
        ComboTO usuario = new UsuarioEntityRepository().getUsuarioComboTO(idUsuarioProfissional);
        if (usuario != null)
        {
          usuarioList.add(usuario);
        }
      }
      to.setIdUsuario(ModelUtil.identityToString(idUsuarioProfissional));
      to.setUsuarioList(usuarioList);
    }

    if (filialVendaLogic.isAtivo())
    {
      Identity<FilialEntity> idFilialVenda = aggregate.getIdFilialVenda();
      List<ComboTO> filialList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idFilialVenda))
      {
        ComboTO comboTO = new FilialEntityRepository().getFilialComboTO(idFilialVenda);
        if (comboTO != null)
        {
          filialList.add(comboTO);
        }
      }
      to.setIdFilialVenda(ModelUtil.identityToString(idFilialVenda));
      // The flag passed to configurarComboTOList is simply whether an id exists for this entity.
      to.setFilialVendaList(ModelUtil.configurarComboTOList(filialList, idFilialVenda != null));
    }

    if (segmentoLogic.isAtivo())
    {
      Identity<SegmentoEntity> idSegmento = aggregate.getIdSegmento();
      List<ComboTO> segmentoList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idSegmento))
      {
        ComboTO comboTO = new SegmentoEntityRepository().getComboTO(idSegmento);
        if (comboTO != null)
        {
          segmentoList.add(comboTO);
        }
      }
      to.setIdSegmento(ModelUtil.identityToString(idSegmento));
      to.setSegmentoList(ModelUtil.configurarComboTOList(segmentoList, idSegmento != null));
    }

    if (localLogic.isAtivo())
    {
      Identity<LocalAggregate> idLocal = aggregate.getIdLocal();
      List<ComboTO> localList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idLocal))
      {
        ComboTO local = new LocalAggregateRepository().getLocalComboTO(idLocal);
        if (local != null)
        {
          localList.add(local);
        }
      }
      to.setIdLocal(ModelUtil.identityToString(idLocal));
      to.setLocalList(ModelUtil.configurarComboTOList(localList, idLocal != null));
    }

    if (controleFlexLogic.isAtivo())
    {
      Identity<ControleFlexAggregate> idControleFlex = aggregate.getIdControleFlex();
      List<ComboTO> controleFlexList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idControleFlex))
      {
        ComboTO controleFlex = new ControleFlexAggregateRepository().getControleFlexComboTO(idControleFlex);
        if (controleFlex != null)
        {
          controleFlexList.add(controleFlex);
        }
      }
      to.setIdControleFlex(ModelUtil.identityToString(idControleFlex));
      to.setControleFlexList(ModelUtil.configurarComboTOList(controleFlexList, idControleFlex != null));
    }

    if (localCobrancaLogic.isAtivo())
    {
      Identity<LocalCobrancaEntity> idLocalCobranca = aggregate.getIdLocalCobranca();
      List<ComboTO> localCobrancaList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idLocalCobranca))
      {
        ComboTO localCobranca = new LocalAggregateRepository().getLocalComboTO(idLocalCobranca);
        if (localCobranca != null)
        {
          localCobrancaList.add(localCobranca);
        }
      }
      to.setIdLocalCobranca(ModelUtil.identityToString(idLocalCobranca));
      to.setLocalCobrancaList(ModelUtil.configurarComboTOList(localCobrancaList, idLocalCobranca != null));
    }

    if (tipoPedidoLogic.isAtivo())
    {
      Identity<TipoPedidoEntity> idTipoPedido = aggregate.getIdTipoPedido();
      List<ComboTO> tipoPedidoList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idTipoPedido))
      {
        ComboTO tipoPedido = new TipoPedidoEntityRepository().getComboTO(idTipoPedido);
        if (tipoPedido != null)
        {
          tipoPedidoList.add(tipoPedido);
        }
      }
      to.setIdTipoPedido(ModelUtil.identityToString(idTipoPedido));
      to.setTipoPedidoList(ModelUtil.configureComboToList(tipoPedidoList, true, true));
    }

    if (tabelaPrecoLogic.isAtivo())
    {
      Identity<TabelaPrecoEntity> idTabelaPreco = aggregate.getIdTabelaPreco();
      List<ComboTO> tabelaPrecoList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idTabelaPreco))
      {
        ComboTO tabelaPreco = new TabelaPrecoEntityRepository().getComboTO(idTabelaPreco);
        if (tabelaPreco != null)
        {
          tabelaPrecoList.add(tabelaPreco);
        }
      }
      to.setIdTabelaPreco(ModelUtil.identityToString(idTabelaPreco));
      to.setTabelaPrecoList(ModelUtil.configurarComboTOList(tabelaPrecoList, idTabelaPreco != null));
    }

    if (condicaoPagamentoLogic.isAtivo())
    {
      Identity<CondicaoPagamentoEntity> idCondicaoPagamento = aggregate.getIdCondicaoPagamento();
      List<ComboTO> condicaoPagamentoList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idCondicaoPagamento))
      {
        ComboTO condicaoPagamento = new CondicaoPagamentoEntityRepository().getComboTO(idCondicaoPagamento);
        if (condicaoPagamento != null)
        {
          condicaoPagamentoList.add(condicaoPagamento);
        }
      }
      to.setIdCondicaoPagamento(ModelUtil.identityToString(idCondicaoPagamento));
      to.setCondicaoPagamentoList(ModelUtil.configurarComboTOList(condicaoPagamentoList, idCondicaoPagamento != null));
    }

    if (tipoCobrancaLogic.isAtivo())
    {
      Identity<TipoCobrancaEntity> idTipoCobranca = aggregate.getIdTipoCobranca();
      List<ComboTO> tipoCobrancaList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idTipoCobranca))
      {
        ComboTO tipoCobranca = new TipoCobrancaEntityRepository().getComboTO(idTipoCobranca);
        if (tipoCobranca != null)
        {
          tipoCobrancaList.add(tipoCobranca);
        }
      }
      to.setIdTipoCobranca(ModelUtil.identityToString(idTipoCobranca));
      to.setTipoCobrancaList(ModelUtil.configurarComboTOList(tipoCobrancaList, idTipoCobranca != null));
    }

    if (tipologiaLogic.isAtivo())
    {
      Identity<TipologiaEntity> idTipologia = aggregate.getIdTipologia();
      List<ComboTO> tipologiaList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idTipologia))
      {
        ComboTO tipologia = new TipologiaEntityRepository().getComboTO(idTipologia);
        if (tipologia != null)
        {
          tipologiaList.add(tipologia);
        }
      }
      to.setIdTipologia(ModelUtil.identityToString(idTipologia));
      to.setTipologiaList(ModelUtil.configurarComboTOList(tipologiaList, idTipologia != null));
    }

    if (operacaoLogic.isAtivo())
    {
      Identity<OperacaoEntity> idOperacao = aggregate.getIdOperacao();
      List<ComboTO> tipologiaList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idOperacao))
      {
        ComboTO tipologia = new OperacaoEntityRepository().getComboTO(idOperacao);
        if (tipologia != null)
        {
          tipologiaList.add(tipologia);
        }
      }
      to.setIdOperacao(ModelUtil.identityToString(idOperacao));
      to.setOperacaoList(ModelUtil.configurarComboTOList(tipologiaList, idOperacao != null));
    }

    if (grupoParceiroLogic.isAtivo())
    {
      Identity<GrupoParceiroEntity> idGrupoParceiro = aggregate.getIdGrupoParceiro();
      List<ComboTO> grupoParceiroList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idGrupoParceiro))
      {
        ComboTO grupoParceiro = new GrupoParceiroEntityRepository().getComboTO(idGrupoParceiro);
        if (grupoParceiro != null)
        {
          grupoParceiroList.add(grupoParceiro);
        }
      }
      to.setIdGrupoParceiro(ModelUtil.identityToString(idGrupoParceiro));
      to.setGrupoParceiroList(ModelUtil.configurarComboTOList(grupoParceiroList, idGrupoParceiro != null));
    }

    if (grupoProdutoLogic.isAtivo())
    {
      Identity<GrupoProdutoEntity> idGrupoProduto = aggregate.getIdGrupoProduto();
      List<ComboTO> grupoProdutoList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idGrupoProduto))
      {
        ComboTO grupoProduto = new GrupoProdutoEntityRepository().getComboTO(idGrupoProduto);
        if (grupoProduto != null)
        {
          grupoProdutoList.add(grupoProduto);
        }
      }
      to.setIdGrupoProduto(ModelUtil.identityToString(idGrupoProduto));
      to.setGrupoProdutoList(ModelUtil.configurarComboTOList(grupoProdutoList, idGrupoProduto != null));
    }

    if (tipoProdutoLogic.isAtivo())
    {
      Identity<TipoProdutoEntity> idTipoProduto = aggregate.getIdTipoProduto();
      List<ComboTO> tipoProdutoList = new ArrayList<>();
      if (ModelUtil.isNotEmptyAndNotNew(idTipoProduto))
      {
        ComboTO tipoProduto = new TipoProdutoEntityRepository().getComboTO(idTipoProduto);
        if (tipoProduto != null)
        {
          tipoProdutoList.add(tipoProduto);
        }
      }
      to.setIdTipoProduto(ModelUtil.identityToString(idTipoProduto));
      to.setTipoProdutoList(ModelUtil.configurarComboTOList(tipoProdutoList, idTipoProduto != null));
    }

    // Discount types are still loaded, and base prices recomputed, for a finalised order, so the
    // screen shows the stored discounts.
    if (tipoDescontoLogic.isAtivo())
    {
      List<TipoDesconto> tipoDescontoList = tipoDescontoLogic.buscarTipoDescontoList();
      atualizarTipoDescontoList(tipoDescontoList);
      recalcularPrecoBase(false);
      to.setTipoDescontoList(buscarTipoDescontoTOList(true, null));
    }
  }

  /**
   * All alterar* header methods follow this pattern: they time the call, parse the id and return
   * early when it equals the current one. Because the refresh lives in finally, the listener
   * update, screen cascade and block check still run on that early return. For example, sending
   * the current id "15" leaves the aggregate unchanged, yet listeners still get "15" and dependent
   * fields are reloaded.
   */
  @Override
  public void alterarUsuarioProfissional(String idUsuarioProfissional) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<UsuarioEntity> id = Identity.createFrom(idUsuarioProfissional);
      // compararId decides whether anything changed, so re-selecting the same value never triggers
      // aggregate.alterarUsuarioProfissional.
      if (ModelUtil.compararId(id, aggregate.getIdUsuarioProfissional()))
      {
        return;
      }
      aggregate.alterarUsuarioProfissional(id);

      if (configGeral.getPluginEntrega().isAtivo())
      {
        // Delivery is refreshed after the aggregate change, so it sees the new professional.
        pedidoEntregaFacade.atualizarEntrega();
      }
    }
    finally
    {
      // The id is read back from the aggregate rather than taken from the argument, so listeners
      // get whatever the aggregate holds, including the old value if alterarUsuarioProfissional
      // threw.
      String id = ModelUtil.identityToString(aggregate.getIdUsuarioProfissional());
      listenerPedido.atualizarProfissional(id);
      // Starts the dependency cascade: every header field whose filter levels include this event
      // is reloaded, and those reloads cascade further.
      atualizarTela(EAtualizarTela.IDUSUARIOPROFISSIONAL);
      verificaBloqueioAdapter(TipoPermissaoVO.INICIAR);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarCliente(String idCliente) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<ClienteEntity> id = Identity.createFrom(idCliente);
      if (ModelUtil.compararId(id, aggregate.getIdCliente()))
      {
        return;
      }
      aggregate.alterarCliente(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdCliente());
      listenerPedido.atualizarCliente(id);
      atualizarTela(EAtualizarTela.PARCEIRO_IDPARCEIRO);
      verificaBloqueioAdapter(TipoPermissaoVO.INICIAR);
      // Besides the usual refresh, a client change recomputes the credit limit and republishes the
      // value summary.
      atualizarValorLimiteCredito();
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarLocal(String idLocal) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<LocalAggregate> id = Identity.createFrom(idLocal);
      if (ModelUtil.compararId(id, aggregate.getIdLocal()))
      {
        return;
      }
      aggregate.alterarLocal(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdLocal());
      listenerPedido.atualizarLocal(id);
      atualizarTela(EAtualizarTela.LOCAL_IDLOCAL);
      verificaBloqueioAdapter(TipoPermissaoVO.INICIAR);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarControleFlex(String idFlex) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<ControleFlexAggregate> id = Identity.createFrom(idFlex);
      if (ModelUtil.compararId(id, aggregate.getIdControleFlex()))
      {
        return;
      }
      aggregate.alterarControleFlex(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdControleFlex());
      listenerPedido.atualizarControleFlex(id);
      atualizarTela(EAtualizarTela.CONTROLEFLEX_IDCONTROLEFLEX);
      // Unlike most header changes, flex control runs no block check; instead it republishes the
      // value summary.
      notifyResumoPedido();
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarLocalCobranca(String idLocalCobranca) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<LocalCobrancaEntity> id = Identity.createFrom(idLocalCobranca);
      if (ModelUtil.compararId(id, aggregate.getIdLocalCobranca()))
      {
        return;
      }
      aggregate.alterarLocalCobranca(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdLocalCobranca());
      listenerPedido.atualizarLocalCobranca(id);
      atualizarTela(EAtualizarTela.LOCALCOBRANCA_IDLOCAL);
      verificaBloqueioAdapter(TipoPermissaoVO.INICIAR);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarFilialVenda(String idFilialVenda) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<FilialEntity> id = Identity.createFrom(idFilialVenda);
      if (ModelUtil.compararId(id, aggregate.getIdFilialVenda()))
      {
        return;
      }
      aggregate.alterarFilialVenda(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdFilialVenda());
      listenerPedido.atualizarFilial(id);
      atualizarTela(EAtualizarTela.LOCALFILIAL_IDLOCAL);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarSegmento(String idSegmento) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<SegmentoEntity> id = Identity.createFrom(idSegmento);
      if (ModelUtil.compararId(id, aggregate.getIdSegmento()))
      {
        return;
      }
      aggregate.alterarSegmento(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdSegmento());
      listenerPedido.atualizarSegmento(id);
      atualizarTela(EAtualizarTela.SEGMENTO_IDSEGMENTO);
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Same early-return pattern, plus the flex movement check. If the new order type flips
   * isMovimentaFlex, every cached product VO is rebuilt with the new flag. For example, before
   * true and after false gives true ^ false = true, so the cache is updated; true before and after
   * gives false, so nothing changes.
   */
  @Override
  public void alterarTipoPedido(String idTipoPedido) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      // Read before alterarTipoPedido, because afterwards getTipoPedidoLogic reflects the new type
      // and the comparison would always see equal values.
      boolean isMovimentavaFlex = aggregate.getTipoPedidoLogic().isMovimentaFlex();
      Identity<TipoPedidoEntity> id = Identity.createFrom(idTipoPedido);
      if (ModelUtil.compararId(id, aggregate.getIdTipoPedido()))
      {
        return;
      }
      aggregate.alterarTipoPedido(id);

      //Se o novo tipo de pedido mudou a movimentação flex, atualiza os produtos do cache.
      if (aggregate.getContaFlexLogic() != null && (aggregate.getTipoPedidoLogic().isMovimentaFlex() ^ isMovimentavaFlex))
      {
        Map<String, ICdaProdutoVO> mapProdutosCache = cacheServiceLogic.getCacheProdutos();
        for (Map.Entry<String, ICdaProdutoVO> entry : mapProdutosCache.entrySet())
        {
          ICdaProdutoVO vo = entry.getValue();
          vo = vo.atualizarIsMovimentaFlex(aggregate.getTipoPedidoLogic().isMovimentaFlex());
          // entry.setValue replaces the mapping in place without adding or removing keys, which
          // iteration over entrySet permits.
          entry.setValue(vo);
        }
      }
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdTipoPedido());
      listenerPedido.atualizarTipoPedido(id);
      atualizarTela(EAtualizarTela.TIPOPEDIDO_IDTIPOPEDIDO);
      // Order items are resent and the selection is dropped, so the next item edit starts from a
      // fresh selection under the new type.
      listenerPedido.atualizarPedidoProdutoList(getPedidoProdutoTOList());
      itemSelecionado = null;
      atualizarValorLimiteCredito();
    }
  }

  /**
   * After the price table changes, the whole product cache is cleared, because its VOs were priced
   * from the old table. The next pesquisarProdutos call refills it.
   */
  @Override
  public void alterarTabelaPreco(String idTabelaPreco) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<TabelaPrecoEntity> id = Identity.createFrom(idTabelaPreco);
      if (ModelUtil.compararId(id, aggregate.getIdTabelaPreco()))
      {
        return;
      }

      aggregate.alterarTabelaPreco(id);
      cacheServiceLogic.limparCache();
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdTabelaPreco());
      listenerPedido.atualizarTabelaPreco(id);
      atualizarTela(EAtualizarTela.TABELAPRECO_IDTABELAPRECO);
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Parcels follow the payment condition only when both the parcel plugin and the per-condition
   * option are on. Because recalcularPrecoBase(true) sits in finally, base prices (which use the
   * condition's surcharge and discount percentages) are recomputed even when the id did not
   * change.
   */
  @Override
  public void alterarCondicaoPagamento(String idCondicaoPagamento) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<CondicaoPagamentoEntity> id = Identity.createFrom(idCondicaoPagamento);
      if (ModelUtil.compararId(id, aggregate.getIdCondicaoPagamento()))
      {
        return;
      }
      aggregate.alterarCondicaoPagamento(id);

      if (configGeral.getPluginParcela().isAtivo() && configGeral.getParcelaPorCondicaoPagamento().isAtivo())
      {
        pedidoParcelaFacade.alterarCondicaoPagamento();
      }
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdCondicaoPagamento());
      listenerPedido.atualizarCondicaoPagamento(id);
      atualizarTela(EAtualizarTela.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO);
      recalcularPrecoBase(true);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarTipoCobranca(String idTipoCobranca) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<TipoCobrancaEntity> id = Identity.createFrom(idTipoCobranca);
      if (ModelUtil.compararId(id, aggregate.getIdTipoCobranca()))
      {
        return;
      }
      aggregate.alterarTipoCobranca(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdTipoCobranca());
      listenerPedido.atualizarTipoCobranca(id);
      atualizarTela(EAtualizarTela.TIPOCOBRANCA_IDTIPOCOBRANCA);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarTipologia(String idTipologia) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<TipologiaEntity> id = Identity.createFrom(idTipologia);
      if (ModelUtil.compararId(id, aggregate.getIdTipologia()))
      {
        return;
      }
      aggregate.alterarTipologia(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdTipologia());
      listenerPedido.atualizarTipologia(id);
      atualizarTela(EAtualizarTela.TIPOLOGIA_IDTIPOLOGIA);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarOperacao(String idOperacao) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<OperacaoEntity> id = Identity.createFrom(idOperacao);
      if (ModelUtil.compararId(id, aggregate.getIdOperacao()))
      {
        return;
      }
      aggregate.alterarOperacao(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdOperacao());
      listenerPedido.atualizarOperacao(id);
      atualizarTela(EAtualizarTela.OPERACAO_IDOPERACAO);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarGrupoParceiro(String idGrupoParceiro) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<GrupoParceiroEntity> id = Identity.createFrom(idGrupoParceiro);
      if (ModelUtil.compararId(id, aggregate.getIdGrupoParceiro()))
      {
        return;
      }
      aggregate.alterarGrupoParceiro(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdGrupoParceiro());
      listenerPedido.atualizarGrupoParceiro(id);
      atualizarTela(EAtualizarTela.GRUPOPARCEIRO_IDGRUPOPARCEIRO);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarGrupoProduto(String idGrupoProduto) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<GrupoProdutoEntity> id = Identity.createFrom(idGrupoProduto);
      if (ModelUtil.compararId(id, aggregate.getIdGrupoProduto()))
      {
        return;
      }
      aggregate.alterarGrupoProduto(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdGrupoProduto());
      listenerPedido.atualizarGrupoProduto(id);
      atualizarTela(EAtualizarTela.GRUPOPRODUTO_IDGRUPOPRODUTO);
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public void alterarTipoProduto(String idTipoProduto) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Identity<TipoProdutoEntity> id = Identity.createFrom(idTipoProduto);
      if (ModelUtil.compararId(id, aggregate.getIdTipoProduto()))
      {
        return;
      }
      aggregate.alterarTipoProduto(id);
    }
    finally
    {
      String id = ModelUtil.identityToString(aggregate.getIdTipoProduto());
      listenerPedido.atualizarTipoProduto(id);
      atualizarTela(EAtualizarTela.TIPOPRODUTO_IDTIPOPRODUTO);
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * The order number setters skip timing and the screen cascade. Each one pushes the value read
   * back from the aggregate, not the raw argument.
   */
  @Override
  public void alterarNumeroPedidoCliente(String numeroPedidoCliente)
  {
    aggregate.alterarNumeroPedidoCliente(numeroPedidoCliente);
    listenerPedido.atualizarNumeroPedidoCliente(aggregate.getNumeroPedidoCliente());
  }

  @Override
  public void alterarNumeroPedidoErp(String numeroPedidoErp)
  {
    aggregate.alterarNumeroPedidoERP(numeroPedidoErp);
    listenerPedido.atualizarNumeroPedidoErp(aggregate.getNumeroPedidoErp());
  }

  @Override
  public void alterarNumeroPedidoOrigem(String numeroPedidoOrigem)
  {
    aggregate.alterarNumeroPedidoOrigem(numeroPedidoOrigem);
    listenerPedido.atualizarNumeroPedidoOrigem(aggregate.getNumeroPedidoOrigem());
  }

  @Override
  public void alterarNumeroPedidoUsuario(String numeroPedidoUsuario)
  {
    aggregate.alterarNumeroPedidoUsuario(numeroPedidoUsuario);
    listenerPedido.atualizarNumeroPedidoUsuario(aggregate.getNumeroPedidoUsuario());
  }

  @Override
  public void alterarNumeroNotaFiscalOrigem(String numeroNotaFiscalOrigem)
  {
    aggregate.alterarNumeroNotaFiscalOrigem(numeroNotaFiscalOrigem);
    listenerPedido.atualizarNumeroNotaFiscalOrigem(aggregate.getNumeroNotaFiscalOrigem());
  }

  /**
   * Dependency cascade for header fields, skipped on finalised orders. A field reloads when its
   * logic is active and its getFiltrosNiveis contains the triggering event. It then refetches
   * options, reconciles the selection, pushes list and id, and recurses with its own event. So a
   * change to the order type can reload the price table, whose own event then reloads whatever
   * depends on the price table. The recursion ends only if the configured filter levels form no
   * cycle.
   */
  private void atualizarTela(EAtualizarTela atualizarTela) throws WSException, ValidationException
  {
    if (!aggregate.isFinalizado())
    {
      CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
      List<ConfigPedidoCampoTO> list = configCabecalho.getList();
      for (ConfigPedidoCampoTO campoTO : list)
      {
        String nomeEntidade = campoTO.getNomeEntidade();

        if (EPedidoConfigPedidoEntidade.PROFISSIONAL.equalsIgnoreCase(nomeEntidade) && usuarioProfissionalLogic.isAtivo() && usuarioProfissionalLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> profissionalList = usuarioProfissionalLogic.buscarList();
          atualizarUsuarioProfissional(profissionalList);
          Identity<UsuarioEntity> idUsuarioProfissional = aggregate.getIdUsuarioProfissional();
          listenerPedido.atualizarProfissionalList(ModelUtil.configureComboToList(profissionalList, true, true));
          listenerPedido.atualizarProfissional(ModelUtil.identityToString(idUsuarioProfissional));
          // The recursive call propagates this field's change to fields that filter on it, before
          // the loop moves on to the next configured field.
          atualizarTela(EAtualizarTela.IDUSUARIOPROFISSIONAL);
        }

        if (EPedidoConfigPedidoEntidade.SEGMENTO.equalsIgnoreCase(nomeEntidade) && segmentoLogic.isAtivo() && segmentoLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> segmentoList = segmentoLogic.buscarList();
          atualizarSegmento(segmentoList);
          Identity<SegmentoEntity> idSegmento = aggregate.getIdSegmento();
          listenerPedido.atualizarSegmentoList(ModelUtil.configureComboToList(segmentoList, true, true));
          listenerPedido.atualizarSegmento(ModelUtil.identityToString(idSegmento));
          atualizarTela(EAtualizarTela.SEGMENTO_IDSEGMENTO);
        }

        if (EPedidoConfigPedidoEntidade.FILIAL_VENDA.equalsIgnoreCase(nomeEntidade) && filialVendaLogic.isAtivo() && filialVendaLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> filialVendaList = filialVendaLogic.buscarList();
          atualizarFilialVenda(filialVendaList);
          Identity<FilialEntity> idFilialVenda = aggregate.getIdFilialVenda();
          listenerPedido.atualizarFilialList(ModelUtil.configureComboToList(filialVendaList, true, true));
          listenerPedido.atualizarFilial(ModelUtil.identityToString(idFilialVenda));
          atualizarTela(EAtualizarTela.LOCALFILIAL_IDLOCAL);
        }

        // The client has no option list. It is re-announced only after a professional change, and
        // it fires the client event for fields that filter on it.
        if (EPedidoConfigPedidoEntidade.CLIENTE.equalsIgnoreCase(nomeEntidade) && EAtualizarTela.IDUSUARIOPROFISSIONAL.equals(atualizarTela))
        {
          Identity<ClienteEntity> idCliente = aggregate.getIdCliente();
          listenerPedido.atualizarCliente(ModelUtil.identityToString(idCliente));
          atualizarTela(EAtualizarTela.PARCEIRO_IDPARCEIRO);
        }

        if (EPedidoConfigPedidoEntidade.LOCAL.equalsIgnoreCase(nomeEntidade) && localLogic.isAtivo() && localLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> localList = localLogic.buscarList();
          atualizarLocal(localList);
          Identity<LocalAggregate> idLocal = aggregate.getIdLocal();
          listenerPedido.atualizarLocalList(ModelUtil.configureComboToList(localList, true, true));
          listenerPedido.atualizarLocal(ModelUtil.identityToString(idLocal));
          atualizarTela(EAtualizarTela.LOCAL_IDLOCAL);
        }

        if (EPedidoConfigPedidoEntidade.LOCAL_COBRANCA.equalsIgnoreCase(nomeEntidade) && localCobrancaLogic.isAtivo() && localCobrancaLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> localCobrancaList = localCobrancaLogic.buscarList();
          atualizarLocalCobranca(localCobrancaList);
          Identity<LocalCobrancaEntity> idLocalCobranca = aggregate.getIdLocalCobranca();
          listenerPedido.atualizarLocalCobrancaList(ModelUtil.configureComboToList(localCobrancaList, true, true));
          listenerPedido.atualizarLocalCobranca(ModelUtil.identityToString(idLocalCobranca));
          atualizarTela(EAtualizarTela.LOCALCOBRANCA_IDLOCAL);
        }

        if (EPedidoConfigPedidoEntidade.CONTROLEFLEX.equalsIgnoreCase(nomeEntidade) && controleFlexLogic.isAtivo() && controleFlexLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> localList = controleFlexLogic.buscarList();
          atualizarContaFlex(localList);
          Identity<ControleFlexAggregate> idLocal = aggregate.getIdControleFlex();
          listenerPedido.atualizarControleFlexList(ModelUtil.configureComboToList(localList, true, true));
          listenerPedido.atualizarControleFlex(ModelUtil.identityToString(idLocal));
          // Flex control also refreshes and confirms delivery data before cascading.
          atualizarDadosEntrega();
          atualizarTela(EAtualizarTela.CONTROLEFLEX_IDCONTROLEFLEX);
        }

        if (EPedidoConfigPedidoEntidade.TIPO_PEDIDO.equalsIgnoreCase(nomeEntidade) && tipoPedidoLogic.isAtivo() && tipoPedidoLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> tipoPedidoList = tipoPedidoLogic.buscarList();
          atualizarTipoPedido(tipoPedidoList);
          Identity<TipoPedidoEntity> idTipoPedido = aggregate.getIdTipoPedido();
          listenerPedido.atualizarTipoPedidoList(ModelUtil.configureComboToList(tipoPedidoList, true, true));
          listenerPedido.atualizarTipoPedido(ModelUtil.identityToString(idTipoPedido));
          atualizarTela(EAtualizarTela.TIPOPEDIDO_IDTIPOPEDIDO);
        }

        if (EPedidoConfigPedidoEntidade.TABELA_PRECO.equalsIgnoreCase(nomeEntidade) && tabelaPrecoLogic.isAtivo() && tabelaPrecoLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> tabelaPrecoList = tabelaPrecoLogic.buscarList();
          atualizarTabelaPreco(tabelaPrecoList);
          Identity<TabelaPrecoEntity> idTabelaPreco = aggregate.getIdTabelaPreco();
          listenerPedido.atualizarTabelaPrecoList(ModelUtil.configureComboToList(tabelaPrecoList, true, true));
          listenerPedido.atualizarTabelaPreco(ModelUtil.identityToString(idTabelaPreco));
          atualizarTela(EAtualizarTela.TABELAPRECO_IDTABELAPRECO);
        }

        if (EPedidoConfigPedidoEntidade.CONDICAO_PAGAMENTO.equalsIgnoreCase(nomeEntidade) && condicaoPagamentoLogic.isAtivo() && condicaoPagamentoLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> condicaoPagamentoList = condicaoPagamentoLogic.buscarList();
          atualizarCondicaoPagamento(condicaoPagamentoList);
          Identity<CondicaoPagamentoEntity> idCondicaoPagamento = aggregate.getIdCondicaoPagamento();
          listenerPedido.atualizarCondicaoPagamentoList(ModelUtil.configureComboToList(condicaoPagamentoList, true, true));
          listenerPedido.atualizarCondicaoPagamento(ModelUtil.identityToString(idCondicaoPagamento));
          atualizarTela(EAtualizarTela.CONDICAOPAGAMENTO_IDCONDICAOPAGAMENTO);
        }

        if (EPedidoConfigPedidoEntidade.TIPO_COBRANCA.equalsIgnoreCase(nomeEntidade) && tipoCobrancaLogic.isAtivo() && tipoCobrancaLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> tipoCobrancaList = tipoCobrancaLogic.buscarList();
          atualizarTipoCobranca(tipoCobrancaList);
          Identity<TipoCobrancaEntity> idTipoCobranca = aggregate.getIdTipoCobranca();
          listenerPedido.atualizarTipoCobrancaList(ModelUtil.configureComboToList(tipoCobrancaList, true, true));
          listenerPedido.atualizarTipoCobranca(ModelUtil.identityToString(idTipoCobranca));
          atualizarTela(EAtualizarTela.TIPOCOBRANCA_IDTIPOCOBRANCA);
        }

        if (EPedidoConfigPedidoEntidade.TIPOLOGIA.equalsIgnoreCase(nomeEntidade) && tipologiaLogic.isAtivo() && tipologiaLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> tipologiaList = tipologiaLogic.buscarList();
          atualizarTipologia(tipologiaList);
          Identity<TipologiaEntity> idTipologia = aggregate.getIdTipologia();
          listenerPedido.atualizarTipologiaList(ModelUtil.configureComboToList(tipologiaList, true, true));
          listenerPedido.atualizarTipologia(ModelUtil.identityToString(idTipologia));
          atualizarTela(EAtualizarTela.TIPOLOGIA_IDTIPOLOGIA);
        }

        if (EPedidoConfigPedidoEntidade.OPERACAO.equalsIgnoreCase(nomeEntidade) && operacaoLogic.isAtivo() && operacaoLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> operacaoList = operacaoLogic.buscarList();
          atualizarOperacao(operacaoList);
          Identity<OperacaoEntity> idOperacao = aggregate.getIdOperacao();
          listenerPedido.atualizarOperacaoList(ModelUtil.configureComboToList(operacaoList, true, true));
          listenerPedido.atualizarOperacao(ModelUtil.identityToString(idOperacao));
          atualizarTela(EAtualizarTela.OPERACAO_IDOPERACAO);
        }

        if (EPedidoConfigPedidoEntidade.GRUPO_PARCEIRO.equalsIgnoreCase(nomeEntidade) && grupoParceiroLogic.isAtivo() && grupoParceiroLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> grupoParceiroList = grupoParceiroLogic.buscarList();
          atualizarGrupoParceiro(grupoParceiroList);
          Identity<GrupoParceiroEntity> idGrupoParceiro = aggregate.getIdGrupoParceiro();
          listenerPedido.atualizarGrupoParceiroList(ModelUtil.configureComboToList(grupoParceiroList, true, true));
          listenerPedido.atualizarGrupoParceiro(ModelUtil.identityToString(idGrupoParceiro));
          atualizarTela(EAtualizarTela.GRUPOPARCEIRO_IDGRUPOPARCEIRO);
        }

        if (EPedidoConfigPedidoEntidade.GRUPO_PRODUTO.equalsIgnoreCase(nomeEntidade) && grupoProdutoLogic.isAtivo() && grupoProdutoLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> grupoProdutoList = grupoProdutoLogic.buscarList();
          atualizarGrupoProduto(grupoProdutoList);
          Identity<GrupoProdutoEntity> idGrupoProduto = aggregate.getIdGrupoProduto();
          listenerPedido.atualizarGrupoProdutoList(ModelUtil.configureComboToList(grupoProdutoList, true, true));
          listenerPedido.atualizarGrupoProduto(ModelUtil.identityToString(idGrupoProduto));
          atualizarTela(EAtualizarTela.GRUPOPRODUTO_IDGRUPOPRODUTO);
        }

        if (EPedidoConfigPedidoEntidade.TIPO_PRODUTO.equalsIgnoreCase(nomeEntidade) && tipoProdutoLogic.isAtivo() && tipoProdutoLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<ComboTO> tipoProdutoList = tipoProdutoLogic.buscarList();
          atualizarTipoProduto(tipoProdutoList);
          Identity<TipoProdutoEntity> idTipoProduto = aggregate.getIdTipoProduto();
          listenerPedido.atualizarTipoProdutoList(ModelUtil.configureComboToList(tipoProdutoList, true, true));
          listenerPedido.atualizarTipoProduto(ModelUtil.identityToString(idTipoProduto));
          atualizarTela(EAtualizarTela.TIPOPRODUTO_IDTIPOPRODUTO);
        }

        if (EPedidoConfigPedidoEntidade.TIPO_DESCONTO.equalsIgnoreCase(nomeEntidade) && tipoDescontoLogic.isAtivo() && tipoDescontoLogic.getFiltrosNiveis().contains(atualizarTela))
        {
          List<TipoDesconto> tipoDescontoList = tipoDescontoLogic.buscarTipoDescontoList();
          atualizarTipoDescontoList(tipoDescontoList);
          // Discount types are reloaded, and base prices recomputed with a view refresh, whenever
          // a field they filter on changes.
          recalcularPrecoBase(true);
        }

        if (EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_1.equalsIgnoreCase(nomeEntidade))
        {

        }
      }

      // Delivery is refreshed for local and branch events, and otherwise only when the delivery
      // facade says the event affects it.
      if (atualizarTela.in(new EAtualizarTela[] { EAtualizarTela.LOCAL_IDLOCAL, EAtualizarTela.LOCALFILIAL_IDLOCAL }) || isNecessarioAtualizarEntrega(atualizarTela))
      {
        atualizarDadosEntrega();
      }

      IAmbienteService service = ServiceManager.get(IAmbienteService.class);
      // On the web client, once all mandatory header data is present, any cascade also reruns the
      // product search with an empty filter so the list matches the new header.
      if (service.isWeb() && isDadosObrigatorisSelecionados())
      {
        pesquisarProdutos(new CdaDadosFiltroTO());
      }
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Returns false whenever the delivery plugin is off, without asking the delivery facade.
   */
  private boolean isNecessarioAtualizarEntrega(EAtualizarTela atualizarTela) throws WSException
  {
    return configGeral.getPluginEntrega().isAtivo() ? pedidoEntregaFacade.isNecessarioAtualizarEntrega(atualizarTela) : false;
  }

  /**
   * Recomputes delivery data and then confirms it. Both calls are skipped when the delivery plugin
   * is off.
   */
  private void atualizarDadosEntrega() throws WSException
  {
    if (configGeral.getPluginEntrega().isAtivo())
    {
      pedidoEntregaFacade.atualizarEntrega();
      pedidoEntregaFacade.confirmarEntrega();
    }
  }

  /**
   * Throws before touching the cache when mandatory header data is missing. Otherwise it refreshes
   * the cache for the aggregate, stores a new filter in the field and filters with the given
   * criteria. It then pushes the product list, the order items and all six counters, in the order:
   * added, products, history suggestions, sales suggestions, launches, offers.
   */
  @Override
  public void pesquisarProdutos(CdaDadosFiltroTO dados) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

    validaDadosObrigatoriosPedido();
    cacheServiceLogic.atualizarCacheProdutos(aggregate, null, null);
    Map<String, ICdaProdutoVO> cacheProdutos = cacheServiceLogic.getCacheProdutos();
    filtro = new CdaFiltroProdutos(aggregate, cacheProdutos);
    List<CdaProdutoTO> produtoList = filtro.filtrar(dados);

    boolean habilitarAbas = isDadosObrigatorisSelecionados();
    listenerPedido.atualizarProdutoList(produtoList, habilitarAbas);
    listenerPedido.atualizarPedidoProdutoList(getPedidoProdutoTOList());
    listenerPedido.atualizarContadores(contadoresTO.atualizarContadores(filtro.getQuantidadeProdutosAdicionados(), filtro.getQuantidadeProdutos(), filtro.getQuantidadeSugestaoHistorico(),
            filtro.getQuantidadeSugestaoVenda(), filtro.getQuantidadeLancamento(), filtro.getQuantidadeOferta()));
    c.pararEImprimirMillisegundos();
  }

  /**
   * Same search as pesquisarProdutos, but without the mandatory data check. It uses a local
   * filter, so the filtro field and the counters are left as they were.
   */
  @Override
  public void dialogProdutos(CdaDadosFiltroTO dados) throws WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    cacheServiceLogic.atualizarCacheProdutos(aggregate, null, null);
    Map<String, ICdaProdutoVO> cacheProdutos = cacheServiceLogic.getCacheProdutos();
    CdaFiltroProdutos filtro = new CdaFiltroProdutos(aggregate, cacheProdutos);
    List<CdaProdutoTO> produtoList = filtro.filtrar(dados);

    boolean habilitarAbas = isDadosObrigatorisSelecionados();
    listenerPedido.atualizarDialogProdutoList(produtoList, habilitarAbas);
    c.pararEImprimirMillisegundos();
  }

  /**
   * Turns the mandatory data validation into a boolean. Any exception, not only validation
   * failures, yields false.
   */
  @Override
  public boolean isDadosObrigatorisSelecionados()
  {
    boolean selecionados = false;
    try
    {
      validaDadosObrigatoriosPedido();
      selecionados = true;
    }
    catch (Exception e)
    {
      //Dados obrigatórios não selecionados.
    }
    return selecionados;
  }

  @Override
  public List<CdaProdutoTO> getPedidoProdutoTOList()
  {
    return aggregate.getItensTO();
  }

  /**
   * The first count always comes from the aggregate's product quantity, truncated by intValue (2.5
   * becomes 2). The other five come from the last filter when one exists, or else from the cache
   * totals.
   */
  @Override
  public CdaContadoresTO getContadores()
  {
    return (filtro != null) ? contadoresTO.atualizarContadores(aggregate.getResumoValoresTO().getQuantidadeProdutos().intValue(), filtro.getQuantidadeProdutos(),
            filtro.getQuantidadeSugestaoHistorico(), filtro.getQuantidadeSugestaoVenda(), filtro.getQuantidadeLancamento(), filtro.getQuantidadeOferta()) : contadoresTO.atualizarContadores(
            aggregate.getResumoValoresTO().getQuantidadeProdutos().intValue(), cacheServiceLogic.getQuantidadeProdutos(), cacheServiceLogic.getQuantidadeSugestaoHistorico(),
            cacheServiceLogic.getQuantidadeSugestaoVenda(), cacheServiceLogic.getQuantidadeLancamento(), cacheServiceLogic.getQuantidadeOferta());
  }

  @Override
  public CdaDadosFiltroTO getDadosFiltroProdutos() throws WSException
  {
    return getDadosFiltroProdutos(null);
  }

  /**
   * Product group and type options are limited to the ids currently in the cache and to the
   * optional search text. With an empty cache they depend entirely on what getIdProdutos returns.
   */
  @Override
  public CdaDadosFiltroTO getDadosFiltroProdutos(String valorPesquisa) throws WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    List<CdaGrupoProdutoTO> grupoProdutoTOList = CdaAggregateServiceLogic.buscarGrupoProdutoTOList(cacheServiceLogic.getIdProdutos(), valorPesquisa);
    List<CdaTipoProdutoTO> tipoProdutoTOList = CdaAggregateServiceLogic.buscarTipoProdutoTOList(cacheServiceLogic.getIdProdutos(), valorPesquisa);

    List<ComboTO> grupoProdutoList = new ArrayList<>();
    List<ComboTO> tipoProdutoList = new ArrayList<>();

    for (CdaGrupoProdutoTO grupoProdutoTO : grupoProdutoTOList)
    {
      grupoProdutoList.add(grupoProdutoTO.toComboTO());
    }

    for (CdaTipoProdutoTO tipoProdutoTO : tipoProdutoTOList)
    {
      tipoProdutoList.add(tipoProdutoTO.toComboTO());
    }

    // Only the combo lists are sorted, using ComboTO's natural order. The full TO lists keep the
    // order the service returned.
    Collections.sort(grupoProdutoList);
    Collections.sort(tipoProdutoList);

    CdaDadosFiltroTO to = new CdaDadosFiltroTO();
    to.setGrupoProdutoList(ModelUtil.configureComboToList(grupoProdutoList, true, true));
    to.setGrupoProdutoTOList(grupoProdutoTOList);
    to.setTipoProdutoList(ModelUtil.configureComboToList(tipoProdutoList, true, true));
    to.setTipoProdutoTOList(tipoProdutoTOList);

    c.pararEImprimirMillisegundos();
    return to;
  }

  @Override
  public boolean isExisteNoPedido(String chave)
  {
    return aggregate.isExistePedido(chave);
  }

  /**
   * Resolves chave into the selected item. The current selection is kept only when it has the same
   * chave. Otherwise the order's own item is preferred over the cached catalogue product, so
   * existing edits are reused. The item is then validated, its grid built if it has one, and its
   * packaging loaded. The return value says whether the product is already in the order, and
   * callers treat false as "add it".
   */
  @Override
  public boolean selecionarProduto(String chave) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

    // With a null chave, or a selection whose chave is null, the current selection is kept as is.
    if (itemSelecionado != null && chave != null)
    {
      if (itemSelecionado.getChave() != null && !chave.equals(itemSelecionado.getChave()))
      {
        itemSelecionado = null;
      }
    }

    if (itemSelecionado == null)
    {
      itemSelecionado = aggregate.getPedidoProduto(chave);
    }

    if (itemSelecionado == null)
    {
      itemSelecionado = cacheServiceLogic.getProduto(chave);
    }

    if (itemSelecionado == null)
    {
      throw new WSRuntimeException("cda.pedido.msg.produto.invalido");
    }

    if (itemSelecionado != null)
    {
      // Every check below throws with itemSelecionado already set. For example, a cached product
      // with stock 0 while both stock options are on leaves that product selected and throws
      // QuantidadeEstoqueException.
      if (!itemSelecionado.isTemPreco())
      {
        throw new ProdutoSemPrecoException();
      }

      // Products that use a quota are checked against the available quota (it must be above zero)
      // instead of stock.
      if (itemSelecionado.isUtilizaCota())
      {
        BigDecimal cotaDisponivel = itemSelecionado.getQuantidadeDisponivelCota();
        if (DecimalUtils.menorOuIgualZero(cotaDisponivel))
        {
          throw new QuantidadeCotaException("cda.pedido.alerta.produtosemcota");
        }
      }
      else
      {
        BigDecimal quantidadeEstoque = itemSelecionado.getQuantidadeEstoque();

        // Stock is checked only when both the stock and the stock validation options are active; a
        // null stock counts as zero.
        if (configGeral.getEstoque().isAtivo() && configGeral.getValidarEstoque().isAtivo() && DecimalUtils.igualNullOuZero(quantidadeEstoque))
        {
          throw new QuantidadeEstoqueException("pedido.alerta.pedidosemestoque");
        }
      }
    }
    if (itemSelecionado.isProdutoComGrade())
    {
      // Builds the grid component on first use, so later grid calls find it ready.
      getGradeList();
    }

    if (!aggregate.isFinalizado())
    {
      // Packaging options are only loaded for orders that can still be edited.
      buscaEmbalagensProduto(chave);
    }

    notifyPedidoProdutoTO();
    c.pararEImprimirMillisegundos();
    return aggregate.isExistePedido(chave);
  }

  /**
   * With no selection these getters return false, zero and zero, which adicionarItem relies on
   * when normalising quantities.
   */
  @Override
  public boolean isRequerQtdeMultipla()
  {
    return (itemSelecionado != null) ? itemSelecionado.isRequerQtdeMultipla() : false;
  }

  @Override
  public BigDecimal getQuantidadeMultipla()
  {
    return (itemSelecionado != null) ? itemSelecionado.getQuantidadeMultipla() : BigDecimal.ZERO;
  }

  @Override
  public BigDecimal getQuantidadeMinima()
  {
    return (itemSelecionado != null) ? itemSelecionado.getQuantidadeMinima() : BigDecimal.ZERO;
  }

  /**
   * chave is parsed as a product id. The history is scoped to the order's client and local, pushed
   * to the listener and also returned.
   */
  @Override
  public CdaHistoricoTO buscarProdutoHistoricoTO(String chave) throws WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    Identity<ProdutoAggregate> idProduto = Identity.createFrom(chave);
    CdaHistoricoTO produtoHistoricoTO = CdaAggregateServiceLogic.getProdutoHistoricoTO(idProduto, aggregate.getIdCliente(), aggregate.getIdLocal());
    listenerPedido.atualizarProdutoHistorico(produtoHistoricoTO);
    c.pararEImprimirMillisegundos();
    return produtoHistoricoTO;
  }

  @Override
  public void buscarFlexTO() throws WSException
  {
    listenerPedido.atualizarFlexTO(aggregate.getFlexTO());
  }

  /**
   * The new-quantity VO is adopted only after a price for that quantity is found, so a failure
   * leaves the selection at its old quantity. The item's discount percentage is kept and
   * re-applied after the quantity's price tier is set. For example, an item at 5% that moves into
   * a new tier gets 5% of the new tier price, unless a quantity-based discount from
   * CdaSelecionaDescontoLogic then replaces it.
   */
  @Override
  public void alterarItemQuantidade(BigDecimal quantidadeNova) throws ValidationException, WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      if (itemSelecionado == null)
      {
        listenerPedidoProduto.atualizarPedidoProduto(null);
        return;
      }

      String chave = itemSelecionado.getChave();
      ICdaProdutoVO novoItem = itemSelecionado.alterarQuantidade(quantidadeNova, aggregate.isUtilizaVendaPorEmbalagem());

      CdaSelecionaPrecoLogic spLogic = new CdaSelecionaPrecoLogic(aggregate);
      boolean existeTabelaPrecoProduto = spLogic.isExistePreco(chave, novoItem.getQuantidade());

      if (!existeTabelaPrecoProduto)
      {
        // This runtime exception bypasses the declared checked exceptions. The finally block still
        // notifies the view with the unchanged item.
        throw new WSRuntimeException("N\u00e3o existe pre\u00e7o cadastrado para a quantidade informada!");
      }

      itemSelecionado = novoItem;
      // Captured before atualizarPrecoVO, because applying the tier price may reset the percentage
      // that is re-applied next.
      BigDecimal percentualDescontoNovo = itemSelecionado.getPercentualDesconto();

      CdaPrecoVO precoVO = spLogic.getPrecoVO(chave, quantidadeNova);
      if (precoVO != null)
      {
        itemSelecionado = itemSelecionado.atualizarPrecoVO(precoVO);
        itemSelecionado = itemSelecionado.alterarPercentualDesconto(percentualDescontoNovo);
      }

      CdaSelecionaDescontoLogic sdLogic = new CdaSelecionaDescontoLogic(aggregate);
      CdaDescontoVO descontoVO = sdLogic.getDescontoVO(chave, quantidadeNova);
      if (descontoVO != null)
      {
        itemSelecionado = itemSelecionado.atualizarDescontoVO(descontoVO);
      }
    }
    finally
    {
      notifyPedidoProdutoTO();
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Changes the selected item's sale price. The minimum and maximum price flags are read before
   * and after the change. With no selection the view gets a null item.
   */
  @Override
  public void alterarItemPrecoVenda(BigDecimal precoVendaNovo) throws ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      if (itemSelecionado == null)
      {
        listenerPedidoProduto.atualizarPedidoProduto(null);
        return;
      }

      boolean precoMinimoExcedido = itemSelecionado.isPrecoMinimoExcedido();
      boolean precoMaximoExcedido = itemSelecionado.isPrecoMaximoExcedido();

      itemSelecionado = itemSelecionado.alterarPrecoVenda(precoVendaNovo);

      if (!precoMinimoExcedido && itemSelecionado.isPrecoMinimoExcedido())
      {
      }

      if (!precoMaximoExcedido && itemSelecionado.isPrecoMaximoExcedido())
      {
      }
    }
    finally
    {
      notifyPedidoProdutoTO();
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Sets the discount percentage on the selected copy only; the order is untouched until
   * confirmarItem.
   */
  @Override
  public void alterarItemPercentualDesconto(BigDecimal percentualDescontoNovo) throws ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      if (itemSelecionado == null)
      {
        listenerPedidoProduto.atualizarPedidoProduto(null);
        return;
      }
      itemSelecionado = itemSelecionado.alterarPercentualDesconto(percentualDescontoNovo);
    }
    finally
    {
      notifyPedidoProdutoTO();
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Sets an absolute discount value on the selected copy only. The finally block notifies the view
   * even when there is no selection.
   */
  @Override
  public void alterarItemValorDesconto(BigDecimal valorDescontoNovo) throws ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

    try
    {
      if (itemSelecionado == null)
      {
        listenerPedidoProduto.atualizarPedidoProduto(null);
        return;
      }

      itemSelecionado = itemSelecionado.alterarValorDesconto(valorDescontoNovo);
    }
    finally
    {
      notifyPedidoProdutoTO();
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Changes the selected item's expected billing date. As with the other item edits, the finally
   * block republishes the item.
   */
  @Override
  public void alterarItemDataPrevisaoFaturamento(Date dataPrevisaoFaturamento) throws ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      if (itemSelecionado == null)
      {
        listenerPedidoProduto.atualizarPedidoProduto(null);
        return;
      }
      itemSelecionado = itemSelecionado.alterarDataPrevisaoFaturamento(dataPrevisaoFaturamento);
    }
    finally
    {
      notifyPedidoProdutoTO();
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Applies a catalogue diff to the order. Removed ids that are in the order are deleted, and
   * inserted ids not yet in the order are added with the catalogue's quantity and price. Items
   * already in the order keep their current values. Any exception, including one thrown while
   * selecting a product without price or stock, is logged and then removes every item in the
   * order, not only the ones this call added.
   */
  @Override
  public void alterarCatalogoProdutos(CatalogoWrapper catalogoWrapper)
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      validaDadosObrigatoriosPedido();
      // The products are looked up in the cache, which an order that opens with the catalogue's
      // items has not searched yet.
      cacheServiceLogic.atualizarCacheProdutos(aggregate, null, null);

      Set<Long> itensRemovidos = catalogoWrapper.getItensRemovidos();
      for (Long idProduto : itensRemovidos)
      {
        // Removed ids that are not in the order are skipped, because removerPedidoProduto would
        // reject them.
        ICdaProdutoVO pedidoProduto = aggregate.getPedidoProduto(idProduto.toString());
        if (pedidoProduto != null)
        {
          removerPedidoProduto(idProduto.toString());
        }
      }

      Map<Long, CatalogoItemTO> itensInseridos = catalogoWrapper.getItensInseridos();
      Set<Map.Entry<Long, CatalogoItemTO>> entrySet = itensInseridos.entrySet();
      for (Map.Entry<Long, CatalogoItemTO> entry : entrySet)
      {
        Long idProduto = entry.getKey();
        CatalogoItemTO catalogoItemTO = entry.getValue();
        BigDecimal quantidade = catalogoItemTO.getQuantidade();
        BigDecimal precoVenda = catalogoItemTO.getPrecoVenda();

        String chave = String.valueOf(idProduto);
        // selecionarProduto both selects the product and reports whether it is already in the
        // order, which decides whether it is inserted.
        if (!selecionarProduto(chave))
        {
          adicionarItem(chave, quantidade, precoVenda);
          // Delivery is updated and the item validated before aggregate.alterarItem commits it;
          // the selection is then cleared so the next product is resolved fresh.
          atualizarPedidoProdutoEntrega(itemSelecionado);
          itemSelecionado.validarDadosItem();

          aggregate.alterarItem(itemSelecionado, true);
          itemSelecionado = null;
        }
      }

      if (configGeral.getPluginParcela().isAtivo())
      {
        // Parcels are recalculated once after all inserts, with the minimum value check turned
        // off.
        atualizarPedidoParcelas(false);
      }

      boolean habilitarAbas = isDadosObrigatorisSelecionados();
      listenerPedido.atualizarProdutoList(getPedidoProdutoTOList(), habilitarAbas);
      listenerPedido.atualizarPedidoProdutoList(getPedidoProdutoTOList());
      // Clears the selection left over from the last selecionarProduto call.
      removerItemTemporario();
    }
    catch (Exception e)
    {
      logger.error(TAG, e);
      List<ICdaProdutoVO> itensRemovidos;
      try
      {
        itensRemovidos = aggregate.getItens();
        for (ICdaProdutoVO vo : itensRemovidos)
        {
          removerPedidoProduto(vo.getChave());
        }
      }
      catch (WSException e1)
      {
        logger.error(TAG, e1);
      }
    }
    finally
    {
      listenerPedido.atualizarPedidoProdutoList(getPedidoProdutoTOList());
      notifyContadores();
      notifyResumoPedido();
      notifyDesempenhoVendaPedido();
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Adds suggested products one by one, each in its own try, so one failure does not stop the
   * rest. Failures are sorted by exception type into the price, stock and multiple-quantity lists,
   * with the remaining types counted as generic invalid. Products already in the order go to
   * prodsExistentes. For example, three suggestions where A is new, B is already in the order and
   * C has no price end with A added, B in the existing list and C in the price list.
   */
  @Override
  public void adicionarProdutosSugestao(List<CdaProdutoTO> list) throws WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    List<String> prodsInvalidos = new ArrayList<>(0);
    List<String> prodsExistentes = new ArrayList<>(0);
    List<String> prodsInvalidosPreco = new ArrayList<>(0);
    List<String> prodsInvalidosEstoque = new ArrayList<>(0);
    List<String> prodsInvalidosMultiplo = new ArrayList<>(0);
    try
    {
      // If mandatory header data is missing, this throws to the outer catch. Nothing is added, and
      // the finally block still reports the five lists, all empty.
      validaDadosObrigatoriosPedido();

      for (CdaProdutoTO to : list)
      {
        // Reset so every product is resolved fresh from the order or the cache, rather than
        // reusing the previous iteration's selection.
        itemSelecionado = null;
        Long idProduto = to.getIdProduto();
        BigDecimal quantidadeSugerida = to.getQuantidadeSugerida();
        BigDecimal precoVenda = to.getPrecoVenda();
        String descricaoProduto = to.getDescricaoProduto();

        try
        {
          String chave = String.valueOf(idProduto);
          if (!selecionarProduto(chave))
          {
            // The suggested quantity and price go through adicionarItem's normalisation. The
            // resulting item is validated and committed, and only then is its delivery line
            // updated.
            adicionarItem(chave, quantidadeSugerida, precoVenda);
            itemSelecionado.validarDadosItem();
            aggregate.alterarItem(itemSelecionado, true);
            atualizarPedidoProdutoEntrega(itemSelecionado);
            itemSelecionado = null;
          }
          else
          {
            prodsExistentes.add(descricaoProduto);
          }
        }
        catch (ProdutoSemPrecoException e)
        {
          prodsInvalidosPreco.add(descricaoProduto);
          logger.error(TAG, e);
        }
        catch (QuantidadeEstoqueException e)
        {
          prodsInvalidosEstoque.add(descricaoProduto);
          logger.error(TAG, e);
        }
        catch (QuantidadeMultiplaException e)
        {
          prodsInvalidosMultiplo.add(descricaoProduto);
          logger.error(TAG, e);
        }
        catch (ValidationException e)
        {
          prodsInvalidos.add(descricaoProduto);
          logger.error(TAG, e);
        }
        catch (WSException e)
        {
          prodsInvalidos.add(descricaoProduto);
          logger.error(TAG, e);
        }
        catch (WSRuntimeException e)
        {
          prodsInvalidos.add(descricaoProduto);
          logger.error(TAG, e);
        }
      }

      // Parcels are recalculated once after the loop, only when the parcel plugin is active.
      if (configGeral.getPluginParcela().isAtivo())
      {
        atualizarPedidoParcelas(false);
      }
    }
    catch (Exception e)
    {
      logger.error(TAG, e);
    }
    finally
    {
      listenerPedido.atualizarPedidoProdutoList(getPedidoProdutoTOList());
      notifyContadores();
      notifyResumoPedido();
      notifyDesempenhoVendaPedido();
      notifyCamposDinamicos();
      // The view receives all five lists at the end, whether or not the loop finished.
      listenerPedido.atualizarItensNaoInseridos(prodsInvalidos, prodsInvalidosPreco, prodsInvalidosEstoque, prodsInvalidosMultiplo, prodsExistentes);
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Removes the given keys after checking mandatory header data; keys that are not in the order
   * are skipped silently. For each removed item it deletes the grid and, with per-item delivery,
   * the delivery line. Parcels are recalculated once at the end. Every exception is logged and
   * swallowed, and the view is refreshed in finally.
   */
  @Override
  public void removerProdutos(List<String> list) throws WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      validaDadosObrigatoriosPedido();
      for (String chave : list)
      {
        ICdaProdutoVO itemRemover = aggregate.getPedidoProduto(chave);
        if (itemRemover != null)
        {
          aggregate.removerPedidoProduto(chave);

          //Remove a grade do produto removido.
          if (itemRemover.isProdutoComGrade())
          {
            itemRemover.removerGrade();
          }
          ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaTO = configGeral.getPluginEntrega();
          ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem = configGeral.getEntregaPorItem();
          if (entregaTO.isAtivo() && entregaPorItem.isAtivo())
          {
            Identity<PedidoProduto> idPedidoProduto = Identity.createFrom(itemRemover.getPK());
            pedidoEntregaFacade.removerPedidoProduto(idPedidoProduto);
          }
          // Drops the current selection after each removal, so it cannot keep pointing at a
          // removed product.
          removerItemTemporario();
        }
      }

      //PLUGIN DE PARCELA
      ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginParcela = configGeral.getPluginParcela();
      if (pedidoParcelaFacade != null && pluginParcela.isAtivo())
      {
        pedidoParcelaFacade.recalcularValorParcelas(true, true);
      }
    }
    catch (Exception e)
    {
      logger.error(TAG, e);
    }
    finally
    {
      listenerPedido.atualizarPedidoProdutoList(getPedidoProdutoTOList());
      notifyContadores();
      notifyResumoPedido();
      notifyDesempenhoVendaPedido();
      notifyCamposDinamicos();
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Normalises the quantity of the already selected product and applies price and discount. It
   * does nothing but log when nothing is selected, and it never writes to the aggregate; the
   * caller does that. Null or zero becomes 1. A required multiple replaces the quantity, which is
   * then raised in steps until it reaches the minimum. For example, multiple 6, minimum 10 and
   * requested 3 give 6 then 12; with no multiple, minimum 3 and requested 0 give 1, 2, 3.
   */
  @Override
  public void adicionarItem(String chave, BigDecimal quantidade, BigDecimal precoVenda) throws WSException, ValidationException
  {
    if (itemSelecionado != null)
    {
      if (DecimalUtils.igualNullOuZero(quantidade))
      {
        quantidade = BigDecimal.ONE;
      }

      BigDecimal quantidadeMultipla = this.getQuantidadeMultipla();
      BigDecimal quantidadeMinima = this.getQuantidadeMinima();

      if (this.isRequerQtdeMultipla())
      {
        // The requested quantity is discarded here, so with a required multiple the loop always
        // starts from one multiple.
        quantidade = quantidadeMultipla;
      }

      if (quantidadeMinima != null)
      {
        while (quantidade.compareTo(quantidadeMinima) < 0)
        {
          if (this.isRequerQtdeMultipla())
          {
            quantidade = DecimalUtils.somar(quantidade, quantidadeMultipla);
          }
          else
          {
            quantidade = DecimalUtils.somar(quantidade, BigDecimal.ONE);
          }
        }
      }

      BigDecimal quantidadeEstoque = itemSelecionado.getQuantidadeEstoque();

      // With both stock options on, the request is rejected when stock is null or zero, or when
      // the normalised quantity exceeds it. For example, stock 10 and quantity 12 throws.
      if (configGeral.getEstoque().isAtivo() && configGeral.getValidarEstoque().isAtivo() && (DecimalUtils.igualNullOuZero(quantidadeEstoque) || DecimalUtils.maior(quantidade, quantidadeEstoque)))
      {
        throw new QuantidadeEstoqueException("pedido.alerta.pedidosemestoque");
      }

      itemSelecionado = itemSelecionado.alterarQuantidade(quantidade, aggregate.isUtilizaVendaPorEmbalagem());

      // A sale price is applied only when it is above zero; a null or zero price keeps the table
      // price.
      if (DecimalUtils.maiorQueZero(precoVenda))
      {
        itemSelecionado = itemSelecionado.alterarPrecoVenda(precoVenda);
      }
      CdaSelecionaDescontoLogic sdLogic = new CdaSelecionaDescontoLogic(aggregate);
      CdaDescontoVO descontoVO = sdLogic.getDescontoVO(chave, quantidade);

      if (descontoVO == null)
      {
        // When no quantity-based discount applies, an all-zero discount VO is applied so no
        // earlier discount stays on the item.
        descontoVO = CdaDescontoVO.createNew(null, null, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
                BigDecimal.ZERO);
      }

      itemSelecionado = itemSelecionado.atualizarDescontoVO(descontoVO);
    }
    else
    {
      logger.error(TAG, "N\u00e3o foi possivel criar o produto = " + chave);
    }
  }

  /**
   * Commits the selected item into the order. Validate.notNull throws IllegalArgumentException
   * when nothing is selected. Delivery and parcels are then updated. Taxes already computed for
   * the order are dropped, and recalculation is requested, only when the item is new or differs
   * from the stored one.
   */
  @Override
  public void confirmarItem() throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      Validate.notNull(itemSelecionado, "O item a ser editado n\u00e3o existe.");
      itemSelecionado.validarDadosItem();

      // Computed before aggregate.alterarItem, because afterwards the stored item equals the
      // selection and the check would always report false.
      boolean itemAlterado = isItemAlteradoOuNovo();

      aggregate.alterarItem(itemSelecionado, true);
      atualizarPedidoProdutoEntrega(itemSelecionado);

      if (configGeral.getPluginParcela().isAtivo())
      {
        atualizarPedidoParcelas(false);
      }

      if (itemAlterado)
      {
        removerImpostos();
        aggregate.setCalcularImposto(true);
      }
    }
    finally
    {
      // Reloads the selection from the order (or from the cache, if the item did not make it into
      // the order), so the view shows the stored state even after a failure.
      if (itemSelecionado != null)
      {
        String chave = itemSelecionado.getChave();
        if (aggregate.isExistePedido(chave))
        {
          itemSelecionado = aggregate.getPedidoProduto(chave);
        }
        else
        {
          itemSelecionado = cacheServiceLogic.getProduto(chave);
        }

        notifyPedidoProdutoTO();
        notifyContadores();
        notifyResumoPedido();
        notifyDesempenhoVendaPedido();
        notifyCamposDinamicos();
        c.pararEImprimirMillisegundos();
      }
    }
  }

  /**
   * Discards unconfirmed edits. It republishes the stored version of the selected product (from
   * the order or, failing that, the cache) and then clears the selection.
   */
  @Override
  public void removerItemTemporario()
  {
    if (itemSelecionado != null)
    {
      String chave = itemSelecionado.getChave();
      if (aggregate.isExistePedido(chave))
      {
        itemSelecionado = aggregate.getPedidoProduto(chave);
      }
      else
      {
        itemSelecionado = cacheServiceLogic.getProduto(chave);
      }
      notifyPedidoProdutoTO();
    }
    itemSelecionado = null;
  }

  @Override
  public List<ProdutoImagemTO> getImagensProduto(Long idProduto) throws WSException
  {
    return CdaAggregateServiceLogic.buscarImagensProduto(idProduto);
  }

  @Override
  public byte[] getImagemProduto(Long idProduto) throws WSException
  {
    return CdaAggregateServiceLogic.getImagemProduto(idProduto);
  }

  /**
   * Returns null for keys that are not in the order; otherwise the TO is flagged as being in the
   * order.
   */
  @Override
  public CdaProdutoTO getPedidoProdutoTO(String chave)
  {
    ICdaProdutoVO vo = aggregate.getPedidoProduto(chave);
    CdaProdutoTO pedidoProdutoTO;
    if (vo == null)
    {
      pedidoProdutoTO = null;
    }
    else
    {
      pedidoProdutoTO = vo.toPedidoProdutoTO();
      pedidoProdutoTO.setExisteNoPedido(true);
    }
    return pedidoProdutoTO;
  }

  /**
   * Only runs with both the delivery plugin and per-item delivery on. An existing delivery line
   * gets the item's new quantity, and a new item gets a line built from the item. If the quantity
   * change fails validation, the previous line object is the one passed on.
   */
  private void atualizarPedidoProdutoEntrega(ICdaProdutoVO itemSelecionado) throws WSException
  {
    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaTO = configGeral.getPluginEntrega();
    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem = configGeral.getEntregaPorItem();

    if (entregaTO.isAtivo() && entregaPorItem.isAtivo())
    {
      Identity<PedidoProduto> idPedidoProduto = Identity.createFrom(itemSelecionado.getPK());
      IPedidoConfigPedidoProdutoEntregaVO ppeVO = pedidoEntregaFacade.getEntregaPedidoProdutoVO(idPedidoProduto);

      if (ppeVO != null)
      {
        try
        {
          ppeVO = ppeVO.alterarQuantidade(itemSelecionado.getQuantidade());
        }
        catch (ValidationException e)
        {
          e.printStackTrace();
        }
      }
      else
      {
        ppeVO = itemSelecionado.toPedidoEntregaVO();
      }
      pedidoEntregaFacade.adicionarPedidoProdutoEntrega(ppeVO);
      pedidoEntregaFacade.atualizarEntrega();
    }
  }

  /**
   * The temporary parcel is removed before recalculating. The false first argument differs from
   * the removal paths, which pass true.
   */
  private void atualizarPedidoParcelas(boolean validarValorMinimo) throws WSException
  {
    pedidoParcelaFacade.removerParcelaTemporaria();
    pedidoParcelaFacade.recalcularValorParcelas(false, validarValorMinimo);
  }

  /**
   * Publishes the selected item with an in-order flag taken from the aggregate. Android-origin
   * orders also get the product list row updated, and every origin gets the item detail updated.
   * Nothing is sent when no item is selected.
   */
  private void notifyPedidoProdutoTO()
  {
    if (itemSelecionado != null)
    {
      CdaProdutoTO to = itemSelecionado.toPedidoProdutoTO();
      String chave = to.getChave();
      to.setExisteNoPedido(aggregate.isExistePedido(chave));
      if (EOrigem.ANDROID.toString().equalsIgnoreCase(aggregate.getSglOrigem()))
      {
        listenerPedido.atualizarProduto(to);
      }
      listenerPedidoProduto.atualizarPedidoProduto(to);
    }
  }

  /**
   * Removes one item. Validate.notNull throws IllegalArgumentException when the key is not in the
   * order. The grid, the per-item delivery line and the parcels follow, and the view gets the
   * cached catalogue version of the product so it can show it as available again. A fresh filter
   * with the all-products tab then rebuilds the product list. Order taxes are dropped because the
   * totals changed.
   */
  @Override
  public void removerPedidoProduto(String chave) throws WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    ICdaProdutoVO itemRemover = aggregate.getPedidoProduto(chave);
    Validate.notNull(itemRemover, "\u00cdtem n\u00e3o existente no pedido");

    aggregate.removerPedidoProduto(chave);

    //Remove a grade do produto removido.
    if (itemRemover.isProdutoComGrade())
    {
      itemRemover.removerGrade();
    }

    //PLUGIN DE ENTREGA DO PEDIDO
    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaTO = configGeral.getPluginEntrega();
    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem = configGeral.getEntregaPorItem();
    if (entregaTO.isAtivo() && entregaPorItem.isAtivo())
    {
      Identity<PedidoProduto> idPedidoProduto = Identity.createFrom(itemRemover.getPK());
      pedidoEntregaFacade.removerPedidoProduto(idPedidoProduto);
    }

    //PLUGIN DE PARCELA
    ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginParcela = configGeral.getPluginParcela();
    if (pedidoParcelaFacade != null && pluginParcela.isAtivo())
    {
      pedidoParcelaFacade.recalcularValorParcelas(true, true);
    }

    //NOTIFICAR A VIEW PARA ATUALIZAR
    ICdaProdutoVO itemCache = cacheServiceLogic.getProduto(itemRemover.getChave());

    // Stays null when the product is no longer in the cache; both listener removal calls then
    // receive null.
    CdaProdutoTO to = null;
    if (itemCache != null)
    {
      to = itemCache.toPedidoProdutoTO();
    }

    listenerPedido.removerProduto(to);
    listenerPedido.removerPedidoProduto(to);
    filtro = new CdaFiltroProdutos(aggregate, cacheServiceLogic.getCacheProdutos());
    CdaDadosFiltroTO dados = new CdaDadosFiltroTO();
    dados.addAba(ECdaSugestaoVenda.ABA_TODOS);
    List<CdaProdutoTO> produtoList = filtro.filtrar(dados);

    boolean habilitarAbas = isDadosObrigatorisSelecionados();
    listenerPedido.atualizarProdutoList(produtoList, habilitarAbas);
    notifyContadores();
    notifyResumoPedido();
    notifyDesempenhoVendaPedido();
    notifyCamposDinamicos();
    removerItemTemporario();
    removerImpostos();
    c.pararEImprimirMillisegundos();
  }

  private void notifyContadores()
  {
    listenerPedido.atualizarContadores(getContadores());
  }

  private void notifyResumoPedido()
  {
    // The commission percentage is recalculated before the summary is read, so the published
    // values include it.
    aggregate.alterarPercentualComisao();
    CdaResumoValoresTO resumoValoresTO = aggregate.getResumoValoresTO();
    resumoValoresTO.setExibirLimiteCredito(isTipoPedidoNormal());
    listenerPedido.atualizarPedidoResumoValores(resumoValoresTO);
  }

  private void notifyDesempenhoVendaPedido()
  {
    PedidoConfigDesempenhoTO desempenhoTO = aggregate.getDesempenhoVendaTO();
    listenerPedido.atualizarDesempenhoVenda(desempenhoTO);
  }

  /**
   * Sends the same identifier and value to every section facade that exists, then re-evaluates the
   * expression fields, which may depend on the changed value.
   */
  @Override
  public void atualizaCampoDinamico(String identificador, String valor) throws WSException
  {
    if (cabecalhoFacade != null)
    {
      cabecalhoFacade.atualizarCampo(identificador, valor);
    }

    if (resumoFacade != null)
    {
      resumoFacade.atualizarCampo(identificador, valor);
    }

    if (entregaFacade != null)
    {
      entregaFacade.atualizarCampo(identificador, valor);
    }

    if (complementoFacade != null)
    {
      complementoFacade.atualizarCampo(identificador, valor);
    }

    notifyCamposDinamicos();
  }

  /**
   * Routes each recomputed field back to the facade of its section, chosen by the exact section
   * acronym; other acronyms are ignored.
   */
  private void alterarCampos(List<PedidoConfigCampoDinamicoTO> camposAtualizados) throws WSException
  {
    for (PedidoConfigCampoDinamicoTO to : camposAtualizados)
    {
      String sglEntidade = to.getSglEntidade();
      String identificadorCampo = to.getIdentificadorCampo();
      String valor = to.getValor();

      if (sglEntidade.equals("CABECALHO") && cabecalhoFacade != null)
      {
        cabecalhoFacade.atualizarCampo(identificadorCampo, valor);
      }
      else if (sglEntidade.equals("RESUMO") && resumoFacade != null)
      {
        resumoFacade.atualizarCampo(identificadorCampo, valor);
      }
      else if (sglEntidade.equals("ENTREGA") && entregaFacade != null)
      {
        entregaFacade.atualizarCampo(identificadorCampo, valor);
      }
      else if (sglEntidade.equals("COMPLEMENTO"))
      {
        complementoFacade.atualizarCampo(identificadorCampo, valor);
      }
    }
  }

  /**
   * Recalcula os campos dinâmicos numéricos definidos por expressão e notifica a view.
   *
   * @throws WSException
   */
  private void notifyCamposDinamicos() throws WSException
  {
    Map<String, Double> campos = new HashMap<>();
    CdaResumoValoresVO resumoValoresVO = aggregate.getValores();
    campos.putAll(resumoValoresVO.getVariaveis(false));
    campos.putAll(getEntregaCampos());

    List<PedidoConfigCampoDinamicoTO> camposToContexto = new ArrayList<>();

    List<PedidoConfigCampoDinamicoTO> cabecalhoCampos = getCabecalhoCampoList();
    camposToContexto.addAll(cabecalhoCampos);

    campos.putAll(getCampoDinamicoMap(cabecalhoCampos));

    List<PedidoConfigCampoDinamicoTO> resumoCampos = getResumoCampoList();
    camposToContexto.addAll(resumoCampos);

    campos.putAll(getCampoDinamicoMap(resumoCampos));

    List<PedidoConfigCampoDinamicoTO> entregaCampos = getEntregaCampoList();
    camposToContexto.addAll(entregaCampos);

    campos.putAll(getCampoDinamicoMap(entregaCampos));

    List<PedidoConfigCampoDinamicoTO> complementoCampos = getComplementoCampoList();
    camposToContexto.addAll(complementoCampos);

    campos.putAll(getCampoDinamicoMap(complementoCampos));

    List<PedidoConfigCampoDinamicoTO> camposAtualizados = new ArrayList<>();
    for (PedidoConfigCampoDinamicoTO to : camposToContexto)
    {
      // Only numeric fields flagged as expressions are evaluated; every other field keeps its own
      // value.
      if (to.getIdnExpressao() == 1)
      {
        if (to.getSglCampoTipo().equals(ECamposTipo.NUMBERFIELD.getSglCampo()))
        {
          String expressao = to.getExpressao();
          try
          {
            // Declaring every map key as a variable lets the expression use any of them. For
            // example, total=100 and frete=50 with the expression "total+frete" evaluates to
            // 150.0, stored as "150.0".
            Expression expression = new ExpressionBuilder(expressao).variables(campos.keySet()).build();
            expression.setVariables(campos);
            to.setValor(String.valueOf(expression.evaluate()));
            camposAtualizados.add(to);

          }
          catch (ArithmeticException e)
          {
            logger.error(TAG, e);
            to.setValor("0");
            camposAtualizados.add(to);
          }
          catch (UnknownFunctionOrVariableException e)
          {
            logger.error(TAG, e);
            // An unknown name stops the whole recalculation; the offending token is passed as the
            // message argument.
            throw new WSException("cda.pedido.variavel.nao.existe", new Object[] { e.getToken() });
          }
        }
      }
    }
    alterarCampos(camposAtualizados);
    listenerPedido.atualizarCampos(camposAtualizados);
  }

  /**
   * Used for every section. Only plain number fields contribute. A
   * non-empty default value replaces the current value: value "7" with default "10" yields 10.0.
   */
  private Map<String, Double> getCampoDinamicoMap(List<PedidoConfigCampoDinamicoTO> camposDinamicos)
  {
    // Keyed by the field's identifier, so duplicate identifiers across sections keep the last
    // value seen.
    Map<String, Double> campos = new HashMap<>();
    for (PedidoConfigCampoDinamicoTO to : camposDinamicos)
    {
      String sglCampoTipo = to.getSglCampoTipo();
      if (ECamposTipo.NUMBERFIELD.getSglCampo().equals(sglCampoTipo) && to.getIdnExpressao() != 1)
      {
        Double valor = DecimalUtils.parseObject(to.getValor()).doubleValue();
        String valorPadrao = to.getValorPadrao();
        if (valorPadrao != null && !valorPadrao.isEmpty())
        {
          valor = DecimalUtils.parseObject(valorPadrao).doubleValue();
        }
        campos.put(to.getIdenficador(), valor);
      }
    }
    return campos;
  }

  @Override
  public void saveCampos() throws Exception
  {
    super.saveCampos();
  }

  /**
   * Saves the order without finalising it. Mandatory data is checked before the transaction
   * starts. A failed save is rolled back and rethrown. Change tracking is cleared in finally,
   * including after a failure.
   */
  @Override
  @ControleAcessoHorarioLaboral
  public void commitGravacao() throws Exception
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    validaDadosObrigatoriosPedido();
    logger.info("Commit gravacao pedido.");

    try
    {
      DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
      CdaAggregateServiceLogic.add(aggregate);
      DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
    }
    catch (Exception e)
    {
      logger.error(TAG, e);
      DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
      throw e;
    }
    finally
    {
      aggregate.limparAlteracoes();
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * A fresh validator is used for each call; without the delivery plugin or facade this does
   * nothing.
   */
  @Override
  public void validarEntrega(Long ordem) throws ValidationException
  {
    EntityValidatorTemplate val = new EmptyEntityValidator();
    if (configGeral.getPluginEntrega().isAtivo() && pedidoEntregaFacade != null)
    {
      pedidoEntregaFacade.validaEntrega(val, ordem);
    }
  }

  @Override
  public List<CdaAprovacaoTO> validarAprovacaoFinalizarPedido() throws WSException
  {
    return ECdaAprovacoes.getMensagemPendencias(aggregate);
  }

  /**
   * Lists grid products whose grid quantity total is null or zero, that is, grid items still
   * without sizes or colours filled in.
   */
  @Override
  public List<CdaProdutoTO> buscarProdutosSemGrade() throws WSException
  {
    List<CdaProdutoTO> toList = new ArrayList<>();
    for (ICdaProdutoVO produtoVO : aggregate.getItens())
    {
      if (produtoVO.isProdutoComGrade() && DecimalUtils.igualNullOuZero(produtoVO.getQuantidadeTotalGrade()))
      {
        toList.add(produtoVO.toPedidoProdutoTO());
      }
    }
    return toList;
  }

  /**
   * Throws only when the order total is strictly below the condition's minimum. For example,
   * minimum 100 with total 99.99 throws, while total 100 passes.
   */
  @Override
  public void validarValorMinimoCondicaoPagamento() throws CdaValorMinimoCondicaoException
  {
    BigDecimal valorMinimo = aggregate.getCondicaoPagamentoLogic().getValorMinimo();
    BigDecimal valorTotalPedido = aggregate.getValorTotalPedido();

    if (DecimalUtils.menor(valorTotalPedido, valorMinimo))
    {
      throw new CdaValorMinimoCondicaoException(AppMessages.get("cda.pedido.msg.validacao.finalizacao.valor.minimo.condicao", new Object[] { DecimalUtils.formatar(valorMinimo, 1) }));
    }
  }

  /**
   * Case-insensitive comparison with "TPN"; StringUtils.equalsIgnoreCase returns false for a null
   * acronym.
   */
  public boolean isTipoPedidoNormal()
  {
    return StringUtils.equalsIgnoreCase(aggregate.getTipoPedidoLogic().getSglTipoPedido(), "TPN");
  }

  /**
   * Applies only to the type isTipoPedidoNormal recognises, and only when finishing without
   * balance is not allowed. It fails when the limit is negative or below the net total. For
   * example, limit 500 with total 600 throws; limit 600 with total 600 passes.
   */
  @Override
  public void validarLimiteCredito() throws CdaLimiteCreditoExceptionException
  {
    if (isTipoPedidoNormal() && !CdaAggregateServiceLogic.isPermiteFinalizarSemSaldo())
    {
      CdaResumoValoresTO resumoValoresTO = aggregate.getResumoValoresTO();

      BigDecimal valorLimiteCredito = resumoValoresTO.getValorLimiteCredito();
      BigDecimal valorTotalPedido = resumoValoresTO.getValorTotalLiquido();

      if (DecimalUtils.menorQueZero(valorLimiteCredito) || DecimalUtils.menor(valorLimiteCredito, valorTotalPedido))
      {
        throw new CdaLimiteCreditoExceptionException(AppMessages.get("cda.pedido.msg.validacao.finalizacao.valor.credito"));
      }
    }
  }

  public void atualizarValorLimiteCredito()
  {
    aggregate.atualizarValorLimiteCredito();
    notifyResumoPedido();
  }

  /**
   * Finalises and saves the order. The situation and approvals are captured first, then approvals
   * are processed and the aggregate is finalised. If the save fails, the transaction is rolled
   * back and the captured situation and approvals are restored in memory, so the order can be
   * retried. The restore covers only the save step.
   */
  @Override
  @ControleAcessoHorarioLaboral
  public void commitFinalizacao() throws Exception
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    validaDadosObrigatoriosFinalizarPedido();
    logger.info("Commit finaliza\u00e7\u00e3o pedido.");

    try
    {
      PedidoSituacaoVO situacaoRollback = aggregate.getSituacao();
      List<PedidoAprovacaoVO> aprovacoesRollback = aggregate.getPedidoAprovacaoList();

      ECdaAprovacoes.processarAprovacoes(aggregate);
      aggregate.finalizar();

      try
      {
        DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
        CdaAggregateServiceLogic.add(aggregate);
        DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
      }
      catch (Exception e)
      {
        logger.error(TAG, e);
        DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
        aggregate.alteraSituacaoPedido(situacaoRollback);
        aggregate.alterarPedidoAprovacao(aprovacoesRollback);
        throw e;
      }
    }
    finally
    {
      aggregate.limparAlteracoes();
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public boolean isControleFlexSelecionado()
  {
    return ModelUtil.isNotEmptyAndNotNew(aggregate.getIdControleFlex());
  }

  @Override
  public Long getIdRelatorioVenda() throws WSException
  {
    // The DAO is fetched by entity class and cast; the report id comes from the sales report
    // position key.
    IRelatorioBISistemaDAO dao = (IRelatorioBISistemaDAO) DAOFactory.getDao(RelatorioBISistema.class);
    return dao.getIdRelatorioByChavePosicao(ERelatorioBISistemaPosicao.RELATORIO_VENDA_PEDIDO.getKey());
  }

  /**
   * Republishes the current selection without changing it, so the view drops values the user typed
   * but did not apply.
   */
  @Override
  public void rollbackProduto()
  {
    notifyPedidoProdutoTO();
  }

  @Override
  public String toString()
  {
    // With the sim3g.debug system property set, the facade is dumped as pretty JSON, including
    // nulls. Gson skips transient fields by default, so the aggregate, listeners and logger are
    // left out, while the cache logic, filter, selection and counters are included.
    return (System.getProperty("sim3g.debug") == null) ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
            .serializeSpecialFloatingPointValues().create().toJson(this);
  }

  @Override
  public boolean isUtilizaImpostoOnline()
  {
    return CdaAggregateServiceLogic.isUtilizaImpostoOnline();
  }

  /**
   * Calls the tax web service for the whole order, but applies the answer only when the order has
   * items. Product taxes are set first and then the header taxes, which replace the order's tax
   * list. An extra "SOL" entry with the header's total ST value is appended to that list. Last, it
   * stores the total with taxes and clears the recalculation flag.
   */
  @Override
  public void callWebService() throws WSException
  {
    CdaWebserviceLogic webService = new CdaWebserviceLogic();
    CdaPedidoResponseImpostoTO respostaWebService = webService.invocarWebservice(aggregate);

    if (ModelUtil.listNotEmpty(aggregate.getItens()))
    {
      List<CdaPedidoProdutoImpostoTO> produtoImposto = respostaWebService.getItens();
      setImpostosProdutos(produtoImposto);

      setImpostosPedido(respostaWebService.getInformacoesCabecalho().getImpostos());

      Imposto imposto = CdaAggregateServiceLogic.buscarImpostoPorSgl("SOL");
      // Read after setImpostosPedido so the "SOL" entry is appended to the list that was just
      // stored.
      List<CdaImpostoVO> impostosPedido = aggregate.getImpostosPedido();
      PedidoImposto pi = new PedidoImposto();
      pi.setValorImposto(respostaWebService.getInformacoesCabecalho().getValorTotalST());
      pi.setImposto(imposto);
      impostosPedido.add(CdaImpostoVO.createFrom(pi));
      aggregate.alterarImpostos(impostosPedido);
      aggregate.alterarValorTotalComImposto(respostaWebService.getInformacoesCabecalho().getValorTotalComImpostos());

      aggregate.setCalcularImposto(false);
      notifyResumoPedido();
      notifyDesempenhoVendaPedido();
      removerItemTemporario();
    }
  }

  /**
   * Maps each returned tax code to a registered tax by acronym. Codes with no registered tax are
   * dropped, and the resulting list replaces the order's taxes.
   */
  private void setImpostosPedido(List<CdaImpostosTO> impostosWebservice) throws DAOException
  {
    List<CdaImpostoVO> impostos = new ArrayList<>();
    for (CdaImpostosTO to : impostosWebservice)
    {
      Imposto imposto = CdaAggregateServiceLogic.buscarImpostoPorSgl(to.getCodigoImposto());
      if (imposto != null)
      {
        PedidoImposto pi = new PedidoImposto();
        pi.setValorBaseCalculo(to.getAliquotaImposto());
        pi.setValorImposto(to.getValorImposto());
        pi.setImposto(imposto);

        impostos.add(CdaImpostoVO.createFrom(pi));
      }
    }
    aggregate.alterarImpostos(impostos);
  }

  /**
   * Looks up the five active tax records once. For each returned product it builds a list in the
   * fixed order IPI, SOL, ICM, CS2, PS2, skipping any tax that is not registered. Only the first
   * entry per product id is kept. Every order item is then matched by getCodigo, and an item
   * missing from the answer receives null taxes and a null total.
   */
  private void setImpostosProdutos(List<CdaPedidoProdutoImpostoTO> produtoImposto) throws WSException
  {
    Map<String, List<CdaImpostoVO>> mapImpostos = new HashMap<>();
    Map<String, BigDecimal> mapValorTotalImposto = new HashMap<>();

    ImpostoQueryBuilder queryIPI = new ImpostoQueryBuilder();
    queryIPI.somenteAtivos();
    queryIPI.sglImposto("IPI");
    Imposto impostoIPI = queryIPI.getUniqueResult(false, true, false);

    ImpostoQueryBuilder queryST = new ImpostoQueryBuilder();
    queryST.somenteAtivos();
    queryST.sglImposto("SOL");
    Imposto impostoST = queryST.getUniqueResult(false, true, false);

    ImpostoQueryBuilder queryICM = new ImpostoQueryBuilder();
    queryICM.somenteAtivos();
    queryICM.sglImposto("ICM");
    Imposto impostoICM = queryICM.getUniqueResult(false, true, false);

    ImpostoQueryBuilder queryCS2 = new ImpostoQueryBuilder();
    queryCS2.somenteAtivos();
    queryCS2.sglImposto("CS2");
    Imposto impostoCS2 = queryCS2.getUniqueResult(false, true, false);

    ImpostoQueryBuilder queryPS2 = new ImpostoQueryBuilder();
    queryPS2.somenteAtivos();
    queryPS2.sglImposto("PS2");
    Imposto impostoPS2 = queryPS2.getUniqueResult(false, true, false);

    for (CdaPedidoProdutoImpostoTO imposto : produtoImposto)
    {
      List<CdaImpostoVO> impostos = new ArrayList<>();
      CdaProdutoImpostoTO produto = imposto.getProduto();

      if (impostoIPI != null)
      {
        PedidoImposto ipi = produto.getPedidoImpostoIPI();
        ipi.setImposto(impostoIPI);
        impostos.add(CdaImpostoVO.createFrom(ipi));
      }

      if (impostoST != null)
      {
        PedidoImposto st = produto.getPedidoImpostoST();
        st.setImposto(impostoST);
        impostos.add(CdaImpostoVO.createFrom(st));
      }

      if (impostoICM != null)
      {
        PedidoImposto icm = produto.getPedidoImpostoICM();
        icm.setImposto(impostoICM);
        impostos.add(CdaImpostoVO.createFrom(icm));
      }

      if (impostoCS2 != null)
      {
        PedidoImposto cf2 = produto.getPedidoImpostoCF2();
        cf2.setImposto(impostoCS2);
        impostos.add(CdaImpostoVO.createFrom(cf2));
      }

      if (impostoPS2 != null)
      {
        PedidoImposto ps2 = produto.getPedidoImpostoPS2();
        ps2.setImposto(impostoPS2);
        impostos.add(CdaImpostoVO.createFrom(ps2));
      }

      if (!mapImpostos.containsKey(produto.getIdProduto()))
      {
        mapImpostos.put(produto.getIdProduto(), impostos);
      }

      if (!mapValorTotalImposto.containsKey(produto.getIdProduto()))
      {
        mapValorTotalImposto.put(produto.getIdProduto(), produto.getValorTotalComImposto());
      }

    }
    List<ICdaProdutoVO> itens = aggregate.getItens();
    for (ICdaProdutoVO vo : itens)
    {
      // Items are written back with false as the second argument; the Android branch below also
      // refreshes their product rows.
      vo = vo.alterarImpostos(mapImpostos.get(vo.getCodigo()));
      vo = vo.alterarValorTotalImpostos(mapValorTotalImposto.get(vo.getCodigo()));
      aggregate.alterarItem(vo, false);

      if (EOrigem.ANDROID.toString().equalsIgnoreCase(aggregate.getSglOrigem()))
      {
        CdaProdutoTO pedidoProdutoTO = vo.toPedidoProdutoTO();
        pedidoProdutoTO.setExisteNoPedido(true);
        listenerPedido.atualizarProduto(pedidoProdutoTO);
      }
    }
    listenerPedido.atualizarPedidoProdutoList(getPedidoProdutoTOList());
  }

  /**
   * Builds an HTML table of taxes (description, rate, value) for one product, or for the whole
   * order when the id is empty. Numbers use DecimalUtils.formatar(..., 1). It returns null when
   * there are no taxes.
   */
  public String getDialogWeb(String idProduto)
  {
    logger.info("Recuperando impostos do item");
    List<CdaImpostoVO> impostos = getImpostoProdutoOuPedido(idProduto);
    String html;
    if (ModelUtil.listNotEmpty(impostos))
    {
      StringBuffer msg = new StringBuffer();
      msg.append("<div id='table-impostos'>");
      msg.append("<table style='width:100%'>");

      msg.append("<tr>");
      msg.append("<th>" + AppMessages.get("cda.pedido.imposto.detalhe.descricao") + "</th>");
      msg.append("<th>" + AppMessages.get("cda.pedido.imposto.detalhe.percentual") + "</th>");
      msg.append("<th>" + AppMessages.get("cda.pedido.imposto.detalhe.valor") + "</th>");
      msg.append("</tr>");

      for (CdaImpostoVO vo : impostos)
      {
        msg.append("<tr>");
        msg.append("<td>" + vo.getDescricaoImposto() + "</td>");
        msg.append("<td>" + DecimalUtils.formatar(vo.getAliquotaImposto(), 1) + " % </td>");
        msg.append("<td> R$ " + DecimalUtils.formatar(vo.getValorImposto(), 1) + "</td>");
        msg.append("</tr>");
      }

      msg.append("</table>");
      msg.append("</div>");

      html = msg.toString();
    }
    else
    {
      StringBuffer msg = new StringBuffer();
      msg.append("<div id='table-impostos'>");
      msg.append("<label style='width:100%'> " + AppMessages.get("Cda.pedido.imposto.detalhe.sem.impostos") + "</label>");
      msg.append("</div>");
      html = null;
    }
    return html;

  }

  /**
   * An empty id selects the order-level taxes; an id not found in the order gives an empty list.
   * The result is sorted by CdaImpostoVO's natural order.
   */
  @Override
  public List<CdaImpostoVO> getImpostoProdutoOuPedido(String idProduto)
  {
    List<CdaImpostoVO> impostos = new ArrayList<>();
    if (StringUtil.isEmpty(idProduto))
    {
      impostos = aggregate.getImpostosPedido();
    }
    else
    {
      ICdaProdutoVO vo = aggregate.getPedidoProduto(idProduto);
      if (vo != null)
      {
        impostos = vo.getImpostos();
      }
    }

    Collections.sort(impostos);
    return impostos;
  }

  /**
   * A selection that is not in the order counts as changed. Otherwise it counts as changed only
   * when equals finds a difference from the stored item.
   */
  private boolean isItemAlteradoOuNovo()
  {
    boolean alterado = true;
    String chave = itemSelecionado.getChave();

    if (isExisteNoPedido(chave))
    {
      ICdaProdutoVO itemOld = aggregate.getPedidoProduto(chave);
      if (itemOld.equals(itemSelecionado))
      {
        alterado = false;
      }
    }
    return alterado;

  }

  /**
   * Acts only when taxes have been computed, that is, when the total with taxes is non-zero and
   * the order has a tax list. It clears the taxes and tax totals of every item and of the order,
   * then republishes items and summary. A WSException is rethrown as a runtime exception with a
   * fixed message.
   */
  public void removerImpostos()
  {
    try
    {
      if (DecimalUtils.diferenteDeZero(aggregate.getResumoValoresTO().getValorTotalComImposto()) && ModelUtil.listNotEmpty(aggregate.getImpostosPedido()))
      {
        List<ICdaProdutoVO> itens = aggregate.getItens();
        for (ICdaProdutoVO vo : itens)
        {
          ICdaProdutoVO vo1 = vo.alterarImpostos(null);
          vo1 = vo1.alterarValorTotalImpostos(BigDecimal.ZERO);
          aggregate.alterarItem(vo1, true);

          if (EOrigem.ANDROID.toString().equalsIgnoreCase(aggregate.getSglOrigem()))
          {
            CdaProdutoTO pedidoProdutoTO = vo1.toPedidoProdutoTO();
            pedidoProdutoTO.setExisteNoPedido(true);
            listenerPedido.atualizarProduto(pedidoProdutoTO);
          }
        }

        aggregate.alterarValorTotalComImposto(BigDecimal.ZERO);
        aggregate.alterarImpostos(null);

        listenerPedido.atualizarPedidoProdutoList(getPedidoProdutoTOList());
        notifyResumoPedido();

      }
    }
    catch (WSException e)
    {
      throw new WSRuntimeException(AppMessages.get("cda.pedido.msg.remover.impostos"));
    }
  }

  @Override
  public boolean isCalcularImposto()
  {
    // Always false while online taxes are off, whatever flag the aggregate holds.
    return !isUtilizaImpostoOnline() ? false : aggregate.isCalcularImposto();
  }

  @Override
  public void setCalcularImposto(boolean isCalcular)
  {
    aggregate.setCalcularImposto(isCalcular);
  }

  /**
   * Builds the grid component for the selected item on first use and returns its grid rows.
   * Returns null when nothing is selected.
   */
  public List<CdaProdutoGradeTO> getGradeList() throws WSException
  {
    List<CdaProdutoGradeTO> list = null;
    if (itemSelecionado != null)
    {
      if (itemSelecionado.getPedidoProdutoGrade() == null)
      {
        CdaProdutoGradeVOFactory voGradeFactory = new CdaProdutoGradeVOFactory(aggregate);

        PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> produtoGradeComponent = voGradeFactory.createProdutoGradeComponent(itemSelecionado.getProduto(), null);

        itemSelecionado = itemSelecionado.alterarProdutoGradeComponent(produtoGradeComponent);
      }
      list = itemSelecionado.getGradeList();
    }
    return list;
  }

  public List<ComboTO> getTamanhoGradeList()
  {
    return (itemSelecionado == null) ? null : itemSelecionado.getTamanhoGradeList();
  }

  public List<ComboTO> getCorGradeList()
  {
    return (itemSelecionado == null) ? null : itemSelecionado.getCorGradeList();
  }

  /**
   * Confirms a grid edit. Rows sent by the caller override stored rows with the same grid id, and
   * rows the caller omitted are appended from the current grid to the caller's list. For example,
   * with sizes P, M and G and only M sent, P and G are added from the grid. The quantity becomes
   * the grid total, the base price is recomputed, the item discount is re-applied, and
   * confirmarItem commits.
   */
  @Override
  public void confirmarItemGrade(List<CdaProdutoGradeTO> gradeListNovo) throws WSException, ValidationException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      CdaTipoDescontoLogic tdLogic = aggregate.getTipoDescontoLogic();
      List<BigDecimal> percentualTipoDescontoList = tdLogic.getPercentualTipoDescontoList();
      BigDecimal percentualAcrescimoCP = aggregate.getPercentualAcrescimoCondicaoPagamento();
      BigDecimal percentualDescontoCP = aggregate.getPercentualDescontoCondicaoPagamento();
      // Captured before the grid changes, so the item's own percentage can be re-applied after
      // atualizarPrecoBase resets the price.
      BigDecimal percentualDescontoItem = (itemSelecionado != null) ? itemSelecionado.getPercentualDesconto() : null;

      if (itemSelecionado != null)
      {

        Map<Long, CdaProdutoGradeTO> gradeNovoMap = new HashMap<>();
        for (CdaProdutoGradeTO gradeTO : ModelUtil.isEmpty(gradeListNovo))
        {
          gradeNovoMap.put(gradeTO.getIdProdutoGrade(), gradeTO);
        }

        for (CdaProdutoGradeTO gradeTO : getGradeList())
        {
          boolean existeGrade = gradeNovoMap.containsKey(gradeTO.getIdProdutoGrade());
          if (!existeGrade)
          {
            gradeListNovo.add(gradeTO);
          }
        }

        itemSelecionado = itemSelecionado.confirmarGrade(gradeListNovo, aggregate);

        BigDecimal quantidadeTotal = itemSelecionado.getQuantidadeTotalGrade();

        itemSelecionado = itemSelecionado.alterarQuantidade(quantidadeTotal, aggregate.isUtilizaVendaPorEmbalagem());
        itemSelecionado = itemSelecionado.atualizarPrecoBase(percentualAcrescimoCP, percentualDescontoCP, percentualTipoDescontoList);

        itemSelecionado = itemSelecionado.alterarPercentualDesconto(percentualDescontoItem);

        this.confirmarItem();
      }
    }
    finally
    {
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * The VO list must be set before carregarPedidoTipoDesconto, which loads the discount types
   * already stored for this order id.
   */
  private void atualizarTipoDescontoList(List<TipoDesconto> tipoDescontoList) throws WSException
  {
    List<CdaTipoDescontoVO> tipoDescontoVOList = new ArrayList<>();
    for (TipoDesconto tipoDesconto : tipoDescontoList)
    {
      tipoDescontoVOList.add(CdaTipoDescontoVO.createFrom(tipoDesconto));
    }
    CdaTipoDescontoLogic tdLogic = aggregate.getTipoDescontoLogic();
    tdLogic.setTipoDescontoList(tipoDescontoVOList);
    tdLogic.carregarPedidoTipoDesconto(aggregate.getId().longValue());
  }

  @Override
  public List<CdaTipoDescontoTO> buscarTipoDescontoTOList(boolean buscarTipoDescontoPedido, String valorPesquisa)
  {
    CdaTipoDescontoLogic tdLogic = aggregate.getTipoDescontoLogic();
    return tdLogic.buscarTipoDescontoTOList(buscarTipoDescontoPedido, valorPesquisa);
  }

  /**
   * A type that applies its maximum is added with its own percentage; otherwise null is passed as
   * the percentage.
   */
  @Override
  public void adicionarTipoDesconto(Long idTipoDesconto) throws WSException
  {
    CdaTipoDescontoLogic tdLogic = aggregate.getTipoDescontoLogic();
    CdaTipoDescontoVO vo = tdLogic.getTipoDescontoVO(idTipoDesconto);
    BigDecimal percentual = null;
    if (vo.isAplicaMaximo())
    {
      percentual = vo.getPercentual();
    }
    this.alterarTipoDesconto(idTipoDesconto, percentual);
  }

  /**
   * After the order's discount types change, base prices are recomputed with a view refresh and
   * the discount list is resent.
   */
  @Override
  public void alterarTipoDesconto(Long idTipoDesconto, BigDecimal percentual) throws WSException
  {
    CdaTipoDescontoLogic tdLogic = aggregate.getTipoDescontoLogic();
    tdLogic.adicionarTipoDescontoAoPedido(aggregate.getId().longValue(), idTipoDesconto, percentual);
    recalcularPrecoBase(true);
    listenerPedido.atualizarTipoDescontoList(tdLogic.buscarTipoDescontoTOList(true, null));
  }

  @Override
  public void removerTipoDesconto(Long idTipoDesconto) throws WSException
  {
    aggregate.getTipoDescontoLogic().removerTipoDescontoDoPedido(idTipoDesconto);
    recalcularPrecoBase(true);
    listenerPedido.atualizarTipoDescontoList(buscarTipoDescontoTOList(true, null));
  }

  /**
   * Reapplies the payment condition surcharge and discount and the discount-type percentages in
   * three passes. Cached products are recomputed and written back. Order items are recomputed and
   * committed through confirmarItem, which republishes each one. The cached price tiers are
   * rebuilt into a new map. A failure on any single entry is logged and that entry keeps its old
   * value. Finally, if asked, the product list is refiltered on the all-products tab.
   */
  private void recalcularPrecoBase(boolean notifyProdutos) throws WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    BigDecimal percentualAcrescimo = aggregate.getPercentualAcrescimoCondicaoPagamento();
    BigDecimal percentualDesconto = aggregate.getPercentualDescontoCondicaoPagamento();

    CdaTipoDescontoLogic tdLogic = aggregate.getTipoDescontoLogic();
    List<BigDecimal> percentualTipoDescontoList = tdLogic.getPercentualTipoDescontoList();

    Map<String, ICdaProdutoVO> cacheProdutos = cacheServiceLogic.getCacheProdutos();
    Collection<ICdaProdutoVO> values = cacheProdutos.values();

    for (ICdaProdutoVO voCache : values)
    {
      if (voCache.isTemPreco())
      {
        try
        {
          voCache = voCache.atualizarPrecoBase(percentualAcrescimo, percentualDesconto, percentualTipoDescontoList);
          cacheServiceLogic.atualizarItem(voCache);
        }
        catch (Exception e)
        {
          logger.error(TAG, e);
        }
      }
    }

    List<ICdaProdutoVO> itens = aggregate.getItens();
    for (ICdaProdutoVO vo : itens)
    {
      if (vo.isTemPreco())
      {
        try
        {
          // Assigned to itemSelecionado because confirmarItem commits the selection. Any
          // unconfirmed edit on the previous selection is replaced here.
          itemSelecionado = vo.atualizarPrecoBase(percentualAcrescimo, percentualDesconto, percentualTipoDescontoList);
          String chave = itemSelecionado.getChave();
          if (aggregate.isExistePedido(chave))
          {
            this.confirmarItem();
          }
        }
        catch (Exception e)
        {
          logger.error(TAG, e);
        }

      }
    }

    CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();
    Map<String, List<CdaPrecoVO>> precoVOMapAtualizado = new HashMap<>();
    Map<String, List<CdaPrecoVO>> precoVOMap = cacheBuscas.getPrecoVOMap();
    Set<Map.Entry<String, List<CdaPrecoVO>>> entrySet = precoVOMap.entrySet();

    for (Map.Entry<String, List<CdaPrecoVO>> entry : entrySet)
    {
      String key = entry.getKey();
      List<CdaPrecoVO> value = entry.getValue();
      List<CdaPrecoVO> itensAtualizados = new ArrayList<>();
      for (CdaPrecoVO vo : value)
      {
        try
        {
          vo = vo.atualizarPrecoBase(percentualDesconto, percentualAcrescimo, percentualTipoDescontoList);
        }
        catch (Exception e)
        {
          logger.error(TAG, e);
        }
        // On failure the original price VO is still added, so the rebuilt map keeps every key and
        // entry.
        itensAtualizados.add(vo);
      }
      precoVOMapAtualizado.put(key, itensAtualizados);
    }
    cacheBuscas.setPrecoVOMap(precoVOMapAtualizado);

    if (notifyProdutos)
    {
      filtro = new CdaFiltroProdutos(aggregate, cacheProdutos);
      CdaDadosFiltroTO dados = new CdaDadosFiltroTO();
      dados.addAba(ECdaSugestaoVenda.ABA_TODOS);
      List<CdaProdutoTO> produtoList = filtro.filtrar(dados);

      boolean habilitarAbas = isDadosObrigatorisSelecionados();
      listenerPedido.atualizarProdutoList(produtoList, habilitarAbas);
      listenerPedido.atualizarPedidoProdutoList(getPedidoProdutoTOList());
    }

    c.pararEImprimirMillisegundos();
  }

  @Override
  public boolean isUtilizaVendaPorEmbalagem() throws WSException
  {
    return aggregate.isUtilizaVendaPorEmbalagem();
  }

  /**
   * Loads packaging options for a selected product without a grid, and only when the order sells
   * by package. Options come from the per-product packaging cache or from a general list and are
   * sorted by ascending factor, with a null factor treated as 1. For example, factors 12, null and
   * 6 sort as null, 6, 12. A product without packaging gets the first option, the smallest factor.
   */
  @Override
  public void buscaEmbalagensProduto(String chave) throws WSException, ValidationException
  {
    if (aggregate.isUtilizaVendaPorEmbalagem())
    {
      Long idSelecionado = null;
      List<CdaProdutoEmbalagemVO> produtoEmbalagemList;
      List<ComboTO> embalagemList = new ArrayList<>();
      if (itemSelecionado != null)
      {
        if (!itemSelecionado.isProdutoComGrade())
        {
          if (aggregate.getCacheBuscas().isCacheEmbalagemPorProduto())
          {
            produtoEmbalagemList = aggregate.getCacheBuscas().getProdutoEmbalagem(itemSelecionado.getProduto().longValue());
          }
          else
          {
            produtoEmbalagemList = aggregate.getCacheBuscas().getEmbalagemList();
          }

          // A null or empty source becomes an empty list, so the sort and the first-entry pick
          // below never see null.
          if (ModelUtil.listIsEmpty(produtoEmbalagemList))
          {
            produtoEmbalagemList = new ArrayList<>();
          }

          Collections.sort(produtoEmbalagemList, new Comparator<CdaProdutoEmbalagemVO>()
          {
            @Override
            public int compare(CdaProdutoEmbalagemVO o1, CdaProdutoEmbalagemVO o2)
            {
              BigDecimal fatorEmbalagem1;
              if (o1.getFatorEmbalagem() != null)
              {
                fatorEmbalagem1 = o1.getFatorEmbalagem();
              }
              else
              {
                fatorEmbalagem1 = BigDecimal.ONE;
              }
              return fatorEmbalagem1.compareTo((o2.getFatorEmbalagem() != null) ? o2.getFatorEmbalagem() : BigDecimal.ONE);
            }
          });

          for (CdaProdutoEmbalagemVO produtoEmbalagemTO : produtoEmbalagemList)
          {
            embalagemList.add(new ComboTO(produtoEmbalagemTO.getIdProdutoEmbalagem(), produtoEmbalagemTO.getDescricao()));
          }
          CdaProdutoEmbalagemVO embalagemSelecionada = itemSelecionado.getEmbalagem();

          if (embalagemSelecionada == null && !produtoEmbalagemList.isEmpty())
          {
            itemSelecionado = itemSelecionado.alterarEmbalagem(produtoEmbalagemList.get(0).getIdProdutoEmbalagem());
          }

          if (itemSelecionado.getEmbalagem() != null)
          {
            idSelecionado = itemSelecionado.getEmbalagem().getIdProdutoEmbalagem();
          }
          listenerPedido.atualizarEmbalagensProdutoList(embalagemList, idSelecionado);

        }
      }
    }
  }

  /**
   * A null packaging id changes nothing, though the view is still notified.
   */
  @Override
  public void alterarItemEmbalagem(Long idProdutoEmbalagem) throws ValidationException, WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      if (itemSelecionado == null)
      {
        listenerPedidoProduto.atualizarPedidoProduto(null);
        return;
      }

      if (idProdutoEmbalagem == null)
      {
        return;
      }
      itemSelecionado = itemSelecionado.alterarEmbalagem(idProdutoEmbalagem);
    }
    finally
    {
      notifyPedidoProdutoTO();
      c.pararEImprimirMillisegundos();
    }
  }

  /**
   * Takes a quantity entered in packages. The VO derives the item quantity, read back with
   * getQuantidade, and that value drives the price check and the tier and discount lookups. As
   * with alterarItemQuantidade, the new VO is adopted only after a price is found, and the
   * discount percentage is re-applied after the tier price.
   */
  @Override
  public void alterarItemQuantidadeEmbalagem(BigDecimal quantidadeTela) throws ValidationException, WSException
  {
    CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
    try
    {
      if (itemSelecionado == null)
      {
        listenerPedidoProduto.atualizarPedidoProduto(null);
        return;
      }

      String chave = itemSelecionado.getChave();
      ICdaProdutoVO novoItemQuantidade = itemSelecionado.alterarQuandidadeEmbalagem(quantidadeTela);
      BigDecimal quantidadeNova = novoItemQuantidade.getQuantidade();

      CdaSelecionaPrecoLogic spLogic = new CdaSelecionaPrecoLogic(aggregate);
      boolean existeTabelaPrecoProduto = spLogic.isExistePreco(chave, quantidadeNova);

      if (!existeTabelaPrecoProduto)
      {
        throw new WSRuntimeException("N\u00e3o existe pre\u00e7o cadastrado para a quantidade informada!");
      }

      itemSelecionado = novoItemQuantidade;
      BigDecimal percentualDescontoNovo = itemSelecionado.getPercentualDesconto();

      CdaPrecoVO precoVO = spLogic.getPrecoVO(chave, quantidadeNova);
      if (precoVO != null)
      {
        itemSelecionado = itemSelecionado.atualizarPrecoVO(precoVO);
        itemSelecionado = itemSelecionado.alterarPercentualDesconto(percentualDescontoNovo);
      }

      CdaSelecionaDescontoLogic sdLogic = new CdaSelecionaDescontoLogic(aggregate);
      CdaDescontoVO descontoVO = sdLogic.getDescontoVO(chave, quantidadeNova);
      if (descontoVO != null)
      {
        itemSelecionado = itemSelecionado.atualizarDescontoVO(descontoVO);
      }
    }
    finally
    {
      notifyPedidoProdutoTO();
      c.pararEImprimirMillisegundos();
    }
  }

  @Override
  public BigDecimal getItemSelecionadoFatorEmbalagem() throws WSException
  {
    // Returns 1 when packages are not in use, nothing is selected or the item has no package.
    return (aggregate.isUtilizaVendaPorEmbalagem() && itemSelecionado != null && itemSelecionado.getEmbalagem() != null) ? itemSelecionado.getEmbalagem().getFatorEmbalagem() : BigDecimal.ONE;
  }

  /**
   * The report display flags are stored on the aggregate, so they stay with the order rather than
   * with this facade.
   */
  @Override
  public boolean isExibeValoresRelatorio()
  {
    return aggregate.isExibeValoresRelatorio();
  }

  @Override
  public void setExibeValoresRelatorio(boolean exibeValoresRelatorio)
  {
    aggregate.setExibeValoresRelatorio(exibeValoresRelatorio);
  }

  @Override
  public boolean isExibePrecoOriginalRelatorio()
  {
    return aggregate.isExibePrecoOriginalRelatorio();
  }

  @Override
  public void setExibePrecoOriginalRelatorio(boolean exibePrecoOriginalRelatorio)
  {
    aggregate.setExibePrecoOriginalRelatorio(exibePrecoOriginalRelatorio);
  }

  @Override
  public boolean isExibePrecoVendaRelatorio()
  {
    return aggregate.isExibePrecoVendaRelatorio();
  }

  @Override
  public void setExibePrecoVendaRelatorio(boolean exibePrecoVendaRelatorio)
  {
    aggregate.setExibePrecoVendaRelatorio(exibePrecoVendaRelatorio);
  }

  @Override
  public boolean isExibePrecoTotalRelatorio()
  {
    return aggregate.isExibePrecoTotalRelatorio();
  }

  @Override
  public void setExibePrecoTotalRelatorio(boolean exibePrecoTotalRelatorio)
  {
    aggregate.setExibePrecoTotalRelatorio(exibePrecoTotalRelatorio);
  }

  /**
   * A new repository is created per call; the report is built from the current aggregate state.
   */
  @Override
  public CdaRelatorioTO getPedidoRelatorioTO() throws Exception
  {
    return new CdaAggregateRepository().getPedidoRelatorio(aggregate);
  }

  @Override
  public PedidoIdentificacaoVO getPedidoIdentificacao()
  {
    return aggregate.getIdentificacao();
  }

  @Override
  public String getIndexador()
  {
    return aggregate.getIndexador();
  }

  @Override
  public boolean isFinalizado()
  {
    return aggregate.isFinalizado();
  }
}

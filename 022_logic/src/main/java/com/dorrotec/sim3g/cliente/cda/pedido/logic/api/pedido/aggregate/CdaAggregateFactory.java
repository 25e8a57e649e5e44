/*
 * Builds the order aggregate (ICdaAggregate) in three ways: as an empty new order, from a
 * persisted Pedido, or as a copy of an existing Pedido under a new number and id. Each builder
 * method creates its own PedidoConfigLogic with the formula map loaded, plus fresh caches and
 * component objects. It assembles them with CdaAggregate.Builder and returns what
 * ObservarAlteracoes.criarObservador gives for the ICdaAggregate interface, not the built
 * instance. Product items are not loaded here. atualizarProdutos or clonarProdutos must be called
 * afterwards on the returned aggregate; both initialise its configuration, refresh the product
 * cache and then add one item VO per stored PedidoProduto.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.desempenhovenda.CdaDesempenhoVendaVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.desempenhovenda.CdaDesempenhoVendaVOFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaImpostoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaProdutoVOFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.resumovalores.CdaResumoValoresVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.buscas.CdaBuscaFormula;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheServiceLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.flex.CdaContaFlexLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.flex.CdaControleFlexFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.api.numeropedido.INumeroPedidoService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoCobrancaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoCondicaoPagamentoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoIdentificacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.PedidoSituacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoaprovacao.PedidoAprovacaoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model.PedidoComplementoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidocomplemento.model.PedidoComplementoVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoComPkComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.situacao.PedidoSituacaoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.PedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoparcela.aggregate.PedidoConfigParcelaAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;

public class CdaAggregateFactory
{
	/**
	 * Only clonarProdutos writes to this logger, and its messages go out under the
	 * CdaDesempenhoVendaVOFactory category rather than this class.
	 */
	private final transient Logger logger = Log.getLogger(CdaDesempenhoVendaVOFactory.class);
	
	public CdaAggregateFactory()
	{
	}

	/**
	 * Starts a blank order for a client, optional local and branch, and a professional user. It
	 * draws the next order number for that user and generates a new Pedido id. Signature and flex
	 * logic are left null, and the product component starts empty. Unlike create, the
	 * configuration is not initialised with the aggregate here.
	 */
	public ICdaAggregate createNew(String sglOrigem,
								   Identity<ClienteEntity> idCliente,
								   Identity<LocalAggregate> idLocal,
								   Identity<FilialEntity> idFilial,
								   Identity<UsuarioEntity> idUsuarioProfissional,
								   Identity<AtendimentoEntity> atendimento) throws WSException
	{
		// These checks run before the try block, so their IllegalArgumentException reaches the
		// caller as is instead of being wrapped in WSException; idCliente is not checked.
		Validate.notNull(sglOrigem, "Pedido: a sglOrigemPedido não pode ser nula.");
		Validate.notNull(idUsuarioProfissional, "Pedido: o usuario não pode ser nulo.");
		Validate.isTrue(idUsuarioProfissional.isNew() == false, "Pedido: o usuario não pode ser novo.");
		
		try
		{
			IPedidoConfigLogic configuracao = new PedidoConfigLogic();
			CdaCacheBuscas cacheBuscas = new CdaCacheBuscas();
			CdaCacheServiceLogic cacheServiceLogic = new CdaCacheServiceLogic();
			CdaBuscaFormula buscaFormula = new CdaBuscaFormula();
			// The formulas are loaded into the one configuration object that is later handed to
			// the value VOs, the performance lookup and the builder, so they all share it.
			configuracao.setFormulaMap(buscaFormula.buscarFomulas());
			
			INumeroPedidoService numeroPedidoService = ServiceManager.get(INumeroPedidoService.class);
			// The order number comes from the numbering service keyed by the professional user's
			// id, and the database id is generated separately, so the two values are independent.
			String numeroPedido = numeroPedidoService.getProximo(idUsuarioProfissional.longValue());
			long idPedido = ModelUtil.generateId(Pedido.class);
			
			// An identity that is both empty and new is replaced by null, so
			// PedidoIdentificacaoVO, ClienteVO and the complement factory receive null rather than
			// a placeholder identity.
			if (ModelUtil.isEmptyAndIsNew(idFilial))
			{
				idFilial = null;
			}
			if (ModelUtil.isEmptyAndIsNew(idLocal))
			{
				idLocal = null;
			}
			
			PedidoIdentificacaoVO pedidoIdentificacao = PedidoIdentificacaoVO.createNew(atendimento, numeroPedido, sglOrigem, null, idUsuarioProfissional, idFilial, new ClienteVO(idCliente, idLocal), null);
			PedidoSituacaoComponent situacao = new PedidoSituacaoComponent(PedidoSituacaoVO.createNew());
			Class<ICdaAggregate> c = ICdaAggregate.class;
			PedidoAprovacaoComponent aprovacao = PedidoAprovacaoComponent.createNew();
			PedidoCondicaoPagamentoVO pedidoCondicaoPagamento = PedidoCondicaoPagamentoVO.createNew(null);
			PedidoCobrancaVO pedidoCobranca = PedidoCobrancaVO.createNew(null);
			// The complement takes the local, the user and the current date from
			// DateUtil.newDate(); every other field is null and the final flag is false.
			PedidoComplementoVO pedidoComplemento = new PedidoComplementoVOFactory().create(idLocal, idUsuarioProfissional, null, null, DateUtil.newDate(), null, null, null, null, null, null, false);
			PedidoProdutoComPkComponent<ICdaProdutoVO> pedidoProduto = PedidoProdutoComPkComponent.<ICdaProdutoVO> createNew();
			CdaResumoValoresVO pedidoValores = CdaResumoValoresVO.createNew(configuracao);
			CdaDesempenhoVendaVO desempenhoVendaVO = this.getDesempenhoVO(configuracao, pedidoIdentificacao);
			WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent = WsComponentItens.createNew(); 
			WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent = WsComponentItens.createNew();
			// Flex control is never set up for a brand-new order, even when the flex plugin is
			// active; only create builds it.
			CdaContaFlexLogic contaFlexLogic = null;
			
			ICdaAggregate aggregate = new CdaAggregate.Builder().
					pk(idPedido).
					pedidoIdentificacao(pedidoIdentificacao).
					situacao(situacao).
					aprovacao(aprovacao).
					pedidoCondicaoPagamento(pedidoCondicaoPagamento).
					pedidoCobranca(pedidoCobranca).
					pedidoComplemento(pedidoComplemento).
					pedidoProduto(pedidoProduto).
					pedidoValores(pedidoValores).
					assinatura(null).
					desempenhoVendaVO(desempenhoVendaVO).
					cacheBuscas(cacheBuscas).
					cacheServiceLogic(cacheServiceLogic).
					entregaComponent(entregaComponent).
					parcelaComponent(parcelaComponent).
					contaFlexLogic(contaFlexLogic).
					configuracaoLogic(configuracao).
					build();
			return ObservarAlteracoes.criarObservador(c, aggregate); 
		}
		catch (Exception e)
		{
			// Any failure inside the try, including the numbering service or id generation, is
			// printed and rethrown as WSException wrapping the cause.
			e.printStackTrace();
			throw new WSException(e);
		}
	}
						
	/**
	 * Rebuilds an aggregate from a stored Pedido, carrying over commission, credit limit,
	 * signature, flex balance and order-level taxes. Products are left empty apart from the price
	 * table, to be filled by atualizarProdutos. A null pedido fails at getIdPedido and surfaces as
	 * LogicException.
	 */
	public ICdaAggregate create(Pedido pedido) throws LogicException
	{
		try
		{
			long idPedido = pedido.getIdPedido();
			IPedidoConfigLogic configuracao = new PedidoConfigLogic();
			CdaCacheBuscas cacheBuscas = new CdaCacheBuscas();
			CdaCacheServiceLogic cacheServiceLogic = new CdaCacheServiceLogic();
			CdaBuscaFormula buscaFormula = new CdaBuscaFormula();
			configuracao.setFormulaMap(buscaFormula.buscarFomulas());
			
			PedidoIdentificacaoVO pedidoIdentificacao = PedidoIdentificacaoVO.createFrom(pedido);
			PedidoSituacaoComponent situacao = PedidoSituacaoComponent.createFrom(pedido);
			PedidoAprovacaoComponent aprovacao = PedidoAprovacaoComponent.createFrom(pedido);
			PedidoCondicaoPagamentoVO pedidoCondicaoPagamento = PedidoCondicaoPagamentoVO.createFrom(pedido);
			PedidoCobrancaVO pedidoCobranca = PedidoCobrancaVO.createFrom(pedido);
			PedidoComplementoVO pedidoComplemento = new PedidoComplementoVOFactory().create(pedido);
			PedidoProdutoComPkComponent<ICdaProdutoVO> pedidoProduto = PedidoProdutoComPkComponent.<ICdaProdutoVO> createNew();
			// The price table identity is attached to the still-empty product component, so that
			// component holds the order's table before any item is added.
			Identity<TabelaPrecoEntity> idTabelaPreco = Identity.createFrom(pedido.getTabelaPreco());
			pedidoProduto.setTabelaPreco(idTabelaPreco);
			
			CdaResumoValoresVO resumoValores = CdaResumoValoresVO.createNew(configuracao);
			BigDecimal percentualComissao = pedido.getPercentualComissao();
			// The returned VO is assigned back, so the commission change is kept only through the
			// reassignment; the credit limit below is applied the same way.
			resumoValores = resumoValores.alteraraPercentualComissao(percentualComissao);
			
			// The credit limit is looked up by the partner's id; a Pedido without a partner throws
			// here and is wrapped in LogicException.
			BigDecimal valorLimiteCredito = CdaAggregateServiceLogic.buscarValorLimiteCredito(pedido.getParceiro().getIdParceiro());
			resumoValores = resumoValores.alterarValorLimiteCredito(valorLimiteCredito);
			
			CdaDesempenhoVendaVO desempenhoVendaVO = this.getDesempenhoVO(configuracao, pedidoIdentificacao);
			// getDesempenhoVO returns null when the sales-performance setting is off or absent, so
			// the stored performance and total values are applied only when it is on.
			if (desempenhoVendaVO != null)
			{
				desempenhoVendaVO.toDesempenhoTO(pedido.getValorDesempVenda(), pedido.getValorTotal());
			}
			
			WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent = WsComponentItens.createNew();
			WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent = WsComponentItens.createNew();
			
			CdaContaFlexLogic contaFlexLogic = null;
			// Flex control is built only when the flex plugin is active; the factory may still
			// return null, and then no flex balance is set on the value summary.
			if (configuracao.getConfigGeralLogic().getPluginFlex().isAtivo())
			{
				ControleFlex controleFlex = pedido.getControleFlex();
				long idUsuario = pedidoIdentificacao.getUsuarioProfissional().longValue();
				contaFlexLogic = new CdaControleFlexFactory().createFrom(controleFlex, pedido.getSglOrigemPedido(), cacheBuscas, idUsuario, idPedido);
				
				if (contaFlexLogic != null)
				{
					resumoValores.alteraraValorFlex(contaFlexLogic.getSaldoAtual());
				}
			}
			
			List<PedidoImposto> pedidoImpostoList = pedido.getPedidoImpostoList();
			List<CdaImpostoVO> pedidoImpostos = new ArrayList<>();
			// Only taxes without a linked PedidoProduto are kept as order-level taxes; item-level
			// taxes are skipped here.
			for(PedidoImposto pedidoImposto : pedidoImpostoList)
			{
				if(pedidoImposto.getPedidoProduto() == null)
				{
					pedidoImpostos.add(CdaImpostoVO.createFrom(pedidoImposto));
				}
			}
			
			ICdaAggregate aggregate = new CdaAggregate.Builder().
					pk(idPedido).
					pedidoIdentificacao(pedidoIdentificacao).
					situacao(situacao).
					aprovacao(aprovacao).
					pedidoCondicaoPagamento(pedidoCondicaoPagamento).
					pedidoCobranca(pedidoCobranca).
					pedidoComplemento(pedidoComplemento).
					pedidoProduto(pedidoProduto).
					pedidoValores(resumoValores).
					assinatura(pedido.getAssinatura()).
					desempenhoVendaVO(desempenhoVendaVO).
					cacheBuscas(cacheBuscas).
					cacheServiceLogic(cacheServiceLogic).
					entregaComponent(entregaComponent).
					parcelaComponent(parcelaComponent).
					contaFlexLogic(contaFlexLogic).
					impostosPedido(pedidoImpostos).
					configuracaoLogic(configuracao).
					build();
			
			// Only this path initialises the configuration with the aggregate before returning it;
			// atualizarProdutos and clonarProdutos also call init themselves.
			configuracao.init(aggregate);
			return ObservarAlteracoes.criarObservador(ICdaAggregate.class, aggregate);
		}
		catch (Exception e)
		{
			// The stack trace is printed and the cause is wrapped in LogicException, so a caller
			// sees one exception type for any failure.
			e.printStackTrace();
			throw new LogicException(e);
		}
	}
	
	/**
	 * Copies an existing Pedido into a new order with a new number and id for idUsuario and the
	 * origin sglOrigem. Commission, credit limit, flex, taxes and signature are not carried over,
	 * and values start fresh. A null pedido returns null without error; products are copied later
	 * through clonarProdutos.
	 */
	public ICdaAggregate cloneFrom(String sglOrigem, Identity<UsuarioEntity> idUsuario, Pedido pedido) throws LogicException
	{
		if (pedido == null)
		{
			return null;
		}
		try
		{
			IPedidoConfigLogic configuracao = new PedidoConfigLogic();
			Parceiro cliente = pedido.getParceiro();
			// A missing client, or one whose idnAtivo flag is 0, stops the copy; the
			// WSRuntimeException is wrapped in LogicException by the catch below. The price table
			// is checked the same way.
			if (cliente == null || cliente.getIdnAtivo() == 0)
			{
				throw new WSRuntimeException("Clonagem: Cliente não inativo");
			}
			TabelaPreco tabelaPreco = pedido.getTabelaPreco();
			if (tabelaPreco == null || tabelaPreco.getIdnAtivo() == 0)
			{
				throw new WSRuntimeException("Clonagem: Tabela de preço não inativo");
			}
			
			CdaCacheBuscas cacheBuscas = new CdaCacheBuscas();
			CdaCacheServiceLogic cacheServiceLogic = new CdaCacheServiceLogic();
			CdaBuscaFormula buscaFormula = new CdaBuscaFormula();
			configuracao.setFormulaMap(buscaFormula.buscarFomulas());
			
			INumeroPedidoService numeroPedidoService = ServiceManager.get(INumeroPedidoService.class);
			// idUsuario is not null-checked; a null value fails here and surfaces as
			// LogicException.
			String numeroPedido = numeroPedidoService.getProximo(idUsuario.longValue());
			long idPedido = ModelUtil.generateId(Pedido.class);
			
			// idUsuario is passed twice to PedidoIdentificacaoVO.cloneFrom, so the copied order
			// uses the same identity for both of the user slots that method takes.
			PedidoIdentificacaoVO pedidoIdentificacao = PedidoIdentificacaoVO.cloneFrom(idUsuario, idUsuario, null, numeroPedido, sglOrigem, pedido);
			PedidoSituacaoComponent situacao = PedidoSituacaoComponent.cloneFrom(pedido);
			// The situation copied from the source still holds the old origin, so it is
			// overwritten with the new sglOrigem.
			situacao.alteraSglOrigemPedido(sglOrigem);
			PedidoAprovacaoComponent aprovacao = PedidoAprovacaoComponent.cloneFrom(sglOrigem, idUsuario, pedido);
			PedidoCondicaoPagamentoVO pedidoCondicaoPagamento = PedidoCondicaoPagamentoVO.cloneFrom(pedido);
			PedidoCobrancaVO pedidoCobranca = PedidoCobrancaVO.cloneFrom(pedido);
			PedidoComplementoVO pedidoComplemento = new PedidoComplementoVOFactory().cloneFrom(pedido);
			PedidoProdutoComPkComponent<ICdaProdutoVO> pedidoProduto = PedidoProdutoComPkComponent.<ICdaProdutoVO> createNew();
			Identity<TabelaPrecoEntity> idTabelaPreco = Identity.createFrom(pedido.getTabelaPreco());
			pedidoProduto.setTabelaPreco(idTabelaPreco);
			Class<ICdaAggregate> c = ICdaAggregate.class;
			CdaResumoValoresVO pedidoValores = CdaResumoValoresVO.createNew(configuracao);
			CdaDesempenhoVendaVO desempenhoVendaVO = this.getDesempenhoVO(configuracao, pedidoIdentificacao);
			WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent = WsComponentItens.createNew();
			WsComponentItens<PedidoConfigParcelaAggregate, PedidoParcela> parcelaComponent = WsComponentItens.createNew();
			CdaContaFlexLogic contaFlexLogic = null;
			
			ICdaAggregate novoAggregate = new CdaAggregate.Builder().
					pk(idPedido).
					pedidoIdentificacao(pedidoIdentificacao).
					situacao(situacao).
					aprovacao(aprovacao).
					pedidoCondicaoPagamento(pedidoCondicaoPagamento).
					pedidoCobranca(pedidoCobranca).
					pedidoComplemento(pedidoComplemento).
					pedidoProduto(pedidoProduto).
					pedidoValores(pedidoValores).
					assinatura(null).
					desempenhoVendaVO(desempenhoVendaVO).
					cacheBuscas(cacheBuscas).
					cacheServiceLogic(cacheServiceLogic).
					entregaComponent(entregaComponent).
					parcelaComponent(parcelaComponent).
					contaFlexLogic(contaFlexLogic).
					configuracaoLogic(configuracao).
					build();
			return ObservarAlteracoes.criarObservador(c, novoAggregate);
		}
		catch (Exception e)
		{
			// Unlike the other two builders, failures here are wrapped without printing a stack
			// trace.
			throw new LogicException(e);
		}
	}
	
	/**
	 * Returns a performance VO only when the general config has the sales-performance item and it
	 * is active; otherwise it returns null. When it is active, it also stores on the configuration
	 * the permission for pedidoIdentificacao.getUsuario() and the list of performance bands. Those
	 * values remain on the configuration after the call.
	 */
	private CdaDesempenhoVendaVO getDesempenhoVO(IPedidoConfigLogic configuracao, PedidoIdentificacaoVO pedidoIdentificacao) throws DAOException
	{
		CdaDesempenhoVendaVO desempenhoVendaVO = null;
		IPedidoConfigGeralLogic geralLogic = configuracao.getConfigGeralLogic();
		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO desempenhoVendaPedido = geralLogic.getDesempenhoVendaPedido();
		
		if(desempenhoVendaPedido != null && desempenhoVendaPedido.isAtivo())
		{
			configuracao.setDesempenhoPermissao(CdaAggregateServiceLogic.getDesempenhoPermissao(pedidoIdentificacao.getUsuario()));
			configuracao.setFaixaDesempenhoVendaList(CdaAggregateServiceLogic.getFaixaDesempenhoVendaList());
			desempenhoVendaVO = CdaDesempenhoVendaVOFactory.createNew(configuracao);
		}
		
		return desempenhoVendaVO;
	}
	
	/**
	 * Loads the stored items of order idPedido into the aggregate and sets the next item order
	 * number. An empty or missing list leaves the aggregate unchanged. Exceptions from building an
	 * item VO are not caught here, so one bad item aborts the whole load.
	 */
	public void atualizarProdutos(ICdaAggregate aggregate, long idPedido) throws WSException
	{
		// The timer starts before the database lookup and is printed at the end, even when there
		// are no items.
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		
		List<PedidoProduto> itens = CdaAggregateServiceLogic.getPedidoProdutoList(idPedido);
		if (ModelUtil.listNotEmpty(itens))
		{
			Set<Long> idProdutos = new HashSet<>();
			Map<String, PedidoProduto> pedidoProdutoMap = new HashMap<>();
			for (PedidoProduto pedidoProduto : itens)
			{
				long idProduto = pedidoProduto.getProduto().getIdProduto();
				idProdutos.add(idProduto);
				// Keys are the product id as a String; when two items share a product, the set
				// keeps one id and the map keeps the later item.
				pedidoProdutoMap.put(String.valueOf(idProduto), pedidoProduto);
			}
			
			IPedidoConfigLogic configuracao = aggregate.getConfiguracao();
			// The configuration is initialised with the aggregate before the cache refresh and the
			// VO factory use it.
			configuracao.init(aggregate);
			
			CdaCacheServiceLogic csLogic = aggregate.getCacheServiceLogic();
			csLogic.atualizarCacheProdutos(aggregate, idProdutos, pedidoProdutoMap);
			
			CdaProdutoVOFactory voFactory = new CdaProdutoVOFactory(aggregate);
			ICdaProdutoVO vo;
			// The order counter starts at 1 and tracks the highest item order. For example, orders
			// 3, 7 and 5 give 7, then 8 after the increment. If no VO has an order above 1, or
			// every VO is null, the result is 2.
			long proximaOrdem = 1;
			for (PedidoProduto pedidoProduto : itens)
			{
				vo = voFactory.create(pedidoProduto);
				if (vo != null)
				{
					// Each item is added with the flag false, the same value used when cloning
					// items.
					aggregate.alterarItem(vo, false);
					if (vo.getOrdem() > proximaOrdem)
					{
						proximaOrdem = vo.getOrdem();
					}
				}
			}
			proximaOrdem++;
			
			// The aggregate stores the order number that follows the highest existing one, for the
			// next item added.
			aggregate.alterarOrdem(proximaOrdem);
		}
		
		c.pararEImprimirMillisegundos();
	}
	
	/**
	 * Copies the items of source order idPedido into an aggregate built by cloneFrom. The product
	 * cache is refreshed with null id set and map instead of the item data used in
	 * atualizarProdutos. Each item is copied on its own: a failure is printed and logged with the
	 * item id and then skipped, so the copy can hold fewer items than the source. The next order
	 * number is not updated here.
	 */
	public void clonarProdutos(ICdaAggregate aggregate, long idPedido) throws WSException
	{
		List<PedidoProduto> itens = CdaAggregateServiceLogic.getPedidoProdutoList(idPedido);
		if (ModelUtil.listNotEmpty(itens))
		{
			IPedidoConfigLogic configuracao = aggregate.getConfiguracao();
			configuracao.init(aggregate);
			
			CdaCacheServiceLogic csLogic = aggregate.getCacheServiceLogic();
			csLogic.atualizarCacheProdutos(aggregate, null, null);
			
			CdaProdutoVOFactory voFactory = new CdaProdutoVOFactory(aggregate);
			ICdaProdutoVO vo;
			for (PedidoProduto pedidoProduto : itens)
			{
				try
				{
					// The source order id is passed with each item, so the VO factory can tell
					// which order the item is copied from.
					vo = voFactory.cloneFrom(idPedido, pedidoProduto);
					if (vo != null)
					{
						aggregate.alterarItem(vo, false);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					logger.error("Problemas ao clonar o item => " + pedidoProduto.getIdPedidoProduto());
				}
			}
		}
	}
}

/*
 * Builds order-item value objects (ICdaProdutoVO) for the cda order aggregate in three ways: a
 * blank, unsaved item for a product being added, an item rebuilt from a persisted PedidoProduto,
 * and a copy of a persisted item for the order id given to cloneFrom. Each of these three builders
 * loads the Produto through the DAO and reads quantity, weight, commission, sales suggestion,
 * packaging and quota data from the aggregate's CdaCacheBuscas. Each then assembles the result
 * with CdaProdutoVO.Builder. The constructor captures configuration, the price, discount and
 * quantity helpers, the aggregate's order id and, when the discount-type feature is active, the
 * order's discount-type percentages, which later price builds reuse. Products with grade get no
 * packaging and no quota, and a present quota adjusts the available quantity.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoSituacaoProdutoTO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.desempenhovenda.CdaDesempenhoVendaVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.desempenhovenda.CdaDesempenhoVendaVOFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas.CdaBuscaQuantidade;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde.CdaProdutoGradeVOFactory;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde.ICdaProdutoGradeVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.tipodesconto.CdaTipoDescontoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaAggregateServiceLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaSelecionaDescontoLogic;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaSelecionaPrecoLogic;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoImposto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2.PedidoProdutoGradeV2ComTabelaPrecoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigSugestaoVendaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.model.EmbalagemEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query.ProdutoEmbalagemQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;

/**
 * Factory para criação de ICdaProdutoVO
 * 
 */
public class CdaProdutoVOFactory implements IPedidoProdutoVOFactory<ICdaProdutoVO> {

	/**
	 * Used only in the catch blocks of the three builders, right before the exception is wrapped
	 * in LogicException.
	 */
	private final transient Logger logger = Log.getLogger(CdaProdutoVOFactory.class);
	
	/**
	 * Shared source of the cache, configuration, order-type logic and discount-type logic; also
	 * handed to every helper and grade factory this class creates.
	 */
	private final transient ICdaAggregate aggregate;
	
	/**
	 * Read once from the aggregate; passed to the CdaPrecoVO, CdaQuantidadeVO and desempenho
	 * factories so every item is built under the same configuration.
	 */
	private final transient IPedidoConfigLogic configuracao;
	
	/**
	 * Used only by create(PedidoProduto), to compute the suggested quantity of a persisted item.
	 */
	private CdaBuscaQuantidade buscaQuantidade;
	
	/**
	 * Selects a price VO by item key; used by the blank create and by cloneFrom, where it may also
	 * supply the TabelaPrecoProduto for the fallback price.
	 */
	private CdaSelecionaPrecoLogic selecionaPrecoLogic;
	
	/**
	 * Used only in the cloneFrom fallback, when no price VO could be selected by key.
	 */
	private CdaSelecionaDescontoLogic selecionaDescontoLogic;
	
	/**
	 * Fixed at construction; when true every built item gets its own freshly created desempenho
	 * VO, otherwise that field is left null.
	 */
	private boolean exibirDesempenhoVenda;
	
	/**
	 * The aggregate's order id, read once in the constructor; only the blank create uses it,
	 * because create(PedidoProduto) and cloneFrom declare a local idPedido that hides it.
	 */
	private long idPedido;
	
	/**
	 * Starts as an empty list and is replaced in the constructor only when the discount-type logic
	 * is active; every CdaPrecoVO built from persisted data receives it.
	 */
	List<BigDecimal> percentualTipoDescontoList = new ArrayList<BigDecimal>();
	
	/**
	 * The assignments depend on each other: configuracao must be set before its general-config
	 * logic is read, and the helpers all receive the same aggregate.
	 */
	public CdaProdutoVOFactory(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
		this.configuracao = aggregate.getConfiguracao();
		this.buscaQuantidade = new CdaBuscaQuantidade(aggregate);
		this.selecionaPrecoLogic = new CdaSelecionaPrecoLogic(aggregate);
		this.selecionaDescontoLogic = new CdaSelecionaDescontoLogic(aggregate);
		
		IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
		
		// True when either the order-level or the product-level sales-performance setting is
		// active; for example, order off and product on still gives true.
		this.exibirDesempenhoVenda = (configGeralLogic.getDesempenhoVendaPedido().isAtivo() || 
								      configGeralLogic.getDesempenhoVendaProduto().isAtivo());
		
		// Read only here, so a later change to the aggregate's id is not seen by the blank create.
		idPedido = aggregate.getId().longValue();
		
		CdaTipoDescontoLogic tdLogic = aggregate.getTipoDescontoLogic();
		// The percentages are fetched from the service only when the discount-type feature is on,
		// keyed by this order id.
		if(tdLogic.isTipoDescontoAtivo()) {
			try {
				this.percentualTipoDescontoList = CdaAggregateServiceLogic.buscarPercentualTipoDescontoPedidoList(idPedido);
			} catch (WSException e) {
				// A WSException is only printed; construction still completes and prices then use
				// the empty list.
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Builds a new, unsaved item: pk, ordem and flex-movement id are zero and the total with taxes
	 * is zero, while price and quantity come from the selection logic and cache rather than from
	 * saved data.
	 */
	@Override
	public ICdaProdutoVO create(IPedidoAggregate pedidoAggregate, Identity<ProdutoAggregate> idProduto, Identity<TabelaPrecoEntity> idTabelaPreco, Identity<PacoteEntity> idPacote) throws LogicException {
		// Runs outside the try block, so a null product id raises Validate's
		// IllegalArgumentException directly instead of a LogicException.
		Validate.notNull(idProduto, "PedidoProduto: o produto não pode ser nulo.");
		
		try {
			CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();
			
			// The product identity as text is the item key, used both for the price selection
			// below and as the VO's chave.
			String chave = idProduto.toString();
			
			long id = idProduto.longValue();
			
			// The product entity supplies code, description, group, sales unit and the default
			// image id.
			IProdutoDAO produtoDAO = (IProdutoDAO)DAOFactory.getDao(Produto.class);
			Produto produto = (Produto) produtoDAO.findByPk(id);
			
			String codigoProduto = produto.getCodigo();
			String descricaoProduto = produto.getDescricao();
			
			GrupoProduto grupoProduto = produto.getGrupoProduto();
			ComboTO grupoProdutoTO = ModelUtil.iDescricaoToComboTO(grupoProduto);

			boolean isTemImagem = cacheBuscas.isProdutoTemImagem(id);
			
			long idImagemPadrao = produtoDAO.getIdImagemPadrao(produto);
			
			// Unlike the persisted paths, the price comes only from the selection logic, queried
			// with zero quantity.
			CdaPrecoVO precoVO;
			
			precoVO = selecionaPrecoLogic.getPrecoVO(chave, BigDecimal.ZERO);
			
			// The cached quantity VO is used as is; the persisted paths build a new one from the
			// saved item instead.
			CdaQuantidadeVO quantidadeVO = cacheBuscas.getQuantidade(id);
			
			CdaPesoVO pesoVO = cacheBuscas.getPeso(id);
			
			CdaComissaoVO comissaoVO = cacheBuscas.getComissao(id);
			
			PedidoConfigSugestaoVendaTO sugestaoTO = cacheBuscas.getSugestaoMap(id);
			
			CdaDesempenhoVendaVO desempenhoVendaVO = null;
			if (exibirDesempenhoVenda) {
				desempenhoVendaVO = CdaDesempenhoVendaVOFactory.createNew(configuracao);
			}
			
			// In per-product cache mode the list is the product's own packagings; otherwise it is
			// the shared general packaging list.
			List<CdaProdutoEmbalagemVO> produtoEmbalagemList;
			
			if(cacheBuscas.isCacheEmbalagemPorProduto()){
				produtoEmbalagemList = aggregate.getCacheBuscas().getProdutoEmbalagem(idProduto.longValue());
			}else{
				produtoEmbalagemList = aggregate.getCacheBuscas().getEmbalagemList();
			}
			
			// A null or empty result is replaced by a new list, so the builder never receives null
			// for the packaging list.
			if (ModelUtil.listIsEmpty(produtoEmbalagemList)) {
				produtoEmbalagemList = new ArrayList<CdaProdutoEmbalagemVO>();
			}
			
			CdaProdutoEmbalagemVO embalagemProdutoVO = null;
			
			if (ModelUtil.listNotEmpty(produtoEmbalagemList)) {
				// Collections.sort reorders the list object returned by the cache itself,
				// ascending by packaging factor.
				Collections.sort(produtoEmbalagemList, new Comparator<CdaProdutoEmbalagemVO>() {
					@Override
					public int compare(CdaProdutoEmbalagemVO peTO1, CdaProdutoEmbalagemVO peTO2) {
						return peTO1.getFatorEmbalagem().compareTo(peTO2.getFatorEmbalagem());
					}
				});
				
				// The smallest factor becomes the default packaging; for factors 12, 1 and 6 the
				// order becomes 1, 6, 12 and the factor-1 entry is chosen.
				embalagemProdutoVO = produtoEmbalagemList.get(0);
			}
			
			// Checked after the default packaging is picked, so for grade products that choice and
			// the list are discarded just below.
			boolean isProdutoComGrade = cacheBuscas.isProdutoComGrade(id);
			
			if (isProdutoComGrade) {
				embalagemProdutoVO = null;
				produtoEmbalagemList = new ArrayList<CdaProdutoEmbalagemVO>();
			}
			
			UnidadeMedida unidadeMedidaVenda = produto.getUnidadeMedidaVenda();
			CdaUnidadeMedidaVO unidadeMedidaVO = null;
			// The sales unit is optional; without one the VO carries no unit.
			if(unidadeMedidaVenda != null){
				unidadeMedidaVO = CdaUnidadeMedidaVO.createFrom(unidadeMedidaVenda);
			}
			
			// Quota data is looked up per product but dropped for grade products right after.
			CdaControleCotaVO controleCotaVO = aggregate.getCacheBuscas().getControleCota(idProduto.longValue());
			
			if (isProdutoComGrade) {
				controleCotaVO = null;
			}
			
			// With a quota, the quantity VO returned by alterarQuantidadeDisponivelCota, based on
			// the quota's future available balance, replaces the cached one.
			if (controleCotaVO != null) {
				quantidadeVO = quantidadeVO.alterarQuantidadeDisponivelCota(true, controleCotaVO.getSaldoDisponivelFuturo());
			}
			
			// Built with a fresh, unsaved identity; unlike create(PedidoProduto) no taxes,
			// situation, grade component or billing date are set here.
			return new CdaProdutoVO.Builder()
									.pk(0)
									.ordem(0)
									.idPedido(idPedido)
									.idControleFlexMovimento(0)
									.chave(chave)
									.idProduto(idProduto)
									.idTabelaPreco(idTabelaPreco)
									.codigoProduto(codigoProduto)
									.descricaoProduto(descricaoProduto)
									.idImagemPadrao(idImagemPadrao)
									.grupoProdutoTO(grupoProdutoTO)
									.precoVO(precoVO)
									.quantidadeVO(quantidadeVO)
									.produtoEmbalagem(embalagemProdutoVO)
									.produtoEmbalagemList(produtoEmbalagemList)
									.unidadeMedidaVO(unidadeMedidaVO)
									.controleCotaVO(controleCotaVO)
									.pesoVO(pesoVO)
									.comissaoVO(comissaoVO)
									.sugestaoTO(sugestaoTO)
									.isTemImagem(isTemImagem)
									.desempenhoVendaVO(desempenhoVendaVO)
									.isMovimentaFlex(aggregate.getTipoPedidoLogic().isMovimentaFlex())
									.isProdutoComGrade(isProdutoComGrade)
									.valorTotalComImposto(BigDecimal.ZERO)
									.build();
		} catch (Exception e) {
			logger.error("Problemas ao criar o item", e);
			// Any failure inside the try, including a null product from findByPk or a null
			// quantity VO with a quota present, surfaces as LogicException.
			throw new LogicException(e);
		}
	}
	
	/**
	 * Rebuilds the VO of an item already saved on an order, keeping its pk, ordem, flex-movement
	 * id, taxes, total with taxes, situation, grade quantities and billing forecast date.
	 */
	@Override
	public ICdaProdutoVO create(final PedidoProduto pedidoProduto) throws LogicException {
		Identity<ProdutoAggregate> idProduto = Identity.createFrom(pedidoProduto.getProduto());
		Validate.notNull(idProduto, "PedidoProduto: o produto não pode ser nulo.");
		
		try {
			CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();
			
			// Same key form as getChave gives in cloneFrom, the product id as a decimal string.
			String chave = getChave(pedidoProduto);
			
			Pedido pedido = pedidoProduto.getPedido();
			
			// This local hides the field, so the VO carries the item's own order id, not the
			// aggregate's.
			long idPedido = pedido.getIdPedido();
			
			long idPedidoProduto = pedidoProduto.getIdPedidoProduto();
			long ordem = pedidoProduto.getOrdem();
			
			IProdutoDAO produtoDAO = (IProdutoDAO)DAOFactory.getDao(Produto.class);
			long id = idProduto.longValue();
			Produto produto = (Produto) produtoDAO.findByPk(id);
			
			Identity<TabelaPrecoEntity> idTabelaPreco = Identity.createFrom(pedidoProduto.getTabelaPreco());
			
			// When the item's price-table identity is reported empty and new, the order's price
			// table is used instead.
			if(ModelUtil.isEmptyAndIsNew(idTabelaPreco)){
				idTabelaPreco = Identity.createFrom(pedido.getTabelaPreco());
			}
			
			String codigoProduto = produto.getCodigo();
			String descricaoProduto = produto.getDescricao();
			
			GrupoProduto grupoProduto = produto.getGrupoProduto();
			ComboTO grupoProdutoTO = ModelUtil.iDescricaoToComboTO(grupoProduto);
			
			// The flex movement is looked up by this item's pk; cloneFrom passes 0L instead.
			long idControleFlexMovimento = cacheBuscas.getIdControleFlexMovimentoItem(idPedidoProduto);
			List<CdaImpostoVO> produtoImpostos = new ArrayList<CdaImpostoVO>();
			
			List<PedidoImposto> pedidoImpostoList = pedidoProduto.getPedidoImpostoList();
			
			BigDecimal valorTotalComImpostos;
			
			// A missing saved total becomes zero so the builder always gets a number.
			if(pedidoProduto.getValorTotalComImpostos() != null) {
				valorTotalComImpostos = pedidoProduto.getValorTotalComImpostos();
			} else {
				valorTotalComImpostos = BigDecimal.ZERO;
			}
			
			// Each saved tax row becomes one CdaImpostoVO in the same order; a null tax list
			// throws inside the try and is wrapped in LogicException.
			for (PedidoImposto produtoImposto : pedidoImpostoList) {
				produtoImpostos.add(CdaImpostoVO.createFrom(produtoImposto));
			}

			boolean isTemImagem = cacheBuscas.isProdutoTemImagem(id);
			long idImagemPadrao = produtoDAO.getIdImagemPadrao(produto);
			
			// The offer config is passed into the price VO; grade rows below get a null offer
			// instead.
			ProdutoConfigVenda pcvOferta = cacheBuscas.getOferta(id);
			
			BigDecimal percentualDescontoCondPgto = null;
			BigDecimal percentualAcrescimoCondPgto = null;
			
			// Without a payment condition both percentages stay null and are passed to the price
			// factories as null.
			CondicaoPagamento condicaoPagamento = pedido.getCondicaoPagamento();
			if(condicaoPagamento != null) {
				percentualDescontoCondPgto = condicaoPagamento.getPercentualDesconto();
				percentualAcrescimoCondPgto = condicaoPagamento.getPercentualAcrescimo();
			}
			
			// The price is rebuilt from the saved item values, not re-selected from the price
			// table, so saved prices survive later table changes.
			CdaPrecoVO precoVO = CdaPrecoVO.createFrom(configuracao, pedidoProduto, pcvOferta, percentualDescontoCondPgto, percentualAcrescimoCondPgto, percentualTipoDescontoList);
			
			// Only the value 1 means true; 0 or any other value gives false.
			boolean isVendaFracionada = (produto.getIdnPermiteVendaFracionada() == 1 ? true : false);
			boolean isRequerQtdeMultipla = (produto.getIdnRequerQtdMultipla() == 1 ? true : false);
			BigDecimal quantidadeMultipla = produto.getQuantidadeApresentacao();
			BigDecimal quantidadeEstoque = cacheBuscas.getEstoque(id);
			
			// Unlike cloneFrom, which reads the suggestion from the cached quantity VO, this asks
			// the quantity search helper.
			BigDecimal quantidadeSugerida = buscaQuantidade.buscarQuantidadeSugerida(cacheBuscas, id);
					
			CdaQuantidadeVO quantidadeVO = CdaQuantidadeVO.createFrom(configuracao, pedidoProduto,
																	  quantidadeSugerida, quantidadeEstoque,
																	  isVendaFracionada, isRequerQtdeMultipla, quantidadeMultipla);
			
			CdaPesoVO pesoVO = cacheBuscas.getPeso(id);
			
			CdaComissaoVO comissaoVO = cacheBuscas.getComissao(id);
			
			PedidoConfigSugestaoVendaTO sugestaoTO = cacheBuscas.getSugestaoMap(id);
			
			CdaDesempenhoVendaVO desempenhoVendaVO = null;
			if (exibirDesempenhoVenda) {
				desempenhoVendaVO = CdaDesempenhoVendaVOFactory.createNew(configuracao);
			}
			
			// Wraps the item's saved situation type so the VO can expose it.
			CdaTipoSituacaoProdutoTO tipoSituacaoProdutoTO = new CdaTipoSituacaoProdutoTO(pedidoProduto.getTipoSitPedidoProduto());
			
			boolean isProdutoComGrade = cacheBuscas.isProdutoComGrade(id);
			
			PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> produtoGradeComponent = null;
			
			// Grade products get a grade component seeded with the item price, then each saved
			// grade row overwrites quantity and price of its matching grid entry.
			if (isProdutoComGrade) {
				CdaProdutoGradeVOFactory voGradeFactory = new CdaProdutoGradeVOFactory(aggregate);
				
				// Saved grade rows are loaded through the service by this item's pk.
				List<PedidoProdutoGradeV2> pedidoProdutoGradeV2List = CdaAggregateServiceLogic.buscarPedidoProdutoGradeV2List(idPedidoProduto);
				
				produtoGradeComponent = voGradeFactory.createProdutoGradeComponent(idProduto, precoVO);
				
				for (PedidoProdutoGradeV2 pedidoProdutoGradeV2 : pedidoProdutoGradeV2List) {
					// Grid entries are keyed by the grade id as a decimal string; a saved row with
					// no matching entry is skipped.
					ICdaProdutoGradeVO gradeVO = produtoGradeComponent.getItem(String.valueOf(pedidoProdutoGradeV2.getProdutoGrade().getIdProdutoGrade()));
					
					if (gradeVO != null) {
						// Each row's price comes from its own saved values, with no offer config,
						// so grade prices can differ from the item price.
						CdaPrecoVO precoGradeVO = CdaPrecoVO.createFrom(aggregate.getConfiguracao(), pedidoProdutoGradeV2, (ProdutoConfigVenda)null, percentualDescontoCondPgto, percentualAcrescimoCondPgto, percentualTipoDescontoList);
						
						gradeVO = gradeVO.alterarQuantidade(pedidoProdutoGradeV2.getQuantidade());
						gradeVO = gradeVO.alterarPreco(precoGradeVO);
						
						// Quantity and price are applied to the returned VOs and the final one is
						// written back into the component.
						produtoGradeComponent.altera(gradeVO, null);
					}
				}
			}
			
			Date dataPrevisaoFaturamento = pedidoProduto.getDataPrevisaoFaturamento();
			
			List<CdaProdutoEmbalagemVO> produtoEmbalagemList;
			
			if(cacheBuscas.isCacheEmbalagemPorProduto()){
				produtoEmbalagemList = aggregate.getCacheBuscas().getProdutoEmbalagem(idProduto.longValue());
			}else{
				produtoEmbalagemList = aggregate.getCacheBuscas().getEmbalagemList();
			}
			
			if (ModelUtil.listIsEmpty(produtoEmbalagemList)) {
				produtoEmbalagemList = new ArrayList<CdaProdutoEmbalagemVO>();
			}
			
			CdaProdutoEmbalagemVO embalagemProdutoVO = null;
			
			// The saved packaging is matched against the list by comparing the entry id with the
			// packaging's PK; the first match wins.
			if (ModelUtil.listNotEmpty(produtoEmbalagemList) && pedidoProduto.getEmbalagem() != null) {
				Embalagem embalagemDoProduto = pedidoProduto.getEmbalagem();
				for (CdaProdutoEmbalagemVO vo : produtoEmbalagemList) {
					if(vo.getIdEmbalagem().compareTo(embalagemDoProduto.getPK()) == 0){
						embalagemProdutoVO = vo;
						break;
					}
				}
				
				// Embalagem fora da lista em cache: busca o vínculo produto/embalagem diretamente
				if(embalagemProdutoVO == null){
					// Null saved quantities default to ONE only for the division below; for
					// example, quantity 24 with packaging quantity 12 gives 2 units per package.
					BigDecimal quantidadeEmbalagem = (pedidoProduto.getQuantidadeEmbalagem() != null ? pedidoProduto.getQuantidadeEmbalagem() : BigDecimal.ONE);
					BigDecimal quantidadeProduto = (pedidoProduto.getQuantidade() != null ? pedidoProduto.getQuantidade() : BigDecimal.ONE);
					
					Identity<EmbalagemEntity> embalagemEntity = Identity.createFrom(embalagemDoProduto);
					Identity<ProdutoAggregate> produtoEntity = Identity.createFrom(produto);
					
					// Queries the product/packaging link for this exact packaging and product; if
					// none exists the VO stays without a packaging.
					ProdutoEmbalagem pe = (ProdutoEmbalagem)ProdutoEmbalagemQueryBuilder.and().embalagem(embalagemEntity).produto(produtoEntity).getUniqueResult(false, true, false);
					
					if(pe != null){
						// The DECIMAL128 context rounds to 34 digits, so a quotient such as 10/3
						// does not throw; a zero packaging quantity still throws and becomes
						// LogicException.
						embalagemProdutoVO = CdaProdutoEmbalagemVO.createNew(pe.getPK(), embalagemDoProduto.getDescricao(), embalagemDoProduto.getSglEmbalagem(),
								pedidoProduto.getQuantidadeEmbalagem(), (quantidadeProduto.divide(quantidadeEmbalagem, MathContext.DECIMAL128)),
								null, embalagemDoProduto.getIdEmbalagem(), idProduto.longValue(), BigDecimal.ONE);
					}
				}
			}
			
			// Grade products discard any packaging found above, including one built from the
			// direct query.
			if (isProdutoComGrade) {
				embalagemProdutoVO = null;
				produtoEmbalagemList = new ArrayList<CdaProdutoEmbalagemVO>();
			}
			
			UnidadeMedida unidadeMedidaVenda = produto.getUnidadeMedidaVenda();
			CdaUnidadeMedidaVO unidadeMedidaVO = null;
			if(unidadeMedidaVenda != null){
				unidadeMedidaVO = CdaUnidadeMedidaVO.createFrom(unidadeMedidaVenda);
			}
			
			// Same quota handling as the blank create: dropped for grade products, otherwise it
			// replaces the quantity VO.
			CdaControleCotaVO controleCotaVO = aggregate.getCacheBuscas().getControleCota(idProduto.longValue());
			
			if (isProdutoComGrade) {
				controleCotaVO = null;
			}
			
			if (controleCotaVO != null) {
				quantidadeVO = quantidadeVO.alterarQuantidadeDisponivelCota(true, controleCotaVO.getSaldoDisponivelFuturo());
			}
			
			// Carries the persisted identity and saved values; the grade component is null for
			// products without grade.
			return new CdaProdutoVO.Builder()
									.pk(idPedidoProduto)
									.ordem(ordem)
									.idPedido(idPedido)
									.idControleFlexMovimento(idControleFlexMovimento)
									.idProduto(idProduto)
									.chave(chave)
									.idTabelaPreco(idTabelaPreco)
									.codigoProduto(codigoProduto)
									.descricaoProduto(descricaoProduto)
									.idImagemPadrao(idImagemPadrao)
									.grupoProdutoTO(grupoProdutoTO)
									.precoVO(precoVO)
									.quantidadeVO(quantidadeVO)
									.produtoEmbalagem(embalagemProdutoVO)
									.produtoEmbalagemList(produtoEmbalagemList)
									.unidadeMedidaVO(unidadeMedidaVO)
									.controleCotaVO(controleCotaVO)
									.pesoVO(pesoVO)
									.comissaoVO(comissaoVO)
									.sugestaoTO(sugestaoTO)
									.isTemImagem(isTemImagem)
									.desempenhoVendaVO(desempenhoVendaVO)
									.isMovimentaFlex(aggregate.getTipoPedidoLogic().isMovimentaFlex())
									.tipoSituacaoTO(tipoSituacaoProdutoTO)
									.valorTotalComImposto(valorTotalComImpostos)
									.impostos(produtoImpostos)
									.pedidoProdutoGrade(produtoGradeComponent)
									.isProdutoComGrade(isProdutoComGrade)
									.dataPrevisaoFaturamento(dataPrevisaoFaturamento)
									.build();
		} catch (Exception e) {
			logger.error("Problemas ao criar o item", e);
			throw new LogicException(e);
		}
	}
	
	
	/**
	 * Copies a saved item for the order id given, with pk and ordem zero; the price is re-selected
	 * by key rather than rebuilt from the saved item, and the time taken is printed.
	 */
	public ICdaProdutoVO cloneFrom(final long idPedido, final PedidoProduto pedidoProduto) throws LogicException {
		// Started before validation; the finally block stops and prints it on success and on
		// failure alike.
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		
		Identity<ProdutoAggregate> idProduto = Identity.createFrom(pedidoProduto.getProduto());
		Validate.notNull(idProduto, "PedidoProduto: o produto não pode ser nulo.");
		
		try {
			CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();
			
			String chave = getChave(pedidoProduto);
			
			long id = idProduto.longValue();
			
			IProdutoDAO produtoDAO = (IProdutoDAO)DAOFactory.getDao(Produto.class);
			Produto produto = (Produto) produtoDAO.findByPk(id);
			
			String codigoProduto = produto.getCodigo();
			String descricaoProduto = produto.getDescricao();
			
			// Unlike create(PedidoProduto), there is no fallback to the order's price table when
			// the item has none.
			Identity<TabelaPrecoEntity> idTabelaPreco = Identity.createFrom(pedidoProduto.getTabelaPreco());
			
			GrupoProduto grupoProduto = produto.getGrupoProduto();
			ComboTO grupoProdutoTO = ModelUtil.iDescricaoToComboTO(grupoProduto);
			
			// Looked up with 0L instead of the source item's pk.
			long idControleFlexMovimento = cacheBuscas.getIdControleFlexMovimentoItem(0L);
			
			boolean isTemImagem = cacheBuscas.isProdutoTemImagem(id);
			long idImagemPadrao = produtoDAO.getIdImagemPadrao(produto);
			
			// The payment percentages come from the current header configuration, not from the
			// source item's order.
			BigDecimal percentualDescontoCondPgto = configuracao.getConfigCabecalho().getCondicaoPagamentoLogic().getPercentualDesconto();
			BigDecimal percentualAcrescimoCondPgto = configuracao.getConfigCabecalho().getCondicaoPagamentoLogic().getPercentualAcrescimo();
			
			ProdutoConfigVenda pcvOferta = cacheBuscas.getOferta(id);
			
			// Price is selected by key with zero quantity; only when nothing is found is it built
			// from the price-table row for the saved quantity and the discount selected at zero
			// quantity.
			CdaPrecoVO precoVO = selecionaPrecoLogic.getPrecoVO(chave, BigDecimal.ZERO);
			
			if (precoVO == null) {
				TabelaPrecoProduto tabelaPrecoProduto = selecionaPrecoLogic.getTabelaPrecoProduto(chave, pedidoProduto.getQuantidade());
				CdaDescontoVO descontoVO = selecionaDescontoLogic.getDescontoVO(chave, BigDecimal.ZERO);
				
				precoVO = CdaPrecoVO.createNew(configuracao, tabelaPrecoProduto, pcvOferta, descontoVO, percentualDescontoCondPgto, percentualAcrescimoCondPgto, percentualTipoDescontoList);
			}
			
			boolean isVendaFracionada = (produto.getIdnPermiteVendaFracionada() == 1 ? true : false);
			boolean isRequerQtdeMultipla = (produto.getIdnRequerQtdMultipla() == 1 ? true : false);
			BigDecimal quantidadeMultipla = produto.getQuantidadeApresentacao();
			
			// Suggested and stock quantities are taken from the cached VO when present and stay
			// zero otherwise.
			CdaQuantidadeVO quantidadeVOCache = cacheBuscas.getQuantidade(id);
			BigDecimal quantidadeSugerida = BigDecimal.ZERO;
			BigDecimal quantidadeEstoque = BigDecimal.ZERO;
			
			if(quantidadeVOCache != null) {
				quantidadeSugerida = quantidadeVOCache.getQuantidadeSugerida();
				quantidadeEstoque = quantidadeVOCache.getQuantidadeEstoque();
			}
			
			// The quantity VO is rebuilt from the saved item, using the cached suggestion and
			// stock.
			CdaQuantidadeVO quantidadeVO = CdaQuantidadeVO.createFrom(configuracao, pedidoProduto,
																	  quantidadeSugerida, quantidadeEstoque,
																	  isVendaFracionada, isRequerQtdeMultipla, quantidadeMultipla);
			
			CdaPesoVO pesoVO = cacheBuscas.getPeso(id);
			
			CdaComissaoVO comissaoVO = cacheBuscas.getComissao(id);
			
			PedidoConfigSugestaoVendaTO sugestaoTO = cacheBuscas.getSugestaoMap(id);
			
			CdaDesempenhoVendaVO desempenhoVendaVO = null;
			if (exibirDesempenhoVenda) {
				desempenhoVendaVO = CdaDesempenhoVendaVOFactory.createNew(configuracao);
			}
			
			List<CdaProdutoEmbalagemVO> produtoEmbalagemList;
			
			if(cacheBuscas.isCacheEmbalagemPorProduto()){
				produtoEmbalagemList = aggregate.getCacheBuscas().getProdutoEmbalagem(idProduto.longValue());
			}else{
				produtoEmbalagemList = aggregate.getCacheBuscas().getEmbalagemList();
			}
			
			if (ModelUtil.listIsEmpty(produtoEmbalagemList)) {
				produtoEmbalagemList = new ArrayList<CdaProdutoEmbalagemVO>();
			}
			
			CdaProdutoEmbalagemVO embalagemProdutoVO = null;
			
			// Same saved-packaging match and direct-query fallback as create(PedidoProduto).
			if (ModelUtil.listNotEmpty(produtoEmbalagemList) && pedidoProduto.getEmbalagem() != null) {
				Embalagem embalagemDoProduto = pedidoProduto.getEmbalagem();
				for (CdaProdutoEmbalagemVO vo : produtoEmbalagemList) {
					if(vo.getIdEmbalagem().compareTo(embalagemDoProduto.getPK()) == 0){
						embalagemProdutoVO = vo;
						break;
					}
				}
				
				// Embalagem fora da lista em cache: busca o vínculo produto/embalagem diretamente
				if(embalagemProdutoVO == null){
					BigDecimal quantidadeEmbalagem = (pedidoProduto.getQuantidadeEmbalagem() != null ? pedidoProduto.getQuantidadeEmbalagem() : BigDecimal.ONE);
					BigDecimal quantidadeProduto = (pedidoProduto.getQuantidade() != null ? pedidoProduto.getQuantidade() : BigDecimal.ONE);
					
					Identity<EmbalagemEntity> embalagemEntity = Identity.createFrom(embalagemDoProduto);
					Identity<ProdutoAggregate> produtoEntity = Identity.createFrom(produto);
					
					ProdutoEmbalagem pe = (ProdutoEmbalagem)ProdutoEmbalagemQueryBuilder.and().embalagem(embalagemEntity).produto(produtoEntity).getUniqueResult(false, true, false);
					
					if(pe != null){
						embalagemProdutoVO = CdaProdutoEmbalagemVO.createNew(pe.getPK(), embalagemDoProduto.getDescricao(), embalagemDoProduto.getSglEmbalagem(),
								pedidoProduto.getQuantidadeEmbalagem(), (quantidadeProduto.divide(quantidadeEmbalagem, MathContext.DECIMAL128)),
								null, embalagemDoProduto.getIdEmbalagem(), idProduto.longValue(), BigDecimal.ONE);
					}
				}
			}
			
			// Checked after the packaging search, so for grade products its result is thrown away.
			boolean isProdutoComGrade = cacheBuscas.isProdutoComGrade(id);
			
			if (isProdutoComGrade) {
				embalagemProdutoVO = null;
				produtoEmbalagemList = new ArrayList<CdaProdutoEmbalagemVO>();
			}
			
			PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> produtoGradeComponent = null;
			
			if (isProdutoComGrade) {
				CdaProdutoGradeVOFactory voGradeFactory = new CdaProdutoGradeVOFactory(aggregate);
				
				// Grade rows are read from the source item, but the component is seeded with the
				// price selected for the copy.
				List<PedidoProdutoGradeV2> pedidoProdutoGradeV2List = CdaAggregateServiceLogic.buscarPedidoProdutoGradeV2List(pedidoProduto.getIdPedidoProduto());
				
				produtoGradeComponent = voGradeFactory.createProdutoGradeComponent(idProduto, precoVO);
				
				for (PedidoProdutoGradeV2 pedidoProdutoGradeV2 : pedidoProdutoGradeV2List) {
					ICdaProdutoGradeVO gradeVO = produtoGradeComponent.getItem(String.valueOf(pedidoProdutoGradeV2.getProdutoGrade().getIdProdutoGrade()));
					
					if (gradeVO != null) {
						// Each grade row still takes its price from its own saved values, combined
						// with the current header payment percentages.
						CdaPrecoVO precoGradeVO = CdaPrecoVO.createFrom(aggregate.getConfiguracao(), pedidoProdutoGradeV2, (ProdutoConfigVenda)null, percentualDescontoCondPgto, percentualAcrescimoCondPgto, percentualTipoDescontoList);
						
						gradeVO = gradeVO.alterarQuantidade(pedidoProdutoGradeV2.getQuantidade());
						gradeVO = gradeVO.alterarPreco(precoGradeVO);
						
						produtoGradeComponent.altera(gradeVO, null);
					}
				}
			}
			
			
			UnidadeMedida unidadeMedidaVenda = produto.getUnidadeMedidaVenda();
			CdaUnidadeMedidaVO unidadeMedidaVO = null;
			if(unidadeMedidaVenda != null){
				unidadeMedidaVO = CdaUnidadeMedidaVO.createFrom(unidadeMedidaVenda);
			}
			
			// Same quota handling as the other builders.
			CdaControleCotaVO controleCotaVO = aggregate.getCacheBuscas().getControleCota(idProduto.longValue());
			
			if (isProdutoComGrade) {
				controleCotaVO = null;
			}
			
			if (controleCotaVO != null) {
				quantidadeVO = quantidadeVO.alterarQuantidadeDisponivelCota(true, controleCotaVO.getSaldoDisponivelFuturo());
			}
			
			// The copy sets no situation, taxes, total with taxes or billing date, unlike
			// create(PedidoProduto).
			return new CdaProdutoVO.Builder()
									.pk(0)
									.ordem(0)
									.idPedido(idPedido)
									.idControleFlexMovimento(idControleFlexMovimento)
									.chave(chave)
									.idProduto(idProduto)
									.idTabelaPreco(idTabelaPreco)
									.codigoProduto(codigoProduto)
									.descricaoProduto(descricaoProduto)
									.idImagemPadrao(idImagemPadrao)
									.grupoProdutoTO(grupoProdutoTO)
									.precoVO(precoVO)
									.quantidadeVO(quantidadeVO)
									.unidadeMedidaVO(unidadeMedidaVO)
									.controleCotaVO(controleCotaVO)
									.produtoEmbalagem(embalagemProdutoVO)
									.produtoEmbalagemList(produtoEmbalagemList)
									.pesoVO(pesoVO)
									.comissaoVO(comissaoVO)
									.sugestaoTO(sugestaoTO)
									.isTemImagem(isTemImagem)
									.isMovimentaFlex(aggregate.getTipoPedidoLogic().isMovimentaFlex())
									.desempenhoVendaVO(desempenhoVendaVO)
									.pedidoProdutoGrade(produtoGradeComponent)
									.isProdutoComGrade(isProdutoComGrade)
									.build();
		} catch (Exception e) {
			logger.error("Problemas ao criar o item", e);
			throw new LogicException(e);
		} finally {
			// Runs after the return value is built or after the LogicException is thrown.
			cronometro.pararEImprimirMillisegundos();
		}
	}
	
	@Override
	@Deprecated
	public ICdaProdutoVO create(final Identity<ProdutoAggregate> idProduto, final TabelaPrecoProdutoAggregate preco, final Identity<TabelaPrecoEntity> idTabelaPreco, final Identity<PacoteEntity> pacote)
			throws LogicException {
		return null;
	}
	
	/**
	 * Decimal string of the item's product id; the chave used by create(PedidoProduto) and
	 * cloneFrom.
	 */
	public String getChave(PedidoProduto pp) {
		return String.valueOf(pp.getProduto().getIdProduto());
	}
}

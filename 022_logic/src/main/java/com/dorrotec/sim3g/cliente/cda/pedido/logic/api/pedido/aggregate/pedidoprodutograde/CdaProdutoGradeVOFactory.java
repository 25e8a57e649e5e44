/*
 * Builds the order-grid value objects for the CDA client in two ways. One way converts a stored
 * order grid line: it reads the order's payment-condition percentages and sums the available,
 * active stock at the sales branch. It then prices the line through CdaPrecoVO.createFrom. The
 * other way lists every active grid entry of a product that has a colour and a size, and loads
 * stock and table prices for all of them in batch queries. It builds one priced VO per entry
 * inside a component. Both ways draw the branch, configuration, discount-type percentages and
 * search cache from the shared ICdaAggregate given at construction.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoprodutograde;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPrecoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas.CdaBuscaPrecoProdutoGrade;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2.IPedidoProdutoGradeV2VOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2.PedidoProdutoGradeV2ComTabelaPrecoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.query.ProdutoGradeQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.log.LogUtils;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

public class CdaProdutoGradeVOFactory implements IPedidoProdutoGradeV2VOFactory<ICdaProdutoGradeVO> {

	/**
	 * Source of the sales branch id, configuration, discount-type percentages, payment-condition
	 * percentages and offer cache used by both build paths.
	 */
	private ICdaAggregate aggregate;

	public CdaProdutoGradeVOFactory(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
	}

	@Override
	public ICdaProdutoGradeVO create(String chave, IPedidoAggregate pedidoAggregate, Identity<ProdutoAggregate> idProduto, Identity<ProdutoGradeAggregate> idProdutoGrade,
			Identity<TabelaPrecoEntity> idTabelaPreco, Identity<PacoteEntity> pacote) throws WSException {
		return null;
	}

	private static final String PRODUTO_NAO_PODE_SER_NULO = "PedidoProduto: o produto não pode ser nulo.";

	@Override
	public ICdaProdutoGradeVO create(String chave, Produto produto, PedidoProdutoGradeV2 pedidoProdutoGradeV2) throws WSException {
		try {
			// A null line makes Validate throw, and that exception is caught below and rethrown
			// wrapped.
			Validate.notNull(pedidoProdutoGradeV2, PRODUTO_NAO_PODE_SER_NULO);
			Identity<ProdutoAggregate> idProduto = Identity.createFrom(pedidoProdutoGradeV2.getProduto());
			Identity<ProdutoGradeAggregate> idProdutoGrade = Identity.createFrom(pedidoProdutoGradeV2.getProdutoGrade());
			
			// Converte PedidoProdutoGradeV2 para PedidoProdutoGradeV2VO
			long pk = pedidoProdutoGradeV2.getIdPedidoProdutoGradeV2();
			// The VO's key is the string form of the grid identity.
			String s = idProdutoGrade.toString();
			BigDecimal percentualDescontoCondPgto = null;
			BigDecimal percentualAcrescimoCondPgto = null;
			// Only the flag value 1 allows a fractional sale, and any other value, 0 included,
			// means no.
			boolean permiteVendaFracionada = (produto.getIdnPermiteVendaFracionada() == 1 ? true : false);
			
			ProdutoConfigVenda produtoConfigVenda = null;
			Pedido pedido = pedidoProdutoGradeV2.getPedido();
			// With no payment condition on the order, both percentages stay null and go to the
			// price as null.
			CondicaoPagamento condicaoPagamento = pedido.getCondicaoPagamento();
			if (condicaoPagamento != null) {
				percentualDescontoCondPgto = condicaoPagamento.getPercentualDesconto();
				percentualAcrescimoCondPgto = condicaoPagamento.getPercentualAcrescimo();
			}
			
			ProdutoGrade produtoGrade = pedidoProdutoGradeV2.getProdutoGrade();
			String codigoBarra = produtoGrade.getCodigoBarra();
			ComboTO tamanhoTO = new ComboTO(produtoGrade.getTamanho());
			ComboTO corTO = new ComboTO(produtoGrade.getCor());
			
			// Only rows at the aggregate's sales branch that are available and active are counted.
			List<Estoque> estoqueList = EstoqueQueryBuilder.and()
					.produtoGrade(idProdutoGrade)
					.filial(aggregate.getIdFilialVenda())
					.somenteDisponivel()
					.somenteAtivos()
					.getLista();
			// The sum starts at zero, so an empty list gives 0, and rows of 3 and 2 give 5.
			BigDecimal estoqueTotal = BigDecimal.ZERO;
			for (Estoque estoque : estoqueList) {
				estoqueTotal = DecimalUtils.somar(estoqueTotal, estoque.getQuantidade());
			}

			List<BigDecimal> percentualTipoDescontoList = aggregate.getTipoDescontoLogic().getPercentualTipoDescontoList();
			// The offer flag of the resulting VO is taken from this price.
			CdaPrecoVO precoVO = CdaPrecoVO.createFrom(aggregate.getConfiguracao(), pedidoProdutoGradeV2, produtoConfigVenda, percentualDescontoCondPgto, percentualAcrescimoCondPgto, percentualTipoDescontoList);
			return new CdaProdutoGradeVO(pk, s, idProduto, idProdutoGrade, pedidoProdutoGradeV2.getQuantidade(), precoVO, corTO, tamanhoTO, permiteVendaFracionada, codigoBarra, precoVO.isOferta(), estoqueTotal);
		} catch (Exception e) {
			// Any failure, including the null check above, is logged and then rethrown as a
			// LogicException.
			LogUtils.error(e.getMessage(), true);
			throw new LogicException(e);
		}
	}

	@Override
	public ICdaProdutoGradeVO cloneFrom(String chave, Produto produto, PedidoProdutoGradeV2 grade) throws WSException {
		return null;
	}

	/**
	 * Returns a component holding one VO per active grid entry with a colour and a size, each with
	 * quantity zero and pk 0. The component is empty when the product has no such entries.
	 */
	public PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> createProdutoGradeComponent(Identity<ProdutoAggregate> idProduto, CdaPrecoVO precoVOPai) throws WSException {
		PedidoProdutoGradeV2ComTabelaPrecoComponent<ICdaProdutoGradeVO> retorno = PedidoProdutoGradeV2ComTabelaPrecoComponent.createNew();

		// Buscar todos os ProdutosGrade do produto
		List<ProdutoGrade> produtoGradeList = ProdutoGradeQueryBuilder.and()
				.possuiCor(true)
				.possuiTamanho(true)
				.produto(idProduto)
				.somenteAtivos()
				.getLista();
		// With no grid entries, the stock and price queries are skipped and the empty component is
		// returned.
		if (ModelUtil.listNotEmpty(produtoGradeList)) {
			
			// Preciso de uma chamada para trazer os estoques dos ProdutosGrade
			Set<Long> produtoGradeIds = ModelUtil.getIdSet(produtoGradeList);
			List<Estoque> estoqueList = EstoqueQueryBuilder.and()
					.produtoGrade(produtoGradeIds)
					.filial(aggregate.getIdFilialVenda())
					.somenteDisponivel()
					.somenteAtivos()
					.getLista();
			// Sums the stock rows per grid id, so two rows of 4 and 1 for the same grid give 5.
			Map<Long, BigDecimal> estoqueGradeMap = new HashMap<Long, BigDecimal>();
			for (Estoque estoque : estoqueList) {
				ProdutoGrade pg = estoque.getProdutoGrade();
				BigDecimal estoqueTotal = estoqueGradeMap.get(pg.getIdProdutoGrade());
				if (estoqueTotal == null) {
					estoqueTotal = BigDecimal.ZERO;
				}
				estoqueTotal = DecimalUtils.somar(estoqueTotal, estoque.getQuantidade());
				estoqueGradeMap.put(pg.getIdProdutoGrade(), estoqueTotal);
			}
			
			// Preparar o preco dos produtosGrade
			boolean existePrecoProdutoPai = true;
			List<BigDecimal> percentualTipoDescontoList = aggregate.getTipoDescontoLogic().getPercentualTipoDescontoList();
			// Preciso de uma chamada para trazer o preco dos ProdutosGrade
			Map<Long, TabelaPrecoProduto> precoGradeMap = new HashMap<Long, TabelaPrecoProduto>();
			CdaBuscaPrecoProdutoGrade buscaPreco = new CdaBuscaPrecoProdutoGrade(aggregate);
			List<TabelaPrecoProduto> tabelaPrecoProdutoList = buscaPreco.buscarTabelaPrecoProdutoGrade(produtoGradeIds);
			if (ModelUtil.listNotEmpty(tabelaPrecoProdutoList)) {
				existePrecoProdutoPai = false;
				for (TabelaPrecoProduto tabelaPrecoProduto : tabelaPrecoProdutoList) {
					// If the list holds two prices for the same grid, the later one overwrites the
					// earlier.
					precoGradeMap.put(tabelaPrecoProduto.getProdutoGrade().getIdProdutoGrade(), tabelaPrecoProduto);
				}
			}
			
			for (ProdutoGrade produtoGrade : produtoGradeList) {
				Produto produto = produtoGrade.getProduto();
				Cor cor = produtoGrade.getCor();
				Tamanho tamanho = produtoGrade.getTamanho();
				
				ComboTO corTO = new ComboTO(cor);
				ComboTO tamanhoTO = new ComboTO(tamanho);
				// The colour and size keep their ordem values on the transfer objects.
				corTO.setOrdem(cor.getOrdem());
				tamanhoTO.setOrdem(tamanho.getOrdem());
				
				// These entries come from the product's grids, not from an order line, so they
				// carry pk 0 and quantity zero.
				long pk = 0L;
				String codigoBarra = produtoGrade.getCodigoBarra();
				Identity<ProdutoGradeAggregate> idProdutoGrade = Identity.createFrom(produtoGrade);
				BigDecimal quantidade = BigDecimal.ZERO;
				boolean permiteVendaFracionada = (produto.getIdnPermiteVendaFracionada() == 1 ? true : false);
				BigDecimal estoque;
				// A grid with no stock rows gets zero stock.
				if (estoqueGradeMap.containsKey(idProdutoGrade.longValue())) {
					estoque = estoqueGradeMap.get(idProdutoGrade.longValue());
				} else {
					estoque = BigDecimal.ZERO;
				}
				
				// Preparar o preço do produtoGrade
				CdaPrecoVO precoVO = null;
				if (existePrecoProdutoPai) {
					precoVO = precoVOPai;
				} else {
					CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();
					BigDecimal percDescCondPgto = aggregate.getPercentualDescontoCondicaoPagamento();
					BigDecimal percAcreCondPgto = aggregate.getPercentualAcrescimoCondicaoPagamento();
					// The offer is looked up by product id, so every grid of the same product
					// shares one offer configuration.
					ProdutoConfigVenda pcvOferta = cacheBuscas.getOferta(idProduto.longValue());
					TabelaPrecoProduto tpp = precoGradeMap.get(idProdutoGrade.longValue());
					if (tpp != null) {
						precoVO = CdaPrecoVO.createNew(aggregate.getConfiguracao(), tpp, pcvOferta, null, percDescCondPgto, percAcreCondPgto, percentualTipoDescontoList);
					}
				}
				// This fallback covers a null parent price as well as a grid missing from the
				// price map. It prices from the configuration alone, with every other input null.
				if (precoVO == null) {
					precoVO = CdaPrecoVO.createNew(aggregate.getConfiguracao(), null, null, null, null, null, null);
				}
				
				ICdaProdutoGradeVO gradeVO = new CdaProdutoGradeVO(pk, idProdutoGrade.toString(), idProduto, idProdutoGrade, quantidade, precoVO, corTO, tamanhoTO, permiteVendaFracionada, codigoBarra, precoVO.isOferta(), estoque);
				// Each VO is handed to the component with null as the second argument.
				retorno.altera(gradeVO, null);
			}
		}
		return retorno;
	}
	
	
}

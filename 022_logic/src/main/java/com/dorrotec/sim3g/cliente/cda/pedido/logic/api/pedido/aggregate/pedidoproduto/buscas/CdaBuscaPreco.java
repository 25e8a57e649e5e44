/*
 * Builds price data per product, keyed by the product id written as a string.
 * buscarTabelaPrecoProdutoMap fetches price-table rows through the product configuration and
 * groups the product-level rows into one list per product. buscarPrecoEscalonadoVOMap reads each
 * product's tier rows from the aggregate's search cache instead. It turns every row into a
 * CdaPrecoVO, combining it with that product's offer, its selected discount and the order's
 * payment-condition and discount-type percentages. Both methods rely on the configuration objects
 * and the show-without-price setting, which the constructor reads once from the aggregate.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaDescontoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaPrecoVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaSelecionaDescontoLogic;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.produto.IPedidoConfigProdutoLogic;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class CdaBuscaPreco {
	static Logger logger = Log.getLogger(CdaBuscaPreco.class);
	
	//parametros
	private final transient ICdaAggregate aggregate;
	private final transient IPedidoConfigLogic configuracao;
	private final transient IPedidoConfigProdutoLogic configProduto;
	/**
	 * Read once in the constructor. buscarPrecoEscalonadoVOMap checks isAtivo() to decide whether
	 * a product with no price rows still gets an entry.
	 */
	private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO exibirSemPreco;

	private CdaSelecionaDescontoLogic selecionaDescontoLogic;
	
	public CdaBuscaPreco(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
		this.configuracao = aggregate.getConfiguracao();
		this.configProduto = configuracao.getConfigProduto();
		IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
		exibirSemPreco = configGeralLogic.getExibirSemPreco();
		
		// Built from the same aggregate. It picks the discount that is applied to every tier of a
		// product.
		this.selecionaDescontoLogic = new CdaSelecionaDescontoLogic(aggregate);
	}
	
	// ***** INICI TABELA PREÇO *****
	public Map<String, List<TabelaPrecoProduto>> buscarTabelaPrecoProdutoMap(Set<Long> idProdutos) throws WSException {
		Map<String, List<TabelaPrecoProduto>> retorno = new HashMap<>();
		
		// A null or empty id set returns an empty map without running any query.
		if (idProdutos == null || idProdutos.isEmpty()) {
			return retorno;
		}
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		
		List<TabelaPrecoProduto> tppList = this.configProduto.buscarTabelaPrecoProdutoPorProdutoList(idProdutos);
		if (!ModelUtil.listIsEmpty(tppList)) {
			final ITabelaPrecoProdutoDAO dao = (ITabelaPrecoProdutoDAO) DAOFactory.getDao(TabelaPrecoProduto.class);
			// Sorting is skipped when there are exactly as many rows as ids. Otherwise rows are
			// ordered so that each product's list, grouped below, runs from the lowest minimum
			// tier upward. For example, product 7 with rows at tiers 10 and 1 ends up as the list
			// [1, 10].
			if (tppList.size() != idProdutos.size()) {
				// Ordena os dados por id do produto, e faixa escalonamento minimo.
				Collections.sort(tppList, new Comparator<TabelaPrecoProduto>() {
					@Override
					public int compare(TabelaPrecoProduto o1, TabelaPrecoProduto o2) {
						int compareTo = 0;
						// Rows without a product sort before all others. The grouping loop drops
						// them anyway.
						if (o1.getProduto() == null) {
							compareTo = o2.getProduto() == null ? 0 : -1;
						} else if (o2.getProduto() == null) {
							compareTo = 1;
						} else {
							// Products are ordered by the id the DAO extracts from each row, and
							// ties are broken by the minimum tier.
							Long idProduto = dao.getIdProduto(o1);
							compareTo = idProduto.compareTo(dao.getIdProduto(o2));
							if (compareTo == 0) {
								compareTo = DecimalUtils.compareTo(o1.getFaixaEscalonamentoMinimo(), o2.getFaixaEscalonamentoMinimo());
							}
						}
						return compareTo;
					}
				});
			}
			
			for (TabelaPrecoProduto tpp : tppList) {
				// Only product-level prices are kept. Rows tied to a grid (produtoGrade), or rows
				// with no product, are left out of the map.
				if (tpp.getProdutoGrade() == null && tpp.getProduto() != null) {
					Long idProduto = dao.getIdProduto(tpp);
					String chave = idProduto.toString();
					// Gets the list already stored for this key, or a list to start it with. Rows
					// are appended in the sorted order.
					List<TabelaPrecoProduto> list = ModelUtil.isEmpty(retorno.get(chave));
					list.add(tpp);
					retorno.put(chave, list);
				}
			}
			// Elapsed time is only printed when rows were found.
			c.pararEImprimirMillisegundos();
		}
		return retorno;
	}
	// ***** FIM TABELA PREÇO *****

	
	// ***** INICI PRODUTO PRECO EM VO*****
	public Map<String, List<CdaPrecoVO>> buscarPrecoEscalonadoVOMap(Set<Long> idProdutos) {
		Map<String, List<CdaPrecoVO>> retorno = new HashMap<>();

		// A null or empty id set returns an empty map, and nothing else is read from the
		// aggregate.
		if (idProdutos == null || idProdutos.isEmpty()) {
			return retorno;
		}
		
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();

		// The payment-condition and discount-type percentages are read once and shared by every VO
		// built below.
		BigDecimal percDescCondPgto = aggregate.getPercentualDescontoCondicaoPagamento();
		BigDecimal percAcreCondPgto = aggregate.getPercentualAcrescimoCondicaoPagamento();
		List<BigDecimal> percentualTipoDescontoList = this.aggregate.getTipoDescontoLogic().getPercentualTipoDescontoList();

		for (Long idProduto : idProdutos) {
			String chave = idProduto.toString();

			List<TabelaPrecoProduto> tppList = cacheBuscas.getTabelaPrecoProdutoEscalonado(chave);
			// retorno is still empty for this key at this point, because each id in the set is
			// visited only once.
			List<CdaPrecoVO> precoList = ModelUtil.isEmpty(retorno.get(chave));
			if (ModelUtil.listIsEmpty(tppList)) {
				// With the setting off, a product with no price rows is left out of the map
				// entirely. With it on, the product gets a single VO built with all-null inputs.
				if(!exibirSemPreco.isAtivo()) {
					logger.debug("Produto ["+idProduto+"] sem TabelaPrecoProduto e a configuração não permite exibir sem preço");
					continue;
				} else {
					precoList.add(CdaPrecoVO.createNew(configuracao, null, null, null, null, null, null));
				}
			} else {
				ProdutoConfigVenda pcvOferta = cacheBuscas.getOferta(idProduto);
				// The discount is chosen once per product, with zero as the second argument. The
				// same CdaDescontoVO goes into every tier row of that product.
				CdaDescontoVO descontoVO = this.selecionaDescontoLogic.getDescontoVO(chave, BigDecimal.ZERO);
				
				// One VO is built per cached row, in the order the cache returns them.
				for (TabelaPrecoProduto tpp : tppList) {
					precoList.add(
							CdaPrecoVO.createNew(
									configuracao, 
									tpp, 
									pcvOferta, 
									descontoVO, 
									percDescCondPgto, 
									percAcreCondPgto, 
									percentualTipoDescontoList));
				}
			}
			retorno.put(chave, precoList);
		}
		
		c.pararEImprimirMillisegundos();
		return retorno;
	}
	// ***** FIM PRODUTO PRECO VO *****
	
}

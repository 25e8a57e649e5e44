/*
 * Builds one quantity value object per product for order entry. Each object combines a suggested
 * quantity, current stock and the table price with the product's fractional-sale and
 * multiple-quantity rules. The constructor reads the suggestion settings once.
 * buscarQuantidadeVOMap then loads the suggestion maps from the aggregate's search cache into
 * fields and calls buscarQuantidadeSugerida for each product. If buscarQuantidadeSugerida is
 * called before buscarQuantidadeVOMap has filled those fields, the maps are null and it finds no
 * suggestion.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.CdaQuantidadeVO;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.cache.CdaCacheBuscas;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.servcicelogic.CdaSelecionaPrecoLogic;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.api.produtopositivacao.to.PedidoProdutoPositivacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.ProdutoConfigVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CdaBuscaQuantidade {

	private final transient ICdaAggregate aggregate;

	/**
	 * Set to true when either the history or the sales suggestion display is enabled.
	 * buscarQuantidadeVOMap clears it when the cache has no sales-config logic, and nothing sets
	 * it back to true on this instance.
	 */
	private boolean exibirSugestaoQuantidade;
	private final transient IPedidoConfigLogic configuracao;
	/**
	 * Both suggestion maps stay null until buscarQuantidadeVOMap runs with a sales-config logic
	 * present in the cache.
	 */
	private Map<Long, ProdutoConfigVenda> sugestaoVendaMap;
	private Map<Long, PedidoProdutoPositivacaoTO> sugestaoHistoricoMap;

	public CdaBuscaQuantidade(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
		this.configuracao = aggregate.getConfiguracao();
		final ConfigPedidoSugestaoTO configSugestao = configuracao.getConfigSugestao();
		this.exibirSugestaoQuantidade = configSugestao.isExibirSugestaoHistorico() || configSugestao.isExibirSugestaoVenda();
	}

	public Map<Long, CdaQuantidadeVO> buscarQuantidadeVOMap(List<Produto> produtoList, final Map<String, PedidoProduto> pedidoProdutoMap) {
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		Map<Long, CdaQuantidadeVO> retorno = new HashMap<Long, CdaQuantidadeVO>();

		CdaCacheBuscas cacheBuscas = aggregate.getCacheBuscas();

		ProdutoConfigVendaLogic configVendaLogic = cacheBuscas.getConfigVendaLogic();
		// Without sales-config logic the maps are left as they are, but turning the flag off makes
		// buscarQuantidadeSugerida skip them and return zero.
		if (configVendaLogic != null) {
			sugestaoVendaMap = configVendaLogic.getSugestaoMap();
			sugestaoHistoricoMap = cacheBuscas.getSugestaoHistoricoMap();
		} else {
			exibirSugestaoQuantidade = false;
		}

		IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
		// Both stock settings are read once, before the loop, and apply to every product in the
		// list.
		boolean isHabilitaExibicaoProdutoSemEstoque = configGeralLogic.getHabilitaExibicaoProdutoSemEstoque().isAtivo();
		boolean isEstoqueAtivo = configGeralLogic.getEstoque().isAtivo();

		CdaSelecionaPrecoLogic selecionaPrecoLogic = new CdaSelecionaPrecoLogic(aggregate);

		for (Produto produto : produtoList) {
			Long idProduto = produto.getIdProduto();
			final String chave = idProduto.toString();

			// The suggestion is computed before the stock check, so it is worked out even for
			// products that are then skipped.
			BigDecimal quantidadeSugerida = buscarQuantidadeSugerida(cacheBuscas, idProduto);
			BigDecimal quantidadeEstoque = BigDecimal.ZERO;

			// With stock control on, a product whose stock is not above zero is left out of the
			// result unless showing out-of-stock products is enabled. For example, stock 0 with
			// that option off means the product gets no entry. With stock control off, stock stays
			// ZERO.
			if (isEstoqueAtivo) {
				quantidadeEstoque = cacheBuscas.getEstoque(idProduto);
				boolean temEstoque = DecimalUtils.maiorQueZero(quantidadeEstoque);
				if (!isHabilitaExibicaoProdutoSemEstoque && !temEstoque) {
					continue;
				}
			}


			// Each flag counts as true only when its value is exactly 1; any other value means
			// false.
			final boolean isVendaFracionada = produto.getIdnPermiteVendaFracionada() == 1 ? true : false;
			final boolean isRequerQtdMultipla = produto.getIdnRequerQtdMultipla() == 1;
			final BigDecimal quantidadeMultipla = produto.getQuantidadeApresentacao();
			
			// PEGAR O PRECO DA TABELA PRODUTO, SENAO VALOR ZERO
			TabelaPrecoProduto tpp = selecionaPrecoLogic.getTabelaPrecoProduto(chave, BigDecimal.ZERO);
			CdaQuantidadeVO vo = CdaQuantidadeVO.createNew(configuracao, tpp, quantidadeSugerida, quantidadeEstoque, isVendaFracionada, isRequerQtdMultipla, quantidadeMultipla);
			
			// The result is keyed by the Long product id, while the price lookup above uses the id
			// as a String.
			retorno.put(idProduto, vo);
		}

		cronometro.pararEImprimirMillisegundos();
		return retorno;
	}

	/**
	 * Carrega a quantidade sugerida do produto a partir da sugestao de venda ou, na falta dela, do historico.
	 */
	public BigDecimal buscarQuantidadeSugerida(CdaCacheBuscas cacheBuscas, Long idProduto) {
		// The sales suggestion takes priority. The history quantity is used only when the sales
		// value is null or zero. If the product is a key in either map but the quantity is still
		// zero, the result becomes one. For example, a sales entry with quantity 0 and no history
		// gives 1. When the flag is off, the method returns ZERO untouched.
		PedidoProdutoPositivacaoTO sugestaoHistorico = null;
		BigDecimal quantidadeSugerida = BigDecimal.ZERO;
		if (this.exibirSugestaoQuantidade) {
			ProdutoConfigVenda sugestaoVenda = sugestaoVendaMap == null ? null : sugestaoVendaMap.get(idProduto);

			if (sugestaoVenda != null) {
				quantidadeSugerida = DecimalUtils.parseObject(sugestaoVenda.getQuantidadeSugestao());
			}
			if (sugestaoHistoricoMap != null) {
				sugestaoHistorico = sugestaoHistoricoMap.get(idProduto);
			}

			if (sugestaoHistorico != null && DecimalUtils.igualNullOuZero(quantidadeSugerida)) {
				quantidadeSugerida = sugestaoHistorico.getQuantidadeSugerida();
			}

			// Produto com sugestao cadastrada nao fica com quantidade sugerida zero.
			boolean existeHistorico = (sugestaoHistoricoMap != null && sugestaoHistoricoMap.containsKey(idProduto)) ||
					(sugestaoVendaMap != null && sugestaoVendaMap.containsKey(idProduto));
			// The key check uses containsKey, so a product mapped to a null entry still counts as
			// having a suggestion.
			if(existeHistorico && DecimalUtils.igualZero(quantidadeSugerida)) {
				quantidadeSugerida = BigDecimal.ONE;
			}
			quantidadeSugerida = DecimalUtils.parseObject(quantidadeSugerida);
		}
		return quantidadeSugerida;
	}
}

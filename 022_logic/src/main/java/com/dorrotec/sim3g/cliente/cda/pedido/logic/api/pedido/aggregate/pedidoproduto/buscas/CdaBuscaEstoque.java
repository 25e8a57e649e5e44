/*
 * Computes available stock per product id for the aggregate's sale branch when the stock option is
 * on. Products without grade are summed from one query. Products in the grade set are then reset
 * to zero and summed from a second query over grade stock rows. Both queries feed
 * adicionarEstoqueRetorno, which adds only positive quantities into the shared result map. The
 * show-without-stock setting decides both the minimum quantity filter and whether requested ids
 * are pre-filled with zero.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.dao.api.IEstoqueDAO;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.time.CronometroTempoUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdaBuscaEstoque {

	private final transient ICdaAggregate aggregate;

	private final transient IPedidoConfigLogic configuracao;
	private final transient IPedidoConfigGeralLogic geralLogic;
	/**
	 * Setting item taken from the general configuration at construction; it drives both the
	 * quantity filter and the zero pre-fill below.
	 */
	private final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO habilitaExibicaoProdutoSemEstoque;

	public CdaBuscaEstoque(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
		this.configuracao = aggregate.getConfiguracao();
		this.geralLogic = configuracao.getConfigGeralLogic();
		this.habilitaExibicaoProdutoSemEstoque = configuracao.getConfigGeralLogic().getHabilitaExibicaoProdutoSemEstoque();
	}

	public Map<Long, BigDecimal> buscarEstoqueProdutos(Set<Long> idProdutos, Set<Long> produtosComGrade) throws WSException {

		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();

		Map<Long, BigDecimal> retorno = new HashMap<>();
		// With stock off, no query runs and the map stays empty.
		if (isEstoqueAtivo()) {

			Identity<FilialEntity> idFilial = aggregate.getIdFilialVenda();
			// A missing or new branch id yields an empty map, since every stock query here is
			// scoped to that branch.
			if (ModelUtil.isEmptyAndIsNew(idFilial)) {
				return retorno;
			}

			EstoqueQueryBuilder query = EstoqueQueryBuilder.and();
			query.produtos(idProdutos);
			query.filial(idFilial);
			query.somenteDisponivel();
			query.somenteAtivos();
			query.possuiProdutoGrade(false);
			// When products without stock are to be hidden, a quantity of one is added as a query
			// filter.
			if (!habilitaExibicaoProdutoSemEstoque.isAtivo()) {
				query.quantidade(BigDecimal.ONE);
			}
			List<Estoque> estoques = query.getLista();
			if (estoques == null) {
				return retorno;
			}

			// Pre-filling with zero lets products that have no stock rows still appear when they
			// may be shown without stock; otherwise an id absent from the map means no stock was
			// found.
			if (habilitaExibicaoProdutoSemEstoque.isAtivo()) {
				for (Long idProduto : idProdutos) {
					retorno.put(idProduto, BigDecimal.ZERO);
				}
			}

			converterItens(retorno, estoques);

			if (produtosComGrade != null && !produtosComGrade.isEmpty()) {
				converterEstoqueItensGrade(produtosComGrade, retorno);
			}

		}
		c.pararEImprimirMillisegundos();

		return retorno;
	}

	private void converterEstoqueItensGrade(Set<Long> produtosComGrade, Map<Long, BigDecimal> retorno) throws WSException {

		// Each grade product starts at zero, which overwrites any total from the first query, so
		// its value comes only from grade rows; e.g. grade rows of 3 and 5 give 8.
		for (Long idProduto : produtosComGrade) {
			retorno.put(idProduto, BigDecimal.ZERO);
		}

		EstoqueQueryBuilder query = EstoqueQueryBuilder.and();
		// Grade stock rows are matched by the product id reached through their grade, not by a
		// direct product id.
		query.in("produtoGrade.produto.idProduto", produtosComGrade);
		query.filial(aggregate.getIdFilialVenda());
		query.somenteDisponivel();
		query.somenteAtivos();
		query.possuiProdutoGrade(true);
		List<Estoque> estoques = query.getLista();
		if (estoques != null) {
			for (Estoque estoque : estoques) {
				ProdutoGrade produtoGrade = estoque.getProdutoGrade();
				Produto produto = produtoGrade.getProduto();
				BigDecimal quantidade = estoque.getQuantidade();
				Long idProduto = produto.getIdProduto();

				adicionarEstoqueRetorno(idProduto, quantidade, retorno);
			}
		}
	}

	private void converterItens(Map<Long, BigDecimal> retorno, List<Estoque> estoques) throws WSException {
		IEstoqueDAO dao = (IEstoqueDAO) DAOFactory.getDao(Estoque.class);
		for (Estoque estoque : estoques) {
			Long idProduto = dao.getIdProduto(estoque);
			BigDecimal quantidade = estoque.getQuantidade();
			adicionarEstoqueRetorno(idProduto, quantidade, retorno);
		}
	}

	private void adicionarEstoqueRetorno(Long idProduto, BigDecimal quantidade, Map<Long, BigDecimal> retorno) {
		// Quantities that are not greater than zero add nothing, so an id not already present gets
		// no entry; otherwise the existing total, read through parseObject, is summed with the new
		// quantity.
		if (DecimalUtils.maiorQueZero(quantidade)) {
			BigDecimal qtde = DecimalUtils.parseObject(retorno.get(idProduto));
			BigDecimal quantidadeTotal = DecimalUtils.somar(qtde, quantidade);
			retorno.put(idProduto, quantidadeTotal);
		}
	}

	public boolean isEstoqueAtivo() {
		return geralLogic.getEstoque().isAtivo();
	}

}

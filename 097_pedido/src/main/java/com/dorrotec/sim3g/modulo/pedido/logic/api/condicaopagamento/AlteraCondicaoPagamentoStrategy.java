/*
 * Reprices the items of an order after its payment condition changes. alteraCondicaoPagamento
 * first checks that the order's indexer agrees with the indexer of the new condition. For each
 * item it then looks for a price table matching the condition, product, user and order date, and
 * removes items that have none. Items that have a table go through a fixed chain: correction by
 * the days between a reference date and the due date, indexer quotation, quantity tiers, and
 * finally the item's earlier discount percentage reapplied and checked.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.model.CotacaoIndexadorVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorDiferenteException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoComTabelaPrecoComponent;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.OperacaoTabelaPrecoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.base.OperacaoProdutoVO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AlteraCondicaoPagamentoStrategy implements IAlteraCondicaoPagamentoStrategy {

    /**
     * Both fields are shared by every item and every call on this instance, and the builder is
     * refilled before each search.
     */
    TabelaPrecoEntityRepository tabelaPrecoAggregateRepository	;
    TabelaPrecoQueryBuilder tabelaPrecoQueryBuilder;

    public AlteraCondicaoPagamentoStrategy() {
        tabelaPrecoAggregateRepository = new TabelaPrecoEntityRepository();
        tabelaPrecoQueryBuilder = new TabelaPrecoQueryBuilder();
    }

    @Override
    public void alteraCondicaoPagamento(Identity<CondicaoPagamentoEntity> condicaoPagamentoNova,
                                        Identity<UsuarioEntity> usuario,
                                        IPedidoAggregate pedidoAgrregate,
                                        PedidoProdutoComTabelaPrecoComponent<? extends IPedidoProdutoVO> itens,
                                        IndexadorEntity indexador)
            throws LogicException, IndexadorDiferenteException, Exception {

        try {

            CondicaoPagamentoEntityRepository condicaoPagamentoEntityRepository = new CondicaoPagamentoEntityRepository();

            CondicaoPagamentoEntity condicaoPagamento = condicaoPagamentoEntityRepository.get(condicaoPagamentoNova);

            // The indexer checks run only when there are items, so with none a condition that
            // loads nothing raises nothing.
            if (itens.getItens() != null && itens.getItens().size() > 0) {
                // A condition id that loads nothing is reported with the same indexer message as a
                // mismatch.
                if(condicaoPagamento == null)
                    throw new IndexadorDiferenteException("standard.pedido.exception.alterarcondicaoporindexador");

                // The order carries an indexer but the new condition has none.
                if (indexador != null && (condicaoPagamento.getIndexadorList() == null || condicaoPagamento.getIndexadorList().size() == 0)) {
                    throw new IndexadorDiferenteException("standard.pedido.exception.alterarcondicaoporindexador");
                }

                // The order has no indexer but the new condition lists one.
                if (indexador == null && (condicaoPagamento.getIndexadorList() != null && condicaoPagamento.getIndexadorList().size() > 0)) {
                    throw new IndexadorDiferenteException("standard.pedido.exception.alterarcondicaoporindexador");
                }

                // When both have one, only the condition's first indexer is compared, by id.
                if (indexador != null && condicaoPagamento.getIndexadorList() != null) {
                    if (indexador.getId().longValue() != condicaoPagamento.getIndexadorList().get(0).getId().longValue()) {
                        throw new IndexadorDiferenteException("standard.pedido.exception.alterarcondicaoporindexador");
                    }
                }
            }

            for (IPedidoProdutoVO pp: itens.getItens()) {

                tabelaPrecoQueryBuilder.condicaoPagamento(condicaoPagamentoNova);
                tabelaPrecoQueryBuilder.produto(pp.getProduto());
                tabelaPrecoQueryBuilder.usuario(usuario);
                tabelaPrecoQueryBuilder.vigencia(pedidoAgrregate.getIdentificacao().getDataPedido());

                // When several tables match, the first one in the returned list is used.
                List<Identity<TabelaPrecoEntity>> retorno = tabelaPrecoAggregateRepository.buscaComQueryBuilder(tabelaPrecoQueryBuilder);

                if (retorno != null && retorno.size() > 0) {

                    Identity<TabelaPrecoEntity> tabelaPrecoIdentity = retorno.get(0);

                    // The discount is measured before repricing so the user's percentage is kept,
                    // for example 10 for original 20 and sale 18, and reapplied to the new price
                    // as the last step.
                    BigDecimal porecentagemDesconto 	= calculaDesconto(pp);

                    // encontrar data de referencia
                    // caso o produto que estah sendo alterado tenha negociacao por quantidade de dias base, buscar dias vigentes e data de vigencia
                    Date dataReferencia = calculaDataReferencia(tabelaPrecoIdentity);

                    // calcular o percentual
                    BigDecimal percentualCorrecao = calculaPercentualParaCorrecaoPreco(dataReferencia, pedidoAgrregate.getComplemento().getDataVencimento(), tabelaPrecoIdentity);

                    // indexar
                    pp = calculaPrecoParaProduto(percentualCorrecao, pp, tabelaPrecoIdentity);

                    // checar se a condicao de pagto tem cotacao de indexador
                    pp = aplicaCotacaoIndexador(condicaoPagamentoNova, pp, pedidoAgrregate.getIdentificacao().getDataPedido(), tabelaPrecoIdentity);

                    // aplicar desconto por quantidade
                    pp = aplicaDescontoPorQuantidade(pp, tabelaPrecoIdentity);

                    // alterar preco co porcentagem de desconto
                    pp = alterarDescontoPorcentPedidoProduto(porecentagemDesconto, pp, tabelaPrecoIdentity);
                    ((PedidoProdutoComTabelaPrecoComponent) itens).altera(pp);
                } else {
                    // With no table for the new condition, the item is removed, keyed by its
                    // product id as a string.
                    itens.removeItem(String.valueOf(pp.getProduto().longValue()));
                }
            }
        } catch (RepositoryException e) {
            // Only RepositoryException is wrapped; IndexadorDiferenteException, DAOException and
            // the rest pass through unchanged.
            throw new LogicException(e);
        }
	}

	/**
	 * When percentualCorrecao is null, pp is returned as given. Otherwise the first matching table
	 * row's price is corrected by the factor 1 + |percentage| / 100: divided when the percentage
	 * is positive, multiplied when it is zero or negative. The rebuilt item gets the result as
	 * both original and sale price.
	 */
	private IPedidoProdutoVO calculaPrecoParaProduto(BigDecimal percentualCorrecao,
			IPedidoProdutoVO pp,
			Identity<TabelaPrecoEntity> tabelaPrecoIdentity) throws RepositoryException {

		if (percentualCorrecao == null)
			new PedidoProdutoVO(pp.getProduto(), tabelaPrecoIdentity, BigDecimal.valueOf(0), BigDecimal.valueOf(0), pp.getQuantidade());
		else {

			TabelaPrecoProdutoQueryBuilder qb = new TabelaPrecoProdutoQueryBuilder();
			qb.produto(pp.getProduto()).tabelaPreco(tabelaPrecoIdentity);

			BigDecimal valorTabela = new TabelaPrecoProdutoAggregateRepository().filtrarPor(qb).get(0).getPreco();
			// For 5 the factor is 1.05, so a table price of 105 becomes 100; for -5 it becomes 105
			// times 1.05.
			BigDecimal fracaoCorrecao = BigDecimal.valueOf(1).add(DecimalUtils.dividir(percentualCorrecao.abs(), DecimalUtils.cem(), 1));
			BigDecimal preco;

			if (percentualCorrecao.compareTo(DecimalUtils.zero()) > 0)
				preco = DecimalUtils.dividir(valorTabela, fracaoCorrecao);
			else
				preco = DecimalUtils.multiplicar(valorTabela, fracaoCorrecao);

			pp = new PedidoProdutoVO(pp.getProduto(), tabelaPrecoIdentity, preco, preco, pp.getQuantidade());
		}
		return pp;
	}

	/**
	 * Returns null without a reference date, and calculaPrecoParaProduto then leaves the price
	 * alone. Otherwise the sign of the day count between the reference date and the due date picks
	 * the operation: AVM when negative, RVM when zero or positive. The operation's percentage is
	 * divided by 30 and multiplied by the day count. For 3 and 10 days that is 0.1 times 10,
	 * giving 1; for -10 days it gives -1, which takes the multiply branch.
	 */
	private BigDecimal calculaPercentualParaCorrecaoPreco(Date dataReferencia, Date dataVencimentoMedioPedido,
			Identity<TabelaPrecoEntity> tabelaPrecoIdentity) throws RepositoryException {
		BigDecimal correcao;
		if (dataReferencia == null)
			correcao = null;
		else {

			long numeroDiasCorrecao = DateUtil.calculaDiferencaEntreDatas(dataReferencia, dataVencimentoMedioPedido);
			OperacaoTabelaPrecoVO operacaoTabelaPrecoVOAcrescOuReduca;

			if (numeroDiasCorrecao < 0)
				operacaoTabelaPrecoVOAcrescOuReduca = tabelaPrecoAggregateRepository.buscaOperacaoTabelaPrecoParaCalculoDeValorProduto("AVM", tabelaPrecoIdentity);
			else
				operacaoTabelaPrecoVOAcrescOuReduca = tabelaPrecoAggregateRepository.buscaOperacaoTabelaPrecoParaCalculoDeValorProduto("RVM", tabelaPrecoIdentity);

			BigDecimal percentual = operacaoTabelaPrecoVOAcrescOuReduca.getOperacao().getValor().getValor();
			BigDecimal taxaDiaria = DecimalUtils.dividir(percentual, BigDecimal.valueOf(30), 1);
			correcao = DecimalUtils.multiplicar(taxaDiaria, BigDecimal.valueOf(numeroDiasCorrecao));
		}

		return correcao;
	}

	/**
	 * The date is today plus the DDB operation's value in days when the table's DBQD operation
	 * equals 2; otherwise it is the table's base date. compareTo ignores scale, so 2.00 also
	 * selects the first branch.
	 */
	private Date calculaDataReferencia(Identity<TabelaPrecoEntity> tabelaPrecoIndentity) throws RepositoryException {

		Date date;
		TabelaPrecoEntity tabelaPreco = tabelaPrecoAggregateRepository.get(tabelaPrecoIndentity);
		OperacaoTabelaPrecoVO operacaoTabelaPrecoVOQtdeDias = tabelaPrecoAggregateRepository.buscaOperacaoTabelaPrecoParaCalculoDeValorProduto("DBQD", tabelaPrecoIndentity);

		if (operacaoTabelaPrecoVOQtdeDias != null && operacaoTabelaPrecoVOQtdeDias.getOperacao().getValor().getValor().
				compareTo(BigDecimal.valueOf(2)) == 0) {

			OperacaoTabelaPrecoVO operacaoTabelaPrecoVODiasBase = tabelaPrecoAggregateRepository.buscaOperacaoTabelaPrecoParaCalculoDeValorProduto("DDB", tabelaPrecoIndentity);
			int dias = operacaoTabelaPrecoVODiasBase.getOperacao().getValor().getValor().intValue();

			// Data correta deve ser a data atual
			date = DateUtil.add(DateUtil.newDate(), dias);
		} else {
			date = tabelaPreco.getDataBaseTabela();
		}

		return date;
	}

	/**
	 * Loads the condition again, and if it has indexers it scales the original price by the first
	 * indexer's quotation on the order date. For example, 10 with quotation 5.2 becomes 52.
	 * Without a date or a quotation the price is only rounded, and a condition with no indexer
	 * returns pp untouched.
	 */
	private IPedidoProdutoVO aplicaCotacaoIndexador(Identity<CondicaoPagamentoEntity> condicaoPagamentoIdentity,
			IPedidoProdutoVO pp, Date dataCotacao,
			Identity<TabelaPrecoEntity> tabelaPrecoIdentity) throws RepositoryException, DAOException {

		CondicaoPagamentoEntityRepository condicaoPagamentoEntityRepository = new CondicaoPagamentoEntityRepository();
		CondicaoPagamentoEntity condicaoPagamentoEntity = condicaoPagamentoEntityRepository.get(condicaoPagamentoIdentity);

		if (condicaoPagamentoEntity.getIndexadorList() == null || condicaoPagamentoEntity.getIndexadorList().size() == 0)
			;
		else {
			IndexadorEntity indexadorEntity = condicaoPagamentoEntity.getIndexadorList().get(0);
			BigDecimal preco = pp.getPrecoOriginal();

			if (dataCotacao != null) {
				IndexadorEntityRepository indexadorEntityRepository = new IndexadorEntityRepository();
				CotacaoIndexadorVO cotacaoIndexadorVO = indexadorEntityRepository.buscaCotacaoPorData(indexadorEntity, dataCotacao);

				if (cotacaoIndexadorVO != null)
					preco = DecimalUtils.multiplicar(preco, cotacaoIndexadorVO.getValor());
			}

			// The rounded value becomes both the original and the sale price of the rebuilt item.
			preco = DecimalUtils.arrendonda(preco, 1);
			pp = new PedidoProdutoVO(pp.getProduto(), tabelaPrecoIdentity, preco, preco, pp.getQuantidade());
		}
		return pp;
	}

	/**
	 * Reads the product's DQP operations and applies at most one tier to the item.
	 */
	public IPedidoProdutoVO aplicaDescontoPorQuantidade(IPedidoProdutoVO pp, Identity<TabelaPrecoEntity> tabelaPrecoIdentity) throws RepositoryException {

		ProdutoAggregateRepository produtoAggregateRepository = new ProdutoAggregateRepository();
		List<OperacaoProdutoVO> operacaoProdutoVOList = produtoAggregateRepository.buscaOperacaoDescontoQuantidadeParaProduto(pp.getProduto(), "DQP");
		// ordenar collection dos mais elevados para os menores
		Collections.sort(operacaoProdutoVOList, new Comparator<OperacaoProdutoVO>() {
			@Override
			public int compare(OperacaoProdutoVO o1, OperacaoProdutoVO o2) {
				// Negating the comparison sorts the tiers by quantidadeMinima from highest to
				// lowest. The first tier not above the quantity is then the largest one reached:
				// with tiers 10, 50 and 100 and quantity 60, 100 is skipped and 50 applied.
				return - o1.getQuantidadeMinima().compareTo(o2.getQuantidadeMinima());
			}
		});

		BigDecimal quantidade = pp.getQuantidade();

		for (OperacaoProdutoVO operacaoProdutoVO: operacaoProdutoVOList) {

			// Tiers that need more than the item's quantity are skipped; if none qualify, pp comes
			// back unchanged.
			if (quantidade.compareTo(operacaoProdutoVO.getQuantidadeMinima()) < 0)
				continue;

			BigDecimal desconto = DecimalUtils.multiplicar(pp.getPrecoOriginal(), operacaoProdutoVO.getQuantidadeMinima());
			desconto = DecimalUtils.dividir(desconto, DecimalUtils.cem(), 1);

			// The deduction is taken from the original price, the result becomes both prices, and
			// the loop stops after this first tier.
			BigDecimal preco = pp.getPrecoOriginal().subtract(desconto);
			pp = new PedidoProdutoVO(pp.getProduto(), tabelaPrecoIdentity, preco, preco, pp.getQuantidade());
			break;
		}
		return pp;
	}

	/**
	 * Reapplies porcentagemDesconto with factor 1 - p/100. For 10 percent, price 20 and quantity
	 * 3, the total is 60 * 0.9 = 54 and the unit price is 18. The discount is then recomputed from
	 * the rebuilt item and compared with porcentagemDesconto; a mismatch throws descontoalterado.
	 */
	private IPedidoProdutoVO alterarDescontoPorcentPedidoProduto(BigDecimal porcentagemDesconto,
			IPedidoProdutoVO pp,
			Identity<TabelaPrecoEntity> tabelaPrecoIdentity)
			throws LogicException {

		BigDecimal fatorDesconto = DecimalUtils.dividir(porcentagemDesconto, BigDecimal.valueOf(100), 4);
		BigDecimal fatorRestante = BigDecimal.valueOf(1).subtract(fatorDesconto);

		BigDecimal totalOriginal = DecimalUtils.mul(pp.getQuantidade(), pp.getPrecoOriginal());
		BigDecimal total = totalOriginal.multiply(fatorRestante);
		BigDecimal precoFinal = DecimalUtils.dividir(total, pp.getQuantidade(), 1);

		precoFinal = DecimalUtils.arrendonda(precoFinal, 1);
		total = DecimalUtils.arrendonda(total, 1);

		// With zero quantity the item is not rebuilt and keeps the prices from the earlier steps.
		if (BigDecimal.valueOf(0).compareTo(pp.getQuantidade()) != 0)
			pp = new PedidoProdutoVO(pp.getProduto(), tabelaPrecoIdentity, pp.getPrecoOriginal(), precoFinal, pp.getQuantidade());

		// The percentage is recomputed from the rebuilt prices, and rounding of precoFinal can
		// make it differ from the requested one. A difference aborts the whole change; compareTo
		// ignores scale, so 10 and 10.0000 count as equal.
		BigDecimal descontoCalculado = calculaDesconto(pp);

		if (porcentagemDesconto.compareTo(descontoCalculado) != 0)
			throw new LogicException("pedido.pedidoproduto.mensagem.descontoalterado");
		return pp;
	}

	/**
	 * Returns how far the sale total falls below the original total, as a percentage. For quantity
	 * 3, original 20 and sale 18 it is (1 - 54/60) * 100 = 10. A zero original total, from zero
	 * quantity or zero price, returns 0 instead of dividing.
	 */
	public BigDecimal calculaDesconto(IPedidoProdutoVO pp){
		BigDecimal totalOriginal = DecimalUtils.mul(pp.getQuantidade(), pp.getPrecoOriginal());
		BigDecimal totalVenda = DecimalUtils.mul(pp.getQuantidade(), pp.getPrecoVenda());
		BigDecimal porcentagemDesconto= BigDecimal.valueOf(0);
		if (totalOriginal.compareTo(BigDecimal.valueOf(0))!=0){
			porcentagemDesconto = DecimalUtils.dividir(totalVenda, totalOriginal, 4);
			porcentagemDesconto = BigDecimal.valueOf(1).subtract(porcentagemDesconto);
			porcentagemDesconto = porcentagemDesconto.multiply(BigDecimal.valueOf(100));
		}
		return porcentagemDesconto;

	}
}

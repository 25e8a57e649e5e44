/*
 * Creates TabelaPrecoProdutoAggregate instances either from a persisted TabelaPrecoProduto row or
 * as a blank entry for a given price table and product. It writes the aggregate's package-level
 * fields directly and bypasses the validating alteraPreco-style methods, so values arrive exactly
 * as stored.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProPromocao;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class TabelaPrecoProdutoAggregateFactory {

	/**
	 * Returns null for a null row. Otherwise it copies the row's fields one to one and turns
	 * related rows into Identity values built from their primary keys.
	 */
	public TabelaPrecoProdutoAggregate create(TabelaPrecoProduto tpp) {
		TabelaPrecoProdutoAggregate aggregate = null;

		if (tpp == null) {
			return null;
		} else {
			aggregate = new TabelaPrecoProdutoAggregate();
			aggregate.id = tpp.getPK();
			aggregate.idProduto = new Identity<ProdutoAggregate>(tpp.getProduto().getPK());
			aggregate.percentualOperacional = tpp.getPercentualOperacional();
			aggregate.percentualRentabilidade = tpp.getPercentualRentabilidade();
			aggregate.preco = tpp.getPreco();
			aggregate.precoCusto = tpp.getPrecoCusto();
			aggregate.precoFlex = tpp.getPrecoFlex();
			aggregate.precoMaximo = tpp.getPrecoMaximo();
			aggregate.precoMinimo = tpp.getPrecoMinimo();
			aggregate.precoMercadoConsumidor = tpp.getPrecoMercadoConsumidor();
			aggregate.quantidadeMaxima = tpp.getQuantidadeMaxima();
			aggregate.quantidadeMinima = tpp.getQuantidadeMinima();
			aggregate.promocoes = new ArrayList<TabelaPrecoProdutoPromocaoVO>();
			
			// Only a stored value of exactly 1 marks the price as fixed; 0 or any other value
			// yields false.
			aggregate.idnPrecoFixo = (tpp.getIdnPrecoFixo() == 1);
			aggregate.fatorGeracaoFlex = tpp.getFatorGeracaoFlex();
			aggregate.fatorConsumoFlex = tpp.getFatorConsumoFlex();
			aggregate.idCondicaoPagamento = Identity.createFrom(tpp.getCondicaoPagamento());
			aggregate.tabelaPreco = Identity.createFrom(tpp.getTabelaPreco());
			aggregate.percentualComissao = tpp.getPercentualComissao();

			// A period is built only when both dates are present. If either is null, vigencia
			// stays null, which toTO checks before reading it.
			if (tpp.getDataInicioVigencia() != null && tpp.getDataFimVigencia() != null) {
				aggregate.vigencia = new VigenciaVO(tpp.getDataInicioVigencia(), tpp.getDataFimVigencia());
			}

			// Each promotion row becomes a TabelaPrecoProdutoPromocaoVO holding its id, the bonus
			// product's identity, and the bonus and promotion quantities, appended in the row
			// list's order.
			List<TabelaPreProPromocao> promocoes = tpp.getTabelaPreProPromocaoList();
			for (TabelaPreProPromocao promocao : promocoes) {
				TabelaPrecoProdutoPromocaoVO vo = new TabelaPrecoProdutoPromocaoVO();
				vo.id = promocao.getPK();
				vo.produtoBonificado = new Identity<ProdutoAggregate>(promocao.getProdutoBonificado().getPK());
				vo.quantidadeBonificada = promocao.getQuantidadeBonificada();
				vo.quantidadePromocao = promocao.getQuantidadePromocao();
				aggregate.promocoes.add(vo);
			}
		}
		return aggregate;
	}

	/**
	 * Starts a new entry with every price, both quantity limits and the commission percentage set
	 * to DecimalUtils.zero(). The id keeps its default of 0, and fields not assigned here, such as
	 * the promotions list, vigencia and the payment condition, remain null.
	 */
	public static TabelaPrecoProdutoAggregate create(Identity<TabelaPrecoEntity> tabelaPreco, Identity<ProdutoAggregate> idproduto){
		TabelaPrecoProdutoAggregate aggregate = new TabelaPrecoProdutoAggregate();
		aggregate.idProduto = idproduto;
		aggregate.tabelaPreco = tabelaPreco;
		aggregate.preco = DecimalUtils.zero();
		aggregate.precoMinimo = DecimalUtils.zero();
		aggregate.precoMaximo = DecimalUtils.zero();
		aggregate.precoMercadoConsumidor = DecimalUtils.zero();
		aggregate.precoCusto = DecimalUtils.zero();
		aggregate.precoFlex = DecimalUtils.zero();
		aggregate.quantidadeMinima = DecimalUtils.zero();
		aggregate.quantidadeMaxima = DecimalUtils.zero();
		aggregate.percentualComissao = DecimalUtils.zero();

		return aggregate;
	}

}

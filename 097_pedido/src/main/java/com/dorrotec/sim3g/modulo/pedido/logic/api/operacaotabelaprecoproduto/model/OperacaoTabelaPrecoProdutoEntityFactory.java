/*
 * Converts one persisted OperacaoTabPreProduto row into an OperacaoTabelaPrecoProdutoEntity by
 * grouping its flat columns into VigenciaVO and OperacaoValorVO; the repository calls createFrom
 * for each row it reads.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotabelaprecoproduto.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;

public class OperacaoTabelaPrecoProdutoEntityFactory {

	/**
	 * Returns null for null input, so a missing row reaches callers as a null entity.
	 */
	public OperacaoTabelaPrecoProdutoEntity createFrom(OperacaoTabPreProduto operacaoTabPreProduto) {
		OperacaoTabelaPrecoProdutoEntity entity = null;

		if (operacaoTabPreProduto != null) {
			String sglOperacao = null;
			// A row with no linked operation yields a null sglOperacao instead of throwing.
			if (operacaoTabPreProduto.getOperacao() != null) {
				sglOperacao = operacaoTabPreProduto.getOperacao().getSglOperacao();
			}
			// Both value objects are built even when their source columns are null; those values
			// are passed through unchanged.
			VigenciaVO vigencia = new VigenciaVO(operacaoTabPreProduto.getDataInicioVigencia(), operacaoTabPreProduto.getDataFimVigencia());
			OperacaoValorVO valor = new OperacaoValorVO(operacaoTabPreProduto.getValor(), operacaoTabPreProduto.getValorMinimo(), operacaoTabPreProduto.getValorMaximo(), operacaoTabPreProduto.getPercentualBaseCalculo());
			Identity<TabelaPrecoProdutoAggregate> tabelaPrecoProduto = Identity.createFrom(operacaoTabPreProduto.getTabelaPrecoProduto());
			
			entity = new OperacaoTabelaPrecoProdutoEntity(operacaoTabPreProduto.getPK(), sglOperacao, vigencia, valor, operacaoTabPreProduto.getQuantidadeMinima(), operacaoTabPreProduto.getQuantidadeMaxima(), tabelaPrecoProduto);
		}

		return entity;
	}

}

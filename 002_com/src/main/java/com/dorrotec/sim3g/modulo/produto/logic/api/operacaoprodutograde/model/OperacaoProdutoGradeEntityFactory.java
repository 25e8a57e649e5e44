/*
 * Maps a persisted OperacaoProdutoGrade into an OperacaoProdutoGradeEntity. It groups the value,
 * minimum, maximum and calculation-base percentage into an OperacaoValorVO, and the start and end
 * dates into a VigenciaVO.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoprodutograde.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoGrade;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

public class OperacaoProdutoGradeEntityFactory {
	public OperacaoProdutoGradeEntity createFrom(OperacaoProdutoGrade operacao) {
		// A null row becomes null rather than an exception, so a null lookup result passes
		// straight through.
		if(operacao == null) return null;
		OperacaoValorVO valor = new OperacaoValorVO(
				operacao.getValor(), 
				operacao.getValorMinimo(), 
				operacao.getValorMaximo(), 
				operacao.getPercentualBaseCalculo());
		
		VigenciaVO vigencia	= new VigenciaVO(
				operacao.getDataInicioVigencia(), 
				operacao.getDataFimVigencia());
		
		Identity<ProdutoGradeAggregate> produtoGrade = Identity.<ProdutoGradeAggregate>createFrom(operacao.getProdutoGrade());
		// getOperacao() must not be null, or this throws NullPointerException; only the
		// operation's sglOperacao is kept.
		return new OperacaoProdutoGradeEntity(operacao.getPK(), operacao.getOperacao().getSglOperacao(),
				valor, vigencia, produtoGrade);
	}
}

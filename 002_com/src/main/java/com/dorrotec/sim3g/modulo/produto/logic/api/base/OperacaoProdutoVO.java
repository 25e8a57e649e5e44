/*
 * Pairs an OperacaoVO with a minimum and a maximum quantity. createFrom flattens an
 * OperacaoProduto: its start and end dates become a VigenciaVO, and its valor, valorMinimo,
 * valorMaximo and percentualBaseCalculo become an OperacaoValorVO. Both go into an OperacaoVO
 * together with the operation's getSglOperacao value.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.base;

import com.dorrotec.model.api.vo.OperacaoVO;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;

import java.math.BigDecimal;

public class OperacaoProdutoVO {
	
	private OperacaoVO operacaoVO;
	private BigDecimal quantidadeMinima;
	private BigDecimal quantidadeMaxima;
	
	public OperacaoProdutoVO(OperacaoVO operavaoVO,BigDecimal quantidadeMinima,BigDecimal quantidadeMaxima) {
		this.operacaoVO = operavaoVO;
		this.quantidadeMinima = quantidadeMinima;
		this.quantidadeMaxima = quantidadeMaxima;	
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}
	
	public BigDecimal getQuantidadeMaxima() {
		return quantidadeMaxima;
	}
	
	public OperacaoVO getOperacao(){
		return operacaoVO;
	}

	/**
	 * Needs a non-null operacaoProduto whose getOperacao() is also non-null, since both are
	 * dereferenced. The quantities are passed through as they are, nulls included.
	 */
	public static OperacaoProdutoVO createFrom(OperacaoProduto operacaoProduto){
		VigenciaVO vigencia = new VigenciaVO(operacaoProduto.getDataInicioVigencia(), operacaoProduto.getDataFimVigencia()); 
		OperacaoValorVO operacaoValorVO = new OperacaoValorVO(operacaoProduto.getValor(), 
				operacaoProduto.getValorMinimo(), operacaoProduto.getValorMaximo(), 
				operacaoProduto.getPercentualBaseCalculo());
		OperacaoVO operacaoVO = new OperacaoVO(operacaoProduto.getOperacao().getSglOperacao(), vigencia, operacaoValorVO);
		BigDecimal quantidadeMinima = operacaoProduto.getQuantidadeMinima();
		BigDecimal quantidadeMaxima = operacaoProduto.getQuantidadeMaxima();
		return new OperacaoProdutoVO(operacaoVO, quantidadeMinima, quantidadeMaxima);
	}

}

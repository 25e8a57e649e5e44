/*
 * Groups price and quantity statistics for one product, identified by code and description, with
 * the list of past order lines behind them. Every value comes in through the constructor and there
 * are no setters. The average quantity and the lowest, highest and average prices are taken as
 * given, not computed from the list, so the caller must keep them consistent with it. toString
 * gives pretty JSON only when the sim3g.debug property is set.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to.produtohistorico;

import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.util.List;

public class CdaHistoricoTO {

	private String codigo;
	private String descricao;
	private BigDecimal quantidadeMedia;
	private BigDecimal menorPreco;
	private BigDecimal maiorPreco;
	private BigDecimal precoMedio;
	
	private List<CdaProdutoHistoricoTO> produtoHistoricoList;


	public CdaHistoricoTO(String codigo, String descricao, BigDecimal quantidadeMedia, BigDecimal menorPreco, BigDecimal maiorPreco
			, BigDecimal precoMedio, List<CdaProdutoHistoricoTO> produtoHistoricoList) {
		super();
		this.codigo = codigo;
		this.descricao = descricao;
		this.quantidadeMedia = quantidadeMedia;
		this.menorPreco = menorPreco;
		this.maiorPreco = maiorPreco;
		this.precoMedio = precoMedio;
		// The list is stored as passed, so later changes made by the caller show through
		// getProdutoHistoricoList.
		this.produtoHistoricoList = produtoHistoricoList;
	}
	
	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}
	/**
	 * @return the descricao
	 */
	public String getDescricao() {
		return descricao;
	}
	/**
	 * @return the quantidadeMedia
	 */
	public BigDecimal getQuantidadeMedia() {
		return quantidadeMedia;
	}
	/**
	 * @return the menorPreco
	 */
	public BigDecimal getMenorPreco() {
		return menorPreco;
	}
	/**
	 * @return the maiorPreco
	 */
	public BigDecimal getMaiorPreco() {
		return maiorPreco;
	}
	/**
	 * @return the precoMedio
	 */
	public BigDecimal getPrecoMedio() {
		return precoMedio;
	}
	/**
	 * @return the produtoHistoricoList
	 */
	public List<CdaProdutoHistoricoTO> getProdutoHistoricoList() {
		return produtoHistoricoList;
	}
	
	
	@Override
	public String toString() {
		return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create()
				.toJson(this);
	}
	
}

/*
 * Mutable carrier of sales figures for one product, its grade and a local: the product quantity,
 * the largest, average and summed sold quantities, the date of the last order, and that order's
 * details in an UltimoPedidoProdutoPositivacaoTO. Every field starts null and is filled only
 * through its setter.
 */
package com.dorrotec.sim3g.modulo.pedido.impl.service.to;

import java.math.BigDecimal;
import java.util.Date;

public class ProcessarProdutoPositivacaoTO {

	private Long idProduto;
	private Long idProdutoGrade;
	private Long idLocal;
	private Long qtdeProduto;

	private BigDecimal maiorQtdeVendida;
	/**
	 * The average is a Double, while the largest and summed quantities are BigDecimal, so
	 * combining them needs a conversion.
	 */
	private Double qtdeMediaVendida;
	private BigDecimal somaQtdeVendida;

	private Date dataUltimoPedido;
	/**
	 * Holds the last order's number, price and quantity; nothing in this class keeps it in step
	 * with dataUltimoPedido.
	 */
	private UltimoPedidoProdutoPositivacaoTO dadosUltimoPedido;

	public Long getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(Long idProduto) {
		this.idProduto = idProduto;
	}

	public Long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Long idLocal) {
		this.idLocal = idLocal;
	}

	public BigDecimal getMaiorQtdeVendida() {
		return maiorQtdeVendida;
	}

	public void setMaiorQtdeVendida(BigDecimal maiorQtdeVendida) {
		this.maiorQtdeVendida = maiorQtdeVendida;
	}

	public Double getQtdeMediaVendida() {
		return qtdeMediaVendida;
	}

	public void setQtdeMediaVendida(Double qtdeMediaVendida) {
		this.qtdeMediaVendida = qtdeMediaVendida;
	}

	public BigDecimal getSomaQtdeVendida() {
		return somaQtdeVendida;
	}

	public void setSomaQtdeVendida(BigDecimal somaQtdeVendida) {
		this.somaQtdeVendida = somaQtdeVendida;
	}

	public Long getQtdeProduto() {
		return qtdeProduto;
	}

	public void setQtdeProduto(Long qtdeProduto) {
		this.qtdeProduto = qtdeProduto;
	}

	public Date getDataUltimoPedido() {
		return dataUltimoPedido;
	}

	public void setDataUltimoPedido(Date dataUltimoPedido) {
		this.dataUltimoPedido = dataUltimoPedido;
	}

	public UltimoPedidoProdutoPositivacaoTO getDadosUltimoPedido() {
		return dadosUltimoPedido;
	}

	public void setDadosUltimoPedido(UltimoPedidoProdutoPositivacaoTO dadosUltimoPedido) {
		this.dadosUltimoPedido = dadosUltimoPedido;
	}

	public Long getIdProdutoGrade() {
		return idProdutoGrade;
	}

	public void setIdProdutoGrade(Long idProdutoGrade) {
		this.idProdutoGrade = idProdutoGrade;
	}

}

/*
 * Order header of the order report. It holds the number, date, time text, item and product counts
 * and value, with its product lines in produtos.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PedidoReportTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numero;
	private Date dataPedido;
	/**
	 * The time is text, kept apart from dataPedido.
	 */
	private String horaPedido;
	private BigDecimal quantidadeItens;
	/**
	 * A BigDecimal here, while PedidoAtendimentoTO keeps its product count as an int.
	 */
	private BigDecimal quantidadeProdutos;
	private BigDecimal valor;
	/**
	 * Null until set; the list is stored and returned as given, not copied.
	 */
	private List<PedidoProdutoReportTO> produtos;

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public Date getDataPedido() {
		return dataPedido;
	}

	public void setDataPedido(Date dataPedido) {
		this.dataPedido = dataPedido;
	}

	public String getHoraPedido() {
		return horaPedido;
	}

	public void setHoraPedido(String horaPedido) {
		this.horaPedido = horaPedido;
	}

	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}

	public void setQuantidadeItens(BigDecimal quantidadeItens) {
		this.quantidadeItens = quantidadeItens;
	}

	public BigDecimal getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public void setQuantidadeProdutos(BigDecimal quantidadeProdutos) {
		this.quantidadeProdutos = quantidadeProdutos;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public List<PedidoProdutoReportTO> getProdutos() {
		return produtos;
	}

	public void setProdutos(List<PedidoProdutoReportTO> produtos) {
		this.produtos = produtos;
	}

}

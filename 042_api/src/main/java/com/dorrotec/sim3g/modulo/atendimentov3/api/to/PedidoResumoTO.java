/*
 * Order summary with number, date, time text, status text, total value and two quantity totals,
 * filled either through setters or in one call to the full constructor.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PedidoResumoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so it reads 0 when never set.
	 */
	private long idPedido;
	private String numeroPedido;
	private Date data;
	/**
	 * The time is held as text, apart from the Date in data.
	 */
	private String hora;
	private String situacaoPedido;
	private BigDecimal valorTotal;
	private BigDecimal quantidadeTotal;
	/**
	 * Kept as BigDecimal, so fractional totals stay as given.
	 */
	private BigDecimal quantidadePedidoProduto;

	public long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public String getSituacaoPedido() {
		return situacaoPedido;
	}

	public void setSituacaoPedido(String situacaoPedido) {
		this.situacaoPedido = situacaoPedido;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public BigDecimal getQuantidadeTotal() {
		return quantidadeTotal;
	}

	public void setQuantidadeTotal(BigDecimal quantidadeTotal) {
		this.quantidadeTotal = quantidadeTotal;
	}

	public BigDecimal getQuantidadePedidoProduto() {
		return quantidadePedidoProduto;
	}

	public void setQuantidadePedidoProduto(BigDecimal quantidadePedidoProduto) {
		this.quantidadePedidoProduto = quantidadePedidoProduto;
	}

	/**
	 * Leaves every field null except idPedido, which stays 0.
	 */
	public PedidoResumoTO() {
	}

	/**
	 * Argument order must match the field order shown. The last three are all BigDecimal, so a
	 * swapped call compiles and silently mixes the value with the quantities.
	 */
	public PedidoResumoTO(long idPedido, String numeroPedido, Date data, String hora, String situacaoPedido, BigDecimal valorTotal,
			BigDecimal quantidadeTotal, BigDecimal quantidadePedidoProduto) {
		this.idPedido = idPedido;
		this.numeroPedido = numeroPedido;
		this.data = data;
		this.hora = hora;
		this.situacaoPedido = situacaoPedido;
		this.valorTotal = valorTotal;
		this.quantidadeTotal = quantidadeTotal;
		this.quantidadePedidoProduto = quantidadePedidoProduto;
	}

}

/*
 * Serializable value object holding an order complement: the retirada, faturamento and venda unit
 * ids, the customer and ERP order numbers, the due date and several observation texts. Three
 * constructors fill growing prefixes of the same field list; the nine- and eleven-argument forms
 * add observacaoEntrega, and then observacaoSituacao and observacaoCondicao. Any field a
 * constructor omits stays null until its setter runs. Every accessor is a plain get or set with no
 * checks or copies.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.to;

import java.io.Serializable;
import java.util.Date;

public class PedidoComplementoTO implements Serializable {
	/**
	 * Fixed so that serialized instances still read back after fields are added. Changing this
	 * value makes previously serialized forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6076738840648664579L;
	/**
	 * No constructor sets idFilialVenda or preObservacaoPedido. They are filled only through their
	 * setters and are null otherwise.
	 */
	private String idFilialVenda;
	private String preObservacaoPedido;

	private String idFilialRetirada;
	private String idFilialFaturamento;
	private String numeroPedidoCliente;
	private String numeroPedidoERP;
	private Date dataVencimentoPedido;
	private String observacaoPedido;
	private String observacaoNotaFiscal;
	private String observacaoExpedicao;
	private String observacaoEntrega;
	private String observacaoSituacao;
	private String observacaoCondicao;

	/**
	 * Leaves every field null, for callers that fill the object through setters.
	 */
	public PedidoComplementoTO(){}

	/**
	 * Eight-argument form: observacaoEntrega, observacaoSituacao, observacaoCondicao,
	 * idFilialVenda and preObservacaoPedido stay null. The explicit super() call does what the
	 * other constructors do implicitly.
	 */
	public PedidoComplementoTO(String idFilialRetirada, String idFilialFaturamento, String numeroPedidoCliente, String numeroPedidoERP, Date dataVencimentoPedido, String observacaoPedido, String observacaoNotaFiscal, String observacaoExpedicao) {
		super();
		this.idFilialRetirada = idFilialRetirada;
		this.idFilialFaturamento = idFilialFaturamento;
		this.numeroPedidoCliente = numeroPedidoCliente;
		this.numeroPedidoERP = numeroPedidoERP;
		this.dataVencimentoPedido = dataVencimentoPedido;
		this.observacaoPedido = observacaoPedido;
		this.observacaoNotaFiscal = observacaoNotaFiscal;
		this.observacaoExpedicao = observacaoExpedicao;
	}


	/**
	 * Nine-argument form adds observacaoEntrega. For example, new PedidoComplementoTO(r, f, c, e,
	 * d, p, n, x, "entrega") leaves observacaoSituacao and observacaoCondicao null, so code that
	 * reads them must allow for null.
	 */
	public PedidoComplementoTO(String idFilialRetirada, String idFilialFaturamento, String numeroPedidoCliente, String numeroPedidoERP, Date dataVencimentoPedido, String observacaoPedido, String observacaoNotaFiscal, String observacaoExpedicao,String observacaoEntrega) {
		this.idFilialRetirada = idFilialRetirada;
		this.idFilialFaturamento = idFilialFaturamento;
		this.numeroPedidoCliente = numeroPedidoCliente;
		this.numeroPedidoERP = numeroPedidoERP;
		this.dataVencimentoPedido = dataVencimentoPedido;
		this.observacaoPedido = observacaoPedido;
		this.observacaoNotaFiscal = observacaoNotaFiscal;
		this.observacaoExpedicao = observacaoExpedicao;
		this.observacaoEntrega = observacaoEntrega;
	}
	/**
	 * Eleven-argument form sets every field except idFilialVenda and preObservacaoPedido. All
	 * arguments but the Date are Strings, so two swapped arguments still compile; the order must
	 * match the parameter list exactly.
	 */
	public PedidoComplementoTO(String idFilialRetirada, String idFilialFaturamento, String numeroPedidoCliente, String numeroPedidoERP, Date dataVencimentoPedido, String observacaoPedido, String observacaoNotaFiscal, String observacaoExpedicao,String observacaoEntrega,String observacaoSituacao,String observacaoCondicao) {
		this.idFilialRetirada = idFilialRetirada;
		this.idFilialFaturamento = idFilialFaturamento;
		this.numeroPedidoCliente = numeroPedidoCliente;
		this.numeroPedidoERP = numeroPedidoERP;
		this.dataVencimentoPedido = dataVencimentoPedido;
		this.observacaoPedido = observacaoPedido;
		this.observacaoNotaFiscal = observacaoNotaFiscal;
		this.observacaoExpedicao = observacaoExpedicao;
		this.observacaoEntrega = observacaoEntrega;
		this.observacaoSituacao=observacaoSituacao;
		this.observacaoCondicao=observacaoCondicao;
	}

	public String getIdFilialRetirada() {
		return idFilialRetirada;
	}
	public void setIdFilialRetirada(String idFilialRetirada) {
		this.idFilialRetirada = idFilialRetirada;
	}
	public String getIdFilialFaturamento() {
		return idFilialFaturamento;
	}
	public void setIdFilialFaturamento(String idFilialFaturamento) {
		this.idFilialFaturamento = idFilialFaturamento;
	}
	public String getNumeroPedidoCliente() {
		return numeroPedidoCliente;
	}
	public void setNumeroPedidoCliente(String numeroPedidoCliente) {
		this.numeroPedidoCliente = numeroPedidoCliente;
	}
	public String getNumeroPedidoERP() {
		return numeroPedidoERP;
	}
	public void setNumeroPedidoERP(String numeroPedidoERP) {
		this.numeroPedidoERP = numeroPedidoERP;
	}
	public Date getDataVencimentoPedido() {
		return dataVencimentoPedido;
	}
	/**
	 * Stores the caller's Date object itself, so mutating that Date later also changes this value.
	 */
	public void setDataVencimentoPedido(Date dataVencimentoPedido) {
		this.dataVencimentoPedido = dataVencimentoPedido;
	}
	public String getObservacaoPedido() {
		return observacaoPedido;
	}
	public void setObservacaoPedido(String observacaoPedido) {
		this.observacaoPedido = observacaoPedido;
	}
	public String getObservacaoNotaFiscal() {
		return observacaoNotaFiscal;
	}
	public void setObservacaoNotaFiscal(String observacaoNotaFiscal) {
		this.observacaoNotaFiscal = observacaoNotaFiscal;
	}
	public String getObservacaoExpedicao() {
		return observacaoExpedicao;
	}
	public void setObservacaoExpedicao(String observacaoExpedicao) {
		this.observacaoExpedicao = observacaoExpedicao;
	}
	public String getIdFilialVenda() {
		return idFilialVenda;
	}
	public void setIdFilialVenda(String idFilialVenda) {
		this.idFilialVenda = idFilialVenda;
	}
	public String getObservacaoEntrega() {
		return observacaoEntrega;
	}
	public void setObservacaoEntrega(String observacaoEntrega) {
		this.observacaoEntrega = observacaoEntrega;
	}
	public String getObservacaoSituacao() {
		return observacaoSituacao;
	}
	public void setObservacaoSituacao(String observacaoSituacao) {
		this.observacaoSituacao = observacaoSituacao;
	}
	public String getObservacaoCondicao() {
		return observacaoCondicao;
	}
	public void setObservacaoCondicao(String observacaoCondicao) {
		this.observacaoCondicao = observacaoCondicao;
	}

	/**
	 * preObservacaoPedido is a separate field from observacaoPedido; setting one never touches the
	 * other.
	 */
	public String getPreObservacaoPedido() {
		return preObservacaoPedido;
	}
	public void setPreObservacaoPedido(String preObservacaoPedido) {
		this.preObservacaoPedido = preObservacaoPedido;
	}
}

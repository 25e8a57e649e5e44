/*
 * Links a payment condition to an order type through their ids, along with a description;
 * accessors only.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to;

public class TipoPedCondPagamentoTO {

	/**
	 * The object's own key is a primitive long defaulting to 0; the two linked ids are Long and
	 * start null, so a missing link can be told apart from 0.
	 */
	private long idTipoPedCondPagamento;
	private Long idCondicaoPagamento;
	private Long idTipoPedido;
	private String descricao;

	public long getIdTipoPedCondPagamento() {
		return idTipoPedCondPagamento;
	}

	public void setIdTipoPedCondPagamento(long idTipoPedCondPagamento) {
		this.idTipoPedCondPagamento = idTipoPedCondPagamento;
	}

	public Long getIdCondicaoPagamento() {
		return idCondicaoPagamento;
	}

	public void setIdCondicaoPagamento(Long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	/**
	 * @return Tipo pedido
	 */
	public Long getIdTipoPedido() {
		return idTipoPedido;
	}

	public void setIdTipoPedido(Long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}

	/**
	 * @return Descricao
	 */
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

}

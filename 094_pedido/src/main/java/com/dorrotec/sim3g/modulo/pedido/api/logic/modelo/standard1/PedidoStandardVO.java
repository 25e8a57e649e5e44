/*
 * Holds the order header for the standard model: order type, billing type, price table, payment
 * condition, the two totals and the remark. Every field is written through its setter, and the
 * class has no getters or logic, so nothing here checks the values.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic.modelo.standard1;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import java.math.BigDecimal;

/**
 * Header of an order as shown by the standard order model.
 */
public class PedidoStandardVO {

	private TipoPedido tipoPedido;
	private TipoCobranca tipoCobranca;
	private TabelaPreco tabelaPreco;
	private CondicaoPagamento condicaoPagamento;
	private BigDecimal valorTotal;
	/**
	 * Like valorTotal, this is a BigDecimal. It is set by the caller and not summed here from any
	 * line.
	 */
	private BigDecimal totalItens;
	private String observacao;

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public void setTipoCobranca(TipoCobranca tipoCobranca) {
		this.tipoCobranca = tipoCobranca;
	}

	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}

	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public void setTotalItens(BigDecimal totalItens) {
		this.totalItens = totalItens;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}

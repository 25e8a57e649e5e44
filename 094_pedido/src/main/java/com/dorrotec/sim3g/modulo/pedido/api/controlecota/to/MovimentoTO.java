/*
 * Mutable carrier for one quota movement, filled field by field through setters. The class has no
 * getters. A new instance starts with id 0, false flags and null references.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.to;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Movement of a quota control.
 */
public class MovimentoTO {

	private long id;
	private boolean ativo;
	private boolean idnProcessado;
	private Date data;
	/**
	 * Stays null if setQuantidade is never called, because BigDecimal has no primitive default.
	 */
	private BigDecimal quantidade;
	private String numNotaFiscal;
	private String numPedido;
	private String observacao;
	/**
	 * Origin and destination users are kept as plain strings, not as ids.
	 */
	private String usuarioOrigem;
	private String usuarioDestino;

	public void setId(long id) {
		this.id = id;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public void setIdnProcessado(boolean idnProcessado) {
		this.idnProcessado = idnProcessado;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public void setNumNotaFiscal(String numNotaFiscal) {
		this.numNotaFiscal = numNotaFiscal;
	}

	public void setNumPedido(String numPedido) {
		this.numPedido = numPedido;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setUsuarioOrigem(String usuarioOrigem) {
		this.usuarioOrigem = usuarioOrigem;
	}

	public void setUsuarioDestino(String usuarioDestino) {
		this.usuarioDestino = usuarioDestino;
	}
}

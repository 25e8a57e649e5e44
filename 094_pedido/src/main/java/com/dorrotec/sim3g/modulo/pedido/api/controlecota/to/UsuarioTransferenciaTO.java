/*
 * One row offered for a quota transfer: an id, a user id with its name, the user's available
 * balance, and the quantity to transfer. A list of these rows is what
 * IControleCotaFacadeListener.atualizaItemsTransferencia receives.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.to;

import java.math.BigDecimal;

public class UsuarioTransferenciaTO {

	private Long id;
	private Long usuario;
	private String usuario_nome;
	private BigDecimal saldoDisponivel;
	private BigDecimal quantidade;

	public final Long getId() {
		return id;
	}

	public final void setId(Long id) {
		this.id = id;
	}

	public final Long getUsuario() {
		return usuario;
	}

	public final void setUsuario(Long usuario) {
		this.usuario = usuario;
	}

	public final String getUsuario_nome() {
		return usuario_nome;
	}

	public final void setUsuario_nome(String usuarioNome) {
		usuario_nome = usuarioNome;
	}

	public final BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}

	public final void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}

	/**
	 * Nothing in this class ties quantidade to saldoDisponivel, so any limit on the transferred
	 * amount has to be checked elsewhere.
	 */
	public void setQuantidade(BigDecimal quantidadePrevista) {
		this.quantidade = quantidadePrevista;
	}

	public final BigDecimal getQuantidade() {
		return quantidade;
	}

}

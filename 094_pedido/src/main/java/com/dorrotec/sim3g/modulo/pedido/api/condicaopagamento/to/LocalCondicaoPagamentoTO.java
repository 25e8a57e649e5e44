/*
 * Holds the client, location, user and branch combo selections, a user login and an optional
 * payment condition id, with plain accessors and no logic.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to;

import com.dorrotec.util.api.to.ComboTO;

public class LocalCondicaoPagamentoTO {
	private long id;
	/**
	 * Each ComboTO reference starts null until its setter is called.
	 */
	private ComboTO cliente;
	private ComboTO local;
	private ComboTO usuario;
	private ComboTO filial;
	private String usuarioLogin;
	/**
	 * Nullable Long, unlike id, which is a primitive and reads 0 when unset.
	 */
	private Long idCondicaoPagamento;
	private byte regraEspecial;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public ComboTO getCliente() {
		return cliente;
	}

	public void setCliente(ComboTO cliente) {
		this.cliente = cliente;
	}

	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public String getUsuarioLogin() {
		return usuarioLogin;
	}

	public void setUsuarioLogin(String usuarioLogin) {
		this.usuarioLogin = usuarioLogin;
	}

	public ComboTO getFilial() {
		return filial;
	}

	public void setFilial(ComboTO filial) {
		this.filial = filial;
	}

	public Long getIdCondicaoPagamento() {
		return idCondicaoPagamento;
	}

	public void setIdCondicaoPagamento(Long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	/**
	 * Despite the is prefix, this returns the stored byte, not a boolean; it is 0 until
	 * setRegraEspecial is called.
	 */
	public byte isRegraEspecial() {
		return regraEspecial;
	}

	public void setRegraEspecial(byte regraEspecial) {
		this.regraEspecial = regraEspecial;
	}
}

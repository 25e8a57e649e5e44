/*
 * Holds the form data for linking a price table to a location and client, with optional branch and
 * user. The local and cliente fields carry @NotNull for the validation framework, while the other
 * references may stay null. The class has no entity conversion of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.NotNull;

public class LocalTabelaPrecoTO {

	private long id;
	
	@NotNull
	private ComboTO local;
	
	private ComboTO filial;
	
	@NotNull
	private ComboTO cliente;

	private ComboTO usuario;
	
	private String usuarioLogin;
	
	private Long idTabelaPreco;

	private boolean padrao;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public ComboTO getCliente() {
		return cliente;
	}

	public void setCliente(ComboTO cliente) {
		this.cliente = cliente;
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

	public boolean isPadrao() {
		return padrao;
	}
	/**
	 * The Boolean is unboxed into the primitive field, so passing null throws
	 * NullPointerException. isPadrao and getPadrao both read this same field.
	 */
	public void setPadrao(Boolean padrao){
		this.padrao = padrao;
	}
	public Boolean getPadrao() {
		return this.padrao;
	}

	public Long getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(Long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}
	
}

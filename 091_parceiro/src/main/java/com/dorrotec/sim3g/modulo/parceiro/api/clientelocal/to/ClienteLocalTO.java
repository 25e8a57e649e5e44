/*
 * Transfer object linking a client and a local, both as combo entries, under a primary key, with
 * an optional local address.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to;

import com.dorrotec.util.api.to.ComboTO;

public class ClienteLocalTO {

	private long pk;

	private ComboTO cliente;

	private ComboTO local;

	private String enderecoLocal;

	/**
	 * No no-argument constructor exists, and this form leaves enderecoLocal null.
	 */
	public ClienteLocalTO( final long pk, final ComboTO cliente, final ComboTO local ) {
		this.pk = pk;
		this.cliente = cliente;
		this.local = local;
	}

	public ClienteLocalTO( final long pk, final ComboTO cliente, final ComboTO local,  final String enderecoLocal ) {
		this.pk = pk;
		this.cliente = cliente;
		this.local = local;
		this.enderecoLocal = enderecoLocal;
	}

	public final long getPk() {
		return pk;
	}

	public final void setPk( final long pk ) {
		this.pk = pk;
	}

	public final ComboTO getCliente() {
		return cliente;
	}

	public final void setCliente( final ComboTO cliente ) {
		this.cliente = cliente;
	}

	public final ComboTO getLocal() {
		return local;
	}

	public final void setLocal( final ComboTO local ) {
		this.local = local;
	}

	/**
	 * Unlike the other accessors, this pair is not final, so a subclass may override it.
	 */
	public String getEnderecoLocal() {
		return enderecoLocal;
	}

	public void setEnderecoLocal(String enderecoLocal) {
		this.enderecoLocal = enderecoLocal;
	}
}

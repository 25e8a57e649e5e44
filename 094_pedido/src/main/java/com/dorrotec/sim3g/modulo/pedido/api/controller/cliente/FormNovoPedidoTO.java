/*
 * Holds the four Long identifiers a new-order form submits: user, branch, client and location. The
 * constructor sets all four together. Nothing here rejects null or zero; FormNovoPedidoValidacao
 * checks for those through its not-null and not-zero validators.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controller.cliente;

public class FormNovoPedidoTO {

	private Long usuario;
	private Long filial;
	private Long cliente;
	private Long local;

	public FormNovoPedidoTO(final Long usuario, final Long filial, final Long cliente, final Long local) {
		super();
		this.usuario = usuario;
		this.filial = filial;
		this.cliente = cliente;
		this.local = local;
	}

	public Long getUsuario() {
		return usuario;
	}

	public void setUsuario(final Long usuario) {
		this.usuario = usuario;
	}

	public Long getFilial() {
		return filial;
	}

	public void setFilial(final Long filial) {
		this.filial = filial;
	}

	public Long getCliente() {
		return cliente;
	}

	public void setCliente(final Long cliente) {
		this.cliente = cliente;
	}

	public Long getLocal() {
		return local;
	}

	public void setLocal(final Long local) {
		this.local = local;
	}

}

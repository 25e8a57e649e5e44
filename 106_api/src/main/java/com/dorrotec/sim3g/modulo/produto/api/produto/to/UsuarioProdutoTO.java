package com.dorrotec.sim3g.modulo.produto.api.produto.to;

import com.dorrotec.util.api.to.ComboTO;

/**
 * Link between a product and a user. A pk of 0 marks a link not saved yet.
 */
public class UsuarioProdutoTO {

	private Long pk;
	private Long produto;
	private ComboTO usuario;
	private String login;

	public UsuarioProdutoTO() {
	}

	public UsuarioProdutoTO(Long pk, Long produto, ComboTO usuario, String login) {
		this.pk = pk;
		this.produto = produto;
		this.usuario = usuario;
		this.login = login;
	}

	public Long getPk() {
		return pk;
	}

	public void setPk(Long pk) {
		this.pk = pk;
	}

	public Long getProduto() {
		return produto;
	}

	public ComboTO getUsuario() {
		return usuario;
	}
}

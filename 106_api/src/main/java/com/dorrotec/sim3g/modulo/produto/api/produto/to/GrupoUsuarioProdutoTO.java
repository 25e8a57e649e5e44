/*
 * Carries one link between a product and a user group: a key, the product id, the group as a combo
 * entry and a code. All four fields are mutable through plain getters and setters with no checks,
 * and the setters store the references they are given.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.to;

import com.dorrotec.util.api.to.ComboTO;

public class GrupoUsuarioProdutoTO {

	private Long          pk;
	private Long          produto;
	private ComboTO       grupoUsuario;
	private String        codigo;

	public GrupoUsuarioProdutoTO() {

	}

	/**
	 * The third argument, named usuario, is stored as grupoUsuario; any argument may be null.
	 */
	public GrupoUsuarioProdutoTO(final Long pk, final Long produto, final ComboTO usuario, final String codigo) {
		this.pk = pk;
		this.produto = produto;
		this.grupoUsuario = usuario;
		this.codigo = codigo;
	}

	public Long getPk() {
		return pk;
	}

	public void setPk(final Long pk) {
		this.pk = pk;
	}

	public Long getProduto() {
		return produto;
	}

	public void setProduto(final Long produto) {
		this.produto = produto;
	}

	public ComboTO getGrupoUsuario() {
		return grupoUsuario;
	}

	public void setGrupoUsuario(final ComboTO grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(final String codigo) {
		this.codigo = codigo;
	}

}

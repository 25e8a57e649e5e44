package com.dorrotec.sim3g.modulo.produto.api.produto.to;

import com.dorrotec.util.api.to.ComboTO;

/**
 * Link between a product and a line. A pk of 0 marks a link not saved yet.
 */
public class LinhaProdutoTO {

	private Long pk;
	private Long produto;
	private ComboTO linha;
	private String codigo;

	public LinhaProdutoTO() {
	}

	public LinhaProdutoTO(Long pk, Long produto, ComboTO linha, String codigo) {
		this.pk = pk;
		this.produto = produto;
		this.linha = linha;
		this.codigo = codigo;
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

	public ComboTO getLinha() {
		return linha;
	}

	public String getCodigo() {
		return codigo;
	}
}

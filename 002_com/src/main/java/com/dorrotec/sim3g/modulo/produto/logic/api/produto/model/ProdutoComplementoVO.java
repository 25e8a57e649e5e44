package com.dorrotec.sim3g.modulo.produto.logic.api.produto.model;

/**
 * Complement and remark texts of a product. ProdutoAggregateFactory fills the fields directly.
 */
public class ProdutoComplementoVO {

	String complemento;
	String observacao;

	public String getComplemento() {
		return complemento;
	}

	public String getObservacao() {
		return observacao;
	}
}

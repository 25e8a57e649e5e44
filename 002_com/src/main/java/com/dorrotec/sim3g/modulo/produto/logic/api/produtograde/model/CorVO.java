/*
 * Holds one colour's pk, codigo, descricao, cor value and active flag for a product grade.
 * ProdutoGradeAggregateFactory fills the package-visible fields directly after the no-arg
 * constructor, and the four-argument constructor marks the colour active.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model;

public class CorVO {
	long pk;
	String codigo;
	String descricao;
	String cor;
	boolean idnAtivo;
	
	CorVO() {
	}
	
	CorVO(long pk, String codigo, String descricao, String cor) {
		this(pk, codigo, descricao, cor, true);
	}
	
	public CorVO(long pk, String codigo, String descricao, String cor, boolean idnAtivo) {
		this.pk = pk;
		this.codigo = codigo;
		this.descricao = descricao;
		this.cor = cor;
		this.idnAtivo = idnAtivo;
	}
	public long getPk() {
		return pk;
	}
	public String getCodigo() {
		return codigo;
	}
	public String getDescricao() {
		return descricao;
	}

	public String getCor() {
		return cor;
	}

	public boolean isIdnAtivo() {
		return idnAtivo;
	}

}

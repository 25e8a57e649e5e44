/*
 * Holds one size's pk, ordem, descricao and active flag for a product grade.
 * ProdutoGradeAggregateFactory fills the package-visible fields directly, and the three-argument
 * constructor marks the size active.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model;

public class TamanhoVO {
	long pk;
	long ordem;
	String descricao;
	boolean idnAtivo;
	
	TamanhoVO() {
	}
	
	TamanhoVO(long pk, long ordem, String descricao) {
		this(pk, ordem, descricao, true);
	}
	
	public TamanhoVO(long pk, long ordem, String descricao, boolean idnAtivo) {
		this.pk = pk;
		this.ordem = ordem;
		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
	}
	
	public long getPk() {
		return pk;
	}
	
	public long getOrdem() {
		return ordem;
	}
	
	public String getDescricao() {
		return descricao;
	}

	public boolean isIdnAtivo() {
		return idnAtivo;
	}
	
}

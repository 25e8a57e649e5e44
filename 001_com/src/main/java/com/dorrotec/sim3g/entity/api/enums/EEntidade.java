/*
 * Registers the single entity VISITA with key 1, its table name as descricao, and a Portuguese
 * note saying it covers the fixed and dynamic fields of tables VISITA and VISITACMPD.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EEntidade 
{
	VISITA(1, "VISITA", "Entidade que representa os campos fixos e din\u00e2micos da tabela VISITA e VISITACMPD");
	
	private long pk;
	private String descricao;
	private String observacao;
	
	EEntidade(int pk, String descricao, String observacao) 
	{
		this.pk = pk;
		this.descricao = descricao;
		this.observacao =  observacao;
	}

	public long getPK() {
		return pk;
	}

	public String getDescricao() {
		return descricao;
	}
	
	public String getObservacao() {
		return observacao;
	}

}

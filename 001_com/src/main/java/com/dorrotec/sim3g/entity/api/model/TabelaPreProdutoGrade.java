/*
 * Entity bean pairing a TabelaPrecoProduto with a ProdutoGrade, with an ERP code and a long
 * version, audited by Hibernate Envers. getPK and setPK delegate to the named id accessors, so
 * both routes share one key field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TabelaPreProdutoGrade  implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Key starts at 0; setPK writes it through setIdTabelaPreProdutoGrade.
	 */
	private long idTabelaPreProdutoGrade;
	/**
	 * Both references are null until set and are not checked here.
	 */
	private TabelaPrecoProduto tabelaPrecoProduto;
	private ProdutoGrade produtoGrade;
	private String codigoERP;
	/**
	 * Starts at 0; only setWsVersao changes it.
	 */
	private long wsVersao;

	public long getIdTabelaPreProdutoGrade() {
		return idTabelaPreProdutoGrade;
	}
	
	public void setIdTabelaPreProdutoGrade(long idTabelaPreProdutoGrade) {
		this.idTabelaPreProdutoGrade = idTabelaPreProdutoGrade;
	}
	
	public TabelaPrecoProduto getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}
	
	public void setTabelaPrecoProduto(TabelaPrecoProduto tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}
	
	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}
	
	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}
	
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}
	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	@Override
	public long getPK() { return this.getIdTabelaPreProdutoGrade(); }
	 
	@Override
	public void setPK(long pkValue) { this.setIdTabelaPreProdutoGrade(pkValue); }
}

/*
 * Audited link record that joins one TabelaPrecoProduto to one ProdutoGrade under its own long id,
 * along with an ERP code and wsVersao. getPK and setPK forward to the idWIndTabelaPrecoProduto
 * accessors, so both views share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WIndTabelaPrecoProduto implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	private long idWIndTabelaPrecoProduto;
	/**
	 * Both references start null and their setters accept null, so a link with only one side set
	 * is possible.
	 */
	private TabelaPrecoProduto tabelaPrecoProduto;
	private ProdutoGrade produtoGrade;
	private String codigoERP;
	private long wsVersao;
	

	
	public long getIdWIndTabelaPrecoProduto() {
		return idWIndTabelaPrecoProduto;
	}
	public void setIdWIndTabelaPrecoProduto(long idWIndTabelaPrecoProduto) {
		this.idWIndTabelaPrecoProduto = idWIndTabelaPrecoProduto;
	}
	
	
	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}
	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}
	
	public TabelaPrecoProduto getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}
	public void setTabelaPrecoProduto(TabelaPrecoProduto tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	

	
	@Override
	public long getPK() {
		return getIdWIndTabelaPrecoProduto();
	}
	
	@Override
	public void setPK(long valor) {
		// Delegates to setIdWIndTabelaPrecoProduto so that any change to that setter also covers
		// writes made through IPrimaryKey.
		this.setIdWIndTabelaPrecoProduto(valor);	
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	

	
	
}

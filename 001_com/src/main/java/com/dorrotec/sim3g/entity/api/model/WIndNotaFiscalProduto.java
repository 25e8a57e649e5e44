/*
 * Audited link record that joins one NotaFiscalProduto to one ProdutoGrade under its own long id,
 * along with an ERP code and wsVersao. Each link holds at most one of each reference, and getPK
 * and setPK forward to the idWIndNotaFiscalProduto accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WIndNotaFiscalProduto implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	private long idWIndNotaFiscalProduto;
	/**
	 * Both references start null and their setters accept any value, so this class does not
	 * guarantee that a link has both sides.
	 */
	private NotaFiscalProduto notaFiscalProduto;
	private ProdutoGrade produtoGrade;
	private String codigoERP;
	private long wsVersao;
	

	
	public long getIdWIndNotaFiscalProduto() {
		return idWIndNotaFiscalProduto;
	}
	public void setIdWIndNotaFiscalProduto(long idWIndNotaFiscalProduto) {
		this.idWIndNotaFiscalProduto = idWIndNotaFiscalProduto;
	}
	
	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}
	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}
	
	public NotaFiscalProduto getNotaFiscalProduto() {
		return notaFiscalProduto;
	}
	public void setNotaFiscalProduto(NotaFiscalProduto notaFiscalProduto) {
		this.notaFiscalProduto = notaFiscalProduto;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	

	
	@Override
	public long getPK() {
		return getIdWIndNotaFiscalProduto();
	}
	
	@Override
	public void setPK(long valor) {
		// Routes through setIdWIndNotaFiscalProduto, so the primary key and the named id cannot
		// diverge.
		this.setIdWIndNotaFiscalProduto(valor);	
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	

	
	
	
}

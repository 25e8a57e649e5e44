/*
 * Audited link record that joins one PedidoProduto to one ProdutoGrade under its own long id,
 * along with an ERP code and wsVersao. getPK and setPK forward to the idWIndPedidoProduto
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WIndPedidoProduto implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	private long idWIndPedidoProduto;
	/**
	 * Both references start null and their setters do no checks, so a link may be stored with
	 * either side missing.
	 */
	private PedidoProduto pedidoProduto;
	private ProdutoGrade produtoGrade;
	private String codigoERP;
	private long wsVersao;
	

	
	public long getIdWIndPedidoProduto() {
		return idWIndPedidoProduto;
	}
	public void setIdWIndPedidoProduto(long idWIndPedidoProduto) {
		this.idWIndPedidoProduto = idWIndPedidoProduto;
	}
	
	
	public ProdutoGrade getProdutoGrade() {
		return produtoGrade;
	}
	public void setProdutoGrade(ProdutoGrade produtoGrade) {
		this.produtoGrade = produtoGrade;
	}
	
	public PedidoProduto getPedidoProduto() {
		return pedidoProduto;
	}
	public void setPedidoProduto(PedidoProduto pedidoProduto) {
		this.pedidoProduto = pedidoProduto;
	}
	public String getCodigoERP() {
		return codigoERP;
	}
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	

	
	@Override
	public long getPK() {
		return getIdWIndPedidoProduto();
	}
	
	@Override
	public void setPK(long valor) {
		// Goes through setIdWIndPedidoProduto, so the primary key and the named id always hold the
		// same value.
		this.setIdWIndPedidoProduto(valor);	
	}
	public long getWsVersao() {
		return wsVersao;
	}
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
	
	
	
	
}

/*
 * Plain data holder that pairs a PedidoProduto with a ProdutoGrade and adds an ERP code and a long
 * wsVersao. getPK and setPK delegate to the idWVesPedidoProduto accessors, so the IPrimaryKey key
 * and that id are one value. Both references are stored as given, with no null checks and no check
 * that they relate to each other.
 */
package com.dorrotec.sim3g.entity.api.model.vestuario;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

import org.hibernate.envers.Audited;

@Audited
public class WVesPedidoProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	

	//<editor-fold defaultstate="collapsed" desc="Atributos">	
	private long idWVesPedidoProduto;
	
	/**
	 * References to other entities are held directly; the setters only assign this field and never
	 * update the referenced object.
	 */
	private ProdutoGrade produtoGrade;
	
	private PedidoProduto pedidoProduto;
	
	private String codigoERP;
	
	private long wsVersao;
	//</editor-fold>
	
	public PedidoProduto getPedidoProduto() {
		return pedidoProduto;
	}

	public void setPedidoProduto(PedidoProduto pedidoProduto) {
		this.pedidoProduto = pedidoProduto;
	}

	public long getIdWVesPedidoProduto() {
		return idWVesPedidoProduto;
	}

	public void setIdWVesPedidoProduto(long idWVesPedidoProduto) {
		this.idWVesPedidoProduto = idWVesPedidoProduto;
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
	
	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getPK() {
		return getIdWVesPedidoProduto();
	}

	public void setPK(final long pkValue) {
		setIdWVesPedidoProduto(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}

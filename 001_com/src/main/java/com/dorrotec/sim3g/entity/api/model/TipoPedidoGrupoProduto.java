/*
 * Audited link entity pairing one TipoPedido with one GrupoProduto and carrying an ERP code and a
 * version number. It only holds state and runs no checks, so callers must set both references
 * before the object is persisted.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoPedidoGrupoProduto implements IPrimaryKey{

	private static final long serialVersionUID = 1L;
	/**
	 * Identity value. getPK and setPK read and write this same field, so after setPK(7)
	 * getIdTipoPedidoGrupoProduto returns 7.
	 */
	private long idTipoPedidoGrupoProduto;
	private TipoPedido tipoPedido;
	private GrupoProduto grupoProduto;
	private String codigoERP;
	/**
	 * Starts at 0 as a plain long and changes only through setWsVersao.
	 */
	private long wsVersao;
	
	public long getIdTipoPedidoGrupoProduto() {
		return idTipoPedidoGrupoProduto;
	}
	public void setIdTipoPedidoGrupoProduto(long idTipoPedidoGrupoProduto) {
		this.idTipoPedidoGrupoProduto = idTipoPedidoGrupoProduto;
	}
	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}
	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}
	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}
	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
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
	public long getPK() {
		return idTipoPedidoGrupoProduto;
	}
	@Override
	public void setPK(long pkValue) {
		idTipoPedidoGrupoProduto = pkValue; 
		
	}
}

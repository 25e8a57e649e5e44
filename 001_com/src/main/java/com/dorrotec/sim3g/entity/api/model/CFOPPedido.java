/*
 * Audited persistent record linking one CFOP to one Pedido, with an ERP code and wsVersao.
 * getPK/setPK and getIdCFOPPedido/setIdCFOPPedido all work on the single field idCFOPPedido.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CFOPPedido implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private CFOP CFOP;
	private Pedido pedido;
	private String codigoERP;
	private long wsVersao;
	
	private long idCFOPPedido;
	
	public long getPK() {
		return this.idCFOPPedido;
	}

	public void setPK(long pkValue) {
		this.idCFOPPedido = pkValue;		
	}
	
	public long getIdCFOPPedido() {
		return idCFOPPedido;
	}

	public void setIdCFOPPedido(long idCFOPPedido) {
		this.idCFOPPedido = idCFOPPedido;
	}

	public Pedido getPedido() {
		return pedido;
	}

	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}
	
	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public CFOP getCFOP() {
		return CFOP;
	}

	/**
	 * Assigns the field named CFOP, not the type, because in an expression the field hides the
	 * type name.
	 */
	public void setCFOP(CFOP cfop) {
		CFOP = cfop;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}

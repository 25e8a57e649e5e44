/*
 * Audited persistent record tying a CFOP to a TipoPedido and a Local, with a description, an ERP
 * code, an idnPadrao byte flag and wsVersao. In the two CFOP link classes, getPK/setPK touch the
 * field directly. Here they go through getIdCFOPTipoPedido/setIdCFOPTipoPedido instead, so a
 * subclass that overrides those accessors also changes how the key is read and written.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CFOPTipoPedido implements IPrimaryKey, IIdnPadrao, IDescricao {

	private static final long serialVersionUID = 1L;
	
	private TipoPedido tipoPedido;
	/**
	 * Because this field is named cfop, its accessors are getCfop/setCfop, not the getCFOP/setCFOP
	 * used in CFOPNotaFiscal and CFOPPedido.
	 */
	private CFOP cfop;
	private Local localFilial;
	private String descricao;
	private String codigoERP;
	/**
	 * This is a byte, not a boolean, so it can hold any value from -128 to 127. It starts at 0,
	 * and the setter does no range check.
	 */
	private byte idnPadrao;
	private long wsVersao;
	
	private long idCFOPTipoPedido;
	
	public long getIdCFOPTipoPedido() {
		return idCFOPTipoPedido;
	}

	public void setIdCFOPTipoPedido(long idCFOPTipoPedido) {
		this.idCFOPTipoPedido = idCFOPTipoPedido;
	}

	public CFOP getCfop() {
		return cfop;
	}

	public void setCfop(CFOP cfop) {
		this.cfop = cfop;
	}

	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public byte getIdnPadrao() {
		return idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}	

	public Local getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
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
	
	public long getPK() {
		return this.getIdCFOPTipoPedido();
	}

	public void setPK(long pkValue) {		
		this.setIdCFOPTipoPedido(pkValue);		
	}

}

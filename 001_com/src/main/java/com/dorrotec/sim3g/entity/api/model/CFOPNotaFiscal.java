/*
 * Audited persistent record linking one CFOP to one NotaFiscal, with an ERP code and a wsVersao
 * number. Its key lives in idCFOPNotaFiscal. Both getPK/setPK and
 * getIdCFOPNotaFiscal/setIdCFOPNotaFiscal read and write that same field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CFOPNotaFiscal implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The field has the same name as the type CFOP. Inside this class, a bare CFOP in an
	 * expression means this field, so setCFOP can assign to it without writing this.
	 */
	private CFOP CFOP;
	private NotaFiscal notaFiscal;
	private String codigoERP;
	private long wsVersao;
	
	private long idCFOPNotaFiscal;
	
	public long getPK() {
		return this.idCFOPNotaFiscal;
	}

	public void setPK(long pkValue) {
		this.idCFOPNotaFiscal = pkValue;		
	}
	
	public long getIdCFOPNotaFiscal() {
		return idCFOPNotaFiscal;
	}

	public void setIdCFOPNotaFiscal(long idCFOPNotaFiscal) {
		this.idCFOPNotaFiscal = idCFOPNotaFiscal;
	}

	public CFOP getCFOP() {
		return CFOP;
	}

	public void setCFOP(CFOP cfop) {
		CFOP = cfop;
	}

	public NotaFiscal getNotaFiscal() {
		return notaFiscal;
	}

	public void setNotaFiscal(NotaFiscal notaFiscal) {
		this.notaFiscal = notaFiscal;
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
}

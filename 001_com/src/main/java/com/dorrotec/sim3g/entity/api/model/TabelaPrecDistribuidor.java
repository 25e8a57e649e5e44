/*
 * Entity bean linking one TabelaPreco to a Parceiro held in parceiroDistribuidor, with an ERP code
 * and a long version, audited by Hibernate Envers. The IPrimaryKey methods go through
 * getIdTabelaPrecDistribuidor and setIdTabelaPrecDistribuidor, so there is a single key field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TabelaPrecDistribuidor  implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 0 until a key is assigned.
	 */
	private long idTabelaPrecDistribuidor;
	private TabelaPreco tabelaPreco;
	/**
	 * Typed as a general Parceiro; nothing here checks what kind of partner it is.
	 */
	private Parceiro parceiroDistribuidor;
	private String codigoERP;
	/**
	 * Starts at 0 and changes only through its setter.
	 */
	private long wsVersao;

	@Override
	public long getPK() { return this.getIdTabelaPrecDistribuidor(); }
	
	@Override
	public void setPK(long pkValue) { this.setIdTabelaPrecDistribuidor(pkValue); }

	public long getIdTabelaPrecDistribuidor() {
		return idTabelaPrecDistribuidor;
	}
	
	public void setIdTabelaPrecDistribuidor(long idTabelaPrecDistribuidor) {
		this.idTabelaPrecDistribuidor = idTabelaPrecDistribuidor;
	}
	
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}
	
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	
	public Parceiro getParceiroDistribuidor() {
		return parceiroDistribuidor;
	}
	
	public void setParceiroDistribuidor(Parceiro parceiroDistribuidor) {
		this.parceiroDistribuidor = parceiroDistribuidor;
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

/*
 * Entity bean linking a TabelaPreco to a Cota with a long version, audited by Hibernate Envers;
 * unlike the other link classes here it carries no ERP code.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TabelaPrecoCota implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;	
	
	private long idTabelaPrecoCota;
	private TabelaPreco tabelaPreco;
	private Cota cota;
	/**
	 * Starts at 0; only its setter changes it.
	 */
	private long wsVersao;
	
	/**
	 * getPK and setPK delegate to the named id accessors, so both touch idTabelaPrecoCota.
	 */
	@Override
	public long getPK() { return this.getIdTabelaPrecoCota(); }
	
	@Override
	public void setPK(long pkValue) { this.setIdTabelaPrecoCota(pkValue); }
	
	public long getIdTabelaPrecoCota() {
		return idTabelaPrecoCota;
	}
	
	public void setIdTabelaPrecoCota(long idTabelaPrecoCota) {
		this.idTabelaPrecoCota = idTabelaPrecoCota;
	}
	
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}
	
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	
	public Cota getCota() {
		return cota;
	}
	
	public void setCota(Cota cota) {
		this.cota = cota;
	}
	
	public long getWsVersao() {
		return wsVersao;
	}
	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}

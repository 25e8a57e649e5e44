/*
 * Entity bean linking a TabelaPreco to a Tipologia, with an ERP code and a long version, audited
 * by Hibernate Envers. getPK and setPK forward to getIdTabelaPrecoTipologia and
 * setIdTabelaPrecoTipologia, so there is one key field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TabelaPrecoTipologia  implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	
	private long idTabelaPrecoTipologia;
	/**
	 * Both links start null, and the setters accept null.
	 */
	private TabelaPreco tabelaPreco;
	private Tipologia tipologia;
	/**
	 * Stored as given, with no format or uniqueness check here.
	 */
	private String codigoERP;
	/**
	 * Starts at 0; changed only through setWsVersao.
	 */
	private long wsVersao;
	
	@Override
	public long getPK() { return this.getIdTabelaPrecoTipologia(); }
	
	@Override
	public void setPK(long pkValue) { this.setIdTabelaPrecoTipologia(pkValue); }

	public long getIdTabelaPrecoTipologia() {
		return idTabelaPrecoTipologia;
	}
	
	public void setIdTabelaPrecoTipologia(long idTabelaPrecoTipologia) {
		this.idTabelaPrecoTipologia = idTabelaPrecoTipologia;
	}
	
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}
	
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	
	public Tipologia getTipologia() {
		return tipologia;
	}
	
	public void setTipologia(Tipologia tipologia) {
		this.tipologia = tipologia;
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

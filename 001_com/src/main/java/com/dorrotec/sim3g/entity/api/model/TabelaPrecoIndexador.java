/*
 * Entity bean linking a TabelaPreco to an Indexador, with an ERP code and a long version, audited
 * by Hibernate Envers. getPK and setPK forward to the id accessors, so there is one key field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TabelaPrecoIndexador  implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Long key, 0 before assignment.
	 */
	private long idTabelaPrecoIndexador;
	/**
	 * References start null, and the setters take null without complaint.
	 */
	private TabelaPreco tabelaPreco;
	private Indexador indexador;
	private String codigoERP;
	/**
	 * Starts at 0; changed only by setWsVersao.
	 */
	private long wsVersao;
	
	@Override
	public long getPK() { return this.getIdTabelaPrecoIndexador(); }
	
	@Override
	public void setPK(long pkValue) { this.setIdTabelaPrecoIndexador(pkValue); }
	
	public long getIdTabelaPrecoIndexador() {
		return idTabelaPrecoIndexador;
	}
	
	public void setIdTabelaPrecoIndexador(long idTabelaPrecoIndexador) {
		this.idTabelaPrecoIndexador = idTabelaPrecoIndexador;
	}
	
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}
	
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	
	public Indexador getIndexador() {
		return indexador;
	}
	
	public void setIndexador(Indexador indexador) {
		this.indexador = indexador;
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

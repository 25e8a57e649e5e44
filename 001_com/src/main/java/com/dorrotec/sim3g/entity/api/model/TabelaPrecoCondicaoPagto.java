/*
 * Entity bean linking a TabelaPreco to a CondicaoPagamento, with an ERP code and a long version,
 * audited by Hibernate Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TabelaPrecoCondicaoPagto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 0 until a key is assigned.
	 */
	private long idTabelaPrecoCondicaoPagto;
	private TabelaPreco tabelaPreco;
	private CondicaoPagamento condicaoPagamento;
	private String codigoERP;
	private long wsVersao;
	
	public long getPK() {
		return this.idTabelaPrecoCondicaoPagto;
	}

	/**
	 * Writes the same field as setIdTabelaPrecoCondicaoPagto, so the two setters are
	 * interchangeable.
	 */
	public void setPK(long idTabelaPrecoCondicaoPagto) {
		this.idTabelaPrecoCondicaoPagto = idTabelaPrecoCondicaoPagto;
	}
	
	public long getIdTabelaPrecoCondicaoPagto() {
		return idTabelaPrecoCondicaoPagto;
	}
	
	public void setIdTabelaPrecoCondicaoPagto(long idTabelaPrecoCondicaoPagto) {
		this.idTabelaPrecoCondicaoPagto = idTabelaPrecoCondicaoPagto;
	}
	
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}
	
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}
	
	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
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

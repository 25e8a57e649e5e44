/*
 * Entity bean linking a TabelaPreco to a TipoProduto, with an ERP code and a long version, audited
 * by Hibernate Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TabelaPrecoTipoProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idTabelaPrecoTipoProduto;
	private TabelaPreco tabelaPreco;
	/**
	 * Null until set; the setter accepts null.
	 */
	private TipoProduto tipoProduto;
	private String codigoERP;
	/**
	 * 0 by default.
	 */
	private long wsVersao;
	
	/**
	 * Reads the key field directly rather than through getIdTabelaPrecoTipoProduto; both return
	 * the same value.
	 */
	public long getPK() {
		return this.idTabelaPrecoTipoProduto;
	}
	
	/**
	 * Writes idTabelaPrecoTipoProduto directly, so this and setIdTabelaPrecoTipoProduto overwrite
	 * each other.
	 */
	public void setPK( long pkValue ) {
		this.idTabelaPrecoTipoProduto = pkValue;
	}
	
	public long getIdTabelaPrecoTipoProduto() {
		return idTabelaPrecoTipoProduto;
	}
	
	public void setIdTabelaPrecoTipoProduto(long idTabelaPrecoTipoProduto) {
		this.idTabelaPrecoTipoProduto = idTabelaPrecoTipoProduto;
	}
	
	public TabelaPreco getTabelaPreco() {
		return tabelaPreco;
	}
	
	public void setTabelaPreco(TabelaPreco tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	
	public TipoProduto getTipoProduto() {
		return tipoProduto;
	}
	
	public void setTipoProduto(TipoProduto tipoProduto) {
		this.tipoProduto = tipoProduto;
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

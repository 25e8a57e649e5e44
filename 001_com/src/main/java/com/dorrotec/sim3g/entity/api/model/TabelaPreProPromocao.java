/*
 * Entity bean linking a TabelaPrecoProduto to a bonus Produto through two BigDecimal quantities,
 * with an ERP code string and a long version, whose revisions Hibernate Envers records because of
 * @Audited. getPK and setPK read and write the same id field as the named id accessors, so either
 * pair changes the key.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class TabelaPreProPromocao  implements IPrimaryKey {

	/**
	 * Primary key held as a primitive long, so it is 0 until set and can never be null.
	 */
	private long idTabelaPreProPromocao;
	/**
	 * Both quantities are null until set, and no setter checks their sign or scale.
	 */
	private BigDecimal quantidadePromocao;
	private BigDecimal quantidadeBonificada;
	private TabelaPrecoProduto tabelaPrecoProduto;
	/**
	 * Null until set; the setter accepts any Produto, including null.
	 */
	private Produto produtoBonificado;
	private String codigoERP;
	/**
	 * Starts at 0 and only its setter changes it.
	 */
	private long wsVersao;

	@Override
	public long getPK() {
		return this.idTabelaPreProPromocao;
	}
	
	@Override
	public void setPK(long pkValue) {
		this.idTabelaPreProPromocao = pkValue;
	}

	public long getIdTabelaPreProPromocao() {
		return idTabelaPreProPromocao;
	}
	
	public void setIdTabelaPreProPromocao(long idTabelaPreProPromocao) {
		this.idTabelaPreProPromocao = idTabelaPreProPromocao;
	}
	
	public BigDecimal getQuantidadePromocao() {
		return quantidadePromocao;
	}
	
	public void setQuantidadePromocao(BigDecimal quantidadePromocao) {
		this.quantidadePromocao = quantidadePromocao;
	}
	
	public BigDecimal getQuantidadeBonificada() {
		return quantidadeBonificada;
	}
	
	public void setQuantidadeBonificada(BigDecimal quantidadeBonificada) {
		this.quantidadeBonificada = quantidadeBonificada;
	}
	
	public TabelaPrecoProduto getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}
	
	public void setTabelaPrecoProduto(TabelaPrecoProduto tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}
	
	public Produto getProdutoBonificado() {
		return produtoBonificado;
	}
	
	public void setProdutoBonificado(Produto produtoBonificado) {
		this.produtoBonificado = produtoBonificado;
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

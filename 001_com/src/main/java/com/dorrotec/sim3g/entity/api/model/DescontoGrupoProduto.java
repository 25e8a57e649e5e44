/*
 * Links a GrupoProduto to a Desconto with its own quantity range, a text code and a version
 * number. It is audited by Envers but has no ORMLite mapping in this class. Accessors read and
 * write single fields directly.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class DescontoGrupoProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	private long idDescontoGrupoProduto;
	private GrupoProduto grupoProduto;
	private Desconto desconto;
	/**
	 * Quantity bounds for this group link, separate from the range on the linked Desconto; nothing
	 * here orders the minimum against the maximum or rejects null.
	 */
	private BigDecimal faixaQuantidadeMinima;
	private BigDecimal faixaQuantidadeMaxima;
	private String codigoERP;
	private long wsVersao;
	
	public DescontoGrupoProduto() {

	}

	/**
	 * Reads the id field directly instead of through its getter, but it is the same field that
	 * getIdDescontoGrupoProduto returns, so the two always agree.
	 */
	public long getPK() {
		return this.idDescontoGrupoProduto;
	}

	public void setPK(long idDescontoGrupoProduto) {
		this.idDescontoGrupoProduto = idDescontoGrupoProduto;
	}
	
	public long getIdDescontoGrupoProduto() {
		return idDescontoGrupoProduto;
	}
	
	public void setIdDescontoGrupoProduto(long idDescontoGrupoProduto) {
		this.idDescontoGrupoProduto = idDescontoGrupoProduto;
	}	
	
	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto(GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public Desconto getDesconto() {
		return desconto;
	}

	public void setDesconto(Desconto desconto) {
		this.desconto = desconto;
	}
	
	public BigDecimal getFaixaQuantidadeMinima() {
		return this.faixaQuantidadeMinima;
	}
	
	public void setFaixaQuantidadeMinima(BigDecimal faixaQuantidadeMinima) {
		this.faixaQuantidadeMinima = faixaQuantidadeMinima;
	}

	public BigDecimal getFaixaQuantidadeMaxima() {
		return this.faixaQuantidadeMaxima;
	}
	
	public void setFaixaQuantidadeMaxima(BigDecimal faixaQuantidadeMaxima) {
		this.faixaQuantidadeMaxima = faixaQuantidadeMaxima;
	}
	
	public String getCodigoERP() {
		return this.codigoERP;
	}
	
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}
	
	public long getWsVersao() {
		return this.wsVersao;
	}
	
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}

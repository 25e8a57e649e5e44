/*
 * Holds one audited rule record for a CampanhaDesconto, with optional Produto and Embalagem
 * references. It carries several BigDecimal values (quantidadeMinima, a faixa range, percentual,
 * preco) and four byte fields. Every field is stored as given, and no relation between the values
 * is checked. The primary key is idCampDescRegra and goes through its own accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class CampDescRegra implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idCampDescRegra;
	private CampanhaDesconto campanhaDesconto;
	private Embalagem embalagem;
	private BigDecimal quantidadeMinima;
	/**
	 * No check keeps faixaQuantidadeMinima at or below faixaQuantidadeMaxima; both start as null
	 * and are set separately.
	 */
	private BigDecimal faixaQuantidadeMinima;
	private BigDecimal faixaQuantidadeMaxima;
	private Produto produto;
	private BigDecimal percentual;
	/**
	 * The explicit 0 matches the default for a byte field, so this flag starts at the same value
	 * as the three other byte fields below.
	 */
	private byte idnDescontoEditavel = 0;
	/**
	 * Null until set, unlike the byte fields, which always hold a number.
	 */
	private BigDecimal preco;
	/**
	 * Byte fields accept any value from -128 to 127; nothing here limits them to 0 or 1.
	 */
	private byte idnPrecoEditavel;
	private byte idnQuantidadeEditavel;
	private byte idnPermiteRepetirCampanha;
	private String codigoERP;
	private long wsVersao;

	public CampDescRegra() {

	}

	/**
	 * Delegates to getIdCampDescRegra, and setPK delegates to setIdCampDescRegra, so overriding
	 * those accessors also redirects the primary key.
	 */
	@Override
	public long getPK() {
		return this.getIdCampDescRegra();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdCampDescRegra(pkValue);
	}

	public long getIdCampDescRegra() {
		return idCampDescRegra;
	}

	public void setIdCampDescRegra(long idCampDescRegra) {
		this.idCampDescRegra = idCampDescRegra;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto) {
		this.campanhaDesconto = campanhaDesconto;
	}

	public Embalagem getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(Embalagem embalagem) {
		this.embalagem = embalagem;
	}

	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getFaixaQuantidadeMaxima() {
		return faixaQuantidadeMaxima;
	}

	public void setFaixaQuantidadeMaxima(BigDecimal faixaQuantidadeMaxima) {
		this.faixaQuantidadeMaxima = faixaQuantidadeMaxima;
	}

	public BigDecimal getFaixaQuantidadeMinima() {
		return faixaQuantidadeMinima;
	}

	public void setFaixaQuantidadeMinima(BigDecimal faixaQuantidadeMinima) {
		this.faixaQuantidadeMinima = faixaQuantidadeMinima;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public byte getIdnDescontoEditavel() {
		return idnDescontoEditavel;
	}

	public void setIdnDescontoEditavel(byte idnDescontoEditavel) {
		this.idnDescontoEditavel = idnDescontoEditavel;
	}

	public BigDecimal getPreco() {
		return preco;
	}

	public void setPreco(BigDecimal preco) {
		this.preco = preco;
	}

	public byte getIdnPrecoEditavel() {
		return idnPrecoEditavel;
	}

	public void setIdnPrecoEditavel(byte idnPrecoEditavel) {
		this.idnPrecoEditavel = idnPrecoEditavel;
	}

	public byte getIdnQuantidadeEditavel() {
		return idnQuantidadeEditavel;
	}

	public void setIdnQuantidadeEditavel(byte idnQuantidadeEditavel) {
		this.idnQuantidadeEditavel = idnQuantidadeEditavel;
	}

	public byte getIdnPermiteRepetirCampanha() {
		return idnPermiteRepetirCampanha;
	}

	public void setIdnPermiteRepetirCampanha(byte idnPermiteRepetirCampanha) {
		this.idnPermiteRepetirCampanha = idnPermiteRepetirCampanha;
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

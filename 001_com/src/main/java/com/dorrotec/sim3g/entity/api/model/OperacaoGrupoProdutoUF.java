/*
 * Associates an Operacao with a GrupoProduto, a localFilial Local, two UnidadeFederativa
 * references and a Segmento. It also carries a BigDecimal value and a quantity range from
 * quantidadeInicial to quantidadeFinal, all stored and read directly by the accessors. Unlike key
 * methods that use the field directly, getPK and setPK here go through getIdOperacaoGrupoProdutoUF
 * and setIdOperacaoGrupoProdutoUF, so a subclass that overrides those accessors also changes key
 * handling. @Audited places the entity under Hibernate Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoGrupoProdutoUF implements IPrimaryKey {
  private static final long serialVersionUID = 1L;

  private long idOperacaoGrupoProdutoUF;
	private Operacao operacao;
	private GrupoProduto grupoProduto;
	private Local localFilial;
	/**
	 * The two UnidadeFederativa fields differ only in role. Their JavaBeans property names come
	 * from the accessor names, unidadeFederatiEmissor and unidadeFederaRecebedor, not from the
	 * setter parameter names.
	 */
	private UnidadeFederativa unidadeFederatiEmissor;
	private UnidadeFederativa unidadeFederaRecebedor;
	private Segmento segmento;
	private BigDecimal valor;
	/**
	 * Stored as given, and nothing here compares quantidadeInicial with quantidadeFinal; for
	 * example, setting 10 and 5 is accepted unchanged.
	 */
	private BigDecimal quantidadeInicial;
	private BigDecimal quantidadeFinal;
	private String codigoERP;
	private long wsVersao;

	/**
	 * setPK(3) calls setIdOperacaoGrupoProdutoUF(3), and getPK then returns 3 through the getter.
	 */
	@Override
    public long getPK() {
        return this.getIdOperacaoGrupoProdutoUF();
    }
    @Override
    public void setPK(final long pkValue) {
        this.setIdOperacaoGrupoProdutoUF(pkValue);
    }
	public long getIdOperacaoGrupoProdutoUF() {
		return idOperacaoGrupoProdutoUF;
	}
	public void setIdOperacaoGrupoProdutoUF(final long idOperacaoGrupoProdutoUF) {
		this.idOperacaoGrupoProdutoUF = idOperacaoGrupoProdutoUF;
	}
	public Operacao getOperacao() {
		return operacao;
	}
	public void setOperacao(final Operacao operacao) {
		this.operacao = operacao;
	}
	public GrupoProduto getGrupoProduto() {
		return grupoProduto;
	}
	public void setGrupoProduto(final GrupoProduto grupoProduto) {
		this.grupoProduto = grupoProduto;
	}
	public Local getLocalFilial() {
		return localFilial;
	}
	public void setLocalFilial(final Local localFilial) {
		this.localFilial = localFilial;
	}
	public UnidadeFederativa getUnidadeFederatiEmissor() {
		return unidadeFederatiEmissor;
	}
	public void setUnidadeFederatiEmissor(final UnidadeFederativa unidadeFederativaEmissor) {
		this.unidadeFederatiEmissor = unidadeFederativaEmissor;
	}
	public UnidadeFederativa getUnidadeFederaRecebedor() {
		return unidadeFederaRecebedor;
	}
	public void setUnidadeFederaRecebedor(final UnidadeFederativa unidadeFederativaRecebedor) {
		this.unidadeFederaRecebedor = unidadeFederativaRecebedor;
	}
	public Segmento getSegmento() {
		return segmento;
	}
	public void setSegmento(final Segmento segmento) {
		this.segmento = segmento;
	}
	public BigDecimal getValor() {
		return valor;
	}
	public void setValor(final BigDecimal valor) {
		this.valor = valor;
	}
	public BigDecimal getQuantidadeInicial() {
		return quantidadeInicial;
	}
	public void setQuantidadeInicial(final BigDecimal quantidadeInicial) {
		this.quantidadeInicial = quantidadeInicial;
	}
	public BigDecimal getQuantidadeFinal() {
		return quantidadeFinal;
	}
	public void setQuantidadeFinal(final BigDecimal quantidadeFinal) {
		this.quantidadeFinal = quantidadeFinal;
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

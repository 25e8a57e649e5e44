/*
 * Ties an Operacao to a Mix, with references to a localFilial Local, Segmento, Regiao,
 * UnidadeFederativa and CondicaoPagamento, each of which stays null until set. It also carries a
 * value, minimum, maximum, percentage, note, a Date validity window and a byte field defaulting to
 * 0. Each accessor assigns or returns one field directly. getPK and setPK go through
 * getIdOperacaoMix and setIdOperacaoMix rather than the field, so the two views of the key stay in
 * step unless a subclass overrides one pair. @Audited places the entity under Hibernate Envers
 * auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoMix implements IPrimaryKey {
  private static final long serialVersionUID = 1L;

	private long idOperacaoMix;
	private Operacao operacao;
    private Mix mix;
    private Local localFilial;
    private Segmento segmento;
    private BigDecimal valor;
    /**
     * valorMinimo and valorMaximo are separate BigDecimal fields. No code here checks that valor
     * lies between them or that the minimum is the smaller.
     */
    private BigDecimal valorMinimo;
    private BigDecimal valorMaximo;
    private BigDecimal percentual;
    private String observacao;
    /**
     * Each Date setter stores the passed object itself, so changing that Date later also changes
     * this record's validity window.
     */
    private Date dataInicioVigencia;
    private Date dataFimVigencia;
    private String codigoERP;
    private long wsVersao;
    /**
     * idnPadrao starts at 0 for each new instance. Being a byte, its setter accepts any value from
     * -128 to 127.
     */
    private byte idnPadrao = 0;
    private Regiao regiao;
    private UnidadeFederativa unidadeFederativa;
    private CondicaoPagamento condicaoPagamento;

	/**
	 * For example, setPK(9) reaches the field through setIdOperacaoMix, and getPK then returns 9
	 * through getIdOperacaoMix.
	 */
	@Override
    public long getPK() {
        return this.getIdOperacaoMix();
    }
    @Override
    public void setPK(final long pkValue) {
        this.setIdOperacaoMix(pkValue);
    }

	public long getIdOperacaoMix() {
		return idOperacaoMix;
	}
	public void setIdOperacaoMix(final long idOperacaoMix) {
		this.idOperacaoMix = idOperacaoMix;
	}
	public BigDecimal getValor() {
		return valor;
	}
	public void setValor(final BigDecimal valor) {
		this.valor = valor;
	}
	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}
	public void setValorMinimo(final BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}
	public BigDecimal getValorMaximo() {
		return valorMaximo;
	}
	public void setValorMaximo(final BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}
	public BigDecimal getPercentual() {
		return percentual;
	}
	public void setPercentual(final BigDecimal percentual) {
		this.percentual = percentual;
	}
	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}
	public void setDataInicioVigencia(final Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}
	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}
	public void setDataFimVigencia(final Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}


	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(final String observacao) {
		this.observacao = observacao;
	}
	public Operacao getOperacao() {
		return operacao;
	}
	public void setOperacao(final Operacao operacao) {
		this.operacao = operacao;
	}
	public Mix getMix() {
		return mix;
	}
	public void setMix(Mix mix) {
		this.mix = mix;
	}

	public Segmento getSegmento() {
		return segmento;
	}
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}
	public Local getLocalFilial() {
		return localFilial;
	}
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Regiao getRegiao() {
		return regiao;
	}
	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}
	public UnidadeFederativa getUnidadeFederativa() {
		return unidadeFederativa;
	}
	public void setUnidadeFederativa(UnidadeFederativa unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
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
	public CondicaoPagamento getCondicaoPagamento() {
		return condicaoPagamento;
	}
	public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}
	public byte getIdnPadrao() {
		return idnPadrao;
	}
	public void setIdnPadrao(final byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

}

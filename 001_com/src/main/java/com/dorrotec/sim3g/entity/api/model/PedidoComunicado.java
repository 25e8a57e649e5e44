/*
 * Holds one record of independent BigDecimal amounts, a validity period, a code string and a link
 * to one Pedido, audited through Hibernate Envers so persisted changes are kept as revisions.
 * Every accessor reads or writes a single field directly, with no validation, conversion or
 * computation, so any consistency between values is up to the caller. The primary key lives in
 * idPedidoComunicado and is reached through two accessor pairs that share that one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers tracks the class as a whole, so every persisted field here, including the byte flag and
 * the Pedido reference, is part of the audited history.
 */
@Audited
public class PedidoComunicado implements IPrimaryKey{
	
	private static final long serialVersionUID = 1L;
    /**
     * The amount fields are unrelated BigDecimal values; none is derived from another, and each
     * stays null until its setter is called.
     */
    private BigDecimal abateFaturamento;
    private BigDecimal acaoDivulgacao;
    private BigDecimal acaoPreco;
    private BigDecimal aniversario;
    private BigDecimal atualizacaoTabelaPreco;
    private BigDecimal brinde;
    private String codigoERP;
    private BigDecimal crescimento;
    /**
     * dataFimVigencia and dataIncicioVigencia are stored exactly as given; nothing here checks
     * that the end date falls after the start date or that either is present.
     */
    private Date dataFimVigencia;
    private Date dataIncicioVigencia; 
    private BigDecimal degustacao;
    private BigDecimal encarte;
    private BigDecimal fornecimento;
    /**
     * Primitive long, so an instance that was never assigned an id reads 0 rather than null; getPK
     * and getIdPedidoComunicado both return this field.
     */
    private long idPedidoComunicado;
    private BigDecimal inauguracao;
    private BigDecimal introducaoProdutos;
    
    
    /**
     * The flag is a byte rather than a boolean and any byte value is accepted; an instance that
     * never called the setter reports 0 because of the initializer on the field below.
     */
    public byte getIdnPossuiContrato() {
		return idnPossuiContrato;
	}

	public void setIdnPossuiContrato(byte idnPossuiContrato) {
		this.idnPossuiContrato = idnPossuiContrato;
	}

	/**
	 * Explicitly initialized to 0, matching the Java default for byte, so every new instance
	 * starts with the flag cleared.
	 */
	private byte idnPossuiContrato = 0;

    
	private BigDecimal outros;
    private BigDecimal pagamentoDevolucao;
    private BigDecimal pagamentoFalta;
    private BigDecimal pagamentoFifo;
    private BigDecimal pagamentoTroca;
    private BigDecimal paletizacao;
    /**
     * The getter and setter pass the same Pedido object, so changes made to it through this entity
     * are visible to every other holder of that reference.
     */
    private Pedido pedido;
    private BigDecimal pontoExtra;
    /**
     * Stored independently; the class never sums the other amounts into it, so it agrees with them
     * only when the caller keeps it in step.
     */
    private BigDecimal valorTotal;
    /**
     * Primitive long that starts at 0 and is only stored and returned, never incremented by this
     * class.
     */
    private long wsVersao;

    /**
     * Reads the same field as getIdPedidoComunicado, so code using the primary-key methods and
     * code using the named accessor always see one value.
     */
    public long getPK() {
        return this.idPedidoComunicado;
    }
    /**
     * Writes idPedidoComunicado directly, making it interchangeable with setIdPedidoComunicado.
     */
    public void setPK(long pkValue) {
        this.idPedidoComunicado = pkValue;
    }

	public long getIdPedidoComunicado() {
	    return this.idPedidoComunicado;
	}

	public void setIdPedidoComunicado(long idPedidoComunicado) {
	    this.idPedidoComunicado = idPedidoComunicado;
	}

	public Pedido getPedido() {
	    return this.pedido;
	}

	public void setPedido(Pedido pedido) {
	    this.pedido = pedido;
	}
	
	/**
	 * Returns the stored Date object itself, not a copy; mutating the returned Date in place
	 * changes this entity's value as well.
	 */
	public Date getDataIncicioVigencia() {
		return this.dataIncicioVigencia;
	}
	
	public void setDataIncicioVigencia(Date dataIncicioVigencia) {
		this.dataIncicioVigencia = dataIncicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	/**
	 * BigDecimal is immutable, so sharing the passed or returned reference cannot alter the entity
	 * behind its back; null is accepted and returned unchanged.
	 */
	public BigDecimal getAbateFaturamento() {
	    return this.abateFaturamento;
	}

	public void setAbateFaturamento(BigDecimal abateFaturamento) {
	    this.abateFaturamento = abateFaturamento;
	}

	public BigDecimal getCrescimento() {
	    return this.crescimento;
	}

	public void setCrescimento(BigDecimal crescimento) {
	    this.crescimento = crescimento;
	}

	public BigDecimal getFornecimento() {
	    return this.fornecimento;
	}

	public void setFornecimento(BigDecimal fornecimento) {
	    this.fornecimento = fornecimento;
	}

	public BigDecimal getPaletizacao() {
	    return this.paletizacao;
	}

	public void setPaletizacao(BigDecimal paletizacao) {
	    this.paletizacao = paletizacao;
	}

	public BigDecimal getPagamentoFifo() {
	    return this.pagamentoFifo;
	}

	public void setPagamentoFifo(BigDecimal pagamentoFifo) {
	    this.pagamentoFifo = pagamentoFifo;
	}

	public BigDecimal getIntroducaoProdutos() {
	    return this.introducaoProdutos;
	}

	public void setIntroducaoProdutos(BigDecimal introducaoProdutos) {
	    this.introducaoProdutos = introducaoProdutos;
	}

	public BigDecimal getInauguracao() {
	    return this.inauguracao;
	}

	public void setInauguracao(BigDecimal inauguracao) {
	    this.inauguracao = inauguracao;
	}

	public BigDecimal getAniversario() {
	    return this.aniversario;
	}

	public void setAniversario(BigDecimal aniversario) {
	    this.aniversario = aniversario;
	}

	public BigDecimal getAcaoPreco() {
	    return this.acaoPreco;
	}

	public void setAcaoPreco(BigDecimal acaoPreco) {
	    this.acaoPreco = acaoPreco;
	}

	public BigDecimal getBrinde() {
	    return this.brinde;
	}

	public void setBrinde(BigDecimal brinde) {
	    this.brinde = brinde;
	}

	public BigDecimal getEncarte() {
	    return this.encarte;
	}

	public void setEncarte(BigDecimal encarte) {
	    this.encarte = encarte;
	}

	public BigDecimal getDegustacao() {
	    return this.degustacao;
	}

	public void setDegustacao(BigDecimal degustacao) {
	    this.degustacao = degustacao;
	}

	public BigDecimal getPontoExtra() {
	    return this.pontoExtra;
	}

	public void setPontoExtra(BigDecimal pontoExtra) {
	    this.pontoExtra = pontoExtra;
	}

	public BigDecimal getAcaoDivulgacao() {
	    return this.acaoDivulgacao;
	}

	public void setAcaoDivulgacao(BigDecimal acaoDivulgacao) {
	    this.acaoDivulgacao = acaoDivulgacao;
	}

	public BigDecimal getAtualizacaoTabelaPreco() {
	    return this.atualizacaoTabelaPreco;
	}

	public void setAtualizacaoTabelaPreco(BigDecimal atualizacaoTabelaPreco) {
	    this.atualizacaoTabelaPreco = atualizacaoTabelaPreco;
	}

	public BigDecimal getPagamentoTroca() {
	    return this.pagamentoTroca;
	}

	public void setPagamentoTroca(BigDecimal pagamentoTroca) {
	    this.pagamentoTroca = pagamentoTroca;
	}

	public BigDecimal getPagamentoDevolucao() {
	    return this.pagamentoDevolucao;
	}

	public void setPagamentoDevolucao(BigDecimal pagamentoDevolucao) {
	    this.pagamentoDevolucao = pagamentoDevolucao;
	}

	public BigDecimal getPagamentoFalta() {
	    return this.pagamentoFalta;
	}

	public void setPagamentoFalta(BigDecimal pagamentoFalta) {
	    this.pagamentoFalta = pagamentoFalta;
	}

	public BigDecimal getOutros() {
	    return this.outros;
	}

	public void setOutros(BigDecimal outros) {
	    this.outros = outros;
	}

	public BigDecimal getValorTotal() {
	    return this.valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
	    this.valorTotal = valorTotal;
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

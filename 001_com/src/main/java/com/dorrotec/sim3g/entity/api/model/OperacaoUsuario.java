/*
 * Holds one audited record that ties an Operacao to a Usuario, optionally narrowed by a Local
 * filial and a TipoPedido, with validity dates and value and quantity limits. The class is a plain
 * holder: each field has a getter and setter, and getPK/setPK forward to the id accessors. Envers
 * records each persisted change as a revision.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoUsuario implements IPrimaryKey {

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id reads 0 until one is assigned. getPK reads this same field.
	 */
	private long idOperacaoUsuario;

	/**
	 * Both the Local reference and the TipoPedido reference may be null. No setter requires either
	 * one.
	 */
	private Local localFilial;

	/**
	 * The dates are stored as given, without an order check. Either date may be null.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	/**
	 * The limits are kept independently. Nothing rejects a minimum above the maximum, or a valor
	 * outside that range.
	 */
	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private BigDecimal valor;

	private BigDecimal quantidadeMinima;

	private BigDecimal quantidadeMaxima;

	private Usuario usuario;

	private Operacao operacao;

	private TipoPedido tipoPedido;

	private String codigoERP;

	private long wsVersao;

	/**
	 * The call forwards to the named getter. setPK(9) makes getIdOperacaoUsuario() return 9.
	 */
	public long getPK() {
		return getIdOperacaoUsuario();
	}

	public void setPK(long idOperacaoUsuario) {
		this.setIdOperacaoUsuario(idOperacaoUsuario);
	}

	public long getIdOperacaoUsuario() {
		return this.idOperacaoUsuario;
	}

	public void setIdOperacaoUsuario(long idOperacaoUsuario) {
		this.idOperacaoUsuario = idOperacaoUsuario;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this entity.
	 */
	public Date getDataInicioVigencia() {
		return this.dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return this.dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public BigDecimal getValorMinimo() {
		return this.valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getValorMaximo() {
		return this.valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getQuantidadeMinima() {
		return this.quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima() {
		return this.quantidadeMaxima;
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		this.quantidadeMaxima = quantidadeMaxima;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public TipoPedido getTipoPedido() {
		return this.tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * This value defaults to 0 on a new instance.
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}

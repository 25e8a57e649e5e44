/*
 * Holds one audited record that ties an Operacao to a TipoPedido, optionally scoped by a Local
 * filial and an Embalagem, with validity dates, value limits and quantity limits. The class is
 * only a data holder: each field has a getter and setter, and the IPrimaryKey and IDescricao
 * methods read the same fields as the named accessors. Envers records each persisted change as a
 * revision.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoTipoPedido implements IPrimaryKey, IDescricao {

	/**
	 * Keep this value fixed so that instances serialized earlier can still be read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id starts at 0 until one is assigned. getPK and setPK use this same field.
	 */
	private long idOperacaoTipoPedido;

	private String descricao;

	/**
	 * The validity bounds are stored as given. Their order is not enforced, and null is accepted
	 * for either.
	 */
	private Date dataInicioVigencia;

	private Date dataFimVigencia;

	/**
	 * The minimum, maximum and single value are separate BigDecimal fields. No setter relates
	 * them, so valorMinimo may exceed valorMaximo.
	 */
	private BigDecimal valorMinimo;

	private BigDecimal valorMaximo;

	private BigDecimal valor;

	private BigDecimal quantidadeMinima;

	private BigDecimal quantidadeMaxima;

	private TipoPedido tipoPedido;

	private Operacao operacao;

	/**
	 * The Local and Embalagem references may each be null. This class does not require either one
	 * to be set.
	 */
	private Local localFilial;

	private Embalagem embalagem;

	private String codigoERP;

	private long wsVersao;

	/**
	 * The call forwards to getIdOperacaoTipoPedido. For example, setPK(7) followed by
	 * getIdOperacaoTipoPedido() returns 7.
	 */
	public long getPK() {
		return getIdOperacaoTipoPedido();
	}

	public void setPK(long idOperacaoTipoPedido) {
		this.setIdOperacaoTipoPedido(idOperacaoTipoPedido);
	}

	public long getIdOperacaoTipoPedido() {
		return this.idOperacaoTipoPedido;
	}

	public void setIdOperacaoTipoPedido(long idOperacaoTipoPedido) {
		this.idOperacaoTipoPedido = idOperacaoTipoPedido;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Returns the same mutable Date instance that is stored, without making a copy.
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

	public TipoPedido getTipoPedido() {
		return this.tipoPedido;
	}

	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public Operacao getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}

	public Local getLocalFilial() {
		return this.localFilial;
	}

	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	public Embalagem getEmbalagem() {
		return this.embalagem;
	}

	public void setEmbalagem(Embalagem embalagem) {
		this.embalagem = embalagem;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * The field is a primitive long, so an unset value reads as 0.
	 */
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}

/*
 * Keeps a SaldoProduto record tying a Produto to a Parceiro, two Local references, a UnidadeMedida
 * and a Usuario, plus three BigDecimal amounts. It is a passive audited bean: values are stored
 * exactly as set, and getPK and setPK work on idSaldoProduto directly.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class SaldoProduto implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idSaldoProduto;
	private Produto produto;
	private Parceiro parceiro;
	/**
	 * Both local and filial are of type Local; they are separate references, and nothing here
	 * requires them to differ or to match.
	 */
	private Local local;
	private UnidadeMedida unidadeMedida;
	private Local filial;
	private Usuario usuario;
	/**
	 * The three amounts are independent: saldo is not computed from original and entregue in this
	 * class, so a caller that changes one must update the others itself if they are meant to stay
	 * consistent.
	 */
	private BigDecimal original;
	private BigDecimal entregue;
	private BigDecimal saldo;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return idSaldoProduto;
	}

	@Override
	public void setPK(long pkValue) {
		idSaldoProduto = pkValue;
	}

	public long getIdSaldoProduto() {
		return idSaldoProduto;
	}

	public void setIdSaldoProduto(long idSaldoProduto) {
		this.idSaldoProduto = idSaldoProduto;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public UnidadeMedida getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public Local getFilial() {
		return filial;
	}

	public void setFilial(Local filial) {
		this.filial = filial;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public BigDecimal getOriginal() {
		return original;
	}

	public void setOriginal(BigDecimal original) {
		this.original = original;
	}

	public BigDecimal getEntregue() {
		return entregue;
	}

	public void setEntregue(BigDecimal entregue) {
		this.entregue = entregue;
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public void setSaldo(BigDecimal saldo) {
		this.saldo = saldo;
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

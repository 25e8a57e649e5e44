/*
 * Records one audited cheque: a due date, links to a Parceiro, a Local and a Usuario, the bank,
 * cheque, agency and account numbers, the amount, razaoSocialNomeCheque and cpfCnpjCheque, an
 * observation and an ERP code. All fields pass through the accessors with no validation or
 * formatting. The IPrimaryKey pair reads and writes idFinanceiroCheque, so both views of the key
 * always agree.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers keeps a revision history of this entity's persisted changes.
 */
@Audited
public class FinanceiroCheque implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idFinanceiroCheque;

	private Date dataVencimento;

	private Parceiro parceiro;

	private Local local;

	private Usuario usuario;

	/**
	 * The bank name and the cheque, agency and account numbers are Strings, so leading zeros
	 * survive and no numeric check applies.
	 */
	private String nomeBanco;

	private String numeroCheque;

	private String numeroAgencia;

	private String numeroConta;

	/**
	 * Unlike the String valor in DocumentoParceiro, this amount is a BigDecimal, so it keeps exact
	 * decimal digits; its scale is whatever the caller sets.
	 */
	private BigDecimal valor;

	private String razaoSocialNomeCheque;

	/**
	 * Stored as given; nothing here checks its digits or a CPF/CNPJ check digit.
	 */
	private String cpfCnpjCheque;

	private String observacao;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Delegates to getIdFinanceiroCheque; returns 0 until set.
	 */
	public long getPK() {
		return getIdFinanceiroCheque();
	}

	public void setPK(long idFinanceiroCheque) {
		this.setIdFinanceiroCheque(idFinanceiroCheque);
	}

	public long getIdFinanceiroCheque() {
		return this.idFinanceiroCheque;
	}

	public void setIdFinanceiroCheque(long idFinanceiroCheque) {
		this.idFinanceiroCheque = idFinanceiroCheque;
	}

	public Date getDataVencimento() {
		return this.dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getNomeBanco() {
		return this.nomeBanco;
	}

	public void setNomeBanco(String nomeBanco) {
		this.nomeBanco = nomeBanco;
	}

	public String getNumeroCheque() {
		return this.numeroCheque;
	}

	public void setNumeroCheque(String numeroCheque) {
		this.numeroCheque = numeroCheque;
	}

	public String getNumeroAgencia() {
		return this.numeroAgencia;
	}

	public void setNumeroAgencia(String numeroAgencia) {
		this.numeroAgencia = numeroAgencia;
	}

	public String getNumeroConta() {
		return this.numeroConta;
	}

	public void setNumeroConta(String numeroConta) {
		this.numeroConta = numeroConta;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public String getRazaoSocialNomeCheque() {
		return this.razaoSocialNomeCheque;
	}

	public void setRazaoSocialNomeCheque(String razaoSocialNomeCheque) {
		this.razaoSocialNomeCheque = razaoSocialNomeCheque;
	}

	public String getCpfCnpjCheque() {
		return this.cpfCnpjCheque;
	}

	public void setCpfCnpjCheque(String cpfCnpjCheque) {
		this.cpfCnpjCheque = cpfCnpjCheque;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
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

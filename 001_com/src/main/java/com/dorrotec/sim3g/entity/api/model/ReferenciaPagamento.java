/*
 * Holds a payment reference: a description, a code, a bank branch, a bank name, an account, a
 * phone and an amount, with active and default flags. The @Override getters for descricao,
 * idnAtivo and idnPadrao are what code using IDescricao, IIdnAtivo and IIdnPadrao sees. All state
 * sits in private fields, and getPK/setPK forward to the id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class ReferenciaPagamento implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao {

	private static final long serialVersionUID = 1L;

	private long idReferenciaPagamento;

	private String descricao;

	private String codigo;

	private byte idnAtivo;

	/**
	 * Byte flag defaulting to 0. Nothing in this class limits how many records have it set.
	 */
	private byte idnPadrao;

	/**
	 * Bank details are plain Strings kept as entered, with no format or digit check. Being text,
	 * they keep any leading zeros.
	 */
	private String agencia;

	private String nomeBanco;

	private String conta;

	private String telefone;

	private String codigoERP;

	/**
	 * Exact decimal amount, null until set. The class applies no rounding.
	 */
	private BigDecimal valor;

	/**
	 * Defaults to 0, and only its setter changes it.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdReferenciaPagamento();
	}

	public void setPK(long idReferenciaPagamento) {
		this.setIdReferenciaPagamento(idReferenciaPagamento);
	}

	public long getIdReferenciaPagamento() {
		return this.idReferenciaPagamento;
	}

	public void setIdReferenciaPagamento(long idReferenciaPagamento) {
		this.idReferenciaPagamento = idReferenciaPagamento;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getNomeBanco() {
		return this.nomeBanco;
	}

	public void setNomeBanco(String nomeBanco) {
		this.nomeBanco = nomeBanco;
	}

	public String getConta() {
		return this.conta;
	}

	public void setConta(String conta) {
		this.conta = conta;
	}

	public String getTelefone() {
		return this.telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}

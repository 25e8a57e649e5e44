/*
 * Stores a competitor price observation: a value for a Produto on a date, tied to a Parceiro, a
 * Usuario and a Regiao, with free-text notes. It holds state in private fields behind getters and
 * setters only. Envers audits it as a whole, since no property is marked @NotAudited, and
 * getPK/setPK forward to the id.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PesquisaPrecoConcorrente implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so it is 0 until assigned.
	 */
	private long idPesquisaPrecoConcorrente;

	private Produto produto;

	private String observacao;

	private Parceiro parceiro;

	private Usuario usuario;

	private Regiao regiao;

	/**
	 * Exact decimal, null until set. Nothing here checks that it is positive.
	 */
	private BigDecimal valor;

	/**
	 * Unlike PesquisaPreco, there is no separate hour field. The Date is stored and returned by
	 * reference.
	 */
	private Date data;

	private String codigoERP;

	/**
	 * Defaults to 0, and only its setter changes it.
	 */
	private long wsVersao;

	public long getPK() {
		return getIdPesquisaPrecoConcorrente();
	}

	public void setPK(long idPesquisaPrecoConcorrente) {
		this.setIdPesquisaPrecoConcorrente(idPesquisaPrecoConcorrente);
	}

	public long getIdPesquisaPrecoConcorrente() {
		return this.idPesquisaPrecoConcorrente;
	}

	public void setIdPesquisaPrecoConcorrente(long idPesquisaPrecoConcorrente) {
		this.idPesquisaPrecoConcorrente = idPesquisaPrecoConcorrente;
	}

	public Produto getProduto() {
		return this.produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Regiao getRegiao() {
		return this.regiao;
	}

	public void setRegiao(Regiao regiao) {
		this.regiao = regiao;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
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

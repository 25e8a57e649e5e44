/*
 * Records one audited partner document: issue and due dates, a value, an observation, links to a
 * Parceiro and a TipoDocumento, and an ERP code. Getters and setters pass values through
 * unchanged, and the IPrimaryKey accessors read and write idDocumentoParceiro.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class DocumentoParceiro implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idDocumentoParceiro;

	private Date dataEmissao;

	private Date dataVencimento;

	/**
	 * The value is a String, not a number, so any text is accepted and no arithmetic or format
	 * check happens here; callers must parse it themselves.
	 */
	private String valor;

	private String observacao;

	private Parceiro parceiro;

	private TipoDocumento tipoDocumento;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Returns 0 until a key is set.
	 */
	public long getPK() {
		return getIdDocumentoParceiro();
	}

	public void setPK(long idDocumentoParceiro) {
		this.setIdDocumentoParceiro(idDocumentoParceiro);
	}

	public long getIdDocumentoParceiro() {
		return this.idDocumentoParceiro;
	}

	public void setIdDocumentoParceiro(long idDocumentoParceiro) {
		this.idDocumentoParceiro = idDocumentoParceiro;
	}

	public Date getDataEmissao() {
		return this.dataEmissao;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	/**
	 * Nothing here orders dataVencimento after dataEmissao, and either date stays null until set.
	 */
	public Date getDataVencimento() {
		return this.dataVencimento;
	}

	public void setDataVencimento(Date dataVencimento) {
		this.dataVencimento = dataVencimento;
	}

	public String getValor() {
		return this.valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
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

	public TipoDocumento getTipoDocumento() {
		return this.tipoDocumento;
	}

	public void setTipoDocumento(TipoDocumento tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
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

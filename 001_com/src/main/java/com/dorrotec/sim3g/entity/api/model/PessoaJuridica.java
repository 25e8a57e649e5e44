/*
 * Holds one PessoaJuridica record: identification document and type, founding date, employee
 * count, four BigDecimal money amounts, ERP integration fields and a link to a Parceiro. The key
 * is exposed through IPrimaryKey's getPK and setPK, which read and write idPessoaJuridica.
 * Attaching a non-null Parceiro copies that partner's key into this record, so the two then share
 * one key value. Hibernate Envers audits the class, so persisted changes to its mapped properties
 * are kept as revisions.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PessoaJuridica implements IPrimaryKey {

	private static final long 	serialVersionUID = 1L;
	
	/**
	 * Primary key. setParceiro also overwrites it with the partner's key, so whichever of
	 * setParceiro or setIdPessoaJuridica runs last decides the value.
	 */
	private long				idPessoaJuridica;
	private long				numeroFuncionarios;
	private String				documentoIdentificacao;
	private TipoIdentificacao	tipoIdentificacao;
	/**
	 * Byte flag that starts at 0 on every new instance until a setter changes it.
	 */
	private byte				idnExportadoERP = 0;
	/**
	 * The getter returns this same Date object, not a copy, so changing it through the returned
	 * reference changes this record.
	 */
	private Date				dataFundacao;
	private String				cnpjPrincipal;
	/**
	 * BigDecimal is immutable, so handing out and storing these references cannot let a caller
	 * alter an amount in place. Each of the four amounts is null until set.
	 */
	private BigDecimal			valorFaturamento;
	private BigDecimal			valorCapitalSocial;
	private BigDecimal			valorCapitalSubscrito;
	private BigDecimal			valorCapitalIntegral;
	private String				observacaoIntegracao;
	private Parceiro			parceiro;
	private String				codigoERP;
	private long				wsVersao;

	@Override
	public long getPK() {
		return getIdPessoaJuridica();
	}

	@Override
	public void setPK(long pkValue) {
		setIdPessoaJuridica(pkValue);
	}

	public long getIdPessoaJuridica() {
		return idPessoaJuridica;
	}

	public void setIdPessoaJuridica(long idPessoaJuridica) {
		this.idPessoaJuridica = idPessoaJuridica;
	}

	public long getNumeroFuncionarios() {
		return numeroFuncionarios;
	}

	public void setNumeroFuncionarios(long numeroFuncionarios) {
		this.numeroFuncionarios = numeroFuncionarios;
	}

	public String getDocumentoIdentificacao() {
		return documentoIdentificacao;
	}

	public void setDocumentoIdentificacao(String documentoIdentificacao) {
		this.documentoIdentificacao = documentoIdentificacao;
	}

	public TipoIdentificacao getTipoIdentificacao() {
		return tipoIdentificacao;
	}

	public void setTipoIdentificacao(TipoIdentificacao tipoIdentificacao) {
		this.tipoIdentificacao = tipoIdentificacao;
	}

	public byte getIdnExportadoERP() {
		return idnExportadoERP;
	}

	public void setIdnExportadoERP(byte idnExportadoERP) {
		this.idnExportadoERP = idnExportadoERP;
	}

	public Date getDataFundacao() {
		return dataFundacao;
	}

	public void setDataFundacao(Date dataFundacao) {
		this.dataFundacao = dataFundacao;
	}

	public String getCnpjPrincipal() {
		return cnpjPrincipal;
	}

	public void setCnpjPrincipal(String cnpjPrincipal) {
		this.cnpjPrincipal = cnpjPrincipal;
	}

	public BigDecimal getValorFaturamento() {
		return valorFaturamento;
	}

	public void setValorFaturamento(BigDecimal valorFaturamento) {
		this.valorFaturamento = valorFaturamento;
	}

	public BigDecimal getValorCapitalSocial() {
		return valorCapitalSocial;
	}

	public void setValorCapitalSocial(BigDecimal valorCapitalSocial) {
		this.valorCapitalSocial = valorCapitalSocial;
	}

	public BigDecimal getValorCapitalSubscrito() {
		return valorCapitalSubscrito;
	}

	public void setValorCapitalSubscrito(BigDecimal valorCapitalSubscrito) {
		this.valorCapitalSubscrito = valorCapitalSubscrito;
	}

	public BigDecimal getValorCapitalIntegral() {
		return valorCapitalIntegral;
	}

	public void setValorCapitalIntegral(BigDecimal valorCapitalIntegral) {
		this.valorCapitalIntegral = valorCapitalIntegral;
	}

	public String getObservacaoIntegracao() {
		return observacaoIntegracao;
	}

	public void setObservacaoIntegracao(String observacaoIntegracao) {
		this.observacaoIntegracao = observacaoIntegracao;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * Stores the partner and, if it is non-null, sets this record's key to the partner's key. For
	 * example, a Parceiro with key 42 makes getPK() return 42. Passing null clears the link but
	 * keeps the old key.
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
		if (parceiro != null)
			this.setPK(parceiro.getPK());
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

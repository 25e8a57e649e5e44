/*
 * Holds extra attributes tied to a Local record. These are a card number and expiry date, lease,
 * certification and family-farming flags, an environmental license, a unit of measure, total and
 * productive area, an accounting office, an ERP code and a record version. Every field is reached
 * only through a plain getter and setter pair with no validation or derived value, so a caller
 * reads back exactly what it stored. The key lives in idWAgrLocal, and getPK/setPK and
 * getIdWAgrLocal/setIdWAgrLocal both read and write that one field.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Hibernate Envers auditing is enabled for the class, so persisted changes to its fields are kept
 * as revisions, and a field added here joins that audited state by default.
 */
@Audited
public class WAgrLocal implements IPrimaryKey {

	/**
	 * Id serial
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Identificador do objeto
	 */
	private long idWAgrLocal;

	/**
	 * Local
	 */
	private Local local;

	/**
	 * Número do Cartão
	 */
	private String numeroCartao;

	/**
	 * Arrendada
	 */
	private byte idnArrendada;

	/**
	 * Licença Ambiental
	 */
	private String sglLicencaAmbiental;

	/**
	 * Certificação
	 */
	private byte idnCertificacao;

	/**
	 * Agricultura Familiar
	 */
	private byte idnAgriculturaFamiliar;

	/**
	 * UnidadeMedida
	 */
	private UnidadeMedida unidadeMedida;

	/**
	 * Área Total
	 */
	private BigDecimal areaTotal;

	/**
	 * Escritório Contábil
	 */
	private String escritorioContabil;

	/**
	 * Tipo de Certificação
	 */
	private String tipoCertificacao;

	/**
	 * Área Produtiva
	 */
	private BigDecimal areaTotalProdutiva;

	/**
	 * Data de vencimento do Cartão
	 */
	private Date dataVencimentoCartao;

	/**
	 * Código ERP
	 */
	private String codigoERP;

	/**
	 * Versão do Registro.
	 */
	private long wsVersao;

	/**
	 * Gives the same value as getIdWAgrLocal; a fresh instance returns 0 because the field is a
	 * primitive long.
	 */
	@Override
	public long getPK() {

		return idWAgrLocal;
	}

	@Override
	public void setPK(long pkValue) {
		// Overwrites the key with no check, so zero, negative or duplicate values are accepted as
		// given.
		idWAgrLocal = pkValue;
	}

	public long getIdWAgrLocal() {
		return idWAgrLocal;
	}

	public void setIdWAgrLocal(long idWAgrLocal) {
		this.idWAgrLocal = idWAgrLocal;
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public String getNumeroCartao() {
		return numeroCartao;
	}

	public void setNumeroCartao(String numeroCartao) {
		this.numeroCartao = numeroCartao;
	}

	/**
	 * The flag is a primitive byte, so an unset value reads as 0, never null; no range of allowed
	 * values is enforced here.
	 */
	public byte getIdnArrendada() {
		return idnArrendada;
	}

	public void setIdnArrendada(byte idnArrendada) {
		this.idnArrendada = idnArrendada;
	}

	public String getSglLicencaAmbiental() {
		return sglLicencaAmbiental;
	}

	public void setSglLicencaAmbiental(String sglLicencaAmbiental) {
		this.sglLicencaAmbiental = sglLicencaAmbiental;
	}

	public byte getIdnCertificacao() {
		return idnCertificacao;
	}

	public void setIdnCertificacao(byte idnCertificacao) {
		this.idnCertificacao = idnCertificacao;
	}

	public byte getIdnAgriculturaFamiliar() {
		return idnAgriculturaFamiliar;
	}

	public void setIdnAgriculturaFamiliar(byte idnAgriculturaFamiliar) {
		this.idnAgriculturaFamiliar = idnAgriculturaFamiliar;
	}

	public UnidadeMedida getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	/**
	 * Returned as stored, null until set, with no conversion by the unidadeMedida held beside it.
	 */
	public BigDecimal getAreaTotal() {
		return areaTotal;
	}

	public void setAreaTotal(BigDecimal areaTotal) {
		this.areaTotal = areaTotal;
	}

	public String getEscritorioContabil() {
		return escritorioContabil;
	}

	public void setEscritorioContabil(String escritorioContabil) {
		this.escritorioContabil = escritorioContabil;
	}

	public String getTipoCertificacao() {
		return tipoCertificacao;
	}

	public void setTipoCertificacao(String tipoCertificacao) {
		this.tipoCertificacao = tipoCertificacao;
	}

	public BigDecimal getAreaTotalProdutiva() {
		return areaTotalProdutiva;
	}

	public void setAreaTotalProdutiva(BigDecimal areaTotalProdutiva) {
		this.areaTotalProdutiva = areaTotalProdutiva;
	}

	/**
	 * Returns the Date object itself, not a copy, so a caller that changes it changes this
	 * record's expiry value too.
	 */
	public Date getDataVencimentoCartao() {
		return dataVencimentoCartao;
	}

	public void setDataVencimentoCartao(Date dataVencimentoCartao) {
		this.dataVencimentoCartao = dataVencimentoCartao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Starts at 0 and changes only through setWsVersao; nothing in this class increments it.
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}

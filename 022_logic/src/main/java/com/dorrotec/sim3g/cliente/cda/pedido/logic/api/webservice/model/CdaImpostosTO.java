/*
 * Holds one tax entry exchanged as JSON through Gson: the tax code and name, plus its amount, base
 * and rate as BigDecimal values. Instances appear as the elements of the header's NF_IMPOSTOS list
 * in the tax-calculation response.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CdaImpostosTO {

	@SerializedName("CODIGO_IMPOSTO")
	@Expose
	private String codigoImposto;
	@SerializedName("NOME_IMPOSTO")
	@Expose
	private String nomeImposto;
	@SerializedName("VALOR_IMPOSTO")
	@Expose
	private BigDecimal valorImposto;
	@SerializedName("BASE_IMPOSTO")
	@Expose
	private BigDecimal valorBaseImposto;
	@SerializedName("ALIQUOTA_IMPOSTO")
	@Expose
	private BigDecimal aliquotaImposto;
	
	public String getCodigoImposto() {
		return codigoImposto;
	}
	public void setCodigoImposto(String codigoImposto) {
		this.codigoImposto = codigoImposto;
	}
	public String getNomeImposto() {
		return nomeImposto;
	}
	public void setNomeImposto(String nomeImposto) {
		this.nomeImposto = nomeImposto;
	}
	public BigDecimal getValorImposto() {
		return valorImposto;
	}
	public void setValorImposto(BigDecimal valorImposto) {
		this.valorImposto = valorImposto;
	}
	public BigDecimal getValorBaseImposto() {
		return valorBaseImposto;
	}
	public void setValorBaseImposto(BigDecimal valorBaseImposto) {
		this.valorBaseImposto = valorBaseImposto;
	}
	public BigDecimal getAliquotaImposto() {
		return aliquotaImposto;
	}
	public void setAliquotaImposto(BigDecimal aliquotaImposto) {
		this.aliquotaImposto = aliquotaImposto;
	}
	/**
	 * Prints every field under the label Impostos rather than the class name, and null values show
	 * up as the text null.
	 */
	@Override
	public String toString() {
		return "Impostos [codigoImposto=" + codigoImposto + ", nomeImposto=" + nomeImposto + ", valorImposto="
				+ valorImposto + ", valorBaseImposto=" + valorBaseImposto + ", aliquotaImposto=" + aliquotaImposto + "]";
	}
	
	
}

/*
 * One entry of the header's tax list: code, name, amount, base and rate, each read from the
 * uppercase JSON key named in its annotation. BigDecimal keeps the decimal figures exact, so a
 * value such as 0.1 is parsed without binary rounding.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ImpostoWebServiceImpostoTO {
	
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
	
	/**
	 * The rate is stored exactly as received. Nothing in this class relates it to the base or the
	 * amount.
	 */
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
}

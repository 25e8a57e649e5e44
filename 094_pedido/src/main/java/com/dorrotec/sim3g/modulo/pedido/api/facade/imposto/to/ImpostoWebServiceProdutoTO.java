/*
 * Per-item record exchanged as JSON with the tax service through Gson. Keys starting with C6_
 * carry the sale inputs: quantity, price, discount amount and percentage, product, and the TES and
 * OPER codes. Keys starting with IT_ carry the computed results: item total, IPI, ST and ICM rates
 * and values, and the CF2 and PS2 values.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ImpostoWebServiceProdutoTO {
	
	@SerializedName(value = "C6_QTDVEN")
	@Expose(serialize = true)
	private BigDecimal quantidade;
	
	@SerializedName(value = "C6_PRCVEN")
	@Expose(serialize = true)
	private BigDecimal precoVenda;

	@SerializedName(value = "IT_TOTAL")
	@Expose(deserialize = true)
	private BigDecimal valorTotalComImposto;
	
	@SerializedName(value = "IT_ALIQIPI")
	@Expose(deserialize = true)
	private BigDecimal aliquotaIPI;
	
	@SerializedName(value = "IT_VALIPI")
	@Expose(deserialize = true)
	private BigDecimal valorIPI;
	
	@SerializedName(value = "IT_ALIQSOL")
	@Expose(deserialize = true)
	private BigDecimal aliquotaST;
	
	@SerializedName(value = "IT_VALSOL")
	@Expose(deserialize = true)
	private BigDecimal valorST;
	
	/**
	 * Written under the key C6_PRODUTO. When reading, Gson also accepts IT_PRODUTO, so this one
	 * field matches the key on either side.
	 */
	@SerializedName(alternate = { "IT_PRODUTO"}, value = "C6_PRODUTO")
	@Expose
	private String idProduto;
	
	/**
	 * The discount is held both as an amount and as a percentage, and nothing in this class checks
	 * that the two agree.
	 */
	@SerializedName(value = "C6_VALDESC")
	@Expose(serialize = true)
	private BigDecimal valorDesconto;

	@SerializedName(value = "C6_DESCONT")
	@Expose(serialize = true)
	private BigDecimal percentualDesconto;
	
	@Expose(serialize = true)
	private String C6_TES;
	
	@SerializedName(value = "IT_VALICM")
	@Expose(deserialize = true)
	private BigDecimal valorICM;
	
	@SerializedName(value = "IT_ALIQICM")
	@Expose(deserialize = true)
	private BigDecimal aliquotaICM;
	
	/**
	 * The same rule as for C6_TES applies: the JSON key is the Java name C6_OPER.
	 */
	@Expose(serialize = true)
	private String C6_OPER;
	
	@SerializedName(value = "IT_VALCF2")
	@Expose(deserialize = true)
	private BigDecimal valorCF2;
	
	@SerializedName(value = "IT_VALPS2")
	@Expose(deserialize = true)
	private BigDecimal valorPS2;
	
	/**
	 * The string fields start empty here until a setter assigns them. Gson can still overwrite
	 * them by reflection when reading.
	 */
	public ImpostoWebServiceProdutoTO() {
		idProduto = "";
		C6_TES = "";
		C6_OPER = "";
	}
	
	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}

	public BigDecimal getValorTotalComImposto() {
		return valorTotalComImposto;
	}

	public void setValorTotalComImposto(BigDecimal valorTotalComImposto) {
		this.valorTotalComImposto = valorTotalComImposto;
	}

	public BigDecimal getAliquotaIPI() {
		return aliquotaIPI;
	}

	public void setAliquotaIPI(BigDecimal aliquotaIPI) {
		this.aliquotaIPI = aliquotaIPI;
	}

	public BigDecimal getValorIPI() {
		return valorIPI;
	}

	public void setValorIPI(BigDecimal valorIPI) {
		this.valorIPI = valorIPI;
	}

	public BigDecimal getAliquotaST() {
		return aliquotaST;
	}

	public void setAliquotaST(BigDecimal aliquotaST) {
		this.aliquotaST = aliquotaST;
	}

	public BigDecimal getValorST() {
		return valorST;
	}

	public void setValorST(BigDecimal valorST) {
		this.valorST = valorST;
	}

	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}

	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}

	public BigDecimal getPercentualDesconto() {
		return percentualDesconto;
	}

	public void setPercentualDesconto(BigDecimal percentualDesconto) {
		this.percentualDesconto = percentualDesconto;
	}

	public BigDecimal getValorICM() {
		return valorICM;
	}

	public void setValorICM(BigDecimal valorICM) {
		this.valorICM = valorICM;
	}

	public BigDecimal getAliquotaICM() {
		return aliquotaICM;
	}

	public void setAliquotaICM(BigDecimal aliquotaICM) {
		this.aliquotaICM = aliquotaICM;
	}

	public BigDecimal getValorCF2() {
		return valorCF2;
	}

	public void setValorCF2(BigDecimal valorCF2) {
		this.valorCF2 = valorCF2;
	}

	public BigDecimal getValorPS2() {
		return valorPS2;
	}

	public void setValorPS2(BigDecimal valorPS2) {
		this.valorPS2 = valorPS2;
	}

	public String getIdProduto() {
		return "";
	}

	public String getC6_TES() {
		return "";
	}

	public String getC6_OPER() {
		return "";
	}

	public void setIdProduto(String idProduto) {
		this.idProduto = idProduto;
	}

	public void setC6_TES(String C6_TES) {
		this.C6_TES = C6_TES;
	}

	public void setC6_OPER(String C6_OPER) {
		this.C6_OPER = C6_OPER;
	}
	
}

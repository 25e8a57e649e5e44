/*
 * Header block of the tax service's JSON reply, mapped by Gson. It holds the total with taxes, the
 * merchandise value without them, and the list of per-tax entries. The JSON keys are the uppercase
 * names given in @SerializedName, not the Java field names.
 */
package com.dorrotec.sim3g.modulo.pedido.api.facade.imposto.to;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class ImpostoWebServiceCabecalhoTO {

	@SerializedName("NF_TOTAL")
	@Expose
	private BigDecimal valorTotalComImpostos;

	@SerializedName("NF_VALMERC")
	@Expose
	private BigDecimal valorTotalSemImpostos;
	
	/**
	 * This is null when the reply has no NF_IMPOSTOS key, because Gson leaves unmatched fields at
	 * their default.
	 */
	@SerializedName("NF_IMPOSTOS")
	@Expose
	private List<ImpostoWebServiceImpostoTO> impostos;
	
	public BigDecimal getValorTotalComImpostos() {
		return valorTotalComImpostos;
	}

	public void setValorTotalComImpostos(BigDecimal valorTotalComImpostos) {
		this.valorTotalComImpostos = valorTotalComImpostos;
	}

	public BigDecimal getValorTotalSemImpostos() {
		return valorTotalSemImpostos;
	}

	public void setValorTotalSemImpostos(BigDecimal valorTotalSemImpostos) {
		this.valorTotalSemImpostos = valorTotalSemImpostos;
	}

	public List<ImpostoWebServiceImpostoTO> getImpostos() {
		return impostos;
	}

	public void setImpostos(List<ImpostoWebServiceImpostoTO> impostos) {
		this.impostos = impostos;
	}
}

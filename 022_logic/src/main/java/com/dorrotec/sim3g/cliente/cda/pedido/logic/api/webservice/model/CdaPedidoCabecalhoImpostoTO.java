/*
 * Carries the header-level totals of a tax-calculation response: the total with taxes, the
 * merchandise total, the ST total and a list of per-tax CdaImpostosTO entries.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class CdaPedidoCabecalhoImpostoTO {

	@SerializedName("NF_TOTAL")
	@Expose
	private BigDecimal valorTotalComImpostos;
	
	@SerializedName("NF_VALMERC")
	@Expose
	private BigDecimal valorTotalSemImpostos;
	
	/**
	 * Gson fills this with a new list for the NF_IMPOSTOS array and leaves it null when the key is
	 * absent; the getter returns this same list, not a copy.
	 */
	@SerializedName("NF_IMPOSTOS")
	@Expose
	private List<CdaImpostosTO> impostos;
	
	@SerializedName("NF_VALSOL")
	@Expose
	private BigDecimal valorTotalST;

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

	public List<CdaImpostosTO> getImpostos() {
		return impostos;
	}

	public void setImpostos(List<CdaImpostosTO> impostos) {
		this.impostos = impostos;
	}

	public BigDecimal getValorTotalST() {
		return valorTotalST;
	}

	public void setValorTotalST(BigDecimal valorTotalST) {
		this.valorTotalST = valorTotalST;
	}
}

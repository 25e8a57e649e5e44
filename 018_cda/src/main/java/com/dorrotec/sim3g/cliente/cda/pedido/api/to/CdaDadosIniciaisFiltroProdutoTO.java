/*
 * Holds the starting data for a product filter. The constructor supplies a product-group option
 * list and a lowest and highest price. The code and description start null and are filled only
 * through their setters. toString gives a JSON dump only while the sim3g.debug system property is
 * set.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public class CdaDadosIniciaisFiltroProdutoTO {
	private String codigo;
	private String descricao;
	private List<ComboTO> grupoProdutoList;
	private BigDecimal menorPreco;
	private BigDecimal maiorPreco;

	/**
	 * Only the group list and the two price bounds are set here, so codigo and descricao stay null
	 * until their setters run; nothing here checks that menorPreco is not above maiorPreco.
	 */
	public CdaDadosIniciaisFiltroProdutoTO(List<ComboTO> grupoProdutoList, BigDecimal menorPreco,
			BigDecimal maiorPreco) {
		this.grupoProdutoList = grupoProdutoList;
		this.menorPreco = menorPreco;
		this.maiorPreco = maiorPreco;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setGrupoProdutoList(List<ComboTO> grupoProdutoList) {
		this.grupoProdutoList = grupoProdutoList;
	}

	public void setMenorPreco(BigDecimal menorPreco) {
		this.menorPreco = menorPreco;
	}

	public void setMaiorPreco(BigDecimal maiorPreco) {
		this.maiorPreco = maiorPreco;
	}

	public List<ComboTO> getGrupoProdutoList() {
		return grupoProdutoList;
	}

	public BigDecimal getMenorPreco() {
		return menorPreco;
	}

	public BigDecimal getMaiorPreco() {
		return maiorPreco;
	}

	@Override
	public String toString() {
		// Without the sim3g.debug property this falls back to Object's class-name-and-hash string.
		// With it, a new Gson is built on each call, and serializeNulls makes unset fields appear
		// as null keys instead of being dropped.
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
						.serializeSpecialFloatingPointValues().create().toJson(this);
	}

}

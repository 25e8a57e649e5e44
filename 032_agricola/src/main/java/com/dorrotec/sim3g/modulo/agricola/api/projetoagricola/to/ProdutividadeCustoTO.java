/*
 * Plain bean for one productivity and cost row: a key and description, initial and final
 * productivity, an average cost, a unit abbreviation for each of those three numbers, and a
 * technology level held as a ComboTO. It has no constructor and, unlike the other records here, is
 * not Serializable. Every field starts null until its setter runs.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class ProdutividadeCustoTO {
	private String chave;
	private String descricao;

	/**
	 * The unit strings are stored apart from the numbers, and nothing here checks that a value and
	 * its unit are set together.
	 */
	private String sglUnidadeMedidaFinal;
	private String sglUnidadeMedidaCusto;
	private String sglUnidadeMedidaInicial;

	private BigDecimal produtividadeInicial;
	private BigDecimal produtividadeFinal;
	private BigDecimal custoMedio;

	/**
	 * Stored by reference, so the getter returns the very ComboTO the caller passed in.
	 */
	private ComboTO nivelTecnologico;

	public String getChave() {
		return chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglUnidadeMedidaFinal() {
		return sglUnidadeMedidaFinal;
	}

	public String getSglUnidadeMedidaCusto() {
		return sglUnidadeMedidaCusto;
	}

	public String getSglUnidadeMedidaInicial() {
		return sglUnidadeMedidaInicial;
	}

	public BigDecimal getProdutividadeInicial() {
		return produtividadeInicial;
	}

	public BigDecimal getProdutividadeFinal() {
		return produtividadeFinal;
	}

	public BigDecimal getCustoMedio() {
		return custoMedio;
	}

	public ComboTO getNivelTecnologico() {
		return nivelTecnologico;
	}

	public void setChave(final String chave) {
		this.chave = chave;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	public void setSglUnidadeMedidaFinal(final String sglUnidadeMedidaFinal) {
		this.sglUnidadeMedidaFinal = sglUnidadeMedidaFinal;
	}

	public void setSglUnidadeMedidaCusto(final String sglUnidadeMedidaCusto) {
		this.sglUnidadeMedidaCusto = sglUnidadeMedidaCusto;
	}

	public void setSglUnidadeMedidaInicial(final String sglUnidadeMedidaInicial) {
		this.sglUnidadeMedidaInicial = sglUnidadeMedidaInicial;
	}

	public void setProdutividadeInicial(final BigDecimal produtividadeInicial) {
		this.produtividadeInicial = produtividadeInicial;
	}

	public void setProdutividadeFinal(final BigDecimal produtividadeFinal) {
		this.produtividadeFinal = produtividadeFinal;
	}

	public void setCustoMedio(final BigDecimal custoMedio) {
		this.custoMedio = custoMedio;
	}

	public void setNivelTecnologico(final ComboTO nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}
}

/*
 * Carries one plot's forecast and obtained production and productivity for the dossier's per-plot
 * table, and sorts by plot name.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import java.math.BigDecimal;

@SuppressWarnings("serial")
public class DossieProducaoTalhaoTO implements Comparable<DossieProducaoTalhaoTO> {

	private String talhao;
	private BigDecimal producaoPrevista;
	private BigDecimal producaoObtida;
	private BigDecimal produtividadePrevista;
	private BigDecimal produtividadeObtida;
	

	public String getTalhao() {
		return talhao;
	}

	public void setTalhao(String talhao) {
		this.talhao = talhao;
	}

	public BigDecimal getProducaoPrevista() {
		return producaoPrevista;
	}

	public void setProducaoPrevista(BigDecimal producaoPrevista) {
		this.producaoPrevista = producaoPrevista;
	}

	public BigDecimal getProducaoObtida() {
		return producaoObtida;
	}

	public void setProducaoObtida(BigDecimal producaoObtida) {
		this.producaoObtida = producaoObtida;
	}

	public BigDecimal getProdutividadePrevista() {
		return produtividadePrevista;
	}

	public void setProdutividadePrevista(BigDecimal produtividadePrevista) {
		this.produtividadePrevista = produtividadePrevista;
	}

	public BigDecimal getProdutividadeObtida() {
		return produtividadeObtida;
	}

	public void setProdutividadeObtida(BigDecimal produtividadeObtida) {
		this.produtividadeObtida = produtividadeObtida;
	}

	@Override
	public int compareTo(DossieProducaoTalhaoTO other) {
		verificaTO();
		other.verificaTO();
		return getTalhao().trim().toLowerCase().compareTo(other.getTalhao().trim().toLowerCase());
	}

	/**
	 * Replaces a null plot name with an empty string on the object itself, so the later trim and
	 * toLowerCase calls have a value to work on.
	 */
	public void verificaTO() {
		if (getTalhao() == null) {
			setTalhao(new String(""));
		}
	}


}

/*
 * Aggregates the productivity of one variety across areas: values are summed per area and divided
 * by count when read, giving an average rounded by DecimalUtils.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

@SuppressWarnings("serial")
public class DossieProdutividadeVariedadeTO implements Comparable<DossieProdutividadeVariedadeTO> {

	private String variedade;
	/**
	 * Starts at 1 for the first area and grows only when setVariedade receives the same trimmed
	 * name again. It must therefore be called once per added area to keep the average right.
	 */
	private int count = 1;
	private BigDecimal prevista = DecimalUtils.zero();
	private BigDecimal obtida = DecimalUtils.zero();

	
	public String getVariedade() {
		return this.variedade;
	}

	public void setVariedade(String variedade) {
		if(this.variedade != null && this.variedade.trim().equals(variedade.trim())) {
			count++;
		}
		this.variedade = variedade;
	}

	public BigDecimal getPrevista() {
		// For example, prevista 90 with count 3 returns 30 before rounding by arrendonda.
		BigDecimal produtividade = DecimalUtils.div(this.prevista, BigDecimal.valueOf(count));
		return DecimalUtils.arrendonda(produtividade);
	}

	public BigDecimal getObtida() {
		BigDecimal produtividade = DecimalUtils.div(this.obtida, BigDecimal.valueOf(count));		
		return DecimalUtils.arrendonda(produtividade);
	}
	
	public void addPrevista(BigDecimal producao) {
		this.prevista = DecimalUtils.somar(this.prevista, producao);
	}

	public void addObtida(BigDecimal produtividade) {
		this.obtida = DecimalUtils.somar(this.obtida, produtividade);
	}


	@Override
	public int compareTo(DossieProdutividadeVariedadeTO other) {
		verificaTO();
		other.verificaTO();
		return getVariedade().trim().toLowerCase().compareTo(other.getVariedade().trim().toLowerCase());
	}

	public void verificaTO() {
		if (getVariedade() == null) {
			setVariedade(new String(""));
		}
	}

}

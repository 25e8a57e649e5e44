/*
 * Holds four order totals and rates the realized total against the target, minimum and cost
 * thresholds. It also gives the gap to the target as an amount and as a percentage.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoanalise;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class PedidoAnaliseVO {
	
	public static final int PESSIMA = 1;
	public static final int RUIM = 2;
	public static final int BOA = 3;
	public static final int OTIMA = 4;

	private BigDecimal totalAlvo;
	private BigDecimal totalRealizado;
	private BigDecimal totalMinimo;
	private BigDecimal totalCusto;
	
	public PedidoAnaliseVO(BigDecimal totalAlvo, BigDecimal totalRealizado, BigDecimal totalMinimo, BigDecimal totalCusto) {
		super();
		this.totalAlvo = totalAlvo;
		this.totalRealizado = totalRealizado;
		this.totalMinimo = totalMinimo;
		this.totalCusto = totalCusto;
	}

	/**
	 * Checks run from best to worst and the first threshold met wins. With target 100, minimum 90
	 * and cost 70, a realized total of 95 gives BOA, and 70 gives PESSIMA because it must exceed
	 * cost.
	 */
	public int getNota(){
		
		if(totalRealizado.compareTo(totalAlvo) >= 0){
			return OTIMA;
		} else if (totalRealizado.compareTo(totalMinimo) >= 0){
			return BOA;
		} else if (totalRealizado.compareTo(totalCusto) > 0){
			return RUIM;
		} 
		
		return PESSIMA;
		
	} 
	
	public BigDecimal getPercentualPrejuizo(){
		BigDecimal cem = DecimalUtils.cem();
		return DecimalUtils.mul(DecimalUtils.div(getPrejuizo(), totalAlvo, 4), cem);
	}
	
	/**
	 * Negative when the realized total falls short of the target, e.g. 90 against 100 gives -10.
	 */
	public BigDecimal getPrejuizo(){
		return totalRealizado.subtract(totalAlvo);
	}

	public BigDecimal getTotalCusto() {
		return totalCusto;
	}

	public BigDecimal getTotalMinimo() {
		return totalMinimo;
	}

	public BigDecimal getTotalRealizado() {
		return totalRealizado;
	}

	public BigDecimal getTotalAlvo() {
		return totalAlvo;
	}		
	
}

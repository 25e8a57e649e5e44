/*
 * Holds one answer option's label and count, plus its percentage of the question total, for a
 * report row.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa.reportbeans;

import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class RespostaBean {
	/**
	 * Set only by the three-argument constructor; the grouping sort in PerguntaBean orders by
	 * qtdeRespostas, not by this field.
	 */
	private long ordem;
	private String descricao = null;
	private double percentual = 0d;
	private long qtdeRespostas = 0L;

	public RespostaBean(String descricao , long qtde){
		setDescricao(descricao);
		setQtdeRespostas(qtde);
	}
	
	public RespostaBean(String descricao, long qtde, long ordem){
		setDescricao(descricao);
		setQtdeRespostas(qtde);
		setOrdem(ordem);
	}

	/**
	 * Sets percentual to the count times 100 divided by the total, passed through
	 * DecimalUtils.arrendonda with 1, so 2 of 8 gives 25. A zero total yields 0 without dividing.
	 */
	public void setTotalRespostas(long total) {
		if (total == 0) setPercentual(0d);
		else {
			BigDecimal qtde = BigDecimal.valueOf(getQtdeRespostas());
			BigDecimal totalGeral = BigDecimal.valueOf(total);
			BigDecimal aux = DecimalUtils.multiplicar(qtde, DecimalUtils.cem());

			setPercentual(DecimalUtils.arrendonda(DecimalUtils.dividir(aux, totalGeral),1).doubleValue());
		}
	}

	public String getDescricao() {
		return descricao;
	}
	
	public double getPercentual() {
		return percentual;
	}

	public long getQtdeRespostas() {
		return qtdeRespostas;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setPercentual(double percentual) {
		this.percentual = percentual;
	}

	public void setQtdeRespostas(long qtdeRespostas) {
		this.qtdeRespostas = qtdeRespostas;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
	
}

/*
 * Serializable holder of one goal level's id, description, colour text, percentage and order,
 * comparable by ordem alone.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel}: um nível (faixa percentual e cor) da meta do indicador.
 */
public class IndicadorMetaNivelTO implements Serializable, Comparable<IndicadorMetaNivelTO> {

	private static final long serialVersionUID = 1L;

	private long idMetaNivel;
	private String descricao;
	private String cor;
	/**
	 * percentual may be null; nothing in this class checks its range.
	 */
	private BigDecimal percentual;
	private long ordem;

	public long getIdMetaNivel() {
		return idMetaNivel;
	}

	public void setIdMetaNivel(long idMetaNivel) {
		this.idMetaNivel = idMetaNivel;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * Sorts by ordem.
	 */
	@Override
	public int compareTo(IndicadorMetaNivelTO to) {
		long thisVal = this.ordem;
		long anotherVal = to.getOrdem();
		// Example: levels with ordem 2, 0, 1 sort as 0, 1, 2. percentual plays no part, so levels
		// with equal ordem keep their input order under a stable sort such as Collections.sort.
		return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

}

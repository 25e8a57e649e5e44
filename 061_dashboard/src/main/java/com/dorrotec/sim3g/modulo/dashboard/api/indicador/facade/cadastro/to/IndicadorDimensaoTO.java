/*
 * Serializable holder of one chart dimension's id, description, column and order, comparable by
 * ordem so a sorted list follows the configured sequence.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import java.io.Serializable;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.IndicadorDimensao}: uma dimensão (coluna do resultado) do gráfico do indicador.
 */
public class IndicadorDimensaoTO implements Serializable, Comparable<IndicadorDimensaoTO> {

	private static final long serialVersionUID = 1L;

	private long idIndicadorDimensao;
	private String descricao;
	private String coluna;
	private long ordem;

	public long getIdIndicadorDimensao() {
		return idIndicadorDimensao;
	}

	public void setIdIndicadorDimensao(long idIndicadorDimensao) {
		this.idIndicadorDimensao = idIndicadorDimensao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getColuna() {
		return coluna;
	}

	public void setColuna(String coluna) {
		this.coluna = coluna;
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
	public int compareTo(IndicadorDimensaoTO to) {
		long thisVal = this.ordem;
		long anotherVal = to.getOrdem();
		// A three-way compare instead of subtraction: subtracting longs such as Long.MAX_VALUE and
		// -1 would overflow and flip the sign. Equal ordem gives 0 even for different dimensions,
		// so a sorted set would keep only one of them.
		return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

}

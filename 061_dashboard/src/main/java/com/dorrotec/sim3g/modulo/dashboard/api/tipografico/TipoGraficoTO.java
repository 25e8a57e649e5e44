/*
 * Holder of a chart type's id, description, type code and order with no setters, so its fields are
 * set only in the constructor. The constructor turns the code text into an ESglTipoGrafico, and
 * compareTo orders chart types by ordem.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.tipografico;

import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;

import java.io.Serializable;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.TipoGrafico}.
 */
public class TipoGraficoTO implements Serializable, Comparable<TipoGraficoTO> {

	private static final long serialVersionUID = 1L;

	private long id;
	private String descricao;
	private ESglTipoGrafico sglTipoGrafico;
	private long ordem;

	public TipoGraficoTO(long id, String descricao, String sglTipoGrafico, long ordem) {
		super();
		this.id = id;
		this.descricao = descricao;
		// A null code is kept as null instead of being passed to getInstance.
		this.sglTipoGrafico = sglTipoGrafico != null ? ESglTipoGrafico.getInstance(sglTipoGrafico) : null;
		this.ordem = ordem;
	}

	public long getId() {
		return id;
	}

	public String getDescricao() {
		return descricao;
	}

	public ESglTipoGrafico getSglTipoGrafico() {
		return sglTipoGrafico;
	}

	public long getOrdem() {
		return ordem;
	}

	/**
	 * Sorts by ordem.
	 */
	@Override
	public int compareTo(TipoGraficoTO to) {
		long thisVal = this.ordem;
		long anotherVal = to.getOrdem();
		return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

}
